/*
 * Stores and reads payout country rows in the DbPayoutCountry table through Room. Writes go
 * through one upsert adapter that pairs an INSERT with an UPDATE keyed on countryCode. Both halves
 * bind columns in the same order. Both turn the two field sets and the business-structure set into
 * text with one shared PayoutConverters instance. observeAll reads every row back through the
 * reverse conversions inside a Flow, and deleteAll clears the table. Each write blocks the calling
 * thread and runs inside a transaction, and Room's change tracking on DbPayoutCountry makes the
 * observeAll flow query again after such writes.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.converter.PayoutConverters
import com.bellenor.sdk.data.database.model.DbPayoutCountry
import com.bellenor.sdk.domain.model.payout.BusinessStructure
import com.bellenor.sdk.domain.model.payout.PayoutCountry

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

public class PayoutCountryDao_Impl(
  __db: RoomDatabase,
) : PayoutCountryDao {
  private val __db: RoomDatabase

  /**
   * Holds the insert half and the update half together: Room's upsert tries the INSERT first and
   * runs the UPDATE only when the insert hits a unique-key conflict.
   */
  private val __upsertAdapterOfDbPayoutCountry: EntityUpsertAdapter<DbPayoutCountry>

  /**
   * One converter instance serves both bind methods and the read path, so text written for
   * privateFields, businessFields and businessStructures is read back by the matching
   * string-to-value methods of the same class.
   */
  private val __payoutConverters: PayoutConverters = PayoutConverters()

  init {
    this.__db = __db
    this.__upsertAdapterOfDbPayoutCountry = EntityUpsertAdapter<DbPayoutCountry>(object : EntityInsertAdapter<DbPayoutCountry>() {
      // Placeholders 1 to 19 follow this column list in order, so bind must set them in the same
      // order or values land in the wrong columns.
      public override fun createQuery(): String =
          "INSERT INTO `DbPayoutCountry` (`countryCode`,`countryName`,`currency`,`taxIdName`,`taxIdEx`,`ibanEx`,`address1Ex`,`addressCityEx`,`addressStateEx`,`addressPostalCodeEx`,`ssnLast4Ex`,`routingNumberEx`,`accountNumberEx`,`bankNumberEx`,`branchNumberEx`,`idNumberEx`,`privateFields`,`businessFields`,`businessStructures`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: DbPayoutCountry) {
        statement.bindText(1, entity.countryCode)
        statement.bindText(2, entity.countryName)
        statement.bindText(3, entity.currency)
        statement.bindText(4, entity.taxIdName)
        statement.bindText(5, entity.taxIdEx)
        statement.bindText(6, entity.ibanEx)
        statement.bindText(7, entity.address1Ex)
        statement.bindText(8, entity.addressCityEx)
        statement.bindText(9, entity.addressStateEx)
        statement.bindText(10, entity.addressPostalCodeEx)
        statement.bindText(11, entity.ssnLast4Ex)
        statement.bindText(12, entity.routingNumberEx)
        statement.bindText(13, entity.accountNumberEx)
        statement.bindText(14, entity.bankNumberEx)
        statement.bindText(15, entity.branchNumberEx)
        statement.bindText(16, entity.idNumberEx)
        // The converter returns a non-null String for both field sets, so slots 17 and 18 always
        // get bindText.
        val _tmp: String = __payoutConverters.payoutCountryFieldsToString(entity.privateFields)
        statement.bindText(17, _tmp)
        val _tmp_1: String = __payoutConverters.payoutCountryFieldsToString(entity.businessFields)
        statement.bindText(18, _tmp_1)
        val _tmp_2: String? = __payoutConverters.businessStructuresToString(entity.businessStructures)
        // When the converter yields null, column 19 gets SQL NULL instead of text, and observeAll
        // checks isNull before reading it.
        if (_tmp_2 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_2)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DbPayoutCountry>() {
      // The WHERE placeholder is a 20th slot after the 19 SET values, so the row is matched by
      // countryCode and its countryCode is rewritten with the same value.
      public override fun createQuery(): String =
          "UPDATE `DbPayoutCountry` SET `countryCode` = ?,`countryName` = ?,`currency` = ?,`taxIdName` = ?,`taxIdEx` = ?,`ibanEx` = ?,`address1Ex` = ?,`addressCityEx` = ?,`addressStateEx` = ?,`addressPostalCodeEx` = ?,`ssnLast4Ex` = ?,`routingNumberEx` = ?,`accountNumberEx` = ?,`bankNumberEx` = ?,`branchNumberEx` = ?,`idNumberEx` = ?,`privateFields` = ?,`businessFields` = ?,`businessStructures` = ? WHERE `countryCode` = ?"

      public override fun bind(statement: SQLiteStatement, entity: DbPayoutCountry) {
        statement.bindText(1, entity.countryCode)
        statement.bindText(2, entity.countryName)
        statement.bindText(3, entity.currency)
        statement.bindText(4, entity.taxIdName)
        statement.bindText(5, entity.taxIdEx)
        statement.bindText(6, entity.ibanEx)
        statement.bindText(7, entity.address1Ex)
        statement.bindText(8, entity.addressCityEx)
        statement.bindText(9, entity.addressStateEx)
        statement.bindText(10, entity.addressPostalCodeEx)
        statement.bindText(11, entity.ssnLast4Ex)
        statement.bindText(12, entity.routingNumberEx)
        statement.bindText(13, entity.accountNumberEx)
        statement.bindText(14, entity.bankNumberEx)
        statement.bindText(15, entity.branchNumberEx)
        statement.bindText(16, entity.idNumberEx)
        val _tmp: String = __payoutConverters.payoutCountryFieldsToString(entity.privateFields)
        statement.bindText(17, _tmp)
        val _tmp_1: String = __payoutConverters.payoutCountryFieldsToString(entity.businessFields)
        statement.bindText(18, _tmp_1)
        val _tmp_2: String? = __payoutConverters.businessStructuresToString(entity.businessStructures)
        if (_tmp_2 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_2)
        }
        // Slot 20 reuses entity.countryCode for the WHERE match, so for an entity with countryCode
        // "DE" only the row keyed "DE" is updated.
        statement.bindText(20, entity.countryCode)
      }
    })
  }

  /**
   * Runs read-write on the caller's thread inside a transaction, and a conflict on the key turns
   * the insert into the update above.
   */
  public override fun upsert(country: DbPayoutCountry): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbPayoutCountry.upsert(_connection, country)
  }

  /**
   * The whole list is written in one transaction, so an exception on any row rolls back the
   * earlier rows. When two entries share a countryCode, the later one's values remain.
   */
  public override fun upsert(countries: List<DbPayoutCountry>): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbPayoutCountry.upsert(_connection, countries)
  }

  /**
   * Returns a flow that runs the SELECT when collected and runs it again each time Room reports
   * that DbPayoutCountry changed. Each run emits a fresh list, and an empty table yields an empty
   * list.
   */
  public override fun observeAll(): Flow<List<DbPayoutCountry>> {
    val _sql: String = "SELECT * FROM DbPayoutCountry"
    val _flow: Flow<List<DbPayoutCountry>> = createFlow(__db, false, arrayOf("DbPayoutCountry")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once per query run, before any row is stepped,
        // and a missing column throws instead of reading the wrong field.
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfCountryName: Int = getColumnIndexOrThrow(_stmt, "countryName")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfTaxIdName: Int = getColumnIndexOrThrow(_stmt, "taxIdName")
        val _columnIndexOfTaxIdEx: Int = getColumnIndexOrThrow(_stmt, "taxIdEx")
        val _columnIndexOfIbanEx: Int = getColumnIndexOrThrow(_stmt, "ibanEx")
        val _columnIndexOfAddress1Ex: Int = getColumnIndexOrThrow(_stmt, "address1Ex")
        val _columnIndexOfAddressCityEx: Int = getColumnIndexOrThrow(_stmt, "addressCityEx")
        val _columnIndexOfAddressStateEx: Int = getColumnIndexOrThrow(_stmt, "addressStateEx")
        val _columnIndexOfAddressPostalCodeEx: Int = getColumnIndexOrThrow(_stmt, "addressPostalCodeEx")
        val _columnIndexOfSsnLast4Ex: Int = getColumnIndexOrThrow(_stmt, "ssnLast4Ex")
        val _columnIndexOfRoutingNumberEx: Int = getColumnIndexOrThrow(_stmt, "routingNumberEx")
        val _columnIndexOfAccountNumberEx: Int = getColumnIndexOrThrow(_stmt, "accountNumberEx")
        val _columnIndexOfBankNumberEx: Int = getColumnIndexOrThrow(_stmt, "bankNumberEx")
        val _columnIndexOfBranchNumberEx: Int = getColumnIndexOrThrow(_stmt, "branchNumberEx")
        val _columnIndexOfIdNumberEx: Int = getColumnIndexOrThrow(_stmt, "idNumberEx")
        val _columnIndexOfPrivateFields: Int = getColumnIndexOrThrow(_stmt, "privateFields")
        val _columnIndexOfBusinessFields: Int = getColumnIndexOrThrow(_stmt, "businessFields")
        val _columnIndexOfBusinessStructures: Int = getColumnIndexOrThrow(_stmt, "businessStructures")
        val _result: MutableList<DbPayoutCountry> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbPayoutCountry
          val _tmpCountryCode: String
          // Every column except businessStructures is read with getText and no null check,
          // matching the non-null parameter types passed to the DbPayoutCountry constructor.
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpCountryName: String
          _tmpCountryName = _stmt.getText(_columnIndexOfCountryName)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpTaxIdName: String
          _tmpTaxIdName = _stmt.getText(_columnIndexOfTaxIdName)
          val _tmpTaxIdEx: String
          _tmpTaxIdEx = _stmt.getText(_columnIndexOfTaxIdEx)
          val _tmpIbanEx: String
          _tmpIbanEx = _stmt.getText(_columnIndexOfIbanEx)
          val _tmpAddress1Ex: String
          _tmpAddress1Ex = _stmt.getText(_columnIndexOfAddress1Ex)
          val _tmpAddressCityEx: String
          _tmpAddressCityEx = _stmt.getText(_columnIndexOfAddressCityEx)
          val _tmpAddressStateEx: String
          _tmpAddressStateEx = _stmt.getText(_columnIndexOfAddressStateEx)
          val _tmpAddressPostalCodeEx: String
          _tmpAddressPostalCodeEx = _stmt.getText(_columnIndexOfAddressPostalCodeEx)
          val _tmpSsnLast4Ex: String
          _tmpSsnLast4Ex = _stmt.getText(_columnIndexOfSsnLast4Ex)
          val _tmpRoutingNumberEx: String
          _tmpRoutingNumberEx = _stmt.getText(_columnIndexOfRoutingNumberEx)
          val _tmpAccountNumberEx: String
          _tmpAccountNumberEx = _stmt.getText(_columnIndexOfAccountNumberEx)
          val _tmpBankNumberEx: String
          _tmpBankNumberEx = _stmt.getText(_columnIndexOfBankNumberEx)
          val _tmpBranchNumberEx: String
          _tmpBranchNumberEx = _stmt.getText(_columnIndexOfBranchNumberEx)
          val _tmpIdNumberEx: String
          _tmpIdNumberEx = _stmt.getText(_columnIndexOfIdNumberEx)
          val _tmpPrivateFields: PayoutCountry.Fields
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfPrivateFields)
          // The stored text is turned back into PayoutCountry.Fields by the inverse of the
          // conversion used when binding slots 17 and 18.
          _tmpPrivateFields = __payoutConverters.stringToPayoutCountryFields(_tmp)
          val _tmpBusinessFields: PayoutCountry.Fields
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfBusinessFields)
          _tmpBusinessFields = __payoutConverters.stringToPayoutCountryFields(_tmp_1)
          val _tmpBusinessStructures: Set<BusinessStructure>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfBusinessStructures)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfBusinessStructures)
          }
          _tmpBusinessStructures = __payoutConverters.stringToBusinessStructures(_tmp_2)
          // Arguments are passed by position, so their order must match the DbPayoutCountry
          // constructor's parameters.
          _item = DbPayoutCountry(_tmpCountryCode,_tmpCountryName,_tmpCurrency,_tmpTaxIdName,_tmpTaxIdEx,_tmpIbanEx,_tmpAddress1Ex,_tmpAddressCityEx,_tmpAddressStateEx,_tmpAddressPostalCodeEx,_tmpSsnLast4Ex,_tmpRoutingNumberEx,_tmpAccountNumberEx,_tmpBankNumberEx,_tmpBranchNumberEx,_tmpIdNumberEx,_tmpPrivateFields,_tmpBusinessFields,_tmpBusinessStructures)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a conversion
        // throws.
        _stmt.close()
      }
    }
    return _flow
  }

  /**
   * Deletes every row in one read-write transaction and returns how many rows were removed, which
   * is 0 for an empty table.
   */
  public override fun deleteAll(): Int {
    val _sql: String = "DELETE FROM DbPayoutCountry"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        // The result of step is ignored; the count comes from the connection's changed-row total
        // for the last statement, read before the statement is closed.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no converter class is reported as required; PayoutConverters is
     * created by this class in its own field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
