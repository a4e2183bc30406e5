/*
 * Wires item clicks for a RecyclerView. setItemClickListener registers a holder as an
 * AdapterDataObserver, so the adapter keeps it alive, and records it weakly in a file-wide
 * WeakHashMap keyed by adapter. setupRecyclerView's attach listener looks the holder up for each
 * attached item view and sets a click listener that reports the view's adapter position.
 */
package com.tornebex.common.ext

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * 设置布局管理器（默认纵向线性）和适配器；列表项的点击交给适配器上 setItemClickListener 设置的监听
 */
fun RecyclerView.setupRecyclerView(
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
    adapter: RecyclerView.Adapter<*>
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // The lookup happens on each attach, so a listener set later reaches only views
            // attached after it; views attached while none is set get no click listener.
            val listener = itemClickListeners[adapter]?.get() ?: return
            view.setOnClickListener {
                val position = getChildAdapterPosition(it)
                // NO_POSITION occurs for a view being removed or not yet laid out, and such clicks
                // are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(it, position)
                }
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {}
    })
    return this
}

/**
 * 列表项点击监听：(适配器, 被点击的列表项, 位置)。列表由 setupRecyclerView 设置时生效。
 */
fun <A : RecyclerView.Adapter<*>> A.setItemClickListener(
    listener: (adapter: A, view: View, position: Int) -> Unit
) {
    // Unregistering the previous holder makes a second call replace the listener instead of adding
    // one.
    itemClickListeners[this]?.get()?.let { unregisterAdapterDataObserver(it) }
    val holder = ItemClickHolder { view, position -> listener(this, view, position) }
    // 适配器持有监听（观察者），表里只弱引用，页面销毁后一起回收
    registerAdapterDataObserver(holder)
    itemClickListeners[this] = WeakReference(holder)
}

private class ItemClickHolder(val onItemClick: (View, Int) -> Unit) : RecyclerView.AdapterDataObserver()

private val itemClickListeners = WeakHashMap<RecyclerView.Adapter<*>, WeakReference<ItemClickHolder>>()
