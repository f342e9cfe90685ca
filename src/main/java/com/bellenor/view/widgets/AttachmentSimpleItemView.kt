/*
 * A row showing an attachment's icon and title; its child views are looked up from the inflated
 * layout and filled in by bind().
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.sdk.domain.model.attachment.AttachmentType
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ResourceHelper

class AttachmentSimpleItemView : LinearLayout {

    private var iconView: ImageView? = null
    private var textView: TextView? = null

    var attachment: Any? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Calls made before onFinishInflate, or when the matching children are absent, do nothing
     * because the views are still null.
     */
    fun bind(title: String, type: AttachmentType?, mimeType: String? = null) {
        textView?.text = title
        // The icon resource comes from ResourceHelper, chosen by attachment type and optional MIME
        // type.
        iconView?.setImageResource(ResourceHelper.getAttachmentFileIcon(type, mimeType))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        iconView = findViewById(R.id.attachment_icon)
        textView = findViewById(R.id.attachment_text)
    }
}
