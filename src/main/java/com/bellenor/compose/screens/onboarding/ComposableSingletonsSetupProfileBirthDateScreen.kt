/*
 * Holds one preview lambda that renders SetupProfileBirthDateScreen for the group-creation
 * entrance, with the onNext and trailing callbacks both ignoring their input.
 */
package com.bellenor.compose.screens.onboarding

import androidx.compose.runtime.Composable
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.model.OnBoardingEntrance

internal object ComposableSingletonsSetupProfileBirthDateScreen {

    val preview: @Composable () -> Unit = {
        SetupProfileBirthDateScreen(
            BellenorRoute.SetupProfileBirthDate(OnBoardingEntrance.CREATE_GROUP),
            onNext = { _, _ -> },
        ) {}
    }
}
