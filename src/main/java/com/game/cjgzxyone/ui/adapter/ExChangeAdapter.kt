/*
 * Shows exchangeable goods as rows of image, name and coin price, from a list replaced wholesale
 * through setList.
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
import com.game.cjgzxyone.bean.ExChangeItemBean

/**
 * 兑换中心商品列表
 */
class ExChangeAdapter : RecyclerView.Adapter<ExChangeAdapter.ViewHolder>() {

    private val items = mutableListOf<ExChangeItemBean>()

    /**
     * Null clears the rows; otherwise the entries are copied in and every row is rebound.
     */
    fun setList(list: List<ExChangeItemBean>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exchange, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        // The price is the raw value plus the coin suffix: exchange_value 100 shows as "100金币".
        holder.price.text = "${item.exchange_value}金币"
        // Loading into the recycled ImageView replaces any request still pending for it, so a
        // reused row does not show the previous item's image.
        Glide.with(holder.image).load(item.image_url).into(holder.image)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_image)
        val name: TextView = view.findViewById(R.id.tv_name)
        val price: TextView = view.findViewById(R.id.tv_price)
    }
}
