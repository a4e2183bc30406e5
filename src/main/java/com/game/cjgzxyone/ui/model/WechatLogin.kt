/*
 * Wraps the WeChat OpenSDK authorization login. register must run first because it sets the
 * lateinit api that login reads; calling login earlier throws
 * UninitializedPropertyAccessException.
 */
package com.game.cjgzxyone.ui.model

import android.content.Context

import com.kongzue.dialogx.dialogs.PopTip
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WechatLogin {
    lateinit var api: IWXAPI

    /** 注册到微信 */
    fun register(context: Context) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, "AppID", false)
        // 将该app注册到微信
        api.registerApp("AppID")
    }

    /** 授权登录  */
    fun login() {
        //判断是否安装微信客户端
        if (!api.isWXAppInstalled) {
            // Without the WeChat client installed, no request is sent and the user only sees a
            // tip.
            PopTip.show("您还未安装微信客户端！")
            return
        }
        val req = SendAuth.Req()
        //授权作用域：获取用户个人信息
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        //向微信发送授权登录请求
        api.sendReq(req)
    }
}
