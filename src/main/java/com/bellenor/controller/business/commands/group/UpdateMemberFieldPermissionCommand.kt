/*
 * Changes the permission of one built-in member field of a group, first on the server and then in
 * the locally stored default field definitions. The field type picks both the fixed field ID used
 * in the URL and the property of the default definitions that is copied with the new permission. A
 * group change event follows only when the local update reports success.
 */
package com.bellenor.controller.business.commands.group

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.utils.JsonUtils

class UpdateMemberFieldPermissionCommand(
    controller: SessionController,
    private val mGroupGid: String,
    private val mFieldType: CoreMemberFieldDef.Type,
    private val mPermission: MemberFieldPermission
) : CoroutineCommand<Unit>(controller) {

    private fun buildRequest(): HttpRequest {
        // For example, GENDER maps to field_member_gender, giving the path
        // core/v1/group/<group>/fieldDefs/permissions/field_member_gender.
        val fieldId = getId(mFieldType)
        val relativeUrl = "core/v1/group/$mGroupGid/fieldDefs/permissions/${fieldId}"
        val payload = JsonUtils.toJsonObject(
            "permission", mPermission.name
        )

        return httpPut("UpdateMemberFieldPermission", relativeUrl)
            .body(payload)
            .build()
    }

    /**
     * The lambda receives the current default definitions and returns a copy in which only the
     * chosen field's permission differs; the Boolean comes from updateDefaultFields.
     */
    private fun savePermission(): Boolean {
        return DaoManager.memberFieldsDefDao.updateDefaultFields(
            mGroupGid
        ) { defaultFieldsDef ->
            when (mFieldType) {
                // If the chosen field's definition is null, the safe call keeps it null, so no
                // permission is added for a field that has no definition.
                CoreMemberFieldDef.Type.DOB -> defaultFieldsDef.copy(
                    dob = defaultFieldsDef.dob?.copy(permission = mPermission)
                )
                CoreMemberFieldDef.Type.ADDRESS -> defaultFieldsDef.copy(
                    address = defaultFieldsDef.address?.copy(permission = mPermission)
                )
                CoreMemberFieldDef.Type.GUARDIAN -> defaultFieldsDef.copy(
                    guardian = defaultFieldsDef.guardian?.copy(permission = mPermission)
                )
                CoreMemberFieldDef.Type.COUNTRY -> defaultFieldsDef.copy(
                    country = defaultFieldsDef.country?.copy(permission = mPermission)
                )
                CoreMemberFieldDef.Type.NATIONALITY -> defaultFieldsDef.copy(
                    nationality = defaultFieldsDef.nationality?.copy(permission = mPermission)
                )
                CoreMemberFieldDef.Type.GENDER -> defaultFieldsDef.copy(
                    gender = defaultFieldsDef.gender?.copy(permission = mPermission)
                )
            }
        }
    }

    override suspend fun execute() {
        // Step 1: Send request
        val req = buildRequest()
        // Local permissions are rewritten only once send has returned.
        send(req)

        // Step 2: Save permission
        if (savePermission()) {
            dispatchEvent(GroupChangedEvent(mGroupGid))
        }
    }

    companion object {
        /**
         * The when has no else branch, so adding a Type constant makes both this and
         * savePermission fail to compile until the new constant is handled.
         */
        private fun getId(type: CoreMemberFieldDef.Type): String {
            return when (type) {
                CoreMemberFieldDef.Type.DOB -> "field_member_dob"
                CoreMemberFieldDef.Type.ADDRESS -> "field_member_address"
                CoreMemberFieldDef.Type.GUARDIAN -> "field_member_guardian"
                CoreMemberFieldDef.Type.COUNTRY -> "field_member_country"
                CoreMemberFieldDef.Type.NATIONALITY -> "field_member_nationality"
                CoreMemberFieldDef.Type.GENDER -> "field_member_gender"
            }
        }
    }
}
