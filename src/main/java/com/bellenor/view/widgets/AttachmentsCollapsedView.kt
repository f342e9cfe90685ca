/*
 * Shows a header with the total attachment count, up to three attachment rows and a "more" footer
 * for any remainder. The constructor inflates the layout, looks up its child views and wires click
 * listeners once; bind() then fills those rows from a list. Clicks are passed to the listener set
 * through setAttachmentsListener(), which is read at click time, so it can be set before or after
 * bind().
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.bellenor.R
import java.util.Collections

/**
 * Simple layout that displays up to [MAX_COLLAPSED_COUNT] [Attachment] entries and a footer item
 * to see all attachments.
 */
open class AttachmentsCollapsedView : LinearLayout {
  /**
   * One slot per visible row; it is filled from three fixed view ids in the constructor, so
   * changing MAX_COLLAPSED_COUNT also needs matching ids in the layout and constructor.
   */
  private val attachmentItemViews: Array<AttachmentSimpleItemView?> = arrayOfNulls(MAX_COLLAPSED_COUNT)
  private var headerTextView: TextView? = null
  private var footerView: View? = null
  private var footerTextView: TextView? = null
  private var listener: AttachmentsListener? = null

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
      context,
      attrs,
      defStyleAttr,
  ) {
    // Attaching to this view is what lets the findViewById calls below find the inflated children.
    LayoutInflater.from(context).inflate(R.layout.attachments_collapsed_view, this, true)
    headerTextView = findViewById(R.id.attachments_header_text)
    footerView = findViewById(R.id.attachments_footer)
    footerTextView = findViewById(R.id.attachments_footer_text)
    attachmentItemViews[0] = findViewById(R.id.attachment1)
    attachmentItemViews[1] = findViewById(R.id.attachment2)
    attachmentItemViews[2] = findViewById(R.id.attachment3)
    if (attrs != null) {
      val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AttachmentsCollapsedView)
      try {
        // The header is shown unless the XML attribute sets headerVisible to false.
        headerTextView?.isVisible = typedArray.getBoolean(R.styleable.AttachmentsCollapsedView_headerVisible, true)
      } finally {
        typedArray.recycle()
      }
    }

    footerView?.setOnClickListener { listener?.onViewMoreAttachmentsClick() }
    val attachmentItemViews = attachmentItemViews
    for (itemView in attachmentItemViews) {
      // Each row reports the attachment last bound to it, so rows need no rebinding of listeners.
      itemView?.setOnClickListener { clickedView ->
        if (listener != null && clickedView is AttachmentSimpleItemView) {
          val item: Any? = clickedView.attachment
          if (item is Attachment) {
            listener?.onAttachmentClick(item)
          }
        }
      }
    }
  }

  /**
   * Binds the specified list of [Attachment] models
   */
  fun bind(attachments: List<Attachment>?) {
    // A null list leaves the previous header, rows and footer as they were.
    if (attachments != null) {
      val attachmentSize = attachments.size
      val resources = context.resources
      headerTextView?.text = resources.getQuantityString(R.plurals.x_attachments, attachmentSize, attachmentSize)
      if (attachmentSize > 0) {
        // Sorts the caller's list in place, so the caller sees the new order too.
        Collections.sort(attachments, Attachment.AscComparator())
      }

      var i = 0
      val length = attachmentItemViews.size
      // Fills rows in sorted order; with two attachments, rows 0 and 1 are shown and row 2 is
      // hidden.
      while (i < length) {
        val itemView = attachmentItemViews[i]
        if (i < attachmentSize) {
          itemView?.isVisible = true

          val attachment = attachments[i]

          itemView?.attachment = attachment
          itemView?.bind(attachment.title, attachment.type)
        } else {
          itemView?.isGone = true
        }
        i++
      }
      // With five attachments the first three are shown and the footer reads as two more.
      if (attachmentSize > MAX_COLLAPSED_COUNT) {
        val moreCount = attachmentSize - MAX_COLLAPSED_COUNT
        footerTextView?.text = resources.getQuantityString(R.plurals.view_x_more_attachments, moreCount, moreCount)
        footerView?.isVisible = true
      } else {
        footerView?.isGone = true
      }
    }
  }

  /**
   * Sets the listener that handles the click events for this view
   */
  fun setAttachmentsListener(listener: AttachmentsListener?) {
    this.listener = listener
  }

  /**
   * Sets whether the header is visible
   */
  fun setHeaderVisible(visible: Boolean) {
    headerTextView?.isVisible = visible
  }

  interface AttachmentsListener {
    fun onViewMoreAttachmentsClick()

    fun onAttachmentClick(attachment: Attachment)
  }

  companion object {
    /**
     * The maximum number of attachments that can be shown in this layout
     */
    private const val MAX_COLLAPSED_COUNT = 3
  }
}
