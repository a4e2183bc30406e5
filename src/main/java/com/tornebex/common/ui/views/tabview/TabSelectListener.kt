/*
 * Holder for four optional callbacks. A caller fills them through the block-taking setters, and
 * the tab layout reads them back through the matching zero-argument getters. Each setter replaces
 * any earlier block, and an unset callback reads as null, so the reader has to handle null.
 */
package com.tornebex.common.ui.views.tabview

/**
 * TabBarLayout 的监听，在 setOnItemSelectedListener { } 里设置：
 * onIntercept { position -> 返回 false 时不切换 }、onChange { new, previous -> }、
 * onSelected { position -> }、onReselect { position -> 再次点击当前 tab }
 */
class TabSelectListener {

    private var intercept: ((Int) -> Boolean)? = null
    private var change: ((Int, Int) -> Unit)? = null
    private var selected: ((Int) -> Unit)? = null
    private var reselect: ((Int) -> Unit)? = null

    fun onIntercept(block: (position: Int) -> Boolean) {
        intercept = block
    }

    fun onChange(block: (position: Int, previous: Int) -> Unit) {
        change = block
    }

    fun onSelected(block: (position: Int) -> Unit) {
        selected = block
    }

    fun onReselect(block: (position: Int) -> Unit) {
        reselect = block
    }

    fun onIntercept(): ((Int) -> Boolean)? = intercept

    fun onChange(): ((Int, Int) -> Unit)? = change

    fun onSelected(): ((Int) -> Unit)? = selected

    fun onReselect(): ((Int) -> Unit)? = reselect
}
