/*
 * Immutable home-section model that adds body text, a video URL and an optional image with its
 * scaling to the shared FrcHomeSection members.
 */
package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection.Button
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection.ButtonLayout
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection.Image
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection.ImageScaling
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection.SectionText
import kotlinx.parcelize.Parcelize

@Parcelize
data class FrcBlogSection(
    override val id: String,
    override val sectionText: SectionText?,
    override val buttons: List<Button>,
    override val buttonLayout: ButtonLayout,
    val body: String,
    val videoUrl: String,
    val image: Image?,
    val imageScaling: ImageScaling
) : FrcHomeSection, Parcelable
