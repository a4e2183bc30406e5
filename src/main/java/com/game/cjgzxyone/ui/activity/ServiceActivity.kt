/*
 * Opens the customer-service web page whose address arrives as the service_url extra, inside an
 * in-app WebView with a back button that closes the page.
 */
package com.game.cjgzxyone.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.game.core.R
import com.game.cjgzxyone.databinding.ActivityServiceBinding
import com.game.cjgzxyone.ui.base.BaseActivity
import com.tiamosu.databinding.delegate.viewDataBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.ext.click

/**
 * Describe: 联系客服，打开客服网页
 */
class ServiceActivity : BaseActivity() {

    private val dataBinding: ActivityServiceBinding by viewDataBinding { }

    private var serviceUrl: String = ""

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_service)

    override fun initParam(bundle: Bundle?) {
        super.initParam(bundle)
        // A missing extra yields an empty address rather than null.
        serviceUrl = bundle?.getString("service_url").orEmpty()
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        fillStatus(dataBinding.top)
        dataBinding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        // Links open inside this page rather than in a browser.
        dataBinding.webView.webViewClient = WebViewClient()
        // Loading starts during view setup, so the page begins fetching as soon as the screen is
        // built.
        dataBinding.webView.loadUrl(serviceUrl)
    }

    override fun initEvent() {
        dataBinding.ivBack.click {
            finish()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy() so its resources are freed while the
        // activity is still being torn down.
        dataBinding.webView.destroy()
        super.onDestroy()
    }
}
