/*
 * Shows a post's attachments as a list and closes the activity when there is no post id or the
 * observed post becomes null. onViewCreated installs the adapter and observes the view model's
 * post. Each emission goes through onPostChanged to updatePost, which hides the progress view on
 * the first post, sets a plural title and refills the adapter. A row click opens that attachment
 * with the group id of the last stored post.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.actions.ViewAttachmentAction
import com.bellenor.view.widgets.AttachmentSimpleItemView
import kotlin.LazyThreadSafetyMode

class PostAttachmentsFragment : ListFragment() {

    /**
     * Computed on first use, without synchronization. It comes from the "post_gid" extra of the
     * activity intent and is an empty string when that extra is missing.
     */
    private val postId: String by lazy(LazyThreadSafetyMode.NONE) {
        readPostId()
    }

    // Activity-scoped view model, keyed by the post id
    private val viewModel: PostViewModel by lazy {
        val store = requireActivity().viewModelStore
        val key = postId
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PostViewModel(key) as T
        }
        val canonicalName = PostViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key joins the class name and the post id, so different posts get separate view
        // models in the same activity store. The factory captures the same id, so each created
        // model is bound to its own post.
        ViewModelProvider(store, factory)["$canonicalName:$key", PostViewModel::class.java]
    }

    private var post: Post? = null

    private var progressView: View? = null

    private fun readPostId() = intent.getStringExtra("post_gid").orEmpty()

    private fun onPostChanged(post: Post?) {
        updatePost(post)
    }

    override fun getListAdapter(): AttachmentsAdapter? {
        return super.getListAdapter() as? AttachmentsAdapter
    }

    private fun updatePost(post: Post?) {
        if (post == null) {
            finishActivity()
            return
        }

        // Only the first non-null post hides the progress view; later updates skip this step.
        if (this.post == null) {
            progressView?.setVisibility(View.GONE)
        }
        this.post = post

        val count = post.attachments.size
        setTitle(resources.getQuantityString(R.plurals.x_attachments, count, count))

        getListAdapter()?.update(post)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_attachments, container, false).apply {
            progressView = findViewById(R.id.progress)
        }
    }

    override fun onListItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // Clicks that arrive before any post is loaded are ignored.
        val post = post ?: return

        (parent.getItemAtPosition(position) as? Attachment ?: return).apply {
            ViewAttachmentAction(
                requireContext(), post.group?.id, this
            ).execute()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // readPostId never returns null, so this check only catches an empty id. Returning here
        // means the adapter and the view model are never created.
        if (postId.isNullOrEmpty()) {
            finishActivity()
            return
        }

        setListAdapter(AttachmentsAdapter())
        // Observation follows the view lifecycle, so updates stop when the view is destroyed.
        viewModel.post.observeDataStateOnStarted(viewLifecycleOwner, this::onPostChanged)
    }

    inner class AttachmentsAdapter : BaseAdapter() {

        private val attachments = ArrayList<Attachment>()

        override fun getCount(): Int = attachments.size
        override fun getItem(position: Int): Attachment = attachments[position]
        /**
         * Ids are positions and do not stay stable when the list is refilled.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The cast assumes any recycled view was inflated from this same item layout.
            val view = (convertView ?: LayoutInflater.from(context)
                .inflate(
                    R.layout.attachment_simple_item_view,
                    parent,
                    false
                )) as AttachmentSimpleItemView

            getItem(position).let { attachment ->
                view.attachment = attachment
                view.bind(attachment.title, attachment.type)
            }

            return view
        }

        /**
         * Clears the list and then copies, so a null post leaves the list empty.
         */
        fun update(post: Post?) {
            attachments.clear()
            post?.attachments?.let { attachments.addAll(it) }
            notifyDataSetChanged()
        }

    }
}
