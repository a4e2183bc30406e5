// Stand-in for Fly's BaseFlyDialogFragment: a DialogFragment whose layout, style and setup come from a DialogListener.
package com.tiamosu.fly.base.dialog

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

open class BaseFlyDialogFragment : DialogFragment() {
    private var listener: DialogListener? = null
    internal var hostActivity: FragmentActivity? = null
        private set

    /** Sets the content and the activity (found from [context]) to show in; returns this. */
    fun init(context: Context, listener: DialogListener): BaseFlyDialogFragment {
        var ctx = context
        while (ctx !is FragmentActivity && ctx is ContextWrapper) ctx = ctx.baseContext
        hostActivity = ctx as? FragmentActivity ?: throw IllegalArgumentException("$context is not in a FragmentActivity")
        this.listener = listener
        setStyle(STYLE_NORMAL, listener.getStyleId())
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remade by the system without its listener: there is nothing to show.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        listener?.let { inflater.inflate(it.getLayoutId(), container, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.initView(this, view)
    }
}
