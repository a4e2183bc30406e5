/*
 * Builds Fly HTTP callbacks from a small DSL. The block fills a RequestCallbackBuilder with
 * success and error lambdas, and stringCallback returns a Callback<String> that passes the body
 * through unchanged, parses it with ResultResponse.parse and routes the result to those lambdas.
 * An optional LifecycleOwner, taken from a binding's lifecycleOwner, suppresses both callbacks
 * once it is DESTROYED.
 */
package com.tornebex.common.ext

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.tiamosu.fly.http.callback.Callback
import com.tiamosu.fly.http.model.Response
import com.tornebex.common.data.bean.ResultResponse

/**
 * 请求回调的配置：stringCallback { onSuccess { result -> } }
 */
class RequestCallbackBuilder {

    internal var success: ((ResultResponse) -> Unit)? = null
    internal var error: ((Response<String>) -> Unit)? = null

    /** 请求成功且返回体解析为 {code, msg, data} 后回调；code 是否表示成功由 result.isSuccess 判断 */
    fun onSuccess(block: (ResultResponse) -> Unit) {
        success = block
    }

    /** 同 onSuccess */
    fun onResponse(block: (ResultResponse) -> Unit) = onSuccess(block)

    /** 请求失败，或返回体不是 JSON 对象时回调 */
    fun onError(block: (Response<String>) -> Unit) {
        error = block
    }
}

private const val TAG = "stringCallback"

/** 生成一个把返回体解析为 ResultResponse 的 Fly 回调 */
fun stringCallback(block: RequestCallbackBuilder.() -> Unit): Callback<String> =
    stringCallback(null, block)

/** 绑定了页面（lifecycleOwner）的 binding：页面销毁后不再回调 */
fun ViewDataBinding.stringCallback(block: RequestCallbackBuilder.() -> Unit): Callback<String> =
    stringCallback(lifecycleOwner, block)

/** owner 已销毁时不再回调 */
fun stringCallback(
    owner: LifecycleOwner?,
    block: RequestCallbackBuilder.() -> Unit
): Callback<String> {
    // The block runs once here, so success and error are fixed when the callback is built.
    val builder = RequestCallbackBuilder().apply(block)
    return object : Callback<String>() {

        override fun convertResponse(body: String): String? = body

        override fun onSuccess(response: Response<String>) {
            // A null owner means no lifecycle check, which is also what a binding without a
            // lifecycleOwner passes.
            if (owner.isDestroyed()) return
            val result = try {
                ResultResponse.parse(response.body ?: "")
            } catch (e: RuntimeException) {
                LogUtils.eTag(TAG, "not a {code, msg, data} body: ${response.body}", e)
                builder.error?.invoke(response)
                return
            }
            builder.success?.invoke(result)
        }

        override fun onError(response: Response<String>) {
            if (owner.isDestroyed()) return
            LogUtils.eTag(TAG, "request failed: ${response.code}", response.exception)
            builder.error?.invoke(response)
        }
    }
}

/**
 * Only DESTROYED counts; a stopped or paused owner still receives callbacks.
 */
private fun LifecycleOwner?.isDestroyed(): Boolean =
    this != null && lifecycle.currentState == Lifecycle.State.DESTROYED
