/*
 * Lists image URLs as thumbnails in a ListAdapter that diffs them by string equality, loading each
 * one through an ImageLoader that is set later. Until setImageLoader is called, rows bind with no
 * image; setting it rebinds every row. Each row's click listener is attached once, when the holder
 * is made. A click reports the holder's current position together with the whole current list.
 */
package com.bellenor.view.widgets

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.databinding.CommentThumbnailImageBinding
import com.bellenor.view.adapters.ViewBindingHolder

/**
 * The image thumbnails of a comment. A click reports the tapped index together with the whole list.
 */
class ThumbnailAdapter(private val inflater: LayoutInflater) :
    ListAdapter<String, ViewBindingHolder<CommentThumbnailImageBinding>>(UrlDiff) {

    private var imageLoader: ImageLoader? = null
    private var itemClickListener: ThumbnailClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ThumbnailClickListener) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<CommentThumbnailImageBinding> {
        val holder = ViewBindingHolder(CommentThumbnailImageBinding.inflate(inflater, parent, false))
        holder.binding.root.setOnClickListener {
            // bindingAdapterPosition is read at click time, so it follows moves; it is NO_POSITION
            // (-1) while the row is being removed.
            itemClickListener?.onThumbnailClick(holder.bindingAdapterPosition, currentList)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<CommentThumbnailImageBinding>, position: Int) {
        imageLoader?.displayBellenorImage(holder.binding.image, getItem(position))
    }

    private object UrlDiff : DiffUtil.ItemCallback<String>() {
        /**
         * A URL is both identity and content, so a changed URL shows as one item removed and
         * another inserted.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
