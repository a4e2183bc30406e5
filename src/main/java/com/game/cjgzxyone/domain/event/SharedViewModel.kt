/*
 * Shares user info, a selected address and game info as LiveData among everything observing the
 * same ViewModel instance; each holder is created on first access.
 */
package com.game.cjgzxyone.domain.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.game.cjgzxyone.bean.AddressBean
import com.game.cjgzxyone.info.GameInfo
import com.game.cjgzxyone.info.UserInfo

/*
 * 数据共享
 */
class SharedViewModel : ViewModel() {

    val userInfo by lazy { MutableLiveData<UserInfo>() } // 用户信息共享
    val addressSelect by lazy { MutableLiveData<AddressBean>() }
    val gameInfo by lazy { MutableLiveData<GameInfo>() }

    fun getAddressData(): MutableLiveData<AddressBean> {
        return addressSelect
    }

    /**
     * The JVM name gameInfoData keeps this getter from clashing with the getGameInfo accessor that
     * the gameInfo property already generates.
     */
    @JvmName("gameInfoData")
    fun getGameInfo(): MutableLiveData<GameInfo> {
        return gameInfo
    }
}
