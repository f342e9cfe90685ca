/*
 * Declares the main Room database: the annotation lists every entity table and database view, sets
 * schema version 68 with schema export on, and registers the type converters for columns whose
 * Kotlin types SQLite cannot store directly. At build time Room generates a concrete subclass that
 * creates these tables and views, checks DAO and view queries against them, and implements the
 * abstract members. The class also implements MainDaoManager, so it can be passed wherever that
 * interface is expected. Any change to an entity, view or converter that alters the stored schema
 * has to go with a version bump and a matching migration.
 */
package com.bellenor.sdk.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.bellenor.sdk.data.database.converter.AttachmentConverters
import com.bellenor.sdk.data.database.converter.ChatConverters
import com.bellenor.sdk.data.database.converter.CommonConverters
import com.bellenor.sdk.data.database.converter.FrcConverters
import com.bellenor.sdk.data.database.converter.GroupConverters
import com.bellenor.sdk.data.database.converter.LineupConverters
import com.bellenor.sdk.data.database.converter.MatchConverters
import com.bellenor.sdk.data.database.converter.MentionConverters
import com.bellenor.sdk.data.database.converter.PaymentConverters
import com.bellenor.sdk.data.database.converter.PayoutConverters
import com.bellenor.sdk.data.database.converter.PendingActionConverters
import com.bellenor.sdk.data.database.converter.PostConverters
import com.bellenor.sdk.data.database.converter.ReactionConverters
import com.bellenor.sdk.data.database.converter.BellenorConverters
import com.bellenor.sdk.data.database.model.DbActivitySummary
import com.bellenor.sdk.data.database.model.DbActivitySummaryLocalState
import com.bellenor.sdk.data.database.model.DbActivitySummaryWithLocalState
import com.bellenor.sdk.data.database.model.DbAdFrequencyRecord
import com.bellenor.sdk.data.database.model.DbCalendarSyncRecord
import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.data.database.model.DbCampaignTemplate
import com.bellenor.sdk.data.database.model.DbCampaignTheme
import com.bellenor.sdk.data.database.model.DbCampaignsOverview
import com.bellenor.sdk.data.database.model.DbChatMessage
import com.bellenor.sdk.data.database.model.DbChatMyLastRead
import com.bellenor.sdk.data.database.model.DbChatPagingBound
import com.bellenor.sdk.data.database.model.DbChatParticipant
import com.bellenor.sdk.data.database.model.DbChatReadReceipt
import com.bellenor.sdk.data.database.model.DbChatThread
import com.bellenor.sdk.data.database.model.DbChatThreadListEntry
import com.bellenor.sdk.data.database.model.DbChatThreadOverview
import com.bellenor.sdk.data.database.model.DbClubPayment
import com.bellenor.sdk.data.database.model.DbClubPaymentDetails
import com.bellenor.sdk.data.database.model.DbClubPaymentReceiptRelation
import com.bellenor.sdk.data.database.model.DbClubPaymentRespondent
import com.bellenor.sdk.data.database.model.DbClubPaymentSubscriptionRelation
import com.bellenor.sdk.data.database.model.DbContactPoint
import com.bellenor.sdk.data.database.model.DbCurrency
import com.bellenor.sdk.data.database.model.DbDirtyGroupId
import com.bellenor.sdk.data.database.model.DbDirtyPostId
import com.bellenor.sdk.data.database.model.DbDirtyProfileId
import com.bellenor.sdk.data.database.model.DbDirtySeriesEntry
import com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry
import com.bellenor.sdk.data.database.model.DbFrcHomeSection
import com.bellenor.sdk.data.database.model.DbGroup
import com.bellenor.sdk.data.database.model.DbGroupFavorite
import com.bellenor.sdk.data.database.model.DbGroupInvite
import com.bellenor.sdk.data.database.model.DbGroupMemberStats
import com.bellenor.sdk.data.database.model.DbGroupMyMetrics
import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbGroupPaymentReceiptEntry
import com.bellenor.sdk.data.database.model.DbGroupPayoutAccount
import com.bellenor.sdk.data.database.model.DbGroupPermissions
import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.database.model.DbGroupSignup
import com.bellenor.sdk.data.database.model.DbGuardian
import com.bellenor.sdk.data.database.model.DbGuardianJoinedProfile
import com.bellenor.sdk.data.database.model.DbImageColor
import com.bellenor.sdk.data.database.model.DbInitiatedPayment
import com.bellenor.sdk.data.database.model.DbJoinedSubgroupId
import com.bellenor.sdk.data.database.model.DbLineup
import com.bellenor.sdk.data.database.model.DbLineupFormation
import com.bellenor.sdk.data.database.model.DbLocation
import com.bellenor.sdk.data.database.model.DbMatchConfirmationRequest
import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbMembershipJoinedProfile
import com.bellenor.sdk.data.database.model.DbMembershipRequest
import com.bellenor.sdk.data.database.model.DbMembershipRoleRelation
import com.bellenor.sdk.data.database.model.DbPayment
import com.bellenor.sdk.data.database.model.DbPaymentCollectionStats
import com.bellenor.sdk.data.database.model.DbPaymentDetails
import com.bellenor.sdk.data.database.model.DbPaymentInstalment
import com.bellenor.sdk.data.database.model.DbPaymentOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.data.database.model.DbPaymentProduct
import com.bellenor.sdk.data.database.model.DbPaymentProductPrice
import com.bellenor.sdk.data.database.model.DbPaymentReceipt
import com.bellenor.sdk.data.database.model.DbPaymentRespondent
import com.bellenor.sdk.data.database.model.DbPaymentSubscription
import com.bellenor.sdk.data.database.model.DbPayoutCountry
import com.bellenor.sdk.data.database.model.DbPendingAction
import com.bellenor.sdk.data.database.model.DbPerformedPaymentReceiptEntry
import com.bellenor.sdk.data.database.model.DbPinnedChatThreadEntry
import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.data.database.model.DbPoll
import com.bellenor.sdk.data.database.model.DbPollBlankVote
import com.bellenor.sdk.data.database.model.DbPollOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPollOption
import com.bellenor.sdk.data.database.model.DbPollOptionVote
import com.bellenor.sdk.data.database.model.DbPollPostOverview
import com.bellenor.sdk.data.database.model.DbPost
import com.bellenor.sdk.data.database.model.DbPostComment
import com.bellenor.sdk.data.database.model.DbPostListEntry
import com.bellenor.sdk.data.database.model.DbPostPlainContent
import com.bellenor.sdk.data.database.model.DbPostSeenBy
import com.bellenor.sdk.data.database.model.DbPostSyncPosition
import com.bellenor.sdk.data.database.model.DbPostSyncUpToDate
import com.bellenor.sdk.data.database.model.DbPrivatePayoutAccount
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.database.model.DbReceivedPaymentReceiptEntry
import com.bellenor.sdk.data.database.model.DbSeenBellenor
import com.bellenor.sdk.data.database.model.DbSeries
import com.bellenor.sdk.data.database.model.DbSeriesHost
import com.bellenor.sdk.data.database.model.DbSeriesLocation
import com.bellenor.sdk.data.database.model.DbSeriesPaymentDetails
import com.bellenor.sdk.data.database.model.DbSessionProperty
import com.bellenor.sdk.data.database.model.DbBellenor
import com.bellenor.sdk.data.database.model.DbBellenorBehalfOf
import com.bellenor.sdk.data.database.model.DbBellenorChildEvent
import com.bellenor.sdk.data.database.model.DbBellenorChildHostSelection
import com.bellenor.sdk.data.database.model.DbBellenorChildRecipientSelection
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.database.model.DbBellenorHost
import com.bellenor.sdk.data.database.model.DbBellenorListEntry
import com.bellenor.sdk.data.database.model.DbBellenorLocation
import com.bellenor.sdk.data.database.model.DbBellenorOverview
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.data.database.model.DbBellenorPaymentReceiptRelation
import com.bellenor.sdk.data.database.model.DbBellenorRespondent
import com.bellenor.sdk.data.database.model.DbBellenorSeenBy
import com.bellenor.sdk.data.database.model.DbBellenorSyncPosition
import com.bellenor.sdk.data.database.model.DbBellenorTask
import com.bellenor.sdk.data.database.model.DbBellenorTaskRespondent
import com.bellenor.sdk.data.database.model.DbSpotlightPlayers
import com.bellenor.sdk.data.database.model.DbSubgroup
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.data.database.model.DbTaskTemplate
import com.bellenor.sdk.data.database.model.DbTempAuthInfo
import com.bellenor.sdk.data.database.model.DbUnengagedPostListEntry
import com.bellenor.sdk.data.database.model.DbUnengagedPostSyncPosition
import com.bellenor.sdk.data.database.model.DbUpcomingBellenor

/**
 * Each class in entities becomes one table, and each class in views becomes an SQL view whose
 * query Room checks at build time against these tables. Room stores the version number in the
 * database file and compares it on open. If the number is higher than the stored one, Room runs
 * the migrations given to its builder, and it fails to open if no path exists and no destructive
 * fallback is set. If the schema changed but the number did not, Room refuses to open because its
 * stored schema hash no longer matches. With exportSchema set, Room writes a JSON schema per
 * version to the directory named by the room.schemaLocation compiler option.
 */
@Database(
	entities = [
		DbSessionProperty::class,
		DbPendingAction::class,
		DbActivitySummary::class,
		DbActivitySummaryLocalState::class,
		DbTempAuthInfo::class,
		DbCampaign::class,
		DbCampaignsOverview::class,
		DbCampaignTemplate::class,
		DbCampaignTheme::class,
		DbCurrency::class,
		DbFrcHomeSection::class,
		DbLineup::class,
		DbLineupFormation::class,
		DbContactPoint::class,
		DbMatchConfirmationRequest::class,
		DbAdFrequencyRecord::class,
		DbLocation::class,
		DbChatMessage::class,
		DbChatThread::class,
		DbChatPagingBound::class,
		DbChatParticipant::class,
		DbChatReadReceipt::class,
		DbChatMyLastRead::class,
		DbPinnedChatThreadEntry::class,
		DbChatThreadListEntry::class,
		DbProfile::class,
		DbDirtyProfileId::class,
		DbGroup::class,
		DbMembership::class,
		DbGuardian::class,
		DbPrivatePayoutAccount::class,
		DbGroupPayoutAccount::class,
		DbPayoutCountry::class,
		DbGroupRole::class,
		DbSubgroup::class,
		DbMemberFieldsDef::class,
		DbMembershipRequest::class,
		DbSubgroupMembershipRelation::class,
		DbMembershipRoleRelation::class,
		DbGroupFavorite::class,
		DbGroupInvite::class,
		DbGroupSignup::class,
		DbDirtyGroupId::class,
		DbTaskTemplate::class,
		DbPost::class,
		DbPostComment::class,
		DbPostPlainContent::class,
		DbPoll::class,
		DbPollOption::class,
		DbPollOptionVote::class,
		DbPollBlankVote::class,
		DbPollOnBehalfOf::class,
		DbPayment::class,
		DbPaymentDetails::class,
		DbPaymentCollectionStats::class,
		DbPaymentInstalment::class,
		DbPaymentOnBehalfOf::class,
		DbPaymentProduct::class,
		DbPaymentProductPrice::class,
		DbPaymentRespondent::class,
		DbPaymentSubscription::class,
		DbClubPayment::class,
		DbClubPaymentDetails::class,
		DbClubPaymentReceiptRelation::class,
		DbClubPaymentRespondent::class,
		DbClubPaymentSubscriptionRelation::class,
		DbPostSyncPosition::class,
		DbPostSyncUpToDate::class,
		DbPostListEntry::class,
		DbUnengagedPostSyncPosition::class,
		DbUnengagedPostListEntry::class,
		DbDirtyPostId::class,
		DbPostSeenBy::class,
		DbInitiatedPayment::class,
		DbPaymentReceipt::class,
		DbPerformedPaymentReceiptEntry::class,
		DbReceivedPaymentReceiptEntry::class,
		DbGroupPaymentReceiptEntry::class,
		DbBellenorPaymentReceiptRelation::class,
		DbSpotlightPlayers::class,
		DbBellenor::class,
		DbBellenorRespondent::class,
		DbBellenorHost::class,
		DbBellenorComment::class,
		DbBellenorLocation::class,
		DbBellenorBehalfOf::class,
		DbBellenorTask::class,
		DbBellenorTaskRespondent::class,
		DbBellenorChildEvent::class,
		DbBellenorChildRecipientSelection::class,
		DbBellenorChildHostSelection::class,
		DbDirtyBellenorEntry::class,
		DbUpcomingBellenor::class,
		DbBellenorListEntry::class,
		DbBellenorSyncPosition::class,
		DbSeries::class,
		DbSeriesHost::class,
		DbSeriesLocation::class,
		DbDirtySeriesEntry::class,
		DbBellenorPaymentDetails::class,
		DbSeriesPaymentDetails::class,
		DbBellenorSeenBy::class,
		DbSeenBellenor::class,
		DbImageColor::class,
		DbCalendarSyncRecord::class,
	],
	views = [
		DbChatThreadOverview::class,
		DbGroupMemberStats::class,
		DbGroupMyMetrics::class,
		DbGroupPermissions::class,
		DbGroupOverview::class,
		DbJoinedSubgroupId::class,
		DbMembershipJoinedProfile::class,
		DbGuardianJoinedProfile::class,
		DbSubgroupOverview::class,
		DbPlainPostOverview::class,
		DbPollPostOverview::class,
		DbPaymentPostOverview::class,
		DbBellenorOverview::class,
		DbActivitySummaryWithLocalState::class,
	],
	version = 68,
	exportSchema = true,
)
/**
 * Converters registered on the database apply to every entity, view and DAO in it. Room uses them
 * to turn fields of custom types into column values and back. If a field type needed by any entity
 * or query loses its converter, the build fails. If a converter changes the column type it
 * produces, the stored schema changes, which needs a version bump as described above.
 */
@TypeConverters(
	CommonConverters::class,
	ReactionConverters::class,
	MentionConverters::class,
	AttachmentConverters::class,
	FrcConverters::class,
	LineupConverters::class,
	MatchConverters::class,
	ChatConverters::class,
	GroupConverters::class,
	PayoutConverters::class,
	PostConverters::class,
	PaymentConverters::class,
	BellenorConverters::class,
	PendingActionConverters::class,
)
/**
 * Abstract because Room's generated subclass supplies the implementation. Any abstract member
 * inherited from MainDaoManager must be something Room can generate, such as a parameterless DAO
 * getter. Instances come from Room's builder, and internal keeps the type inside this module.
 */
internal abstract class RoomMainDatabase : RoomDatabase(), MainDaoManager
