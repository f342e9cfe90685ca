/*
 * Names five contexts in which an upload can take place.
 */
package com.bellenor.sdk.domain.model.upload

enum class UploadContext { PERSONAL, GROUP, GROUP_FILES, CLUB, CORNER_FILES }
