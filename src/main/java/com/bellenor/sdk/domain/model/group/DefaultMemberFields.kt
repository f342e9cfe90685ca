/*
 * Holds a member's standard profile fields, each optional and null by default, passable as a
 * Parcelable or with Java serialization.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable

import com.bellenor.sdk.domain.model.Gender

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DefaultMemberFields(
    val dateOfBirth: String? = null,
    val country: String? = null,
    val nationality: String? = null,
    val gender: Gender? = null,
    val address: Address? = null
) : Parcelable, Serializable
