/*
 * Shows one subgroup as a row with a color dot, a name and a remove control, and reports taps on
 * the remove control to one listener. The child views are looked up only in onFinishInflate, so
 * the setters do nothing to them before then.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.model.entities.Subgroup
import com.bellenor.bellenor.R

open class SubgroupItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnRemoveClickListener {
        fun onRemoveClick(subgroupItemView: SubgroupItemView?)
    }

    var colorView: CircularColorView? = null
    var nameView: TextView? = null
    var removeView: View? = null

    private var onRemoveClickListener: OnRemoveClickListener? = null

    /**
     * Writes the name and color into the views only when assigned, and onFinishInflate does not
     * reapply them, so a subgroup set before inflation stays unshown. A null subgroup clears the
     * name and sets color 0.
     */
    var subgroup: Subgroup? = null
        set(subgroup) {
            field = subgroup
            nameView?.text = subgroup?.name
            colorView?.color = subgroup?.color ?: 0
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        colorView = findViewById(R.id.subgroup_color)
        nameView = findViewById(R.id.subgroup_name)
        removeView = findViewById(R.id.remove_subgroup)
        // The listener field is read at tap time, so the listener may be set or replaced after
        // inflation.
        removeView?.setOnClickListener {
            onRemoveClickListener?.onRemoveClick(this)
        }
    }

    fun setColorViewVisible(visible: Boolean) {
        colorView?.visibility = if (visible) VISIBLE else GONE
    }

    fun setOnRemoveClickListener(listener: OnRemoveClickListener?) {
        onRemoveClickListener = listener
    }

    fun setRemoveIconVisibility(visibility: Int) {
        removeView?.visibility = visibility
    }
}
