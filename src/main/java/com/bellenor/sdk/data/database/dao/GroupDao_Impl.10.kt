package com.bellenor.sdk.data.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbGroupPayoutAccount
import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.database.model.DbSubgroup
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.sdk.domain.model.payout.PayoutSchedule

/**
 * UNCHECKED_CAST and LocalVariableName warnings are suppressed for the whole class. The
 * underscore-prefixed locals would otherwise trip the naming check.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class GroupDao_Impl : GroupDao {

    /**
     * The query helpers live in the companion and take the connection and SQL as parameters, so
     * they keep no state of their own. The caller decides which connection and which SQL text each
     * one runs against.
     */
    public companion object {
        /**
         * Reads every subgroup row for the given profile and group into DbSubgroup, in query
         * order; an empty result gives an empty list.
         */
        private fun getProfileSubgroups(
            _sql: String,
            profileId: String,
            groupId: String,
            _connection: SQLiteConnection,
        ): List<DbSubgroup> {
            // A new statement is prepared on every call and closed in the finally block. It is
            // released even when binding, a missing column or a row conversion throws.
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Parameters are 1-based and bound by position. profileId fills the first
                // placeholder in _sql and groupId the second, so the query text must list them in
                // that order.
                _stmt.bindText(_argIndex, profileId)
                _argIndex = 2
                _stmt.bindText(_argIndex, groupId)
                // Column positions are looked up by name once, before stepping, and an exception
                // is raised if the query does not return a column with this exact name. Renaming a
                // column in the SQL requires renaming it here too.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                val _result: MutableList<DbSubgroup> = mutableListOf()
                // step() returns false once the rows run out, which ends the loop; each pass
                // builds one item from the current row.
                while (_stmt.step()) {
                    val _item: DbSubgroup
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    // imageUrl is the only column checked for NULL. Every other column here is
                    // read as a non-null value, so the query must not return NULL in them.
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpColor: Int
                    // toInt keeps only the low 32 bits, so a color stored as 4278190080 comes back
                    // as -16777216. That is the same 32 bits read as a signed Int.
                    _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                    _item = DbSubgroup(_tmpId,_tmpGroupId,_tmpName,_tmpImageUrl,_tmpColor)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same as getProfileSubgroups plus the isJoined column. The SQL passed in must return all
         * six named columns.
         */
        private fun getProfileSubgroupOverviews(
            _sql: String,
            profileId: String,
            groupId: String,
            _connection: SQLiteConnection,
        ): List<DbSubgroupOverview> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileId)
                _argIndex = 2
                _stmt.bindText(_argIndex, groupId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                val _columnIndexOfIsJoined: Int = getColumnIndexOrThrow(_stmt, "isJoined")
                val _result: MutableList<DbSubgroupOverview> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbSubgroupOverview
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpColor: Int
                    _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                    val _tmpIsJoined: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsJoined).toInt()
                    // Any nonzero stored value counts as joined, so 1 and -1 both give true.
                    // Because toInt runs first, a stored 4294967296 has zero in its low 32 bits
                    // and reads as false.
                    _tmpIsJoined = _tmp != 0
                    _item = DbSubgroupOverview(_tmpId,_tmpGroupId,_tmpName,_tmpImageUrl,_tmpColor,_tmpIsJoined)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Maps every row bound to profileId into a DbGroupPayoutAccount, in the order the rows
         * come back; no rows gives an empty list. The row mapping is identical to
         * getPayoutAccounts, so column names and constructor order must stay in step across both.
         */
        private fun getPayoutAccountsFlow(
            _sql: String,
            profileId: String,
            `this`: GroupDao_Impl,
            _connection: SQLiteConnection,
        ): List<DbGroupPayoutAccount> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Only profileId is bound; any further placeholder in the SQL would be left
                // unbound.
                _stmt.bindText(_argIndex, profileId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
                val _columnIndexOfVerification: Int = getColumnIndexOrThrow(_stmt, "verification")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
                val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
                val _columnIndexOfPayoutSchedule: Int = getColumnIndexOrThrow(_stmt, "payoutSchedule")
                val _columnIndexOfLastDigits: Int = getColumnIndexOrThrow(_stmt, "lastDigits")
                val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
                val _columnIndexOfIsBusiness: Int = getColumnIndexOrThrow(_stmt, "isBusiness")
                val _result: MutableList<DbGroupPayoutAccount> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbGroupPayoutAccount
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpAccount: String
                    _tmpAccount = _stmt.getText(_columnIndexOfAccount)
                    val _tmpVerification: String
                    _tmpVerification = _stmt.getText(_columnIndexOfVerification)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpCountryCode: String
                    _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
                    val _tmpCurrency: String
                    _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
                    val _tmpPayoutSchedule: PayoutSchedule
                    // The enum helper is an instance member, so the instance is passed in as
                    // `this` for the companion function to reach it.
                    _tmpPayoutSchedule = `this`.__PayoutSchedule_stringToEnum(_stmt.getText(_columnIndexOfPayoutSchedule))
                    val _tmpLastDigits: String
                    _tmpLastDigits = _stmt.getText(_columnIndexOfLastDigits)
                    val _tmpCreatedEpochMillis: Long
                    // createdEpochMillis stays a Long, so it is not narrowed the way the Int
                    // columns are.
                    _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
                    val _tmpIsBusiness: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsBusiness).toInt()
                    _tmpIsBusiness = _tmp != 0
                    // Most of these arguments are Strings, so a reordering in DbGroupPayoutAccount
                    // would compile and silently move status, account, verification, name, country
                    // code or currency into another field. getPayoutAccounts repeats this exact
                    // mapping and must change with it.
                    _item = DbGroupPayoutAccount(_tmpId,_tmpGroupId,_tmpStatus,_tmpAccount,_tmpVerification,_tmpName,_tmpCountryCode,_tmpCurrency,_tmpPayoutSchedule,_tmpLastDigits,_tmpCreatedEpochMillis,_tmpIsBusiness)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        private fun getPayoutAccounts(
            _sql: String,
            profileId: String,
            `this`: GroupDao_Impl,
            _connection: SQLiteConnection,
        ): List<DbGroupPayoutAccount> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
                val _columnIndexOfVerification: Int = getColumnIndexOrThrow(_stmt, "verification")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
                val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
                val _columnIndexOfPayoutSchedule: Int = getColumnIndexOrThrow(_stmt, "payoutSchedule")
                val _columnIndexOfLastDigits: Int = getColumnIndexOrThrow(_stmt, "lastDigits")
                val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
                val _columnIndexOfIsBusiness: Int = getColumnIndexOrThrow(_stmt, "isBusiness")
                val _result: MutableList<DbGroupPayoutAccount> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbGroupPayoutAccount
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpAccount: String
                    _tmpAccount = _stmt.getText(_columnIndexOfAccount)
                    val _tmpVerification: String
                    _tmpVerification = _stmt.getText(_columnIndexOfVerification)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpCountryCode: String
                    _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
                    val _tmpCurrency: String
                    _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
                    val _tmpPayoutSchedule: PayoutSchedule
                    _tmpPayoutSchedule = `this`.__PayoutSchedule_stringToEnum(_stmt.getText(_columnIndexOfPayoutSchedule))
                    val _tmpLastDigits: String
                    _tmpLastDigits = _stmt.getText(_columnIndexOfLastDigits)
                    val _tmpCreatedEpochMillis: Long
                    _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
                    val _tmpIsBusiness: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsBusiness).toInt()
                    _tmpIsBusiness = _tmp != 0
                    _item = DbGroupPayoutAccount(_tmpId,_tmpGroupId,_tmpStatus,_tmpAccount,_tmpVerification,_tmpName,_tmpCountryCode,_tmpCurrency,_tmpPayoutSchedule,_tmpLastDigits,_tmpCreatedEpochMillis,_tmpIsBusiness)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Returns the first column of every row bound to profileId; an empty result gives an empty
         * list.
         */
        private fun getProcessingNeededMemberIds(
            _sql: String,
            profileId: String,
            _connection: SQLiteConnection,
        ): List<String> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileId)
                val _result: MutableList<String> = mutableListOf()
                while (_stmt.step()) {
                    val _item: String
                    // The member id is read from column position 0 rather than by name, so the
                    // query must select the id as its first column. Any other column placed first
                    // would be returned in its place.
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Maps every role row for the profile in the order the SQL returns them. Only profileId is
         * bound, so no group filter comes from this function's arguments.
         */
        private fun getRoles(
            _sql: String,
            profileId: String,
            `this`: GroupDao_Impl,
            _connection: SQLiteConnection,
        ): List<DbGroupRole> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileId)
                val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "roleId")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
                val _columnIndexOfCanViewAllContent: Int = getColumnIndexOrThrow(_stmt, "canViewAllContent")
                val _columnIndexOfCanManageMembers: Int = getColumnIndexOrThrow(_stmt, "canManageMembers")
                val _columnIndexOfCanManageAdmins: Int = getColumnIndexOrThrow(_stmt, "canManageAdmins")
                val _columnIndexOfCanManageSettings: Int = getColumnIndexOrThrow(_stmt, "canManageSettings")
                val _columnIndexOfCanManageFiles: Int = getColumnIndexOrThrow(_stmt, "canManageFiles")
                val _columnIndexOfCanManageFundraisers: Int = getColumnIndexOrThrow(_stmt, "canManageFundraisers")
                val _columnIndexOfCanManageEvents: Int = getColumnIndexOrThrow(_stmt, "canManageEvents")
                val _columnIndexOfCanManagePosts: Int = getColumnIndexOrThrow(_stmt, "canManagePosts")
                val _columnIndexOfCanManagePolls: Int = getColumnIndexOrThrow(_stmt, "canManagePolls")
                val _columnIndexOfCanManagePayments: Int = getColumnIndexOrThrow(_stmt, "canManagePayments")
                val _columnIndexOfCanPublishEvents: Int = getColumnIndexOrThrow(_stmt, "canPublishEvents")
                val _columnIndexOfCanPublishPosts: Int = getColumnIndexOrThrow(_stmt, "canPublishPosts")
                val _columnIndexOfCanPublishPolls: Int = getColumnIndexOrThrow(_stmt, "canPublishPolls")
                val _columnIndexOfCanPublishPayments: Int = getColumnIndexOrThrow(_stmt, "canPublishPayments")
                val _columnIndexOfCanBypassChatAgeLimit: Int = getColumnIndexOrThrow(_stmt, "canBypassChatAgeLimit")
                val _result: MutableList<DbGroupRole> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbGroupRole
                    val _tmpRoleId: String
                    _tmpRoleId = _stmt.getText(_columnIndexOfRoleId)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpType: GroupRoleType
                    // GroupRoleType is converted through the instance helper, which is why `this`
                    // is passed in alongside the connection.
                    _tmpType = `this`.__GroupRoleType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    val _tmpOrderIndex: Int
                    // orderIndex is narrowed with toInt like color, so stored values outside the
                    // Int range wrap.
                    _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                    val _tmpCanViewAllContent: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfCanViewAllContent).toInt()
                    // The same rule holds for every permission flag below: 0 is false, and any
                    // value that stays nonzero after toInt is true.
                    _tmpCanViewAllContent = _tmp != 0
                    val _tmpCanManageMembers: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfCanManageMembers).toInt()
                    _tmpCanManageMembers = _tmp_1 != 0
                    val _tmpCanManageAdmins: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfCanManageAdmins).toInt()
                    _tmpCanManageAdmins = _tmp_2 != 0
                    val _tmpCanManageSettings: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfCanManageSettings).toInt()
                    _tmpCanManageSettings = _tmp_3 != 0
                    val _tmpCanManageFiles: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfCanManageFiles).toInt()
                    _tmpCanManageFiles = _tmp_4 != 0
                    val _tmpCanManageFundraisers: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfCanManageFundraisers).toInt()
                    _tmpCanManageFundraisers = _tmp_5 != 0
                    val _tmpCanManageEvents: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfCanManageEvents).toInt()
                    _tmpCanManageEvents = _tmp_6 != 0
                    val _tmpCanManagePosts: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfCanManagePosts).toInt()
                    _tmpCanManagePosts = _tmp_7 != 0
                    val _tmpCanManagePolls: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfCanManagePolls).toInt()
                    _tmpCanManagePolls = _tmp_8 != 0
                    val _tmpCanManagePayments: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(_columnIndexOfCanManagePayments).toInt()
                    _tmpCanManagePayments = _tmp_9 != 0
                    val _tmpCanPublishEvents: Boolean
                    val _tmp_10: Int
                    _tmp_10 = _stmt.getLong(_columnIndexOfCanPublishEvents).toInt()
                    _tmpCanPublishEvents = _tmp_10 != 0
                    val _tmpCanPublishPosts: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(_columnIndexOfCanPublishPosts).toInt()
                    _tmpCanPublishPosts = _tmp_11 != 0
                    val _tmpCanPublishPolls: Boolean
                    val _tmp_12: Int
                    _tmp_12 = _stmt.getLong(_columnIndexOfCanPublishPolls).toInt()
                    _tmpCanPublishPolls = _tmp_12 != 0
                    val _tmpCanPublishPayments: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _stmt.getLong(_columnIndexOfCanPublishPayments).toInt()
                    _tmpCanPublishPayments = _tmp_13 != 0
                    val _tmpCanBypassChatAgeLimit: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _stmt.getLong(_columnIndexOfCanBypassChatAgeLimit).toInt()
                    _tmpCanBypassChatAgeLimit = _tmp_14 != 0
                    // The twenty values are passed by position, and fifteen of them are Booleans.
                    // Swapping two permission properties in DbGroupRole would still compile but
                    // put each flag into the other's field. Keep this argument order in step with
                    // the constructor's parameter order; getRole builds the same object and needs
                    // the same change.
                    _item = DbGroupRole(_tmpRoleId,_tmpGroupId,_tmpName,_tmpType,_tmpOrderIndex,_tmpCanViewAllContent,_tmpCanManageMembers,_tmpCanManageAdmins,_tmpCanManageSettings,_tmpCanManageFiles,_tmpCanManageFundraisers,_tmpCanManageEvents,_tmpCanManagePosts,_tmpCanManagePolls,_tmpCanManagePayments,_tmpCanPublishEvents,_tmpCanPublishPosts,_tmpCanPublishPolls,_tmpCanPublishPayments,_tmpCanBypassChatAgeLimit)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Returns the single count value the SQL produces for profileId.
         */
        private fun getRoleCount(
            _sql: String,
            profileId: String,
            _connection: SQLiteConnection,
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileId)
                val _result: Int
                // Only the first row is read, and only its first column; no row yields 0. The
                // count is narrowed with toInt, so a value above Int.MAX_VALUE wraps: 2147483648
                // becomes -2147483648.
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Looks up one role for the profile within one group, binding both ids; null when nothing
         * matches.
         */
        private fun getRole(
            _sql: String,
            profileId: String,
            groupId: String,
            `this`: GroupDao_Impl,
            _connection: SQLiteConnection,
        ): DbGroupRole? {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileId)
                _argIndex = 2
                _stmt.bindText(_argIndex, groupId)
                val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "roleId")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
                val _columnIndexOfCanViewAllContent: Int = getColumnIndexOrThrow(_stmt, "canViewAllContent")
                val _columnIndexOfCanManageMembers: Int = getColumnIndexOrThrow(_stmt, "canManageMembers")
                val _columnIndexOfCanManageAdmins: Int = getColumnIndexOrThrow(_stmt, "canManageAdmins")
                val _columnIndexOfCanManageSettings: Int = getColumnIndexOrThrow(_stmt, "canManageSettings")
                val _columnIndexOfCanManageFiles: Int = getColumnIndexOrThrow(_stmt, "canManageFiles")
                val _columnIndexOfCanManageFundraisers: Int = getColumnIndexOrThrow(_stmt, "canManageFundraisers")
                val _columnIndexOfCanManageEvents: Int = getColumnIndexOrThrow(_stmt, "canManageEvents")
                val _columnIndexOfCanManagePosts: Int = getColumnIndexOrThrow(_stmt, "canManagePosts")
                val _columnIndexOfCanManagePolls: Int = getColumnIndexOrThrow(_stmt, "canManagePolls")
                val _columnIndexOfCanManagePayments: Int = getColumnIndexOrThrow(_stmt, "canManagePayments")
                val _columnIndexOfCanPublishEvents: Int = getColumnIndexOrThrow(_stmt, "canPublishEvents")
                val _columnIndexOfCanPublishPosts: Int = getColumnIndexOrThrow(_stmt, "canPublishPosts")
                val _columnIndexOfCanPublishPolls: Int = getColumnIndexOrThrow(_stmt, "canPublishPolls")
                val _columnIndexOfCanPublishPayments: Int = getColumnIndexOrThrow(_stmt, "canPublishPayments")
                val _columnIndexOfCanBypassChatAgeLimit: Int = getColumnIndexOrThrow(_stmt, "canBypassChatAgeLimit")
                val _result: DbGroupRole?
                if (_stmt.step()) {
                    val _tmpRoleId: String
                    _tmpRoleId = _stmt.getText(_columnIndexOfRoleId)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpType: GroupRoleType
                    _tmpType = `this`.__GroupRoleType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    val _tmpOrderIndex: Int
                    _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                    val _tmpCanViewAllContent: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfCanViewAllContent).toInt()
                    _tmpCanViewAllContent = _tmp != 0
                    val _tmpCanManageMembers: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfCanManageMembers).toInt()
                    _tmpCanManageMembers = _tmp_1 != 0
                    val _tmpCanManageAdmins: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfCanManageAdmins).toInt()
                    _tmpCanManageAdmins = _tmp_2 != 0
                    val _tmpCanManageSettings: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfCanManageSettings).toInt()
                    _tmpCanManageSettings = _tmp_3 != 0
                    val _tmpCanManageFiles: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfCanManageFiles).toInt()
                    _tmpCanManageFiles = _tmp_4 != 0
                    val _tmpCanManageFundraisers: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfCanManageFundraisers).toInt()
                    _tmpCanManageFundraisers = _tmp_5 != 0
                    val _tmpCanManageEvents: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfCanManageEvents).toInt()
                    _tmpCanManageEvents = _tmp_6 != 0
                    val _tmpCanManagePosts: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfCanManagePosts).toInt()
                    _tmpCanManagePosts = _tmp_7 != 0
                    val _tmpCanManagePolls: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfCanManagePolls).toInt()
                    _tmpCanManagePolls = _tmp_8 != 0
                    val _tmpCanManagePayments: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(_columnIndexOfCanManagePayments).toInt()
                    _tmpCanManagePayments = _tmp_9 != 0
                    val _tmpCanPublishEvents: Boolean
                    val _tmp_10: Int
                    _tmp_10 = _stmt.getLong(_columnIndexOfCanPublishEvents).toInt()
                    _tmpCanPublishEvents = _tmp_10 != 0
                    val _tmpCanPublishPosts: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(_columnIndexOfCanPublishPosts).toInt()
                    _tmpCanPublishPosts = _tmp_11 != 0
                    val _tmpCanPublishPolls: Boolean
                    val _tmp_12: Int
                    _tmp_12 = _stmt.getLong(_columnIndexOfCanPublishPolls).toInt()
                    _tmpCanPublishPolls = _tmp_12 != 0
                    val _tmpCanPublishPayments: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _stmt.getLong(_columnIndexOfCanPublishPayments).toInt()
                    _tmpCanPublishPayments = _tmp_13 != 0
                    val _tmpCanBypassChatAgeLimit: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _stmt.getLong(_columnIndexOfCanBypassChatAgeLimit).toInt()
                    _tmpCanBypassChatAgeLimit = _tmp_14 != 0
                    // Same positional order as the list mapping in getRoles. A change to
                    // DbGroupRole's parameters must be made in both places, or one of them will
                    // fill the wrong fields.
                    _result = DbGroupRole(_tmpRoleId,_tmpGroupId,_tmpName,_tmpType,_tmpOrderIndex,_tmpCanViewAllContent,_tmpCanManageMembers,_tmpCanManageAdmins,_tmpCanManageSettings,_tmpCanManageFiles,_tmpCanManageFundraisers,_tmpCanManageEvents,_tmpCanManagePosts,_tmpCanManagePolls,_tmpCanManagePayments,_tmpCanPublishEvents,_tmpCanPublishPosts,_tmpCanPublishPolls,_tmpCanPublishPayments,_tmpCanBypassChatAgeLimit)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}
