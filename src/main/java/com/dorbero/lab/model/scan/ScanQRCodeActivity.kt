/*
 * Scans QR codes from the camera or from a gallery image and returns the decoded text to the
 * caller through setResult. A single flag, canReceiveScanResult, gates all results:
 * handleScanSuccess clears it and stops image analysis, and onResume, restartScan or the delayed
 * reset in showScanFailureAndResume open it again. Camera permission is asked for through a
 * rationale dialog, and a grant recreates the activity so the camera starts again with access.
 * Gallery images are decoded on one background thread, and the result is posted back to the main
 * thread through mainHandler.
 */
package com.dorbero.lab.model.scan

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.king.zxing.util.CodeUtils
import com.dorbero.lab.R
import com.dorbero.lab.databinding.ActivityQrcodeScanBinding
import com.dorbero.lab.dialog.SingleDialog
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 扫描二维码Activity
 */
class ScanQRCodeActivity : BarcodeCameraScanActivity() {

    /**
     * Bound in initUI to the first child of the content view, which is the layout inflated from
     * getLayoutId.
     */
    private lateinit var binding: ActivityQrcodeScanBinding

    // 声明一个SoundPool对象，用于加载和播放音效
    private var soundPool: SoundPool? = null
    // 声明一个变量，用于存储扫描成功的音效ID
    private var scanSuccessSoundId: Int = 0

    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Created in onCreate and shut down in onDestroy; with one thread, gallery decodes run one at
     * a time in submission order.
     */
    private lateinit var executor: ExecutorService
    /**
     * Carries background decode results back to the main thread and runs the delayed resume after
     * a failure.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * While false, camera results are dropped and handleScanSuccess returns early, so one code is
     * handled once.
     */
    private var canReceiveScanResult = true

    /**
     * Set before any permission prompt, so returning from the system dialog, which resumes the
     * activity, does not ask again.
     */
    private var permissionPrompted = false

    /**
     * Registered as a field initializer, because AndroidX requires registration before the
     * activity is started. A cancelled pick turns scanning back on.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { parsePhotoFromUri(it.data) }
        } else {
            restartScan()
        }
    }

    /**
     * The executor is created before anything that may queue work on it. A missing permission
     * shows the rationale dialog straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        executor = Executors.newSingleThreadExecutor()
        initSoundPool()
        setupCameraIfAuthorized()
    }

    override fun initUI() {
        super.initUI()
        binding = ActivityQrcodeScanBinding.bind(
            findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        )
        binding.backTv.setOnClickListener {
            finish()
        }
        binding.picTv.setOnClickListener {
            openAlbum()
        }
        // A touch listener that returns false leaves events unconsumed, so touches pass through
        // the viewfinder overlay.
        viewfinderView.isClickable = false
        viewfinderView.isFocusable = false
        viewfinderView.isFocusableInTouchMode = false
        viewfinderView.setOnTouchListener { _, _ -> false }
    }

    override fun onResume() {
        super.onResume()
        canReceiveScanResult = true
        cameraScan?.setAnalyzeImage(true)
        // Asks at most once per instance, because onCreate may already have shown the dialog.
        if (!hasCameraPermission() && !permissionPrompted) {
            permissionPrompted = true
            checkCameraPermission()
        }
    }

    /**
     * Analysis is off while paused. onResume reopens the result gate and turns analysis back on.
     */
    override fun onPause() {
        super.onPause()
        cameraScan?.setAnalyzeImage(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        soundPool?.release()
        soundPool = null
        // The executor is lateinit, so the guard avoids an exception if onCreate did not reach its
        // assignment.
        if (::executor.isInitialized && !executor.isShutdown) {
            executor.shutdown()
        }
    }

    /**
     * 初始化音效SoundPool
     */
    private fun initSoundPool() {
        val pool = SoundPool.Builder().setMaxStreams(1).build()
        soundPool = pool
        // SoundPool loads asynchronously, so the returned ID is stored for later playback.
        scanSuccessSoundId = pool.load(this, R.raw.click_10, 1)
    }

    /**
     * 播放扫描成功提示音
     */
    private fun playScanSound() {
        try {
            soundPool?.play(scanSuccessSoundId, 1f, 1f, 0, 0, 1f)
        } catch (e: Exception) {
            Log.e(TAG, "playScanSound error: ${e.message}")
        }
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkCameraPermission() {
        if (hasCameraPermission()) {
            Log.d(TAG, "checkCameraPermission: 已有相机权限")
            return
        }
        requestCameraPermission()
    }

    private fun setupCameraIfAuthorized() {
        if (!hasCameraPermission()) {
            permissionPrompted = true
            showCameraPermissionRationaleDialog()
        }
    }

    /**
     * Shows the custom dialog when the system reports an earlier denial; its confirm button makes
     * the same permission request.
     */
    private fun requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            showCameraPermissionRationaleDialog()
            return
        }
        ActivityCompat.requestPermissions(
            this,
            cameraPermissions,
            REQUEST_CODE_CAMERA_PERMISSION
        )
    }

    private fun showCameraPermissionRationaleDialog() {
        val dialog = SingleDialog(
            this,
            getString(com.lorririx.library.R.string.alert),
            getString(com.lorririx.library.R.string.permission_rationale),
            getString(com.lorririx.library.R.string.OK)
        )
        dialog.setSimpleOnclickListener(object : SingleDialog.onSimpleOnclickListener {
            override fun onConfirm() {
                dialog.dismiss()
                ActivityCompat.requestPermissions(
                    this@ScanQRCodeActivity,
                    cameraPermissions,
                    REQUEST_CODE_CAMERA_PERMISSION
                )
            }
        })
        dialog.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is empty when the request is interrupted. On a grant, the activity is
        // recreated so it starts over with camera access.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "相机权限授予成功")
                recreate()
            }
        }
    }

    override fun initCameraScan(cameraScan: CameraScan<com.google.zxing.Result>) {
        super.initCameraScan(cameraScan)
        cameraScan.setPlayBeep(true)
    }

    override fun createAnalyzer(): Analyzer<com.google.zxing.Result> {
        val config = DecodeConfig()
        // Limits decoding to QR code hints and to a centered scan area sized by the 0.8 ratio,
        // with no offsets, instead of the full frame.
        config.setHints(DecodeFormatManager.QR_CODE_HINTS)
            .setFullAreaScan(false)
            .setAreaRectRatio(0.8f)
            .setAreaRectVerticalOffset(0)
            .setAreaRectHorizontalOffset(0)
        return MultiFormatAnalyzer(config)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qrcode_scan
    }

    /**
     * The flag is checked here and again in handleScanSuccess, because the gallery path calls
     * handleScanSuccess directly.
     */
    override fun onScanResultCallback(result: AnalyzeResult<com.google.zxing.Result>) {
        if (!canReceiveScanResult) {
            return
        }
        val scanResult = result.result.text
        if (!scanResult.isNullOrEmpty()) {
            handleScanSuccess(scanResult)
        }
    }

    private fun handleScanSuccess(scanResult: String) {
        if (!canReceiveScanResult || scanResult.isEmpty()) {
            return
        }
        // The gate closes and analysis stops before the sound plays and the activity finishes, so
        // frames already queued cannot deliver a second result.
        canReceiveScanResult = false
        cameraScan?.setAnalyzeImage(false)
        playScanSound()
        val raceId = extractRaceId(scanResult)
        if (raceId.isNotEmpty()) {
            val intent = Intent().apply {
                putExtra(RESULT_RACE_ID, scanResult)
            }
            setResult(RESULT_OK, intent)
            finish()
        } else {
            showScanFailureAndResume("无效的二维码")
        }
    }

    /**
     * Returns the raceId value when the text parses as a JSON string map. For example,
     * {"raceId":"R7"} gives "R7". Plain text such as "abc" fails to parse and comes back
     * unchanged, as does JSON without that key.
     */
    private fun extractRaceId(scanResult: String): String {
        return try {
            val raceMap = Gson().fromJson<Map<String, String>>(
                scanResult,
                object : TypeToken<Map<String, String>>() {}.type
            )
            raceMap["raceId"] ?: scanResult
        } catch (e: Exception) {
            scanResult
        }
    }

    private fun openAlbum() {
        // API 33 and above use the system photo picker; older versions use the generic ACTION_PICK
        // with an image type.
        val albumIntent = if (Build.VERSION.SDK_INT >= 33) {
            Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                type = "image/*"
            }
        } else {
            Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
            }
        }
        pickImageLauncher.launch(albumIntent)
    }

    private fun parsePhotoFromUri(photoUri: Uri?) {
        if (photoUri == null) {
            showScanFailureAndResume()
            return
        }
        try {
            // The bitmap is loaded on the main thread, and only the QR decode runs on the
            // executor. Only IOException is caught here.
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, photoUri)
            executor.execute {
                val result = CodeUtils.parseQRCode(bitmap)
                mainHandler.post {
                    if (!result.isNullOrEmpty()) {
                        handleScanSuccess(result)
                    } else {
                        showScanFailureAndResume()
                    }
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, "parsePhotoFromUri error: ${e.message}")
            showScanFailureAndResume()
        }
    }

    /**
     * The default message comes from the library string resource. Scanning is reopened only after
     * SCAN_FAILURE_DELAY_MS (1200 ms), so a code still in view is not read again at once.
     */
    private fun showScanFailureAndResume(message: String = getString(com.lorririx.library.R.string.code_failure)) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        mainHandler.postDelayed({
            canReceiveScanResult = true
            cameraScan?.setAnalyzeImage(true)
        }, SCAN_FAILURE_DELAY_MS)
    }

    /**
     * Called when the image picker returns without RESULT_OK.
     */
    private fun restartScan() {
        canReceiveScanResult = true
        cameraScan?.setAnalyzeImage(true)
    }

    companion object {
        const val RESULT_RACE_ID = "race_id"
        private const val TAG = "ScanQRCodeActivity-"
        /**
         * Matched in onRequestPermissionsResult to pick out this activity's camera request.
         */
        private const val REQUEST_CODE_CAMERA_PERMISSION = 3
        private const val SCAN_FAILURE_DELAY_MS = 1200L
    }

}
