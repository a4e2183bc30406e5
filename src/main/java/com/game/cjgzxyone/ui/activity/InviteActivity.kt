/*
 * Shows the user's invitation income and the list of invited users. initData fires both requests
 * independently; each response updates its own view, and a failed one only shows the server
 * message. The layout receives the view model through BR.viewModel, and any back event it emits
 * closes the page.
 */
package com.game.cjgzxyone.ui.activity

import android.os.Bundle
import android.view.View
import com.game.core.BR
import com.game.core.R
import com.game.cjgzxyone.bean.InviteIncomeBean
import com.game.cjgzxyone.bean.InviteListBean
import com.game.cjgzxyone.databinding.ActivityInviteBinding
import com.game.cjgzxyone.ui.adapter.InviteAdapter
import com.game.cjgzxyone.ui.base.BaseActivity
import com.game.cjgzxyone.ui.viewmodel.InviteViewModel
import com.game.cjgzxyone.utils.repository.DataRepository
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.viewDataBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.ext.observe
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tornebex.common.ext.lazyViewModel
import com.tornebex.common.ext.setupRecyclerView
import com.tornebex.common.ext.stringCallback

/**
 * Describe: 邀请记录，邀请收益和邀请的用户列表
 */
class InviteActivity : BaseActivity() {

    private val dataBinding: ActivityInviteBinding by viewDataBinding { }
    private val viewModel by lazyViewModel<InviteViewModel>()
    private val inviteAdapter by lazy { InviteAdapter() }

    /**
     * Both are set from the bundle in initParam and are publicly writable.
     */
    var userId: Long = 0L
    var gameKey: String = ""

    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.activity_invite).addBindingParam(BR.viewModel, viewModel)

    override fun initParam(bundle: Bundle?) {
        super.initParam(bundle)
        // Missing extras fall back to 0 and an empty string.
        userId = bundle?.getLong("USER_ID") ?: 0L
        gameKey = bundle?.getString("GAME_KEY").orEmpty()
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        fillStatus(dataBinding.top)
        // The adapter is attached here, before initData starts the requests.
        dataBinding.recyclerView.setupRecyclerView(adapter = inviteAdapter)
    }

    override fun createObserver() {
        observe(viewModel.back) { finish() }
    }

    override fun initData() {
        inviteIncome()
        inviteList()
    }

    private fun inviteIncome() {
        // The two requests are not ordered; whichever returns first updates its view first.
        DataRepository.getInstance().getDistributionIncome(stringCallback {
            onSuccess { response ->
                if (response.isSuccess) {
                    // Null data leaves bean null, so the income reads "0.0"; a value of 12.5 shows
                    // as "12.5" through Double.toString.
                    val bean: InviteIncomeBean? = response.data?.let {
                        GsonFactory.getGson().fromJson(it, InviteIncomeBean::class.java)
                    }
                    dataBinding.tvIncome.text = (bean?.distribution_income ?: 0.0).toString()
                } else {
                    PopTip.show(response.msg)
                }
            }
        })
    }

    private fun inviteList() {
        DataRepository.getInstance().getReferrerList(stringCallback {
            onSuccess { response ->
                if (!response.isSuccess) {
                    PopTip.show(response.msg)
                    // Returning here leaves the previous list and visibility untouched on failure.
                    return@onSuccess
                }
                // Null data becomes an empty list, so the empty branch below covers it.
                val list: List<InviteListBean> = response.data?.let {
                    GsonFactory.getGson().fromJson<List<InviteListBean>>(it, object : TypeToken<List<InviteListBean>>() {}.type)
                }.orEmpty()
                // With nobody invited the list gives way to the empty view.
                dataBinding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                dataBinding.recyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                inviteAdapter.setList(list)
            }
        })
    }
}
