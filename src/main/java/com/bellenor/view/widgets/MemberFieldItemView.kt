/*
 * Displays one member field as a name/value row with an optional edit button. The child views are
 * looked up by id in onFinishInflate, so every setter is a silent no-op until inflation has
 * finished or if an id is absent. Setting an edit listener also shows the button, and clearing it
 * hides the button.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.bellenor.R

class MemberFieldItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    private var fieldNameView: TextView? = null
    private var fieldValueView: AutoLinkTextView? = null
    private var editButton: View? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        fieldNameView = findViewById(R.id.field_name)
        fieldValueView = findViewById(R.id.field_value)
        editButton = findViewById(R.id.button_edit)
    }

    fun setAutoLinkDisabled(disabled: Boolean) {
        fieldValueView?.setBetterAutoLinkDisabled(disabled)
    }

    fun setEditButtonVisible(visible: Boolean) {
        editButton?.visibility = if (visible) VISIBLE else GONE
    }

    fun setFieldName(name: String?) {
        fieldNameView?.text = name
    }

    fun setFieldValue(value: String?) {
        fieldValueView?.text = value
    }

    fun setOnEditClickListener(listener: OnClickListener?) {
        // The row, not the button, is passed to the listener, so MemberFieldsView can read the
        // field definition stored in this row's tag.
        if (listener != null) {
            // Report the whole item view as the clicked view
            editButton?.setOnClickListener { v -> listener.onClick(this); }
            editButton?.visibility = VISIBLE
        } else {
            // The listener is removed together with hiding the button, so a hidden button cannot
            // still fire an old listener.
            editButton?.setOnClickListener(null)
            editButton?.visibility = GONE
        }
    }
}
