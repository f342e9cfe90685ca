/*
 * Base fragment that finds the view with the platform list id, forwards its item clicks to
 * onListItemClick and hands it to onListViewCreated. It also keeps the adapter set through
 * setListAdapter. If that call comes before the list exists, the adapter is only stored, and
 * onViewCreated does not attach it later.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
open class ListFragment : BaseFragment() {

    private var listAdapter: BaseAdapter? = null
    internal var listView: ListView? = null

    open fun getListAdapter(): BaseAdapter? {
        return this.listAdapter
    }

    fun getListView(): ListView? {
        return this.listView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached from the list and both references are dropped, so this fragment
        // no longer holds the destroyed view. Both getters return null until the next view is
        // created.
        this.listView?.adapter = null
        this.listAdapter = null
        this.listView = null
    }

    open fun onListItemClick(l: AdapterView<*>, v: View, position: Int, id: Long) {

    }

    open fun onListViewCreated(listView: ListView) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView = view.findViewById(android.R.id.list)
        listView?.let {
            // Clicks are reported with the list view itself as the adapter view
            it.setOnItemClickListener { _, itemView: View, position, id ->
                onListItemClick(it, itemView, position, id)
            }
            onListViewCreated(it)
        }
    }

    fun setListAdapter(adapter: BaseAdapter?) {
        listView?.adapter = adapter
        listAdapter = adapter
    }
}
