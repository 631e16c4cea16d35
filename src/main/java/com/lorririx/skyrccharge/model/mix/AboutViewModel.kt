/*
 * Backs the about screen. It exposes the app version name as an observable string for binding, and
 * routes feedback either to a mail draft or to FeedbackActivity depending on the app_id string
 * resource. It finishes the screen when the toolbar's left icon is pressed, which AboutActivity
 * also triggers for the back key.
 */
package com.lorririx.skyrccharge.model.mix

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.lorririx.app.model.feedback.FeedbackActivity
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.view.ToolbarViewModel

class AboutViewModel : ToolbarViewModel() {
    var version = ObservableString(AppUtil.getAppVersionName(
        getApplication()
    ))
    var versionCammand = BindingCommand<Void> {

    }
    var feedbackCammand = BindingCommand<Void> {
        // Only the app_id values "5" and "6" open a mail draft, each to its own address. Any other
        // value opens the in-app feedback screen.
        if (getString(R.string.app_id) == "5") {
            sendMail("feedback-a@mail.example")
        } else if (getString(R.string.app_id) == "6") {
            sendMail("feedback-b@mail.example")
        } else startActivity(
            FeedbackActivity::class.java
        )
    }

    override fun leftIconOnClick() {
        super.leftIconOnClick()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The title is set on each resume, so it is applied again after returning from the
        // feedback screen.
        setTitleText(getString(R.string.setting))
    }

    private fun sendMail(mail: String) {
        // An empty address returns without building any intent.
        if (TextUtils.isEmpty(mail)) return
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle mail. The
            // feedback string is used as the subject.
            intent.data = Uri.parse("mailto:$mail")
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                getString(R.string.feedback)
            )
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

}
