package com.bellenor.view.adapters.spondpage

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.view.activities.BellenorAttachmentsActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.GenericViewHolder
import com.bellenor.view.helper.FileOpener
import com.bellenor.view.widgets.AttachmentsCollapsedView
import com.bellenor.view.widgets.BellenorPageAttachmentsView

@StabilityInferred(parameters = 0)
class BellenorPageAttachmentsAdapter(
    private val context: Context,
) : BaseSingleViewAdapter<GenericViewHolder<BellenorPageAttachmentsView>>(false), AttachmentsCollapsedView.AttachmentsListener {
    private var bellenor: Bellenor? = null

    fun bindBellenor(bellenor: Bellenor) {
        this.bellenor = bellenor
        // The flag is true only when the bellenor has at least one attachment.
        notifyChanged(bellenor.attachments.isNotEmpty())
    }

    override fun onAttachmentClick(attachment: Attachment) {
        FileOpener.open(context, attachment.title, attachment.mediaUrl, attachment.mimeType)
    }

    override fun onBindViewHolder(holder: GenericViewHolder<BellenorPageAttachmentsView>, position: Int) {
        // Before bindBellenor runs, bellenor is null and the view is left unbound.
        this.bellenor?.let {
            holder.rootView.bellenor = it
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<BellenorPageAttachmentsView> {
        val rootView = BellenorPageAttachmentsView(context)
        rootView.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // Clicks in every created view reach this adapter, which reads the bellenor bound at click
        // time.
        rootView.setAttachmentsListener(this)
        return GenericViewHolder(rootView)
    }

    override fun onViewMoreAttachmentsClick() {
        val bellenor = this.bellenor
        // Does nothing if a click arrives before bindBellenor or when the bellenor has no attachments,
        // so the list screen never opens empty.
        if (bellenor != null && bellenor.attachments.isNotEmpty()) {
            // The attachments screen gets only the bellenor id, under the "bellenor_gid" key.
            Intent(context, BellenorAttachmentsActivity::class.java).let { intent ->
                intent.putExtra("bellenor_gid", bellenor.id)
                context.startActivity(intent)
            }
        }
    }
}
