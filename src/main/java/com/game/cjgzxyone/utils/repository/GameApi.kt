package com.game.cjgzxyone.utils.repository

import com.tiamosu.fly.http.callback.Callback
import io.reactivex.rxjava3.disposables.Disposable

interface GameApi {


    /**
     * 退出登录
     * 
     * @param callback 回调
     */
    fun <T> logoutUser(callback: Callback<T>): Disposable?

    /**
     * 获取分销收益
     *
     * @param callback 回调
     */
    fun <T> getDistributionIncome(callback: Callback<T>): Disposable?

    /**
     * 获取抽奖倒计时
     * @param callback 回调
     */
    fun <T> getLotteryCountdown(callback: Callback<T>): Disposable?

    /**
     * 微信登录
     *
     * @param wxInfo 加密数据
     * @param callback 回调
     */
    fun <T> wechatLogin(wxInfo: String, callback: Callback<T>): Disposable?

    /**
     * 获取推荐人列表
     * @param callback 回调
     */
    fun <T> getReferrerList(callback: Callback<T>): Disposable?

    /**
     * 获取抽奖统计次数
     * 
     * @param callback 回调
     */
    fun <T> getLotteryCount(callback: Callback<T>): Disposable?

    /**
     * 获取地址列表
     * 
     * @param callback 回调
     */
    fun <T> getAddresses(callback: Callback<T>): Disposable?

    /**
     * 上传用户数据
     *
     * @param luckyAppInfoAes  幸运App开关参数
     * @param isNewVersion  版本号
     * @param callback 回调
     */
    fun <T> storeUserData(luckyAppInfoAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    /**
     * 加载兑换商品详情
     *
     * @param exchange_good_id 兑换商品id
     * @param callback 回调
     * @return Disposable
     */
    fun <T> getGoodsInfo(exchange_good_id: String,callback: Callback<T>): Disposable?

    /**
     * 获取版本信息
     * 
     * @param gameKey 游戏key
     * @param callback 回调
     */
    fun <T> getVersion(gameKey: String, callback: Callback<T>): Disposable?

    /**
     * 获取兑换记录列表
     * 
     * @param size 大小
     * @param callback 回调
     */
    fun <T> getExchangeRecords(size: String, callback: Callback<T>): Disposable?

    /**
     * 设置抽奖倒计时
     * 
     * @param nextTime 时间
     * @param callback 回调
     */
    fun <T> setLotteryCountdown(nextTime: Long, callback: Callback<T>): Disposable?

    /**
     * 上传抽奖失败统计
     */
    fun <T> uploadRaffleFailure(aes: String, network_status: String, callback: Callback<T>): Disposable?

    /**
     * 兑换商品
     *
     * @param exchangeAes 兑换参数
     * @param isNewVersion 版本号
     * @param callback 回调
     */
    fun <T> exchangeGoods(exchangeAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    /**
     * 获取用户中心信息
     *
     * @param callback 回调
     */
    fun <T> getOnlineUserCenter( callback: Callback<T>): Disposable?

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
     * 封禁用户
     * 
     * @param userId 用户id
     * @param callback 回调
     */
    fun <T> banUser(userId: String, callback: Callback<T>): Disposable?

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
     * 上传用户设备信息
     * 
     * @param userDeviceAes 设备信息
     * @param isNewVersion 版本号
     * @param callback 回调
     */
    fun <T> storeUserDevices(userDeviceAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    /**
     * 验证码登录
     * 
     * @param verificationLoginAes 短信登录请求参数
     * @param isNewVersion 版本号
     * @param callback 回调
     */
    fun <T> verificationLogin(verificationLoginAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    /**
     * 上传抽奖统计
     * 
     * @param aes 加密数据
     * @param callback 回调
     */
    fun <T> uploadRaffleStatistics(aes: String, callback: Callback<T>): Disposable?

    /**
     * 发送短信验证码
     *
     * @param codeAes 加密数据
     * @param isNewVersion 版本号
     * @param callback 回调
     */
    fun <T> requestSmsCode(codeAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    /**
     * 风险识别检查
     * 
     * @param deviceToken 设备token
     * @param network_status 网络状态
     * @param callback 回调
     */
    fun <T> checkRiskIdentification(deviceToken: String, network_status: String, callback: Callback<T>): Disposable?

    /**
     * 点击抽奖
     * 
     * @param callback 回调
     */
    fun <T> clickLottery(callback: Callback<T>): Disposable?

    /**
     * 获取商品列表
     * 
     * @param callback 回调
     */
    fun <T> getGoodsList(callback: Callback<T>): Disposable?

    /**
     * 实名认证
     *
     * @param realAes 实名认证
     * @param isNewVersion 版本号
     * @param callback 回调
     */
    fun <T> realNameAuth(realAes: String, isNewVersion: String, callback: Callback<T>): Disposable?

    /**
     * 按条件查询地址
     * 
     * @param callback 回调
     */
    fun <T> queryAddress(callback: Callback<T>): Disposable?

    /**
     * 获取用户信息
     *
     * @param callback 回调
     */
    fun <T> getUserInfo(callback: Callback<T>): Disposable?

    fun <T> getGameByKey(gameKey: String, callback: Callback<T>): Disposable?

    /**
     * 提交时间信息
     *
     * @param timeInfo 时间信息
     * @param callback 回调
     */
    fun <T> uploadOnlineTime(timeInfo: String, callback: Callback<T>): Disposable?


}
