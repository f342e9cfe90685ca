/*
 * Stores a list of address components as one string column using Address.Component.encode and
 * decode. A null list or a null column maps to null without calling either; the companion holds a
 * shared instance.
 */
package com.bellenor.model.entities.converters

import com.bellenor.sdk.domain.model.group.Address

class AddressFormatConverter: Converter<List<Address.Component>?> {
    companion object {
        val instance = AddressFormatConverter()
    }

    override fun convertDbToEntityField(value: String?): List<Address.Component>? {
        return value?.let {
            Address.Component.decode(it)
        }
    }

    override fun convertEntityToDbField(value: List<Address.Component>?): String? {
        return value?.let {
            Address.Component.encode(it)
        }
    }

}
