/*
 * Shows one group invitation's description and passes taps on its view-invite button to a
 * registered listener. Child views are looked up once in onFinishInflate, so the view must be
 * inflated from XML with those children before bind can show text. bind stores the invitation, and
 * the click handler reads that stored value when the tap happens.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bellenor.model.entities.GroupInvitation
import com.bellenor.bellenor.R
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.TextHelper

class GroupInviteItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var descriptionView: TextView? = null

    var invitation: GroupInvitation? = null
        private set
    private var onViewInviteClickListener: OnViewInviteClickListener? = null

    fun bind(invitation: GroupInvitation?) {
        this.invitation = invitation
        val description = TextHelper.getText(
            resources,
            R.string.group_invite_description,
            StringUtils.notNull(invitation?.name)
        )
        // If the description child was not found, the text is skipped silently, but the invitation
        // is still stored for clicks.
        descriptionView?.text = description
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        descriptionView = findViewById(R.id.group_invite_description)
        findViewById<View>(R.id.button_view_invite)?.setOnClickListener {
            // Taps before bind, or after bind(null), do nothing, so the listener never receives a
            // null invitation.
            val invitation = invitation ?: return@setOnClickListener
            onViewInviteClickListener?.onViewInvite(invitation)
        }
    }

    fun setOnViewInviteClickListener(listener: OnViewInviteClickListener?) {
        onViewInviteClickListener = listener
    }

    interface OnViewInviteClickListener {
        fun onViewInvite(invitation: GroupInvitation)
    }
}
