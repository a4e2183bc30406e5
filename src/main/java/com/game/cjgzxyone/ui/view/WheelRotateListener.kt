package com.game.cjgzxyone.ui.view

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * 转盘回调
 */
interface WheelRotateListener {

    /**
     * 旋转结束
     * @param index 停下的扇区序号
     * @param des 该扇区的文字
     */
    fun onRotateEnd(index: Int, des: String)

    /** 旋转中每一帧 */
    fun onAnimationUpdate(animation: ValueAnimator?)

    /** 点击中间的开始按钮 */
    fun onStartClick(view: ImageView?)
}
