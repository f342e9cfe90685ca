/*
 * Provides a list screen built on the base activity. During base view setup it finds the ListView
 * by the platform list id, sends item clicks to an overridable hook, and calls onListViewCreated.
 * The adapter is kept in a field so it can be set at any time, and onDestroy clears it together
 * with the view.
 */
package com.bellenor.view.activities

import android.view.View
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListAdapter
import android.widget.ListView

abstract class AbstractBellenorListActivity : AbstractBellenorActivity() {
    var listView: ListView? = null
        private set

    private var listAdapter: ListAdapter? = null

    open fun getListAdapter(): ListAdapter? = listAdapter

    /**
     * Always stores the adapter, but attaches it only if the list view already exists.
     */
    fun setListAdapter(adapter: BaseAdapter?) {
        listAdapter = adapter
        listView?.adapter = adapter
    }

    override fun initializeBaseViews(
        homeAsUp: Boolean,
        toolbarProgressEnabled: Boolean,
        listenOnWorkState: Boolean
    ) {
        super.initializeBaseViews(homeAsUp, toolbarProgressEnabled, listenOnWorkState)
        // Throws if the layout has no view with android.R.id.list.
        val lv = findViewById<ListView>(android.R.id.list)!!
        listView = lv
        lv.onItemClickListener = AdapterView.OnItemClickListener { l: AdapterView<*>?, v: View?, position: Int, id: Long -> onListItemClick(listView!!, v!!, position, id) }
        onListViewCreated(listView!!)
    }

    open fun onListViewCreated(listView: ListView) {}

    /**
     * Detaching the adapter and nulling both fields stops the activity from holding on to them
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        listView?.adapter = null
        listView = null
        listAdapter = null
    }

    protected open fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {}
}
