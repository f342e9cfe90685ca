/*
 * Base paging adapter for post lists: subclasses supply the item view and the image loader, and
 * this class creates holders, binds items and routes clicks. onCreateViewHolder inflates through
 * inflateItemView, wraps the view and calls onViewHolderCreated, which attaches a click listener.
 * onBindViewHolder passes the item at the position, or null, together with the image loader to the
 * view.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.ui.model.UiPostItem
import com.bellenor.view.widgets.PostPagingItemView

/**
 * Post adapter that uses the Android paging library.
 */
abstract class PostPagingAdapter<P : UiPostItem, V : PostPagingItemView<P>>(
    context: Context,
    diffCallback: DiffUtil.ItemCallback<P>,
    val onPostClick: (P, PostClickType) -> Unit = ::ignorePostClick,
) : PagingDataAdapter<P, PostPagingAdapter.PostPagingItemViewHolder<P, V>>(diffCallback) {

    private val inflater = LayoutInflater.from(context)

    /**
     * Returns the item or null, if the item can not be retrieved.
     * This avoids exceptions in parallel use cases.
     */
    fun getItemSafely(position: Int): P? {
        // Positions outside 0 until itemCount give null without reaching getItem; with an
        // itemCount of 5, positions 5 and -1 both return null.
        return if (position in 0 until itemCount) {
            try {
                getItem(position)
            } catch (t: Throwable) {
                null
            }
        } else {
            null
        }
    }

    override fun onBindViewHolder(holder: PostPagingItemViewHolder<P, V>, position: Int) {
        // A null item, such as a paging placeholder not yet loaded, is still passed to the view's
        // bind, so the view must handle null.
        holder.bind(getItemSafely(position), imageLoader)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostPagingItemViewHolder<P, V> {
        val view = inflateItemView(inflater, parent)
        val holder = PostPagingItemViewHolder(view)
        onViewHolderCreated(holder)
        return holder
    }

    /**
     * Subclasses overriding this must call super, or their rows lose the click listener.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @CallSuper
    open fun onViewHolderCreated(holder: PostPagingItemViewHolder<P, V>) {
        // The position is not captured here but read when the click happens, because the holder
        // may later be rebound to another item.
        holder.itemView.setOnClickListener { handleItemClick(holder, this, it) }
    }

    abstract val imageLoader: ImageLoader

    abstract fun inflateItemView(inflater: LayoutInflater, parent: ViewGroup): V

    enum class PostClickType {
        ITEM,
        COMMENT,
    }

    /**
     * Holds post items. Stores the view as `pagingItemView`.
     */
    class PostPagingItemViewHolder<P : UiPostItem, V : PostPagingItemView<P>>(
        val pagingItemView: V
    ) : RecyclerView.ViewHolder(pagingItemView) {
        fun bind(item: P?, imageLoader: ImageLoader) {
            pagingItemView.bind(item, imageLoader)
        }
    }

    companion object {

        private fun ignorePostClick(item: UiPostItem, clickType: PostClickType) {
            // Ignore
        }

        private fun <P : UiPostItem, V : PostPagingItemView<P>> handleItemClick(
            holder: PostPagingItemViewHolder<P, V>,
            adapter: PostPagingAdapter<P, V>,
            view: View,
        ) {
            // bindingAdapterPosition is NO_POSITION once the holder is no longer bound, and a
            // throw is mapped to the same value, so such a click is dropped.
            val position = try {
                holder.bindingAdapterPosition
            } catch (t: Throwable) {
                RecyclerView.NO_POSITION
            }
            if (position != RecyclerView.NO_POSITION) {
                // A position that no longer yields an item also drops the click; otherwise the
                // item is reported as an ITEM click.
                adapter.getItemSafely(position)?.let { item ->
                    adapter.onPostClick(item, PostClickType.ITEM)
                }
            }
        }

    }

}
