/*
 * Stores group invites in the DbGroupInvite table of a Room database and reads them back, each
 * paired with the DbProfile row whose id equals the invite's contactPersonId. Writes go through
 * the one upsert adapter built in init, and the two delete methods run plain DELETE statements.
 * Each read (getByGroupId, getAll and the flow from observeAll) makes two passes over one
 * statement. The first pass gathers contact ids into an ArrayMap, then the statement is reset and
 * fetchProfilesImpl fills that map, and the second pass builds results that take their profiles
 * from it. GroupType and ContactMethod columns hold the enum names as text, converted by the
 * private helpers at the end.
 */
package com.bellenor.sdk.data.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.converter.GroupConverters
import com.bellenor.sdk.data.database.model.DbGroupInvite
import com.bellenor.sdk.data.database.model.DbGroupInviteWithProfile
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.domain.model.group.GroupType

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements GroupInviteDao over the given RoomDatabase; every method gets its connection through
 * Room's performBlocking or createFlow, so callers do not handle connections or statements
 * themselves.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class GroupInviteDao_Impl(
    db: RoomDatabase,
) : GroupInviteDao {
    /**
     * Database that all reads and writes run on; set once in init.
     */
    private val db: RoomDatabase

    /**
     * Converts the roles list to and from the text in the roles column; when it returns null on
     * write, the column is stored as SQL NULL.
     */
    private val groupConverters: GroupConverters = GroupConverters()

    /**
     * Pairs the INSERT and UPDATE statements below; Room's upsert adapter tries the insert for
     * each entity and falls back to the update when the insert fails on a unique-key conflict.
     */
    private val __upsertAdapterOfDbGroupInvite: EntityUpsertAdapter<DbGroupInvite>

    init {
        this.db = db
        this.__upsertAdapterOfDbGroupInvite = EntityUpsertAdapter<DbGroupInvite>(
            entityInsertAdapter = object : EntityInsertAdapter<DbGroupInvite>() {
                // The column order here fixes the bind indexes 1 to 10 used in bind below; adding
                // a column means changing both.
                protected override fun createQuery(): String =
                    "INSERT INTO `DbGroupInvite` (`groupId`,`groupName`,`groupType`,`description`,`imageUrl`,`activity`,`countryCode`,`contactPersonId`,`isContactInfoHidden`,`roles`) VALUES (?,?,?,?,?,?,?,?,?,?)"

                // bindText takes a non-null String, so each nullable text property is checked and
                // bound as NULL when it is null.
                protected override fun bind(statement: SQLiteStatement, entity: DbGroupInvite) {
                    statement.bindText(1, entity.groupId)
                    statement.bindText(2, entity.groupName)
                    statement.bindText(3, __GroupType_enumToString(entity.groupType))
                    if (entity.description == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, entity.description)
                    }
                    if (entity.imageUrl == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, entity.imageUrl)
                    }
                    if (entity.activity == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, entity.activity)
                    }
                    if (entity.countryCode == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, entity.countryCode)
                    }
                    if (entity.contactPersonId == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, entity.contactPersonId)
                    }
                    // Booleans are stored as integers: true becomes 1, false becomes 0.
                    val _tmp: Int = if (entity.isContactInfoHidden) 1 else 0
                    statement.bindLong(9, _tmp.toLong())
                    val _tmp_1: String? =
                        groupConverters.groupInviteRolesToString(entity.roles)
                    if (_tmp_1 == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmp_1)
                    }
                }
            },
            updateAdapter = object : EntityDeleteOrUpdateAdapter<DbGroupInvite>() {
                // Rewrites every column of the row matched by groupId; groupId is set to its own
                // value, so index 1 and the WHERE value at index 11 carry the same id.
                protected override fun createQuery(): String =
                    "UPDATE `DbGroupInvite` SET `groupId` = ?,`groupName` = ?,`groupType` = ?,`description` = ?,`imageUrl` = ?,`activity` = ?,`countryCode` = ?,`contactPersonId` = ?,`isContactInfoHidden` = ?,`roles` = ? WHERE `groupId` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: DbGroupInvite) {
                    statement.bindText(1, entity.groupId)
                    statement.bindText(2, entity.groupName)
                    statement.bindText(3, __GroupType_enumToString(entity.groupType))
                    if (entity.description == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, entity.description)
                    }
                    if (entity.imageUrl == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, entity.imageUrl)
                    }
                    if (entity.activity == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, entity.activity)
                    }
                    if (entity.countryCode == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, entity.countryCode)
                    }
                    if (entity.contactPersonId == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, entity.contactPersonId)
                    }
                    val _tmp: Int = if (entity.isContactInfoHidden) 1 else 0
                    statement.bindLong(9, _tmp.toLong())
                    val _tmp_1: String? =
                        groupConverters.groupInviteRolesToString(entity.roles)
                    if (_tmp_1 == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmp_1)
                    }
                    // Binds the WHERE clause's groupId; index 11 follows the ten SET values.
                    statement.bindText(11, entity.groupId)
                }
            },
        )
    }

    /**
     * Writes the whole list in one writable transaction (read-only false, transaction true), so a
     * failure partway rolls back the earlier writes of the same call; an empty list writes
     * nothing.
     */
    public override fun upsert(invites: List<DbGroupInvite>): Unit = performBlocking(db, false, true) { _connection ->
        __upsertAdapterOfDbGroupInvite.upsert(_connection, invites)
    }

    /**
     * Returns the invite with the given groupId and its contact profile, or null when no row
     * matches; only the first row becomes a result.
     */
    public override fun getByGroupId(groupId: String): DbGroupInviteWithProfile? {
        val _sql: String = "SELECT * FROM DbGroupInvite WHERE groupId = ?"
        // Read-only transaction, so the invite rows and the profile lookup in fetchProfilesImpl
        // run in the same transaction on one connection.
        return performBlocking(db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, groupId)
                // Each column is looked up by name once; getColumnIndexOrThrow throws if SELECT *
                // yields no column of that name.
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
                val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfActivity: Int = getColumnIndexOrThrow(_stmt, "activity")
                val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
                val _columnIndexOfContactPersonId: Int = getColumnIndexOrThrow(_stmt, "contactPersonId")
                val _columnIndexOfIsContactInfoHidden: Int = getColumnIndexOrThrow(_stmt, "isContactInfoHidden")
                val _columnIndexOfRoles: Int = getColumnIndexOrThrow(_stmt, "roles")
                // Keys are contact person ids and values start as null until fetchProfilesImpl
                // fills them; a repeated id keeps one entry, so two invites with the same contact
                // share one lookup.
                val _collectionProfile: ArrayMap<String, DbProfile?> = ArrayMap<String, DbProfile?>()
                // First pass collects the contact person ids, second pass builds the result.
                while (_stmt.step()) {
                    val _tmpKey: String?
                    if (_stmt.isNull(_columnIndexOfContactPersonId)) {
                        _tmpKey = null
                    } else {
                        _tmpKey = _stmt.getText(_columnIndexOfContactPersonId)
                    }
                    // Rows without a contact person add no key, so such an invite ends with a null
                    // profile.
                    if (_tmpKey != null) {
                        _collectionProfile.put(_tmpKey, null)
                    }
                }
                // Rewinds to the first row so the second pass reads the same rows again; the bound
                // groupId stays bound.
                _stmt.reset()
                // Must run between the passes: the second pass only reads profiles from this map,
                // so calling it later would leave every profile null.
                fetchProfilesImpl(_connection, _collectionProfile)
                val _result: DbGroupInviteWithProfile?
                if (_stmt.step()) {
                    val _tmpGroupId: String = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpGroupName: String = _stmt.getText(_columnIndexOfGroupName)
                    // Throws IllegalArgumentException when the stored text is not exactly one of
                    // the GroupType names.
                    val _tmpGroupType: GroupType = __GroupType_stringToEnum(_stmt.getText(_columnIndexOfGroupType))
                    val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
                    val _tmpImageUrl: String? = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
                    val _tmpActivity: String? = if (_stmt.isNull(_columnIndexOfActivity)) null else _stmt.getText(_columnIndexOfActivity)
                    val _tmpCountryCode: String? = if (_stmt.isNull(_columnIndexOfCountryCode)) null else _stmt.getText(_columnIndexOfCountryCode)
                    val _tmpContactPersonId: String? = if (_stmt.isNull(_columnIndexOfContactPersonId)) null else _stmt.getText(_columnIndexOfContactPersonId)
                    // Any non-zero integer reads as true, so a stored 2 yields true just as 1
                    // does.
                    val _tmpIsContactInfoHidden: Boolean = _stmt.getLong(_columnIndexOfIsContactInfoHidden).toInt() != 0
                    val _tmp: String? = if (_stmt.isNull(_columnIndexOfRoles)) null else _stmt.getText(_columnIndexOfRoles)
                    // A NULL column is passed to the converter as null; what the converter returns
                    // then becomes the roles value.
                    val _tmpRoles: List<GroupInvite.Role>? = groupConverters.stringToGroupInviteRoles(_tmp)
                    val _tmpInvite: DbGroupInvite = DbGroupInvite(_tmpGroupId, _tmpGroupName, _tmpGroupType, _tmpDescription, _tmpImageUrl, _tmpActivity, _tmpCountryCode, _tmpContactPersonId, _tmpIsContactInfoHidden, _tmpRoles)
                    val _tmpKey_1: String?
                    if (_stmt.isNull(_columnIndexOfContactPersonId)) {
                        _tmpKey_1 = null
                    } else {
                        _tmpKey_1 = _stmt.getText(_columnIndexOfContactPersonId)
                    }
                    // A contact id with no matching DbProfile row still maps to null, so the
                    // invite is returned with a null profile rather than dropped.
                    val _tmpProfile: DbProfile? = if (_tmpKey_1 != null) _collectionProfile.get(_tmpKey_1) else null
                    _result = DbGroupInviteWithProfile(_tmpInvite, _tmpProfile)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every invite with its profile in the row order SQLite yields, or an empty list for
     * an empty table; fetchProfilesImpl then returns at once because the map has no keys.
     */
    public override fun getAll(): List<DbGroupInviteWithProfile> {
        val _sql: String = "SELECT * FROM DbGroupInvite"
        return performBlocking(db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
                val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfActivity: Int = getColumnIndexOrThrow(_stmt, "activity")
                val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
                val _columnIndexOfContactPersonId: Int = getColumnIndexOrThrow(_stmt, "contactPersonId")
                val _columnIndexOfIsContactInfoHidden: Int = getColumnIndexOrThrow(_stmt, "isContactInfoHidden")
                val _columnIndexOfRoles: Int = getColumnIndexOrThrow(_stmt, "roles")
                val _collectionProfile: ArrayMap<String, DbProfile?> = ArrayMap<String, DbProfile?>()
                while (_stmt.step()) {
                    val _tmpKey: String?
                    if (_stmt.isNull(_columnIndexOfContactPersonId)) {
                        _tmpKey = null
                    } else {
                        _tmpKey = _stmt.getText(_columnIndexOfContactPersonId)
                    }
                    if (_tmpKey != null) {
                        _collectionProfile.put(_tmpKey, null)
                    }
                }
                _stmt.reset()
                fetchProfilesImpl(_connection, _collectionProfile)
                val _result: MutableList<DbGroupInviteWithProfile> = mutableListOf()
                // One result per row; profiles come only from the map filled above, with no
                // further queries.
                while (_stmt.step()) {
                    val _tmpGroupId: String = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpGroupName: String = _stmt.getText(_columnIndexOfGroupName)
                    val _tmpGroupType: GroupType = __GroupType_stringToEnum(_stmt.getText(_columnIndexOfGroupType))
                    val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
                    val _tmpImageUrl: String? = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
                    val _tmpActivity: String? = if (_stmt.isNull(_columnIndexOfActivity)) null else _stmt.getText(_columnIndexOfActivity)
                    val _tmpCountryCode: String? = if (_stmt.isNull(_columnIndexOfCountryCode)) null else _stmt.getText(_columnIndexOfCountryCode)
                    val _tmpContactPersonId: String? = if (_stmt.isNull(_columnIndexOfContactPersonId)) null else _stmt.getText(_columnIndexOfContactPersonId)
                    val _tmpIsContactInfoHidden: Boolean = _stmt.getLong(_columnIndexOfIsContactInfoHidden).toInt() != 0
                    val _tmp: String? = if (_stmt.isNull(_columnIndexOfRoles)) null else _stmt.getText(_columnIndexOfRoles)
                    val _tmpRoles: List<GroupInvite.Role>? = groupConverters.stringToGroupInviteRoles(_tmp)
                    val _tmpInvite: DbGroupInvite = DbGroupInvite(_tmpGroupId, _tmpGroupName, _tmpGroupType, _tmpDescription, _tmpImageUrl, _tmpActivity, _tmpCountryCode, _tmpContactPersonId, _tmpIsContactInfoHidden, _tmpRoles)
                    val _tmpKey_1: String?
                    if (_stmt.isNull(_columnIndexOfContactPersonId)) {
                        _tmpKey_1 = null
                    } else {
                        _tmpKey_1 = _stmt.getText(_columnIndexOfContactPersonId)
                    }
                    // Rows with a null contactPersonId skip the map and get a null profile.
                    val _tmpProfile: DbProfile? = if (_tmpKey_1 != null) _collectionProfile.get(_tmpKey_1) else null
                    _result.add(DbGroupInviteWithProfile(_tmpInvite, _tmpProfile))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits the invite list with profiles and emits again when Room reports a change to DbProfile
     * or DbGroupInvite; DbProfile is observed as well because a profile edit changes the result
     * without any invite changing.
     */
    public override fun observeAll(): Flow<List<DbGroupInviteWithProfile>> {
        val _sql: String = "SELECT * FROM DbGroupInvite"
        // The true runs each query in a transaction; the body repeats the two-pass read of getAll
        // on every emission.
        return createFlow(db, true, arrayOf<String>("DbProfile", "DbGroupInvite")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
                val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfActivity: Int = getColumnIndexOrThrow(_stmt, "activity")
                val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
                val _columnIndexOfContactPersonId: Int = getColumnIndexOrThrow(_stmt, "contactPersonId")
                val _columnIndexOfIsContactInfoHidden: Int = getColumnIndexOrThrow(_stmt, "isContactInfoHidden")
                val _columnIndexOfRoles: Int = getColumnIndexOrThrow(_stmt, "roles")
                val _collectionProfile: ArrayMap<String, DbProfile?> = ArrayMap<String, DbProfile?>()
                while (_stmt.step()) {
                    val _tmpKey: String?
                    if (_stmt.isNull(_columnIndexOfContactPersonId)) {
                        _tmpKey = null
                    } else {
                        _tmpKey = _stmt.getText(_columnIndexOfContactPersonId)
                    }
                    if (_tmpKey != null) {
                        _collectionProfile.put(_tmpKey, null)
                    }
                }
                _stmt.reset()
                fetchProfilesImpl(_connection, _collectionProfile)
                val _result: MutableList<DbGroupInviteWithProfile> = mutableListOf()
                while (_stmt.step()) {
                    val _tmpGroupId: String = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpGroupName: String = _stmt.getText(_columnIndexOfGroupName)
                    val _tmpGroupType: GroupType = __GroupType_stringToEnum(_stmt.getText(_columnIndexOfGroupType))
                    val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
                    val _tmpImageUrl: String? = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
                    val _tmpActivity: String? = if (_stmt.isNull(_columnIndexOfActivity)) null else _stmt.getText(_columnIndexOfActivity)
                    val _tmpCountryCode: String? = if (_stmt.isNull(_columnIndexOfCountryCode)) null else _stmt.getText(_columnIndexOfCountryCode)
                    val _tmpContactPersonId: String? = if (_stmt.isNull(_columnIndexOfContactPersonId)) null else _stmt.getText(_columnIndexOfContactPersonId)
                    val _tmpIsContactInfoHidden: Boolean = _stmt.getLong(_columnIndexOfIsContactInfoHidden).toInt() != 0
                    val _tmp: String? = if (_stmt.isNull(_columnIndexOfRoles)) null else _stmt.getText(_columnIndexOfRoles)
                    val _tmpRoles: List<GroupInvite.Role>? = groupConverters.stringToGroupInviteRoles(_tmp)
                    val _tmpInvite: DbGroupInvite = DbGroupInvite(_tmpGroupId, _tmpGroupName, _tmpGroupType, _tmpDescription, _tmpImageUrl, _tmpActivity, _tmpCountryCode, _tmpContactPersonId, _tmpIsContactInfoHidden, _tmpRoles)
                    val _tmpKey_1: String?
                    if (_stmt.isNull(_columnIndexOfContactPersonId)) {
                        _tmpKey_1 = null
                    } else {
                        _tmpKey_1 = _stmt.getText(_columnIndexOfContactPersonId)
                    }
                    val _tmpProfile: DbProfile? = if (_tmpKey_1 != null) _collectionProfile.get(_tmpKey_1) else null
                    _result.add(DbGroupInviteWithProfile(_tmpInvite, _tmpProfile))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the invites with the given groupId and returns how many rows the DELETE removed, 0
     * when none matched.
     */
    public override fun deleteByGroupId(groupId: String): Int {
        val _sql: String = "DELETE FROM DbGroupInvite WHERE groupId = ?"
        return performBlocking(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, groupId)
                _stmt.step()
                // Reads the change count of the connection's last statement, so it must follow
                // step before any other statement runs on this connection.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Empties the invite table in a write transaction and returns no count; DbProfile rows are not
     * touched.
     */
    public override fun deleteAll() {
        val _sql: String = "DELETE FROM DbGroupInvite"
        return performBlocking(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // One step runs the whole DELETE, which yields no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Fills _map in place with the DbProfile whose id equals each key; keys without a matching row
     * keep null. At most 999 keys are bound in one IN query.
     */
    private fun fetchProfilesImpl(_connection: SQLiteConnection,
        `_map`: ArrayMap<String, DbProfile?>) {
        // No keys means nothing to look up, and no query with an empty IN list is prepared.
        if (_map.isEmpty()) {
            return
        }
        // SQLite limits the number of bound variables, so large maps are fetched in chunks.
        if (_map.size > 999) {
            // Each chunk map is filled by a recursive call and its values land back in _map, so no
            // single query binds more than 999 ids; 2,500 keys take three queries.
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                fetchProfilesImpl(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`firstName`,`lastName`,`imageUrl`,`contactMethod`,`isUnableToReach`,`phoneNumber`,`email` FROM `DbProfile` WHERE `id` IN (")
        val _inputSize: Int = _map.size
        // Adds one ? per key separated by commas, so three keys give IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        // SQLite bind indexes start at 1; the bind order does not matter, because result rows are
        // matched back by their id text.
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try{
            // If the result has no id column, the method returns and every value stays null.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed positions that follow the column list of the SELECT above; reordering that
            // list means changing these.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfFirstName: Int = 1
            val _columnIndexOfLastName: Int = 2
            val _columnIndexOfImageUrl: Int = 3
            val _columnIndexOfContactMethod: Int = 4
            val _columnIndexOfIsUnableToReach: Int = 5
            val _columnIndexOfPhoneNumber: Int = 6
            val _columnIndexOfEmail: Int = 7
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // Only rows whose id is a key of the map are stored; matching is by exact text.
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DbProfile
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpFirstName: String?
                    if (_stmt.isNull(_columnIndexOfFirstName)) {
                        _tmpFirstName = null
                    } else {
                        _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    }
                    val _tmpLastName: String?
                    if (_stmt.isNull(_columnIndexOfLastName)) {
                        _tmpLastName = null
                    } else {
                        _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                    }
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpContactMethod: ContactMethod?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfContactMethod)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfContactMethod)
                    }
                    if (_tmp == null) {
                        _tmpContactMethod = null
                    } else {
                        // Text other than exactly APP, PHONE or EMAIL throws
                        // IllegalArgumentException; a NULL column gives a null contact method
                        // instead.
                        _tmpContactMethod = __ContactMethod_stringToEnum(_tmp)
                    }
                    val _tmpIsUnableToReach: Boolean
                    _tmpIsUnableToReach = _stmt.getLong(_columnIndexOfIsUnableToReach).toInt() != 0
                    val _tmpPhoneNumber: String?
                    if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
                        _tmpPhoneNumber = null
                    } else {
                        _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
                    }
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    _item_1 = DbProfile(_tmpId,_tmpFirstName,_tmpLastName,_tmpImageUrl,_tmpContactMethod,_tmpIsUnableToReach,_tmpPhoneNumber,_tmpEmail)
                    // Replaces the null placeholder; callers read the profile from this same map
                    // after the method returns.
                    _map[_tmpKey] = _item_1
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps each GroupType to the text stored in groupType; the when must cover every constant for
     * _result to be assigned.
     */
    private fun __GroupType_enumToString(_value: GroupType): String {
        val _result: String
        when (_value) {
            GroupType.ADULTS ->                 _result = "ADULTS"

            GroupType.CHILDREN ->                 _result = "CHILDREN"

            GroupType.MIXED ->                 _result = "MIXED"

        }
        return _result
    }

    /**
     * Reverses the mapping above; matching is case-sensitive, so a stored "adults" throws instead
     * of giving ADULTS.
     */
    private fun __GroupType_stringToEnum(_value: String): GroupType {
        val _result: GroupType
        when (_value) {
            "ADULTS" ->                 _result = GroupType.ADULTS

            "CHILDREN" ->                 _result = GroupType.CHILDREN

            "MIXED" ->                 _result = GroupType.MIXED

            else ->                 throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
        return _result
    }

    /**
     * Reads the contactMethod text of a DbProfile row; it is only called with non-null column
     * values.
     */
    private fun __ContactMethod_stringToEnum(_value: String): ContactMethod {
        val _result: ContactMethod
        when (_value) {
            "APP" ->                 _result = ContactMethod.APP

            "PHONE" ->                 _result = ContactMethod.PHONE

            "EMAIL" ->                 _result = ContactMethod.EMAIL

            else ->                 throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
        return _result
    }

    public companion object {
        /**
         * Lists no converter classes for Room to supply; the GroupConverters this DAO uses is
         * created in its own field.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
