/*
 * Readable state of an edited custom member field definition, whose four properties the copy
 * extension compares.
 */
package com.bellenor.sdk.domain.model.group

import com.bellenor.sdk.domain.model.EditedRequest
import com.bellenor.sdk.util.json.JsonConvertible

interface EditedCustomMemberFieldDef : EditedRequest, JsonConvertible {
    val name: String
    val type: MemberFieldType?
    val visibility: MemberFieldVisibility?
    val permission: MemberFieldPermission?
}
