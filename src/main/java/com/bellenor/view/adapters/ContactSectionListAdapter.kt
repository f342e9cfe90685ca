/*
 * Creates and binds the header views and contact row views for a sectioned picker list, and leaves
 * the creation and binding of contact rows to subclasses. getSectionHeaderView and
 * getSectionItemView reuse the convertView when one is given, otherwise create a new view, then
 * bind it. update rebuilds every section from a bucket list, using each bucket's label as the
 * section id.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.model.pojo.ContactBucketList
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.ListSectionHeaderView

abstract class ContactSectionListAdapter<T>(context: Context) : SectionListPickerAdapter<T>(context) {

    abstract fun isContactView(view: View): Boolean

    abstract fun bindContactView(contactView: View, contact: T)

    abstract fun createContactView(context: Context, parent: ViewGroup?): View

    /**
     * A section id equal to the fixed marker string gets a drawable icon and an empty title. Any
     * other id is shown as the title, and the icon is reset to 0 so a recycled header does not
     * keep the marker icon. Views that are not ListSectionHeaderView are returned unchanged.
     */
    open fun bindHeaderView(view: View, sectionId: String, sectionIndex: Int) {
        if (view is ListSectionHeaderView) {
            if ("\u2191" == sectionId) {
                view.setTitleIcon(R.drawable.icon_recipient_type_sponder)
                view.setTitle("")
            } else {
                view.setTitleIcon(0)
                view.setTitle(sectionId)
            }
            view.updateDivider(this, sectionIndex)
        }
    }

    open fun createHeaderView(context: Context, parent: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.list_section_header_view, parent, false)
    }

    override fun getSectionHeaderView(sectionId: String, sectionIndex: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: createHeaderView(context, parent)
        bindHeaderView(view, sectionId, sectionIndex)
        return view
    }

    override fun getSectionItemView(
        sectionId: String,
        sectionIndex: Int,
        positionInSection: Int,
        sectionSize: Int,
        item: T,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val view = convertView ?: createContactView(context, parent)
        // A recycled view that this subclass does not treat as a contact view is returned without
        // binding.
        if (isContactView(view)) {
            bindContactView(view, item)
        }
        return view
    }

    fun update(bucketList: ContactBucketList<T>?) {
        // Change notification is switched off while clear and each addSection run, and a single
        // notifyDataSetChanged follows. A null bucket list leaves the adapter empty.
        setNotifyOnChange(false)
        clear()
        if (bucketList != null) {
            for (bucket in bucketList) {
                addSection(bucket.label, bucket)
            }
        }
        notifyDataSetChanged()
    }

}
