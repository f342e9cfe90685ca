package com.bellenor.sdk.domain.model.group

import android.os.Parcelable

import java.io.Serializable

/**
 * Represents a value, of type [T], of the member's custom fields.
 */
sealed class MemberField<T : Any> : Parcelable, Serializable {

    /**
     * Represents the value of the member field.
     */
    abstract val value: T
}
