/*
 * Lists three kinds of uploaded content: image, attachment and video.
 */
package com.bellenor.sdk.domain.model.upload

enum class UploadType { IMAGE, ATTACHMENT, VIDEO }
