/*
 * Gson data holders for the ad server's response: a Zone carries a status and its placements, and
 * each Placement carries tracking URLs plus the template parameters that hold the creative. Two
 * deserializers are attached through @JsonAdapter to clean up fields as they are read.
 * NewLineAdapter turns escaped "\n" sequences into real line breaks, and YesNoAdapter turns a
 * yes/no string into a Boolean. Fields are nullable or have defaults because Gson leaves a field
 * untouched when its key is missing.
 */
package com.bellenor.ad

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

internal class AdJson {

    class Zone {
        @SerializedName("status") var status: String? = null
        @SerializedName("placements") var placements: Array<Placement>? = null
    }

    class Placement {
        @SerializedName("placement_id") var placementId: String? = null
        @SerializedName("banner_id") var bannerId: String? = null
        @SerializedName("advertiser_name") var advertiserName: String? = null
        @SerializedName("viewable_url") var viewableUrl: String? = null
        @SerializedName("redirect_url") var redirectUrl: String? = null
        @SerializedName("accupixel_url") var accupixelUrl: String? = null
        @SerializedName("eligible_url") var eligibleUrl: String? = null
        @SerializedName("template_params") var templateParams: TemplateParams? = null
    }

    class TemplateParams {
        @SerializedName("title_text") var title: String? = null
        @SerializedName("body_text") @JsonAdapter(NewLineAdapter::class) var bodyText: String? = null
        @SerializedName("body_text2") @JsonAdapter(NewLineAdapter::class) var bodyText2: String? = null
        @SerializedName("body_text3") @JsonAdapter(NewLineAdapter::class) var bodyText3: String? = null
        @SerializedName("body_text4") @JsonAdapter(NewLineAdapter::class) var bodyText4: String? = null
        @SerializedName("body_image") var bodyImage: String? = null
        @SerializedName("brand_logo") var brandLogo: String? = null
        @SerializedName("cta_text") @JsonAdapter(NewLineAdapter::class) var ctaText: String? = null
        /**
         * Stays false when the key is missing, since Gson only runs the adapter for keys that are
         * present.
         */
        @SerializedName("is_internal") @JsonAdapter(YesNoAdapter::class) var isInternal: Boolean = false
        @SerializedName("brand_color") var brandColor: String? = null
        /**
         * The caption is also read from any of the alternate key spellings, so servers that send
         * "Ad caption" or "caption_text" still fill this field.
         */
        @SerializedName("caption", alternate = ["Ad caption", "Caption text", "caption_text"])
        @JsonAdapter(NewLineAdapter::class) var caption: String? = null
        var deeplink: String? = null
    }

    internal class YesNoAdapter : JsonDeserializer<Boolean> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
            // Only a case-insensitive "yes" counts as true; anything else, including "", is false
            return "yes".equals(json?.asString, ignoreCase = true)
        }
    }

    internal class NewLineAdapter : JsonDeserializer<String> {

        /**
         * Null and empty strings are returned unchanged. Otherwise every two-character backslash-n
         * sequence becomes a real newline; for example, "Save\\nnow" becomes "Save" and "now" on
         * two lines.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String? {
            val text = json?.asString
            return when {
                // Skipping replace when no escape is present returns the original string as is.
                text.isNullOrEmpty() || !text.contains("\\n") -> text
                else -> text.replace("\\n", "\n")
            }
        }
    }
}
