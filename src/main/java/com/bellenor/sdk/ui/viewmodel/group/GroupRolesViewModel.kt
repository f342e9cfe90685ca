/*
 * Holds the roles of one group as a shared state flow and runs role and permission changes for
 * that same group. The roles flow is built on first read: an empty group id gives a flow that
 * stays an empty list, and any other id shares the flow from ObserveGroupRolesUseCase. Each change
 * method builds a use case from groupId and its arguments and invokes it inside launchCatching,
 * with the optional start/stop callback. The returned CoroutineResult is what callers get back.
 * The companion get looks up or creates the instance in an owner's ViewModelStore, keyed by group
 * id.
 */
package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.usecase.group.AddGroupRoleUseCase
import com.bellenor.sdk.domain.usecase.group.ChangeGroupRoleUseCase
import com.bellenor.sdk.domain.usecase.group.ChangeGuardianPermissionsUseCase
import com.bellenor.sdk.domain.usecase.group.ChangeMemberPermissionsUseCase
import com.bellenor.sdk.domain.usecase.group.CheckGroupRoleInUseUseCase
import com.bellenor.sdk.domain.usecase.group.DeleteGroupRoleUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveGroupRolesUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn

class GroupRolesViewModel(val groupId: String) : ViewModel() {
    /**
     * Being lazy, the empty-id check and the upstream subscription happen on first access rather
     * than at construction.
     */
    val roles: StateFlow<List<GroupRole>> by lazy {
        if (groupId.isEmpty()) {
            // Nothing here ever writes to this flow, so for an empty group id roles stays an empty
            // list.
            MutableStateFlow<List<GroupRole>>(emptyList())
        } else {
            // WhileSubscribed() with no timeout stops upstream as soon as the last collector
            // leaves and restarts it on the next one. Collectors see emptyList until the first
            // emission.
            ObserveGroupRolesUseCase(groupId)()
                .stateIn(
                    viewModelScope,
                    SharingStarted.WhileSubscribed(),
                    emptyList(),
                )
        }
    }

    fun addGroupRole(
        roleName: String,
        permissions: Set<GroupPermission>,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<GroupRole> = launchCatching(startStopCallback) {
        AddGroupRoleUseCase(groupId, roleName, permissions)()
    }

    fun changeGroupRole(
        roleId: String,
        roleName: String,
        permissions: Set<GroupPermission>?,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        ChangeGroupRoleUseCase(groupId, roleId, roleName, permissions)()
    }

    fun changeGuardianPermissions(
        permissions: Set<GroupPermission>,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        ChangeGuardianPermissionsUseCase(groupId, permissions)()
    }

    fun changeMemberPermissions(
        permissions: Set<GroupPermission>,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        ChangeMemberPermissionsUseCase(groupId, permissions)()
    }

    fun checkGroupRoleInUse(
        roleId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Boolean> = launchCatching(startStopCallback) {
        CheckGroupRoleInUseUseCase(groupId, roleId)()
    }

    fun deleteGroupRole(
        roleId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        DeleteGroupRoleUseCase(groupId, roleId)()
    }

    companion object {
        /**
         * Calling again with the same owner and group id returns the stored instance. Ids "a" and
         * "b" give two separate view models in one store.
         */
        operator fun get(owner: ViewModelStoreOwner, groupId: String): GroupRolesViewModel {
            val create: (String) -> GroupRolesViewModel = { GroupRolesViewModel(it) }
            val viewModelStore = owner.viewModelStore
            val canonicalName = requireNotNull(GroupRolesViewModel::class.java.canonicalName) {
                "Local and anonymous classes can not be ViewModels"
            }
            // The factory ignores modelClass and builds the instance with this call's groupId. The
            // provider consults it only when the key is not yet in the store.
            val provider = ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = create(groupId) as T
            })
            // One instance per group, keyed by class name and group id
            return provider["$canonicalName:$groupId", GroupRolesViewModel::class.java]
        }
    }
}
