package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.ValidatePromoCodeResult
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for validating a promo code against a fundraising template.
 *
 * @param templateId The ID of the fundraising template.
 * @param promoCode The promo code to validate.
 */
class ValidatePromoCodeUseCase(
  private val templateId: String,
  private val promoCode: String,
) : ActionUseCase<ValidatePromoCodeResult>() {
  private val repository: CampaignRepository by SdkKoin.inject()

  /**
   * The promo code is passed exactly as given, with no trimming or case change, so any
   * normalisation is left to the repository.
   */
  override suspend fun execute(): ValidatePromoCodeResult = repository.validatePromoCode(templateId, promoCode)
}
