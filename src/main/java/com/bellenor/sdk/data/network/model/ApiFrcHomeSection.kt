/*
 * Describes one home section as decoded with kotlinx.serialization: an id, a section type, and a
 * TypeData holding text, buttons, colours, layout choices and media. The nested enums and classes
 * only shape that TypeData payload, so decoding goes from the outer section down into these
 * members.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id, type and typeData have no defaults, so input lacking any of them fails to decode.
 */
@Serializable
data class ApiFrcHomeSection(
    val id: String,
    val type: Type,
    val typeData: TypeData,
) {

    @Serializable
    enum class Type {
        /**
         * Each SerialName fixes the exact wire string, so renaming a Kotlin constant leaves the
         * JSON format unchanged.
         */
        @SerialName("CAMPAIGN")
        CAMPAIGN,
        @SerialName("BLOG")
        BLOG,
    }

    @Serializable
    enum class MediaDisplay {
        @SerialName("NONE") NONE,
        @SerialName("IMAGE") IMAGE,
        @SerialName("VIDEO") VIDEO,
        @SerialName("SCROLLING_IMAGES") SCROLLING_IMAGES,
    }

    @Serializable
    enum class Background {
        @SerialName("DEFAULT") DEFAULT,
        @SerialName("NO_BOX") NO_BOX,
    }

    @Serializable
    enum class ButtonLayout {
        @SerialName("NONE") NONE,
        @SerialName("HORIZONTAL") HORIZONTAL,
        @SerialName("VERTICAL") VERTICAL,
    }

    @Serializable
    enum class ImageScaling {
        @SerialName("FILL") FILL,
        @SerialName("FIT") FIT,
    }

    /**
     * Every field defaults, so an image object with missing keys decodes to empty strings and a 0
     * by 0 size.
     */
    @Serializable
    data class Image(
        val name: String = "",
        val url: String = "",
        val width: Float = 0f,
        val height: Float = 0f,
    )

    @Serializable
    data class Button(
        val title: String = "",
        val effect: String = "",
        val textColour: String = "",
        val backgroundColour: String = "",
        val backgroundOpacity: Float = 0f,
    )

    @Serializable
    data class SectionText(
        val boxTitle: String = "",
        val subTitle: String = "",
        val description: String = "",
        val sectionTitle: String = "",
        val boxTitleColour: String = "",
        val subTitleColour: String = "",
        val descriptionColour: String = "",
    )

    /**
     * Only sectionText is required here. image, scaling and templateId stay null when absent,
     * unlike the string fields, which fall back to empty.
     */
    @Serializable
    data class TypeData(
        val sectionText: SectionText,
        val body: String = "",
        val buttons: List<Button> = emptyList(),
        val borderRadius: Float = 0f,
        val background: Background = Background.DEFAULT,
        val buttonLayout: ButtonLayout = ButtonLayout.NONE,
        val backgroundColour: String = "",
        val expiryBadgeColour: String = "",
        val expiryBadgeTextColour: String = "",
        val showPlayIcon: Boolean = false,
        val mediaDisplay: MediaDisplay = MediaDisplay.NONE,
        val image: Image? = null,
        val videoUrl: String = "",
        val images: List<Image> = emptyList(),
        val scaling: ImageScaling? = null,
        val templateId: String? = null,
    )
}
