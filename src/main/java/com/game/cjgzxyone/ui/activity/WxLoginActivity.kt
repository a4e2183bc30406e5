/*
 * Runs a WeChat login screen: a data-bound view model emits click events, and this activity reacts
 * to them. A checkbox toggle, a read-only privacy dialog and a login request each come from one
 * event stream. The login request is sent only when the agreement box is checked. A hidden event
 * counted six times skips login and opens the main page instead.
 */
package com.game.cjgzxyone.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.base.UiStateHandler
import com.tornebex.common.state.UiState
import com.bumptech.glide.Glide
import com.game.core.R
import com.game.cjgzxyone.config.Config
import com.game.cjgzxyone.databinding.ActivityWxloginBinding
import com.game.cjgzxyone.ui.base.BaseActivity
import com.game.cjgzxyone.ui.viewmodel.WxLoginViewModel
import com.game.app.utils.DialogHelper
import com.kongzue.dialogx.dialogs.PopTip
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tiamosu.databinding.delegate.viewDataBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.ext.getViewModel
import com.tiamosu.fly.ext.observe
import com.tiamosu.fly.integration.ViewModelProviderFactory

class WxLoginActivity : BaseActivity() {

    private val dataBinding: ActivityWxloginBinding by viewDataBinding { _: ActivityWxloginBinding -> }
    /**
     * The view model is created on first access, and its UI states are only shown if it is a
     * CommonViewModel and this activity is a UiStateHandler; otherwise they are ignored.
     */
    private val viewModel: WxLoginViewModel by lazy {
        val model = getViewModel(WxLoginViewModel::class.java, ViewModelProviderFactory())
        // Forward the view model's UI states to the page
        if (model is CommonViewModel && this is UiStateHandler) {
            model.uiState.observe(this, Observer { state ->
                when (state) {
                    is UiState.Loading -> showLoading(state.message)
                    is UiState.Toast -> showToast(state.message)
                    is UiState.HideLoading -> hideLoading()
                    is UiState.Success -> showSuccess()
                    is UiState.Empty -> showEmpty()
                    is UiState.Error -> showError()
                    is UiState.NetError -> showNetError()
                }
            })
        }
        model
    }
    /**
     * Lives only in this activity instance, so partial tap counts are lost if the activity is
     * recreated.
     */
    private var tapCount = 0
    private lateinit var api: IWXAPI

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_wxlogin)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        dataBinding.vm = viewModel
        // If gameInfo has no value yet, null is passed to load.
        Glide.with(this).load(sharedViewModel.gameInfo.value?.wxlogin_bg).centerCrop().into(dataBinding.iv)

        // The same Config.wxAppId is used for creation and registration, and requestWxLogin needs
        // this assignment to have run before it touches api.
        api = WXAPIFactory.createWXAPI(this, Config.wxAppId, false)
        api.registerApp(Config.wxAppId)
    }

    override fun initData() {}

    override fun createObserver() {
        super.createObserver()
        observe(viewModel.checkBoxEvent) {
            // Flips the current checked state, so each event toggles it whatever the event
            // carries.
            dataBinding.checkboxAgree.isChecked = !dataBinding.checkboxAgree.isChecked
        }
        observe(viewModel.readEvent) {
            // 用户协议与隐私政策（只读：不显示"不同意"，不可取消）
            DialogHelper.showPrivacy(this, denyVisible = false)
        }
        observe(viewModel.loginEvent) {

            if (dataBinding.checkboxAgree.isChecked) {
                requestWxLogin()
            } else PopTip.show("请阅读并同意用户协议和隐私政策")
        }

        // Six taps open the main page directly
        observe(viewModel.secretEvent) {
            // Counts events, and after the sixth it resets to 0 before leaving, so 1 through 5 do
            // nothing.
            tapCount++
            if (tapCount == 6) {
                tapCount = 0
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    private fun requestWxLogin() {
        if (api.isWXAppInstalled) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            api.sendReq(req)
            // Closes as soon as the request is handed to WeChat, without waiting for a reply here.
            finish()
        } else {
            PopTip.show("您还未安装微信客户端~")
        }
    }
}
