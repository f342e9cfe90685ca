package com.bellenor.sdk.domain.usecase.coachescorner

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CoachesCornerRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for setting whether the welcome screen has been displayed to the user.
 *
 * @property displayed Whether the welcome screen has been displayed
 */
public class SetWelcomeDisplayedUseCase(private val displayed: Boolean) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily on first use, so Koin must be started before execute runs, not before
     * construction.
     */
    private val repository: CoachesCornerRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.setWelcomeDisplayed(displayed)
    }
}
