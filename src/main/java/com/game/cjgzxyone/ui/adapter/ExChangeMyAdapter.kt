/*
 * Shows the user's exchange records as rows with image, name, coin price, quantity, creation time
 * and a review status, from a list replaced wholesale through setList.
 */
package com.game.cjgzxyone.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.game.core.R
import com.game.cjgzxyone.bean.ExChangeMyItemBean

/**
 * 我的兑换记录列表
 */
class ExChangeMyAdapter : RecyclerView.Adapter<ExChangeMyAdapter.ViewHolder>() {

    private val items = mutableListOf<ExChangeMyItemBean>()

    /**
     * Null clears the rows; otherwise the entries are copied in and every row is rebound.
     */
    fun setList(list: List<ExChangeMyItemBean>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exchange_my, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.price.text = "${item.exchange_value}金币"
        // num 3 shows as "x3", next to a price such as "100金币".
        holder.count.text = "x${item.num}"
        holder.time.text = item.create_time
        // Only 0 and 1 have their own labels; any other status, such as 2 or -1, is shown as
        // rejected.
        holder.status.text = when (item.status) {
            0 -> "审核中"
            1 -> "已发货"
            else -> "已驳回"
        }
        // Glide ties the load to the ImageView, replacing any pending request when the row is
        // recycled.
        Glide.with(holder.image).load(item.image_url).into(holder.image)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_image)
        val name: TextView = view.findViewById(R.id.tv_name)
        val price: TextView = view.findViewById(R.id.tv_price)
        val count: TextView = view.findViewById(R.id.tv_count)
        val time: TextView = view.findViewById(R.id.tv_time)
        val status: TextView = view.findViewById(R.id.tv_status)
    }
}
