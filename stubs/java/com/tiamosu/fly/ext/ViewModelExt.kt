// Stand-in for Fly's ViewModel extensions: the owner's ViewModel of a class.
package com.tiamosu.fly.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.tiamosu.fly.integration.ViewModelProviderFactory

fun <VM : ViewModel> ViewModelStoreOwner.getViewModel(
    clazz: Class<VM>,
    factory: ViewModelProvider.Factory,
): VM = ViewModelProvider(this, factory).get(clazz)

/** The owner's ViewModel of class [VM], made on first use. */
inline fun <reified VM : ViewModel> ViewModelStoreOwner.lazyViewModel(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { getViewModel(VM::class.java, ViewModelProviderFactory()) }
