/*
 * Runs the header row above an event's comments: a title and a "show more comments" button.
 * bindBellenor stores the display flags and passes notifyChanged whether comments can be posted or
 * some exist. onBindViewHolder then sets the title and button from those flags and records the
 * bound item view.
 */
package com.bellenor.view.adapters.spondpage.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.CommentsHeaderBinding
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

class BellenorCommentHeaderAdapter(
    private val inflater: LayoutInflater
) : BaseSingleViewAdapter<ViewBindingHolder<CommentsHeaderBinding>>(false) {
    /**
     * Replaced on every bind with the item view of the row just bound.
     */
    var lastBindingView: View? = null
    var showMoreCommentsCallback: (() -> Unit)? = null

    private var supportComments = false
    private var hasInvisibleComments = false
    private var displayAd = false

    fun bindBellenor(bellenor: Bellenor, hasInvisibleComments: Boolean, commentNotEmpty: Boolean, shouldShowAd: Boolean) {
        this.hasInvisibleComments = hasInvisibleComments
        supportComments = bellenor.isInvited() && !bellenor.isDeleted
        val showMoreCommentEnabled = supportComments && !bellenor.isCommentsDisabled
        // Ad mode needs ad permission and no comments; the title then reads the "no comments"
        // string.
        displayAd = shouldShowAd && !commentNotEmpty
        notifyChanged(showMoreCommentEnabled || commentNotEmpty)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<CommentsHeaderBinding>, position: Int) {
        // When comments are not supported, the button's visibility is left as it already was.
        if (supportComments) {
            holder.binding.showMoreComments.isVisible = hasInvisibleComments
        }
        holder.binding.title.text = if (displayAd) {
            holder.binding.root.context.getString(R.string.general_no_comments)
        } else {
            holder.binding.root.context.getString(R.string.general_comments)
        }
        lastBindingView = holder.itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<CommentsHeaderBinding> {
        val binding = CommentsHeaderBinding.inflate(inflater, parent, false)
        binding.showMoreComments.setOnClickListener {
            // Clicks do nothing while showMoreCommentsCallback is unset.
            showMoreCommentsCallback?.invoke()
        }
        return ViewBindingHolder(binding)
    }
}
