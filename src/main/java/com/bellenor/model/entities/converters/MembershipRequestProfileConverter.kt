/*
 * Converts one membership request profile to and from a JSON string with the Gson instance from
 * JsonUtils.
 */
package com.bellenor.model.entities.converters

import com.bellenor.model.entities.MembershipRequest
import com.bellenor.utils.JsonUtils

class MembershipRequestProfileConverter : Converter<MembershipRequest.Profile?> {
    override fun convertDbToEntityField(value: String?): MembershipRequest.Profile? {
        // Both null and an empty string read back as null, so an empty column never reaches Gson.
        if (value == null || value.isEmpty()) {
            return null
        }
        return JsonUtils.gson().fromJson(value, MembershipRequest.Profile::class.java)
    }

    override fun convertEntityToDbField(value: MembershipRequest.Profile?): String? {
        if (value == null) {
            return null
        }
        return JsonUtils.gson().toJson(value)
    }
}
