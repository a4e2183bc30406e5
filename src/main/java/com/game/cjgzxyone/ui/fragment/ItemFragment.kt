/*
 * Shows one of two lists picked by the tab index stored in the arguments: index 0 gets a
 * two-column grid of exchange goods, any other index gets the user's exchange records. Each load
 * asks DataRepository for a JSON string, parses it with Gson and either fills the adapter or, when
 * the list is empty, shows the empty view instead. Tapping a goods row opens ExchangeChildActivity
 * with that row's id and name, read from the cached list.
 */
package com.game.cjgzxyone.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.tornebex.common.ext.setItemClickListener
import com.tornebex.common.ext.setupRecyclerView
import com.tornebex.common.ext.stringCallback
import com.game.core.R
import com.game.cjgzxyone.bean.ExChangeItemBean
import com.game.cjgzxyone.bean.ExChangeMyItemBean
import com.game.cjgzxyone.databinding.FragmentItemBinding
import com.game.cjgzxyone.ui.activity.ExchangeChildActivity
import com.game.cjgzxyone.ui.adapter.ExChangeAdapter
import com.game.cjgzxyone.ui.adapter.ExChangeMyAdapter
import com.game.cjgzxyone.ui.base.BaseFragment
import com.game.cjgzxyone.utils.repository.DataRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tiamosu.databinding.delegate.fragmentViewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.utils.AsyncExecutor

class ItemFragment() : BaseFragment() {

    // Kept in the arguments, so a fragment the system recreates keeps its tab.
    constructor(position: Int) : this() {
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * Read lazily on first use; requireArguments throws IllegalStateException if the no-arg
     * constructor was used and no arguments were set.
     */
    private val position by lazy { requireArguments().getInt("position") }

    private var pageNumber = 0

    private val mBinding: FragmentItemBinding by fragmentViewBinding {}

    private val mExChangeAdapter: ExChangeAdapter by lazy {
        ExChangeAdapter()
    }
    private val mExChangeMyAdapter: ExChangeMyAdapter by lazy {
        ExChangeMyAdapter()
    }
    /**
     * Sent to getExchangeRecords as its decimal string, "20".
     */
    private var pageSize = 20
    override fun initEvent() {
        super.initEvent()
        // This lambda's position is the tapped row index and shadows the fragment's tab
        // position.
        mExChangeAdapter.setItemClickListener { _, _, position ->
            startActivity(Intent(hostActivity, ExchangeChildActivity::class.java).apply {
                putExtras(Bundle().apply {
                    // The row index must fall inside exChangeItems; if the list is null or
                    // shorter, getOrNull yields null and !! throws NullPointerException.
                    putInt("EXCHANGE_ID",exChangeItems?.getOrNull(position)?.id!!)
                    // The name extra may be null.
                    putString("EXCHANGE_NAME",exChangeItems?.getOrNull(position)?.name)
                }) })
        }
    }

    /**
     * Set only together with the adapter list, so a row index in the adapter matches an index
     * here.
     */
    private var exChangeItems:List<ExChangeItemBean>? = null

    private var exChangeMyItems:List<ExChangeMyItemBean>? = null

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_item)

    override fun initView(view: View?) {
        super.initView(view)
        // Position 0 lists the exchange items, any other position the user's own items
        if (position == 0){
            // Goods use a two-column grid; the records list passes no layout manager and takes
            // setupRecyclerView's default.
            mBinding.recyclerView.setupRecyclerView(GridLayoutManager(context, 2),mExChangeAdapter)
            updateExChange()
        }else{
            mBinding.recyclerView.setupRecyclerView(adapter = mExChangeMyAdapter)
            updateExChangeMy()
        }

    }

    private fun updateExChange() {
        AsyncExecutor.execute {
            DataRepository.instance.getGoodsList(stringCallback {
                onSuccess {
                    // A non-success response changes nothing on screen.
                    if (it.isSuccess) {
                        // The TypeToken keeps the generic element type, so Gson builds
                        // ExChangeItemBean objects instead of maps.
                        var itemExChanges: List<ExChangeItemBean> = Gson().fromJson(
                            it.data,
                            object : TypeToken<List<ExChangeItemBean>>() {}.type
                        )
                        // On an empty result the adapter and exChangeItems keep whatever they held
                        // before; only visibility changes.
                        if (itemExChanges.isEmpty()){
                            mBinding.emptyView.visibility = View.VISIBLE
                            mBinding.recyclerView.visibility = View.GONE
                        }else{
                            mBinding.emptyView.visibility = View.GONE
                            mBinding.recyclerView.visibility = View.VISIBLE
                            exChangeItems = itemExChanges
                            mExChangeAdapter.setList(itemExChanges)
                        }
                    }
                }
            })
        }
    }

    private fun updateExChangeMy() {
        AsyncExecutor.execute {
            DataRepository.instance.getExchangeRecords(pageSize.toString(),stringCallback {
                onSuccess {
                    if (it.isSuccess) {
                        // Same parsing as for goods, with ExChangeMyItemBean as the element type.
                        var itemExChangeMys: List<ExChangeMyItemBean> = Gson().fromJson(
                            it.data,
                            object : TypeToken<List<ExChangeMyItemBean>>() {}.type
                        )
                        // Empty records hide the list the same way goods do.
                        if (itemExChangeMys.isEmpty()){
                            mBinding.emptyView.visibility = View.VISIBLE
                            mBinding.recyclerView.visibility = View.GONE
                        }else{
                            mBinding.emptyView.visibility = View.GONE
                            mBinding.recyclerView.visibility = View.VISIBLE
                            exChangeMyItems = itemExChangeMys
                            mExChangeMyAdapter.setList(itemExChangeMys)
                        }
                    }
                }
            })
        }
    }

    /**
     * Nothing is loaded here; both lists are fetched from initView instead.
     */
    override fun onLazyLoad() {
    }

}
