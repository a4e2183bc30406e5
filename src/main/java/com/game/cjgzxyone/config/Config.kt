package com.game.cjgzxyone.config

object Config {
    private val channel = lazyConfig<String>(ConfigKeys.channelKey)
    private val umAppKey = lazyConfig<String>(ConfigKeys.umAppKeyKey)
    private val aliAppKey = lazyConfig<String>(ConfigKeys.aliAppKeyName)
    private val rangersAppId = lazyConfig<String>(ConfigKeys.rangersAppIdKey)
    private val wxAppId = lazyConfig<String>(ConfigKeys.wxAppIdKey)
    private val wxSecret = lazyConfig<String>(ConfigKeys.wxSecretKey)

    val aliAppKeyValue: String by aliAppKey
    val wxSecretValue: String by wxSecret
    val channelValue: String by channel
    val umAppKeyValue: String by umAppKey
    val rangersAppIdValue: String by rangersAppId
    val wxAppIdValue: String by wxAppId


    /**
     * Reads Configurator.get2 on first access only and caches the result, so values must be set
     * and marked ready before any property here is touched.
     */
    fun <T> lazyConfig(key: String): Lazy<T> {
        return lazy { Configurator.get2(key) }
    }
}
