/*
 * Updates a campaign seller's name and image on the server, then applies the image change to the
 * cached campaign. execute decides how the image is handled. An empty or http/https Uri goes
 * straight to postRequest. Any other Uri is first uploaded through UploadImagesCommand2 into the
 * group's storage, and the first returned URL is posted. postRequest sends only the fields that
 * are set. It then updates the first matching seller in CampaignStorage and dispatches
 * CampaignChangedEvent only when that save succeeds.
 */
package com.bellenor.controller.business.commands.campaign

import android.net.Uri
import android.text.TextUtils
import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.fundraising.campaign.CampaignChangedEvent
import com.bellenor.feature.media.controller.commands.UploadImagesCommand2
import com.bellenor.model.persist.CampaignStorage
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage

class UpdateCampaignSellerCommand(
    controller: SessionController,
    private val groupGid: String,
    private val mCampaignId: String,
    private val mShortId: String,
    private val mFirstName: String?,
    private val mLastName: String?,
    private val mImage: Uri?
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        // A null mImage gives a null imageUrl, which TextUtils.isEmpty treats as empty, so the
        // request is sent with no sellerImage.
        val imageUrl = mImage?.toString()
        // Remote images are sent as-is; local images are uploaded first
        if (TextUtils.isEmpty(imageUrl) || (mImage?.scheme == "http" || mImage?.scheme == "https")) {
            postRequest(imageUrl)
        } else {
            // The non-null assertion holds here because a null or empty image took the first
            // branch.
            val command = UploadImagesCommand2.Builder(controller, mImage!!)
                .autoBackup(true)
                .storageContext(StorageContext.group(groupGid))
                .uploadType(UploadType.IMAGE)
                .uploadContext(UploadContext.GROUP)
                .uploadUsage(UploadUsage.CAMPAIGN_SELLER_IMAGE)
                .build()
            val images = command.execute()
            // If the upload yields no images, sellerImage is left out of the request and the
            // cached image is kept.
            postRequest(images.firstOrNull()?.url)
        }
    }

    private suspend fun postRequest(imageUrl: String?) {
        val httpRequest = httpPost("UpdateCampaignSeller", "frc/v1/sellers/$mShortId/update")
        val jsonObject = JsonObject()
        // Null fields are left out of the body, so the server changes only what was given; for
        // example, only mFirstName set gives a body with just sellerFirstName.
        if (mFirstName != null) {
            jsonObject.addProperty("sellerFirstName", mFirstName)
        }
        if (mLastName != null) {
            jsonObject.addProperty("sellerLastName", mLastName)
        }
        if (imageUrl != null) {
            jsonObject.addProperty("sellerImage", imageUrl)
        }
        httpRequest.body(jsonObject)

        // The cached campaign is read and changed only after send returns.
        send(httpRequest)

        var campaign = CampaignStorage.loadValue(mCampaignId)
        // With no cached campaign, the server update stands alone and no event is dispatched.
        if (campaign == null) {
            return
        }
        val sellers = campaign.salesInfoAndGroupSeller
        for (seller in sellers) {
            if (TextUtils.equals(mShortId, seller.sellerShortId)) {
                // Only the first seller with this short id is changed. A null imageUrl keeps its
                // cached image, as the server does.
                if (imageUrl != null) {
                    seller.sellerImage = imageUrl
                }
                // The event is dispatched only when the save reports success, so listeners never
                // see a change that was not stored.
                if (CampaignStorage.save(mCampaignId, campaign.toJson())) {
                    dispatchEvent(CampaignChangedEvent(campaign))
                }
                return
            }
        }
    }
}
