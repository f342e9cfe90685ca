/*
 * Converts place locations to and from database rows and also into a JSON object for sending. The
 * domain uses empty strings for missing address parts while the database stores null, and the two
 * mappers translate between these conventions.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbLocation
import com.bellenor.sdk.domain.model.location.PlaceLocation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * lastUsed is set to the current wall-clock time on every call, so each save records when the
 * conversion ran.
 */
internal fun PlaceLocation.toDb(): DbLocation {
    return DbLocation(
        placeId = placeId,
        featureName = featureName,
        addressLine = addressLine,
        latitude = latitude,
        longitude = longitude,
        country = country.ifEmpty { null },
        locality = locality.ifEmpty { null },
        postalCode = postalCode.ifEmpty { null },
        administrativeAreaLevel1 = administrativeAreaLevel1.ifEmpty { null },
        administrativeAreaLevel2 = administrativeAreaLevel2.ifEmpty { null },
        lastUsed = System.currentTimeMillis()
    )
}

/**
 * lastUsed is not carried into the domain object, and null address parts come back as empty
 * strings.
 */
internal fun DbLocation.toDomain(): PlaceLocation {
    return PlaceLocation(
        placeId = placeId,
        featureName = featureName,
        addressLine = addressLine,
        latitude = latitude,
        longitude = longitude,
        country = country ?: "",
        locality = locality ?: "",
        postalCode = postalCode ?: "",
        administrativeAreaLevel1 = administrativeAreaLevel1 ?: "",
        administrativeAreaLevel2 = administrativeAreaLevel2 ?: "",
    )
}

/**
 * The address-part keys are always written, with an empty string when a part is missing.
 */
internal fun PlaceLocation.toJsonObject(): JsonObject {
    return buildJsonObject {
        // The "id" key is left out entirely when placeId is empty.
        if (placeId.length>0) {
            put("id", placeId)
        }
        put("feature", featureName)
        put("address", addressLine)
        put("postalCode", postalCode)
        put("country", country)
        put("locality", locality)
        put("administrativeAreaLevel1", administrativeAreaLevel1)
        put("administrativeAreaLevel2", administrativeAreaLevel2)
        // The coordinate keys appear only when the values are non-null, so a location without
        // coordinates has neither key.
        if (latitude != null) put("latitude", latitude)
        if (longitude != null) put("longitude", longitude)
    }
}
