/*
 * Backs a feedback form: the text-change commands copy subject, description and email into fields,
 * the file command asks the view to open a picker through fileDialog, and upload() sends each
 * picked file and keeps the returned name on its list item. The submit command checks the fields
 * and, if all pass, feedback() sends them with the upload ids and posts the outcome to showSubmit.
 * initData() must run first so that datas holds the add-file entry, which stays last because
 * uploads insert at index 0.
 */
package com.lorririx.app.model.feedback

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.FeedbackBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.view.ToolbarViewModel

/**
 * The view picks the feedback category and sets it through type.
 */
class FeedbackViewModel : ToolbarViewModel() {
    private var isTextListener = false
    var type = 0
    val fileDialog = SingleLiveData<Void>()
    var datas = ObservableArrayList<FeedbackFileItemViewModel>()
    var layoutId = R.layout.feedback_file_item
    var showSubmit = SingleLiveData<Boolean>()
    var subject = ""
    var descriptions = ""
    var email = ""
    var emailErrorVisible = ObservableInt(View.GONE)

    /*操作：提交反馈*/
    var click = BindingCommand<Void> {
        // Checks run in order: subject, then type, then description, then email, and only the
        // first failure shows a message.
        if (TextUtils.isEmpty(subject.trim())) {
            toast(application.getString(R.string.check_subject))
            return@BindingCommand
        }
        // A type of -1 stops submission without any message.
        if (type == -1) {
            return@BindingCommand
        }
        if (TextUtils.isEmpty(descriptions.trim())) {
            toast(application.getString(R.string.check_content))
            return@BindingCommand
        }
        if (!AppUtil.isEmail(email)) {
            toast(application.getString(R.string.check_email))
            return@BindingCommand
        }
        feedback()
    }

    /*操作：选择文件*/
    var fileClick = BindingCommand<Void> {
        fileDialog.call()
    }

    /*邮箱输入变化*/
    var txtChangeCommand = BindingCommand<String> {
        isTextListener = true
        email = it
        // The error hint follows each keystroke, while submission checks the email again.
        if (!AppUtil.isEmail(it)) {
            emailErrorVisible.set(View.VISIBLE)
        } else {
            emailErrorVisible.set(View.GONE)
        }
    }

    var txtChangeCommand2 = BindingCommand<String> {
        descriptions = it
    }

    var subjectChangeCommand = BindingCommand<String> {
        subject = it
    }

    fun upload(path: String) {
        showProgress()
        val item = FeedbackFileItemViewModel(this, path)
        datas.add(0, item)
        // With the add-file entry last, the ninth upload makes the size 10, so index 9 (the
        // add-file entry) is dropped, leaving nine files and no add-file entry.
        if (datas.size == 10) {
            datas.removeAt(9)
        }
        request {
            val result = (repository as Repository).upFile(path)
            dismissProgress()
            if (result.code == 200) {
                // This name is what feedback() later sends in files.
                item.upId = result.data.name
                toast(application.getString(R.string.upload_success))
            } else {
                // On failure the item shown in advance is taken out again.
                datas.remove(item)
                toast(application.getString(R.string.upload_fail))
            }
        }
    }

    /*反馈*/
    fun feedback() {
        showProgress()
        request {
            val feedBack = FeedbackBean()
            feedBack.app_id = getString(R.string.app_id)
            feedBack.type = type.toString()
            feedBack.email = email
            feedBack.version = AppUtil.getAppVersionName(application)
            feedBack.description = descriptions
            feedBack.subject = subject

            // the add-file entry (no path) is not an uploaded file
            val uploaded = datas.filter { it.path != null }
            feedBack.files = Array(uploaded.size){
                uploaded[it].upId
            }
            val result = (repository as Repository).feedback(feedBack)
            dismissProgress()
            // Only code 200 gives true; any other code gives false.
            showSubmit.value = result.code == 200
        }
    }

    override fun initData() {
        super.initData()
        setTitleText(application.getString(R.string.feedback))
        emailErrorVisible.set(View.GONE)
        datas.clear()
        datas.add(FeedbackFileItemViewModel(this, null))
    }

    override fun onDestory() {
        super.onDestory()
        // The list is emptied so a later initData() starts over with only the add-file entry.
        datas.clear()
    }
}
