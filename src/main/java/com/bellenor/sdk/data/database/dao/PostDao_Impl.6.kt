package com.bellenor.sdk.data.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.AttachmentConverters
import com.bellenor.sdk.data.database.converter.CommonConverters
import com.bellenor.sdk.data.database.converter.PaymentConverters
import com.bellenor.sdk.data.database.converter.PostConverters
import com.bellenor.sdk.data.database.converter.ReactionConverters
import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.data.database.model.DbPaymentProduct
import com.bellenor.sdk.data.database.model.DbPaymentProductPrice
import com.bellenor.sdk.data.database.model.DbPaymentRespondent
import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.data.database.model.DbPostPlainContent
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.payment.PaymentSelection
import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.PostVisibility

@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "LocalVariableName")
public class PostDao_Impl : PostDao {

    /**
     * All converter fields are lateinit, so each must be assigned before the first query that
     * reads a converted column. Otherwise the read throws UninitializedPropertyAccessException
     * instead of returning a row.
     */
    internal lateinit var commonConverters: CommonConverters

    internal lateinit var reactionConverters: ReactionConverters

    internal lateinit var attachmentConverters: AttachmentConverters

    internal lateinit var postConverters: PostConverters

    /**
     * This field is private, but the companion helpers can still read it through impl because a
     * companion shares access to its class's private members.
     */
    private lateinit var paymentConverters: PaymentConverters

    /**
     * The helpers live in the companion, which has no enclosing instance. Those that need
     * converters or enum mappings therefore take the DAO as impl.
     */
    private companion object {
        /**
         * Binds the two arguments for a query that has exactly two placeholders, in the order
         * group id then post id.
         */
        private fun bindPlainPagingSource(
            currentGroupId: String,
            postId: String,
            _stmt: SQLiteStatement,
        ) {
            // SQLite parameters are numbered from 1. The first placeholder in the query must take
            // the group id and the second the post id, so swapping the two binds silently matches
            // other rows.
            var _argIndex = 1
            _stmt.bindText(_argIndex, currentGroupId)
            _argIndex = 2
            _stmt.bindText(_argIndex, postId)
        }

        /**
         * Loads the overview of a plain post by id. The query must have one placeholder for the
         * post id and return every column named below. It returns null when no row matches.
         */
        private fun queryPlainPostOverview(
            sqliteQuery: String,
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): DbPlainPostOverview? {
            // The SQL text comes from the caller, and only its placeholder count and column names
            // are relied on here.
            val _stmt: SQLiteStatement = _connection.prepare(sqliteQuery)
            return try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                // Every column index is looked up by name before the first step. A query that
                // lacks one of these columns therefore throws IllegalArgumentException before any
                // row is read, and the finally block still closes the statement.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "ownerId")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfSubgroupIds: Int = getColumnIndexOrThrow(_stmt, "subgroupIds")
                val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
                val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
                val _columnIndexOfUnread: Int = getColumnIndexOrThrow(_stmt, "unread")
                val _columnIndexOfClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
                val _columnIndexOfCommentsDisabled: Int = getColumnIndexOrThrow(_stmt, "commentsDisabled")
                val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
                val _columnIndexOfMediaList: Int = getColumnIndexOrThrow(_stmt, "mediaList")
                val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
                val _columnIndexOfCommentCount: Int = getColumnIndexOrThrow(_stmt, "commentCount")
                val _result: DbPlainPostOverview?
                if (_stmt.step()) {
                    val _tmpId: String
                    // The columns read here with no isNull check are expected to be NOT NULL in
                    // the schema: id, title, body, state and visibility.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpOwnerId: String?
                    if (_stmt.isNull(_columnIndexOfOwnerId)) {
                        _tmpOwnerId = null
                    } else {
                        _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
                    }
                    val _tmpGroupId: String?
                    if (_stmt.isNull(_columnIndexOfGroupId)) {
                        _tmpGroupId = null
                    } else {
                        _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    }
                    val _tmpSubgroupIds: List<String>
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfSubgroupIds)
                    }
                    // A NULL column reaches the converter as null. The result is typed as a
                    // non-null List, so the converter must turn null into a list rather than pass
                    // it back.
                    _tmpSubgroupIds = impl.commonConverters.fromStringToListString(_tmp)
                    val _tmpEpochMillis: Long
                    _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
                    val _tmpMuted: Boolean
                    val _tmp_1: Int
                    // A Boolean column is read as a Long and cut to Int before the non-zero test,
                    // so any non-zero value counts as true. Only the low 32 bits survive the cut,
                    // so a stored 2 reads as true, but 4294967296 reads as false.
                    _tmp_1 = _stmt.getLong(_columnIndexOfMuted).toInt()
                    _tmpMuted = _tmp_1 != 0
                    val _tmpUnread: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfUnread).toInt()
                    _tmpUnread = _tmp_2 != 0
                    val _tmpClientOutOfDate: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfClientOutOfDate).toInt()
                    _tmpClientOutOfDate = _tmp_3 != 0
                    val _tmpCommentsDisabled: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfCommentsDisabled).toInt()
                    _tmpCommentsDisabled = _tmp_4 != 0
                    val _tmpReactions: Map<String, Map<String, Long>>
                    val _tmp_5: String?
                    if (_stmt.isNull(_columnIndexOfReactions)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getText(_columnIndexOfReactions)
                    }
                    _tmpReactions = impl.reactionConverters.stringToReactions(_tmp_5)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpBody: String
                    _tmpBody = _stmt.getText(_columnIndexOfBody)
                    val _tmpState: PostState
                    val _tmp_6: String
                    _tmp_6 = _stmt.getText(_columnIndexOfState)
                    // The stored text is mapped to an enum by the DAO. The column must hold a text
                    // that this mapping accepts.
                    _tmpState = impl.__PostState_stringToEnum(_tmp_6)
                    val _tmpVisibility: PostVisibility
                    val _tmp_7: String
                    _tmp_7 = _stmt.getText(_columnIndexOfVisibility)
                    _tmpVisibility = impl.__PostVisibility_stringToEnum(_tmp_7)
                    val _tmpMediaList: List<PostMedia>
                    val _tmp_8: String?
                    if (_stmt.isNull(_columnIndexOfMediaList)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _stmt.getText(_columnIndexOfMediaList)
                    }
                    _tmpMediaList = impl.postConverters.stringToMediaList(_tmp_8)
                    val _tmpAttachments: List<Attachment>
                    val _tmp_9: String?
                    if (_stmt.isNull(_columnIndexOfAttachments)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _stmt.getText(_columnIndexOfAttachments)
                    }
                    _tmpAttachments = impl.attachmentConverters.stringToAttachments(_tmp_9)
                    val _tmpCommentCount: Int
                    val _tmp_10: Int
                    // toInt keeps only the low 32 bits, so a stored count above Int.MAX_VALUE
                    // wraps. For example, 2147483648 becomes -2147483648.
                    _tmp_10 = _stmt.getLong(_columnIndexOfCommentCount).toInt()
                    _tmpCommentCount = _tmp_10
                    _result =
                        DbPlainPostOverview(
                            id = _tmpId,
                            ownerId = _tmpOwnerId,
                            groupId = _tmpGroupId,
                            subgroupIds = _tmpSubgroupIds,
                            epochMillis = _tmpEpochMillis,
                            muted = _tmpMuted,
                            unread = _tmpUnread,
                            clientOutOfDate = _tmpClientOutOfDate,
                            commentsDisabled = _tmpCommentsDisabled,
                            reactions = _tmpReactions,
                            title = _tmpTitle,
                            body = _tmpBody,
                            state = _tmpState,
                            visibility = _tmpVisibility,
                            mediaList = _tmpMediaList,
                            attachments = _tmpAttachments,
                            commentCount = _tmpCommentCount,
                        )
                } else {
                    // No matching row gives null rather than an exception. Callers must treat a
                    // missing post as null.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Loads the overview of a payment post by id. It takes the same single post-id placeholder
         * as the plain overview and needs the payment columns listed below. It returns null when
         * no row matches.
         */
        private fun queryPaymentPostOverview(
            sqliteQuery: String,
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): DbPaymentPostOverview? {
            val _stmt: SQLiteStatement = _connection.prepare(sqliteQuery)
            return try {
                // The post id is bound to the first and only placeholder. A query with more
                // placeholders would leave the rest unbound.
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "ownerId")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfSubgroupIds: Int = getColumnIndexOrThrow(_stmt, "subgroupIds")
                val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
                val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
                val _columnIndexOfUnread: Int = getColumnIndexOrThrow(_stmt, "unread")
                val _columnIndexOfClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
                val _columnIndexOfCommentsDisabled: Int = getColumnIndexOrThrow(_stmt, "commentsDisabled")
                val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfClubName: Int = getColumnIndexOrThrow(_stmt, "clubName")
                val _columnIndexOfClubLogo: Int = getColumnIndexOrThrow(_stmt, "clubLogo")
                val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
                val _columnIndexOfDueBy: Int = getColumnIndexOrThrow(_stmt, "dueBy")
                val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
                val _columnIndexOfProductsCount: Int = getColumnIndexOrThrow(_stmt, "productsCount")
                val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
                val _columnIndexOfMandatory: Int = getColumnIndexOrThrow(_stmt, "mandatory")
                val _columnIndexOfUnanswered: Int = getColumnIndexOrThrow(_stmt, "unanswered")
                val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
                val _columnIndexOfPaidCount: Int = getColumnIndexOrThrow(_stmt, "paidCount")
                val _columnIndexOfPaidAmount: Int = getColumnIndexOrThrow(_stmt, "paidAmount")
                val _columnIndexOfPaidAmountFormatted: Int = getColumnIndexOrThrow(_stmt, "paidAmountFormatted")
                val _columnIndexOfUnpaidCount: Int = getColumnIndexOrThrow(_stmt, "unpaidCount")
                val _columnIndexOfUnpaidAmount: Int = getColumnIndexOrThrow(_stmt, "unpaidAmount")
                val _columnIndexOfUnpaidAmountFormatted: Int = getColumnIndexOrThrow(_stmt, "unpaidAmountFormatted")
                val _columnIndexOfDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "declinedCount")
                val _columnIndexOfDeclinedAmount: Int = getColumnIndexOrThrow(_stmt, "declinedAmount")
                val _columnIndexOfDeclinedAmountFormatted: Int = getColumnIndexOrThrow(_stmt, "declinedAmountFormatted")
                val _result: DbPaymentPostOverview?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpType: PostType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    // Unlike the plain overview, this query reads the post type from its own
                    // column, and that column must be non-null.
                    _tmpType = impl.__PostType_stringToEnum(_tmp)
                    val _tmpOwnerId: String?
                    if (_stmt.isNull(_columnIndexOfOwnerId)) {
                        _tmpOwnerId = null
                    } else {
                        _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
                    }
                    val _tmpGroupId: String?
                    if (_stmt.isNull(_columnIndexOfGroupId)) {
                        _tmpGroupId = null
                    } else {
                        _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    }
                    val _tmpSubgroupIds: List<String>
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfSubgroupIds)
                    }
                    _tmpSubgroupIds = impl.commonConverters.fromStringToListString(_tmp_1)
                    val _tmpEpochMillis: Long
                    _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
                    val _tmpMuted: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfMuted).toInt()
                    _tmpMuted = _tmp_2 != 0
                    val _tmpUnread: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfUnread).toInt()
                    _tmpUnread = _tmp_3 != 0
                    val _tmpClientOutOfDate: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfClientOutOfDate).toInt()
                    _tmpClientOutOfDate = _tmp_4 != 0
                    val _tmpCommentsDisabled: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfCommentsDisabled).toInt()
                    _tmpCommentsDisabled = _tmp_5 != 0
                    val _tmpReactions: Map<String, Map<String, Long>>
                    val _tmp_6: String?
                    if (_stmt.isNull(_columnIndexOfReactions)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getText(_columnIndexOfReactions)
                    }
                    _tmpReactions = impl.reactionConverters.stringToReactions(_tmp_6)
                    // Here the title may be NULL, whereas the plain overview requires one.
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpClubName: String?
                    if (_stmt.isNull(_columnIndexOfClubName)) {
                        _tmpClubName = null
                    } else {
                        _tmpClubName = _stmt.getText(_columnIndexOfClubName)
                    }
                    val _tmpClubLogo: String?
                    if (_stmt.isNull(_columnIndexOfClubLogo)) {
                        _tmpClubLogo = null
                    } else {
                        _tmpClubLogo = _stmt.getText(_columnIndexOfClubLogo)
                    }
                    // Total and due-by are nullable Longs. A NULL stays null rather than becoming
                    // 0, so a missing amount stays distinguishable from zero.
                    val _tmpTotal: Long?
                    if (_stmt.isNull(_columnIndexOfTotal)) {
                        _tmpTotal = null
                    } else {
                        _tmpTotal = _stmt.getLong(_columnIndexOfTotal)
                    }
                    val _tmpDueBy: Long?
                    if (_stmt.isNull(_columnIndexOfDueBy)) {
                        _tmpDueBy = null
                    } else {
                        _tmpDueBy = _stmt.getLong(_columnIndexOfDueBy)
                    }
                    val _tmpCurrency: String?
                    if (_stmt.isNull(_columnIndexOfCurrency)) {
                        _tmpCurrency = null
                    } else {
                        _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
                    }
                    val _tmpProductsCount: Int
                    val _tmp_7: Int
                    // The product count is read without an isNull check, so the column must be
                    // non-null, and values above Int.MAX_VALUE wrap when cut to Int.
                    _tmp_7 = _stmt.getLong(_columnIndexOfProductsCount).toInt()
                    _tmpProductsCount = _tmp_7
                    val _tmpExpired: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfExpired).toInt()
                    _tmpExpired = _tmp_8 != 0
                    val _tmpMandatory: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(_columnIndexOfMandatory).toInt()
                    _tmpMandatory = _tmp_9 != 0
                    val _tmpUnanswered: Boolean
                    val _tmp_10: Int
                    _tmp_10 = _stmt.getLong(_columnIndexOfUnanswered).toInt()
                    _tmpUnanswered = _tmp_10 != 0
                    // A NULL response type skips the enum mapping entirely and stays null. The
                    // mapping only ever sees a non-null text.
                    val _tmpResponseType: PaymentResponseType?
                    if (_stmt.isNull(_columnIndexOfResponseType)) {
                        _tmpResponseType = null
                    } else {
                        val _tmp_11: String
                        _tmp_11 = _stmt.getText(_columnIndexOfResponseType)
                        _tmpResponseType = impl.__PaymentResponseType_stringToEnum(_tmp_11)
                    }
                    // The paid, unpaid and declined counts are nullable. A NULL count stays null,
                    // and a non-null one is cut to Int like the other counts.
                    val _tmpPaidCount: Int?
                    if (_stmt.isNull(_columnIndexOfPaidCount)) {
                        _tmpPaidCount = null
                    } else {
                        val _tmp_12: Int
                        _tmp_12 = _stmt.getLong(_columnIndexOfPaidCount).toInt()
                        _tmpPaidCount = _tmp_12
                    }
                    // Each amount is kept as a raw Long next to its formatted text. Either one may
                    // be NULL independently of the other.
                    val _tmpPaidAmount: Long?
                    if (_stmt.isNull(_columnIndexOfPaidAmount)) {
                        _tmpPaidAmount = null
                    } else {
                        _tmpPaidAmount = _stmt.getLong(_columnIndexOfPaidAmount)
                    }
                    val _tmpPaidAmountFormatted: String?
                    if (_stmt.isNull(_columnIndexOfPaidAmountFormatted)) {
                        _tmpPaidAmountFormatted = null
                    } else {
                        _tmpPaidAmountFormatted = _stmt.getText(_columnIndexOfPaidAmountFormatted)
                    }
                    val _tmpUnpaidCount: Int?
                    if (_stmt.isNull(_columnIndexOfUnpaidCount)) {
                        _tmpUnpaidCount = null
                    } else {
                        val _tmp_13: Int
                        _tmp_13 = _stmt.getLong(_columnIndexOfUnpaidCount).toInt()
                        _tmpUnpaidCount = _tmp_13
                    }
                    val _tmpUnpaidAmount: Long?
                    if (_stmt.isNull(_columnIndexOfUnpaidAmount)) {
                        _tmpUnpaidAmount = null
                    } else {
                        _tmpUnpaidAmount = _stmt.getLong(_columnIndexOfUnpaidAmount)
                    }
                    val _tmpUnpaidAmountFormatted: String?
                    if (_stmt.isNull(_columnIndexOfUnpaidAmountFormatted)) {
                        _tmpUnpaidAmountFormatted = null
                    } else {
                        _tmpUnpaidAmountFormatted = _stmt.getText(_columnIndexOfUnpaidAmountFormatted)
                    }
                    val _tmpDeclinedCount: Int?
                    if (_stmt.isNull(_columnIndexOfDeclinedCount)) {
                        _tmpDeclinedCount = null
                    } else {
                        val _tmp_14: Int
                        _tmp_14 = _stmt.getLong(_columnIndexOfDeclinedCount).toInt()
                        _tmpDeclinedCount = _tmp_14
                    }
                    val _tmpDeclinedAmount: Long?
                    if (_stmt.isNull(_columnIndexOfDeclinedAmount)) {
                        _tmpDeclinedAmount = null
                    } else {
                        _tmpDeclinedAmount = _stmt.getLong(_columnIndexOfDeclinedAmount)
                    }
                    val _tmpDeclinedAmountFormatted: String?
                    if (_stmt.isNull(_columnIndexOfDeclinedAmountFormatted)) {
                        _tmpDeclinedAmountFormatted = null
                    } else {
                        _tmpDeclinedAmountFormatted = _stmt.getText(_columnIndexOfDeclinedAmountFormatted)
                    }
                    _result =
                        DbPaymentPostOverview(
                            id = _tmpId,
                            type = _tmpType,
                            ownerId = _tmpOwnerId,
                            groupId = _tmpGroupId,
                            subgroupIds = _tmpSubgroupIds,
                            epochMillis = _tmpEpochMillis,
                            muted = _tmpMuted,
                            unread = _tmpUnread,
                            clientOutOfDate = _tmpClientOutOfDate,
                            commentsDisabled = _tmpCommentsDisabled,
                            reactions = _tmpReactions,
                            title = _tmpTitle,
                            description = _tmpDescription,
                            clubName = _tmpClubName,
                            clubLogo = _tmpClubLogo,
                            total = _tmpTotal,
                            dueBy = _tmpDueBy,
                            currency = _tmpCurrency,
                            productsCount = _tmpProductsCount,
                            expired = _tmpExpired,
                            mandatory = _tmpMandatory,
                            unanswered = _tmpUnanswered,
                            responseType = _tmpResponseType,
                            paidCount = _tmpPaidCount,
                            paidAmount = _tmpPaidAmount,
                            paidAmountFormatted = _tmpPaidAmountFormatted,
                            unpaidCount = _tmpUnpaidCount,
                            unpaidAmount = _tmpUnpaidAmount,
                            unpaidAmountFormatted = _tmpUnpaidAmountFormatted,
                            declinedCount = _tmpDeclinedCount,
                            declinedAmount = _tmpDeclinedAmount,
                            declinedAmountFormatted = _tmpDeclinedAmountFormatted,
                        )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Collects every product row for the post in the order the query returns them. It returns
         * an empty list when none match, never null.
         */
        private fun queryPaymentProducts(sqliteQuery: String, postId: String, _connection: SQLiteConnection):
            List<DbPaymentProduct> {
            val _stmt: SQLiteStatement = _connection.prepare(sqliteQuery)
            return try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
                val _columnIndexOfMaxQuantity: Int = getColumnIndexOrThrow(_stmt, "maxQuantity")
                val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
                val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
                // Rows are appended in step order, so the list keeps whatever ordering the query's
                // SQL imposes.
                val _result: MutableList<DbPaymentProduct> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbPaymentProduct
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpPostId: String
                    _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpTotal: Long
                    _tmpTotal = _stmt.getLong(_columnIndexOfTotal)
                    val _tmpMaxQuantity: Int
                    val _tmp: Int
                    // Max quantity and order index are stored as integers and cut to Int, so a
                    // value beyond the Int range wraps.
                    _tmp = _stmt.getLong(_columnIndexOfMaxQuantity).toInt()
                    _tmpMaxQuantity = _tmp
                    val _tmpOrderIndex: Int
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                    _tmpOrderIndex = _tmp_1
                    val _tmpIsDeleted: Boolean
                    val _tmp_2: Int
                    // The stored column is named deleted, but it fills the isDeleted property.
                    _tmp_2 = _stmt.getLong(_columnIndexOfDeleted).toInt()
                    _tmpIsDeleted = _tmp_2 != 0
                    _item =
                        DbPaymentProduct(
                            id = _tmpId,
                            postId = _tmpPostId,
                            name = _tmpName,
                            total = _tmpTotal,
                            maxQuantity = _tmpMaxQuantity,
                            orderIndex = _tmpOrderIndex,
                            isDeleted = _tmpIsDeleted,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Collects every price row for the post, in query order. It returns an empty list when
         * none match.
         */
        private fun queryPaymentProductPrices(
            sqliteQuery: String,
            postId: String,
            _connection: SQLiteConnection,
        ): List<DbPaymentProductPrice> {
            val _stmt: SQLiteStatement = _connection.prepare(sqliteQuery)
            return try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
                val _result: MutableList<DbPaymentProductPrice> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbPaymentProductPrice
                    val _tmpProductId: String
                    _tmpProductId = _stmt.getText(_columnIndexOfProductId)
                    val _tmpPostId: String
                    _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                    val _tmpPrice: Long
                    // The price is kept as the raw Long from the column, with no scaling or
                    // formatting here.
                    _tmpPrice = _stmt.getLong(_columnIndexOfPrice)
                    _item =
                        DbPaymentProductPrice(
                            productId = _tmpProductId,
                            postId = _tmpPostId,
                            price = _tmpPrice,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Collects every respondent row for the post, in query order. It returns an empty list
         * when none match.
         */
        private fun queryPaymentRespondents(
            sqliteQuery: String,
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): List<DbPaymentRespondent> {
            val _stmt: SQLiteStatement = _connection.prepare(sqliteQuery)
            return try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
                val _columnIndexOfResponse: Int = getColumnIndexOrThrow(_stmt, "response")
                val _columnIndexOfTotalPaid: Int = getColumnIndexOrThrow(_stmt, "totalPaid")
                val _columnIndexOfSelection: Int = getColumnIndexOrThrow(_stmt, "selection")
                val _result: MutableList<DbPaymentRespondent> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbPaymentRespondent
                    val _tmpPostId: String
                    _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                    val _tmpMembershipId: String
                    _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                    val _tmpResponse: PaymentResponseType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfResponse)
                    // Unlike the overview's response type, the response here is read without an
                    // isNull check. Every respondent row must therefore hold a response that the
                    // enum mapping accepts.
                    _tmpResponse = impl.__PaymentResponseType_stringToEnum(_tmp)
                    val _tmpTotalPaid: Long
                    _tmpTotalPaid = _stmt.getLong(_columnIndexOfTotalPaid)
                    val _tmpSelection: PaymentSelection?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfSelection)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfSelection)
                    }
                    // The selection text, or null when the column is NULL, is passed to the
                    // payment converter. The resulting selection is declared nullable.
                    _tmpSelection = impl.paymentConverters.stringToPaymentSelection(_tmp_1)
                    _item =
                        DbPaymentRespondent(
                            postId = _tmpPostId,
                            membershipId = _tmpMembershipId,
                            response = _tmpResponse,
                            totalPaid = _tmpTotalPaid,
                            selection = _tmpSelection,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Loads the plain content of one post by id from the single post-id placeholder. It
         * returns null when no row matches.
         */
        private fun queryPlainContent(
            sqliteQuery: String,
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): DbPostPlainContent? {
            val _stmt: SQLiteStatement = _connection.prepare(sqliteQuery)
            return try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
                val _columnIndexOfMediaList: Int = getColumnIndexOrThrow(_stmt, "mediaList")
                val _result: DbPostPlainContent?
                if (_stmt.step()) {
                    val _tmpPostId: String
                    _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpBody: String
                    _tmpBody = _stmt.getText(_columnIndexOfBody)
                    val _tmpState: PostState
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfState)
                    _tmpState = impl.__PostState_stringToEnum(_tmp)
                    val _tmpVisibility: PostVisibility
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfVisibility)
                    _tmpVisibility = impl.__PostVisibility_stringToEnum(_tmp_1)
                    val _tmpMediaList: List<PostMedia>
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfMediaList)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfMediaList)
                    }
                    // The media list goes through the same converter as in the plain overview, so
                    // both readers decode a stored list the same way.
                    _tmpMediaList = impl.postConverters.stringToMediaList(_tmp_2)
                    _result =
                        DbPostPlainContent(
                            postId = _tmpPostId,
                            title = _tmpTitle,
                            body = _tmpBody,
                            state = _tmpState,
                            visibility = _tmpVisibility,
                            mediaList = _tmpMediaList,
                        )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
