package com.bellenor.sdk.data.database.dao

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.DBUtil
import com.bellenor.sdk.data.database.model.DbClubPayment
import com.bellenor.sdk.data.database.model.DbClubPaymentDetails
import com.bellenor.sdk.data.database.model.DbClubPaymentRespondent
import com.bellenor.sdk.data.database.model.DbPayment
import com.bellenor.sdk.data.database.model.DbPaymentCollectionStats
import com.bellenor.sdk.data.database.model.DbPaymentDetails
import com.bellenor.sdk.data.database.model.DbPaymentOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.data.database.model.DbPaymentProduct
import com.bellenor.sdk.data.database.model.DbPaymentProductPrice
import com.bellenor.sdk.data.database.model.DbPaymentReceipt
import com.bellenor.sdk.data.database.model.DbPaymentRespondent
import com.bellenor.sdk.data.database.model.DbPaymentSubscriptionWithInstalments
import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.data.database.model.DbPoll
import com.bellenor.sdk.data.database.model.DbPollBlankVote
import com.bellenor.sdk.data.database.model.DbPollOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPollOption
import com.bellenor.sdk.data.database.model.DbPollOptionVote
import com.bellenor.sdk.data.database.model.DbPollPostOverview
import com.bellenor.sdk.data.database.model.DbPostPlainContent
import com.bellenor.sdk.domain.model.post.PostTypeFilter
import unnamed.LongArgDispatcher
import unnamed.NoArgQueryAction
import unnamed.PostDaoAdapter
import unnamed.PostDaoQueryAction
import unnamed.PostDaoQueryFunction
import unnamed.PostDaoStatementBinder
import unnamed.PostKeyPairAction
import unnamed.PostListEntryAction
import unnamed.PostQueryLambda
import unnamed.PostTypeFilterAction

/**
 * Room-backed implementation of PostDao. Every method runs its query through
 * DBUtil.performBlocking, so it blocks the calling thread until the database work finishes. Room
 * rejects such calls on the main thread unless the database was built to allow main-thread
 * queries.
 */
@Suppress("NAME_SHADOWING", "ConstPropertyName", "LocalVariableName")
class PostDao_Impl(
        private val db: RoomDatabase,
) : PostDao {
  public override fun existsPost(postId: String): Boolean {
    val _functionReference: PostQueryLambda = PostQueryLambda(postId, 7)
    // The two flags are read-only and in-transaction. Plain lookups are read-only and run without
    // a transaction, because a single statement is already consistent on its own.
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    // The result comes back as Any, so the cast is what restores the declared type.
    return _result as Boolean
  }

  /**
   * Single-row lookups like this one return null when no row matches the id. They do not throw.
   */
  public override fun getPlainContent(postId: String): DbPostPlainContent? {
    val _functionReference: PostDaoQueryAction = PostDaoQueryAction(postId, this, 20)
    val _result: Any? =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as DbPostPlainContent?
  }

  public override fun getPoll(postId: String): DbPoll? {
    val _functionReference: PostDaoQueryAction = PostDaoQueryAction(postId, this, 11)
    val _result: Any? =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as DbPoll?
  }

  public override fun deleteDirtyPostId(postId: String): Int {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 9)
    // Writes are opened writable and inside a transaction, so one statement's changes land fully
    // or not at all.
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    // The count is cast through Number rather than straight to Int, so any integral value the
    // action yields converts. A result of 0 means no row matched, which is not an error.
    return (_result as Number).toInt()
  }

  public override fun deleteInitiatedPayment(postId: String, respondentId: String): Int {
    val _functionReference: PostKeyPairAction = PostKeyPairAction(postId, respondentId, 1)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePaymentRespondents(postId: String): Int {
    val _functionReference: PostQueryLambda = PostQueryLambda(postId, 12)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deleteClubPaymentSubscriptionRelations(postId: String): Int {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 29)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deleteClubPaymentRespondents(postId: String): Int {
    val _functionReference: PostQueryLambda = PostQueryLambda(postId, 5)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deleteClubPaymentReceiptRelations(postId: String): Int {
    val _functionReference: PostQueryLambda = PostQueryLambda(postId, 3)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deleteClubPaymentDetails(postId: String): Int {
    val _functionReference: PostQueryLambda = PostQueryLambda(postId, 9)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deleteClubPayment(postId: String): Int {
    val _functionReference: PostQueryLambda = PostQueryLambda(postId, 2)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePaymentDetails(postId: String): Int {
    val _functionReference: PostQueryLambda = PostQueryLambda(postId, 18)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  /**
   * Each delete opens its own transaction. Calling deletePost after the child-table deletes is
   * only atomic as a whole if the caller wraps the sequence in one outer transaction; otherwise a
   * failure midway leaves the earlier deletes committed.
   */
  public override fun deletePost(postId: String): Int {
    val _functionReference: PostQueryLambda = PostQueryLambda(postId, 10)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun getPlainPagingSource(groupId: String, subgroupId: String):
      PagingSource<Int, DbPlainPostOverview> {
    // The two placeholders in the query below are positional. The group and subgroup must stay in
    // this order to match the order of the ? marks.
    val _functionReference: PostDaoQueryFunction = PostDaoQueryFunction(groupId, subgroupId, 27)
    // Ordering by epochMillis alone would let rows with equal times swap between page loads, which
    // duplicates or skips items at page edges. The id tiebreak gives a total order. For example,
    // two posts at 1000 ms with ids "a" and "b" always come back as "b", then "a".
    val _rawStatement: RoomRawQuery = RoomRawQuery("\n" +
            "        SELECT p.* FROM DbPlainPostOverview AS p\n" +
            "        JOIN DbPostListEntry AS e ON p.id = e.postId\n" +
            "        WHERE e.typeFilter = 'PLAIN' AND e.groupId = ? AND e.subgroupId = ?\n" +
            "        ORDER BY p.epochMillis DESC, p.id DESC\n" +
            "        ", _functionReference)
    // The paging source is invalidated when any listed table changes. Both joined tables must be
    // listed, or edits to list entries alone would not refresh the pages.
    val _tablesArray: Array<String> = arrayOf("DbPlainPostOverview", "DbPostListEntry")
    return PlainPagingSource(_rawStatement, this, db, _tablesArray)
  }

  public override fun getPollPagingSource(groupId: String, subgroupId: String):
      PagingSource<Int, DbPollPostOverview> {
    val _functionReference: PostDaoQueryFunction = PostDaoQueryFunction(groupId, subgroupId, 26)
    // This uses the same ordering and invalidation rules as the plain source. Only the overview
    // table and the 'POLL' literal differ.
    val _rawStatement: RoomRawQuery = RoomRawQuery("\n" +
            "        SELECT p.* FROM DbPollPostOverview AS p\n" +
            "        JOIN DbPostListEntry AS e ON p.id = e.postId\n" +
            "        WHERE e.typeFilter = 'POLL' AND e.groupId = ? AND e.subgroupId = ?\n" +
            "        ORDER BY p.epochMillis DESC, p.id DESC\n" +
            "        ", _functionReference)
    val _tablesArray: Array<String> = arrayOf("DbPollPostOverview", "DbPostListEntry")
    return PollPagingSource(_rawStatement, this, db, _tablesArray)
  }

  public override fun deleteListEntries(typeFilter: PostTypeFilter, groupId: String,
      subgroupId: String, variant: String): Int {
    val _functionReference: PostListEntryAction = PostListEntryAction(this, typeFilter, groupId,
        subgroupId, variant, 2)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deleteListEntriesByVariantPrefix(postId: String, variantPrefix: String): Int {
    val _functionReference: PostKeyPairAction = PostKeyPairAction(postId, variantPrefix, 0)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deleteListEntry(postId: String): Int {
    val _functionReference: PostQueryLambda = PostQueryLambda(postId, 6)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePayment(postId: String): Int {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 8)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePaymentCollectionStats(postId: String): Int {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 7)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePaymentOnBehalfOf(postId: String, membershipId: String): Int {
    val _functionReference: PostKeyPairAction = PostKeyPairAction(postId, membershipId, 2)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePaymentOnBehalfOfs(postId: String): Int {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 20)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePaymentProductPrices(postId: String): Int {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 26)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePaymentProducts(postId: String): Int {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 24)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePaymentRespondent(postId: String, respondentId: String): Int {
    val _functionReference: PostDaoQueryFunction = PostDaoQueryFunction(postId, respondentId, 28)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePoll(postId: String): Int {
    val _functionReference: PostQueryLambda = PostQueryLambda(postId, 17)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePollBlankVotes(postId: String): Int {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 4)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePollOnBehalfOfs(postId: String): Int {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 28)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePollOptionVotes(postId: String): Int {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 5)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePollOptions(postId: String): Int {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 10)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePostComment(postId: String, commentId: String): Int {
    val _functionReference: PostDaoQueryFunction = PostDaoQueryFunction(postId, commentId, 25)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePostComments(postId: String): Int {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 13)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deletePostsInGroup(groupId: String): Int {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(groupId, 27)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deleteSeenBy(postId: String, profileId: String): Int {
    val _functionReference: PostDaoQueryFunction = PostDaoQueryFunction(postId, profileId, 29)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deleteSyncUpToDate(groupId: String): Int {
    val _functionReference: PostQueryLambda = PostQueryLambda(groupId, 15)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deleteUnengagedListEntries(typeFilter: PostTypeFilter): Int {
    val _functionReference: PostTypeFilterAction = PostTypeFilterAction(this, typeFilter, 0)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun deleteUnengagedListEntry(postId: String): Int {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 12)
    val _result: Any =
            DBUtil.performBlocking(db, false, true, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun existsPaymentCollectionStats(postId: String): Boolean {
    val _functionReference: PostQueryLambda = PostQueryLambda(postId, 13)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as Boolean
  }

  public override fun getActuallyExpiredPaymentPostIds(dueBy: Long): List<String> {
    val _functionReference: LongArgDispatcher = LongArgDispatcher(dueBy, 13)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    // The cast to List<String> is unchecked because generics are erased. A wrong element type
    // would only fail later, when an element is read.
    return _result as List<String>
  }

  public override fun getActuallyExpiredPollPostIds(dueBy: Long): List<String> {
    val _functionReference: LongArgDispatcher = LongArgDispatcher(dueBy, 11)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as List<String>
  }

  public override fun getAllUnreadPlainPostIds(): List<String> {
    val _functionReference: NoArgQueryAction = NoArgQueryAction(15)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as List<String>
  }

  public override fun getClubLogoByPaymentId(paymentId: String): String? {
    val _functionReference: PostQueryLambda = PostQueryLambda(paymentId, 16)
    val _result: Any? =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as String?
  }

  public override fun getClubPayment(postId: String): DbClubPayment? {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 25)
    val _result: Any? =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as DbClubPayment?
  }

  public override fun getClubPaymentDetails(postId: String): DbClubPaymentDetails? {
    val _functionReference: PostDaoQueryAction = PostDaoQueryAction(postId, this, 9)
    val _result: Any? =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as DbClubPaymentDetails?
  }

  public override fun getClubPaymentReceipts(postId: String): List<DbPaymentReceipt> {
    val _functionReference: PostDaoQueryAction = PostDaoQueryAction(postId, this, 19)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as List<DbPaymentReceipt>
  }

  public override fun getClubPaymentRespondents(postId: String): List<DbClubPaymentRespondent> {
    val _functionReference: PostDaoQueryAction = PostDaoQueryAction(postId, this, 3)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as List<DbClubPaymentRespondent>
  }

  public override fun getClubPaymentSubscriptionsWithRelations(postId: String):
      List<DbPaymentSubscriptionWithInstalments> {
    val _functionReference: PostDaoQueryAction = PostDaoQueryAction(postId, this, 14)
    // This is still read-only but runs inside a transaction. Subscriptions and their related
    // instalment rows are fetched by separate queries, and the transaction keeps them from the
    // same snapshot, so a concurrent write cannot leave a subscription paired with stale or
    // missing children.
    val _result: Any =
            DBUtil.performBlocking(db, true, true, _functionReference)
    return _result as List<DbPaymentSubscriptionWithInstalments>
  }

  public override fun getDirtyPostCount(postId: String): Int {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 23)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return (_result as Number).toInt()
  }

  public override fun getDirtyPostIds(): List<String> {
    val _functionReference: NoArgQueryAction = NoArgQueryAction(14)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as List<String>
  }

  public override fun getExpiredMatchPollPostIds(dueAfter: Long): List<String> {
    val _functionReference: LongArgDispatcher = LongArgDispatcher(dueAfter, 12)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as List<String>
  }

  public override fun getMatchPollPostIds(bellenorId: String): List<String> {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(bellenorId, 6)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as List<String>
  }

  public override fun getPayment(postId: String): DbPayment? {
    val _functionReference: PostDaoQueryAction = PostDaoQueryAction(postId, this, 0)
    val _result: Any? =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as DbPayment?
  }

  public override fun getPaymentCollectionStats(postId: String): DbPaymentCollectionStats? {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 17)
    val _result: Any? =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as DbPaymentCollectionStats?
  }

  public override fun getPaymentDetails(postId: String): DbPaymentDetails? {
    val _functionReference: PostQueryLambda = PostQueryLambda(postId, 8)
    val _result: Any? =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as DbPaymentDetails?
  }

  public override fun getPaymentOnBehalfOfRespondents(postId: String): List<DbPaymentRespondent> {
    val _functionReference: PostDaoQueryAction = PostDaoQueryAction(postId, this, 8)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as List<DbPaymentRespondent>
  }

  public override fun getPaymentOnBehalfOfs(postId: String): List<DbPaymentOnBehalfOf> {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 21)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as List<DbPaymentOnBehalfOf>
  }

  public override fun getPaymentPagingSourceDueAsc(groupId: String, subgroupId: String,
      variant: String): PagingSource<Int, DbPaymentPostOverview> {
    // The three placeholders are positional: group, subgroup, then variant. The query text and the
    // argument order must stay in step.
    val _functionReference: PostDaoStatementBinder = PostDaoStatementBinder(groupId, subgroupId,
        variant, 3)
    // (p.dueBy IS NULL) evaluates to 0 or 1 in SQLite, so rows without a due date sort after all
    // dated rows. For example, dueBy 5, null, 3 comes out as 3, 5, null. Without this term SQLite
    // would put the null first in ascending order.
    val _rawStatement: RoomRawQuery = RoomRawQuery("\n" +
            "        SELECT p.* FROM DbPaymentPostOverview AS p\n" +
            "        JOIN DbPostListEntry AS e ON p.id = e.postId\n" +
            "        WHERE e.typeFilter = 'PAYMENT' AND e.groupId = ? AND e.subgroupId = ? AND e.variant = ?\n" +
            "        ORDER BY (p.dueBy IS NULL), p.dueBy ASC, p.id ASC\n" +
            "        ", _functionReference)
    val _tablesArray: Array<String> = arrayOf("DbPaymentPostOverview", "DbPostListEntry")
    // Both paging queries read DbPaymentPostOverview and DbPostListEntry, so both tables are
    // watched for invalidation.
    return PaymentPagingSourceDueAsc(_rawStatement, this, db, _tablesArray)
  }

  /**
   * Because the null-check term sorts first, undated rows stay last here too, even though dueBy is
   * descending. For example, 5, null, 3 comes out as 5, 3, null. The id tiebreak runs in the same
   * direction as dueBy, so each sort is exactly the reverse of the other apart from the null rows.
   */
  public override fun getPaymentPagingSourceDueDesc(groupId: String, subgroupId: String,
      variant: String): PagingSource<Int, DbPaymentPostOverview> {
    val _functionReference: PostDaoStatementBinder = PostDaoStatementBinder(groupId, subgroupId,
        variant, 2)
    val _rawStatement: RoomRawQuery = RoomRawQuery("\n" +
            "        SELECT p.* FROM DbPaymentPostOverview AS p\n" +
            "        JOIN DbPostListEntry AS e ON p.id = e.postId\n" +
            "        WHERE e.typeFilter = 'PAYMENT' AND e.groupId = ? AND e.subgroupId = ? AND e.variant = ?\n" +
            "        ORDER BY (p.dueBy IS NULL), p.dueBy DESC, p.id DESC\n" +
            "        ", _functionReference)
    val _tablesArray: Array<String> = arrayOf("DbPaymentPostOverview", "DbPostListEntry")
    return PaymentPagingSourceDueDesc(_rawStatement, this, db, _tablesArray)
  }

  /**
   * Sorting by send time has no null-check term. The id tiebreak follows the same ascending
   * direction so that equal timestamps keep a fixed order across page loads.
   */
  public override fun getPaymentPagingSourceSentAsc(groupId: String, subgroupId: String,
      variant: String): PagingSource<Int, DbPaymentPostOverview> {
    val _functionReference: PostDaoStatementBinder = PostDaoStatementBinder(groupId, subgroupId,
        variant, 1)
    val _rawStatement: RoomRawQuery = RoomRawQuery("\n" +
            "        SELECT p.* FROM DbPaymentPostOverview AS p\n" +
            "        JOIN DbPostListEntry AS e ON p.id = e.postId\n" +
            "        WHERE e.typeFilter = 'PAYMENT' AND e.groupId = ? AND e.subgroupId = ? AND e.variant = ?\n" +
            "        ORDER BY p.epochMillis ASC, p.id ASC\n" +
            "        ", _functionReference)
    val _tablesArray: Array<String> = arrayOf("DbPaymentPostOverview", "DbPostListEntry")
    return PaymentPagingSourceSentAsc(_rawStatement, this, db, _tablesArray)
  }

  /**
   * This is the exact reverse of the ascending send-time order. Both keys are descending, so ties
   * on epochMillis resolve by the larger id first.
   */
  public override fun getPaymentPagingSourceSentDesc(groupId: String, subgroupId: String,
      variant: String): PagingSource<Int, DbPaymentPostOverview> {
    val _functionReference: PostDaoStatementBinder = PostDaoStatementBinder(groupId, subgroupId,
        variant, 0)
    val _rawStatement: RoomRawQuery = RoomRawQuery("\n" +
            "        SELECT p.* FROM DbPaymentPostOverview AS p\n" +
            "        JOIN DbPostListEntry AS e ON p.id = e.postId\n" +
            "        WHERE e.typeFilter = 'PAYMENT' AND e.groupId = ? AND e.subgroupId = ? AND e.variant = ?\n" +
            "        ORDER BY p.epochMillis DESC, p.id DESC\n" +
            "        ", _functionReference)
    val _tablesArray: Array<String> = arrayOf("DbPaymentPostOverview", "DbPostListEntry")
    return PaymentPagingSourceSentDesc(_rawStatement, this, db, _tablesArray)
  }

  public override fun getPaymentPostOverview(postId: String): DbPaymentPostOverview? {
    val _functionReference: PostDaoQueryAction = PostDaoQueryAction(postId, this, 7)
    val _result: Any? =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as DbPaymentPostOverview?
  }

  public override fun getPaymentProductPrices(postId: String): List<DbPaymentProductPrice> {
    val _functionReference: PostQueryLambda = PostQueryLambda(postId, 20)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as List<DbPaymentProductPrice>
  }

  public override fun getPaymentProducts(postId: String): List<DbPaymentProduct> {
    val _functionReference: PostQueryLambda = PostQueryLambda(postId, 0)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as List<DbPaymentProduct>
  }

  public override fun getPaymentRespondents(postId: String): List<DbPaymentRespondent> {
    val _functionReference: PostDaoQueryAction = PostDaoQueryAction(postId, this, 10)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as List<DbPaymentRespondent>
  }

  public override fun getPlainPostOverview(postId: String): DbPlainPostOverview? {
    val _functionReference: PostDaoQueryAction = PostDaoQueryAction(postId, this, 16)
    val _result: Any? =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as DbPlainPostOverview?
  }

  /**
   * List lookups return an empty list when nothing matches the post, never null.
   */
  public override fun getPollBlankVotes(postId: String): List<DbPollBlankVote> {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 19)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as List<DbPollBlankVote>
  }

  public override fun getPollOnBehalfOfs(postId: String): List<DbPollOnBehalfOf> {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 22)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as List<DbPollOnBehalfOf>
  }

  public override fun getPollOptionVotes(postId: String): List<DbPollOptionVote> {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 18)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as List<DbPollOptionVote>
  }

  public override fun getPollOptions(postId: String): List<DbPollOption> {
    val _functionReference: PostDaoAdapter = PostDaoAdapter(postId, 14)
    val _result: Any =
            DBUtil.performBlocking(db, true, false, _functionReference)
    return _result as List<DbPollOption>
  }
}
