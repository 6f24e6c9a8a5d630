package com.galviria.crypto.ui.coinlist

import android.databinding.DataBindingUtil
import android.databinding.ObservableList
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.galviria.crypto.BR
import com.galviria.crypto.entity.CoinEntity

import java.lang.ref.WeakReference

/**
 * Binds each coin to the item layout (variables view and data) and follows the list's changes.
 */
class CoinListAdapter(
    private val layoutId: Int,
    private val view: CoinListView,
    private val items: ObservableList<CoinEntity>
) : RecyclerView.Adapter<CoinListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private val callback = ListCallback(WeakReference(this))

    init {
        items.addOnListChangedCallback(callback)
    }

    /**
     * Holds the adapter weakly: the view model's list outlives a recreated screen, and a strong
     * callback would keep the old screen alive. Once the adapter is gone, the callback removes
     * itself at the list's next change.
     */
    private class ListCallback(private val adapter: WeakReference<CoinListAdapter>) :
        ObservableList.OnListChangedCallback<ObservableList<CoinEntity>>() {
        private fun on(sender: ObservableList<CoinEntity>, change: CoinListAdapter.() -> Unit) {
            adapter.get()?.change() ?: sender.removeOnListChangedCallback(this)
        }
        override fun onChanged(sender: ObservableList<CoinEntity>) = on(sender) { notifyDataSetChanged() }
        override fun onItemRangeChanged(sender: ObservableList<CoinEntity>, start: Int, count: Int) =
            on(sender) { notifyItemRangeChanged(start, count) }
        override fun onItemRangeInserted(sender: ObservableList<CoinEntity>, start: Int, count: Int) =
            on(sender) { notifyItemRangeInserted(start, count) }
        override fun onItemRangeMoved(sender: ObservableList<CoinEntity>, from: Int, to: Int, count: Int) =
            on(sender) { notifyDataSetChanged() }
        override fun onItemRangeRemoved(sender: ObservableList<CoinEntity>, start: Int, count: Int) =
            on(sender) { notifyItemRangeRemoved(start, count) }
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
