/*
 * Exposes campaign operations to the app as thin wrappers. All but one method build a single
 * campaign command with the shared SessionController and pass it to CoreApi's schedule. Suspend
 * methods hand the command's result back to the coroutine caller. Callback methods take a nullable
 * UiCompletionCallback and return a CancelHandle. The class keeps no state of its own, and
 * getCampaignSellerQRCode runs no command but builds a URL string locally.
 */
package com.bellenor.controller.api

import com.bellenor.controller.ServiceCore
import android.net.Uri
import com.bellenor.controller.CancelHandle
import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.campaign.ActivateCampaignSellerCommand
import com.bellenor.controller.business.commands.campaign.ApproveCampaignCommand
import com.bellenor.controller.business.commands.campaign.CreateCampaignCommand
import com.bellenor.controller.business.commands.campaign.DeclineCampaignCommand
import com.bellenor.controller.business.commands.campaign.DeleteCampaignCommand
import com.bellenor.controller.business.commands.campaign.DisableCampaignThanksEmailCommand
import com.bellenor.controller.business.commands.campaign.MuteCampaignCommand
import com.bellenor.controller.business.commands.campaign.RetrieveCampaignBoxCommand
import com.bellenor.controller.business.commands.campaign.RetrieveCampaignDetailsCommand
import com.bellenor.controller.business.commands.campaign.RetrieveCampaignProductsCommand
import com.bellenor.controller.business.commands.campaign.RetrieveCampaignTemplatesCommand
import com.bellenor.controller.business.commands.campaign.RetrieveCampaignThanksHeadersCommand
import com.bellenor.controller.business.commands.campaign.RetrieveCampaignThemesCommand
import com.bellenor.controller.business.commands.campaign.RetrieveCampaignTipsCommand
import com.bellenor.controller.business.commands.campaign.RetrieveCampaignsOverviewCommand
import com.bellenor.controller.business.commands.campaign.RetrievePastCampaignsCommand
import com.bellenor.controller.business.commands.campaign.RetrievePendingCampaignsCommand
import com.bellenor.controller.business.commands.campaign.RetrieveUpcomingCampaignsCommand
import com.bellenor.controller.business.commands.campaign.StartCampaignCommand
import com.bellenor.controller.business.commands.campaign.StopCampaignCommand
import com.bellenor.controller.business.commands.campaign.UpdateCampaignCommand
import com.bellenor.controller.business.commands.campaign.UpdateCampaignParticipantsCommand
import com.bellenor.controller.business.commands.campaign.UpdateCampaignSellerCommand
import com.bellenor.controller.business.commands.campaign.UpdateCampaignThanksEmailCommand
import com.bellenor.controller.business.commands.campaign.ValidatePromoCodeCommand
import com.bellenor.controller.results.ValidatePromoCodeResult
import com.bellenor.model.Self
import com.bellenor.model.pojo.CampaignTabItem
import com.bellenor.model.pojo.campaign.Campaign
import com.bellenor.model.pojo.campaign.CampaignProducts
import com.bellenor.model.pojo.campaign.CampaignTemplate
import com.bellenor.model.pojo.campaign.CampaignTheme
import com.bellenor.model.pojo.campaign.CampaignTip
import com.bellenor.model.pojo.campaign.CampaignsOverview
import com.bellenor.sdk.config.ServerConfig
import io.ktor.http.path

/**
 * Both constructor arguments go straight to CoreApi, which supplies the controller that every
 * command below is built with.
 */
class CampaignApi(controller: SessionController, defaultErrorListener: DefaultErrorListener?) :
    CoreApi(controller, defaultErrorListener) {

    suspend fun activateCampaignSeller(
        campaignId: String,
        salesLink: String,
        sellerShortId: String
    ) {
        // The command's result is discarded, so callers only learn that the call finished or
        // threw.
        schedule(ActivateCampaignSellerCommand(controller, campaignId, salesLink, sellerShortId))
    }

    suspend fun addCampaignParticipants(campaignId: String, participantIds: Collection<String>?) {
        // Shares UpdateCampaignParticipantsCommand with removeCampaignParticipants; only the Mode
        // differs (ADD here, REMOVE there), and a null participantIds is forwarded as is.
        schedule(UpdateCampaignParticipantsCommand(controller, campaignId, participantIds, UpdateCampaignParticipantsCommand.Mode.ADD))
    }

    suspend fun approveCampaign(campaign: Campaign): Campaign {
        // Returns the Campaign the command produces; nothing here copies or changes the argument.
        return schedule(ApproveCampaignCommand(controller, campaign))
    }

    suspend fun createCampaign(campaign: Campaign): Campaign {
        return schedule(CreateCampaignCommand(controller, campaign))
    }

    suspend fun declineCampaign(campaign: Campaign) {
        schedule(DeclineCampaignCommand(controller, campaign))
    }

    suspend fun deleteCampaign(campaignId: String?) {
        // A null id is passed on as an empty string so the command always gets a non-null id;
        // muteCampaign, startCampaign, stopCampaign and the callback overload below do the same.
        schedule(DeleteCampaignCommand(controller, campaignId ?: ""))
    }

    /**
     * Callback twin of the suspend deleteCampaign, built with the same command; the returned
     * CancelHandle comes from CoreApi's schedule.
     */
    fun deleteCampaign(campaignId: String?, callback: UiCompletionCallback<Unit>?): CancelHandle {
        return schedule(DeleteCampaignCommand(controller, campaignId ?: ""), callback)
    }

    fun disableCampaignThanksEmail(
        campaignId: String,
        callback: UiCompletionCallback<Unit>?
    ): CancelHandle {
        return schedule(DisableCampaignThanksEmailCommand(controller, campaignId), callback)
    }

    /**
     * Builds the seller's QR image URL without any network call, returning an empty string when
     * salesLinkCode is null or empty or when the user has no profile id.
     */
    fun getCampaignSellerQRCode(salesLinkCode: String?): String {
        if (salesLinkCode.isNullOrEmpty()) {
            return ""
        }

        // Read each time from Self, so the URL reflects whichever profile is current at call time.
        val profileId = Self.profileGid
        if (profileId.isEmpty()) {
            return ""
        }

        val urlBuilder = ServerConfig.urlBuilder
        // For example, salesLinkCode AB12 and profile id p9 give a URL whose path ends in
        // frc/v1/sellers/salesLinkCode/AB12/qr/image with query profileId=p9; the base comes from
        // ServerConfig.
        urlBuilder.path("frc/v1/sellers/salesLinkCode/$salesLinkCode/qr/image")
        // Assigning through parameters replaces any earlier profileId value rather than adding a
        // second one.
        urlBuilder.parameters["profileId"] = profileId
        return urlBuilder.buildString()
    }

    suspend fun muteCampaign(campaignId: String?, muted: Boolean) {
        schedule(MuteCampaignCommand(controller, campaignId ?: "", muted))
    }

    suspend fun removeCampaignParticipants(campaignId: String, participantIds: Collection<String>?) {
        schedule(UpdateCampaignParticipantsCommand(controller, campaignId, participantIds, UpdateCampaignParticipantsCommand.Mode.REMOVE))
    }

    suspend fun retrieveCampaign(campaignId: String, callBeforeSave: (() -> Unit)? = null): Campaign {
        // callBeforeSave defaults to null and is handed to the command unchanged, as in the other
        // retrieve methods that take it.
        return schedule(RetrieveCampaignDetailsCommand(controller, campaignId, callBeforeSave))
    }

    suspend fun retrieveCampaignBox(countryCode: String, callBeforeSave: (() -> Unit)?): List<CampaignTabItem> {
        return schedule(RetrieveCampaignBoxCommand(controller, countryCode, callBeforeSave))
    }

    /**
     * The only callback method here whose CancelHandle is nullable, so callers must handle a null
     * return.
     */
    fun retrieveCampaignThanksHeaders(
        campaignId: String,
        callback: UiCompletionCallback<ArrayList<String>>?
    ): CancelHandle? {
        return schedule(RetrieveCampaignThanksHeadersCommand(controller, campaignId), callback)
    }

    fun retrieveCampaignThemes(
        templateId: String,
        startDate: String?,
        callback: UiCompletionCallback<ArrayList<CampaignTheme>>?
    ): CancelHandle {
        return schedule(RetrieveCampaignThemesCommand(controller, templateId, startDate), callback)
    }

    suspend fun retrieveOverview(groupGid: String? = null, callBeforeSave: (() -> Unit)? = null): CampaignsOverview {
        return schedule(RetrieveCampaignsOverviewCommand(controller, groupGid, callBeforeSave))
    }

    /**
     * When the caller omits skip, -1 is forwarded to the command as is.
     */
    suspend fun retrievePastCampaigns(groupGid: String?, skip: Int = -1): List<Campaign> {
        return schedule(RetrievePastCampaignsCommand(controller, groupGid, skip))
    }

    /**
     * Returns a nullable list, as retrieveUpcomingCampaigns does; the other list-returning methods
     * declare non-null results.
     */
    suspend fun retrievePendingCampaignsCommand(groupGid: String?): List<Campaign>? {
        return schedule(RetrievePendingCampaignsCommand(controller, groupGid))
    }

    suspend fun retrieveProducts(key: CampaignProducts.Key, callBeforeSave: (() -> Unit)? = null): CampaignProducts {
        return schedule(RetrieveCampaignProductsCommand(controller, key, callBeforeSave))
    }

    suspend fun retrieveTemplates(
        countryCode: String,
        callBeforeSave: (() -> Unit)? = null
    ): List<CampaignTemplate> {
        return schedule(RetrieveCampaignTemplatesCommand(controller, countryCode, callBeforeSave))
    }

    suspend fun retrieveTips(countryCode: String, callBeforeSave: (() -> Unit)? = null): List<CampaignTip> {
        return schedule(RetrieveCampaignTipsCommand(controller, countryCode, callBeforeSave))
    }

    suspend fun retrieveUpcomingCampaigns(groupGid: String?, callBeforeSave: (() -> Unit)? = null): List<Campaign>? {
        return schedule(RetrieveUpcomingCampaignsCommand(controller, groupGid, callBeforeSave))
    }

    suspend fun startCampaign(campaignId: String?) {
        schedule(StartCampaignCommand(controller, campaignId ?: ""))
    }

    suspend fun stopCampaign(campaignId: String?) {
        schedule(StopCampaignCommand(controller, campaignId ?: ""))
    }

    /**
     * The nullable fields set is forwarded untouched; which fields go out is decided by
     * UpdateCampaignCommand.
     */
    suspend fun updateCampaign(campaign: Campaign, fields: Set<Campaign.EditableField>?) {
        schedule(UpdateCampaignCommand(controller, campaign, fields))
    }

    fun updateCampaignSeller(
        groupGid: String,
        campaignId: String,
        shortId: String,
        firstName: String?,
        lastName: String?,
        image: Uri?,
        callback: UiCompletionCallback<Unit>?
    ): CancelHandle {
        // Names and image are nullable and forwarded as given; groupGid, campaignId and shortId
        // are required.
        return schedule(UpdateCampaignSellerCommand(controller, groupGid, campaignId, shortId, firstName, lastName, image), callback)
    }

    fun updateCampaignThanksEmail(
        campaignId: String,
        thanksEmail: Campaign.ThanksEmail,
        callback: UiCompletionCallback<Unit>?
    ): CancelHandle {
        return schedule(UpdateCampaignThanksEmailCommand(controller, campaignId, thanksEmail), callback)
    }

    fun validatePromoCode(
        templateGid: String,
        promoCode: String,
        callback: UiCompletionCallback<ValidatePromoCodeResult>?
    ): CancelHandle {
        // The callback receives a ValidatePromoCodeResult for this template and code pair.
        return schedule(ValidatePromoCodeCommand(controller, templateGid, promoCode), callback)
    }
}

/** The app's one CampaignApi, on ServiceCore's controller; made on first use. */
val campaignApi: CampaignApi by lazy { CampaignApi(ServiceCore.controller, ServiceCore.defaultErrorListener) }
