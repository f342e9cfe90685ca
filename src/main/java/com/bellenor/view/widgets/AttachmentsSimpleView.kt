/*
 * Shows a list of attachments as inflated item views, sorted by BaseAttachment.AscComparator. Each
 * item view shares one internal click listener, which passes the clicked item's attachment to an
 * optional outside listener. The update method rebuilds the whole list on every call.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.bellenor.model.entities.BaseAttachment
import com.bellenor.bellenor.R

import java.util.Collections

class AttachmentsSimpleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ListLinearLayout<AttachmentItemView>(context, attrs, defStyleAttr) {

  interface OnItemClickListener {
    fun onItemClick(attachment: BaseAttachment)
  }

  private var onItemClickListener: OnItemClickListener? = null
  /**
   * Clicks from other view types, or from items holding no attachment, are dropped, so the outside
   * listener only ever gets a non-null attachment.
   */
  private val internalItemClickListener: View.OnClickListener = View.OnClickListener { v ->
    if (v is AttachmentItemView) {
      val attachment: BaseAttachment? = v.getAttachment()
      if (attachment != null) {
        onItemClickListener?.onItemClick(attachment)
      }
    }
  }

  override fun getItemResourceId(): Int {
    return R.layout.attachment_item_view
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // In the layout editor, two empty items are added so the preview shows the list shape.
    if (isInEditMode) {
      addItemView()
      addItemView()
    }
  }

  fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
    this.onItemClickListener = onItemClickListener
  }

  /**
   * Gives each item view the shared listener, so setting or replacing onItemClickListener later
   * still reaches items that already exist.
   */
  override fun initItemView(itemView: AttachmentItemView) {
    itemView.setOnClickListener(internalItemClickListener)
  }

  /**
   * Clears the old items first. A null list leaves the view empty. The caller's list is sorted in
   * place, so it must be mutable and its order changes. An item whose addItemView returns null is
   * skipped.
   */
  fun <T : BaseAttachment> update(attachments: List<T>?) {
    clearItemViews()
    if (attachments != null) {
      Collections.sort(attachments, BaseAttachment.AscComparator())
      for (attachment in attachments) {
        val v = addItemView()
        v?.setAttachment(attachment, false)
      }
    }
  }
}
