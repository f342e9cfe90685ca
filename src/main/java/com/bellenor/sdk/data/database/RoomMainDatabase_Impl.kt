package com.bellenor.sdk.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.bellenor.sdk.data.database.dao.ActivityDao
import com.bellenor.sdk.data.database.dao.ActivityDao_Impl
import com.bellenor.sdk.data.database.dao.AdFrequencyRecordDao
import com.bellenor.sdk.data.database.dao.AdFrequencyRecordDao_Impl
import com.bellenor.sdk.data.database.dao.BellenorDao
import com.bellenor.sdk.data.database.dao.BellenorDao_Impl
import com.bellenor.sdk.data.database.dao.CalendarSyncRecordDao
import com.bellenor.sdk.data.database.dao.CalendarSyncRecordDao_Impl
import com.bellenor.sdk.data.database.dao.CampaignDao
import com.bellenor.sdk.data.database.dao.CampaignDao_Impl
import com.bellenor.sdk.data.database.dao.CampaignTemplateDao
import com.bellenor.sdk.data.database.dao.CampaignTemplateDao_Impl
import com.bellenor.sdk.data.database.dao.CampaignThemeDao
import com.bellenor.sdk.data.database.dao.CampaignThemeDao_Impl
import com.bellenor.sdk.data.database.dao.CampaignsOverviewDao
import com.bellenor.sdk.data.database.dao.CampaignsOverviewDao_Impl
import com.bellenor.sdk.data.database.dao.ChatMessageDao
import com.bellenor.sdk.data.database.dao.ChatMessageDao_Impl
import com.bellenor.sdk.data.database.dao.ChatMyLastReadDao
import com.bellenor.sdk.data.database.dao.ChatMyLastReadDao_Impl
import com.bellenor.sdk.data.database.dao.ChatPagingBoundDao
import com.bellenor.sdk.data.database.dao.ChatPagingBoundDao_Impl
import com.bellenor.sdk.data.database.dao.ChatParticipantDao
import com.bellenor.sdk.data.database.dao.ChatParticipantDao_Impl
import com.bellenor.sdk.data.database.dao.ChatReadReceiptDao
import com.bellenor.sdk.data.database.dao.ChatReadReceiptDao_Impl
import com.bellenor.sdk.data.database.dao.ChatThreadDao
import com.bellenor.sdk.data.database.dao.ChatThreadDao_Impl
import com.bellenor.sdk.data.database.dao.ContactPointDao
import com.bellenor.sdk.data.database.dao.ContactPointDao_Impl
import com.bellenor.sdk.data.database.dao.CurrencyDao
import com.bellenor.sdk.data.database.dao.CurrencyDao_Impl
import com.bellenor.sdk.data.database.dao.FrcHomeSectionDao
import com.bellenor.sdk.data.database.dao.FrcHomeSectionDao_Impl
import com.bellenor.sdk.data.database.dao.GroupDao
import com.bellenor.sdk.data.database.dao.GroupDao_Impl
import com.bellenor.sdk.data.database.dao.GroupFavoriteDao
import com.bellenor.sdk.data.database.dao.GroupFavoriteDao_Impl
import com.bellenor.sdk.data.database.dao.GroupInviteDao
import com.bellenor.sdk.data.database.dao.GroupInviteDao_Impl
import com.bellenor.sdk.data.database.dao.GroupPayoutAccountDao
import com.bellenor.sdk.data.database.dao.GroupPayoutAccountDao_Impl
import com.bellenor.sdk.data.database.dao.GroupSignupDao
import com.bellenor.sdk.data.database.dao.GroupSignupDao_Impl
import com.bellenor.sdk.data.database.dao.ImageColorDao
import com.bellenor.sdk.data.database.dao.ImageColorDao_Impl
import com.bellenor.sdk.data.database.dao.LineupDao
import com.bellenor.sdk.data.database.dao.LineupDao_Impl
import com.bellenor.sdk.data.database.dao.MatchConfirmationRequestDao
import com.bellenor.sdk.data.database.dao.MatchConfirmationRequestDao_Impl
import com.bellenor.sdk.data.database.dao.PaymentReceiptDao
import com.bellenor.sdk.data.database.dao.PaymentReceiptDao_Impl
import com.bellenor.sdk.data.database.dao.PaymentSubscriptionDao
import com.bellenor.sdk.data.database.dao.PaymentSubscriptionDao_Impl
import com.bellenor.sdk.data.database.dao.PayoutCountryDao
import com.bellenor.sdk.data.database.dao.PayoutCountryDao_Impl
import com.bellenor.sdk.data.database.dao.PendingActionDao
import com.bellenor.sdk.data.database.dao.PendingActionDao_Impl
import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.data.database.dao.PostDao_Impl
import com.bellenor.sdk.data.database.dao.PrivatePayoutAccountDao
import com.bellenor.sdk.data.database.dao.PrivatePayoutAccountDao_Impl
import com.bellenor.sdk.data.database.dao.ProfileDao
import com.bellenor.sdk.data.database.dao.ProfileDao_Impl
import com.bellenor.sdk.data.database.dao.SearchedLocationDao
import com.bellenor.sdk.data.database.dao.SearchedLocationDao_Impl
import com.bellenor.sdk.data.database.dao.SeriesDao
import com.bellenor.sdk.data.database.dao.SeriesDao_Impl
import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.data.database.dao.SessionPropertyDao_Impl
import com.bellenor.sdk.data.database.dao.TaskTemplateDao
import com.bellenor.sdk.data.database.dao.TaskTemplateDao_Impl
import com.bellenor.sdk.data.database.dao.TempAuthInfoDao
import com.bellenor.sdk.data.database.dao.TempAuthInfoDao_Impl
import javax.annotation.processing.Generated
import kotlin.Lazy
import kotlin.String
import kotlin.Suppress
import kotlin.collections.List
import kotlin.collections.Map
import kotlin.collections.MutableList
import kotlin.collections.MutableMap
import kotlin.collections.MutableSet
import kotlin.collections.Set
import kotlin.collections.mutableListOf
import kotlin.collections.mutableMapOf
import kotlin.collections.mutableSetOf
import kotlin.reflect.KClass
import androidx.room.util.TableInfo.Companion.read as tableInfoRead
import androidx.room.util.ViewInfo.Companion.read as viewInfoRead

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class RoomMainDatabase_Impl : RoomMainDatabase() {
  private val _activityDao: Lazy<ActivityDao> = lazy {
    ActivityDao_Impl(this)
  }

  private val _adFrequencyRecordDao: Lazy<AdFrequencyRecordDao> = lazy {
    AdFrequencyRecordDao_Impl(this)
  }

  private val _bellenorDao: Lazy<BellenorDao> = lazy {
    BellenorDao_Impl(this)
  }

  private val _calendarSyncRecordDao: Lazy<CalendarSyncRecordDao> = lazy {
    CalendarSyncRecordDao_Impl(this)
  }

  private val _campaignDao: Lazy<CampaignDao> = lazy {
    CampaignDao_Impl(this)
  }

  private val _campaignTemplateDao: Lazy<CampaignTemplateDao> = lazy {
    CampaignTemplateDao_Impl(this)
  }

  private val _campaignThemeDao: Lazy<CampaignThemeDao> = lazy {
    CampaignThemeDao_Impl(this)
  }

  private val _campaignsOverviewDao: Lazy<CampaignsOverviewDao> = lazy {
    CampaignsOverviewDao_Impl(this)
  }

  private val _chatMessageDao: Lazy<ChatMessageDao> = lazy {
    ChatMessageDao_Impl(this)
  }

  private val _chatMyLastReadDao: Lazy<ChatMyLastReadDao> = lazy {
    ChatMyLastReadDao_Impl(this)
  }

  private val _chatPagingBoundDao: Lazy<ChatPagingBoundDao> = lazy {
    ChatPagingBoundDao_Impl(this)
  }

  private val _chatParticipantDao: Lazy<ChatParticipantDao> = lazy {
    ChatParticipantDao_Impl(this)
  }

  private val _chatReadReceiptDao: Lazy<ChatReadReceiptDao> = lazy {
    ChatReadReceiptDao_Impl(this)
  }

  private val _chatThreadDao: Lazy<ChatThreadDao> = lazy {
    ChatThreadDao_Impl(this)
  }

  private val _contactPointDao: Lazy<ContactPointDao> = lazy {
    ContactPointDao_Impl(this)
  }

  private val _currencyDao: Lazy<CurrencyDao> = lazy {
    CurrencyDao_Impl(this)
  }

  private val _frcHomeSectionDao: Lazy<FrcHomeSectionDao> = lazy {
    FrcHomeSectionDao_Impl(this)
  }

  private val _groupDao: Lazy<GroupDao> = lazy {
    GroupDao_Impl(this)
  }

  private val _groupFavoriteDao: Lazy<GroupFavoriteDao> = lazy {
    GroupFavoriteDao_Impl(this)
  }

  private val _groupInviteDao: Lazy<GroupInviteDao> = lazy {
    GroupInviteDao_Impl(this)
  }

  private val _groupPayoutAccountDao: Lazy<GroupPayoutAccountDao> = lazy {
    GroupPayoutAccountDao_Impl(this)
  }

  private val _groupSignupDao: Lazy<GroupSignupDao> = lazy {
    GroupSignupDao_Impl(this)
  }

  private val _imageColorDao: Lazy<ImageColorDao> = lazy {
    ImageColorDao_Impl(this)
  }

  private val _lineupDao: Lazy<LineupDao> = lazy {
    LineupDao_Impl(this)
  }

  private val _matchConfirmationRequestDao: Lazy<MatchConfirmationRequestDao> = lazy {
    MatchConfirmationRequestDao_Impl(this)
  }

  private val _paymentReceiptDao: Lazy<PaymentReceiptDao> = lazy {
    PaymentReceiptDao_Impl(this)
  }

  private val _paymentSubscriptionDao: Lazy<PaymentSubscriptionDao> = lazy {
    PaymentSubscriptionDao_Impl(this)
  }

  private val _payoutCountryDao: Lazy<PayoutCountryDao> = lazy {
    PayoutCountryDao_Impl(this)
  }

  private val _pendingActionDao: Lazy<PendingActionDao> = lazy {
    PendingActionDao_Impl(this)
  }

  private val _postDao: Lazy<PostDao> = lazy {
    PostDao_Impl(this)
  }

  private val _privatePayoutAccountDao: Lazy<PrivatePayoutAccountDao> = lazy {
    PrivatePayoutAccountDao_Impl(this)
  }

  private val _profileDao: Lazy<ProfileDao> = lazy {
    ProfileDao_Impl(this)
  }

  private val _searchedLocationDao: Lazy<SearchedLocationDao> = lazy {
    SearchedLocationDao_Impl(this)
  }

  private val _seriesDao: Lazy<SeriesDao> = lazy {
    SeriesDao_Impl(this)
  }

  private val _sessionPropertyDao: Lazy<SessionPropertyDao> = lazy {
    SessionPropertyDao_Impl(this)
  }

  private val _taskTemplateDao: Lazy<TaskTemplateDao> = lazy {
    TaskTemplateDao_Impl(this)
  }

  private val _tempAuthInfoDao: Lazy<TempAuthInfoDao> = lazy {
    TempAuthInfoDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(68, "1cbc443b648d7d4e4df9e9e2d0e2664a", "9eac7977dea3784d9fadda6206fa0d3b") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbSessionProperty` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPendingAction` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `targetKey` TEXT NOT NULL, `activity` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `payload` TEXT NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DbPendingAction_type_targetKey` ON `DbPendingAction` (`type`, `targetKey`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPendingAction_timestamp` ON `DbPendingAction` (`timestamp`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbActivitySummary` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `userId` TEXT, `bellenorId` TEXT, `postId` TEXT, `campaignId` TEXT, `groupId` TEXT, `subgroupId` TEXT, `membershipId` TEXT, `rootCommentId` TEXT, `text` TEXT, `imageUrl` TEXT, `timestamp` INTEGER NOT NULL, `serverRead` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbActivitySummary_timestamp` ON `DbActivitySummary` (`timestamp`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbActivitySummary_serverRead` ON `DbActivitySummary` (`serverRead`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbActivitySummary_type` ON `DbActivitySummary` (`type`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbActivitySummary_userId` ON `DbActivitySummary` (`userId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbActivitySummary_bellenorId` ON `DbActivitySummary` (`bellenorId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbActivitySummary_postId` ON `DbActivitySummary` (`postId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbActivitySummary_campaignId` ON `DbActivitySummary` (`campaignId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbActivitySummary_groupId` ON `DbActivitySummary` (`groupId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbActivitySummary_subgroupId` ON `DbActivitySummary` (`subgroupId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbActivitySummary_membershipId` ON `DbActivitySummary` (`membershipId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbActivitySummaryLocalState` (`activityId` TEXT NOT NULL, `ackSent` INTEGER NOT NULL, PRIMARY KEY(`activityId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbActivitySummaryLocalState_activityId` ON `DbActivitySummaryLocalState` (`activityId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbActivitySummaryLocalState_ackSent` ON `DbActivitySummaryLocalState` (`ackSent`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbTempAuthInfo` (`id` TEXT NOT NULL, `token` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbCampaign` (`id` TEXT NOT NULL, `groupId` TEXT, `groupName` TEXT, `status` TEXT NOT NULL, `startTimestamp` INTEGER NOT NULL, `endTimestamp` INTEGER NOT NULL, `createTimestamp` INTEGER NOT NULL, `detail` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbCampaignsOverview` (`id` TEXT NOT NULL, `activeCampaigns` INTEGER NOT NULL, `pastCampaigns` INTEGER NOT NULL, `upcomingCampaigns` INTEGER NOT NULL, `pendingCampaigns` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbCampaignTemplate` (`id` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `detail` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbCampaignTemplate_countryCode` ON `DbCampaignTemplate` (`countryCode`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbCampaignTheme` (`id` TEXT NOT NULL, `preview` TEXT NOT NULL, `previewUrl` TEXT NOT NULL, `themeImage` TEXT NOT NULL, `templateId` TEXT NOT NULL, `detail` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbCampaignTheme_templateId` ON `DbCampaignTheme` (`templateId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbCurrency` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `simpleFormat` TEXT NOT NULL, `fullFormat` TEXT NOT NULL, `exactFormat` TEXT NOT NULL, `divisor` INTEGER NOT NULL, `decimals` INTEGER NOT NULL, `exactDecimals` INTEGER NOT NULL, PRIMARY KEY(`code`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbFrcHomeSection` (`id` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `detail` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbLineup` (`id` TEXT NOT NULL, `formationId` TEXT NOT NULL, `bellenorId` TEXT NOT NULL, `activityType` TEXT NOT NULL, `name` TEXT NOT NULL, `visibility` TEXT NOT NULL, `players` TEXT, `substitutes` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbLineup_bellenorId` ON `DbLineup` (`bellenorId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbLineupFormation` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `teamSize` INTEGER NOT NULL, `positions` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbContactPoint` (`address` TEXT NOT NULL, `type` TEXT NOT NULL, `isPrimary` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, PRIMARY KEY(`address`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbMatchConfirmationRequest` (`bellenorId` TEXT NOT NULL, `detail` TEXT NOT NULL, PRIMARY KEY(`bellenorId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbAdFrequencyRecord` (`unitName` TEXT NOT NULL, `displayTime` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbLocation` (`placeId` TEXT NOT NULL, `featureName` TEXT NOT NULL, `addressLine` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `country` TEXT, `locality` TEXT, `postalCode` TEXT, `administrativeAreaLevel1` TEXT, `administrativeAreaLevel2` TEXT, `lastUsed` INTEGER NOT NULL, PRIMARY KEY(`placeId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbChatMessage` (`threadId` TEXT NOT NULL, `msgNum` INTEGER NOT NULL, `localNum` INTEGER NOT NULL, `epochMillis` INTEGER NOT NULL, `userProfileId` TEXT, `type` TEXT NOT NULL, `source` TEXT NOT NULL, `status` TEXT NOT NULL, `text` TEXT, `reactions` TEXT, `mentions` TEXT, `content` TEXT, `localId` TEXT, PRIMARY KEY(`threadId`, `msgNum`, `localNum`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbChatMessage_threadId` ON `DbChatMessage` (`threadId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbChatThread` (`id` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL, `isMuted` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `newestTimestamp` INTEGER NOT NULL, `lastMsgNum` INTEGER, `community_type` TEXT, `community_id` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbChatPagingBound` (`threadId` TEXT NOT NULL, `minMsgNum` INTEGER NOT NULL, `maxMsgNum` INTEGER NOT NULL, `isPrimary` INTEGER NOT NULL, PRIMARY KEY(`threadId`, `minMsgNum`, `maxMsgNum`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbChatPagingBound_threadId` ON `DbChatPagingBound` (`threadId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbChatParticipant` (`threadId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `isFormer` INTEGER NOT NULL, PRIMARY KEY(`threadId`, `profileId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbChatParticipant_threadId` ON `DbChatParticipant` (`threadId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbChatReadReceipt` (`threadId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `readNum` INTEGER NOT NULL, PRIMARY KEY(`threadId`, `profileId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbChatReadReceipt_threadId` ON `DbChatReadReceipt` (`threadId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbChatMyLastRead` (`threadId` TEXT NOT NULL, `readNum` INTEGER NOT NULL, `isReported` INTEGER NOT NULL, PRIMARY KEY(`threadId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPinnedChatThreadEntry` (`threadId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`threadId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbChatThreadListEntry` (`threadId` TEXT NOT NULL, `variant` TEXT NOT NULL, `timestamp` INTEGER, PRIMARY KEY(`threadId`, `variant`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbChatThreadListEntry_variant` ON `DbChatThreadListEntry` (`variant`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbChatThreadListEntry_threadId` ON `DbChatThreadListEntry` (`threadId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbProfile` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `imageUrl` TEXT, `contactMethod` TEXT, `isUnableToReach` INTEGER NOT NULL, `phoneNumber` TEXT, `email` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbProfile_phoneNumber` ON `DbProfile` (`phoneNumber`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbProfile_email` ON `DbProfile` (`email`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbDirtyProfileId` (`profileId` TEXT NOT NULL, PRIMARY KEY(`profileId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbGroup` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `organizationType` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `welcomeMessage` TEXT, `imageUrl` TEXT, `activity` TEXT NOT NULL, `signupUrl` TEXT, `signupCode` TEXT, `countryCode` TEXT, `contactPersonId` TEXT, `clubId` TEXT, `clubName` TEXT, `clubLogo` TEXT, `chatAgeLimit` INTEGER NOT NULL, `createdEpochMillis` INTEGER NOT NULL, `primaryContactType` TEXT NOT NULL, `eventVisibility` TEXT NOT NULL, `isClientOutOfDate` INTEGER NOT NULL, `isSmsNagAllowed` INTEGER NOT NULL, `isBonusEnabled` INTEGER NOT NULL, `isContactInfoHidden` INTEGER NOT NULL, `isMyContactInfoShared` INTEGER NOT NULL, `isPrivatePayoutAccountsAllowed` INTEGER NOT NULL, `canAdminsAddMembers` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbMembership` (`id` TEXT NOT NULL, `groupId` TEXT NOT NULL, `profileId` TEXT, `firstName` TEXT, `lastName` TEXT, `phoneNumber` TEXT, `email` TEXT, `imageUrl` TEXT, `createdEpochMillis` INTEGER NOT NULL, `dateOfBirth` TEXT, `country` TEXT, `nationality` TEXT, `gender` TEXT, `address` TEXT, `customFields` TEXT, `isSelf` INTEGER NOT NULL, `isBehalf` INTEGER NOT NULL, `isChild` INTEGER NOT NULL, `isMember` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `isAdminPending` INTEGER NOT NULL, `isPending` INTEGER NOT NULL, `isContactInfoVisible` INTEGER NOT NULL, `isDobVerified` INTEGER NOT NULL, `isProcessingNeeded` INTEGER NOT NULL, `hasClubMembershipCard` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`groupId`) REFERENCES `DbGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbMembership_groupId` ON `DbMembership` (`groupId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbMembership_profileId` ON `DbMembership` (`profileId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbMembership_isBehalf_id` ON `DbMembership` (`isBehalf`, `id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbMembership_isSelf_groupId` ON `DbMembership` (`isSelf`, `groupId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbMembership_isSelf_isBehalf_groupId` ON `DbMembership` (`isSelf`, `isBehalf`, `groupId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbMembership_groupId_isMember_isAdmin_isPending_isAdminPending` ON `DbMembership` (`groupId`, `isMember`, `isAdmin`, `isPending`, `isAdminPending`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbGuardian` (`id` TEXT NOT NULL, `groupId` TEXT NOT NULL, `membershipId` TEXT NOT NULL, `profileId` TEXT, `firstName` TEXT, `lastName` TEXT, `phoneNumber` TEXT, `email` TEXT, `isSelf` INTEGER NOT NULL, `isContactInfoVisible` INTEGER NOT NULL, PRIMARY KEY(`id`, `membershipId`), FOREIGN KEY(`groupId`) REFERENCES `DbGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`membershipId`) REFERENCES `DbMembership`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbGuardian_groupId` ON `DbGuardian` (`groupId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbGuardian_membershipId` ON `DbGuardian` (`membershipId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbGuardian_profileId` ON `DbGuardian` (`profileId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPrivatePayoutAccount` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `account` TEXT NOT NULL, `verification` TEXT NOT NULL, `name` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `currency` TEXT NOT NULL, `payoutSchedule` TEXT NOT NULL, `lastDigits` TEXT NOT NULL, `createdEpochMillis` INTEGER NOT NULL, `isBusiness` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbGroupPayoutAccount` (`id` TEXT NOT NULL, `groupId` TEXT NOT NULL, `status` TEXT NOT NULL, `account` TEXT NOT NULL, `verification` TEXT NOT NULL, `name` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `currency` TEXT NOT NULL, `payoutSchedule` TEXT NOT NULL, `lastDigits` TEXT NOT NULL, `createdEpochMillis` INTEGER NOT NULL, `isBusiness` INTEGER NOT NULL, PRIMARY KEY(`id`, `groupId`), FOREIGN KEY(`groupId`) REFERENCES `DbGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbGroupPayoutAccount_groupId` ON `DbGroupPayoutAccount` (`groupId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPayoutCountry` (`countryCode` TEXT NOT NULL, `countryName` TEXT NOT NULL, `currency` TEXT NOT NULL, `taxIdName` TEXT NOT NULL, `taxIdEx` TEXT NOT NULL, `ibanEx` TEXT NOT NULL, `address1Ex` TEXT NOT NULL, `addressCityEx` TEXT NOT NULL, `addressStateEx` TEXT NOT NULL, `addressPostalCodeEx` TEXT NOT NULL, `ssnLast4Ex` TEXT NOT NULL, `routingNumberEx` TEXT NOT NULL, `accountNumberEx` TEXT NOT NULL, `bankNumberEx` TEXT NOT NULL, `branchNumberEx` TEXT NOT NULL, `idNumberEx` TEXT NOT NULL, `privateFields` TEXT NOT NULL, `businessFields` TEXT NOT NULL, `businessStructures` TEXT, PRIMARY KEY(`countryCode`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbGroupRole` (`roleId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `canViewAllContent` INTEGER NOT NULL, `canManageMembers` INTEGER NOT NULL, `canManageAdmins` INTEGER NOT NULL, `canManageSettings` INTEGER NOT NULL, `canManageFiles` INTEGER NOT NULL, `canManageFundraisers` INTEGER NOT NULL, `canManageEvents` INTEGER NOT NULL, `canManagePosts` INTEGER NOT NULL, `canManagePolls` INTEGER NOT NULL, `canManagePayments` INTEGER NOT NULL, `canPublishEvents` INTEGER NOT NULL, `canPublishPosts` INTEGER NOT NULL, `canPublishPolls` INTEGER NOT NULL, `canPublishPayments` INTEGER NOT NULL, `canBypassChatAgeLimit` INTEGER NOT NULL, PRIMARY KEY(`roleId`, `groupId`), FOREIGN KEY(`groupId`) REFERENCES `DbGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbGroupRole_groupId` ON `DbGroupRole` (`groupId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbSubgroup` (`id` TEXT NOT NULL, `groupId` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `color` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`groupId`) REFERENCES `DbGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbSubgroup_groupId` ON `DbSubgroup` (`groupId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbMemberFieldsDef` (`groupId` TEXT NOT NULL, `addressFormat` TEXT NOT NULL, `defaultFields` TEXT NOT NULL, `customFields` TEXT NOT NULL, PRIMARY KEY(`groupId`), FOREIGN KEY(`groupId`) REFERENCES `DbGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbMembershipRequest` (`id` TEXT NOT NULL, `groupId` TEXT NOT NULL, `membershipId` TEXT, `dateOfBirth` TEXT, `country` TEXT, `nationality` TEXT, `gender` TEXT, `address` TEXT, `customFields` TEXT, `profile` TEXT, `guardians` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`groupId`) REFERENCES `DbGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbMembershipRequest_groupId` ON `DbMembershipRequest` (`groupId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbSubgroupMembershipRelation` (`subgroupId` TEXT NOT NULL, `membershipId` TEXT NOT NULL, `groupId` TEXT NOT NULL, PRIMARY KEY(`membershipId`, `subgroupId`), FOREIGN KEY(`subgroupId`) REFERENCES `DbSubgroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`membershipId`) REFERENCES `DbMembership`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbSubgroupMembershipRelation_groupId` ON `DbSubgroupMembershipRelation` (`groupId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbSubgroupMembershipRelation_subgroupId` ON `DbSubgroupMembershipRelation` (`subgroupId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbSubgroupMembershipRelation_membershipId` ON `DbSubgroupMembershipRelation` (`membershipId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbMembershipRoleRelation` (`membershipId` TEXT NOT NULL, `roleId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `isSelf` INTEGER NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`membershipId`, `roleId`, `groupId`), FOREIGN KEY(`membershipId`) REFERENCES `DbMembership`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`roleId`, `groupId`) REFERENCES `DbGroupRole`(`roleId`, `groupId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbMembershipRoleRelation_groupId` ON `DbMembershipRoleRelation` (`groupId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbMembershipRoleRelation_roleId_isSelf_isPending` ON `DbMembershipRoleRelation` (`roleId`, `isSelf`, `isPending`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbMembershipRoleRelation_membershipId` ON `DbMembershipRoleRelation` (`membershipId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbMembershipRoleRelation_roleId_groupId` ON `DbMembershipRoleRelation` (`roleId`, `groupId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbGroupFavorite` (`groupId` TEXT NOT NULL, `subgroupId` TEXT NOT NULL, `epochMillis` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `subgroupId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbGroupInvite` (`groupId` TEXT NOT NULL, `groupName` TEXT NOT NULL, `groupType` TEXT NOT NULL, `description` TEXT, `imageUrl` TEXT, `activity` TEXT, `countryCode` TEXT, `contactPersonId` TEXT, `isContactInfoHidden` INTEGER NOT NULL, `roles` TEXT, PRIMARY KEY(`groupId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbGroupSignup` (`id` TEXT NOT NULL, `groupName` TEXT NOT NULL, `activity` TEXT NOT NULL, `signupCode` TEXT NOT NULL, `signupUrl` TEXT NOT NULL, `imageUrl` TEXT, `memberName` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbDirtyGroupId` (`groupId` TEXT NOT NULL, PRIMARY KEY(`groupId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbTaskTemplate` (`id` TEXT NOT NULL, `groupId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `type` TEXT NOT NULL, `isAdultsOnly` INTEGER NOT NULL, `limitCount` INTEGER NOT NULL, PRIMARY KEY(`id`, `groupId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbTaskTemplate_groupId` ON `DbTaskTemplate` (`groupId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPost` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `ownerId` TEXT, `groupId` TEXT, `subgroupIds` TEXT, `epochMillis` INTEGER NOT NULL, `owned` INTEGER NOT NULL, `muted` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `clientOutOfDate` INTEGER NOT NULL, `commentsDisabled` INTEGER NOT NULL, `reactions` TEXT, `attachments` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPost_groupId` ON `DbPost` (`groupId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPost_type` ON `DbPost` (`type`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPost_epochMillis` ON `DbPost` (`epochMillis`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPostComment` (`id` TEXT NOT NULL, `postId` TEXT NOT NULL, `parentId` TEXT, `fromProfileId` TEXT NOT NULL, `epochMillis` INTEGER NOT NULL, `text` TEXT, `imageUrl` TEXT, `imageWidth` INTEGER NOT NULL, `imageHeight` INTEGER NOT NULL, `edited` INTEGER NOT NULL, `reactions` TEXT, `mentions` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`postId`) REFERENCES `DbPost`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPostComment_postId` ON `DbPostComment` (`postId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPostComment_parentId` ON `DbPostComment` (`parentId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPostComment_epochMillis` ON `DbPostComment` (`epochMillis`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPostPlainContent` (`postId` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `state` TEXT NOT NULL, `visibility` TEXT NOT NULL, `mediaList` TEXT, PRIMARY KEY(`postId`), FOREIGN KEY(`postId`) REFERENCES `DbPost`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPostPlainContent_postId` ON `DbPostPlainContent` (`postId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPoll` (`postId` TEXT NOT NULL, `type` TEXT NOT NULL, `bellenorId` TEXT, `question` TEXT NOT NULL, `description` TEXT, `dueBy` INTEGER NOT NULL, `multipleChoice` INTEGER NOT NULL, `expired` INTEGER NOT NULL, `hideVotes` INTEGER NOT NULL, `responseType` TEXT, PRIMARY KEY(`postId`), FOREIGN KEY(`postId`) REFERENCES `DbPost`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPoll_postId` ON `DbPoll` (`postId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPoll_bellenorId` ON `DbPoll` (`bellenorId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPollOption` (`id` TEXT NOT NULL, `postId` TEXT NOT NULL, `text` TEXT NOT NULL, `entityId` TEXT, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`id`, `postId`), FOREIGN KEY(`postId`) REFERENCES `DbPoll`(`postId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPollOption_id` ON `DbPollOption` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPollOption_postId` ON `DbPollOption` (`postId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPollOptionVote` (`postId` TEXT NOT NULL, `optionId` TEXT NOT NULL, `membershipId` TEXT NOT NULL, PRIMARY KEY(`postId`, `optionId`, `membershipId`), FOREIGN KEY(`optionId`, `postId`) REFERENCES `DbPollOption`(`id`, `postId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPollOptionVote_postId` ON `DbPollOptionVote` (`postId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPollOptionVote_optionId` ON `DbPollOptionVote` (`optionId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPollOptionVote_membershipId` ON `DbPollOptionVote` (`membershipId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPollOptionVote_optionId_postId` ON `DbPollOptionVote` (`optionId`, `postId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPollBlankVote` (`postId` TEXT NOT NULL, `membershipId` TEXT NOT NULL, PRIMARY KEY(`postId`, `membershipId`), FOREIGN KEY(`postId`) REFERENCES `DbPoll`(`postId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPollBlankVote_postId` ON `DbPollBlankVote` (`postId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPollBlankVote_membershipId` ON `DbPollBlankVote` (`membershipId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPollOnBehalfOf` (`postId` TEXT NOT NULL, `membershipId` TEXT NOT NULL, PRIMARY KEY(`postId`, `membershipId`), FOREIGN KEY(`postId`) REFERENCES `DbPoll`(`postId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPollOnBehalfOf_postId` ON `DbPollOnBehalfOf` (`postId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPayment` (`postId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `dueBy` INTEGER, `expired` INTEGER NOT NULL, `mandatory` INTEGER NOT NULL, `currency` TEXT NOT NULL, `total` INTEGER NOT NULL, `responseType` TEXT, PRIMARY KEY(`postId`), FOREIGN KEY(`postId`) REFERENCES `DbPost`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPayment_postId` ON `DbPayment` (`postId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPaymentDetails` (`postId` TEXT NOT NULL, `accountId` TEXT, `accountName` TEXT, `provider` TEXT, `basePrice` INTEGER NOT NULL, `payerPaysFee` INTEGER NOT NULL, PRIMARY KEY(`postId`), FOREIGN KEY(`postId`) REFERENCES `DbPayment`(`postId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPaymentDetails_postId` ON `DbPaymentDetails` (`postId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPaymentCollectionStats` (`postId` TEXT NOT NULL, `paidCount` INTEGER NOT NULL, `paidAmount` INTEGER NOT NULL, `paidAmountFormatted` TEXT NOT NULL, `unpaidCount` INTEGER NOT NULL, `unpaidAmount` INTEGER NOT NULL, `unpaidAmountFormatted` TEXT NOT NULL, `declinedCount` INTEGER NOT NULL, `declinedAmount` INTEGER NOT NULL, `declinedAmountFormatted` TEXT NOT NULL, PRIMARY KEY(`postId`), FOREIGN KEY(`postId`) REFERENCES `DbPayment`(`postId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPaymentCollectionStats_postId` ON `DbPaymentCollectionStats` (`postId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPaymentInstalment` (`id` TEXT NOT NULL, `subscriptionId` TEXT NOT NULL, `status` TEXT NOT NULL, `total` INTEGER NOT NULL, `originalPrice` INTEGER NOT NULL, `dueDate` INTEGER NOT NULL, `paidDate` INTEGER, `receipt` TEXT, `items` TEXT, PRIMARY KEY(`id`, `subscriptionId`), FOREIGN KEY(`subscriptionId`) REFERENCES `DbPaymentSubscription`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPaymentInstalment_id` ON `DbPaymentInstalment` (`id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPaymentInstalment_subscriptionId` ON `DbPaymentInstalment` (`subscriptionId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPaymentOnBehalfOf` (`postId` TEXT NOT NULL, `membershipId` TEXT NOT NULL, PRIMARY KEY(`postId`, `membershipId`), FOREIGN KEY(`postId`) REFERENCES `DbPayment`(`postId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPaymentOnBehalfOf_postId` ON `DbPaymentOnBehalfOf` (`postId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPaymentProduct` (`id` TEXT NOT NULL, `postId` TEXT NOT NULL, `name` TEXT NOT NULL, `total` INTEGER NOT NULL, `maxQuantity` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`, `postId`), FOREIGN KEY(`postId`) REFERENCES `DbPayment`(`postId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPaymentProduct_postId` ON `DbPaymentProduct` (`postId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPaymentProductPrice` (`productId` TEXT NOT NULL, `postId` TEXT NOT NULL, `price` INTEGER NOT NULL, PRIMARY KEY(`productId`, `postId`), FOREIGN KEY(`productId`, `postId`) REFERENCES `DbPaymentProduct`(`id`, `postId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPaymentProductPrice_postId` ON `DbPaymentProductPrice` (`postId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPaymentRespondent` (`postId` TEXT NOT NULL, `membershipId` TEXT NOT NULL, `response` TEXT NOT NULL, `totalPaid` INTEGER NOT NULL, `selection` TEXT, PRIMARY KEY(`postId`, `membershipId`), FOREIGN KEY(`postId`) REFERENCES `DbPayment`(`postId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPaymentRespondent_postId` ON `DbPaymentRespondent` (`postId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPaymentRespondent_membershipId` ON `DbPaymentRespondent` (`membershipId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPaymentSubscription` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `groupName` TEXT NOT NULL, `memberName` TEXT NOT NULL, `currency` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER, `lastChargeAt` INTEGER, `noticePeriod` INTEGER NOT NULL, `failedCount` INTEGER NOT NULL, `canUnsubscribe` INTEGER NOT NULL, `isCancelled` INTEGER NOT NULL, `clientSecret` TEXT, `items` TEXT, `paymentAccount_id` TEXT, `paymentAccount_lastDigits` TEXT, `paymentAccount_brand` TEXT, `paymentAccount_expMonth` INTEGER, `paymentAccount_expYear` INTEGER, `contactPerson_name` TEXT, `contactPerson_email` TEXT, `contactPerson_phone` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbClubPayment` (`postId` TEXT NOT NULL, `title` TEXT NOT NULL, `clubName` TEXT NOT NULL, `currency` TEXT NOT NULL, `unanswered` INTEGER NOT NULL, `expired` INTEGER NOT NULL, `dueBy` INTEGER, PRIMARY KEY(`postId`), FOREIGN KEY(`postId`) REFERENCES `DbPost`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbClubPayment_postId` ON `DbClubPayment` (`postId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbClubPaymentDetails` (`postId` TEXT NOT NULL, `description` TEXT, `clubLogo` TEXT, `ownerName` TEXT, `ownerEmail` TEXT, `schedule` TEXT, `billingCycle` TEXT, `schedulePeriods` INTEGER NOT NULL, `familyDiscountRate` INTEGER NOT NULL, `familyDiscountMaxPrice` INTEGER NOT NULL, `potentialFamilyDiscount` INTEGER NOT NULL, `useExactFormat` INTEGER NOT NULL, `feeStructure_fixed` INTEGER, `feeStructure_percentage` REAL, PRIMARY KEY(`postId`), FOREIGN KEY(`postId`) REFERENCES `DbClubPayment`(`postId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbClubPaymentDetails_postId` ON `DbClubPaymentDetails` (`postId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbClubPaymentReceiptRelation` (`receiptId` TEXT NOT NULL, `postId` TEXT NOT NULL, PRIMARY KEY(`receiptId`, `postId`), FOREIGN KEY(`postId`) REFERENCES `DbClubPayment`(`postId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbClubPaymentReceiptRelation_postId` ON `DbClubPaymentReceiptRelation` (`postId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbClubPaymentRespondent` (`postId` TEXT NOT NULL, `membershipId` TEXT NOT NULL, `membershipName` TEXT NOT NULL, `isSelf` INTEGER NOT NULL, `products` TEXT, PRIMARY KEY(`postId`, `membershipId`), FOREIGN KEY(`postId`) REFERENCES `DbClubPayment`(`postId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbClubPaymentRespondent_postId` ON `DbClubPaymentRespondent` (`postId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbClubPaymentRespondent_membershipId` ON `DbClubPaymentRespondent` (`membershipId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbClubPaymentSubscriptionRelation` (`postId` TEXT NOT NULL, `subscriptionId` TEXT NOT NULL, PRIMARY KEY(`postId`, `subscriptionId`), FOREIGN KEY(`postId`) REFERENCES `DbClubPayment`(`postId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`subscriptionId`) REFERENCES `DbPaymentSubscription`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbClubPaymentSubscriptionRelation_postId` ON `DbClubPaymentSubscriptionRelation` (`postId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbClubPaymentSubscriptionRelation_subscriptionId` ON `DbClubPaymentSubscriptionRelation` (`subscriptionId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPostSyncPosition` (`typeFilter` TEXT NOT NULL, `groupId` TEXT NOT NULL, `subgroupId` TEXT NOT NULL, `variant` TEXT NOT NULL, `cursorTimestamp` INTEGER, `prevId` TEXT, PRIMARY KEY(`typeFilter`, `groupId`, `subgroupId`, `variant`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPostSyncPosition_typeFilter` ON `DbPostSyncPosition` (`typeFilter`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPostSyncUpToDate` (`typeFilter` TEXT NOT NULL, `groupId` TEXT NOT NULL, `subgroupId` TEXT NOT NULL, `variant` TEXT NOT NULL, PRIMARY KEY(`typeFilter`, `groupId`, `subgroupId`, `variant`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPostSyncUpToDate_typeFilter` ON `DbPostSyncUpToDate` (`typeFilter`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPostSyncUpToDate_groupId` ON `DbPostSyncUpToDate` (`groupId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPostSyncUpToDate_groupId_subgroupId` ON `DbPostSyncUpToDate` (`groupId`, `subgroupId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPostListEntry` (`postId` TEXT NOT NULL, `typeFilter` TEXT NOT NULL, `groupId` TEXT NOT NULL, `subgroupId` TEXT NOT NULL, `variant` TEXT NOT NULL, PRIMARY KEY(`postId`, `typeFilter`, `groupId`, `subgroupId`, `variant`), FOREIGN KEY(`postId`) REFERENCES `DbPost`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPostListEntry_typeFilter_groupId_subgroupId_variant` ON `DbPostListEntry` (`typeFilter`, `groupId`, `subgroupId`, `variant`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPostListEntry_postId` ON `DbPostListEntry` (`postId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPostListEntry_postId_variant` ON `DbPostListEntry` (`postId`, `variant`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbUnengagedPostSyncPosition` (`typeFilter` TEXT NOT NULL, `maxTimestamp` INTEGER, `prevId` TEXT, PRIMARY KEY(`typeFilter`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbUnengagedPostListEntry` (`postId` TEXT NOT NULL, `typeFilter` TEXT NOT NULL, PRIMARY KEY(`postId`, `typeFilter`), FOREIGN KEY(`postId`) REFERENCES `DbPost`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbUnengagedPostListEntry_typeFilter` ON `DbUnengagedPostListEntry` (`typeFilter`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbUnengagedPostListEntry_postId` ON `DbUnengagedPostListEntry` (`postId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbDirtyPostId` (`postId` TEXT NOT NULL, PRIMARY KEY(`postId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPostSeenBy` (`postId` TEXT NOT NULL, `profileId` TEXT NOT NULL, PRIMARY KEY(`postId`, `profileId`), FOREIGN KEY(`postId`) REFERENCES `DbPost`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbPostSeenBy_postId` ON `DbPostSeenBy` (`postId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbInitiatedPayment` (`postId` TEXT NOT NULL, `respondentId` TEXT NOT NULL, `paymentId` TEXT NOT NULL, PRIMARY KEY(`postId`, `respondentId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPaymentReceipt` (`id` TEXT NOT NULL, `simpleId` TEXT NOT NULL, `payoutProvider` TEXT NOT NULL, `currency` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `status` TEXT NOT NULL, `statement` TEXT NOT NULL, `name` TEXT NOT NULL, `groupName` TEXT NOT NULL, `payerName` TEXT NOT NULL, `payerEmail` TEXT NOT NULL, `payerPhoneNumber` TEXT NOT NULL, `recipientName` TEXT NOT NULL, `recipientEmail` TEXT NOT NULL, `recipientPhoneNumber` TEXT NOT NULL, `recipientClubName` TEXT NOT NULL, `behalfOfName` TEXT NOT NULL, `behalfOfMembershipId` TEXT, `behalfOfProfileId` TEXT, `payoutMethodId` TEXT, `payoutMethodName` TEXT NOT NULL, `paymentSource` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `total` INTEGER NOT NULL, `fee` INTEGER, `numInstalments` INTEGER NOT NULL, `instalmentNumber` INTEGER, `items` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbPerformedPaymentReceiptEntry` (`receiptId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`receiptId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbReceivedPaymentReceiptEntry` (`receiptId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`receiptId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbGroupPaymentReceiptEntry` (`groupId` TEXT NOT NULL, `receiptId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `receiptId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbGroupPaymentReceiptEntry_groupId` ON `DbGroupPaymentReceiptEntry` (`groupId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbGroupPaymentReceiptEntry_receiptId` ON `DbGroupPaymentReceiptEntry` (`receiptId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBellenorPaymentReceiptRelation` (`bellenorId` TEXT NOT NULL, `receiptId` TEXT NOT NULL, PRIMARY KEY(`bellenorId`, `receiptId`), FOREIGN KEY(`bellenorId`) REFERENCES `DbBellenor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorPaymentReceiptRelation_bellenorId` ON `DbBellenorPaymentReceiptRelation` (`bellenorId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorPaymentReceiptRelation_receiptId` ON `DbBellenorPaymentReceiptRelation` (`receiptId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbSpotlightPlayers` (`bellenorId` TEXT NOT NULL, `title` TEXT NOT NULL, `postId` TEXT, `winners` TEXT NOT NULL, PRIMARY KEY(`bellenorId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBellenor` (`id` TEXT NOT NULL, `bellenorType` TEXT NOT NULL, `creatorProfileId` TEXT NOT NULL, `heading` TEXT NOT NULL, `description` TEXT, `groupId` TEXT, `subgroupIds` TEXT, `embeddedGroup` TEXT, `availabilityRequestId` TEXT, `imageUrl` TEXT, `cancelReason` TEXT, `createdTimestamp` INTEGER NOT NULL, `expired` INTEGER NOT NULL, `cancelled` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `openEnded` INTEGER NOT NULL, `answerRequired` INTEGER NOT NULL, `declined` INTEGER NOT NULL, `startTimestamp` INTEGER NOT NULL, `endTimestamp` INTEGER, `updatedTimestamp` INTEGER, `responseType` TEXT NOT NULL, `tasksResponseType` TEXT NOT NULL, `muted` INTEGER NOT NULL, `clientOutOfDate` INTEGER NOT NULL, `seriesId` TEXT, `seriesOrdinal` INTEGER, `modifiedFromSeries` INTEGER, `inviteTime` INTEGER, `meetPriorMinutes` INTEGER NOT NULL, `maxJoin` INTEGER, `deadline` INTEGER, `paymentTotal` INTEGER, `paymentCurrency` TEXT, `autoAccept` INTEGER NOT NULL, `answerAsHost` TEXT, `participantsHidden` INTEGER NOT NULL, `visibility` TEXT NOT NULL, `commentsDisabled` INTEGER NOT NULL, `autoReminderType` TEXT, `autoReminderTime` INTEGER, `unansweredCount` INTEGER NOT NULL, `unconfirmedCount` INTEGER NOT NULL, `acceptedCount` INTEGER NOT NULL, `declinedCount` INTEGER NOT NULL, `waitingCount` INTEGER NOT NULL, `hiddenUnansweredCount` INTEGER NOT NULL, `hiddenAcceptedCount` INTEGER NOT NULL, `hiddenUnconfirmedCount` INTEGER NOT NULL, `hiddenWaitingCount` INTEGER NOT NULL, `hiddenDeclinedCount` INTEGER NOT NULL, `registered` INTEGER NOT NULL, `clubId` TEXT, `clubName` TEXT, `replyToEmail` TEXT, `deleted` INTEGER NOT NULL, `matchInfo` TEXT, `attachments` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenor_seriesId` ON `DbBellenor` (`seriesId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenor_seriesId_seriesOrdinal` ON `DbBellenor` (`seriesId`, `seriesOrdinal`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenor_groupId` ON `DbBellenor` (`groupId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBellenorRespondent` (`bellenorId` TEXT NOT NULL, `recipientId` TEXT NOT NULL, `recipientType` TEXT NOT NULL, `responseType` TEXT NOT NULL, `attendanceStatus` TEXT, `orderIndex` INTEGER NOT NULL, `declineMessage` TEXT, `declineProfileId` TEXT, `profileId` TEXT, `firstName` TEXT, `lastName` TEXT, `imageUrl` TEXT, `phoneNumber` TEXT, `email` TEXT, PRIMARY KEY(`bellenorId`, `recipientId`), FOREIGN KEY(`bellenorId`) REFERENCES `DbBellenor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorRespondent_bellenorId` ON `DbBellenorRespondent` (`bellenorId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBellenorHost` (`bellenorId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `answerType` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`bellenorId`, `profileId`), FOREIGN KEY(`bellenorId`) REFERENCES `DbBellenor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorHost_bellenorId` ON `DbBellenorHost` (`bellenorId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBellenorComment` (`id` TEXT NOT NULL, `bellenorId` TEXT NOT NULL, `parentId` TEXT, `fromProfileId` TEXT NOT NULL, `epochMillis` INTEGER NOT NULL, `text` TEXT, `imageUrl` TEXT, `imageWidth` INTEGER NOT NULL, `imageHeight` INTEGER NOT NULL, `edited` INTEGER NOT NULL, `reactions` TEXT, `mentions` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`bellenorId`) REFERENCES `DbBellenor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorComment_bellenorId` ON `DbBellenorComment` (`bellenorId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorComment_parentId` ON `DbBellenorComment` (`parentId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorComment_epochMillis` ON `DbBellenorComment` (`epochMillis`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBellenorLocation` (`bellenorId` TEXT NOT NULL, `id` TEXT NOT NULL, `feature` TEXT, `address` TEXT, `postalCode` TEXT, `country` TEXT, `administrativeAreaLevel1` TEXT, `administrativeAreaLevel2` TEXT, `locality` TEXT, `longitude` REAL, `latitude` REAL, PRIMARY KEY(`bellenorId`), FOREIGN KEY(`bellenorId`) REFERENCES `DbBellenor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBellenorBehalfOf` (`bellenorId` TEXT NOT NULL, `recipientId` TEXT NOT NULL, `recipientType` TEXT NOT NULL, PRIMARY KEY(`bellenorId`, `recipientId`), FOREIGN KEY(`bellenorId`) REFERENCES `DbBellenor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorBehalfOf_bellenorId` ON `DbBellenorBehalfOf` (`bellenorId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBellenorTask` (`id` TEXT NOT NULL, `bellenorId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `taskType` TEXT NOT NULL, `adultsOnly` INTEGER NOT NULL, `limitCount` INTEGER NOT NULL, `remainingCount` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`bellenorId`) REFERENCES `DbBellenor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorTask_bellenorId` ON `DbBellenorTask` (`bellenorId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBellenorTaskRespondent` (`taskId` TEXT NOT NULL, `bellenorId` TEXT NOT NULL, `recipientId` TEXT NOT NULL, `recipientType` TEXT NOT NULL, `responseType` TEXT NOT NULL, `answerMessage` TEXT, `answerProfileId` TEXT, `orderIndex` INTEGER NOT NULL, `profileId` TEXT, `firstName` TEXT, `lastName` TEXT, `imageUrl` TEXT, `phoneNumber` TEXT, `email` TEXT, PRIMARY KEY(`taskId`, `recipientId`), FOREIGN KEY(`taskId`) REFERENCES `DbBellenorTask`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorTaskRespondent_taskId` ON `DbBellenorTaskRespondent` (`taskId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorTaskRespondent_bellenorId` ON `DbBellenorTaskRespondent` (`bellenorId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBellenorChildEvent` (`parentBellenorId` TEXT NOT NULL, `childBellenorId` TEXT NOT NULL, PRIMARY KEY(`parentBellenorId`, `childBellenorId`), FOREIGN KEY(`parentBellenorId`) REFERENCES `DbBellenor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorChildEvent_parentBellenorId` ON `DbBellenorChildEvent` (`parentBellenorId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBellenorChildRecipientSelection` (`parentBellenorId` TEXT NOT NULL, `childBellenorId` TEXT NOT NULL, `memberOrProfileId` TEXT NOT NULL, PRIMARY KEY(`parentBellenorId`, `childBellenorId`, `memberOrProfileId`), FOREIGN KEY(`parentBellenorId`) REFERENCES `DbBellenor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorChildRecipientSelection_parentBellenorId` ON `DbBellenorChildRecipientSelection` (`parentBellenorId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBellenorChildHostSelection` (`parentBellenorId` TEXT NOT NULL, `childBellenorId` TEXT NOT NULL, `hostProfileId` TEXT NOT NULL, PRIMARY KEY(`parentBellenorId`, `childBellenorId`, `hostProfileId`), FOREIGN KEY(`parentBellenorId`) REFERENCES `DbBellenor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorChildHostSelection_parentBellenorId` ON `DbBellenorChildHostSelection` (`parentBellenorId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbDirtyBellenorEntry` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bellenorId` TEXT NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DbDirtyBellenorEntry_bellenorId` ON `DbDirtyBellenorEntry` (`bellenorId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbUpcomingBellenor` (`id` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBellenorListEntry` (`bellenorId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `subgroupId` TEXT NOT NULL, `past` INTEGER NOT NULL, `startTimestamp` INTEGER, PRIMARY KEY(`bellenorId`, `groupId`, `subgroupId`, `past`), FOREIGN KEY(`bellenorId`) REFERENCES `DbBellenor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorListEntry_groupId_subgroupId_past` ON `DbBellenorListEntry` (`groupId`, `subgroupId`, `past`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorListEntry_bellenorId` ON `DbBellenorListEntry` (`bellenorId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBellenorSyncPosition` (`past` INTEGER NOT NULL, `groupId` TEXT NOT NULL, `subgroupId` TEXT NOT NULL, `cursorTimestamp` INTEGER, `prevId` TEXT, PRIMARY KEY(`past`, `groupId`, `subgroupId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbSeries` (`id` TEXT NOT NULL, `groupId` TEXT NOT NULL, `heading` TEXT NOT NULL, `description` TEXT, `imageUrl` TEXT, `interval` TEXT NOT NULL, `firstStartTimestamp` INTEGER NOT NULL, `lastStartTimestamp` INTEGER, `timezone` TEXT, `duration` INTEGER NOT NULL, `inviteOffset` INTEGER NOT NULL, `deadlineOffset` INTEGER NOT NULL, `maxJoin` INTEGER NOT NULL, `meetPriorMinutes` INTEGER NOT NULL, `autoAccept` INTEGER NOT NULL, `muted` INTEGER NOT NULL, `participantsHidden` INTEGER NOT NULL, `commentsDisabled` INTEGER NOT NULL, `isHost` INTEGER NOT NULL, `visibility` TEXT NOT NULL, `autoReminderType` TEXT, `paymentTotal` INTEGER, `paymentCurrency` TEXT, `subgroupIds` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbSeries_groupId` ON `DbSeries` (`groupId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbSeriesHost` (`seriesId` TEXT NOT NULL, `profileId` TEXT NOT NULL, PRIMARY KEY(`seriesId`, `profileId`), FOREIGN KEY(`seriesId`) REFERENCES `DbSeries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbSeriesHost_seriesId` ON `DbSeriesHost` (`seriesId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbSeriesLocation` (`seriesId` TEXT NOT NULL, `id` TEXT NOT NULL, `feature` TEXT, `address` TEXT, `postalCode` TEXT, `country` TEXT, `administrativeAreaLevel1` TEXT, `administrativeAreaLevel2` TEXT, `locality` TEXT, `longitude` REAL, `latitude` REAL, PRIMARY KEY(`seriesId`), FOREIGN KEY(`seriesId`) REFERENCES `DbSeries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbDirtySeriesEntry` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seriesId` TEXT NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DbDirtySeriesEntry_seriesId` ON `DbDirtySeriesEntry` (`seriesId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBellenorPaymentDetails` (`bellenorId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `accountName` TEXT NOT NULL, `provider` TEXT NOT NULL, `currency` TEXT NOT NULL, `amount` INTEGER NOT NULL, `total` INTEGER NOT NULL, `payerPaysFee` INTEGER NOT NULL, PRIMARY KEY(`bellenorId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbSeriesPaymentDetails` (`seriesId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `accountName` TEXT NOT NULL, `provider` TEXT NOT NULL, `currency` TEXT NOT NULL, `amount` INTEGER NOT NULL, `total` INTEGER NOT NULL, `payerPaysFee` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbBellenorSeenBy` (`bellenorId` TEXT NOT NULL, `recipientId` TEXT NOT NULL, PRIMARY KEY(`bellenorId`, `recipientId`), FOREIGN KEY(`bellenorId`) REFERENCES `DbBellenor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbBellenorSeenBy_bellenorId` ON `DbBellenorSeenBy` (`bellenorId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbSeenBellenor` (`bellenorId` TEXT NOT NULL, PRIMARY KEY(`bellenorId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbImageColor` (`imageUrl` TEXT NOT NULL, `colorRgb` INTEGER NOT NULL, PRIMARY KEY(`imageUrl`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbCalendarSyncRecord` (`bellenorId` TEXT NOT NULL, `name` TEXT, `beginTimestamp` INTEGER NOT NULL, `endTimestamp` INTEGER NOT NULL, `address` TEXT, `calendarId` INTEGER, `eventId` INTEGER, `reminderId` INTEGER, `reminderMinutes` INTEGER, `systemEventFailureCount` INTEGER NOT NULL, `syncedUpdatedTimestamp` INTEGER, PRIMARY KEY(`bellenorId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbCalendarSyncRecord_eventId` ON `DbCalendarSyncRecord` (`eventId`)")
        connection.execSQL("""
            |CREATE VIEW `DbChatThreadOverview` AS SELECT
            |            t.id AS id,
            |            t.community_id AS community_id,
            |            t.community_type AS community_type,
            |            t.name AS name,
            |            t.type AS type,
            |            CASE
            |                WHEN (r.readNum IS NULL OR t.lastMsgNum > r.readNum) THEN 1
            |                ELSE 0
            |            END AS isUnread,
            |            t.isMuted AS isMuted,
            |            t.isArchived AS isArchived,
            |            t.newestTimestamp AS newestTimestamp,
            |            p.timestamp AS pinnedTimestamp,
            |            m.threadId AS lastMsg_threadId,
            |            m.msgNum AS lastMsg_msgNum,
            |            m.localNum AS lastMsg_localNum,
            |            m.epochMillis AS lastMsg_epochMillis,
            |            m.userProfileId AS lastMsg_userProfileId,
            |            m.type AS lastMsg_type,
            |            m.source AS lastMsg_source,
            |            m.status AS lastMsg_status,
            |            m.text AS lastMsg_text,
            |            m.reactions AS lastMsg_reactions,
            |            m.mentions AS lastMsg_mentions,
            |            m.content AS lastMsg_content,
            |            m.localId AS lastMsg_localId
            |        FROM DbChatThread t
            |        LEFT JOIN DbChatMyLastRead r ON t.id = r.threadId
            |        LEFT JOIN DbPinnedChatThreadEntry p ON t.id = p.threadId
            |        LEFT JOIN DbChatMessage m ON t.id = m.threadId AND m.msgNum = t.lastMsgNum AND m.localNum = 0
            """.trimMargin())
        connection.execSQL("""
            |CREATE VIEW `DbGroupMemberStats` AS SELECT
            |            groupId AS id,
            |            SUM(CASE WHEN isMember THEN 1 ELSE 0 END) AS allMembersCount,
            |            SUM(CASE WHEN isAdmin THEN 1 ELSE 0 END) AS allAdminsCount,
            |            SUM(CASE WHEN isMember AND isPending THEN 1 ELSE 0 END) AS pendingMembersCount,
            |            SUM(CASE WHEN isAdmin AND (isPending OR isAdminPending) THEN 1 ELSE 0 END) AS pendingAdminsCount,
            |            SUM(CASE WHEN isBehalf AND NOT isSelf THEN 1 ELSE 0 END) AS myChildrenCount
            |        FROM DbMembership
            |        GROUP BY groupId
            """.trimMargin())
        connection.execSQL("""
            |CREATE VIEW `DbGroupMyMetrics` AS SELECT
            |            groupId AS id,
            |            MAX(isMember) AS isMember,
            |            MAX(isAdmin) AS isAdmin,
            |            MAX(isChild) AS isChild,
            |            MAX(dateOfBirth) AS myDateOfBirth
            |        FROM DbMembership
            |        WHERE isSelf
            |        GROUP BY groupId
            """.trimMargin())
        connection.execSQL("""
            |CREATE VIEW `DbGroupPermissions` AS SELECT
            |            m.groupId AS id,
            |            MAX(r.canViewAllContent) AS canViewAllContent,
            |            MAX(r.canManageMembers) AS canManageMembers,
            |            MAX(r.canManageAdmins) AS canManageAdmins,
            |            MAX(r.canManageSettings) AS canManageSettings,
            |            MAX(r.canManageFiles) AS canManageFiles,
            |            MAX(r.canManageFundraisers) AS canManageFundraisers,
            |            MAX(r.canManageEvents) AS canManageEvents,
            |            MAX(r.canManagePosts) AS canManagePosts,
            |            MAX(r.canManagePolls) AS canManagePolls,
            |            MAX(r.canManagePayments) AS canManagePayments,
            |            MAX(r.canPublishEvents) AS canPublishEvents,
            |            MAX(r.canPublishPosts) AS canPublishPosts,
            |            MAX(r.canPublishPolls) AS canPublishPolls,
            |            MAX(r.canPublishPayments) AS canPublishPayments,
            |            MAX(r.canBypassChatAgeLimit) AS canBypassChatAgeLimit
            |        FROM DbGroupRole r JOIN DbMembershipRoleRelation mr ON r.roleId = mr.roleId JOIN DbMembership m ON m.id = mr.membershipId
            |        WHERE m.isBehalf AND mr.isSelf AND NOT mr.isPending
            |        GROUP BY m.groupId
            """.trimMargin())
        connection.execSQL("""
            |CREATE VIEW `DbJoinedSubgroupId` AS SELECT
            |            s.id AS id
            |        FROM DbSubgroup s
            |        JOIN DbSubgroupMembershipRelation r ON s.id = r.subgroupId
            |        JOIN DbMembership m ON r.membershipId = m.id
            |        WHERE m.isBehalf GROUP BY s.id
            """.trimMargin())
        connection.execSQL("""
            |CREATE VIEW `DbMembershipJoinedProfile` AS SELECT
            |        m.id AS membershipId,
            |        m.profileId AS profileId,
            |        m.groupId AS groupId,
            |        m.firstName AS membershipFirstName,
            |        m.lastName AS membershipLastName,
            |        m.phoneNumber AS membershipPhone,
            |        m.email AS membershipEmail,
            |        m.imageUrl AS membershipImageUrl,
            |        m.isSelf AS isSelf,
            |        m.isBehalf AS isBehalf,
            |        m.isChild AS isChild,
            |        m.isMember AS isMember,
            |        m.isAdmin AS isAdmin,
            |        m.isAdminPending AS isAdminPending,
            |        m.isPending AS isPending,
            |        m.isContactInfoVisible AS isContactInfoVisible,
            |        p.firstName AS profileFirstName,
            |        p.lastName AS profileLastName,
            |        p.phoneNumber AS profilePhone,
            |        p.email AS profileEmail,
            |        p.imageUrl AS profileImageUrl,
            |        p.contactMethod AS contactMethod,
            |        p.isUnableToReach AS isUnableToReach
            |    FROM DbMembership m
            |    LEFT JOIN DbProfile p ON m.profileId = p.id
            """.trimMargin())
        connection.execSQL("""
            |CREATE VIEW `DbGuardianJoinedProfile` AS SELECT
            |        g.id AS guardianId,
            |        g.groupId AS groupId,
            |        g.membershipId AS membershipId,
            |        g.profileId AS profileId,
            |        g.firstName AS guardianFirstName,
            |        g.lastName AS guardianLastName,
            |        g.phoneNumber AS guardianPhone,
            |        g.email AS guardianEmail,
            |        g.isSelf AS isSelf,
            |        g.isContactInfoVisible AS isContactInfoVisible,
            |        p.firstName AS profileFirstName,
            |        p.lastName AS profileLastName,
            |        p.phoneNumber AS profilePhone,
            |        p.email AS profileEmail,
            |        p.imageUrl AS profileImageUrl,
            |        p.contactMethod AS contactMethod,
            |        p.isUnableToReach AS isUnableToReach
            |    FROM DbGuardian g
            |    LEFT JOIN DbProfile p ON g.profileId = p.id
            """.trimMargin())
        connection.execSQL("""
            |CREATE VIEW `DbPlainPostOverview` AS SELECT
            |            p.id AS id,
            |            p.ownerId AS ownerId,
            |            p.groupId AS groupId,
            |            p.subgroupIds AS subgroupIds,
            |            p.epochMillis AS epochMillis,
            |            p.muted AS muted,
            |            p.unread AS unread,
            |            p.clientOutOfDate AS clientOutOfDate,
            |            p.commentsDisabled AS commentsDisabled,
            |            p.reactions AS reactions,
            |            pc.title AS title,
            |            pc.body AS body,
            |            pc.state AS state,
            |            pc.visibility AS visibility,
            |            pc.mediaList AS mediaList,
            |            p.attachments AS attachments,
            |            (SELECT COUNT(*) FROM DbPostComment WHERE postId = p.id) AS commentCount
            |        FROM DbPost AS p
            |        JOIN DbPostPlainContent AS pc ON p.id = pc.postId
            |        WHERE p.type = 'PLAIN'
            """.trimMargin())
        connection.execSQL("""
            |CREATE VIEW `DbPollPostOverview` AS SELECT
            |            p.id AS id,
            |            p.ownerId AS ownerId,
            |            p.groupId AS groupId,
            |            p.subgroupIds AS subgroupIds,
            |            p.epochMillis AS epochMillis,
            |            p.muted AS muted,
            |            p.unread AS unread,
            |            p.clientOutOfDate AS clientOutOfDate,
            |            p.commentsDisabled AS commentsDisabled,
            |            p.reactions AS reactions,
            |            pl.type AS pollType,
            |            pl.bellenorId AS bellenorId,
            |            pl.question AS question,
            |            pl.description AS description,
            |            pl.dueBy AS dueBy,
            |            pl.multipleChoice AS multipleChoice,
            |            pl.expired AS expired,
            |            pl.hideVotes AS hideVotes,
            |            pl.responseType AS responseType
            |        FROM DbPost AS p
            |        JOIN DbPoll AS pl ON p.id = pl.postId
            |        WHERE p.type = 'POLL'
            """.trimMargin())
        connection.execSQL("""
            |CREATE VIEW `DbPaymentPostOverview` AS SELECT
            |            p.id AS id,
            |            p.type AS type,
            |            p.ownerId AS ownerId,
            |            p.groupId AS groupId,
            |            p.subgroupIds AS subgroupIds,
            |            p.epochMillis AS epochMillis,
            |            p.muted AS muted,
            |            p.unread AS unread,
            |            p.clientOutOfDate AS clientOutOfDate,
            |            p.commentsDisabled AS commentsDisabled,
            |            p.reactions AS reactions,
            |            CASE
            |                WHEN p.type = 'PAYMENT' THEN pp.title
            |                WHEN p.type = 'CLUB_PAYMENT' THEN cp.title
            |                ELSE NULL
            |            END AS title,
            |            pp.description AS description,
            |            cp.clubName AS clubName,
            |            cd.clubLogo AS clubLogo,
            |            pp.total AS total,
            |            CASE
            |                WHEN p.type = 'PAYMENT' THEN pp.dueBy
            |                ELSE cp.dueBy
            |            END AS dueBy,
            |            CASE
            |                WHEN p.type = 'PAYMENT' THEN pp.currency
            |                ELSE cp.currency
            |            END AS currency,
            |            CASE
            |                WHEN p.type = 'PAYMENT' THEN (SELECT COUNT(*) FROM DbPaymentProduct WHERE postId = p.id)
            |                ELSE 0
            |            END AS productsCount,
            |            CASE
            |                WHEN p.type = 'PAYMENT' THEN pp.expired
            |                ELSE cp.expired
            |            END AS expired,
            |            CASE
            |                WHEN p.type = 'PAYMENT' THEN pp.mandatory
            |                ELSE 1
            |            END AS mandatory,
            |            CASE
            |                WHEN p.type = 'PAYMENT' THEN
            |                    CASE
            |                        WHEN pp.responseType = 'UNANSWERED' THEN 1
            |                        ELSE 0
            |                    END
            |                WHEN p.type = 'CLUB_PAYMENT' THEN cp.unanswered
            |                ELSE 0
            |            END AS unanswered,
            |            pp.responseType AS responseType,
            |            po.paidCount AS paidCount,
            |            po.paidAmount AS paidAmount,
            |            po.paidAmountFormatted AS paidAmountFormatted,
            |            po.unpaidCount AS unpaidCount,
            |            po.unpaidAmount AS unpaidAmount,
            |            po.unpaidAmountFormatted AS unpaidAmountFormatted,
            |            po.declinedCount AS declinedCount,
            |            po.declinedAmount AS declinedAmount,
            |            po.declinedAmountFormatted AS declinedAmountFormatted
            |        FROM DbPost AS p
            |        LEFT JOIN DbPayment AS pp ON p.type = 'PAYMENT' AND p.id = pp.postId
            |        LEFT JOIN DbPaymentCollectionStats AS po ON p.type = 'PAYMENT' AND p.id = po.postId
            |        LEFT JOIN DbClubPayment AS cp ON p.type = 'CLUB_PAYMENT' AND p.id = cp.postId
            |        LEFT JOIN DbClubPaymentDetails AS cd ON p.type = 'CLUB_PAYMENT' AND p.id = cd.postId
            |        WHERE p.type = 'PAYMENT' OR p.type = 'CLUB_PAYMENT'
            """.trimMargin())
        connection.execSQL("""
            |CREATE VIEW `DbBellenorOverview` AS SELECT
            |            id, bellenorType, heading, description, imageUrl, meetPriorMinutes,
            |            startTimestamp, endTimestamp, answerRequired, declined, cancelled, expired, deleted,
            |            clientOutOfDate, responseType, tasksResponseType,
            |            answerAsHost, inviteTime, deadline, maxJoin,
            |            matchInfo, groupId, subgroupIds, embeddedGroup,
            |            availabilityRequestId,
            |            seriesId, seriesOrdinal,
            |            paymentTotal, paymentCurrency,
            |            muted, registered,
            |            acceptedCount, unconfirmedCount, waitingCount,
            |            declinedCount, unansweredCount,
            |            hiddenAcceptedCount, hiddenUnconfirmedCount,
            |            hiddenWaitingCount, hiddenDeclinedCount,
            |            hiddenUnansweredCount,
            |            updatedTimestamp, createdTimestamp
            |        FROM DbBellenor
            """.trimMargin())
        connection.execSQL("""
            |CREATE VIEW `DbActivitySummaryWithLocalState` AS SELECT
            |            s.id,
            |            s.type,
            |            s.userId,
            |            s.bellenorId,
            |            s.postId,
            |            s.campaignId,
            |            s.groupId,
            |            s.subgroupId,
            |            s.membershipId,
            |            s.rootCommentId,
            |            s.text,
            |            s.imageUrl,
            |            s.timestamp,
            |            s.serverRead,
            |            CASE WHEN localState.activityId IS NULL THEN 0 ELSE 1 END AS localRead,
            |            COALESCE(localState.ackSent, 1) AS ackSent
            |        FROM DbActivitySummary AS s
            |        LEFT JOIN DbActivitySummaryLocalState AS localState
            |            ON localState.activityId = s.id
            """.trimMargin())
        connection.execSQL("""
            |CREATE VIEW `DbGroupOverview` AS SELECT
            |            g.id AS id,
            |            g.type AS type,
            |            g.name AS name,
            |            g.description AS description,
            |            g.welcomeMessage AS welcomeMessage,
            |            g.imageUrl AS imageUrl,
            |            g.activity AS activity,
            |            g.signupUrl AS signupUrl,
            |            g.signupCode AS signupCode,
            |            g.countryCode AS countryCode,
            |            g.contactPersonId AS contactPersonId,
            |            g.clubId AS clubId,
            |            g.clubName AS clubName,
            |            g.clubLogo AS clubLogo,
            |            g.chatAgeLimit AS chatAgeLimit,
            |            g.createdEpochMillis AS createdEpochMillis,
            |            g.primaryContactType AS primaryContactType,
            |            g.eventVisibility AS eventVisibility,
            |            g.isClientOutOfDate AS isClientOutOfDate,
            |            g.isSmsNagAllowed AS isSmsNagAllowed,
            |            g.isBonusEnabled AS isBonusEnabled,
            |            g.isContactInfoHidden AS isContactInfoHidden,
            |            g.isMyContactInfoShared AS isMyContactInfoShared,
            |            g.isPrivatePayoutAccountsAllowed AS isPrivatePayoutAccountsAllowed,
            |            g.canAdminsAddMembers AS canAdminsAddMembers,
            |            CASE WHEN m.isMember IS NULL THEN 0 ELSE m.isMember END AS isMember,
            |            CASE WHEN m.isAdmin IS NULL THEN 0 ELSE m.isAdmin END AS isAdmin,
            |            CASE WHEN m.isChild IS NULL THEN 0 ELSE m.isChild END AS isChild,
            |            CASE WHEN s.myChildrenCount IS NULL OR s.myChildrenCount < 1 THEN 0 ELSE 1 END AS isGuardian,
            |            CASE WHEN s.allMembersCount IS NULL THEN 0 ELSE s.allMembersCount END AS allMembersCount,
            |            CASE WHEN s.allAdminsCount IS NULL THEN 0 ELSE s.allAdminsCount END AS allAdminsCount,
            |            CASE WHEN s.pendingMembersCount IS NULL THEN 0 ELSE s.pendingMembersCount END AS pendingMembersCount,
            |            CASE WHEN s.pendingAdminsCount IS NULL THEN 0 ELSE s.pendingAdminsCount END AS pendingAdminsCount,
            |            (SELECT COUNT(*) FROM DbSubgroup WHERE groupId = g.id) AS subgroupsCount,
            |            m.myDateOfBirth AS myDateOfBirth,
            |            p.canViewAllContent AS canViewAllContent,
            |            p.canManageMembers AS canManageMembers,
            |            p.canManageAdmins AS canManageAdmins,
            |            p.canManageSettings AS canManageSettings,
            |            p.canManageFiles AS canManageFiles,
            |            p.canManageFundraisers AS canManageFundraisers,
            |            p.canManageEvents AS canManageEvents,
            |            p.canManagePosts AS canManagePosts,
            |            p.canManagePolls AS canManagePolls,
            |            p.canManagePayments AS canManagePayments,
            |            p.canPublishEvents AS canPublishEvents,
            |            p.canPublishPosts AS canPublishPosts,
            |            p.canPublishPolls AS canPublishPolls,
            |            p.canPublishPayments AS canPublishPayments,
            |            p.canBypassChatAgeLimit AS canBypassChatAgeLimit,
            |            g.organizationType AS organizationType
            |        FROM DbGroup g LEFT JOIN DbGroupMemberStats s ON g.id = s.id
            |        LEFT JOIN DbGroupMyMetrics m ON g.id = m.id
            |        LEFT JOIN DbGroupPermissions p ON g.id = p.id
            """.trimMargin())
        connection.execSQL("""
            |CREATE VIEW `DbSubgroupOverview` AS SELECT
            |            s.id AS id,
            |            s.groupId AS groupId,
            |            s.name AS name,
            |            s.imageUrl AS imageUrl,
            |            s.color AS color,
            |            CASE WHEN j.id IS NOT NULL THEN 1 ELSE 0 END AS isJoined
            |        FROM DbSubgroup s
            |        LEFT JOIN DbJoinedSubgroupId j ON s.id = j.id
            """.trimMargin())
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cbc443b648d7d4e4df9e9e2d0e2664a')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `DbSessionProperty`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPendingAction`")
        connection.execSQL("DROP TABLE IF EXISTS `DbActivitySummary`")
        connection.execSQL("DROP TABLE IF EXISTS `DbActivitySummaryLocalState`")
        connection.execSQL("DROP TABLE IF EXISTS `DbTempAuthInfo`")
        connection.execSQL("DROP TABLE IF EXISTS `DbCampaign`")
        connection.execSQL("DROP TABLE IF EXISTS `DbCampaignsOverview`")
        connection.execSQL("DROP TABLE IF EXISTS `DbCampaignTemplate`")
        connection.execSQL("DROP TABLE IF EXISTS `DbCampaignTheme`")
        connection.execSQL("DROP TABLE IF EXISTS `DbCurrency`")
        connection.execSQL("DROP TABLE IF EXISTS `DbFrcHomeSection`")
        connection.execSQL("DROP TABLE IF EXISTS `DbLineup`")
        connection.execSQL("DROP TABLE IF EXISTS `DbLineupFormation`")
        connection.execSQL("DROP TABLE IF EXISTS `DbContactPoint`")
        connection.execSQL("DROP TABLE IF EXISTS `DbMatchConfirmationRequest`")
        connection.execSQL("DROP TABLE IF EXISTS `DbAdFrequencyRecord`")
        connection.execSQL("DROP TABLE IF EXISTS `DbLocation`")
        connection.execSQL("DROP TABLE IF EXISTS `DbChatMessage`")
        connection.execSQL("DROP TABLE IF EXISTS `DbChatThread`")
        connection.execSQL("DROP TABLE IF EXISTS `DbChatPagingBound`")
        connection.execSQL("DROP TABLE IF EXISTS `DbChatParticipant`")
        connection.execSQL("DROP TABLE IF EXISTS `DbChatReadReceipt`")
        connection.execSQL("DROP TABLE IF EXISTS `DbChatMyLastRead`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPinnedChatThreadEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `DbChatThreadListEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `DbProfile`")
        connection.execSQL("DROP TABLE IF EXISTS `DbDirtyProfileId`")
        connection.execSQL("DROP TABLE IF EXISTS `DbGroup`")
        connection.execSQL("DROP TABLE IF EXISTS `DbMembership`")
        connection.execSQL("DROP TABLE IF EXISTS `DbGuardian`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPrivatePayoutAccount`")
        connection.execSQL("DROP TABLE IF EXISTS `DbGroupPayoutAccount`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPayoutCountry`")
        connection.execSQL("DROP TABLE IF EXISTS `DbGroupRole`")
        connection.execSQL("DROP TABLE IF EXISTS `DbSubgroup`")
        connection.execSQL("DROP TABLE IF EXISTS `DbMemberFieldsDef`")
        connection.execSQL("DROP TABLE IF EXISTS `DbMembershipRequest`")
        connection.execSQL("DROP TABLE IF EXISTS `DbSubgroupMembershipRelation`")
        connection.execSQL("DROP TABLE IF EXISTS `DbMembershipRoleRelation`")
        connection.execSQL("DROP TABLE IF EXISTS `DbGroupFavorite`")
        connection.execSQL("DROP TABLE IF EXISTS `DbGroupInvite`")
        connection.execSQL("DROP TABLE IF EXISTS `DbGroupSignup`")
        connection.execSQL("DROP TABLE IF EXISTS `DbDirtyGroupId`")
        connection.execSQL("DROP TABLE IF EXISTS `DbTaskTemplate`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPost`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPostComment`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPostPlainContent`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPoll`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPollOption`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPollOptionVote`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPollBlankVote`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPollOnBehalfOf`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPayment`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPaymentDetails`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPaymentCollectionStats`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPaymentInstalment`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPaymentOnBehalfOf`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPaymentProduct`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPaymentProductPrice`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPaymentRespondent`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPaymentSubscription`")
        connection.execSQL("DROP TABLE IF EXISTS `DbClubPayment`")
        connection.execSQL("DROP TABLE IF EXISTS `DbClubPaymentDetails`")
        connection.execSQL("DROP TABLE IF EXISTS `DbClubPaymentReceiptRelation`")
        connection.execSQL("DROP TABLE IF EXISTS `DbClubPaymentRespondent`")
        connection.execSQL("DROP TABLE IF EXISTS `DbClubPaymentSubscriptionRelation`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPostSyncPosition`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPostSyncUpToDate`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPostListEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `DbUnengagedPostSyncPosition`")
        connection.execSQL("DROP TABLE IF EXISTS `DbUnengagedPostListEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `DbDirtyPostId`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPostSeenBy`")
        connection.execSQL("DROP TABLE IF EXISTS `DbInitiatedPayment`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPaymentReceipt`")
        connection.execSQL("DROP TABLE IF EXISTS `DbPerformedPaymentReceiptEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `DbReceivedPaymentReceiptEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `DbGroupPaymentReceiptEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `DbBellenorPaymentReceiptRelation`")
        connection.execSQL("DROP TABLE IF EXISTS `DbSpotlightPlayers`")
        connection.execSQL("DROP TABLE IF EXISTS `DbBellenor`")
        connection.execSQL("DROP TABLE IF EXISTS `DbBellenorRespondent`")
        connection.execSQL("DROP TABLE IF EXISTS `DbBellenorHost`")
        connection.execSQL("DROP TABLE IF EXISTS `DbBellenorComment`")
        connection.execSQL("DROP TABLE IF EXISTS `DbBellenorLocation`")
        connection.execSQL("DROP TABLE IF EXISTS `DbBellenorBehalfOf`")
        connection.execSQL("DROP TABLE IF EXISTS `DbBellenorTask`")
        connection.execSQL("DROP TABLE IF EXISTS `DbBellenorTaskRespondent`")
        connection.execSQL("DROP TABLE IF EXISTS `DbBellenorChildEvent`")
        connection.execSQL("DROP TABLE IF EXISTS `DbBellenorChildRecipientSelection`")
        connection.execSQL("DROP TABLE IF EXISTS `DbBellenorChildHostSelection`")
        connection.execSQL("DROP TABLE IF EXISTS `DbDirtyBellenorEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `DbUpcomingBellenor`")
        connection.execSQL("DROP TABLE IF EXISTS `DbBellenorListEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `DbBellenorSyncPosition`")
        connection.execSQL("DROP TABLE IF EXISTS `DbSeries`")
        connection.execSQL("DROP TABLE IF EXISTS `DbSeriesHost`")
        connection.execSQL("DROP TABLE IF EXISTS `DbSeriesLocation`")
        connection.execSQL("DROP TABLE IF EXISTS `DbDirtySeriesEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `DbBellenorPaymentDetails`")
        connection.execSQL("DROP TABLE IF EXISTS `DbSeriesPaymentDetails`")
        connection.execSQL("DROP TABLE IF EXISTS `DbBellenorSeenBy`")
        connection.execSQL("DROP TABLE IF EXISTS `DbSeenBellenor`")
        connection.execSQL("DROP TABLE IF EXISTS `DbImageColor`")
        connection.execSQL("DROP TABLE IF EXISTS `DbCalendarSyncRecord`")
        connection.execSQL("DROP VIEW IF EXISTS `DbChatThreadOverview`")
        connection.execSQL("DROP VIEW IF EXISTS `DbGroupMemberStats`")
        connection.execSQL("DROP VIEW IF EXISTS `DbGroupMyMetrics`")
        connection.execSQL("DROP VIEW IF EXISTS `DbGroupPermissions`")
        connection.execSQL("DROP VIEW IF EXISTS `DbJoinedSubgroupId`")
        connection.execSQL("DROP VIEW IF EXISTS `DbMembershipJoinedProfile`")
        connection.execSQL("DROP VIEW IF EXISTS `DbGuardianJoinedProfile`")
        connection.execSQL("DROP VIEW IF EXISTS `DbPlainPostOverview`")
        connection.execSQL("DROP VIEW IF EXISTS `DbPollPostOverview`")
        connection.execSQL("DROP VIEW IF EXISTS `DbPaymentPostOverview`")
        connection.execSQL("DROP VIEW IF EXISTS `DbBellenorOverview`")
        connection.execSQL("DROP VIEW IF EXISTS `DbActivitySummaryWithLocalState`")
        connection.execSQL("DROP VIEW IF EXISTS `DbGroupOverview`")
        connection.execSQL("DROP VIEW IF EXISTS `DbSubgroupOverview`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDbSessionProperty: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbSessionProperty.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSessionProperty.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbSessionProperty: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbSessionProperty: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbSessionProperty: TableInfo = TableInfo("DbSessionProperty", _columnsDbSessionProperty, _foreignKeysDbSessionProperty, _indicesDbSessionProperty)
        val _existingDbSessionProperty: TableInfo = tableInfoRead(connection, "DbSessionProperty")
        if (!_infoDbSessionProperty.equals(_existingDbSessionProperty)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbSessionProperty(com.bellenor.sdk.data.database.model.DbSessionProperty).
              | Expected:
              |""".trimMargin() + _infoDbSessionProperty + """
              |
              | Found:
              |""".trimMargin() + _existingDbSessionProperty)
        }
        val _columnsDbPendingAction: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPendingAction.put("rowId", TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPendingAction.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPendingAction.put("targetKey", TableInfo.Column("targetKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPendingAction.put("activity", TableInfo.Column("activity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPendingAction.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPendingAction.put("payload", TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPendingAction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbPendingAction: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPendingAction.add(TableInfo.Index("index_DbPendingAction_type_targetKey", true, listOf("type", "targetKey"), listOf("ASC", "ASC")))
        _indicesDbPendingAction.add(TableInfo.Index("index_DbPendingAction_timestamp", false, listOf("timestamp"), listOf("ASC")))
        val _infoDbPendingAction: TableInfo = TableInfo("DbPendingAction", _columnsDbPendingAction, _foreignKeysDbPendingAction, _indicesDbPendingAction)
        val _existingDbPendingAction: TableInfo = tableInfoRead(connection, "DbPendingAction")
        if (!_infoDbPendingAction.equals(_existingDbPendingAction)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPendingAction(com.bellenor.sdk.data.database.model.DbPendingAction).
              | Expected:
              |""".trimMargin() + _infoDbPendingAction + """
              |
              | Found:
              |""".trimMargin() + _existingDbPendingAction)
        }
        val _columnsDbActivitySummary: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbActivitySummary.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbActivitySummary.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbActivitySummary.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbActivitySummary.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbActivitySummary.put("postId", TableInfo.Column("postId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbActivitySummary.put("campaignId", TableInfo.Column("campaignId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbActivitySummary.put("groupId", TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbActivitySummary.put("subgroupId", TableInfo.Column("subgroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbActivitySummary.put("membershipId", TableInfo.Column("membershipId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbActivitySummary.put("rootCommentId", TableInfo.Column("rootCommentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbActivitySummary.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbActivitySummary.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbActivitySummary.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbActivitySummary.put("serverRead", TableInfo.Column("serverRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbActivitySummary: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbActivitySummary: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbActivitySummary.add(TableInfo.Index("index_DbActivitySummary_timestamp", false, listOf("timestamp"), listOf("ASC")))
        _indicesDbActivitySummary.add(TableInfo.Index("index_DbActivitySummary_serverRead", false, listOf("serverRead"), listOf("ASC")))
        _indicesDbActivitySummary.add(TableInfo.Index("index_DbActivitySummary_type", false, listOf("type"), listOf("ASC")))
        _indicesDbActivitySummary.add(TableInfo.Index("index_DbActivitySummary_userId", false, listOf("userId"), listOf("ASC")))
        _indicesDbActivitySummary.add(TableInfo.Index("index_DbActivitySummary_bellenorId", false, listOf("bellenorId"), listOf("ASC")))
        _indicesDbActivitySummary.add(TableInfo.Index("index_DbActivitySummary_postId", false, listOf("postId"), listOf("ASC")))
        _indicesDbActivitySummary.add(TableInfo.Index("index_DbActivitySummary_campaignId", false, listOf("campaignId"), listOf("ASC")))
        _indicesDbActivitySummary.add(TableInfo.Index("index_DbActivitySummary_groupId", false, listOf("groupId"), listOf("ASC")))
        _indicesDbActivitySummary.add(TableInfo.Index("index_DbActivitySummary_subgroupId", false, listOf("subgroupId"), listOf("ASC")))
        _indicesDbActivitySummary.add(TableInfo.Index("index_DbActivitySummary_membershipId", false, listOf("membershipId"), listOf("ASC")))
        val _infoDbActivitySummary: TableInfo = TableInfo("DbActivitySummary", _columnsDbActivitySummary, _foreignKeysDbActivitySummary, _indicesDbActivitySummary)
        val _existingDbActivitySummary: TableInfo = tableInfoRead(connection, "DbActivitySummary")
        if (!_infoDbActivitySummary.equals(_existingDbActivitySummary)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbActivitySummary(com.bellenor.sdk.data.database.model.DbActivitySummary).
              | Expected:
              |""".trimMargin() + _infoDbActivitySummary + """
              |
              | Found:
              |""".trimMargin() + _existingDbActivitySummary)
        }
        val _columnsDbActivitySummaryLocalState: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbActivitySummaryLocalState.put("activityId", TableInfo.Column("activityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbActivitySummaryLocalState.put("ackSent", TableInfo.Column("ackSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbActivitySummaryLocalState: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbActivitySummaryLocalState: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbActivitySummaryLocalState.add(TableInfo.Index("index_DbActivitySummaryLocalState_activityId", false, listOf("activityId"), listOf("ASC")))
        _indicesDbActivitySummaryLocalState.add(TableInfo.Index("index_DbActivitySummaryLocalState_ackSent", false, listOf("ackSent"), listOf("ASC")))
        val _infoDbActivitySummaryLocalState: TableInfo = TableInfo("DbActivitySummaryLocalState", _columnsDbActivitySummaryLocalState, _foreignKeysDbActivitySummaryLocalState, _indicesDbActivitySummaryLocalState)
        val _existingDbActivitySummaryLocalState: TableInfo = tableInfoRead(connection, "DbActivitySummaryLocalState")
        if (!_infoDbActivitySummaryLocalState.equals(_existingDbActivitySummaryLocalState)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbActivitySummaryLocalState(com.bellenor.sdk.data.database.model.DbActivitySummaryLocalState).
              | Expected:
              |""".trimMargin() + _infoDbActivitySummaryLocalState + """
              |
              | Found:
              |""".trimMargin() + _existingDbActivitySummaryLocalState)
        }
        val _columnsDbTempAuthInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbTempAuthInfo.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbTempAuthInfo.put("token", TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbTempAuthInfo.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbTempAuthInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbTempAuthInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbTempAuthInfo: TableInfo = TableInfo("DbTempAuthInfo", _columnsDbTempAuthInfo, _foreignKeysDbTempAuthInfo, _indicesDbTempAuthInfo)
        val _existingDbTempAuthInfo: TableInfo = tableInfoRead(connection, "DbTempAuthInfo")
        if (!_infoDbTempAuthInfo.equals(_existingDbTempAuthInfo)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbTempAuthInfo(com.bellenor.sdk.data.database.model.DbTempAuthInfo).
              | Expected:
              |""".trimMargin() + _infoDbTempAuthInfo + """
              |
              | Found:
              |""".trimMargin() + _existingDbTempAuthInfo)
        }
        val _columnsDbCampaign: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbCampaign.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaign.put("groupId", TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaign.put("groupName", TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaign.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaign.put("startTimestamp", TableInfo.Column("startTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaign.put("endTimestamp", TableInfo.Column("endTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaign.put("createTimestamp", TableInfo.Column("createTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaign.put("detail", TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbCampaign: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbCampaign: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbCampaign: TableInfo = TableInfo("DbCampaign", _columnsDbCampaign, _foreignKeysDbCampaign, _indicesDbCampaign)
        val _existingDbCampaign: TableInfo = tableInfoRead(connection, "DbCampaign")
        if (!_infoDbCampaign.equals(_existingDbCampaign)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbCampaign(com.bellenor.sdk.data.database.model.DbCampaign).
              | Expected:
              |""".trimMargin() + _infoDbCampaign + """
              |
              | Found:
              |""".trimMargin() + _existingDbCampaign)
        }
        val _columnsDbCampaignsOverview: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbCampaignsOverview.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaignsOverview.put("activeCampaigns", TableInfo.Column("activeCampaigns", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaignsOverview.put("pastCampaigns", TableInfo.Column("pastCampaigns", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaignsOverview.put("upcomingCampaigns", TableInfo.Column("upcomingCampaigns", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaignsOverview.put("pendingCampaigns", TableInfo.Column("pendingCampaigns", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbCampaignsOverview: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbCampaignsOverview: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbCampaignsOverview: TableInfo = TableInfo("DbCampaignsOverview", _columnsDbCampaignsOverview, _foreignKeysDbCampaignsOverview, _indicesDbCampaignsOverview)
        val _existingDbCampaignsOverview: TableInfo = tableInfoRead(connection, "DbCampaignsOverview")
        if (!_infoDbCampaignsOverview.equals(_existingDbCampaignsOverview)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbCampaignsOverview(com.bellenor.sdk.data.database.model.DbCampaignsOverview).
              | Expected:
              |""".trimMargin() + _infoDbCampaignsOverview + """
              |
              | Found:
              |""".trimMargin() + _existingDbCampaignsOverview)
        }
        val _columnsDbCampaignTemplate: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbCampaignTemplate.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaignTemplate.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaignTemplate.put("detail", TableInfo.Column("detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbCampaignTemplate: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbCampaignTemplate: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbCampaignTemplate.add(TableInfo.Index("index_DbCampaignTemplate_countryCode", false, listOf("countryCode"), listOf("ASC")))
        val _infoDbCampaignTemplate: TableInfo = TableInfo("DbCampaignTemplate", _columnsDbCampaignTemplate, _foreignKeysDbCampaignTemplate, _indicesDbCampaignTemplate)
        val _existingDbCampaignTemplate: TableInfo = tableInfoRead(connection, "DbCampaignTemplate")
        if (!_infoDbCampaignTemplate.equals(_existingDbCampaignTemplate)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbCampaignTemplate(com.bellenor.sdk.data.database.model.DbCampaignTemplate).
              | Expected:
              |""".trimMargin() + _infoDbCampaignTemplate + """
              |
              | Found:
              |""".trimMargin() + _existingDbCampaignTemplate)
        }
        val _columnsDbCampaignTheme: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbCampaignTheme.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaignTheme.put("preview", TableInfo.Column("preview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaignTheme.put("previewUrl", TableInfo.Column("previewUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaignTheme.put("themeImage", TableInfo.Column("themeImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaignTheme.put("templateId", TableInfo.Column("templateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCampaignTheme.put("detail", TableInfo.Column("detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbCampaignTheme: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbCampaignTheme: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbCampaignTheme.add(TableInfo.Index("index_DbCampaignTheme_templateId", false, listOf("templateId"), listOf("ASC")))
        val _infoDbCampaignTheme: TableInfo = TableInfo("DbCampaignTheme", _columnsDbCampaignTheme, _foreignKeysDbCampaignTheme, _indicesDbCampaignTheme)
        val _existingDbCampaignTheme: TableInfo = tableInfoRead(connection, "DbCampaignTheme")
        if (!_infoDbCampaignTheme.equals(_existingDbCampaignTheme)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbCampaignTheme(com.bellenor.sdk.data.database.model.DbCampaignTheme).
              | Expected:
              |""".trimMargin() + _infoDbCampaignTheme + """
              |
              | Found:
              |""".trimMargin() + _existingDbCampaignTheme)
        }
        val _columnsDbCurrency: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbCurrency.put("code", TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCurrency.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCurrency.put("simpleFormat", TableInfo.Column("simpleFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCurrency.put("fullFormat", TableInfo.Column("fullFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCurrency.put("exactFormat", TableInfo.Column("exactFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCurrency.put("divisor", TableInfo.Column("divisor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCurrency.put("decimals", TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCurrency.put("exactDecimals", TableInfo.Column("exactDecimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbCurrency: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbCurrency: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbCurrency: TableInfo = TableInfo("DbCurrency", _columnsDbCurrency, _foreignKeysDbCurrency, _indicesDbCurrency)
        val _existingDbCurrency: TableInfo = tableInfoRead(connection, "DbCurrency")
        if (!_infoDbCurrency.equals(_existingDbCurrency)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbCurrency(com.bellenor.sdk.data.database.model.DbCurrency).
              | Expected:
              |""".trimMargin() + _infoDbCurrency + """
              |
              | Found:
              |""".trimMargin() + _existingDbCurrency)
        }
        val _columnsDbFrcHomeSection: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbFrcHomeSection.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbFrcHomeSection.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbFrcHomeSection.put("detail", TableInfo.Column("detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbFrcHomeSection: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbFrcHomeSection: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbFrcHomeSection: TableInfo = TableInfo("DbFrcHomeSection", _columnsDbFrcHomeSection, _foreignKeysDbFrcHomeSection, _indicesDbFrcHomeSection)
        val _existingDbFrcHomeSection: TableInfo = tableInfoRead(connection, "DbFrcHomeSection")
        if (!_infoDbFrcHomeSection.equals(_existingDbFrcHomeSection)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbFrcHomeSection(com.bellenor.sdk.data.database.model.DbFrcHomeSection).
              | Expected:
              |""".trimMargin() + _infoDbFrcHomeSection + """
              |
              | Found:
              |""".trimMargin() + _existingDbFrcHomeSection)
        }
        val _columnsDbLineup: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbLineup.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLineup.put("formationId", TableInfo.Column("formationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLineup.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLineup.put("activityType", TableInfo.Column("activityType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLineup.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLineup.put("visibility", TableInfo.Column("visibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLineup.put("players", TableInfo.Column("players", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLineup.put("substitutes", TableInfo.Column("substitutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbLineup: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbLineup: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbLineup.add(TableInfo.Index("index_DbLineup_bellenorId", false, listOf("bellenorId"), listOf("ASC")))
        val _infoDbLineup: TableInfo = TableInfo("DbLineup", _columnsDbLineup, _foreignKeysDbLineup, _indicesDbLineup)
        val _existingDbLineup: TableInfo = tableInfoRead(connection, "DbLineup")
        if (!_infoDbLineup.equals(_existingDbLineup)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbLineup(com.bellenor.sdk.data.database.model.DbLineup).
              | Expected:
              |""".trimMargin() + _infoDbLineup + """
              |
              | Found:
              |""".trimMargin() + _existingDbLineup)
        }
        val _columnsDbLineupFormation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbLineupFormation.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLineupFormation.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLineupFormation.put("teamSize", TableInfo.Column("teamSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLineupFormation.put("positions", TableInfo.Column("positions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbLineupFormation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbLineupFormation: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbLineupFormation: TableInfo = TableInfo("DbLineupFormation", _columnsDbLineupFormation, _foreignKeysDbLineupFormation, _indicesDbLineupFormation)
        val _existingDbLineupFormation: TableInfo = tableInfoRead(connection, "DbLineupFormation")
        if (!_infoDbLineupFormation.equals(_existingDbLineupFormation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbLineupFormation(com.bellenor.sdk.data.database.model.DbLineupFormation).
              | Expected:
              |""".trimMargin() + _infoDbLineupFormation + """
              |
              | Found:
              |""".trimMargin() + _existingDbLineupFormation)
        }
        val _columnsDbContactPoint: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbContactPoint.put("address", TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbContactPoint.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbContactPoint.put("isPrimary", TableInfo.Column("isPrimary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbContactPoint.put("isVerified", TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbContactPoint: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbContactPoint: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbContactPoint: TableInfo = TableInfo("DbContactPoint", _columnsDbContactPoint, _foreignKeysDbContactPoint, _indicesDbContactPoint)
        val _existingDbContactPoint: TableInfo = tableInfoRead(connection, "DbContactPoint")
        if (!_infoDbContactPoint.equals(_existingDbContactPoint)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbContactPoint(com.bellenor.sdk.data.database.model.DbContactPoint).
              | Expected:
              |""".trimMargin() + _infoDbContactPoint + """
              |
              | Found:
              |""".trimMargin() + _existingDbContactPoint)
        }
        val _columnsDbMatchConfirmationRequest: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbMatchConfirmationRequest.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMatchConfirmationRequest.put("detail", TableInfo.Column("detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbMatchConfirmationRequest: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbMatchConfirmationRequest: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbMatchConfirmationRequest: TableInfo = TableInfo("DbMatchConfirmationRequest", _columnsDbMatchConfirmationRequest, _foreignKeysDbMatchConfirmationRequest, _indicesDbMatchConfirmationRequest)
        val _existingDbMatchConfirmationRequest: TableInfo = tableInfoRead(connection, "DbMatchConfirmationRequest")
        if (!_infoDbMatchConfirmationRequest.equals(_existingDbMatchConfirmationRequest)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbMatchConfirmationRequest(com.bellenor.sdk.data.database.model.DbMatchConfirmationRequest).
              | Expected:
              |""".trimMargin() + _infoDbMatchConfirmationRequest + """
              |
              | Found:
              |""".trimMargin() + _existingDbMatchConfirmationRequest)
        }
        val _columnsDbAdFrequencyRecord: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbAdFrequencyRecord.put("unitName", TableInfo.Column("unitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbAdFrequencyRecord.put("displayTime", TableInfo.Column("displayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbAdFrequencyRecord.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbAdFrequencyRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbAdFrequencyRecord: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbAdFrequencyRecord: TableInfo = TableInfo("DbAdFrequencyRecord", _columnsDbAdFrequencyRecord, _foreignKeysDbAdFrequencyRecord, _indicesDbAdFrequencyRecord)
        val _existingDbAdFrequencyRecord: TableInfo = tableInfoRead(connection, "DbAdFrequencyRecord")
        if (!_infoDbAdFrequencyRecord.equals(_existingDbAdFrequencyRecord)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbAdFrequencyRecord(com.bellenor.sdk.data.database.model.DbAdFrequencyRecord).
              | Expected:
              |""".trimMargin() + _infoDbAdFrequencyRecord + """
              |
              | Found:
              |""".trimMargin() + _existingDbAdFrequencyRecord)
        }
        val _columnsDbLocation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbLocation.put("placeId", TableInfo.Column("placeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLocation.put("featureName", TableInfo.Column("featureName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLocation.put("addressLine", TableInfo.Column("addressLine", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLocation.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLocation.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLocation.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLocation.put("locality", TableInfo.Column("locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLocation.put("postalCode", TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLocation.put("administrativeAreaLevel1", TableInfo.Column("administrativeAreaLevel1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLocation.put("administrativeAreaLevel2", TableInfo.Column("administrativeAreaLevel2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbLocation.put("lastUsed", TableInfo.Column("lastUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbLocation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbLocation: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbLocation: TableInfo = TableInfo("DbLocation", _columnsDbLocation, _foreignKeysDbLocation, _indicesDbLocation)
        val _existingDbLocation: TableInfo = tableInfoRead(connection, "DbLocation")
        if (!_infoDbLocation.equals(_existingDbLocation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbLocation(com.bellenor.sdk.data.database.model.DbLocation).
              | Expected:
              |""".trimMargin() + _infoDbLocation + """
              |
              | Found:
              |""".trimMargin() + _existingDbLocation)
        }
        val _columnsDbChatMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbChatMessage.put("threadId", TableInfo.Column("threadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatMessage.put("msgNum", TableInfo.Column("msgNum", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatMessage.put("localNum", TableInfo.Column("localNum", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatMessage.put("epochMillis", TableInfo.Column("epochMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatMessage.put("userProfileId", TableInfo.Column("userProfileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatMessage.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatMessage.put("source", TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatMessage.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatMessage.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatMessage.put("reactions", TableInfo.Column("reactions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatMessage.put("mentions", TableInfo.Column("mentions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatMessage.put("content", TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatMessage.put("localId", TableInfo.Column("localId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbChatMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbChatMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbChatMessage.add(TableInfo.Index("index_DbChatMessage_threadId", false, listOf("threadId"), listOf("ASC")))
        val _infoDbChatMessage: TableInfo = TableInfo("DbChatMessage", _columnsDbChatMessage, _foreignKeysDbChatMessage, _indicesDbChatMessage)
        val _existingDbChatMessage: TableInfo = tableInfoRead(connection, "DbChatMessage")
        if (!_infoDbChatMessage.equals(_existingDbChatMessage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbChatMessage(com.bellenor.sdk.data.database.model.DbChatMessage).
              | Expected:
              |""".trimMargin() + _infoDbChatMessage + """
              |
              | Found:
              |""".trimMargin() + _existingDbChatMessage)
        }
        val _columnsDbChatThread: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbChatThread.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatThread.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatThread.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatThread.put("isMuted", TableInfo.Column("isMuted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatThread.put("isArchived", TableInfo.Column("isArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatThread.put("newestTimestamp", TableInfo.Column("newestTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatThread.put("lastMsgNum", TableInfo.Column("lastMsgNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatThread.put("community_type", TableInfo.Column("community_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatThread.put("community_id", TableInfo.Column("community_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbChatThread: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbChatThread: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbChatThread: TableInfo = TableInfo("DbChatThread", _columnsDbChatThread, _foreignKeysDbChatThread, _indicesDbChatThread)
        val _existingDbChatThread: TableInfo = tableInfoRead(connection, "DbChatThread")
        if (!_infoDbChatThread.equals(_existingDbChatThread)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbChatThread(com.bellenor.sdk.data.database.model.DbChatThread).
              | Expected:
              |""".trimMargin() + _infoDbChatThread + """
              |
              | Found:
              |""".trimMargin() + _existingDbChatThread)
        }
        val _columnsDbChatPagingBound: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbChatPagingBound.put("threadId", TableInfo.Column("threadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatPagingBound.put("minMsgNum", TableInfo.Column("minMsgNum", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatPagingBound.put("maxMsgNum", TableInfo.Column("maxMsgNum", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatPagingBound.put("isPrimary", TableInfo.Column("isPrimary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbChatPagingBound: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbChatPagingBound: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbChatPagingBound.add(TableInfo.Index("index_DbChatPagingBound_threadId", false, listOf("threadId"), listOf("ASC")))
        val _infoDbChatPagingBound: TableInfo = TableInfo("DbChatPagingBound", _columnsDbChatPagingBound, _foreignKeysDbChatPagingBound, _indicesDbChatPagingBound)
        val _existingDbChatPagingBound: TableInfo = tableInfoRead(connection, "DbChatPagingBound")
        if (!_infoDbChatPagingBound.equals(_existingDbChatPagingBound)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbChatPagingBound(com.bellenor.sdk.data.database.model.DbChatPagingBound).
              | Expected:
              |""".trimMargin() + _infoDbChatPagingBound + """
              |
              | Found:
              |""".trimMargin() + _existingDbChatPagingBound)
        }
        val _columnsDbChatParticipant: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbChatParticipant.put("threadId", TableInfo.Column("threadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatParticipant.put("profileId", TableInfo.Column("profileId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatParticipant.put("isFormer", TableInfo.Column("isFormer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbChatParticipant: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbChatParticipant: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbChatParticipant.add(TableInfo.Index("index_DbChatParticipant_threadId", false, listOf("threadId"), listOf("ASC")))
        val _infoDbChatParticipant: TableInfo = TableInfo("DbChatParticipant", _columnsDbChatParticipant, _foreignKeysDbChatParticipant, _indicesDbChatParticipant)
        val _existingDbChatParticipant: TableInfo = tableInfoRead(connection, "DbChatParticipant")
        if (!_infoDbChatParticipant.equals(_existingDbChatParticipant)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbChatParticipant(com.bellenor.sdk.data.database.model.DbChatParticipant).
              | Expected:
              |""".trimMargin() + _infoDbChatParticipant + """
              |
              | Found:
              |""".trimMargin() + _existingDbChatParticipant)
        }
        val _columnsDbChatReadReceipt: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbChatReadReceipt.put("threadId", TableInfo.Column("threadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatReadReceipt.put("profileId", TableInfo.Column("profileId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatReadReceipt.put("readNum", TableInfo.Column("readNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbChatReadReceipt: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbChatReadReceipt: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbChatReadReceipt.add(TableInfo.Index("index_DbChatReadReceipt_threadId", false, listOf("threadId"), listOf("ASC")))
        val _infoDbChatReadReceipt: TableInfo = TableInfo("DbChatReadReceipt", _columnsDbChatReadReceipt, _foreignKeysDbChatReadReceipt, _indicesDbChatReadReceipt)
        val _existingDbChatReadReceipt: TableInfo = tableInfoRead(connection, "DbChatReadReceipt")
        if (!_infoDbChatReadReceipt.equals(_existingDbChatReadReceipt)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbChatReadReceipt(com.bellenor.sdk.data.database.model.DbChatReadReceipt).
              | Expected:
              |""".trimMargin() + _infoDbChatReadReceipt + """
              |
              | Found:
              |""".trimMargin() + _existingDbChatReadReceipt)
        }
        val _columnsDbChatMyLastRead: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbChatMyLastRead.put("threadId", TableInfo.Column("threadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatMyLastRead.put("readNum", TableInfo.Column("readNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatMyLastRead.put("isReported", TableInfo.Column("isReported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbChatMyLastRead: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbChatMyLastRead: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbChatMyLastRead: TableInfo = TableInfo("DbChatMyLastRead", _columnsDbChatMyLastRead, _foreignKeysDbChatMyLastRead, _indicesDbChatMyLastRead)
        val _existingDbChatMyLastRead: TableInfo = tableInfoRead(connection, "DbChatMyLastRead")
        if (!_infoDbChatMyLastRead.equals(_existingDbChatMyLastRead)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbChatMyLastRead(com.bellenor.sdk.data.database.model.DbChatMyLastRead).
              | Expected:
              |""".trimMargin() + _infoDbChatMyLastRead + """
              |
              | Found:
              |""".trimMargin() + _existingDbChatMyLastRead)
        }
        val _columnsDbPinnedChatThreadEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPinnedChatThreadEntry.put("threadId", TableInfo.Column("threadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPinnedChatThreadEntry.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPinnedChatThreadEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbPinnedChatThreadEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbPinnedChatThreadEntry: TableInfo = TableInfo("DbPinnedChatThreadEntry", _columnsDbPinnedChatThreadEntry, _foreignKeysDbPinnedChatThreadEntry, _indicesDbPinnedChatThreadEntry)
        val _existingDbPinnedChatThreadEntry: TableInfo = tableInfoRead(connection, "DbPinnedChatThreadEntry")
        if (!_infoDbPinnedChatThreadEntry.equals(_existingDbPinnedChatThreadEntry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPinnedChatThreadEntry(com.bellenor.sdk.data.database.model.DbPinnedChatThreadEntry).
              | Expected:
              |""".trimMargin() + _infoDbPinnedChatThreadEntry + """
              |
              | Found:
              |""".trimMargin() + _existingDbPinnedChatThreadEntry)
        }
        val _columnsDbChatThreadListEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbChatThreadListEntry.put("threadId", TableInfo.Column("threadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatThreadListEntry.put("variant", TableInfo.Column("variant", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbChatThreadListEntry.put("timestamp", TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbChatThreadListEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbChatThreadListEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbChatThreadListEntry.add(TableInfo.Index("index_DbChatThreadListEntry_variant", false, listOf("variant"), listOf("ASC")))
        _indicesDbChatThreadListEntry.add(TableInfo.Index("index_DbChatThreadListEntry_threadId", false, listOf("threadId"), listOf("ASC")))
        val _infoDbChatThreadListEntry: TableInfo = TableInfo("DbChatThreadListEntry", _columnsDbChatThreadListEntry, _foreignKeysDbChatThreadListEntry, _indicesDbChatThreadListEntry)
        val _existingDbChatThreadListEntry: TableInfo = tableInfoRead(connection, "DbChatThreadListEntry")
        if (!_infoDbChatThreadListEntry.equals(_existingDbChatThreadListEntry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbChatThreadListEntry(com.bellenor.sdk.data.database.model.DbChatThreadListEntry).
              | Expected:
              |""".trimMargin() + _infoDbChatThreadListEntry + """
              |
              | Found:
              |""".trimMargin() + _existingDbChatThreadListEntry)
        }
        val _columnsDbProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbProfile.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbProfile.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbProfile.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbProfile.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbProfile.put("contactMethod", TableInfo.Column("contactMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbProfile.put("isUnableToReach", TableInfo.Column("isUnableToReach", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbProfile.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbProfile.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbProfile: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbProfile.add(TableInfo.Index("index_DbProfile_phoneNumber", false, listOf("phoneNumber"), listOf("ASC")))
        _indicesDbProfile.add(TableInfo.Index("index_DbProfile_email", false, listOf("email"), listOf("ASC")))
        val _infoDbProfile: TableInfo = TableInfo("DbProfile", _columnsDbProfile, _foreignKeysDbProfile, _indicesDbProfile)
        val _existingDbProfile: TableInfo = tableInfoRead(connection, "DbProfile")
        if (!_infoDbProfile.equals(_existingDbProfile)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbProfile(com.bellenor.sdk.data.database.model.DbProfile).
              | Expected:
              |""".trimMargin() + _infoDbProfile + """
              |
              | Found:
              |""".trimMargin() + _existingDbProfile)
        }
        val _columnsDbDirtyProfileId: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbDirtyProfileId.put("profileId", TableInfo.Column("profileId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbDirtyProfileId: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbDirtyProfileId: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbDirtyProfileId: TableInfo = TableInfo("DbDirtyProfileId", _columnsDbDirtyProfileId, _foreignKeysDbDirtyProfileId, _indicesDbDirtyProfileId)
        val _existingDbDirtyProfileId: TableInfo = tableInfoRead(connection, "DbDirtyProfileId")
        if (!_infoDbDirtyProfileId.equals(_existingDbDirtyProfileId)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbDirtyProfileId(com.bellenor.sdk.data.database.model.DbDirtyProfileId).
              | Expected:
              |""".trimMargin() + _infoDbDirtyProfileId + """
              |
              | Found:
              |""".trimMargin() + _existingDbDirtyProfileId)
        }
        val _columnsDbGroup: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbGroup.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("organizationType", TableInfo.Column("organizationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("welcomeMessage", TableInfo.Column("welcomeMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("activity", TableInfo.Column("activity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("signupUrl", TableInfo.Column("signupUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("signupCode", TableInfo.Column("signupCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("countryCode", TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("contactPersonId", TableInfo.Column("contactPersonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("clubId", TableInfo.Column("clubId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("clubName", TableInfo.Column("clubName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("clubLogo", TableInfo.Column("clubLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("chatAgeLimit", TableInfo.Column("chatAgeLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("createdEpochMillis", TableInfo.Column("createdEpochMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("primaryContactType", TableInfo.Column("primaryContactType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("eventVisibility", TableInfo.Column("eventVisibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("isClientOutOfDate", TableInfo.Column("isClientOutOfDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("isSmsNagAllowed", TableInfo.Column("isSmsNagAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("isBonusEnabled", TableInfo.Column("isBonusEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("isContactInfoHidden", TableInfo.Column("isContactInfoHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("isMyContactInfoShared", TableInfo.Column("isMyContactInfoShared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("isPrivatePayoutAccountsAllowed", TableInfo.Column("isPrivatePayoutAccountsAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroup.put("canAdminsAddMembers", TableInfo.Column("canAdminsAddMembers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbGroup: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbGroup: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbGroup: TableInfo = TableInfo("DbGroup", _columnsDbGroup, _foreignKeysDbGroup, _indicesDbGroup)
        val _existingDbGroup: TableInfo = tableInfoRead(connection, "DbGroup")
        if (!_infoDbGroup.equals(_existingDbGroup)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbGroup(com.bellenor.sdk.data.database.model.DbGroup).
              | Expected:
              |""".trimMargin() + _infoDbGroup + """
              |
              | Found:
              |""".trimMargin() + _existingDbGroup)
        }
        val _columnsDbMembership: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbMembership.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("groupId", TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("profileId", TableInfo.Column("profileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("createdEpochMillis", TableInfo.Column("createdEpochMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("dateOfBirth", TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("nationality", TableInfo.Column("nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("customFields", TableInfo.Column("customFields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("isSelf", TableInfo.Column("isSelf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("isBehalf", TableInfo.Column("isBehalf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("isChild", TableInfo.Column("isChild", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("isMember", TableInfo.Column("isMember", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("isAdmin", TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("isAdminPending", TableInfo.Column("isAdminPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("isPending", TableInfo.Column("isPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("isContactInfoVisible", TableInfo.Column("isContactInfoVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("isDobVerified", TableInfo.Column("isDobVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("isProcessingNeeded", TableInfo.Column("isProcessingNeeded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembership.put("hasClubMembershipCard", TableInfo.Column("hasClubMembershipCard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbMembership: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbMembership.add(TableInfo.ForeignKey("DbGroup", "CASCADE", "NO ACTION", listOf("groupId"), listOf("id")))
        val _indicesDbMembership: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbMembership.add(TableInfo.Index("index_DbMembership_groupId", false, listOf("groupId"), listOf("ASC")))
        _indicesDbMembership.add(TableInfo.Index("index_DbMembership_profileId", false, listOf("profileId"), listOf("ASC")))
        _indicesDbMembership.add(TableInfo.Index("index_DbMembership_isBehalf_id", false, listOf("isBehalf", "id"), listOf("ASC", "ASC")))
        _indicesDbMembership.add(TableInfo.Index("index_DbMembership_isSelf_groupId", false, listOf("isSelf", "groupId"), listOf("ASC", "ASC")))
        _indicesDbMembership.add(TableInfo.Index("index_DbMembership_isSelf_isBehalf_groupId", false, listOf("isSelf", "isBehalf", "groupId"), listOf("ASC", "ASC", "ASC")))
        _indicesDbMembership.add(TableInfo.Index("index_DbMembership_groupId_isMember_isAdmin_isPending_isAdminPending", false, listOf("groupId", "isMember", "isAdmin", "isPending", "isAdminPending"), listOf("ASC", "ASC", "ASC", "ASC", "ASC")))
        val _infoDbMembership: TableInfo = TableInfo("DbMembership", _columnsDbMembership, _foreignKeysDbMembership, _indicesDbMembership)
        val _existingDbMembership: TableInfo = tableInfoRead(connection, "DbMembership")
        if (!_infoDbMembership.equals(_existingDbMembership)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbMembership(com.bellenor.sdk.data.database.model.DbMembership).
              | Expected:
              |""".trimMargin() + _infoDbMembership + """
              |
              | Found:
              |""".trimMargin() + _existingDbMembership)
        }
        val _columnsDbGuardian: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbGuardian.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGuardian.put("groupId", TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGuardian.put("membershipId", TableInfo.Column("membershipId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGuardian.put("profileId", TableInfo.Column("profileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGuardian.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGuardian.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGuardian.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGuardian.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGuardian.put("isSelf", TableInfo.Column("isSelf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGuardian.put("isContactInfoVisible", TableInfo.Column("isContactInfoVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbGuardian: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbGuardian.add(TableInfo.ForeignKey("DbGroup", "CASCADE", "NO ACTION", listOf("groupId"), listOf("id")))
        _foreignKeysDbGuardian.add(TableInfo.ForeignKey("DbMembership", "CASCADE", "NO ACTION", listOf("membershipId"), listOf("id")))
        val _indicesDbGuardian: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbGuardian.add(TableInfo.Index("index_DbGuardian_groupId", false, listOf("groupId"), listOf("ASC")))
        _indicesDbGuardian.add(TableInfo.Index("index_DbGuardian_membershipId", false, listOf("membershipId"), listOf("ASC")))
        _indicesDbGuardian.add(TableInfo.Index("index_DbGuardian_profileId", false, listOf("profileId"), listOf("ASC")))
        val _infoDbGuardian: TableInfo = TableInfo("DbGuardian", _columnsDbGuardian, _foreignKeysDbGuardian, _indicesDbGuardian)
        val _existingDbGuardian: TableInfo = tableInfoRead(connection, "DbGuardian")
        if (!_infoDbGuardian.equals(_existingDbGuardian)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbGuardian(com.bellenor.sdk.data.database.model.DbGuardian).
              | Expected:
              |""".trimMargin() + _infoDbGuardian + """
              |
              | Found:
              |""".trimMargin() + _existingDbGuardian)
        }
        val _columnsDbPrivatePayoutAccount: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPrivatePayoutAccount.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPrivatePayoutAccount.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPrivatePayoutAccount.put("account", TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPrivatePayoutAccount.put("verification", TableInfo.Column("verification", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPrivatePayoutAccount.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPrivatePayoutAccount.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPrivatePayoutAccount.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPrivatePayoutAccount.put("payoutSchedule", TableInfo.Column("payoutSchedule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPrivatePayoutAccount.put("lastDigits", TableInfo.Column("lastDigits", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPrivatePayoutAccount.put("createdEpochMillis", TableInfo.Column("createdEpochMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPrivatePayoutAccount.put("isBusiness", TableInfo.Column("isBusiness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPrivatePayoutAccount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbPrivatePayoutAccount: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbPrivatePayoutAccount: TableInfo = TableInfo("DbPrivatePayoutAccount", _columnsDbPrivatePayoutAccount, _foreignKeysDbPrivatePayoutAccount, _indicesDbPrivatePayoutAccount)
        val _existingDbPrivatePayoutAccount: TableInfo = tableInfoRead(connection, "DbPrivatePayoutAccount")
        if (!_infoDbPrivatePayoutAccount.equals(_existingDbPrivatePayoutAccount)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPrivatePayoutAccount(com.bellenor.sdk.data.database.model.DbPrivatePayoutAccount).
              | Expected:
              |""".trimMargin() + _infoDbPrivatePayoutAccount + """
              |
              | Found:
              |""".trimMargin() + _existingDbPrivatePayoutAccount)
        }
        val _columnsDbGroupPayoutAccount: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbGroupPayoutAccount.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupPayoutAccount.put("groupId", TableInfo.Column("groupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupPayoutAccount.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupPayoutAccount.put("account", TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupPayoutAccount.put("verification", TableInfo.Column("verification", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupPayoutAccount.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupPayoutAccount.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupPayoutAccount.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupPayoutAccount.put("payoutSchedule", TableInfo.Column("payoutSchedule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupPayoutAccount.put("lastDigits", TableInfo.Column("lastDigits", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupPayoutAccount.put("createdEpochMillis", TableInfo.Column("createdEpochMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupPayoutAccount.put("isBusiness", TableInfo.Column("isBusiness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbGroupPayoutAccount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbGroupPayoutAccount.add(TableInfo.ForeignKey("DbGroup", "CASCADE", "NO ACTION", listOf("groupId"), listOf("id")))
        val _indicesDbGroupPayoutAccount: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbGroupPayoutAccount.add(TableInfo.Index("index_DbGroupPayoutAccount_groupId", false, listOf("groupId"), listOf("ASC")))
        val _infoDbGroupPayoutAccount: TableInfo = TableInfo("DbGroupPayoutAccount", _columnsDbGroupPayoutAccount, _foreignKeysDbGroupPayoutAccount, _indicesDbGroupPayoutAccount)
        val _existingDbGroupPayoutAccount: TableInfo = tableInfoRead(connection, "DbGroupPayoutAccount")
        if (!_infoDbGroupPayoutAccount.equals(_existingDbGroupPayoutAccount)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbGroupPayoutAccount(com.bellenor.sdk.data.database.model.DbGroupPayoutAccount).
              | Expected:
              |""".trimMargin() + _infoDbGroupPayoutAccount + """
              |
              | Found:
              |""".trimMargin() + _existingDbGroupPayoutAccount)
        }
        val _columnsDbPayoutCountry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPayoutCountry.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("countryName", TableInfo.Column("countryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("taxIdName", TableInfo.Column("taxIdName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("taxIdEx", TableInfo.Column("taxIdEx", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("ibanEx", TableInfo.Column("ibanEx", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("address1Ex", TableInfo.Column("address1Ex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("addressCityEx", TableInfo.Column("addressCityEx", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("addressStateEx", TableInfo.Column("addressStateEx", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("addressPostalCodeEx", TableInfo.Column("addressPostalCodeEx", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("ssnLast4Ex", TableInfo.Column("ssnLast4Ex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("routingNumberEx", TableInfo.Column("routingNumberEx", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("accountNumberEx", TableInfo.Column("accountNumberEx", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("bankNumberEx", TableInfo.Column("bankNumberEx", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("branchNumberEx", TableInfo.Column("branchNumberEx", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("idNumberEx", TableInfo.Column("idNumberEx", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("privateFields", TableInfo.Column("privateFields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("businessFields", TableInfo.Column("businessFields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayoutCountry.put("businessStructures", TableInfo.Column("businessStructures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPayoutCountry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbPayoutCountry: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbPayoutCountry: TableInfo = TableInfo("DbPayoutCountry", _columnsDbPayoutCountry, _foreignKeysDbPayoutCountry, _indicesDbPayoutCountry)
        val _existingDbPayoutCountry: TableInfo = tableInfoRead(connection, "DbPayoutCountry")
        if (!_infoDbPayoutCountry.equals(_existingDbPayoutCountry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPayoutCountry(com.bellenor.sdk.data.database.model.DbPayoutCountry).
              | Expected:
              |""".trimMargin() + _infoDbPayoutCountry + """
              |
              | Found:
              |""".trimMargin() + _existingDbPayoutCountry)
        }
        val _columnsDbGroupRole: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbGroupRole.put("roleId", TableInfo.Column("roleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("groupId", TableInfo.Column("groupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("orderIndex", TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("canViewAllContent", TableInfo.Column("canViewAllContent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("canManageMembers", TableInfo.Column("canManageMembers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("canManageAdmins", TableInfo.Column("canManageAdmins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("canManageSettings", TableInfo.Column("canManageSettings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("canManageFiles", TableInfo.Column("canManageFiles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("canManageFundraisers", TableInfo.Column("canManageFundraisers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("canManageEvents", TableInfo.Column("canManageEvents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("canManagePosts", TableInfo.Column("canManagePosts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("canManagePolls", TableInfo.Column("canManagePolls", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("canManagePayments", TableInfo.Column("canManagePayments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("canPublishEvents", TableInfo.Column("canPublishEvents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("canPublishPosts", TableInfo.Column("canPublishPosts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("canPublishPolls", TableInfo.Column("canPublishPolls", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("canPublishPayments", TableInfo.Column("canPublishPayments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupRole.put("canBypassChatAgeLimit", TableInfo.Column("canBypassChatAgeLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbGroupRole: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbGroupRole.add(TableInfo.ForeignKey("DbGroup", "CASCADE", "NO ACTION", listOf("groupId"), listOf("id")))
        val _indicesDbGroupRole: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbGroupRole.add(TableInfo.Index("index_DbGroupRole_groupId", false, listOf("groupId"), listOf("ASC")))
        val _infoDbGroupRole: TableInfo = TableInfo("DbGroupRole", _columnsDbGroupRole, _foreignKeysDbGroupRole, _indicesDbGroupRole)
        val _existingDbGroupRole: TableInfo = tableInfoRead(connection, "DbGroupRole")
        if (!_infoDbGroupRole.equals(_existingDbGroupRole)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbGroupRole(com.bellenor.sdk.data.database.model.DbGroupRole).
              | Expected:
              |""".trimMargin() + _infoDbGroupRole + """
              |
              | Found:
              |""".trimMargin() + _existingDbGroupRole)
        }
        val _columnsDbSubgroup: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbSubgroup.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSubgroup.put("groupId", TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSubgroup.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSubgroup.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSubgroup.put("color", TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbSubgroup: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbSubgroup.add(TableInfo.ForeignKey("DbGroup", "CASCADE", "NO ACTION", listOf("groupId"), listOf("id")))
        val _indicesDbSubgroup: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbSubgroup.add(TableInfo.Index("index_DbSubgroup_groupId", false, listOf("groupId"), listOf("ASC")))
        val _infoDbSubgroup: TableInfo = TableInfo("DbSubgroup", _columnsDbSubgroup, _foreignKeysDbSubgroup, _indicesDbSubgroup)
        val _existingDbSubgroup: TableInfo = tableInfoRead(connection, "DbSubgroup")
        if (!_infoDbSubgroup.equals(_existingDbSubgroup)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbSubgroup(com.bellenor.sdk.data.database.model.DbSubgroup).
              | Expected:
              |""".trimMargin() + _infoDbSubgroup + """
              |
              | Found:
              |""".trimMargin() + _existingDbSubgroup)
        }
        val _columnsDbMemberFieldsDef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbMemberFieldsDef.put("groupId", TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMemberFieldsDef.put("addressFormat", TableInfo.Column("addressFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMemberFieldsDef.put("defaultFields", TableInfo.Column("defaultFields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMemberFieldsDef.put("customFields", TableInfo.Column("customFields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbMemberFieldsDef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbMemberFieldsDef.add(TableInfo.ForeignKey("DbGroup", "CASCADE", "NO ACTION", listOf("groupId"), listOf("id")))
        val _indicesDbMemberFieldsDef: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbMemberFieldsDef: TableInfo = TableInfo("DbMemberFieldsDef", _columnsDbMemberFieldsDef, _foreignKeysDbMemberFieldsDef, _indicesDbMemberFieldsDef)
        val _existingDbMemberFieldsDef: TableInfo = tableInfoRead(connection, "DbMemberFieldsDef")
        if (!_infoDbMemberFieldsDef.equals(_existingDbMemberFieldsDef)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbMemberFieldsDef(com.bellenor.sdk.data.database.model.DbMemberFieldsDef).
              | Expected:
              |""".trimMargin() + _infoDbMemberFieldsDef + """
              |
              | Found:
              |""".trimMargin() + _existingDbMemberFieldsDef)
        }
        val _columnsDbMembershipRequest: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbMembershipRequest.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembershipRequest.put("groupId", TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembershipRequest.put("membershipId", TableInfo.Column("membershipId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembershipRequest.put("dateOfBirth", TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembershipRequest.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembershipRequest.put("nationality", TableInfo.Column("nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembershipRequest.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembershipRequest.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembershipRequest.put("customFields", TableInfo.Column("customFields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembershipRequest.put("profile", TableInfo.Column("profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembershipRequest.put("guardians", TableInfo.Column("guardians", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbMembershipRequest: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbMembershipRequest.add(TableInfo.ForeignKey("DbGroup", "CASCADE", "NO ACTION", listOf("groupId"), listOf("id")))
        val _indicesDbMembershipRequest: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbMembershipRequest.add(TableInfo.Index("index_DbMembershipRequest_groupId", false, listOf("groupId"), listOf("ASC")))
        val _infoDbMembershipRequest: TableInfo = TableInfo("DbMembershipRequest", _columnsDbMembershipRequest, _foreignKeysDbMembershipRequest, _indicesDbMembershipRequest)
        val _existingDbMembershipRequest: TableInfo = tableInfoRead(connection, "DbMembershipRequest")
        if (!_infoDbMembershipRequest.equals(_existingDbMembershipRequest)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbMembershipRequest(com.bellenor.sdk.data.database.model.DbMembershipRequest).
              | Expected:
              |""".trimMargin() + _infoDbMembershipRequest + """
              |
              | Found:
              |""".trimMargin() + _existingDbMembershipRequest)
        }
        val _columnsDbSubgroupMembershipRelation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbSubgroupMembershipRelation.put("subgroupId", TableInfo.Column("subgroupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSubgroupMembershipRelation.put("membershipId", TableInfo.Column("membershipId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSubgroupMembershipRelation.put("groupId", TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbSubgroupMembershipRelation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbSubgroupMembershipRelation.add(TableInfo.ForeignKey("DbSubgroup", "CASCADE", "NO ACTION", listOf("subgroupId"), listOf("id")))
        _foreignKeysDbSubgroupMembershipRelation.add(TableInfo.ForeignKey("DbMembership", "CASCADE", "NO ACTION", listOf("membershipId"), listOf("id")))
        val _indicesDbSubgroupMembershipRelation: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbSubgroupMembershipRelation.add(TableInfo.Index("index_DbSubgroupMembershipRelation_groupId", false, listOf("groupId"), listOf("ASC")))
        _indicesDbSubgroupMembershipRelation.add(TableInfo.Index("index_DbSubgroupMembershipRelation_subgroupId", false, listOf("subgroupId"), listOf("ASC")))
        _indicesDbSubgroupMembershipRelation.add(TableInfo.Index("index_DbSubgroupMembershipRelation_membershipId", false, listOf("membershipId"), listOf("ASC")))
        val _infoDbSubgroupMembershipRelation: TableInfo = TableInfo("DbSubgroupMembershipRelation", _columnsDbSubgroupMembershipRelation, _foreignKeysDbSubgroupMembershipRelation, _indicesDbSubgroupMembershipRelation)
        val _existingDbSubgroupMembershipRelation: TableInfo = tableInfoRead(connection, "DbSubgroupMembershipRelation")
        if (!_infoDbSubgroupMembershipRelation.equals(_existingDbSubgroupMembershipRelation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbSubgroupMembershipRelation(com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation).
              | Expected:
              |""".trimMargin() + _infoDbSubgroupMembershipRelation + """
              |
              | Found:
              |""".trimMargin() + _existingDbSubgroupMembershipRelation)
        }
        val _columnsDbMembershipRoleRelation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbMembershipRoleRelation.put("membershipId", TableInfo.Column("membershipId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembershipRoleRelation.put("roleId", TableInfo.Column("roleId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembershipRoleRelation.put("groupId", TableInfo.Column("groupId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembershipRoleRelation.put("isSelf", TableInfo.Column("isSelf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbMembershipRoleRelation.put("isPending", TableInfo.Column("isPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbMembershipRoleRelation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbMembershipRoleRelation.add(TableInfo.ForeignKey("DbMembership", "CASCADE", "NO ACTION", listOf("membershipId"), listOf("id")))
        _foreignKeysDbMembershipRoleRelation.add(TableInfo.ForeignKey("DbGroupRole", "CASCADE", "NO ACTION", listOf("roleId", "groupId"), listOf("roleId", "groupId")))
        val _indicesDbMembershipRoleRelation: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbMembershipRoleRelation.add(TableInfo.Index("index_DbMembershipRoleRelation_groupId", false, listOf("groupId"), listOf("ASC")))
        _indicesDbMembershipRoleRelation.add(TableInfo.Index("index_DbMembershipRoleRelation_roleId_isSelf_isPending", false, listOf("roleId", "isSelf", "isPending"), listOf("ASC", "ASC", "ASC")))
        _indicesDbMembershipRoleRelation.add(TableInfo.Index("index_DbMembershipRoleRelation_membershipId", false, listOf("membershipId"), listOf("ASC")))
        _indicesDbMembershipRoleRelation.add(TableInfo.Index("index_DbMembershipRoleRelation_roleId_groupId", false, listOf("roleId", "groupId"), listOf("ASC", "ASC")))
        val _infoDbMembershipRoleRelation: TableInfo = TableInfo("DbMembershipRoleRelation", _columnsDbMembershipRoleRelation, _foreignKeysDbMembershipRoleRelation, _indicesDbMembershipRoleRelation)
        val _existingDbMembershipRoleRelation: TableInfo = tableInfoRead(connection, "DbMembershipRoleRelation")
        if (!_infoDbMembershipRoleRelation.equals(_existingDbMembershipRoleRelation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbMembershipRoleRelation(com.bellenor.sdk.data.database.model.DbMembershipRoleRelation).
              | Expected:
              |""".trimMargin() + _infoDbMembershipRoleRelation + """
              |
              | Found:
              |""".trimMargin() + _existingDbMembershipRoleRelation)
        }
        val _columnsDbGroupFavorite: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbGroupFavorite.put("groupId", TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupFavorite.put("subgroupId", TableInfo.Column("subgroupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupFavorite.put("epochMillis", TableInfo.Column("epochMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbGroupFavorite: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbGroupFavorite: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbGroupFavorite: TableInfo = TableInfo("DbGroupFavorite", _columnsDbGroupFavorite, _foreignKeysDbGroupFavorite, _indicesDbGroupFavorite)
        val _existingDbGroupFavorite: TableInfo = tableInfoRead(connection, "DbGroupFavorite")
        if (!_infoDbGroupFavorite.equals(_existingDbGroupFavorite)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbGroupFavorite(com.bellenor.sdk.data.database.model.DbGroupFavorite).
              | Expected:
              |""".trimMargin() + _infoDbGroupFavorite + """
              |
              | Found:
              |""".trimMargin() + _existingDbGroupFavorite)
        }
        val _columnsDbGroupInvite: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbGroupInvite.put("groupId", TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupInvite.put("groupName", TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupInvite.put("groupType", TableInfo.Column("groupType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupInvite.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupInvite.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupInvite.put("activity", TableInfo.Column("activity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupInvite.put("countryCode", TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupInvite.put("contactPersonId", TableInfo.Column("contactPersonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupInvite.put("isContactInfoHidden", TableInfo.Column("isContactInfoHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupInvite.put("roles", TableInfo.Column("roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbGroupInvite: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbGroupInvite: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbGroupInvite: TableInfo = TableInfo("DbGroupInvite", _columnsDbGroupInvite, _foreignKeysDbGroupInvite, _indicesDbGroupInvite)
        val _existingDbGroupInvite: TableInfo = tableInfoRead(connection, "DbGroupInvite")
        if (!_infoDbGroupInvite.equals(_existingDbGroupInvite)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbGroupInvite(com.bellenor.sdk.data.database.model.DbGroupInvite).
              | Expected:
              |""".trimMargin() + _infoDbGroupInvite + """
              |
              | Found:
              |""".trimMargin() + _existingDbGroupInvite)
        }
        val _columnsDbGroupSignup: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbGroupSignup.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupSignup.put("groupName", TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupSignup.put("activity", TableInfo.Column("activity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupSignup.put("signupCode", TableInfo.Column("signupCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupSignup.put("signupUrl", TableInfo.Column("signupUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupSignup.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupSignup.put("memberName", TableInfo.Column("memberName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbGroupSignup: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbGroupSignup: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbGroupSignup: TableInfo = TableInfo("DbGroupSignup", _columnsDbGroupSignup, _foreignKeysDbGroupSignup, _indicesDbGroupSignup)
        val _existingDbGroupSignup: TableInfo = tableInfoRead(connection, "DbGroupSignup")
        if (!_infoDbGroupSignup.equals(_existingDbGroupSignup)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbGroupSignup(com.bellenor.sdk.data.database.model.DbGroupSignup).
              | Expected:
              |""".trimMargin() + _infoDbGroupSignup + """
              |
              | Found:
              |""".trimMargin() + _existingDbGroupSignup)
        }
        val _columnsDbDirtyGroupId: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbDirtyGroupId.put("groupId", TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbDirtyGroupId: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbDirtyGroupId: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbDirtyGroupId: TableInfo = TableInfo("DbDirtyGroupId", _columnsDbDirtyGroupId, _foreignKeysDbDirtyGroupId, _indicesDbDirtyGroupId)
        val _existingDbDirtyGroupId: TableInfo = tableInfoRead(connection, "DbDirtyGroupId")
        if (!_infoDbDirtyGroupId.equals(_existingDbDirtyGroupId)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbDirtyGroupId(com.bellenor.sdk.data.database.model.DbDirtyGroupId).
              | Expected:
              |""".trimMargin() + _infoDbDirtyGroupId + """
              |
              | Found:
              |""".trimMargin() + _existingDbDirtyGroupId)
        }
        val _columnsDbTaskTemplate: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbTaskTemplate.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbTaskTemplate.put("groupId", TableInfo.Column("groupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbTaskTemplate.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbTaskTemplate.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbTaskTemplate.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbTaskTemplate.put("isAdultsOnly", TableInfo.Column("isAdultsOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbTaskTemplate.put("limitCount", TableInfo.Column("limitCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbTaskTemplate: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbTaskTemplate: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbTaskTemplate.add(TableInfo.Index("index_DbTaskTemplate_groupId", false, listOf("groupId"), listOf("ASC")))
        val _infoDbTaskTemplate: TableInfo = TableInfo("DbTaskTemplate", _columnsDbTaskTemplate, _foreignKeysDbTaskTemplate, _indicesDbTaskTemplate)
        val _existingDbTaskTemplate: TableInfo = tableInfoRead(connection, "DbTaskTemplate")
        if (!_infoDbTaskTemplate.equals(_existingDbTaskTemplate)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbTaskTemplate(com.bellenor.sdk.data.database.model.DbTaskTemplate).
              | Expected:
              |""".trimMargin() + _infoDbTaskTemplate + """
              |
              | Found:
              |""".trimMargin() + _existingDbTaskTemplate)
        }
        val _columnsDbPost: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPost.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPost.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPost.put("ownerId", TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPost.put("groupId", TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPost.put("subgroupIds", TableInfo.Column("subgroupIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPost.put("epochMillis", TableInfo.Column("epochMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPost.put("owned", TableInfo.Column("owned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPost.put("muted", TableInfo.Column("muted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPost.put("unread", TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPost.put("clientOutOfDate", TableInfo.Column("clientOutOfDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPost.put("commentsDisabled", TableInfo.Column("commentsDisabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPost.put("reactions", TableInfo.Column("reactions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPost.put("attachments", TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPost: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbPost: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPost.add(TableInfo.Index("index_DbPost_groupId", false, listOf("groupId"), listOf("ASC")))
        _indicesDbPost.add(TableInfo.Index("index_DbPost_type", false, listOf("type"), listOf("ASC")))
        _indicesDbPost.add(TableInfo.Index("index_DbPost_epochMillis", false, listOf("epochMillis"), listOf("ASC")))
        val _infoDbPost: TableInfo = TableInfo("DbPost", _columnsDbPost, _foreignKeysDbPost, _indicesDbPost)
        val _existingDbPost: TableInfo = tableInfoRead(connection, "DbPost")
        if (!_infoDbPost.equals(_existingDbPost)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPost(com.bellenor.sdk.data.database.model.DbPost).
              | Expected:
              |""".trimMargin() + _infoDbPost + """
              |
              | Found:
              |""".trimMargin() + _existingDbPost)
        }
        val _columnsDbPostComment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPostComment.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostComment.put("postId", TableInfo.Column("postId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostComment.put("parentId", TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostComment.put("fromProfileId", TableInfo.Column("fromProfileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostComment.put("epochMillis", TableInfo.Column("epochMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostComment.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostComment.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostComment.put("imageWidth", TableInfo.Column("imageWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostComment.put("imageHeight", TableInfo.Column("imageHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostComment.put("edited", TableInfo.Column("edited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostComment.put("reactions", TableInfo.Column("reactions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostComment.put("mentions", TableInfo.Column("mentions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPostComment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPostComment.add(TableInfo.ForeignKey("DbPost", "CASCADE", "NO ACTION", listOf("postId"), listOf("id")))
        val _indicesDbPostComment: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPostComment.add(TableInfo.Index("index_DbPostComment_postId", false, listOf("postId"), listOf("ASC")))
        _indicesDbPostComment.add(TableInfo.Index("index_DbPostComment_parentId", false, listOf("parentId"), listOf("ASC")))
        _indicesDbPostComment.add(TableInfo.Index("index_DbPostComment_epochMillis", false, listOf("epochMillis"), listOf("ASC")))
        val _infoDbPostComment: TableInfo = TableInfo("DbPostComment", _columnsDbPostComment, _foreignKeysDbPostComment, _indicesDbPostComment)
        val _existingDbPostComment: TableInfo = tableInfoRead(connection, "DbPostComment")
        if (!_infoDbPostComment.equals(_existingDbPostComment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPostComment(com.bellenor.sdk.data.database.model.DbPostComment).
              | Expected:
              |""".trimMargin() + _infoDbPostComment + """
              |
              | Found:
              |""".trimMargin() + _existingDbPostComment)
        }
        val _columnsDbPostPlainContent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPostPlainContent.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostPlainContent.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostPlainContent.put("body", TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostPlainContent.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostPlainContent.put("visibility", TableInfo.Column("visibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostPlainContent.put("mediaList", TableInfo.Column("mediaList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPostPlainContent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPostPlainContent.add(TableInfo.ForeignKey("DbPost", "CASCADE", "NO ACTION", listOf("postId"), listOf("id")))
        val _indicesDbPostPlainContent: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPostPlainContent.add(TableInfo.Index("index_DbPostPlainContent_postId", false, listOf("postId"), listOf("ASC")))
        val _infoDbPostPlainContent: TableInfo = TableInfo("DbPostPlainContent", _columnsDbPostPlainContent, _foreignKeysDbPostPlainContent, _indicesDbPostPlainContent)
        val _existingDbPostPlainContent: TableInfo = tableInfoRead(connection, "DbPostPlainContent")
        if (!_infoDbPostPlainContent.equals(_existingDbPostPlainContent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPostPlainContent(com.bellenor.sdk.data.database.model.DbPostPlainContent).
              | Expected:
              |""".trimMargin() + _infoDbPostPlainContent + """
              |
              | Found:
              |""".trimMargin() + _existingDbPostPlainContent)
        }
        val _columnsDbPoll: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPoll.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPoll.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPoll.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPoll.put("question", TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPoll.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPoll.put("dueBy", TableInfo.Column("dueBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPoll.put("multipleChoice", TableInfo.Column("multipleChoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPoll.put("expired", TableInfo.Column("expired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPoll.put("hideVotes", TableInfo.Column("hideVotes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPoll.put("responseType", TableInfo.Column("responseType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPoll: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPoll.add(TableInfo.ForeignKey("DbPost", "CASCADE", "NO ACTION", listOf("postId"), listOf("id")))
        val _indicesDbPoll: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPoll.add(TableInfo.Index("index_DbPoll_postId", false, listOf("postId"), listOf("ASC")))
        _indicesDbPoll.add(TableInfo.Index("index_DbPoll_bellenorId", false, listOf("bellenorId"), listOf("ASC")))
        val _infoDbPoll: TableInfo = TableInfo("DbPoll", _columnsDbPoll, _foreignKeysDbPoll, _indicesDbPoll)
        val _existingDbPoll: TableInfo = tableInfoRead(connection, "DbPoll")
        if (!_infoDbPoll.equals(_existingDbPoll)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPoll(com.bellenor.sdk.data.database.model.DbPoll).
              | Expected:
              |""".trimMargin() + _infoDbPoll + """
              |
              | Found:
              |""".trimMargin() + _existingDbPoll)
        }
        val _columnsDbPollOption: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPollOption.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPollOption.put("postId", TableInfo.Column("postId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPollOption.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPollOption.put("entityId", TableInfo.Column("entityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPollOption.put("orderIndex", TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPollOption: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPollOption.add(TableInfo.ForeignKey("DbPoll", "CASCADE", "NO ACTION", listOf("postId"), listOf("postId")))
        val _indicesDbPollOption: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPollOption.add(TableInfo.Index("index_DbPollOption_id", false, listOf("id"), listOf("ASC")))
        _indicesDbPollOption.add(TableInfo.Index("index_DbPollOption_postId", false, listOf("postId"), listOf("ASC")))
        val _infoDbPollOption: TableInfo = TableInfo("DbPollOption", _columnsDbPollOption, _foreignKeysDbPollOption, _indicesDbPollOption)
        val _existingDbPollOption: TableInfo = tableInfoRead(connection, "DbPollOption")
        if (!_infoDbPollOption.equals(_existingDbPollOption)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPollOption(com.bellenor.sdk.data.database.model.DbPollOption).
              | Expected:
              |""".trimMargin() + _infoDbPollOption + """
              |
              | Found:
              |""".trimMargin() + _existingDbPollOption)
        }
        val _columnsDbPollOptionVote: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPollOptionVote.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPollOptionVote.put("optionId", TableInfo.Column("optionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPollOptionVote.put("membershipId", TableInfo.Column("membershipId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPollOptionVote: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPollOptionVote.add(TableInfo.ForeignKey("DbPollOption", "CASCADE", "NO ACTION", listOf("optionId", "postId"), listOf("id", "postId")))
        val _indicesDbPollOptionVote: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPollOptionVote.add(TableInfo.Index("index_DbPollOptionVote_postId", false, listOf("postId"), listOf("ASC")))
        _indicesDbPollOptionVote.add(TableInfo.Index("index_DbPollOptionVote_optionId", false, listOf("optionId"), listOf("ASC")))
        _indicesDbPollOptionVote.add(TableInfo.Index("index_DbPollOptionVote_membershipId", false, listOf("membershipId"), listOf("ASC")))
        _indicesDbPollOptionVote.add(TableInfo.Index("index_DbPollOptionVote_optionId_postId", false, listOf("optionId", "postId"), listOf("ASC", "ASC")))
        val _infoDbPollOptionVote: TableInfo = TableInfo("DbPollOptionVote", _columnsDbPollOptionVote, _foreignKeysDbPollOptionVote, _indicesDbPollOptionVote)
        val _existingDbPollOptionVote: TableInfo = tableInfoRead(connection, "DbPollOptionVote")
        if (!_infoDbPollOptionVote.equals(_existingDbPollOptionVote)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPollOptionVote(com.bellenor.sdk.data.database.model.DbPollOptionVote).
              | Expected:
              |""".trimMargin() + _infoDbPollOptionVote + """
              |
              | Found:
              |""".trimMargin() + _existingDbPollOptionVote)
        }
        val _columnsDbPollBlankVote: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPollBlankVote.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPollBlankVote.put("membershipId", TableInfo.Column("membershipId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPollBlankVote: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPollBlankVote.add(TableInfo.ForeignKey("DbPoll", "CASCADE", "NO ACTION", listOf("postId"), listOf("postId")))
        val _indicesDbPollBlankVote: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPollBlankVote.add(TableInfo.Index("index_DbPollBlankVote_postId", false, listOf("postId"), listOf("ASC")))
        _indicesDbPollBlankVote.add(TableInfo.Index("index_DbPollBlankVote_membershipId", false, listOf("membershipId"), listOf("ASC")))
        val _infoDbPollBlankVote: TableInfo = TableInfo("DbPollBlankVote", _columnsDbPollBlankVote, _foreignKeysDbPollBlankVote, _indicesDbPollBlankVote)
        val _existingDbPollBlankVote: TableInfo = tableInfoRead(connection, "DbPollBlankVote")
        if (!_infoDbPollBlankVote.equals(_existingDbPollBlankVote)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPollBlankVote(com.bellenor.sdk.data.database.model.DbPollBlankVote).
              | Expected:
              |""".trimMargin() + _infoDbPollBlankVote + """
              |
              | Found:
              |""".trimMargin() + _existingDbPollBlankVote)
        }
        val _columnsDbPollOnBehalfOf: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPollOnBehalfOf.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPollOnBehalfOf.put("membershipId", TableInfo.Column("membershipId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPollOnBehalfOf: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPollOnBehalfOf.add(TableInfo.ForeignKey("DbPoll", "CASCADE", "NO ACTION", listOf("postId"), listOf("postId")))
        val _indicesDbPollOnBehalfOf: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPollOnBehalfOf.add(TableInfo.Index("index_DbPollOnBehalfOf_postId", false, listOf("postId"), listOf("ASC")))
        val _infoDbPollOnBehalfOf: TableInfo = TableInfo("DbPollOnBehalfOf", _columnsDbPollOnBehalfOf, _foreignKeysDbPollOnBehalfOf, _indicesDbPollOnBehalfOf)
        val _existingDbPollOnBehalfOf: TableInfo = tableInfoRead(connection, "DbPollOnBehalfOf")
        if (!_infoDbPollOnBehalfOf.equals(_existingDbPollOnBehalfOf)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPollOnBehalfOf(com.bellenor.sdk.data.database.model.DbPollOnBehalfOf).
              | Expected:
              |""".trimMargin() + _infoDbPollOnBehalfOf + """
              |
              | Found:
              |""".trimMargin() + _existingDbPollOnBehalfOf)
        }
        val _columnsDbPayment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPayment.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayment.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayment.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayment.put("dueBy", TableInfo.Column("dueBy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayment.put("expired", TableInfo.Column("expired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayment.put("mandatory", TableInfo.Column("mandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayment.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayment.put("total", TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPayment.put("responseType", TableInfo.Column("responseType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPayment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPayment.add(TableInfo.ForeignKey("DbPost", "CASCADE", "NO ACTION", listOf("postId"), listOf("id")))
        val _indicesDbPayment: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPayment.add(TableInfo.Index("index_DbPayment_postId", false, listOf("postId"), listOf("ASC")))
        val _infoDbPayment: TableInfo = TableInfo("DbPayment", _columnsDbPayment, _foreignKeysDbPayment, _indicesDbPayment)
        val _existingDbPayment: TableInfo = tableInfoRead(connection, "DbPayment")
        if (!_infoDbPayment.equals(_existingDbPayment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPayment(com.bellenor.sdk.data.database.model.DbPayment).
              | Expected:
              |""".trimMargin() + _infoDbPayment + """
              |
              | Found:
              |""".trimMargin() + _existingDbPayment)
        }
        val _columnsDbPaymentDetails: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPaymentDetails.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentDetails.put("accountId", TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentDetails.put("accountName", TableInfo.Column("accountName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentDetails.put("provider", TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentDetails.put("basePrice", TableInfo.Column("basePrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentDetails.put("payerPaysFee", TableInfo.Column("payerPaysFee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPaymentDetails: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPaymentDetails.add(TableInfo.ForeignKey("DbPayment", "CASCADE", "NO ACTION", listOf("postId"), listOf("postId")))
        val _indicesDbPaymentDetails: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPaymentDetails.add(TableInfo.Index("index_DbPaymentDetails_postId", false, listOf("postId"), listOf("ASC")))
        val _infoDbPaymentDetails: TableInfo = TableInfo("DbPaymentDetails", _columnsDbPaymentDetails, _foreignKeysDbPaymentDetails, _indicesDbPaymentDetails)
        val _existingDbPaymentDetails: TableInfo = tableInfoRead(connection, "DbPaymentDetails")
        if (!_infoDbPaymentDetails.equals(_existingDbPaymentDetails)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPaymentDetails(com.bellenor.sdk.data.database.model.DbPaymentDetails).
              | Expected:
              |""".trimMargin() + _infoDbPaymentDetails + """
              |
              | Found:
              |""".trimMargin() + _existingDbPaymentDetails)
        }
        val _columnsDbPaymentCollectionStats: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPaymentCollectionStats.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentCollectionStats.put("paidCount", TableInfo.Column("paidCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentCollectionStats.put("paidAmount", TableInfo.Column("paidAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentCollectionStats.put("paidAmountFormatted", TableInfo.Column("paidAmountFormatted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentCollectionStats.put("unpaidCount", TableInfo.Column("unpaidCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentCollectionStats.put("unpaidAmount", TableInfo.Column("unpaidAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentCollectionStats.put("unpaidAmountFormatted", TableInfo.Column("unpaidAmountFormatted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentCollectionStats.put("declinedCount", TableInfo.Column("declinedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentCollectionStats.put("declinedAmount", TableInfo.Column("declinedAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentCollectionStats.put("declinedAmountFormatted", TableInfo.Column("declinedAmountFormatted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPaymentCollectionStats: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPaymentCollectionStats.add(TableInfo.ForeignKey("DbPayment", "CASCADE", "NO ACTION", listOf("postId"), listOf("postId")))
        val _indicesDbPaymentCollectionStats: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPaymentCollectionStats.add(TableInfo.Index("index_DbPaymentCollectionStats_postId", false, listOf("postId"), listOf("ASC")))
        val _infoDbPaymentCollectionStats: TableInfo = TableInfo("DbPaymentCollectionStats", _columnsDbPaymentCollectionStats, _foreignKeysDbPaymentCollectionStats, _indicesDbPaymentCollectionStats)
        val _existingDbPaymentCollectionStats: TableInfo = tableInfoRead(connection, "DbPaymentCollectionStats")
        if (!_infoDbPaymentCollectionStats.equals(_existingDbPaymentCollectionStats)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPaymentCollectionStats(com.bellenor.sdk.data.database.model.DbPaymentCollectionStats).
              | Expected:
              |""".trimMargin() + _infoDbPaymentCollectionStats + """
              |
              | Found:
              |""".trimMargin() + _existingDbPaymentCollectionStats)
        }
        val _columnsDbPaymentInstalment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPaymentInstalment.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentInstalment.put("subscriptionId", TableInfo.Column("subscriptionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentInstalment.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentInstalment.put("total", TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentInstalment.put("originalPrice", TableInfo.Column("originalPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentInstalment.put("dueDate", TableInfo.Column("dueDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentInstalment.put("paidDate", TableInfo.Column("paidDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentInstalment.put("receipt", TableInfo.Column("receipt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentInstalment.put("items", TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPaymentInstalment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPaymentInstalment.add(TableInfo.ForeignKey("DbPaymentSubscription", "CASCADE", "NO ACTION", listOf("subscriptionId"), listOf("id")))
        val _indicesDbPaymentInstalment: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPaymentInstalment.add(TableInfo.Index("index_DbPaymentInstalment_id", false, listOf("id"), listOf("ASC")))
        _indicesDbPaymentInstalment.add(TableInfo.Index("index_DbPaymentInstalment_subscriptionId", false, listOf("subscriptionId"), listOf("ASC")))
        val _infoDbPaymentInstalment: TableInfo = TableInfo("DbPaymentInstalment", _columnsDbPaymentInstalment, _foreignKeysDbPaymentInstalment, _indicesDbPaymentInstalment)
        val _existingDbPaymentInstalment: TableInfo = tableInfoRead(connection, "DbPaymentInstalment")
        if (!_infoDbPaymentInstalment.equals(_existingDbPaymentInstalment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPaymentInstalment(com.bellenor.sdk.data.database.model.DbPaymentInstalment).
              | Expected:
              |""".trimMargin() + _infoDbPaymentInstalment + """
              |
              | Found:
              |""".trimMargin() + _existingDbPaymentInstalment)
        }
        val _columnsDbPaymentOnBehalfOf: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPaymentOnBehalfOf.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentOnBehalfOf.put("membershipId", TableInfo.Column("membershipId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPaymentOnBehalfOf: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPaymentOnBehalfOf.add(TableInfo.ForeignKey("DbPayment", "CASCADE", "NO ACTION", listOf("postId"), listOf("postId")))
        val _indicesDbPaymentOnBehalfOf: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPaymentOnBehalfOf.add(TableInfo.Index("index_DbPaymentOnBehalfOf_postId", false, listOf("postId"), listOf("ASC")))
        val _infoDbPaymentOnBehalfOf: TableInfo = TableInfo("DbPaymentOnBehalfOf", _columnsDbPaymentOnBehalfOf, _foreignKeysDbPaymentOnBehalfOf, _indicesDbPaymentOnBehalfOf)
        val _existingDbPaymentOnBehalfOf: TableInfo = tableInfoRead(connection, "DbPaymentOnBehalfOf")
        if (!_infoDbPaymentOnBehalfOf.equals(_existingDbPaymentOnBehalfOf)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPaymentOnBehalfOf(com.bellenor.sdk.data.database.model.DbPaymentOnBehalfOf).
              | Expected:
              |""".trimMargin() + _infoDbPaymentOnBehalfOf + """
              |
              | Found:
              |""".trimMargin() + _existingDbPaymentOnBehalfOf)
        }
        val _columnsDbPaymentProduct: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPaymentProduct.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentProduct.put("postId", TableInfo.Column("postId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentProduct.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentProduct.put("total", TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentProduct.put("maxQuantity", TableInfo.Column("maxQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentProduct.put("orderIndex", TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentProduct.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPaymentProduct: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPaymentProduct.add(TableInfo.ForeignKey("DbPayment", "CASCADE", "NO ACTION", listOf("postId"), listOf("postId")))
        val _indicesDbPaymentProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPaymentProduct.add(TableInfo.Index("index_DbPaymentProduct_postId", false, listOf("postId"), listOf("ASC")))
        val _infoDbPaymentProduct: TableInfo = TableInfo("DbPaymentProduct", _columnsDbPaymentProduct, _foreignKeysDbPaymentProduct, _indicesDbPaymentProduct)
        val _existingDbPaymentProduct: TableInfo = tableInfoRead(connection, "DbPaymentProduct")
        if (!_infoDbPaymentProduct.equals(_existingDbPaymentProduct)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPaymentProduct(com.bellenor.sdk.data.database.model.DbPaymentProduct).
              | Expected:
              |""".trimMargin() + _infoDbPaymentProduct + """
              |
              | Found:
              |""".trimMargin() + _existingDbPaymentProduct)
        }
        val _columnsDbPaymentProductPrice: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPaymentProductPrice.put("productId", TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentProductPrice.put("postId", TableInfo.Column("postId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentProductPrice.put("price", TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPaymentProductPrice: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPaymentProductPrice.add(TableInfo.ForeignKey("DbPaymentProduct", "CASCADE", "NO ACTION", listOf("productId", "postId"), listOf("id", "postId")))
        val _indicesDbPaymentProductPrice: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPaymentProductPrice.add(TableInfo.Index("index_DbPaymentProductPrice_postId", false, listOf("postId"), listOf("ASC")))
        val _infoDbPaymentProductPrice: TableInfo = TableInfo("DbPaymentProductPrice", _columnsDbPaymentProductPrice, _foreignKeysDbPaymentProductPrice, _indicesDbPaymentProductPrice)
        val _existingDbPaymentProductPrice: TableInfo = tableInfoRead(connection, "DbPaymentProductPrice")
        if (!_infoDbPaymentProductPrice.equals(_existingDbPaymentProductPrice)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPaymentProductPrice(com.bellenor.sdk.data.database.model.DbPaymentProductPrice).
              | Expected:
              |""".trimMargin() + _infoDbPaymentProductPrice + """
              |
              | Found:
              |""".trimMargin() + _existingDbPaymentProductPrice)
        }
        val _columnsDbPaymentRespondent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPaymentRespondent.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentRespondent.put("membershipId", TableInfo.Column("membershipId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentRespondent.put("response", TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentRespondent.put("totalPaid", TableInfo.Column("totalPaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentRespondent.put("selection", TableInfo.Column("selection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPaymentRespondent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPaymentRespondent.add(TableInfo.ForeignKey("DbPayment", "CASCADE", "NO ACTION", listOf("postId"), listOf("postId")))
        val _indicesDbPaymentRespondent: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPaymentRespondent.add(TableInfo.Index("index_DbPaymentRespondent_postId", false, listOf("postId"), listOf("ASC")))
        _indicesDbPaymentRespondent.add(TableInfo.Index("index_DbPaymentRespondent_membershipId", false, listOf("membershipId"), listOf("ASC")))
        val _infoDbPaymentRespondent: TableInfo = TableInfo("DbPaymentRespondent", _columnsDbPaymentRespondent, _foreignKeysDbPaymentRespondent, _indicesDbPaymentRespondent)
        val _existingDbPaymentRespondent: TableInfo = tableInfoRead(connection, "DbPaymentRespondent")
        if (!_infoDbPaymentRespondent.equals(_existingDbPaymentRespondent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPaymentRespondent(com.bellenor.sdk.data.database.model.DbPaymentRespondent).
              | Expected:
              |""".trimMargin() + _infoDbPaymentRespondent + """
              |
              | Found:
              |""".trimMargin() + _existingDbPaymentRespondent)
        }
        val _columnsDbPaymentSubscription: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPaymentSubscription.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("groupName", TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("memberName", TableInfo.Column("memberName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("lastChargeAt", TableInfo.Column("lastChargeAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("noticePeriod", TableInfo.Column("noticePeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("failedCount", TableInfo.Column("failedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("canUnsubscribe", TableInfo.Column("canUnsubscribe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("isCancelled", TableInfo.Column("isCancelled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("clientSecret", TableInfo.Column("clientSecret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("items", TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("paymentAccount_id", TableInfo.Column("paymentAccount_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("paymentAccount_lastDigits", TableInfo.Column("paymentAccount_lastDigits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("paymentAccount_brand", TableInfo.Column("paymentAccount_brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("paymentAccount_expMonth", TableInfo.Column("paymentAccount_expMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("paymentAccount_expYear", TableInfo.Column("paymentAccount_expYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("contactPerson_name", TableInfo.Column("contactPerson_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("contactPerson_email", TableInfo.Column("contactPerson_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentSubscription.put("contactPerson_phone", TableInfo.Column("contactPerson_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPaymentSubscription: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbPaymentSubscription: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbPaymentSubscription: TableInfo = TableInfo("DbPaymentSubscription", _columnsDbPaymentSubscription, _foreignKeysDbPaymentSubscription, _indicesDbPaymentSubscription)
        val _existingDbPaymentSubscription: TableInfo = tableInfoRead(connection, "DbPaymentSubscription")
        if (!_infoDbPaymentSubscription.equals(_existingDbPaymentSubscription)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPaymentSubscription(com.bellenor.sdk.data.database.model.DbPaymentSubscription).
              | Expected:
              |""".trimMargin() + _infoDbPaymentSubscription + """
              |
              | Found:
              |""".trimMargin() + _existingDbPaymentSubscription)
        }
        val _columnsDbClubPayment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbClubPayment.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPayment.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPayment.put("clubName", TableInfo.Column("clubName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPayment.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPayment.put("unanswered", TableInfo.Column("unanswered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPayment.put("expired", TableInfo.Column("expired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPayment.put("dueBy", TableInfo.Column("dueBy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbClubPayment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbClubPayment.add(TableInfo.ForeignKey("DbPost", "CASCADE", "NO ACTION", listOf("postId"), listOf("id")))
        val _indicesDbClubPayment: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbClubPayment.add(TableInfo.Index("index_DbClubPayment_postId", false, listOf("postId"), listOf("ASC")))
        val _infoDbClubPayment: TableInfo = TableInfo("DbClubPayment", _columnsDbClubPayment, _foreignKeysDbClubPayment, _indicesDbClubPayment)
        val _existingDbClubPayment: TableInfo = tableInfoRead(connection, "DbClubPayment")
        if (!_infoDbClubPayment.equals(_existingDbClubPayment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbClubPayment(com.bellenor.sdk.data.database.model.DbClubPayment).
              | Expected:
              |""".trimMargin() + _infoDbClubPayment + """
              |
              | Found:
              |""".trimMargin() + _existingDbClubPayment)
        }
        val _columnsDbClubPaymentDetails: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbClubPaymentDetails.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentDetails.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentDetails.put("clubLogo", TableInfo.Column("clubLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentDetails.put("ownerName", TableInfo.Column("ownerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentDetails.put("ownerEmail", TableInfo.Column("ownerEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentDetails.put("schedule", TableInfo.Column("schedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentDetails.put("billingCycle", TableInfo.Column("billingCycle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentDetails.put("schedulePeriods", TableInfo.Column("schedulePeriods", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentDetails.put("familyDiscountRate", TableInfo.Column("familyDiscountRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentDetails.put("familyDiscountMaxPrice", TableInfo.Column("familyDiscountMaxPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentDetails.put("potentialFamilyDiscount", TableInfo.Column("potentialFamilyDiscount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentDetails.put("useExactFormat", TableInfo.Column("useExactFormat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentDetails.put("feeStructure_fixed", TableInfo.Column("feeStructure_fixed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentDetails.put("feeStructure_percentage", TableInfo.Column("feeStructure_percentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbClubPaymentDetails: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbClubPaymentDetails.add(TableInfo.ForeignKey("DbClubPayment", "CASCADE", "NO ACTION", listOf("postId"), listOf("postId")))
        val _indicesDbClubPaymentDetails: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbClubPaymentDetails.add(TableInfo.Index("index_DbClubPaymentDetails_postId", false, listOf("postId"), listOf("ASC")))
        val _infoDbClubPaymentDetails: TableInfo = TableInfo("DbClubPaymentDetails", _columnsDbClubPaymentDetails, _foreignKeysDbClubPaymentDetails, _indicesDbClubPaymentDetails)
        val _existingDbClubPaymentDetails: TableInfo = tableInfoRead(connection, "DbClubPaymentDetails")
        if (!_infoDbClubPaymentDetails.equals(_existingDbClubPaymentDetails)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbClubPaymentDetails(com.bellenor.sdk.data.database.model.DbClubPaymentDetails).
              | Expected:
              |""".trimMargin() + _infoDbClubPaymentDetails + """
              |
              | Found:
              |""".trimMargin() + _existingDbClubPaymentDetails)
        }
        val _columnsDbClubPaymentReceiptRelation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbClubPaymentReceiptRelation.put("receiptId", TableInfo.Column("receiptId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentReceiptRelation.put("postId", TableInfo.Column("postId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbClubPaymentReceiptRelation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbClubPaymentReceiptRelation.add(TableInfo.ForeignKey("DbClubPayment", "CASCADE", "NO ACTION", listOf("postId"), listOf("postId")))
        val _indicesDbClubPaymentReceiptRelation: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbClubPaymentReceiptRelation.add(TableInfo.Index("index_DbClubPaymentReceiptRelation_postId", false, listOf("postId"), listOf("ASC")))
        val _infoDbClubPaymentReceiptRelation: TableInfo = TableInfo("DbClubPaymentReceiptRelation", _columnsDbClubPaymentReceiptRelation, _foreignKeysDbClubPaymentReceiptRelation, _indicesDbClubPaymentReceiptRelation)
        val _existingDbClubPaymentReceiptRelation: TableInfo = tableInfoRead(connection, "DbClubPaymentReceiptRelation")
        if (!_infoDbClubPaymentReceiptRelation.equals(_existingDbClubPaymentReceiptRelation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbClubPaymentReceiptRelation(com.bellenor.sdk.data.database.model.DbClubPaymentReceiptRelation).
              | Expected:
              |""".trimMargin() + _infoDbClubPaymentReceiptRelation + """
              |
              | Found:
              |""".trimMargin() + _existingDbClubPaymentReceiptRelation)
        }
        val _columnsDbClubPaymentRespondent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbClubPaymentRespondent.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentRespondent.put("membershipId", TableInfo.Column("membershipId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentRespondent.put("membershipName", TableInfo.Column("membershipName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentRespondent.put("isSelf", TableInfo.Column("isSelf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentRespondent.put("products", TableInfo.Column("products", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbClubPaymentRespondent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbClubPaymentRespondent.add(TableInfo.ForeignKey("DbClubPayment", "CASCADE", "NO ACTION", listOf("postId"), listOf("postId")))
        val _indicesDbClubPaymentRespondent: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbClubPaymentRespondent.add(TableInfo.Index("index_DbClubPaymentRespondent_postId", false, listOf("postId"), listOf("ASC")))
        _indicesDbClubPaymentRespondent.add(TableInfo.Index("index_DbClubPaymentRespondent_membershipId", false, listOf("membershipId"), listOf("ASC")))
        val _infoDbClubPaymentRespondent: TableInfo = TableInfo("DbClubPaymentRespondent", _columnsDbClubPaymentRespondent, _foreignKeysDbClubPaymentRespondent, _indicesDbClubPaymentRespondent)
        val _existingDbClubPaymentRespondent: TableInfo = tableInfoRead(connection, "DbClubPaymentRespondent")
        if (!_infoDbClubPaymentRespondent.equals(_existingDbClubPaymentRespondent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbClubPaymentRespondent(com.bellenor.sdk.data.database.model.DbClubPaymentRespondent).
              | Expected:
              |""".trimMargin() + _infoDbClubPaymentRespondent + """
              |
              | Found:
              |""".trimMargin() + _existingDbClubPaymentRespondent)
        }
        val _columnsDbClubPaymentSubscriptionRelation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbClubPaymentSubscriptionRelation.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbClubPaymentSubscriptionRelation.put("subscriptionId", TableInfo.Column("subscriptionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbClubPaymentSubscriptionRelation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbClubPaymentSubscriptionRelation.add(TableInfo.ForeignKey("DbClubPayment", "CASCADE", "NO ACTION", listOf("postId"), listOf("postId")))
        _foreignKeysDbClubPaymentSubscriptionRelation.add(TableInfo.ForeignKey("DbPaymentSubscription", "CASCADE", "NO ACTION", listOf("subscriptionId"), listOf("id")))
        val _indicesDbClubPaymentSubscriptionRelation: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbClubPaymentSubscriptionRelation.add(TableInfo.Index("index_DbClubPaymentSubscriptionRelation_postId", false, listOf("postId"), listOf("ASC")))
        _indicesDbClubPaymentSubscriptionRelation.add(TableInfo.Index("index_DbClubPaymentSubscriptionRelation_subscriptionId", false, listOf("subscriptionId"), listOf("ASC")))
        val _infoDbClubPaymentSubscriptionRelation: TableInfo = TableInfo("DbClubPaymentSubscriptionRelation", _columnsDbClubPaymentSubscriptionRelation, _foreignKeysDbClubPaymentSubscriptionRelation, _indicesDbClubPaymentSubscriptionRelation)
        val _existingDbClubPaymentSubscriptionRelation: TableInfo = tableInfoRead(connection, "DbClubPaymentSubscriptionRelation")
        if (!_infoDbClubPaymentSubscriptionRelation.equals(_existingDbClubPaymentSubscriptionRelation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbClubPaymentSubscriptionRelation(com.bellenor.sdk.data.database.model.DbClubPaymentSubscriptionRelation).
              | Expected:
              |""".trimMargin() + _infoDbClubPaymentSubscriptionRelation + """
              |
              | Found:
              |""".trimMargin() + _existingDbClubPaymentSubscriptionRelation)
        }
        val _columnsDbPostSyncPosition: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPostSyncPosition.put("typeFilter", TableInfo.Column("typeFilter", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostSyncPosition.put("groupId", TableInfo.Column("groupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostSyncPosition.put("subgroupId", TableInfo.Column("subgroupId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostSyncPosition.put("variant", TableInfo.Column("variant", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostSyncPosition.put("cursorTimestamp", TableInfo.Column("cursorTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostSyncPosition.put("prevId", TableInfo.Column("prevId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPostSyncPosition: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbPostSyncPosition: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPostSyncPosition.add(TableInfo.Index("index_DbPostSyncPosition_typeFilter", false, listOf("typeFilter"), listOf("ASC")))
        val _infoDbPostSyncPosition: TableInfo = TableInfo("DbPostSyncPosition", _columnsDbPostSyncPosition, _foreignKeysDbPostSyncPosition, _indicesDbPostSyncPosition)
        val _existingDbPostSyncPosition: TableInfo = tableInfoRead(connection, "DbPostSyncPosition")
        if (!_infoDbPostSyncPosition.equals(_existingDbPostSyncPosition)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPostSyncPosition(com.bellenor.sdk.data.database.model.DbPostSyncPosition).
              | Expected:
              |""".trimMargin() + _infoDbPostSyncPosition + """
              |
              | Found:
              |""".trimMargin() + _existingDbPostSyncPosition)
        }
        var _result: RoomOpenDelegate.ValidationResult
        _result = onValidateSchema2(connection)
        if (!_result.isValid) {
          return _result
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      private fun onValidateSchema2(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDbPostSyncUpToDate: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPostSyncUpToDate.put("typeFilter", TableInfo.Column("typeFilter", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostSyncUpToDate.put("groupId", TableInfo.Column("groupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostSyncUpToDate.put("subgroupId", TableInfo.Column("subgroupId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostSyncUpToDate.put("variant", TableInfo.Column("variant", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPostSyncUpToDate: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbPostSyncUpToDate: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPostSyncUpToDate.add(TableInfo.Index("index_DbPostSyncUpToDate_typeFilter", false, listOf("typeFilter"), listOf("ASC")))
        _indicesDbPostSyncUpToDate.add(TableInfo.Index("index_DbPostSyncUpToDate_groupId", false, listOf("groupId"), listOf("ASC")))
        _indicesDbPostSyncUpToDate.add(TableInfo.Index("index_DbPostSyncUpToDate_groupId_subgroupId", false, listOf("groupId", "subgroupId"), listOf("ASC", "ASC")))
        val _infoDbPostSyncUpToDate: TableInfo = TableInfo("DbPostSyncUpToDate", _columnsDbPostSyncUpToDate, _foreignKeysDbPostSyncUpToDate, _indicesDbPostSyncUpToDate)
        val _existingDbPostSyncUpToDate: TableInfo = tableInfoRead(connection, "DbPostSyncUpToDate")
        if (!_infoDbPostSyncUpToDate.equals(_existingDbPostSyncUpToDate)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPostSyncUpToDate(com.bellenor.sdk.data.database.model.DbPostSyncUpToDate).
              | Expected:
              |""".trimMargin() + _infoDbPostSyncUpToDate + """
              |
              | Found:
              |""".trimMargin() + _existingDbPostSyncUpToDate)
        }
        val _columnsDbPostListEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPostListEntry.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostListEntry.put("typeFilter", TableInfo.Column("typeFilter", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostListEntry.put("groupId", TableInfo.Column("groupId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostListEntry.put("subgroupId", TableInfo.Column("subgroupId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostListEntry.put("variant", TableInfo.Column("variant", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPostListEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPostListEntry.add(TableInfo.ForeignKey("DbPost", "CASCADE", "NO ACTION", listOf("postId"), listOf("id")))
        val _indicesDbPostListEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPostListEntry.add(TableInfo.Index("index_DbPostListEntry_typeFilter_groupId_subgroupId_variant", false, listOf("typeFilter", "groupId", "subgroupId", "variant"), listOf("ASC", "ASC", "ASC", "ASC")))
        _indicesDbPostListEntry.add(TableInfo.Index("index_DbPostListEntry_postId", false, listOf("postId"), listOf("ASC")))
        _indicesDbPostListEntry.add(TableInfo.Index("index_DbPostListEntry_postId_variant", false, listOf("postId", "variant"), listOf("ASC", "ASC")))
        val _infoDbPostListEntry: TableInfo = TableInfo("DbPostListEntry", _columnsDbPostListEntry, _foreignKeysDbPostListEntry, _indicesDbPostListEntry)
        val _existingDbPostListEntry: TableInfo = tableInfoRead(connection, "DbPostListEntry")
        if (!_infoDbPostListEntry.equals(_existingDbPostListEntry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPostListEntry(com.bellenor.sdk.data.database.model.DbPostListEntry).
              | Expected:
              |""".trimMargin() + _infoDbPostListEntry + """
              |
              | Found:
              |""".trimMargin() + _existingDbPostListEntry)
        }
        val _columnsDbUnengagedPostSyncPosition: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbUnengagedPostSyncPosition.put("typeFilter", TableInfo.Column("typeFilter", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbUnengagedPostSyncPosition.put("maxTimestamp", TableInfo.Column("maxTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbUnengagedPostSyncPosition.put("prevId", TableInfo.Column("prevId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbUnengagedPostSyncPosition: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbUnengagedPostSyncPosition: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbUnengagedPostSyncPosition: TableInfo = TableInfo("DbUnengagedPostSyncPosition", _columnsDbUnengagedPostSyncPosition, _foreignKeysDbUnengagedPostSyncPosition, _indicesDbUnengagedPostSyncPosition)
        val _existingDbUnengagedPostSyncPosition: TableInfo = tableInfoRead(connection, "DbUnengagedPostSyncPosition")
        if (!_infoDbUnengagedPostSyncPosition.equals(_existingDbUnengagedPostSyncPosition)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbUnengagedPostSyncPosition(com.bellenor.sdk.data.database.model.DbUnengagedPostSyncPosition).
              | Expected:
              |""".trimMargin() + _infoDbUnengagedPostSyncPosition + """
              |
              | Found:
              |""".trimMargin() + _existingDbUnengagedPostSyncPosition)
        }
        val _columnsDbUnengagedPostListEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbUnengagedPostListEntry.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbUnengagedPostListEntry.put("typeFilter", TableInfo.Column("typeFilter", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbUnengagedPostListEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbUnengagedPostListEntry.add(TableInfo.ForeignKey("DbPost", "CASCADE", "NO ACTION", listOf("postId"), listOf("id")))
        val _indicesDbUnengagedPostListEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbUnengagedPostListEntry.add(TableInfo.Index("index_DbUnengagedPostListEntry_typeFilter", false, listOf("typeFilter"), listOf("ASC")))
        _indicesDbUnengagedPostListEntry.add(TableInfo.Index("index_DbUnengagedPostListEntry_postId", false, listOf("postId"), listOf("ASC")))
        val _infoDbUnengagedPostListEntry: TableInfo = TableInfo("DbUnengagedPostListEntry", _columnsDbUnengagedPostListEntry, _foreignKeysDbUnengagedPostListEntry, _indicesDbUnengagedPostListEntry)
        val _existingDbUnengagedPostListEntry: TableInfo = tableInfoRead(connection, "DbUnengagedPostListEntry")
        if (!_infoDbUnengagedPostListEntry.equals(_existingDbUnengagedPostListEntry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbUnengagedPostListEntry(com.bellenor.sdk.data.database.model.DbUnengagedPostListEntry).
              | Expected:
              |""".trimMargin() + _infoDbUnengagedPostListEntry + """
              |
              | Found:
              |""".trimMargin() + _existingDbUnengagedPostListEntry)
        }
        val _columnsDbDirtyPostId: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbDirtyPostId.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbDirtyPostId: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbDirtyPostId: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbDirtyPostId: TableInfo = TableInfo("DbDirtyPostId", _columnsDbDirtyPostId, _foreignKeysDbDirtyPostId, _indicesDbDirtyPostId)
        val _existingDbDirtyPostId: TableInfo = tableInfoRead(connection, "DbDirtyPostId")
        if (!_infoDbDirtyPostId.equals(_existingDbDirtyPostId)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbDirtyPostId(com.bellenor.sdk.data.database.model.DbDirtyPostId).
              | Expected:
              |""".trimMargin() + _infoDbDirtyPostId + """
              |
              | Found:
              |""".trimMargin() + _existingDbDirtyPostId)
        }
        val _columnsDbPostSeenBy: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPostSeenBy.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPostSeenBy.put("profileId", TableInfo.Column("profileId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPostSeenBy: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbPostSeenBy.add(TableInfo.ForeignKey("DbPost", "CASCADE", "NO ACTION", listOf("postId"), listOf("id")))
        val _indicesDbPostSeenBy: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbPostSeenBy.add(TableInfo.Index("index_DbPostSeenBy_postId", false, listOf("postId"), listOf("ASC")))
        val _infoDbPostSeenBy: TableInfo = TableInfo("DbPostSeenBy", _columnsDbPostSeenBy, _foreignKeysDbPostSeenBy, _indicesDbPostSeenBy)
        val _existingDbPostSeenBy: TableInfo = tableInfoRead(connection, "DbPostSeenBy")
        if (!_infoDbPostSeenBy.equals(_existingDbPostSeenBy)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPostSeenBy(com.bellenor.sdk.data.database.model.DbPostSeenBy).
              | Expected:
              |""".trimMargin() + _infoDbPostSeenBy + """
              |
              | Found:
              |""".trimMargin() + _existingDbPostSeenBy)
        }
        val _columnsDbInitiatedPayment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbInitiatedPayment.put("postId", TableInfo.Column("postId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbInitiatedPayment.put("respondentId", TableInfo.Column("respondentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbInitiatedPayment.put("paymentId", TableInfo.Column("paymentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbInitiatedPayment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbInitiatedPayment: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbInitiatedPayment: TableInfo = TableInfo("DbInitiatedPayment", _columnsDbInitiatedPayment, _foreignKeysDbInitiatedPayment, _indicesDbInitiatedPayment)
        val _existingDbInitiatedPayment: TableInfo = tableInfoRead(connection, "DbInitiatedPayment")
        if (!_infoDbInitiatedPayment.equals(_existingDbInitiatedPayment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbInitiatedPayment(com.bellenor.sdk.data.database.model.DbInitiatedPayment).
              | Expected:
              |""".trimMargin() + _infoDbInitiatedPayment + """
              |
              | Found:
              |""".trimMargin() + _existingDbInitiatedPayment)
        }
        val _columnsDbPaymentReceipt: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPaymentReceipt.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("simpleId", TableInfo.Column("simpleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("payoutProvider", TableInfo.Column("payoutProvider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("statement", TableInfo.Column("statement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("groupName", TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("payerName", TableInfo.Column("payerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("payerEmail", TableInfo.Column("payerEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("payerPhoneNumber", TableInfo.Column("payerPhoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("recipientName", TableInfo.Column("recipientName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("recipientEmail", TableInfo.Column("recipientEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("recipientPhoneNumber", TableInfo.Column("recipientPhoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("recipientClubName", TableInfo.Column("recipientClubName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("behalfOfName", TableInfo.Column("behalfOfName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("behalfOfMembershipId", TableInfo.Column("behalfOfMembershipId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("behalfOfProfileId", TableInfo.Column("behalfOfProfileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("payoutMethodId", TableInfo.Column("payoutMethodId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("payoutMethodName", TableInfo.Column("payoutMethodName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("paymentSource", TableInfo.Column("paymentSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("total", TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("fee", TableInfo.Column("fee", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("numInstalments", TableInfo.Column("numInstalments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("instalmentNumber", TableInfo.Column("instalmentNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPaymentReceipt.put("items", TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPaymentReceipt: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbPaymentReceipt: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbPaymentReceipt: TableInfo = TableInfo("DbPaymentReceipt", _columnsDbPaymentReceipt, _foreignKeysDbPaymentReceipt, _indicesDbPaymentReceipt)
        val _existingDbPaymentReceipt: TableInfo = tableInfoRead(connection, "DbPaymentReceipt")
        if (!_infoDbPaymentReceipt.equals(_existingDbPaymentReceipt)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPaymentReceipt(com.bellenor.sdk.data.database.model.DbPaymentReceipt).
              | Expected:
              |""".trimMargin() + _infoDbPaymentReceipt + """
              |
              | Found:
              |""".trimMargin() + _existingDbPaymentReceipt)
        }
        val _columnsDbPerformedPaymentReceiptEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbPerformedPaymentReceiptEntry.put("receiptId", TableInfo.Column("receiptId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbPerformedPaymentReceiptEntry.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbPerformedPaymentReceiptEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbPerformedPaymentReceiptEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbPerformedPaymentReceiptEntry: TableInfo = TableInfo("DbPerformedPaymentReceiptEntry", _columnsDbPerformedPaymentReceiptEntry, _foreignKeysDbPerformedPaymentReceiptEntry, _indicesDbPerformedPaymentReceiptEntry)
        val _existingDbPerformedPaymentReceiptEntry: TableInfo = tableInfoRead(connection, "DbPerformedPaymentReceiptEntry")
        if (!_infoDbPerformedPaymentReceiptEntry.equals(_existingDbPerformedPaymentReceiptEntry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPerformedPaymentReceiptEntry(com.bellenor.sdk.data.database.model.DbPerformedPaymentReceiptEntry).
              | Expected:
              |""".trimMargin() + _infoDbPerformedPaymentReceiptEntry + """
              |
              | Found:
              |""".trimMargin() + _existingDbPerformedPaymentReceiptEntry)
        }
        val _columnsDbReceivedPaymentReceiptEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbReceivedPaymentReceiptEntry.put("receiptId", TableInfo.Column("receiptId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbReceivedPaymentReceiptEntry.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbReceivedPaymentReceiptEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbReceivedPaymentReceiptEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbReceivedPaymentReceiptEntry: TableInfo = TableInfo("DbReceivedPaymentReceiptEntry", _columnsDbReceivedPaymentReceiptEntry, _foreignKeysDbReceivedPaymentReceiptEntry, _indicesDbReceivedPaymentReceiptEntry)
        val _existingDbReceivedPaymentReceiptEntry: TableInfo = tableInfoRead(connection, "DbReceivedPaymentReceiptEntry")
        if (!_infoDbReceivedPaymentReceiptEntry.equals(_existingDbReceivedPaymentReceiptEntry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbReceivedPaymentReceiptEntry(com.bellenor.sdk.data.database.model.DbReceivedPaymentReceiptEntry).
              | Expected:
              |""".trimMargin() + _infoDbReceivedPaymentReceiptEntry + """
              |
              | Found:
              |""".trimMargin() + _existingDbReceivedPaymentReceiptEntry)
        }
        val _columnsDbGroupPaymentReceiptEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbGroupPaymentReceiptEntry.put("groupId", TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupPaymentReceiptEntry.put("receiptId", TableInfo.Column("receiptId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGroupPaymentReceiptEntry.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbGroupPaymentReceiptEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbGroupPaymentReceiptEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbGroupPaymentReceiptEntry.add(TableInfo.Index("index_DbGroupPaymentReceiptEntry_groupId", false, listOf("groupId"), listOf("ASC")))
        _indicesDbGroupPaymentReceiptEntry.add(TableInfo.Index("index_DbGroupPaymentReceiptEntry_receiptId", false, listOf("receiptId"), listOf("ASC")))
        val _infoDbGroupPaymentReceiptEntry: TableInfo = TableInfo("DbGroupPaymentReceiptEntry", _columnsDbGroupPaymentReceiptEntry, _foreignKeysDbGroupPaymentReceiptEntry, _indicesDbGroupPaymentReceiptEntry)
        val _existingDbGroupPaymentReceiptEntry: TableInfo = tableInfoRead(connection, "DbGroupPaymentReceiptEntry")
        if (!_infoDbGroupPaymentReceiptEntry.equals(_existingDbGroupPaymentReceiptEntry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbGroupPaymentReceiptEntry(com.bellenor.sdk.data.database.model.DbGroupPaymentReceiptEntry).
              | Expected:
              |""".trimMargin() + _infoDbGroupPaymentReceiptEntry + """
              |
              | Found:
              |""".trimMargin() + _existingDbGroupPaymentReceiptEntry)
        }
        val _columnsDbBellenorPaymentReceiptRelation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbBellenorPaymentReceiptRelation.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorPaymentReceiptRelation.put("receiptId", TableInfo.Column("receiptId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbBellenorPaymentReceiptRelation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbBellenorPaymentReceiptRelation.add(TableInfo.ForeignKey("DbBellenor", "CASCADE", "NO ACTION", listOf("bellenorId"), listOf("id")))
        val _indicesDbBellenorPaymentReceiptRelation: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbBellenorPaymentReceiptRelation.add(TableInfo.Index("index_DbBellenorPaymentReceiptRelation_bellenorId", false, listOf("bellenorId"), listOf("ASC")))
        _indicesDbBellenorPaymentReceiptRelation.add(TableInfo.Index("index_DbBellenorPaymentReceiptRelation_receiptId", false, listOf("receiptId"), listOf("ASC")))
        val _infoDbBellenorPaymentReceiptRelation: TableInfo = TableInfo("DbBellenorPaymentReceiptRelation", _columnsDbBellenorPaymentReceiptRelation, _foreignKeysDbBellenorPaymentReceiptRelation, _indicesDbBellenorPaymentReceiptRelation)
        val _existingDbBellenorPaymentReceiptRelation: TableInfo = tableInfoRead(connection, "DbBellenorPaymentReceiptRelation")
        if (!_infoDbBellenorPaymentReceiptRelation.equals(_existingDbBellenorPaymentReceiptRelation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenorPaymentReceiptRelation(com.bellenor.sdk.data.database.model.DbBellenorPaymentReceiptRelation).
              | Expected:
              |""".trimMargin() + _infoDbBellenorPaymentReceiptRelation + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenorPaymentReceiptRelation)
        }
        val _columnsDbSpotlightPlayers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbSpotlightPlayers.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSpotlightPlayers.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSpotlightPlayers.put("postId", TableInfo.Column("postId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSpotlightPlayers.put("winners", TableInfo.Column("winners", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbSpotlightPlayers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbSpotlightPlayers: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbSpotlightPlayers: TableInfo = TableInfo("DbSpotlightPlayers", _columnsDbSpotlightPlayers, _foreignKeysDbSpotlightPlayers, _indicesDbSpotlightPlayers)
        val _existingDbSpotlightPlayers: TableInfo = tableInfoRead(connection, "DbSpotlightPlayers")
        if (!_infoDbSpotlightPlayers.equals(_existingDbSpotlightPlayers)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbSpotlightPlayers(com.bellenor.sdk.data.database.model.DbSpotlightPlayers).
              | Expected:
              |""".trimMargin() + _infoDbSpotlightPlayers + """
              |
              | Found:
              |""".trimMargin() + _existingDbSpotlightPlayers)
        }
        val _columnsDbBellenor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbBellenor.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("bellenorType", TableInfo.Column("bellenorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("creatorProfileId", TableInfo.Column("creatorProfileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("heading", TableInfo.Column("heading", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("groupId", TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("subgroupIds", TableInfo.Column("subgroupIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("embeddedGroup", TableInfo.Column("embeddedGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("availabilityRequestId", TableInfo.Column("availabilityRequestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("cancelReason", TableInfo.Column("cancelReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("createdTimestamp", TableInfo.Column("createdTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("expired", TableInfo.Column("expired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("cancelled", TableInfo.Column("cancelled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("hidden", TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("openEnded", TableInfo.Column("openEnded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("answerRequired", TableInfo.Column("answerRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("declined", TableInfo.Column("declined", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("startTimestamp", TableInfo.Column("startTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("endTimestamp", TableInfo.Column("endTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("updatedTimestamp", TableInfo.Column("updatedTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("responseType", TableInfo.Column("responseType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("tasksResponseType", TableInfo.Column("tasksResponseType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("muted", TableInfo.Column("muted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("clientOutOfDate", TableInfo.Column("clientOutOfDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("seriesId", TableInfo.Column("seriesId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("seriesOrdinal", TableInfo.Column("seriesOrdinal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("modifiedFromSeries", TableInfo.Column("modifiedFromSeries", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("inviteTime", TableInfo.Column("inviteTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("meetPriorMinutes", TableInfo.Column("meetPriorMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("maxJoin", TableInfo.Column("maxJoin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("deadline", TableInfo.Column("deadline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("paymentTotal", TableInfo.Column("paymentTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("paymentCurrency", TableInfo.Column("paymentCurrency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("autoAccept", TableInfo.Column("autoAccept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("answerAsHost", TableInfo.Column("answerAsHost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("participantsHidden", TableInfo.Column("participantsHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("visibility", TableInfo.Column("visibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("commentsDisabled", TableInfo.Column("commentsDisabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("autoReminderType", TableInfo.Column("autoReminderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("autoReminderTime", TableInfo.Column("autoReminderTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("unansweredCount", TableInfo.Column("unansweredCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("unconfirmedCount", TableInfo.Column("unconfirmedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("acceptedCount", TableInfo.Column("acceptedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("declinedCount", TableInfo.Column("declinedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("waitingCount", TableInfo.Column("waitingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("hiddenUnansweredCount", TableInfo.Column("hiddenUnansweredCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("hiddenAcceptedCount", TableInfo.Column("hiddenAcceptedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("hiddenUnconfirmedCount", TableInfo.Column("hiddenUnconfirmedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("hiddenWaitingCount", TableInfo.Column("hiddenWaitingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("hiddenDeclinedCount", TableInfo.Column("hiddenDeclinedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("registered", TableInfo.Column("registered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("clubId", TableInfo.Column("clubId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("clubName", TableInfo.Column("clubName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("replyToEmail", TableInfo.Column("replyToEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("matchInfo", TableInfo.Column("matchInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenor.put("attachments", TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbBellenor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbBellenor: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbBellenor.add(TableInfo.Index("index_DbBellenor_seriesId", false, listOf("seriesId"), listOf("ASC")))
        _indicesDbBellenor.add(TableInfo.Index("index_DbBellenor_seriesId_seriesOrdinal", false, listOf("seriesId", "seriesOrdinal"), listOf("ASC", "ASC")))
        _indicesDbBellenor.add(TableInfo.Index("index_DbBellenor_groupId", false, listOf("groupId"), listOf("ASC")))
        val _infoDbBellenor: TableInfo = TableInfo("DbBellenor", _columnsDbBellenor, _foreignKeysDbBellenor, _indicesDbBellenor)
        val _existingDbBellenor: TableInfo = tableInfoRead(connection, "DbBellenor")
        if (!_infoDbBellenor.equals(_existingDbBellenor)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenor(com.bellenor.sdk.data.database.model.DbBellenor).
              | Expected:
              |""".trimMargin() + _infoDbBellenor + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenor)
        }
        val _columnsDbBellenorRespondent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbBellenorRespondent.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorRespondent.put("recipientId", TableInfo.Column("recipientId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorRespondent.put("recipientType", TableInfo.Column("recipientType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorRespondent.put("responseType", TableInfo.Column("responseType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorRespondent.put("attendanceStatus", TableInfo.Column("attendanceStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorRespondent.put("orderIndex", TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorRespondent.put("declineMessage", TableInfo.Column("declineMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorRespondent.put("declineProfileId", TableInfo.Column("declineProfileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorRespondent.put("profileId", TableInfo.Column("profileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorRespondent.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorRespondent.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorRespondent.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorRespondent.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorRespondent.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbBellenorRespondent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbBellenorRespondent.add(TableInfo.ForeignKey("DbBellenor", "CASCADE", "NO ACTION", listOf("bellenorId"), listOf("id")))
        val _indicesDbBellenorRespondent: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbBellenorRespondent.add(TableInfo.Index("index_DbBellenorRespondent_bellenorId", false, listOf("bellenorId"), listOf("ASC")))
        val _infoDbBellenorRespondent: TableInfo = TableInfo("DbBellenorRespondent", _columnsDbBellenorRespondent, _foreignKeysDbBellenorRespondent, _indicesDbBellenorRespondent)
        val _existingDbBellenorRespondent: TableInfo = tableInfoRead(connection, "DbBellenorRespondent")
        if (!_infoDbBellenorRespondent.equals(_existingDbBellenorRespondent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenorRespondent(com.bellenor.sdk.data.database.model.DbBellenorRespondent).
              | Expected:
              |""".trimMargin() + _infoDbBellenorRespondent + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenorRespondent)
        }
        val _columnsDbBellenorHost: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbBellenorHost.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorHost.put("profileId", TableInfo.Column("profileId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorHost.put("answerType", TableInfo.Column("answerType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorHost.put("orderIndex", TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbBellenorHost: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbBellenorHost.add(TableInfo.ForeignKey("DbBellenor", "CASCADE", "NO ACTION", listOf("bellenorId"), listOf("id")))
        val _indicesDbBellenorHost: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbBellenorHost.add(TableInfo.Index("index_DbBellenorHost_bellenorId", false, listOf("bellenorId"), listOf("ASC")))
        val _infoDbBellenorHost: TableInfo = TableInfo("DbBellenorHost", _columnsDbBellenorHost, _foreignKeysDbBellenorHost, _indicesDbBellenorHost)
        val _existingDbBellenorHost: TableInfo = tableInfoRead(connection, "DbBellenorHost")
        if (!_infoDbBellenorHost.equals(_existingDbBellenorHost)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenorHost(com.bellenor.sdk.data.database.model.DbBellenorHost).
              | Expected:
              |""".trimMargin() + _infoDbBellenorHost + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenorHost)
        }
        val _columnsDbBellenorComment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbBellenorComment.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorComment.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorComment.put("parentId", TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorComment.put("fromProfileId", TableInfo.Column("fromProfileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorComment.put("epochMillis", TableInfo.Column("epochMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorComment.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorComment.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorComment.put("imageWidth", TableInfo.Column("imageWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorComment.put("imageHeight", TableInfo.Column("imageHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorComment.put("edited", TableInfo.Column("edited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorComment.put("reactions", TableInfo.Column("reactions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorComment.put("mentions", TableInfo.Column("mentions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbBellenorComment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbBellenorComment.add(TableInfo.ForeignKey("DbBellenor", "CASCADE", "NO ACTION", listOf("bellenorId"), listOf("id")))
        val _indicesDbBellenorComment: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbBellenorComment.add(TableInfo.Index("index_DbBellenorComment_bellenorId", false, listOf("bellenorId"), listOf("ASC")))
        _indicesDbBellenorComment.add(TableInfo.Index("index_DbBellenorComment_parentId", false, listOf("parentId"), listOf("ASC")))
        _indicesDbBellenorComment.add(TableInfo.Index("index_DbBellenorComment_epochMillis", false, listOf("epochMillis"), listOf("ASC")))
        val _infoDbBellenorComment: TableInfo = TableInfo("DbBellenorComment", _columnsDbBellenorComment, _foreignKeysDbBellenorComment, _indicesDbBellenorComment)
        val _existingDbBellenorComment: TableInfo = tableInfoRead(connection, "DbBellenorComment")
        if (!_infoDbBellenorComment.equals(_existingDbBellenorComment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenorComment(com.bellenor.sdk.data.database.model.DbBellenorComment).
              | Expected:
              |""".trimMargin() + _infoDbBellenorComment + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenorComment)
        }
        val _columnsDbBellenorLocation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbBellenorLocation.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorLocation.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorLocation.put("feature", TableInfo.Column("feature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorLocation.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorLocation.put("postalCode", TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorLocation.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorLocation.put("administrativeAreaLevel1", TableInfo.Column("administrativeAreaLevel1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorLocation.put("administrativeAreaLevel2", TableInfo.Column("administrativeAreaLevel2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorLocation.put("locality", TableInfo.Column("locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorLocation.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorLocation.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbBellenorLocation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbBellenorLocation.add(TableInfo.ForeignKey("DbBellenor", "CASCADE", "NO ACTION", listOf("bellenorId"), listOf("id")))
        val _indicesDbBellenorLocation: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbBellenorLocation: TableInfo = TableInfo("DbBellenorLocation", _columnsDbBellenorLocation, _foreignKeysDbBellenorLocation, _indicesDbBellenorLocation)
        val _existingDbBellenorLocation: TableInfo = tableInfoRead(connection, "DbBellenorLocation")
        if (!_infoDbBellenorLocation.equals(_existingDbBellenorLocation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenorLocation(com.bellenor.sdk.data.database.model.DbBellenorLocation).
              | Expected:
              |""".trimMargin() + _infoDbBellenorLocation + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenorLocation)
        }
        val _columnsDbBellenorBehalfOf: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbBellenorBehalfOf.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorBehalfOf.put("recipientId", TableInfo.Column("recipientId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorBehalfOf.put("recipientType", TableInfo.Column("recipientType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbBellenorBehalfOf: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbBellenorBehalfOf.add(TableInfo.ForeignKey("DbBellenor", "CASCADE", "NO ACTION", listOf("bellenorId"), listOf("id")))
        val _indicesDbBellenorBehalfOf: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbBellenorBehalfOf.add(TableInfo.Index("index_DbBellenorBehalfOf_bellenorId", false, listOf("bellenorId"), listOf("ASC")))
        val _infoDbBellenorBehalfOf: TableInfo = TableInfo("DbBellenorBehalfOf", _columnsDbBellenorBehalfOf, _foreignKeysDbBellenorBehalfOf, _indicesDbBellenorBehalfOf)
        val _existingDbBellenorBehalfOf: TableInfo = tableInfoRead(connection, "DbBellenorBehalfOf")
        if (!_infoDbBellenorBehalfOf.equals(_existingDbBellenorBehalfOf)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenorBehalfOf(com.bellenor.sdk.data.database.model.DbBellenorBehalfOf).
              | Expected:
              |""".trimMargin() + _infoDbBellenorBehalfOf + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenorBehalfOf)
        }
        val _columnsDbBellenorTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbBellenorTask.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTask.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTask.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTask.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTask.put("taskType", TableInfo.Column("taskType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTask.put("adultsOnly", TableInfo.Column("adultsOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTask.put("limitCount", TableInfo.Column("limitCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTask.put("remainingCount", TableInfo.Column("remainingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTask.put("orderIndex", TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbBellenorTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbBellenorTask.add(TableInfo.ForeignKey("DbBellenor", "CASCADE", "NO ACTION", listOf("bellenorId"), listOf("id")))
        val _indicesDbBellenorTask: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbBellenorTask.add(TableInfo.Index("index_DbBellenorTask_bellenorId", false, listOf("bellenorId"), listOf("ASC")))
        val _infoDbBellenorTask: TableInfo = TableInfo("DbBellenorTask", _columnsDbBellenorTask, _foreignKeysDbBellenorTask, _indicesDbBellenorTask)
        val _existingDbBellenorTask: TableInfo = tableInfoRead(connection, "DbBellenorTask")
        if (!_infoDbBellenorTask.equals(_existingDbBellenorTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenorTask(com.bellenor.sdk.data.database.model.DbBellenorTask).
              | Expected:
              |""".trimMargin() + _infoDbBellenorTask + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenorTask)
        }
        val _columnsDbBellenorTaskRespondent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbBellenorTaskRespondent.put("taskId", TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTaskRespondent.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTaskRespondent.put("recipientId", TableInfo.Column("recipientId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTaskRespondent.put("recipientType", TableInfo.Column("recipientType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTaskRespondent.put("responseType", TableInfo.Column("responseType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTaskRespondent.put("answerMessage", TableInfo.Column("answerMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTaskRespondent.put("answerProfileId", TableInfo.Column("answerProfileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTaskRespondent.put("orderIndex", TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTaskRespondent.put("profileId", TableInfo.Column("profileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTaskRespondent.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTaskRespondent.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTaskRespondent.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTaskRespondent.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorTaskRespondent.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbBellenorTaskRespondent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbBellenorTaskRespondent.add(TableInfo.ForeignKey("DbBellenorTask", "CASCADE", "NO ACTION", listOf("taskId"), listOf("id")))
        val _indicesDbBellenorTaskRespondent: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbBellenorTaskRespondent.add(TableInfo.Index("index_DbBellenorTaskRespondent_taskId", false, listOf("taskId"), listOf("ASC")))
        _indicesDbBellenorTaskRespondent.add(TableInfo.Index("index_DbBellenorTaskRespondent_bellenorId", false, listOf("bellenorId"), listOf("ASC")))
        val _infoDbBellenorTaskRespondent: TableInfo = TableInfo("DbBellenorTaskRespondent", _columnsDbBellenorTaskRespondent, _foreignKeysDbBellenorTaskRespondent, _indicesDbBellenorTaskRespondent)
        val _existingDbBellenorTaskRespondent: TableInfo = tableInfoRead(connection, "DbBellenorTaskRespondent")
        if (!_infoDbBellenorTaskRespondent.equals(_existingDbBellenorTaskRespondent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenorTaskRespondent(com.bellenor.sdk.data.database.model.DbBellenorTaskRespondent).
              | Expected:
              |""".trimMargin() + _infoDbBellenorTaskRespondent + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenorTaskRespondent)
        }
        val _columnsDbBellenorChildEvent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbBellenorChildEvent.put("parentBellenorId", TableInfo.Column("parentBellenorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorChildEvent.put("childBellenorId", TableInfo.Column("childBellenorId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbBellenorChildEvent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbBellenorChildEvent.add(TableInfo.ForeignKey("DbBellenor", "CASCADE", "NO ACTION", listOf("parentBellenorId"), listOf("id")))
        val _indicesDbBellenorChildEvent: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbBellenorChildEvent.add(TableInfo.Index("index_DbBellenorChildEvent_parentBellenorId", false, listOf("parentBellenorId"), listOf("ASC")))
        val _infoDbBellenorChildEvent: TableInfo = TableInfo("DbBellenorChildEvent", _columnsDbBellenorChildEvent, _foreignKeysDbBellenorChildEvent, _indicesDbBellenorChildEvent)
        val _existingDbBellenorChildEvent: TableInfo = tableInfoRead(connection, "DbBellenorChildEvent")
        if (!_infoDbBellenorChildEvent.equals(_existingDbBellenorChildEvent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenorChildEvent(com.bellenor.sdk.data.database.model.DbBellenorChildEvent).
              | Expected:
              |""".trimMargin() + _infoDbBellenorChildEvent + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenorChildEvent)
        }
        val _columnsDbBellenorChildRecipientSelection: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbBellenorChildRecipientSelection.put("parentBellenorId", TableInfo.Column("parentBellenorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorChildRecipientSelection.put("childBellenorId", TableInfo.Column("childBellenorId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorChildRecipientSelection.put("memberOrProfileId", TableInfo.Column("memberOrProfileId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbBellenorChildRecipientSelection: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbBellenorChildRecipientSelection.add(TableInfo.ForeignKey("DbBellenor", "CASCADE", "NO ACTION", listOf("parentBellenorId"), listOf("id")))
        val _indicesDbBellenorChildRecipientSelection: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbBellenorChildRecipientSelection.add(TableInfo.Index("index_DbBellenorChildRecipientSelection_parentBellenorId", false, listOf("parentBellenorId"), listOf("ASC")))
        val _infoDbBellenorChildRecipientSelection: TableInfo = TableInfo("DbBellenorChildRecipientSelection", _columnsDbBellenorChildRecipientSelection, _foreignKeysDbBellenorChildRecipientSelection, _indicesDbBellenorChildRecipientSelection)
        val _existingDbBellenorChildRecipientSelection: TableInfo = tableInfoRead(connection, "DbBellenorChildRecipientSelection")
        if (!_infoDbBellenorChildRecipientSelection.equals(_existingDbBellenorChildRecipientSelection)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenorChildRecipientSelection(com.bellenor.sdk.data.database.model.DbBellenorChildRecipientSelection).
              | Expected:
              |""".trimMargin() + _infoDbBellenorChildRecipientSelection + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenorChildRecipientSelection)
        }
        val _columnsDbBellenorChildHostSelection: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbBellenorChildHostSelection.put("parentBellenorId", TableInfo.Column("parentBellenorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorChildHostSelection.put("childBellenorId", TableInfo.Column("childBellenorId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorChildHostSelection.put("hostProfileId", TableInfo.Column("hostProfileId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbBellenorChildHostSelection: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbBellenorChildHostSelection.add(TableInfo.ForeignKey("DbBellenor", "CASCADE", "NO ACTION", listOf("parentBellenorId"), listOf("id")))
        val _indicesDbBellenorChildHostSelection: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbBellenorChildHostSelection.add(TableInfo.Index("index_DbBellenorChildHostSelection_parentBellenorId", false, listOf("parentBellenorId"), listOf("ASC")))
        val _infoDbBellenorChildHostSelection: TableInfo = TableInfo("DbBellenorChildHostSelection", _columnsDbBellenorChildHostSelection, _foreignKeysDbBellenorChildHostSelection, _indicesDbBellenorChildHostSelection)
        val _existingDbBellenorChildHostSelection: TableInfo = tableInfoRead(connection, "DbBellenorChildHostSelection")
        if (!_infoDbBellenorChildHostSelection.equals(_existingDbBellenorChildHostSelection)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenorChildHostSelection(com.bellenor.sdk.data.database.model.DbBellenorChildHostSelection).
              | Expected:
              |""".trimMargin() + _infoDbBellenorChildHostSelection + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenorChildHostSelection)
        }
        val _columnsDbDirtyBellenorEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbDirtyBellenorEntry.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbDirtyBellenorEntry.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbDirtyBellenorEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbDirtyBellenorEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbDirtyBellenorEntry.add(TableInfo.Index("index_DbDirtyBellenorEntry_bellenorId", true, listOf("bellenorId"), listOf("ASC")))
        val _infoDbDirtyBellenorEntry: TableInfo = TableInfo("DbDirtyBellenorEntry", _columnsDbDirtyBellenorEntry, _foreignKeysDbDirtyBellenorEntry, _indicesDbDirtyBellenorEntry)
        val _existingDbDirtyBellenorEntry: TableInfo = tableInfoRead(connection, "DbDirtyBellenorEntry")
        if (!_infoDbDirtyBellenorEntry.equals(_existingDbDirtyBellenorEntry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbDirtyBellenorEntry(com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry).
              | Expected:
              |""".trimMargin() + _infoDbDirtyBellenorEntry + """
              |
              | Found:
              |""".trimMargin() + _existingDbDirtyBellenorEntry)
        }
        val _columnsDbUpcomingBellenor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbUpcomingBellenor.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbUpcomingBellenor.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbUpcomingBellenor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbUpcomingBellenor: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbUpcomingBellenor: TableInfo = TableInfo("DbUpcomingBellenor", _columnsDbUpcomingBellenor, _foreignKeysDbUpcomingBellenor, _indicesDbUpcomingBellenor)
        val _existingDbUpcomingBellenor: TableInfo = tableInfoRead(connection, "DbUpcomingBellenor")
        if (!_infoDbUpcomingBellenor.equals(_existingDbUpcomingBellenor)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbUpcomingBellenor(com.bellenor.sdk.data.database.model.DbUpcomingBellenor).
              | Expected:
              |""".trimMargin() + _infoDbUpcomingBellenor + """
              |
              | Found:
              |""".trimMargin() + _existingDbUpcomingBellenor)
        }
        val _columnsDbBellenorListEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbBellenorListEntry.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorListEntry.put("groupId", TableInfo.Column("groupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorListEntry.put("subgroupId", TableInfo.Column("subgroupId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorListEntry.put("past", TableInfo.Column("past", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorListEntry.put("startTimestamp", TableInfo.Column("startTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbBellenorListEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbBellenorListEntry.add(TableInfo.ForeignKey("DbBellenor", "CASCADE", "NO ACTION", listOf("bellenorId"), listOf("id")))
        val _indicesDbBellenorListEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbBellenorListEntry.add(TableInfo.Index("index_DbBellenorListEntry_groupId_subgroupId_past", false, listOf("groupId", "subgroupId", "past"), listOf("ASC", "ASC", "ASC")))
        _indicesDbBellenorListEntry.add(TableInfo.Index("index_DbBellenorListEntry_bellenorId", false, listOf("bellenorId"), listOf("ASC")))
        val _infoDbBellenorListEntry: TableInfo = TableInfo("DbBellenorListEntry", _columnsDbBellenorListEntry, _foreignKeysDbBellenorListEntry, _indicesDbBellenorListEntry)
        val _existingDbBellenorListEntry: TableInfo = tableInfoRead(connection, "DbBellenorListEntry")
        if (!_infoDbBellenorListEntry.equals(_existingDbBellenorListEntry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenorListEntry(com.bellenor.sdk.data.database.model.DbBellenorListEntry).
              | Expected:
              |""".trimMargin() + _infoDbBellenorListEntry + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenorListEntry)
        }
        val _columnsDbBellenorSyncPosition: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbBellenorSyncPosition.put("past", TableInfo.Column("past", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorSyncPosition.put("groupId", TableInfo.Column("groupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorSyncPosition.put("subgroupId", TableInfo.Column("subgroupId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorSyncPosition.put("cursorTimestamp", TableInfo.Column("cursorTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorSyncPosition.put("prevId", TableInfo.Column("prevId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbBellenorSyncPosition: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbBellenorSyncPosition: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbBellenorSyncPosition: TableInfo = TableInfo("DbBellenorSyncPosition", _columnsDbBellenorSyncPosition, _foreignKeysDbBellenorSyncPosition, _indicesDbBellenorSyncPosition)
        val _existingDbBellenorSyncPosition: TableInfo = tableInfoRead(connection, "DbBellenorSyncPosition")
        if (!_infoDbBellenorSyncPosition.equals(_existingDbBellenorSyncPosition)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenorSyncPosition(com.bellenor.sdk.data.database.model.DbBellenorSyncPosition).
              | Expected:
              |""".trimMargin() + _infoDbBellenorSyncPosition + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenorSyncPosition)
        }
        val _columnsDbSeries: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbSeries.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("groupId", TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("heading", TableInfo.Column("heading", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("interval", TableInfo.Column("interval", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("firstStartTimestamp", TableInfo.Column("firstStartTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("lastStartTimestamp", TableInfo.Column("lastStartTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("timezone", TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("inviteOffset", TableInfo.Column("inviteOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("deadlineOffset", TableInfo.Column("deadlineOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("maxJoin", TableInfo.Column("maxJoin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("meetPriorMinutes", TableInfo.Column("meetPriorMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("autoAccept", TableInfo.Column("autoAccept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("muted", TableInfo.Column("muted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("participantsHidden", TableInfo.Column("participantsHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("commentsDisabled", TableInfo.Column("commentsDisabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("isHost", TableInfo.Column("isHost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("visibility", TableInfo.Column("visibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("autoReminderType", TableInfo.Column("autoReminderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("paymentTotal", TableInfo.Column("paymentTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("paymentCurrency", TableInfo.Column("paymentCurrency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeries.put("subgroupIds", TableInfo.Column("subgroupIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbSeries: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbSeries: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbSeries.add(TableInfo.Index("index_DbSeries_groupId", false, listOf("groupId"), listOf("ASC")))
        val _infoDbSeries: TableInfo = TableInfo("DbSeries", _columnsDbSeries, _foreignKeysDbSeries, _indicesDbSeries)
        val _existingDbSeries: TableInfo = tableInfoRead(connection, "DbSeries")
        if (!_infoDbSeries.equals(_existingDbSeries)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbSeries(com.bellenor.sdk.data.database.model.DbSeries).
              | Expected:
              |""".trimMargin() + _infoDbSeries + """
              |
              | Found:
              |""".trimMargin() + _existingDbSeries)
        }
        val _columnsDbSeriesHost: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbSeriesHost.put("seriesId", TableInfo.Column("seriesId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesHost.put("profileId", TableInfo.Column("profileId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbSeriesHost: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbSeriesHost.add(TableInfo.ForeignKey("DbSeries", "CASCADE", "NO ACTION", listOf("seriesId"), listOf("id")))
        val _indicesDbSeriesHost: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbSeriesHost.add(TableInfo.Index("index_DbSeriesHost_seriesId", false, listOf("seriesId"), listOf("ASC")))
        val _infoDbSeriesHost: TableInfo = TableInfo("DbSeriesHost", _columnsDbSeriesHost, _foreignKeysDbSeriesHost, _indicesDbSeriesHost)
        val _existingDbSeriesHost: TableInfo = tableInfoRead(connection, "DbSeriesHost")
        if (!_infoDbSeriesHost.equals(_existingDbSeriesHost)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbSeriesHost(com.bellenor.sdk.data.database.model.DbSeriesHost).
              | Expected:
              |""".trimMargin() + _infoDbSeriesHost + """
              |
              | Found:
              |""".trimMargin() + _existingDbSeriesHost)
        }
        val _columnsDbSeriesLocation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbSeriesLocation.put("seriesId", TableInfo.Column("seriesId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesLocation.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesLocation.put("feature", TableInfo.Column("feature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesLocation.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesLocation.put("postalCode", TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesLocation.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesLocation.put("administrativeAreaLevel1", TableInfo.Column("administrativeAreaLevel1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesLocation.put("administrativeAreaLevel2", TableInfo.Column("administrativeAreaLevel2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesLocation.put("locality", TableInfo.Column("locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesLocation.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesLocation.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbSeriesLocation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbSeriesLocation.add(TableInfo.ForeignKey("DbSeries", "CASCADE", "NO ACTION", listOf("seriesId"), listOf("id")))
        val _indicesDbSeriesLocation: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbSeriesLocation: TableInfo = TableInfo("DbSeriesLocation", _columnsDbSeriesLocation, _foreignKeysDbSeriesLocation, _indicesDbSeriesLocation)
        val _existingDbSeriesLocation: TableInfo = tableInfoRead(connection, "DbSeriesLocation")
        if (!_infoDbSeriesLocation.equals(_existingDbSeriesLocation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbSeriesLocation(com.bellenor.sdk.data.database.model.DbSeriesLocation).
              | Expected:
              |""".trimMargin() + _infoDbSeriesLocation + """
              |
              | Found:
              |""".trimMargin() + _existingDbSeriesLocation)
        }
        val _columnsDbDirtySeriesEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbDirtySeriesEntry.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbDirtySeriesEntry.put("seriesId", TableInfo.Column("seriesId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbDirtySeriesEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbDirtySeriesEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbDirtySeriesEntry.add(TableInfo.Index("index_DbDirtySeriesEntry_seriesId", true, listOf("seriesId"), listOf("ASC")))
        val _infoDbDirtySeriesEntry: TableInfo = TableInfo("DbDirtySeriesEntry", _columnsDbDirtySeriesEntry, _foreignKeysDbDirtySeriesEntry, _indicesDbDirtySeriesEntry)
        val _existingDbDirtySeriesEntry: TableInfo = tableInfoRead(connection, "DbDirtySeriesEntry")
        if (!_infoDbDirtySeriesEntry.equals(_existingDbDirtySeriesEntry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbDirtySeriesEntry(com.bellenor.sdk.data.database.model.DbDirtySeriesEntry).
              | Expected:
              |""".trimMargin() + _infoDbDirtySeriesEntry + """
              |
              | Found:
              |""".trimMargin() + _existingDbDirtySeriesEntry)
        }
        val _columnsDbBellenorPaymentDetails: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbBellenorPaymentDetails.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorPaymentDetails.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorPaymentDetails.put("accountName", TableInfo.Column("accountName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorPaymentDetails.put("provider", TableInfo.Column("provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorPaymentDetails.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorPaymentDetails.put("amount", TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorPaymentDetails.put("total", TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorPaymentDetails.put("payerPaysFee", TableInfo.Column("payerPaysFee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbBellenorPaymentDetails: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbBellenorPaymentDetails: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbBellenorPaymentDetails: TableInfo = TableInfo("DbBellenorPaymentDetails", _columnsDbBellenorPaymentDetails, _foreignKeysDbBellenorPaymentDetails, _indicesDbBellenorPaymentDetails)
        val _existingDbBellenorPaymentDetails: TableInfo = tableInfoRead(connection, "DbBellenorPaymentDetails")
        if (!_infoDbBellenorPaymentDetails.equals(_existingDbBellenorPaymentDetails)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenorPaymentDetails(com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails).
              | Expected:
              |""".trimMargin() + _infoDbBellenorPaymentDetails + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenorPaymentDetails)
        }
        val _columnsDbSeriesPaymentDetails: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbSeriesPaymentDetails.put("seriesId", TableInfo.Column("seriesId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesPaymentDetails.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesPaymentDetails.put("accountName", TableInfo.Column("accountName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesPaymentDetails.put("provider", TableInfo.Column("provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesPaymentDetails.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesPaymentDetails.put("amount", TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesPaymentDetails.put("total", TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSeriesPaymentDetails.put("payerPaysFee", TableInfo.Column("payerPaysFee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbSeriesPaymentDetails: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbSeriesPaymentDetails: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbSeriesPaymentDetails: TableInfo = TableInfo("DbSeriesPaymentDetails", _columnsDbSeriesPaymentDetails, _foreignKeysDbSeriesPaymentDetails, _indicesDbSeriesPaymentDetails)
        val _existingDbSeriesPaymentDetails: TableInfo = tableInfoRead(connection, "DbSeriesPaymentDetails")
        if (!_infoDbSeriesPaymentDetails.equals(_existingDbSeriesPaymentDetails)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbSeriesPaymentDetails(com.bellenor.sdk.data.database.model.DbSeriesPaymentDetails).
              | Expected:
              |""".trimMargin() + _infoDbSeriesPaymentDetails + """
              |
              | Found:
              |""".trimMargin() + _existingDbSeriesPaymentDetails)
        }
        val _columnsDbBellenorSeenBy: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbBellenorSeenBy.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbBellenorSeenBy.put("recipientId", TableInfo.Column("recipientId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbBellenorSeenBy: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDbBellenorSeenBy.add(TableInfo.ForeignKey("DbBellenor", "CASCADE", "NO ACTION", listOf("bellenorId"), listOf("id")))
        val _indicesDbBellenorSeenBy: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbBellenorSeenBy.add(TableInfo.Index("index_DbBellenorSeenBy_bellenorId", false, listOf("bellenorId"), listOf("ASC")))
        val _infoDbBellenorSeenBy: TableInfo = TableInfo("DbBellenorSeenBy", _columnsDbBellenorSeenBy, _foreignKeysDbBellenorSeenBy, _indicesDbBellenorSeenBy)
        val _existingDbBellenorSeenBy: TableInfo = tableInfoRead(connection, "DbBellenorSeenBy")
        if (!_infoDbBellenorSeenBy.equals(_existingDbBellenorSeenBy)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenorSeenBy(com.bellenor.sdk.data.database.model.DbBellenorSeenBy).
              | Expected:
              |""".trimMargin() + _infoDbBellenorSeenBy + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenorSeenBy)
        }
        val _columnsDbSeenBellenor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbSeenBellenor.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbSeenBellenor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbSeenBellenor: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbSeenBellenor: TableInfo = TableInfo("DbSeenBellenor", _columnsDbSeenBellenor, _foreignKeysDbSeenBellenor, _indicesDbSeenBellenor)
        val _existingDbSeenBellenor: TableInfo = tableInfoRead(connection, "DbSeenBellenor")
        if (!_infoDbSeenBellenor.equals(_existingDbSeenBellenor)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbSeenBellenor(com.bellenor.sdk.data.database.model.DbSeenBellenor).
              | Expected:
              |""".trimMargin() + _infoDbSeenBellenor + """
              |
              | Found:
              |""".trimMargin() + _existingDbSeenBellenor)
        }
        val _columnsDbImageColor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbImageColor.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbImageColor.put("colorRgb", TableInfo.Column("colorRgb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbImageColor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbImageColor: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbImageColor: TableInfo = TableInfo("DbImageColor", _columnsDbImageColor, _foreignKeysDbImageColor, _indicesDbImageColor)
        val _existingDbImageColor: TableInfo = tableInfoRead(connection, "DbImageColor")
        if (!_infoDbImageColor.equals(_existingDbImageColor)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbImageColor(com.bellenor.sdk.data.database.model.DbImageColor).
              | Expected:
              |""".trimMargin() + _infoDbImageColor + """
              |
              | Found:
              |""".trimMargin() + _existingDbImageColor)
        }
        val _columnsDbCalendarSyncRecord: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbCalendarSyncRecord.put("bellenorId", TableInfo.Column("bellenorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCalendarSyncRecord.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCalendarSyncRecord.put("beginTimestamp", TableInfo.Column("beginTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCalendarSyncRecord.put("endTimestamp", TableInfo.Column("endTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCalendarSyncRecord.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCalendarSyncRecord.put("calendarId", TableInfo.Column("calendarId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCalendarSyncRecord.put("eventId", TableInfo.Column("eventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCalendarSyncRecord.put("reminderId", TableInfo.Column("reminderId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCalendarSyncRecord.put("reminderMinutes", TableInfo.Column("reminderMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCalendarSyncRecord.put("systemEventFailureCount", TableInfo.Column("systemEventFailureCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbCalendarSyncRecord.put("syncedUpdatedTimestamp", TableInfo.Column("syncedUpdatedTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbCalendarSyncRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbCalendarSyncRecord: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbCalendarSyncRecord.add(TableInfo.Index("index_DbCalendarSyncRecord_eventId", false, listOf("eventId"), listOf("ASC")))
        val _infoDbCalendarSyncRecord: TableInfo = TableInfo("DbCalendarSyncRecord", _columnsDbCalendarSyncRecord, _foreignKeysDbCalendarSyncRecord, _indicesDbCalendarSyncRecord)
        val _existingDbCalendarSyncRecord: TableInfo = tableInfoRead(connection, "DbCalendarSyncRecord")
        if (!_infoDbCalendarSyncRecord.equals(_existingDbCalendarSyncRecord)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbCalendarSyncRecord(com.bellenor.sdk.data.database.model.DbCalendarSyncRecord).
              | Expected:
              |""".trimMargin() + _infoDbCalendarSyncRecord + """
              |
              | Found:
              |""".trimMargin() + _existingDbCalendarSyncRecord)
        }
        val _infoDbChatThreadOverview: ViewInfo = ViewInfo("DbChatThreadOverview", """
            |CREATE VIEW `DbChatThreadOverview` AS SELECT
            |            t.id AS id,
            |            t.community_id AS community_id,
            |            t.community_type AS community_type,
            |            t.name AS name,
            |            t.type AS type,
            |            CASE
            |                WHEN (r.readNum IS NULL OR t.lastMsgNum > r.readNum) THEN 1
            |                ELSE 0
            |            END AS isUnread,
            |            t.isMuted AS isMuted,
            |            t.isArchived AS isArchived,
            |            t.newestTimestamp AS newestTimestamp,
            |            p.timestamp AS pinnedTimestamp,
            |            m.threadId AS lastMsg_threadId,
            |            m.msgNum AS lastMsg_msgNum,
            |            m.localNum AS lastMsg_localNum,
            |            m.epochMillis AS lastMsg_epochMillis,
            |            m.userProfileId AS lastMsg_userProfileId,
            |            m.type AS lastMsg_type,
            |            m.source AS lastMsg_source,
            |            m.status AS lastMsg_status,
            |            m.text AS lastMsg_text,
            |            m.reactions AS lastMsg_reactions,
            |            m.mentions AS lastMsg_mentions,
            |            m.content AS lastMsg_content,
            |            m.localId AS lastMsg_localId
            |        FROM DbChatThread t
            |        LEFT JOIN DbChatMyLastRead r ON t.id = r.threadId
            |        LEFT JOIN DbPinnedChatThreadEntry p ON t.id = p.threadId
            |        LEFT JOIN DbChatMessage m ON t.id = m.threadId AND m.msgNum = t.lastMsgNum AND m.localNum = 0
            """.trimMargin())
        val _existingDbChatThreadOverview: ViewInfo = viewInfoRead(connection, "DbChatThreadOverview")
        if (!_infoDbChatThreadOverview.equals(_existingDbChatThreadOverview)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbChatThreadOverview(com.bellenor.sdk.data.database.model.DbChatThreadOverview).
              | Expected:
              |""".trimMargin() + _infoDbChatThreadOverview + """
              |
              | Found:
              |""".trimMargin() + _existingDbChatThreadOverview)
        }
        val _infoDbGroupMemberStats: ViewInfo = ViewInfo("DbGroupMemberStats", """
            |CREATE VIEW `DbGroupMemberStats` AS SELECT
            |            groupId AS id,
            |            SUM(CASE WHEN isMember THEN 1 ELSE 0 END) AS allMembersCount,
            |            SUM(CASE WHEN isAdmin THEN 1 ELSE 0 END) AS allAdminsCount,
            |            SUM(CASE WHEN isMember AND isPending THEN 1 ELSE 0 END) AS pendingMembersCount,
            |            SUM(CASE WHEN isAdmin AND (isPending OR isAdminPending) THEN 1 ELSE 0 END) AS pendingAdminsCount,
            |            SUM(CASE WHEN isBehalf AND NOT isSelf THEN 1 ELSE 0 END) AS myChildrenCount
            |        FROM DbMembership
            |        GROUP BY groupId
            """.trimMargin())
        val _existingDbGroupMemberStats: ViewInfo = viewInfoRead(connection, "DbGroupMemberStats")
        if (!_infoDbGroupMemberStats.equals(_existingDbGroupMemberStats)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbGroupMemberStats(com.bellenor.sdk.data.database.model.DbGroupMemberStats).
              | Expected:
              |""".trimMargin() + _infoDbGroupMemberStats + """
              |
              | Found:
              |""".trimMargin() + _existingDbGroupMemberStats)
        }
        val _infoDbGroupMyMetrics: ViewInfo = ViewInfo("DbGroupMyMetrics", """
            |CREATE VIEW `DbGroupMyMetrics` AS SELECT
            |            groupId AS id,
            |            MAX(isMember) AS isMember,
            |            MAX(isAdmin) AS isAdmin,
            |            MAX(isChild) AS isChild,
            |            MAX(dateOfBirth) AS myDateOfBirth
            |        FROM DbMembership
            |        WHERE isSelf
            |        GROUP BY groupId
            """.trimMargin())
        val _existingDbGroupMyMetrics: ViewInfo = viewInfoRead(connection, "DbGroupMyMetrics")
        if (!_infoDbGroupMyMetrics.equals(_existingDbGroupMyMetrics)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbGroupMyMetrics(com.bellenor.sdk.data.database.model.DbGroupMyMetrics).
              | Expected:
              |""".trimMargin() + _infoDbGroupMyMetrics + """
              |
              | Found:
              |""".trimMargin() + _existingDbGroupMyMetrics)
        }
        val _infoDbGroupPermissions: ViewInfo = ViewInfo("DbGroupPermissions", """
            |CREATE VIEW `DbGroupPermissions` AS SELECT
            |            m.groupId AS id,
            |            MAX(r.canViewAllContent) AS canViewAllContent,
            |            MAX(r.canManageMembers) AS canManageMembers,
            |            MAX(r.canManageAdmins) AS canManageAdmins,
            |            MAX(r.canManageSettings) AS canManageSettings,
            |            MAX(r.canManageFiles) AS canManageFiles,
            |            MAX(r.canManageFundraisers) AS canManageFundraisers,
            |            MAX(r.canManageEvents) AS canManageEvents,
            |            MAX(r.canManagePosts) AS canManagePosts,
            |            MAX(r.canManagePolls) AS canManagePolls,
            |            MAX(r.canManagePayments) AS canManagePayments,
            |            MAX(r.canPublishEvents) AS canPublishEvents,
            |            MAX(r.canPublishPosts) AS canPublishPosts,
            |            MAX(r.canPublishPolls) AS canPublishPolls,
            |            MAX(r.canPublishPayments) AS canPublishPayments,
            |            MAX(r.canBypassChatAgeLimit) AS canBypassChatAgeLimit
            |        FROM DbGroupRole r JOIN DbMembershipRoleRelation mr ON r.roleId = mr.roleId JOIN DbMembership m ON m.id = mr.membershipId
            |        WHERE m.isBehalf AND mr.isSelf AND NOT mr.isPending
            |        GROUP BY m.groupId
            """.trimMargin())
        val _existingDbGroupPermissions: ViewInfo = viewInfoRead(connection, "DbGroupPermissions")
        if (!_infoDbGroupPermissions.equals(_existingDbGroupPermissions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbGroupPermissions(com.bellenor.sdk.data.database.model.DbGroupPermissions).
              | Expected:
              |""".trimMargin() + _infoDbGroupPermissions + """
              |
              | Found:
              |""".trimMargin() + _existingDbGroupPermissions)
        }
        val _infoDbJoinedSubgroupId: ViewInfo = ViewInfo("DbJoinedSubgroupId", """
            |CREATE VIEW `DbJoinedSubgroupId` AS SELECT
            |            s.id AS id
            |        FROM DbSubgroup s
            |        JOIN DbSubgroupMembershipRelation r ON s.id = r.subgroupId
            |        JOIN DbMembership m ON r.membershipId = m.id
            |        WHERE m.isBehalf GROUP BY s.id
            """.trimMargin())
        val _existingDbJoinedSubgroupId: ViewInfo = viewInfoRead(connection, "DbJoinedSubgroupId")
        if (!_infoDbJoinedSubgroupId.equals(_existingDbJoinedSubgroupId)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbJoinedSubgroupId(com.bellenor.sdk.data.database.model.DbJoinedSubgroupId).
              | Expected:
              |""".trimMargin() + _infoDbJoinedSubgroupId + """
              |
              | Found:
              |""".trimMargin() + _existingDbJoinedSubgroupId)
        }
        val _infoDbMembershipJoinedProfile: ViewInfo = ViewInfo("DbMembershipJoinedProfile", """
            |CREATE VIEW `DbMembershipJoinedProfile` AS SELECT
            |        m.id AS membershipId,
            |        m.profileId AS profileId,
            |        m.groupId AS groupId,
            |        m.firstName AS membershipFirstName,
            |        m.lastName AS membershipLastName,
            |        m.phoneNumber AS membershipPhone,
            |        m.email AS membershipEmail,
            |        m.imageUrl AS membershipImageUrl,
            |        m.isSelf AS isSelf,
            |        m.isBehalf AS isBehalf,
            |        m.isChild AS isChild,
            |        m.isMember AS isMember,
            |        m.isAdmin AS isAdmin,
            |        m.isAdminPending AS isAdminPending,
            |        m.isPending AS isPending,
            |        m.isContactInfoVisible AS isContactInfoVisible,
            |        p.firstName AS profileFirstName,
            |        p.lastName AS profileLastName,
            |        p.phoneNumber AS profilePhone,
            |        p.email AS profileEmail,
            |        p.imageUrl AS profileImageUrl,
            |        p.contactMethod AS contactMethod,
            |        p.isUnableToReach AS isUnableToReach
            |    FROM DbMembership m
            |    LEFT JOIN DbProfile p ON m.profileId = p.id
            """.trimMargin())
        val _existingDbMembershipJoinedProfile: ViewInfo = viewInfoRead(connection, "DbMembershipJoinedProfile")
        if (!_infoDbMembershipJoinedProfile.equals(_existingDbMembershipJoinedProfile)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbMembershipJoinedProfile(com.bellenor.sdk.data.database.model.DbMembershipJoinedProfile).
              | Expected:
              |""".trimMargin() + _infoDbMembershipJoinedProfile + """
              |
              | Found:
              |""".trimMargin() + _existingDbMembershipJoinedProfile)
        }
        val _infoDbGuardianJoinedProfile: ViewInfo = ViewInfo("DbGuardianJoinedProfile", """
            |CREATE VIEW `DbGuardianJoinedProfile` AS SELECT
            |        g.id AS guardianId,
            |        g.groupId AS groupId,
            |        g.membershipId AS membershipId,
            |        g.profileId AS profileId,
            |        g.firstName AS guardianFirstName,
            |        g.lastName AS guardianLastName,
            |        g.phoneNumber AS guardianPhone,
            |        g.email AS guardianEmail,
            |        g.isSelf AS isSelf,
            |        g.isContactInfoVisible AS isContactInfoVisible,
            |        p.firstName AS profileFirstName,
            |        p.lastName AS profileLastName,
            |        p.phoneNumber AS profilePhone,
            |        p.email AS profileEmail,
            |        p.imageUrl AS profileImageUrl,
            |        p.contactMethod AS contactMethod,
            |        p.isUnableToReach AS isUnableToReach
            |    FROM DbGuardian g
            |    LEFT JOIN DbProfile p ON g.profileId = p.id
            """.trimMargin())
        val _existingDbGuardianJoinedProfile: ViewInfo = viewInfoRead(connection, "DbGuardianJoinedProfile")
        if (!_infoDbGuardianJoinedProfile.equals(_existingDbGuardianJoinedProfile)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbGuardianJoinedProfile(com.bellenor.sdk.data.database.model.DbGuardianJoinedProfile).
              | Expected:
              |""".trimMargin() + _infoDbGuardianJoinedProfile + """
              |
              | Found:
              |""".trimMargin() + _existingDbGuardianJoinedProfile)
        }
        val _infoDbPlainPostOverview: ViewInfo = ViewInfo("DbPlainPostOverview", """
            |CREATE VIEW `DbPlainPostOverview` AS SELECT
            |            p.id AS id,
            |            p.ownerId AS ownerId,
            |            p.groupId AS groupId,
            |            p.subgroupIds AS subgroupIds,
            |            p.epochMillis AS epochMillis,
            |            p.muted AS muted,
            |            p.unread AS unread,
            |            p.clientOutOfDate AS clientOutOfDate,
            |            p.commentsDisabled AS commentsDisabled,
            |            p.reactions AS reactions,
            |            pc.title AS title,
            |            pc.body AS body,
            |            pc.state AS state,
            |            pc.visibility AS visibility,
            |            pc.mediaList AS mediaList,
            |            p.attachments AS attachments,
            |            (SELECT COUNT(*) FROM DbPostComment WHERE postId = p.id) AS commentCount
            |        FROM DbPost AS p
            |        JOIN DbPostPlainContent AS pc ON p.id = pc.postId
            |        WHERE p.type = 'PLAIN'
            """.trimMargin())
        val _existingDbPlainPostOverview: ViewInfo = viewInfoRead(connection, "DbPlainPostOverview")
        if (!_infoDbPlainPostOverview.equals(_existingDbPlainPostOverview)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPlainPostOverview(com.bellenor.sdk.data.database.model.DbPlainPostOverview).
              | Expected:
              |""".trimMargin() + _infoDbPlainPostOverview + """
              |
              | Found:
              |""".trimMargin() + _existingDbPlainPostOverview)
        }
        val _infoDbPollPostOverview: ViewInfo = ViewInfo("DbPollPostOverview", """
            |CREATE VIEW `DbPollPostOverview` AS SELECT
            |            p.id AS id,
            |            p.ownerId AS ownerId,
            |            p.groupId AS groupId,
            |            p.subgroupIds AS subgroupIds,
            |            p.epochMillis AS epochMillis,
            |            p.muted AS muted,
            |            p.unread AS unread,
            |            p.clientOutOfDate AS clientOutOfDate,
            |            p.commentsDisabled AS commentsDisabled,
            |            p.reactions AS reactions,
            |            pl.type AS pollType,
            |            pl.bellenorId AS bellenorId,
            |            pl.question AS question,
            |            pl.description AS description,
            |            pl.dueBy AS dueBy,
            |            pl.multipleChoice AS multipleChoice,
            |            pl.expired AS expired,
            |            pl.hideVotes AS hideVotes,
            |            pl.responseType AS responseType
            |        FROM DbPost AS p
            |        JOIN DbPoll AS pl ON p.id = pl.postId
            |        WHERE p.type = 'POLL'
            """.trimMargin())
        val _existingDbPollPostOverview: ViewInfo = viewInfoRead(connection, "DbPollPostOverview")
        if (!_infoDbPollPostOverview.equals(_existingDbPollPostOverview)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPollPostOverview(com.bellenor.sdk.data.database.model.DbPollPostOverview).
              | Expected:
              |""".trimMargin() + _infoDbPollPostOverview + """
              |
              | Found:
              |""".trimMargin() + _existingDbPollPostOverview)
        }
        val _infoDbPaymentPostOverview: ViewInfo = ViewInfo("DbPaymentPostOverview", """
            |CREATE VIEW `DbPaymentPostOverview` AS SELECT
            |            p.id AS id,
            |            p.type AS type,
            |            p.ownerId AS ownerId,
            |            p.groupId AS groupId,
            |            p.subgroupIds AS subgroupIds,
            |            p.epochMillis AS epochMillis,
            |            p.muted AS muted,
            |            p.unread AS unread,
            |            p.clientOutOfDate AS clientOutOfDate,
            |            p.commentsDisabled AS commentsDisabled,
            |            p.reactions AS reactions,
            |            CASE
            |                WHEN p.type = 'PAYMENT' THEN pp.title
            |                WHEN p.type = 'CLUB_PAYMENT' THEN cp.title
            |                ELSE NULL
            |            END AS title,
            |            pp.description AS description,
            |            cp.clubName AS clubName,
            |            cd.clubLogo AS clubLogo,
            |            pp.total AS total,
            |            CASE
            |                WHEN p.type = 'PAYMENT' THEN pp.dueBy
            |                ELSE cp.dueBy
            |            END AS dueBy,
            |            CASE
            |                WHEN p.type = 'PAYMENT' THEN pp.currency
            |                ELSE cp.currency
            |            END AS currency,
            |            CASE
            |                WHEN p.type = 'PAYMENT' THEN (SELECT COUNT(*) FROM DbPaymentProduct WHERE postId = p.id)
            |                ELSE 0
            |            END AS productsCount,
            |            CASE
            |                WHEN p.type = 'PAYMENT' THEN pp.expired
            |                ELSE cp.expired
            |            END AS expired,
            |            CASE
            |                WHEN p.type = 'PAYMENT' THEN pp.mandatory
            |                ELSE 1
            |            END AS mandatory,
            |            CASE
            |                WHEN p.type = 'PAYMENT' THEN
            |                    CASE
            |                        WHEN pp.responseType = 'UNANSWERED' THEN 1
            |                        ELSE 0
            |                    END
            |                WHEN p.type = 'CLUB_PAYMENT' THEN cp.unanswered
            |                ELSE 0
            |            END AS unanswered,
            |            pp.responseType AS responseType,
            |            po.paidCount AS paidCount,
            |            po.paidAmount AS paidAmount,
            |            po.paidAmountFormatted AS paidAmountFormatted,
            |            po.unpaidCount AS unpaidCount,
            |            po.unpaidAmount AS unpaidAmount,
            |            po.unpaidAmountFormatted AS unpaidAmountFormatted,
            |            po.declinedCount AS declinedCount,
            |            po.declinedAmount AS declinedAmount,
            |            po.declinedAmountFormatted AS declinedAmountFormatted
            |        FROM DbPost AS p
            |        LEFT JOIN DbPayment AS pp ON p.type = 'PAYMENT' AND p.id = pp.postId
            |        LEFT JOIN DbPaymentCollectionStats AS po ON p.type = 'PAYMENT' AND p.id = po.postId
            |        LEFT JOIN DbClubPayment AS cp ON p.type = 'CLUB_PAYMENT' AND p.id = cp.postId
            |        LEFT JOIN DbClubPaymentDetails AS cd ON p.type = 'CLUB_PAYMENT' AND p.id = cd.postId
            |        WHERE p.type = 'PAYMENT' OR p.type = 'CLUB_PAYMENT'
            """.trimMargin())
        val _existingDbPaymentPostOverview: ViewInfo = viewInfoRead(connection, "DbPaymentPostOverview")
        if (!_infoDbPaymentPostOverview.equals(_existingDbPaymentPostOverview)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbPaymentPostOverview(com.bellenor.sdk.data.database.model.DbPaymentPostOverview).
              | Expected:
              |""".trimMargin() + _infoDbPaymentPostOverview + """
              |
              | Found:
              |""".trimMargin() + _existingDbPaymentPostOverview)
        }
        val _infoDbBellenorOverview: ViewInfo = ViewInfo("DbBellenorOverview", """
            |CREATE VIEW `DbBellenorOverview` AS SELECT
            |            id, bellenorType, heading, description, imageUrl, meetPriorMinutes,
            |            startTimestamp, endTimestamp, answerRequired, declined, cancelled, expired, deleted,
            |            clientOutOfDate, responseType, tasksResponseType,
            |            answerAsHost, inviteTime, deadline, maxJoin,
            |            matchInfo, groupId, subgroupIds, embeddedGroup,
            |            availabilityRequestId,
            |            seriesId, seriesOrdinal,
            |            paymentTotal, paymentCurrency,
            |            muted, registered,
            |            acceptedCount, unconfirmedCount, waitingCount,
            |            declinedCount, unansweredCount,
            |            hiddenAcceptedCount, hiddenUnconfirmedCount,
            |            hiddenWaitingCount, hiddenDeclinedCount,
            |            hiddenUnansweredCount,
            |            updatedTimestamp, createdTimestamp
            |        FROM DbBellenor
            """.trimMargin())
        val _existingDbBellenorOverview: ViewInfo = viewInfoRead(connection, "DbBellenorOverview")
        if (!_infoDbBellenorOverview.equals(_existingDbBellenorOverview)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbBellenorOverview(com.bellenor.sdk.data.database.model.DbBellenorOverview).
              | Expected:
              |""".trimMargin() + _infoDbBellenorOverview + """
              |
              | Found:
              |""".trimMargin() + _existingDbBellenorOverview)
        }
        val _infoDbActivitySummaryWithLocalState: ViewInfo = ViewInfo("DbActivitySummaryWithLocalState", """
            |CREATE VIEW `DbActivitySummaryWithLocalState` AS SELECT
            |            s.id,
            |            s.type,
            |            s.userId,
            |            s.bellenorId,
            |            s.postId,
            |            s.campaignId,
            |            s.groupId,
            |            s.subgroupId,
            |            s.membershipId,
            |            s.rootCommentId,
            |            s.text,
            |            s.imageUrl,
            |            s.timestamp,
            |            s.serverRead,
            |            CASE WHEN localState.activityId IS NULL THEN 0 ELSE 1 END AS localRead,
            |            COALESCE(localState.ackSent, 1) AS ackSent
            |        FROM DbActivitySummary AS s
            |        LEFT JOIN DbActivitySummaryLocalState AS localState
            |            ON localState.activityId = s.id
            """.trimMargin())
        val _existingDbActivitySummaryWithLocalState: ViewInfo = viewInfoRead(connection, "DbActivitySummaryWithLocalState")
        if (!_infoDbActivitySummaryWithLocalState.equals(_existingDbActivitySummaryWithLocalState)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbActivitySummaryWithLocalState(com.bellenor.sdk.data.database.model.DbActivitySummaryWithLocalState).
              | Expected:
              |""".trimMargin() + _infoDbActivitySummaryWithLocalState + """
              |
              | Found:
              |""".trimMargin() + _existingDbActivitySummaryWithLocalState)
        }
        val _infoDbGroupOverview: ViewInfo = ViewInfo("DbGroupOverview", """
            |CREATE VIEW `DbGroupOverview` AS SELECT
            |            g.id AS id,
            |            g.type AS type,
            |            g.name AS name,
            |            g.description AS description,
            |            g.welcomeMessage AS welcomeMessage,
            |            g.imageUrl AS imageUrl,
            |            g.activity AS activity,
            |            g.signupUrl AS signupUrl,
            |            g.signupCode AS signupCode,
            |            g.countryCode AS countryCode,
            |            g.contactPersonId AS contactPersonId,
            |            g.clubId AS clubId,
            |            g.clubName AS clubName,
            |            g.clubLogo AS clubLogo,
            |            g.chatAgeLimit AS chatAgeLimit,
            |            g.createdEpochMillis AS createdEpochMillis,
            |            g.primaryContactType AS primaryContactType,
            |            g.eventVisibility AS eventVisibility,
            |            g.isClientOutOfDate AS isClientOutOfDate,
            |            g.isSmsNagAllowed AS isSmsNagAllowed,
            |            g.isBonusEnabled AS isBonusEnabled,
            |            g.isContactInfoHidden AS isContactInfoHidden,
            |            g.isMyContactInfoShared AS isMyContactInfoShared,
            |            g.isPrivatePayoutAccountsAllowed AS isPrivatePayoutAccountsAllowed,
            |            g.canAdminsAddMembers AS canAdminsAddMembers,
            |            CASE WHEN m.isMember IS NULL THEN 0 ELSE m.isMember END AS isMember,
            |            CASE WHEN m.isAdmin IS NULL THEN 0 ELSE m.isAdmin END AS isAdmin,
            |            CASE WHEN m.isChild IS NULL THEN 0 ELSE m.isChild END AS isChild,
            |            CASE WHEN s.myChildrenCount IS NULL OR s.myChildrenCount < 1 THEN 0 ELSE 1 END AS isGuardian,
            |            CASE WHEN s.allMembersCount IS NULL THEN 0 ELSE s.allMembersCount END AS allMembersCount,
            |            CASE WHEN s.allAdminsCount IS NULL THEN 0 ELSE s.allAdminsCount END AS allAdminsCount,
            |            CASE WHEN s.pendingMembersCount IS NULL THEN 0 ELSE s.pendingMembersCount END AS pendingMembersCount,
            |            CASE WHEN s.pendingAdminsCount IS NULL THEN 0 ELSE s.pendingAdminsCount END AS pendingAdminsCount,
            |            (SELECT COUNT(*) FROM DbSubgroup WHERE groupId = g.id) AS subgroupsCount,
            |            m.myDateOfBirth AS myDateOfBirth,
            |            p.canViewAllContent AS canViewAllContent,
            |            p.canManageMembers AS canManageMembers,
            |            p.canManageAdmins AS canManageAdmins,
            |            p.canManageSettings AS canManageSettings,
            |            p.canManageFiles AS canManageFiles,
            |            p.canManageFundraisers AS canManageFundraisers,
            |            p.canManageEvents AS canManageEvents,
            |            p.canManagePosts AS canManagePosts,
            |            p.canManagePolls AS canManagePolls,
            |            p.canManagePayments AS canManagePayments,
            |            p.canPublishEvents AS canPublishEvents,
            |            p.canPublishPosts AS canPublishPosts,
            |            p.canPublishPolls AS canPublishPolls,
            |            p.canPublishPayments AS canPublishPayments,
            |            p.canBypassChatAgeLimit AS canBypassChatAgeLimit,
            |            g.organizationType AS organizationType
            |        FROM DbGroup g LEFT JOIN DbGroupMemberStats s ON g.id = s.id
            |        LEFT JOIN DbGroupMyMetrics m ON g.id = m.id
            |        LEFT JOIN DbGroupPermissions p ON g.id = p.id
            """.trimMargin())
        val _existingDbGroupOverview: ViewInfo = viewInfoRead(connection, "DbGroupOverview")
        if (!_infoDbGroupOverview.equals(_existingDbGroupOverview)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbGroupOverview(com.bellenor.sdk.data.database.model.DbGroupOverview).
              | Expected:
              |""".trimMargin() + _infoDbGroupOverview + """
              |
              | Found:
              |""".trimMargin() + _existingDbGroupOverview)
        }
        val _infoDbSubgroupOverview: ViewInfo = ViewInfo("DbSubgroupOverview", """
            |CREATE VIEW `DbSubgroupOverview` AS SELECT
            |            s.id AS id,
            |            s.groupId AS groupId,
            |            s.name AS name,
            |            s.imageUrl AS imageUrl,
            |            s.color AS color,
            |            CASE WHEN j.id IS NOT NULL THEN 1 ELSE 0 END AS isJoined
            |        FROM DbSubgroup s
            |        LEFT JOIN DbJoinedSubgroupId j ON s.id = j.id
            """.trimMargin())
        val _existingDbSubgroupOverview: ViewInfo = viewInfoRead(connection, "DbSubgroupOverview")
        if (!_infoDbSubgroupOverview.equals(_existingDbSubgroupOverview)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DbSubgroupOverview(com.bellenor.sdk.data.database.model.DbSubgroupOverview).
              | Expected:
              |""".trimMargin() + _infoDbSubgroupOverview + """
              |
              | Found:
              |""".trimMargin() + _existingDbSubgroupOverview)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    val _tables: MutableSet<String> = mutableSetOf()
    _tables.add("DbChatThread")
    _tables.add("DbChatMyLastRead")
    _tables.add("DbPinnedChatThreadEntry")
    _tables.add("DbChatMessage")
    _viewTables.put("dbchatthreadoverview", _tables)
    val _tables_1: MutableSet<String> = mutableSetOf()
    _tables_1.add("DbMembership")
    _viewTables.put("dbgroupmemberstats", _tables_1)
    val _tables_2: MutableSet<String> = mutableSetOf()
    _tables_2.add("DbMembership")
    _viewTables.put("dbgroupmymetrics", _tables_2)
    val _tables_3: MutableSet<String> = mutableSetOf()
    _tables_3.add("DbGroupRole")
    _tables_3.add("DbMembershipRoleRelation")
    _tables_3.add("DbMembership")
    _viewTables.put("dbgrouppermissions", _tables_3)
    val _tables_4: MutableSet<String> = mutableSetOf()
    _tables_4.add("DbSubgroup")
    _tables_4.add("DbSubgroupMembershipRelation")
    _tables_4.add("DbMembership")
    _viewTables.put("dbjoinedsubgroupid", _tables_4)
    val _tables_5: MutableSet<String> = mutableSetOf()
    _tables_5.add("DbMembership")
    _tables_5.add("DbProfile")
    _viewTables.put("dbmembershipjoinedprofile", _tables_5)
    val _tables_6: MutableSet<String> = mutableSetOf()
    _tables_6.add("DbGuardian")
    _tables_6.add("DbProfile")
    _viewTables.put("dbguardianjoinedprofile", _tables_6)
    val _tables_7: MutableSet<String> = mutableSetOf()
    _tables_7.add("DbPostComment")
    _tables_7.add("DbPost")
    _tables_7.add("DbPostPlainContent")
    _viewTables.put("dbplainpostoverview", _tables_7)
    val _tables_8: MutableSet<String> = mutableSetOf()
    _tables_8.add("DbPost")
    _tables_8.add("DbPoll")
    _viewTables.put("dbpollpostoverview", _tables_8)
    val _tables_9: MutableSet<String> = mutableSetOf()
    _tables_9.add("DbPaymentProduct")
    _tables_9.add("DbPost")
    _tables_9.add("DbPayment")
    _tables_9.add("DbPaymentCollectionStats")
    _tables_9.add("DbClubPayment")
    _tables_9.add("DbClubPaymentDetails")
    _viewTables.put("dbpaymentpostoverview", _tables_9)
    val _tables_10: MutableSet<String> = mutableSetOf()
    _tables_10.add("DbBellenor")
    _viewTables.put("dbbellenoroverview", _tables_10)
    val _tables_11: MutableSet<String> = mutableSetOf()
    _tables_11.add("DbActivitySummary")
    _tables_11.add("DbActivitySummaryLocalState")
    _viewTables.put("dbactivitysummarywithlocalstate", _tables_11)
    val _tables_12: MutableSet<String> = mutableSetOf()
    _tables_12.add("DbSubgroup")
    _tables_12.add("DbGroup")
    _tables_12.add("DbMembership")
    _tables_12.add("DbGroupRole")
    _tables_12.add("DbMembershipRoleRelation")
    _viewTables.put("dbgroupoverview", _tables_12)
    val _tables_13: MutableSet<String> = mutableSetOf()
    _tables_13.add("DbSubgroup")
    _tables_13.add("DbSubgroupMembershipRelation")
    _tables_13.add("DbMembership")
    _viewTables.put("dbsubgroupoverview", _tables_13)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "DbSessionProperty", "DbPendingAction", "DbActivitySummary", "DbActivitySummaryLocalState", "DbTempAuthInfo", "DbCampaign", "DbCampaignsOverview", "DbCampaignTemplate", "DbCampaignTheme", "DbCurrency", "DbFrcHomeSection", "DbLineup", "DbLineupFormation", "DbContactPoint", "DbMatchConfirmationRequest", "DbAdFrequencyRecord", "DbLocation", "DbChatMessage", "DbChatThread", "DbChatPagingBound", "DbChatParticipant", "DbChatReadReceipt", "DbChatMyLastRead", "DbPinnedChatThreadEntry", "DbChatThreadListEntry", "DbProfile", "DbDirtyProfileId", "DbGroup", "DbMembership", "DbGuardian", "DbPrivatePayoutAccount", "DbGroupPayoutAccount", "DbPayoutCountry", "DbGroupRole", "DbSubgroup", "DbMemberFieldsDef", "DbMembershipRequest", "DbSubgroupMembershipRelation", "DbMembershipRoleRelation", "DbGroupFavorite", "DbGroupInvite", "DbGroupSignup", "DbDirtyGroupId", "DbTaskTemplate", "DbPost", "DbPostComment", "DbPostPlainContent", "DbPoll", "DbPollOption", "DbPollOptionVote", "DbPollBlankVote", "DbPollOnBehalfOf", "DbPayment", "DbPaymentDetails", "DbPaymentCollectionStats", "DbPaymentInstalment", "DbPaymentOnBehalfOf", "DbPaymentProduct", "DbPaymentProductPrice", "DbPaymentRespondent", "DbPaymentSubscription", "DbClubPayment", "DbClubPaymentDetails", "DbClubPaymentReceiptRelation", "DbClubPaymentRespondent", "DbClubPaymentSubscriptionRelation", "DbPostSyncPosition", "DbPostSyncUpToDate", "DbPostListEntry", "DbUnengagedPostSyncPosition", "DbUnengagedPostListEntry", "DbDirtyPostId", "DbPostSeenBy", "DbInitiatedPayment", "DbPaymentReceipt", "DbPerformedPaymentReceiptEntry", "DbReceivedPaymentReceiptEntry", "DbGroupPaymentReceiptEntry", "DbBellenorPaymentReceiptRelation", "DbSpotlightPlayers", "DbBellenor", "DbBellenorRespondent", "DbBellenorHost", "DbBellenorComment", "DbBellenorLocation", "DbBellenorBehalfOf", "DbBellenorTask", "DbBellenorTaskRespondent", "DbBellenorChildEvent", "DbBellenorChildRecipientSelection", "DbBellenorChildHostSelection", "DbDirtyBellenorEntry", "DbUpcomingBellenor", "DbBellenorListEntry", "DbBellenorSyncPosition", "DbSeries", "DbSeriesHost", "DbSeriesLocation", "DbDirtySeriesEntry", "DbBellenorPaymentDetails", "DbSeriesPaymentDetails", "DbBellenorSeenBy", "DbSeenBellenor", "DbImageColor", "DbCalendarSyncRecord")
  }

  public override fun clearAllTables() {
    super.performClear(true, "DbSessionProperty", "DbPendingAction", "DbActivitySummary", "DbActivitySummaryLocalState", "DbTempAuthInfo", "DbCampaign", "DbCampaignsOverview", "DbCampaignTemplate", "DbCampaignTheme", "DbCurrency", "DbFrcHomeSection", "DbLineup", "DbLineupFormation", "DbContactPoint", "DbMatchConfirmationRequest", "DbAdFrequencyRecord", "DbLocation", "DbChatMessage", "DbChatThread", "DbChatPagingBound", "DbChatParticipant", "DbChatReadReceipt", "DbChatMyLastRead", "DbPinnedChatThreadEntry", "DbChatThreadListEntry", "DbProfile", "DbDirtyProfileId", "DbGroup", "DbMembership", "DbGuardian", "DbPrivatePayoutAccount", "DbGroupPayoutAccount", "DbPayoutCountry", "DbGroupRole", "DbSubgroup", "DbMemberFieldsDef", "DbMembershipRequest", "DbSubgroupMembershipRelation", "DbMembershipRoleRelation", "DbGroupFavorite", "DbGroupInvite", "DbGroupSignup", "DbDirtyGroupId", "DbTaskTemplate", "DbPost", "DbPostComment", "DbPostPlainContent", "DbPoll", "DbPollOption", "DbPollOptionVote", "DbPollBlankVote", "DbPollOnBehalfOf", "DbPayment", "DbPaymentDetails", "DbPaymentCollectionStats", "DbPaymentInstalment", "DbPaymentOnBehalfOf", "DbPaymentProduct", "DbPaymentProductPrice", "DbPaymentRespondent", "DbPaymentSubscription", "DbClubPayment", "DbClubPaymentDetails", "DbClubPaymentReceiptRelation", "DbClubPaymentRespondent", "DbClubPaymentSubscriptionRelation", "DbPostSyncPosition", "DbPostSyncUpToDate", "DbPostListEntry", "DbUnengagedPostSyncPosition", "DbUnengagedPostListEntry", "DbDirtyPostId", "DbPostSeenBy", "DbInitiatedPayment", "DbPaymentReceipt", "DbPerformedPaymentReceiptEntry", "DbReceivedPaymentReceiptEntry", "DbGroupPaymentReceiptEntry", "DbBellenorPaymentReceiptRelation", "DbSpotlightPlayers", "DbBellenor", "DbBellenorRespondent", "DbBellenorHost", "DbBellenorComment", "DbBellenorLocation", "DbBellenorBehalfOf", "DbBellenorTask", "DbBellenorTaskRespondent", "DbBellenorChildEvent", "DbBellenorChildRecipientSelection", "DbBellenorChildHostSelection", "DbDirtyBellenorEntry", "DbUpcomingBellenor", "DbBellenorListEntry", "DbBellenorSyncPosition", "DbSeries", "DbSeriesHost", "DbSeriesLocation", "DbDirtySeriesEntry", "DbBellenorPaymentDetails", "DbSeriesPaymentDetails", "DbBellenorSeenBy", "DbSeenBellenor", "DbImageColor", "DbCalendarSyncRecord")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ActivityDao::class, ActivityDao_Impl.requiredConverters)
    _typeConvertersMap.put(AdFrequencyRecordDao::class, AdFrequencyRecordDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BellenorDao::class, BellenorDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CalendarSyncRecordDao::class, CalendarSyncRecordDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CampaignDao::class, CampaignDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CampaignTemplateDao::class, CampaignTemplateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CampaignThemeDao::class, CampaignThemeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CampaignsOverviewDao::class, CampaignsOverviewDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChatMessageDao::class, ChatMessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChatMyLastReadDao::class, ChatMyLastReadDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChatPagingBoundDao::class, ChatPagingBoundDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChatParticipantDao::class, ChatParticipantDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChatReadReceiptDao::class, ChatReadReceiptDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChatThreadDao::class, ChatThreadDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ContactPointDao::class, ContactPointDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CurrencyDao::class, CurrencyDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FrcHomeSectionDao::class, FrcHomeSectionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GroupDao::class, GroupDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GroupFavoriteDao::class, GroupFavoriteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GroupInviteDao::class, GroupInviteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GroupPayoutAccountDao::class, GroupPayoutAccountDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GroupSignupDao::class, GroupSignupDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ImageColorDao::class, ImageColorDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LineupDao::class, LineupDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MatchConfirmationRequestDao::class, MatchConfirmationRequestDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PaymentReceiptDao::class, PaymentReceiptDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PaymentSubscriptionDao::class, PaymentSubscriptionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PayoutCountryDao::class, PayoutCountryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PendingActionDao::class, PendingActionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PostDao::class, PostDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PrivatePayoutAccountDao::class, PrivatePayoutAccountDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProfileDao::class, ProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchedLocationDao::class, SearchedLocationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SeriesDao::class, SeriesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SessionPropertyDao::class, SessionPropertyDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TaskTemplateDao::class, TaskTemplateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TempAuthInfoDao::class, TempAuthInfoDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun activityDao(): ActivityDao = _activityDao.value

  public override fun adFrequencyRecordDao(): AdFrequencyRecordDao = _adFrequencyRecordDao.value

  public override fun bellenorDao(): BellenorDao = _bellenorDao.value

  public override fun calendarSyncRecordDao(): CalendarSyncRecordDao = _calendarSyncRecordDao.value

  public override fun campaignDao(): CampaignDao = _campaignDao.value

  public override fun campaignTemplateDao(): CampaignTemplateDao = _campaignTemplateDao.value

  public override fun campaignThemeDao(): CampaignThemeDao = _campaignThemeDao.value

  public override fun campaignsOverviewDao(): CampaignsOverviewDao = _campaignsOverviewDao.value

  public override fun chatMessageDao(): ChatMessageDao = _chatMessageDao.value

  public override fun chatMyLastReadDao(): ChatMyLastReadDao = _chatMyLastReadDao.value

  public override fun chatPagingBoundDao(): ChatPagingBoundDao = _chatPagingBoundDao.value

  public override fun chatParticipantDao(): ChatParticipantDao = _chatParticipantDao.value

  public override fun chatReadReceiptDao(): ChatReadReceiptDao = _chatReadReceiptDao.value

  public override fun chatThreadDao(): ChatThreadDao = _chatThreadDao.value

  public override fun contactPointDao(): ContactPointDao = _contactPointDao.value

  public override fun currencyDao(): CurrencyDao = _currencyDao.value

  public override fun frcHomeSectionDao(): FrcHomeSectionDao = _frcHomeSectionDao.value

  public override fun groupDao(): GroupDao = _groupDao.value

  public override fun groupFavoriteDao(): GroupFavoriteDao = _groupFavoriteDao.value

  public override fun groupInviteDao(): GroupInviteDao = _groupInviteDao.value

  public override fun groupPayoutAccountDao(): GroupPayoutAccountDao = _groupPayoutAccountDao.value

  public override fun groupSignupDao(): GroupSignupDao = _groupSignupDao.value

  public override fun imageColorDao(): ImageColorDao = _imageColorDao.value

  public override fun lineupDao(): LineupDao = _lineupDao.value

  public override fun matchConfirmationRequestDao(): MatchConfirmationRequestDao = _matchConfirmationRequestDao.value

  public override fun paymentReceiptDao(): PaymentReceiptDao = _paymentReceiptDao.value

  public override fun paymentSubscriptionDao(): PaymentSubscriptionDao = _paymentSubscriptionDao.value

  public override fun payoutCountryDao(): PayoutCountryDao = _payoutCountryDao.value

  public override fun pendingActionDao(): PendingActionDao = _pendingActionDao.value

  public override fun postDao(): PostDao = _postDao.value

  public override fun privatePayoutAccountDao(): PrivatePayoutAccountDao = _privatePayoutAccountDao.value

  public override fun profileDao(): ProfileDao = _profileDao.value

  public override fun searchedLocationDao(): SearchedLocationDao = _searchedLocationDao.value

  public override fun seriesDao(): SeriesDao = _seriesDao.value

  public override fun sessionPropertyDao(): SessionPropertyDao = _sessionPropertyDao.value

  public override fun taskTemplateDao(): TaskTemplateDao = _taskTemplateDao.value

  public override fun tempAuthInfoDao(): TempAuthInfoDao = _tempAuthInfoDao.value
}
