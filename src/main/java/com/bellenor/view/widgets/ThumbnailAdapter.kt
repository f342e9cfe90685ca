package com.bellenor.view.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.databinding.CommentThumbnailImageBinding
import com.bellenor.view.adapters.ViewBindingHolder

/**
 * The image thumbnails of a comment, one per url. A click reports the tapped index together with
 * the whole list, so the listener can open every image from that one.
 */
class ThumbnailAdapter(private val inflater: LayoutInflater) :
    ListAdapter<String, ViewBindingHolder<CommentThumbnailImageBinding>>(DIFF) {

    private var imageLoader: ImageLoader? = null
    private var itemClickListener: ThumbnailClickListener? = null

    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ThumbnailClickListener?) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<CommentThumbnailImageBinding> {
        val holder = ViewBindingHolder(CommentThumbnailImageBinding.inflate(inflater, parent, false))
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                itemClickListener?.onThumbnailClick(position, currentList)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<CommentThumbnailImageBinding>, position: Int) {
        holder.binding.more.visibility = View.GONE
        imageLoader?.load(getItem(position))?.into(holder.binding.image)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
