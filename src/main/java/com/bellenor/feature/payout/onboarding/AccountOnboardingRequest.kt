/*
 * A parcelable onboarding input carrying the account id and a Stripe publishable key that defaults
 * to AppConfig.
 */
package com.bellenor.feature.payout.onboarding

import android.os.Parcelable
import com.bellenor.app.AppConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountOnboardingRequest(
    val accountId: String,
    val stripePublishableKey: String = AppConfig.STRIPE_KEY,
) : Parcelable
