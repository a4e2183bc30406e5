// Stand-in for Fly's binding property delegates: each gives the data binding of the page's content view.
package com.tiamosu.databinding.delegate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Looks up the binding of [root] on each read (the binding made for a root view stays on it), and
 * runs [onBind] once for each binding it hands out.
 */
private class ContentBindingProperty<T : ViewDataBinding>(
    private val root: () -> View,
    private val binder: (View) -> T?,
    private val onBind: (T) -> Unit,
) : ReadOnlyProperty<Any?, T> {
    private var bound: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val binding = binder(root())
            ?: throw IllegalStateException("The content view of ${property.name} has no data binding")
        if (binding !== bound) {
            bound = binding
            onBind(binding)
        }
        return binding
    }
}

private fun Activity.contentRoot(): View =
    (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)

/** The binding of the activity's content view; [onBind] runs on it once. */
fun <T : ViewDataBinding> Activity.viewDataBinding(onBind: (T) -> Unit = {}): ReadOnlyProperty<Any?, T> =
    ContentBindingProperty({ contentRoot() }, { DataBindingUtil.bind<T>(it) }, onBind)

fun <T : ViewDataBinding> Activity.dataBinding(): ReadOnlyProperty<Any?, T> = viewDataBinding()

/** The binding of the activity's content view, made by [bind] (XxxBinding::bind). */
fun <T : ViewDataBinding> Activity.activityViewBinding(bind: (View) -> T): ReadOnlyProperty<Any?, T> =
    ContentBindingProperty({ contentRoot() }, bind, {})

fun <T : ViewDataBinding> Activity.dataBindings(bind: (View) -> T): ReadOnlyProperty<Any?, T> =
    activityViewBinding(bind)

/** The binding of the fragment's view; [onBind] runs once on each binding (once per view). */
fun <T : ViewDataBinding> Fragment.fragmentViewBinding(onBind: (T) -> Unit): ReadOnlyProperty<Any?, T> =
    ContentBindingProperty({ requireView() }, { DataBindingUtil.bind<T>(it) }, onBind)
