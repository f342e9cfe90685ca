/*
 * Round-trips DefaultMemberFieldsDef through a string column via its decode and encode methods.
 * Null passes through unchanged both ways, and the companion keeps a shared instance.
 */
package com.bellenor.model.entities.converters

import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef

class DefaultMemberFieldsDefConverter: Converter<DefaultMemberFieldsDef?> {

    companion object {
        val instance = DefaultMemberFieldsDefConverter()
    }

    override fun convertDbToEntityField(value: String?): DefaultMemberFieldsDef? {
        return value?.let {
            DefaultMemberFieldsDef.decode(it)
        }
    }

    override fun convertEntityToDbField(value: DefaultMemberFieldsDef?): String? {
        return value?.encode()
    }

}
