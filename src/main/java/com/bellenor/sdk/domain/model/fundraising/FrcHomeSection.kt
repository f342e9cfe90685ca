/*
 * Describes a section as an id, a button layout, a list of buttons and optional text, with nested
 * data classes that @Parcelize makes writable to an Android Parcel. Images, image sets and videos
 * share one Media interface that fixes only a border radius.
 */
package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface FrcHomeSection {
    val id: String
    val buttonLayout: ButtonLayout
    val buttons: List<Button>
    /**
     * Nullable, unlike the other members, so a section can carry no text.
     */
    val sectionText: SectionText?

    @Parcelize
    data class Button(
        val title: String,
        val effect: String,
        val textColor: Int?,
        val backgroundColor: Int?,
        val backgroundOpacity: Int,
    ) : Parcelable

    @Parcelize
    data class Image(
        val name: String,
        val url: String,
        val width: Int,
        val height: Int,
    ) : Parcelable

    @Parcelize
    data class ImageMedia(
        override val borderRadius: Int,
        val image: Image,
        val scaling: ImageScaling,
    ) : Media

    @Parcelize
    data class ImagesMedia(
        override val borderRadius: Int,
        val images: List<Image>,
    ) : Media

    /**
     * Extends Parcelable so each of its three data classes can be parceled wherever Media is
     * expected.
     */
    interface Media : Parcelable {
        val borderRadius: Int
    }

    /**
     * Its three colors are nullable while all four strings are not.
     */
    @Parcelize
    data class SectionText(
        val boxTitle: String,
        val subTitle: String,
        val description: String,
        val sectionTitle: String,
        val boxTitleColor: Int?,
        val subTitleColor: Int?,
        val descriptionColor: Int?,
    ) : Parcelable

    @Parcelize
    data class VideoMedia(
        override val borderRadius: Int,
        val videoUrl: String,
    ) : Media

    enum class ButtonLayout {
        NONE,
        HORIZONTAL,
        VERTICAL,
    }

    enum class Background {
        DEFAULT,
        NO_BOX,
    }

    enum class ImageScaling {
        FILL,
        FIT,
    }
}
