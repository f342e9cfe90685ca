/*
 * Maps an Address to and from a string column via Address.decode and encode, passing null through
 * unchanged both ways; the companion holds a shared instance.
 */
package com.bellenor.model.entities.converters

import com.bellenor.sdk.domain.model.group.Address

class AddressConverter: Converter<Address?> {
    companion object {
        val instance = AddressConverter()
    }

    override fun convertDbToEntityField(value: String?): Address? {
        return value?.let {
            Address.decode(it)
        }
    }

    override fun convertEntityToDbField(value: Address?): String? {
        return value?.encode()
    }

}
