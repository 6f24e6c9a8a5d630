package com.galviria.crypto.ui.coinlist

import android.databinding.DataBindingUtil
import android.databinding.ObservableList
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.galviria.crypto.BR
import com.galviria.crypto.entity.CoinEntity

/**
 * Binds each coin to the item layout (variables view and data) and follows the list's changes.
 */
class CoinListAdapter(
    private val layoutId: Int,
    private val view: CoinListView,
    private val items: ObservableList<CoinEntity>
) : RecyclerView.Adapter<CoinListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private val callback = object : ObservableList.OnListChangedCallback<ObservableList<CoinEntity>>() {
        override fun onChanged(sender: ObservableList<CoinEntity>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<CoinEntity>, start: Int, count: Int) =
            notifyItemRangeChanged(start, count)
        override fun onItemRangeInserted(sender: ObservableList<CoinEntity>, start: Int, count: Int) =
            notifyItemRangeInserted(start, count)
        override fun onItemRangeMoved(sender: ObservableList<CoinEntity>, from: Int, to: Int, count: Int) =
            notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<CoinEntity>, start: Int, count: Int) =
            notifyItemRangeRemoved(start, count)
    }

    init {
        items.addOnListChangedCallback(callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(DataBindingUtil.inflate(inflater, layoutId, parent, false, DataBindingUtil.getDefaultComponent()))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setVariable(BR.view, view)
        holder.binding.setVariable(BR.data, items[position])
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
