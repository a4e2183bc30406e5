package com.tornebex.common.ext

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** 初始化图片加载（Glide） */
fun Context.initImageLoader() {
    Glide.get(this)
}

/** 加载图片：网址、文件、资源 id 等 Glide 支持的来源 */
fun ImageView.loadImage(source: Any?) {
    Glide.with(this).load(source).into(this)
}
