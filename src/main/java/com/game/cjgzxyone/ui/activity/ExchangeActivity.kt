/*
 * Shows a two-tab exchange screen: a ViewPager2 of ItemFragment pages is linked to a TabLayout
 * with custom tab views, and a page-change callback recolours each tab's title and underline. A
 * banner ad is set up only when both the auto-load and the banner switches allow it. Once the
 * banner's show listener first fires, a periodic task re-requests the banner every three minutes.
 * onPause and onResume pause and resume the banner, and onDestroy releases it and cancels the
 * timer.
 */
package com.game.cjgzxyone.ui.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tornebex.common.utils.PeriodicTask
import com.game.core.R
import com.game.cjgzxyone.databinding.ActivityExchangeBinding
import com.game.cjgzxyone.gromore.AdConfig
import com.game.cjgzxyone.gromore.banner.AdBannerUtils
import com.game.cjgzxyone.ui.base.BaseActivity
import com.game.cjgzxyone.ui.fragment.ItemFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.tiamosu.databinding.delegate.viewDataBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.ext.click
import java.util.concurrent.TimeUnit

class ExchangeActivity : BaseActivity() {

    private val dataBinding: ActivityExchangeBinding by viewDataBinding { _: ActivityExchangeBinding -> }
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Stays null until the first show callback, so the null check below schedules at most one
     * timer.
     */
    private var adRefreshTimer: PeriodicTask? = null

    /**
     * The list size sets both the page count and the tab count, and each position indexes into it
     * for the tab label.
     */
    private var tabTitles = listOf(
        "兑换中心",
        "我的兑换"
    )

    override fun initEvent() {
        dataBinding.ivBack.click {
            finish()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_exchange)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        setTopMargin(dataBinding.ivBack)
        initViewPager()
        initAdBannerIfEnabled()
    }

    /**
     * onPause, onResume and onDestroy use this even when the banner was never set up, so the
     * instance may be created just for those calls.
     */
    private val adBanner by lazy {
        AdBannerUtils()
    }

    private fun initAdBanner() {
        if (!AdConfig.AdSwitch.isBannerEnabled()) return

        // The listener is registered before loading so that the first show callback can start the
        // refresh timer.
        adBanner.initListener(showListener = {
            // 首次回调时启动每 3 分钟一次的定时刷新
            if (adRefreshTimer == null) {
                adRefreshTimer = PeriodicTask()
                // Both the initial delay and the period are 3, so the first reload comes three
                // minutes after the first show, then every three minutes.
                adRefreshTimer?.schedule(
                    { adBanner.loadIfNotReady() },
                    3L,
                    3L,
                    TimeUnit.MINUTES
                )
            }
        })
        adBanner.initLoader(this, {}) {
            // The container stays hidden until this trailing callback runs, then the banner is
            // shown inside it.
            dataBinding.banner.isVisible = true
            adBanner.showIn(dataBinding.banner)
        }
        adBanner.loadIfNotReady()
    }

    private fun initAdBannerIfEnabled() {
        // Two switches gate the banner: this one here and the banner switch inside initAdBanner,
        // so both must be on.
        if (!AdConfig.AdSwitch.isBannerAutoLoadEnabled()) return

        initAdBanner()
    }

    private fun initViewPager() {
        // With only two pages, a limit of 2 keeps both fragments alive when switching tabs.
        dataBinding.viewPager.offscreenPageLimit = 2 // 预加载
        dataBinding.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // The position is passed as is: 0 for the first title, 1 for the second.
                return ItemFragment(position)
            }

            override fun getItemCount() = tabTitles.size
        }
        tabLayoutMediator = TabLayoutMediator(
            dataBinding.tabLayout,
            dataBinding.viewPager
        ) { tab, position ->
            tab.customView =
                LayoutInflater.from(this@ExchangeActivity).inflate(R.layout.layout_tab_exchange, null).apply {
                    findViewById<TextView>(R.id.tab_title_iv).text = tabTitles[position]
                }
        }

        dataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                for (i in 0 until dataBinding.tabLayout.tabCount) {
                    val tab = dataBinding.tabLayout.getTabAt(i)
                    val view = tab?.customView
                    val textView = view?.findViewById<TextView>(R.id.tab_title_iv)
                    val tabLine = view?.findViewById<View>(R.id.tab_line)
                    // Example: selecting position 1 gives tab 0 the dim colour and an INVISIBLE
                    // line, which keeps its layout space, and gives tab 1 the highlight colour and
                    // a visible line.
                    if (tab?.position == position) {
                        textView?.setTextColor(highlightColor)
                        tabLine?.visibility = View.VISIBLE
                    } else {
                        textView?.setTextColor(dimColor)
                        tabLine?.visibility = View.INVISIBLE
                    }
                }
            }
        })
        // Tabs and their custom views are created only when the mediator is attached, after the
        // callback is registered.
        tabLayoutMediator?.attach()
    }

    private val selectedTextColor = Color.parseColor("#000000")
    private val unselectedTextColor = Color.parseColor("#a5a5a5")

    /**
     * These overrides supply the base class with grey for unselected titles and black for the
     * selected title.
     */
    override val dimColor: Int
        get() = unselectedTextColor

    override val highlightColor: Int
        get() = selectedTextColor

    override fun onDestroy() {
        super.onDestroy()
        // 释放 Banner 广告资源
        adBanner.release()
        // Uses a safe call because the timer exists only if the banner was shown at least once.
        adRefreshTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // 页面不可见时暂停 Banner 广告
        adBanner.pause()
    }

    override fun onResume() {
        super.onResume()
        // 页面可见时恢复 Banner 广告
        adBanner.resume()
    }
}
