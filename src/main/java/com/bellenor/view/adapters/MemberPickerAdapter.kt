/*
 * Builds member rows for a section-based picker that extends SectionListPickerAdapter, with
 * members identified by gid. Each row view is inflated once and reused afterwards. Selection,
 * disabled state, status text and subgroup colors are worked out again on every call. Subclasses
 * supply the disabled status text and the color mapping, and they may override the flag passed to
 * setContactType.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Membership
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.PersonItemView

abstract class MemberPickerAdapter(context: Context, private val mImageLoader: ImageLoader) : SectionListPickerAdapter<Membership>(context) {
    override fun getItemId(item: Membership): String = item.gid
    override fun getItemName(item: Membership): String = item.displayName

    override fun getSectionItemView(
        sectionId: String,
        sectionIndex: Int,
        positionInSection: Int,
        sectionSize: Int,
        item: Membership,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val personItemView = if (convertView == null) {
            (LayoutInflater.from(context).inflate(R.layout.person_item_view, parent, false) as PersonItemView).also {
                // The check icon is made visible only when a view is inflated, and recycled views
                // keep that setting.
                it.setCheckIconVisible(true)
            }
        } else {
            convertView as PersonItemView
        }
        // A non-null value means the item is disabled and fixed to that selection state
        val disabled = isItemDisabledSelected(item.gid)
        // Example: a disabled value of false gives a disabled, unchecked row whose status text
        // comes from getDisabledStatusText(item, false).
        val selected = disabled ?: isItemSelected(item.gid)
        personItemView.setAvatar(mImageLoader, item.photoUri)
        personItemView.setPrimaryName(highlightFilterText(item.displayName))
        personItemView.setContactType(item, carePendingState())
        personItemView.setDisabled(disabled != null)
        personItemView.setCheckIconChecked(selected)
        // The subclass is asked for status text only for disabled rows, and enabled rows pass
        // null.
        personItemView.setStatusText(if (disabled != null) getDisabledStatusText(item, selected) else null)
        personItemView.setColors(getItemSubgroupColors(item))
        return personItemView
    }

    open fun carePendingState(): Boolean {
        return true
    }

    abstract fun getDisabledStatusText(member: Membership, selected: Boolean): CharSequence?

    abstract val colorsMapping: Group.MembershipSubgroupColorsMapping?

    private fun getItemSubgroupColors(item: Membership): List<Int>? {
        // Reads the abstract property once into a local, and with no mapping the row gets null
        // colors.
        val colorsMapping = colorsMapping
        return colorsMapping?.getMembershipSubgroupColors(item.gid)
    }
}
