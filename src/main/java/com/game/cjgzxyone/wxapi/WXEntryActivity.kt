/*
 * Receives the WeChat SDK's callback after an authorization or share request and turns a granted
 * login into a server session. onCreate and onNewIntent hand the intent to the IWXAPI, which calls
 * back onResp; an OK auth response passes its one-time code to requestWxLogin. requestWxLogin
 * encrypts a login bean, posts it through DataRepository, parses the reply into a UserInfo, stores
 * the token and user in UserManager and opens the next page. Denied, cancelled and other error
 * codes, and a reply that yields no user, end in openWxLoginPage. getAccessToken chains two direct
 * WeChat calls, storing accessToken and openId before requestUserInfo reads them.
 */
package com.game.cjgzxyone.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.game.cjgzxyone.bean.AesBean
import com.game.cjgzxyone.bean.CodeBean
import com.game.cjgzxyone.bean.WxLoginInfoBean
import com.game.cjgzxyone.config.Config
import com.game.cjgzxyone.info.UserInfo
import com.game.cjgzxyone.ui.activity.FullGameActivity
import com.game.cjgzxyone.ui.activity.HomeActivity
import com.game.cjgzxyone.ui.activity.WxLoginActivity
import com.game.cjgzxyone.user.UserManager
import com.game.app.utils.AdTracker
import com.game.app.utils.PrivacyPrefs
import com.game.app.utils.SpUtils
import com.game.app.utils.UserDeviceInfo
import com.game.cjgzxyone.utils.aes.AesUtils
import com.game.cjgzxyone.utils.device.DeviceUuidFactory
import com.game.cjgzxyone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tiamosu.fly.http.FlyHttp
import com.tiamosu.fly.http.callback.Callback
import com.tiamosu.fly.integration.gson.GsonFactory
import java.text.SimpleDateFormat

/**
 *
 *@description 微信第三方登入
 *
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    /**
     * Created in onCreate with a seconds-only pattern.
     */
    private var timeFormat: SimpleDateFormat? = null
    /**
     * Filled by getAccessToken from the OAuth reply and read by requestUserInfo, so it stays empty
     * until that reply arrives.
     */
    private var accessToken = ""
    private var openId = ""
    /**
     * Null until onCreate runs; the safe calls below tolerate that.
     */
    private var api: IWXAPI? = null

    //微信登录第三步：通过用户授权临时票据code获取必须此步骤才能获取用户信息认证(access_token)和唯一标识(openid)
    // start to get access_token to get the open_id
    fun getAccessToken(code: String) {
        val accessTokenUrl =
            "https://api.weixin.qq.com/sns/oauth2/access_token?"
        requestAccessToken(accessTokenUrl,
            code, stringCallback(this) {
                onSuccess {
                    val jsonObj = it.getJSONObj(true)
                    try {
                        // When jsonObj or the field is null, the safe call plus toString() stores
                        // the text "null" rather than throwing.
                        accessToken = jsonObj?.getString("access_token").toString()
                        openId = jsonObj?.getString("openid").toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // get user info and log name, sex and avatar
                    val userInfoUrl =
                        "https://api.weixin.qq.com/sns/userinfo?"
                    // Nested inside the first success handler so the user-info request starts only
                    // after accessToken and openId are set.
                    requestUserInfo(userInfoUrl, stringCallback(this@WXEntryActivity) {
                        onSuccess { userInfo ->
                            val jsonObj = userInfo.getJSONObj(true)
                            try {
                                LogUtils.dTag("wfx","微信名称: ${jsonObj?.getString("nickname")}")
                                LogUtils.dTag("wfx","微信sex: ${jsonObj?.getString("sex")}")
                                LogUtils.dTag("wfx","微信头像: ${jsonObj?.getString("headimgurl")}")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                }
            })
    }
    private fun getPhoneCode(code:String){
        // Builds a two-layer body: the bean is serialized to JSON, AES-encrypted with
        // AesUtils.VIPARA, then wrapped in AesBean and serialized again, the same shape
        // requestWxLogin sends.
        val codeBean = CodeBean(code, "mobilebind")
        val encrypt = AesUtils.aesEncrypt(
            JSON.toJSONString(codeBean), AesUtils.VIPARA
        )
        val requestBody = JSON.toJSONString(AesBean(encrypt))
        DataRepository.getInstance()
            .requestSmsCode(requestBody, "516",
                stringCallback(this) {
                    onSuccess {
                        LogUtils.dTag("wfx", codeBean,it)
                    }
                })

    }
    //start to get access_token to get the open_id
    fun requestAccessToken(
        url: String, code: String,
        callback: Callback<String>
    ) {
        // Exchanges the authorization code using the app id and secret from Config; the reply goes
        // to the caller's callback unchanged.
        FlyHttp[url]
            .params("appid", Config.wxAppId)
            .params("secret", Config.wxSecret)
            .params("code", code)
            .params("grant_type", "authorization_code")
            .build()
            .execute(callback)
    }
    //跳转首页或全屏游戏页
    private fun openNextPage() {
        // The is_full_game value picks the target: 1 opens FullGameActivity, and any other stored
        // value opens HomeActivity.
        startActivity(
            if (SpUtils.getInstance(this).getInt("is_full_game") == 1)
                Intent(this, FullGameActivity::class.java)
            else
                Intent(this, HomeActivity::class.java)
        )
        // Finishing removes this entry activity from the back stack, so Back does not return to
        // it.
        finish()
    }

    // use access_token and the open_id to get user info
    fun requestUserInfo(url: String, callback: Callback<String>) {
        FlyHttp[url]
            .params("access_token", accessToken)
            .params("openid", openId)
            .build()
            .execute(callback)
    }

    // log in to the server with the WeChat auth code
    fun requestWxLogin(code: String) {
        // If getAppInfo() returns null, the !! throws before any request is made.
        val appPackageName = AppUtils.getAppInfo()?.packageName!!
        val bean = WxLoginInfoBean(
            code,
            appPackageName,
            DeviceUuidFactory(this).uuid.toString(),
            "39510"
        )
        // Same encrypt-then-wrap scheme as getPhoneCode, applied to the login bean.
        val encrypt = AesUtils.aesEncrypt(JSON.toJSONString(bean), AesUtils.VIPARA)
        val requestBody = JSON.toJSONString(AesBean(encrypt))
        DataRepository.getInstance().wechatLogin(requestBody, stringCallback(this) {
                onSuccess { result ->
                    val user = if (result.isSuccess) {
                        val data = result.data
                        if (data == null) {
                            null
                        } else {
                            try {
                                // UserInfoType supplies the generic Type Gson needs; a parse
                                // exception is caught and turned into null.
                                GsonFactory.getGson().fromJson<UserInfo>(data, UserInfoType().type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    } else {
                        null
                    }

                    if (user != null) {
                        PopTip.show("登录成功")
                        AdTracker.trackRegister()
                        UserDeviceInfo.uploadUserDevicesAsync(this@WXEntryActivity, 1)
                        // If token_data is null, setToken receives null.
                        UserManager.setToken(user.token_data?.token)
                        UserManager.setUserInfo(user)
                        // can_lottery of 0 sets the blackList flag; any other value, e.g. 1,
                        // clears it.
                        PrivacyPrefs.blackList = user.can_lottery == 0
                        // Runs only after the token and user are stored, so the next page sees a
                        // logged-in user.
                        openNextPage()
                    } else {
                        // The server message is shown for both a failed result and data that would
                        // not parse.
                        PopTip.show(result.msg)
                        openWxLoginPage()
                    }
                }
            })
    }


    //打开微信登录页面
    fun openWxLoginPage() {
        startActivity(Intent(this, WxLoginActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The final true asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, Config.wxAppId, true)
        try {
            // handleIntent calls back onReq or onResp on this handler; an exception from a
            // malformed intent is caught so onCreate still completes.
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        timeFormat = SimpleDateFormat("ss")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() matched to the newest intent before it is handled.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp?) {
        when (resp?.errCode) {
            // Only auth and send-message types are handled; an OK response of any other type does
            // nothing and leaves this activity open.
            BaseResp.ErrCode.ERR_OK -> when (resp?.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    // The COMMAND_SENDAUTH type means resp is a SendAuth.Resp carrying the
                    // one-time code.
                    requestWxLogin((resp as SendAuth.Resp).code)
                }
                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                    //分享成功
                    finish()

                }
            }

            // Denied, cancelled and every other error code all return to the login page.
            BaseResp.ErrCode.ERR_AUTH_DENIED -> openWxLoginPage()
            BaseResp.ErrCode.ERR_USER_CANCEL -> openWxLoginPage()
            else -> openWxLoginPage()
        }
    }

    /**
     * Requests from WeChat to the app are ignored.
     */
    override fun onReq(req: BaseReq?) {
    }
}
