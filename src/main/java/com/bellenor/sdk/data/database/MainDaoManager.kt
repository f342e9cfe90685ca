package com.bellenor.sdk.data.database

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

/**
 * The DAOs of the main Room database ([RoomMainDatabase]).
 */
internal interface MainDaoManager {
    fun activityDao(): ActivityDao

    fun adFrequencyRecordDao(): AdFrequencyRecordDao

    fun bellenorDao(): BellenorDao

    fun calendarSyncRecordDao(): CalendarSyncRecordDao

    fun campaignDao(): CampaignDao

    fun campaignTemplateDao(): CampaignTemplateDao

    fun campaignThemeDao(): CampaignThemeDao

    fun campaignsOverviewDao(): CampaignsOverviewDao

    fun chatMessageDao(): ChatMessageDao

    fun chatMyLastReadDao(): ChatMyLastReadDao

    fun chatPagingBoundDao(): ChatPagingBoundDao

    fun chatParticipantDao(): ChatParticipantDao

    fun chatReadReceiptDao(): ChatReadReceiptDao

    fun chatThreadDao(): ChatThreadDao

    fun contactPointDao(): ContactPointDao

    fun currencyDao(): CurrencyDao

    fun frcHomeSectionDao(): FrcHomeSectionDao

    fun groupDao(): GroupDao

    fun groupFavoriteDao(): GroupFavoriteDao

    fun groupInviteDao(): GroupInviteDao

    fun groupPayoutAccountDao(): GroupPayoutAccountDao

    fun groupSignupDao(): GroupSignupDao

    fun imageColorDao(): ImageColorDao

    fun lineupDao(): LineupDao

    fun matchConfirmationRequestDao(): MatchConfirmationRequestDao

    fun paymentReceiptDao(): PaymentReceiptDao

    fun paymentSubscriptionDao(): PaymentSubscriptionDao

    fun payoutCountryDao(): PayoutCountryDao

    fun pendingActionDao(): PendingActionDao

    fun postDao(): PostDao

    fun privatePayoutAccountDao(): PrivatePayoutAccountDao

    fun profileDao(): ProfileDao

    fun searchedLocationDao(): SearchedLocationDao

    fun seriesDao(): SeriesDao

    fun sessionPropertyDao(): SessionPropertyDao

    fun taskTemplateDao(): TaskTemplateDao

    fun tempAuthInfoDao(): TempAuthInfoDao
}
