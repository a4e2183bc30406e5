package com.tornebex.common.ext

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/** 页面的 Context：Activity 本身，或 Fragment 所在的 Context（未附加时为 null） */
val LifecycleOwner.context: Context?
    get() = when (this) {
        is Context -> this
        is Fragment -> context
        else -> null
    }

/** 同 context */
@JvmName("getOwnerContext")
fun LifecycleOwner.getContext(): Context? = context
