/*
 * Exposes create, delete and edit operations for one group's custom member field definitions. Each
 * method runs its use case through launchCatching, bound to the view model's groupId, and returns
 * a CoroutineResult that forwards the optional start/stop callback. Callers obtain instances
 * through the companion get.
 */
package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.EditableCustomMemberFieldDef
import com.bellenor.sdk.domain.usecase.group.ChangeMemberFieldDefUseCase
import com.bellenor.sdk.domain.usecase.group.CreateMemberFieldDefUseCase
import com.bellenor.sdk.domain.usecase.group.DeleteMemberFieldDefUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult

/**
 * Creates, edits and deletes the custom member field definitions of a single group.
 *
 * Instances are keyed by [groupId], so each group gets its own VM with its own `viewModelScope`.
 */
class GroupMemberFieldViewModel(
    val groupId: String,
) : ViewModel() {

    fun createMemberFieldDef(
        field: EditableCustomMemberFieldDef,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<CustomMemberFieldDef> =
        launchCatching(
            startStopCallback = startStopCallback,
        ) {
            // buildResult is called inside the block handed to launchCatching, so whatever
            // launchCatching does with errors from that block also covers this conversion.
            CreateMemberFieldDefUseCase(groupId, field.buildResult())()
        }

    fun deleteMemberFieldDef(
        fieldId: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> =
        launchCatching(
            startStopCallback = startStopCallback,
        ) {
            // Only the two ids are needed, so the result type is Unit.
            DeleteMemberFieldDefUseCase(groupId, fieldId)()
        }

    fun editMemberFieldDef(
        fieldId: String,
        field: EditableCustomMemberFieldDef,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<CustomMemberFieldDef> =
        launchCatching(
            startStopCallback = startStopCallback,
        ) {
            // Unlike the other two use cases, this one is built through its create factory, with
            // fieldId choosing the definition to replace.
            ChangeMemberFieldDefUseCase.create(groupId, fieldId, field.buildResult())()
        }

    /**
     * The factory lambda builds the view model from the value viewModelWithKey passes to it.
     */
    companion object {
        /**
         * Resolves (or creates) the [GroupMemberFieldViewModel] for the given [groupId],
         * scoped to [owner].
         */
        fun get(owner: ViewModelStoreOwner, groupId: String): GroupMemberFieldViewModel =
            viewModelWithKey(owner, groupId) { GroupMemberFieldViewModel(it) }
    }
}
