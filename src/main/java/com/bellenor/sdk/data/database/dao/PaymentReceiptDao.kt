/*
 * Declares Room queries for payment receipts, which are stored once in DbPaymentReceipt and
 * attached to separate lists through entry tables that carry a receiptId. The lists are per group,
 * performed, received and per bellenor. The paging queries join receipts to one entry table and
 * order them newest first. The min-entry queries return the oldest entry of a list. The delete
 * queries clear list membership only: receipt rows themselves are never removed here, so receipts
 * must be upserted separately from their entries.
 */
package com.bellenor.sdk.data.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.bellenor.sdk.data.database.model.DbGroupPaymentReceiptEntry
import com.bellenor.sdk.data.database.model.DbPaymentReceipt
import com.bellenor.sdk.data.database.model.DbPerformedPaymentReceiptEntry
import com.bellenor.sdk.data.database.model.DbReceivedPaymentReceiptEntry
import com.bellenor.sdk.data.database.model.DbBellenorPaymentReceiptRelation

import kotlinx.coroutines.flow.Flow

@Dao
public interface PaymentReceiptDao {
  /**
   * Each entry in the list is inserted, or updated in place if its key already exists.
   */
  @Upsert
  public fun upsertGroupEntries(entries: List<DbGroupPaymentReceiptEntry>)

  @Upsert
  public fun upsertPerformedEntries(entries: List<DbPerformedPaymentReceiptEntry>)

  @Upsert
  public fun upsertReceipts(receipts: List<DbPaymentReceipt>)

  /**
   * Returns the earliest entry by timestamp. For entries with timestamps 30, 10 and 20 it returns
   * the one at 10, and it returns null if the group has none.
   */
  @Query(value = "SELECT * FROM DbGroupPaymentReceiptEntry WHERE groupId = :groupId ORDER BY timestamp ASC LIMIT 1")
  public fun getGroupMinEntry(groupId: String): DbGroupPaymentReceiptEntry?

  @Query(value = "SELECT * FROM DbPerformedPaymentReceiptEntry ORDER BY timestamp ASC LIMIT 1")
  public fun getPerformedMinEntry(): DbPerformedPaymentReceiptEntry?

  @Query(value = "SELECT * FROM DbReceivedPaymentReceiptEntry ORDER BY timestamp ASC LIMIT 1")
  public fun getReceivedMinEntry(): DbReceivedPaymentReceiptEntry?

  @Query(value = """
        SELECT r.* FROM DbPaymentReceipt AS r
        JOIN DbGroupPaymentReceiptEntry AS e ON r.id = e.receiptId
        WHERE e.groupId = :groupId
        ORDER BY e.timestamp DESC
    """)
  /**
   * Order comes from the entry's timestamp, not the receipt's. A receipt with several matching
   * entry rows appears once per row.
   */
  public fun getGroupPagingSource(groupId: String): PagingSource<Int, DbPaymentReceipt>

  @Query(value = """
        SELECT r.* FROM DbPaymentReceipt AS r
        JOIN DbPerformedPaymentReceiptEntry AS e ON r.id = e.receiptId
        ORDER BY e.timestamp DESC
    """)
  /**
   * No filter is applied, so the whole performed-entry table forms this list.
   */
  public fun getPerformedPagingSource(): PagingSource<Int, DbPaymentReceipt>

  @Query(value = """
        SELECT r.* FROM DbPaymentReceipt AS r
        JOIN DbReceivedPaymentReceiptEntry AS e ON r.id = e.receiptId
        ORDER BY e.timestamp DESC
    """)
  public fun getReceivedPagingSource(): PagingSource<Int, DbPaymentReceipt>

  /**
   * Returns the number of entry rows removed. The joined receipts stay in DbPaymentReceipt.
   */
  @Query(value = "DELETE FROM DbGroupPaymentReceiptEntry WHERE groupId = :groupId")
  public fun deleteGroupEntriesForGroup(groupId: String): Int

  /**
   * Only list membership is emptied. The receipts stay available to getPaymentReceiptById and to
   * other lists.
   */
  @Query(value = "DELETE FROM DbPerformedPaymentReceiptEntry")
  public fun deleteAllPerformedEntries()

  @Query(value = "DELETE FROM DbReceivedPaymentReceiptEntry")
  public fun deleteAllReceivedEntries()

  @Upsert
  public fun upsertReceivedEntries(entries: List<DbReceivedPaymentReceiptEntry>)

  /**
   * Returns null when no receipt has this id.
   */
  @Query(value = "SELECT * FROM DbPaymentReceipt WHERE id = :receiptId")
  public fun getPaymentReceiptById(receiptId: String): DbPaymentReceipt?

  @Query(value = "SELECT * FROM DbPaymentReceipt WHERE id = :receiptId")
  public fun observePaymentReceipt(receiptId: String): Flow<DbPaymentReceipt?>

  /**
   * Inserts the receipt or updates it by key without touching any entry table, so its list
   * positions are unchanged.
   */
  @Upsert
  public fun upsertReceipt(receipt: DbPaymentReceipt)

  @Upsert
  public fun upsertBellenorEntries(entries: List<DbBellenorPaymentReceiptRelation>)

  /**
   * Unlike the paging queries, this one sorts by the receipt's own timestamp rather than the
   * relation row's.
   */
  @Query(value = """
        SELECT r.* FROM DbPaymentReceipt AS r
        JOIN DbBellenorPaymentReceiptRelation AS e ON r.id = e.receiptId
        WHERE e.bellenorId = :bellenorId
        ORDER BY r.timestamp DESC
        """)
  /**
   * The flow emits an empty list, not null, when the bellenor has no receipts.
   */
  public fun observeBellenorPaymentReceipts(bellenorId: String): Flow<List<DbPaymentReceipt>>

  /**
   * Returns the count of relation rows deleted, which is 0 when the bellenor had none.
   */
  @Query(value = "DELETE FROM DbBellenorPaymentReceiptRelation WHERE bellenorId = :bellenorId")
  public fun deleteBellenorEntriesForBellenor(bellenorId: String): Int
}
