package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.GroupConverters
import com.bellenor.sdk.data.database.model.DbDirtyGroupId
import com.bellenor.sdk.data.database.model.DbGroup
import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.database.model.DbGuardian
import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbMembershipRequest
import com.bellenor.sdk.data.database.model.DbMembershipRoleRelation
import com.bellenor.sdk.data.database.model.DbSubgroup
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.MembershipRequest
import kotlin.reflect.KClass

/**
 * Suppresses the naming lint for the double-underscore property names used below.
 */
@Suppress("ObjectPropertyName")
class GroupDao_Impl(
  private val __db: RoomDatabase,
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

  init {
    // This is an insert adapter only, with no update half, so an existing row is not turned into
    // an update through this property.
    this.__insertAdapterOfDbDirtyGroupId = GroupDao_Impl1()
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
            val _tmpCustomFields: CustomMemberFields = entity.customFields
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
            val _tmpGuardians: List<MembershipRequest.Profile> = entity.guardians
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
            val _tmpCustomFields: CustomMemberFields = entity.customFields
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
            val _tmpGuardians: List<MembershipRequest.Profile> = entity.guardians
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
            val _tmpCustomFields: CustomMemberFields = entity.customFields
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
            val _tmpCustomFields: CustomMemberFields = entity.customFields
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
    this.__upsertAdapterOfDbGuardian = EntityUpsertAdapter<DbGuardian>(GroupDao_Impl11(),
        GroupDao_Impl12())
    // The same ordering applies here: the insert half first, then the update half.
    this.__upsertAdapterOfDbSubgroup = EntityUpsertAdapter<DbSubgroup>(GroupDao_Impl13(),
        GroupDao_Impl14())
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
        EntityUpsertAdapter<DbMembershipRoleRelation>(GroupDao_Impl17(), GroupDao_Impl18())
    // The insert half comes first and the update half second.
    this.__upsertAdapterOfDbSubgroupMembershipRelation =
        EntityUpsertAdapter<DbSubgroupMembershipRelation>(GroupDao_Impl19(), GroupDao_Impl20())
  }

  companion object {
    /**
     * Room reads this list to learn which type converters the database builder must provide. An
     * empty list means none has to be supplied for this DAO.
     */
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
