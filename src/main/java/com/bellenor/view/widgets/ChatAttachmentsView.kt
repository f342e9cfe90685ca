/*
 * Shows chat attachments as one inflated item view per attachment, rebuilt on each update call.
 * Each item view gets one shared click listener when created, which passes that item's stored
 * attachment to whatever OnItemClickListener is set at click time.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bellenor.sdk.domain.model.chat.ChatAttachment
import com.bellenor.bellenor.R

class ChatAttachmentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListLinearLayout<AttachmentSimpleItemView>(context, attrs, defStyleAttr) {

    fun interface OnItemClickListener {
        fun onItemClick(attachment: ChatAttachment)
    }

    private var onItemClickListener: OnItemClickListener? = null

    override fun getItemResourceId() = R.layout.attachment_simple_item_view

    override fun initItemView(itemView: AttachmentSimpleItemView) {
        // All items share this listener, so a listener set or replaced later also applies to items
        // that already exist.
        itemView.setOnClickListener(internalItemClickListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor two empty placeholder items are added so the preview shows content.
        if (isInEditMode) {
            addItemView()
            addItemView()
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun update(attachments: List<ChatAttachment>?) {
        // Existing items are removed first, so a null or empty list leaves the view empty.
        clearItemViews()
        attachments?.forEach { attachment ->
            val itemView: AttachmentSimpleItemView = addItemView()
            // Stored on the item so the shared click listener can read it back.
            itemView.attachment = attachment
            itemView.bind(attachment.title, attachment.type)
        }
    }

    // Forwards clicks on item views that carry a chat attachment to the registered listener.
    private val internalItemClickListener: View.OnClickListener = View.OnClickListener { view ->
        view.let {
            (it as? AttachmentSimpleItemView)?.attachment as? ChatAttachment
        }?.let {
            // Clicks are dropped while no listener is set.
            onItemClickListener?.onItemClick(it)
        }
    }
}
