/*
 * Shows AggregateContact entries as PersonItemView rows in the sectioned contact list. Each row's
 * selected and disabled state comes from the ContactsStatusProvider at bind time. Items are named
 * by their display name and identified by their main contact's gid. filterItem decides search
 * matches from the display name and from every member contact's phone number and email.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.pojo.AggregateContact
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.FilterHighlight
import com.bellenor.view.widgets.PersonItemView
import java.util.regex.Pattern

class ContactsAdapter(
    context: Context,
    private val disabledStatusText: CharSequence,
    private val mDisabledAsSelected: Boolean,
    private val mStatusProvider: ContactsStatusProvider,
    private val mImageLoader: ImageLoader,
) : ContactSectionListAdapter<AggregateContact>(context), FilterHighlight {

    /**
     * The adapter asks this provider about every contact it binds, so its answers must reflect the
     * current state whenever rows are redrawn.
     */
    interface ContactsStatusProvider {
        fun isContactSelected(contact: AggregateContact): Boolean
        fun isContactDisabled(contact: AggregateContact): Boolean
    }

    override fun isContactView(view: View): Boolean {
        return view is PersonItemView
    }

    override fun bindContactView(contactView: View, contact: AggregateContact) {
        contactView as PersonItemView
        val disabled = mStatusProvider.isContactDisabled(contact)
        var selected = mStatusProvider.isContactSelected(contact)
        // With mDisabledAsSelected set, a disabled contact is shown as selected even if it was
        // never chosen. For example, disabled=true and selected=false gives selected=true. The
        // check icon shows for rows that are disabled, selected, or both.
        if (disabled && !selected && mDisabledAsSelected) {
            selected = true
        }
        contactView.setCheckIconVisible(disabled || selected)
        contactView.bind(mImageLoader, contact, disabled, selected, this)
        // Passing null for rows that are not disabled clears any status text left on a recycled
        // view.
        contactView.setStatusText(if (disabled) disabledStatusText else null)
    }

    override fun createContactView(context: Context, parent: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.person_item_view, parent, false)
    }

    override fun getItemName(item: AggregateContact): String {
        return item.displayName
    }

    override fun getItemId(item: AggregateContact): String {
        return item.mainContact.gid
    }

    /**
     * A non-empty display name that matches the pattern accepts the item at once. Otherwise each
     * member contact is checked in order. Phone numbers are compared as a plain substring of the
     * raw text, not through the pattern, and emails go through the pattern. For example, text
     * "555" accepts a contact whose phone is "0155512" even if the name does not match. Empty
     * phones and emails are skipped.
     */
    override fun filterItem(item: AggregateContact, text: CharSequence, pattern: Pattern): Boolean {
        if (TextUtils.isEmpty(item.displayName) || !matchesPattern(pattern, item.displayName)) {
            for (i in 0 until item.contactCount) {
                val contact = item.getContact(i)
                if (!TextUtils.isEmpty(contact.phoneNumber) && contact.phoneNumber!!.contains(text)) {
                    return true
                }
                if (!TextUtils.isEmpty(contact.email) && matchesPattern(pattern, contact.email)) {
                    return true
                }
            }
            return false
        }
        return true
    }
}
