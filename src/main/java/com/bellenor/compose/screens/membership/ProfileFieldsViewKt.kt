/*
 * Renders a member's profile fields as a Compose column: a header row, then one row per core field
 * type, then the group's custom fields in the order `CustomMemberFieldDef.sort` returns.
 * `DefaultFieldItemView` and `CustomFieldItemView` each decide on their own whether their row
 * appears. That decision weighs the group's admin flags, the membership's self, behalf and
 * guardian state, the field's visibility and permission rules, and whether a value exists. A row
 * that fails these checks returns before composing anything. Both views delegate drawing to
 * `MemberFieldItemView`, which shows the label, the value or a "not set" placeholder, and an edit
 * button only when the field is editable. `hasVisibleProfileFields` repeats these checks without
 * composing anything and returns true once one field passes.
 */
package com.bellenor.compose.screens.membership

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bellenor.compose.components.AdaptableIcon
import com.bellenor.compose.components.AdaptableIconDefaults
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.DefaultMemberFields
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupPermissions
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.domain.model.group.MemberFieldType
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.group.PrimaryContactType
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.bellenor.R
import com.bellenor.utils.DateOfBirth
import com.bellenor.view.widgets.AutoLinkTextView

/**
 * Lays out the whole section. Click callbacks are forwarded with the field type or custom
 * definition that was tapped, and they default to no-ops.
 */
@Composable
fun ProfileFieldsView(
    modifier: Modifier = Modifier,
    group: Group,
    membership: Membership,
    groupMemberFieldsDef: GroupMemberFieldsDef,
    onFieldTypeClick: (CoreMemberFieldDef.Type) -> Unit = { },
    onCustomFieldClick: (CustomMemberFieldDef) -> Unit = { }
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Section header with an info icon; it has no click handler and is always shown, even when
        // no field row follows.
        PreferenceView(
            vector = Icons.Default.Info,
            title = stringResource(R.string.member_profile_details),
            titleColor = MaterialTheme.colorScheme.onSurface,
            iconTint = MaterialTheme.colorScheme.primary
        )

        // Every core field type is passed in, not just the shown ones. Rows that don't apply
        // return early inside `DefaultFieldItemView` and leave no gap, because the padding sits on
        // the row's own modifier.
        CoreMemberFieldDef.Type.entries.forEach { fieldType ->
            DefaultFieldItemView(
                group = group,
                membership = membership,
                def = groupMemberFieldsDef,
                type = fieldType,
                onClick = { onFieldTypeClick(fieldType) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 72.dp, end = Dimensions.c16)
                    .padding(vertical = Dimensions.c16)
            )
        }

        // Custom rows use the same start and end padding as the core rows, so both lists share one
        // left edge under the header. Each click lambda captures its own `def`.
        CustomMemberFieldDef.sort(groupMemberFieldsDef.customFields).forEach { def ->
            CustomFieldItemView(
                group = group,
                membership = membership,
                def = def,
                onClick = { onCustomFieldClick(def) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 72.dp, end = Dimensions.c16)
                    .padding(vertical = Dimensions.c16)
            )
        }
    }
}

/**
 * Preview built entirely from the private sample builders below, with the default no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun ProfileFieldsViewPreview() {
    BellenorTheme {
        ProfileFieldsView(
            group = previewGroup(),
            membership = previewMembership(),
            groupMemberFieldsDef = previewGroupMemberFieldsDef()
        )
    }
}

/**
 * Shows one core field of the membership. It first resolves a label and a display value, then
 * drops the row unless the viewer may edit it, or the field is both visible and filled.
 */
@Composable
fun DefaultFieldItemView(
    modifier: Modifier = Modifier,
    group: Group,
    membership: Membership,
    def: GroupMemberFieldsDef,
    type: CoreMemberFieldDef.Type,
    onClick: () -> Unit = { }
) {
    val defaultFields = membership.defaultFields
    // Only five types get a label. Any other entry maps to null and is discarded at the
    // `fieldName` check below, before any permission work.
    val fieldName = when (type) {
        CoreMemberFieldDef.Type.DOB -> stringResource(R.string.general_birth_date)
        CoreMemberFieldDef.Type.ADDRESS -> stringResource(R.string.general_address)
        CoreMemberFieldDef.Type.COUNTRY -> stringResource(R.string.general_country)
        CoreMemberFieldDef.Type.NATIONALITY -> stringResource(R.string.general_nationality)
        CoreMemberFieldDef.Type.GENDER -> stringResource(R.string.general_gender)
        else -> null
    }
    val fieldValue = when (type) {
        // `containsDay()` is passed to `format`, so whether a day is printed depends on what the
        // stored date holds.
        CoreMemberFieldDef.Type.DOB -> DateOfBirth(defaultFields.dateOfBirth).let { it.format(it.containsDay()) }
        // A missing address yields null. Otherwise the address is formatted with the group's list
        // of address components.
        CoreMemberFieldDef.Type.ADDRESS -> defaultFields.address?.format(def.addressFormat)
        CoreMemberFieldDef.Type.COUNTRY -> CountryUtil.getCountryName(defaultFields.country)
        CoreMemberFieldDef.Type.NATIONALITY -> CountryUtil.getCountryName(defaultFields.nationality)
        // Only three genders map to text. Any other value, or null, gives a null value, which
        // later shows as "not set" or hides the row.
        CoreMemberFieldDef.Type.GENDER -> when (defaultFields.gender) {
            Gender.MALE -> stringResource(R.string.general_male)
            Gender.FEMALE -> stringResource(R.string.general_female)
            Gender.OTHER -> stringResource(R.string.onboarding_gender_non_binary_other)
            else -> null
        }
        else -> null
    }
    // Ends composition here for any type without a label, so no row and no test tag is produced.
    if (fieldName.isNullOrEmpty()) return

    // For core fields, admin rights need both the admin flag and the manage-members permission. An
    // admin without that permission is treated like a regular member.
    val isAdmin = group.isAdmin && group.hasPermission(GroupPermission.MANAGE_MEMBERS)
    val isBehalf = membership.isBehalf
    val hasGuardians = membership.guardians.isNotEmpty()
    // The definition may have no permission or visibility for a type. The `== true` comparisons
    // then turn the null into false, so the row is neither editable nor visible.
    val permission = def.defaultFields.getFieldPermission(type)
    val isMineAndEditable =
        permission?.isMineAndEditable(
            group.type,
            isAdmin,
            membership.isSelf,
            isBehalf,
            hasGuardians
        ) == true
    val isVisible = def.defaultFields.getFieldVisibility(type)?.isVisible(isAdmin, isBehalf) == true
    // Editable rows always show, even when empty. Example: a visible field with no value that the
    // viewer can't edit is dropped here. A filled field that is invisible and not editable is
    // dropped on the next line.
    if (fieldValue.isNullOrEmpty() && !isMineAndEditable) return
    if (!isMineAndEditable && !isVisible) return

    // The test tag is the fixed prefix plus a per-type suffix. The `else` branch can't be reached
    // because unlabeled types already returned. The edit button also needs the field to be
    // unlocked, so a locked field shows without it even for its owner.
    MemberFieldItemView(
        fieldName,
        modifier = modifier.testTag(
            "com.bellenor.bellenor:id/" +
                when (type) {
                    CoreMemberFieldDef.Type.DOB -> "detail_birth_date"
                    CoreMemberFieldDef.Type.ADDRESS -> "detail_address"
                    CoreMemberFieldDef.Type.COUNTRY -> "detail_country"
                    CoreMemberFieldDef.Type.NATIONALITY -> "detail_nationality"
                    CoreMemberFieldDef.Type.GENDER -> "detail_gender"
                    else -> "never_happens"
                }
        ),
        value = fieldValue,
        autoLinkDisabled = true,
        editable = !def.defaultFields.isFieldLocked(type) && isMineAndEditable,
        onClick = onClick
    )
}

/**
 * Shows one custom field. Custom fields carry their own visibility, permission and lock flag
 * instead of reading the group's core field definition.
 */
@Composable
fun CustomFieldItemView(
    modifier: Modifier = Modifier,
    group: Group,
    membership: Membership,
    def: CustomMemberFieldDef,
    onClick: () -> Unit = { }
) {
    val visibility = def.visibility
    // Club-only fields are never shown in this view, not even to admins.
    if (visibility == MemberFieldVisibility.CLUB_ONLY) return

    // Unlike core rows, admin status here is the plain admin flag, without the manage-members
    // permission.
    val isAdmin = group.isAdmin
    val isSelf = membership.isSelf
    val isBehalf = membership.isBehalf
    val hasGuardians = membership.guardians.isNotEmpty()
    // An admin sees every field that isn't club-only. Anyone sees `ALL` fields.
    // `ADMINS_AND_MEMBER` fields show only when the membership is the viewer's own or held on
    // their behalf. Any other visibility is hidden from non-admins.
    val isVisible = isAdmin ||
        visibility == MemberFieldVisibility.ALL ||
        ((isSelf || isBehalf) && visibility == MemberFieldVisibility.ADMINS_AND_MEMBER)
    if (!isVisible) return

    // A lock overrides the permission rule, so a locked field is never editable here.
    val editable =
        if (def.isLocked) false else def.permission.isMineAndEditable(
            group.type,
            isAdmin,
            isSelf,
            isBehalf,
            hasGuardians
        )
    // The stored value is looked up by the field's id and rendered according to its type.
    val displayValue = membership.customFields.getFieldDisplayValue(def.id, def.type)
    // Same rule as core rows: an empty field still shows if it can be edited, so the viewer can
    // fill it in.
    if (displayValue.isNullOrEmpty() && !editable) return

    // Link detection stays on only for free-text fields. Numbers, dates and options are shown as
    // plain text.
    MemberFieldItemView(
        def.name,
        modifier = modifier,
        value = displayValue,
        autoLinkDisabled = def.type != MemberFieldType.TEXT,
        editable = editable,
        onClick = onClick
    )
}

/**
 * Draws a label above a value, with an optional edit button at the end of the row. The row itself
 * isn't clickable, so `onClick` fires only from that button.
 */
@Composable
fun MemberFieldItemView(
    label: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    autoLinkDisabled: Boolean = false,
    editable: Boolean = true,
    onClick: () -> Unit = { }
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // `weight(1f)` gives the text column all the width the edit button doesn't take, so long
        // values wrap or ellipsize instead of pushing the button off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = Dimensions.c8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            // AutoLinkTextView is a classic View, so previews fall back to a plain Text.
            if (LocalInspectionMode.current){
                Text(
                    text = value ?: "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.fillMaxWidth(),
                )
            } else {
                // `factory` builds the view once. `update` reruns when `value` or
                // `autoLinkDisabled` change and rewrites the link mode, text and colour. A null or
                // empty value shows the "not set" string in the secondary colour, while the
                // preview `Text` above shows an empty string instead.
                AndroidView(
                    modifier = Modifier.fillMaxWidth(),
                    factory = { context ->
                        AutoLinkTextView(context).apply {
                            // Matches the parent's width and wraps its height, so the view fills
                            // the column and grows with multi-line text.
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        }
                    },
                    update = { view ->
                        view.setBetterAutoLinkDisabled(autoLinkDisabled)
                        val isEmpty = value.isNullOrEmpty()
                        view.text =
                            if (isEmpty) view.context.getString(R.string.general_not_set) else value
                        view.setTextColor(
                            view.context.getColor(
                                if (isEmpty) R.color.text_secondary else R.color.text_primary
                            )
                        )
                    }
                )
            }
        }
        // The button carries its own test tag and is the only click target in the row.
        if (editable) {
            AdaptableIcon(
                Icons.Default.Edit,
                Modifier
                    .size(Dimensions.c28)
                    .testTag("com.bellenor.bellenor:id/button_edit"),
                iconSize = Dimensions.c18,
                shape = CircleShape,
                colors = AdaptableIconDefaults.colors().copy(
                    MaterialTheme.colorScheme.surfaceContainerHighest,
                    MaterialTheme.colorScheme.primary
                ),
                onClick = onClick
            )
        }
    }
}

/**
 * Fixed sample group for previews only. Its arguments are positional, and its permission set is
 * built inline with one flag enabled.
 */
private fun previewGroup(): Group {
    return Group(
        "preview-group-id",
        GroupType.ADULTS,
        OrganizationType.GROUP,
        "Preview Sports Club",
        "A sample group for preview",
        null,
        null,
        "Soccer",
        null,
        null,
        "US",
        "contact-id",
        null,
        null,
        null,
        0,
        0L,
        PrimaryContactType.EMAIL,
        EventVisibility.ALL,
        false,
        false,
        false,
        false,
        false,
        false,
        true,
        true,
        false,
        false,
        false,
        24,
        2,
        0,
        0,
        0,
        null,
        GroupPermissions(
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
        )
    )
}

/**
 * One core definition object is reused in five slots, and two slots are null. Any type read from a
 * null slot gets no permission or visibility.
 */
private fun previewGroupMemberFieldsDef(): GroupMemberFieldsDef {
    val fieldDef = CoreMemberFieldDef(
        MemberFieldVisibility.ADMINS_AND_MEMBER,
        MemberFieldPermission.ADMINS_AND_ALL_MEMBERS,
        false,
        false,
        false
    )
    // The address component list controls the order and set of parts printed for the preview
    // address.
    val defaultFieldsDef = DefaultMemberFieldsDef(fieldDef, fieldDef, null, fieldDef, fieldDef, fieldDef, null)
    return GroupMemberFieldsDef(
        "preview-group-id",
        listOf(
            Address.Component.STREET,
            Address.Component.CITY,
            Address.Component.STATE,
            Address.Component.ZIP,
        ),
        defaultFieldsDef,
        previewCustomMemberFieldsDefs()
    )
}

/**
 * Sample membership with filled core fields and custom values, and empty lists in the last three
 * slots.
 */
private fun previewMembership(): Membership {
    val fields = DefaultMemberFields(
        "1990-05-15",
        "US",
        "US",
        Gender.MALE,
        Address("天府大道100号", "成都市", "94102", "CA")
    )
    return Membership(
        "preview-membership-id",
        "preview-group-id",
        Profile(
            "preview-profile-id",
            "Alex",
            "Johnson",
            null,
            "+1 555 123 4567",
            "alex.johnson@example.com"
        ),
        "Alex",
        "Johnson",
        "+1 555 123 4567",
        "alex.johnson@example.com",
        null,
        0L,
        true,
        false,
        true,
        false,
        false,
        false,
        true,
        false,
        false,
        false,
        fields,
        previewCustomMemberFields(),
        emptyList(),
        emptyList(),
        emptyList()
    )
}

/**
 * Values are keyed by the same constants the sample definitions use, so every sample custom field
 * finds a value. The number is stored as an `Int`, the others as strings.
 */
private fun previewCustomMemberFields(): CustomMemberFields {
    return CustomMemberFields.from(
        mapOf(
            CUSTOM_FIELD_TEXT_ID to "Jane Doe +1 555 987 6543",
            CUSTOM_FIELD_NUMBER_ID to 10,
            CUSTOM_FIELD_DATE_ID to "2023-09-01",
            CUSTOM_FIELD_SINGLE_OPTION_ID to "Forward"
        )
    )
}

/**
 * All four sample fields are visible to everyone and unlocked, so each one appears in the preview.
 * The option value "Forward" is one of the listed options.
 */
private fun previewCustomMemberFieldsDefs(): List<CustomMemberFieldDef> {
    return listOf(
        CustomMemberFieldDef(
            id = CUSTOM_FIELD_TEXT_ID,
            name = "Emergency Contact",
            type = MemberFieldType.TEXT,
            visibility = MemberFieldVisibility.ALL,
            permission = MemberFieldPermission.ADMINS_AND_ALL_MEMBERS,
            isRequired = false,
            isLocked = false,
            options = null
        ),
        CustomMemberFieldDef(
            id = CUSTOM_FIELD_NUMBER_ID,
            name = "Jersey Number",
            type = MemberFieldType.NUMBER,
            visibility = MemberFieldVisibility.ALL,
            permission = MemberFieldPermission.ADMINS_AND_ALL_MEMBERS,
            isRequired = false,
            isLocked = false,
            options = null
        ),
        CustomMemberFieldDef(
            id = CUSTOM_FIELD_DATE_ID,
            name = "Join Date",
            type = MemberFieldType.DATE,
            visibility = MemberFieldVisibility.ALL,
            permission = MemberFieldPermission.ADMINS_AND_ALL_MEMBERS,
            isRequired = false,
            isLocked = false,
            options = null
        ),
        CustomMemberFieldDef(
            id = CUSTOM_FIELD_SINGLE_OPTION_ID,
            name = "Position",
            type = MemberFieldType.SINGLE_OPTION,
            visibility = MemberFieldVisibility.ALL,
            permission = MemberFieldPermission.ADMINS_AND_ALL_MEMBERS,
            isRequired = false,
            isLocked = false,
            options = listOf("Goalkeeper", "Defender", "Midfielder", "Forward")
        )
    )
}

/**
 * Answers, without composing, whether the profile section would show any row. Core fields are
 * checked first and custom fields second.
 */
fun hasVisibleProfileFields(
    group: Group,
    membership: Membership,
    groupMemberFieldsDef: GroupMemberFieldsDef
): Boolean {
    // The two admin inputs stay separate. Core checks combine them, while custom checks use the
    // admin flag alone, matching the two row composables.
    val isAdmin = group.isAdmin
    val hasManagePermission = group.hasPermission(GroupPermission.MANAGE_MEMBERS)
    val isSelf = membership.isSelf
    val isBehalf = membership.isBehalf
    val hasGuardians = membership.guardians.isNotEmpty()

    // `forEach` is inline, so the `return true` inside exits the whole function on the first
    // qualifying core field. `return@forEach` only moves on to the next type.
    CoreMemberFieldDef.Type.entries.forEach { fieldType ->
        val permission = groupMemberFieldsDef.defaultFields.getFieldPermission(fieldType)
        val visibility = groupMemberFieldsDef.defaultFields.getFieldVisibility(fieldType)
        val isMineAndEditable =
            permission?.isMineAndEditable(
                group.type,
                isAdmin && hasManagePermission,
                isSelf,
                isBehalf,
                hasGuardians
            ) == true
        val isVisible = visibility?.isVisible(isAdmin && hasManagePermission, isBehalf) == true
        // A field that is neither visible nor editable is skipped before any value is computed.
        if (!isVisible && !isMineAndEditable) return@forEach

        // Only whether the value is empty matters here.
        val fieldValue = when (fieldType) {
            CoreMemberFieldDef.Type.DOB -> DateOfBirth(membership.defaultFields.dateOfBirth).let { dob -> dob.format(dob.containsDay()) }
            CoreMemberFieldDef.Type.ADDRESS -> membership.defaultFields.address?.format(groupMemberFieldsDef.addressFormat)
            CoreMemberFieldDef.Type.COUNTRY -> CountryUtil.getCountryName(membership.defaultFields.country)
            CoreMemberFieldDef.Type.NATIONALITY -> CountryUtil.getCountryName(membership.defaultFields.nationality)
            // The enum name stands in for the value, so any non-null gender counts as a value
            // here.
            CoreMemberFieldDef.Type.GENDER -> membership.defaultFields.gender?.name
            else -> null
        }

        val hasFieldValue = !fieldValue.isNullOrEmpty()
        // Mirrors the row rule: an editable field counts even when empty, and a visible one counts
        // once it has a value.
        if (hasFieldValue || isMineAndEditable) {
            return true
        }
    }

    val customFieldDefs = CustomMemberFieldDef.sort(groupMemberFieldsDef.customFields)
    if (customFieldDefs.isEmpty()) return false

    // `any` stops at the first custom field that would render. Each lambda result repeats the
    // checks in `CustomFieldItemView`.
    return customFieldDefs.any { customFieldDef ->
        if (customFieldDef.visibility == MemberFieldVisibility.CLUB_ONLY) return@any false

        val isVisible = isAdmin ||
            customFieldDef.visibility == MemberFieldVisibility.ALL ||
            ((isSelf || isBehalf) && customFieldDef.visibility == MemberFieldVisibility.ADMINS_AND_MEMBER)
        if (!isVisible) return@any false

        val editable = if (customFieldDef.isLocked) {
            false
        } else {
            customFieldDef.permission.isMineAndEditable(
                group.type,
                isAdmin,
                isSelf,
                isBehalf,
                hasGuardians
            )
        }
        val value = membership.customFields.getFieldDisplayValue(customFieldDef.id, customFieldDef.type)
        // A field passes if the viewer may edit it or it already holds a display value.
        editable || !value.isNullOrEmpty()
    }
}

/**
 * Shared ids tie the preview definitions to the preview values above.
 */
private const val CUSTOM_FIELD_TEXT_ID = "preview-custom-text"
private const val CUSTOM_FIELD_NUMBER_ID = "preview-custom-number"
private const val CUSTOM_FIELD_DATE_ID = "preview-custom-date"
private const val CUSTOM_FIELD_SINGLE_OPTION_ID = "preview-custom-single-option"
