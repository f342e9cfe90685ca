/*
 * Room DAO for series rows and the host, location and payment-detail rows tied to a series by its
 * id, plus a queue of series ids kept in DbDirtySeriesEntry. The get and exists methods run one
 * query and return its result at once, while the observe methods return Flows that Room re-queries
 * and emits again when the table they read changes. Each table has its own delete, so removing a
 * DbSeries row does not itself touch the host, location or payment rows in these statements.
 * Queued ids are added with conflicts ignored, read oldest first by _id, and removed by series id.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbDirtySeriesEntry
import com.bellenor.sdk.data.database.model.DbSeries
import com.bellenor.sdk.data.database.model.DbSeriesHost
import com.bellenor.sdk.data.database.model.DbSeriesLocation
import com.bellenor.sdk.data.database.model.DbSeriesPaymentDetails
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for Series-related operations.
 */
@Dao
interface SeriesDao {
    /**
     * Inserts the row, or updates the existing row that has the same primary key instead of
     * failing.
     */
    @Upsert
    fun upsertSeries(series: DbSeries)

    @Upsert
    fun upsertSeriesHosts(hosts: List<DbSeriesHost>)

    @Upsert
    fun upsertSeriesLocation(location: DbSeriesLocation)

    /**
     * Returns null when no series has this id, so a missing series can be told apart from
     * autoAccept being false.
     */
    @Query("SELECT autoAccept FROM DbSeries WHERE id = :seriesId")
    fun getAutoAccept(seriesId: String): Boolean?

    @Query("UPDATE DbSeries SET muted = :muted WHERE id = :seriesId")
    fun updateMuted(seriesId: String, muted: Boolean): Int

    @Query("SELECT * FROM DbSeries WHERE id = :seriesId")
    fun getSeries(seriesId: String): DbSeries?

    @Query("SELECT * FROM DbSeries WHERE id = :seriesId")
    fun observeSeries(seriesId: String): Flow<DbSeries?>

    @Query("SELECT * FROM DbSeriesHost WHERE seriesId = :seriesId")
    fun getSeriesHosts(seriesId: String): List<DbSeriesHost>

    @Query("SELECT * FROM DbSeriesHost WHERE seriesId = :seriesId")
    fun observeSeriesHosts(seriesId: String): Flow<List<DbSeriesHost>>

    /**
     * Reads only the profile ids; a series with no hosts gives an empty list.
     */
    @Query("SELECT profileId FROM DbSeriesHost WHERE seriesId = :seriesId")
    fun getHostProfileIds(seriesId: String): List<String>

    @Query("SELECT * FROM DbSeriesLocation WHERE seriesId = :seriesId")
    fun getSeriesLocation(seriesId: String): DbSeriesLocation?

    @Query("SELECT * FROM DbSeriesLocation WHERE seriesId = :seriesId")
    fun observeSeriesLocation(seriesId: String): Flow<DbSeriesLocation?>

    /**
     * Removes the location row or rows for the series, so observeSeriesLocation then emits null.
     */
    @Query("DELETE FROM DbSeriesLocation WHERE seriesId = :seriesId")
    fun deleteSeriesLocation(seriesId: String)

    @Query("DELETE FROM DbSeriesHost WHERE seriesId = :seriesId")
    fun deleteSeriesHosts(seriesId: String)

    /**
     * Returns how many rows were removed, which is 0 when that profile was not a host of the
     * series.
     */
    @Query("DELETE FROM DbSeriesHost WHERE seriesId = :seriesId AND profileId = :profileId")
    fun deleteSeriesHost(seriesId: String, profileId: String): Int

    /**
     * Deletes only DbSeries rows of the group; rows in the host, location and payment tables are
     * not removed by this statement.
     */
    @Query("DELETE FROM DbSeries WHERE groupId = :groupId")
    fun deleteSeriesInGroup(groupId: String): Int

    @Query("DELETE FROM DbSeries WHERE id = :seriesId")
    fun deleteSeries(seriesId: String): Int

    /**
     * IGNORE means an insert that breaks a table constraint is skipped without an exception, and
     * the row already stored keeps its _id and so its place in the order.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDirtySeriesId(row: DbDirtySeriesEntry)

    /**
     * Removes every queued entry for the id and returns how many there were.
     */
    @Query("DELETE FROM DbDirtySeriesEntry WHERE seriesId = :seriesId")
    fun deleteDirtySeriesId(seriesId: String): Int

    /**
     * Gives at most limit ids, lowest _id first, so the earliest queued entries come out first; in
     * SQLite a negative LIMIT returns all rows.
     */
    @Query("SELECT seriesId FROM DbDirtySeriesEntry ORDER BY _id ASC LIMIT :limit")
    fun getDirtySeriesIds(limit: Int): List<String>
    // --- Payment Details ---

    @Upsert
    fun upsertPaymentDetails(details: DbSeriesPaymentDetails)

    @Query("SELECT * FROM DbSeriesPaymentDetails WHERE seriesId = :seriesId")
    fun observePaymentDetails(seriesId: String): Flow<DbSeriesPaymentDetails?>

    @Query("DELETE FROM DbSeriesPaymentDetails WHERE seriesId = :seriesId")
    fun deletePaymentDetails(seriesId: String): Int

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT * FROM DbSeriesPaymentDetails WHERE seriesId = :seriesId)")
    fun existsPaymentDetails(seriesId: String): Boolean

    @Query("SELECT EXISTS(SELECT * FROM DbSeries WHERE id = :seriesId)")
    fun existsSeries(seriesId: String): Boolean
}
