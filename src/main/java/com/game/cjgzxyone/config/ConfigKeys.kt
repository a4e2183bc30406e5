package com.game.cjgzxyone.config

/**
 * Values must stay distinct because all keys share one map in Configurator; lookups are
 * case-sensitive, so each string must match exactly.
 */
object ConfigKeys {
    // 配置就绪的key
    const val configReadyKey:String = "CONFIG_READY"
    // 阿里的app key
    const val aliAppKeyName: String = "ALI_APP_KEY"
    // 渠道key
    const val channelKey = "CHANNEL"
    //  友盟的appkey
    const val umAppKeyKey = "UM_APP_KEY"
    //  小米的app id
    const val pushMiIdKey = "PUSH_MI_ID"
    //  友盟的app secret
    const val umPushSecretKey = "UM_PUSH_SECRET"
    //  小米的app key
    const val pushMiKeyKey = "PUSH_MI_KEY"
    //  Rangers 的app id
    const val rangersAppIdKey = "RANGERS_APP_ID"
    //  微信的appId
    const val wxAppIdKey = "WX_APP_ID"
    //  微信的secret
    const val wxSecretKey = "Wx_Secret"


}
