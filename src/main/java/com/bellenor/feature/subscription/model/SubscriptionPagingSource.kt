/*
 * Turns one page of a Room limit/offset query over subscriptions into SubscriptionWrapper objects,
 * each pairing a SubscriptionEntity with its instalments and products. LimitOffsetPagingSource
 * supplies the paged query and calls convertRows, which reads the rows twice on one connection.
 * The first pass gathers subscription gids as map keys, the DAO fills those maps with related
 * rows, and the second pass builds each entity and attaches the lists for its gid. Enum decoding
 * and relation loading are delegated to the RoomSubscriptionDao_Impl passed in, whose database
 * also runs the transaction.
 */
package com.bellenor.feature.subscription.model

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.bellenor.db.schema.type.PaymentType
import com.bellenor.db.schema.type.SubscriptionStatus
import com.bellenor.feature.subscription.model.entity.SubscriptionContactPerson
import com.bellenor.feature.subscription.model.entity.SubscriptionEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionPaymentAccount
import com.bellenor.feature.subscription.model.entity.SubscriptionProductEntity
import com.bellenor.feature.subscription.model.pojo.SubscriptionWrapper

/**
 * The query, database and table names go straight to LimitOffsetPagingSource; impl is kept only
 * for its database, type converters and relation loaders.
 */
internal class SubscriptionPagingSource(
    query: RoomRawQuery,
    private val impl: RoomSubscriptionDao_Impl,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<SubscriptionWrapper>(
    query,
    db,
    *tables,
) {
    /**
     * itemCount is not used here; the page size comes from limitOffsetQuery, which already carries
     * this page's LIMIT and OFFSET. When the page has no rows, the second pass adds nothing and
     * the result is an empty list.
     */
    protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
        List<SubscriptionWrapper> {
        // Runs read-only inside a transaction; both passes and the relation fetches use this one
        // connection and see the same data.
        return performSuspending(impl.__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
            // Arguments must be bound before the first step; the bindings persist across the later
            // reset, so the second pass reruns the same query.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            try {
                // Each column index is looked up by name once, before any row is read, and a
                // missing column throws instead of reading the wrong value.
                val _cursorIndexOfGid: Int = getColumnIndexOrThrow(_stmt, "gid")
                val _cursorIndexOfTitle: Int =
                    getColumnIndexOrThrow(_stmt, "title")
                val _cursorIndexOfGroupName: Int =
                    getColumnIndexOrThrow(_stmt, "groupName")
                val _cursorIndexOfMemberName: Int =
                    getColumnIndexOrThrow(_stmt, "memberName")
                val _cursorIndexOfCurrency: Int =
                    getColumnIndexOrThrow(_stmt, "currency")
                val _cursorIndexOfStatus: Int =
                    getColumnIndexOrThrow(_stmt, "status")
                val _cursorIndexOfNoticePeriod: Int =
                    getColumnIndexOrThrow(_stmt, "noticePeriod")
                val _cursorIndexOfFailedCount: Int =
                    getColumnIndexOrThrow(_stmt, "failedCount")
                val _cursorIndexOfLastChargeAt: Int =
                    getColumnIndexOrThrow(_stmt, "lastChargeAt")
                val _cursorIndexOfCreatedAt: Int =
                    getColumnIndexOrThrow(_stmt, "createdAt")
                val _cursorIndexOfCanUnsubscribe: Int =
                    getColumnIndexOrThrow(_stmt, "canUnsubscribe")
                val _cursorIndexOfCancelled: Int =
                    getColumnIndexOrThrow(_stmt, "cancelled")
                val _cursorIndexOfClientSecret: Int =
                    getColumnIndexOrThrow(_stmt, "clientSecret")
                val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt,
                    "type")
                // Columns prefixed paymentAccount_ and contactPerson_ hold the embedded objects'
                // fields; the _1 suffix keeps this gid apart from the subscription's own gid.
                val _cursorIndexOfGid_1: Int =
                    getColumnIndexOrThrow(_stmt, "paymentAccount_gid")
                val _cursorIndexOfLastDigits: Int =
                    getColumnIndexOrThrow(_stmt, "paymentAccount_lastDigits")
                val _cursorIndexOfBrand: Int =
                    getColumnIndexOrThrow(_stmt, "paymentAccount_brand")
                val _cursorIndexOfExpMonth: Int =
                    getColumnIndexOrThrow(_stmt, "paymentAccount_expMonth")
                val _cursorIndexOfExpYear: Int =
                    getColumnIndexOrThrow(_stmt, "paymentAccount_expYear")
                val _cursorIndexOfName: Int =
                    getColumnIndexOrThrow(_stmt, "contactPerson_name")
                val _cursorIndexOfEmail: Int =
                    getColumnIndexOrThrow(_stmt, "contactPerson_email")
                val _cursorIndexOfPhoneNumber: Int =
                    getColumnIndexOrThrow(_stmt, "contactPerson_phoneNumber")
                // Both maps are keyed by subscription gid; the relation loaders fill the empty
                // lists placed here, so every key must exist before those calls.
                val _collectionInstalments: MutableMap<String, MutableList<SubscriptionInstalmentEntity>> = ArrayMap()
                val _collectionProducts: MutableMap<String, MutableList<SubscriptionProductEntity>> = ArrayMap()
                // First pass collects the keys so the relations can be loaded before the rows are built.
                while (_stmt.step()) {
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_cursorIndexOfGid)
                    // A gid seen twice keeps its first list, so rows with the same gid end up
                    // sharing one list.
                    if (!_collectionInstalments.containsKey(_tmpKey)) {
                        _collectionInstalments.put(_tmpKey, ArrayList())
                    }
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_cursorIndexOfGid)
                    if (!_collectionProducts.containsKey(_tmpKey_1)) {
                        _collectionProducts.put(_tmpKey_1, ArrayList())
                    }
                }
                // Rewinds the statement to before its first row so the second loop reads the same
                // rows again.
                _stmt.reset()
                // Both loaders run on the same connection inside the read transaction and fill the
                // lists in the maps in place.
                impl.__fetchRelationshipSubscriptionInstalmentEntityAscomBellenorFeatureSubscriptionModelEntitySubscriptionInstalmentEntity(_connection,
                    _collectionInstalments)
                impl.__fetchRelationshipSubscriptionProductEntityAscomBellenorFeatureSubscriptionModelEntitySubscriptionProductEntity(_connection,
                    _collectionProducts)
                val _result: MutableList<SubscriptionWrapper> = ArrayList()
                while (_stmt.step()) {
                    val _item: SubscriptionWrapper
                    val _tmpEntity: SubscriptionEntity
                    val _tmpGid: String
                    _tmpGid = _stmt.getText(_cursorIndexOfGid)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
                    val _tmpGroupName: String
                    _tmpGroupName = _stmt.getText(_cursorIndexOfGroupName)
                    val _tmpMemberName: String
                    _tmpMemberName = _stmt.getText(_cursorIndexOfMemberName)
                    val _tmpCurrency: String
                    _tmpCurrency = _stmt.getText(_cursorIndexOfCurrency)
                    // A NULL status stays null; any other text goes through the DAO's
                    // string-to-enum converter.
                    val _tmpStatus: SubscriptionStatus?
                    if (_stmt.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        val _tmp: String
                        _tmp = _stmt.getText(_cursorIndexOfStatus)
                        _tmpStatus = impl.__SubscriptionStatus_stringToEnum(_tmp)
                    }
                    val _tmpNoticePeriod: Int
                    // Integer columns come back as Long and are narrowed with toInt, which keeps
                    // only the low 32 bits if a stored value is larger.
                    _tmpNoticePeriod = _stmt.getLong(_cursorIndexOfNoticePeriod).toInt()
                    val _tmpFailedCount: Int
                    _tmpFailedCount = _stmt.getLong(_cursorIndexOfFailedCount).toInt()
                    val _tmpLastChargeAt: Long
                    _tmpLastChargeAt = _stmt.getLong(_cursorIndexOfLastChargeAt)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt)
                    val _tmpCanUnsubscribe: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfCanUnsubscribe).toInt()
                    // Booleans are stored as integers: 0 reads as false and any other value, such
                    // as 1 or 2, as true.
                    _tmpCanUnsubscribe = _tmp_1 != 0
                    val _tmpCancelled: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_cursorIndexOfCancelled).toInt()
                    _tmpCancelled = _tmp_2 != 0
                    val _tmpClientSecret: String?
                    if (_stmt.isNull(_cursorIndexOfClientSecret)) {
                        _tmpClientSecret = null
                    } else {
                        _tmpClientSecret = _stmt.getText(_cursorIndexOfClientSecret)
                    }
                    val _tmpType: PaymentType
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_cursorIndexOfType)
                    // type is non-null, so unlike status it is read without a NULL check and
                    // always converted.
                    _tmpType = impl.__PaymentType_stringToEnum(_tmp_3)
                    // The embedded payment account is null only when all five of its columns are
                    // NULL; if any one has a value, the object is built from all five.
                    val _tmpPaymentAccount: SubscriptionPaymentAccount?
                    if (
                        !(_stmt.isNull(_cursorIndexOfGid_1) && _stmt.isNull(_cursorIndexOfLastDigits)
                            && _stmt.isNull(_cursorIndexOfBrand) &&
                            _stmt.isNull(_cursorIndexOfExpMonth) &&
                            _stmt.isNull(_cursorIndexOfExpYear))
                    ) {
                        val _tmpGid_1: String
                        _tmpGid_1 = _stmt.getText(_cursorIndexOfGid_1)
                        val _tmpLastDigits: String
                        _tmpLastDigits = _stmt.getText(_cursorIndexOfLastDigits)
                        val _tmpBrand: String
                        _tmpBrand = _stmt.getText(_cursorIndexOfBrand)
                        val _tmpExpMonth: Int
                        _tmpExpMonth = _stmt.getLong(_cursorIndexOfExpMonth).toInt()
                        val _tmpExpYear: Int
                        _tmpExpYear = _stmt.getLong(_cursorIndexOfExpYear).toInt()
                        _tmpPaymentAccount = SubscriptionPaymentAccount(_tmpGid_1,
                            _tmpLastDigits, _tmpBrand, _tmpExpMonth, _tmpExpYear)
                    } else {
                        _tmpPaymentAccount = null
                    }
                    // The contact person follows the same all-NULL rule but keeps each field
                    // nullable: a row with only an email gives SubscriptionContactPerson(null,
                    // email, null).
                    val _tmpContactPerson: SubscriptionContactPerson?
                    if (_stmt.isNull(_cursorIndexOfName) && _stmt.isNull(_cursorIndexOfEmail)
                        && _stmt.isNull(_cursorIndexOfPhoneNumber)
                    ) {
                        _tmpContactPerson = null
                    } else {
                        val _tmpName: String?
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName)
                        }
                        val _tmpEmail: String?
                        if (_stmt.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null
                        } else {
                            _tmpEmail = _stmt.getText(_cursorIndexOfEmail)
                        }
                        val _tmpPhoneNumber: String?
                        if (_stmt.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null
                        } else {
                            _tmpPhoneNumber = _stmt.getText(_cursorIndexOfPhoneNumber)
                        }
                        _tmpContactPerson =
                            SubscriptionContactPerson(_tmpName, _tmpEmail, _tmpPhoneNumber)
                    }
                    // Argument order follows the constructor, with paymentAccount and
                    // contactPerson before type, not the order the columns were read.
                    _tmpEntity = SubscriptionEntity(_tmpGid, _tmpTitle, _tmpGroupName, _tmpMemberName,
                        _tmpCurrency, _tmpStatus, _tmpNoticePeriod, _tmpFailedCount, _tmpLastChargeAt,
                        _tmpCreatedAt, _tmpCanUnsubscribe, _tmpCancelled, _tmpClientSecret,
                        _tmpPaymentAccount, _tmpContactPerson, _tmpType)
                    val _tmpInstalmentsCollection: MutableList<SubscriptionInstalmentEntity>
                    val _tmpKey_2: String
                    _tmpKey_2 = _stmt.getText(_cursorIndexOfGid)
                    // getValue throws for a missing key, but every gid read here was put into the
                    // map by the first pass over the same rows in the same transaction, so the
                    // lookup finds it.
                    _tmpInstalmentsCollection = _collectionInstalments.getValue(_tmpKey_2)
                    val _tmpProductsCollection: MutableList<SubscriptionProductEntity>
                    val _tmpKey_3: String
                    _tmpKey_3 = _stmt.getText(_cursorIndexOfGid)
                    _tmpProductsCollection = _collectionProducts.getValue(_tmpKey_3)
                    // The wrapper holds the map's own list, so wrappers for the same gid share
                    // their instalment and product lists.
                    _item = SubscriptionWrapper(_tmpEntity, _tmpInstalmentsCollection,
                        _tmpProductsCollection)
                    _result.add(_item)
                }
                // Items keep the order of the query's rows.
                _result
            } finally {
                // Closing in finally releases the statement even when reading a column, converting
                // a value or loading a relation throws.
                _stmt.close()
            }
        }
    }
}
