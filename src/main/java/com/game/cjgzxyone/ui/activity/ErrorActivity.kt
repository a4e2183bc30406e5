/*
 * Shows a fixed error screen, with the app name as its title and a message that the game's service
 * is suspended as its description.
 */
package com.game.cjgzxyone.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.StringUtils
import com.game.core.R
import com.game.cjgzxyone.databinding.FragmentErrorBinding
import com.game.cjgzxyone.ui.base.BaseActivity
import com.tiamosu.databinding.delegate.viewDataBinding
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * Describe: 错误提示界面
 */
class ErrorActivity : BaseActivity() {

    private val dataBinding: FragmentErrorBinding by viewDataBinding { }
    /**
     * Stays null until initParam assigns it, and initData copies it straight into the text view.
     */
    private var errorName: String? = null
    private var errorDes: String? = null

    companion object {
        const val EXTRA_ERROR_NAME = "ERROR_NAME"
        const val EXTRA_ERROR_DES = "ERROR_DES"
    }

    override fun initData() {
        dataBinding.errorNameTv.text = errorName
        dataBinding.errorDesTv.text = errorDes
    }

    /**
     * Ignores savedInstanceState and the launching intent, and always sets both fields to fixed
     * values. initData reads these fields, so this must run before it.
     */
    override fun initParam(savedInstanceState: Bundle?) {
        errorName = StringUtils.getString(R.string.app_name)
        errorDes = "抱歉，该游戏已暂停服务！"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_error)
    }
}
