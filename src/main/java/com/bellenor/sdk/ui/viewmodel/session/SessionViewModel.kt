package com.bellenor.sdk.ui.viewmodel.session

import androidx.lifecycle.ViewModel
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.sdk.domain.usecase.activity.PullActivitiesUseCase
import com.bellenor.sdk.ui.viewmodel.launch
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The session of the signed-in user: its state, log-in and pulling new activities.
 */
class SessionViewModel : ViewModel() {

    val sessionState: StateFlow<SessionState?> = SessionManager.sessionState

    /**
     * Calls [observer] with each session state while this view model lives; null states are skipped.
     */
    fun observeSessionState(observer: (SessionState) -> Unit) {
        launch {
            sessionState.filterNotNull().collect { observer(it) }
        }
    }

    fun login(identifier: UserIdentifier, password: String): CoroutineResult<Unit> = launchCatching {
        SessionManager.login(identifier, password).await()
    }

    fun pullActivities() {
        PullActivitiesUseCase().enqueue()
    }
}
