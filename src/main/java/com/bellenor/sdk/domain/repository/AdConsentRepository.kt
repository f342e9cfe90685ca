/*
 * Exposes ad consent as a flow, with calls taking an Android Context to initialize, check and
 * update consent, plus a reset.
 */
package com.bellenor.sdk.domain.repository

import android.content.Context
import com.bellenor.sdk.domain.model.ad.AdConsent
import kotlinx.coroutines.flow.Flow

interface AdConsentRepository {

    fun observeAdConsent(): Flow<AdConsent>

    fun initUsercentric(context: Context)

    suspend fun checkConsent(context: Context)

    suspend fun updateConsent(context: Context)

    suspend fun resetConsent()
}
