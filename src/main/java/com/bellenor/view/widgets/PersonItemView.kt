/*
 * Shows one person as a list row and fills it from a profile, a person, an aggregate contact or a
 * membership. The child views are looked up once in onFinishInflate, so every setter and bind call
 * must come after inflation. Each bind overload calls the smaller setters, and a null source falls
 * back to reset. Names, guardian-for text and colors can also arrive later through Loader targets.
 * Each target is stored in the row's tag under its child view's id, so a reused row loads into the
 * same target object. The last contact type and disabled state are cached, so repeating the same
 * value does no view work.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.loaders.key.ProfileKey
import com.bellenor.loader.Loader
import com.bellenor.loader.SimpleDataTarget
import com.bellenor.model.IProfile
import com.bellenor.model.entities.Membership
import com.bellenor.model.pojo.AggregateContact
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Person
import com.bellenor.bellenor.R
import kotlin.jvm.JvmOverloads

class PersonItemView : LinearLayout {

    /**
     * Starts as UNKNOWN, so setContactType(UNKNOWN) on a fresh row changes nothing and the icon
     * keeps the visibility set in the layout.
     */
    private var contactType = ContactType.UNKNOWN
    lateinit var avatarView: ImageView
    lateinit var primaryNameView: TextView
    lateinit var secondaryNameView: TextView
    lateinit var guardianForView: TextView
    lateinit var contactTypeIcon: ImageView
    lateinit var statusTextView: TextView
    lateinit var noteView: TextView
    lateinit var checkIcon: CheckView
    lateinit var warningIcon: ImageView
    lateinit var optionIcon: ImageView
    lateinit var colorsView: CircularColorsView
    /**
     * Both colors are read from the inflated text views in onFinishInflate. The disabled color is
     * borrowed from the status text's styling.
     */
    private var colorPrimaryText = 0
    private var colorDisabledText = 0

    private lateinit var avatarFrame: View
    private var isDisabled = false
    private var onOptionClickListener: OnOptionClickListener? = null
    /**
     * Reads the listener at click time, so a listener set after the icon was shown is still
     * called. With no listener set, a click does nothing.
     */
    private val internalOptionListener = View.OnClickListener { view ->
        onOptionClickListener?.onOptionClick(this@PersonItemView)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun init(context: Context) {
    }


    /**
     * Each !! throws if the layout lacks that id. None of the lateinit fields can be used before
     * this runs.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        avatarFrame = findViewById(R.id.avatar_frame)!!
        avatarView = findViewById(R.id.avatar)!!
        primaryNameView = findViewById(R.id.primary_name)!!
        secondaryNameView = findViewById(R.id.secondary_name)!!
        guardianForView = findViewById(R.id.guardian_for)!!
        statusTextView = findViewById(R.id.status_text)!!
        noteView = findViewById(R.id.note)!!
        contactTypeIcon = findViewById(R.id.icon_contact_type)!!
        checkIcon = findViewById(R.id.icon_check)!!
        warningIcon = findViewById(R.id.icon_warning)!!
        optionIcon = findViewById(R.id.icon_option)!!
        colorsView = findViewById(R.id.colors)!!
        colorPrimaryText = primaryNameView.currentTextColor
        colorDisabledText = statusTextView.currentTextColor
    }

    fun setCheckIconChecked(checked: Boolean) {
        checkIcon.setChecked(checked)
    }

    /**
     * Reads the state straight from the check view, not from a stored field.
     */
    val isCheckIconChecked: Boolean get() = checkIcon.isChecked()

    fun setCheckIconVisible(visible: Boolean) {
        checkIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setWarningIconVisible(visible: Boolean) {
        warningIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOptionIconVisible(visible: Boolean) {
        // Acts only when the visible state really changes. The click listener is attached only
        // while the icon is visible and removed when it is hidden.
        if (visible != (optionIcon.visibility == View.VISIBLE)) {
            optionIcon.visibility = if (visible) View.VISIBLE else View.GONE
            optionIcon.setOnClickListener(if (visible) internalOptionListener else null)
        }
    }

    fun setStatusText(text: CharSequence?) {
        if (!text.isNullOrEmpty()) {
            statusTextView.text = text
            statusTextView.visibility = View.VISIBLE
        } else {
            statusTextView.visibility = View.GONE
        }
    }

    /**
     * Unlike the CharSequence overload, this always shows the view, whatever the resource holds.
     */
    fun setStatusText(@StringRes textId: Int) {
        statusTextView.visibility = View.VISIBLE
        statusTextView.setText(textId)
    }

    fun setNote(note: CharSequence?) {
        if (!note.isNullOrEmpty()) {
            noteView.text = note
            noteView.visibility = View.VISIBLE
        } else {
            noteView.visibility = View.GONE
        }
    }

    fun setSecondaryName(name: CharSequence?) {
        if (TextUtils.isEmpty(name)) {
            secondaryNameView.visibility = View.GONE
        } else {
            secondaryNameView.text = name
            secondaryNameView.visibility = View.VISIBLE
        }
    }

    fun setGuardianFor(name: CharSequence?) {
        if (name.isNullOrEmpty()) {
            guardianForView.visibility = View.GONE
        } else {
            guardianForView.text = name
            guardianForView.visibility = View.VISIBLE
        }
    }

    fun setWarningIconVisible(profile: Person?) {
        // Shows the warning only when the person is flagged unable to reach and is not contacted
        // through the app. A null contact method therefore shows it, and a null person hides it.
        setWarningIconVisible(profile?.isUnableToReach == true && profile.contactMethod !== ContactMethod.APP)
    }

    fun setWarningIconVisible(profile: IProfile?) {
        setWarningIconVisible(profile?.isUnableToReach == true && profile.contactMethod !== ContactMethod.APP)
    }

    fun setWarningIcon(@DrawableRes iconResId: Int) {
        warningIcon.setImageResource(iconResId)
    }

    fun setOptionIcon(@DrawableRes iconResId: Int) {
        optionIcon.setImageResource(iconResId)
    }

    fun setOnOptionClickListener(onOptionClickListener: OnOptionClickListener?) {
        this.onOptionClickListener = onOptionClickListener
    }

    /**
     * Any value of 1 or less, including 0 or a negative number, gives a single line. Only values
     * above 1 allow wrapping.
     */
    fun setSecondaryNameMaxLines(maxLines: Int) {
        if (maxLines > 1) {
            secondaryNameView.isSingleLine = false
            secondaryNameView.maxLines = maxLines
        } else {
            secondaryNameView.maxLines = 1
            secondaryNameView.setSingleLine()
        }
    }

    fun setContactType(profile: IProfile) {
        setContactType(profile, true)
    }

    /**
     * With carePending false, a pending profile is typed by its contact method instead of
     * NOT_ACCEPTED. A null contact method gives UNKNOWN.
     */
    fun setContactType(profile: IProfile, carePending: Boolean) {
        val type = if (carePending && profile.isPending) {
            ContactType.NOT_ACCEPTED
        } else {
            when (profile.contactMethod) {
                ContactMethod.APP -> ContactType.APP
                ContactMethod.PHONE -> ContactType.PHONE
                ContactMethod.EMAIL -> ContactType.EMAIL
                null -> ContactType.UNKNOWN
            }
        }
        setContactType(type)
    }

    fun setContactType(contactType: ContactType?) {
        val type = contactType ?: ContactType.UNKNOWN
        // Skips all work when the type is unchanged.
        if (this.contactType != type) {
            this.contactType = type
            when (type) {
                // UNKNOWN leaves the previous image in place; the visibility line below only hides
                // the icon.
                ContactType.UNKNOWN -> {
                }
                ContactType.APP -> contactTypeIcon.setImageResource(R.drawable.icon_recipient_type_sponder)
                ContactType.PHONE -> contactTypeIcon.setImageResource(R.drawable.icon_recipient_type_sms)
                ContactType.EMAIL -> contactTypeIcon.setImageResource(R.drawable.icon_recipient_type_email)
                ContactType.NOT_ACCEPTED -> contactTypeIcon.setImageResource(R.drawable.icon_recipient_type_not_accepted)
            }
            contactTypeIcon.visibility = if (type !== ContactType.UNKNOWN) View.VISIBLE else View.GONE
        }
    }

    /**
     * Unlike the IProfile version, pending is always checked here, so a pending person always
     * shows NOT_ACCEPTED.
     */
    fun setContactType(person: Person) {
        val type = if (person.isPending) {
            ContactType.NOT_ACCEPTED
        } else {
            when (person.contactMethod) {
                ContactMethod.APP -> ContactType.APP
                ContactMethod.PHONE -> ContactType.PHONE
                ContactMethod.EMAIL -> ContactType.EMAIL
                null -> ContactType.UNKNOWN
            }
        }
        setContactType(type)
    }

    fun setPrimaryName(name: CharSequence?) {
        primaryNameView.text = name ?: ""
    }

    /**
     * Works only on a change. Disabling turns off the check view, greys the name and draws the
     * avatar at half opacity; enabling restores all three.
     */
    fun setDisabled(disabled: Boolean) {
        if (isDisabled != disabled) {
            isDisabled = disabled
            checkIcon.isEnabled = !disabled
            primaryNameView.setTextColor(if (disabled) colorDisabledText else colorPrimaryText)
            avatarFrame.alpha = if (disabled) 0.5f else 1f
        }
    }

    fun setAvatar(imageLoader: ImageLoader, imageUrl: String?) {
        imageLoader.displayProfileImage(avatarView, imageUrl)
    }

    fun setColors(colors: List<Int>?) {
        if (!colors.isNullOrEmpty()) {
            colorsView.visibility = View.VISIBLE
            colorsView.update(colors)
        } else {
            colorsView.visibility = View.GONE
        }
    }

    /**
     * Nothing happens for an empty key with no target yet, so the colors view keeps its current
     * state. With an existing target, an empty key cancels it and hides the colors. The target is
     * created once, always with resetBeforeLoading true.
     */
    fun bindColors(loader: Loader<String, List<Int>>, key: String?) {
        var target = getTag(R.id.colors) as? ColorsTarget

        if (!key.isNullOrEmpty()) {
            if (target == null) {
                target = ColorsTarget(true, this)
                setTag(R.id.colors, target)
            }
            loader.load(key).into(target)
        } else if (target != null) {
            Loader.clear(target)
            setColors(null)
        }
    }

    @JvmOverloads
    fun bind(imageLoader: ImageLoader, profile: IProfile?, showSecondaryIfContact: Boolean = false, filter: FilterHighlight? = null) {
        if (profile == null) {
            reset(imageLoader)
            return
        }

        setContactType(profile)
        setPrimaryName(if (filter != null) filter.highlightFilterText(profile.displayName) else profile.displayName)
        setSecondaryName(
            if (showSecondaryIfContact) {
                when (profile.contactMethod) {
                    ContactMethod.PHONE -> profile.phoneNumber
                    ContactMethod.EMAIL -> profile.email
                    else -> null
                }
            } else null
        )
        setWarningIconVisible(profile)
        setAvatar(imageLoader, profile.photoUri)
    }

    @JvmOverloads
    fun bind(imageLoader: ImageLoader, person: Person?, disabled: Boolean = false, isSelected: Boolean = false, filter: FilterHighlight? = null) {
        if (person == null) {
            reset(imageLoader)
            return
        }

        setPrimaryName(if (filter != null) filter.highlightFilterText(person.displayName) else person.displayName)
        setContactType(person)
        setAvatar(imageLoader, person.avatar?.url)
        if (person is Person.Colors) {
            setColors(person.colors?.filterNotNull())
        }
        setDisabled(disabled)
        setCheckIconChecked(isSelected)
    }

    fun bind(imageLoader: ImageLoader, contact: AggregateContact?, disabled: Boolean, isSelected: Boolean, filter: FilterHighlight?) {
        if (contact == null) {
            reset(imageLoader)
            return
        }

        val name = contact.displayName
        setAvatar(imageLoader, contact.mainContact.photoUri)
        setPrimaryName(if (filter != null) filter.highlightFilterText(name) else name)
        setWarningIconVisible(contact.isUnableToReach && contact.contactMethod !== ContactMethod.APP)
        // With several contacts, the row shows a prompt plus the count, for example the prompt
        // string followed by " (3)" for three contacts, and the type icon is hidden.
        if (contact.hasMoreThanOne()) {
            setContactType(ContactType.UNKNOWN)
            setSecondaryName(StringBuilder(context.getString(R.string.guide_press_to_choose_contact_point)).append(" (").append(contact.contactCount).append(")").toString())
        } else {
            val mainContact = contact.mainContact
            // Uses the setContactType overload that matches the main contact's type.
            setContactType(mainContact)

            var secondaryName: CharSequence? = null
            // The secondary line is filled only for non-Bellenor contacts: the phone number, or
            // the email if the phone is null or empty.
            if (!mainContact.isBellenorContact) {
                val phoneNumber = mainContact.phoneNumber
                secondaryName = if (phoneNumber.isNullOrEmpty()) mainContact.email else mainContact.phoneNumber
                // Drops the secondary line when it equals the name, for example when a contact's
                // display name is their phone number.
                if (name == secondaryName) {
                    secondaryName = null
                } else if (filter != null) {
                    // If highlighting returns null, the plain text is kept.
                    secondaryName = filter.highlightFilterText(secondaryName) ?: secondaryName
                }
            }
            setSecondaryName(secondaryName)
        }
        setDisabled(disabled)
        setCheckIconChecked(isSelected)
    }

    /**
     * Sets only the avatar, name, type, disabled and check state. The secondary line, warning and
     * colors keep whatever the row showed before.
     */
    fun bind(imageLoader: ImageLoader, membership: Membership?, disabled: Boolean, isSelected: Boolean, filter: FilterHighlight?) {
        if (membership == null) {
            reset(imageLoader)
            return
        }

        val name = membership.displayName
        setAvatar(imageLoader, membership.photoUri)
        setPrimaryName(if (filter != null) filter.highlightFilterText(name) else name)
        setContactType(membership)
        setDisabled(disabled)
        setCheckIconChecked(isSelected)
    }

    /**
     * Clears the text fields, hides the type icon, clears the avatar and enables the row. The
     * check, warning, option icon and colors keep their state.
     */
    fun reset(imageLoader: ImageLoader) {
        setPrimaryName("")
        setSecondaryName(null)
        setGuardianFor(null)
        // The cast selects the CharSequence overload, which hides the status view on null.
        setStatusText(null as CharSequence?)
        setNote(null)
        setContactType(ContactType.UNKNOWN)
        setAvatar(imageLoader, null)
        setDisabled(false)
    }

    /**
     * resetTextBeforeLoading only matters when the target is first created. Later calls reuse the
     * stored target with the flag it was given then. An invalid or null key cancels any existing
     * target and hides the text.
     */
    fun <T : ProfileKey> bindGuardianFor(loader: Loader<T, String>, key: T?, resetTextBeforeLoading: Boolean) {
        var target = getTag(R.id.guardian_for) as? GuardianForTarget

        if (key?.isValid == true) {
            if (target == null) {
                target = GuardianForTarget(resetTextBeforeLoading, this)
                setTag(R.id.guardian_for, target)
            }
            loader.load(key).into(target)
        } else if (target != null) {
            Loader.clear(target)
            setGuardianFor(null)
        }
    }

    /**
     * An invalid key cancels loading but leaves the current name text as it is.
     */
    fun <T : ProfileKey> bindName(loader: Loader<T, String>, key: T?) {
        var target = getTag(R.id.primary_name) as? NameTarget

        if (key?.isValid == true) {
            if (target == null) {
                target = NameTarget(false, this)
                setTag(R.id.primary_name, target)
            }
            loader.load(key).into(target)
        } else if (target != null) {
            Loader.clear(target)
        }
    }

    /**
     * Hides the guardian-for text even when no target was ever created.
     */
    fun cancelGuardianFor() {
        val target = getTag(R.id.guardian_for) as? GuardianForTarget
        target?.let { Loader.clear(it) }
        setGuardianFor(null)
    }

    fun isDisabled(): Boolean {
        return isDisabled
    }

    class GuardianForTarget(resetBeforeLoading: Boolean, private val itemView: PersonItemView) : SimpleDataTarget<String>(resetBeforeLoading) {

        override fun onDataUpdated(data: String?) {
            // Empty or null data becomes an empty string, which setGuardianFor hides. Any other
            // name is placed into the formatted guardian-for string.
            val guardianForName = if (data.isNullOrEmpty()) "" else itemView.resources.getString(R.string.general_guardian_for, data)
            itemView.setGuardianFor(guardianForName)
        }
    }

    class ColorsTarget(resetBeforeLoading: Boolean, private val itemView: PersonItemView) : SimpleDataTarget<List<Int>>(resetBeforeLoading) {

        override fun onDataUpdated(data: List<Int>?) {
            itemView.setColors(data)
        }
    }

    class NameTarget(resetBeforeLoading: Boolean, private val itemView: PersonItemView) : SimpleDataTarget<String>(resetBeforeLoading) {

        override fun onDataUpdated(data: String?) {
            // Empty results are ignored, so the name already shown stays.
            if (!data.isNullOrEmpty()) {
                itemView.setPrimaryName(data)
            }
        }
    }

    fun interface OnOptionClickListener {

        fun onOptionClick(view: PersonItemView)
    }

    /**
     * NOT_ACCEPTED is chosen for pending profiles and persons instead of their contact method.
     * UNKNOWN hides the type icon.
     */
    enum class ContactType {

        UNKNOWN, APP, PHONE, EMAIL, NOT_ACCEPTED
    }
}
