package com.game.cjgzxyone

import backend.GameBackend
import com.alibaba.fastjson.JSON
import com.game.app.utils.PrivacyPrefs
import com.game.cjgzxyone.bean.AesBean
import com.game.cjgzxyone.bean.PwdLoginBean
import com.game.cjgzxyone.info.UserInfo
import com.game.cjgzxyone.start.idleUntil
import com.game.cjgzxyone.ui.base.AppInitializer
import com.game.cjgzxyone.user.UserManager
import com.game.cjgzxyone.utils.aes.AesUtils
import com.game.cjgzxyone.utils.repository.DataRepository
import com.game.update.utils.PasswordHasher
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tornebex.common.ext.stringCallback
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Runs each test against a fresh backend stand-in, reached through the proxy setting it sets. */
@RunWith(RobolectricTestRunner::class)
abstract class BackendTest {
    protected val gameKey = "com.game.cjgzxyone"

    @Before
    fun startBackend() {
        GameBackend.start()
        GameBackend.reset()
        // The sandbox keeps statics between tests: forget the last test's user.
        UserManager.clearUserInfo()
    }

    /** The state after the user agreed to the privacy policy on an earlier start. */
    protected fun consented() {
        PrivacyPrefs.showPrivacy = false
        AppInitializer.initSecurityDevice(RuntimeEnvironment.getApplication())
    }

    /** Registers a user and logs in with the password login request LoginFragment sends. */
    protected fun loggedIn(phone: String = "13800000000", pwd: String = "123456"): UserInfo {
        GameBackend.createUser(phone, pwd)
        val bean = PwdLoginBean(phone, PasswordHasher.md5Encode(pwd), "test-device", gameKey)
        val body = JSON.toJSONString(AesBean(AesUtils.aesEncrypt(JSON.toJSONString(bean), AesUtils.VIPARA)))
        var user: UserInfo? = null
        DataRepository.instance.loginByPassword(body, "516", stringCallback {
            onSuccess { user = GsonFactory.getGson().fromJson(it.data, UserInfo::class.java) }
        })
        idleUntil { user != null }
        UserManager.setToken(user!!.token_data?.token)
        UserManager.setUserInfo(user)
        return user!!
    }
}
