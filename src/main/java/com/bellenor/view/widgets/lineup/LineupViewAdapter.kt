/*
 * Contract between a lineup container and its data: creating and binding a child view per index,
 * dragging-mode changes, replacing the data and managing change observers.
 */
package com.bellenor.view.widgets.lineup

import android.view.View
import android.view.ViewGroup

interface LineupViewAdapter<D> {
    fun notifyDataSetChanged()
    fun notifyDataSetChanged(index: Int)
    fun onBindView(child: View, index: Int)
    fun onCreateView(parent: ViewGroup, index: Int): View
    fun onDraggingModeChanged(canDrag: Boolean, parent: ViewGroup)
    fun registerDataSetObserver(observer: DataSetObserver)
    fun setData(list: List<D>)
    fun unregisterDataSetObserver(observer: DataSetObserver)
}
