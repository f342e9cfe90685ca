package com.bellenor.sdk.data.database.dao

import androidx.collection.ArrayMap
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getTotalChangedRows
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import com.bellenor.sdk.data.database.converter.PaymentConverters
import com.bellenor.sdk.data.database.model.DbPaymentInstalment
import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.domain.model.post.PostTypeFilter

/**
 * Suppresses unchecked-cast warnings for the whole class.
 */
@Suppress("UNCHECKED_CAST")
public class PostDao_Impl(
  private val __paymentConverters: PaymentConverters,
) : PostDao {
  /**
   * Maps the stored text back to the enum by exact, case-sensitive match. Any other string throws
   * IllegalArgumentException, so renaming an enum constant breaks reads of rows already stored.
   */
  private fun __Type_stringToEnum(_value: String): PaymentSubscription.Type? {
    val _result: PaymentSubscription.Type?
    when (_value) {
      "INSTALMENT" -> _result = PaymentSubscription.Type.INSTALMENT
      "RECURRING" -> _result = PaymentSubscription.Type.RECURRING
      "COURSE" -> _result = PaymentSubscription.Type.COURSE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return _result
  }

  /**
   * Same exact-match rule as the Type mapping. Text outside these four values throws instead of
   * returning null.
   */
  private fun __Status_stringToEnum_1(_value: String): PaymentSubscription.Status? {
    val _result: PaymentSubscription.Status?
    when (_value) {
      "NOT_STARTED" -> _result = PaymentSubscription.Status.NOT_STARTED
      "DUE" -> _result = PaymentSubscription.Status.DUE
      "DONE" -> _result = PaymentSubscription.Status.DONE
      "ACTIVE" -> _result = PaymentSubscription.Status.ACTIVE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return _result
  }

  /**
   * Exact-match mapping for instalment status. An unrecognised value throws
   * IllegalArgumentException.
   */
  private fun __Status_stringToEnum(_value: String): PaymentInstalment.Status? {
    val _result: PaymentInstalment.Status?
    when (_value) {
      "SCHEDULED" -> _result = PaymentInstalment.Status.SCHEDULED
      "CANCELLED" -> _result = PaymentInstalment.Status.CANCELLED
      "PAID" -> _result = PaymentInstalment.Status.PAID
      "EXEMPT" -> _result = PaymentInstalment.Status.EXEMPT
      "FAILED" -> _result = PaymentInstalment.Status.FAILED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return _result
  }

  /**
   * Fills each list in _map with the instalments whose subscriptionId equals its key. Rows whose
   * key is not in the map are skipped, and an empty map returns before any statement is prepared.
   */
  private fun __fetchRelationshipDbPaymentInstalmentAscomBellenorSdkDataDatabaseModelDbPaymentInstalment(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DbPaymentInstalment>>) {
    if (_map.isEmpty()) {
      return
    }
    // SQLite limits bound variables per statement, so large maps are fetched in chunks
    if (_map.size > 999) {
      // Each recursive call gets a sub-map of at most 999 keys, so every chunk stays within the
      // placeholder limit. The early return stops the single-query path below from also running on
      // the full map.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDbPaymentInstalmentAscomBellenorSdkDataDatabaseModelDbPaymentInstalment(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`subscriptionId`,`status`,`total`,`originalPrice`,`dueDate`,`paidDate`,`receipt`,`items` FROM `DbPaymentInstalment` WHERE `subscriptionId` IN (")
    val _inputSize = _map.keys.size
    // One placeholder per key, so three keys give "IN (?,?,?)". The count must match the bind loop
    // below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt = _connection.prepare(_sql)
    // SQLite bind indices start at 1. Keys are bound in the same iteration order that produced the
    // placeholders.
    var _argIndex = 1
    for (_item in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "subscriptionId")
      // If the key column is missing, no rows are added and the lists keep their prior contents.
      // The finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // Several rows can share a subscriptionId and are appended to the same list. The query has
      // no ORDER BY, so the order within a list is whatever SQLite returns.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation = _map[_tmpKey]
        if (_tmpRelation != null) {
          _tmpRelation.add(
            DbPaymentInstalment(
              id = _stmt.getText(0),
              subscriptionId = _stmt.getText(1),
              status = __Status_stringToEnum(_stmt.getText(2)),
              total = _stmt.getLong(3),
              originalPrice = _stmt.getLong(4),
              dueDate = _stmt.getLong(5),
              paidDate = if (_stmt.isNull(6)) null else _stmt.getLong(6),
              receipt = __paymentConverters.stringToInstalmentReceipt(if (_stmt.isNull(7)) null else _stmt.getText(7)),
              items = __paymentConverters.stringToPaymentItems(if (_stmt.isNull(8)) null else _stmt.getText(8)),
            ),
          )
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Static entry points that pair each query text with a block. Every block prepares its
   * statement, binds by position, steps and closes the statement in finally, even when binding or
   * stepping throws inside the try.
   */
  companion object {
    @JvmStatic
    public fun runDeletePostsInGroup(groupId: String, _connection: SQLiteConnection): Int =
      deletePostsInGroupBlock("DELETE FROM DbPost WHERE groupId = ?", groupId, _connection)

    @JvmStatic
    public fun runDeleteClubPaymentDetails(postId: String, _connection: SQLiteConnection): Int =
      deleteClubPaymentDetailsBlock("DELETE FROM DbClubPaymentDetails WHERE postId = ?", postId, _connection)

    @JvmStatic
    public fun runDeletePaymentOnBehalfOfs(postId: String, _connection: SQLiteConnection): Int =
      deletePaymentOnBehalfOfsBlock("DELETE FROM DbPaymentOnBehalfOf WHERE postId = ?", postId, _connection)

    /**
     * Both postId and respondentId must match, so only that respondent's initiated payment in that
     * post is deleted.
     */
    @JvmStatic
    public fun runDeleteInitiatedPayment(postId: String, respondentId: String, _connection: SQLiteConnection): Int =
      deleteInitiatedPaymentBlock("DELETE FROM DbInitiatedPayment WHERE postId = ? AND respondentId = ?", postId, respondentId, _connection)

    @JvmStatic
    public fun runGetPollBlankVotes(postId: String, _connection: SQLiteConnection) =
      getPollBlankVotesBlock("SELECT * FROM DbPollBlankVote WHERE postId = ?", postId, _connection)

    /**
     * SQLite treats a negative LIMIT as no limit, so a negative limit returns every dirty id, the
     * same as the overload without a limit.
     */
    @JvmStatic
    public fun runGetDirtyPostIds(limit: Int, _connection: SQLiteConnection) =
      getDirtyPostIdsBlock("SELECT postId FROM DbDirtyPostId LIMIT ?", limit, _connection)

    @JvmStatic
    public fun runDeletePaymentRespondent(postId: String, membershipId: String, _connection: SQLiteConnection): Int =
      deletePaymentRespondentBlock("DELETE FROM DbPaymentRespondent WHERE postId = ? AND membershipId = ?", postId, membershipId, _connection)

    @JvmStatic
    public fun runDeleteDirtyPostId(postId: String, _connection: SQLiteConnection): Int =
      deleteDirtyPostIdBlock("DELETE FROM DbDirtyPostId WHERE postId = ?", postId, _connection)

    /**
     * Overload with no LIMIT. It returns every row in DbDirtyPostId.
     */
    @JvmStatic
    public fun runGetDirtyPostIds(_connection: SQLiteConnection) =
      getDirtyPostIdsBlock("SELECT postId FROM DbDirtyPostId", _connection)

    @JvmStatic
    public fun runGetPaymentPostOverview(id: String, impl: PostDao_Impl, _connection: SQLiteConnection) =
      getPaymentPostOverviewBlock("SELECT * FROM DbPaymentPostOverview WHERE id = ?", id, impl, _connection)

    /**
     * ORDER BY orderIndex makes the options come back in their stored order rather than in
     * insertion order.
     */
    @JvmStatic
    public fun runGetPollOptions(postId: String, _connection: SQLiteConnection) =
      getPollOptionsBlock("SELECT * FROM DbPollOption WHERE postId = ? ORDER BY orderIndex", postId, _connection)

    @JvmStatic
    public fun runGetPostGroupId(id: String, _connection: SQLiteConnection) =
      getPostGroupIdBlock("SELECT groupId FROM DbPost WHERE id = ?", id, _connection)

    @JvmStatic
    public fun runDeletePostComments(postId: String, _connection: SQLiteConnection): Int =
      deletePostCommentsBlock("DELETE FROM DbPostComment WHERE postId = ?", postId, _connection)

    /**
     * The join matches on both membershipId and postId, so only respondents with an on-behalf-of
     * row in the same post are returned. Each matching DbPaymentOnBehalfOf row produces one result
     * row.
     */
    @JvmStatic
    public fun runGetPaymentOnBehalfOfRespondents(postId: String, impl: PostDao_Impl, _connection: SQLiteConnection) =
      getPaymentOnBehalfOfRespondentsBlock("\n        SELECT pr.* FROM DbPaymentRespondent AS pr\n        JOIN DbPaymentOnBehalfOf AS pb ON pr.membershipId = pb.membershipId AND pr.postId = pb.postId\n        WHERE pr.postId = ?\n    ", postId, impl, _connection)

    /**
     * A DELETE yields no rows, so a single step runs it. The return value is the number of rows
     * the statement changed on this connection.
     */
    private fun deleteClubPaymentBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        // The changed-row count is read before finally closes the statement. No other statement
        // runs on the connection in between, so the count belongs to this DELETE.
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deleteClubPaymentDetailsBlock(_sql: String, postId: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, postId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deleteClubPaymentReceiptRelationsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deleteClubPaymentRespondentsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deleteClubPaymentSubscriptionRelationsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deleteDirtyPostIdBlock(_sql: String, postId: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, postId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deleteInitiatedPaymentBlock(_sql: String, postId: String, respondentId: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, postId)
        _argIndex = 2
        _stmt.bindText(_argIndex, respondentId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds four values in order: the filter's string form from impl, then the first, second and
     * third values. The SQL must contain exactly four placeholders in that order.
     */
    private fun deleteListEntriesBlock(_sql: String, impl: PostDao_Impl, filter: PostTypeFilter, firstValue: String, secondValue: String, thirdValue: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, impl.__PostTypeFilter_enumToString(filter))
        _argIndex = 2
        _stmt.bindText(_argIndex, firstValue)
        _argIndex = 3
        _stmt.bindText(_argIndex, secondValue)
        _argIndex = 4
        _stmt.bindText(_argIndex, thirdValue)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deleteListEntriesByVariantPrefixBlock(_sql: String, firstValue: String, secondValue: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, firstValue)
        _argIndex = 2
        _stmt.bindText(_argIndex, secondValue)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deleteListEntryBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePaymentBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePaymentCollectionStatsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePaymentDetailsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePaymentOnBehalfOfBlock(_sql: String, firstValue: String, secondValue: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, firstValue)
        _argIndex = 2
        _stmt.bindText(_argIndex, secondValue)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePaymentOnBehalfOfsBlock(_sql: String, postId: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, postId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePaymentProductPricesBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePaymentProductsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePaymentRespondentBlock(_sql: String, postId: String, membershipId: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, postId)
        _argIndex = 2
        _stmt.bindText(_argIndex, membershipId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePaymentRespondentsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePollBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePollBlankVotesBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePollOnBehalfOfsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePollOptionVotesBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePollOptionsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePostBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Three placeholders are bound from two arguments, so the SQL must expect the same value in
     * positions two and three.
     */
    private fun deletePostCommentBlock(_sql: String, firstValue: String, secondValue: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, firstValue)
        // the second value fills both the second and the third placeholder
        _argIndex = 2
        _stmt.bindText(_argIndex, secondValue)
        _argIndex = 3
        _stmt.bindText(_argIndex, secondValue)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePostCommentsBlock(_sql: String, postId: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, postId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deletePostsInGroupBlock(_sql: String, groupId: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, groupId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Overload with two bound values. The shorter overload below binds only one.
     */
    private fun deleteSeenByBlock(_sql: String, firstValue: String, secondValue: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, firstValue)
        _argIndex = 2
        _stmt.bindText(_argIndex, secondValue)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deleteSeenByBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deleteSyncUpToDateBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * The filter is bound as text through impl, so the SQL must compare against the same string
     * form that is stored.
     */
    private fun deleteUnengagedListEntriesBlock(_sql: String, impl: PostDao_Impl, filter: PostTypeFilter, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, impl.__PostTypeFilter_enumToString(filter))
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun deleteUnengagedListEntryBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Reads the first column of the first row as an integer. Any nonzero value gives true, while 0
     * or no row at all gives false. For example, an EXISTS query returning 1 gives true.
     */
    private fun existsPaymentCollectionStatsBlock(_sql: String, postId: String, _connection: SQLiteConnection): Boolean {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, postId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same rule as the stats check: a nonzero first column is true, and an empty result is false.
     */
    private fun existsPostBlock(_sql: String, id: String, _connection: SQLiteConnection): Boolean {
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, id)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
