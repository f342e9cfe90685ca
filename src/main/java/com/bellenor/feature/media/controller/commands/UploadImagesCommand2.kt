/*
 * Runs an image upload as a coroutine command and returns a list of UploadedImage. The nested
 * Builder collects the URIs and upload settings, and build() refuses to create the command without
 * them. execute() passes everything to UploadImagesUseCase, invokes it, and copies each result
 * into a new UploadedImage, turning null sizes into 0.
 */
package com.bellenor.feature.media.controller.commands

import android.net.Uri
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.feature.media.model.UploadedImage
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.usecase.storage.UploadImagesUseCase

class UploadImagesCommand2(
    controller: SessionController,
    private val uris: Array<Uri>,
    private val storageContext: StorageContext,
    private val uploadType: UploadType,
    private val uploadContext: UploadContext,
    private val uploadUsage: UploadUsage,
    private val limitWidth: Int,
    private val limitHeight: Int
) : CoroutineCommand<ArrayList<UploadedImage>>(controller) {

    override suspend fun execute(): ArrayList<UploadedImage> {
        // The array of URIs is handed over as a list view. A limit the builder never set arrives
        // here as 0.
        val auc = UploadImagesUseCase(
            storageContext,
            uploadContext,
            uploadType,
            uploadUsage,
            uris.asList(),
            limitWidth,
            limitHeight
        )
        val result = auc()
        // The result size is used only as the initial capacity, and 10 is a guess when the result
        // is not a Collection. The list still grows past it if needed.
        val result2 = ArrayList<UploadedImage>(if (result is Collection<*>) result.size else 10)
        for (uploadedImage in result) {
            val uploadedImage2 = UploadedImage().apply {
                url = uploadedImage.url
                name = uploadedImage.name
                // Null numbers become 0 here, so a missing width reads the same as a width of 0.
                // For example, a null width becomes 0.
                length = uploadedImage.length ?: 0
                width = uploadedImage.width ?: 0
                height = uploadedImage.height ?: 0
            }
            result2.add(uploadedImage2)
        }
        return result2
    }

    class Builder(private val controller: SessionController, private vararg val uris: Uri) {

        private var storageContext: StorageContext? = null
        private var uploadType: UploadType? = null
        private var uploadContext: UploadContext? = null
        private var uploadUsage: UploadUsage? = null
        /**
         * These stay 0 unless limit() is called before build().
         */
        private var width: Int = 0
        private var height: Int = 0

        fun storageContext(storageContext: StorageContext) = apply {
            this.storageContext = storageContext
        }

        fun uploadType(type: UploadType) = apply { this.uploadType = type }

        fun uploadContext(context: UploadContext) = apply { this.uploadContext = context }

        fun uploadUsage(usage: UploadUsage) = apply { this.uploadUsage = usage }

        // Ignored; has no effect on the command.
        fun autoBackup(autoBackup: Boolean) = apply { }

        fun limit(limitWidth: Int, limitHeight: Int) = apply {
            this.width = limitWidth
            this.height = limitHeight
        }

        /**
         * storageContext is checked first and throws IllegalArgumentException with a message. A
         * missing uploadType, uploadContext or uploadUsage fails at !! with NullPointerException.
         */
        fun build(): UploadImagesCommand2 {
            return UploadImagesCommand2(
                controller,
                arrayOf(*uris),
                storageContext ?: throw IllegalArgumentException("you must specify storage context"),
                uploadType!!,
                uploadContext!!,
                uploadUsage!!,
                width,
                height
            )
        }
    }
}
