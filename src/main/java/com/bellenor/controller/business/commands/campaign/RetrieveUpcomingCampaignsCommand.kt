/*
 * Fetches upcoming campaigns and expects a promo header on the reply. After the response arrives,
 * the optional callback runs first. Next, the video id taken from the header is synced into shared
 * preferences. Last, the raw body is saved to a cache entry for the group and read back as the
 * returned list. Because the callback comes first, it runs before either the preference or the
 * cache is written.
 */
package com.bellenor.controller.business.commands.campaign

import android.text.TextUtils
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.persist.CommonPreferences
import com.bellenor.model.persist.UpcomingCampaignsStorage
import com.bellenor.model.pojo.campaign.Campaign
import com.bellenor.utils.YoutubeUtils

@Suppress("unused")
class RetrieveUpcomingCampaignsCommand(
    controller: SessionController,
    private val groupGid: String?,
    private val callBeforeSave: (() -> Unit)? = null
) : CoroutineCommand<List<Campaign>?>(controller) {

    private fun buildHttpRequest(): HttpRequest.Builder {
        val builder = httpGet("GetUpcomingCampaigns", "frc/v1/campaigns/upcoming")
        builder.expectResponseHeader("x-bellenor-frcpromo")
        if (!TextUtils.isEmpty(groupGid)) {
            builder.param("groupId", groupGid)
        }
        return builder
    }

    private fun handleResponse(response: HttpResponse) {
        val fundraisingPromo = response.header("x-bellenor-frcpromo")
        // TextUtils.isEmpty covers both a missing and an empty header, and either one yields a
        // null id.
        val promoVideoId = if (TextUtils.isEmpty(fundraisingPromo)) null else YoutubeUtils.getVideoIdFromYoutubeUrl(
            fundraisingPromo
        )
        // TextUtils.equals treats two nulls as equal, so the preference is written only when the
        // id actually changes, including a change to null.
        if (!TextUtils.equals(
                promoVideoId,
                CommonPreferences.getInstance().getString("frc_demo_video_id", null)
            )) {
            CommonPreferences.getInstance().setString("frc_demo_video_id", promoVideoId)
        }
    }

    private fun parseResponse(response: HttpResponse): List<Campaign>? {
        val storage = UpcomingCampaignsStorage.child(groupGid ?: "all_group")
        // Unlike the pending campaigns command, this saves every response without first comparing
        // it to the cached text.
        storage.save(response.text())
        return storage.loadValue()
    }

    override suspend fun execute(): List<Campaign>? {
        val builder = buildHttpRequest()
        val response = send(builder)
        callBeforeSave?.invoke()
        handleResponse(response)
        return parseResponse(response)
    }
}
