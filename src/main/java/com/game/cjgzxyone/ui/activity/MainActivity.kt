package com.game.cjgzxyone.ui.activity

import android.view.View
import com.game.core.R
import com.game.cjgzxyone.ui.base.BaseActivity
import com.game.cjgzxyone.ui.fragment.LoginFragment
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * Describe: 手机号登录页，承载 LoginFragment
 */
class MainActivity : BaseActivity() {

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_main)

    override fun initView(rootView: View?) {
        // After a recreation the fragment manager has already restored the login page.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, LoginFragment())
                .commit()
        }
    }
}
