/*
 * Turns fundraising home-section API payloads into domain section objects. The top-level mapper
 * uses the section type to choose a blog or campaign section, reads both from the shared typeData
 * block, and hands text, buttons, layout, images, background and scaling to the smaller mappers
 * below. Every colour string goes through parseColorOrNull. The enum mappers are exhaustive
 * when-expressions with no else, so a new API enum constant stops compilation until it is mapped.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.network.model.fundraising.ApiFrcHomeSection
import com.bellenor.sdk.domain.model.fundraising.FrcBlogSection
import com.bellenor.sdk.domain.model.fundraising.FrcCampaignSection
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import com.bellenor.sdk.util.parseColorOrNull

/**
 * This when has no else branch, so it must cover every ApiFrcHomeSection.Type constant.
 */
internal fun ApiFrcHomeSection.toDomain(): FrcHomeSection {
    return when (type) {
        ApiFrcHomeSection.Type.BLOG -> {
            // The blog image is optional, and a missing scaling value defaults to FIT.
            FrcBlogSection(
                id = id,
                sectionText = typeData.sectionText.toDomain(),
                buttons = typeData.buttons.map { apiButton -> apiButton.toDomain() },
                buttonLayout = typeData.buttonLayout.toDomain(),
                body = typeData.body,
                videoUrl = typeData.videoUrl,
                image = typeData.image?.toDomain(),
                imageScaling = typeData.scaling?.toDomain() ?: FrcHomeSection.ImageScaling.FIT
            )
        }

        ApiFrcHomeSection.Type.CAMPAIGN -> {
            // A null templateId becomes an empty string, and each colour that fails to parse
            // becomes null on its own. The media type is chosen from mediaDisplay.
            FrcCampaignSection(
                id = id,
                sectionText = typeData.sectionText.toDomain(),
                buttons = typeData.buttons.map { apiButton -> apiButton.toDomain() },
                buttonLayout = typeData.buttonLayout.toDomain(),
                templateId = typeData.templateId ?: "",
                background = typeData.background.toDomain(),
                backgroundColor = parseColorOrNull(typeData.backgroundColour),
                expiryBadgeColor = parseColorOrNull(typeData.expiryBadgeColour),
                expiryBadgeTextColor = parseColorOrNull(typeData.expiryBadgeTextColour),
                media = when (typeData.mediaDisplay) {
                    // Video media uses only videoUrl and the border radius converted to Int.
                    ApiFrcHomeSection.MediaDisplay.VIDEO -> {
                        FrcHomeSection.VideoMedia(
                            borderRadius = typeData.borderRadius.toInt(),
                            videoUrl = typeData.videoUrl
                        )
                    }
                    ApiFrcHomeSection.MediaDisplay.IMAGE -> {
                        // Only the first image is used, and first() throws NoSuchElementException
                        // when the images list is empty.
                        FrcHomeSection.ImageMedia(
                            borderRadius = typeData.borderRadius.toInt(),
                            image = typeData.images.first().toDomain(),
                            scaling = typeData.scaling?.toDomain() ?: FrcHomeSection.ImageScaling.FIT
                        )
                    }
                    ApiFrcHomeSection.MediaDisplay.SCROLLING_IMAGES -> {
                        // Scrolling media keeps every image in list order. Any mediaDisplay value
                        // not matched above falls to else and gives null media.
                        FrcHomeSection.ImagesMedia(
                            borderRadius = typeData.borderRadius.toInt(),
                            images = typeData.images.map { apiImage -> apiImage.toDomain() }
                        )
                    }
                    else -> null
                }
            )
        }
    }
}

/**
 * Text fields are copied as they are. Each of the three colour strings is parsed separately, so
 * one bad value nulls only its own colour.
 */
fun ApiFrcHomeSection.SectionText.toDomain(): FrcHomeSection.SectionText {
    return FrcHomeSection.SectionText(
        boxTitle = boxTitle,
        subTitle = subTitle,
        description = description,
        sectionTitle = sectionTitle,
        boxTitleColor = parseColorOrNull(boxTitleColour),
        subTitleColor = parseColorOrNull(subTitleColour),
        descriptionColor = parseColorOrNull(descriptionColour),
    )
}

/**
 * effect passes through unchanged, and backgroundOpacity is converted with toInt.
 */
fun ApiFrcHomeSection.Button.toDomain(): FrcHomeSection.Button {
    return FrcHomeSection.Button(
        title = title,
        effect = effect,
        textColor = parseColorOrNull(textColour),
        backgroundColor = parseColorOrNull(backgroundColour),
        backgroundOpacity = backgroundOpacity.toInt(),
    )
}

/**
 * Each API layout maps one-to-one to the domain constant with the same name.
 */
fun ApiFrcHomeSection.ButtonLayout.toDomain(): FrcHomeSection.ButtonLayout {
    return when (this) {
        ApiFrcHomeSection.ButtonLayout.NONE -> FrcHomeSection.ButtonLayout.NONE
        ApiFrcHomeSection.ButtonLayout.HORIZONTAL -> FrcHomeSection.ButtonLayout.HORIZONTAL
        ApiFrcHomeSection.ButtonLayout.VERTICAL -> FrcHomeSection.ButtonLayout.VERTICAL
    }
}

/**
 * The image name and URL are copied, and width and height are converted to Int.
 */
fun ApiFrcHomeSection.Image.toDomain(): FrcHomeSection.Image {
    return FrcHomeSection.Image(
        name = name,
        url = url,
        width = width.toInt(),
        height = height.toInt()
    )
}

/**
 * The two background constants map one-to-one by name.
 */
fun ApiFrcHomeSection.Background.toDomain(): FrcHomeSection.Background {
    return when (this) {
        ApiFrcHomeSection.Background.DEFAULT -> FrcHomeSection.Background.DEFAULT
        ApiFrcHomeSection.Background.NO_BOX -> FrcHomeSection.Background.NO_BOX
    }
}

/**
 * The two scaling constants map one-to-one by name.
 */
fun ApiFrcHomeSection.ImageScaling.toDomain(): FrcHomeSection.ImageScaling {
    return when (this) {
        ApiFrcHomeSection.ImageScaling.FIT -> FrcHomeSection.ImageScaling.FIT
        ApiFrcHomeSection.ImageScaling.FILL -> FrcHomeSection.ImageScaling.FILL
    }
}
