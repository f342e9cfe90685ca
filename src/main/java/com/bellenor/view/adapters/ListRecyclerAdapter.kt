/*
 * Keeps a private list of rows behind a RecyclerView adapter and replaces it through submitList,
 * which picks an update path from what the subclass supplies. With no item callback, the list is
 * swapped and every row is redrawn. With a callback but no scope, sorting and DiffUtil run on the
 * calling thread. With both, the sort and diff run on Dispatchers.Default and the result is
 * applied back on the main thread, while the job field lets a newer submit cancel that work and
 * lets runWhenIdle wait for it.
 */
package com.bellenor.view.adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Comparator

/**
 * A RecyclerView adapter that supports both DiffUtil and simple data updates.
 * Supports optional background sorting via Comparator when a coroutine scope is available.
 */
abstract class ListRecyclerAdapter<T : Any, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * Set only while a background update from submitList is pending; it is cleared when that
     * update applies or when clearJob cancels it.
     */
    private var job: Job? = null
    private val dataList: ArrayList<T> = arrayListOf()

    /**
     * A null callback makes submitList skip DiffUtil and redraw everything, and a null scope keeps
     * the diff on the calling thread.
     */
    abstract val itemDiffCallback: DiffUtil.ItemCallback<T>?
    abstract val itemComparator: Comparator<T>?
    abstract val coroutineScope: CoroutineScope?

    val dataSet: ArrayList<T> get() = ArrayList(dataList)

    fun count(predicate: (T) -> Boolean) = dataList.count(predicate)

    open fun getItem(position: Int): T = dataList[position]

    fun getItemOrNull(position: Int): T? = dataList.getOrNull(position)

    override fun getItemCount(): Int = dataList.size

    fun indexOfFirst(predicate: (T) -> Boolean): Int = dataList.indexOfFirst(predicate)

    fun filter(predicate: (T) -> Boolean): List<T> = dataList.filter(predicate)

    fun forEach(action: (T) -> Unit) = dataList.forEach(action)

    fun forEachIndexed(action: (Int, T) -> Unit) = dataList.forEachIndexed { index, item -> action(index, item) }

    /**
     * Hands over the backing list itself with no notify call, so the caller must report its own
     * changes to RecyclerView.
     */
    fun customUpdate(action: (ArrayList<T>) -> Unit) = action(dataList)

    /**
     * Runs the action at once when no background update is active or there is no scope; otherwise
     * it waits inside a coroutine on that scope.
     */
    fun runWhenIdle(action: () -> Unit) {
        val scope = coroutineScope
        val localJob = job

        if (localJob != null && localJob.isActive && scope != null) {
            scope.launch {
                // Wait until no update job is running anymore
                var activeJob: Job? = localJob
                while (activeJob != null && activeJob.isActive) {
                    activeJob.join()
                    // Re-reads the field because a submitList during the wait may have started a
                    // newer job; the loop ends once the field is null or its job has finished.
                    activeJob = job
                }
                action()
            }
        } else {
            action()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<T>?, callback: (() -> Unit)? = null) {
        // Cancels an older background update first so that its result is not applied over this
        // newer list.
        clearJob()
        if (list.isNullOrEmpty()) {
            val oldSize = dataList.size
            if (oldSize > 0) {
                dataList.clear()
                // Example: five rows followed by a null or empty list give one removal of the
                // range starting at 0 with count 5, before the callback runs.
                notifyItemRangeRemoved(0, oldSize)
            }
            callback?.invoke()
            return
        }

        // Check for DiffUtil configuration
        val comparator = itemComparator
        val diffCallback = itemDiffCallback
        val scope = coroutineScope

        if (diffCallback == null) {
            // Case 1: No DiffUtil defined
            dataList.clear()
            dataList.addAll(sort(list, comparator))
            notifyDataSetChanged()
            callback?.invoke()
            return
        }

        // Case 2 & 3: DiffUtil defined, with or without background execution (scope)
        if (scope != null) {
            // Case 3: Background execution with scope
            job = scope.launch(Dispatchers.Main) {
                // The snapshot is taken on the main thread, so the background diff compares
                // against a list that later changes to dataList cannot alter.
                val currentList = ArrayList(dataList)

                val (sorted, result) = withContext(Dispatchers.Default) {
                    val sorted = sort(list, comparator)
                    sorted to diff(currentList, sorted, diffCallback)
                }
                apply(sorted, result)
                job = null
                callback?.invoke()
            }
        } else {
            // Case 2: Main thread execution
            val sorted = sort(list, comparator)
            // The diff compares the live list with the sorted input, and apply then replaces that
            // list, all before the callback.
            apply(sorted, diff(dataList, sorted, diffCallback))
            callback?.invoke()
        }
    }

    private fun clearJob() {
        job?.cancel()
        job = null
    }

    private fun apply(list: List<T>, result: DiffUtil.DiffResult) {
        dataList.clear()
        dataList.addAll(list)
        // The list is replaced before the updates are dispatched, so rebinds triggered by them
        // read the new items.
        result.dispatchUpdatesTo(this)
    }

    // Helper method to calculate differences between two lists
    private fun diff(
        oldList: List<T>,
        newList: List<T>,
        diffCallback: DiffUtil.ItemCallback<T>,
    ): DiffUtil.DiffResult {
        // Adapts the item callback to DiffUtil's position-based callback by looking up each index
        // in the two lists.
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = newList.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return diffCallback.areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return diffCallback.areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])
            }
        })
    }

    /**
     * Without a comparator the input list is returned as it is. With one that orders by name, for
     * example, [b, a] becomes a new list [a, b].
     */
    private fun sort(items: List<T>, comparator: Comparator<T>?): List<T> {
        if (comparator != null) {
            return items.sortedWith(comparator)
        }
        return items
    }
}
