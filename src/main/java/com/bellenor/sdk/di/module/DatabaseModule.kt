/*
 * Wires the SDK's storage into Koin. databaseModule forwards to configure, which declares the main
 * and media Room databases, the transaction manager and stores over them, and one definition per
 * DAO. An optional LegacyDatabase, looked up with getOrNull, decides where the transaction
 * manager, the group, profile and profile-merge stores, and the group-invite and
 * group-payout-account DAOs come from; without one they are built on MainDatabase. The three video
 * DAOs are the only ones taken from the media database. A Context must already be registered in
 * the same Koin, because both databases are built from get<Context>().
 */
package com.bellenor.sdk.di.module

import android.content.Context
import androidx.room.Room
import com.bellenor.sdk.data.database.LegacyDatabase
import com.bellenor.sdk.data.database.MainDatabase
import com.bellenor.sdk.data.database.RoomMediaDatabase
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.TransactionManagerImpl
import com.bellenor.sdk.data.database.createMainDatabase
import com.bellenor.sdk.data.database.dao.ActivityDao
import com.bellenor.sdk.data.database.dao.AdFrequencyRecordDao
import com.bellenor.sdk.data.database.dao.BellenorDao
import com.bellenor.sdk.data.database.dao.CalendarSyncRecordDao
import com.bellenor.sdk.data.database.dao.CampaignDao
import com.bellenor.sdk.data.database.dao.CampaignTemplateDao
import com.bellenor.sdk.data.database.dao.CampaignThemeDao
import com.bellenor.sdk.data.database.dao.CampaignsOverviewDao
import com.bellenor.sdk.data.database.dao.ChatMessageDao
import com.bellenor.sdk.data.database.dao.ChatMyLastReadDao
import com.bellenor.sdk.data.database.dao.ChatPagingBoundDao
import com.bellenor.sdk.data.database.dao.ChatParticipantDao
import com.bellenor.sdk.data.database.dao.ChatReadReceiptDao
import com.bellenor.sdk.data.database.dao.ChatThreadDao
import com.bellenor.sdk.data.database.dao.ContactPointDao
import com.bellenor.sdk.data.database.dao.CurrencyDao
import com.bellenor.sdk.data.database.dao.FrcHomeSectionDao
import com.bellenor.sdk.data.database.dao.GroupDao
import com.bellenor.sdk.data.database.dao.GroupFavoriteDao
import com.bellenor.sdk.data.database.dao.GroupInviteDao
import com.bellenor.sdk.data.database.dao.GroupPayoutAccountDao
import com.bellenor.sdk.data.database.dao.GroupSignupDao
import com.bellenor.sdk.data.database.dao.ImageColorDao
import com.bellenor.sdk.data.database.dao.LineupDao
import com.bellenor.sdk.data.database.dao.MatchConfirmationRequestDao
import com.bellenor.sdk.data.database.dao.PaymentReceiptDao
import com.bellenor.sdk.data.database.dao.PaymentSubscriptionDao
import com.bellenor.sdk.data.database.dao.PayoutCountryDao
import com.bellenor.sdk.data.database.dao.PendingActionDao
import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.data.database.dao.PrivatePayoutAccountDao
import com.bellenor.sdk.data.database.dao.ProfileDao
import com.bellenor.sdk.data.database.dao.SearchedLocationDao
import com.bellenor.sdk.data.database.dao.SeriesDao
import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.data.database.dao.TaskTemplateDao
import com.bellenor.sdk.data.database.dao.TempAuthInfoDao
import com.bellenor.sdk.data.database.dao.VideoBundleDao
import com.bellenor.sdk.data.database.dao.VideoCompressDao
import com.bellenor.sdk.data.database.dao.VideoUploadDao
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.data.database.store.GroupDbStoreImpl
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.database.store.ProfileDbStoreImpl
import com.bellenor.sdk.data.database.store.ProfileMergeDbStore
import com.bellenor.sdk.data.database.store.ProfileMergeDbStoreImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * File name for the on-disk media database; the in-memory builder used for tests takes no name.
 */
private const val MEDIA_DATABASE_NAME = "sdk_media.db"

/**
 * The databases, their DAOs and the stores over them. Every definition is a lazy singleton; the
 * DAOs come from the one [MainDatabase]. A test build keeps both databases in memory.
 */
fun databaseModule(isTest: Boolean = false): Module = module {
    configure(isTest)
}

/**
 * The order of declarations here does not matter: each lambda resolves its dependencies only when
 * first requested, so GroupDbStore can use GroupDao, which is declared further down.
 */
private fun Module.configure(isTest: Boolean) {
    single<MainDatabase> { createMainDatabase(get<Context>(), isTest) }
    single<RoomMediaDatabase> { provideRoomMediaDatabase(get<Context>(), isTest) }
    // Without a legacy database, legacy transactions run on the main database.
    single<TransactionManager> { TransactionManagerImpl(get<MainDatabase>(), getOrNull<LegacyDatabase>()) }
    // A legacy database given by the app keeps groups and profiles in its own tables.
    single<GroupDbStore> {
        // When a legacy database is present, GroupDao and GroupPayoutAccountDao are never resolved
        // here. Without one, GroupPayoutAccountDao also falls back to MainDatabase (see below), so
        // GroupDbStoreImpl always gets both DAOs from the main database.
        getOrNull<LegacyDatabase>()?.groupDbStore() ?: GroupDbStoreImpl(get<GroupDao>(), get<GroupPayoutAccountDao>())
    }
    // Unlike the group fallback, this one and the profile-merge fallback take the whole
    // MainDatabase rather than individual DAOs.
    single<ProfileDbStore> { getOrNull<LegacyDatabase>()?.profileDbStore() ?: ProfileDbStoreImpl(get<MainDatabase>()) }
    single<ProfileMergeDbStore> {
        getOrNull<LegacyDatabase>()?.profileMergeDbStore() ?: ProfileMergeDbStoreImpl(get<MainDatabase>())
    }
    // Each DAO definition from here on calls the matching database accessor once and caches that
    // DAO as a singleton. Resolving any of them first builds its database if Koin has not built it
    // yet.
    single<ActivityDao> { get<MainDatabase>().activityDao() }
    single<AdFrequencyRecordDao> { get<MainDatabase>().adFrequencyRecordDao() }
    single<BellenorDao> { get<MainDatabase>().bellenorDao() }
    single<CalendarSyncRecordDao> { get<MainDatabase>().calendarSyncRecordDao() }
    single<CampaignDao> { get<MainDatabase>().campaignDao() }
    single<CampaignTemplateDao> { get<MainDatabase>().campaignTemplateDao() }
    single<CampaignThemeDao> { get<MainDatabase>().campaignThemeDao() }
    single<CampaignsOverviewDao> { get<MainDatabase>().campaignsOverviewDao() }
    single<ChatMessageDao> { get<MainDatabase>().chatMessageDao() }
    single<ChatMyLastReadDao> { get<MainDatabase>().chatMyLastReadDao() }
    single<ChatPagingBoundDao> { get<MainDatabase>().chatPagingBoundDao() }
    single<ChatParticipantDao> { get<MainDatabase>().chatParticipantDao() }
    single<ChatReadReceiptDao> { get<MainDatabase>().chatReadReceiptDao() }
    single<ChatThreadDao> { get<MainDatabase>().chatThreadDao() }
    single<ContactPointDao> { get<MainDatabase>().contactPointDao() }
    single<CurrencyDao> { get<MainDatabase>().currencyDao() }
    single<FrcHomeSectionDao> { get<MainDatabase>().frcHomeSectionDao() }
    single<GroupDao> { get<MainDatabase>().groupDao() }
    single<GroupFavoriteDao> { get<MainDatabase>().groupFavoriteDao() }
    // Group invites and group payout accounts follow the legacy database when one is registered,
    // in the same way as the group stores above.
    single<GroupInviteDao> { getOrNull<LegacyDatabase>()?.groupInviteDao() ?: get<MainDatabase>().groupInviteDao() }
    single<GroupPayoutAccountDao> {
        getOrNull<LegacyDatabase>()?.groupPayoutAccountDao() ?: get<MainDatabase>().groupPayoutAccountDao()
    }
    single<GroupSignupDao> { get<MainDatabase>().groupSignupDao() }
    single<ImageColorDao> { get<MainDatabase>().imageColorDao() }
    single<LineupDao> { get<MainDatabase>().lineupDao() }
    single<MatchConfirmationRequestDao> { get<MainDatabase>().matchConfirmationRequestDao() }
    single<PaymentReceiptDao> { get<MainDatabase>().paymentReceiptDao() }
    single<PaymentSubscriptionDao> { get<MainDatabase>().paymentSubscriptionDao() }
    single<PayoutCountryDao> { get<MainDatabase>().payoutCountryDao() }
    single<PendingActionDao> { get<MainDatabase>().pendingActionDao() }
    single<PostDao> { get<MainDatabase>().postDao() }
    single<PrivatePayoutAccountDao> { get<MainDatabase>().privatePayoutAccountDao() }
    single<ProfileDao> { get<MainDatabase>().profileDao() }
    single<SearchedLocationDao> { get<MainDatabase>().searchedLocationDao() }
    single<SeriesDao> { get<MainDatabase>().seriesDao() }
    single<SessionPropertyDao> { get<MainDatabase>().sessionPropertyDao() }
    single<TaskTemplateDao> { get<MainDatabase>().taskTemplateDao() }
    single<TempAuthInfoDao> { get<MainDatabase>().tempAuthInfoDao() }
    // The video bundle, compress and upload DAOs are the only ones on RoomMediaDatabase, so their
    // data lives in a separate database from MainDatabase.
    single<VideoBundleDao> { get<RoomMediaDatabase>().videoBundleDao() }
    single<VideoCompressDao> { get<RoomMediaDatabase>().videoCompressDao() }
    single<VideoUploadDao> { get<RoomMediaDatabase>().videoUploadDao() }
}

/**
 * In tests this builds an in-memory database that is lost when it closes. Otherwise it builds one
 * stored under MEDIA_DATABASE_NAME in the app's database directory.
 */
private fun provideRoomMediaDatabase(context: Context, isTest: Boolean): RoomMediaDatabase {
    val builder = if (isTest) {
        Room.inMemoryDatabaseBuilder(context, RoomMediaDatabase::class.java)
    } else {
        Room.databaseBuilder(context, RoomMediaDatabase::class.java, MEDIA_DATABASE_NAME)
    }
    // When the schema version changes and no migration is given, Room deletes the existing data
    // and recreates the tables instead of failing to open. The true argument makes it drop every
    // table in the file, not only Room's own tables.
    return builder.fallbackToDestructiveMigration(true).build()
}
