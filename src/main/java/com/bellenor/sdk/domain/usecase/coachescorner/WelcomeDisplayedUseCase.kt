package com.bellenor.sdk.domain.usecase.coachescorner

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CoachesCornerRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Use case for observing whether the welcome screen has been displayed.
 */
public class WelcomeDisplayedUseCase : FlowUseCase<Boolean> {

    /**
     * Resolved lazily, so building this use case never touches Koin; the first invoke does.
     */
    private val repository: CoachesCornerRepository by SdkKoin.inject()

    /**
     * Each call hands back the repository's flow as is; nothing is cached or shared here.
     */
    override operator fun invoke(): Flow<Boolean> = repository.observeWelcomeDisplayed()
}
