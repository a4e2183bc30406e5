/*
 * Runs device environment checks when the view is set up and lists the results in a RecyclerView.
 * It checks USB debugging through the ADB setting, and root, proxy and VPN through
 * DevelopViewModel, then adds an optional Wi-Fi advisory and fixed reminder rows. Each checked row
 * gets the hint 请关闭 when the condition is found, otherwise 正常. Tapping one of the first four rows
 * opens a non-cancelable dialog about that condition, but only while its hint is 请关闭. Any emission
 * of backLiveData closes the activity, and the model's UiState stream, when present, drives the
 * loading, toast and error display methods.
 */
package com.game.cjgzxyone.ui.activity

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Observer
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.setItemClickListener
import com.tornebex.common.ext.setupRecyclerView
import com.tornebex.common.state.UiState
import com.game.core.R
import com.game.cjgzxyone.bean.DevelopItem
import com.game.cjgzxyone.databinding.FragmentDevelopBinding
import com.game.cjgzxyone.ui.adapter.DevelopAdapter
import com.game.cjgzxyone.ui.base.BaseActivity
import com.game.cjgzxyone.ui.viewmodel.DevelopViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tiamosu.databinding.delegate.viewDataBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.ext.getViewModel
import com.tiamosu.fly.ext.observe
import com.tiamosu.fly.integration.ViewModelProviderFactory

/**
 * Describe: 开发者检测
 */
class DevelopActivity : BaseActivity() {

    private val dataBinding: FragmentDevelopBinding by viewDataBinding { }
    /**
     * Built on first access, so the UiState observer is attached once, with this activity as
     * lifecycle owner. That happens only if the model is a CommonViewModel and this activity
     * implements UiStateHandler.
     */
    private val viewModel: DevelopViewModel by lazy {
        val model = getViewModel(DevelopViewModel::class.java, ViewModelProviderFactory())
        // 监听通用 ViewModel 的页面状态并分发给页面
        if (model is CommonViewModel && this is com.tornebex.common.base.UiStateHandler) {
            model.uiState.observe(this, Observer<UiState> { state ->
                when (state) {
                    is UiState.Loading -> showLoading(state.message)
                    is UiState.Toast -> showToast(state.message)
                    is UiState.HideLoading -> hideLoading()
                    is UiState.Success -> showSuccess()
                    is UiState.Empty -> showEmpty()
                    is UiState.Error -> showError()
                    is UiState.NetError -> showNetError()
                    else -> {}
                }
            })
        }
        model
    }
    private val developAdapter by lazy { DevelopAdapter() }
    /**
     * Filled by loadItems in a fixed order, and the click handler depends on positions 0 to 3
     * being USB, root, proxy and VPN. Reordering or inserting rows before them would pair the
     * dialogs with the wrong rows.
     */
    private var items = mutableListOf<DevelopItem>()

    override fun initEvent() {
        super.initEvent()
        // Positions above 3, the Wi-Fi advisory and reminder rows, fall through the when and do
        // nothing.
        developAdapter.setItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    // The hint is compared as literal text, so it must match exactly the string
                    // written in loadItems.
                    if (items[position].hint == "请关闭") {
                        MessageDialog.show(
                            getString(R.string.sweet_hint),
                            getString(R.string.usb_hint),
                            getString(R.string.know)
                        ).setCancelable(false)
                    }
                }
                1 -> {
                    if (items[position].hint == "请关闭") {
                        MessageDialog.show(
                            getString(R.string.sweet_hint),
                            getString(R.string.root_hint),
                            getString(R.string.know)
                        ).setCancelable(false)
                    }
                }
                2 -> {
                    if (items[position].hint == "请关闭") {
                        MessageDialog.show(
                            getString(R.string.sweet_hint),
                            getString(R.string.agency_hint),
                            getString(R.string.know)
                        ).setCancelable(false)
                    }
                }
                3 -> {
                    if (items[position].hint == "请关闭") {
                        MessageDialog.show(
                            getString(R.string.sweet_hint),
                            getString(R.string.vpn_hint),
                            getString(R.string.know)
                        ).setCancelable(false)
                    }
                }
            }
        }
    }

    override fun createObserver() {
        // The activity finishes on any emission, whatever value it carries.
        observe(viewModel.backLiveData) { finish() }
    }

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_develop)

    override fun initView(rootView: View?) {
        fillStatus(dataBinding.developFragmentTop)
        dataBinding.viewModel = viewModel
        dataBinding.inviteFragmentRv.setupRecyclerView(adapter = developAdapter)
        loadItems()
    }

    /**
     * Appends to items without clearing the list first, so each call adds another full set of
     * rows; here it is called only from initView.
     */
    private fun loadItems() {
        // The setting is read with a default of 0, so a missing value counts as disabled, and any
        // value above 0 counts as enabled.
        val isAdbEnabled = Settings.Secure.getInt(contentResolver, Settings.Global.ADB_ENABLED, 0) > 0
        items.add(DevelopItem("USB调试模式", if (isAdbEnabled) "请关闭" else "正常"))

        val isRootSystem = viewModel.isDeviceRooted()
        items.add(DevelopItem("手机ROOT、越狱", if (isRootSystem) "请关闭" else "正常"))

        val isProxy = viewModel.isProxyEnabled(this)
        items.add(DevelopItem("网络代理IP", if (isProxy) "请关闭" else "正常"))

        val isVpn = viewModel.isVpnConnected(getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        items.add(DevelopItem("VPN", if (isVpn) "请关闭" else "正常"))

        // This row appears only when Wi-Fi is on, so the reminder rows after it shift by one
        // position. Only the first four positions stay fixed.
        if (viewModel.isWifiEnabled(this)) {
            items.add(DevelopItem("建议使用手机数据,关闭WIFI", ""))
        }

        items.add(DevelopItem("请确保未使用脚本/辅助", ""))
        items.add(DevelopItem("请确保未使用应用分身/系统多开", ""))
        items.add(DevelopItem("请确保手机设备信息未被篡改", ""))
        items.add(DevelopItem("请确保未使用物联网SIM卡", ""))
        items.add(DevelopItem("请确保未使用群控设备", ""))

        // The adapter receives the list only after every row has been added, so the checks finish
        // before anything is shown.
        developAdapter.setList(items)
    }

    override fun initData() {

    }
}
