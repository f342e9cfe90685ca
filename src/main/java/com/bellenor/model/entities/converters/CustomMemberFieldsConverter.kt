/*
 * Round-trips CustomMemberFields through a string column via its decode and encode methods. Null
 * passes through as null in both directions, and a shared instance lives in the companion.
 */
package com.bellenor.model.entities.converters

import com.bellenor.sdk.domain.model.group.CustomMemberFields

class CustomMemberFieldsConverter: Converter<CustomMemberFields?> {

    companion object {
        val instance = CustomMemberFieldsConverter()
    }

    override fun convertDbToEntityField(value: String?): CustomMemberFields? {
        return value?.let {
            CustomMemberFields.decode(it)
        }
    }

    override fun convertEntityToDbField(value: CustomMemberFields?): String? {
        return value?.encode()
    }

}
