/*
 * Stores a list of membership request profiles as one Gson JSON array string and reads it back.
 */
package com.bellenor.model.entities.converters

import com.google.gson.reflect.TypeToken
import com.bellenor.model.entities.MembershipRequest
import com.bellenor.utils.JsonUtils

class MembershipRequestProfilesConverter: Converter<List<MembershipRequest.Profile>?> {
    override fun convertDbToEntityField(value: String?): List<MembershipRequest.Profile>? {
        // Null and empty strings both yield null.
        if (value == null || value.isEmpty()) {
            return null
        }
        // The anonymous TypeToken subclass keeps the element type at runtime, which Gson needs to
        // build Profile objects rather than generic maps.
        val type = object : TypeToken<ArrayList<MembershipRequest.Profile>>() {}.type
        return JsonUtils.gson().fromJson(value, type)
    }

    override fun convertEntityToDbField(value: List<MembershipRequest.Profile>?): String? {
        if (value == null) {
            return null
        }
        return JsonUtils.gson().toJson(value)
    }
}
