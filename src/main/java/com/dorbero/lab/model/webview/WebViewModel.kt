/*
 * Toolbar view model for the web page screen that shows the left back icon.
 */
package com.dorbero.lab.model.webview

import android.view.View

import com.dorbero.lab.view.ToolbarViewModel

class WebViewModel() : ToolbarViewModel() {

    override fun initData() {
        super.initData()
        setLeftIconVisible(View.VISIBLE)
    }

}
