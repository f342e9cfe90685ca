/*
 * Exposes the signed-in profile, a payout-warning flag and version text as flows, and runs avatar
 * updates, logout and debug-record upload as coroutine jobs through launchCatching with an
 * optional start/stop callback. The two click fields carry tap timing between onVersionClick
 * calls, which start the private upload once enough quick taps have been counted.
 */
package com.bellenor.vm

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.app.AppConfig
import com.bellenor.app.CrashReport
import com.bellenor.controller.engine.BellenorException
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.payout.ObservePrivatePayoutAccountsUseCase
import com.bellenor.sdk.domain.usecase.profile.UpdateMyImageUseCase
import com.bellenor.sdk.domain.usecase.utility.GetDebugRecordsUseCase
import com.bellenor.sdk.domain.usecase.utility.GetVersionTextUseCase
import com.bellenor.sdk.platform.NetworkMonitor
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.bellenor.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MeViewModel : ViewModel() {

    private var versionClickCount: Int = 0
    private var lastVersionClickTimestamp = 0L

    val selfProfile: StateFlow<MyProfile> = SessionManager.myProfileFlow

    /**
     * Built on first access; WhileSubscribed keeps the payout subscription alive only while
     * collected, and false is reported until the first list arrives.
     */
    val paymentWarning: StateFlow<Boolean> by lazy {
        ObservePrivatePayoutAccountsUseCase().invoke()
            .map { payoutAccounts -> payoutAccounts.any { it.isMissingAccount || it.isVerificationRequired } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    }

    /**
     * A cold flow, so each collector runs the version lookup again and gets exactly one pair.
     */
    val versionInfo: Flow<Pair<String, Boolean>> by lazy {
        flow {
            val versionNumber = GetVersionTextUseCase(AppConfig.PRODUCTION, R.string.setting_version_number).invoke()
            val tester = AppConfig.TESTER_EDITABLE
            emit(versionNumber to tester)
        }
    }

    fun deleteAvatar(callback: StartStopCallback? = null): CoroutineResult<Unit> {
        // Removal is an update with a null uri, so no image is passed to the use case.
        return updateProfileImage(null, callback)
    }

    fun updateProfileImage(uri: String?, callback: StartStopCallback? = null): CoroutineResult<Unit> {
        return launchCatching(callback) {
            UpdateMyImageUseCase(uri?.let { Uri.parse(it) }).invoke()
        }
    }

    fun logout(callback: StartStopCallback? = null): CoroutineResult<Unit> {
        return launchCatching(callback) {
            // Logout is attempted only when the network is available; offline,
            // BellenorException(14) is thrown inside the launchCatching block.
            if (NetworkMonitor.isNetworkAvailable()) {
                SessionManager.logout().await()
            } else {
                throw BellenorException(14)
            }
        }
    }

    // Five quick taps on the version number upload the debug records.
    fun onVersionClick() {
        val timestamp = System.currentTimeMillis()
        // A tap 1000 ms or more after the previous one keeps the count but restarts the timing;
        // with taps at 0, 400, 800, 1200, 1600 and 2000 ms the count reaches 5 on the sixth.
        if (timestamp - lastVersionClickTimestamp < 1000) {
            versionClickCount++
        }
        lastVersionClickTimestamp = timestamp

        if (versionClickCount >= 5) {
            // Both fields reset so the next upload needs a fresh run of quick taps.
            versionClickCount = 0
            lastVersionClickTimestamp = 0L
            uploadCrashLog()
        }
    }

    private fun uploadCrashLog(): CoroutineResult<Unit> {
        return launchCatching {
            CrashReport.log(GetDebugRecordsUseCase().invoke())
        }
    }
}
