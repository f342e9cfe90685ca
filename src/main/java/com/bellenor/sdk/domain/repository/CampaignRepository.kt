/*
 * Manages fundraising campaigns: create and update, start, stop, approve, decline and delete,
 * participant and seller setup, thank-you emails, products and exports. Reads mostly pair an
 * observe flow with a suspend refresh, and list queries take a nullable group id.
 */
package com.bellenor.sdk.domain.repository

import android.net.Uri
import androidx.paging.PagingData
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignProducts
import com.bellenor.sdk.domain.model.fundraising.CampaignsOverview
import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import com.bellenor.sdk.domain.model.fundraising.EditedThanksEmail
import com.bellenor.sdk.domain.model.fundraising.ValidatePromoCodeResult
import io.ktor.client.content.ProgressListener
import java.io.File
import kotlinx.coroutines.flow.Flow

interface CampaignRepository {

    suspend fun createCampaign(request: EditedCampaign): Campaign
    suspend fun updateCampaign(campaignId: String, request: EditedCampaign)

    /**
     * The flow may emit null, so collectors must handle an absent campaign.
     */
    fun observeCampaign(campaignId: String): Flow<Campaign?>
    suspend fun refreshCampaign(campaignId: String)

    fun observeOngoingCampaigns(groupId: String?): Flow<List<Campaign>>
    /**
     * Unlike the other refresh calls, it also returns the refreshed ongoing campaigns.
     */
    suspend fun refreshOngoingCampaigns(groupId: String?): List<Campaign>

    fun observePendingApprovalCampaigns(groupId: String?): Flow<List<Campaign>>
    suspend fun refreshPendingApprovalCampaigns(groupId: String?)

    /**
     * Expired and past campaigns have no refresh call here; past ones come paged through
     * PagingData.
     */
    fun observeExpiredCampaigns(groupId: String?): Flow<List<Campaign>>

    fun observePastCampaigns(groupId: String?): Flow<PagingData<Campaign>>

    fun observeOverview(groupId: String?): Flow<CampaignsOverview>
    suspend fun refreshOverview(groupId: String?)

    suspend fun muteCampaign(campaignId: String, muted: Boolean)

    suspend fun startCampaign(campaignId: String)
    suspend fun stopCampaign(campaignId: String)

    suspend fun deleteCampaign(campaignId: String)

    suspend fun addCampaignParticipants(campaignId: String, participantIds: Collection<String>)
    suspend fun removeCampaignParticipants(campaignId: String, participantIds: Collection<String>)

    suspend fun validatePromoCode(templateId: String, promoCode: String): ValidatePromoCodeResult
    suspend fun activateCampaignSeller(campaignId: String, salesLink: String, sellerShortId: String)
    suspend fun updateCampaignSellerImage(groupId: String, campaignId: String, shortId: String, imageUri: Uri?)

    suspend fun approveCampaign(campaignId: String)
    suspend fun declineCampaign(campaignId: String)

    suspend fun updateCampaignThanksEmail(campaignId: String, thanksEmail: EditedThanksEmail)
    suspend fun disableCampaignThanksEmail(campaignId: String)

    /**
     * Products are reachable by campaign id here or by template id below, each with its own
     * observe and refresh pair.
     */
    fun observeProductsByCampaignId(campaignId: String): Flow<CampaignProducts?>
    suspend fun refreshProductsByCampaignId(campaignId: String)

    fun observeProductsByTemplateId(templateId: String): Flow<CampaignProducts?>
    suspend fun refreshProductsByTemplateId(templateId: String)

    /**
     * Both exports write into destFile and report progress through the optional ktor
     * ProgressListener when one is given.
     */
    suspend fun exportCampaign(campaignId: String, destFile: File, progressListener: ProgressListener?)
    suspend fun exportQRCodePdf(salesLinkCode: String, destFile: File, progressListener: ProgressListener?)

    suspend fun getCampaignThanksHeaders(campaignId: String): List<String>

    /**
     * Not suspending; salesLinkCode may be null and a String is still returned.
     */
    fun getCampaignSellerQRCode(salesLinkCode: String?): String

    fun observeFrcDemoVideoId(): Flow<String?>
}
