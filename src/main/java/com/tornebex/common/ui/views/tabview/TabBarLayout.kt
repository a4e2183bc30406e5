/*
 * Keeps one TabBarItem child selected in a horizontal strip and can keep that choice in step with
 * a ViewPager2. Items are gathered in onFinishInflate or passed in through setTabBarItem. Each
 * item gets its index and a click handler that leads to selectTabItem, the one place where the
 * selection changes and the listener callbacks fire. selectedPosition holds the tab that was last
 * committed and targetPosition the tab being moved to; both stay -1 until a selected tab is found.
 * Page changes come back through selectTabAt with updatePager false, so the pager is not set a
 * second time.
 */
package com.tornebex.common.ui.views.tabview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2

class TabBarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /*水平平滑滚动*/
    var smoothScroll = false

    //监听器
    private var onItemSelectedListener: TabSelectListener? = null

    //联动的viewpage
    private var viewPager: ViewPager2? = null

    //初始化上次点击位置
    private var selectedPosition = -1

    //初始化本次点击位置
    private var targetPosition = -1

    /**
     * Items in index order, each with a tabPosition equal to its index, so
     * getTabItem(selectedPosition) finds the tab that was selected before.
     */
    private val tabBarItems: ArrayList<TabBarItem> = arrayListOf()

    //是否忽略当前viewpage回调
    private var ignorePageSelect = true

    init {
        orientation = HORIZONTAL
    }

    /*选中某个tab*/
    fun selectItem(index: Int, smooth: Boolean = smoothScroll) = selectTabAt(index, smooth)

    /*设置单个tab*/
    private fun addTabItem(item: TabBarItem, i: Int) {
        // If several items start selected, targetPosition ends on the last one, while
        // selectedPosition takes the first one only while it is still -1.
        if (item.isSelected) {
            targetPosition = i
            if (selectedPosition == -1) {
                selectedPosition = i
            }
        }
        item.tabPosition = i
        tabBarItems.add(item)
        item.setOnClickListener { selectTabItem(item, smoothScroll) }
    }

    /*设置某个index 的tab*/
    private fun selectTabAt(
        index: Int,
        smooth: Boolean = smoothScroll,
        updatePager: Boolean = true,
        force: Boolean = false
    ) {
        (getChildAt(index) as? TabBarItem)?.run {
            // The index is looked up among the view children, not tabBarItems, so a child at that
            // index that is not a TabBarItem makes the call do nothing.
            selectTabItem(this, smooth, updatePager, force)
        }
    }

    /*获取TabBarItem*/
    fun getTabItem(index: Int) = tabBarItems.getOrNull(index)

    /*选中tab，位置未变且非强制时只回调重复选中*/
    private fun selectTabItem(
        item: TabBarItem,
        smooth: Boolean,
        updatePager: Boolean = true,
        force: Boolean = false
    ) {
        targetPosition = item.tabPosition
        // force lets setOnItemSelectedListener replay the current tab, so a new listener gets
        // onChange and onSelected even though the position did not move.
        if (force || selectedPosition != targetPosition) {
            // With no listener, or no interceptor set, the selection goes ahead; returning false
            // vetoes it and puts targetPosition back on the selected tab.
            val allowed = onItemSelectedListener?.onIntercept()?.invoke(targetPosition) ?: true
            if (allowed) {
                item.isSelected = true
                // On a forced replay the two positions are equal, and this check stops the tab
                // from being deselected right after it was selected.
                if (targetPosition != selectedPosition) {
                    getTabItem(selectedPosition)?.isSelected = false
                }
                if (updatePager) {
                    viewPager?.setCurrentItem(targetPosition, smooth)
                }
                // onChange gets (new, old) before selectedPosition is overwritten, so on the very
                // first selection old is -1.
                onItemSelectedListener?.onChange()?.invoke(targetPosition, selectedPosition)
                onItemSelectedListener?.onSelected()?.invoke(targetPosition)
                selectedPosition = targetPosition
            } else {
                targetPosition = selectedPosition
            }
        } else {
            onItemSelectedListener?.onReselect()?.invoke(targetPosition)
        }
    }

    /**获取当前tabitem下标 */
    fun getItemPosition(): Int {
        // Before any selection, the position falls back to selectedPosition, and with neither one
        // set the first tab, 0, is reported.
        if (targetPosition == -1) {
            targetPosition = selectedPosition
        }
        return if (targetPosition == -1) 0 else targetPosition
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Clearing first means a second inflation pass rebuilds the list instead of adding
        // duplicates.
        tabBarItems.clear()
        for (i in 0 until childCount) {
            (getChildAt(i) as? TabBarItem)?.run { addTabItem(this, i) }
        }
    }

    /*设置点击监听器*/
    fun setOnItemSelectedListener(listener: TabSelectListener.() -> Unit = {}) {
        onItemSelectedListener = TabSelectListener().also(listener)
        // updatePager is false here, so attaching a listener only fires callbacks and leaves the
        // pager where it is.
        selectTabAt(getItemPosition(), smoothScroll, false, true)
    }

    /*手动设置 viewGroup tabitem array list*/
    fun setTabBarItem(views: ArrayList<TabBarItem>) {
        tabBarItems.clear()
        views.forEachIndexed { index, item ->
            addTabItem(item, index)
        }
    }

    /*设置viewpage滑动监听，*/
    fun setViewPager2(viewPager2: ViewPager2) {
        viewPager = viewPager2
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only the first onPageSelected this callback receives is skipped, and the flag is
                // never set back, so every later page reaches the check below.
                if (ignorePageSelect) {
                    ignorePageSelect = false
                    return
                }
                // The page that a tab click has just set already matches getItemPosition, so the
                // click does not select its own tab a second time.
                if (position != getItemPosition()) {
                    selectTabAt(position, smoothScroll, false, false)
                }
            }
        })
        // Page 0 is left alone; any other start tab moves the pager there without animation. For
        // example, with tab 2 selected in the layout, getItemPosition returns 2 and the pager
        // jumps to page 2.
        if (getItemPosition() != 0) {
            viewPager2.setCurrentItem(getItemPosition(), false)
        }
    }

}
