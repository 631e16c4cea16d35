package com.lorririx.app.model.feedback

import android.app.Activity
import android.content.Intent
import com.lorririx.module_base.utils.FileUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.FeedbackActivityBinding

/**
 * The feedback form (from About): subject, description, e-mail and up to nine files, sent to the
 * feedback API by FeedbackViewModel.
 */
class FeedbackActivity : BaseActivity<FeedbackActivityBinding, FeedbackViewModel>() {
    private val pickFile = 1

    override fun initLyaoutId(): Int {
        return R.layout.feedback_activity
    }

    // data binding variable id
    override fun initVariableId(): Int {
        return 60
    }

    override fun initData() {
        super.initData()
        viewModel!!.fileDialog.observe(this) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, pickFile)
        }
        viewModel!!.showSubmit.observe(this) {
            if (it) {
                viewModel!!.toast(getString(R.string.submit_success))
                finish()
            } else {
                viewModel!!.toast(getString(R.string.submit_fail))
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickFile && resultCode == Activity.RESULT_OK && data?.data != null) {
            val path = FileUtil.getFilePathByUri(this, data.data)
            if (path != null) viewModel!!.upload(path)
        }
    }
}
