/*
 * Holds four campaign counts read from JSON. Both fromJson overloads build a Gson that skips
 * fields without @Expose and pass parsing to JsonUtils.
 */
package com.bellenor.model.pojo.campaign

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.bellenor.utils.JsonUtils
import java.io.Serializable

@Keep
data class CampaignsOverview(
    @Expose
    var activeCampaigns: Int = 0,
    @Expose
    var pastCampaigns: Int = 0,
    @Expose
    var upcomingCampaigns: Int = 0,
    @Expose
    var pendingCampaigns: Int = 0
) : Serializable {

    companion object {
        private fun gson(): Gson {
            return GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
        }

        fun fromJson(json: String?): CampaignsOverview {
            return JsonUtils.fromJson(
                gson(),
                json,
                CampaignsOverview::class.java
            )
        }

        fun fromJson(jsonElement: JsonElement?): CampaignsOverview {
            return JsonUtils.fromJson(
                gson(),
                jsonElement,
                CampaignsOverview::class.java
            )
        }
    }
}
