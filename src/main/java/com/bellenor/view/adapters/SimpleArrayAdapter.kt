package com.bellenor.view.adapters

import android.content.Context
import android.widget.BaseAdapter

/**
 * A list adapter over one list of items. As with ArrayAdapter, clear and addAll refresh the list
 * only while mNotifyOnChange is on, and notifyDataSetChanged turns it back on.
 */
abstract class SimpleArrayAdapter<T>(val context: Context) : BaseAdapter() {

    private val items = ArrayList<T>()

    @JvmField
    protected var mNotifyOnChange = true

    abstract fun getItemName(item: T): String

    fun count(): Int = items.size

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /** The items the predicate accepts, in list order. */
    fun select(predicate: (T) -> Boolean): ArrayList<T> = items.filterTo(ArrayList(), predicate)

    fun setNotifyOnChange(notifyOnChange: Boolean) {
        mNotifyOnChange = notifyOnChange
    }

    fun clear() {
        items.clear()
        if (mNotifyOnChange) notifyDataSetChanged()
    }

    fun addAll(collection: Collection<T>) {
        items.addAll(collection)
        if (mNotifyOnChange) notifyDataSetChanged()
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        mNotifyOnChange = true
    }
}
