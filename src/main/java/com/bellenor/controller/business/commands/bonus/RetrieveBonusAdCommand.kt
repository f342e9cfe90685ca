/*
 * Requests one bonus ad from the server, choosing the ad type by whether it is for joining and
 * passing the country code and locale, then maps the JSON object onto a BonusAd. Parsing turns an
 * empty object, a body that is not an object, or any failure while reading fields into a null
 * result and logs the failure. Callers therefore get either a fully read ad or nothing.
 */
package com.bellenor.controller.business.commands.bonus

import android.text.TextUtils
import com.google.gson.JsonElement
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.pojo.bonus.BonusAd
import com.bellenor.model.pojo.bonus.BonusAd.Alignment
import com.bellenor.model.pojo.bonus.BonusAd.Variation
import com.bellenor.sdk.domain.session.Me
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.SysUtils

class RetrieveBonusAdCommand(controller: SessionController, private val mForJoin: Boolean) : CoroutineCommand<BonusAd?>(controller) {
    override suspend fun execute(): BonusAd? {
        val request = httpGet("GetBonusAd", "core/v1/ads")
                .param("type", if (mForJoin) "MOBILE_BANNER_JOIN_CASHBACK" else "MOBILE_AD")
                .param("countryCode", Me.iso3CountryCode)
                .param("locale", SysUtils.getLocale())
        val x = send(request).json()
        return parse(x)
    }

    private fun parse(e: JsonElement): BonusAd? {
        try {
            val json = e.asJsonObject
            if (json.size() > 0) {
                val altAd = BonusAd()
                // The id and locale are required: a missing member makes get return null and the
                // call throw, which drops the whole ad.
                altAd.id = json.get("id").asString
                altAd.locale = json.get("locale").asString
                altAd.title = JsonUtils.parseStringProperty(json, "title")
                altAd.description = JsonUtils.parseStringProperty(json, "description")
                altAd.imageUrl = JsonUtils.parseStringProperty(json, "imageUrl")
                altAd.link1Text = JsonUtils.parseStringProperty(json, "link1Text")
                altAd.link1Url = JsonUtils.parseStringProperty(json, "link1Url")
                // Any unknown or missing variation falls back to BANNER.
                altAd.variation = when (JsonUtils.parseStringProperty(json, "typeVariation")) {
                    "FJORDKRAFT_FULL_IMAGE_WITH_LINK" -> Variation.FJORDKRAFT_FULL_IMAGE_WITH_LINK
                    "FULL_IMAGE_WITH_LINK" -> Variation.FULL_IMAGE_WITH_LINK
                    "AFFILIATE_FULL_IMAGE_WITH_LINK" -> Variation.AFFILIATE_FULL_IMAGE_WITH_LINK
                    "BANNER_WITH_LINK" -> Variation.BANNER_WITH_LINK
                    "FULL_IMAGE" -> Variation.FULL_IMAGE
                    else -> Variation.BANNER
                }
                val align = JsonUtils.parseStringProperty(json, "imageAlignment")
                // A missing or empty alignment means TOP, but an unrecognized value makes valueOf
                // throw, so the ad is discarded instead of given a default.
                altAd.imageAlignment =
                        if (TextUtils.isEmpty(align)) Alignment.TOP else Alignment.valueOf(align!!)
                // Stores which kind of ad was requested alongside the parsed fields.
                altAd.isForJoin = mForJoin
                return altAd
            }
        } catch (t: Throwable) {
            loge("invalid json", t)
        }
        return null
    }
}
