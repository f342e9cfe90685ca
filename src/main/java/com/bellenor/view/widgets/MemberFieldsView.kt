/*
 * Builds a vertical list of MemberFieldItemView rows from a member's field values and the group's
 * field definitions. It decides for each definition whether the viewer may see it and whether it
 * may be edited. bind stores the viewer flags and a sorted copy of the definitions, and
 * updateContent then clears and rebuilds every row. Each row keeps its definition as its tag, and
 * an edit click on a row resolves that tag and calls the external OnEditClickListener.
 * setOnEditClickListener does not rebuild the rows, so editability reflects the listener present
 * at the last bind.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.MemberFieldType
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility
import com.bellenor.bellenor.R

class MemberFieldsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ListLinearLayout<MemberFieldItemView>(context, attrs, defStyleAttr) {
    /**
     * Rows report themselves as the clicked view, so the definition can be read from the row's
     * tag.
     */
    private val itemEditClickListener: OnClickListener = OnClickListener { view -> itemEditClick(view); }

    private var editClickListener: OnEditClickListener? = null

    private val fieldDefs: MutableList<CustomMemberFieldDef> = ArrayList()
    private var fields: CustomMemberFields? = null
    private var admin = false
    private var self = false
    private var behalf = false
    private var child = false
    private var hasPermission = false
    private var age: GroupType? = null

    init {
        setOrientation(VERTICAL)
        // In the layout editor two empty rows are added as a preview.
        if (isInEditMode) {
            addItemView()
            addItemView()
        }
    }

    override fun getItemResourceId(): Int =
        R.layout.member_field_item_view

    override fun initItemView(child: MemberFieldItemView) {
        child.setOnEditClickListener(itemEditClickListener)
    }

    fun bind(
        fields: CustomMemberFields?,
        fieldDefs: List<CustomMemberFieldDef>?,
        age: GroupType?,
        admin: Boolean,
        hasPermission: Boolean,
        self: Boolean,
        behalf: Boolean,
        child: Boolean
    ) {
        this.age = age
        this.fields = fields
        // The list is cleared before copying, so a null fieldDefs leaves no rows.
        this.fieldDefs.clear()
        this.admin = admin
        this.hasPermission = hasPermission
        this.self = self
        this.behalf = behalf
        this.child = child
        if (fieldDefs != null) {
            this.fieldDefs.addAll(CustomMemberFieldDef.sort(fieldDefs))
        }
        updateContent()
    }

    fun setOnEditClickListener(listener: OnEditClickListener?) {
        editClickListener = listener
    }

    private fun updateContent() {
        clearItemViews()
        val customFields = fields
        // With no field values or no definitions, no rows are shown at all, editable ones
        // included.
        if (customFields != null && fieldDefs.isNotEmpty()) {
            for (fieldDef in fieldDefs) {
                val visibility = fieldDef.visibility
                // CLUB_ONLY fields are never listed, even for admins.
                if (visibility === MemberFieldVisibility.CLUB_ONLY) {
                    continue
                }
                // Example: a non-admin sees an ADMINS_AND_MEMBER field on their own profile (self)
                // or when acting for the member (behalf), but not on another member's profile.
                if (admin
                    || visibility === MemberFieldVisibility.ALL
                    || ((self || behalf) && visibility === MemberFieldVisibility.ADMINS_AND_MEMBER)
                ) {
                    // Locked fields and a missing listener rule out editing before the permission
                    // is checked.
                    var editable = !fieldDef.isLocked && editClickListener != null
                    if (editable) {
                        // Admin rights only count toward editing when hasPermission is also true.
                        editable = fieldDef.permission
                            .isMineAndEditable(age, admin && hasPermission, self, behalf, child)
                    }
                    val value = customFields.getFieldDisplayValue(fieldDef.id, fieldDef.type)
                    // A field with no value still gets a row if it is editable, so it can be
                    // filled in.
                    if (editable || value != null) {
                        val itemView = addItemView()
                        itemView.tag = fieldDef
                        // Auto-linking stays on only for TEXT fields.
                        itemView.setAutoLinkDisabled(fieldDef.type !== MemberFieldType.TEXT)
                        itemView.setFieldName(fieldDef.name)
                        itemView.setFieldValue(value)
                        itemView.setEditButtonVisible(editable)
                    }
                }
            }
        }
    }

    private fun itemEditClick(view: View) {
        val tag = view.tag
        // Clicks are ignored if the listener was removed after the last bind or if the row has no
        // definition tag.
        if (editClickListener != null && tag is CustomMemberFieldDef) {
            editClickListener!!.onEditClick(tag)
        }
    }

    interface OnEditClickListener {
        fun onEditClick(fieldDef: CustomMemberFieldDef)
    }
}
