/*
 * Tracks whether one group, or one subgroup of it, is a favourite, and lets the UI flip that
 * state. At creation the view model starts mirroring the stored favourite state into a StateFlow.
 * Screens read that flow through favorite or observeFavorite. toggleFavorite flips the local value
 * first and then persists the change, reloading the stored state if saving fails. The companion
 * get returns one shared instance per group and subgroup pair from the owner's ViewModelStore.
 */
package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope

import com.bellenor.sdk.domain.usecase.group.AddGroupFavoriteUseCase
import com.bellenor.sdk.domain.usecase.group.CheckIsFavoriteGroupUseCase
import com.bellenor.sdk.domain.usecase.group.DeleteGroupFavoriteUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveGroupFavoriteUseCase

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GroupFavoriteViewModel(
    val groupId: String,
    val subgroupId: String? = null
) : ViewModel() {

    /**
     * Null means the state is not known yet. The init collector and toggleFavorite are the only
     * writers.
     */
    private val favoriteFlow = MutableStateFlow<Boolean?>(null)

    init {
        // With an empty groupId nothing is observed and the flow stays null. observeFavorite and
        // toggleFavorite also return early in that case.
        if (groupId.isNotEmpty()) {
            viewModelScope.launch {
                ObserveGroupFavoriteUseCase(
                    groupId,
                    subgroupId
                )().collectLatest {
                    favoriteFlow.value = it
                }
            }
        }
    }

    val favorite: StateFlow<Boolean?>
        get() = favoriteFlow

    fun observeFavorite(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean?>) {
        if (groupId.isEmpty()) {
            return
        }
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the owner drops below STARTED and restarts when it
            // returns. Because a StateFlow replays its value, the observer gets the current value
            // again after each restart.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                favorite.collectLatest {
                    observer.onChanged(it)
                }
            }
        }
    }

    /**
     * Holds the most recent toggle so the next toggle can cancel it before starting its own.
     */
    private var favoriteJob: Job? = null

    /**
     * Timestamp of the last toggle (ms). Used to ignore rapid taps.
     */
    private var lastChangeTime = Long.MIN_VALUE

    fun toggleFavorite() {
        if (groupId.isEmpty()) {
            return
        }
        // Allow only one toggle every 400ms.
        if (lastChangeTime + 400 > System.currentTimeMillis()) return
        // The initial Long.MIN_VALUE plus 400 is far below any clock reading, so the first toggle
        // always passes the check.
        lastChangeTime = System.currentTimeMillis()

        // Cancel previous favourite active job
        favoriteJob?.cancel()
        favoriteJob = viewModelScope.launch {
            // If the observed state has not arrived yet, the stored state is read so there is
            // something to invert.
            val current = favoriteFlow.value ?: CheckIsFavoriteGroupUseCase(
                groupId,
                subgroupId,
            )()

            // Toggle favourite and update it locally
            favoriteFlow.value = !current

            // Persist the new favourite state.
            // On non-cancellation failure, reload the stored state.
            try {
                // current is the value before the flip, so true means the group is removed and
                // false means it is added.
                if (current) {
                    DeleteGroupFavoriteUseCase(
                        groupId,
                        subgroupId,
                    )()
                } else {
                    AddGroupFavoriteUseCase(
                        groupId,
                        subgroupId,
                    )()
                }
            } catch (e: Throwable) {
                // A cancelled save, such as one stopped by a newer toggle, must not reload, or it
                // could overwrite that toggle's local value.
                if (e is CancellationException) {
                    // here we expect job cancelation,
                    // so nothing to do
                } else {
                    // Replaces the optimistic value with what storage now holds.
                    favoriteFlow.value = CheckIsFavoriteGroupUseCase(
                        groupId,
                        subgroupId,
                    )()
                }
            }
        }
    }

    companion object {

        @JvmStatic
        operator fun get(
            owner: ViewModelStoreOwner,
            groupId: String,
            subgroupId: String? = null
        ): GroupFavoriteViewModel {
            // For example, ("g1", "s2") gives "g1/s2", while ("g1", null) or ("g1", "") gives
            // "g1".
            val key = if (subgroupId.isNullOrEmpty()) groupId else "$groupId/$subgroupId"
            // Rebuilds the view model from a "groupId" or "groupId/subgroupId" key.
            val createFromKey: (String) -> GroupFavoriteViewModel = { value ->
                if (value.contains("/")) {
                    val split = value.split("/")
                    GroupFavoriteViewModel(split[0], split[1])
                } else {
                    GroupFavoriteViewModel(value)
                }
            }
            val viewModelStore = owner.viewModelStore
            val canonicalName = GroupFavoriteViewModel::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return createFromKey(key) as T
                }
            }
            // The factory runs only when no instance is stored under "$canonicalName:$key". Later
            // calls with the same key return the existing view model.
            return ViewModelProvider(viewModelStore, factory)
                .get("$canonicalName:$key", GroupFavoriteViewModel::class.java)
        }
    }
}
