// Stand-in for Fly's request Callback: convertResponse runs on the network thread, the rest on the main thread.
package com.tiamosu.fly.http.callback

import com.tiamosu.fly.http.model.Response
import io.reactivex.rxjava3.disposables.Disposable

abstract class Callback<T> {
    open fun onStart(disposable: Disposable) {}

    abstract fun onSuccess(response: Response<T>)

    open fun onError(response: Response<T>) {}

    open fun onFinish() {}

    /** Turns the response body text into the result. */
    abstract fun convertResponse(body: String): T?
}
