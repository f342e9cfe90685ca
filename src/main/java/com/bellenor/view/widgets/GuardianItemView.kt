/*
 * Row showing a guardian's display name and a remove icon; clicking the icon passes this row to
 * OnRemoveClickListener, and the row's guardian property holds the bound guardian.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.model.entities.Guardian
import com.bellenor.bellenor.R

class GuardianItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var guardian: Guardian? = null
        private set

    private var nameView: TextView? = null
    private var removeIcon: ImageView? = null

    private var onRemoveClickListener: OnRemoveClickListener? = null

    /**
     * A null guardian clears the name; before inflation finishes, only the guardian is stored.
     */
    fun bind(guardian: Guardian?) {
        this.guardian = guardian
        if (guardian != null) {
            nameView?.text = guardian.displayName
        } else {
            nameView?.text = ""
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        nameView = findViewById(R.id.name)
        removeIcon = findViewById(R.id.icon_remove)
        // The click lambda reads onRemoveClickListener at click time, so a listener set after
        // inflation still applies, and a null listener ignores the click.
        removeIcon.let { removeIcon ->
            removeIcon?.setOnClickListener {
                onRemoveClickListener?.onRemoveClick(this)
            }
        }
    }

    fun setOnRemoveClickListener(onRemoveClickListener: OnRemoveClickListener?) {
        this.onRemoveClickListener = onRemoveClickListener
    }

    /**
     * Hiding the icon with GONE also removes its click target.
     */
    fun setRemoveIconVisible(visible: Boolean) {
        removeIcon?.visibility = if (visible) VISIBLE else GONE
    }

    fun interface OnRemoveClickListener {
        fun onRemoveClick(view: GuardianItemView)
    }
}
