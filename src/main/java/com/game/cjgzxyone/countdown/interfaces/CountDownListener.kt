package com.game.cjgzxyone.countdown.interfaces

/**
 * 倒计时回调（在主线程回调）
 */
interface CountDownListener {

    /**
     * 每个间隔回调一次
     * @param millisUntilFinished 剩余毫秒数
     */
    fun onTick(millisUntilFinished: Long)

    /** 倒计时结束 */
    fun onFinish()

    /** 倒计时被取消 */
    fun onCancel()
}
