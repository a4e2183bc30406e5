package com.game.cjgzxyone.config

object Config {
    private val channelConfig = lazyConfig<String>(ConfigKeys.channelKey)
    private val umAppKeyConfig = lazyConfig<String>(ConfigKeys.umAppKeyKey)
    private val aliAppKeyConfig = lazyConfig<String>(ConfigKeys.aliAppKeyName)
    private val rangersAppIdConfig = lazyConfig<String>(ConfigKeys.rangersAppIdKey)
    private val wxAppIdConfig = lazyConfig<String>(ConfigKeys.wxAppIdKey)
    private val wxSecretConfig = lazyConfig<String>(ConfigKeys.wxSecretKey)

    val aliAppKey: String by aliAppKeyConfig
    val wxSecret: String by wxSecretConfig
    val channel: String by channelConfig
    val umAppKey: String by umAppKeyConfig
    val rangersAppId: String by rangersAppIdConfig
    val wxAppId: String by wxAppIdConfig


    /**
     * Reads Configurator.getConfiguration on first access only and caches the result, so values must be set
     * and marked ready before any property here is touched.
     */
    fun <T> lazyConfig(key: String): Lazy<T> {
        return lazy { Configurator.getConfiguration(key) }
    }
}
