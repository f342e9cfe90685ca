/*
 * Creates one instance of each DAO and hands the same instances out through static getters for
 * Java callers and through top-level properties for Kotlin callers. Every DAO that extends
 * BaseDao, except advertDisplayRecordsDao, is gathered into allEntityDaos. That list is passed
 * once to DaoRegistry when the object initializes, and clearMemoryChanges walks it. Kotlin runs an
 * object's property initializers and init blocks in declaration order. So the DAO fields must come
 * before allEntityDaos, and the registry call must come last. If this order changes, the list or
 * the registry would see fields that are still null.
 */
package com.bellenor.model.dao

import com.bellenor.model.entities.Entity
import com.bellenor.model.orm.BaseDao
import com.bellenor.model.orm.DaoRegistry

object DaoManager {
    /**
     * Calls clearMemoryChanges on each DAO in allEntityDaos, in array order. DAOs outside the
     * array are left untouched. The body reads allEntityDaos, which is declared further down. That
     * is still fine, because calling this function first completes DaoManager's initialization.
     */
    @JvmStatic
    fun clearMemoryChanges() {
        allEntityDaos.forEach { dao ->
            dao.clearMemoryChanges()
        }
    }

    /**
     * Each DAO is built once, when DaoManager is first accessed. The getter and allEntityDaos both
     * read this private field, so they always share one instance.
     */
    private val _groupSummaryDao = GroupSummaryDao()
    @JvmStatic
    val groupSummaryDao: GroupSummaryDao get() = _groupSummaryDao

    /**
     * DirtyEntityDao does not extend BaseDao. It therefore cannot be placed in allEntityDaos, and
     * clearMemoryChanges and DaoRegistry never see it.
     */
    private val _dirtyEntityDao = DirtyEntityDao()
    @JvmStatic
    val dirtyEntityDao: DirtyEntityDao get() = _dirtyEntityDao

    private val _subgroupDao = SubgroupDao()
    @JvmStatic
    val subgroupDao: SubgroupDao get() = _subgroupDao

    private val _profileDao = ProfileDao()
    @JvmStatic
    val profileDao: ProfileDao get() = _profileDao

    private val _memberFieldsDefDao = MemberFieldsDefDao()
    @JvmStatic
    val memberFieldsDefDao: MemberFieldsDefDao get() = _memberFieldsDefDao

    private val _addressBookHashDao = AddressBookHashDao()
    @JvmStatic
    val addressBookHashDao: AddressBookHashDao get() = _addressBookHashDao

    private val _paymentAccountDao = PaymentAccountDao()
    @JvmStatic
    val paymentAccountDao: PaymentAccountDao get() = _paymentAccountDao

    private val _addressBookRawContactDao = AddressBookRawContactDao()
    @JvmStatic
    val addressBookRawContactDao: AddressBookRawContactDao get() = _addressBookRawContactDao

    private val _sessionPropertyDao = SessionPropertyDao()
    @JvmStatic
    val sessionPropertyDao: SessionPropertyDao get() = _sessionPropertyDao

    private val _groupDao = GroupDao()
    @JvmStatic
    val groupDao: GroupDao get() = _groupDao

    private val _guardianDao = GuardianDao()
    @JvmStatic
    val guardianDao: GuardianDao get() = _guardianDao

    private val _membershipRoleRelationDao = MembershipRoleRelationDao()
    @JvmStatic
    val membershipRoleRelationDao: MembershipRoleRelationDao get() = _membershipRoleRelationDao

    private val _groupRoleDao = GroupRoleDao()
    @JvmStatic
    val groupRoleDao: GroupRoleDao get() = _groupRoleDao

    private val _membershipRequestDao = MembershipRequestDao()
    @JvmStatic
    val membershipRequestDao: MembershipRequestDao get() = _membershipRequestDao

    private val _subgroupMembershipRelationDao = SubgroupMembershipRelationDao()
    @JvmStatic
    val subgroupMembershipRelationDao: SubgroupMembershipRelationDao get() = _subgroupMembershipRelationDao

    private val _singletonDao = SingletonDao()
    @JvmStatic
    val singletonDao: SingletonDao get() = _singletonDao

    private val _membershipDao = MembershipDao()
    @JvmStatic
    val membershipDao: MembershipDao get() = _membershipDao

    private val _advertDisplayRecordsDao = AdvertDisplayRecordsDao()
    @JvmStatic
    val advertDisplayRecordsDao: AdvertDisplayRecordsDao get() = _advertDisplayRecordsDao

    private val _bonusSourceDao = BonusSourceDao()
    @JvmStatic
    val bonusSourceDao: BonusSourceDao get() = _bonusSourceDao

    private val _bonusGroupBalanceDao = BonusGroupBalanceDao()
    @JvmStatic
    val bonusGroupBalanceDao: BonusGroupBalanceDao get() = _bonusGroupBalanceDao

    private val _bonusGroupPayoutAccountDao = BonusGroupPayoutAccountDao()
    @JvmStatic
    val bonusGroupPayoutAccountDao: BonusGroupPayoutAccountDao get() = _bonusGroupPayoutAccountDao

    private val _unsolvedChangeDao = UnsolvedChangeDao()
    @JvmStatic
    val unsolvedChangeDao: UnsolvedChangeDao get() = _unsolvedChangeDao

    /**
     * Built from the fields declared above. If a new field were declared below this line, it would
     * still be null when the array is created. Array order sets the order that clearMemoryChanges
     * visits DAOs and the order DaoRegistry receives them.
     */
    private val allEntityDaos = arrayOf<BaseDao<out Entity>>(
        _groupSummaryDao,
        _subgroupDao,
        _profileDao,
        _memberFieldsDefDao,
        _addressBookHashDao,
        _paymentAccountDao,
        _addressBookRawContactDao,
        _sessionPropertyDao,
        _groupDao,
        _guardianDao,
        _membershipRoleRelationDao,
        _groupRoleDao,
        _membershipRequestDao,
        _subgroupMembershipRelationDao,
        _singletonDao,
        _membershipDao,
        _unsolvedChangeDao,
        _bonusSourceDao,
        _bonusGroupBalanceDao,
        _bonusGroupPayoutAccountDao,
    )

    // Must run after allEntityDaos has been initialized
    init {
        // Runs once, during the first access to DaoManager. This means the registry is filled
        // before any getter here returns a DAO.
        DaoRegistry.initialize(allEntityDaos)
    }
}

/**
 * These top-level shortcuts let Kotlin code write groupSummaryDao without the DaoManager prefix.
 * Each read goes through DaoManager, so the first read also triggers its initialization and the
 * registry setup.
 */
val groupSummaryDao: GroupSummaryDao
    get() = DaoManager.groupSummaryDao

val dirtyEntityDao: DirtyEntityDao
    get() = DaoManager.dirtyEntityDao

val subgroupDao: SubgroupDao
    get() = DaoManager.subgroupDao

val profileDao: ProfileDao
    get() = DaoManager.profileDao

val memberFieldsDefDao: MemberFieldsDefDao
    get() = DaoManager.memberFieldsDefDao

val addressBookHashDao: AddressBookHashDao
    get() = DaoManager.addressBookHashDao

val paymentAccountDao: PaymentAccountDao
    get() = DaoManager.paymentAccountDao

val addressBookRawContactDao: AddressBookRawContactDao
    get() = DaoManager.addressBookRawContactDao

val sessionPropertyDao: SessionPropertyDao
    get() = DaoManager.sessionPropertyDao

val groupDao: GroupDao
    get() = DaoManager.groupDao

val guardianDao: GuardianDao
    get() = DaoManager.guardianDao

val membershipRoleRelationDao: MembershipRoleRelationDao
    get() = DaoManager.membershipRoleRelationDao

val groupRoleDao: GroupRoleDao
    get() = DaoManager.groupRoleDao

val membershipRequestDao: MembershipRequestDao
    get() = DaoManager.membershipRequestDao

val subgroupMembershipRelationDao: SubgroupMembershipRelationDao
    get() = DaoManager.subgroupMembershipRelationDao

val singletonDao: SingletonDao
    get() = DaoManager.singletonDao

val membershipDao: MembershipDao
    get() = DaoManager.membershipDao

val unsolvedChangeDao: UnsolvedChangeDao
    get() = DaoManager.unsolvedChangeDao
