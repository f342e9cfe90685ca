/*
 * Works out whether ECB marketing consent should be shown, and saves the user's choice. The
 * consent flag from the profile flow and a count of matching groups from the local database are
 * merged into one visibility flow. Saving builds a settings object from the flag alone and runs
 * the update use case inside launchCatching with the optional callback.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Group
import com.bellenor.sdk.domain.model.profile.OptionalSettings
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.profile.UpdateOptionalSettingsUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class EcbViewModel : ViewModel() {
    private val ecbGroupCount: Flow<Int> by lazy {
        DaoManager.groupDao.query().asFlow(emptyArray()) {
            // Counts only groups whose activity is "cricket" in any letter case and whose country
            // code is exactly "GBR".
            executeAsList().count { group: Group ->
                "cricket".equals(group.activity, ignoreCase = true) && group.countryCode == "GBR"
            }
        }
    }
    private val profileEcbEnable: Flow<Boolean> by lazy {
        SessionManager.myProfileFlow.map { it.optionalSettings.isEcbCommunicationConsentGiven }
    }
    val marketingVisible: Flow<Boolean> =
        combine(profileEcbEnable, ecbGroupCount) { ecbProfileEnable, ecbCount ->
            ecbProfileEnable || (ecbCount > 0 && Me.isAdult)
        }

    /**
     * @param enabled true for enable ECB marketing communication, false for stopping ECB marketing communication.
     */
    fun saveEcbSetting(
        enabled: Boolean,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            // OptionalSettings is built from enabled alone.
            UpdateOptionalSettingsUseCase(OptionalSettings(enabled)).invoke()
        }
    }
}
