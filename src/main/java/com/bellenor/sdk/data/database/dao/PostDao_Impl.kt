package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import com.bellenor.sdk.data.database.converter.AttachmentConverters
import com.bellenor.sdk.data.database.converter.CommonConverters
import com.bellenor.sdk.data.database.converter.MentionConverters
import com.bellenor.sdk.data.database.converter.PaymentConverters
import com.bellenor.sdk.data.database.converter.PostConverters
import com.bellenor.sdk.data.database.converter.ReactionConverters
import com.bellenor.sdk.data.database.model.DbClubPayment
import com.bellenor.sdk.data.database.model.DbClubPaymentDetails
import com.bellenor.sdk.data.database.model.DbClubPaymentReceiptRelation
import com.bellenor.sdk.data.database.model.DbClubPaymentRespondent
import com.bellenor.sdk.data.database.model.DbClubPaymentSubscriptionRelation
import com.bellenor.sdk.data.database.model.DbDirtyPostId
import com.bellenor.sdk.data.database.model.DbInitiatedPayment
import com.bellenor.sdk.data.database.model.DbPayment
import com.bellenor.sdk.data.database.model.DbPaymentCollectionStats
import com.bellenor.sdk.data.database.model.DbPaymentDetails
import com.bellenor.sdk.data.database.model.DbPaymentOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPaymentProduct
import com.bellenor.sdk.data.database.model.DbPaymentProductPrice
import com.bellenor.sdk.data.database.model.DbPaymentRespondent
import com.bellenor.sdk.data.database.model.DbPoll
import com.bellenor.sdk.data.database.model.DbPollBlankVote
import com.bellenor.sdk.data.database.model.DbPollOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPollOption
import com.bellenor.sdk.data.database.model.DbPollOptionVote
import com.bellenor.sdk.data.database.model.DbPost
import com.bellenor.sdk.data.database.model.DbPostComment
import com.bellenor.sdk.data.database.model.DbPostListEntry
import com.bellenor.sdk.data.database.model.DbPostPlainContent
import com.bellenor.sdk.data.database.model.DbPostSeenBy
import com.bellenor.sdk.data.database.model.DbPostSyncPosition
import com.bellenor.sdk.data.database.model.DbPostSyncUpToDate
import com.bellenor.sdk.data.database.model.DbUnengagedPostListEntry
import com.bellenor.sdk.data.database.model.DbUnengagedPostSyncPosition
import kotlin.reflect.KClass

// Holds the converters, the database and the entity adapters used by the queries of PostDao.
class PostDao_Impl : PostDao {
  /**
   * All adapters and queries here run against this one database, so calls made inside one of its
   * transactions commit or roll back together.
   */
  private val __db: RoomDatabase

  /**
   * One instance of each converter is held for the life of this object. Every query that reads or
   * writes a converted column uses that same instance.
   */
  private val __commonConverters: CommonConverters

  private val __reactionConverters: ReactionConverters

  private val __attachmentConverters: AttachmentConverters

  private val __mentionConverters: MentionConverters

  private val __postConverters: PostConverters

  private val __paymentConverters: PaymentConverters

  /**
   * Only these two entities use a plain insert adapter rather than an upsert. Inserting a key that
   * already exists follows the entity's insert conflict rule instead of updating the stored row.
   */
  private val __insertAdapterOfDbPostSyncUpToDate: EntityInsertAdapter<DbPostSyncUpToDate>

  private val __insertAdapterOfDbDirtyPostId: EntityInsertAdapter<DbDirtyPostId>

  /**
   * An upsert adapter inserts a row and, if the primary key already exists, updates that row
   * instead. Writing a post, comment, poll or payment that is already stored therefore replaces
   * its fields and never adds a second row for the same key.
   */
  private val __upsertAdapterOfDbPost: EntityUpsertAdapter<DbPost>

  private val __upsertAdapterOfDbPostComment: EntityUpsertAdapter<DbPostComment>

  private val __upsertAdapterOfDbPostPlainContent: EntityUpsertAdapter<DbPostPlainContent>

  private val __upsertAdapterOfDbPostSyncPosition: EntityUpsertAdapter<DbPostSyncPosition>

  private val __upsertAdapterOfDbPostListEntry: EntityUpsertAdapter<DbPostListEntry>

  private val __upsertAdapterOfDbUnengagedPostSyncPosition: EntityUpsertAdapter<DbUnengagedPostSyncPosition>

  private val __upsertAdapterOfDbUnengagedPostListEntry: EntityUpsertAdapter<DbUnengagedPostListEntry>

  private val __upsertAdapterOfDbPoll: EntityUpsertAdapter<DbPoll>

  private val __upsertAdapterOfDbPollOption: EntityUpsertAdapter<DbPollOption>

  private val __upsertAdapterOfDbPollOnBehalfOf: EntityUpsertAdapter<DbPollOnBehalfOf>

  private val __upsertAdapterOfDbPollOptionVote: EntityUpsertAdapter<DbPollOptionVote>

  private val __upsertAdapterOfDbPollBlankVote: EntityUpsertAdapter<DbPollBlankVote>

  private val __upsertAdapterOfDbPayment: EntityUpsertAdapter<DbPayment>

  private val __upsertAdapterOfDbPaymentDetails: EntityUpsertAdapter<DbPaymentDetails>

  private val __upsertAdapterOfDbPaymentCollectionStats: EntityUpsertAdapter<DbPaymentCollectionStats>

  private val __upsertAdapterOfDbPaymentProduct: EntityUpsertAdapter<DbPaymentProduct>

  private val __upsertAdapterOfDbPaymentProductPrice: EntityUpsertAdapter<DbPaymentProductPrice>

  private val __upsertAdapterOfDbPaymentOnBehalfOf: EntityUpsertAdapter<DbPaymentOnBehalfOf>

  private val __upsertAdapterOfDbPaymentRespondent: EntityUpsertAdapter<DbPaymentRespondent>

  private val __upsertAdapterOfDbClubPayment: EntityUpsertAdapter<DbClubPayment>

  private val __upsertAdapterOfDbClubPaymentDetails: EntityUpsertAdapter<DbClubPaymentDetails>

  private val __upsertAdapterOfDbClubPaymentRespondent: EntityUpsertAdapter<DbClubPaymentRespondent>

  private val __upsertAdapterOfDbClubPaymentReceiptRelation: EntityUpsertAdapter<DbClubPaymentReceiptRelation>

  private val __upsertAdapterOfDbClubPaymentSubscriptionRelation: EntityUpsertAdapter<DbClubPaymentSubscriptionRelation>

  private val __upsertAdapterOfDbPostSeenBy: EntityUpsertAdapter<DbPostSeenBy>

  private val __upsertAdapterOfDbInitiatedPayment: EntityUpsertAdapter<DbInitiatedPayment>

  companion object {
    // The list is empty, so the database builder does not need to be given instances of any of the
    // six converters held below. Room creates them itself.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
