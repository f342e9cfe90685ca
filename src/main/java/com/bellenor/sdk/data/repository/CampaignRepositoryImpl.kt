/*
 * Every write calls CampaignApi first, so local tables and events change only once that call
 * returns. A result reaches the cache in one of three ways. When the server returns the changed
 * campaign, saveChanged stores it and sends CampaignChangedEvent. When the server returns nothing
 * usable, refreshCampaign fetches the campaign again. Create, start, stop and delete store the
 * result and send their own event. Observers read only flows from the DAOs, CampaignProductsStore
 * or GlobalPreferencesStore, and the refresh methods are what fill them. Past campaigns are paged,
 * with a remote mediator loading pages into campaignDao.
 */
package com.bellenor.sdk.data.repository

import android.net.Uri
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.CampaignDao
import com.bellenor.sdk.data.database.dao.CampaignsOverviewDao
import com.bellenor.sdk.data.datastore.CampaignProductsStore
import com.bellenor.sdk.data.datastore.GlobalPreferencesStore
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.CampaignApi
import com.bellenor.sdk.data.paging.PastCampaignsRemoteMediator
import com.bellenor.sdk.domain.eventbus.CampaignChangedEvent
import com.bellenor.sdk.domain.eventbus.CampaignCreatedEvent
import com.bellenor.sdk.domain.eventbus.CampaignDeletedEvent
import com.bellenor.sdk.domain.eventbus.CampaignStartedEvent
import com.bellenor.sdk.domain.eventbus.CampaignStoppedEvent
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignProducts
import com.bellenor.sdk.domain.model.fundraising.CampaignsOverview
import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import com.bellenor.sdk.domain.model.fundraising.EditedThanksEmail
import com.bellenor.sdk.domain.model.fundraising.ValidatePromoCodeResult
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.eventbus.EventBus
import io.ktor.client.content.ProgressListener
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Campaigns from the fundraising API, cached in [CampaignDao] (a campaign's detail is its domain
 * model) and the overview in [CampaignsOverviewDao]. Every change is announced on the event bus.
 */
internal class CampaignRepositoryImpl(
    internal val campaignApi: CampaignApi,
    internal val transactionManager: TransactionManager,
    internal val campaignDao: CampaignDao,
    private val overviewDao: CampaignsOverviewDao,
    private val storageRepository: StorageRepository,
) : CampaignRepository {

    /**
     * The server's campaign is cached and announced as created, then returned to the caller
     * exactly as the server sent it.
     */
    override suspend fun createCampaign(request: EditedCampaign): Campaign {
        val campaign = campaignApi.createCampaign(request)
        campaignDao.upsert(campaign.toDb())
        EventBus.send(CampaignCreatedEvent(campaign))
        return campaign
    }

    /**
     * The server's response replaces the cached row; saveChanged also sends CampaignChangedEvent.
     */
    override suspend fun updateCampaign(campaignId: String, request: EditedCampaign) {
        saveChanged(campaignApi.updateCampaign(campaignId, request))
    }

    /**
     * The flow is local only; call refreshCampaign to pull fresh data into it.
     */
    override fun observeCampaign(campaignId: String): Flow<Campaign?> =
        ObserveCampaignFlow(campaignDao.getByIdAsFlow(campaignId))

    override suspend fun refreshCampaign(campaignId: String) {
        saveChanged(campaignApi.getCampaign(campaignId))
    }

    /**
     * A null or empty groupId reads ongoing campaigns of every group; any other value reads only
     * that group's.
     */
    override fun observeOngoingCampaigns(groupId: String?): Flow<List<Campaign>> =
        ObserveOngoingCampaignsFlow(
            if (groupId.isNullOrEmpty()) campaignDao.getAllOngoing() else campaignDao.getOngoingByGroupId(groupId),
        )

    /**
     * The refresh is handed to OngoingCampaignsRefresh, built with this repository and invoked at
     * once. Its return value is the list this method returns.
     */
    override suspend fun refreshOngoingCampaigns(groupId: String?): List<Campaign> =
        OngoingCampaignsRefresh(this, groupId)()

    override fun observePendingApprovalCampaigns(groupId: String?): Flow<List<Campaign>> =
        PendingApprovalCampaignsFlow(
            if (groupId.isNullOrEmpty()) campaignDao.getAllPendingApproval()
            else campaignDao.getPendingApprovalByGroupId(groupId),
        )

    /**
     * Pending campaigns are upserted without sending an event, and without removing rows the
     * server no longer lists as pending.
     */
    override suspend fun refreshPendingApprovalCampaigns(groupId: String?) {
        val campaigns = campaignApi.getPendingCampaigns(groupId)
        campaignDao.upsert(campaigns.map { it.toDb() })
    }

    override fun observeExpiredCampaigns(groupId: String?): Flow<List<Campaign>> =
        ObserveExpiredCampaignsFlow(
            if (groupId.isNullOrEmpty()) campaignDao.getAllExpired() else campaignDao.getExpiredByGroupId(groupId),
        )

    /**
     * The pager reads pages of PAST_CAMPAIGNS_PAGE_SIZE items from the DAO.
     * PastCampaignsRemoteMediator fetches more from the API into campaignDao when the pager needs
     * them.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun observePastCampaigns(groupId: String?): Flow<PagingData<Campaign>> =
        Pager(
            config = PagingConfig(pageSize = PAST_CAMPAIGNS_PAGE_SIZE),
            remoteMediator = PastCampaignsRemoteMediator(groupId, transactionManager, campaignDao, campaignApi),
        ) {
            // The group rule matches the other observers. Rows without a campaign detail are
            // filtered out before mapping, so requireCampaignDetail only sees rows that passed
            // campaignDetailPresent.
            if (groupId.isNullOrEmpty()) campaignDao.getPastPagingSource()
            else campaignDao.getPastPagingSourceByGroupId(groupId)
        }.flow.map { data ->
            data.filter { campaignDetailPresent(it) }.map { requireCampaignDetail(it) }
        }

    /**
     * A null group uses the empty key for the overview of all groups.
     */
    override fun observeOverview(groupId: String?): Flow<CampaignsOverview> =
        overviewDao.getByIdAsFlow(groupId ?: "").mapNotNull { it?.toDomain() }

    /**
     * The overview is stored under the same key rule as observeOverview, so refreshOverview(null)
     * fills what observeOverview(null) reads.
     */
    override suspend fun refreshOverview(groupId: String?) {
        overviewDao.upsert(campaignApi.getCampaignsOverview(groupId).toDb(groupId ?: ""))
    }

    /**
     * The mute call's result is not used; the campaign is fetched again to get its new state.
     */
    override suspend fun muteCampaign(campaignId: String, muted: Boolean) {
        campaignApi.muteCampaign(campaignId, muted)
        refreshCampaign(campaignId)
    }

    /**
     * The started campaign returned by the server is cached and announced with
     * CampaignStartedEvent, not CampaignChangedEvent.
     */
    override suspend fun startCampaign(campaignId: String) {
        val campaign = campaignApi.startCampaign(campaignId)
        campaignDao.upsert(campaign.toDb())
        EventBus.send(CampaignStartedEvent(campaign))
    }

    /**
     * The stop call returns nothing used here, so a second request fetches the stopped campaign
     * before it is cached and CampaignStoppedEvent is sent.
     */
    override suspend fun stopCampaign(campaignId: String) {
        campaignApi.stopCampaign(campaignId)
        val campaign = campaignApi.getCampaign(campaignId)
        campaignDao.upsert(campaign.toDb())
        EventBus.send(CampaignStoppedEvent(campaign))
    }

    /**
     * The local row is deleted only after the server delete returns. The event carries the id,
     * with true as its second argument.
     */
    override suspend fun deleteCampaign(campaignId: String) {
        campaignApi.deleteCampaign(campaignId)
        campaignDao.deleteById(campaignId)
        EventBus.send(CampaignDeletedEvent(campaignId, true))
    }

    /**
     * The server returns the campaign with its new participant list, which saveChanged caches and
     * announces; removal below works the same way.
     */
    override suspend fun addCampaignParticipants(campaignId: String, participantIds: Collection<String>) {
        saveChanged(campaignApi.addCampaignParticipants(campaignId, participantIds))
    }

    override suspend fun removeCampaignParticipants(campaignId: String, participantIds: Collection<String>) {
        saveChanged(campaignApi.removeCampaignParticipants(campaignId, participantIds))
    }

    /**
     * A plain pass-through to the API; nothing is cached.
     */
    override suspend fun validatePromoCode(templateId: String, promoCode: String): ValidatePromoCodeResult =
        campaignApi.validatePromoCode(templateId, promoCode)

    /**
     * The seller's sales link is made by the server on activation, so the campaign is fetched again.
     */
    override suspend fun activateCampaignSeller(campaignId: String, salesLink: String, sellerShortId: String) {
        campaignApi.activateCampaignSeller(campaignId, sellerShortId)
        refreshCampaign(campaignId)
    }

    /**
     * A local image is uploaded first; a null [imageUri] clears the seller image.
     */
    override suspend fun updateCampaignSellerImage(groupId: String, campaignId: String, shortId: String, imageUri: Uri?) {
        // Example: an https URI is sent as its own string, while a content URI is uploaded to
        // group storage and the first returned URL is used. A null URI, or an upload that returns
        // no item, sends null.
        val imageUrl = if (imageUri == null || imageUri.scheme == "http" || imageUri.scheme == "https") {
            imageUri?.toString()
        } else {
            storageRepository.uploadImages(
                storageContext = StorageContext.group(groupId),
                uploadContext = UploadContext.GROUP,
                uploadType = UploadType.IMAGE,
                uploadUsage = UploadUsage.CAMPAIGN_SELLER_IMAGE,
                uris = listOf(imageUri),
            ).firstOrNull()?.url
        }
        // The image is set by the seller's shortId, then the campaign is fetched again, since
        // observers read the cached campaign.
        campaignApi.updateCampaignSellerImage(shortId, imageUrl)
        refreshCampaign(campaignId)
    }

    /**
     * The server returns the approved campaign, which is saved and announced like any other
     * change; declining below works the same way.
     */
    override suspend fun approveCampaign(campaignId: String) {
        saveChanged(campaignApi.approveCampaign(campaignId))
    }

    override suspend fun declineCampaign(campaignId: String) {
        saveChanged(campaignApi.declineCampaign(campaignId))
    }

    override suspend fun updateCampaignThanksEmail(campaignId: String, thanksEmail: EditedThanksEmail) {
        val email = campaignApi.updateCampaignThanksEmail(campaignId, thanksEmail)
        // If the campaign is not cached, the new email is not stored locally and no event is sent.
        // Otherwise only thanksEmail is replaced in the cached detail before saving.
        val campaign = campaignDao.getById(campaignId)?.detail ?: return
        saveChanged(campaign.copy(thanksEmail = email))
    }

    override suspend fun disableCampaignThanksEmail(campaignId: String) {
        // Disabling returns nothing used here, so the campaign is fetched again.
        campaignApi.disableCampaignThanksEmail(campaignId)
        refreshCampaign(campaignId)
    }

    /**
     * Products live in CampaignProductsStore, not in the database. Observing and refreshing by
     * campaign id work as a pair, and the template-id pair below does the same.
     */
    override fun observeProductsByCampaignId(campaignId: String): Flow<CampaignProducts?> =
        CampaignProductsStore.getProductsByCampaignId(campaignId)

    override suspend fun refreshProductsByCampaignId(campaignId: String) {
        CampaignProductsStore.saveProductsByCampaignId(campaignId, campaignApi.getProductsByCampaignId(campaignId))
    }

    override fun observeProductsByTemplateId(templateId: String): Flow<CampaignProducts?> =
        CampaignProductsStore.getProductsByTemplateId(templateId)

    override suspend fun refreshProductsByTemplateId(templateId: String) {
        CampaignProductsStore.saveProductsByTemplateId(templateId, campaignApi.getProductsByTemplateId(templateId))
    }

    override suspend fun exportCampaign(campaignId: String, destFile: File, progressListener: ProgressListener?) {
        // The API writes the export straight to destFile; progressListener may be null.
        campaignApi.exportCampaign(campaignId, destFile, progressListener)
    }

    override suspend fun exportQRCodePdf(salesLinkCode: String, destFile: File, progressListener: ProgressListener?) {
        // The current user's profile id from Me is sent along with the sales link code.
        campaignApi.exportQRCodePdf(salesLinkCode, Me.profileId, destFile, progressListener)
    }

    override suspend fun getCampaignThanksHeaders(campaignId: String): List<String> =
        campaignApi.getCampaignThanksHeaders(campaignId)

    /**
     * Not suspending: CampaignApi builds the QR code string without a network call being awaited
     * here, and salesLinkCode may be null.
     */
    override fun getCampaignSellerQRCode(salesLinkCode: String?): String =
        campaignApi.getCampaignSellerQRCode(salesLinkCode)

    override fun observeFrcDemoVideoId(): Flow<String?> = GlobalPreferencesStore.frcDemoVideoIdFlow

    /**
     * Used by every write whose server response is the full campaign. The upsert runs before the
     * event is sent, so a listener reading the DAO finds the new row.
     */
    private fun saveChanged(campaign: Campaign) {
        campaignDao.upsert(campaign.toDb())
        EventBus.send(CampaignChangedEvent(campaign))
    }

    private companion object {
        /**
         * Page size of the past-campaigns pager.
         */
        const val PAST_CAMPAIGNS_PAGE_SIZE = 20
    }
}
