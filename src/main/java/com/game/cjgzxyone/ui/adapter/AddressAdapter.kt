/*
 * Binds shipping addresses to rows showing receiver, phone, address and a default tag, and marks
 * the row whose id matches selectedId as selected. The activity hands it whole lists via setList
 * and reads tapped entries with getItem.
 */
package com.game.cjgzxyone.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.game.core.R
import com.game.cjgzxyone.bean.AddressItemBean

/**
 * 收货地址列表：收货人、电话、默认标记、地址
 */
class AddressAdapter : RecyclerView.Adapter<AddressAdapter.ViewHolder>() {

    private val items = mutableListOf<AddressItemBean>()

    /** 当前选中的地址id（从兑换页进入时带入），该行显示为选中状态 */
    var selectedId: String? = null

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not show; null clears all rows.
     */
    fun setList(list: List<AddressItemBean>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): AddressItemBean = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.receive_name
        holder.tel.text = item.receive_tel
        holder.address.text = item.receive_address
        // Only default_status 1 shows the tag; 0 or any other value hides it.
        holder.defaultTag.visibility = if (item.default_status == 1) View.VISIBLE else View.GONE
        // Changing selectedId after binding shows only once the row is bound again.
        holder.itemView.isSelected = item.id == selectedId
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val tel: TextView = view.findViewById(R.id.tv_tel)
        val defaultTag: TextView = view.findViewById(R.id.tv_default)
        val address: TextView = view.findViewById(R.id.tv_address)
    }
}
