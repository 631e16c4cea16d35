/*
 * Shows racing history groups in a RecyclerView, in one of three launch modes built by the
 * companion intents: plain, shadow-run selection, or filtered by a shared device MAC. initData
 * reads those extras into fields, forwards them to RacingHistoryViewModel, then builds views, the
 * adapter and the LiveData observers in that order. Histories reload on every resume and after
 * each delete, and search text goes to the viewmodel on each edit. The adapter's first callback
 * opens HistoryDetailActivity for a result; in shadow-run mode an OK result from it closes this
 * screen with OK too. A screenshot-sharing path captures the list off the main thread, writes a
 * JPEG to the cache and hands it to a chooser.
 */
package com.dorbero.lab.model.history

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorbero.lab.adapter.HistoryGroupAdapter
import com.dorbero.lab.databinding.ActivityRacingHistoryBinding
import com.dorbero.lab.utils.ScreenshotUtils
import com.lorririx.library.R
import com.lorririx.library.base.BaseActivity
import java.io.File
import java.io.FileOutputStream

class RacingHistoryActivity : BaseActivity<ActivityRacingHistoryBinding, RacingHistoryViewModel>() {
    
    /**
     * Checked by both adapter callbacks; while true, they do nothing.
     */
    private var isEditMode = false
    private lateinit var adapter: HistoryGroupAdapter
    private var isForShadowRunSelection = false
    private var filterSharedDeviceMac: String? = null

    companion object {
        /**
         * Matched in onActivityResult to recognise a result from the detail screen.
         */
        private const val REQUEST_CODE_HISTORY_DETAIL = 1001
        private const val EXTRA_FOR_SHADOW_RUN_SELECTION = "extra_for_shadow_run_selection"
        private const val EXTRA_FILTER_SHARED_DEVICE_MAC = "extra_filter_shared_device_mac"
        
        fun newIntent(context: Context): Intent {
            return Intent(context, RacingHistoryActivity::class.java)
        }
        
        /**
         * Marks the launch as shadow-run selection: the title changes, the back button shows, and
         * a confirmed detail result finishes this activity.
         */
        fun newIntentForShadowRun(context: Context): Intent {
            return Intent(context, RacingHistoryActivity::class.java).apply {
                putExtra(EXTRA_FOR_SHADOW_RUN_SELECTION, true)
            }
        }
        
        /**
         * Carries a MAC that reaches the viewmodel through setFilterSharedDeviceMac; the other
         * intents leave it null.
         */
        fun newIntentWithFilter(context: Context, filterSharedDeviceMac: String): Intent {
            return Intent(context, RacingHistoryActivity::class.java).apply {
                putExtra(EXTRA_FILTER_SHARED_DEVICE_MAC, filterSharedDeviceMac)
            }
        }
    }

    override fun getDataBinding(): ActivityRacingHistoryBinding {
        // Assigns viewModel alongside inflating the binding; initData later uses both.
        viewModel = RacingHistoryViewModel()
        return ActivityRacingHistoryBinding.inflate(layoutInflater)
    }

    override fun initData(extras: Bundle?) {
        super.initData(extras)
        // Comparing with true turns a missing bundle (null) into false.
        isForShadowRunSelection = extras?.getBoolean(EXTRA_FOR_SHADOW_RUN_SELECTION, false) == true
        filterSharedDeviceMac = extras?.getString(EXTRA_FILTER_SHARED_DEVICE_MAC)
        // Both launch options reach the viewmodel before any view is set up.
        viewModel.setForShadowRunSelection(isForShadowRunSelection)
        viewModel.setFilterSharedDeviceMac(filterSharedDeviceMac)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        
        // Order matters: observeData uses adapter, which initRecyclerView creates; observing
        // earlier would touch an uninitialized lateinit.
        initViews()
        initRecyclerView()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle event by hand, then reloads the list each time the screen comes
        // back.
        viewModel.onResume(this)
        viewModel.loadHistories()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks are needed: other request codes, cancelled details and normal browsing
        // mode leave this screen open.
        if (requestCode == REQUEST_CODE_HISTORY_DETAIL && resultCode == RESULT_OK && isForShadowRunSelection) {
            // A history was selected for shadow run, return the result
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun initViews() {
        setupNavigationBar()
        setupSearchBar()
        setupButtons()
    }

    private fun setupNavigationBar() {
        if (isForShadowRunSelection) {
            setTitle(getString(R.string.sel_match_event))
            // Show back button in shadow run mode
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else {
            setTitle(getString(R.string.history))
        }
    }

    private fun setupSearchBar() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit with the full current text; a null Editable becomes an empty
                // query.
                viewModel.search(s?.toString() ?: "")
            }
        })
    }

    private fun initRecyclerView() {
        adapter = HistoryGroupAdapter(
            { history ->
                if (!isEditMode) {
                    // Open history detail activity
                    val intent = HistoryDetailActivity.newIntent(
                        context = this,
                        historyData = history,
                        isSelShadowRun = isForShadowRunSelection
                    )
                    // Started for a result so onActivityResult can close this screen in shadow-run
                    // mode.
                    startActivityForResult(intent, REQUEST_CODE_HISTORY_DETAIL)
                }
            },
            { history ->
                if (!isEditMode) {
                    // The list refreshes through the deleteCompleted observer, not here.
                    viewModel.deleteHistory(history)
                }
            },
            { _, _ -> }
        )

        binding.rvHistoryList.layoutManager = LinearLayoutManager(this)
        binding.rvHistoryList.adapter = adapter
    }

    private fun observeData() {
        // Each emission replaces the adapter's contents via submitList.
        viewModel.historyGroups.observe(this) { groups ->
            adapter.submitList(groups)
        }
        
        // Each completed delete triggers a fresh load rather than removing the row locally.
        viewModel.deleteCompleted.observe(this) {
            // Reload histories after successful delete
            viewModel.loadHistories()
        }
    }

    private fun setupButtons() {
    }

    /**
     * Progress is shown on the main thread, then capture and file writing run on a plain
     * background thread; every exit path dismisses progress via runOnUiThread, and each failure
     * shows the same toast.
     */
    private fun shareScreenshots() {
        viewModel.showProgress()
        
        // Capture screenshot in background thread
        Thread {
            try {
                val screenshotBitmap = captureRecyclerViewScreenshot()
                // Null comes from captureRecyclerView itself or from an exception already caught
                // and logged in the helper.
                if (screenshotBitmap == null) {
                    runOnUiThread {
                        viewModel.dismissProgress()
                        toast(getString(R.string.save_code_failure))
                    }
                    return@Thread
                }
                
                // Save bitmap to temporary file
                val tempFilePath = saveBitmapToTempFile(screenshotBitmap)
                if (tempFilePath == null) {
                    runOnUiThread {
                        viewModel.dismissProgress()
                        toast(getString(R.string.save_code_failure))
                    }
                    return@Thread
                }
                
                // Share image on main thread
                runOnUiThread {
                    viewModel.dismissProgress()
                    shareImageFile(tempFilePath)
                }
                
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    viewModel.dismissProgress()
                    toast(getString(R.string.save_code_failure))
                }
            }
        }.start()
    }
    
    private fun captureRecyclerViewScreenshot(): Bitmap? {
        return try {
            ScreenshotUtils.captureRecyclerView(binding.rvHistoryList)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    private fun saveBitmapToTempFile(bitmap: Bitmap): String? {
        return try {
            // The millisecond timestamp in the name gives each share its own file in cacheDir.
            val fileName = "history_screenshot_${System.currentTimeMillis()}.jpg"
            val file = File(cacheDir, fileName)
            // use closes the stream even if compress throws; JPEG quality is 90 out of 100.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    private fun shareImageFile(filePath: String) {
        val file = File(filePath)
        // Quietly does nothing if the file is gone between saving and sharing.
        if (!file.exists()) return
        
        // The authority is the package name plus .fileprovider, so it must match a FileProvider
        // declared for this app whose paths cover cacheDir, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            this,
            "${packageName}.fileprovider",
            file
        )
        
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the chosen receiving app read the content URI without needing storage
            // permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
    }

}
