/*
 * Builds an edit result from an edited custom member field definition, pairing each new value with
 * a changed flag that stays true once it has been set.
 */
package com.bellenor.sdk.domain.model.group

import com.bellenor.sdk.domain.model.EditedField

/**
 * Name compares by equality, while type, visibility and permission compare by reference, so an
 * equal but distinct instance counts as changed.
 */
fun EditedCustomMemberFieldDef.copy(
    name: String = this.name,
    type: MemberFieldType? = this.type,
    visibility: MemberFieldVisibility? = this.visibility,
    permission: MemberFieldPermission? = this.permission
): EditableCustomMemberFieldDef.EditResult = EditableCustomMemberFieldDef.EditResult(
    nameField = EditedField(
        value = name,
        isChanged = this.name != name || this.isChanged(EditedCustomMemberFieldDef::name)
    ),
    typeField = EditedField(
        value = type,
        isChanged = this.type !== type || this.isChanged(EditedCustomMemberFieldDef::type)
    ),
    visibilityField = EditedField(
        value = visibility,
        isChanged = this.visibility !== visibility || this.isChanged(EditedCustomMemberFieldDef::visibility)
    ),
    permissionField = EditedField(
        value = permission,
        isChanged = this.permission !== permission || this.isChanged(EditedCustomMemberFieldDef::permission)
    )
)
