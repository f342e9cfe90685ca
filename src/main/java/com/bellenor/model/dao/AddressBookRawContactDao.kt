/*
 * Binds AddressBookRawContact to its table through BaseDao and adds nothing of its own.
 */
package com.bellenor.model.dao

import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.AddressBookRawContact
import com.bellenor.model.orm.BaseDao

class AddressBookRawContactDao : BaseDao<AddressBookRawContact>(AddressBookRawContact::class.java, Tables.AddressBookRawContacts::class.java) {

}
