/*
 * Holds one section decoded with kotlinx.serialization: an id, a Type tag and a TypeData payload
 * carrying text, buttons, colours, layout and media settings. The nested enums and classes exist
 * only to be embedded in TypeData. Most fields have defaults (empty strings, zero, empty lists,
 * null or a fixed constant), so keys missing from the input still decode.
 */
package com.bellenor.sdk.data.network.model.fundraising

import kotlinx.serialization.Serializable

/**
 * id, type and typeData have no defaults, so input lacking any of them fails to decode.
 */
@Serializable
public data class ApiFrcHomeSection(
    val id: String,
    val type: Type,
    val typeData: TypeData,
) {
    @Serializable
    public enum class Type {
        CAMPAIGN,
        BLOG,
    }

    @Serializable
    public enum class Background {
        DEFAULT,
        NO_BOX,
    }

    @Serializable
    public enum class ButtonLayout {
        NONE,
        HORIZONTAL,
        VERTICAL,
    }

    @Serializable
    public enum class ImageScaling {
        FILL,
        FIT,
    }

    @Serializable
    public enum class MediaDisplay {
        NONE,
        IMAGE,
        VIDEO,
        SCROLLING_IMAGES,
    }

    /**
     * Every field defaults to an empty string, so even an empty object decodes.
     */
    @Serializable
    public data class SectionText(
        val boxTitle: String = "",
        val subTitle: String = "",
        val description: String = "",
        val sectionTitle: String = "",
        val boxTitleColour: String = "",
        val subTitleColour: String = "",
        val descriptionColour: String = "",
    )

    @Serializable
    public data class Button(
        val title: String = "",
        val effect: String = "",
        val textColour: String = "",
        val backgroundColour: String = "",
        val backgroundOpacity: Float = 0f,
    )

    @Serializable
    public data class Image(
        val name: String = "",
        val url: String = "",
        val width: Float = 0f,
        val height: Float = 0f,
    )

    /**
     * sectionText is the only required field here, and image and scaling default to null rather
     * than an empty value, so callers must null-check them.
     */
    @Serializable
    public data class TypeData(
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
