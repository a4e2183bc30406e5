// Stand-in for Fly's LiveData observe extension.
package com.tiamosu.fly.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes [liveData] for as long as this owner lives. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, onChanged: (T) -> Unit) {
    liveData.observe(this, Observer { onChanged(it) })
}
