/*
 * Stores AddressBookHash entities through BaseDao and can mark stored hashes as not uploaded.
 */
package com.bellenor.model.dao

import android.content.ContentValues
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.AddressBookHash
import com.bellenor.model.orm.BaseDao

class AddressBookHashDao : BaseDao<AddressBookHash>(AddressBookHash::class.java, Tables.AddressBookHashes::class.java) {
    fun reset() {
        val values = ContentValues(1)
        values.put("uploaded", false)
        // Sets uploaded to false with a null selection and null arguments.
        update(values, null, null)
    }
}
