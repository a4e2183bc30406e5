package com.game.cjgzxyone.config

class Configurator {

    companion object {
        private val store = hashMapOf<Any, Any>()
        private val instance = lazy { Configurator() }

        fun getInstance(): Configurator {
            return instance.value
        }


        // 类型推断
        fun<T> get2(key:Any): T{
            getInstance().assertReady()
            val toKey = store[key]
            if (toKey !=null){
                return store[key] as T
            }
            throw NullPointerException("$key IS NULL")
        }
    }

    /**
     * Every new instance resets readiness to false in the companion's shared store.
     */
    init {
        store[ConfigKeys.configReadyKey] = false
    }

    fun markReady(): Unit {
        store[ConfigKeys.configReadyKey] = true
    }

    fun assertReady(): Unit {
        val value: Any? = store[ConfigKeys.configReadyKey]
        if (value == false) {
            throw RuntimeException("Configuration is not ready，call configure")
        }
    }


    /**
     * Setters return this so calls can be chained before markReady.
     */
    fun setWxSecret(key: String): Configurator {
        store[ConfigKeys.wxSecretKey] = key
        return this
    }

    fun setUmAppKey(key: String): Configurator {
        store[ConfigKeys.umAppKeyKey] = key
        return this
    }

    fun setAliAppKey(key: String): Configurator {
        store[ConfigKeys.aliAppKeyName] = key
        return this
    }

    fun setChannel(channel: String): Configurator {
        store[ConfigKeys.channelKey] = channel
        return this
    }

    fun setRangersAppId(key: String): Configurator {
        store[ConfigKeys.rangersAppIdKey] = key
        return this
    }

    fun setWxAppId(key: String): Configurator {
        store[ConfigKeys.wxAppIdKey] = key
        return this
    }

}
