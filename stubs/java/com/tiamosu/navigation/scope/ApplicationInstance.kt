// Stand-in for Fly's ApplicationInstance: the app-wide ViewModel scope (ViewModels shared by all pages).
package com.tiamosu.navigation.scope

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.tiamosu.fly.integration.ViewModelProviderFactory

object ApplicationInstance {
    private val appViewModelStore = ViewModelStore()

    val appViewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(appViewModelStore, ViewModelProviderFactory())
    }
}
