package com.game.cjgzxyone.user

import com.game.cjgzxyone.bean.IpLocationBean
import com.game.cjgzxyone.info.UserInfo
import com.google.gson.JsonParseException
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tornebex.common.utils.MmkvUtils

/**
 * 登录用户管理：token、用户信息与 IP 所在地区，保存在本地，重启后仍在
 */
object UserManager {

    private const val KEY_TOKEN = "user_token"
    private const val KEY_USER_INFO = "user_info"
    private const val KEY_IP_LOCATION = "user_ip_location"

    // 内存中的用户信息，首次读取时从本地恢复
    @Volatile
    private var currentUserInfo: UserInfo? = null

    /** 登录凭证，未登录时为 null */
    fun getToken(): String? = MmkvUtils.getString(KEY_TOKEN)

    fun setToken(token: String?) {
        if (token.isNullOrEmpty()) {
            MmkvUtils.remove(KEY_TOKEN)
        } else {
            MmkvUtils.putString(KEY_TOKEN, token)
        }
    }

    /** 是否已登录（持有 token） */
    fun isLoggedIn(): Boolean = !getToken().isNullOrEmpty()

    fun getUserInfo(): UserInfo? {
        currentUserInfo?.let { return it }
        val json = MmkvUtils.getString(KEY_USER_INFO) ?: return null
        return try {
            GsonFactory.getGson().fromJson(json, UserInfo::class.java).also { currentUserInfo = it }
        } catch (e: JsonParseException) {
            e.printStackTrace()
            null
        }
    }

    /** 更新当前用户信息（内存与本地）；null 时清除 */
    fun setUserInfo(info: UserInfo?) {
        currentUserInfo = info
        if (info == null) {
            MmkvUtils.remove(KEY_USER_INFO)
        } else {
            MmkvUtils.putString(KEY_USER_INFO, GsonFactory.getGson().toJson(info))
        }
    }

    /** 保存用户信息 */
    fun saveUserInfo(info: UserInfo) {
        setUserInfo(info)
    }

    /** 清除登录用户（token 与用户信息） */
    fun clearUserInfo() {
        setToken(null)
        setUserInfo(null)
    }

    /** 退出登录 */
    fun logout() {
        clearUserInfo()
    }

    /** 上次查询到的 IP 所在地区 */
    fun getIpLocation(): IpLocationBean? {
        val json = MmkvUtils.getString(KEY_IP_LOCATION) ?: return null
        return try {
            GsonFactory.getGson().fromJson(json, IpLocationBean::class.java)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            null
        }
    }

    fun setIpLocation(location: IpLocationBean) {
        MmkvUtils.putString(KEY_IP_LOCATION, GsonFactory.getGson().toJson(location))
    }
}
