package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbSeries
import com.bellenor.sdk.data.database.model.DbSeriesHost
import com.bellenor.sdk.data.database.model.DbSeriesLocation
import com.bellenor.sdk.data.database.model.DbSeriesWithRelations
import com.bellenor.sdk.data.network.model.series.ApiSeries
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupReference
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.group.SubgroupReference
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.profile.EmptyProfileContext
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.session.Me
import kotlinx.datetime.Instant

/**
 * Maps [ApiSeries] to the database representation.
 */
internal fun ApiSeries.toDbSeriesWithRelations(): DbSeriesWithRelations {
    val entityId = id
    // isHost is true only when some owner id equals this value; a null ownerIds list yields false
    // through the `== true` check.
    val viewerId = Me.profileId
    val seriesEntity =
        DbSeries(
            id = entityId,
            groupId = groupId,
            heading = heading,
            description = description,
            imageUrl = picture,
            interval = interval,
            firstStartTimestamp = startTime.toEpochMilliseconds(),
            lastStartTimestamp = lastStart?.toEpochMilliseconds(),
            timezone = timeZone,
            duration = duration,
            inviteOffset = inviteOffset,
            deadlineOffset = rsvpOffset,
            maxJoin = maxAccepted,
            meetPriorMinutes = meetupPrior,
            autoAccept = autoAccept,
            muted = inviteMuted,
            participantsHidden = participantsHidden,
            commentsDisabled = commentsDisabled,
            isHost = ownerIds?.any { it == viewerId } == true,
            visibility = visibility ?: EventVisibility.INVITEES,
            autoReminderType = autoReminderType,
            paymentTotal = payment?.total,
            paymentCurrency = payment?.currency,
            subgroupIds = subGroupIds,
        )

    // One host row per owner id, in the given order and with duplicates kept; for example, owners
    // [a, b] give two rows sharing entityId. Null ownerIds gives an empty list, not null.
    val hosts =
        ownerIds?.map { profileId ->
            DbSeriesHost(seriesId = entityId, profileId = profileId)
        }.orEmpty()

    // A location row exists only when the response has a location; its seriesId links it to the
    // series row.
    val locationEntity =
        location?.let {
            DbSeriesLocation(
                seriesId = entityId,
                id = it.id,
                feature = it.feature,
                address = it.address,
                postalCode = it.postalCode,
                country = it.country,
                administrativeAreaLevel1 = it.administrativeAreaLevel1,
                administrativeAreaLevel2 = it.administrativeAreaLevel2,
                locality = it.locality,
                longitude = it.longitude,
                latitude = it.latitude,
            )
        }

    return DbSeriesWithRelations(
        series = seriesEntity,
        hosts = hosts,
        location = locationEntity,
    )
}

/**
 * Maps database series with relations to domain representation.
 *
 * Resolves host profiles from [profilesMap]. Missing profiles are represented
 * by [EmptyProfileContext].
 *
 * Subgroup references are resolved best-effort:
 * - `MainGroupSummary.subgroups` present → full Subgroup
 * - missing → id-only reference
 *
 * @param groupSummary the series main group.
 * @param profilesMap profiles resolved for [DbSeriesWithRelations.hosts].
 * @return the series, entity mapped into its domain counterpart.
 */
internal fun DbSeriesWithRelations.toDomain(
    groupSummary: MainGroupSummary?,
    profilesMap: Map<String, ProfileContext>,
): Series {
    val groupReference: GroupReference = GroupReference(
        id = series.groupId,
        group = groupSummary?.group,
    )

    // Each stored id is matched by id against the summary's subgroups. With no summary, no
    // subgroup list or no match, the reference holds only the id. The order follows subgroupIds.
    val rawSubgroups: List<SubgroupReference>? =
        series.subgroupIds?.map { subgroupId ->
            val subgroup: Subgroup? =
                groupSummary?.subgroups?.firstOrNull { it.id == subgroupId }
            SubgroupReference(id = subgroupId, subgroup = subgroup)
        }

    // Null subgroupIds becomes an empty list, so Series always receives a list.
    val subgroups: List<SubgroupReference> = rawSubgroups ?: emptyList()

    // Lists with more than one entry are ordered by SubgroupReference.NameComparator; empty and
    // single-entry lists are passed through as they are.
    val sortedSubgroups =
        if (subgroups.size > 1) {
            subgroups.sortedWith(SubgroupReference.NameComparator())
        } else {
            subgroups
        }

    // Each host row becomes a profile in row order, so the number of hosts always equals the
    // number of stored host rows.
    val hosts: List<ProfileContext> =
        hosts.map { it.toDomain(profilesMap) }

    // Stored epoch milliseconds become Instants again; for example, 1000 becomes one second after
    // the epoch. A null payment total reads as 0L.
    return Series(
        id = series.id,
        group = groupReference,
        heading = series.heading,
        description = series.description,
        imageUrl = series.imageUrl,
        interval = series.interval,
        firstStartTime = Instant.fromEpochMilliseconds(series.firstStartTimestamp),
        lastStartTime = series.lastStartTimestamp?.let { Instant.fromEpochMilliseconds(it) },
        timezone = series.timezone,
        duration = series.duration,
        inviteOffset = series.inviteOffset,
        deadlineOffset = series.deadlineOffset,
        maxJoin = series.maxJoin,
        meetPriorMinutes = series.meetPriorMinutes,
        autoAccept = series.autoAccept,
        isMuted = series.muted,
        isHost = series.isHost,
        isParticipantsHidden = series.participantsHidden,
        isCommentsDisabled = series.commentsDisabled,
        visibility = series.visibility,
        autoReminderType = series.autoReminderType ?: AutoReminderType.DISABLED,
        paymentTotal = series.paymentTotal ?: 0L,
        paymentCurrency = series.paymentCurrency,
        location = location?.toDomain(),
        hosts = hosts,
        subgroups = sortedSubgroups,
    )
}

/**
 * A profile id missing from profilesMap yields an EmptyProfileContext that carries only that id,
 * so the host is kept in the list.
 */
private fun DbSeriesHost.toDomain(profilesMap: Map<String, ProfileContext>): ProfileContext =
    profilesMap[profileId] ?: EmptyProfileContext(profileId)

/**
 * Null text fields become empty strings, while the id and the coordinates are copied as they are.
 */
internal fun DbSeriesLocation.toDomain(): PlaceLocation =
    PlaceLocation(
        placeId = id,
        featureName = feature.orEmpty(),
        addressLine = address.orEmpty(),
        latitude = latitude,
        longitude = longitude,
        country = country.orEmpty(),
        locality = locality.orEmpty(),
        postalCode = postalCode.orEmpty(),
        administrativeAreaLevel1 = administrativeAreaLevel1.orEmpty(),
        administrativeAreaLevel2 = administrativeAreaLevel2.orEmpty(),
    )
