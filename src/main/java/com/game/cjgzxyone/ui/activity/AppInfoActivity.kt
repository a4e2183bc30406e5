/*
 * Shows the app's name, package and version name in one text view, built in initView from
 * AppUtils.getAppInfo(), while initData does nothing.
 */
package com.game.cjgzxyone.ui.activity

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.game.core.R
import com.game.cjgzxyone.databinding.FragmentAppinfoBinding
import com.game.cjgzxyone.ui.base.BaseActivity
import com.tiamosu.databinding.delegate.viewDataBinding
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * Describe: 应用信息
 */
class AppInfoActivity : BaseActivity() {

    private val dataBinding: FragmentAppinfoBinding by viewDataBinding { }

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_appinfo)

    override fun initData() {

    }

    override fun initView(rootView: View?) {
        val app = AppUtils.getAppInfo()
        // If getAppInfo() returns null, the safe calls make each field print as null rather than
        // throwing.
        val des =
            "应用名： ${app?.name}\n应用包： ${app?.packageName}\n版本名： ${app?.versionName}"
        dataBinding.appInfoTv.text = des
    }
}
