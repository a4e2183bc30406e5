// Stand-in for Fly's DataBindingConfig: the layout of a page and the variables to set on its binding.
package com.tiamosu.databinding.page

import android.util.SparseArray

class DataBindingConfig(val layout: Int) {
    val bindingParams = SparseArray<Any>()

    fun addBindingParam(variableId: Int, state: Any): DataBindingConfig {
        bindingParams.put(variableId, state)
        return this
    }
}
