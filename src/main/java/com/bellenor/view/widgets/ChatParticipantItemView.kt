/*
 * Displays one chat participant row. bind fills the name, avatar and contact-type icon from a
 * Profile, or blanks the row when given null. The child views are looked up in onFinishInflate, so
 * bind and setOptionIconVisible only take effect after inflation; before that, the ?. calls do
 * nothing on the still-null views. Taps on the option icon go through an internal click listener
 * to whichever OnOptionClickListener is set at that moment, passing this row so the receiver can
 * read its profile.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.bellenor.R

class ChatParticipantItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):
    LinearLayout(context, attrs, defStyleAttr)
{
    private var avatarView: ImageView? = null
    private var contactTypeIcon: ImageView? = null
    private var profileNameView: TextView? = null
    private var optionIcon: ImageView? = null

    /**
     * Holds the last value passed to bind, including null, so listeners can tell which participant
     * a row shows.
     */
    var profile: Profile? = null
        private set

    private var onOptionClickListener: OnOptionClickListener? = null
    /**
     * Created once and attached in onFinishInflate. It reads onOptionClickListener at click time,
     * so replacing the listener later needs no re-registration.
     */
    private val internalOptionListener: View.OnClickListener = View.OnClickListener {
        onOptionClickListener?.onOptionClick(this)
    }


    fun bind(profile: Profile?, imageLoader: ImageLoader) {
        this.profile = profile
        if(profile != null) {
            profileNameView?.text = profile.displayName
            imageLoader.displayProfileImage(avatarView, profile.avatar?.url)

            // Each of the three known contact methods picks its own icon; any other value hides
            // the icon.
            when(profile.contactMethod) {
                ContactMethod.PHONE -> contactTypeIcon?.setImageResource(R.drawable.icon_recipient_type_sms)
                ContactMethod.EMAIL -> contactTypeIcon?.setImageResource(R.drawable.icon_recipient_type_email)
                ContactMethod.APP -> contactTypeIcon?.setImageResource(R.drawable.icon_recipient_type_sponder)
                else -> contactTypeIcon?.visibility = View.GONE
            }
        }
        else {
            // With no profile, the row is blanked: the name is emptied, the loader is cleared for
            // the avatar view, the drawable is removed and the type icon is hidden.
            profileNameView?.text = ""
            imageLoader.clear(avatarView)
            avatarView?.setImageDrawable(null)
            contactTypeIcon?.visibility = View.GONE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        this.avatarView = findViewById(R.id.avatar)
        this.contactTypeIcon = findViewById(R.id.icon_contact_type)
        this.profileNameView = findViewById(R.id.profile_name)
        this.optionIcon = findViewById(R.id.icon_option)
        // Registration happens once the icon view exists; if the layout has no icon_option child,
        // option clicks are never reported.
        optionIcon?.setOnClickListener(this.internalOptionListener)
    }

    fun setOnOptionClickListener(listener: OnOptionClickListener?) {
        this.onOptionClickListener = listener
    }

    fun setOptionIconVisible(visible: Boolean) {
        this.optionIcon?.visibility = if(visible) View.VISIBLE else View.GONE
    }


    interface OnOptionClickListener {
        fun onOptionClick(view: ChatParticipantItemView)
    }
}
