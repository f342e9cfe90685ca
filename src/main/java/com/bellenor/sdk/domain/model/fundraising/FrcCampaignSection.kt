/*
 * Holds one campaign section of the fundraising home screen as an FrcHomeSection that can be
 * passed between Android components as a Parcelable.
 */
package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection.Background
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection.Button
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection.ButtonLayout
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection.Media
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection.SectionText
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor properties only, so the body property
 * below is left out.
 */
@Parcelize
data class FrcCampaignSection(
    override val id: String,
    override val sectionText: SectionText?,
    override val buttons: List<Button>,
    override val buttonLayout: ButtonLayout,
    val templateId: String,
    val background: Background = Background.DEFAULT,
    val backgroundColor: Int?,
    /**
     * Optional color of the expiry badge.
     */
    val expiryBadgeColor: Int?,
    /**
     * Optional text color of the expiry badge.
     */
    val expiryBadgeTextColor: Int?,
    val media: Media?,
) : FrcHomeSection, Parcelable {

    /**
     * It is left out of the Parcel, so a restored instance has a null template until it is set
     * again. Because it is declared outside the constructor, equals, hashCode and copy also ignore
     * it.
     */
    @IgnoredOnParcel
    var template: CampaignTemplate? = null

}
