/*
 * Adapts a sorted post data set to a list view and keeps the rows in step with data set change
 * events. Each change event calls notifyDataSetChanged. Removals and updates also drop or expire
 * the post's entry in an optional detail loader cache. Subclasses create and bind the item views.
 * getView reuses a recycled view when one is given and creates a new one otherwise.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.browsers.DataSetBrowser
import com.bellenor.controller.loaders.fetcher.LocalPostFetcher
import com.bellenor.loader.Loader
import com.bellenor.model.entities.Post
import com.bellenor.model.entities.PostSummary
import com.bellenor.view.widgets.PostListItemView

abstract class PostListAdapter @JvmOverloads constructor(
    protected val context: Context,
    protected val imageLoader: ImageLoader,
    private val dataSet: DataSetBrowser.DataSet<PostSummary>,
    private val detailRefMask: Int = 0,
) : BaseAdapter(),
    DataSetBrowser.DataSetObserver<PostSummary> {
    /**
     * Null when detailRefMask is 0. The cache calls below then do nothing, and getDetail returns
     * null.
     */
    private var detailLoader: Loader<String, Post>?
    private val inflater = LayoutInflater.from(context)

    init {
        detailLoader =
            if (detailRefMask != 0) {
                // The name includes this adapter's toString, so each adapter instance gets its own
                // loader name.
                Loader.create(
                    String::class.java,
                    Post::class.java,
                    this.toString() + ".post",
                    200,
                    { key -> LocalPostFetcher(key, detailRefMask) },
                    null,
                )
            } else {
                null
            }
    }

    fun expireMemoryCache() {
        detailLoader?.expireMemoryCache()
    }

    override fun getCount() = dataSet.count

    fun getDetail(postGid: String): Post? = detailLoader?.getCachedData(postGid)

    /**
     * The id is the position itself, so ids change when items shift.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * The position is looked up in the sorted view of the data set.
     */
    fun getPostPosition(postGid: String?) = dataSet.asSorted().getDataPosition(postGid)

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ) = (
        convertView?.let { convertView as PostListItemView } ?: createItemView(inflater, parent)
            .apply { detailLoader = this@PostListAdapter.detailLoader }
    )
        .apply { bindItemView(this, getItem(position)) }

    override fun getItem(position: Int): PostSummary = dataSet.getItem(position)

    override fun onDataAdded(
        position: Int,
        data: PostSummary,
    ) = notifyDataSetChanged()

    override fun onDataRemoved(
        position: Int,
        data: PostSummary,
    ) {
        // The cached detail of a removed post is dropped so it is not kept in memory.
        detailLoader?.removeMemoryCache(data.gid)
        notifyDataSetChanged()
    }

    override fun onDataUpdated(
        position: Int,
        data: PostSummary,
    ) {
        // The cache entry is expired rather than removed, marking the detail as stale after the
        // summary changed.
        detailLoader?.expireMemoryCache(data.gid)
        notifyDataSetChanged()
    }

    protected open fun bindItemView(
        view: PostListItemView,
        post: PostSummary,
    ) {
        // This is the default binding. PlainPostsAdapter overrides it to add upload state and
        // progress.
        view.bind(post)
    }

    protected abstract fun createItemView(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): PostListItemView
}
