package com.game.cjgzxyone.utils.repository

import com.tiamosu.fly.http.callback.Callback
import io.reactivex.rxjava3.disposables.Disposable

interface GameApi {


    /**
     * 获取游戏列表
     * 
     * @param callback 回调
     */
    fun <T> getGameList(callback: Callback<T>): Disposable?

    /**
     * 获取推荐列表
     *
     * @param callback 回调
     */
    fun <T> getRecommendList(callback: Callback<T>): Disposable?

    /**
     * 获取用户中心
     * @param callback 回调
     */
    fun <T> getUserCenter(callback: Callback<T>): Disposable?

    /**
     * 微信绑定
     *
     * @param wxInfo 加密数据
     * @param callback 回调
     */
    fun <T> bindWechat(wxInfo: String, callback: Callback<T>): Disposable?

    /**
     * 获取轮播图
     * @param callback 回调
     */
    fun <T> getBanners(callback: Callback<T>): Disposable?

    /**
     * 获取公告列表
     * 
     * @param callback 回调
     */
    fun <T> getNoticeList(callback: Callback<T>): Disposable?

    /**
     * 获取签到信息
     * 
     * @param callback 回调
     */
    fun <T> getSignInfo(callback: Callback<T>): Disposable?

    /**
     * 获取幸运APP开关
     *
     * @param luckyAppInfoAes  幸运App开关参数
     * @param isNewVersion  版本号
     * @param callback 回调
     */
    fun <T> getLuckyApp(luckyAppInfoAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    /**
     * 加载兑换商品详情
     *
     * @param exchange_good_id 兑换商品id
     * @param callback 回调
     * @return Disposable
     */
    fun <T> getGoodsInfo(exchange_good_id: String,callback: Callback<T>): Disposable?

    /**
     * 获取游戏详情
     * 
     * @param gameKey 游戏key
     * @param callback 回调
     */
    fun <T> getGameDetail(gameKey: String, callback: Callback<T>): Disposable?

    /**
     * 获取包大小
     * 
     * @param size 大小
     * @param callback 回调
     */
    fun <T> getPackageSize(size: String, callback: Callback<T>): Disposable?

    /**
     * 每日任务
     * 
     * @param nextTime 时间
     * @param callback 回调
     */
    fun <T> getTaskByTime(nextTime: Long, callback: Callback<T>): Disposable?

    /**
     * 网络状态
     */
    fun <T> updateNetworkStatus(aes: String, network_status: String, callback: Callback<T>): Disposable?

    /**
     * 兑换商品
     *
     * @param exchangeAes 兑换参数
     * @param isNewVersion 版本号
     * @param callback 回调
     */
    fun <T> exchangeGoods(exchangeAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    /**
     * 用户收货地址
     *
     * @param callback 回调
     */
    fun <T> getAddressList( callback: Callback<T>): Disposable?

    /**
     * 绑定手机号
     *
     * @param mobileAes 加密数据
     * @param callback 回调
     */
    fun <T> bindMobile(mobileAes: String, callback: Callback<T>): Disposable?

    /**
     * 修改密码
     *
     * @param modifyPwdAes 修改密码
     * @param isNewVersion 版本号
     * @param callback 回调
     */
    fun <T> modifyPassword(modifyPwdAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    /**
     * 添加收货地址
     *
     * @param addAddressAes 添加收货地址
     * @param isNewVersion 版本号
     * @param callback 回调
     */
    fun <T> addAddress(addAddressAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    /**
     * 获取ip定位信息
     */
     fun <T> getIpLocation(ip: String, callback: Callback<T>): Disposable?

    /**
     * 根据用户名获取用户
     * 
     * @param user 用户
     * @param callback 回调
     */
    fun <T> getUserByName(user: String, callback: Callback<T>): Disposable?

    /**
     * 密码登录
     * 
     * @param pwdLoginAes 密码登录
     * @param isNewVersion 版本号
     * @param callback 回调
     */
    fun <T> loginByPassword(pwdLoginAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    /**
     * 验证码登录
     * 
     * @param loginAes 验证码登录
     * @param isNewVersion 版本号
     * @param callback 回调
     */
    fun <T> loginByCode(loginAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    /**
     * 设备登录
     * 
     * @param userDeviceAes 设备登录
     * @param isNewVersion 版本号
     * @param callback 回调
     */
    fun <T> loginByDevice(userDeviceAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    /**
     * 验证码登录
     * 
     * @param verificationLoginAes 短信登录请求参数
     * @param isNewVersion 版本号
     * @param callback 回调
     */
    fun <T> verificationLogin(verificationLoginAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    /**
     * 发送短信验证码
     * 
     * @param aes 加密数据
     * @param callback 回调
     */
    fun <T> sendSmsCode(aes: String, callback: Callback<T>): Disposable?

    /**
     * 验证验证码
     *
     * @param codeAes 加密数据
     * @param isNewVersion 版本号
     * @param callback 回调
     */
    fun <T> verifyCode(codeAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    /**
     * 推送绑定
     * 
     * @param deviceToken 设备token
     * @param network_status 网络状态
     * @param callback 回调
     */
    fun <T> bindDeviceToken(deviceToken: String, network_status: String, callback: Callback<T>): Disposable?

    /**
     * 退出登录
     * 
     * @param callback 回调
     */
    fun <T> logout(callback: Callback<T>): Disposable?

    /**
     * 获取用户设置
     * 
     * @param callback 回调
     */
    fun <T> getSettings(callback: Callback<T>): Disposable?

    /**
     * 实名认证
     *
     * @param realAes 实名认证
     * @param isNewVersion 版本号
     * @param callback 回调
     */
    fun <T> realNameAuth(realAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    /**
     * 获取消息列表
     * 
     * @param callback 回调
     */
    fun <T> getMessageList(callback: Callback<T>): Disposable?

    /**
     * 获取余额和积分
     *
     * @param callback 回调
     */
    fun <T> getWalletInfo(callback: Callback<T>): Disposable?

    fun <T> getGameByKey(gameKey: String, callback: Callback<T>): Disposable?

    /**
     * 提交时间信息
     *
     * @param timeInfo 时间信息
     * @param callback 回调
     */
    fun <T> getServerTime(timeInfo: String, callback: Callback<T>): Disposable?


}
