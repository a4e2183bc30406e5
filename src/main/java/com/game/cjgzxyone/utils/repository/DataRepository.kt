/*
 * Routes the app's server calls through one shared repository object that implements GameApi, so
 * callers pass a Callback and get back a nullable RxJava Disposable without handling request
 * details. Each method builds a fresh FlyHttp request: it picks the HTTP verb and endpoint, adds
 * the token header where the endpoint needs the signed-in user, adds params or a JSON body, then
 * builds and executes it with the caller's callback. The repository holds no fields of its own.
 * The only shared input is the token read from UserManager at the moment each request is built.
 * Results reach the caller only through the callback's generic type T, so parsing belongs to the
 * callback.
 */
package com.game.cjgzxyone.utils.repository

import com.game.cjgzxyone.user.UserManager
import com.tiamosu.fly.http.FlyHttp
import com.tiamosu.fly.http.callback.Callback
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 仓库类（数据元管理者，管理所有需要请求接口的数据，对外隐藏实际接口请求）
 *
 */

class DataRepository : GameApi {
    /**
     * The companion holds the single shared repository.
     */
    companion object {
        /**
         * The repository is created on first access. Kotlin's default lazy mode is synchronized,
         * so concurrent first calls from several threads still get one object.
         */
        val instance by lazy { DataRepository() }

        /**
         * The instance property already compiles to a JVM getter named getInstance, so without
         * this rename the function would clash with it. Kotlin code still calls getInstance(),
         * while Java code sees obtainInstance().
         */
        @JvmName("obtainInstance")
        fun getInstance(): DataRepository = instance
    }

    // 获取推荐人列表
    override fun <T> getReferrerList(callback: Callback<T>): Disposable? {
        // The token is read on every call rather than cached, so a request sends whatever
        // UserManager returns at that moment. The returned Disposable may be null, so callers must
        // keep a null check when storing it for disposal.
        return FlyHttp.get("https://api.app.example/index.php?s=/api/User/getReferrerList")
            .headers("token", UserManager.getToken())
            .build()
            .execute(callback)
    }

    // 退出登录
    override fun <T> logoutUser(callback: Callback<T>): Disposable? {
        // The current token identifies the session being ended. If UserManager's token is cleared
        // before this call, the request carries the cleared value instead.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/User/logout")
            .headers("token", UserManager.getToken())
            .build()
            .execute(callback)
    }

    // 获取抽奖统计次数
    override fun <T> getLotteryCount(callback: Callback<T>): Disposable? {
        return FlyHttp.get("https://api.app.example/index.php?s=/api/Lottery/raffleStatisticsNum")
            .headers("token", UserManager.getToken())
            .build()
            .execute(callback)
    }

    // 获取抽奖倒计时
    override fun <T> getLotteryCountdown(callback: Callback<T>): Disposable? {
        return FlyHttp.get("https://api.app.example/index.php?s=/api/Lottery/countDown")
            .headers("token", UserManager.getToken())
            .build()
            .execute(callback)
    }

    // 上传在线时间信息
    override fun <T> uploadOnlineTime(timeInfo: String, callback: Callback<T>): Disposable? {
        // timeInfo is sent unchanged as the JSON request body. Nothing here serializes or checks
        // it, so the caller must pass a ready JSON string.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/Online/add")
            .headers("token", UserManager.getToken())
            .upJson(timeInfo)
            .build()
            .execute(callback)
    }

    // 获取地址列表
    override fun <T> getAddresses(callback: Callback<T>): Disposable? {
        return FlyHttp.get("https://api.app.example/index.php?s=/api/Address/lists")
            .headers("token", UserManager.getToken())
            .build()
            .execute(callback)
    }

    // 上传用户数据
    override fun <T> storeUserData(luckyAppInfoAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        // This method sends three parts: the token header, an isNewVersion param and the
        // luckyAppInfoAes string as the JSON body. storeUserDevices, exchangeGoods,
        // modifyPassword, realNameAuth, verificationLogin and addAddress use the same shape.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/User/storeUserData")
            .headers("token", UserManager.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(luckyAppInfoAes)
            .build()
            .execute(callback)
    }

    // 根据 ID 获取兑换物品详情
    override fun <T> getGoodsInfo(exchange_good_id: String, callback: Callback<T>): Disposable? {
        // The id goes out under the param name exchange_good_id exactly as given. An empty string
        // is still sent.
        return FlyHttp.get("https://api.app.example/index.php?s=/api/Good/getExchangeGood")
            .headers("token", UserManager.getToken())
            .params("exchange_good_id", exchange_good_id)
            .build()
            .execute(callback)
    }

    // 获取 IP 所在地区
    override fun <T> getIpLocation(ip: String, callback: Callback<T>): Disposable? {
        // This is the only request to another host, and it carries no token header, so the user's
        // session token is not sent there. The ip string goes unchanged in the query param, and
        // resource_id is a fixed constant.
        return FlyHttp.get("http://opendata.baidu.com/api.php?")
            .params("query", ip)
            .params("resource_id", "6006")
            .build()
            .execute(callback)
    }

    // 获取版本信息
    override fun <T> getVersion(gameKey: String, callback: Callback<T>): Disposable? {
        // No token header is sent, so this call works before any login. The server-side param name
        // is lowercase gamekey, unlike the Kotlin parameter.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/Version/getVersion")
            .params("gamekey", gameKey)
            .build()
            .execute(callback)
    }

    // 获取兑换记录列表
    override fun <T> getExchangeRecords(size: String, callback: Callback<T>): Disposable? {
        return FlyHttp.get("https://api.app.example/index.php?s=/api/Record/lists")
            .headers("token", UserManager.getToken())
            .build()
            .execute(callback)
    }

    // 设置抽奖倒计时
    override fun <T> setLotteryCountdown(nextTime: Long, callback: Callback<T>): Disposable? {
        // params takes strings, so nextTime is sent as its decimal text. For example, 300L goes
        // out as "300".
        return FlyHttp.post("https://api.app.example/index.php?s=/api/Lottery/setcountDown")
            .headers("token", UserManager.getToken())
            .params("nextTime", nextTime.toString())
            .build()
            .execute(callback)
    }

    // 微信登录
    override fun <T> wechatLogin(wxInfo: String, callback: Callback<T>): Disposable? {
        // This call sends no token header, so it can run while no session exists. wxInfo becomes
        // the JSON body as passed.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/User/weixinlogin")
            .upJson(wxInfo)
            .build()
            .execute(callback)
    }

    // 获取分销收益
    override fun <T> getDistributionIncome(callback: Callback<T>): Disposable? {
        // This is a plain GET that sends only the token header and no params.
        return FlyHttp.get("https://api.app.example/index.php?s=/api/User/getDistributionIncome")
            .headers("token", UserManager.getToken())
            .build()
            .execute(callback)
    }

    // 上传用户设备信息
    override fun <T> storeUserDevices(userDeviceAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("https://api.app.example/index.php?s=/api/User/storeUserDevices")
            .headers("token", UserManager.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(userDeviceAes)
            .build()
            .execute(callback)
    }

    // 获取游戏详细信息
    override fun <T> getGameByKey(gameKey: String, callback: Callback<T>): Disposable? {
        // Like getVersion, this call sends no token header, and gameKey goes out as gamekey.
        return FlyHttp.get("https://api.app.example/index.php?s=/api/Game/getGame")
            .params("gamekey", gameKey)
            .build()
            .execute(callback)
    }

    // 兑换物品
    override fun <T> exchangeGoods(exchangeAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("https://api.app.example/index.php?s=/api/Record/add")
            .headers("token", UserManager.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(exchangeAes)
            .build()
            .execute(callback)
    }

    // 获取用户中心信息
    override fun <T> getOnlineUserCenter(callback: Callback<T>): Disposable? {
        // This call uses POST with no body or params, so the token header alone tells the server
        // which user's data to return.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/Online/ucenter")
            .headers("token", UserManager.getToken())
            .build()
            .execute(callback)
    }

    // 帐密登录
    override fun <T> loginByPassword(pwdLoginAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        // Unlike verificationLogin, this call sends no token header. It sends only the
        // isNewVersion param and the JSON body.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/User/login")
            .params("isNewVersion", isNewVersion)
            .upJson(pwdLoginAes)
            .build()
            .execute(callback)
    }

    // 上传抽奖统计
    override fun <T> uploadRaffleStatistics(aes: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("https://api.app.example/index.php?s=/api/Lottery/raffleStatistics2")
            .headers("token", UserManager.getToken())
            .upJson(aes)
            .build()
            .execute(callback)
    }

    // 风险识别检查
    override fun <T> checkRiskIdentification(deviceToken: String, network_status: String, callback: Callback<T>): Disposable? {
        // Two different values are both called token here. The header carries the session token
        // from UserManager, and the param carries deviceToken. Renaming either key changes which
        // value the server reads under that name.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/Risk/checkRiskIdentification")
            .headers("token", UserManager.getToken())
            .params("token", deviceToken)
            .params("network_status", network_status)
            .build()
            .execute(callback)
    }

    // 上传抽奖失败统计
    override fun <T> uploadRaffleFailure(aes: String, network_status: String, callback: Callback<T>): Disposable? {
        // network_status is sent as a param alongside the aes JSON body, which
        // uploadRaffleStatistics does not send.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/Lottery/raffleStatisticsFail2")
            .headers("token", UserManager.getToken())
            .params("network_status", network_status)
            .upJson(aes)
            .build()
            .execute(callback)
    }

    // 修改密码
    override fun <T> modifyPassword(modifyPwdAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        // This is the only PUT request in the repository. Changing the verb would change how the
        // server routes the call.
        return FlyHttp.put("https://api.app.example/index.php?s=/api/User/resetpwd")
            .headers("token", UserManager.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(modifyPwdAes)
            .build()
            .execute(callback)
    }

    // 发送短信验证码
    override fun <T> requestSmsCode(codeAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        // No token header is sent, so a code can be requested while signed out.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/Sms/sms")
            .upJson(codeAes)
            .params("isNewVersion", isNewVersion)
            .build()
            .execute(callback)
    }

    // 获取商品列表
    override fun <T> getGoodsList(callback: Callback<T>): Disposable? {
        return FlyHttp.get("https://api.app.example/index.php?s=/api/Good/lists")
            .headers("token", UserManager.getToken())
            .build()
            .execute(callback)
    }

    // 实名认证
    override fun <T> realNameAuth(realAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        // This call follows the same header, isNewVersion and JSON body shape as storeUserData.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/User/real")
            .headers("token", UserManager.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(realAes)
            .build()
            .execute(callback)
    }

    // 点击抽奖
    override fun <T> clickLottery(callback: Callback<T>): Disposable? {
        // This is a POST with neither body nor params. The session token in the header is the only
        // input.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/Lottery/clickLottery")
            .headers("token", UserManager.getToken())
            .build()
            .execute(callback)
    }

    // 按条件查询地址
    override fun <T> queryAddress(callback: Callback<T>): Disposable? {
        // This GET carries no query conditions of its own and sends only the token header.
        return FlyHttp.get("https://api.app.example/index.php?s=/api/Address/conditionQuery")
            .headers("token", UserManager.getToken())
            .build()
            .execute(callback)
    }

    // 获取用户信息
    override fun <T> getUserInfo(callback: Callback<T>): Disposable? {
        return FlyHttp.get("https://api.app.example/index.php?s=/api/User/getUserInfo")
            .headers("token", UserManager.getToken())
            .build()
            .execute(callback)
    }

    // 手机号登录
    override fun <T> loginByCode(loginAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        // Like loginByPassword, this call sends no token header.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/User/mobilelogin")
            .upJson(loginAes)
            .params("isNewVersion", isNewVersion)
            .build()
            .execute(callback)
    }

    // 封禁用户
    override fun <T> banUser(userId: String, callback: Callback<T>): Disposable? {
        // The target id goes out as user_id, while the header still carries the session token of
        // the user making the call.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/Risk/ban")
            .headers("token", UserManager.getToken())
            .params("user_id", userId)
            .build()
            .execute(callback)
    }

    // 绑定手机号
    override fun <T> bindMobile(mobileAes: String, callback: Callback<T>): Disposable? {
        // mobileAes is the whole JSON body. No isNewVersion param is sent, unlike most calls that
        // send a JSON body.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/User/mobilebind")
            .headers("token", UserManager.getToken())
            .upJson(mobileAes)
            .build()
            .execute(callback)
    }

    // 验证码登录
    override fun <T> verificationLogin(verificationLoginAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        // Unlike the other login calls, this one sends the current token header along with its
        // body.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/User/verificationLogin")
            .headers("token", UserManager.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(verificationLoginAes)
            .build()
            .execute(callback)
    }

    // 添加地址
    override fun <T> addAddress(addAddressAes: String, isNewVersion: String, callback: Callback<T>): Disposable? {
        // This call follows the same token header, isNewVersion param and JSON body shape as
        // storeUserData.
        return FlyHttp.post("https://api.app.example/index.php?s=/api/Address/add")
            .headers("token", UserManager.getToken())
            .params("isNewVersion", isNewVersion)
            .upJson(addAddressAes)
            .build()
            .execute(callback)
    }
}
