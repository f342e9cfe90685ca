package com.bellenor.controller

import android.app.NotificationManager
import android.content.Context

import com.bellenor.app.CrashReport
import com.bellenor.controller.business.processes.UnifyProfilePrivacyProcess
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleManager
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.session.SessionContext
import com.bellenor.sdk.domain.session.SessionInterceptor
import com.bellenor.sdk.domain.session.SessionPhase
import com.bellenor.sdk.domain.session.SessionSetupMethod
import com.bellenor.sdk.util.Logger
import com.bellenor.usecase.ad.RecordNewUserCreatedUseCase
import com.bellenor.usecase.ad.RecordUserLoggedInUseCase

class SessionInterceptorImpl : SessionInterceptor {

    private val logger = Logger("SessionInterceptor")

    override suspend fun onMaintainData(phase: SessionPhase) {
        SessionDataCleaner.maintain(phase)
    }

    override suspend fun onSessionCreated(
        context: SessionContext,
        setupMethod: SessionSetupMethod,
        myProfile: MyProfile
    ) {
        logger.info("Session created with method: $setupMethod, profile: ${myProfile.id}")
        // Same key that SessionDataCleaner clears on logout, so it is rewritten for each new
        // session.
        DaoManager.singletonDao.save(
            "self_profile_gid",
            myProfile.id
        )
        // Only registration records the new-user event. The login event below fires for every
        // setup method, registration included.
        if (setupMethod == SessionSetupMethod.REGISTER) {
            RecordNewUserCreatedUseCase(myProfile.id).invoke()
        }
        RecordUserLoggedInUseCase(myProfile.id).invoke()
        CrashReport.logUser(myProfile.trackingId)
    }

    override suspend fun onSessionOpened(context: SessionContext, myProfile: MyProfile) {
        CrashReport.logUser(myProfile.trackingId)
        // An empty profile id is passed as null, so the toggle context gets no profile rather than
        // a blank one.
        FeatureToggleManager.updateContext {
            it.copy(
                myProfile.id.takeIf { id -> id.isNotEmpty() },
                myProfile.iso3CountryCode,
                DaoManager.groupSummaryDao.visibleGroupGids
            )
        }
    }

    override suspend fun onSessionDestroyed(context: SessionContext) {
        super.onSessionDestroyed(context)
        logger.info("Session destroyed")

        // Cancel all pending notifications
        SdkKoin.getOrNull<Context>().let { context ->
            if (context is Context) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                if (notificationManager != null) {
                    logger.info("Cancelling all notifications")
                    // A failure here is logged instead of escaping the destruction callback.
                    runCatching {
                        notificationManager.cancelAll()
                    }.onFailure {
                        logger.error("Failed to cancel notifications", it)
                    }
                }
            }
        }
    }

    override suspend fun onMyProfileChanged(profile: MyProfile, old: MyProfile) {
        val selfProfileCenterId = DaoManager.singletonDao.selfProfile?.gid
        // Rewrites the stored gid only when it is missing or differs from the new profile id.
        if (selfProfileCenterId == null || selfProfileCenterId != profile.id) {
            DaoManager.singletonDao.save(
                "self_profile_gid",
                profile.id
            )
        }
        // Runs on every profile change, even when the id is unchanged.
        UnifyProfilePrivacyProcess.execute()
    }
}
