package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.converter.GroupConverters
import com.bellenor.sdk.data.database.model.DbGroup
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbMembershipJoinedProfile
import com.bellenor.sdk.data.database.model.DbMembershipRequest
import com.bellenor.sdk.data.database.model.DbMembershipRoleRelation
import com.bellenor.sdk.data.database.model.DbRole
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.MembershipRequest.Profile

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Each query prepares its own statement and closes it before returning. No statement is shared
 * between calls.
 */
@Suppress("NAME_SHADOWING", "LocalVariableName", "ClassName", "UNUSED_EXPRESSION")
public class GroupDao_Impl(
  __db: RoomDatabase,
) : GroupDao {
  private val __db: RoomDatabase = __db

  /**
   * One converter instance serves every query in this DAO. It turns stored text columns into
   * Address, CustomMemberFields and Profile values.
   */
  private val __groupConverters: GroupConverters = GroupConverters()

  private val __updateAdapterOfDbGroup: EntityDeleteOrUpdateAdapter<DbGroup>

  private val __updateAdapterOfDbRole: EntityDeleteOrUpdateAdapter<DbRole>

  public override suspend fun getMembership(membershipId: String): DbMembership? {
    val _sql: String = "SELECT * FROM members WHERE membershipId = ?"
    // The flags open a read-only connection without a transaction, which suits a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite bind positions start at 1, matching the single ? in the query.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, membershipId)
        // Each lookup throws if the result lacks that column, so a schema change that renames or
        // drops one fails here instead of reading the wrong column.
        val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfBirthDate: Int = getColumnIndexOrThrow(_stmt, "birthDate")
        val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_stmt, "nationality")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        // Only the first matching row is read. The result is null when no row matches.
        val _result: DbMembership?
        if (_stmt.step()) {
          // Columns read without a null check are treated as always present in the table.
          val _tmpMembershipId: String
          _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpGroupId: String? = if (_stmt.isNull(_columnIndexOfGroupId)) null else
              _stmt.getText(_columnIndexOfGroupId)
          val _tmpBirthDate: String? = if (_stmt.isNull(_columnIndexOfBirthDate)) null else
              _stmt.getText(_columnIndexOfBirthDate)
          val _tmpNationality: String? = if (_stmt.isNull(_columnIndexOfNationality)) null else
              _stmt.getText(_columnIndexOfNationality)
          val _tmpCountry: String? = if (_stmt.isNull(_columnIndexOfCountry)) null else
              _stmt.getText(_columnIndexOfCountry)
          val _tmpAddress: String? = if (_stmt.isNull(_columnIndexOfAddress)) null else
              _stmt.getText(_columnIndexOfAddress)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String? = if (_stmt.isNull(_columnIndexOfLastName)) null else
              _stmt.getText(_columnIndexOfLastName)
          // gender is read without a null check, so every members row must hold one of the four
          // known gender strings.
          val _tmpGender: Gender = __Gender_stringToEnum(_stmt.getText(_columnIndexOfGender))
          _result = DbMembership(_tmpMembershipId,_tmpProfileId,_tmpGroupId,_tmpBirthDate,_tmpNationality,_tmpCountry,_tmpAddress,_tmpFirstName,_tmpLastName,_tmpGender)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when mapping throws, for example on an
        // unknown enum value.
        _stmt.close()
      }
    }
  }

  public override suspend fun getMembershipRequest(profileId: String): DbMembershipRequest? {
    val _sql: String = "SELECT * FROM membership_requests WHERE membershipId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileId)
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
        val _result: DbMembershipRequest?
        if (_stmt.step()) {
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
          // A NULL gender is mapped to null before conversion, because the enum lookup accepts
          // only non-null text.
          val _tmpGender: Gender? = if (_stmt.isNull(_columnIndexOfGender)) null else
              __Gender_stringToEnum(_stmt.getText(_columnIndexOfGender))
          val _tmpAddress: Address?
          val _tmp: String? = if (_stmt.isNull(_columnIndexOfAddress)) null else
              _stmt.getText(_columnIndexOfAddress)
          // The converter receives null when the column is NULL and decides itself what that maps
          // to.
          _tmpAddress = __groupConverters.stringToAddress(_tmp)
          val _tmpCustomFields: CustomMemberFields?
          val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfCustomFields)) null else
              _stmt.getText(_columnIndexOfCustomFields)
          _tmpCustomFields = __groupConverters.stringToCustomMemberFields(_tmp_1)
          val _tmpProfile: Profile?
          val _tmp_2: String? = if (_stmt.isNull(_columnIndexOfProfile)) null else
              _stmt.getText(_columnIndexOfProfile)
          _tmpProfile = __groupConverters.stringToMembershipRequestProfile(_tmp_2)
          val _tmpGuardians: List<Profile>
          val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfGuardians)) null else
              _stmt.getText(_columnIndexOfGuardians)
          // guardians is never null in the result, so the converter has to return a list even when
          // the column is NULL.
          _tmpGuardians = __groupConverters.stringToMembershipRequestProfiles(_tmp_3)
          _result = DbMembershipRequest(_tmpId,_tmpGroupId,_tmpMembershipId,_tmpDateOfBirth,_tmpCountry,_tmpNationality,_tmpGender,_tmpAddress,_tmpCustomFields,_tmpProfile,_tmpGuardians)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getMembershipRequests(groupId: String): List<DbMembershipRequest> {
    // id is text, so the sort is by string order, not by number or time. For example, "9" comes
    // before "10" under DESC because '9' > '1'.
    val _sql: String = "SELECT * FROM membership_requests WHERE groupId = ? ORDER BY id DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, groupId)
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
        // An empty list, not null, is returned when the group has no requests.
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
          val _tmpGuardians: List<Profile>
          val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfGuardians)) null else
              _stmt.getText(_columnIndexOfGuardians)
          _tmpGuardians = __groupConverters.stringToMembershipRequestProfiles(_tmp_3)
          _item =
              DbMembershipRequest(_tmpId,_tmpGroupId,_tmpMembershipId,_tmpDateOfBirth,_tmpCountry,_tmpNationality,_tmpGender,_tmpAddress,_tmpCustomFields,_tmpProfile,_tmpGuardians)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getMembershipRequestsFlow(groupId: String): Flow<List<DbMembershipRequest>> {
    val _sql: String = "SELECT * FROM membership_requests WHERE groupId = ? ORDER BY id DESC"
    // Unlike the suspend queries, this one re-runs and emits a new list whenever
    // membership_requests is written. Changes to other tables do not re-emit, so a query joining
    // more tables would have to list them here.
    return createFlow(__db, false, arrayOf("membership_requests")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, groupId)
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
          val _tmpGuardians: List<Profile>
          val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfGuardians)) null else
              _stmt.getText(_columnIndexOfGuardians)
          _tmpGuardians = __groupConverters.stringToMembershipRequestProfiles(_tmp_3)
          _item =
              DbMembershipRequest(_tmpId,_tmpGroupId,_tmpMembershipId,_tmpDateOfBirth,_tmpCountry,_tmpNationality,_tmpGender,_tmpAddress,_tmpCustomFields,_tmpProfile,_tmpGuardians)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getMembershipJoinedProfile(membershipId: String): DbMembershipJoinedProfile? {
    // The aliases give member and profile columns distinct names, since both tables have
    // firstName, lastName, phone, email and profileImageUrl. The column lookups below must use
    // these aliases, not the table column names. The LEFT JOIN still returns the membership when
    // no profile row matches, and then every P column is NULL.
    val _sql: String =
        "SELECT M.membershipId as membershipId, M.profileId as profileId, M.groupId as groupId,   M.firstName as membershipFirstName ,M.lastName as membershipLastName, M.phone as membershipPhone, M.email as membershipEmail, M.profileImageUrl as membershipImageUrl, M.isSelf as isSelf, M.isBehalf as isBehalf, M.isChild as isChild, M.isMember as isMember, M.isAdmin as isAdmin, M.isAdminPending as isAdminPending, M.isPending as isPending, M.isContactInfoVisible as isContactInfoVisible,   P.firstName as profileFirstName ,P.lastName as profileLastName, P.phone as profilePhone, P.email as profileEmail, P.profileImageUrl as profileImageUrl, P.contactMethod as contactMethod, P.isUnableToReach as isUnableToReach FROM members as M Left JOIN profiles as P on M.profileId = P.profileId WHERE M.membershipId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, membershipId)
        val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfMembershipFirstName: Int = getColumnIndexOrThrow(_stmt,
            "membershipFirstName")
        val _columnIndexOfMembershipLastName: Int = getColumnIndexOrThrow(_stmt,
            "membershipLastName")
        val _columnIndexOfMembershipPhone: Int = getColumnIndexOrThrow(_stmt, "membershipPhone")
        val _columnIndexOfMembershipEmail: Int = getColumnIndexOrThrow(_stmt, "membershipEmail")
        val _columnIndexOfMembershipImageUrl: Int = getColumnIndexOrThrow(_stmt,
            "membershipImageUrl")
        val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
        val _columnIndexOfIsBehalf: Int = getColumnIndexOrThrow(_stmt, "isBehalf")
        val _columnIndexOfIsChild: Int = getColumnIndexOrThrow(_stmt, "isChild")
        val _columnIndexOfIsMember: Int = getColumnIndexOrThrow(_stmt, "isMember")
        val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
        val _columnIndexOfIsAdminPending: Int = getColumnIndexOrThrow(_stmt, "isAdminPending")
        val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
        val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt,
            "isContactInfoVisible")
        val _columnIndexOfProfileFirstName: Int = getColumnIndexOrThrow(_stmt, "profileFirstName")
        val _columnIndexOfProfileLastName: Int = getColumnIndexOrThrow(_stmt, "profileLastName")
        val _columnIndexOfProfilePhone: Int = getColumnIndexOrThrow(_stmt, "profilePhone")
        val _columnIndexOfProfileEmail: Int = getColumnIndexOrThrow(_stmt, "profileEmail")
        val _columnIndexOfProfileImageUrl: Int = getColumnIndexOrThrow(_stmt, "profileImageUrl")
        val _columnIndexOfContactMethod: Int = getColumnIndexOrThrow(_stmt, "contactMethod")
        val _columnIndexOfIsUnableToReach: Int = getColumnIndexOrThrow(_stmt, "isUnableToReach")
        val _result: DbMembershipJoinedProfile?
        if (_stmt.step()) {
          val _tmpMembershipId: String
          _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
          // profileId is read with a null check in this query because the LEFT JOIN result is
          // mapped as nullable. The members-only query reads it as always present.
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
          // Booleans are stored as integers: 0 reads as false and any other value reads as true,
          // so 2 is also true.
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
          // On a membership with no matching profile this column is NULL. An SQLite integer read
          // of NULL gives 0, so isUnableToReach comes out false rather than failing.
          val _tmpIsUnableToReach: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsUnableToReach).toInt()
          _tmpIsUnableToReach = _tmp_8 != 0
          // The arguments are positional and follow the constructor order, not the SELECT order.
          // groupId comes before profileId here, so reordering the query alone changes nothing,
          // but reordering these arguments swaps fields.
          _result = DbMembershipJoinedProfile(_tmpMembershipId,_tmpGroupId,_tmpProfileId,_tmpMembershipFirstName,_tmpMembershipLastName,_tmpMembershipPhone,_tmpMembershipEmail,_tmpMembershipImageUrl,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpProfileFirstName,_tmpProfileLastName,_tmpProfilePhone,_tmpProfileEmail,_tmpProfileImageUrl,_tmpContactMethod,_tmpIsUnableToReach)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getMembershipProfileIds(groupId: String): List<String> {
    // DISTINCT returns a profile once even when it has several memberships in the same group.
    // There is no ORDER BY, so the order of the list is not fixed.
    val _sql: String = "SELECT DISTINCT profileId FROM members WHERE groupId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, groupId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Index 0 is used directly because the query selects exactly one column.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The write flags run the inherited GroupDao body inside one transaction. All the rows it saves
   * commit together, or none do if it throws.
   */
  public override suspend fun saveMembershipRequests(membershipRequests: List<DbMembershipRequest>): Unit = performSuspending(__db, false, true) { _connection ->
    super@GroupDao_Impl.saveMembershipRequests(membershipRequests)
  }

  /**
   * The inherited body runs in a write transaction, so any several statements it issues either all
   * commit or all roll back.
   */
  public override suspend fun saveMembershipRequest(membershipRequest: DbMembershipRequest): Unit = performSuspending(__db, false, true) { _connection ->
    super@GroupDao_Impl.saveMembershipRequest(membershipRequest)
  }

  public override suspend fun updateGroup(dbGroup: DbGroup) {
    // The adapter updates the row with the same primary key inside a write transaction. If no such
    // row exists, nothing changes and no error is raised.
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfDbGroup.handle(_connection, dbGroup)
    }
  }

  public override suspend fun updateRole(dbRole: DbRole) {
    // The role row is matched by primary key. A role not yet stored is left absent, because this
    // only updates and never inserts.
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfDbRole.handle(_connection, dbRole)
    }
  }

  public override suspend fun deleteMembershipRequest(membershipRequestId: String) {
    val _sql: String = "DELETE FROM membership_requests WHERE id = ?"
    // The delete runs in a write transaction on a writable connection.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, membershipRequestId)
        // One step executes the DELETE. An id with no matching row is a no-op, not an error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getMembershipRoleRelations(membershipId: String): List<DbMembershipRoleRelation> {
    val _sql: String = "SELECT * FROM membership_role_relations WHERE membershipId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, membershipId)
        val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
        val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "roleId")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
        val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
        // Every role relation of the membership is returned, across all groups. The list is empty
        // when there are none.
        val _result: MutableList<DbMembershipRoleRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbMembershipRoleRelation
          val _tmpMembershipId: String
          _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
          val _tmpRoleId: String
          _tmpRoleId = _stmt.getText(_columnIndexOfRoleId)
          val _tmpGroupId: String
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          // Flags are stored as integers, with 0 read as false and every other value as true.
          val _tmpIsSelf: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSelf).toInt()
          _tmpIsSelf = _tmp != 0
          val _tmpIsPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPending).toInt()
          _tmpIsPending = _tmp_1 != 0
          _item = DbMembershipRoleRelation(_tmpMembershipId,_tmpRoleId,_tmpGroupId,_tmpIsSelf,_tmpIsPending)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The match is exact and case-sensitive against upper-case names. A stored "phone" or any
   * unknown value throws, which fails the whole query that read it.
   */
  private fun __ContactMethod_stringToEnum(_value: String): ContactMethod = when (_value) {
    "PHONE" -> ContactMethod.PHONE
    "EMAIL" -> ContactMethod.EMAIL
    "OTHER" -> ContactMethod.OTHER
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Unlike ContactMethod, genders are stored in lower case. A stored "Male" or any value outside
   * these four throws and aborts the read.
   */
  private fun __Gender_stringToEnum(_value: String): Gender = when (_value) {
    "unknown" -> Gender.Unknown
    "male" -> Gender.Male
    "female" -> Gender.Female
    "other" -> Gender.Other
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * The list is empty, so callers supply no converter instances. GroupConverters is built
     * directly in this class.
     */
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
