package com.game.cjgzxyone.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.game.core.R
import com.game.cjgzxyone.databinding.ActivityHomeBinding
import com.game.cjgzxyone.ui.base.BaseActivity
import com.game.cjgzxyone.ui.fragment.GameFragment
import com.game.cjgzxyone.ui.fragment.MineFragment
import com.tiamosu.databinding.delegate.viewDataBinding
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * Describe: 首页，游戏和我的两个页面，底部 tab 与 ViewPager2 互相联动
 */
class HomeActivity : BaseActivity() {

    private val dataBinding: ActivityHomeBinding by viewDataBinding { }

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_home)

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Both pages stay alive, so the game keeps running while the other tab shows.
        dataBinding.viewPager.offscreenPageLimit = 1
        dataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment =
                if (position == 0) GameFragment() else MineFragment()

            override fun getItemCount() = 2
        }
        // A tab tap moves the pager, a page swipe selects the tab.
        dataBinding.tabBar.setViewPager2(dataBinding.viewPager)
        dataBinding.tabBar.setOnItemSelectedListener { }

        // 初始化UnionSDK
        initUnionFcm()
        // The update check runs 3 s after the view is set up, as on the full-screen game page.
        postDelayed({
            checkUpdate()
        }, 3000L)
        checkUsagePermission()
    }
}
