package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.EditedCustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for changing a group's member field definition.
 */
sealed class ChangeMemberFieldDefUseCase<R> : ActionUseCase<R>() {

    /**
     * Not private, so subclasses can use the same lazily injected repository.
     */
    val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * The two overloads differ only by parameter types. A custom field change returns the updated
     * CustomMemberFieldDef, while a core field change returns Unit.
     */
    companion object {
        /**
         * Creates a use case for changing a custom member field definition.
         */
        fun create(
            groupId: String,
            fieldId: String,
            fieldDef: EditedCustomMemberFieldDef
        ): ChangeMemberFieldDefUseCase<CustomMemberFieldDef> =
            ChangeCustomMemberFieldDefUseCase(groupId, fieldId, fieldDef)

        /**
         * Creates a use case for changing a core member field definition.
         */
        fun create(
            groupId: String,
            fieldType: CoreMemberFieldDef.Type,
            permission: MemberFieldPermission
        ): ChangeMemberFieldDefUseCase<Unit> =
            ChangeCoreMemberFieldDefUseCase(groupId, fieldType, permission)
    }
}
