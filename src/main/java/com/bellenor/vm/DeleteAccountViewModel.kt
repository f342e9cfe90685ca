/*
 * Feeds an account-deletion screen the user's group count and first group name, and runs
 * password-based profile deletion through launchCatching with an optional start/stop callback.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import com.bellenor.sdk.domain.usecase.group.ObserveGroupSummaryWithFavoritesUseCase
import com.bellenor.sdk.domain.usecase.profile.DeleteMyProfileUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DeleteAccountViewModel : ViewModel() {
    // Number of distinct groups and the name of the first group
    val groupCountAndName: Flow<Pair<Int, String>> by lazy {
        ObserveGroupSummaryWithFavoritesUseCase().invoke().map { groupSummaryList ->
            if (groupSummaryList.isEmpty()) {
                // An empty list gives zero and an empty name, so first() is never reached.
                0 to ""
            } else {
                // Counts distinct groupId values, so summaries sharing an id count once: ids 5, 5,
                // 7 give 2.
                groupSummaryList.mapTo(HashSet(), { it.summary.groupId }).size to groupSummaryList.first().summary.group.name
            }
        }
    }

    fun deleteAccount(
        password: String, startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            DeleteMyProfileUseCase(password).invoke()
        }
    }
}
