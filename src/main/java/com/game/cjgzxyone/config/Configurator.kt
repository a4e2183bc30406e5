/*
 * Keeps configuration in one map shared by every instance. The setters on the lazily built
 * singleton fill that map, and markReady sets the ready flag. getConfiguration returns values only
 * after that flag is set, so the setters and then markReady must run before any read.
 */
package com.game.cjgzxyone.config

class Configurator {

    companion object {
        private val store = hashMapOf<Any, Any>()
        private val instance = lazy { Configurator() }

        fun getInstance(): Configurator {
            return instance.value
        }


        // 类型推断
        fun<T> getConfiguration(key:Any): T{
            // Throws before the lookup unless markReady has run. A key that was never set raises
            // NullPointerException rather than returning null.
            getInstance().assertReady()
            val value = store[key]
            if (value !=null){
                return store[key] as T
            }
            throw NullPointerException("$key IS NULL")
        }
    }

    /**
     * Runs for each constructed instance and writes to the shared store, so building another
     * Configurator after markReady sets the flag back to false.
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


    fun setWxSecret(secret: String): Configurator {
        store[ConfigKeys.wxSecretKey] = secret
        return this
    }

    fun setUmAppKey(appKey: String): Configurator {
        store[ConfigKeys.umAppKeyKey] = appKey
        return this
    }

    fun setAliAppKey(appKey: String): Configurator {
        store[ConfigKeys.aliAppKeyName] = appKey
        return this
    }

    fun setChannel(channel: String): Configurator {
        store[ConfigKeys.channelKey] = channel
        return this
    }

    fun setRangersAppId(appId: String): Configurator {
        store[ConfigKeys.rangersAppIdKey] = appId
        return this
    }

    fun setWxAppId(appId: String): Configurator {
        store[ConfigKeys.wxAppIdKey] = appId
        return this
    }

}
