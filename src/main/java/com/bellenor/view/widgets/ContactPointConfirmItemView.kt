/*
 * Card asking the user to confirm an email address or phone number: bindData fills the title,
 * icon, pluralised description and button label from a ContactPointGroupCount, and a tap on the
 * button passes that bound value to the registered listener. A tap before bindData, or with no
 * listener set, does nothing.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import com.bellenor.sdk.domain.model.profile.ContactPointGroupCount
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.EmailConfirmItemViewBinding
import com.bellenor.utils.idToString
import com.bellenor.view.helper.TextHelper

@StabilityInferred(parameters = 0)
class ContactPointConfirmItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The inflated views are attached directly under this FrameLayout.
     */
    private val binding = EmailConfirmItemViewBinding.inflate(LayoutInflater.from(context), this)
    private var contactPoint: ContactPointGroupCount? = null
    private var listener: OnButtonClickListener? = null

    init {
        binding.buttonResend.setOnClickListener {
            // The bound contact point is read at tap time, so after a rebind the listener gets the
            // latest value.
            contactPoint?.let {
                listener?.onButtonClick(it)
            }
        }
    }

    interface OnButtonClickListener {
        fun onButtonClick(contactPoint: ContactPointGroupCount)
    }

    fun bindData(contactPoint: ContactPointGroupCount) {
        this.contactPoint = contactPoint
        val isEmail = contactPoint.isEmail()
        if (isEmail) {
            var title = R.string.groups_confirm_email_title.idToString()
            // The envelope character is replaced by the email drawable
            title = title.replace("\u2709", "")
            binding.confirmEmailTitle.setText(title)
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // intrinsic size first; with zero bounds the icon would not show.
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_small_email, null)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.confirmEmailTitle.setCompoundDrawables(drawable, null, null, null)
        } else {
            binding.confirmEmailTitle.setText(R.string.groups_confirm_phonenumber_title)
            // The icon is cleared explicitly, so a view first bound to an email and later to a
            // phone number does not keep the email icon.
            binding.confirmEmailTitle.setCompoundDrawables(null, null, null, null)
        }
        val count = contactPoint.groupCount
        // The count is passed once to pick the plural form and again as a format argument,
        // followed by the address or number itself.
        binding.confirmEmailDesc.text = TextHelper.getQuantityText(
            resources, if (isEmail)
                R.plurals.groups_confirm_email_description
            else
                R.plurals.groups_confirm_phonenumber_description, count, count, contactPoint.contactPoint
        )
        binding.buttonResend.setText(
            if (isEmail)
                R.string.groups_confirm_email_resend_button
            else
                R.string.phonenumber_action_verify
        )
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener?) {
        this.listener = listener
    }
}
