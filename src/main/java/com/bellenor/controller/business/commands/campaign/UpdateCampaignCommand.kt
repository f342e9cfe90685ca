/*
 * Sends a partial update of one campaign to the server and then refreshes local storage and
 * listeners with the campaign the server returns. The JSON body holds only the editable fields
 * that are selected and have values. execute first uploads the logo when it is a local image, then
 * calls sendRequest, so the request carries the uploaded url. uploadLogo and sendRequest both read
 * and write mCampaign, the result of DeepCopy.copy, rather than the constructor argument. A
 * CampaignChangedEvent is dispatched only when CampaignStorage.save reports success.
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
import com.bellenor.model.pojo.campaign.Campaign
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.utils.DeepCopy
import com.bellenor.utils.JsonUtils

class UpdateCampaignCommand(
    controller: SessionController,
    campaign: Campaign,
    private val mFields: Set<Campaign.EditableField>?
) : CoroutineCommand<Unit>(controller) {
    private val mCampaign: Campaign = DeepCopy.copy(campaign) as Campaign
    /**
     * A null mFields selects every field; otherwise only listed fields pass, so with mFields =
     * {LOGO} only logoUrl can reach the body.
     */
    private fun containsField(field: Campaign.EditableField): Boolean {
        return mFields == null || mFields.contains(field)
    }

    private suspend fun sendRequest() {
        val json = JsonObject()
        // Null or empty strings are left out, so this command cannot set a text field to empty;
        // the server only sees keys that are present.
        if (containsField(Campaign.EditableField.GROUP_NAME) && !TextUtils.isEmpty(mCampaign.groupName)) {
            json.addProperty("groupName", mCampaign.groupName)
        }
        if (containsField(Campaign.EditableField.DESCRIPTION) && !TextUtils.isEmpty(mCampaign.description)) {
            json.addProperty("description", mCampaign.description)
        }
        if (containsField(Campaign.EditableField.LOGO) && !TextUtils.isEmpty(mCampaign.logoUrl)) {
            json.addProperty("logoUrl", mCampaign.logoUrl)
        }
        if (containsField(Campaign.EditableField.THEME) && mCampaign.theme != null) {
            json.add("theme", JsonUtils.toJsonObject("id", mCampaign.theme!!.id))
        }
        // If both goal flags were true, only salesCountGoal is sent; if neither is true, no goal
        // key is added at all.
        if (containsField(Campaign.EditableField.SALES_GOAL)) {
            if (mCampaign.isCountBasedGoal) {
                json.addProperty("salesCountGoal", mCampaign.salesCountGoal)
            } else if (mCampaign.isPriceBasedGoal) {
                json.addProperty("salesPriceGoal", mCampaign.salesPriceGoal)
            }
        }
        if (containsField(Campaign.EditableField.START_DATE) && !TextUtils.isEmpty(mCampaign.startDate)) {
            json.addProperty("startDate", mCampaign.startDate)
        }
        if (containsField(Campaign.EditableField.PAYOUT_ACCOUNT) && mCampaign.payoutAccount != null) {
            json.add("payoutAccount", mCampaign.payoutAccount!!.toJson())
        }
        // Activity is added whenever it is non-null, with no emptiness check unlike the string
        // fields above.
        if (containsField(Campaign.EditableField.ACTIVITY)) {
            mCampaign.activity?.let { json.addProperty("activity", it) }
        }
        if (containsField(Campaign.EditableField.PRIZE) && mCampaign.prize != null) {
            json.add("prize", Campaign.gson().toJsonTree(mCampaign.prize))
        }
        if (containsField(Campaign.EditableField.PARTICIPANTS) && mCampaign.participants != null) {
            json.add("participantIds", Campaign.gson().toJsonTree(mCampaign.participantIds))
        }
        // The campaign id goes into the path, for example id "c1" gives "frc/v1/campaign/c1".
        val builder = httpPut("UpdateCampaign", "frc/v1/campaign/" + mCampaign.id)
            .body(json)
        val response = send(builder)
        // The stored and dispatched campaign is parsed from the server response, not taken from
        // mCampaign, so server-side changes are kept.
        val campaign = Campaign.fromJson(response.json())
        if (CampaignStorage.save(campaign.id, response.text())) {
            dispatchEvent(CampaignChangedEvent(campaign))
        }
    }

    private suspend fun uploadLogo() {
        val uris = arrayOf(Uri.parse(mCampaign.logoUrl))
        val uploadedImages = UploadImagesCommand2.Builder(controller, *uris)
            .autoBackup(true)
            .storageContext(StorageContext.group(mCampaign.groupId))
            .uploadType(UploadType.IMAGE)
            .uploadContext(UploadContext.GROUP)
            .uploadUsage(UploadUsage.CAMPAIGN_SELLER_IMAGE)
            .build()
            .execute()
        // Only the first uploaded image is used; an empty result sets logoUrl to null, which makes
        // sendRequest leave out the logoUrl key.
        mCampaign.logoUrl = if (uploadedImages.isEmpty()) null else uploadedImages[0].url
    }

    override suspend fun execute() {
        // A logo that is not an http url is a local image and has to be uploaded first
        if (containsField(Campaign.EditableField.LOGO) && !TextUtils.isEmpty(mCampaign.logoUrl) &&
            !mCampaign.logoUrl!!.startsWith("http")
        ) {
            uploadLogo()
        }
        sendRequest()
    }
}
