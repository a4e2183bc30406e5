/*
 * Base activity that lays out a page from a DataBindingConfig and then runs the subclass's setup
 * hooks in a fixed order, so a hook can rely on the earlier ones having run. It also shows and
 * hides a blocking WaitDialog for UiStateHandler. A lazily created main-looper Handler backs
 * postDelayed and removeCallbacks, so clearing it drops every delayed action this activity posted.
 */
package com.tornebex.common.ui.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.WaitDialog
import com.tiamosu.databinding.page.DataBindingConfig
import com.tornebex.common.R
import com.tornebex.common.base.UiStateHandler

/**
 * 页面基类。onCreate 依次调用：onPreCreate（返回 false 时到此为止）→ 按 getDataBindingConfig 设置布局
 * → statusBarConfig → initParam(intent.extras) → initView(根布局) → initEvent → createObserver → initData
 */
abstract class CommonActivity : AppCompatActivity(), UiStateHandler {

    /** 主线程 Handler，postDelayed 用它 */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips the layout, the status bar and every init hook; only super.onCreate
        // has run.
        if (!onPreCreate(savedInstanceState)) return
        val config = getDataBindingConfig()
        // DataBindingUtil returns null for a layout without a data-binding root, but the content
        // view is still set, so the rest of onCreate runs without bindings.
        val binding: ViewDataBinding? = DataBindingUtil.setContentView(this, config.layout)
        binding?.let {
            it.setLifecycleOwner(this)
            val params = config.bindingParams
            // Keys are variable ids. setVariable returns false for an id the layout does not
            // declare, and that result is ignored, so such a value is dropped without error.
            for (i in 0 until params.size()) {
                it.setVariable(params.keyAt(i), params.valueAt(i))
            }
        }
        // With the default implementation this empty block leaves only the transparent status bar;
        // an override receives the block and may ignore it.
        statusBarConfig { }
        initParam(intent.extras)
        // Without a binding, the first child of the content frame is the inflated layout root, so
        // initView gets the page root in both cases.
        initView(binding?.root ?: findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        initEvent()
        createObserver()
        initData()
    }

    /** 设置布局之前调用；返回 false 时不再继续创建（例如页面已 finish） */
    open fun onPreCreate(savedInstanceState: Bundle?): Boolean = true

    /** 页面布局及绑定变量 */
    abstract fun getDataBindingConfig(): DataBindingConfig

    /** 状态栏：透明，内容延伸到状态栏下；block 可追加设置 */
    open fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        // The caller's block runs on the same builder after transparentStatusBar, so its settings
        // can override that call before init() applies them.
        ImmersionBar.with(this).transparentStatusBar().apply(block).init()
    }

    /** 页面参数 */
    open fun initParam(bundle: Bundle?) {}

    open fun initView(rootView: View?) {}

    /** 点击等事件 */
    open fun initEvent() {}

    /** 数据监听 */
    open fun createObserver() {}

    open fun initData() {}

    /** 在主线程延迟执行 */
    fun postDelayed(action: () -> Unit, delayMillis: Long) {
        // Each call posts a new wrapper Runnable that the caller never sees, so removeCallbacks()
        // below is the only way to drop it.
        handler.postDelayed({ action() }, delayMillis)
    }

    /** 移除 postDelayed 安排的所有任务 */
    fun removeCallbacks() {
        // A null token matches every callback and message on this handler. The handler belongs to
        // this activity only, so other posts to the main looper stay.
        handler.removeCallbacksAndMessages(null)
    }

    override fun showLoading(message: String?) {
        // The same activity is passed to dismiss in hideLoading, which pairs the two calls.
        WaitDialog.show(this, message ?: getString(R.string.common_loading))
    }

    override fun hideLoading() {
        WaitDialog.dismiss(this)
    }

}
