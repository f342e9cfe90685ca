/*
 * Holds a match confirmation request's status, recipients, last send time and requesting coach; an
 * instance built with no arguments is a draft with no recipients.
 */
package com.bellenor.sdk.domain.model.bellenor.match

import android.os.Parcelable

import com.bellenor.sdk.util.parcel.InstantParceler

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@TypeParceler<Instant?, InstantParceler>()
data class MatchConfirmationRequest(
    val status: MatchConfirmationStatus = MatchConfirmationStatus.DRAFT,
    val recipients: List<MatchConfirmationRecipient> = emptyList(),
    @Serializable(with = InstantIso8601Serializer::class)
    val lastSent: Instant? = null,
    val requestingCoach: MatchCoach? = null,
) : Parcelable
