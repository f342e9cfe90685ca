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
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.GroupConverters
import com.bellenor.sdk.data.database.model.DbDirtyGroupId
import com.bellenor.sdk.data.database.model.DbGroup
import com.bellenor.sdk.data.database.model.DbGroupIdName
import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbGroupPayoutAccount
import com.bellenor.sdk.data.database.model.DbGroupPermissions
import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.database.model.DbGuardian
import com.bellenor.sdk.data.database.model.DbGuardianChildRelation
import com.bellenor.sdk.data.database.model.DbGuardianJoinedProfile
import com.bellenor.sdk.data.database.model.DbGuardianWithProfile
import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbMembershipIdAndColor
import com.bellenor.sdk.data.database.model.DbMembershipJoinedProfile
import com.bellenor.sdk.data.database.model.DbMembershipRequest
import com.bellenor.sdk.data.database.model.DbMembershipRoleRelation
import com.bellenor.sdk.data.database.model.DbMembershipWithProfile
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.database.model.DbSubgroup
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.MembershipRequest
import com.bellenor.sdk.domain.model.group.MembershipRequest.Profile
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.group.PrimaryContactType
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Suppresses the naming lint for the double-underscore property names used below.
 */
@Suppress("ObjectPropertyName")
class GroupDao_Impl(
    __db: RoomDatabase,
) : GroupDao {
    /**
     * A single converter instance is shared by every adapter below. It is created here rather than
     * supplied from outside, which matches getRequiredConverters returning an empty list.
     */
    private val __groupConverters = GroupConverters()

    /**
     * These adapter properties have no initializer. Each one is assigned exactly once in init, and
     * Kotlin rejects any read before that assignment.
     */
    private val __insertAdapterOfDbDirtyGroupId: EntityInsertAdapter<DbDirtyGroupId>

    private val __updateAdapterOfDbGroupRole: EntityDeleteOrUpdateAdapter<DbGroupRole>

    private val __upsertAdapterOfDbGroup: EntityUpsertAdapter<DbGroup>

    private val __upsertAdapterOfDbMemberFieldsDef: EntityUpsertAdapter<DbMemberFieldsDef>

    private val __upsertAdapterOfDbMembershipRequest: EntityUpsertAdapter<DbMembershipRequest>

    private val __upsertAdapterOfDbMembership: EntityUpsertAdapter<DbMembership>

    private val __upsertAdapterOfDbGuardian: EntityUpsertAdapter<DbGuardian>

    private val __upsertAdapterOfDbSubgroup: EntityUpsertAdapter<DbSubgroup>

    private val __upsertAdapterOfDbGroupRole: EntityUpsertAdapter<DbGroupRole>

    private val __upsertAdapterOfDbMembershipRoleRelation: EntityUpsertAdapter<DbMembershipRoleRelation>

    private val __upsertAdapterOfDbSubgroupMembershipRelation:
            EntityUpsertAdapter<DbSubgroupMembershipRelation>

    private val __db: RoomDatabase = __db

    init {
        // This is an insert adapter only, with no update half, so an existing row is not turned into
        // an update through this property.
        this.__insertAdapterOfDbDirtyGroupId = DbDirtyGroupIdInsertAdapter()
        this.__updateAdapterOfDbGroupRole = object : EntityDeleteOrUpdateAdapter<DbGroupRole>() {
            // The explicit OR ABORT means a constraint violation, such as changing roleId or groupId to
            // a pair that is already taken, stops only this statement and undoes its own changes.
            // Earlier statements in the surrounding transaction are kept. The update half of the group
            // role upsert below uses plain UPDATE, so it follows whatever conflict clause the table's
            // constraints declare.
            protected override fun createQuery(): String =
                    "UPDATE OR ABORT `DbGroupRole` SET `roleId` = ?,`groupId` = ?,`name` = ?,`type` = ?,`orderIndex` = ?,`canViewAllContent` = ?,`canManageMembers` = ?,`canManageAdmins` = ?,`canManageSettings` = ?,`canManageFiles` = ?,`canManageFundraisers` = ?,`canManageEvents` = ?,`canManagePosts` = ?,`canManagePolls` = ?,`canManagePayments` = ?,`canPublishEvents` = ?,`canPublishPosts` = ?,`canPublishPolls` = ?,`canPublishPayments` = ?,`canBypassChatAgeLimit` = ? WHERE `roleId` = ? AND `groupId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DbGroupRole) {
                // Parameters 21 and 22 repeat the composite key, so the row is located by its current
                // (roleId, groupId). Both key columns are also rewritten with those same values. Worked
                // count: 20 SET placeholders plus 2 WHERE placeholders gives 22.
                statement.bindText(1, entity.roleId)
                statement.bindText(2, entity.groupId)
                statement.bindText(3, entity.name)
                statement.bindText(4, __GroupRoleType_enumToString(entity.type))
                // orderIndex widens from Int to Long, which cannot overflow. For example, 3 binds as 3L,
                // and a negative value keeps its sign.
                statement.bindLong(5, entity.orderIndex.toLong())
                // Each permission flag is stored as 1 or 0. Readers have to map the integer back to a
                // Boolean.
                statement.bindLong(6, if (entity.canViewAllContent) 1L else 0L)
                statement.bindLong(7, if (entity.canManageMembers) 1L else 0L)
                statement.bindLong(8, if (entity.canManageAdmins) 1L else 0L)
                statement.bindLong(9, if (entity.canManageSettings) 1L else 0L)
                statement.bindLong(10, if (entity.canManageFiles) 1L else 0L)
                statement.bindLong(11, if (entity.canManageFundraisers) 1L else 0L)
                statement.bindLong(12, if (entity.canManageEvents) 1L else 0L)
                statement.bindLong(13, if (entity.canManagePosts) 1L else 0L)
                statement.bindLong(14, if (entity.canManagePolls) 1L else 0L)
                statement.bindLong(15, if (entity.canManagePayments) 1L else 0L)
                statement.bindLong(16, if (entity.canPublishEvents) 1L else 0L)
                statement.bindLong(17, if (entity.canPublishPosts) 1L else 0L)
                statement.bindLong(18, if (entity.canPublishPolls) 1L else 0L)
                statement.bindLong(19, if (entity.canPublishPayments) 1L else 0L)
                statement.bindLong(20, if (entity.canBypassChatAgeLimit) 1L else 0L)
                statement.bindText(21, entity.roleId)
                statement.bindText(22, entity.groupId)
            }
        }
        // The insert half runs first. Its INSERT has no conflict clause, so an existing id raises a
        // constraint error, and EntityUpsertAdapter takes that as the signal to run the update half
        // with the same entity. Other errors are not turned into updates.
        this.__upsertAdapterOfDbGroup = EntityUpsertAdapter<DbGroup>(
                object : EntityInsertAdapter<DbGroup>() {
                    protected override fun createQuery(): String =
                            "INSERT INTO `DbGroup` (`id`,`type`,`organizationType`,`name`,`description`,`welcomeMessage`,`imageUrl`,`activity`,`signupUrl`,`signupCode`,`countryCode`,`contactPersonId`,`clubId`,`clubName`,`clubLogo`,`chatAgeLimit`,`createdEpochMillis`,`primaryContactType`,`eventVisibility`,`isClientOutOfDate`,`isSmsNagAllowed`,`isBonusEnabled`,`isContactInfoHidden`,`isMyContactInfoShared`,`isPrivatePayoutAccountsAllowed`,`canAdminsAddMembers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                    protected override fun bind(statement: SQLiteStatement, entity: DbGroup) {
                        // Bind indices are 1-based and follow the column order in the INSERT text. For
                        // example, `description` is the 5th column, so it is bound at 5. Reordering the list
                        // or the binds without the other puts values into the wrong columns without any error.
                        statement.bindText(1, entity.id)
                        // Enum fields are stored as the text returned by the helper. type and organizationType
                        // have no null branch, so the entity always supplies them and the column never
                        // receives NULL from here.
                        statement.bindText(2, __GroupType_enumToString(entity.type))
                        statement.bindText(3, __OrganizationType_enumToString(entity.organizationType))
                        statement.bindText(4, entity.name)
                        val _tmpDescription: String? = entity.description
                        // A null optional string is bound as SQL NULL, not as an empty string. Queries looking
                        // for unset values must therefore use IS NULL.
                        if (_tmpDescription == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, _tmpDescription)
                        }
                        val _tmpWelcomeMessage: String? = entity.welcomeMessage
                        if (_tmpWelcomeMessage == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, _tmpWelcomeMessage)
                        }
                        val _tmpImageUrl: String? = entity.imageUrl
                        if (_tmpImageUrl == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindText(7, _tmpImageUrl)
                        }
                        statement.bindText(8, entity.activity)
                        val _tmpSignupUrl: String? = entity.signupUrl
                        if (_tmpSignupUrl == null) {
                            statement.bindNull(9)
                        } else {
                            statement.bindText(9, _tmpSignupUrl)
                        }
                        val _tmpSignupCode: String? = entity.signupCode
                        if (_tmpSignupCode == null) {
                            statement.bindNull(10)
                        } else {
                            statement.bindText(10, _tmpSignupCode)
                        }
                        val _tmpCountryCode: String? = entity.countryCode
                        if (_tmpCountryCode == null) {
                            statement.bindNull(11)
                        } else {
                            statement.bindText(11, _tmpCountryCode)
                        }
                        val _tmpContactPersonId: String? = entity.contactPersonId
                        if (_tmpContactPersonId == null) {
                            statement.bindNull(12)
                        } else {
                            statement.bindText(12, _tmpContactPersonId)
                        }
                        val _tmpClubId: String? = entity.clubId
                        if (_tmpClubId == null) {
                            statement.bindNull(13)
                        } else {
                            statement.bindText(13, _tmpClubId)
                        }
                        val _tmpClubName: String? = entity.clubName
                        if (_tmpClubName == null) {
                            statement.bindNull(14)
                        } else {
                            statement.bindText(14, _tmpClubName)
                        }
                        val _tmpClubLogo: String? = entity.clubLogo
                        if (_tmpClubLogo == null) {
                            statement.bindNull(15)
                        } else {
                            statement.bindText(15, _tmpClubLogo)
                        }
                        // chatAgeLimit widens from Int to Long without loss. For example, 13 binds as 13L.
                        statement.bindLong(16, entity.chatAgeLimit.toLong())
                        // createdEpochMillis is already a Long and is bound unchanged, so full millisecond
                        // precision is kept.
                        statement.bindLong(17, entity.createdEpochMillis)
                        statement.bindText(18, __PrimaryContactType_enumToString(entity.primaryContactType))
                        statement.bindText(19, __EventVisibility_enumToString(entity.eventVisibility))
                        // SQLite has no boolean type, so each flag is stored as 1 or 0. From this adapter,
                        // columns 20 to 26 only ever hold those two values.
                        statement.bindLong(20, if (entity.isClientOutOfDate) 1L else 0L)
                        statement.bindLong(21, if (entity.isSmsNagAllowed) 1L else 0L)
                        statement.bindLong(22, if (entity.isBonusEnabled) 1L else 0L)
                        statement.bindLong(23, if (entity.isContactInfoHidden) 1L else 0L)
                        statement.bindLong(24, if (entity.isMyContactInfoShared) 1L else 0L)
                        statement.bindLong(25, if (entity.isPrivatePayoutAccountsAllowed) 1L else 0L)
                        statement.bindLong(26, if (entity.canAdminsAddMembers) 1L else 0L)
                    }
                }, object : EntityDeleteOrUpdateAdapter<DbGroup>() {
                    // The update finds the row by `id`. Worked count: 26 SET placeholders plus 1 WHERE
                    // placeholder gives 27, and the last one is bound to entity.id. SET `id` gets that same
                    // value, so the key itself never changes here.
                    protected override fun createQuery(): String =
                            "UPDATE `DbGroup` SET `id` = ?,`type` = ?,`organizationType` = ?,`name` = ?,`description` = ?,`welcomeMessage` = ?,`imageUrl` = ?,`activity` = ?,`signupUrl` = ?,`signupCode` = ?,`countryCode` = ?,`contactPersonId` = ?,`clubId` = ?,`clubName` = ?,`clubLogo` = ?,`chatAgeLimit` = ?,`createdEpochMillis` = ?,`primaryContactType` = ?,`eventVisibility` = ?,`isClientOutOfDate` = ?,`isSmsNagAllowed` = ?,`isBonusEnabled` = ?,`isContactInfoHidden` = ?,`isMyContactInfoShared` = ?,`isPrivatePayoutAccountsAllowed` = ?,`canAdminsAddMembers` = ? WHERE `id` = ?"

                    protected override fun bind(statement: SQLiteStatement, entity: DbGroup) {
                        statement.bindText(1, entity.id)
                        statement.bindText(2, __GroupType_enumToString(entity.type))
                        statement.bindText(3, __OrganizationType_enumToString(entity.organizationType))
                        statement.bindText(4, entity.name)
                        val _tmpDescription: String? = entity.description
                        if (_tmpDescription == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, _tmpDescription)
                        }
                        val _tmpWelcomeMessage: String? = entity.welcomeMessage
                        if (_tmpWelcomeMessage == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, _tmpWelcomeMessage)
                        }
                        val _tmpImageUrl: String? = entity.imageUrl
                        if (_tmpImageUrl == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindText(7, _tmpImageUrl)
                        }
                        statement.bindText(8, entity.activity)
                        val _tmpSignupUrl: String? = entity.signupUrl
                        if (_tmpSignupUrl == null) {
                            statement.bindNull(9)
                        } else {
                            statement.bindText(9, _tmpSignupUrl)
                        }
                        val _tmpSignupCode: String? = entity.signupCode
                        if (_tmpSignupCode == null) {
                            statement.bindNull(10)
                        } else {
                            statement.bindText(10, _tmpSignupCode)
                        }
                        val _tmpCountryCode: String? = entity.countryCode
                        if (_tmpCountryCode == null) {
                            statement.bindNull(11)
                        } else {
                            statement.bindText(11, _tmpCountryCode)
                        }
                        val _tmpContactPersonId: String? = entity.contactPersonId
                        if (_tmpContactPersonId == null) {
                            statement.bindNull(12)
                        } else {
                            statement.bindText(12, _tmpContactPersonId)
                        }
                        val _tmpClubId: String? = entity.clubId
                        if (_tmpClubId == null) {
                            statement.bindNull(13)
                        } else {
                            statement.bindText(13, _tmpClubId)
                        }
                        val _tmpClubName: String? = entity.clubName
                        if (_tmpClubName == null) {
                            statement.bindNull(14)
                        } else {
                            statement.bindText(14, _tmpClubName)
                        }
                        val _tmpClubLogo: String? = entity.clubLogo
                        if (_tmpClubLogo == null) {
                            statement.bindNull(15)
                        } else {
                            statement.bindText(15, _tmpClubLogo)
                        }
                        statement.bindLong(16, entity.chatAgeLimit.toLong())
                        statement.bindLong(17, entity.createdEpochMillis)
                        statement.bindText(18, __PrimaryContactType_enumToString(entity.primaryContactType))
                        statement.bindText(19, __EventVisibility_enumToString(entity.eventVisibility))
                        statement.bindLong(20, if (entity.isClientOutOfDate) 1L else 0L)
                        statement.bindLong(21, if (entity.isSmsNagAllowed) 1L else 0L)
                        statement.bindLong(22, if (entity.isBonusEnabled) 1L else 0L)
                        statement.bindLong(23, if (entity.isContactInfoHidden) 1L else 0L)
                        statement.bindLong(24, if (entity.isMyContactInfoShared) 1L else 0L)
                        statement.bindLong(25, if (entity.isPrivatePayoutAccountsAllowed) 1L else 0L)
                        statement.bindLong(26, if (entity.canAdminsAddMembers) 1L else 0L)
                        statement.bindText(27, entity.id)
                    }
                })
        // Every column here is either the key or a converted field, so a write replaces the whole
        // definition for that group.
        this.__upsertAdapterOfDbMemberFieldsDef = EntityUpsertAdapter<DbMemberFieldsDef>(
                object : EntityInsertAdapter<DbMemberFieldsDef>() {
                    protected override fun createQuery(): String =
                            "INSERT INTO `DbMemberFieldsDef` (`groupId`,`addressFormat`,`defaultFields`,`customFields`) VALUES (?,?,?,?)"

                    protected override fun bind(statement: SQLiteStatement, entity: DbMemberFieldsDef) {
                        statement.bindText(1, entity.groupId)
                        // The three converter results go straight to bindText, which takes a non-null String.
                        // This adapter therefore never writes NULL into addressFormat, defaultFields or
                        // customFields.
                        statement.bindText(2, __groupConverters.addressFormatToString(entity.addressFormat))
                        statement.bindText(3,
                                __groupConverters.defaultMemberFieldsDefToString(entity.defaultFields))
                        statement.bindText(4, __groupConverters.customMemberFieldsDefToString(entity.customFields))
                    }
                }, object : EntityDeleteOrUpdateAdapter<DbMemberFieldsDef>() {
                    // The update matches rows by groupId alone, so it rewrites every row carrying that
                    // groupId. Worked count: 4 SET placeholders plus 1 WHERE placeholder gives 5.
                    protected override fun createQuery(): String =
                            "UPDATE `DbMemberFieldsDef` SET `groupId` = ?,`addressFormat` = ?,`defaultFields` = ?,`customFields` = ? WHERE `groupId` = ?"

                    protected override fun bind(statement: SQLiteStatement, entity: DbMemberFieldsDef) {
                        statement.bindText(1, entity.groupId)
                        statement.bindText(2, __groupConverters.addressFormatToString(entity.addressFormat))
                        statement.bindText(3,
                                __groupConverters.defaultMemberFieldsDefToString(entity.defaultFields))
                        statement.bindText(4, __groupConverters.customMemberFieldsDefToString(entity.customFields))
                        statement.bindText(5, entity.groupId)
                    }
                })
        // Every nullable value in this adapter, including converter results, falls back to SQL NULL.
        // The two key strings at 1 and 2 are always bound as text.
        this.__upsertAdapterOfDbMembershipRequest = EntityUpsertAdapter<DbMembershipRequest>(
                object : EntityInsertAdapter<DbMembershipRequest>() {
                    protected override fun createQuery(): String =
                            "INSERT INTO `DbMembershipRequest` (`id`,`groupId`,`membershipId`,`dateOfBirth`,`country`,`nationality`,`gender`,`address`,`customFields`,`profile`,`guardians`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

                    // The membership request binds follow the column list: id, groupId, seven optional
                    // values bound NULL when absent, then guardians last.
                    protected override fun bind(statement: SQLiteStatement, entity: DbMembershipRequest) {
                        statement.bindText(1, entity.id)
                        statement.bindText(2, entity.groupId)
                        val _tmpMembershipId: String? = entity.membershipId
                        if (_tmpMembershipId == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, _tmpMembershipId)
                        }
                        val _tmpDateOfBirth: String? = entity.dateOfBirth
                        if (_tmpDateOfBirth == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, _tmpDateOfBirth)
                        }
                        val _tmpCountry: String? = entity.country
                        if (_tmpCountry == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, _tmpCountry)
                        }
                        val _tmpNationality: String? = entity.nationality
                        if (_tmpNationality == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, _tmpNationality)
                        }
                        // A null gender is stored as SQL NULL. Otherwise the helper's text is stored, so the
                        // column never holds an ordinal number.
                        val _tmpGender: Gender? = entity.gender
                        if (_tmpGender == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindText(7, __Gender_enumToString(_tmpGender))
                        }
                        val _tmpAddress: Address? = entity.address
                        // addressToString takes a nullable Address. Its result is checked rather than the
                        // address itself, so a missing address, or one the converter maps to null, is stored
                        // as SQL NULL.
                        val _tmp: String? = __groupConverters.addressToString(_tmpAddress)
                        if (_tmp == null) {
                            statement.bindNull(8)
                        } else {
                            statement.bindText(8, _tmp)
                        }
                        val _tmpCustomFields: CustomMemberFields? = entity.customFields
                        // customFields is non-null on the entity, but the converter result is still checked
                        // for null. If the converter returns null, column 9 gets SQL NULL, so code reading
                        // this table has to accept NULL there.
                        val _tmp_1: String? = __groupConverters.customMemberFieldsToString(_tmpCustomFields)
                        if (_tmp_1 == null) {
                            statement.bindNull(9)
                        } else {
                            statement.bindText(9, _tmp_1)
                        }
                        val _tmpProfile: MembershipRequest.Profile? = entity.profile
                        val _tmp_2: String? =
                                __groupConverters.membershipRequestProfileToString(_tmpProfile)
                        if (_tmp_2 == null) {
                            statement.bindNull(10)
                        } else {
                            statement.bindText(10, _tmp_2)
                        }
                        // The list is non-null, and an empty list is still handed to the converter rather than
                        // written as NULL directly. Column 11 is NULL only when the converter returns null.
                        val _tmpGuardians: List<MembershipRequest.Profile>? = entity.guardians
                        val _tmp_3: String? =
                                __groupConverters.membershipRequestProfilesToString(_tmpGuardians)
                        if (_tmp_3 == null) {
                            statement.bindNull(11)
                            // Returning early is sound only because parameter 11 is the last one in this INSERT.
                            // A column added after `guardians` would be left unbound on this path. The matching
                            // update adapter uses if/else here instead, so it still reaches the key bound at 12.
                            return
                        }
                        statement.bindText(11, _tmp_3)
                    }
                }, object : EntityDeleteOrUpdateAdapter<DbMembershipRequest>() {
                    protected override fun createQuery(): String =
                            "UPDATE `DbMembershipRequest` SET `id` = ?,`groupId` = ?,`membershipId` = ?,`dateOfBirth` = ?,`country` = ?,`nationality` = ?,`gender` = ?,`address` = ?,`customFields` = ?,`profile` = ?,`guardians` = ? WHERE `id` = ?"

                    protected override fun bind(statement: SQLiteStatement, entity: DbMembershipRequest) {
                        statement.bindText(1, entity.id)
                        statement.bindText(2, entity.groupId)
                        val _tmpMembershipId: String? = entity.membershipId
                        if (_tmpMembershipId == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, _tmpMembershipId)
                        }
                        val _tmpDateOfBirth: String? = entity.dateOfBirth
                        if (_tmpDateOfBirth == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, _tmpDateOfBirth)
                        }
                        val _tmpCountry: String? = entity.country
                        if (_tmpCountry == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, _tmpCountry)
                        }
                        val _tmpNationality: String? = entity.nationality
                        if (_tmpNationality == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, _tmpNationality)
                        }
                        val _tmpGender: Gender? = entity.gender
                        if (_tmpGender == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindText(7, __Gender_enumToString(_tmpGender))
                        }
                        val _tmpAddress: Address? = entity.address
                        val _tmp: String? = __groupConverters.addressToString(_tmpAddress)
                        if (_tmp == null) {
                            statement.bindNull(8)
                        } else {
                            statement.bindText(8, _tmp)
                        }
                        val _tmpCustomFields: CustomMemberFields? = entity.customFields
                        val _tmp_1: String? = __groupConverters.customMemberFieldsToString(_tmpCustomFields)
                        if (_tmp_1 == null) {
                            statement.bindNull(9)
                        } else {
                            statement.bindText(9, _tmp_1)
                        }
                        val _tmpProfile: MembershipRequest.Profile? = entity.profile
                        val _tmp_2: String? =
                                __groupConverters.membershipRequestProfileToString(_tmpProfile)
                        if (_tmp_2 == null) {
                            statement.bindNull(10)
                        } else {
                            statement.bindText(10, _tmp_2)
                        }
                        val _tmpGuardians: List<MembershipRequest.Profile>? = entity.guardians
                        val _tmp_3: String? =
                                __groupConverters.membershipRequestProfilesToString(_tmpGuardians)
                        if (_tmp_3 == null) {
                            statement.bindNull(11)
                        } else {
                            statement.bindText(11, _tmp_3)
                        }
                        // The key is bound after the guardians branch, so every path reaches it. Worked count:
                        // 11 SET placeholders plus 1 WHERE placeholder gives 12.
                        statement.bindText(12, entity.id)
                    }
                })
        // Both halves of the membership upsert share one column layout. A change to a column has to be
        // made in the INSERT list, the UPDATE SET list and both bind methods.
        this.__upsertAdapterOfDbMembership = EntityUpsertAdapter<DbMembership>(
                object : EntityInsertAdapter<DbMembership>() {
                    // The membership row is written as 26 columns against 26 placeholders. Adding a column
                    // means extending the list, the VALUES placeholders and the binds together.
                    protected override fun createQuery(): String =
                            "INSERT INTO `DbMembership` (`id`,`groupId`,`profileId`,`firstName`,`lastName`,`phoneNumber`,`email`,`imageUrl`,`createdEpochMillis`,`dateOfBirth`,`country`,`nationality`,`gender`,`address`,`customFields`,`isSelf`,`isBehalf`,`isChild`,`isMember`,`isAdmin`,`isAdminPending`,`isPending`,`isContactInfoVisible`,`isDobVerified`,`isProcessingNeeded`,`hasClubMembershipCard`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                    // The membership binds follow the same order as the column list: the two key strings,
                    // six nullable strings, the timestamp, four nullable profile fields, two converted
                    // fields, then eleven flags.
                    protected override fun bind(statement: SQLiteStatement, entity: DbMembership) {
                        statement.bindText(1, entity.id)
                        statement.bindText(2, entity.groupId)
                        val _tmpProfileId: String? = entity.profileId
                        if (_tmpProfileId == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, _tmpProfileId)
                        }
                        val _tmpFirstName: String? = entity.firstName
                        if (_tmpFirstName == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, _tmpFirstName)
                        }
                        val _tmpLastName: String? = entity.lastName
                        if (_tmpLastName == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, _tmpLastName)
                        }
                        val _tmpPhoneNumber: String? = entity.phoneNumber
                        if (_tmpPhoneNumber == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, _tmpPhoneNumber)
                        }
                        val _tmpEmail: String? = entity.email
                        if (_tmpEmail == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindText(7, _tmpEmail)
                        }
                        val _tmpImageUrl: String? = entity.imageUrl
                        if (_tmpImageUrl == null) {
                            statement.bindNull(8)
                        } else {
                            statement.bindText(8, _tmpImageUrl)
                        }
                        statement.bindLong(9, entity.createdEpochMillis)
                        val _tmpDateOfBirth: String? = entity.dateOfBirth
                        if (_tmpDateOfBirth == null) {
                            statement.bindNull(10)
                        } else {
                            statement.bindText(10, _tmpDateOfBirth)
                        }
                        val _tmpCountry: String? = entity.country
                        if (_tmpCountry == null) {
                            statement.bindNull(11)
                        } else {
                            statement.bindText(11, _tmpCountry)
                        }
                        val _tmpNationality: String? = entity.nationality
                        if (_tmpNationality == null) {
                            statement.bindNull(12)
                        } else {
                            statement.bindText(12, _tmpNationality)
                        }
                        val _tmpGender: Gender? = entity.gender
                        if (_tmpGender == null) {
                            statement.bindNull(13)
                        } else {
                            statement.bindText(13, __Gender_enumToString(_tmpGender))
                        }
                        val _tmpAddress: Address? = entity.address
                        val _tmp: String? = __groupConverters.addressToString(_tmpAddress)
                        if (_tmp == null) {
                            statement.bindNull(14)
                        } else {
                            statement.bindText(14, _tmp)
                        }
                        val _tmpCustomFields: CustomMemberFields? = entity.customFields
                        val _tmp_1: String? = __groupConverters.customMemberFieldsToString(_tmpCustomFields)
                        if (_tmp_1 == null) {
                            statement.bindNull(15)
                        } else {
                            statement.bindText(15, _tmp_1)
                        }
                        statement.bindLong(16, if (entity.isSelf) 1L else 0L)
                        statement.bindLong(17, if (entity.isBehalf) 1L else 0L)
                        statement.bindLong(18, if (entity.isChild) 1L else 0L)
                        statement.bindLong(19, if (entity.isMember) 1L else 0L)
                        statement.bindLong(20, if (entity.isAdmin) 1L else 0L)
                        statement.bindLong(21, if (entity.isAdminPending) 1L else 0L)
                        statement.bindLong(22, if (entity.isPending) 1L else 0L)
                        statement.bindLong(23, if (entity.isContactInfoVisible) 1L else 0L)
                        statement.bindLong(24, if (entity.isDobVerified) 1L else 0L)
                        statement.bindLong(25, if (entity.isProcessingNeeded) 1L else 0L)
                        statement.bindLong(26, if (entity.hasClubMembershipCard) 1L else 0L)
                    }
                }, object : EntityDeleteOrUpdateAdapter<DbMembership>() {
                    protected override fun createQuery(): String =
                            "UPDATE `DbMembership` SET `id` = ?,`groupId` = ?,`profileId` = ?,`firstName` = ?,`lastName` = ?,`phoneNumber` = ?,`email` = ?,`imageUrl` = ?,`createdEpochMillis` = ?,`dateOfBirth` = ?,`country` = ?,`nationality` = ?,`gender` = ?,`address` = ?,`customFields` = ?,`isSelf` = ?,`isBehalf` = ?,`isChild` = ?,`isMember` = ?,`isAdmin` = ?,`isAdminPending` = ?,`isPending` = ?,`isContactInfoVisible` = ?,`isDobVerified` = ?,`isProcessingNeeded` = ?,`hasClubMembershipCard` = ? WHERE `id` = ?"

                    protected override fun bind(statement: SQLiteStatement, entity: DbMembership) {
                        statement.bindText(1, entity.id)
                        statement.bindText(2, entity.groupId)
                        val _tmpProfileId: String? = entity.profileId
                        if (_tmpProfileId == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, _tmpProfileId)
                        }
                        val _tmpFirstName: String? = entity.firstName
                        if (_tmpFirstName == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, _tmpFirstName)
                        }
                        val _tmpLastName: String? = entity.lastName
                        if (_tmpLastName == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, _tmpLastName)
                        }
                        val _tmpPhoneNumber: String? = entity.phoneNumber
                        if (_tmpPhoneNumber == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, _tmpPhoneNumber)
                        }
                        val _tmpEmail: String? = entity.email
                        if (_tmpEmail == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindText(7, _tmpEmail)
                        }
                        val _tmpImageUrl: String? = entity.imageUrl
                        if (_tmpImageUrl == null) {
                            statement.bindNull(8)
                        } else {
                            statement.bindText(8, _tmpImageUrl)
                        }
                        statement.bindLong(9, entity.createdEpochMillis)
                        val _tmpDateOfBirth: String? = entity.dateOfBirth
                        if (_tmpDateOfBirth == null) {
                            statement.bindNull(10)
                        } else {
                            statement.bindText(10, _tmpDateOfBirth)
                        }
                        val _tmpCountry: String? = entity.country
                        if (_tmpCountry == null) {
                            statement.bindNull(11)
                        } else {
                            statement.bindText(11, _tmpCountry)
                        }
                        val _tmpNationality: String? = entity.nationality
                        if (_tmpNationality == null) {
                            statement.bindNull(12)
                        } else {
                            statement.bindText(12, _tmpNationality)
                        }
                        val _tmpGender: Gender? = entity.gender
                        if (_tmpGender == null) {
                            statement.bindNull(13)
                        } else {
                            statement.bindText(13, __Gender_enumToString(_tmpGender))
                        }
                        val _tmpAddress: Address? = entity.address
                        val _tmp: String? = __groupConverters.addressToString(_tmpAddress)
                        if (_tmp == null) {
                            statement.bindNull(14)
                        } else {
                            statement.bindText(14, _tmp)
                        }
                        val _tmpCustomFields: CustomMemberFields? = entity.customFields
                        val _tmp_1: String? = __groupConverters.customMemberFieldsToString(_tmpCustomFields)
                        if (_tmp_1 == null) {
                            statement.bindNull(15)
                        } else {
                            statement.bindText(15, _tmp_1)
                        }
                        statement.bindLong(16, if (entity.isSelf) 1L else 0L)
                        statement.bindLong(17, if (entity.isBehalf) 1L else 0L)
                        statement.bindLong(18, if (entity.isChild) 1L else 0L)
                        statement.bindLong(19, if (entity.isMember) 1L else 0L)
                        statement.bindLong(20, if (entity.isAdmin) 1L else 0L)
                        statement.bindLong(21, if (entity.isAdminPending) 1L else 0L)
                        statement.bindLong(22, if (entity.isPending) 1L else 0L)
                        statement.bindLong(23, if (entity.isContactInfoVisible) 1L else 0L)
                        statement.bindLong(24, if (entity.isDobVerified) 1L else 0L)
                        statement.bindLong(25, if (entity.isProcessingNeeded) 1L else 0L)
                        statement.bindLong(26, if (entity.hasClubMembershipCard) 1L else 0L)
                        // The key is bound last. Worked count: 26 SET placeholders plus 1 WHERE placeholder
                        // gives 27.
                        statement.bindText(27, entity.id)
                    }
                })
        // The insert half comes first and the update half second, which is the order
        // EntityUpsertAdapter expects.
        this.__upsertAdapterOfDbGuardian = EntityUpsertAdapter<DbGuardian>(DbGuardianInsertAdapter(),
                DbGuardianUpdateAdapter())
        // The same ordering applies here: the insert half first, then the update half.
        this.__upsertAdapterOfDbSubgroup = EntityUpsertAdapter<DbSubgroup>(DbSubgroupInsertAdapter(),
                DbSubgroupUpdateAdapter())
        // This adapter writes the same 20 columns in the same order as the standalone group role
        // update above. A column added to one list has to be added to the other, along with the bind
        // indices.
        this.__upsertAdapterOfDbGroupRole = EntityUpsertAdapter<DbGroupRole>(
                object : EntityInsertAdapter<DbGroupRole>() {
                    protected override fun createQuery(): String =
                            "INSERT INTO `DbGroupRole` (`roleId`,`groupId`,`name`,`type`,`orderIndex`,`canViewAllContent`,`canManageMembers`,`canManageAdmins`,`canManageSettings`,`canManageFiles`,`canManageFundraisers`,`canManageEvents`,`canManagePosts`,`canManagePolls`,`canManagePayments`,`canPublishEvents`,`canPublishPosts`,`canPublishPolls`,`canPublishPayments`,`canBypassChatAgeLimit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                    protected override fun bind(statement: SQLiteStatement, entity: DbGroupRole) {
                        statement.bindText(1, entity.roleId)
                        statement.bindText(2, entity.groupId)
                        statement.bindText(3, entity.name)
                        statement.bindText(4, __GroupRoleType_enumToString(entity.type))
                        statement.bindLong(5, entity.orderIndex.toLong())
                        statement.bindLong(6, if (entity.canViewAllContent) 1L else 0L)
                        statement.bindLong(7, if (entity.canManageMembers) 1L else 0L)
                        statement.bindLong(8, if (entity.canManageAdmins) 1L else 0L)
                        statement.bindLong(9, if (entity.canManageSettings) 1L else 0L)
                        statement.bindLong(10, if (entity.canManageFiles) 1L else 0L)
                        statement.bindLong(11, if (entity.canManageFundraisers) 1L else 0L)
                        statement.bindLong(12, if (entity.canManageEvents) 1L else 0L)
                        statement.bindLong(13, if (entity.canManagePosts) 1L else 0L)
                        statement.bindLong(14, if (entity.canManagePolls) 1L else 0L)
                        statement.bindLong(15, if (entity.canManagePayments) 1L else 0L)
                        statement.bindLong(16, if (entity.canPublishEvents) 1L else 0L)
                        statement.bindLong(17, if (entity.canPublishPosts) 1L else 0L)
                        statement.bindLong(18, if (entity.canPublishPolls) 1L else 0L)
                        statement.bindLong(19, if (entity.canPublishPayments) 1L else 0L)
                        statement.bindLong(20, if (entity.canBypassChatAgeLimit) 1L else 0L)
                    }
                }, object : EntityDeleteOrUpdateAdapter<DbGroupRole>() {
                    protected override fun createQuery(): String =
                            "UPDATE `DbGroupRole` SET `roleId` = ?,`groupId` = ?,`name` = ?,`type` = ?,`orderIndex` = ?,`canViewAllContent` = ?,`canManageMembers` = ?,`canManageAdmins` = ?,`canManageSettings` = ?,`canManageFiles` = ?,`canManageFundraisers` = ?,`canManageEvents` = ?,`canManagePosts` = ?,`canManagePolls` = ?,`canManagePayments` = ?,`canPublishEvents` = ?,`canPublishPosts` = ?,`canPublishPolls` = ?,`canPublishPayments` = ?,`canBypassChatAgeLimit` = ? WHERE `roleId` = ? AND `groupId` = ?"

                    protected override fun bind(statement: SQLiteStatement, entity: DbGroupRole) {
                        statement.bindText(1, entity.roleId)
                        statement.bindText(2, entity.groupId)
                        statement.bindText(3, entity.name)
                        statement.bindText(4, __GroupRoleType_enumToString(entity.type))
                        statement.bindLong(5, entity.orderIndex.toLong())
                        statement.bindLong(6, if (entity.canViewAllContent) 1L else 0L)
                        statement.bindLong(7, if (entity.canManageMembers) 1L else 0L)
                        statement.bindLong(8, if (entity.canManageAdmins) 1L else 0L)
                        statement.bindLong(9, if (entity.canManageSettings) 1L else 0L)
                        statement.bindLong(10, if (entity.canManageFiles) 1L else 0L)
                        statement.bindLong(11, if (entity.canManageFundraisers) 1L else 0L)
                        statement.bindLong(12, if (entity.canManageEvents) 1L else 0L)
                        statement.bindLong(13, if (entity.canManagePosts) 1L else 0L)
                        statement.bindLong(14, if (entity.canManagePolls) 1L else 0L)
                        statement.bindLong(15, if (entity.canManagePayments) 1L else 0L)
                        statement.bindLong(16, if (entity.canPublishEvents) 1L else 0L)
                        statement.bindLong(17, if (entity.canPublishPosts) 1L else 0L)
                        statement.bindLong(18, if (entity.canPublishPolls) 1L else 0L)
                        statement.bindLong(19, if (entity.canPublishPayments) 1L else 0L)
                        statement.bindLong(20, if (entity.canBypassChatAgeLimit) 1L else 0L)
                        statement.bindText(21, entity.roleId)
                        statement.bindText(22, entity.groupId)
                    }
                })
        // The insert half comes first and the update half second.
        this.__upsertAdapterOfDbMembershipRoleRelation =
                EntityUpsertAdapter<DbMembershipRoleRelation>(DbMembershipRoleRelationInsertAdapter(), DbMembershipRoleRelationUpdateAdapter())
        // The insert half comes first and the update half second.
        this.__upsertAdapterOfDbSubgroupMembershipRelation =
                EntityUpsertAdapter<DbSubgroupMembershipRelation>(DbSubgroupMembershipRelationInsertAdapter(), DbSubgroupMembershipRelationUpdateAdapter())
    }

    /**
     * Maps each membership row for the bound group id to a DbMembershipWithProfile. The query must
     * return every column looked up below. Its one parameter takes the group id. An empty result
     * gives an empty list.
     */
    private fun queryAdminsWithProfiles(
        query: String,
        groupId: String,
        impl: GroupDao_Impl,
        connection: SQLiteConnection,
    ): List<DbMembershipWithProfile> {
        val _stmt: SQLiteStatement = connection.prepare(query)
        try {
            var _argIndex: Int = 1
            // SQLite parameter indexes start at 1, so the group id fills the first placeholder.
            _stmt.bindText(_argIndex, groupId)
            // Column positions are resolved once, by name, before any row is read. A column missing from
            // the query result throws here rather than partway through the rows.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
            val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
            val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
            val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
            val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
            val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
            val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "dateOfBirth")
            val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
            val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_stmt, "nationality")
            val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
            val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
            val _columnIndexOfCustomFields: Int = getColumnIndexOrThrow(_stmt, "customFields")
            val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
            val _columnIndexOfIsBehalf: Int = getColumnIndexOrThrow(_stmt, "isBehalf")
            val _columnIndexOfIsChild: Int = getColumnIndexOrThrow(_stmt, "isChild")
            val _columnIndexOfIsMember: Int = getColumnIndexOrThrow(_stmt, "isMember")
            val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
            val _columnIndexOfIsAdminPending: Int = getColumnIndexOrThrow(_stmt, "isAdminPending")
            val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
            val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
            val _columnIndexOfIsDobVerified: Int = getColumnIndexOrThrow(_stmt, "isDobVerified")
            val _columnIndexOfIsProcessingNeeded: Int = getColumnIndexOrThrow(_stmt, "isProcessingNeeded")
            val _columnIndexOfHasClubMembershipCard: Int = getColumnIndexOrThrow(_stmt, "hasClubMembershipCard")
            // Pre-populate profile cache for @Relation entries
            val _profileMap: ArrayMap<String, DbProfile?> = ArrayMap()
            // The first pass reads only the profile id of each row. It gathers all related profile keys
            // so the profiles can be loaded in one batch instead of one lookup per row.
            while (_stmt.step()) {
                val _key: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _key = null
                } else {
                    _key = _stmt.getText(_columnIndexOfProfileId)
                }
                // Rows with a NULL profile id add no key, so they never trigger a profile lookup.
                _key?.let {
                    // The map is keyed by profile id, so a profile shared by several memberships is stored
                    // and fetched once. Each value starts as null until the fetch fills it in.
                    _profileMap.put(_key, null)
                }
            }
            // The reset rewinds the statement so the second pass re-reads the same rows from the start.
            // SQLite keeps parameter bindings across a reset, so the group id bound earlier still
            // applies and is not bound again.
            _stmt.reset()
            // This fills the profile map in place. It must run after the first pass has collected every
            // key and before the second pass reads from the map, or every row would get a null profile.
            impl.__fetchRelationshipDbProfileAscomBellenorSdkDataDatabaseModelDbProfile(connection, _profileMap)
            // The result list is built only in the second pass, after the profile map is complete.
            val _result: MutableList<DbMembershipWithProfile> = mutableListOf()
            while (_stmt.step()) {
                val _tmp: DbMembership
                val _tmpId: String
                // The id and group id are read without a NULL check, so the query must never return NULL
                // in these columns.
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpGroupId: String
                _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                val _tmpProfileId: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpProfileId = null
                } else {
                    _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                }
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
                val _tmpImageUrl: String?
                if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                }
                val _tmpCreatedEpochMillis: Long
                // The creation time is read as a plain Long with no NULL check, so the column must always
                // hold a value.
                _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
                val _tmpDateOfBirth: String?
                if (_stmt.isNull(_columnIndexOfDateOfBirth)) {
                    _tmpDateOfBirth = null
                } else {
                    _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
                }
                val _tmpCountry: String?
                if (_stmt.isNull(_columnIndexOfCountry)) {
                    _tmpCountry = null
                } else {
                    _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                }
                val _tmpNationality: String?
                if (_stmt.isNull(_columnIndexOfNationality)) {
                    _tmpNationality = null
                } else {
                    _tmpNationality = _stmt.getText(_columnIndexOfNationality)
                }
                val _tmpGender: Gender?
                if (_stmt.isNull(_columnIndexOfGender)) {
                    _tmpGender = null
                } else {
                    // The enum helper runs only for non-NULL text, so a NULL gender stays null.
                    _tmpGender = impl.__Gender_stringToEnum(_stmt.getText(_columnIndexOfGender))
                }
                val _tmpAddress: Address?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfAddress)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfAddress)
                }
                // The converter is always called, and receives null when the column is NULL.
                _tmpAddress = impl.__groupConverters.stringToAddress(_tmp_1)
                val _tmpCustomFields: CustomMemberFields?
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfCustomFields)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfCustomFields)
                }
                // As with the address, a NULL column reaches the converter as null.
                _tmpCustomFields = impl.__groupConverters.stringToCustomMemberFields(_tmp_2)
                val _tmpIsSelf: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsSelf).toInt()
                // Booleans are stored as integers. 0 reads as false and 1 reads as true.
                _tmpIsSelf = _tmp_3 != 0
                val _tmpIsBehalf: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsBehalf).toInt()
                _tmpIsBehalf = _tmp_4 != 0
                val _tmpIsChild: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfIsChild).toInt()
                _tmpIsChild = _tmp_5 != 0
                val _tmpIsMember: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfIsMember).toInt()
                _tmpIsMember = _tmp_6 != 0
                val _tmpIsAdmin: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
                _tmpIsAdmin = _tmp_7 != 0
                val _tmpIsAdminPending: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfIsAdminPending).toInt()
                _tmpIsAdminPending = _tmp_8 != 0
                val _tmpIsPending: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfIsPending).toInt()
                _tmpIsPending = _tmp_9 != 0
                val _tmpIsContactInfoVisible: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt()
                _tmpIsContactInfoVisible = _tmp_10 != 0
                val _tmpIsDobVerified: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfIsDobVerified).toInt()
                _tmpIsDobVerified = _tmp_11 != 0
                val _tmpIsProcessingNeeded: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(_columnIndexOfIsProcessingNeeded).toInt()
                _tmpIsProcessingNeeded = _tmp_12 != 0
                val _tmpHasClubMembershipCard: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(_columnIndexOfHasClubMembershipCard).toInt()
                _tmpHasClubMembershipCard = _tmp_13 != 0
                // The constructor arguments are positional, so their order must follow DbMembership's
                // parameter order exactly. Swapping two adjacent values of the same type would still
                // compile.
                _tmp = DbMembership(_tmpId,_tmpGroupId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpCreatedEpochMillis,_tmpDateOfBirth,_tmpCountry,_tmpNationality,_tmpGender,_tmpAddress,_tmpCustomFields,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpIsDobVerified,_tmpIsProcessingNeeded,_tmpHasClubMembershipCard)
                val _tmpProfile: DbProfile?
                val _tmpKey: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.getText(_columnIndexOfProfileId)
                }
                if (_tmpKey != null) {
                    // The profile can still be null here when the fetch found no profile for this key.
                    _tmpProfile = _profileMap.get(_tmpKey)
                } else {
                    _tmpProfile = null
                }
                _result.add(DbMembershipWithProfile(_tmp,_tmpProfile))
            }
            return _result
        } finally {
            // The statement is closed in finally, so it is released even when a read or a conversion
            // throws partway through the rows.
            _stmt.close()
        }
    }

    /**
     * Reads columns by position, not by name. The query must select the id first and the name
     * second, and neither may be NULL.
     */
    private fun queryAllGroupIdNames(query: String, connection: SQLiteConnection):
            List<DbGroupIdName> {
        val _stmt: SQLiteStatement = connection.prepare(query)
        try {
            val _result: MutableList<DbGroupIdName> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbGroupIdName
                val _tmpId: String
                // Position 0 is the id and position 1 is the name, so changing the select list order
                // silently swaps the two fields.
                _tmpId = _stmt.getText(0)
                val _tmpName: String
                _tmpName = _stmt.getText(1)
                _item = DbGroupIdName(_tmpId,_tmpName)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps every row of the overview query to a DbGroupOverview. The query needs no parameters and
     * must return every column named below. No rows gives an empty list.
     */
    private fun queryAllGroupOverviews(
        query: String,
        impl: GroupDao_Impl,
        connection: SQLiteConnection,
    ): List<DbGroupOverview> {
        val _stmt: SQLiteStatement = connection.prepare(query)
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfWelcomeMessage: Int = getColumnIndexOrThrow(_stmt, "welcomeMessage")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
            val _columnIndexOfActivity: Int = getColumnIndexOrThrow(_stmt, "activity")
            val _columnIndexOfSignupUrl: Int = getColumnIndexOrThrow(_stmt, "signupUrl")
            val _columnIndexOfSignupCode: Int = getColumnIndexOrThrow(_stmt, "signupCode")
            val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
            val _columnIndexOfContactPersonId: Int = getColumnIndexOrThrow(_stmt, "contactPersonId")
            val _columnIndexOfClubId: Int = getColumnIndexOrThrow(_stmt, "clubId")
            val _columnIndexOfClubName: Int = getColumnIndexOrThrow(_stmt, "clubName")
            val _columnIndexOfClubLogo: Int = getColumnIndexOrThrow(_stmt, "clubLogo")
            val _columnIndexOfChatAgeLimit: Int = getColumnIndexOrThrow(_stmt, "chatAgeLimit")
            val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
            val _columnIndexOfPrimaryContactType: Int = getColumnIndexOrThrow(_stmt, "primaryContactType")
            val _columnIndexOfEventVisibility: Int = getColumnIndexOrThrow(_stmt, "eventVisibility")
            val _columnIndexOfIsClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "isClientOutOfDate")
            val _columnIndexOfIsSmsNagAllowed: Int = getColumnIndexOrThrow(_stmt, "isSmsNagAllowed")
            val _columnIndexOfIsBonusEnabled: Int = getColumnIndexOrThrow(_stmt, "isBonusEnabled")
            val _columnIndexOfIsContactInfoHidden: Int = getColumnIndexOrThrow(_stmt, "isContactInfoHidden")
            val _columnIndexOfIsMyContactInfoShared: Int = getColumnIndexOrThrow(_stmt, "isMyContactInfoShared")
            val _columnIndexOfIsPrivatePayoutAccountsAllowed: Int = getColumnIndexOrThrow(_stmt, "isPrivatePayoutAccountsAllowed")
            val _columnIndexOfCanAdminsAddMembers: Int = getColumnIndexOrThrow(_stmt, "canAdminsAddMembers")
            val _columnIndexOfIsMember: Int = getColumnIndexOrThrow(_stmt, "isMember")
            val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
            val _columnIndexOfIsChild: Int = getColumnIndexOrThrow(_stmt, "isChild")
            val _columnIndexOfIsGuardian: Int = getColumnIndexOrThrow(_stmt, "isGuardian")
            val _columnIndexOfAllMembersCount: Int = getColumnIndexOrThrow(_stmt, "allMembersCount")
            val _columnIndexOfAllAdminsCount: Int = getColumnIndexOrThrow(_stmt, "allAdminsCount")
            val _columnIndexOfPendingMembersCount: Int = getColumnIndexOrThrow(_stmt, "pendingMembersCount")
            val _columnIndexOfPendingAdminsCount: Int = getColumnIndexOrThrow(_stmt, "pendingAdminsCount")
            val _columnIndexOfSubgroupsCount: Int = getColumnIndexOrThrow(_stmt, "subgroupsCount")
            val _columnIndexOfMyDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "myDateOfBirth")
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
            val _columnIndexOfOrganizationType: Int = getColumnIndexOrThrow(_stmt, "organizationType")
            val _result: MutableList<DbGroupOverview> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbGroupOverview
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpType: GroupType
                // Type, primary contact type, event visibility and organization type are converted from
                // text with no NULL check, so those columns must always hold a value.
                _tmpType = impl.__GroupType_stringToEnum(_stmt.getText(_columnIndexOfType))
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpWelcomeMessage: String?
                if (_stmt.isNull(_columnIndexOfWelcomeMessage)) {
                    _tmpWelcomeMessage = null
                } else {
                    _tmpWelcomeMessage = _stmt.getText(_columnIndexOfWelcomeMessage)
                }
                val _tmpImageUrl: String?
                if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                }
                val _tmpActivity: String
                // The activity, like the name and the contact person id, is read as non-null text. The
                // query must never return NULL for these columns.
                _tmpActivity = _stmt.getText(_columnIndexOfActivity)
                val _tmpSignupUrl: String?
                if (_stmt.isNull(_columnIndexOfSignupUrl)) {
                    _tmpSignupUrl = null
                } else {
                    _tmpSignupUrl = _stmt.getText(_columnIndexOfSignupUrl)
                }
                val _tmpSignupCode: String?
                if (_stmt.isNull(_columnIndexOfSignupCode)) {
                    _tmpSignupCode = null
                } else {
                    _tmpSignupCode = _stmt.getText(_columnIndexOfSignupCode)
                }
                val _tmpCountryCode: String?
                if (_stmt.isNull(_columnIndexOfCountryCode)) {
                    _tmpCountryCode = null
                } else {
                    _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
                }
                val _tmpContactPersonId: String
                _tmpContactPersonId = _stmt.getText(_columnIndexOfContactPersonId)
                val _tmpClubId: String?
                if (_stmt.isNull(_columnIndexOfClubId)) {
                    _tmpClubId = null
                } else {
                    _tmpClubId = _stmt.getText(_columnIndexOfClubId)
                }
                val _tmpClubName: String?
                if (_stmt.isNull(_columnIndexOfClubName)) {
                    _tmpClubName = null
                } else {
                    _tmpClubName = _stmt.getText(_columnIndexOfClubName)
                }
                val _tmpClubLogo: String?
                if (_stmt.isNull(_columnIndexOfClubLogo)) {
                    _tmpClubLogo = null
                } else {
                    _tmpClubLogo = _stmt.getText(_columnIndexOfClubLogo)
                }
                val _tmpChatAgeLimit: Int
                // The chat age limit is stored as a Long and narrowed to Int.
                _tmpChatAgeLimit = _stmt.getLong(_columnIndexOfChatAgeLimit).toInt()
                val _tmpCreatedEpochMillis: Long
                _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
                val _tmpPrimaryContactType: PrimaryContactType
                _tmpPrimaryContactType = impl.__PrimaryContactType_stringToEnum(_stmt.getText(_columnIndexOfPrimaryContactType))
                val _tmpEventVisibility: EventVisibility
                _tmpEventVisibility = impl.__EventVisibility_stringToEnum(_stmt.getText(_columnIndexOfEventVisibility))
                val _tmpIsClientOutOfDate: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsClientOutOfDate).toInt()
                _tmpIsClientOutOfDate = _tmp != 0
                val _tmpIsSmsNagAllowed: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsSmsNagAllowed).toInt()
                _tmpIsSmsNagAllowed = _tmp_1 != 0
                val _tmpIsBonusEnabled: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsBonusEnabled).toInt()
                _tmpIsBonusEnabled = _tmp_2 != 0
                val _tmpIsContactInfoHidden: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsContactInfoHidden).toInt()
                _tmpIsContactInfoHidden = _tmp_3 != 0
                val _tmpIsMyContactInfoShared: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsMyContactInfoShared).toInt()
                _tmpIsMyContactInfoShared = _tmp_4 != 0
                val _tmpIsPrivatePayoutAccountsAllowed: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfIsPrivatePayoutAccountsAllowed).toInt()
                _tmpIsPrivatePayoutAccountsAllowed = _tmp_5 != 0
                val _tmpCanAdminsAddMembers: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfCanAdminsAddMembers).toInt()
                _tmpCanAdminsAddMembers = _tmp_6 != 0
                val _tmpIsMember: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfIsMember).toInt()
                _tmpIsMember = _tmp_7 != 0
                val _tmpIsAdmin: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
                _tmpIsAdmin = _tmp_8 != 0
                val _tmpIsChild: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfIsChild).toInt()
                _tmpIsChild = _tmp_9 != 0
                val _tmpIsGuardian: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfIsGuardian).toInt()
                _tmpIsGuardian = _tmp_10 != 0
                val _tmpAllMembersCount: Int
                // The counts are narrowed from Long to Int, so values are expected to fit in the Int
                // range.
                _tmpAllMembersCount = _stmt.getLong(_columnIndexOfAllMembersCount).toInt()
                val _tmpAllAdminsCount: Int
                _tmpAllAdminsCount = _stmt.getLong(_columnIndexOfAllAdminsCount).toInt()
                val _tmpPendingMembersCount: Int
                _tmpPendingMembersCount = _stmt.getLong(_columnIndexOfPendingMembersCount).toInt()
                val _tmpPendingAdminsCount: Int
                _tmpPendingAdminsCount = _stmt.getLong(_columnIndexOfPendingAdminsCount).toInt()
                val _tmpSubgroupsCount: Int
                _tmpSubgroupsCount = _stmt.getLong(_columnIndexOfSubgroupsCount).toInt()
                val _tmpMyDateOfBirth: String?
                if (_stmt.isNull(_columnIndexOfMyDateOfBirth)) {
                    _tmpMyDateOfBirth = null
                } else {
                    _tmpMyDateOfBirth = _stmt.getText(_columnIndexOfMyDateOfBirth)
                }
                val _tmpCanViewAllContent: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfCanViewAllContent).toInt()
                _tmpCanViewAllContent = _tmp_11 != 0
                val _tmpCanManageMembers: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(_columnIndexOfCanManageMembers).toInt()
                _tmpCanManageMembers = _tmp_12 != 0
                val _tmpCanManageAdmins: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(_columnIndexOfCanManageAdmins).toInt()
                _tmpCanManageAdmins = _tmp_13 != 0
                val _tmpCanManageSettings: Boolean
                val _tmp_14: Int
                _tmp_14 = _stmt.getLong(_columnIndexOfCanManageSettings).toInt()
                _tmpCanManageSettings = _tmp_14 != 0
                val _tmpCanManageFiles: Boolean
                val _tmp_15: Int
                _tmp_15 = _stmt.getLong(_columnIndexOfCanManageFiles).toInt()
                _tmpCanManageFiles = _tmp_15 != 0
                val _tmpCanManageFundraisers: Boolean
                val _tmp_16: Int
                _tmp_16 = _stmt.getLong(_columnIndexOfCanManageFundraisers).toInt()
                _tmpCanManageFundraisers = _tmp_16 != 0
                val _tmpCanManageEvents: Boolean
                val _tmp_17: Int
                _tmp_17 = _stmt.getLong(_columnIndexOfCanManageEvents).toInt()
                _tmpCanManageEvents = _tmp_17 != 0
                val _tmpCanManagePosts: Boolean
                val _tmp_18: Int
                _tmp_18 = _stmt.getLong(_columnIndexOfCanManagePosts).toInt()
                _tmpCanManagePosts = _tmp_18 != 0
                val _tmpCanManagePolls: Boolean
                val _tmp_19: Int
                _tmp_19 = _stmt.getLong(_columnIndexOfCanManagePolls).toInt()
                _tmpCanManagePolls = _tmp_19 != 0
                val _tmpCanManagePayments: Boolean
                val _tmp_20: Int
                _tmp_20 = _stmt.getLong(_columnIndexOfCanManagePayments).toInt()
                _tmpCanManagePayments = _tmp_20 != 0
                val _tmpCanPublishEvents: Boolean
                val _tmp_21: Int
                _tmp_21 = _stmt.getLong(_columnIndexOfCanPublishEvents).toInt()
                _tmpCanPublishEvents = _tmp_21 != 0
                val _tmpCanPublishPosts: Boolean
                val _tmp_22: Int
                _tmp_22 = _stmt.getLong(_columnIndexOfCanPublishPosts).toInt()
                _tmpCanPublishPosts = _tmp_22 != 0
                val _tmpCanPublishPolls: Boolean
                val _tmp_23: Int
                _tmp_23 = _stmt.getLong(_columnIndexOfCanPublishPolls).toInt()
                _tmpCanPublishPolls = _tmp_23 != 0
                val _tmpCanPublishPayments: Boolean
                val _tmp_24: Int
                _tmp_24 = _stmt.getLong(_columnIndexOfCanPublishPayments).toInt()
                _tmpCanPublishPayments = _tmp_24 != 0
                val _tmpCanBypassChatAgeLimit: Boolean
                val _tmp_25: Int
                _tmp_25 = _stmt.getLong(_columnIndexOfCanBypassChatAgeLimit).toInt()
                _tmpCanBypassChatAgeLimit = _tmp_25 != 0
                val _tmpOrganizationType: OrganizationType
                _tmpOrganizationType = impl.__OrganizationType_stringToEnum(_stmt.getText(_columnIndexOfOrganizationType))
                // The arguments are positional and must follow DbGroupOverview's parameter order. Many
                // neighbouring values are Booleans or Ints, so a misplaced one would still compile.
                _item = DbGroupOverview(_tmpId,_tmpType,_tmpName,_tmpDescription,_tmpWelcomeMessage,_tmpImageUrl,_tmpActivity,_tmpSignupUrl,_tmpSignupCode,_tmpCountryCode,_tmpContactPersonId,_tmpClubId,_tmpClubName,_tmpClubLogo,_tmpChatAgeLimit,_tmpCreatedEpochMillis,_tmpPrimaryContactType,_tmpEventVisibility,_tmpIsClientOutOfDate,_tmpIsSmsNagAllowed,_tmpIsBonusEnabled,_tmpIsContactInfoHidden,_tmpIsMyContactInfoShared,_tmpIsPrivatePayoutAccountsAllowed,_tmpCanAdminsAddMembers,_tmpIsMember,_tmpIsAdmin,_tmpIsGuardian,_tmpIsChild,_tmpAllMembersCount,_tmpAllAdminsCount,_tmpPendingMembersCount,_tmpPendingAdminsCount,_tmpSubgroupsCount,_tmpMyDateOfBirth,_tmpCanViewAllContent,_tmpCanManageMembers,_tmpCanManageAdmins,_tmpCanManageSettings,_tmpCanManageFiles,_tmpCanManageFundraisers,_tmpCanManageEvents,_tmpCanManagePosts,_tmpCanManagePolls,_tmpCanManagePayments,_tmpCanPublishEvents,_tmpCanPublishPosts,_tmpCanPublishPolls,_tmpCanPublishPayments,_tmpCanBypassChatAgeLimit,_tmpOrganizationType)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the first result column of each row as text for the bound group id. The query must
     * select the member id as its first column and never return NULL there.
     */
    private fun queryAllMemberIds(
        query: String,
        groupId: String,
        connection: SQLiteConnection,
    ): List<String> {
        val _stmt: SQLiteStatement = connection.prepare(query)
        try {
            var _argIndex: Int = 1
            // The group id fills the first placeholder, since SQLite parameters are 1-based.
            _stmt.bindText(_argIndex, groupId)
            val _result: MutableList<String> = mutableListOf()
            while (_stmt.step()) {
                val _item: String
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps every row to a DbSubgroupOverview in the order the query returns them. No rows gives an
     * empty list, not null.
     */
    private fun getAllSubgroupOverviews(_query: String, _connection: SQLiteConnection):
            List<DbSubgroupOverview> {
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
            // The theme colour value comes from a column named "color", so the query must expose it
            // under that name.
            val _columnIndexOfThemeColorValue: Int = getColumnIndexOrThrow(_stmt, "color")
            val _columnIndexOfJoined: Int = getColumnIndexOrThrow(_stmt, "isJoined")
            val _result: MutableList<DbSubgroupOverview> = mutableListOf()
            // step() moves to the next row and returns false once rows run out. The loop therefore stops
            // after the last row and never runs on an empty result.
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
                val _tmpThemeColorValue: Int
                // Narrowed to Int, keeping the low 32 bits: a stored 4294967295 becomes -1.
                _tmpThemeColorValue = _stmt.getLong(_columnIndexOfThemeColorValue).toInt()
                val _tmpIsJoined: Boolean
                val _tmp: Int
                // 0 means false and any other value true, for example 1 or 5.
                _tmp = _stmt.getLong(_columnIndexOfJoined).toInt()
                _tmpIsJoined = _tmp != 0
                _item =
                        DbSubgroupOverview(_tmpId,_tmpGroupId,_tmpName,_tmpImageUrl,_tmpThemeColorValue,_tmpIsJoined)
                _result.add(_item)
            }
            return _result
        } finally {
            // Runs on every path, including when a column lookup, a read or the constructor throws.
            _stmt.close()
        }
    }

    /**
     * Takes column 0 of the first row as the count and ignores any further rows. No row at all gives
     * 0.
     */
    private fun getAmGuardianGroupCount(_query: String, _connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                // Narrowed to Int, so only the low 32 bits of the stored integer remain.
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
     * Counts rows for profileId, which is bound to the first placeholder. No row gives 0.
     */
    private fun getDirtyGroupCount(
        _query: String,
        profileId: String,
        _connection: SQLiteConnection,
    ): Int {
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
            // SQLite parameter indices start at 1, not 0.
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, profileId)
            val _result: Int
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
     * Collects column 0 of every row, in query order. Duplicates are kept if the query returns them.
     * No rows gives an empty list.
     */
    private fun getDirtyGroupIds(_query: String, _connection: SQLiteConnection): List<String> {
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
            val _result: MutableList<String> = mutableListOf()
            while (_stmt.step()) {
                val _item: String
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same collection as getDirtyGroupIds, filtered by the query against timestamp.
     */
    private fun getDirtyGroupIdsSince(
        _query: String,
        timestamp: Int,
        _connection: SQLiteConnection,
    ): List<String> {
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
            var _argIndex: Int = 1
            // The Int is widened to Long for binding, so its value is unchanged: -5 binds as -5.
            _stmt.bindLong(_argIndex, timestamp.toLong())
            val _result: MutableList<String> = mutableListOf()
            while (_stmt.step()) {
                val _item: String
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the first row for groupId, or null when none matches. The address format and both
     * field definitions are stored as text and decoded by groupConverters. A converter that throws
     * leaves this call without a result, and the statement is still closed.
     */
    private fun getFieldsDef(
        _query: String,
        groupId: String,
        _connection: SQLiteConnection,
    ): DbMemberFieldsDef? {
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, groupId)
            // All four lookups run before step(), so a missing column throws even for a groupId with no
            // row.
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfAddressFormat: Int = getColumnIndexOrThrow(_stmt, "addressFormat")
            val _columnIndexOfDefaultFields: Int = getColumnIndexOrThrow(_stmt, "defaultFields")
            val _columnIndexOfCustomFields: Int = getColumnIndexOrThrow(_stmt, "customFields")
            val _result: DbMemberFieldsDef?
            if (_stmt.step()) {
                val _tmpGroupId: String
                _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                val _tmpAddressFormat: List<Address.Component>
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfAddressFormat)
                _tmpAddressFormat = __groupConverters.stringToAddressFormat(_tmp)
                val _tmpDefaultFields: DefaultMemberFieldsDef
                val _tmp_1: String
                _tmp_1 = _stmt.getText(_columnIndexOfDefaultFields)
                _tmpDefaultFields = __groupConverters.stringToDefaultMemberFieldsDef(_tmp_1)
                val _tmpCustomFields: List<CustomMemberFieldDef>
                val _tmp_2: String
                _tmp_2 = _stmt.getText(_columnIndexOfCustomFields)
                _tmpCustomFields = __groupConverters.stringToCustomMemberFieldsDef(_tmp_2)
                _result =
                        DbMemberFieldsDef(_tmpGroupId,_tmpAddressFormat,_tmpDefaultFields,_tmpCustomFields)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same row mapping as getFieldsDef. A change to one mapping must be made in both so they keep
     * returning the same shape.
     */
    private fun getFieldsDefFlow(
        _query: String,
        groupId: String,
        _connection: SQLiteConnection,
    ): DbMemberFieldsDef? {
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, groupId)
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfAddressFormat: Int = getColumnIndexOrThrow(_stmt, "addressFormat")
            val _columnIndexOfDefaultFields: Int = getColumnIndexOrThrow(_stmt, "defaultFields")
            val _columnIndexOfCustomFields: Int = getColumnIndexOrThrow(_stmt, "customFields")
            val _result: DbMemberFieldsDef?
            if (_stmt.step()) {
                val _tmpGroupId: String
                _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                val _tmpAddressFormat: List<Address.Component>
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfAddressFormat)
                _tmpAddressFormat = __groupConverters.stringToAddressFormat(_tmp)
                val _tmpDefaultFields: DefaultMemberFieldsDef
                val _tmp_1: String
                _tmp_1 = _stmt.getText(_columnIndexOfDefaultFields)
                _tmpDefaultFields = __groupConverters.stringToDefaultMemberFieldsDef(_tmp_1)
                val _tmpCustomFields: List<CustomMemberFieldDef>
                val _tmp_2: String
                _tmp_2 = _stmt.getText(_columnIndexOfCustomFields)
                _tmpCustomFields = __groupConverters.stringToCustomMemberFieldsDef(_tmp_2)
                _result =
                        DbMemberFieldsDef(_tmpGroupId,_tmpAddressFormat,_tmpDefaultFields,_tmpCustomFields)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Lists column 0 for every row matching groupId, in query order. No match gives an empty list.
     */
    private fun getFundraisersManagerProfileIds(
        _query: String,
        groupId: String,
        _connection: SQLiteConnection,
    ): List<String> {
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, groupId)
            val _result: MutableList<String> = mutableListOf()
            while (_stmt.step()) {
                val _item: String
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Gives null both when no row matches groupId and when the stored value is SQL NULL. Callers
     * cannot tell these apart from the result.
     */
    private fun getGroupActivity(
        _query: String,
        groupId: String,
        _connection: SQLiteConnection,
    ): String? {
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, groupId)
            val _result: String?
            if (_stmt.step()) {
                // isNull is checked before getText so that a NULL column maps to null.
                if (_stmt.isNull(0)) {
                    _result = null
                } else {
                    _result = _stmt.getText(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Looks up by membershipId. Null means either no row or a NULL column 0, and only the first row
     * is read.
     */
    private fun getGroupIdByMembershipId(
        _query: String,
        membershipId: String,
        _connection: SQLiteConnection,
    ): String? {
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, membershipId)
            val _result: String?
            if (_stmt.step()) {
                if (_stmt.isNull(0)) {
                    _result = null
                } else {
                    _result = _stmt.getText(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }


    /**
     * Same single-value pattern as getGroupImage, keyed by groupId.
     */
    private fun getGroupName(
        _query: String,
        groupId: String,
        _connection: SQLiteConnection,
    ): String? {
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, groupId)
            val _result: String?
            if (_stmt.step()) {
                if (_stmt.isNull(0)) {
                    _result = null
                } else {
                    _result = _stmt.getText(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads only the first row for groupId; no matching row gives null. Every column is looked up by
     * name before the first step(), so a query that lacks any of these names throws even when no row
     * would match.
     */
    private fun getGroupOverview(
        _query: String,
        groupId: String,
        _connection: SQLiteConnection,
    ): DbGroupOverview? {
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, groupId)
            // Column positions are resolved once per statement and reused for each read. Renaming a
            // column in the SQL needs the same rename in its lookup here.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfWelcomeMessage: Int = getColumnIndexOrThrow(_stmt, "welcomeMessage")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
            val _columnIndexOfActivity: Int = getColumnIndexOrThrow(_stmt, "activity")
            val _columnIndexOfSignupUrl: Int = getColumnIndexOrThrow(_stmt, "signupUrl")
            val _columnIndexOfSignupCode: Int = getColumnIndexOrThrow(_stmt, "signupCode")
            val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
            val _columnIndexOfContactPersonId: Int = getColumnIndexOrThrow(_stmt, "contactPersonId")
            val _columnIndexOfClubId: Int = getColumnIndexOrThrow(_stmt, "clubId")
            val _columnIndexOfClubName: Int = getColumnIndexOrThrow(_stmt, "clubName")
            val _columnIndexOfClubLogo: Int = getColumnIndexOrThrow(_stmt, "clubLogo")
            val _columnIndexOfChatAgeLimit: Int = getColumnIndexOrThrow(_stmt, "chatAgeLimit")
            val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
            val _columnIndexOfPrimaryContactType: Int = getColumnIndexOrThrow(_stmt, "primaryContactType")
            val _columnIndexOfEventVisibility: Int = getColumnIndexOrThrow(_stmt, "eventVisibility")
            val _columnIndexOfIsClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "isClientOutOfDate")
            val _columnIndexOfIsSmsNagAllowed: Int = getColumnIndexOrThrow(_stmt, "isSmsNagAllowed")
            val _columnIndexOfIsBonusEnabled: Int = getColumnIndexOrThrow(_stmt, "isBonusEnabled")
            val _columnIndexOfIsContactInfoHidden: Int = getColumnIndexOrThrow(_stmt, "isContactInfoHidden")
            val _columnIndexOfIsMyContactInfoShared: Int = getColumnIndexOrThrow(_stmt, "isMyContactInfoShared")
            val _columnIndexOfIsPrivatePayoutAccountsAllowed: Int =
                    getColumnIndexOrThrow(_stmt, "isPrivatePayoutAccountsAllowed")
            val _columnIndexOfCanAdminsAddMembers: Int = getColumnIndexOrThrow(_stmt, "canAdminsAddMembers")
            val _columnIndexOfIsMember: Int = getColumnIndexOrThrow(_stmt, "isMember")
            val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
            val _columnIndexOfIsChild: Int = getColumnIndexOrThrow(_stmt, "isChild")
            val _columnIndexOfIsGuardian: Int = getColumnIndexOrThrow(_stmt, "isGuardian")
            val _columnIndexOfAllMembersCount: Int = getColumnIndexOrThrow(_stmt, "allMembersCount")
            val _columnIndexOfAllAdminsCount: Int = getColumnIndexOrThrow(_stmt, "allAdminsCount")
            val _columnIndexOfPendingMembersCount: Int = getColumnIndexOrThrow(_stmt, "pendingMembersCount")
            val _columnIndexOfPendingAdminsCount: Int = getColumnIndexOrThrow(_stmt, "pendingAdminsCount")
            val _columnIndexOfSubgroupsCount: Int = getColumnIndexOrThrow(_stmt, "subgroupsCount")
            val _columnIndexOfMyDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "myDateOfBirth")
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
            val _columnIndexOfOrganizationType: Int = getColumnIndexOrThrow(_stmt, "organizationType")
            val _result: DbGroupOverview?
            if (_stmt.step()) {
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpType: GroupType
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfType)
                _tmpType = __GroupType_stringToEnum(_tmp)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                // Optional text columns check isNull first, so SQL NULL becomes Kotlin null rather than a
                // read of text.
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpWelcomeMessage: String?
                if (_stmt.isNull(_columnIndexOfWelcomeMessage)) {
                    _tmpWelcomeMessage = null
                } else {
                    _tmpWelcomeMessage = _stmt.getText(_columnIndexOfWelcomeMessage)
                }
                val _tmpImageUrl: String?
                if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                }
                val _tmpActivity: String?
                _tmpActivity = _stmt.getText(_columnIndexOfActivity)
                val _tmpSignupUrl: String?
                if (_stmt.isNull(_columnIndexOfSignupUrl)) {
                    _tmpSignupUrl = null
                } else {
                    _tmpSignupUrl = _stmt.getText(_columnIndexOfSignupUrl)
                }
                val _tmpSignupCode: String?
                if (_stmt.isNull(_columnIndexOfSignupCode)) {
                    _tmpSignupCode = null
                } else {
                    _tmpSignupCode = _stmt.getText(_columnIndexOfSignupCode)
                }
                val _tmpCountryCode: String?
                if (_stmt.isNull(_columnIndexOfCountryCode)) {
                    _tmpCountryCode = null
                } else {
                    _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
                }
                val _tmpContactPersonId: String?
                _tmpContactPersonId = _stmt.getText(_columnIndexOfContactPersonId)
                val _tmpClubId: String?
                if (_stmt.isNull(_columnIndexOfClubId)) {
                    _tmpClubId = null
                } else {
                    _tmpClubId = _stmt.getText(_columnIndexOfClubId)
                }
                val _tmpClubName: String?
                if (_stmt.isNull(_columnIndexOfClubName)) {
                    _tmpClubName = null
                } else {
                    _tmpClubName = _stmt.getText(_columnIndexOfClubName)
                }
                val _tmpClubLogo: String?
                if (_stmt.isNull(_columnIndexOfClubLogo)) {
                    _tmpClubLogo = null
                } else {
                    _tmpClubLogo = _stmt.getText(_columnIndexOfClubLogo)
                }
                val _tmpChatAgeLimit: Int
                // Narrowed to Int, which keeps only the low 32 bits of the stored integer.
                _tmpChatAgeLimit = _stmt.getLong(_columnIndexOfChatAgeLimit).toInt()
                val _tmpCreatedEpochMillis: Long
                // Kept as Long. Any moment more than about 24.8 days after the epoch exceeds Int's maximum
                // of 2147483647 milliseconds.
                _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
                val _tmpPrimaryContactType: PrimaryContactType
                val _tmp_1: String
                _tmp_1 = _stmt.getText(_columnIndexOfPrimaryContactType)
                _tmpPrimaryContactType = __PrimaryContactType_stringToEnum(_tmp_1)
                val _tmpEventVisibility: EventVisibility
                val _tmp_2: String
                _tmp_2 = _stmt.getText(_columnIndexOfEventVisibility)
                _tmpEventVisibility = __EventVisibility_stringToEnum(_tmp_2)
                // SQLite has no boolean type. 0 reads as false and any other value as true, so 2 is true.
                // The test runs after narrowing to Int, so a stored 4294967296 reads as false.
                val _tmpIsClientOutOfDate: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsClientOutOfDate).toInt()
                _tmpIsClientOutOfDate = _tmp_3 != 0
                val _tmpIsSmsNagAllowed: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsSmsNagAllowed).toInt()
                _tmpIsSmsNagAllowed = _tmp_4 != 0
                val _tmpIsBonusEnabled: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfIsBonusEnabled).toInt()
                _tmpIsBonusEnabled = _tmp_5 != 0
                val _tmpIsContactInfoHidden: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfIsContactInfoHidden).toInt()
                _tmpIsContactInfoHidden = _tmp_6 != 0
                val _tmpIsMyContactInfoShared: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfIsMyContactInfoShared).toInt()
                _tmpIsMyContactInfoShared = _tmp_7 != 0
                val _tmpIsPrivatePayoutAccountsAllowed: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfIsPrivatePayoutAccountsAllowed).toInt()
                _tmpIsPrivatePayoutAccountsAllowed = _tmp_8 != 0
                val _tmpCanAdminsAddMembers: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfCanAdminsAddMembers).toInt()
                _tmpCanAdminsAddMembers = _tmp_9 != 0
                val _tmpIsMember: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfIsMember).toInt()
                _tmpIsMember = _tmp_10 != 0
                val _tmpIsAdmin: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
                _tmpIsAdmin = _tmp_11 != 0
                val _tmpIsChild: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(_columnIndexOfIsChild).toInt()
                _tmpIsChild = _tmp_12 != 0
                val _tmpIsGuardian: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(_columnIndexOfIsGuardian).toInt()
                _tmpIsGuardian = _tmp_13 != 0
                val _tmpAllMembersCount: Int
                // Counts are narrowed to Int the same way: a stored 4294967297 reads as 1.
                _tmpAllMembersCount = _stmt.getLong(_columnIndexOfAllMembersCount).toInt()
                val _tmpAllAdminsCount: Int
                _tmpAllAdminsCount = _stmt.getLong(_columnIndexOfAllAdminsCount).toInt()
                val _tmpPendingMembersCount: Int
                _tmpPendingMembersCount = _stmt.getLong(_columnIndexOfPendingMembersCount).toInt()
                val _tmpPendingAdminsCount: Int
                _tmpPendingAdminsCount = _stmt.getLong(_columnIndexOfPendingAdminsCount).toInt()
                val _tmpSubgroupsCount: Int
                _tmpSubgroupsCount = _stmt.getLong(_columnIndexOfSubgroupsCount).toInt()
                val _tmpMyDateOfBirth: String?
                if (_stmt.isNull(_columnIndexOfMyDateOfBirth)) {
                    _tmpMyDateOfBirth = null
                } else {
                    _tmpMyDateOfBirth = _stmt.getText(_columnIndexOfMyDateOfBirth)
                }
                val _tmpCanViewAllContent: Boolean
                val _tmp_14: Int
                _tmp_14 = _stmt.getLong(_columnIndexOfCanViewAllContent).toInt()
                _tmpCanViewAllContent = _tmp_14 != 0
                val _tmpCanManageMembers: Boolean
                val _tmp_15: Int
                _tmp_15 = _stmt.getLong(_columnIndexOfCanManageMembers).toInt()
                _tmpCanManageMembers = _tmp_15 != 0
                val _tmpCanManageAdmins: Boolean
                val _tmp_16: Int
                _tmp_16 = _stmt.getLong(_columnIndexOfCanManageAdmins).toInt()
                _tmpCanManageAdmins = _tmp_16 != 0
                val _tmpCanManageSettings: Boolean
                val _tmp_17: Int
                _tmp_17 = _stmt.getLong(_columnIndexOfCanManageSettings).toInt()
                _tmpCanManageSettings = _tmp_17 != 0
                val _tmpCanManageFiles: Boolean
                val _tmp_18: Int
                _tmp_18 = _stmt.getLong(_columnIndexOfCanManageFiles).toInt()
                _tmpCanManageFiles = _tmp_18 != 0
                val _tmpCanManageFundraisers: Boolean
                val _tmp_19: Int
                _tmp_19 = _stmt.getLong(_columnIndexOfCanManageFundraisers).toInt()
                _tmpCanManageFundraisers = _tmp_19 != 0
                val _tmpCanManageEvents: Boolean
                val _tmp_20: Int
                _tmp_20 = _stmt.getLong(_columnIndexOfCanManageEvents).toInt()
                _tmpCanManageEvents = _tmp_20 != 0
                val _tmpCanManagePosts: Boolean
                val _tmp_21: Int
                _tmp_21 = _stmt.getLong(_columnIndexOfCanManagePosts).toInt()
                _tmpCanManagePosts = _tmp_21 != 0
                val _tmpCanManagePolls: Boolean
                val _tmp_22: Int
                _tmp_22 = _stmt.getLong(_columnIndexOfCanManagePolls).toInt()
                _tmpCanManagePolls = _tmp_22 != 0
                val _tmpCanManagePayments: Boolean
                val _tmp_23: Int
                _tmp_23 = _stmt.getLong(_columnIndexOfCanManagePayments).toInt()
                _tmpCanManagePayments = _tmp_23 != 0
                val _tmpCanPublishEvents: Boolean
                val _tmp_24: Int
                _tmp_24 = _stmt.getLong(_columnIndexOfCanPublishEvents).toInt()
                _tmpCanPublishEvents = _tmp_24 != 0
                val _tmpCanPublishPosts: Boolean
                val _tmp_25: Int
                _tmp_25 = _stmt.getLong(_columnIndexOfCanPublishPosts).toInt()
                _tmpCanPublishPosts = _tmp_25 != 0
                val _tmpCanPublishPolls: Boolean
                val _tmp_26: Int
                _tmp_26 = _stmt.getLong(_columnIndexOfCanPublishPolls).toInt()
                _tmpCanPublishPolls = _tmp_26 != 0
                val _tmpCanPublishPayments: Boolean
                val _tmp_27: Int
                _tmp_27 = _stmt.getLong(_columnIndexOfCanPublishPayments).toInt()
                _tmpCanPublishPayments = _tmp_27 != 0
                val _tmpCanBypassChatAgeLimit: Boolean
                val _tmp_28: Int
                _tmp_28 = _stmt.getLong(_columnIndexOfCanBypassChatAgeLimit).toInt()
                _tmpCanBypassChatAgeLimit = _tmp_28 != 0
                val _tmpOrganizationType: OrganizationType
                val _tmp_29: String
                _tmp_29 = _stmt.getText(_columnIndexOfOrganizationType)
                _tmpOrganizationType = __OrganizationType_stringToEnum(_tmp_29)
                // Arguments are positional, so each must sit at its parameter's place in DbGroupOverview.
                // That order need not follow the order the columns were read in above. Adding or moving a
                // column means checking every position after it.
                _result =
                        DbGroupOverview(_tmpId,_tmpType,_tmpName,_tmpDescription,_tmpWelcomeMessage,_tmpImageUrl,_tmpActivity,_tmpSignupUrl,_tmpSignupCode,_tmpCountryCode,_tmpContactPersonId,_tmpClubId,_tmpClubName,_tmpClubLogo,_tmpChatAgeLimit,_tmpCreatedEpochMillis,_tmpPrimaryContactType,_tmpEventVisibility,_tmpIsClientOutOfDate,_tmpIsSmsNagAllowed,_tmpIsBonusEnabled,_tmpIsContactInfoHidden,_tmpIsMyContactInfoShared,_tmpIsPrivatePayoutAccountsAllowed,_tmpCanAdminsAddMembers,_tmpIsMember,_tmpIsAdmin,_tmpIsGuardian,_tmpIsChild,_tmpAllMembersCount,_tmpAllAdminsCount,_tmpPendingMembersCount,_tmpPendingAdminsCount,_tmpSubgroupsCount,_tmpMyDateOfBirth,_tmpCanViewAllContent,_tmpCanManageMembers,_tmpCanManageAdmins,_tmpCanManageSettings,_tmpCanManageFiles,_tmpCanManageFundraisers,_tmpCanManageEvents,_tmpCanManagePosts,_tmpCanManagePolls,_tmpCanManagePayments,_tmpCanPublishEvents,_tmpCanPublishPosts,_tmpCanPublishPolls,_tmpCanPublishPayments,_tmpCanBypassChatAgeLimit,_tmpOrganizationType)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs a one-parameter query and pairs each guardian row with the profile its profileId points
     * to. It needs two passes over the same prepared statement.
     */
    private fun getGuardianWithProfilesOnConnection(
        sql: String,
        bindValue: String,
        connection: SQLiteConnection,
    ): List<DbGuardianWithProfile> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, bindValue)
            // Throws if the result set has no column with this exact name, so the query's column names
            // must match these strings.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
            val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
            val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
            val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
            val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
            val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
            val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
            val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
            val _collectionRelationshipDbProfileAsComBellenorSdkDataDatabaseModelDbProfile: ArrayMap<String, DbProfile?> = ArrayMap<String, DbProfile?>()
            // The first pass only gathers the profile ids that the rows refer to, so all linked profiles
            // can be fetched in one go before any results are built.
            while (_stmt.step()) {
                val _tmpKey: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.getText(_columnIndexOfProfileId)
                }
                // A row with a NULL profileId adds no key and later gets a null relation.
                if (_tmpKey != null) {
                    // Each id goes in with a null value. The map holds one entry per key, so ten guardians
                    // sharing one profile id produce a single entry.
                    _collectionRelationshipDbProfileAsComBellenorSdkDataDatabaseModelDbProfile.put(_tmpKey, null)
                }
            }
            // Rewinds the statement so the second loop reads the same rows from the start. Bound
            // parameters stay in place across a reset, so nothing is bound again. Without this, the
            // second loop would find no rows and the result would always be empty.
            _stmt.reset()
            // The map goes in with every collected profile id as a key. The second pass reads each row's
            // relation back from this map, so it must run after this call.
            __fetchRelationshipDbProfileAscomBellenorSdkDataDatabaseModelDbProfile(connection, _collectionRelationshipDbProfileAsComBellenorSdkDataDatabaseModelDbProfile)
            val _result: MutableList<DbGuardianWithProfile> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbGuardian
                val _tmpId: String
                // id, groupId and membershipId are read as non-null text, so the query must return values
                // in these columns.
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpGroupId: String
                _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                val _tmpMembershipId: String
                _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                val _tmpProfileId: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpProfileId = null
                } else {
                    _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                }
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
                val _tmpIsSelf: Boolean
                // Any non-zero integer reads as true and 0 reads as false.
                _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
                val _tmpIsContactInfoVisible: Boolean
                _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
                // Arguments are positional, so this order must follow DbGuardian's constructor parameters.
                _item = DbGuardian(_tmpId, _tmpGroupId, _tmpMembershipId, _tmpProfileId, _tmpFirstName, _tmpLastName, _tmpPhoneNumber, _tmpEmail, _tmpIsSelf, _tmpIsContactInfoVisible)
                val _tmpRelation: DbProfile?
                val _tmpKey_1: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpKey_1 = null
                } else {
                    _tmpKey_1 = _stmt.getText(_columnIndexOfProfileId)
                }
                if (_tmpKey_1 != null) {
                    // A key that is present but still holds its null value gives a null relation, the same
                    // as a missing key.
                    _tmpRelation = _collectionRelationshipDbProfileAsComBellenorSdkDataDatabaseModelDbProfile.get(_tmpKey_1)
                } else {
                    _tmpRelation = null
                }
                // Rows come out in the order the query returns them, each paired with its profile or null.
                _result.add(DbGuardianWithProfile(_item, _tmpRelation))
            }
            return _result
        } finally {
            // Closes the statement on every exit, including when a column lookup or a step throws.
            _stmt.close()
        }
    }

    /**
     * Runs a query with one text parameter and maps each row to a DbGuardian, with no related
     * profile attached.
     */
    private fun getGuardiansOnConnection(
        sql: String,
        bindValue: String,
        connection: SQLiteConnection,
    ): List<DbGuardian> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            // SQLite parameter indexes start at 1.
            _stmt.bindText(_argIndex, bindValue)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
            val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
            val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
            val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
            val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
            val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
            val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
            val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
            val _result: MutableList<DbGuardian> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbGuardian
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpGroupId: String
                _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                val _tmpMembershipId: String
                _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                val _tmpProfileId: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpProfileId = null
                } else {
                    _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                }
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
                val _tmpIsSelf: Boolean
                _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
                val _tmpIsContactInfoVisible: Boolean
                _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
                _item = DbGuardian(_tmpId, _tmpGroupId, _tmpMembershipId, _tmpProfileId, _tmpFirstName, _tmpLastName, _tmpPhoneNumber, _tmpEmail, _tmpIsSelf, _tmpIsContactInfoVisible)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Binds bindValue first and then each email in iteration order. The SQL must have exactly 1 +
     * emails.size placeholders.
     */
    private fun getGuardiansByEmailsOnConnection(
        sql: String,
        bindValue: String,
        emails: Collection<String>,
        connection: SQLiteConnection,
    ): List<DbGuardian> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, bindValue)
            // Emails take indexes 2 onward. With three emails, bindValue is at 1 and the emails are at
            // 2, 3 and 4.
            _argIndex = 2
            // An empty collection binds nothing past index 1.
            for (_item: String in emails) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
            val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
            val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
            val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
            val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
            val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
            val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
            val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
            val _result: MutableList<DbGuardian> = mutableListOf()
            while (_stmt.step()) {
                val _item_1: DbGuardian
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpGroupId: String
                _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                val _tmpMembershipId: String
                _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                val _tmpProfileId: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpProfileId = null
                } else {
                    _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                }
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
                val _tmpIsSelf: Boolean
                _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
                val _tmpIsContactInfoVisible: Boolean
                _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
                _item_1 = DbGuardian(_tmpId, _tmpGroupId, _tmpMembershipId, _tmpProfileId, _tmpFirstName, _tmpLastName, _tmpPhoneNumber, _tmpEmail, _tmpIsSelf, _tmpIsContactInfoVisible)
                _result.add(_item_1)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }


    /**
     * Binds exactly two text parameters, bindValue at 1 and bindValue_1 at 2, so the SQL must use
     * them in that order.
     */
    private fun getGuardiansByProfileIdOnConnection(
        sql: String,
        bindValue: String,
        bindValue_1: String,
        connection: SQLiteConnection,
    ): List<DbGuardian> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, bindValue)
            _argIndex = 2
            _stmt.bindText(_argIndex, bindValue_1)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
            val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
            val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
            val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
            val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
            val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
            val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
            val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
            val _result: MutableList<DbGuardian> = mutableListOf()
            while (_stmt.step()) {
                val _item_1: DbGuardian
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpGroupId: String
                _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                val _tmpMembershipId: String
                _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                val _tmpProfileId: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpProfileId = null
                } else {
                    _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                }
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
                val _tmpIsSelf: Boolean
                _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
                val _tmpIsContactInfoVisible: Boolean
                _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
                _item_1 = DbGuardian(_tmpId, _tmpGroupId, _tmpMembershipId, _tmpProfileId, _tmpFirstName, _tmpLastName, _tmpPhoneNumber, _tmpEmail, _tmpIsSelf, _tmpIsContactInfoVisible)
                _result.add(_item_1)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads a flat row in which guardian and profile columns are told apart by prefix. The query
     * must alias its columns with these exact names.
     */
    private fun getGuardiansJoinedProfilesOnConnection(
        sql: String,
        bindValues: Collection<String>,
        connection: SQLiteConnection,
    ): List<DbGuardianJoinedProfile> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            for (_item: String in bindValues) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            val _columnIndexOfGuardianId: Int = getColumnIndexOrThrow(_stmt, "guardianId")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
            val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
            val _columnIndexOfGuardianFirstName: Int = getColumnIndexOrThrow(_stmt, "guardianFirstName")
            val _columnIndexOfGuardianLastName: Int = getColumnIndexOrThrow(_stmt, "guardianLastName")
            // The result column is guardianPhone, not guardianPhoneNumber. The alias in the SQL has to
            // match this string.
            val _columnIndexOfGuardianPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "guardianPhone")
            val _columnIndexOfGuardianEmail: Int = getColumnIndexOrThrow(_stmt, "guardianEmail")
            val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
            val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
            val _columnIndexOfProfileFirstName: Int = getColumnIndexOrThrow(_stmt, "profileFirstName")
            val _columnIndexOfProfileLastName: Int = getColumnIndexOrThrow(_stmt, "profileLastName")
            // The result column for the profile phone is profilePhone.
            val _columnIndexOfProfilePhoneNumber: Int = getColumnIndexOrThrow(_stmt, "profilePhone")
            val _columnIndexOfProfileEmail: Int = getColumnIndexOrThrow(_stmt, "profileEmail")
            val _columnIndexOfProfileImageUrl: Int = getColumnIndexOrThrow(_stmt, "profileImageUrl")
            val _columnIndexOfContactMethod: Int = getColumnIndexOrThrow(_stmt, "contactMethod")
            val _columnIndexOfIsUnableToReach: Int = getColumnIndexOrThrow(_stmt, "isUnableToReach")
            val _result: MutableList<DbGuardianJoinedProfile> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbGuardianJoinedProfile
                val _tmpGuardianId: String
                _tmpGuardianId = _stmt.getText(_columnIndexOfGuardianId)
                val _tmpGroupId: String
                _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                val _tmpMembershipId: String
                _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                // profileId may be NULL when the row carries no profile value. The profile columns that
                // follow are read as nullable too.
                val _tmpProfileId: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpProfileId = null
                } else {
                    _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                }
                val _tmpGuardianFirstName: String?
                if (_stmt.isNull(_columnIndexOfGuardianFirstName)) {
                    _tmpGuardianFirstName = null
                } else {
                    _tmpGuardianFirstName = _stmt.getText(_columnIndexOfGuardianFirstName)
                }
                val _tmpGuardianLastName: String?
                if (_stmt.isNull(_columnIndexOfGuardianLastName)) {
                    _tmpGuardianLastName = null
                } else {
                    _tmpGuardianLastName = _stmt.getText(_columnIndexOfGuardianLastName)
                }
                val _tmpGuardianPhoneNumber: String?
                if (_stmt.isNull(_columnIndexOfGuardianPhoneNumber)) {
                    _tmpGuardianPhoneNumber = null
                } else {
                    _tmpGuardianPhoneNumber = _stmt.getText(_columnIndexOfGuardianPhoneNumber)
                }
                val _tmpGuardianEmail: String?
                if (_stmt.isNull(_columnIndexOfGuardianEmail)) {
                    _tmpGuardianEmail = null
                } else {
                    _tmpGuardianEmail = _stmt.getText(_columnIndexOfGuardianEmail)
                }
                val _tmpIsSelf: Boolean
                _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
                val _tmpIsContactInfoVisible: Boolean
                _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
                val _tmpProfileFirstName: String?
                if (_stmt.isNull(_columnIndexOfProfileFirstName)) {
                    _tmpProfileFirstName = null
                } else {
                    _tmpProfileFirstName = _stmt.getText(_columnIndexOfProfileFirstName)
                }
                val _tmpProfileLastName: String?
                if (_stmt.isNull(_columnIndexOfProfileLastName)) {
                    _tmpProfileLastName = null
                } else {
                    _tmpProfileLastName = _stmt.getText(_columnIndexOfProfileLastName)
                }
                val _tmpProfilePhoneNumber: String?
                if (_stmt.isNull(_columnIndexOfProfilePhoneNumber)) {
                    _tmpProfilePhoneNumber = null
                } else {
                    _tmpProfilePhoneNumber = _stmt.getText(_columnIndexOfProfilePhoneNumber)
                }
                val _tmpProfileEmail: String?
                if (_stmt.isNull(_columnIndexOfProfileEmail)) {
                    _tmpProfileEmail = null
                } else {
                    _tmpProfileEmail = _stmt.getText(_columnIndexOfProfileEmail)
                }
                val _tmpProfileImageUrl: String?
                if (_stmt.isNull(_columnIndexOfProfileImageUrl)) {
                    _tmpProfileImageUrl = null
                } else {
                    _tmpProfileImageUrl = _stmt.getText(_columnIndexOfProfileImageUrl)
                }
                val _tmpContactMethod: ContactMethod?
                if (_stmt.isNull(_columnIndexOfContactMethod)) {
                    _tmpContactMethod = null
                } else {
                    // Only non-NULL text reaches the conversion. A NULL column gives a null contactMethod
                    // without calling it.
                    _tmpContactMethod = __ContactMethod_stringToEnum(_stmt.getText(_columnIndexOfContactMethod))
                }
                val _tmpIsUnableToReach: Boolean
                // isUnableToReach is read as a non-null flag: non-zero means true.
                _tmpIsUnableToReach = _stmt.getLong(_columnIndexOfIsUnableToReach).toInt() != 0
                // Seventeen positional arguments. Their order must follow DbGuardianJoinedProfile's
                // constructor.
                _item = DbGuardianJoinedProfile(_tmpGuardianId, _tmpGroupId, _tmpMembershipId, _tmpProfileId, _tmpGuardianFirstName, _tmpGuardianLastName, _tmpGuardianPhoneNumber, _tmpGuardianEmail, _tmpIsSelf, _tmpIsContactInfoVisible, _tmpProfileFirstName, _tmpProfileLastName, _tmpProfilePhoneNumber, _tmpProfileEmail, _tmpProfileImageUrl, _tmpContactMethod, _tmpIsUnableToReach)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    public override fun getMembership(membershipId: String): DbMembership? {
        return performBlocking(__db, true, false) { _connection ->
            queryMemberships("SELECT * FROM DbMembership WHERE id = ?", membershipId, _connection).firstOrNull()
        }
    }

    public override fun getMembershipRequest(requestId: String): DbMembershipRequest? {
        return performBlocking(__db, true, false) { _connection ->
            queryMembershipRequests("SELECT * FROM DbMembershipRequest WHERE id = ?", requestId, _connection).firstOrNull()
        }
    }

    public override fun getMembershipRequests(groupId: String): List<DbMembershipRequest> {
        return performBlocking(__db, true, false) { _connection ->
            queryMembershipRequests("SELECT * FROM DbMembershipRequest WHERE groupId = ?", groupId, _connection)
        }
    }

    private fun queryMembershipRequests(sql: String, bindValue: String, _connection: SQLiteConnection): List<DbMembershipRequest> {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, bindValue)
            // The mapping below must stay identical to getMembershipRequests, which reads the same
            // query into the same type.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
            val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "dateOfBirth")
            val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
            val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_stmt, "nationality")
            val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
            val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
            val _columnIndexOfCustomFields: Int = getColumnIndexOrThrow(_stmt, "customFields")
            val _columnIndexOfProfile: Int = getColumnIndexOrThrow(_stmt, "profile")
            val _columnIndexOfGuardians: Int = getColumnIndexOrThrow(_stmt, "guardians")
            val _result: MutableList<DbMembershipRequest> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbMembershipRequest
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpGroupId: String
                _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                val _tmpMembershipId: String? = if (_stmt.isNull(_columnIndexOfMembershipId)) null else
                        _stmt.getText(_columnIndexOfMembershipId)
                val _tmpDateOfBirth: String? = if (_stmt.isNull(_columnIndexOfDateOfBirth)) null else
                        _stmt.getText(_columnIndexOfDateOfBirth)
                val _tmpCountry: String? = if (_stmt.isNull(_columnIndexOfCountry)) null else
                        _stmt.getText(_columnIndexOfCountry)
                val _tmpNationality: String? = if (_stmt.isNull(_columnIndexOfNationality)) null else
                        _stmt.getText(_columnIndexOfNationality)
                val _tmpGender: Gender? = if (_stmt.isNull(_columnIndexOfGender)) null else
                        __Gender_stringToEnum(_stmt.getText(_columnIndexOfGender))
                val _tmpAddress: Address?
                val _tmp: String? = if (_stmt.isNull(_columnIndexOfAddress)) null else
                        _stmt.getText(_columnIndexOfAddress)
                _tmpAddress = __groupConverters.stringToAddress(_tmp)
                val _tmpCustomFields: CustomMemberFields?
                val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfCustomFields)) null else
                        _stmt.getText(_columnIndexOfCustomFields)
                _tmpCustomFields = __groupConverters.stringToCustomMemberFields(_tmp_1)
                val _tmpProfile: Profile?
                val _tmp_2: String? = if (_stmt.isNull(_columnIndexOfProfile)) null else
                        _stmt.getText(_columnIndexOfProfile)
                _tmpProfile = __groupConverters.stringToMembershipRequestProfile(_tmp_2)
                val _tmpGuardians: List<Profile>?
                val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfGuardians)) null else
                        _stmt.getText(_columnIndexOfGuardians)
                _tmpGuardians = __groupConverters.stringToMembershipRequestProfiles(_tmp_3)
                _item =
                        DbMembershipRequest(_tmpId,_tmpGroupId,_tmpMembershipId,_tmpDateOfBirth,_tmpCountry,_tmpNationality,_tmpGender,_tmpAddress,_tmpCustomFields,_tmpProfile,_tmpGuardians)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    public override fun getMembershipRequestsFlow(groupId: String): Flow<List<DbMembershipRequest>> {
        val _sql: String = "SELECT * FROM membership_requests WHERE groupId = ? ORDER BY id DESC"
        // Unlike the suspend queries, this one re-runs and emits a new list whenever
        // membership_requests is written. Changes to other tables do not re-emit, so a query joining
        // more tables would have to list them here.
        return createFlow(__db, false, arrayOf("membership_requests")) { _connection ->
            queryMembershipRequests(_sql, groupId, _connection)
        }
    }

    public override fun getMembershipJoinedProfile(membershipId: String): DbMembershipJoinedProfile? {
        return performBlocking(__db, true, false) { _connection ->
            getMembershipsJoinedProfilesForGroup("SELECT * FROM DbMembershipJoinedProfile WHERE membershipId = ?", membershipId, _connection).firstOrNull()
        }
    }

    public override fun getMembershipProfileIds(groupId: String): List<String> {
        return performBlocking(__db, true, false) { _connection ->
            queryAllMemberIds("SELECT DISTINCT profileId FROM DbMembership WHERE groupId = ? AND profileId IS NOT NULL", groupId, _connection)
        }
    }

    public override fun deleteMembershipRequest(requestId: String): Int {
        val _sql: String = "DELETE FROM DbMembershipRequest WHERE id = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, requestId)
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getMembershipRoleRelations(groupId: String): List<DbMembershipRoleRelation> {
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM DbMembershipRoleRelation WHERE groupId = ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
                val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "roleId")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
                val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
                val _result: MutableList<DbMembershipRoleRelation> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(DbMembershipRoleRelation(_stmt.getText(_columnIndexOfMembershipId), _stmt.getText(_columnIndexOfRoleId),
                            _stmt.getText(_columnIndexOfGroupId), _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0,
                            _stmt.getLong(_columnIndexOfIsPending).toInt() != 0))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    private fun __GroupType_stringToEnum(_value: String): GroupType = when (_value) {
        "ADULTS" -> GroupType.ADULTS
        "CHILDREN" -> GroupType.CHILDREN
        "MIXED" -> GroupType.MIXED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    private fun __GroupType_enumToString(_value: GroupType): String = when (_value) {
        GroupType.ADULTS -> "ADULTS"
        GroupType.CHILDREN -> "CHILDREN"
        GroupType.MIXED -> "MIXED"
    }

    private fun __OrganizationType_stringToEnum(_value: String): OrganizationType = when (_value) {
        "GROUP" -> OrganizationType.GROUP
        "CLUB" -> OrganizationType.CLUB
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    private fun __OrganizationType_enumToString(_value: OrganizationType): String = when (_value) {
        OrganizationType.GROUP -> "GROUP"
        OrganizationType.CLUB -> "CLUB"
    }

    private fun __PrimaryContactType_stringToEnum(_value: String): PrimaryContactType = when (_value) {
        "EMAIL" -> PrimaryContactType.EMAIL
        "PHONE" -> PrimaryContactType.PHONE
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    private fun __PrimaryContactType_enumToString(_value: PrimaryContactType): String = when (_value) {
        PrimaryContactType.EMAIL -> "EMAIL"
        PrimaryContactType.PHONE -> "PHONE"
    }

    private fun __EventVisibility_stringToEnum(_value: String): EventVisibility = when (_value) {
        "INVITEES" -> EventVisibility.INVITEES
        "ALL" -> EventVisibility.ALL
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    private fun __EventVisibility_enumToString(_value: EventVisibility): String = when (_value) {
        EventVisibility.INVITEES -> "INVITEES"
        EventVisibility.ALL -> "ALL"
    }

    private fun __GroupRoleType_stringToEnum(_value: String): GroupRoleType = when (_value) {
        "SUPER_ADMIN" -> GroupRoleType.SUPER_ADMIN
        "CUSTOM_ADMIN" -> GroupRoleType.CUSTOM_ADMIN
        "MEMBER" -> GroupRoleType.MEMBER
        "GUARDIAN" -> GroupRoleType.GUARDIAN
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    private fun __GroupRoleType_enumToString(_value: GroupRoleType): String = when (_value) {
        GroupRoleType.SUPER_ADMIN -> "SUPER_ADMIN"
        GroupRoleType.CUSTOM_ADMIN -> "CUSTOM_ADMIN"
        GroupRoleType.MEMBER -> "MEMBER"
        GroupRoleType.GUARDIAN -> "GUARDIAN"
    }

    private fun __PayoutSchedule_stringToEnum(_value: String): PayoutSchedule = when (_value) {
        "DAILY" -> PayoutSchedule.DAILY
        "WEEKLY" -> PayoutSchedule.WEEKLY
        "MONTHLY" -> PayoutSchedule.MONTHLY
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    private fun __PayoutSchedule_enumToString(_value: PayoutSchedule): String = when (_value) {
        PayoutSchedule.DAILY -> "DAILY"
        PayoutSchedule.WEEKLY -> "WEEKLY"
        PayoutSchedule.MONTHLY -> "MONTHLY"
    }

    private fun __Gender_enumToString(_value: Gender): String = when (_value) {
        Gender.MALE -> "MALE"
        Gender.FEMALE -> "FEMALE"
        Gender.OTHER -> "OTHER"
    }

    private fun __fetchRelationshipDbProfileAscomBellenorSdkDataDatabaseModelDbProfile(_connection: SQLiteConnection, _map: ArrayMap<String, DbProfile?>) {
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                __fetchRelationshipDbProfileAscomBellenorSdkDataDatabaseModelDbProfile(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`firstName`,`lastName`,`imageUrl`,`contactMethod`,`isUnableToReach`,`phoneNumber`,`email` FROM `DbProfile` WHERE `id` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpContactMethod: ContactMethod? = if (_stmt.isNull(4)) null else __ContactMethod_stringToEnum(_stmt.getText(4))
                    val _item_1: DbProfile = DbProfile(
                        _stmt.getText(0),
                        if (_stmt.isNull(1)) null else _stmt.getText(1),
                        if (_stmt.isNull(2)) null else _stmt.getText(2),
                        if (_stmt.isNull(3)) null else _stmt.getText(3),
                        _tmpContactMethod,
                        _stmt.getLong(5).toInt() != 0,
                        if (_stmt.isNull(6)) null else _stmt.getText(6),
                        if (_stmt.isNull(7)) null else _stmt.getText(7),
                    )
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * The match is exact and case-sensitive against upper-case names. A stored "phone" or any
     * unknown value throws, which fails the whole query that read it.
     */
    private fun __ContactMethod_stringToEnum(_value: String): ContactMethod = when (_value) {
        "PHONE" -> ContactMethod.PHONE
        "EMAIL" -> ContactMethod.EMAIL
        "APP" -> ContactMethod.APP
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Unlike ContactMethod, genders are stored in lower case. A stored "Male" or any value outside
     * these four throws and aborts the read.
     */
    private fun __Gender_stringToEnum(_value: String): Gender = when (_value) {
        "MALE" -> Gender.MALE
        "FEMALE" -> Gender.FEMALE
        "OTHER" -> Gender.OTHER
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Runs the given role query for one group and maps every row to a DbGroupRole, in the order the
     * query returns the rows.
     */
    private fun queryMembershipRoles(
        _sql: String,
        groupId: String,
        _connection: SQLiteConnection,
    ): List<DbGroupRole> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // The group id binds to the first parameter of _sql, because indices start at 1. The query
            // must take it as its first placeholder.
            _stmt.bindText(_argIndex, groupId)
            // Column positions are resolved once, before any row is stepped. Each lookup throws if the
            // result lacks that column name, so a column renamed in the SQL must be renamed here too.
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
            // An empty result gives an empty list, never null.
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
                _tmpType = __GroupRoleType_stringToEnum(_stmt.getText(_columnIndexOfType))
                val _tmpOrderIndex: Int
                // The value is narrowed from Long to Int, keeping the low 32 bits.
                _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                // SQLite has no boolean type, so any non-zero integer reads as true. 1 and 2 both give
                // true; only 0 gives false. The value is narrowed with toInt first, which keeps only the
                // low 32 bits, so 4294967296 would become 0 and read as false.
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
                _item =
                        DbGroupRole(_tmpRoleId,_tmpGroupId,_tmpName,_tmpType,_tmpOrderIndex,_tmpCanViewAllContent,_tmpCanManageMembers,_tmpCanManageAdmins,_tmpCanManageSettings,_tmpCanManageFiles,_tmpCanManageFundraisers,_tmpCanManageEvents,_tmpCanManagePosts,_tmpCanManagePolls,_tmpCanManagePayments,_tmpCanPublishEvents,_tmpCanPublishPosts,_tmpCanPublishPolls,_tmpCanPublishPayments,_tmpCanBypassChatAgeLimit)
                _result.add(_item)
            }
            return _result
        } finally {
            // Closing in finally releases the statement on every exit, including when a column lookup or
            // a conversion throws. The list is complete before it is returned.
            _stmt.close()
        }
    }

    /**
     * Returns the first-column value of every row the query yields for the given profile id.
     */
    private fun queryMembershipSubgroupIds(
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
                // This reads by position, so the query must return the subgroup id as its first column. No
                // NULL check is made before reading it into a non-null String.
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps each row to a DbSubgroupOverview. isJoined is stored as an integer flag.
     */
    private fun queryMembershipSubgroupOverviews(
        _sql: String,
        profileId: String,
        _connection: SQLiteConnection,
    ): List<DbSubgroupOverview> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, profileId)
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
                // The stored 64-bit value is narrowed to Int. A value above Int.MAX_VALUE wraps, so
                // 4294967295 becomes -1.
                _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                val _tmpIsJoined: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsJoined).toInt()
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
     * Uses the same mapping as the overview query, but without the isJoined column.
     */
    private fun queryMembershipSubgroups(
        _sql: String,
        profileId: String,
        _connection: SQLiteConnection,
    ): List<DbSubgroup> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, profileId)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
            val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
            val _result: MutableList<DbSubgroup> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbSubgroup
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
                _item = DbSubgroup(_tmpId,_tmpGroupId,_tmpName,_tmpImageUrl,_tmpColor)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads at most one membership for the profile id, together with the DbProfile found through the
     * row's own profileId column.
     */
    private fun queryMembershipWithProfile(
        _sql: String,
        profileId: String,
        _connection: SQLiteConnection,
    ): DbMembershipWithProfile? {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, profileId)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
            val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
            val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
            val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
            val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
            val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
            val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "dateOfBirth")
            val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
            val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_stmt, "nationality")
            val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
            val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
            val _columnIndexOfCustomFields: Int = getColumnIndexOrThrow(_stmt, "customFields")
            val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
            val _columnIndexOfIsBehalf: Int = getColumnIndexOrThrow(_stmt, "isBehalf")
            val _columnIndexOfIsChild: Int = getColumnIndexOrThrow(_stmt, "isChild")
            val _columnIndexOfIsMember: Int = getColumnIndexOrThrow(_stmt, "isMember")
            val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
            val _columnIndexOfIsAdminPending: Int = getColumnIndexOrThrow(_stmt, "isAdminPending")
            val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
            val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
            val _columnIndexOfIsDobVerified: Int = getColumnIndexOrThrow(_stmt, "isDobVerified")
            val _columnIndexOfIsProcessingNeeded: Int = getColumnIndexOrThrow(_stmt, "isProcessingNeeded")
            val _columnIndexOfHasClubMembershipCard: Int = getColumnIndexOrThrow(_stmt, "hasClubMembershipCard")
            // First pass collects the profile ids, the related profiles are loaded, then the row is read again.
            val _collectionProfile: ArrayMap<String, DbProfile?> = ArrayMap()
            while (_stmt.step()) {
                val _tmpKey: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.getText(_columnIndexOfProfileId)
                }
                // Rows with a NULL profile id add no key, so the fetch is never asked about them.
                if (_tmpKey != null) {
                    // Each key goes in with a null placeholder value. A profile id seen on several rows is
                    // stored only once because map keys are unique.
                    _collectionProfile.put(_tmpKey, null)
                }
            }
            // Rewinds the statement so the same rows can be stepped again after the key pass. SQLite
            // keeps bound parameters across a reset, so the profile id does not need binding again.
            _stmt.reset()
            // This must run after the key pass and before the row is read, because the lookup below
            // reads whatever this call leaves in the map.
            __fetchRelationshipDbProfileAscomBellenorSdkDataDatabaseModelDbProfile(_connection,
                    _collectionProfile)
            val _result: DbMembershipWithProfile?
            if (_stmt.step()) {
                val _tmpMembership: DbMembership
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpGroupId: String
                _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                val _tmpProfileId: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpProfileId = null
                } else {
                    _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                }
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
                val _tmpImageUrl: String?
                if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                }
                val _tmpCreatedEpochMillis: Long
                // This is read as a full Long with no narrowing, unlike the Int and Boolean columns.
                _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
                val _tmpDateOfBirth: String?
                if (_stmt.isNull(_columnIndexOfDateOfBirth)) {
                    _tmpDateOfBirth = null
                } else {
                    _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
                }
                val _tmpCountry: String?
                if (_stmt.isNull(_columnIndexOfCountry)) {
                    _tmpCountry = null
                } else {
                    _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                }
                val _tmpNationality: String?
                if (_stmt.isNull(_columnIndexOfNationality)) {
                    _tmpNationality = null
                } else {
                    _tmpNationality = _stmt.getText(_columnIndexOfNationality)
                }
                // A NULL gender stays null, so the enum conversion only ever sees non-null text.
                val _tmpGender: Gender?
                if (_stmt.isNull(_columnIndexOfGender)) {
                    _tmpGender = null
                } else {
                    _tmpGender = __Gender_stringToEnum(_stmt.getText(_columnIndexOfGender))
                }
                // The raw text, or null when the column is NULL, goes to the converter, which must still
                // return a non-null Address.
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfAddress)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfAddress)
                }
                val _tmpAddress: Address?
                _tmpAddress = __groupConverters.stringToAddress(_tmp)
                // As with the address, a NULL column hands null to the converter, whose result must be
                // non-null.
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfCustomFields)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfCustomFields)
                }
                val _tmpCustomFields: CustomMemberFields?
                _tmpCustomFields = __groupConverters.stringToCustomMemberFields(_tmp_1)
                val _tmpIsSelf: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsSelf).toInt()
                _tmpIsSelf = _tmp_2 != 0
                val _tmpIsBehalf: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsBehalf).toInt()
                _tmpIsBehalf = _tmp_3 != 0
                val _tmpIsChild: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsChild).toInt()
                _tmpIsChild = _tmp_4 != 0
                val _tmpIsMember: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfIsMember).toInt()
                _tmpIsMember = _tmp_5 != 0
                val _tmpIsAdmin: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
                _tmpIsAdmin = _tmp_6 != 0
                val _tmpIsAdminPending: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfIsAdminPending).toInt()
                _tmpIsAdminPending = _tmp_7 != 0
                val _tmpIsPending: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfIsPending).toInt()
                _tmpIsPending = _tmp_8 != 0
                val _tmpIsContactInfoVisible: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt()
                _tmpIsContactInfoVisible = _tmp_9 != 0
                val _tmpIsDobVerified: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfIsDobVerified).toInt()
                _tmpIsDobVerified = _tmp_10 != 0
                val _tmpIsProcessingNeeded: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfIsProcessingNeeded).toInt()
                _tmpIsProcessingNeeded = _tmp_11 != 0
                val _tmpHasClubMembershipCard: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(_columnIndexOfHasClubMembershipCard).toInt()
                _tmpHasClubMembershipCard = _tmp_12 != 0
                _tmpMembership =
                        DbMembership(_tmpId,_tmpGroupId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpCreatedEpochMillis,_tmpDateOfBirth,_tmpCountry,_tmpNationality,_tmpGender,_tmpAddress,_tmpCustomFields,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpIsDobVerified,_tmpIsProcessingNeeded,_tmpHasClubMembershipCard)
                val _tmpProfile: DbProfile?
                val _tmpKey_1: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpKey_1 = null
                } else {
                    _tmpKey_1 = _stmt.getText(_columnIndexOfProfileId)
                }
                val _item_1: DbProfile?
                if (_tmpKey_1 != null) {
                    // A key that the fetch left unfilled still maps to null, so the membership comes back
                    // with a null profile rather than failing.
                    _item_1 = _collectionProfile.get(_tmpKey_1)
                } else {
                    _item_1 = null
                }
                _tmpProfile = _item_1
                _result = DbMembershipWithProfile(_tmpMembership,_tmpProfile)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun queryMemberships(
        sql: String,
        groupId: String,
        _connection: SQLiteConnection,
    ): List<DbMembership> {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, groupId)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
            val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
            val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
            val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
            val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
            val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "dateOfBirth")
            val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
            val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_stmt, "nationality")
            val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
            val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
            val _columnIndexOfCustomFields: Int = getColumnIndexOrThrow(_stmt, "customFields")
            val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
            val _columnIndexOfIsBehalf: Int = getColumnIndexOrThrow(_stmt, "isBehalf")
            val _columnIndexOfIsChild: Int = getColumnIndexOrThrow(_stmt, "isChild")
            val _columnIndexOfIsMember: Int = getColumnIndexOrThrow(_stmt, "isMember")
            val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
            val _columnIndexOfIsAdminPending: Int = getColumnIndexOrThrow(_stmt, "isAdminPending")
            val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
            val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
            val _columnIndexOfIsDobVerified: Int = getColumnIndexOrThrow(_stmt, "isDobVerified")
            val _columnIndexOfIsProcessingNeeded: Int = getColumnIndexOrThrow(_stmt, "isProcessingNeeded")
            val _columnIndexOfHasClubMembershipCard: Int = getColumnIndexOrThrow(_stmt, "hasClubMembershipCard")
            val _result: MutableList<DbMembership> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbMembership
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpGroupId: String
                _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                val _tmpProfileId: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpProfileId = null
                } else {
                    _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                }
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
                val _tmpImageUrl: String?
                if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                }
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpDateOfBirth: String?
                if (_stmt.isNull(_columnIndexOfDateOfBirth)) {
                    _tmpDateOfBirth = null
                } else {
                    _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
                }
                val _tmpCountry: String?
                if (_stmt.isNull(_columnIndexOfCountry)) {
                    _tmpCountry = null
                } else {
                    _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                }
                val _tmpNationality: String?
                if (_stmt.isNull(_columnIndexOfNationality)) {
                    _tmpNationality = null
                } else {
                    _tmpNationality = _stmt.getText(_columnIndexOfNationality)
                }
                val _tmpGender: Gender?
                if (_stmt.isNull(_columnIndexOfGender)) {
                    _tmpGender = null
                } else {
                    _tmpGender = __Gender_stringToEnum(_stmt.getText(_columnIndexOfGender))
                }
                val _tmpAddress: String?
                if (_stmt.isNull(_columnIndexOfAddress)) {
                    _tmpAddress = null
                } else {
                    _tmpAddress = _stmt.getText(_columnIndexOfAddress)
                }
                val _tmp: Address? = __groupConverters.stringToAddress(_tmpAddress)
                val _tmpCustomFields: String?
                if (_stmt.isNull(_columnIndexOfCustomFields)) {
                    _tmpCustomFields = null
                } else {
                    _tmpCustomFields = _stmt.getText(_columnIndexOfCustomFields)
                }
                val _tmp_1: CustomMemberFields? = __groupConverters.stringToCustomMemberFields(_tmpCustomFields)
                val _tmpIsSelf: Boolean
                _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
                val _tmpIsBehalf: Boolean
                _tmpIsBehalf = _stmt.getLong(_columnIndexOfIsBehalf).toInt() != 0
                val _tmpIsChild: Boolean
                _tmpIsChild = _stmt.getLong(_columnIndexOfIsChild).toInt() != 0
                val _tmpIsMember: Boolean
                _tmpIsMember = _stmt.getLong(_columnIndexOfIsMember).toInt() != 0
                val _tmpIsAdmin: Boolean
                _tmpIsAdmin = _stmt.getLong(_columnIndexOfIsAdmin).toInt() != 0
                val _tmpIsAdminPending: Boolean
                _tmpIsAdminPending = _stmt.getLong(_columnIndexOfIsAdminPending).toInt() != 0
                val _tmpIsPending: Boolean
                _tmpIsPending = _stmt.getLong(_columnIndexOfIsPending).toInt() != 0
                val _tmpIsContactInfoVisible: Boolean
                _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
                val _tmpIsDobVerified: Boolean
                _tmpIsDobVerified = _stmt.getLong(_columnIndexOfIsDobVerified).toInt() != 0
                val _tmpIsProcessingNeeded: Boolean
                _tmpIsProcessingNeeded = _stmt.getLong(_columnIndexOfIsProcessingNeeded).toInt() != 0
                val _tmpHasClubMembershipCard: Boolean
                _tmpHasClubMembershipCard = _stmt.getLong(_columnIndexOfHasClubMembershipCard).toInt() != 0
                _item =
                        DbMembership(_tmpId,_tmpGroupId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpCreatedAt,_tmpDateOfBirth,_tmpCountry,_tmpNationality,_tmpGender,_tmp,_tmp_1,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpIsDobVerified,_tmpIsProcessingNeeded,_tmpHasClubMembershipCard)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun queryMembershipsByProfileId(
        sql: String,
        groupId: String,
        profileId: String,
        _connection: SQLiteConnection,
    ): List<DbMembership> {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, groupId)
            _argIndex = 2
            _stmt.bindText(_argIndex, profileId)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
            val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
            val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
            val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
            val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
            val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "dateOfBirth")
            val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
            val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_stmt, "nationality")
            val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
            val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
            val _columnIndexOfCustomFields: Int = getColumnIndexOrThrow(_stmt, "customFields")
            val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
            val _columnIndexOfIsBehalf: Int = getColumnIndexOrThrow(_stmt, "isBehalf")
            val _columnIndexOfIsChild: Int = getColumnIndexOrThrow(_stmt, "isChild")
            val _columnIndexOfIsMember: Int = getColumnIndexOrThrow(_stmt, "isMember")
            val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
            val _columnIndexOfIsAdminPending: Int = getColumnIndexOrThrow(_stmt, "isAdminPending")
            val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
            val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
            val _columnIndexOfIsDobVerified: Int = getColumnIndexOrThrow(_stmt, "isDobVerified")
            val _columnIndexOfIsProcessingNeeded: Int = getColumnIndexOrThrow(_stmt, "isProcessingNeeded")
            val _columnIndexOfHasClubMembershipCard: Int = getColumnIndexOrThrow(_stmt, "hasClubMembershipCard")
            val _result: MutableList<DbMembership> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbMembership
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpGroupId: String
                _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                val _tmpProfileId: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpProfileId = null
                } else {
                    _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                }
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
                val _tmpImageUrl: String?
                if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                }
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpDateOfBirth: String?
                if (_stmt.isNull(_columnIndexOfDateOfBirth)) {
                    _tmpDateOfBirth = null
                } else {
                    _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
                }
                val _tmpCountry: String?
                if (_stmt.isNull(_columnIndexOfCountry)) {
                    _tmpCountry = null
                } else {
                    _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                }
                val _tmpNationality: String?
                if (_stmt.isNull(_columnIndexOfNationality)) {
                    _tmpNationality = null
                } else {
                    _tmpNationality = _stmt.getText(_columnIndexOfNationality)
                }
                val _tmpGender: Gender?
                if (_stmt.isNull(_columnIndexOfGender)) {
                    _tmpGender = null
                } else {
                    _tmpGender = __Gender_stringToEnum(_stmt.getText(_columnIndexOfGender))
                }
                val _tmpAddress: String?
                if (_stmt.isNull(_columnIndexOfAddress)) {
                    _tmpAddress = null
                } else {
                    _tmpAddress = _stmt.getText(_columnIndexOfAddress)
                }
                val _tmp: Address? = __groupConverters.stringToAddress(_tmpAddress)
                val _tmpCustomFields: String?
                if (_stmt.isNull(_columnIndexOfCustomFields)) {
                    _tmpCustomFields = null
                } else {
                    _tmpCustomFields = _stmt.getText(_columnIndexOfCustomFields)
                }
                val _tmp_1: CustomMemberFields? = __groupConverters.stringToCustomMemberFields(_tmpCustomFields)
                val _tmpIsSelf: Boolean
                _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
                val _tmpIsBehalf: Boolean
                _tmpIsBehalf = _stmt.getLong(_columnIndexOfIsBehalf).toInt() != 0
                val _tmpIsChild: Boolean
                _tmpIsChild = _stmt.getLong(_columnIndexOfIsChild).toInt() != 0
                val _tmpIsMember: Boolean
                _tmpIsMember = _stmt.getLong(_columnIndexOfIsMember).toInt() != 0
                val _tmpIsAdmin: Boolean
                _tmpIsAdmin = _stmt.getLong(_columnIndexOfIsAdmin).toInt() != 0
                val _tmpIsAdminPending: Boolean
                _tmpIsAdminPending = _stmt.getLong(_columnIndexOfIsAdminPending).toInt() != 0
                val _tmpIsPending: Boolean
                _tmpIsPending = _stmt.getLong(_columnIndexOfIsPending).toInt() != 0
                val _tmpIsContactInfoVisible: Boolean
                _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
                val _tmpIsDobVerified: Boolean
                _tmpIsDobVerified = _stmt.getLong(_columnIndexOfIsDobVerified).toInt() != 0
                val _tmpIsProcessingNeeded: Boolean
                _tmpIsProcessingNeeded = _stmt.getLong(_columnIndexOfIsProcessingNeeded).toInt() != 0
                val _tmpHasClubMembershipCard: Boolean
                _tmpHasClubMembershipCard = _stmt.getLong(_columnIndexOfHasClubMembershipCard).toInt() != 0
                _item =
                        DbMembership(_tmpId,_tmpGroupId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpCreatedAt,_tmpDateOfBirth,_tmpCountry,_tmpNationality,_tmpGender,_tmp,_tmp_1,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpIsDobVerified,_tmpIsProcessingNeeded,_tmpHasClubMembershipCard)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun queryMembershipsByProfileIds(
        sql: String,
        groupId: String,
        profileIds: Collection<String>,
        _connection: SQLiteConnection,
    ): List<DbMembership> {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, groupId)
            _argIndex = 2
            for (_item: String in profileIds) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
            val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
            val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
            val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
            val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
            val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "dateOfBirth")
            val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
            val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_stmt, "nationality")
            val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
            val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
            val _columnIndexOfCustomFields: Int = getColumnIndexOrThrow(_stmt, "customFields")
            val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
            val _columnIndexOfIsBehalf: Int = getColumnIndexOrThrow(_stmt, "isBehalf")
            val _columnIndexOfIsChild: Int = getColumnIndexOrThrow(_stmt, "isChild")
            val _columnIndexOfIsMember: Int = getColumnIndexOrThrow(_stmt, "isMember")
            val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
            val _columnIndexOfIsAdminPending: Int = getColumnIndexOrThrow(_stmt, "isAdminPending")
            val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
            val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
            val _columnIndexOfIsDobVerified: Int = getColumnIndexOrThrow(_stmt, "isDobVerified")
            val _columnIndexOfIsProcessingNeeded: Int = getColumnIndexOrThrow(_stmt, "isProcessingNeeded")
            val _columnIndexOfHasClubMembershipCard: Int = getColumnIndexOrThrow(_stmt, "hasClubMembershipCard")
            val _result: MutableList<DbMembership> = mutableListOf()
            while (_stmt.step()) {
                val _item_1: DbMembership
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpGroupId: String
                _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                val _tmpProfileId: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpProfileId = null
                } else {
                    _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                }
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
                val _tmpImageUrl: String?
                if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                }
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpDateOfBirth: String?
                if (_stmt.isNull(_columnIndexOfDateOfBirth)) {
                    _tmpDateOfBirth = null
                } else {
                    _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
                }
                val _tmpCountry: String?
                if (_stmt.isNull(_columnIndexOfCountry)) {
                    _tmpCountry = null
                } else {
                    _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                }
                val _tmpNationality: String?
                if (_stmt.isNull(_columnIndexOfNationality)) {
                    _tmpNationality = null
                } else {
                    _tmpNationality = _stmt.getText(_columnIndexOfNationality)
                }
                val _tmpGender: Gender?
                if (_stmt.isNull(_columnIndexOfGender)) {
                    _tmpGender = null
                } else {
                    _tmpGender = __Gender_stringToEnum(_stmt.getText(_columnIndexOfGender))
                }
                val _tmpAddress: String?
                if (_stmt.isNull(_columnIndexOfAddress)) {
                    _tmpAddress = null
                } else {
                    _tmpAddress = _stmt.getText(_columnIndexOfAddress)
                }
                val _tmp: Address? = __groupConverters.stringToAddress(_tmpAddress)
                val _tmpCustomFields: String?
                if (_stmt.isNull(_columnIndexOfCustomFields)) {
                    _tmpCustomFields = null
                } else {
                    _tmpCustomFields = _stmt.getText(_columnIndexOfCustomFields)
                }
                val _tmp_1: CustomMemberFields? = __groupConverters.stringToCustomMemberFields(_tmpCustomFields)
                val _tmpIsSelf: Boolean
                _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
                val _tmpIsBehalf: Boolean
                _tmpIsBehalf = _stmt.getLong(_columnIndexOfIsBehalf).toInt() != 0
                val _tmpIsChild: Boolean
                _tmpIsChild = _stmt.getLong(_columnIndexOfIsChild).toInt() != 0
                val _tmpIsMember: Boolean
                _tmpIsMember = _stmt.getLong(_columnIndexOfIsMember).toInt() != 0
                val _tmpIsAdmin: Boolean
                _tmpIsAdmin = _stmt.getLong(_columnIndexOfIsAdmin).toInt() != 0
                val _tmpIsAdminPending: Boolean
                _tmpIsAdminPending = _stmt.getLong(_columnIndexOfIsAdminPending).toInt() != 0
                val _tmpIsPending: Boolean
                _tmpIsPending = _stmt.getLong(_columnIndexOfIsPending).toInt() != 0
                val _tmpIsContactInfoVisible: Boolean
                _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
                val _tmpIsDobVerified: Boolean
                _tmpIsDobVerified = _stmt.getLong(_columnIndexOfIsDobVerified).toInt() != 0
                val _tmpIsProcessingNeeded: Boolean
                _tmpIsProcessingNeeded = _stmt.getLong(_columnIndexOfIsProcessingNeeded).toInt() != 0
                val _tmpHasClubMembershipCard: Boolean
                _tmpHasClubMembershipCard = _stmt.getLong(_columnIndexOfHasClubMembershipCard).toInt() != 0
                _item_1 =
                        DbMembership(_tmpId,_tmpGroupId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpCreatedAt,_tmpDateOfBirth,_tmpCountry,_tmpNationality,_tmpGender,_tmp,_tmp_1,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpIsDobVerified,_tmpIsProcessingNeeded,_tmpHasClubMembershipCard)
                _result.add(_item_1)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun queryMembershipsColors(
        sql: String,
        groupId: String,
        _connection: SQLiteConnection,
    ): List<DbMembershipIdAndColor> {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, groupId)
            val _result: MutableList<DbMembershipIdAndColor> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbMembershipIdAndColor
                val _tmpId: String
                _tmpId = _stmt.getText(0)
                val _tmpColorIndex: Int
                _tmpColorIndex = _stmt.getLong(1).toInt()
                _item = DbMembershipIdAndColor(_tmpId,_tmpColorIndex)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs a query with one bound parameter per field tag id and maps each row to a membership id
     * and ARGB color pair. The result keeps the row order of the query and is empty when no row
     * matches.
     */
    private fun getMembershipsColors(_query: String, _fieldTagIds: Collection<String>, _connection: SQLiteConnection): List<DbMembershipIdAndColor> {
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
            // SQLite parameters are 1-based. Each id fills the next placeholder in iteration order, so
            // _query must hold exactly as many placeholders as _fieldTagIds has elements.
            var _argIndex: Int = 1
            for (_item: String in _fieldTagIds) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            val _result: MutableList<DbMembershipIdAndColor> = mutableListOf()
            while (_stmt.step()) {
                val _tmpMembershipId: String
                // Columns are read by position here, not by name. The query must select the membership id
                // first and the color second. A NULL in column 1 reads as 0.
                _tmpMembershipId = _stmt.getText(0)
                val _tmpColorArgb: Int
                // The color is read as a Long and truncated to its low 32 bits. For example, a stored
                // 4294901760 (0xFFFF0000) becomes the Int -65536, which is the same ARGB bit pattern.
                _tmpColorArgb = _stmt.getLong(1).toInt()
                _result.add(DbMembershipIdAndColor(_tmpMembershipId,_tmpColorArgb))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps each row of a single-group query to a DbMembershipJoinedProfile. It binds only _groupId,
     * so _query must have exactly one placeholder. Membership and profile fields stay separate, and
     * each may be null.
     */
    private fun getMembershipsJoinedProfilesForGroup(_query: String, _groupId: String, _connection: SQLiteConnection): List<DbMembershipJoinedProfile> {
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
            var _argIndex: Int = 1
            // Binds the single group id to placeholder 1.
            _stmt.bindText(_argIndex, _groupId)
            // Column positions are resolved by name once, before the first step. If the query does not
            // return one of these names, the call throws before any row is read.
            val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
            val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfMembershipFirstName: Int = getColumnIndexOrThrow(_stmt, "membershipFirstName")
            val _columnIndexOfMembershipLastName: Int = getColumnIndexOrThrow(_stmt, "membershipLastName")
            val _columnIndexOfMembershipPhone: Int = getColumnIndexOrThrow(_stmt, "membershipPhone")
            val _columnIndexOfMembershipEmail: Int = getColumnIndexOrThrow(_stmt, "membershipEmail")
            val _columnIndexOfMembershipImageUrl: Int = getColumnIndexOrThrow(_stmt, "membershipImageUrl")
            val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
            val _columnIndexOfIsBehalf: Int = getColumnIndexOrThrow(_stmt, "isBehalf")
            val _columnIndexOfIsChild: Int = getColumnIndexOrThrow(_stmt, "isChild")
            val _columnIndexOfIsMember: Int = getColumnIndexOrThrow(_stmt, "isMember")
            val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
            val _columnIndexOfIsAdminPending: Int = getColumnIndexOrThrow(_stmt, "isAdminPending")
            val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
            val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
            val _columnIndexOfProfileFirstName: Int = getColumnIndexOrThrow(_stmt, "profileFirstName")
            val _columnIndexOfProfileLastName: Int = getColumnIndexOrThrow(_stmt, "profileLastName")
            val _columnIndexOfProfilePhone: Int = getColumnIndexOrThrow(_stmt, "profilePhone")
            val _columnIndexOfProfileEmail: Int = getColumnIndexOrThrow(_stmt, "profileEmail")
            val _columnIndexOfProfileImageUrl: Int = getColumnIndexOrThrow(_stmt, "profileImageUrl")
            val _columnIndexOfContactMethod: Int = getColumnIndexOrThrow(_stmt, "contactMethod")
            val _columnIndexOfIsUnableToReach: Int = getColumnIndexOrThrow(_stmt, "isUnableToReach")
            val _result: MutableList<DbMembershipJoinedProfile> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbMembershipJoinedProfile
                val _tmpMembershipId: String
                // membershipId and groupId are read without a null check, so the query must return
                // non-NULL values for them.
                _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                val _tmpProfileId: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpProfileId = null
                } else {
                    _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                }
                val _tmpGroupId: String
                _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                val _tmpMembershipFirstName: String?
                if (_stmt.isNull(_columnIndexOfMembershipFirstName)) {
                    _tmpMembershipFirstName = null
                } else {
                    _tmpMembershipFirstName = _stmt.getText(_columnIndexOfMembershipFirstName)
                }
                val _tmpMembershipLastName: String?
                if (_stmt.isNull(_columnIndexOfMembershipLastName)) {
                    _tmpMembershipLastName = null
                } else {
                    _tmpMembershipLastName = _stmt.getText(_columnIndexOfMembershipLastName)
                }
                val _tmpMembershipPhone: String?
                if (_stmt.isNull(_columnIndexOfMembershipPhone)) {
                    _tmpMembershipPhone = null
                } else {
                    _tmpMembershipPhone = _stmt.getText(_columnIndexOfMembershipPhone)
                }
                val _tmpMembershipEmail: String?
                if (_stmt.isNull(_columnIndexOfMembershipEmail)) {
                    _tmpMembershipEmail = null
                } else {
                    _tmpMembershipEmail = _stmt.getText(_columnIndexOfMembershipEmail)
                }
                val _tmpMembershipImageUrl: String?
                if (_stmt.isNull(_columnIndexOfMembershipImageUrl)) {
                    _tmpMembershipImageUrl = null
                } else {
                    _tmpMembershipImageUrl = _stmt.getText(_columnIndexOfMembershipImageUrl)
                }
                val _tmpIsSelf: Boolean
                val _tmp: Int
                // A flag is true for any nonzero value and false for 0 or NULL. The Long is truncated to
                // an Int first, so a stored 4294967296 (2^32) reads as 0 and becomes false.
                _tmp = _stmt.getLong(_columnIndexOfIsSelf).toInt()
                _tmpIsSelf = _tmp != 0
                val _tmpIsBehalf: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsBehalf).toInt()
                _tmpIsBehalf = _tmp_1 != 0
                val _tmpIsChild: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsChild).toInt()
                _tmpIsChild = _tmp_2 != 0
                val _tmpIsMember: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsMember).toInt()
                _tmpIsMember = _tmp_3 != 0
                val _tmpIsAdmin: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
                _tmpIsAdmin = _tmp_4 != 0
                val _tmpIsAdminPending: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfIsAdminPending).toInt()
                _tmpIsAdminPending = _tmp_5 != 0
                val _tmpIsPending: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfIsPending).toInt()
                _tmpIsPending = _tmp_6 != 0
                val _tmpIsContactInfoVisible: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt()
                _tmpIsContactInfoVisible = _tmp_7 != 0
                val _tmpProfileFirstName: String?
                if (_stmt.isNull(_columnIndexOfProfileFirstName)) {
                    _tmpProfileFirstName = null
                } else {
                    _tmpProfileFirstName = _stmt.getText(_columnIndexOfProfileFirstName)
                }
                val _tmpProfileLastName: String?
                if (_stmt.isNull(_columnIndexOfProfileLastName)) {
                    _tmpProfileLastName = null
                } else {
                    _tmpProfileLastName = _stmt.getText(_columnIndexOfProfileLastName)
                }
                val _tmpProfilePhone: String?
                if (_stmt.isNull(_columnIndexOfProfilePhone)) {
                    _tmpProfilePhone = null
                } else {
                    _tmpProfilePhone = _stmt.getText(_columnIndexOfProfilePhone)
                }
                val _tmpProfileEmail: String?
                if (_stmt.isNull(_columnIndexOfProfileEmail)) {
                    _tmpProfileEmail = null
                } else {
                    _tmpProfileEmail = _stmt.getText(_columnIndexOfProfileEmail)
                }
                val _tmpProfileImageUrl: String?
                if (_stmt.isNull(_columnIndexOfProfileImageUrl)) {
                    _tmpProfileImageUrl = null
                } else {
                    _tmpProfileImageUrl = _stmt.getText(_columnIndexOfProfileImageUrl)
                }
                val _tmpContactMethod: ContactMethod?
                if (_stmt.isNull(_columnIndexOfContactMethod)) {
                    _tmpContactMethod = null
                } else {
                    // A NULL contactMethod becomes null and never reaches the string-to-enum mapping. Only
                    // non-null text is passed to it.
                    _tmpContactMethod = __ContactMethod_stringToEnum(_stmt.getText(_columnIndexOfContactMethod))
                }
                val _tmpIsUnableToReach: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfIsUnableToReach).toInt()
                _tmpIsUnableToReach = _tmp_8 != 0
                // Arguments are positional: groupId comes before profileId here, although the columns are
                // read the other way round. This order must match the DbMembershipJoinedProfile
                // constructor.
                _item = DbMembershipJoinedProfile(_tmpMembershipId,_tmpGroupId,_tmpProfileId,_tmpMembershipFirstName,_tmpMembershipLastName,_tmpMembershipPhone,_tmpMembershipEmail,_tmpMembershipImageUrl,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpProfileFirstName,_tmpProfileLastName,_tmpProfilePhone,_tmpProfileEmail,_tmpProfileImageUrl,_tmpContactMethod,_tmpIsUnableToReach)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same row mapping as the group variant, but it binds one placeholder per membership id. An
     * empty collection binds nothing, so _query must then have no placeholders.
     */
    private fun getMembershipsJoinedProfilesForIds(_query: String, _membershipIds: Collection<String>, _connection: SQLiteConnection): List<DbMembershipJoinedProfile> {
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
            var _argIndex: Int = 1
            // Ids are bound in the collection's iteration order. Duplicate ids are bound as separate
            // parameters.
            for (_item: String in _membershipIds) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
            val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfMembershipFirstName: Int = getColumnIndexOrThrow(_stmt, "membershipFirstName")
            val _columnIndexOfMembershipLastName: Int = getColumnIndexOrThrow(_stmt, "membershipLastName")
            val _columnIndexOfMembershipPhone: Int = getColumnIndexOrThrow(_stmt, "membershipPhone")
            val _columnIndexOfMembershipEmail: Int = getColumnIndexOrThrow(_stmt, "membershipEmail")
            val _columnIndexOfMembershipImageUrl: Int = getColumnIndexOrThrow(_stmt, "membershipImageUrl")
            val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
            val _columnIndexOfIsBehalf: Int = getColumnIndexOrThrow(_stmt, "isBehalf")
            val _columnIndexOfIsChild: Int = getColumnIndexOrThrow(_stmt, "isChild")
            val _columnIndexOfIsMember: Int = getColumnIndexOrThrow(_stmt, "isMember")
            val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
            val _columnIndexOfIsAdminPending: Int = getColumnIndexOrThrow(_stmt, "isAdminPending")
            val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
            val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
            val _columnIndexOfProfileFirstName: Int = getColumnIndexOrThrow(_stmt, "profileFirstName")
            val _columnIndexOfProfileLastName: Int = getColumnIndexOrThrow(_stmt, "profileLastName")
            val _columnIndexOfProfilePhone: Int = getColumnIndexOrThrow(_stmt, "profilePhone")
            val _columnIndexOfProfileEmail: Int = getColumnIndexOrThrow(_stmt, "profileEmail")
            val _columnIndexOfProfileImageUrl: Int = getColumnIndexOrThrow(_stmt, "profileImageUrl")
            val _columnIndexOfContactMethod: Int = getColumnIndexOrThrow(_stmt, "contactMethod")
            val _columnIndexOfIsUnableToReach: Int = getColumnIndexOrThrow(_stmt, "isUnableToReach")
            val _result: MutableList<DbMembershipJoinedProfile> = mutableListOf()
            while (_stmt.step()) {
                val _item_1: DbMembershipJoinedProfile
                val _tmpMembershipId: String
                _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                val _tmpProfileId: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpProfileId = null
                } else {
                    _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                }
                val _tmpGroupId: String
                _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                val _tmpMembershipFirstName: String?
                if (_stmt.isNull(_columnIndexOfMembershipFirstName)) {
                    _tmpMembershipFirstName = null
                } else {
                    _tmpMembershipFirstName = _stmt.getText(_columnIndexOfMembershipFirstName)
                }
                val _tmpMembershipLastName: String?
                if (_stmt.isNull(_columnIndexOfMembershipLastName)) {
                    _tmpMembershipLastName = null
                } else {
                    _tmpMembershipLastName = _stmt.getText(_columnIndexOfMembershipLastName)
                }
                val _tmpMembershipPhone: String?
                if (_stmt.isNull(_columnIndexOfMembershipPhone)) {
                    _tmpMembershipPhone = null
                } else {
                    _tmpMembershipPhone = _stmt.getText(_columnIndexOfMembershipPhone)
                }
                val _tmpMembershipEmail: String?
                if (_stmt.isNull(_columnIndexOfMembershipEmail)) {
                    _tmpMembershipEmail = null
                } else {
                    _tmpMembershipEmail = _stmt.getText(_columnIndexOfMembershipEmail)
                }
                val _tmpMembershipImageUrl: String?
                if (_stmt.isNull(_columnIndexOfMembershipImageUrl)) {
                    _tmpMembershipImageUrl = null
                } else {
                    _tmpMembershipImageUrl = _stmt.getText(_columnIndexOfMembershipImageUrl)
                }
                val _tmpIsSelf: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsSelf).toInt()
                _tmpIsSelf = _tmp != 0
                val _tmpIsBehalf: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsBehalf).toInt()
                _tmpIsBehalf = _tmp_1 != 0
                val _tmpIsChild: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsChild).toInt()
                _tmpIsChild = _tmp_2 != 0
                val _tmpIsMember: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsMember).toInt()
                _tmpIsMember = _tmp_3 != 0
                val _tmpIsAdmin: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
                _tmpIsAdmin = _tmp_4 != 0
                val _tmpIsAdminPending: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfIsAdminPending).toInt()
                _tmpIsAdminPending = _tmp_5 != 0
                val _tmpIsPending: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfIsPending).toInt()
                _tmpIsPending = _tmp_6 != 0
                val _tmpIsContactInfoVisible: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt()
                _tmpIsContactInfoVisible = _tmp_7 != 0
                val _tmpProfileFirstName: String?
                if (_stmt.isNull(_columnIndexOfProfileFirstName)) {
                    _tmpProfileFirstName = null
                } else {
                    _tmpProfileFirstName = _stmt.getText(_columnIndexOfProfileFirstName)
                }
                val _tmpProfileLastName: String?
                if (_stmt.isNull(_columnIndexOfProfileLastName)) {
                    _tmpProfileLastName = null
                } else {
                    _tmpProfileLastName = _stmt.getText(_columnIndexOfProfileLastName)
                }
                val _tmpProfilePhone: String?
                if (_stmt.isNull(_columnIndexOfProfilePhone)) {
                    _tmpProfilePhone = null
                } else {
                    _tmpProfilePhone = _stmt.getText(_columnIndexOfProfilePhone)
                }
                val _tmpProfileEmail: String?
                if (_stmt.isNull(_columnIndexOfProfileEmail)) {
                    _tmpProfileEmail = null
                } else {
                    _tmpProfileEmail = _stmt.getText(_columnIndexOfProfileEmail)
                }
                val _tmpProfileImageUrl: String?
                if (_stmt.isNull(_columnIndexOfProfileImageUrl)) {
                    _tmpProfileImageUrl = null
                } else {
                    _tmpProfileImageUrl = _stmt.getText(_columnIndexOfProfileImageUrl)
                }
                val _tmpContactMethod: ContactMethod?
                if (_stmt.isNull(_columnIndexOfContactMethod)) {
                    _tmpContactMethod = null
                } else {
                    _tmpContactMethod = __ContactMethod_stringToEnum(_stmt.getText(_columnIndexOfContactMethod))
                }
                val _tmpIsUnableToReach: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfIsUnableToReach).toInt()
                _tmpIsUnableToReach = _tmp_8 != 0
                _item_1 = DbMembershipJoinedProfile(_tmpMembershipId,_tmpGroupId,_tmpProfileId,_tmpMembershipFirstName,_tmpMembershipLastName,_tmpMembershipPhone,_tmpMembershipEmail,_tmpMembershipImageUrl,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpProfileFirstName,_tmpProfileLastName,_tmpProfilePhone,_tmpProfileEmail,_tmpProfileImageUrl,_tmpContactMethod,_tmpIsUnableToReach)
                _result.add(_item_1)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the memberships of one group and attaches each one's DbProfile. It makes two passes over
     * the same statement: the first gathers profile ids, and the second builds the results after the
     * profiles are fetched.
     */
    private fun getMembershipsWithProfiles(_query: String, _groupId: String, _connection: SQLiteConnection): List<DbMembershipWithProfile> {
        val _stmt: SQLiteStatement = _connection.prepare(_query)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, _groupId)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
            val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
            val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
            val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
            val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
            val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
            val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "dateOfBirth")
            val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
            val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_stmt, "nationality")
            val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
            val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
            val _columnIndexOfCustomFields: Int = getColumnIndexOrThrow(_stmt, "customFields")
            val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
            val _columnIndexOfIsBehalf: Int = getColumnIndexOrThrow(_stmt, "isBehalf")
            val _columnIndexOfIsChild: Int = getColumnIndexOrThrow(_stmt, "isChild")
            val _columnIndexOfIsMember: Int = getColumnIndexOrThrow(_stmt, "isMember")
            val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
            val _columnIndexOfIsAdminPending: Int = getColumnIndexOrThrow(_stmt, "isAdminPending")
            val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
            val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
            val _columnIndexOfIsDobVerified: Int = getColumnIndexOrThrow(_stmt, "isDobVerified")
            val _columnIndexOfIsProcessingNeeded: Int = getColumnIndexOrThrow(_stmt, "isProcessingNeeded")
            val _columnIndexOfHasClubMembershipCard: Int = getColumnIndexOrThrow(_stmt, "hasClubMembershipCard")
            // Maps each distinct profile id to its DbProfile. The first pass adds only keys with null
            // values, so all profiles can be loaded together instead of once per row.
            val _collectionProfile: ArrayMap<String, DbProfile?> = ArrayMap<String, DbProfile?>()
            // The first pass reads only profileId. The other columns are read in the second pass.
            while (_stmt.step()) {
                val _tmpKey: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.getText(_columnIndexOfProfileId)
                }
                // Rows without a profileId add no key. Put on an existing key only overwrites the null, so
                // two memberships sharing one profile leave a single entry and need a single lookup.
                if (_tmpKey != null) {
                    _collectionProfile.put(_tmpKey, null)
                }
            }
            // reset() rewinds the statement to its first row for the second pass and keeps the bound
            // groupId, so the same rows come back in the same order. Without it, step() would return
            // false at once and the result would be empty.
            _stmt.reset()
            // This fills in the values of _collectionProfile for the keys gathered above. It has to run
            // before the second pass, because that pass only reads from the map. A key the fetch does
            // not fill in stays mapped to null.
            __fetchRelationshipDbProfileAscomBellenorSdkDataDatabaseModelDbProfile(_connection, _collectionProfile)
            val _result: MutableList<DbMembershipWithProfile> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbMembershipWithProfile
                val _tmpMembership: DbMembership
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpGroupId: String
                _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                val _tmpProfileId: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpProfileId = null
                } else {
                    _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                }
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
                val _tmpImageUrl: String?
                if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                }
                val _tmpCreatedEpochMillis: Long
                // createdEpochMillis is read without a null check, so a NULL value reads as 0.
                _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
                val _tmpDateOfBirth: String?
                if (_stmt.isNull(_columnIndexOfDateOfBirth)) {
                    _tmpDateOfBirth = null
                } else {
                    _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
                }
                val _tmpCountry: String?
                if (_stmt.isNull(_columnIndexOfCountry)) {
                    _tmpCountry = null
                } else {
                    _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                }
                val _tmpNationality: String?
                if (_stmt.isNull(_columnIndexOfNationality)) {
                    _tmpNationality = null
                } else {
                    _tmpNationality = _stmt.getText(_columnIndexOfNationality)
                }
                val _tmpGender: Gender?
                if (_stmt.isNull(_columnIndexOfGender)) {
                    _tmpGender = null
                } else {
                    // A NULL gender stays null and is never passed to the string-to-enum mapping.
                    _tmpGender = __Gender_stringToEnum(_stmt.getText(_columnIndexOfGender))
                }
                val _tmpAddress: Address?
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfAddress)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfAddress)
                }
                // Unlike gender, a NULL address is passed on to the converter as null. The converter must
                // still return a non-null Address, and the same holds for customFields below.
                _tmpAddress = __groupConverters.stringToAddress(_tmp)
                val _tmpCustomFields: CustomMemberFields?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfCustomFields)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfCustomFields)
                }
                _tmpCustomFields = __groupConverters.stringToCustomMemberFields(_tmp_1)
                val _tmpIsSelf: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsSelf).toInt()
                _tmpIsSelf = _tmp_2 != 0
                val _tmpIsBehalf: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsBehalf).toInt()
                _tmpIsBehalf = _tmp_3 != 0
                val _tmpIsChild: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsChild).toInt()
                _tmpIsChild = _tmp_4 != 0
                val _tmpIsMember: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfIsMember).toInt()
                _tmpIsMember = _tmp_5 != 0
                val _tmpIsAdmin: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
                _tmpIsAdmin = _tmp_6 != 0
                val _tmpIsAdminPending: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfIsAdminPending).toInt()
                _tmpIsAdminPending = _tmp_7 != 0
                val _tmpIsPending: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfIsPending).toInt()
                _tmpIsPending = _tmp_8 != 0
                val _tmpIsContactInfoVisible: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt()
                _tmpIsContactInfoVisible = _tmp_9 != 0
                val _tmpIsDobVerified: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfIsDobVerified).toInt()
                _tmpIsDobVerified = _tmp_10 != 0
                val _tmpIsProcessingNeeded: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfIsProcessingNeeded).toInt()
                _tmpIsProcessingNeeded = _tmp_11 != 0
                val _tmpHasClubMembershipCard: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(_columnIndexOfHasClubMembershipCard).toInt()
                _tmpHasClubMembershipCard = _tmp_12 != 0
                // Arguments are positional and must match the DbMembership constructor's parameter order,
                // with the address and custom fields already converted.
                _tmpMembership = DbMembership(_tmpId,_tmpGroupId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpCreatedEpochMillis,_tmpDateOfBirth,_tmpCountry,_tmpNationality,_tmpGender,_tmpAddress,_tmpCustomFields,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpIsDobVerified,_tmpIsProcessingNeeded,_tmpHasClubMembershipCard)
                val _tmpProfile: DbProfile?
                val _tmpKey_1: String?
                if (_stmt.isNull(_columnIndexOfProfileId)) {
                    _tmpKey_1 = null
                } else {
                    _tmpKey_1 = _stmt.getText(_columnIndexOfProfileId)
                }
                // The key is read again from the row, the same way as _tmpProfileId. A membership with no
                // profileId, or with an id the fetch left unfilled, pairs with a null profile.
                if (_tmpKey_1 != null) {
                    _tmpProfile = _collectionProfile.get(_tmpKey_1)
                } else {
                    _tmpProfile = null
                }
                // Each row gives exactly one result item, so the result has the same row count and order
                // as the query, whether or not a profile was found.
                _item = DbMembershipWithProfile(_tmpMembership,_tmpProfile)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    public override fun deleteDirtyGroupId(groupId: String): Int {
        val _sql: String = "DELETE FROM DbDirtyGroupId WHERE groupId = ?"
        // Flags are read-only = false, in transaction = true. Every delete here runs as its own write
        // transaction. The result is the number of rows removed, 0 when nothing matched.
        val _result: Int = performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
        return _result
    }

    public override fun deleteGroup(groupId: String): Int {
        // Returns the count of deleted group rows, so 0 tells the caller the group was not stored.
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM DbGroup WHERE id = ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteGuardians(groupId: String) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM DbGuardian WHERE groupId = ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteGuardiansByMembershipId(membershipId: String) {
        val _sql: String = "DELETE FROM DbGuardian WHERE membershipId = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, membershipId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteMembership(membershipId: String): Int {
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM DbMembership WHERE id = ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, membershipId)
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteMembershipRequests(groupId: String) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM DbMembershipRequest WHERE groupId = ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteMembershipRoleRelations(groupId: String) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM DbMembershipRoleRelation WHERE groupId = ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteMembershipRoleRelationsByMembershipId(membershipId: String) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM DbMembershipRoleRelation WHERE membershipId = ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, membershipId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteMemberships(groupId: String) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM DbMembership WHERE groupId = ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteRole(groupId: String, roleId: String): Int {
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM DbGroupRole WHERE groupId = ? AND roleId = ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                _argIndex = 2
                _stmt.bindText(_argIndex, roleId)
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteRoles(groupId: String) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM DbGroupRole WHERE groupId = ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteSubgroup(subgroupId: String): Int {
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM DbSubgroup WHERE id = ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, subgroupId)
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteSubgroupMembershipRelations(groupId: String) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM DbSubgroupMembershipRelation WHERE groupId = ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteSubgroupMembershipRelationsByMembershipId(membershipId: String) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM DbSubgroupMembershipRelation WHERE membershipId = ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, membershipId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteSubgroups(groupId: String): Int {
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM DbSubgroup WHERE groupId = ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getAdminsJoinedProfiles(groupId: String): List<DbMembershipJoinedProfile> {
        // Flags are read-only = true, in transaction = false. It is a single query that needs no
        // transaction.
        return performBlocking(__db, true, false) { _connection ->
            getMembershipsJoinedProfilesForGroup("SELECT * FROM DbMembershipJoinedProfile WHERE isAdmin AND groupId = ?", groupId, _connection)
        }
    }

    public override fun getAdminsWithProfiles(groupId: String): List<DbMembershipWithProfile> {
        // Read-only but run inside a transaction, so every query made while building the admins with
        // their profiles sees one consistent state of the database.
        return performBlocking(__db, true, true) { _connection ->
            queryAdminsWithProfiles("SELECT * FROM DbMembership WHERE isAdmin AND groupId = ?", groupId, this, _connection)
        }
    }

    public override fun getAllGroupIdNamesFlow(): Flow<List<DbGroupIdName>> {
        val _sql: String = "SELECT id, name FROM DbGroup"
        // Re-runs the query and emits a new list whenever DbGroup is written to, including updates
        // that leave id and name unchanged.
        return createFlow(__db, false, arrayOf("DbGroup")) { _connection ->
            queryAllGroupIdNames(_sql, _connection)
        }
    }

    public override fun getAllGroupOverviews(): List<DbGroupOverview> {
        // A plain read without a transaction. The overviews reflect the table at the moment of the
        // query.
        return performBlocking(__db, true, false) { _connection ->
            queryAllGroupOverviews("SELECT * FROM DbGroupOverview WHERE isMember OR isAdmin OR isGuardian", this, _connection)
        }
    }

    public override fun getAllMemberIds(groupId: String): List<String> {
        return performBlocking(__db, true, false) { _connection ->
            queryAllMemberIds("SELECT id FROM DbMembership WHERE groupId = ? AND isMember", groupId, _connection)
        }
    }

    public override fun getAllSubgroupOverviews(): List<DbSubgroupOverview> {
        return performBlocking(__db, true, false) { _connection ->
            getAllSubgroupOverviews("SELECT * FROM DbSubgroupOverview", _connection)
        }
    }

    public override fun getAmGuardianGroupCount(): Int {
        // Returns a count, so an empty table gives 0 rather than null.
        return performBlocking(__db, true, false) { _connection ->
            getAmGuardianGroupCount("SELECT COUNT(*) FROM DbGroupMemberStats WHERE myChildrenCount > 0", _connection)
        }
    }

    public override fun getDirtyGroupCount(groupId: String): Int {
        return performBlocking(__db, true, false) { _connection ->
            getDirtyGroupCount("SELECT COUNT(*) FROM DbDirtyGroupId WHERE groupId = ?", groupId, _connection)
        }
    }

    public override fun getDirtyGroupIds(): List<String> {
        return performBlocking(__db, true, false) { _connection ->
            getDirtyGroupIds("SELECT groupId FROM DbDirtyGroupId", _connection)
        }
    }

    /**
     * Null when no fields definition is stored for the group.
     */
    public override fun getFieldsDef(groupId: String): DbMemberFieldsDef? {
        return performBlocking(__db, true, false) { _connection ->
            getFieldsDef("SELECT * FROM DbMemberFieldsDef WHERE groupId = ?", groupId, _connection)
        }
    }

    public override fun getFieldsDefFlow(groupId: String): Flow<DbMemberFieldsDef?> {
        // The flow re-queries only when DbMemberFieldsDef changes. Writes to other tables do not
        // trigger a new emission even if they affect what the caller shows.
        return createFlow(__db, false, arrayOf("DbMemberFieldsDef")) { _connection ->
            getFieldsDefFlow("SELECT * FROM DbMemberFieldsDef WHERE groupId = ?", groupId, _connection)
        }
    }

    public override fun getFundraisersManagerProfileIds(groupId: String): List<String> {
        return performBlocking(__db, true, false) { _connection ->
            getFundraisersManagerProfileIds("\n        SELECT m.profileId FROM DbMembership AS m JOIN DbMembershipRoleRelation AS mr ON m.id = mr.membershipId\n        JOIN DbGroupRole AS r ON r.roleId = mr.roleId WHERE m.groupId = ?\n        AND r.canManageFundraisers AND NOT m.isPending AND m.profileId IS NOT NULL\n    ", groupId, _connection)
        }
    }

    /**
     * Null when the group is not stored, and also when its activity column holds null. The two cases
     * cannot be told apart here.
     */
    public override fun getGroupActivity(groupId: String): String? {
        return performBlocking(__db, true, false) { _connection ->
            getGroupActivity("SELECT activity FROM DbGroup WHERE id = ?", groupId, _connection)
        }
    }

    public override fun getGroupIdByMembershipId(membershipId: String): String? {
        return performBlocking(__db, true, false) { _connection ->
            getGroupIdByMembershipId("SELECT groupId FROM DbMembership WHERE id = ?", membershipId, _connection)
        }
    }

    public override fun getGroupImage(groupId: String): String? {
        return performBlocking(__db, true, false) { _connection ->
            Companion.getGroupImage("SELECT imageUrl FROM DbGroup WHERE id = ?", groupId, _connection)
        }
    }

    public override fun getGroupName(groupId: String): String? {
        return performBlocking(__db, true, false) { _connection ->
            getGroupName("SELECT name FROM DbGroup WHERE id = ?", groupId, _connection)
        }
    }

    public override fun getGroupOverview(groupId: String): DbGroupOverview? {
        return performBlocking(__db, true, false) { _connection ->
            getGroupOverview("SELECT * FROM DbGroupOverview WHERE id = ?", groupId, _connection)
        }
    }

    public override fun getGroupPermissions(groupId: String): DbGroupPermissions? {
        return performBlocking(__db, true, false) { _connection ->
            Companion.getGroupPermissionsBlock("SELECT * FROM DbGroupPermissions WHERE id = ?", groupId, _connection)
        }
    }

    public override fun getGroups(groupIds: Collection<String>): List<DbGroup> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM DbGroup WHERE id IN (")
        // Adds one "?" per id, comma separated, so three ids give "SELECT * FROM DbGroup WHERE id IN
        // (?,?,?)". An empty collection gives an empty IN list, which SQLite accepts and which matches
        // no rows. A very large collection can exceed SQLite's limit on bound parameters.
        appendPlaceholders(_stringBuilder, groupIds.size)
        val _sql: String = _stringBuilder.append(")").toString()
        return performBlocking(__db, true, false) { _connection ->
            Companion.getGroupsBlock(_sql, groupIds, this, _connection)
        }
    }

    public override fun getGuardian(membershipId: String, guardianId: String): DbGuardian? {
        return performBlocking(__db, true, false) { _connection ->
            Companion.getGuardianBlock("SELECT * FROM DbGuardian WHERE membershipId = ? AND id = ?", membershipId, guardianId, _connection)
        }
    }

    public override fun getGuardianByEmail(groupId: String, email: String): DbGuardian? {
        return performBlocking(__db, true, false) { _connection ->
            Companion.getGuardianByEmailBlock("SELECT * FROM DbGuardian WHERE groupId = ? AND email = ?", groupId, email, _connection)
        }
    }

    public override fun getGuardianByPhone(groupId: String, phone: String): DbGuardian? {
        return performBlocking(__db, true, false) { _connection ->
            Companion.getGuardianByPhoneBlock("SELECT * FROM DbGuardian WHERE groupId = ? AND phoneNumber = ?", groupId, phone, _connection)
        }
    }

    public override fun getGuardianChildRelations(groupId: String): List<DbGuardianChildRelation> {
        return performBlocking(__db, true, false) { _connection ->
            Companion.getGuardianChildRelationsBlock("SELECT g.id AS id, m.profileId AS childProfileId FROM DbGuardian g JOIN DbMembership m ON g.membershipId = m.id WHERE m.groupId = ? AND m.profileId IS NOT NULL", groupId, _connection)
        }
    }

    public override fun getGuardianProfileIds(groupId: String): List<String> {
        return performBlocking(__db, true, false) { _connection ->
            Companion.runGetGuardianProfileIds(groupId, _connection)
        }
    }

    public override fun getGuardianWithProfiles(groupId: String): List<DbGuardianWithProfile> {
        // Read-only but run inside a transaction, unlike the plain reads, so every query made while
        // building the guardians with their profiles sees the same database state.
        return performBlocking(__db, true, true) { _connection ->
            getGuardianWithProfilesOnConnection("SELECT * FROM DbGuardian WHERE groupId = ?", groupId, _connection)
        }
    }

    public override fun getGuardians(groupId: String): List<DbGuardian> {
        return performBlocking(__db, true, false) { _connection ->
            getGuardiansOnConnection("SELECT * FROM DbGuardian WHERE groupId = ?", groupId, _connection)
        }
    }

    public override fun getGuardiansByEmails(groupId: String, emails: Collection<String>):
            List<DbGuardian> {
        val _stringBuilder: StringBuilder = StringBuilder()
        // The groupId "?" comes before the email placeholders, so groupId must be bound at index 1 and
        // the emails from index 2 on. Changing the clause order here would shift every binding.
        _stringBuilder.append("SELECT * FROM DbGuardian WHERE groupId = ? AND email IN (")
        appendPlaceholders(_stringBuilder, emails.size)
        val _sql: String = _stringBuilder.append(")").toString()
        return performBlocking(__db, true, false) { _connection ->
            getGuardiansByEmailsOnConnection(_sql, groupId, emails, _connection)
        }
    }

    public override fun getGuardiansByPhones(groupId: String, phones: Collection<String>):
            List<DbGuardian> {
        val _stringBuilder: StringBuilder = StringBuilder()
        // Same layout as getGuardiansByEmails: groupId is bound first, then one placeholder per phone
        // number in the order the collection iterates.
        _stringBuilder.append("SELECT * FROM DbGuardian WHERE groupId = ? AND phoneNumber IN (")
        appendPlaceholders(_stringBuilder, phones.size)
        val _sql: String = _stringBuilder.append(")").toString()
        return performBlocking(__db, true, false) { _connection ->
            getGuardiansByPhonesOnConnection(_sql, groupId, phones, _connection)
        }
    }

    public override fun getGuardiansJoinedProfiles(groupId: String): List<DbGuardianJoinedProfile> {
        return performBlocking(__db, true, false) { _connection ->
            getGuardiansJoinedProfilesOnConnection("SELECT * FROM DbGuardianJoinedProfile WHERE groupId = ?", listOf(groupId), _connection)
        }
    }

    public override fun getGuardiansByProfileId(groupId: String, profileId: String):
            List<DbGuardian> {
        return performBlocking(__db, true, false) { _connection ->
            getGuardiansByProfileIdOnConnection("SELECT * FROM DbGuardian WHERE groupId = ? AND profileId = ?", groupId, profileId, _connection)
        }
    }

    public override fun getGuardiansJoinedProfiles(membershipIds: Collection<String>):
            List<DbGuardianJoinedProfile> {
        val _stringBuilder: StringBuilder = StringBuilder()
        // One placeholder per membership id. An empty collection yields no rows rather than an error.
        _stringBuilder.append("SELECT * FROM DbGuardianJoinedProfile WHERE membershipId IN (")
        appendPlaceholders(_stringBuilder, membershipIds.size)
        val _sql: String = _stringBuilder.append(")").toString()
        return performBlocking(__db, true, false) { _connection ->
            getGuardiansJoinedProfilesOnConnection(_sql, membershipIds, _connection)
        }
    }

    public override fun getMembershipCountWithGroupRole(groupId: String, roleId: String): Int {
        return performBlocking(__db, true, false) { _connection ->
            Companion.getSubgroupMemberCountOnConnection("SELECT COUNT(*) FROM DbMembershipRoleRelation WHERE groupId = ? AND roleId = ?", groupId, roleId, _connection)
        }
    }

    public override fun getMembershipGroupId(membershipId: String): String? {
        return performBlocking(__db, true, false) { _connection ->
            getGroupIdByMembershipId("SELECT groupId FROM DbMembership WHERE id = ?", membershipId, _connection)
        }
    }

    public override fun getMembershipGuardianWithProfiles(membershipId: String):
            List<DbGuardianWithProfile> {
        // Read-only inside a transaction, for the same reason as getGuardianWithProfiles: all queries
        // behind one result see the same rows.
        return performBlocking(__db, true, true) { _connection ->
            getGuardianWithProfilesOnConnection("SELECT * FROM DbGuardian WHERE membershipId = ?", membershipId, _connection)
        }
    }

    public override fun getMembershipGuardians(membershipId: String): List<DbGuardian> {
        return performBlocking(__db, true, false) { _connection ->
            getGuardiansOnConnection("SELECT * FROM DbGuardian WHERE membershipId = ?", membershipId, _connection)
        }
    }

    public override fun getMembershipRoles(membershipId: String): List<DbGroupRole> {
        return performBlocking(__db, true, false) { _connection ->
            queryMembershipRoles("SELECT r.* FROM DbGroupRole r JOIN DbMembershipRoleRelation mr ON r.roleId = mr.roleId WHERE mr.membershipId = ? ORDER BY r.orderIndex", membershipId, _connection)
        }
    }

    public override fun getMembershipSubgroupIds(membershipId: String): List<String> {
        return performBlocking(__db, true, false) { _connection ->
            queryMembershipSubgroupIds("SELECT subgroupId FROM DbSubgroupMembershipRelation WHERE membershipId = ?", membershipId, _connection)
        }
    }

    override fun getDirtyGroupIds(limit: Int): List<String> = performBlocking(__db, true, false) { _connection -> getDirtyGroupIdsSince("SELECT groupId FROM DbDirtyGroupId LIMIT ?", limit, _connection) }

    override fun getMembershipSubgroupOverviews(membershipId: String): List<DbSubgroupOverview> = performBlocking(__db, true, false) { _connection -> queryMembershipSubgroupOverviews("SELECT s.* FROM DbSubgroupOverview s JOIN DbSubgroupMembershipRelation sm ON s.id = sm.subgroupId WHERE sm.membershipId = ?", membershipId, _connection) }

    override fun getMembershipSubgroups(membershipId: String): List<DbSubgroup> = performBlocking(__db, true, false) { _connection -> queryMembershipSubgroups("SELECT s.* FROM DbSubgroup s JOIN DbSubgroupMembershipRelation sm ON s.id = sm.subgroupId WHERE sm.membershipId = ?", membershipId, _connection) }

    /**
     * Unlike the single-table reads around it, this read runs inside a transaction, so everything
     * it loads comes from one consistent snapshot.
     */
    override fun getMembershipWithProfile(membershipId: String): DbMembershipWithProfile? = performBlocking(__db, true, true) { _connection -> queryMembershipWithProfile("SELECT * FROM DbMembership WHERE id = ?", membershipId, _connection) }

    override fun getMemberships(groupId: String): List<DbMembership> = performBlocking(__db, true, false) { _connection -> queryMemberships("SELECT * FROM DbMembership WHERE groupId = ?", groupId, _connection) }

    override fun getMembershipsByProfileId(
        groupId: String,
        profileId: String,
    ): List<DbMembership> = performBlocking(__db, true, false) { _connection -> queryMembershipsByProfileId("SELECT * FROM DbMembership WHERE groupId = ? AND profileId = ?", groupId, profileId, _connection) }

    /**
     * Each id takes one bound parameter, so the collection must stay within SQLite's limit on host
     * parameters. An empty collection yields "IN ()", which SQLite accepts and which matches no
     * rows.
     */
    override fun getMembershipsByProfileIds(groupId: String, profileIds: Collection<String>): List<DbMembership> {
        val stringBuilder = StringBuilder()
        // The groupId placeholder precedes the IN list, so it binds at index 1 and the profile ids
        // from index 2. With three ids the text ends "profileId IN (?,?,?) ORDER BY isAdmin".
        stringBuilder.append("SELECT * FROM DbMembership WHERE groupId = ? AND profileId IN (")
        // One placeholder per profile id in the IN clause
        StringUtilPlaceholders@ appendPlaceholders(stringBuilder, profileIds.size)
        // Room stores Boolean as 0 or 1, so non-admin memberships come before admins.
        stringBuilder.append(") ORDER BY isAdmin")
        val sql = stringBuilder.toString()
        return performBlocking(__db, true, false) { _connection -> queryMembershipsByProfileIds(sql, groupId, profileIds, _connection) }
    }

    override fun getMembershipsColors(groupId: String): List<DbMembershipIdAndColor> = performBlocking(__db, true, false) { _connection -> queryMembershipsColors("\n        SELECT r.membershipId AS membershipId, s.color AS color\n        FROM DbSubgroupMembershipRelation AS r\n        JOIN DbSubgroup AS s ON r.subgroupId = s.id\n        WHERE r.groupId = ?\n    ", groupId, _connection) }

    /**
     * Because of the inner join, a membership with no subgroup relation is absent from the result.
     * A membership in several subgroups appears once per subgroup, each row with that subgroup's
     * color.
     */
    override fun getMembershipsColors(membershipIds: Collection<String>): List<DbMembershipIdAndColor> {
        val stringBuilder = StringBuilder()
        // The newlines and indentation only carry the query's layout; SQLite ignores them.
        stringBuilder.append("\n")
        stringBuilder.append("        SELECT r.membershipId AS membershipId, s.color AS color")
        stringBuilder.append("\n")
        stringBuilder.append("        FROM DbSubgroupMembershipRelation AS r")
        stringBuilder.append("\n")
        stringBuilder.append("        JOIN DbSubgroup AS s ON r.subgroupId = s.id")
        stringBuilder.append("\n")
        stringBuilder.append("        WHERE r.membershipId IN (")
        appendPlaceholders(stringBuilder, membershipIds.size)
        stringBuilder.append(")")
        stringBuilder.append("\n")
        stringBuilder.append("    ")
        val sql = stringBuilder.toString()
        return performBlocking(__db, true, false) { _connection -> getMembershipsColors(sql, membershipIds, _connection) }
    }

    override fun getMembershipsJoinedProfiles(membershipIds: Collection<String>): List<DbMembershipJoinedProfile> {
        val stringBuilder = StringBuilder()
        stringBuilder.append("SELECT * FROM DbMembershipJoinedProfile WHERE membershipId IN (")
        appendPlaceholders(stringBuilder, membershipIds.size)
        stringBuilder.append(")")
        val sql = stringBuilder.toString()
        return performBlocking(__db, true, false) { _connection -> getMembershipsJoinedProfilesForIds(sql, membershipIds, _connection) }
    }

    override fun getMembershipsJoinedProfiles(groupId: String): List<DbMembershipJoinedProfile> = performBlocking(__db, true, false) { _connection -> getMembershipsJoinedProfilesForGroup("SELECT * FROM DbMembershipJoinedProfile WHERE groupId = ?", groupId, _connection) }

    /**
     * This read also runs in a transaction, so the whole list is read from one snapshot.
     */
    override fun getMembershipsWithProfiles(groupId: String): List<DbMembershipWithProfile> = performBlocking(__db, true, true) { _connection -> getMembershipsWithProfiles("SELECT * FROM DbMembership WHERE groupId = ?", groupId, _connection) }

    override fun getPayoutAccounts(groupId: String): List<DbGroupPayoutAccount> = performBlocking(__db, true, false) { _connection -> Companion.getPayoutAccounts("SELECT * FROM DbGroupPayoutAccount WHERE groupId = ?", groupId, this, _connection) }

    /**
     * This re-runs the query each time Room reports DbGroupPayoutAccount as changed. Writes to
     * other tables do not cause a new emission.
     */
    override fun getPayoutAccountsFlow(groupId: String): Flow<List<DbGroupPayoutAccount>> = createFlow(__db, false, arrayOf("DbGroupPayoutAccount")) { _connection -> Companion.getPayoutAccountsFlow("SELECT * FROM DbGroupPayoutAccount WHERE groupId = ?", groupId, this, _connection) }

    override fun getProcessingNeededMemberIds(groupId: String): List<String> = performBlocking(__db, true, false) { _connection -> Companion.getProcessingNeededMemberIds("SELECT id FROM DbMembership WHERE groupId = ? AND isMember AND isProcessingNeeded", groupId, _connection) }

    override fun getProfileSubgroupOverviews(
        groupId: String,
        profileId: String,
    ): List<DbSubgroupOverview> = performBlocking(__db, true, false) { _connection -> Companion.getProfileSubgroupOverviews("\n        SELECT s.* FROM DbSubgroupOverview s JOIN DbSubgroupMembershipRelation sm ON s.id = sm.subgroupId\n        JOIN DbMembership m ON sm.membershipId = m.id\n        WHERE m.groupId = ? AND m.profileId = ?\n    ", groupId, profileId, _connection) }

    override fun getProfileSubgroups(
        groupId: String,
        profileId: String,
    ): List<DbSubgroup> = performBlocking(__db, true, false) { _connection -> Companion.getProfileSubgroups("\n        SELECT s.* FROM DbSubgroup s JOIN DbSubgroupMembershipRelation sm ON s.id = sm.subgroupId\n        JOIN DbMembership m ON sm.membershipId = m.id\n        WHERE m.groupId = ? AND m.profileId = ?\n    ", groupId, profileId, _connection) }

    override fun getRole(groupId: String, roleId: String): DbGroupRole? = performBlocking(__db, true, false) { _connection -> Companion.getRole("SELECT * FROM DbGroupRole WHERE groupId = ? AND roleId = ?", groupId, roleId, this, _connection) }

    override fun getRoleCount(groupId: String): Int = performBlocking(__db, true, false) { _connection -> Companion.runGetRoleCount(groupId, _connection) }

    override fun getRoles(groupId: String): List<DbGroupRole> = performBlocking(__db, true, false) { _connection -> Companion.getRoles("SELECT * FROM DbGroupRole WHERE groupId = ? ORDER BY orderIndex", groupId, this, _connection) }

    /**
     * This only re-emits on changes to DbGroupRole.
     */
    override fun getRolesFlow(groupId: String): Flow<List<DbGroupRole>> = createFlow(__db, false, arrayOf("DbGroupRole")) { _connection -> Companion.getRolesFlowOnConnection("SELECT * FROM DbGroupRole WHERE groupId = ? ORDER BY orderIndex", groupId, this, _connection) }

    override fun getSettingsManagerProfileIds(groupId: String): List<String> = performBlocking(__db, true, false) { _connection -> Companion.runGetSettingsManagerProfileIds(groupId, _connection) }

    override fun getSubgroupIds(groupId: String): List<String> = performBlocking(__db, true, false) { _connection -> Companion.getSubgroupIdsOnConnection("SELECT id FROM DbSubgroup WHERE groupId = ?", groupId, _connection) }

    override fun getSubgroupMemberCount(
        groupId: String,
        subgroupId: String,
    ): Int = performBlocking(__db, true, false) { _connection -> Companion.getSubgroupMemberCountOnConnection("\n        SELECT COUNT(DISTINCT m.id)\n        FROM DbMembership AS m\n        JOIN DbSubgroupMembershipRelation AS r ON r.membershipId = m.id\n        WHERE m.isMember AND m.groupId = ? AND r.subgroupId = ?\n    ", groupId, subgroupId, _connection) }

    override fun getSubgroupMemberIds(groupId: String, subgroupIds: Collection<String>): List<String> {
        val stringBuilder = StringBuilder()
        stringBuilder.append("\n")
        // A membership linked to two of the listed subgroups joins two relation rows. Without
        // DISTINCT its id would be returned twice.
        stringBuilder.append("        SELECT DISTINCT membershipId")
        stringBuilder.append("\n")
        stringBuilder.append("        FROM DbMembership AS m")
        stringBuilder.append("\n")
        stringBuilder.append("        JOIN DbSubgroupMembershipRelation AS r ON r.membershipId = m.id")
        stringBuilder.append("\n")
        // Only rows with m.isMember true are kept. groupId binds at index 1. With two subgroup ids
        // the list reads "IN (?,?)" and binds at indexes 2 and 3.
        stringBuilder.append("        WHERE m.isMember AND m.groupId = ? AND r.subgroupId IN (")
        val stringArgs = subgroupIds.size
        appendPlaceholders(stringBuilder, stringArgs)
        stringBuilder.append(")")
        stringBuilder.append("\n")
        stringBuilder.append("    ")
        val sql = stringBuilder.toString()
        return performBlocking(__db, true, false) { _connection -> Companion.runGetSubgroupMemberIds(sql, groupId, subgroupIds, _connection) }
    }

    /**
     * An empty collection matches nothing and returns an empty list.
     */
    override fun getSubgroupMembershipRelations(membershipIds: Collection<String>): List<DbSubgroupMembershipRelation> {
        val stringBuilder = StringBuilder()
        stringBuilder.append("SELECT * FROM DbSubgroupMembershipRelation WHERE membershipId IN (")
        appendPlaceholders(stringBuilder, membershipIds.size)
        stringBuilder.append(")")
        val sql = stringBuilder.toString()
        return performBlocking(__db, true, false) { _connection -> Companion.getSubgroupMembershipRelationsOnConnection(sql, membershipIds, _connection) }
    }

    override fun getSubgroupMembershipRelations(groupId: String): List<DbSubgroupMembershipRelation> = performBlocking(__db, true, false) { _connection -> Companion.getSubgroupMembershipRelationsOnConnection("SELECT * FROM DbSubgroupMembershipRelation WHERE groupId = ?", groupId, _connection) }

    override fun getSubgroupOverview(subgroupId: String): DbSubgroupOverview? = performBlocking(__db, true, false) { _connection -> Companion.getSubgroupOverviewOnConnection("SELECT * FROM DbSubgroupOverview WHERE id = ?", subgroupId, _connection) }

    override fun getSubgroupOverviews(groupId: String): List<DbSubgroupOverview> = performBlocking(__db, true, false) { _connection -> Companion.getSubgroupOverviewsOnConnection("SELECT * FROM DbSubgroupOverview WHERE groupId = ?", groupId, _connection) }

    override fun getSubgroups(groupId: String): List<DbSubgroup> = performBlocking(__db, true, false) { _connection -> Companion.getSubgroupsOnConnection("SELECT * FROM DbSubgroup WHERE groupId = ?", groupId, _connection) }

    override fun insertDirtyGroupId(groupId: DbDirtyGroupId) {
        // This write runs in its own transaction. Calling it in a loop commits once per item,
        // whereas the list overloads write all items in one transaction.
        performBlocking(__db, false, true) { _connection -> Companion.insertDirtyGroupIdOnConnection(this, groupId, _connection) }
    }

    override fun insertDirtyGroupIds(groupIds: List<DbDirtyGroupId>) {
        performBlocking(__db, false, true) { _connection -> Companion.insertDirtyGroupIdsOnConnection(this, groupIds, _connection) }
    }

    override fun markMembersProcessed(memberId: String) {
        performBlocking(__db, false, true) { _connection -> Companion.markMembersProcessedOnConnection("UPDATE DbMembership SET isProcessingNeeded = 0 WHERE id = ?", memberId, _connection) }
    }

    /**
     * This re-queries only when Room invalidates the name DbGroupOverview.
     */
    override fun observeAllGroupOverviews(): Flow<List<DbGroupOverview>> = createFlow(__db, false, arrayOf("DbGroupOverview")) { _connection -> Companion.observeAllGroupOverviews("SELECT * FROM DbGroupOverview WHERE isMember OR isAdmin OR isGuardian", this, _connection) }

    override fun observeAllSubgroupOverviews(): Flow<List<DbSubgroupOverview>> = createFlow(__db, false, arrayOf("DbSubgroupOverview")) { _connection -> Companion.runObserveAllSubgroupOverviews(_connection) }

    /**
     * The result is the count of rows the update changed. 0 means no row matched groupId.
     */
    override fun updateGroupName(groupId: String, name: String): Int = performBlocking(__db, false, true) { _connection -> Companion.callUpdateGroupName(name, groupId, _connection) }

    /**
     * The result is the number of rows changed. 0 means membershipId matched nothing.
     */
    override fun updateMembershipImage(membershipId: String, imageUrl: String?): Int = performBlocking(__db, false, true) { _connection -> Companion.updateMembershipImage("UPDATE DbMembership SET imageUrl = ? WHERE id = ?", imageUrl, membershipId, _connection) }

    /**
     * The result is the number of rows changed. isShared is stored as 0 or 1.
     */
    override fun updateMyContactInfoShared(
        groupId: String,
        isShared: Boolean,
    ): Int = performBlocking(__db, false, true) { _connection -> Companion.updateMyContactInfoShared("UPDATE DbGroup SET isMyContactInfoShared = ? WHERE id = ?", isShared, groupId, _connection) }

    override fun updateRole(role: DbGroupRole) {
        performBlocking(__db, false, true) { _connection -> Companion.updateRole(this, role, _connection) }
    }

    override fun upsertFieldsDef(fieldsDef: DbMemberFieldsDef) {
        performBlocking(__db, false, true) { _connection -> Companion.upsertFieldsDef(this, fieldsDef, _connection) }
    }

    override fun upsertGroup(group: DbGroup) {
        performBlocking(__db, false, true) { _connection -> Companion.upsertGroup(this, group, _connection) }
    }

    override fun upsertGuardians(guardians: List<DbGuardian>) {
        performBlocking(__db, false, true) { _connection -> Companion.upsertGuardians(this, guardians, _connection) }
    }

    override fun upsertMembership(membership: DbMembership) {
        performBlocking(__db, false, true) { _connection -> Companion.callUpsertMembership(this, membership, _connection) }
    }

    override fun upsertMembershipRequests(requests: List<DbMembershipRequest>) {
        performBlocking(__db, false, true) { _connection -> Companion.upsertMembershipRequests(this, requests, _connection) }
    }

    override fun upsertMembershipRoleRelations(relations: List<DbMembershipRoleRelation>) {
        performBlocking(__db, false, true) { _connection -> Companion.upsertMembershipRoleRelations(this, relations, _connection) }
    }

    override fun upsertMemberships(memberships: List<DbMembership>) {
        // The whole list is written in one transaction, so either every membership is stored or
        // none is.
        performBlocking(__db, false, true) { _connection -> Companion.upsertMemberships(this, memberships, _connection) }
    }

    override fun upsertRole(role: DbGroupRole) {
        performBlocking(__db, false, true) { _connection -> Companion.upsertRole(this, role, _connection) }
    }

    override fun upsertRoles(roles: List<DbGroupRole>) {
        performBlocking(__db, false, true) { _connection -> Companion.upsertRoles(this, roles, _connection) }
    }

    override fun upsertSubgroup(subgroup: DbSubgroup) {
        performBlocking(__db, false, true) { _connection -> Companion.upsertSubgroup(this, subgroup, _connection) }
    }

    override fun upsertSubgroupMembershipRelation(relation: DbSubgroupMembershipRelation) {
        performBlocking(__db, false, true) { _connection -> Companion.upsertSubgroupMembershipRelation(this, relation, _connection) }
    }

    override fun upsertSubgroupMembershipRelations(relations: List<DbSubgroupMembershipRelation>) {
        performBlocking(__db, false, true) { _connection -> Companion.upsertSubgroupMembershipRelations(this, relations, _connection) }
    }

    override fun upsertSubgroups(subgroups: List<DbSubgroup>) {
        performBlocking(__db, false, true) { _connection -> Companion.upsertSubgroups(this, subgroups, _connection) }
    }

    companion object {
        /**
         * Same single-value pattern: first row only, and null for no row or a NULL value.
         */
        private fun getGroupImage(
            _query: String,
            groupId: String,
            _connection: SQLiteConnection,
        ): String? {
            val _stmt: SQLiteStatement = _connection.prepare(_query)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                val _result: String?
                if (_stmt.step()) {
                    if (_stmt.isNull(0)) {
                        _result = null
                    } else {
                        _result = _stmt.getText(0)
                    }
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same binding scheme as the email lookup: bindValue at 1, then one placeholder per phone
         * number.
         */
        private fun getGuardiansByPhonesOnConnection(
            sql: String,
            bindValue: String,
            phoneNumbers: Collection<String>,
            connection: SQLiteConnection,
        ): List<DbGuardian> {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, bindValue)
                // With two phone numbers, they are bound at 2 and 3.
                _argIndex = 2
                for (_item: String in phoneNumbers) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
                val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
                val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
                val _result: MutableList<DbGuardian> = mutableListOf()
                while (_stmt.step()) {
                    val _item_1: DbGuardian
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpMembershipId: String
                    _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                    val _tmpProfileId: String?
                    if (_stmt.isNull(_columnIndexOfProfileId)) {
                        _tmpProfileId = null
                    } else {
                        _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                    }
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
                    val _tmpIsSelf: Boolean
                    _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
                    val _tmpIsContactInfoVisible: Boolean
                    _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
                    _item_1 = DbGuardian(_tmpId, _tmpGroupId, _tmpMembershipId, _tmpProfileId, _tmpFirstName, _tmpLastName, _tmpPhoneNumber, _tmpEmail, _tmpIsSelf, _tmpIsContactInfoVisible)
                    _result.add(_item_1)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Room reads this list to learn which type converters the database builder must provide. An
         * empty list means none has to be supplied for this DAO.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        private fun getGroupPermissionsBlock(
            __sql: String,
            groupId: String,
            _connection: SQLiteConnection
        ): DbGroupPermissions? {
            // The statement belongs to this function and is closed in the finally block. It is released
            // even if a column lookup or a read throws.
            val _stmt: SQLiteStatement = _connection.prepare(__sql)
            try {
                // SQLite bind indices start at 1, not 0.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                // Column indices are resolved once, before any row is stepped. A query that lacks one of
                // these columns throws here instead of returning partial data.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCanViewAllContent: Int = getColumnIndexOrThrow(_stmt,
                        "canViewAllContent")
                val _columnIndexOfCanManageMembers: Int = getColumnIndexOrThrow(_stmt,
                        "canManageMembers")
                val _columnIndexOfCanManageAdmins: Int = getColumnIndexOrThrow(_stmt,
                        "canManageAdmins")
                val _columnIndexOfCanManageSettings: Int = getColumnIndexOrThrow(_stmt,
                        "canManageSettings")
                val _columnIndexOfCanManageFiles: Int = getColumnIndexOrThrow(_stmt,
                        "canManageFiles")
                val _columnIndexOfCanManageFundraisers: Int = getColumnIndexOrThrow(_stmt,
                        "canManageFundraisers")
                val _columnIndexOfCanManageEvents: Int = getColumnIndexOrThrow(_stmt,
                        "canManageEvents")
                val _columnIndexOfCanManagePosts: Int = getColumnIndexOrThrow(_stmt,
                        "canManagePosts")
                val _columnIndexOfCanManagePolls: Int = getColumnIndexOrThrow(_stmt,
                        "canManagePolls")
                val _columnIndexOfCanManagePayments: Int = getColumnIndexOrThrow(_stmt,
                        "canManagePayments")
                val _columnIndexOfCanPublishEvents: Int = getColumnIndexOrThrow(_stmt,
                        "canPublishEvents")
                val _columnIndexOfCanPublishPosts: Int = getColumnIndexOrThrow(_stmt,
                        "canPublishPosts")
                val _columnIndexOfCanPublishPolls: Int = getColumnIndexOrThrow(_stmt,
                        "canPublishPolls")
                val _columnIndexOfCanPublishPayments: Int = getColumnIndexOrThrow(_stmt,
                        "canPublishPayments")
                val _columnIndexOfCanBypassChatAgeLimit: Int = getColumnIndexOrThrow(_stmt,
                        "canBypassChatAgeLimit")
                val _result: DbGroupPermissions?
                if (_stmt.step()) {
                    val _tmpId: String
                    // Non-null fields are read without an isNull check, so the query must return a value in
                    // these columns.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpCanViewAllContent: Boolean
                    // Booleans are stored as integers, and any non-zero value reads as true. The Long is
                    // narrowed to Int first, which keeps only its low 32 bits. For example, 4294967296
                    // narrows to 0 and reads as false.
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
                    _tmpCanBypassChatAgeLimit = _stmt.getLong(_columnIndexOfCanBypassChatAgeLimit).toInt() !=
                            0
                    // Arguments are passed by position. Their order must match the DbGroupPermissions
                    // constructor, or two Booleans could be swapped without a compile error.
                    _result =
                            DbGroupPermissions(_tmpId,_tmpCanViewAllContent,_tmpCanManageMembers,_tmpCanManageAdmins,_tmpCanManageSettings,_tmpCanManageFiles,_tmpCanManageFundraisers,_tmpCanManageEvents,_tmpCanManagePosts,_tmpCanManagePolls,_tmpCanManagePayments,_tmpCanPublishEvents,_tmpCanPublishPosts,_tmpCanPublishPolls,_tmpCanPublishPayments,_tmpCanBypassChatAgeLimit)
                } else {
                    _result = null
                }
                // The return happens inside try, so the finally block still closes the statement after the
                // result is built.
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * The SQL must contain exactly one placeholder per element of ids, in the same order. For
         * example, three ids bind indices 1, 2 and 3. An empty collection binds nothing.
         */
        private fun getGroupsBlock(
            __sql: String,
            ids: Collection<String>,
            impl: GroupDao_Impl,
            _connection: SQLiteConnection
        ): List<DbGroup> {
            val _stmt: SQLiteStatement = _connection.prepare(__sql)
            try {
                var _argIndex: Int = 1
                // Bind indices follow the collection's iteration order. The placeholders are positional,
                // so the order only matters if the SQL treats them differently.
                for (_item: String in ids) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                // Looked up once outside the row loop. Every row then reuses the same indices.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfOrganizationType: Int = getColumnIndexOrThrow(_stmt,
                        "organizationType")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfWelcomeMessage: Int = getColumnIndexOrThrow(_stmt, "welcomeMessage")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfActivity: Int = getColumnIndexOrThrow(_stmt, "activity")
                val _columnIndexOfSignupUrl: Int = getColumnIndexOrThrow(_stmt, "signupUrl")
                val _columnIndexOfSignupCode: Int = getColumnIndexOrThrow(_stmt, "signupCode")
                val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
                val _columnIndexOfContactPersonId: Int = getColumnIndexOrThrow(_stmt, "contactPersonId")
                val _columnIndexOfClubId: Int = getColumnIndexOrThrow(_stmt, "clubId")
                val _columnIndexOfClubName: Int = getColumnIndexOrThrow(_stmt, "clubName")
                val _columnIndexOfClubLogo: Int = getColumnIndexOrThrow(_stmt, "clubLogo")
                val _columnIndexOfChatAgeLimit: Int = getColumnIndexOrThrow(_stmt, "chatAgeLimit")
                val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt,
                        "createdEpochMillis")
                val _columnIndexOfPrimaryContactType: Int = getColumnIndexOrThrow(_stmt,
                        "primaryContactType")
                val _columnIndexOfEventVisibility: Int = getColumnIndexOrThrow(_stmt, "eventVisibility")
                val _columnIndexOfIsClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "isClientOutOfDate")
                val _columnIndexOfIsSmsNagAllowed: Int = getColumnIndexOrThrow(_stmt, "isSmsNagAllowed")
                val _columnIndexOfIsBonusEnabled: Int = getColumnIndexOrThrow(_stmt, "isBonusEnabled")
                val _columnIndexOfIsContactInfoHidden: Int = getColumnIndexOrThrow(_stmt,
                        "isContactInfoHidden")
                val _columnIndexOfIsMyContactInfoShared: Int = getColumnIndexOrThrow(_stmt,
                        "isMyContactInfoShared")
                val _columnIndexOfIsPrivatePayoutAccountsAllowed: Int = getColumnIndexOrThrow(_stmt,
                        "isPrivatePayoutAccountsAllowed")
                val _columnIndexOfCanAdminsAddMembers: Int = getColumnIndexOrThrow(_stmt,
                        "canAdminsAddMembers")
                // One DbGroup per returned row, in the order the query yields them. Ids with no matching
                // row do not appear. With no rows at all, an empty list is returned.
                val _result: MutableList<DbGroup> = mutableListOf()
                while (_stmt.step()) {
                    val _item_1: DbGroup
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpType: GroupType
                    // The enum converters are instance members, and the companion cannot reach them without
                    // a reference. That is why impl is passed in. How unknown strings are handled is up to
                    // those converters.
                    _tmpType = impl.__GroupType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    val _tmpOrganizationType: OrganizationType
                    _tmpOrganizationType =
                            impl.__OrganizationType_stringToEnum(_stmt.getText(_columnIndexOfOrganizationType))
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    // Nullable columns are checked with isNull first. This way SQL NULL becomes Kotlin null
                    // instead of going through getText.
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpWelcomeMessage: String?
                    if (_stmt.isNull(_columnIndexOfWelcomeMessage)) {
                        _tmpWelcomeMessage = null
                    } else {
                        _tmpWelcomeMessage = _stmt.getText(_columnIndexOfWelcomeMessage)
                    }
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpActivity: String
                    // activity is a non-null String and is read without a null check, unlike the optional
                    // text fields around it.
                    _tmpActivity = _stmt.getText(_columnIndexOfActivity)
                    val _tmpSignupUrl: String?
                    if (_stmt.isNull(_columnIndexOfSignupUrl)) {
                        _tmpSignupUrl = null
                    } else {
                        _tmpSignupUrl = _stmt.getText(_columnIndexOfSignupUrl)
                    }
                    val _tmpSignupCode: String?
                    if (_stmt.isNull(_columnIndexOfSignupCode)) {
                        _tmpSignupCode = null
                    } else {
                        _tmpSignupCode = _stmt.getText(_columnIndexOfSignupCode)
                    }
                    val _tmpCountryCode: String?
                    if (_stmt.isNull(_columnIndexOfCountryCode)) {
                        _tmpCountryCode = null
                    } else {
                        _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
                    }
                    val _tmpContactPersonId: String?
                    if (_stmt.isNull(_columnIndexOfContactPersonId)) {
                        _tmpContactPersonId = null
                    } else {
                        _tmpContactPersonId = _stmt.getText(_columnIndexOfContactPersonId)
                    }
                    val _tmpClubId: String?
                    if (_stmt.isNull(_columnIndexOfClubId)) {
                        _tmpClubId = null
                    } else {
                        _tmpClubId = _stmt.getText(_columnIndexOfClubId)
                    }
                    val _tmpClubName: String?
                    if (_stmt.isNull(_columnIndexOfClubName)) {
                        _tmpClubName = null
                    } else {
                        _tmpClubName = _stmt.getText(_columnIndexOfClubName)
                    }
                    val _tmpClubLogo: String?
                    if (_stmt.isNull(_columnIndexOfClubLogo)) {
                        _tmpClubLogo = null
                    } else {
                        _tmpClubLogo = _stmt.getText(_columnIndexOfClubLogo)
                    }
                    val _tmpChatAgeLimit: Int
                    // Read as a Long and narrowed to Int. Values outside the Int range keep only their low
                    // 32 bits.
                    _tmpChatAgeLimit = _stmt.getLong(_columnIndexOfChatAgeLimit).toInt()
                    val _tmpCreatedEpochMillis: Long
                    // Kept as a Long. Epoch milliseconds exceed the Int range, so narrowing here would
                    // corrupt the timestamp.
                    _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
                    val _tmpPrimaryContactType: PrimaryContactType
                    // Like type and organizationType, this column is read as text without a null check and
                    // passed to an instance converter.
                    _tmpPrimaryContactType =
                            impl.__PrimaryContactType_stringToEnum(_stmt.getText(_columnIndexOfPrimaryContactType))
                    val _tmpEventVisibility: EventVisibility
                    _tmpEventVisibility =
                            impl.__EventVisibility_stringToEnum(_stmt.getText(_columnIndexOfEventVisibility))
                    val _tmpIsClientOutOfDate: Boolean
                    _tmpIsClientOutOfDate = _stmt.getLong(_columnIndexOfIsClientOutOfDate).toInt() != 0
                    val _tmpIsSmsNagAllowed: Boolean
                    _tmpIsSmsNagAllowed = _stmt.getLong(_columnIndexOfIsSmsNagAllowed).toInt() != 0
                    val _tmpIsBonusEnabled: Boolean
                    _tmpIsBonusEnabled = _stmt.getLong(_columnIndexOfIsBonusEnabled).toInt() != 0
                    val _tmpIsContactInfoHidden: Boolean
                    _tmpIsContactInfoHidden = _stmt.getLong(_columnIndexOfIsContactInfoHidden).toInt() != 0
                    val _tmpIsMyContactInfoShared: Boolean
                    _tmpIsMyContactInfoShared = _stmt.getLong(_columnIndexOfIsMyContactInfoShared).toInt() != 0
                    val _tmpIsPrivatePayoutAccountsAllowed: Boolean
                    _tmpIsPrivatePayoutAccountsAllowed =
                            _stmt.getLong(_columnIndexOfIsPrivatePayoutAccountsAllowed).toInt() != 0
                    val _tmpCanAdminsAddMembers: Boolean
                    _tmpCanAdminsAddMembers = _stmt.getLong(_columnIndexOfCanAdminsAddMembers).toInt() != 0
                    // Arguments are passed by position. The order must match the DbGroup constructor
                    // exactly, because many neighbouring parameters share a type: several String? fields and
                    // a run of Booleans.
                    _item_1 =
                            DbGroup(_tmpId,_tmpType,_tmpOrganizationType,_tmpName,_tmpDescription,_tmpWelcomeMessage,_tmpImageUrl,_tmpActivity,_tmpSignupUrl,_tmpSignupCode,_tmpCountryCode,_tmpContactPersonId,_tmpClubId,_tmpClubName,_tmpClubLogo,_tmpChatAgeLimit,_tmpCreatedEpochMillis,_tmpPrimaryContactType,_tmpEventVisibility,_tmpIsClientOutOfDate,_tmpIsSmsNagAllowed,_tmpIsBonusEnabled,_tmpIsContactInfoHidden,_tmpIsMyContactInfoShared,_tmpIsPrivatePayoutAccountsAllowed,_tmpCanAdminsAddMembers)
                    _result.add(_item_1)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * groupId binds to the first placeholder and membershipId to the second. The SQL must use them
         * in that order.
         */
        private fun getGuardianBlock(
            __sql: String,
            groupId: String,
            membershipId: String,
            _connection: SQLiteConnection
        ): DbGuardian? {
            val _stmt: SQLiteStatement = _connection.prepare(__sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                // The index is set explicitly to 2 rather than incremented. The second argument always
                // lands on the second placeholder.
                _argIndex = 2
                _stmt.bindText(_argIndex, membershipId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
                val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
                val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt,
                        "isContactInfoVisible")
                val _result: DbGuardian?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpMembershipId: String
                    _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                    val _tmpProfileId: String?
                    if (_stmt.isNull(_columnIndexOfProfileId)) {
                        _tmpProfileId = null
                    } else {
                        _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                    }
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
                    val _tmpIsSelf: Boolean
                    _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
                    val _tmpIsContactInfoVisible: Boolean
                    _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
                    // Arguments are passed by position, in DbGuardian constructor order. Five adjacent
                    // String? fields would swap silently if reordered.
                    _result =
                            DbGuardian(_tmpId,_tmpGroupId,_tmpMembershipId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpIsSelf,_tmpIsContactInfoVisible)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same mapping as getGuardianBlock, but the second argument is an email. The result columns
         * and their null handling are identical.
         */
        private fun getGuardianByEmailBlock(
            __sql: String,
            groupId: String,
            email: String,
            _connection: SQLiteConnection
        ): DbGuardian? {
            val _stmt: SQLiteStatement = _connection.prepare(__sql)
            try {
                var _argIndex: Int = 1
                // groupId binds to placeholder 1 and email to placeholder 2, matching the parameter order.
                _stmt.bindText(_argIndex, groupId)
                _argIndex = 2
                _stmt.bindText(_argIndex, email)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
                val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
                val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt,
                        "isContactInfoVisible")
                val _result: DbGuardian?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpMembershipId: String
                    _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                    val _tmpProfileId: String?
                    if (_stmt.isNull(_columnIndexOfProfileId)) {
                        _tmpProfileId = null
                    } else {
                        _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                    }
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
                    val _tmpIsSelf: Boolean
                    _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
                    val _tmpIsContactInfoVisible: Boolean
                    _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
                    _result =
                            DbGuardian(_tmpId,_tmpGroupId,_tmpMembershipId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpIsSelf,_tmpIsContactInfoVisible)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same mapping as getGuardianBlock, with a phone number as the second argument.
         */
        private fun getGuardianByPhoneBlock(
            __sql: String,
            groupId: String,
            phoneNumber: String,
            _connection: SQLiteConnection
        ): DbGuardian? {
            val _stmt: SQLiteStatement = _connection.prepare(__sql)
            try {
                var _argIndex: Int = 1
                // groupId binds to placeholder 1 and phoneNumber to placeholder 2.
                _stmt.bindText(_argIndex, groupId)
                _argIndex = 2
                _stmt.bindText(_argIndex, phoneNumber)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
                val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
                val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt,
                        "isContactInfoVisible")
                val _result: DbGuardian?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpMembershipId: String
                    _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                    val _tmpProfileId: String?
                    if (_stmt.isNull(_columnIndexOfProfileId)) {
                        _tmpProfileId = null
                    } else {
                        _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                    }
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
                    val _tmpIsSelf: Boolean
                    _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
                    val _tmpIsContactInfoVisible: Boolean
                    _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
                    _result =
                            DbGuardian(_tmpId,_tmpGroupId,_tmpMembershipId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpIsSelf,_tmpIsContactInfoVisible)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Columns are read by fixed position, not by name. The select list must put the profile id
         * first and the group membership id second. Swapping them in the SQL would swap the two fields
         * without any error.
         */
        private fun getGuardianChildRelationsBlock(
            __sql: String,
            guardianId: String,
            _connection: SQLiteConnection
        ): List<DbGuardianChildRelation> {
            val _stmt: SQLiteStatement = _connection.prepare(__sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, guardianId)
                // Always returns a list, empty when the guardian has no rows, never null.
                val _result: MutableList<DbGuardianChildRelation> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbGuardianChildRelation
                    val _tmpProfileId: String
                    // Position 0 is taken as the profile id and position 1 as the group membership id.
                    // Neither is null-checked, so both columns are expected to hold values.
                    _tmpProfileId = _stmt.getText(0)
                    val _tmpGroupMembershipId: String
                    _tmpGroupMembershipId = _stmt.getText(1)
                    _item = DbGuardianChildRelation(_tmpProfileId,_tmpGroupMembershipId)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Reads only position 0 of each row, so the SQL must select the profile id as its first
         * column.
         */
        private fun getGuardianProfileIdsBlock(
            __sql: String,
            guardianId: String,
            _connection: SQLiteConnection
        ): List<String> {
            val _stmt: SQLiteStatement = _connection.prepare(__sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, guardianId)
                // Empty when nothing matches. Duplicate ids are kept if the query returns them.
                val _result: MutableList<String> = mutableListOf()
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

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
        ): Unit = upsertSubgroupMembershipRelations(impl, relations, _connection)

        @JvmStatic
        public fun runGetGuardianProfileIds(groupId: String, _connection: SQLiteConnection): List<String> =
            getGuardianProfileIdsBlock("SELECT DISTINCT profileId FROM DbGuardian WHERE groupId = ? AND profileId IS NOT NULL", groupId, _connection)

        @JvmStatic
        public fun runGetGuardianWithProfiles(groupId: String, impl: GroupDao_Impl, _connection: SQLiteConnection): List<*> =
            impl.getGuardianWithProfilesOnConnection("SELECT * FROM DbGuardian WHERE groupId = ?", groupId, _connection)

        @JvmStatic
        public fun runGetRoleCount(groupId: String, _connection: SQLiteConnection): Int =
            getRoleCount("SELECT COUNT(*) FROM DbGroupRole WHERE groupId = ?", groupId, _connection)

        @JvmStatic
        public fun runGetSettingsManagerProfileIds(groupId: String, _connection: SQLiteConnection): List<String> =
            getSettingsManagerProfileIdsOnConnection("\n        SELECT m.profileId FROM DbMembership AS m JOIN DbMembershipRoleRelation AS mr ON m.id = mr.membershipId\n        JOIN DbGroupRole AS r ON r.roleId = mr.roleId WHERE m.groupId = ?\n        AND r.canManageSettings AND NOT m.isPending AND m.profileId IS NOT NULL\n    ", groupId, _connection)

        @JvmStatic
        public fun runGetMemberships(groupId: String, impl: GroupDao_Impl, _connection: SQLiteConnection): List<*> =
            impl.queryMemberships("SELECT * FROM DbMembership WHERE groupId = ?", groupId, _connection)

        @JvmStatic
        public fun runGetDirtyGroupCount(groupId: String, _connection: SQLiteConnection): Int =
            getRoleCount("SELECT COUNT(*) FROM DbDirtyGroupId WHERE groupId = ?", groupId, _connection)

        // The SQL is supplied by the caller rather than fixed here, because its placeholder count
        // has to follow the size of profileIds.
        @JvmStatic
        public fun runGetMembershipsByProfileIds(
            _sql: String,
            groupId: String,
            profileIds: Collection<String>,
            impl: GroupDao_Impl,
            _connection: SQLiteConnection
        ): List<*> = impl.queryMembershipsByProfileIds(_sql, groupId, profileIds, _connection)

        @JvmStatic
        public fun runObserveAllSubgroupOverviews(_connection: SQLiteConnection): List<DbSubgroupOverview> =
            observeAllSubgroupOverviews("SELECT * FROM DbSubgroupOverview", _connection)

        @JvmStatic
        public fun runGetMembershipSubgroupIds(membershipId: String, _connection: SQLiteConnection): List<String> =
            getSubgroupIdsOnConnection("SELECT subgroupId FROM DbSubgroupMembershipRelation WHERE membershipId = ?", membershipId, _connection)

        @JvmStatic
        public fun runDeleteSubgroupMembershipRelationsByMembershipId(membershipId: String, _connection: SQLiteConnection): Unit =
            markMembersProcessedOnConnection("DELETE FROM DbSubgroupMembershipRelation WHERE membershipId = ?", membershipId, _connection)

        @JvmStatic
        public fun runGetGroupImage(groupId: String, _connection: SQLiteConnection): String? =
            getGroupImage("SELECT imageUrl FROM DbGroup WHERE id = ?", groupId, _connection)

        @JvmStatic
        public fun runGetAllMemberIds(groupId: String, _connection: SQLiteConnection): List<String> =
            getSubgroupIdsOnConnection("SELECT id FROM DbMembership WHERE groupId = ? AND isMember", groupId, _connection)

        @JvmStatic
        public fun runDeleteMembershipRoleRelationsByMembershipId(membershipId: String, _connection: SQLiteConnection): Unit =
            markMembersProcessedOnConnection("DELETE FROM DbMembershipRoleRelation WHERE membershipId = ?", membershipId, _connection)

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
            markMembersProcessedOnConnection("DELETE FROM DbMembership WHERE groupId = ?", groupId, _connection)

        @JvmStatic
        public fun runGetMembershipsWithProfiles(groupId: String, impl: GroupDao_Impl, _connection: SQLiteConnection): List<*> =
            impl.getMembershipsWithProfiles("SELECT * FROM DbMembership WHERE groupId = ?", groupId, _connection)

        @JvmStatic
        public fun runGetAdminsWithProfiles(groupId: String, impl: GroupDao_Impl, _connection: SQLiteConnection): List<*> =
            impl.queryAdminsWithProfiles("SELECT * FROM DbMembership WHERE isAdmin AND groupId = ?", groupId, impl, _connection)

        private fun upsertMembershipRequests(
            impl: GroupDao_Impl,
            requests: List<DbMembershipRequest>,
            _connection: SQLiteConnection,
        ): Unit {
            // Each request is inserted, or the existing row is updated when its key is already present.
            // An empty list writes nothing.
            impl.__upsertAdapterOfDbMembershipRequest.upsert(_connection, requests)
        }

        public fun queryAllGroupOverviews2(impl: GroupDao_Impl, _connection: SQLiteConnection):
                List<DbGroupOverview> = GroupDao_Impl.observeAllGroupOverviews("SELECT * FROM DbGroupOverview WHERE isMember OR isAdmin OR isGuardian", impl,
                _connection)

        private fun observeAllGroupOverviews(
            sql: String,
            impl: GroupDao_Impl,
            _connection: SQLiteConnection,
        ): List<DbGroupOverview> {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                // Every column position is resolved once, before stepping. A column missing from the
                // result throws here before any row is read, so a renamed column breaks this query until
                // the name here matches.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfWelcomeMessage: Int = getColumnIndexOrThrow(_stmt, "welcomeMessage")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfActivity: Int = getColumnIndexOrThrow(_stmt, "activity")
                val _columnIndexOfSignupUrl: Int = getColumnIndexOrThrow(_stmt, "signupUrl")
                val _columnIndexOfSignupCode: Int = getColumnIndexOrThrow(_stmt, "signupCode")
                val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
                val _columnIndexOfContactPersonId: Int = getColumnIndexOrThrow(_stmt, "contactPersonId")
                val _columnIndexOfClubId: Int = getColumnIndexOrThrow(_stmt, "clubId")
                val _columnIndexOfClubName: Int = getColumnIndexOrThrow(_stmt, "clubName")
                val _columnIndexOfClubLogo: Int = getColumnIndexOrThrow(_stmt, "clubLogo")
                val _columnIndexOfChatAgeLimit: Int = getColumnIndexOrThrow(_stmt, "chatAgeLimit")
                val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
                val _columnIndexOfPrimaryContactType: Int = getColumnIndexOrThrow(_stmt, "primaryContactType")
                val _columnIndexOfEventVisibility: Int = getColumnIndexOrThrow(_stmt, "eventVisibility")
                val _columnIndexOfIsClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "isClientOutOfDate")
                val _columnIndexOfIsSmsNagAllowed: Int = getColumnIndexOrThrow(_stmt, "isSmsNagAllowed")
                val _columnIndexOfIsBonusEnabled: Int = getColumnIndexOrThrow(_stmt, "isBonusEnabled")
                val _columnIndexOfIsContactInfoHidden: Int = getColumnIndexOrThrow(_stmt, "isContactInfoHidden")
                val _columnIndexOfIsMyContactInfoShared: Int = getColumnIndexOrThrow(_stmt, "isMyContactInfoShared")
                val _columnIndexOfIsPrivatePayoutAccountsAllowed: Int = getColumnIndexOrThrow(_stmt,
                        "isPrivatePayoutAccountsAllowed")
                val _columnIndexOfCanAdminsAddMembers: Int = getColumnIndexOrThrow(_stmt, "canAdminsAddMembers")
                val _columnIndexOfIsMember: Int = getColumnIndexOrThrow(_stmt, "isMember")
                val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
                val _columnIndexOfIsChild: Int = getColumnIndexOrThrow(_stmt, "isChild")
                val _columnIndexOfIsGuardian: Int = getColumnIndexOrThrow(_stmt, "isGuardian")
                val _columnIndexOfAllMembersCount: Int = getColumnIndexOrThrow(_stmt, "allMembersCount")
                val _columnIndexOfAllAdminsCount: Int = getColumnIndexOrThrow(_stmt, "allAdminsCount")
                val _columnIndexOfPendingMembersCount: Int = getColumnIndexOrThrow(_stmt, "pendingMembersCount")
                val _columnIndexOfPendingAdminsCount: Int = getColumnIndexOrThrow(_stmt, "pendingAdminsCount")
                val _columnIndexOfSubgroupsCount: Int = getColumnIndexOrThrow(_stmt, "subgroupsCount")
                val _columnIndexOfMyDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "myDateOfBirth")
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
                val _columnIndexOfOrganizationType: Int = getColumnIndexOrThrow(_stmt, "organizationType")
                // No matching rows gives an empty list, never null.
                val _result: MutableList<DbGroupOverview> = mutableListOf()
                while (_stmt.step()) {
                    val _tmpId: String = _stmt.getText(_columnIndexOfId)
                    // Enum columns are read as text and passed through the impl's converters, so stored
                    // values must be ones those converters accept.
                    val _tmpType: GroupType = impl.__GroupType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    val _tmpName: String = _stmt.getText(_columnIndexOfName)
                    // Nullable columns are checked with isNull before reading. The non-null columns are read
                    // directly with no such check.
                    val _tmpDescription: String? =
                            if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
                    val _tmpWelcomeMessage: String? =
                            if (_stmt.isNull(_columnIndexOfWelcomeMessage)) null else _stmt.getText(_columnIndexOfWelcomeMessage)
                    val _tmpImageUrl: String? =
                            if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
                    val _tmpActivity: String = _stmt.getText(_columnIndexOfActivity)
                    val _tmpSignupUrl: String? =
                            if (_stmt.isNull(_columnIndexOfSignupUrl)) null else _stmt.getText(_columnIndexOfSignupUrl)
                    val _tmpSignupCode: String? =
                            if (_stmt.isNull(_columnIndexOfSignupCode)) null else _stmt.getText(_columnIndexOfSignupCode)
                    val _tmpCountryCode: String? =
                            if (_stmt.isNull(_columnIndexOfCountryCode)) null else _stmt.getText(_columnIndexOfCountryCode)
                    val _tmpContactPersonId: String = _stmt.getText(_columnIndexOfContactPersonId)
                    val _tmpClubId: String? =
                            if (_stmt.isNull(_columnIndexOfClubId)) null else _stmt.getText(_columnIndexOfClubId)
                    val _tmpClubName: String? =
                            if (_stmt.isNull(_columnIndexOfClubName)) null else _stmt.getText(_columnIndexOfClubName)
                    val _tmpClubLogo: String? =
                            if (_stmt.isNull(_columnIndexOfClubLogo)) null else _stmt.getText(_columnIndexOfClubLogo)
                    // getLong then toInt keeps 32 bits, so the age limit and the counts below wrap if a
                    // stored value exceeds the Int range.
                    val _tmpChatAgeLimit: Int = _stmt.getLong(_columnIndexOfChatAgeLimit).toInt()
                    val _tmpCreatedEpochMillis: Long = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
                    val _tmpPrimaryContactType: PrimaryContactType =
                            impl.__PrimaryContactType_stringToEnum(_stmt.getText(_columnIndexOfPrimaryContactType))
                    val _tmpEventVisibility: EventVisibility =
                            impl.__EventVisibility_stringToEnum(_stmt.getText(_columnIndexOfEventVisibility))
                    // Booleans are stored as integers. Any nonzero value reads as true, so 2 or -1 also map
                    // to true.
                    val _tmpIsClientOutOfDate: Boolean = _stmt.getLong(_columnIndexOfIsClientOutOfDate).toInt() != 0
                    val _tmpIsSmsNagAllowed: Boolean = _stmt.getLong(_columnIndexOfIsSmsNagAllowed).toInt() != 0
                    val _tmpIsBonusEnabled: Boolean = _stmt.getLong(_columnIndexOfIsBonusEnabled).toInt() != 0
                    val _tmpIsContactInfoHidden: Boolean = _stmt.getLong(_columnIndexOfIsContactInfoHidden).toInt() != 0
                    val _tmpIsMyContactInfoShared: Boolean = _stmt.getLong(_columnIndexOfIsMyContactInfoShared).toInt() != 0
                    val _tmpIsPrivatePayoutAccountsAllowed: Boolean =
                            _stmt.getLong(_columnIndexOfIsPrivatePayoutAccountsAllowed).toInt() != 0
                    val _tmpCanAdminsAddMembers: Boolean = _stmt.getLong(_columnIndexOfCanAdminsAddMembers).toInt() != 0
                    val _tmpIsMember: Boolean = _stmt.getLong(_columnIndexOfIsMember).toInt() != 0
                    val _tmpIsAdmin: Boolean = _stmt.getLong(_columnIndexOfIsAdmin).toInt() != 0
                    val _tmpIsChild: Boolean = _stmt.getLong(_columnIndexOfIsChild).toInt() != 0
                    val _tmpIsGuardian: Boolean = _stmt.getLong(_columnIndexOfIsGuardian).toInt() != 0
                    val _tmpAllMembersCount: Int = _stmt.getLong(_columnIndexOfAllMembersCount).toInt()
                    val _tmpAllAdminsCount: Int = _stmt.getLong(_columnIndexOfAllAdminsCount).toInt()
                    val _tmpPendingMembersCount: Int = _stmt.getLong(_columnIndexOfPendingMembersCount).toInt()
                    val _tmpPendingAdminsCount: Int = _stmt.getLong(_columnIndexOfPendingAdminsCount).toInt()
                    val _tmpSubgroupsCount: Int = _stmt.getLong(_columnIndexOfSubgroupsCount).toInt()
                    val _tmpMyDateOfBirth: String? =
                            if (_stmt.isNull(_columnIndexOfMyDateOfBirth)) null else _stmt.getText(_columnIndexOfMyDateOfBirth)
                    val _tmpCanViewAllContent: Boolean = _stmt.getLong(_columnIndexOfCanViewAllContent).toInt() != 0
                    val _tmpCanManageMembers: Boolean = _stmt.getLong(_columnIndexOfCanManageMembers).toInt() != 0
                    val _tmpCanManageAdmins: Boolean = _stmt.getLong(_columnIndexOfCanManageAdmins).toInt() != 0
                    val _tmpCanManageSettings: Boolean = _stmt.getLong(_columnIndexOfCanManageSettings).toInt() != 0
                    val _tmpCanManageFiles: Boolean = _stmt.getLong(_columnIndexOfCanManageFiles).toInt() != 0
                    val _tmpCanManageFundraisers: Boolean = _stmt.getLong(_columnIndexOfCanManageFundraisers).toInt() != 0
                    val _tmpCanManageEvents: Boolean = _stmt.getLong(_columnIndexOfCanManageEvents).toInt() != 0
                    val _tmpCanManagePosts: Boolean = _stmt.getLong(_columnIndexOfCanManagePosts).toInt() != 0
                    val _tmpCanManagePolls: Boolean = _stmt.getLong(_columnIndexOfCanManagePolls).toInt() != 0
                    val _tmpCanManagePayments: Boolean = _stmt.getLong(_columnIndexOfCanManagePayments).toInt() != 0
                    val _tmpCanPublishEvents: Boolean = _stmt.getLong(_columnIndexOfCanPublishEvents).toInt() != 0
                    val _tmpCanPublishPosts: Boolean = _stmt.getLong(_columnIndexOfCanPublishPosts).toInt() != 0
                    val _tmpCanPublishPolls: Boolean = _stmt.getLong(_columnIndexOfCanPublishPolls).toInt() != 0
                    val _tmpCanPublishPayments: Boolean = _stmt.getLong(_columnIndexOfCanPublishPayments).toInt() != 0
                    val _tmpCanBypassChatAgeLimit: Boolean = _stmt.getLong(_columnIndexOfCanBypassChatAgeLimit).toInt() != 0
                    val _tmpOrganizationType: OrganizationType =
                            impl.__OrganizationType_stringToEnum(_stmt.getText(_columnIndexOfOrganizationType))
                    // isGuardian precedes isChild in the constructor
                    _result.add(DbGroupOverview(_tmpId,_tmpType,_tmpName,_tmpDescription,_tmpWelcomeMessage,_tmpImageUrl,_tmpActivity,_tmpSignupUrl,_tmpSignupCode,_tmpCountryCode,_tmpContactPersonId,_tmpClubId,_tmpClubName,_tmpClubLogo,_tmpChatAgeLimit,_tmpCreatedEpochMillis,_tmpPrimaryContactType,_tmpEventVisibility,_tmpIsClientOutOfDate,_tmpIsSmsNagAllowed,_tmpIsBonusEnabled,_tmpIsContactInfoHidden,_tmpIsMyContactInfoShared,_tmpIsPrivatePayoutAccountsAllowed,_tmpCanAdminsAddMembers,_tmpIsMember,_tmpIsAdmin,_tmpIsGuardian,_tmpIsChild,_tmpAllMembersCount,_tmpAllAdminsCount,_tmpPendingMembersCount,_tmpPendingAdminsCount,_tmpSubgroupsCount,_tmpMyDateOfBirth,_tmpCanViewAllContent,_tmpCanManageMembers,_tmpCanManageAdmins,_tmpCanManageSettings,_tmpCanManageFiles,_tmpCanManageFundraisers,_tmpCanManageEvents,_tmpCanManagePosts,_tmpCanManagePolls,_tmpCanManagePayments,_tmpCanPublishEvents,_tmpCanPublishPosts,_tmpCanPublishPolls,_tmpCanPublishPayments,_tmpCanBypassChatAgeLimit,_tmpOrganizationType))
                }
                return _result
            } finally {
                // Closed in finally so the statement is released even when a column lookup or a converter
                // throws.
                _stmt.close()
            }
        }

        private fun upsertFieldsDef(
            impl: GroupDao_Impl,
            def: DbMemberFieldsDef,
            _connection: SQLiteConnection,
        ): Unit {
            // Inserts the definition, or updates the row that already has its key.
            impl.__upsertAdapterOfDbMemberFieldsDef.upsert(_connection, def)
        }

        public fun queryMembershipRequestsFlow(
            groupId: String,
            impl: GroupDao_Impl,
            _connection: SQLiteConnection,
        ): List<DbMembershipRequest> = impl.queryMembershipRequests("SELECT * FROM DbMembershipRequest WHERE groupId = ?", groupId,
                _connection)

        private fun observeAllSubgroupOverviews(sql: String, _connection: SQLiteConnection):
                List<DbSubgroupOverview> {
            // Column positions are looked up by name, so the sql may select the columns in any order as
            // long as all six are present.
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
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
                    // Only the low 32 bits of the stored value are kept, so a stored 4294901760 comes back
                    // as -65536.
                    _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                    val _tmpIsJoined: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsJoined).toInt()
                    // isJoined is stored as an integer. Any nonzero value means joined.
                    _tmpIsJoined = _tmp != 0
                    _item = DbSubgroupOverview(_tmpId,_tmpGroupId,_tmpName,_tmpImageUrl,_tmpColor,_tmpIsJoined)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        public fun queryGuardiansByPhones(
            sql: String,
            groupId: String,
            phones: Collection<String>,
            _connection: SQLiteConnection,
        ): List<DbGuardian> = getGuardiansByPhonesOnConnection(sql, groupId, phones, _connection)

        // Removes every guardian of the group in one statement. A group with no guardians is not an
        // error.
        public fun callDeleteGuardians(groupId: String, _connection: SQLiteConnection): Unit =
                markMembersProcessedOnConnection("DELETE FROM DbGuardian WHERE groupId = ?", groupId, _connection)

        public fun queryMembershipSubgroups(membershipId: String, _connection: SQLiteConnection):
                List<*> = getSubgroupsOnConnection("SELECT s.* FROM DbSubgroup s JOIN DbSubgroupMembershipRelation sm ON s.id = sm.subgroupId WHERE sm.membershipId = ?", membershipId,
                _connection)

        public fun queryMembership(
            id: String,
            impl: GroupDao_Impl,
            _connection: SQLiteConnection,
        ): DbMembership = impl.queryMemberships("SELECT * FROM DbMembership WHERE id = ?", id, _connection).first()

        // Removes every role of the group. Zero matching rows is not an error.
        public fun callDeleteRoles(groupId: String, _connection: SQLiteConnection): Unit =
                markMembersProcessedOnConnection("DELETE FROM DbGroupRole WHERE groupId = ?", groupId, _connection)

        public fun callUpsertMembership(
            impl: GroupDao_Impl,
            membership: DbMembership,
            _connection: SQLiteConnection,
        ): Unit = GroupDao_Impl.upsertMembership(impl, membership, _connection)

        private fun upsertMembership(
            impl: GroupDao_Impl,
            membership: DbMembership,
            _connection: SQLiteConnection,
        ): Unit {
            impl.__upsertAdapterOfDbMembership.upsert(_connection, membership)
        }

        public fun queryFieldsDefFlow(
            groupId: String,
            impl: GroupDao_Impl,
            _connection: SQLiteConnection,
        ): DbMemberFieldsDef? = impl.getFieldsDefFlow("SELECT * FROM DbMemberFieldsDef WHERE groupId = ?", groupId,
                _connection)

        public fun callUpdateGroupName(name: String, groupId: String, _connection: SQLiteConnection):
                Int = GroupDao_Impl.updateGroupName("UPDATE DbGroup SET name = ? WHERE id = ?", name, groupId, _connection)

        public fun callInsertDirtyGroupId(
            impl: GroupDao_Impl,
            id: DbDirtyGroupId,
            _connection: SQLiteConnection,
        ): Unit = insertDirtyGroupIdOnConnection(impl, id, _connection)

        private fun updateMembershipImage(
            sql: String,
            imageUrl: String?,
            membershipId: String,
            _connection: SQLiteConnection,
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                // A null URL is bound as SQL NULL, which clears the stored image. Positions follow the
                // placeholders in the caller's sql: 1 is the URL and 2 is the membership id.
                if (imageUrl == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, imageUrl)
                }
                _stmt.bindText(2, membershipId)
                // One step runs the write. The statement returns no rows, so the result is taken from the
                // connection afterwards.
                _stmt.step()
            } finally {
                _stmt.close()
            }
            // The changed-row count comes from the connection, not the statement, so it reflects the
            // last write on this connection. It must be read here, before any other statement runs on
            // it. Closing the statement first does not reset it.
            val _result: Int = getTotalChangedRows(_connection)
            return _result
        }

        public fun queryMembershipRequests(
            groupId: String,
            impl: GroupDao_Impl,
            _connection: SQLiteConnection,
        ): List<DbMembershipRequest> = impl.queryMembershipRequests("SELECT * FROM DbMembershipRequest WHERE groupId = ?", groupId,
                _connection)

        private fun updateRole(
            impl: GroupDao_Impl,
            role: DbGroupRole,
            _connection: SQLiteConnection,
        ): Unit {
            // Updates the row with the role's primary key. A role with no matching row changes nothing
            // and does not throw.
            impl.__updateAdapterOfDbGroupRole.handle(_connection, role)
        }

        private fun updateMyContactInfoShared(
            sql: String,
            isShared: Boolean,
            groupId: String,
            _connection: SQLiteConnection,
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                // SQLite has no boolean type, so true is written as 1 and false as 0. This matches how the
                // overview query reads isMyContactInfoShared back.
                val _tmp: Int = if (isShared) 1 else 0
                _stmt.bindLong(1, _tmp.toLong())
                _stmt.bindText(2, groupId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            val _result: Int = getTotalChangedRows(_connection)
            return _result
        }

        private fun upsertGroup(
            impl: GroupDao_Impl,
            group: DbGroup,
            _connection: SQLiteConnection,
        ): Unit {
            impl.__upsertAdapterOfDbGroup.upsert(_connection, group)
        }

        private fun upsertGuardians(
            impl: GroupDao_Impl,
            guardians: List<DbGuardian>,
            _connection: SQLiteConnection,
        ): Unit {
            impl.__upsertAdapterOfDbGuardian.upsert(_connection, guardians)
        }

        // Returns the number of rows updated: 0 when no group has that id, and at most 1 if id is the
        // key.
        private fun updateGroupName(sql: String, name: String, groupId: String, _connection:
                SQLiteConnection): Int {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                _stmt.bindText(1, name)
                _stmt.bindText(2, groupId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            val _result: Int = getTotalChangedRows(_connection)
            return _result
        }

        // Upsert bodies that run on the connection handed out by the database.
        private fun upsertMembershipRoleRelations(
            impl: GroupDao_Impl,
            list: List<DbMembershipRoleRelation>,
            connection: SQLiteConnection,
        ) {
            // The whole list goes to the adapter in one call. Each element is inserted or updated
            // independently by its key.
            impl.__upsertAdapterOfDbMembershipRoleRelation.upsert(connection, list)
        }

        private fun upsertMemberships(
            impl: GroupDao_Impl,
            list: List<DbMembership>,
            connection: SQLiteConnection,
        ) {
            impl.__upsertAdapterOfDbMembership.upsert(connection, list)
        }

        private fun upsertRole(
            impl: GroupDao_Impl,
            role: DbGroupRole,
            connection: SQLiteConnection,
        ) {
            // The single-role variant shares the adapter used by upsertRoles, so both follow the same
            // conflict rule.
            impl.__upsertAdapterOfDbGroupRole.upsert(connection, role)
        }

        private fun upsertRoles(
            impl: GroupDao_Impl,
            list: List<DbGroupRole>,
            connection: SQLiteConnection,
        ) {
            impl.__upsertAdapterOfDbGroupRole.upsert(connection, list)
        }

        private fun upsertSubgroup(
            impl: GroupDao_Impl,
            subgroup: DbSubgroup,
            connection: SQLiteConnection,
        ) {
            impl.__upsertAdapterOfDbSubgroup.upsert(connection, subgroup)
        }

        private fun upsertSubgroupMembershipRelation(
            impl: GroupDao_Impl,
            relation: DbSubgroupMembershipRelation,
            connection: SQLiteConnection,
        ) {
            // The single-relation variant shares its adapter with upsertSubgroupMembershipRelations.
            impl.__upsertAdapterOfDbSubgroupMembershipRelation.upsert(connection, relation)
        }

        private fun upsertSubgroupMembershipRelations(
            impl: GroupDao_Impl,
            list: List<DbSubgroupMembershipRelation>,
            connection: SQLiteConnection,
        ) {
            impl.__upsertAdapterOfDbSubgroupMembershipRelation.upsert(connection, list)
        }

        private fun upsertSubgroups(
            impl: GroupDao_Impl,
            list: List<DbSubgroup>,
            connection: SQLiteConnection,
        ) {
            impl.__upsertAdapterOfDbSubgroup.upsert(connection, list)
        }

    }
}
