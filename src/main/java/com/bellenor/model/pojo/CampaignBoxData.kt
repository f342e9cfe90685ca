/*
 * Holds the display settings for one campaign box as parsed by Gson, with the JSON keys
 * sectionText and mediaDisplay mapped onto boxContent and mediaType. It is Serializable, so a
 * whole box can be passed along intact. displayBackgroundBox reads the raw background string to
 * decide whether the box gets a frame.
 */
package com.bellenor.model.pojo

import com.google.gson.annotations.SerializedName
import com.bellenor.model.CampaignBoxButtonLayout
import com.bellenor.model.CampaignBoxImageScaling
import com.bellenor.model.CampaignBoxMediaType
import java.io.Serializable

data class CampaignBoxData(
    val body: String?,
    val buttons: List<CampaignBoxButton>?,
    @SerializedName("sectionText")
    val boxContent: CampaignBoxContent?,
    val borderRadius: Int,
    /*
     * 2 possible values: "DEFAULT", "NO_BOX"
     */
    val background: String?,
    val buttonLayout: CampaignBoxButtonLayout?,
    val backgroundColour: String?,
    val expiryBadgeColour: String?,
    val expiryBadgeTextColour: String?,
    val showPlayIcon: Boolean,
    @SerializedName("mediaDisplay")
    val mediaType: CampaignBoxMediaType?,
    val image: CampaignBoxImage?,
    val videoUrl: String?,
    val images: List<CampaignBoxImage>?,
    val scaling: CampaignBoxImageScaling?,
    val templateId: String?
) : Serializable {

    /** Returns `true` if this campaign box item should be displayed using a background frame. */
    fun displayBackgroundBox(): Boolean {
        // Every value except the exact string NO_BOX returns true, including null or an
        // unrecognised value, so boxes are framed by default.
        return background != BACKGROUND_NO_BOX
    }

    companion object {
        private const val BACKGROUND_DEFAULT = "DEFAULT"
        private const val BACKGROUND_NO_BOX = "NO_BOX"
    }
}
