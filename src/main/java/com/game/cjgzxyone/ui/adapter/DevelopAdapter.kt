/*
 * Lists device check results, each row showing an item's title and its hint, from a list replaced
 * wholesale through setList.
 */
package com.game.cjgzxyone.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.game.core.R
import com.game.cjgzxyone.bean.DevelopItem

/**
 * 设备检测列表：检测项 + 检测结果
 */
class DevelopAdapter : RecyclerView.Adapter<DevelopAdapter.ViewHolder>() {

    private val items = mutableListOf<DevelopItem>()

    /**
     * Entries are copied into the adapter's own list; null leaves it empty, and
     * notifyDataSetChanged rebinds every visible row.
     */
    fun setList(list: List<DevelopItem>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_develop, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.hint.text = item.hint
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder, so binding only sets text.
         */
        val title: TextView = view.findViewById(R.id.tv_title)
        val hint: TextView = view.findViewById(R.id.tv_hint)
    }
}
