/*
 * Exposes fundraising campaign operations to UI code: each method builds a new use case from its
 * arguments and runs it with the call operator. One-shot operations run inside launchCatching,
 * together with the optional StartStopCallback. Each returns a CoroutineResult typed by what its
 * use case returns, so createCampaign yields a Campaign while most others yield Unit. Observation
 * methods skip launchCatching, return the use case's Flow directly and take no callback. The class
 * has no fields, so calls share no state here and need no set order.
 */
package com.bellenor.sdk.ui.viewmodel.fundraising

import android.net.Uri

import androidx.lifecycle.ViewModel

import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignProducts
import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import com.bellenor.sdk.domain.model.fundraising.EditedThanksEmail
import com.bellenor.sdk.domain.model.fundraising.ValidatePromoCodeResult
import com.bellenor.sdk.domain.usecase.fundraising.ObserveCampaignUseCase
import com.bellenor.sdk.domain.usecase.fundraising.RetrieveProductsUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult

import com.bellenor.sdk.domain.usecase.fundraising.ActivateCampaignSellerUseCase
import com.bellenor.sdk.domain.usecase.fundraising.AddCampaignParticipantsUseCase
import com.bellenor.sdk.domain.usecase.fundraising.ApproveCampaignUseCase
import com.bellenor.sdk.domain.usecase.fundraising.CreateCampaignUseCase
import com.bellenor.sdk.domain.usecase.fundraising.DeclineCampaignUseCase
import com.bellenor.sdk.domain.usecase.fundraising.DeleteCampaignUseCase
import com.bellenor.sdk.domain.usecase.fundraising.DisableCampaignThanksEmailUseCase
import com.bellenor.sdk.domain.usecase.fundraising.GetCampaignSellerQRCodeUseCase
import com.bellenor.sdk.domain.usecase.fundraising.MuteCampaignUseCase
import com.bellenor.sdk.domain.usecase.fundraising.RefreshCampaignUseCase
import com.bellenor.sdk.domain.usecase.fundraising.RefreshProductsUseCase
import com.bellenor.sdk.domain.usecase.fundraising.RemoveCampaignParticipantsUseCase
import com.bellenor.sdk.domain.usecase.fundraising.RetrieveCampaignThanksHeadersUseCase
import com.bellenor.sdk.domain.usecase.fundraising.StartCampaignUseCase
import com.bellenor.sdk.domain.usecase.fundraising.StopCampaignUseCase
import com.bellenor.sdk.domain.usecase.fundraising.UpdateCampaignUseCase
import com.bellenor.sdk.domain.usecase.fundraising.UpdateCampaignThanksEmailUseCase
import com.bellenor.sdk.domain.usecase.fundraising.UpdateCampaignSellerImageUseCase
import com.bellenor.sdk.domain.usecase.fundraising.ValidatePromoCodeUseCase

import kotlinx.coroutines.flow.Flow

/**
 * Each public method maps to exactly one use case, and nothing is cached between calls, so adding
 * an operation means adding one method of the same shape.
 */
class CampaignViewModel : ViewModel() {

    fun activateCampaignSeller(
        campaignId: String,
        salesLink: String,
        sellerShortId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // The three strings are passed by position, so swapping salesLink and sellerShortId would
        // still compile but send the wrong values.
        ActivateCampaignSellerUseCase(campaignId, salesLink, sellerShortId)()
    }

    fun addCampaignParticipants(
        campaignId: String,
        participantIds: Collection<String>,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // The collection is forwarded as given, so an empty or duplicate-containing collection
        // reaches the use case without any check here.
        AddCampaignParticipantsUseCase(campaignId, participantIds)()
    }

    fun approveCampaign(
        campaignId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        ApproveCampaignUseCase(campaignId)()
    }

    fun createCampaign(
        request: EditedCampaign,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Campaign> = launchCatching(startStopCallback) {
        // This is the only wrapped call whose result carries a domain object back, the Campaign
        // built from the request.
        CreateCampaignUseCase(request)()
    }

    fun declineCampaign(
        campaignId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        DeclineCampaignUseCase(campaignId)()
    }

    fun deleteCampaign(
        campaignId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        DeleteCampaignUseCase(campaignId)()
    }

    fun disableCampaignThanksEmail(
        campaignId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        DisableCampaignThanksEmailUseCase(campaignId)()
    }

    fun getCampaignSellerQRCode(
        salesLinkCode: String?,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<String?> = launchCatching(startStopCallback) {
        // A null salesLinkCode is forwarded unchanged, and the result type is also nullable.
        GetCampaignSellerQRCodeUseCase(salesLinkCode)()
    }

    fun muteCampaign(
        campaignId: String,
        muted: Boolean,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // One method covers both directions, with muted = true or false chosen by the caller.
        MuteCampaignUseCase(campaignId, muted)()
    }

    /**
     * The returned Flow comes straight from the use case, so the caller's own collection decides
     * when work runs. Its elements are typed as nullable, so collectors must handle a null
     * Campaign.
     */
    fun observeCampaign(
        campaignId: String,
    ): Flow<Campaign?> = ObserveCampaignUseCase(campaignId)()

    fun refreshCampaign(
        campaignId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        RefreshCampaignUseCase(campaignId)()
    }

    fun refreshProductsByCampaignId(
        campaignId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // The boolean tells RefreshProductsUseCase how to read the first argument: true treats it
        // as a campaign id.
        RefreshProductsUseCase(campaignId, true)()
    }

    fun refreshProductsByTemplateId(
        templateId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // This reuses the same use case with false, so the same argument slot is read as a
        // template id instead.
        RefreshProductsUseCase(templateId, false)()
    }

    fun removeCampaignParticipants(
        campaignId: String,
        participantIds: Collection<String>,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // As with adding participants, the ids go through unchanged, with no filtering in this
        // method.
        RemoveCampaignParticipantsUseCase(campaignId, participantIds)()
    }

    fun retrieveCampaignThanksHeaders(
        campaignId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<List<String>> = launchCatching(startStopCallback) {
        // Callers get the headers as a list of strings inside the CoroutineResult.
        RetrieveCampaignThanksHeadersUseCase(campaignId)()
    }

    /**
     * The flag true matches refreshProductsByCampaignId, so this Flow observes the same product
     * data that method refreshes.
     */
    fun retrieveProductsByCampaignId(
        campaignId: String,
    ): Flow<CampaignProducts?> = RetrieveProductsUseCase(campaignId, true)()

    /**
     * The flag false pairs this Flow with refreshProductsByTemplateId, in the same way as the
     * campaign-id version.
     */
    fun retrieveProductsByTemplateId(
        templateId: String,
    ): Flow<CampaignProducts?> = RetrieveProductsUseCase(templateId, false)()

    fun startCampaign(
        campaignId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // Start and stop are separate use cases, each keyed only by the campaign id.
        StartCampaignUseCase(campaignId)()
    }

    fun stopCampaign(
        campaignId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // This mirrors startCampaign, with the same callback and result shape.
        StopCampaignUseCase(campaignId)()
    }

    fun updateCampaign(
        campaignId: String,
        request: EditedCampaign,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // The campaign id is passed apart from the EditedCampaign, unlike createCampaign, which
        // passes only the request.
        UpdateCampaignUseCase(campaignId, request)()
    }

    fun updateCampaignThanksEmail(
        campaignId: String,
        thanksEmail: EditedThanksEmail,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // The edited email goes to the use case alongside the id, while disableCampaignThanksEmail
        // needs only the id.
        UpdateCampaignThanksEmailUseCase(campaignId, thanksEmail)()
    }

    fun updateSellerImage(
        groupId: String,
        campaignId: String,
        shortId: String,
        imageUri: Uri?,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // All four values are passed by position, including a possibly null imageUri, whose
        // handling is left to the use case.
        UpdateCampaignSellerImageUseCase(groupId, campaignId, shortId, imageUri)()
    }

    fun validatePromoCode(
        templateId: String,
        promoCode: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<ValidatePromoCodeResult> = launchCatching(startStopCallback) {
        // Promo codes are checked against a template id rather than a campaign id, and the result
        // comes back as a ValidatePromoCodeResult.
        ValidatePromoCodeUseCase(templateId, promoCode)()
    }
}
