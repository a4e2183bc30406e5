// Stand-in for Fly's ViewModelProviderFactory: makes a ViewModel through its no-argument constructor.
package com.tiamosu.fly.integration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getDeclaredConstructor().newInstance()
}
