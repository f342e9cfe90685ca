/*
 * On execute, passes the group id, member id, field id and an optional typed field to the group
 * repository's field update, while the secondary constructors let callers supply a raw String, a
 * Long or no value at all.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.LongMemberField
import com.bellenor.sdk.domain.model.group.MemberField
import com.bellenor.sdk.domain.model.group.StringMemberField
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class UpdateMemberFieldUseCase(
    private val groupId: String,
    private val memberId: String,
    private val fieldId: String,
    private val field: MemberField<*>?,
) : ActionUseCase<Unit>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        groupRepository.updateMemberField(groupId, memberId, fieldId, field)
    }

    /**
     * The cast selects the primary constructor, since a bare null would match all three nullable
     * overloads.
     */
    constructor(groupId: String, memberId: String, fieldId: String) : this(groupId, memberId, fieldId, null as MemberField<*>?)
    /**
     * A null value stays null rather than being wrapped, here and in the Long overload.
     */
    constructor(groupId: String, memberId: String, fieldId: String, value: String?) : this(groupId, memberId, fieldId, value?.let { StringMemberField(it) })
    constructor(groupId: String, memberId: String, fieldId: String, value: Long?) : this(groupId, memberId, fieldId, value?.let { LongMemberField(it) })
}
