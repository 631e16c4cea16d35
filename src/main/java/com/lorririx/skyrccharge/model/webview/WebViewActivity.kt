package com.lorririx.skyrccharge.model.webview

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.WebViewActivityBinding
import com.lorririx.skyrccharge.view.ToolbarViewModel

/**
 * Shows a web page: the bundle's href (advertisement, banner, privacy policy, terms), under the
 * app's toolbar with the bundle's title when one is given; the toolbar's back icon closes the
 * page. Links open in the same view; the back key goes back through the pages before it closes
 * the screen. The progress bar shows until the page has loaded.
 */
class WebViewActivity : BaseActivity<WebViewActivityBinding, ToolbarViewModel>() {
    private var webView: WebView? = null

    override fun initLyaoutId(): Int {
        return R.layout.web_view_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        super.initParam()
        // The screen has no state of its own but the toolbar's.
        viewModel = ToolbarViewModel()
    }

    override fun initData() {
        super.initData()
        val extras = intent.extras
        val href = extras?.getString(EXTRA_HREF) ?: ""
        val pageTitle = extras?.getString(EXTRA_TITLE)
        if (!pageTitle.isNullOrEmpty()) {
            viewModel.setTitleText(pageTitle)
        }
        val web = WebView(this)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.settings.useWideViewPort = true
        web.settings.loadWithOverviewMode = true
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        (binding.root as ViewGroup).addView(
            web, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView = web
        web.loadUrl(href)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val web = webView
        if (keyCode == KeyEvent.KEYCODE_BACK && web != null && web.canGoBack()) {
            web.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_HREF = "href"
        private const val EXTRA_TITLE = "title"
    }
}
