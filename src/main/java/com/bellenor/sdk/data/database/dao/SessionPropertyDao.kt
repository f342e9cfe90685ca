/*
 * Stores session state as name/value string rows in DbSessionProperty. Raw Room queries read,
 * write and delete one row by name. An inner TypedProperties object routes its get, set and delete
 * to those queries, and the Kotlin properties and get/set pairs below go through it, so each read
 * and each write is a database query and nothing is cached here. Some keys are built per country
 * code or template id, and the activity sync cursor is packed into one string and parsed back when
 * read.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbSessionProperty
import com.bellenor.sdk.data.model.ActivitySyncCursor
import com.bellenor.sdk.util.TypedProperties

@Dao
abstract class SessionPropertyDao {
    // Typed accessors backed by the raw name/value queries of this DAO.
    private val typedDelegate = object : TypedProperties() {
        // The row count from the DAO delete is dropped because this override returns nothing.
        override fun delete(name: String) {
            this@SessionPropertyDao.delete(name)
        }

        override fun get(name: String): String? {
            return this@SessionPropertyDao.get(name)
        }

        override fun set(name: String, value: String) {
            this@SessionPropertyDao.set(name, value)
        }
    }

    /**
     * Returns null when no row has this name.
     */
    @Query("SELECT value FROM DbSessionProperty WHERE name = :name")
    abstract fun get(name: String): String?

    @Query("INSERT OR REPLACE INTO DbSessionProperty (name, value) VALUES (:name, :value)")
    abstract fun set(name: String, value: String)

    /**
     * Returns every stored row, including the raw strings behind the typed properties.
     */
    @Query("select * from DbSessionProperty")
    abstract fun getAll(): List<DbSessionProperty>

    /**
     * Writes a whole DbSessionProperty record, inserting it or updating the row with the same
     * primary key.
     */
    @Upsert
    abstract fun upsert(record: DbSessionProperty)

    /**
     * Returns the number of rows removed, 0 when the name was not stored.
     */
    @Query("delete from DbSessionProperty where name = :name")
    abstract fun delete(name: String): Int

    /**
     * Removes all rows, so every accessor below then finds no stored value for its key.
     */
    @Query("delete from DbSessionProperty")
    abstract fun clear(): Int

    /**
     * false is passed as the default for this flag when read; the other Boolean properties here
     * work the same way with their own key names.
     */
    var isPayoutAccountsSynced: Boolean
        get() = typedDelegate.getBoolean("isPayoutAccountsSynced", false)
        set(value) = typedDelegate.setBoolean("isPayoutAccountsSynced", value)

    /**
     * 0 is passed as the default when read; the other Long properties here work the same way.
     */
    var lineupFormationsRefreshTime: Long
        get() = typedDelegate.getLong("lineupFormationsRefreshTime", 0L)
        set(value) = typedDelegate.setLong("lineupFormationsRefreshTime", value)

    var lineupAssetsRefreshTime: Long
        get() = typedDelegate.getLong("lineupAssetsRefreshTime", 0L)
        set(value) = typedDelegate.setLong("lineupAssetsRefreshTime", value)

    var isUnansweredPaymentsSynced: Boolean
        get() = typedDelegate.getBoolean("isUnansweredPaymentsSynced", false)
        set(value) = typedDelegate.setBoolean("isUnansweredPaymentsSynced", value)

    var payoutCountriesSyncTimestamp: Long
        get() = typedDelegate.getLong("payoutCountriesSyncTimestamp", 0L)
        set(value) = typedDelegate.setLong("payoutCountriesSyncTimestamp", value)

    var isInitialChatsSynced: Boolean
        get() = typedDelegate.getBoolean("isInitialChatsSynced", false)
        set(value) = typedDelegate.setBoolean("isInitialChatsSynced", value)

    var isPinnedChatsSynced: Boolean
        get() = typedDelegate.getBoolean("isPinnedChatsSynced", false)
        set(value) = typedDelegate.setBoolean("isPinnedChatsSynced", value)

    var isMineAllChatSyncToEnd: Boolean
        get() = typedDelegate.getBoolean("isMineAllChatSyncToEnd", false)
        set(value) = typedDelegate.setBoolean("isMineAllChatSyncToEnd", value)

    var isMineAllChatReset: Boolean
        get() = typedDelegate.getBoolean("isMineAllChatReset", false)
        set(value) = typedDelegate.setBoolean("isMineAllChatReset", value)

    var isGroupSignupsSynced: Boolean
        get() = typedDelegate.getBoolean("isGroupSignupsSynced", false)
        set(value) = typedDelegate.setBoolean("isGroupSignupsSynced", value)

    var isGroupFavoritesSynced: Boolean
        get() = typedDelegate.getBoolean("isGroupFavoritesSynced", false)
        set(value) = typedDelegate.setBoolean("isGroupFavoritesSynced", value)

    var isGroupInvitesSynced: Boolean
        get() = typedDelegate.getBoolean("isGroupInvitesSynced", false)
        set(value) = typedDelegate.setBoolean("isGroupInvitesSynced", value)

    var isInitialActivitiesSynced: Boolean
        get() = typedDelegate.getBoolean("isInitialActivitiesSynced", false)
        set(value) = typedDelegate.setBoolean("isInitialActivitiesSynced", value)

    var isGroupsSynced: Boolean
        get() = typedDelegate.getBoolean("isGroupsSynced", false)
        set(value) = typedDelegate.setBoolean("isGroupsSynced", value)

    /**
     * The country code is appended with no separator, so "US" reads the row named
     * "campaignTemplatesFetchTimestampUS" and each country keeps its own timestamp, defaulting to
     * 0.
     */
    fun getCampaignTemplatesFetchTimestamp(countryCode: String): Long {
        return typedDelegate.getLong("campaignTemplatesFetchTimestamp$countryCode", 0L)
    }

    fun setCampaignTemplatesFetchTimestamp(countryCode: String, value: Long) {
        typedDelegate.setLong("campaignTemplatesFetchTimestamp$countryCode", value)
    }

    /**
     * Same per-country key scheme as the campaign templates timestamp, under its own prefix.
     */
    fun getFrcHomeSectionsFetchTimestamp(countryCode: String): Long {
        return typedDelegate.getLong("frcHomeSectionsFetchTimestamp$countryCode", 0L)
    }

    fun setFrcHomeSectionsFetchTimestamp(countryCode: String, value: Long) {
        typedDelegate.setLong("frcHomeSectionsFetchTimestamp$countryCode", value)
    }

    /**
     * Keyed per template id by the same appending scheme, so each template keeps its own fetch
     * timestamp.
     */
    fun getCampaignThemesFetchTimestamp(templateId: String): Long {
        return typedDelegate.getLong("campaignThemesFetchTimestamp$templateId", 0L)
    }

    fun setCampaignThemesFetchTimestamp(templateId: String, value: Long) {
        typedDelegate.setLong("campaignThemesFetchTimestamp$templateId", value)
    }

    // Stored as "<activityId>/<timestamp>".
    fun getActivitySyncCursor(): ActivitySyncCursor? {
        // The stored string is split at its first '/' into the activity id and the timestamp.
        return typedDelegate.getString("activitySyncCursor", "")?.let {
            val slashIndex = it.indexOf('/')
            // A stored value with no '/' gives no cursor at all.
            if (slashIndex < 0) return null
            // "abc/1700" gives activityId "abc" and timestamp 1700; "abc/x" gives timestamp 0,
            // since a non-numeric tail falls back to 0.
            ActivitySyncCursor(
                it.substring(0, slashIndex),
                it.substring(slashIndex + 1).toLongOrNull() ?: 0,
            )
        }
    }

    /**
     * Delegates to the two-argument overload so both overloads write the same format.
     */
    fun setActivitySyncCursor(activitySyncCursor: ActivitySyncCursor) {
        return setActivitySyncCursor(
            activityId = activitySyncCursor.activityId,
            timestamp = activitySyncCursor.timestamp,
        )
    }

    /**
     * Writes "<activityId>/<timestamp>"; the reader splits at the first '/', so an id containing
     * '/' would be cut at that slash.
     */
    fun setActivitySyncCursor(activityId: String, timestamp: Long) {
        typedDelegate.setString("activitySyncCursor", "$activityId/$timestamp")
    }
}
