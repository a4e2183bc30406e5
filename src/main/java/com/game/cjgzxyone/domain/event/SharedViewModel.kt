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

    /**
     * Each LiveData is built on the first getter call and then reused, so all observers of this
     * view model share one holder.
     */
    private val userInfo = lazy { MutableLiveData<UserInfo>() }
    private val addressSelect = lazy { MutableLiveData<AddressBean>() }
    private val gameInfo = lazy { MutableLiveData<GameInfo>() }

    fun getAddressSelect(): MutableLiveData<AddressBean> {
        return addressSelect.value
    }

    fun getGameInfo(): MutableLiveData<GameInfo> {
        return gameInfo.value
    }


    // 用户信息共享
    fun getUserInfo(): MutableLiveData<UserInfo> {
        return userInfo.value
    }
}
