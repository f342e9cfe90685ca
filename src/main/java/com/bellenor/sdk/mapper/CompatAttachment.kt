package com.bellenor.sdk.mapper

import com.bellenor.model.entities.BaseAttachment

/**
 * Concrete [BaseAttachment] with no additions of its own.
 */
class CompatAttachment : BaseAttachment()
