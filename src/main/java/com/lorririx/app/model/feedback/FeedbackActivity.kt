package com.lorririx.app.model.feedback

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.FeedbackActivityBinding
import java.io.File

/**
 * The feedback form: subject, description, e-mail and attached pictures. A picked picture is
 * copied into the app's cache and uploaded at once; submitting sends the form, and a sent form
 * closes the screen.
 */
class FeedbackActivity : BaseActivity<FeedbackActivityBinding, FeedbackViewModel>() {

    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        // Backing out of the picker brings no Uri and adds nothing.
        val path = uri?.let { copyToCache(it) } ?: return@registerForActivityResult
        viewModel.upload(path)
    }

    override fun initLyaoutId(): Int {
        return R.layout.feedback_activity
    }

    // data binding variable id
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        viewModel.fileDialog.observe(this) {
            pickFile.launch("image/*")
        }
        viewModel.showSubmit.observe(this) { sent ->
            if (sent == true) {
                toast(R.string.submit_success)
                finish()
            } else {
                toast(R.string.submit_fail)
            }
        }
    }

    /**
     * The picked content as a file the upload can read, or null when it cannot be read.
     */
    private fun copyToCache(uri: Uri): String? {
        return try {
            val file = File(cacheDir, "feedback_" + System.currentTimeMillis())
            contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
