/*
 * Shows the signed-in user's profile and coin balances, hides feature rows according to the shared
 * game configuration, and connects each row of the screen to its action. initView fills the header
 * from the cached user. createObserver keeps the header in step with the shared userInfo value,
 * which the refresh button replaces after a fresh fetch. The refresh result also stores a
 * blacklist flag that the exchange and wheel rows read before opening. Logout and account deletion
 * clear UserManager and restart the app in a cleared task, and the ad banner follows the
 * fragment's resume, pause and destroy calls.
 */
package com.game.cjgzxyone.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.game.core.R
import com.game.cjgzxyone.bean.InviteIncomeBean
import com.game.cjgzxyone.config.Config
import com.game.cjgzxyone.databinding.FragmentMyBinding
import com.game.cjgzxyone.info.UserInfo
import com.game.cjgzxyone.ui.activity.AddressActivity
import com.game.cjgzxyone.ui.activity.AppInfoActivity
import com.game.cjgzxyone.ui.activity.DevelopActivity
import com.game.cjgzxyone.ui.activity.ExchangeActivity
import com.game.cjgzxyone.ui.activity.InviteActivity
import com.game.cjgzxyone.ui.activity.MainActivity
import com.game.cjgzxyone.ui.activity.ServiceActivity
import com.game.cjgzxyone.ui.activity.WheelActivity
import com.game.cjgzxyone.ui.activity.WxLoginActivity
import com.game.cjgzxyone.ui.base.BaseFragment
import com.game.cjgzxyone.user.UserManager
import com.game.app.utils.DialogHelper
import com.game.app.utils.PrivacyPrefs
import com.game.cjgzxyone.utils.repository.DataRepository
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tiamosu.databinding.delegate.fragmentViewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.ext.observe
import com.tiamosu.fly.ext.click
import com.tiamosu.fly.integration.gson.GsonFactory

class MineFragment : BaseFragment() {
    val dataBinding: FragmentMyBinding by fragmentViewBinding {}

    /**
     * The layout id comes from the imported com.game.core.R class, not from this module's own R.
     */
    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_my)

    override fun initView(view: View?) {
        super.initView(view)
        applyStatusBarTopMargin(dataBinding.top)

        // The cached user fills the header at once; the userInfo observer replaces it when a
        // refreshed user is posted.
        showUserInfo(UserManager.getUserInfo())
        inviteIncome()

        // gameInfo is read only at this point, so flags that reach the view model later do not
        // hide rows until the view is built again.
        updateFunctionVisibility()
        showBanner(dataBinding.banner)
    }

    /**
     * Fetches distribution income on a background executor and parses it only when the response
     * reports success and code 200. If data is null or Gson fails to parse it, the bean stays
     * null; the exception is printed and not rethrown.
     */
    fun inviteIncome() {
        com.tiamosu.fly.utils.AsyncExecutor.execute {
            DataRepository.getInstance().getDistributionIncome(stringCallback {
                onSuccess { response ->
                    if (response.isSuccess() && response.code == 200) {
                        val data = response.data
                        var result: Any? = null
                        if (data != null) {
                            try {
                                val type = object : TypeToken<InviteIncomeBean>() {}.type
                                result = GsonFactory.getGson().fromJson(data, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        val bean = result as InviteIncomeBean?
                        com.tiamosu.fly.utils.AsyncExecutor.androidExecute { }
                    } else {
                        // Any other response shows the server's message as a toast.
                        PopTip.show(response.msg)
                    }
                }
            })
        }
    }

    fun shareToWeChat() {
        // The API is created with the configured app id; when the client is not installed, a toast
        // is shown and nothing is sent.
        val wxApi = WXAPIFactory.createWXAPI(context, Config.wxAppId)
        if (!wxApi.isWXAppInstalled) {
            PopTip.show("您还未安装微信客户端！")
            return
        }
        val gameInfo = sharedViewModel.gameInfo.value
        val webpage = WXWebpageObject()
        // Uses the fixed register page when gameInfo is null or wx_share_url is null or empty;
        // otherwise it uses the configured share URL.
        webpage.webpageUrl = if (gameInfo?.wx_share_url.isNullOrEmpty()) {
            "https://api.game.example/index/user/register.html"
        } else {
            gameInfo?.wx_share_url
        }
        val msg = WXMediaMessage(webpage)
        msg.title = "游戏可提现（邀请你注册）"
        msg.description = "边玩游戏边赚钱的小游戏，我已经赚了五百多了，快来跟我一起玩。"
        val req = SendMessageToWX.Req()
        //transaction字段用于唯一标识一个请求
        req.transaction = "webpage"
        req.message = msg
        // WXSceneSession sends the page to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi.sendReq(req)
    }

    /** 根据配置隐藏功能按钮布局 */
    fun updateFunctionVisibility() {
        // Only an explicit 0 hides a row. A null gameInfo or a null flag keeps the row visible,
        // because null == 0 is false.
        val gameInfo = sharedViewModel.gameInfo.value
        // Only these four flags decide llFunction; the day-task and service rows can be hidden
        // without affecting it.
        var isExchange = true
        var isInvite = true
        var isRaffle = true
        var isNotice = true
        if (gameInfo?.is_app_exchange == 0) {
            isExchange = false
            dataBinding.llExchange.visibility = View.GONE
        }
        if (gameInfo?.is_app_invite == 0) {
            isInvite = false
            dataBinding.llInvite.visibility = View.GONE
        }
        if (gameInfo?.is_app_raffle == 0) {
            isRaffle = false
            dataBinding.llLucky.visibility = View.GONE
        }
        if (gameInfo?.is_app_notice == 0) {
            isNotice = false
            dataBinding.llNotice.visibility = View.GONE
        }
        if (gameInfo?.is_app_daytask == 0) {
            dataBinding.llDayTask.visibility = View.GONE
        }
        if (gameInfo?.is_app_kefu == 0) {
            dataBinding.llService.visibility = View.GONE
        }
        // Example: exchange, invite, raffle and notice all 0 also hides llFunction; if any one of
        // them is non-zero or absent, llFunction stays visible.
        if (!(isExchange || isInvite || isRaffle || isNotice)) {
            dataBinding.llFunction.visibility = View.GONE
        }
    }

    override fun createObserver() {
        // Re-renders the header whenever a new user is posted to the shared view model, as the
        // refresh handler below does.
        observe(sharedViewModel.userInfo) { userInfo ->
            showUserInfo(userInfo)
        }
    }

    private fun showUserInfo(info: UserInfo?) {
        // The default avatar mipmap is used when info or its image_url is null. When info is null,
        // the text fields keep whatever they showed before.
        dataBinding.ivAvatar.loadImage(info?.image_url ?: R.mipmap.ic_avatar_default)
        info?.let { user ->
            dataBinding.run {
                tvName.text = user.name
                tvUsername.text = user.username
                // The counts are shown with toString and no number formatting.
                tvCoin.text = user.coin.toString()
                tvCoinRedeemed.text = user.coin_redeemed.toString()
                tvFreezeCoin.text = user.freeze_coin.toString()
                tvAgent.text = user.agent?.name.orEmpty() // Agent name
            }
        }
    }

    override fun initEvent() {
        // The counters are captured by the listeners, so they persist across taps but start at
        // zero whenever initEvent runs again.
        var avatarClickCount = 0
        dataBinding.ivAvatar.setOnClickListener {
            avatarClickCount++
            if (avatarClickCount == 10) {
                avatarClickCount = 0
                startActivity(Intent(hostActivity, DevelopActivity::class.java))
            }
        }
        var nameClickCount = 0
        dataBinding.tvName.setOnClickListener {
            nameClickCount++
            if (nameClickCount == 5) {
                nameClickCount = 0
                startActivity(Intent(hostActivity, AppInfoActivity::class.java))
            }
        }
        dataBinding.ivRefresh.click {
            showLoading()
            DataRepository.getInstance().getUserInfo(stringCallback {
                onSuccess callback@{ response ->
                    hideLoading()
                    // Success is judged by matching the response message against this exact
                    // string, not by a status code. Any other message clears the cached user and
                    // sends the user back to MainActivity.
                    if (TextUtils.equals(response.msg, "获取成功")) {
                        val data = response.data
                        var result: UserInfo? = null
                        if (data != null) {
                            try {
                                val type = object : TypeToken<UserInfo>() {}.type
                                result = GsonFactory.getGson().fromJson(data, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // A null body or a failed parse ends the callback here, keeping the
                        // previous user and the previous blacklist flag.
                        val user = result ?: return@callback
                        //更新内存数据
                        UserManager.saveUserInfo(user)
                        // can_lottery == 0 sets the blacklist flag, and any other value sets it to
                        // false. The exchange and wheel rows read this flag before opening.
                        PrivacyPrefs.setBlackList(user.can_lottery == 0)
                        //同步其他界面的用户数据
                        sharedViewModel.userInfo.value = user
                    } else {
                        UserManager.clearUserInfo()
                        val intent = Intent(hostActivity, MainActivity::class.java)
                        startActivity(intent)
                        hostActivity.finish()
                    }
                }
            })
        }
        //我的兑换
        dataBinding.llExchange.click {
            // Blocked while the stored blacklist flag is true; the refresh handler above writes
            // that flag.
            if (PrivacyPrefs.getBlackList()) {
                PopTip.show("检测到您设备存在风险，请退出重试")
                return@click
            }
            startActivity(Intent(hostActivity, ExchangeActivity::class.java))
        }
        //幸运转盘
        dataBinding.llLucky.click {
            if (PrivacyPrefs.getBlackList()) {
                PopTip.show("检测到您设备存在风险，请退出重试")
                return@click
            }
            startActivity(Intent(hostActivity, WheelActivity::class.java))
        }
        //邀请记录
        dataBinding.llInvite.click {
            val intent = Intent(hostActivity, InviteActivity::class.java)
            val bundle = Bundle()
            // Requires a cached user and readable app info; the !! operator throws if either value
            // is null.
            bundle.putLong("USER_ID", UserManager.getUserInfo()?.user_id!!)
            bundle.putString("GAME_KEY", AppUtils.getAppInfo()?.packageName!!)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        //传送地址
        dataBinding.llAddress.click {
            val intent = Intent(hostActivity, AddressActivity::class.java)
            startActivity(intent)
        }
        //修改密码
        dataBinding.llModifyPwd.click {
            DialogHelper.modifyLoginPwd(this@MineFragment) {}
        }
        //实名认证
        dataBinding.llRealname.click {
            // realname_enable == 1 shows a toast and stops. Any other value, or no cached user,
            // opens the real-name dialog.
            if (UserManager.getUserInfo()?.realname_enable == 1) {
                PopTip.show("已经实名认证过了")
                return@click
            }
            DialogHelper.realNameDialog(this@MineFragment)
        }
        dataBinding.llDestory.click {
            // Account deletion needs two confirmations. OK on the first dialog schedules the
            // second one 1000 ms later, and only OK on the second dialog calls logoutUser.
            MessageDialog.show(
                getString(R.string.sweet_hint),
                getString(R.string.destory_user_hint1),
                getString(R.string.ok),
                getString(R.string.cancel)
            ).setOkButtonClickListener { _, _ ->
                postDelayed({
                    MessageDialog.show(
                        getString(R.string.sweet_hint),
                        getString(R.string.destory_user_hint2),
                        getString(R.string.ok),
                        getString(R.string.cancel)
                    ).setOkButtonClickListener { _, _ ->
                        DataRepository.getInstance().logoutUser(stringCallback {
                            onSuccess { response ->
                                if (response.isSuccess()) {
                                    UserManager.clearUserInfo()
                                    val intent =
                                        Intent(hostActivity, MainActivity::class.java).apply {
                                            flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        }
                                    startActivity(intent)
                                    hostActivity.finish()
                                }
                                PopTip.show(response.msg)
                            }
                        })
                        // Returning false from a DialogX button listener lets the dialog dismiss
                        // itself after the click.
                        false
                    }
                }, 1000L)
                false
            }
        }
        //退出登录
        dataBinding.llExit.click {
            DialogHelper.showConfirmDialog(
                this@MineFragment, "退出登录", "确认退出登录吗？",
                cancel = "取消",
                ensure = "确认"
            ) {
                // The cached user is cleared first. The app then opens WxLoginActivity only when
                // both wx_appid and wx_secert are non-empty, and MainActivity otherwise; either
                // way the task is cleared and this activity finishes.
                UserManager.clearUserInfo()
                val gameInfo = sharedViewModel.gameInfo.value
                if (gameInfo?.wx_appid.isNullOrEmpty() || gameInfo?.wx_secert.isNullOrEmpty()) {
                    startActivity(Intent(hostActivity, MainActivity::class.java).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                    hostActivity.finish()
                } else {
                    startActivity(Intent(hostActivity, WxLoginActivity::class.java).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                    hostActivity.finish()
                }
                true
            }
        }
        //联系客服
        dataBinding.llService.click {
            val intent = Intent(hostActivity, ServiceActivity::class.java)
            val bundle = Bundle()
            val gameInfo = sharedViewModel.gameInfo.value
            // The URL is built by plain string concatenation. For example, base "u?id=", username
            // "x" and name "y" give "u?id=x(y)"; a null part becomes the text "null".
            bundle.putString(
                "service_url",
                gameInfo?.is_app_kefu_url + UserManager.getUserInfo()?.username + "(" + UserManager.getUserInfo()?.name + ")"
            )
            intent.putExtras(bundle)
            startActivity(intent)
        }
        //复制用户名
        dataBinding.ivCopy.click {
            val clipboard =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the username of the cached user, not the text currently shown in tvName or
            // tvUsername.
            val clip = ClipData.newPlainText("Label", UserManager.getUserInfo()?.username)
            clipboard.setPrimaryClip(clip)
            PopTip.show("已将内容复制到剪贴板")
        }
    }

    override fun onLazyLoad() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner, then cancels bannerTimer only if it was set; a null timer is
        // skipped.
        adBanner.release()
        bannerTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Pausing and resuming the banner follow the fragment's own lifecycle calls.
        adBanner.pause()
    }

    override fun onResume() {
        super.onResume()
        adBanner.resume()
    }
}
