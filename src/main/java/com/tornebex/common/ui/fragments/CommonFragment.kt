/*
 * Base fragment that inflates its layout from a DataBindingConfig and runs the init hooks once for
 * each view it creates. It also fires onLazyLoad on the first resume of each view. The private
 * lazyLoaded flag links onResume and onDestroyView: the first resume sets it and view destruction
 * clears it, so a fragment whose view is recreated loads lazily again. Loading dialogs attach to
 * the host activity, and postDelayed uses a lazily created main-looper Handler.
 */
package com.tornebex.common.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.WaitDialog
import com.tiamosu.databinding.page.DataBindingConfig
import com.tornebex.common.R
import com.tornebex.common.base.UiStateHandler

/**
 * Fragment 基类。视图创建后依次调用：initParam(arguments) → initView(根布局) → initEvent
 * → createObserver → initData；每个视图第一次 onResume 时调用 onLazyLoad
 */
abstract class CommonFragment : Fragment(), UiStateHandler {

    /** 主线程 Handler，postDelayed 用它 */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** 所在的 Activity，未附加时抛出 IllegalStateException */
    val hostActivity: FragmentActivity
        get() = requireActivity()

    /**
     * True from the first onResume of the current view until onDestroyView; later resumes of the
     * same view skip onLazyLoad.
     */
    private var lazyLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val config = getDataBindingConfig()
        // For a layout without a data-binding root, the elvis inflates it plainly and returns
        // early, skipping the lifecycle owner and variable binding.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, config.layout, container, false)
            ?: return inflater.inflate(config.layout, container, false)
        // The view's lifecycle, not the fragment's, so LiveData bound in the layout stops
        // observing when the view is destroyed while the fragment instance stays.
        binding.setLifecycleOwner(viewLifecycleOwner)
        val params = config.bindingParams
        for (i in 0 until params.size()) {
            binding.setVariable(params.keyAt(i), params.valueAt(i))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so initView receives the root returned there, bound or
        // plain. The chain runs again each time the view is recreated.
        initParam(arguments)
        initView(view)
        initEvent()
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // For example: first resume leads to onLazyLoad; pause then resume leads to nothing;
        // onDestroyView, a new view and a resume lead to onLazyLoad again.
        if (!lazyLoaded) {
            lazyLoaded = true
            onLazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lazyLoaded = false
    }

    /** 页面布局及绑定变量 */
    abstract fun getDataBindingConfig(): DataBindingConfig

    /** 页面参数 */
    open fun initParam(bundle: Bundle?) {}

    open fun initView(view: View?) {}

    /** 点击等事件 */
    open fun initEvent() {}

    /** 数据监听 */
    open fun createObserver() {}

    open fun initData() {}

    /** 第一次可见（onResume）时调用 */
    open fun onLazyLoad() {}

    /** 在主线程延迟执行 */
    fun postDelayed(action: () -> Unit, delayMillis: Long) {
        // The delay is counted on the main looper's uptime clock from this call.
        handler.postDelayed({ action() }, delayMillis)
    }

    override fun showLoading(message: String?) {
        // requireActivity throws when the fragment is detached; hideLoading below does nothing in
        // that case instead.
        WaitDialog.show(requireActivity(), message ?: getString(R.string.common_loading))
    }

    override fun hideLoading() {
        activity?.let { WaitDialog.dismiss(it) }
    }

}
