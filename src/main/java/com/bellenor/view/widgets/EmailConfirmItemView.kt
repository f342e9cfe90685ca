/*
 * Row view that shows how many groups depend on an unconfirmed email, with resend and remove
 * buttons. The child views are looked up in onFinishInflate, bindData fills in the text, and each
 * button click reports the currently bound contact point to the registered listener.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bellenor.controller.results.ContactPointWithGroupCount
import com.bellenor.bellenor.R
import com.bellenor.view.helper.TextHelper

class EmailConfirmItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null until bindData runs, so earlier button clicks do nothing.
     */
    private var contactPoint: ContactPointWithGroupCount? = null
    private var listener: OnButtonClickListener? = null
    /**
     * Assigned in onFinishInflate; calling bindData before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var descView: TextView

    fun bindData(contactPoint: ContactPointWithGroupCount) {
        this.contactPoint = contactPoint
        val groupCount: Int = contactPoint.groupCount
        // groupCount appears twice: first to choose the plural form, then as a format argument.
        // The address is a second format argument, so a count of 3 gives the plural text with 3
        // and that address filled in.
        val desc: CharSequence = TextHelper.getQuantityText(
            resources,
            R.plurals.groups_confirm_email_description,
            groupCount,
            groupCount,
            contactPoint.contactPoint
        )
        descView.setText(desc)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        descView = findViewById(R.id.confirm_email_desc)!!
        findViewById<View>(R.id.button_resend)!!.setOnClickListener {
            // Copied to a local so the mutable property can be smart-cast to non-null.
            val contactPoint = this.contactPoint
            if (contactPoint != null) {
                listener?.onResendClick(contactPoint)
            }
        }
        findViewById<View>(R.id.button_remove)!!.setOnClickListener {
            val contactPoint = this.contactPoint
            if (contactPoint != null) {
                listener?.onRemoveClick(contactPoint)
            }
        }
    }

    /**
     * Passing null removes the listener, and clicks then do nothing.
     */
    fun setOnButtonClickListener(listener: OnButtonClickListener?) {
        this.listener = listener
    }

    interface OnButtonClickListener {
        fun onResendClick(contactPoint: ContactPointWithGroupCount)
        fun onRemoveClick(contactPoint: ContactPointWithGroupCount)
    }
}
