package com.bellenor.sdk.domain.model.group

/**
 * Creates an [EditableCustomMemberFieldDef] from [original], or a new empty one when it is null.
 */
fun EditableCustomMemberFieldDef(
    original: CustomMemberFieldDef? = null
): EditableCustomMemberFieldDef {
    // isNew is true only for a null original. A new definition gets an empty name and null type,
    // visibility and permission.
    return EditableCustomMemberFieldDef(
        isNewEntity = original == null,
        name = original?.name ?: "",
        type = original?.type,
        visibility = original?.visibility,
        permission = original?.permission
    )
}
