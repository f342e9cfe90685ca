package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbDirtyGroupId
import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.database.model.DbSubgroup
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.domain.model.group.GroupRoleType

/**
 * Room-style implementation of GroupDao. Every query is run by a static helper that receives the
 * connection to use, and the caller owns that connection.
 */
class GroupDao_Impl : GroupDao {
    /**
     * Shared writer for DbDirtyGroupId rows. Both dirty-id insert helpers go through it.
     */
    private val __insertAdapterOfDbDirtyGroupId: EntityInsertAdapter<DbDirtyGroupId>

    /**
     * The helpers take the connection as a parameter, so each call runs on whichever connection,
     * and therefore whichever transaction, the caller passes in.
     */
    companion object {
        // Reads every role row for one group and maps each row to a DbGroupRole. The instance is
        // passed in because the type column goes through its enum converter.
        @JvmStatic
        private fun getRolesFlowOnConnection(
            _sql: String,
            groupId: String,
            impl: GroupDao_Impl,
            _connection: SQLiteConnection
        ): List<DbGroupRole> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            val _result: MutableList<DbGroupRole> = mutableListOf()
            try {
                var _argIndex: Int = 1
                // SQLite parameter indexes start at 1, while result columns start at 0, as in the
                // getText(0) calls further down.
                _stmt.bindText(_argIndex, groupId)
                // Column positions are looked up by name once, before the first step, and the loop
                // then reads by index. If a column is missing from the result,
                // getColumnIndexOrThrow throws before any row is read.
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
                while (_stmt.step()) {
                    val _tmpRoleId: String
                    _tmpRoleId = _stmt.getText(_columnIndexOfRoleId)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpType: GroupRoleType
                    // The stored text becomes a GroupRoleType through the converter held by impl.
                    _tmpType = impl.__GroupRoleType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    val _tmpOrderIndex: Int
                    // The stored 64-bit value is narrowed to Int, so only its low 32 bits survive.
                    // For example, 4294967297 reads back as 1.
                    _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                    val _tmpCanViewAllContent: Boolean
                    // Booleans are stored as integers. Any nonzero value reads as true, so 1 and 2
                    // both give true and only 0 gives false.
                    _tmpCanViewAllContent = _stmt.getLong(_columnIndexOfCanViewAllContent).toInt() != 0
                    val _tmpCanManageMembers: Boolean
                    _tmpCanManageMembers = _stmt.getLong(_columnIndexOfCanManageMembers).toInt() != 0
                    val _tmpCanManageAdmins: Boolean
                    _tmpCanManageAdmins = _stmt.getLong(_columnIndexOfCanManageAdmins).toInt() != 0
                    val _tmpCanManageSettings: Boolean
                    _tmpCanManageSettings = _stmt.getLong(_columnIndexOfCanManageSettings).toInt() != 0
                    val _tmpCanManageFiles: Boolean
                    _tmpCanManageFiles = _stmt.getLong(_columnIndexOfCanManageFiles).toInt() != 0
                    val _tmpCanManageFundraisers: Boolean
                    _tmpCanManageFundraisers = _stmt.getLong(_columnIndexOfCanManageFundraisers).toInt() != 0
                    val _tmpCanManageEvents: Boolean
                    _tmpCanManageEvents = _stmt.getLong(_columnIndexOfCanManageEvents).toInt() != 0
                    val _tmpCanManagePosts: Boolean
                    _tmpCanManagePosts = _stmt.getLong(_columnIndexOfCanManagePosts).toInt() != 0
                    val _tmpCanManagePolls: Boolean
                    _tmpCanManagePolls = _stmt.getLong(_columnIndexOfCanManagePolls).toInt() != 0
                    val _tmpCanManagePayments: Boolean
                    _tmpCanManagePayments = _stmt.getLong(_columnIndexOfCanManagePayments).toInt() != 0
                    val _tmpCanPublishEvents: Boolean
                    _tmpCanPublishEvents = _stmt.getLong(_columnIndexOfCanPublishEvents).toInt() != 0
                    val _tmpCanPublishPosts: Boolean
                    _tmpCanPublishPosts = _stmt.getLong(_columnIndexOfCanPublishPosts).toInt() != 0
                    val _tmpCanPublishPolls: Boolean
                    _tmpCanPublishPolls = _stmt.getLong(_columnIndexOfCanPublishPolls).toInt() != 0
                    val _tmpCanPublishPayments: Boolean
                    _tmpCanPublishPayments = _stmt.getLong(_columnIndexOfCanPublishPayments).toInt() != 0
                    val _tmpCanBypassChatAgeLimit: Boolean
                    _tmpCanBypassChatAgeLimit = _stmt.getLong(_columnIndexOfCanBypassChatAgeLimit).toInt() != 0
                    _result.add(DbGroupRole(_tmpRoleId,_tmpGroupId,_tmpName,_tmpType,_tmpOrderIndex,_tmpCanViewAllContent,_tmpCanManageMembers,_tmpCanManageAdmins,_tmpCanManageSettings,_tmpCanManageFiles,_tmpCanManageFundraisers,_tmpCanManageEvents,_tmpCanManagePosts,_tmpCanManagePolls,_tmpCanManagePayments,_tmpCanPublishEvents,_tmpCanPublishPosts,_tmpCanPublishPolls,_tmpCanPublishPayments,_tmpCanBypassChatAgeLimit))
                }
            } finally {
                // Closing in finally releases the statement even when binding, the column lookup
                // or a row read throws.
                _stmt.close()
            }
            return _result
        }

        @JvmStatic
        private fun getSettingsManagerProfileIdsOnConnection(
            _sql: String,
            groupId: String,
            _connection: SQLiteConnection
        ): List<String> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            val _result: MutableList<String> = mutableListOf()
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                while (_stmt.step()) {
                    // Only column 0 is read, so the query must select the id as its first column.
                    _result.add(_stmt.getText(0))
                }
            } finally {
                _stmt.close()
            }
            return _result
        }

        @JvmStatic
        private fun getSubgroupIdsOnConnection(
            _sql: String,
            groupId: String,
            _connection: SQLiteConnection
        ): List<String> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            val _result: MutableList<String> = mutableListOf()
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                while (_stmt.step()) {
                    _result.add(_stmt.getText(0))
                }
            } finally {
                _stmt.close()
            }
            return _result
        }

        // Same shape as the subgroup read below, plus the isJoined flag. Rows come back in the
        // order the query yields them.
        @JvmStatic
        private fun getSubgroupOverviewsOnConnection(
            _sql: String,
            groupId: String,
            _connection: SQLiteConnection
        ): List<DbSubgroupOverview> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            val _result: MutableList<DbSubgroupOverview> = mutableListOf()
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                val _columnIndexOfIsJoined: Int = getColumnIndexOrThrow(_stmt, "isJoined")
                while (_stmt.step()) {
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
                    // Color is narrowed to Int in the same way. A value stored as 4294967295 reads
                    // back as -1.
                    _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                    val _tmpIsJoined: Boolean
                    _tmpIsJoined = _stmt.getLong(_columnIndexOfIsJoined).toInt() != 0
                    _result.add(DbSubgroupOverview(_tmpId,_tmpGroupId,_tmpName,_tmpImageUrl,_tmpColor,_tmpIsJoined))
                }
            } finally {
                _stmt.close()
            }
            return _result
        }

        @JvmStatic
        private fun getSubgroupsOnConnection(
            _sql: String,
            groupId: String,
            _connection: SQLiteConnection
        ): List<DbSubgroup> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            val _result: MutableList<DbSubgroup> = mutableListOf()
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                while (_stmt.step()) {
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
                    _result.add(DbSubgroup(_tmpId,_tmpGroupId,_tmpName,_tmpImageUrl,_tmpColor))
                }
            } finally {
                _stmt.close()
            }
            return _result
        }

        // groupId is bound first and subgroupId second, so the SQL must place its two placeholders
        // in that order.
        @JvmStatic
        private fun getSubgroupMemberCountOnConnection(
            _sql: String,
            groupId: String,
            subgroupId: String,
            _connection: SQLiteConnection
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                _argIndex = 2
                _stmt.bindText(_argIndex, subgroupId)
                val _result: Int
                // COUNT(*) yields exactly one row. If a query yields no row, the result falls back
                // to 0.
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // The caller's SQL must hold exactly one placeholder for subgroupId, followed by one
        // placeholder per element of ids, in iteration order.
        @JvmStatic
        private fun getSubgroupMemberIdsOnConnection(
            _sql: String,
            subgroupId: String,
            ids: Collection<String>,
            _connection: SQLiteConnection
        ): List<String> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            val _result: MutableList<String> = mutableListOf()
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, subgroupId)
                _argIndex = 2
                // Binding the list starts at 2 because index 1 holds subgroupId. With three ids,
                // the indexes used are 1, 2, 3 and 4. An empty collection binds nothing after
                // index 1.
                for (_item: String in ids) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                while (_stmt.step()) {
                    _result.add(_stmt.getText(0))
                }
            } finally {
                _stmt.close()
            }
            return _result
        }

        @JvmStatic
        private fun getSubgroupMembershipRelationsOnConnection(
            _sql: String,
            ids: Collection<String>,
            _connection: SQLiteConnection
        ): List<DbSubgroupMembershipRelation> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            val _result: MutableList<DbSubgroupMembershipRelation> = mutableListOf()
            try {
                var _argIndex: Int = 1
                // The list starts at index 1 here because no fixed parameter comes before it. The
                // SQL therefore needs exactly ids.size placeholders, so two ids fill indexes 1 and
                // 2.
                for (_item: String in ids) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _columnIndexOfSubgroupId: Int = getColumnIndexOrThrow(_stmt, "subgroupId")
                val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                while (_stmt.step()) {
                    val _tmpSubgroupId: String
                    _tmpSubgroupId = _stmt.getText(_columnIndexOfSubgroupId)
                    val _tmpMembershipId: String
                    _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    _result.add(DbSubgroupMembershipRelation(_tmpSubgroupId,_tmpMembershipId,_tmpGroupId))
                }
            } finally {
                _stmt.close()
            }
            return _result
        }

        // This overload takes a single groupId instead of a list of ids, so its SQL has exactly
        // one placeholder.
        @JvmStatic
        private fun getSubgroupMembershipRelationsOnConnection(
            _sql: String,
            groupId: String,
            _connection: SQLiteConnection
        ): List<DbSubgroupMembershipRelation> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            val _result: MutableList<DbSubgroupMembershipRelation> = mutableListOf()
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                val _columnIndexOfSubgroupId: Int = getColumnIndexOrThrow(_stmt, "subgroupId")
                val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                while (_stmt.step()) {
                    val _tmpSubgroupId: String
                    _tmpSubgroupId = _stmt.getText(_columnIndexOfSubgroupId)
                    val _tmpMembershipId: String
                    _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    _result.add(DbSubgroupMembershipRelation(_tmpSubgroupId,_tmpMembershipId,_tmpGroupId))
                }
            } finally {
                _stmt.close()
            }
            return _result
        }

        @JvmStatic
        private fun getSubgroupOverviewOnConnection(
            _sql: String,
            subgroupId: String,
            _connection: SQLiteConnection
        ): DbSubgroupOverview? {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, subgroupId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                val _columnIndexOfIsJoined: Int = getColumnIndexOrThrow(_stmt, "isJoined")
                val _result: DbSubgroupOverview?
                if (_stmt.step()) {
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
                    _tmpIsJoined = _stmt.getLong(_columnIndexOfIsJoined).toInt() != 0
                    _result = DbSubgroupOverview(_tmpId,_tmpGroupId,_tmpName,_tmpImageUrl,_tmpColor,_tmpIsJoined)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        @JvmStatic
        private fun insertDirtyGroupIdOnConnection(
            impl: GroupDao_Impl,
            id: DbDirtyGroupId,
            _connection: SQLiteConnection
        ) {
            // Writes one row through the shared adapter. Any conflict handling is whatever that
            // adapter defines.
            impl.__insertAdapterOfDbDirtyGroupId.insert(_connection, id)
        }

        @JvmStatic
        private fun insertDirtyGroupIdsOnConnection(
            impl: GroupDao_Impl,
            ids: List<DbDirtyGroupId>,
            _connection: SQLiteConnection
        ) {
            // The list is written through the same adapter on the same connection as the
            // single-row insert.
            impl.__insertAdapterOfDbDirtyGroupId.insert(_connection, ids)
        }

        @JvmStatic
        private fun markMembersProcessedOnConnection(
            _sql: String,
            groupId: String,
            _connection: SQLiteConnection
        ) {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                // A single step executes the statement. Its return value is not used because no
                // row is read back.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        // Entry points that run a query on the given connection with its fixed SQL.

        @JvmStatic
        public fun runUpsertSubgroupMembershipRelations(
            impl: GroupDao_Impl,
            relations: List<DbSubgroupMembershipRelation>,
            _connection: SQLiteConnection
        ): Unit = upsertSubgroupMembershipRelationsOnConnection(impl, relations, _connection)

        @JvmStatic
        public fun runGetGuardianProfileIds(groupId: String, _connection: SQLiteConnection): List<String> =
            getGuardianProfileIdsOnConnection("SELECT DISTINCT profileId FROM DbGuardian WHERE groupId = ? AND profileId IS NOT NULL", groupId, _connection)

        @JvmStatic
        public fun runGetGuardianWithProfiles(groupId: String, impl: GroupDao_Impl, _connection: SQLiteConnection): List<*> =
            getGuardianWithProfilesOnConnection("SELECT * FROM DbGuardian WHERE groupId = ?", groupId, impl, _connection)

        @JvmStatic
        public fun runGetRoleCount(groupId: String, _connection: SQLiteConnection): Int =
            getRoleCountOnConnection("SELECT COUNT(*) FROM DbGroupRole WHERE groupId = ?", groupId, _connection)

        @JvmStatic
        public fun runGetSettingsManagerProfileIds(groupId: String, _connection: SQLiteConnection): List<String> =
            getSettingsManagerProfileIdsOnConnection("\n        SELECT m.profileId FROM DbMembership AS m JOIN DbMembershipRoleRelation AS mr ON m.id = mr.membershipId\n        JOIN DbGroupRole AS r ON r.roleId = mr.roleId WHERE m.groupId = ?\n        AND r.canManageSettings AND NOT m.isPending AND m.profileId IS NOT NULL\n    ", groupId, _connection)

        @JvmStatic
        public fun runGetMemberships(groupId: String, impl: GroupDao_Impl, _connection: SQLiteConnection): List<*> =
            getMembershipsOnConnection("SELECT * FROM DbMembership WHERE groupId = ?", groupId, impl, _connection)

        @JvmStatic
        public fun runGetDirtyGroupCount(groupId: String, _connection: SQLiteConnection): Int =
            getDirtyGroupCountOnConnection("SELECT COUNT(*) FROM DbDirtyGroupId WHERE groupId = ?", groupId, _connection)

        // The SQL is supplied by the caller rather than fixed here, because its placeholder count
        // has to follow the size of profileIds.
        @JvmStatic
        public fun runGetMembershipsByProfileIds(
            _sql: String,
            groupId: String,
            profileIds: Collection<String>,
            impl: GroupDao_Impl,
            _connection: SQLiteConnection
        ): List<*> = getMembershipsByProfileIdsOnConnection(_sql, groupId, profileIds, impl, _connection)

        @JvmStatic
        public fun runObserveAllSubgroupOverviews(_connection: SQLiteConnection): List<DbSubgroupOverview> =
            observeAllSubgroupOverviewsOnConnection("SELECT * FROM DbSubgroupOverview", _connection)

        @JvmStatic
        public fun runGetMembershipSubgroupIds(membershipId: String, _connection: SQLiteConnection): List<String> =
            getMembershipSubgroupIdsOnConnection("SELECT subgroupId FROM DbSubgroupMembershipRelation WHERE membershipId = ?", membershipId, _connection)

        @JvmStatic
        public fun runDeleteSubgroupMembershipRelationsByMembershipId(membershipId: String, _connection: SQLiteConnection): Unit =
            deleteSubgroupMembershipRelationsByMembershipIdOnConnection("DELETE FROM DbSubgroupMembershipRelation WHERE membershipId = ?", membershipId, _connection)

        @JvmStatic
        public fun runGetGroupImage(groupId: String, _connection: SQLiteConnection): String? =
            getGroupImageOnConnection("SELECT imageUrl FROM DbGroup WHERE id = ?", groupId, _connection)

        @JvmStatic
        public fun runGetAllMemberIds(groupId: String, _connection: SQLiteConnection): List<String> =
            getAllMemberIdsOnConnection("SELECT id FROM DbMembership WHERE groupId = ? AND isMember", groupId, _connection)

        @JvmStatic
        public fun runDeleteMembershipRoleRelationsByMembershipId(membershipId: String, _connection: SQLiteConnection): Unit =
            deleteMembershipRoleRelationsByMembershipIdOnConnection("DELETE FROM DbMembershipRoleRelation WHERE membershipId = ?", membershipId, _connection)

        // The SQL is supplied by the caller because its placeholder count depends on the size of
        // ids.
        @JvmStatic
        public fun runGetSubgroupMemberIds(
            _sql: String,
            subgroupId: String,
            ids: Collection<String>,
            _connection: SQLiteConnection
        ): List<String> = getSubgroupMemberIdsOnConnection(_sql, subgroupId, ids, _connection)

        @JvmStatic
        public fun runDeleteMemberships(groupId: String, _connection: SQLiteConnection): Unit =
            deleteMembershipsOnConnection("DELETE FROM DbMembership WHERE groupId = ?", groupId, _connection)

        @JvmStatic
        public fun runGetMembershipsWithProfiles(groupId: String, impl: GroupDao_Impl, _connection: SQLiteConnection): List<*> =
            getMembershipsWithProfilesOnConnection("SELECT * FROM DbMembership WHERE groupId = ?", groupId, impl, _connection)

        @JvmStatic
        public fun runGetAdminsWithProfiles(groupId: String, impl: GroupDao_Impl, _connection: SQLiteConnection): List<*> =
            getAdminsWithProfilesOnConnection("SELECT * FROM DbMembership WHERE isAdmin AND groupId = ?", groupId, impl, _connection)
    }
}
