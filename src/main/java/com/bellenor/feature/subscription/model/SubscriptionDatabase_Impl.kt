/*
 * Defines the Room database for subscriptions: three tables for subscriptions, their products and
 * their instalments, with products and instalments tied to a subscription row through
 * subscriptionGid. Room calls createOpenDelegate to build, open and check the schema, then
 * createInvalidationTracker to learn which tables to watch. clearAllTables, the type-converter map
 * and the DAO accessor all use the same three table names. The schema lives twice, once as CREATE
 * statements and once as expected TableInfo values in onValidateSchema, so any column change must
 * be made in both places and in the version number.
 */
package com.bellenor.feature.subscription.model

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SubscriptionDatabase_Impl : SubscriptionDatabase() {
  /**
   * Built on the first subscriptionDao() call and reused after that; Kotlin's default lazy is
   * synchronized, so concurrent first calls still build only one RoomSubscriptionDao_Impl.
   */
  private val _roomSubscriptionDao: Lazy<RoomSubscriptionDao> = lazy {
    RoomSubscriptionDao_Impl(this)
  }

  /**
   * Room uses the returned delegate to create tables on a fresh file, run hooks around migrations
   * and on open, and check that the file's schema matches these entities.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 4. The first hash is also written into
    // room_master_table by createAllTables, and Room compares the two to spot a schema that
    // changed without a version bump.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4,
        "c2e622331c11f331e2a29892ecc12e48", "77d904527a82163a68c46d0851898670") {
      // Runs only when the database file is new. The IF NOT EXISTS clauses mean a second run
      // leaves existing tables and indexes alone.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Nullable columns such as status, clientSecret and the paymentAccount_ and contactPerson_
        // groups hold optional values. The prefixed groups are nested objects stored flat in this
        // row, so a missing account leaves every paymentAccount_ column NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SubscriptionEntity` (`gid` TEXT NOT NULL, `title` TEXT NOT NULL, `groupName` TEXT NOT NULL, `memberName` TEXT NOT NULL, `currency` TEXT NOT NULL, `status` TEXT, `noticePeriod` INTEGER NOT NULL, `failedCount` INTEGER NOT NULL, `lastChargeAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `canUnsubscribe` INTEGER NOT NULL, `cancelled` INTEGER NOT NULL, `clientSecret` TEXT, `type` TEXT NOT NULL, `paymentAccount_gid` TEXT, `paymentAccount_lastDigits` TEXT, `paymentAccount_brand` TEXT, `paymentAccount_expMonth` INTEGER, `paymentAccount_expYear` INTEGER, `contactPerson_name` TEXT, `contactPerson_email` TEXT, `contactPerson_phoneNumber` TEXT, PRIMARY KEY(`gid`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SubscriptionEntity_gid` ON `SubscriptionEntity` (`gid`)")
        // ON DELETE CASCADE: deleting the subscription with gid "A" also deletes every product row
        // whose subscriptionGid is "A". This works only while foreign_keys is ON, which onOpen
        // sets.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SubscriptionProductEntity` (`subscriptionGid` TEXT NOT NULL, `description` TEXT NOT NULL, `options` TEXT, `quantity` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`subscriptionGid`) REFERENCES `SubscriptionEntity`(`gid`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_SubscriptionProductEntity_subscriptionGid` ON `SubscriptionProductEntity` (`subscriptionGid`)")
        // Instalments use the same cascade as products. itemsByteArray is stored as an opaque
        // BLOB, and the payment_ columns are a flattened optional payment, all nullable together.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SubscriptionInstalmentEntity` (`gid` TEXT NOT NULL, `subscriptionGid` TEXT NOT NULL, `total` INTEGER NOT NULL, `originalPrice` INTEGER NOT NULL, `dueDate` INTEGER NOT NULL, `paidDate` INTEGER, `status` TEXT, `itemsByteArray` BLOB, `payment_gid` TEXT, `payment_simpleGid` TEXT, `payment_provider` TEXT, `payment_currency` TEXT, `payment_countryCode` TEXT, `payment_total` INTEGER, `payment_payerName` TEXT, `payment_behalfOfName` TEXT, `payment_behalfOfProfileId` TEXT, `payment_timestamp` TEXT, `payment_statementDescription` TEXT, `payment_paymentSource` TEXT, `payment_instalmentNumber` INTEGER, `payment_numInstalments` INTEGER, `payment_status` TEXT, PRIMARY KEY(`gid`), FOREIGN KEY(`subscriptionGid`) REFERENCES `SubscriptionEntity`(`gid`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Without this index, cascade deletes and lookups by subscriptionGid would scan the whole
        // instalment table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_SubscriptionInstalmentEntity_subscriptionGid` ON `SubscriptionInstalmentEntity` (`subscriptionGid`)")
        // Room's own bookkeeping table. It holds one row with a fixed id, so INSERT OR REPLACE
        // overwrites the stored hash instead of adding rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2e622331c11f331e2a29892ecc12e48')")
      }

      // Room calls this when it falls back to wiping the schema. It removes the three entity
      // tables but leaves room_master_table in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `SubscriptionEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SubscriptionProductEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SubscriptionInstalmentEntity`")
      }

      // No extra setup runs after the tables are first created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs each time a connection opens, so per-connection settings belong here.
      public override fun onOpen(connection: SQLiteConnection) {
        // SQLite turns foreign-key enforcement off by default for every connection. Without this
        // line the ON DELETE CASCADE rules above would not fire.
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the change tracking that createInvalidationTracker configured, so observers hear
        // about writes to the three tables.
        internalInitInvalidationTracker(connection)
      }

      // Drops Room's full-text sync triggers before a migration runs. No FTS tables are declared
      // here, so this only clears triggers that already exist in the file.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Nothing runs after a migration; the schema check follows in onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected layout of each table, reads the real one from the file, and returns at
      // the first mismatch. A failure on SubscriptionEntity means the later two tables are not
      // checked.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsSubscriptionEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQL type, not-null flag, primary-key position, default value
        // and source. Here gid is NOT NULL and is the first (position 1) primary-key column; 0
        // means the column is not part of the key.
        _columnsSubscriptionEntity.put("gid", Column("gid", "TEXT", true, 1, null, 1))
        _columnsSubscriptionEntity.put("title", Column("title", "TEXT", true, 0, null, 1))
        _columnsSubscriptionEntity.put("groupName", Column("groupName", "TEXT", true, 0, null, 1))
        _columnsSubscriptionEntity.put("memberName", Column("memberName", "TEXT", true, 0, null, 1))
        _columnsSubscriptionEntity.put("currency", Column("currency", "TEXT", true, 0, null, 1))
        // The false flag must match the nullable status column in the CREATE statement, or
        // validation fails even though the data is fine.
        _columnsSubscriptionEntity.put("status", Column("status", "TEXT", false, 0, null, 1))
        _columnsSubscriptionEntity.put("noticePeriod", Column("noticePeriod", "INTEGER", true, 0,
            null, 1))
        _columnsSubscriptionEntity.put("failedCount", Column("failedCount", "INTEGER", true, 0,
            null, 1))
        _columnsSubscriptionEntity.put("lastChargeAt", Column("lastChargeAt", "INTEGER", true, 0,
            null, 1))
        _columnsSubscriptionEntity.put("createdAt", Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsSubscriptionEntity.put("canUnsubscribe", Column("canUnsubscribe", "INTEGER", true, 0,
            null, 1))
        _columnsSubscriptionEntity.put("cancelled", Column("cancelled", "INTEGER", true, 0, null,
            1))
        _columnsSubscriptionEntity.put("clientSecret", Column("clientSecret", "TEXT", false, 0,
            null, 1))
        _columnsSubscriptionEntity.put("type", Column("type", "TEXT", true, 0, null, 1))
        _columnsSubscriptionEntity.put("paymentAccount_gid", Column("paymentAccount_gid", "TEXT",
            false, 0, null, 1))
        _columnsSubscriptionEntity.put("paymentAccount_lastDigits",
            Column("paymentAccount_lastDigits", "TEXT", false, 0, null, 1))
        _columnsSubscriptionEntity.put("paymentAccount_brand", Column("paymentAccount_brand", "TEXT",
            false, 0, null, 1))
        _columnsSubscriptionEntity.put("paymentAccount_expMonth",
            Column("paymentAccount_expMonth", "INTEGER", false, 0, null, 1))
        _columnsSubscriptionEntity.put("paymentAccount_expYear", Column("paymentAccount_expYear",
            "INTEGER", false, 0, null, 1))
        _columnsSubscriptionEntity.put("contactPerson_name", Column("contactPerson_name", "TEXT",
            false, 0, null, 1))
        _columnsSubscriptionEntity.put("contactPerson_email", Column("contactPerson_email", "TEXT",
            false, 0, null, 1))
        _columnsSubscriptionEntity.put("contactPerson_phoneNumber",
            Column("contactPerson_phoneNumber", "TEXT", false, 0, null, 1))
        // SubscriptionEntity references no other table, so its expected foreign-key set stays
        // empty.
        val _foreignKeysSubscriptionEntity: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesSubscriptionEntity: MutableSet<Index> = mutableSetOf()
        // Index arguments are name, unique flag, columns and sort orders. This one must match the
        // unique index that createAllTables creates on gid.
        _indicesSubscriptionEntity.add(Index("index_SubscriptionEntity_gid", true, listOf("gid"),
            listOf("ASC")))
        val _infoSubscriptionEntity: TableInfo = TableInfo("SubscriptionEntity",
            _columnsSubscriptionEntity, _foreignKeysSubscriptionEntity, _indicesSubscriptionEntity)
        // Reads the live column, foreign-key and index metadata from SQLite for this table, so the
        // comparison reflects what is really in the file.
        val _existingSubscriptionEntity: TableInfo = read(connection, "SubscriptionEntity")
        // Compares table name, columns, foreign keys and indexes. A single differing not-null flag
        // or a missing index is enough to fail.
        if (!_infoSubscriptionEntity.equals(_existingSubscriptionEntity)) {
          // Returning false makes Room reject the database. The message shows the expected and the
          // found TableInfo side by side so the differing column can be spotted.
          return ValidationResult(false, """
              |SubscriptionEntity(com.bellenor.feature.subscription.model.entity.SubscriptionEntity).
              | Expected:
              |""".trimMargin() + _infoSubscriptionEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSubscriptionEntity)
        }
        val _columnsSubscriptionProductEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSubscriptionProductEntity.put("subscriptionGid",
            Column("subscriptionGid", "TEXT", true, 0, null, 1))
        _columnsSubscriptionProductEntity.put("description", Column("description", "TEXT", true, 0,
            null, 1))
        _columnsSubscriptionProductEntity.put("options", Column("options", "TEXT", false, 0, null,
            1))
        _columnsSubscriptionProductEntity.put("quantity", Column("quantity", "INTEGER", true, 0,
            null, 1))
        _columnsSubscriptionProductEntity.put("amount", Column("amount", "INTEGER", true, 0, null,
            1))
        // _id is the first primary-key column. AUTOINCREMENT in the CREATE statement is not part
        // of this check, only the type, nullability and key position.
        _columnsSubscriptionProductEntity.put("_id", Column("_id", "INTEGER", true, 1, null, 1))
        val _foreignKeysSubscriptionProductEntity: MutableSet<ForeignKey> = mutableSetOf()
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns. The order must mirror the CREATE statement's CASCADE and
        // NO ACTION clauses.
        _foreignKeysSubscriptionProductEntity.add(ForeignKey("SubscriptionEntity", "CASCADE",
            "NO ACTION", listOf("subscriptionGid"), listOf("gid")))
        val _indicesSubscriptionProductEntity: MutableSet<Index> = mutableSetOf()
        // A non-unique index, since many products can share one subscriptionGid.
        _indicesSubscriptionProductEntity.add(Index("index_SubscriptionProductEntity_subscriptionGid",
            false, listOf("subscriptionGid"), listOf("ASC")))
        val _infoSubscriptionProductEntity: TableInfo = TableInfo("SubscriptionProductEntity",
            _columnsSubscriptionProductEntity, _foreignKeysSubscriptionProductEntity,
            _indicesSubscriptionProductEntity)
        val _existingSubscriptionProductEntity: TableInfo = read(connection,
            "SubscriptionProductEntity")
        // Reached only if SubscriptionEntity already matched.
        if (!_infoSubscriptionProductEntity.equals(_existingSubscriptionProductEntity)) {
          return ValidationResult(false, """
              |SubscriptionProductEntity(com.bellenor.feature.subscription.model.entity.SubscriptionProductEntity).
              | Expected:
              |""".trimMargin() + _infoSubscriptionProductEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSubscriptionProductEntity)
        }
        val _columnsSubscriptionInstalmentEntity: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsSubscriptionInstalmentEntity.put("gid", Column("gid", "TEXT", true, 1, null, 1))
        _columnsSubscriptionInstalmentEntity.put("subscriptionGid", Column("subscriptionGid", "TEXT",
            true, 0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("total", Column("total", "INTEGER", true, 0, null,
            1))
        _columnsSubscriptionInstalmentEntity.put("originalPrice",
            Column("originalPrice", "INTEGER", true, 0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("dueDate", Column("dueDate", "INTEGER", true, 0,
            null, 1))
        _columnsSubscriptionInstalmentEntity.put("paidDate", Column("paidDate", "INTEGER", false, 0,
            null, 1))
        _columnsSubscriptionInstalmentEntity.put("status", Column("status", "TEXT", false, 0, null,
            1))
        // BLOB type here must match the CREATE statement. Any converter that turns the stored
        // bytes into items runs in the DAO, not in this check.
        _columnsSubscriptionInstalmentEntity.put("itemsByteArray",
            Column("itemsByteArray", "BLOB", false, 0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("payment_gid", Column("payment_gid", "TEXT", false,
            0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("payment_simpleGid",
            Column("payment_simpleGid", "TEXT", false, 0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("payment_provider",
            Column("payment_provider", "TEXT", false, 0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("payment_currency",
            Column("payment_currency", "TEXT", false, 0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("payment_countryCode",
            Column("payment_countryCode", "TEXT", false, 0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("payment_total", Column("payment_total", "INTEGER",
            false, 0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("payment_payerName",
            Column("payment_payerName", "TEXT", false, 0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("payment_behalfOfName",
            Column("payment_behalfOfName", "TEXT", false, 0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("payment_behalfOfProfileId",
            Column("payment_behalfOfProfileId", "TEXT", false, 0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("payment_timestamp",
            Column("payment_timestamp", "TEXT", false, 0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("payment_statementDescription",
            Column("payment_statementDescription", "TEXT", false, 0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("payment_paymentSource",
            Column("payment_paymentSource", "TEXT", false, 0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("payment_instalmentNumber",
            Column("payment_instalmentNumber", "INTEGER", false, 0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("payment_numInstalments",
            Column("payment_numInstalments", "INTEGER", false, 0, null, 1))
        _columnsSubscriptionInstalmentEntity.put("payment_status", Column("payment_status", "TEXT",
            false, 0, null, 1))
        val _foreignKeysSubscriptionInstalmentEntity: MutableSet<ForeignKey> = mutableSetOf()
        // Same cascade rule as for products, so removing a subscription clears its instalments as
        // well.
        _foreignKeysSubscriptionInstalmentEntity.add(ForeignKey("SubscriptionEntity", "CASCADE",
            "NO ACTION", listOf("subscriptionGid"), listOf("gid")))
        val _indicesSubscriptionInstalmentEntity: MutableSet<Index> = mutableSetOf()
        _indicesSubscriptionInstalmentEntity.add(Index("index_SubscriptionInstalmentEntity_subscriptionGid",
            false, listOf("subscriptionGid"), listOf("ASC")))
        val _infoSubscriptionInstalmentEntity: TableInfo = TableInfo("SubscriptionInstalmentEntity",
            _columnsSubscriptionInstalmentEntity, _foreignKeysSubscriptionInstalmentEntity,
            _indicesSubscriptionInstalmentEntity)
        val _existingSubscriptionInstalmentEntity: TableInfo = read(connection,
            "SubscriptionInstalmentEntity")
        // The last table checked. Passing here is the only path to a successful result.
        if (!_infoSubscriptionInstalmentEntity.equals(_existingSubscriptionInstalmentEntity)) {
          return ValidationResult(false, """
              |SubscriptionInstalmentEntity(com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentEntity).
              | Expected:
              |""".trimMargin() + _infoSubscriptionInstalmentEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSubscriptionInstalmentEntity)
        }
        // Every table matched, so no message is needed.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Lists every table whose writes should notify observers. A table left out here would never
   * trigger a refresh of queries that read it.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because the schema declares no FTS shadow tables and no views.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "SubscriptionEntity",
        "SubscriptionProductEntity", "SubscriptionInstalmentEntity")
  }

  /**
   * performClear deletes all rows in the three tables; its true argument tells Room that foreign
   * keys are in use.
   */
  public override fun clearAllTables() {
    super.performClear(true, "SubscriptionEntity", "SubscriptionProductEntity",
        "SubscriptionInstalmentEntity")
  }

  /**
   * Maps each DAO to the converter classes it needs, so Room can check that they were supplied
   * when the database was built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The converter list comes from the DAO implementation. Adding a converter there is enough,
    // with no change needed here.
    _typeConvertersMap.put(RoomSubscriptionDao::class, RoomSubscriptionDao_Impl.requiredConverters)
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so the set is empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no migrations. Upgrades to version 4 depend on whatever migrations the builder is
   * given, otherwise on its fallback behaviour.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same DAO instance held by _roomSubscriptionDao.
   */
  public override fun subscriptionDao(): RoomSubscriptionDao = _roomSubscriptionDao.value
}
