/*
 * Stores and reads series records in SQLite through Room, along with each series' hosts, its
 * single location, its payment details and a queue of series ids that are read oldest first and
 * later removed one id at a time. The init block builds one statement adapter per table before any
 * method can run, and all writes use those adapters or inline SQL inside a read-write transaction.
 * Reads run on a read-only connection without a transaction, and the observe methods return Flows
 * that rerun their SELECT whenever their named table changes. Enum columns are stored as constant
 * names, subgroup id lists pass through one shared CommonConverters instance, and booleans are
 * stored as 1 or 0.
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

import com.bellenor.sdk.data.database.converter.CommonConverters
import com.bellenor.sdk.data.database.model.DbDirtySeriesEntry
import com.bellenor.sdk.data.database.model.DbSeries
import com.bellenor.sdk.data.database.model.DbSeriesHost
import com.bellenor.sdk.data.database.model.DbSeriesLocation
import com.bellenor.sdk.data.database.model.DbSeriesPaymentDetails
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.series.RepeatInterval
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements SeriesDao over one RoomDatabase. Write methods call performBlocking with read-only
 * false and transaction true, so each call's statements commit or roll back together. Read methods
 * pass read-only true and transaction false. Flow methods hand a query lambda to createFlow, and
 * it reruns that lambda on each change to the listed table. Every method builds its entities by
 * column name, so the column names used here must match the tables' schema exactly.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class SeriesDao_Impl(
  __db: RoomDatabase,
) : SeriesDao {
  /**
   * The database that every blocking call and every Flow in this class goes through; it is
   * assigned once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * A single instance turns subgroupIds into text when DbSeries is bound and back into a list when
   * it is read, so both directions use the same encoding; changing that encoding makes rows
   * already stored unreadable in the new form.
   */
  private val __commonConverters: CommonConverters = CommonConverters()

  /**
   * Insert-only adapter with no update half, so a queue entry that hits a constraint is dropped by
   * the OR IGNORE clause instead of replacing the stored row.
   */
  private val __insertAdapterOfDbDirtySeriesEntry: EntityInsertAdapter<DbDirtySeriesEntry>

  /**
   * Each upsert adapter pairs an insert statement with an update statement; EntityUpsertAdapter
   * tries the insert first and, on a unique-key conflict, runs the update with the same entity, so
   * a second upsert of the same key rewrites the row instead of failing.
   */
  private val __upsertAdapterOfDbSeries: EntityUpsertAdapter<DbSeries>

  private val __upsertAdapterOfDbSeriesHost: EntityUpsertAdapter<DbSeriesHost>

  private val __upsertAdapterOfDbSeriesLocation: EntityUpsertAdapter<DbSeriesLocation>

  private val __upsertAdapterOfDbSeriesPaymentDetails: EntityUpsertAdapter<DbSeriesPaymentDetails>

  /**
   * Builds all five adapters once per DAO instance; the SQL text of each one comes from
   * createQuery, and its bind method must fill the placeholders in exactly the order that SQL
   * lists them.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfDbDirtySeriesEntry = object : EntityInsertAdapter<DbDirtySeriesEntry>() {
      // nullif(?, 0) writes an _id of 0 as NULL, and an integer primary key column then takes a
      // new rowid, while any nonzero _id is stored as given. OR IGNORE makes a row that breaks a
      // constraint disappear without an exception, and insertDirtySeriesId does not report it.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DbDirtySeriesEntry` (`_id`,`seriesId`) VALUES (nullif(?, 0),?)"

      // Placeholder 1 carries _id, which nullif may turn into NULL, and placeholder 2 carries the
      // series id as text.
      protected override fun bind(statement: SQLiteStatement, entity: DbDirtySeriesEntry) {
        statement.bindLong(1, entity._id)
        statement.bindText(2, entity.seriesId)
      }
    }
    this.__upsertAdapterOfDbSeries = EntityUpsertAdapter<DbSeries>(
        object : EntityInsertAdapter<DbSeries>() {
          // Lists 24 columns; bind indexes 1 to 24 below follow this order, so a column added to
          // DbSeries needs a matching change here, in the update SQL and its bind, and in both row
          // readers in getSeries and observeSeries.
          protected override fun createQuery(): String =
              "INSERT INTO `DbSeries` (`id`,`groupId`,`heading`,`description`,`imageUrl`,`interval`,`firstStartTimestamp`,`lastStartTimestamp`,`timezone`,`duration`,`inviteOffset`,`deadlineOffset`,`maxJoin`,`meetPriorMinutes`,`autoAccept`,`muted`,`participantsHidden`,`commentsDisabled`,`isHost`,`visibility`,`autoReminderType`,`paymentTotal`,`paymentCurrency`,`subgroupIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

          // Non-null properties are bound directly, and each nullable one is checked so that a
          // Kotlin null becomes SQL NULL, which the readers turn back into null through isNull.
          protected override fun bind(statement: SQLiteStatement, entity: DbSeries) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.groupId)
            statement.bindText(3, entity.heading)
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpDescription)
            }
            val _tmpImageUrl: String? = entity.imageUrl
            if (_tmpImageUrl == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpImageUrl)
            }
            // The repeat interval is stored as its constant name, so RepeatInterval.BIWEEKLY is
            // written as the text "BIWEEKLY" and read back through the matching string-to-enum
            // function.
            statement.bindText(6, __RepeatInterval_enumToString(entity.interval))
            statement.bindLong(7, entity.firstStartTimestamp)
            val _tmpLastStartTimestamp: Long? = entity.lastStartTimestamp
            if (_tmpLastStartTimestamp == null) {
              statement.bindNull(8)
            } else {
              statement.bindLong(8, _tmpLastStartTimestamp)
            }
            val _tmpTimezone: String? = entity.timezone
            if (_tmpTimezone == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, _tmpTimezone)
            }
            // The five Int settings are widened to Long because SQLite integer binds take Long;
            // the readers narrow them back with toInt, and a value written from an Int fits on the
            // way back.
            statement.bindLong(10, entity.duration.toLong())
            statement.bindLong(11, entity.inviteOffset.toLong())
            statement.bindLong(12, entity.deadlineOffset.toLong())
            statement.bindLong(13, entity.maxJoin.toLong())
            statement.bindLong(14, entity.meetPriorMinutes.toLong())
            // Booleans go in as 1 for true and 0 for false; the readers treat any nonzero value as
            // true, so a stored 1 reads as true and a stored 0 as false.
            val _tmp: Int = if (entity.autoAccept) 1 else 0
            statement.bindLong(15, _tmp.toLong())
            val _tmp_1: Int = if (entity.muted) 1 else 0
            statement.bindLong(16, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.participantsHidden) 1 else 0
            statement.bindLong(17, _tmp_2.toLong())
            val _tmp_3: Int = if (entity.commentsDisabled) 1 else 0
            statement.bindLong(18, _tmp_3.toLong())
            val _tmp_4: Int = if (entity.isHost) 1 else 0
            statement.bindLong(19, _tmp_4.toLong())
            // Visibility is never null and is always written as a name, while the reminder type
            // may be null and is then stored as NULL rather than as a name.
            statement.bindText(20, __EventVisibility_enumToString(entity.visibility))
            val _tmpAutoReminderType: AutoReminderType? = entity.autoReminderType
            if (_tmpAutoReminderType == null) {
              statement.bindNull(21)
            } else {
              statement.bindText(21, __AutoReminderType_enumToString(_tmpAutoReminderType))
            }
            val _tmpPaymentTotal: Long? = entity.paymentTotal
            if (_tmpPaymentTotal == null) {
              statement.bindNull(22)
            } else {
              statement.bindLong(22, _tmpPaymentTotal)
            }
            val _tmpPaymentCurrency: String? = entity.paymentCurrency
            if (_tmpPaymentCurrency == null) {
              statement.bindNull(23)
            } else {
              statement.bindText(23, _tmpPaymentCurrency)
            }
            val _tmp_5: List<String>? = entity.subgroupIds
            // The subgroup list is encoded by the shared converter; when the converter returns
            // null the column gets NULL, otherwise it gets the converter's text.
            val _tmp_6: String? = __commonConverters.fromListStringToString(_tmp_5)
            if (_tmp_6 == null) {
              statement.bindNull(24)
            } else {
              statement.bindText(24, _tmp_6)
            }
          }
        },
        object : EntityDeleteOrUpdateAdapter<DbSeries>() {
          // Rewrites all 24 columns of the row whose id equals the entity's id; because the id in
          // SET and in WHERE come from the same property, the key never changes, and when no row
          // has that id zero rows change.
          protected override fun createQuery(): String =
              "UPDATE `DbSeries` SET `id` = ?,`groupId` = ?,`heading` = ?,`description` = ?,`imageUrl` = ?,`interval` = ?,`firstStartTimestamp` = ?,`lastStartTimestamp` = ?,`timezone` = ?,`duration` = ?,`inviteOffset` = ?,`deadlineOffset` = ?,`maxJoin` = ?,`meetPriorMinutes` = ?,`autoAccept` = ?,`muted` = ?,`participantsHidden` = ?,`commentsDisabled` = ?,`isHost` = ?,`visibility` = ?,`autoReminderType` = ?,`paymentTotal` = ?,`paymentCurrency` = ?,`subgroupIds` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbSeries) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.groupId)
            statement.bindText(3, entity.heading)
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpDescription)
            }
            val _tmpImageUrl: String? = entity.imageUrl
            if (_tmpImageUrl == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpImageUrl)
            }
            statement.bindText(6, __RepeatInterval_enumToString(entity.interval))
            statement.bindLong(7, entity.firstStartTimestamp)
            val _tmpLastStartTimestamp: Long? = entity.lastStartTimestamp
            if (_tmpLastStartTimestamp == null) {
              statement.bindNull(8)
            } else {
              statement.bindLong(8, _tmpLastStartTimestamp)
            }
            val _tmpTimezone: String? = entity.timezone
            if (_tmpTimezone == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, _tmpTimezone)
            }
            statement.bindLong(10, entity.duration.toLong())
            statement.bindLong(11, entity.inviteOffset.toLong())
            statement.bindLong(12, entity.deadlineOffset.toLong())
            statement.bindLong(13, entity.maxJoin.toLong())
            statement.bindLong(14, entity.meetPriorMinutes.toLong())
            val _tmp: Int = if (entity.autoAccept) 1 else 0
            statement.bindLong(15, _tmp.toLong())
            val _tmp_1: Int = if (entity.muted) 1 else 0
            statement.bindLong(16, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.participantsHidden) 1 else 0
            statement.bindLong(17, _tmp_2.toLong())
            val _tmp_3: Int = if (entity.commentsDisabled) 1 else 0
            statement.bindLong(18, _tmp_3.toLong())
            val _tmp_4: Int = if (entity.isHost) 1 else 0
            statement.bindLong(19, _tmp_4.toLong())
            statement.bindText(20, __EventVisibility_enumToString(entity.visibility))
            val _tmpAutoReminderType: AutoReminderType? = entity.autoReminderType
            if (_tmpAutoReminderType == null) {
              statement.bindNull(21)
            } else {
              statement.bindText(21, __AutoReminderType_enumToString(_tmpAutoReminderType))
            }
            val _tmpPaymentTotal: Long? = entity.paymentTotal
            if (_tmpPaymentTotal == null) {
              statement.bindNull(22)
            } else {
              statement.bindLong(22, _tmpPaymentTotal)
            }
            val _tmpPaymentCurrency: String? = entity.paymentCurrency
            if (_tmpPaymentCurrency == null) {
              statement.bindNull(23)
            } else {
              statement.bindText(23, _tmpPaymentCurrency)
            }
            val _tmp_5: List<String>? = entity.subgroupIds
            val _tmp_6: String? = __commonConverters.fromListStringToString(_tmp_5)
            if (_tmp_6 == null) {
              statement.bindNull(24)
            } else {
              statement.bindText(24, _tmp_6)
            }
            // Placeholder 25 fills the WHERE clause with the same id bound at placeholder 1, which
            // is how the update finds the row that the failed insert collided with.
            statement.bindText(25, entity.id)
          }
        }
    )
    this.__upsertAdapterOfDbSeriesHost = EntityUpsertAdapter<DbSeriesHost>(
        object : EntityInsertAdapter<DbSeriesHost>() {
          // A host row holds only the series id and profile id pair, both written as text.
          protected override fun createQuery(): String =
              "INSERT INTO `DbSeriesHost` (`seriesId`,`profileId`) VALUES (?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DbSeriesHost) {
            statement.bindText(1, entity.seriesId)
            statement.bindText(2, entity.profileId)
          }
        },
        object : EntityDeleteOrUpdateAdapter<DbSeriesHost>() {
          // Sets both columns to the values they are matched on, so when the insert conflicts the
          // update leaves the row as it was; upserting a host pair that already exists changes
          // nothing.
          protected override fun createQuery(): String =
              "UPDATE `DbSeriesHost` SET `seriesId` = ?,`profileId` = ? WHERE `seriesId` = ? AND `profileId` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbSeriesHost) {
            statement.bindText(1, entity.seriesId)
            statement.bindText(2, entity.profileId)
            // Placeholders 3 and 4 repeat the pair for the WHERE clause.
            statement.bindText(3, entity.seriesId)
            statement.bindText(4, entity.profileId)
          }
        }
    )
    this.__upsertAdapterOfDbSeriesLocation = EntityUpsertAdapter<DbSeriesLocation>(
        object : EntityInsertAdapter<DbSeriesLocation>() {
          // Eleven columns; only seriesId and id are required, and every address part and both
          // coordinates may be NULL.
          protected override fun createQuery(): String =
              "INSERT INTO `DbSeriesLocation` (`seriesId`,`id`,`feature`,`address`,`postalCode`,`country`,`administrativeAreaLevel1`,`administrativeAreaLevel2`,`locality`,`longitude`,`latitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DbSeriesLocation) {
            statement.bindText(1, entity.seriesId)
            statement.bindText(2, entity.id)
            val _tmpFeature: String? = entity.feature
            if (_tmpFeature == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpFeature)
            }
            val _tmpAddress: String? = entity.address
            if (_tmpAddress == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpAddress)
            }
            val _tmpPostalCode: String? = entity.postalCode
            if (_tmpPostalCode == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpPostalCode)
            }
            val _tmpCountry: String? = entity.country
            if (_tmpCountry == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpCountry)
            }
            val _tmpAdministrativeAreaLevel1: String? = entity.administrativeAreaLevel1
            if (_tmpAdministrativeAreaLevel1 == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, _tmpAdministrativeAreaLevel1)
            }
            val _tmpAdministrativeAreaLevel2: String? = entity.administrativeAreaLevel2
            if (_tmpAdministrativeAreaLevel2 == null) {
              statement.bindNull(8)
            } else {
              statement.bindText(8, _tmpAdministrativeAreaLevel2)
            }
            val _tmpLocality: String? = entity.locality
            if (_tmpLocality == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, _tmpLocality)
            }
            // Coordinates are bound as doubles, and a missing one stays NULL, so "no coordinate"
            // remains apart from a real 0.0 longitude or latitude.
            val _tmpLongitude: Double? = entity.longitude
            if (_tmpLongitude == null) {
              statement.bindNull(10)
            } else {
              statement.bindDouble(10, _tmpLongitude)
            }
            val _tmpLatitude: Double? = entity.latitude
            if (_tmpLatitude == null) {
              statement.bindNull(11)
            } else {
              statement.bindDouble(11, _tmpLatitude)
            }
          }
        },
        object : EntityDeleteOrUpdateAdapter<DbSeriesLocation>() {
          // Matches on seriesId alone, so when the insert conflicts the stored location of that
          // series is overwritten, its id included, with the new entity's values.
          protected override fun createQuery(): String =
              "UPDATE `DbSeriesLocation` SET `seriesId` = ?,`id` = ?,`feature` = ?,`address` = ?,`postalCode` = ?,`country` = ?,`administrativeAreaLevel1` = ?,`administrativeAreaLevel2` = ?,`locality` = ?,`longitude` = ?,`latitude` = ? WHERE `seriesId` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbSeriesLocation) {
            statement.bindText(1, entity.seriesId)
            statement.bindText(2, entity.id)
            val _tmpFeature: String? = entity.feature
            if (_tmpFeature == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpFeature)
            }
            val _tmpAddress: String? = entity.address
            if (_tmpAddress == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpAddress)
            }
            val _tmpPostalCode: String? = entity.postalCode
            if (_tmpPostalCode == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpPostalCode)
            }
            val _tmpCountry: String? = entity.country
            if (_tmpCountry == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpCountry)
            }
            val _tmpAdministrativeAreaLevel1: String? = entity.administrativeAreaLevel1
            if (_tmpAdministrativeAreaLevel1 == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, _tmpAdministrativeAreaLevel1)
            }
            val _tmpAdministrativeAreaLevel2: String? = entity.administrativeAreaLevel2
            if (_tmpAdministrativeAreaLevel2 == null) {
              statement.bindNull(8)
            } else {
              statement.bindText(8, _tmpAdministrativeAreaLevel2)
            }
            val _tmpLocality: String? = entity.locality
            if (_tmpLocality == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, _tmpLocality)
            }
            val _tmpLongitude: Double? = entity.longitude
            if (_tmpLongitude == null) {
              statement.bindNull(10)
            } else {
              statement.bindDouble(10, _tmpLongitude)
            }
            val _tmpLatitude: Double? = entity.latitude
            if (_tmpLatitude == null) {
              statement.bindNull(11)
            } else {
              statement.bindDouble(11, _tmpLatitude)
            }
            // Placeholder 12 binds seriesId for the WHERE clause, after the eleven SET values.
            statement.bindText(12, entity.seriesId)
          }
        }
    )
    this.__upsertAdapterOfDbSeriesPaymentDetails = EntityUpsertAdapter<DbSeriesPaymentDetails>(
        object : EntityInsertAdapter<DbSeriesPaymentDetails>() {
          // Eight columns, all non-null; amount and total are whole Long values and payerPaysFee
          // is a boolean stored as 1 or 0.
          protected override fun createQuery(): String =
              "INSERT INTO `DbSeriesPaymentDetails` (`seriesId`,`accountId`,`accountName`,`provider`,`currency`,`amount`,`total`,`payerPaysFee`) VALUES (?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DbSeriesPaymentDetails) {
            statement.bindText(1, entity.seriesId)
            statement.bindText(2, entity.accountId)
            statement.bindText(3, entity.accountName)
            statement.bindText(4, entity.provider)
            statement.bindText(5, entity.currency)
            statement.bindLong(6, entity.amount)
            statement.bindLong(7, entity.total)
            val _tmp: Int = if (entity.payerPaysFee) 1 else 0
            statement.bindLong(8, _tmp.toLong())
          }
        },
        object : EntityDeleteOrUpdateAdapter<DbSeriesPaymentDetails>() {
          // Keyed on seriesId, so each upsert for a series replaces that series' account,
          // provider, currency, amounts and fee flag in full.
          protected override fun createQuery(): String =
              "UPDATE `DbSeriesPaymentDetails` SET `seriesId` = ?,`accountId` = ?,`accountName` = ?,`provider` = ?,`currency` = ?,`amount` = ?,`total` = ?,`payerPaysFee` = ? WHERE `seriesId` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbSeriesPaymentDetails) {
            statement.bindText(1, entity.seriesId)
            statement.bindText(2, entity.accountId)
            statement.bindText(3, entity.accountName)
            statement.bindText(4, entity.provider)
            statement.bindText(5, entity.currency)
            statement.bindLong(6, entity.amount)
            statement.bindLong(7, entity.total)
            val _tmp: Int = if (entity.payerPaysFee) 1 else 0
            statement.bindLong(8, _tmp.toLong())
            statement.bindText(9, entity.seriesId)
          }
        }
    )
  }

  /**
   * Runs in a read-write transaction, which is what the false and true arguments select: the
   * insert is tried and, on a key conflict, the update rewrites the existing row.
   */
  public override fun upsertSeries(series: DbSeries): Unit = performBlocking(__db, false,
      true) { _connection ->
    __upsertAdapterOfDbSeries.upsert(_connection, series)
  }

  /**
   * Upserts one location, whose update keys on seriesId, inside a read-write transaction.
   */
  public override fun upsertSeriesLocation(location: DbSeriesLocation): Unit =
      performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbSeriesLocation.upsert(_connection, location)
  }

  /**
   * Upserts each host in list order within one transaction, so an exception partway rolls back the
   * hosts already written in that call; an empty list writes nothing.
   */
  public override fun upsertSeriesHosts(hosts: List<DbSeriesHost>): Unit =
      performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbSeriesHost.upsert(_connection, hosts)
  }

  /**
   * Upserts the payment row of a series; the update on conflict keys on seriesId.
   */
  public override fun upsertPaymentDetails(details: DbSeriesPaymentDetails): Unit =
      performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbSeriesPaymentDetails.upsert(_connection, details)
  }

  /**
   * Adds a queue entry in its own transaction; the call returns nothing, so an entry skipped by OR
   * IGNORE cannot be told apart from one that was stored.
   */
  public override fun insertDirtySeriesId(entry: DbDirtySeriesEntry): Unit =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDbDirtySeriesEntry.insert(_connection, entry)
  }

  /**
   * Removes every queued entry that carries this series id and returns how many went; for example,
   * two entries with the same seriesId give 2, and an id that is not queued gives 0.
   */
  public override fun deleteDirtySeriesId(seriesId: String): Int =
      performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM DbDirtySeriesEntry WHERE seriesId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      // step runs the DELETE once; it returns no rows, so the count comes from
      // getTotalChangedRows, which reads the rows changed by the last statement on this
      // connection.
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Deletes the series row with this id and returns 0 or the number removed; this statement
   * touches only DbSeries, while hosts, location and payment rows have their own delete methods
   * here.
   */
  public override fun deleteSeries(seriesId: String): Int = performBlocking(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM DbSeries WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Removes every series whose groupId matches and returns the count, for example 3 when the group
   * had three series and 0 when it had none.
   */
  public override fun deleteSeriesInGroup(groupId: String): Int =
      performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM DbSeries WHERE groupId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Deletes a single host pair; both columns must match, so a matching seriesId with a different
   * profileId removes nothing and returns 0.
   */
  public override fun deleteSeriesHost(seriesId: String, profileId: String): Int =
      performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM DbSeriesHost WHERE seriesId = ? AND profileId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      // The profile id goes to the second placeholder, after the series id at the first.
      _argIndex = 2
      _stmt.bindText(_argIndex, profileId)
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Clears all hosts of a series; unlike the single-host delete it returns Unit, so the caller
   * learns nothing about how many rows were removed.
   */
  public override fun deleteSeriesHosts(seriesId: String): Unit = performBlocking(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM DbSeriesHost WHERE seriesId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      _stmt.step()
    }
  }

  /**
   * Removes the location of a series and, like deleteSeriesHosts, does not report a row count.
   */
  public override fun deleteSeriesLocation(seriesId: String): Unit = performBlocking(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM DbSeriesLocation WHERE seriesId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      _stmt.step()
    }
  }

  /**
   * Removes the payment row of a series and returns the count, 0 when the series had none.
   */
  public override fun deletePaymentDetails(seriesId: String): Int =
      performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM DbSeriesPaymentDetails WHERE seriesId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Changes only the muted column and leaves the other 23 columns as they are; the result is the
   * number of rows updated, for example 1 for a stored series and 0 for an unknown id.
   */
  public override fun updateMuted(seriesId: String, muted: Boolean): Int =
      performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE DbSeries SET muted = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The flag is bound as 1 or 0, the same form the upsert uses, so getSeries reads it back as
      // the same boolean.
      val _tmp: Int = if (muted) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, seriesId)
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Uses a read-only connection without a transaction. SELECT EXISTS always yields exactly one row
   * holding 1 when a match exists and 0 when not, so the result is true only for a stored id.
   */
  public override fun existsSeries(seriesId: String): Boolean =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT EXISTS(SELECT * FROM DbSeries WHERE id = ?)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      val _result: Boolean
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        // When step finds no row the answer is false; with EXISTS the query still returns its one
        // row, so this branch does not decide the usual result.
        _result = false
      }
      _result
    }
  }

  /**
   * Same EXISTS pattern against the payment table: true when a payment row with this seriesId
   * exists, without reading its columns.
   */
  public override fun existsPaymentDetails(seriesId: String): Boolean =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT EXISTS(SELECT * FROM DbSeriesPaymentDetails WHERE seriesId = ?)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      val _result: Boolean
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        _result = false
      }
      _result
    }
  }

  /**
   * Returns up to limit queued series ids, smallest _id first, so entries queued earlier come out
   * first. Reading removes nothing; an entry stays until deleteDirtySeriesId deletes it. A limit
   * of 0 gives an empty list, and in SQLite a negative LIMIT places no upper bound.
   */
  public override fun getDirtySeriesIds(limit: Int): List<String> =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT seriesId FROM DbDirtySeriesEntry ORDER BY _id ASC LIMIT ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, limit.toLong())
      val _result: MutableList<String>
      _result = mutableListOf<String>()
      while (_stmt.step()) {
        val _item: String
        // Column 0 is the only selected column, seriesId, read as non-null text.
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Reads one series by id, or returns null when none matches. With SELECT * the column positions
   * are found by name, and getColumnIndexOrThrow throws when the table lacks one of the 24 names.
   */
  public override fun getSeries(seriesId: String): DbSeries? =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM DbSeries WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfHeading: Int = getColumnIndexOrThrow(_stmt, "heading")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      val _columnIndexOfInterval: Int = getColumnIndexOrThrow(_stmt, "interval")
      val _columnIndexOfFirstStartTimestamp: Int = getColumnIndexOrThrow(_stmt,
          "firstStartTimestamp")
      val _columnIndexOfLastStartTimestamp: Int = getColumnIndexOrThrow(_stmt,
          "lastStartTimestamp")
      val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfInviteOffset: Int = getColumnIndexOrThrow(_stmt, "inviteOffset")
      val _columnIndexOfDeadlineOffset: Int = getColumnIndexOrThrow(_stmt, "deadlineOffset")
      val _columnIndexOfMaxJoin: Int = getColumnIndexOrThrow(_stmt, "maxJoin")
      val _columnIndexOfMeetPriorMinutes: Int = getColumnIndexOrThrow(_stmt, "meetPriorMinutes")
      val _columnIndexOfAutoAccept: Int = getColumnIndexOrThrow(_stmt, "autoAccept")
      val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
      val _columnIndexOfParticipantsHidden: Int = getColumnIndexOrThrow(_stmt, "participantsHidden")
      val _columnIndexOfCommentsDisabled: Int = getColumnIndexOrThrow(_stmt, "commentsDisabled")
      val _columnIndexOfIsHost: Int = getColumnIndexOrThrow(_stmt, "isHost")
      val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
      val _columnIndexOfAutoReminderType: Int = getColumnIndexOrThrow(_stmt, "autoReminderType")
      val _columnIndexOfPaymentTotal: Int = getColumnIndexOrThrow(_stmt, "paymentTotal")
      val _columnIndexOfPaymentCurrency: Int = getColumnIndexOrThrow(_stmt, "paymentCurrency")
      val _columnIndexOfSubgroupIds: Int = getColumnIndexOrThrow(_stmt, "subgroupIds")
      val _result: DbSeries?
      if (_stmt.step()) {
        // Only the first returned row is read; any further match is ignored.
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpGroupId: String
        _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
        val _tmpHeading: String
        _tmpHeading = _stmt.getText(_columnIndexOfHeading)
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpInterval: RepeatInterval
        // The stored name is converted back to a RepeatInterval, and a name with no matching
        // constant throws IllegalArgumentException, which ends the whole call instead of returning
        // null.
        _tmpInterval = __RepeatInterval_stringToEnum(_stmt.getText(_columnIndexOfInterval))
        val _tmpFirstStartTimestamp: Long
        _tmpFirstStartTimestamp = _stmt.getLong(_columnIndexOfFirstStartTimestamp)
        val _tmpLastStartTimestamp: Long?
        if (_stmt.isNull(_columnIndexOfLastStartTimestamp)) {
          _tmpLastStartTimestamp = null
        } else {
          _tmpLastStartTimestamp = _stmt.getLong(_columnIndexOfLastStartTimestamp)
        }
        val _tmpTimezone: String?
        if (_stmt.isNull(_columnIndexOfTimezone)) {
          _tmpTimezone = null
        } else {
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
        }
        val _tmpDuration: Int
        // Integer columns come back as Long and are narrowed with toInt, matching the Int
        // properties that the bind widened.
        _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
        val _tmpInviteOffset: Int
        _tmpInviteOffset = _stmt.getLong(_columnIndexOfInviteOffset).toInt()
        val _tmpDeadlineOffset: Int
        _tmpDeadlineOffset = _stmt.getLong(_columnIndexOfDeadlineOffset).toInt()
        val _tmpMaxJoin: Int
        _tmpMaxJoin = _stmt.getLong(_columnIndexOfMaxJoin).toInt()
        val _tmpMeetPriorMinutes: Int
        _tmpMeetPriorMinutes = _stmt.getLong(_columnIndexOfMeetPriorMinutes).toInt()
        val _tmpAutoAccept: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfAutoAccept).toInt()
        // Any nonzero stored value counts as true, so 1 gives true and 0 gives false.
        _tmpAutoAccept = _tmp != 0
        val _tmpMuted: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfMuted).toInt()
        _tmpMuted = _tmp_1 != 0
        val _tmpParticipantsHidden: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfParticipantsHidden).toInt()
        _tmpParticipantsHidden = _tmp_2 != 0
        val _tmpCommentsDisabled: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfCommentsDisabled).toInt()
        _tmpCommentsDisabled = _tmp_3 != 0
        val _tmpIsHost: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsHost).toInt()
        _tmpIsHost = _tmp_4 != 0
        val _tmpVisibility: EventVisibility
        _tmpVisibility = __EventVisibility_stringToEnum(_stmt.getText(_columnIndexOfVisibility))
        val _tmpAutoReminderType: AutoReminderType?
        if (_stmt.isNull(_columnIndexOfAutoReminderType)) {
          _tmpAutoReminderType = null
        } else {
          _tmpAutoReminderType =
              __AutoReminderType_stringToEnum(_stmt.getText(_columnIndexOfAutoReminderType))
        }
        val _tmpPaymentTotal: Long?
        if (_stmt.isNull(_columnIndexOfPaymentTotal)) {
          _tmpPaymentTotal = null
        } else {
          _tmpPaymentTotal = _stmt.getLong(_columnIndexOfPaymentTotal)
        }
        val _tmpPaymentCurrency: String?
        if (_stmt.isNull(_columnIndexOfPaymentCurrency)) {
          _tmpPaymentCurrency = null
        } else {
          _tmpPaymentCurrency = _stmt.getText(_columnIndexOfPaymentCurrency)
        }
        val _tmpSubgroupIds: List<String>?
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfSubgroupIds)
        }
        // The converter receives the raw text, or null when the column is NULL, and its result
        // becomes subgroupIds as it returns it.
        _tmpSubgroupIds = __commonConverters.fromStringToListString(_tmp_5)
        // Arguments are passed by position, so their order must match the DbSeries constructor
        // parameters, not the column order of the table.
        _result =
            DbSeries(_tmpId,_tmpGroupId,_tmpHeading,_tmpDescription,_tmpImageUrl,_tmpInterval,_tmpFirstStartTimestamp,_tmpLastStartTimestamp,_tmpTimezone,_tmpDuration,_tmpInviteOffset,_tmpDeadlineOffset,_tmpMaxJoin,_tmpMeetPriorMinutes,_tmpAutoAccept,_tmpMuted,_tmpParticipantsHidden,_tmpCommentsDisabled,_tmpIsHost,_tmpVisibility,_tmpAutoReminderType,_tmpPaymentTotal,_tmpPaymentCurrency,_tmpSubgroupIds)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns a Flow that runs the query once collection starts and again after each write to
   * DbSeries, whichever row that write changed; it emits null while no series has this id, and a
   * reader failure such as an unknown enum name reaches the collector as an exception.
   */
  public override fun observeSeries(seriesId: String): Flow<DbSeries?> {
    // The SQL string is built once per call and captured with seriesId, so each rerun of the
    // lambda prepares the same query with the same argument.
    val _sql: String = "SELECT * FROM DbSeries WHERE id = ?"
    return createFlow(__db, false, arrayOf("DbSeries"), {
      _connection ->
      _connection.prepare(_sql).use  {
        _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, seriesId)
        // Column indexes are looked up again on every rerun, because each run prepares a fresh
        // statement.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfHeading: Int = getColumnIndexOrThrow(_stmt, "heading")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfInterval: Int = getColumnIndexOrThrow(_stmt, "interval")
        val _columnIndexOfFirstStartTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "firstStartTimestamp")
        val _columnIndexOfLastStartTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "lastStartTimestamp")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfInviteOffset: Int = getColumnIndexOrThrow(_stmt, "inviteOffset")
        val _columnIndexOfDeadlineOffset: Int = getColumnIndexOrThrow(_stmt, "deadlineOffset")
        val _columnIndexOfMaxJoin: Int = getColumnIndexOrThrow(_stmt, "maxJoin")
        val _columnIndexOfMeetPriorMinutes: Int = getColumnIndexOrThrow(_stmt, "meetPriorMinutes")
        val _columnIndexOfAutoAccept: Int = getColumnIndexOrThrow(_stmt, "autoAccept")
        val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
        val _columnIndexOfParticipantsHidden: Int = getColumnIndexOrThrow(_stmt,
            "participantsHidden")
        val _columnIndexOfCommentsDisabled: Int = getColumnIndexOrThrow(_stmt, "commentsDisabled")
        val _columnIndexOfIsHost: Int = getColumnIndexOrThrow(_stmt, "isHost")
        val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
        val _columnIndexOfAutoReminderType: Int = getColumnIndexOrThrow(_stmt, "autoReminderType")
        val _columnIndexOfPaymentTotal: Int = getColumnIndexOrThrow(_stmt, "paymentTotal")
        val _columnIndexOfPaymentCurrency: Int = getColumnIndexOrThrow(_stmt, "paymentCurrency")
        val _columnIndexOfSubgroupIds: Int = getColumnIndexOrThrow(_stmt, "subgroupIds")
        val _result: DbSeries?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupId: String
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          val _tmpHeading: String
          _tmpHeading = _stmt.getText(_columnIndexOfHeading)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpInterval: RepeatInterval
          _tmpInterval = __RepeatInterval_stringToEnum(_stmt.getText(_columnIndexOfInterval))
          val _tmpFirstStartTimestamp: Long
          _tmpFirstStartTimestamp = _stmt.getLong(_columnIndexOfFirstStartTimestamp)
          val _tmpLastStartTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfLastStartTimestamp)) {
            _tmpLastStartTimestamp = null
          } else {
            _tmpLastStartTimestamp = _stmt.getLong(_columnIndexOfLastStartTimestamp)
          }
          val _tmpTimezone: String?
          if (_stmt.isNull(_columnIndexOfTimezone)) {
            _tmpTimezone = null
          } else {
            _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          }
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpInviteOffset: Int
          _tmpInviteOffset = _stmt.getLong(_columnIndexOfInviteOffset).toInt()
          val _tmpDeadlineOffset: Int
          _tmpDeadlineOffset = _stmt.getLong(_columnIndexOfDeadlineOffset).toInt()
          val _tmpMaxJoin: Int
          _tmpMaxJoin = _stmt.getLong(_columnIndexOfMaxJoin).toInt()
          val _tmpMeetPriorMinutes: Int
          _tmpMeetPriorMinutes = _stmt.getLong(_columnIndexOfMeetPriorMinutes).toInt()
          val _tmpAutoAccept: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAutoAccept).toInt()
          _tmpAutoAccept = _tmp != 0
          val _tmpMuted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMuted).toInt()
          _tmpMuted = _tmp_1 != 0
          val _tmpParticipantsHidden: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfParticipantsHidden).toInt()
          _tmpParticipantsHidden = _tmp_2 != 0
          val _tmpCommentsDisabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfCommentsDisabled).toInt()
          _tmpCommentsDisabled = _tmp_3 != 0
          val _tmpIsHost: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsHost).toInt()
          _tmpIsHost = _tmp_4 != 0
          val _tmpVisibility: EventVisibility
          _tmpVisibility = __EventVisibility_stringToEnum(_stmt.getText(_columnIndexOfVisibility))
          val _tmpAutoReminderType: AutoReminderType?
          if (_stmt.isNull(_columnIndexOfAutoReminderType)) {
            _tmpAutoReminderType = null
          } else {
            _tmpAutoReminderType =
                __AutoReminderType_stringToEnum(_stmt.getText(_columnIndexOfAutoReminderType))
          }
          val _tmpPaymentTotal: Long?
          if (_stmt.isNull(_columnIndexOfPaymentTotal)) {
            _tmpPaymentTotal = null
          } else {
            _tmpPaymentTotal = _stmt.getLong(_columnIndexOfPaymentTotal)
          }
          val _tmpPaymentCurrency: String?
          if (_stmt.isNull(_columnIndexOfPaymentCurrency)) {
            _tmpPaymentCurrency = null
          } else {
            _tmpPaymentCurrency = _stmt.getText(_columnIndexOfPaymentCurrency)
          }
          val _tmpSubgroupIds: List<String>?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfSubgroupIds)
          }
          _tmpSubgroupIds = __commonConverters.fromStringToListString(_tmp_5)
          _result =
              DbSeries(_tmpId,_tmpGroupId,_tmpHeading,_tmpDescription,_tmpImageUrl,_tmpInterval,_tmpFirstStartTimestamp,_tmpLastStartTimestamp,_tmpTimezone,_tmpDuration,_tmpInviteOffset,_tmpDeadlineOffset,_tmpMaxJoin,_tmpMeetPriorMinutes,_tmpAutoAccept,_tmpMuted,_tmpParticipantsHidden,_tmpCommentsDisabled,_tmpIsHost,_tmpVisibility,_tmpAutoReminderType,_tmpPaymentTotal,_tmpPaymentCurrency,_tmpSubgroupIds)
        } else {
          _result = null
        }
        _result
      }
    })
  }

  /**
   * Lists only the profile ids of a series' hosts. Without ORDER BY the order is whatever SQLite
   * returns, and a series with no hosts gives an empty list rather than null.
   */
  public override fun getHostProfileIds(seriesId: String): List<String> =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT profileId FROM DbSeriesHost WHERE seriesId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      val _result: MutableList<String>
      _result = mutableListOf<String>()
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Has three outcomes: null when no series has this id, null when the stored value is NULL, and
   * otherwise true or false; for example a stored 0 gives false, and an unknown id gives null, not
   * false.
   */
  public override fun getAutoAccept(seriesId: String): Boolean? =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT autoAccept FROM DbSeries WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      val _result: Boolean?
      if (_stmt.step()) {
        val _tmp: Int?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(0).toInt()
        }
        // let maps a non-null integer to its boolean and leaves a null integer as null.
        _result = _tmp?.let {
          it != 0
        }
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Reads the full host rows of a series, building one DbSeriesHost per row from its two text
   * columns.
   */
  public override fun getSeriesHosts(seriesId: String): List<DbSeriesHost> =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM DbSeriesHost WHERE seriesId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
      val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
      val _result: MutableList<DbSeriesHost>
      _result = mutableListOf<DbSeriesHost>()
      while (_stmt.step()) {
        val _item: DbSeriesHost
        val _tmpSeriesId: String
        _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
        val _tmpProfileId: String
        _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
        _item = DbSeriesHost(_tmpSeriesId,_tmpProfileId)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Watches only DbSeriesHost, so writes to the series row itself do not make it emit; it emits an
   * empty list when the series has no hosts.
   */
  public override fun observeSeriesHosts(seriesId: String): Flow<List<DbSeriesHost>> {
    val _sql: String = "SELECT * FROM DbSeriesHost WHERE seriesId = ?"
    return createFlow(__db, false, arrayOf("DbSeriesHost"), {
      _connection ->
      _connection.prepare(_sql).use  {
        _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, seriesId)
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _result: MutableList<DbSeriesHost>
        _result = mutableListOf<DbSeriesHost>()
        while (_stmt.step()) {
          val _item: DbSeriesHost
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          _item = DbSeriesHost(_tmpSeriesId,_tmpProfileId)
          _result.add(_item)
        }
        _result
      }
    })
  }

  /**
   * Returns the first location row of a series or null; NULL address parts and coordinates come
   * back as null properties.
   */
  public override fun getSeriesLocation(seriesId: String): DbSeriesLocation? =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM DbSeriesLocation WHERE seriesId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfFeature: Int = getColumnIndexOrThrow(_stmt, "feature")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postalCode")
      val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
      val _columnIndexOfAdministrativeAreaLevel1: Int = getColumnIndexOrThrow(_stmt,
          "administrativeAreaLevel1")
      val _columnIndexOfAdministrativeAreaLevel2: Int = getColumnIndexOrThrow(_stmt,
          "administrativeAreaLevel2")
      val _columnIndexOfLocality: Int = getColumnIndexOrThrow(_stmt, "locality")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _result: DbSeriesLocation?
      if (_stmt.step()) {
        val _tmpSeriesId: String
        _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpFeature: String?
        if (_stmt.isNull(_columnIndexOfFeature)) {
          _tmpFeature = null
        } else {
          _tmpFeature = _stmt.getText(_columnIndexOfFeature)
        }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpPostalCode: String?
        if (_stmt.isNull(_columnIndexOfPostalCode)) {
          _tmpPostalCode = null
        } else {
          _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode)
        }
        val _tmpCountry: String?
        if (_stmt.isNull(_columnIndexOfCountry)) {
          _tmpCountry = null
        } else {
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
        }
        val _tmpAdministrativeAreaLevel1: String?
        if (_stmt.isNull(_columnIndexOfAdministrativeAreaLevel1)) {
          _tmpAdministrativeAreaLevel1 = null
        } else {
          _tmpAdministrativeAreaLevel1 = _stmt.getText(_columnIndexOfAdministrativeAreaLevel1)
        }
        val _tmpAdministrativeAreaLevel2: String?
        if (_stmt.isNull(_columnIndexOfAdministrativeAreaLevel2)) {
          _tmpAdministrativeAreaLevel2 = null
        } else {
          _tmpAdministrativeAreaLevel2 = _stmt.getText(_columnIndexOfAdministrativeAreaLevel2)
        }
        val _tmpLocality: String?
        if (_stmt.isNull(_columnIndexOfLocality)) {
          _tmpLocality = null
        } else {
          _tmpLocality = _stmt.getText(_columnIndexOfLocality)
        }
        val _tmpLongitude: Double?
        if (_stmt.isNull(_columnIndexOfLongitude)) {
          _tmpLongitude = null
        } else {
          // Coordinates are read as Double only when the column is not NULL, so a missing value
          // stays null and never turns into 0.0.
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
        }
        val _tmpLatitude: Double?
        if (_stmt.isNull(_columnIndexOfLatitude)) {
          _tmpLatitude = null
        } else {
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
        }
        // Positional arguments must follow the DbSeriesLocation constructor order, with seriesId
        // first and id second.
        _result =
            DbSeriesLocation(_tmpSeriesId,_tmpId,_tmpFeature,_tmpAddress,_tmpPostalCode,_tmpCountry,_tmpAdministrativeAreaLevel1,_tmpAdministrativeAreaLevel2,_tmpLocality,_tmpLongitude,_tmpLatitude)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Emits the series' location, or null, again after each write to DbSeriesLocation; it does not
   * react to changes in other tables.
   */
  public override fun observeSeriesLocation(seriesId: String): Flow<DbSeriesLocation?> {
    val _sql: String = "SELECT * FROM DbSeriesLocation WHERE seriesId = ?"
    return createFlow(__db, false, arrayOf("DbSeriesLocation"), {
      _connection ->
      _connection.prepare(_sql).use  {
        _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, seriesId)
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFeature: Int = getColumnIndexOrThrow(_stmt, "feature")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postalCode")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfAdministrativeAreaLevel1: Int = getColumnIndexOrThrow(_stmt,
            "administrativeAreaLevel1")
        val _columnIndexOfAdministrativeAreaLevel2: Int = getColumnIndexOrThrow(_stmt,
            "administrativeAreaLevel2")
        val _columnIndexOfLocality: Int = getColumnIndexOrThrow(_stmt, "locality")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _result: DbSeriesLocation?
        if (_stmt.step()) {
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpFeature: String?
          if (_stmt.isNull(_columnIndexOfFeature)) {
            _tmpFeature = null
          } else {
            _tmpFeature = _stmt.getText(_columnIndexOfFeature)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpPostalCode: String?
          if (_stmt.isNull(_columnIndexOfPostalCode)) {
            _tmpPostalCode = null
          } else {
            _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode)
          }
          val _tmpCountry: String?
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          }
          val _tmpAdministrativeAreaLevel1: String?
          if (_stmt.isNull(_columnIndexOfAdministrativeAreaLevel1)) {
            _tmpAdministrativeAreaLevel1 = null
          } else {
            _tmpAdministrativeAreaLevel1 = _stmt.getText(_columnIndexOfAdministrativeAreaLevel1)
          }
          val _tmpAdministrativeAreaLevel2: String?
          if (_stmt.isNull(_columnIndexOfAdministrativeAreaLevel2)) {
            _tmpAdministrativeAreaLevel2 = null
          } else {
            _tmpAdministrativeAreaLevel2 = _stmt.getText(_columnIndexOfAdministrativeAreaLevel2)
          }
          val _tmpLocality: String?
          if (_stmt.isNull(_columnIndexOfLocality)) {
            _tmpLocality = null
          } else {
            _tmpLocality = _stmt.getText(_columnIndexOfLocality)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          _result =
              DbSeriesLocation(_tmpSeriesId,_tmpId,_tmpFeature,_tmpAddress,_tmpPostalCode,_tmpCountry,_tmpAdministrativeAreaLevel1,_tmpAdministrativeAreaLevel2,_tmpLocality,_tmpLongitude,_tmpLatitude)
        } else {
          _result = null
        }
        _result
      }
    })
  }

  /**
   * Payment details are only read through this Flow; existsPaymentDetails checks presence without
   * loading any columns. It emits null while no payment row exists for the series.
   */
  public override fun observePaymentDetails(seriesId: String): Flow<DbSeriesPaymentDetails?> {
    val _sql: String = "SELECT * FROM DbSeriesPaymentDetails WHERE seriesId = ?"
    return createFlow(__db, false, arrayOf("DbSeriesPaymentDetails"), {
      _connection ->
      _connection.prepare(_sql).use  {
        _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, seriesId)
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfAccountName: Int = getColumnIndexOrThrow(_stmt, "accountName")
        val _columnIndexOfProvider: Int = getColumnIndexOrThrow(_stmt, "provider")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfPayerPaysFee: Int = getColumnIndexOrThrow(_stmt, "payerPaysFee")
        val _result: DbSeriesPaymentDetails?
        if (_stmt.step()) {
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpAccountName: String
          _tmpAccountName = _stmt.getText(_columnIndexOfAccountName)
          val _tmpProvider: String
          _tmpProvider = _stmt.getText(_columnIndexOfProvider)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpAmount: Long
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount)
          val _tmpTotal: Long
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal)
          val _tmpPayerPaysFee: Boolean
          val _tmp: Int
          // The fee flag reads as true for any nonzero stored value.
          _tmp = _stmt.getLong(_columnIndexOfPayerPaysFee).toInt()
          _tmpPayerPaysFee = _tmp != 0
          _result =
              DbSeriesPaymentDetails(_tmpSeriesId,_tmpAccountId,_tmpAccountName,_tmpProvider,_tmpCurrency,_tmpAmount,_tmpTotal,_tmpPayerPaysFee)
        } else {
          _result = null
        }
        _result
      }
    })
  }

  /**
   * Maps each visibility constant to the text stored in the visibility column. The when covers
   * every constant without an else, so adding a constant to EventVisibility fails to compile until
   * a branch is added here and in the reverse function.
   */
  private fun __EventVisibility_enumToString(_value: EventVisibility): String {
    val _result: String
    when (_value) {
      EventVisibility.INVITEES -> {
        _result = "INVITEES"
      }
      EventVisibility.ALL -> {
        _result = "ALL"
      }
    }
    return _result
  }

  /**
   * Accepts only the exact stored names and matches case-sensitively, so "all" in lower case
   * throws IllegalArgumentException just like a name with no constant.
   */
  private fun __EventVisibility_stringToEnum(_value: String): EventVisibility {
    when (_value) {
      "INVITEES" -> return EventVisibility.INVITEES
      "ALL" -> return EventVisibility.ALL
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          _value)
    }
  }

  /**
   * Writes the interval as its constant name; this text must stay equal to what the string-to-enum
   * function accepts, or stored rows stop reading back.
   */
  private fun __RepeatInterval_enumToString(_value: RepeatInterval): String =
      when (_value) {
    RepeatInterval.WEEKLY -> "WEEKLY"
    RepeatInterval.BIWEEKLY -> "BIWEEKLY"
    RepeatInterval.MONTHLY -> "MONTHLY"
  }

  /**
   * Turns stored interval text back into a constant and throws on any other text, so one bad row
   * makes getSeries throw and makes observeSeries emit an error.
   */
  private fun __RepeatInterval_stringToEnum(_value: String): RepeatInterval = when (_value) {
    "WEEKLY" -> RepeatInterval.WEEKLY
    "BIWEEKLY" -> RepeatInterval.BIWEEKLY
    "MONTHLY" -> RepeatInterval.MONTHLY
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Writes the reminder type as its constant name; a null reminder type never reaches this
   * function because the binder stores NULL first.
   */
  private fun __AutoReminderType_enumToString(_value: AutoReminderType): String =
      when (_value) {
    AutoReminderType.DISABLED -> "DISABLED"
    AutoReminderType.REMIND_48H_BEFORE -> "REMIND_48H_BEFORE"
    AutoReminderType.REMIND_48H_AFTER -> "REMIND_48H_AFTER"
  }

  /**
   * Reads the reminder type back and throws on unknown text; the readers only call it for non-NULL
   * values, so a NULL column yields a null reminder type.
   */
  private fun __AutoReminderType_stringToEnum(_value: String): AutoReminderType = when (_value) {
    "DISABLED" -> AutoReminderType.DISABLED
    "REMIND_48H_BEFORE" -> AutoReminderType.REMIND_48H_BEFORE
    "REMIND_48H_AFTER" -> AutoReminderType.REMIND_48H_AFTER
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reports no converters for the database to supply, since this class creates its own
   * CommonConverters instance in a field instead of receiving one.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
