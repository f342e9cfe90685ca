/*
 * Keeps lineup items in a SparseArray keyed by index and forwards change notices to the registered
 * DataSetObservers, leaving view creation and binding to subclasses. A whole-list change is sent
 * as index -1, while replace sends only the changed index. The observer list is copy-on-write, so
 * an observer can unregister during a notification without breaking the loop.
 */
package com.bellenor.view.widgets.lineup

import android.util.SparseArray
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseLineupViewAdapter<D> : LineupViewAdapter<D> {

    private val observers = CopyOnWriteArrayList<DataSetObserver>()

    val dataList = SparseArray<D>()

    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    fun getItem(index: Int): D? {
        // Returns null for an index that has no entry.
        return dataList[index]
    }

    override fun notifyDataSetChanged() {
        for (observer in observers) {
            observer.onChanged(-1)
        }
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        observers.add(observer)
    }

    fun replace(index: Int, d: D) {
        dataList.put(index, d)
        notifyDataSetChanged(index)
    }

    override fun setData(list: List<D>) {
        dataList.clear()
        list.withIndex().forEach { indexedValue ->
            dataList.put(indexedValue.index, indexedValue.value)
        }
        notifyDataSetChanged()
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        observers.remove(observer)
    }

    override fun notifyDataSetChanged(index: Int) {
        for (observer in observers) {
            observer.onChanged(index)
        }
    }
}
