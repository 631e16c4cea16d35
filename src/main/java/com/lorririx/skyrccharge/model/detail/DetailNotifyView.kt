/*
 * Implements IView with every callback left empty, so response codes, lost network, failures and
 * successes are all ignored.
 */
package com.lorririx.skyrccharge.model.detail

import com.lorririx.skyrccharge.http.view.IView

class DetailNotifyView :IView {
    override fun onResponseCode(code: Int, msg: String) {
    }

    override fun noNetWork() {
    }

    override fun onFailed(message: String?) {
    }

    override fun onSuccess() {
    }
}
