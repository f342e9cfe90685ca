/*
 * Builds the list of payment-request cards shown as a widget from locally stored posts, fetching
 * from the network only when no payment post exists locally. `retrievePaymentWidget` runs on the
 * IO dispatcher and returns null in test mode when the widget is disabled, or for users under 18.
 * Otherwise it prefers posts due during the current UTC day, falls back to all overdue ones, and
 * drops cards the user hid. The remaining posts are ordered and wrapped as `PaymentWidget` or
 * `ClubPaymentWidget`, and the stored widget preferences are pruned at most once per interval.
 */
package com.bellenor.repository

import android.text.TextUtils
import com.bellenor.app.AppConfig
import com.bellenor.controller.api.groupApi
import com.bellenor.controller.api.postApi
import com.bellenor.controller.business.processes.SavePostsProcess
import com.bellenor.db.schema.generated.tables.GroupsTable
import com.bellenor.db.schema.generated.tables.PostsTable
import com.bellenor.db.schema.generated.tables.ProfilesTable
import com.bellenor.db.schema.type.PostResponseType
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.lte
import com.bellenor.ktsql.dsl.or
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.domain.session.Me
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Post
import com.bellenor.model.persist.OnlyForTestPreferences
import com.bellenor.model.persist.PaymentWidgetPreferences
import com.bellenor.model.pojo.ClubPaymentWidget
import com.bellenor.model.pojo.PaymentWidget
import com.bellenor.model.pojo.PostWidget
import com.bellenor.model.pojo.PostWidgets
import com.bellenor.sdk.util.time.atEndOfDay
import com.bellenor.sdk.util.time.now
import com.bellenor.sdk.util.time.toInstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone

/**
 * Keeps no state of its own: hidden flags, the full-screen flag and the cleanup time all live in
 * `PaymentWidgetPreferences`, so separate instances share them.
 */
class PaymentWidgetRepositoryImpl : PaymentWidgetRepository {

    private val preference: PaymentWidgetPreferences by lazy { PaymentWidgetPreferences }

    /**
     * Shared filter: a post must be non-deleted and unanswered, and either a mandatory PAYMENT or
     * any CLUB_PAYMENT; act_due_by is stored in milliseconds.
     */
    private val unansweredPaymentSelection =
        """
              deleted=0
            AND ((post_type='${PostType.PAYMENT}' AND act_mandatory=1) OR post_type='${PostType.CLUB_PAYMENT}')
            AND act_response_type='${PostResponseType.UNANSWERED}'
        """.trimIndent()

    /**
     * strftime('%s', 'now') yields epoch seconds, so it is multiplied by 1000 to compare with the
     * millisecond column; the result is every matching post due before this moment.
     */
    private val expiredSelection = unansweredPaymentSelection + " AND act_due_by < (strftime('%s', 'now') * 1000)"

    /**
     * The window runs from the start of the current UTC day up to the next one, whether or not the
     * due time has passed. Example: at 15:00 UTC, posts due at 09:00 and at 20:00 that day both
     * match.
     */
    private val expiredTodaySelection =
        unansweredPaymentSelection + " AND (act_due_by >= (strftime('%s', 'now', 'start of day') * 1000) AND act_due_by < (strftime('%s', 'now', 'start of day', '+1 day') * 1000))"

    override suspend fun retrievePaymentWidget(): PostWidgets? = withContext(Dispatchers.IO) {
        if (AppConfig.FOR_AUTO_TEST && !OnlyForTestPreferences.paymentWidgetEnable) {
            return@withContext null
        }
        // The age check applies only when a date of birth is present; an empty one lets the widget
        // through.
        if (!TextUtils.isEmpty(Me.dateOfBirth) && Me.age < 18) {
            return@withContext null
        }

        // The count has no deleted or answered filter, so any stored PAYMENT or CLUB_PAYMENT post,
        // in any state, skips the network sync.
        if (!postSynced()) {
            loadFromNetAndSaveToDb()
        }

        val hasExpired: Boolean
        val paymentList = mutableListOf<Post>()

        // 查询今日已到期
        loadExpiredTodayFromDb().filterTo(paymentList) {
            // 过虑用户隐藏的支付请求卡片
            !preference.isWidgetHidden(it.gid)
        }

        // 如果不存在今日到期的数据，再查询所有已到期的数据
        if (paymentList.isEmpty()) {
            // True here only means the overdue query was used; that list may also be empty, giving
            // a widget object with no cards rather than null.
            hasExpired = true
            loadExpiredFromDb().filterTo(paymentList) {
                // 过虑用户隐藏的支付请求卡片
                !preference.isWidgetHidden(it.gid)
            }
        } else {
            hasExpired = false
        }

        val ret = PostWidgets(hasExpired, buildWidgetList(hasExpired, paymentList))

        // Runs after the cards are built, so hidden and full-screen flags are read before any
        // pruning clears them.
        clearWidgetPreference()
        ret
    }

    override fun setWidgetHidden(paymentId: String, hidden: Boolean) {
        preference.setWidgetHidden(paymentId, hidden)
    }

    override fun toggleWidgetSetting(paymentId: String) {
        preference.setWidgetHidden(paymentId, !preference.isWidgetHidden(paymentId))
    }

    override fun setCurrentWidgetStatus(isExpand: Boolean) {
        preference.lastTimeWidgetDisplayedAsFullScreen = isExpand
    }

    override fun setWidgetShownInFullScreenTime(vararg paymentId: String) {
        preference.setWidgetShownInFullScreenTime(*paymentId)
    }

    /**
     * Pages backwards through unanswered payment posts, using the last item's timestamp and gid as
     * the cursor. A failed call, an empty page or a page shorter than count ends the loop.
     * Example: 120 posts give pages of 50, 50 and 20; exactly 100 needs a third, empty request.
     */
    private suspend fun loadFromNetAndSaveToDb() {
        val count = 50
        var beforeTimestamp: Long? = null
        var beforeId: String? = null
        while (true) {
            val posts = try {
                postApi.getUnansweredPosts(
                    PostType.PAYMENT,
                    true,
                    count,
                    beforeTimestamp,
                    beforeId
                )
            } catch (t: Throwable) {
                // Errors are swallowed, so pages saved before the failure stay in the database.
                null
            }
            if (posts.isNullOrEmpty()) {
                break
            }
            // 分页查询所有数据，并逐批保存
            for (p in posts) {
                // Each page is saved before the next request, so the cursor of the next call
                // always points past stored data.
                SavePostsProcess.saveComments(p)
            }
            // 如果返回的数据少于 count，说明所有的数据都查询到了
            if (posts.size < count) {
                break
            } else {
                posts.last().also {
                    beforeTimestamp = it.timestamp
                    beforeId = it.gid
                }
            }
        }
    }

    private fun loadExpiredFromDb(): ArrayList<Post> {
        return DaoManager.getPostDao().query()
            .selection(expiredSelection)
            // mask of the references loaded together with each post
            .referencesMask(3073)
            .executeAsList()
    }

    private fun loadExpiredTodayFromDb(): ArrayList<Post> {
        return DaoManager.getPostDao().query()
            .selection(expiredTodaySelection)
            // mask of the references loaded together with each post
            .referencesMask(3073)
            .executeAsList()
    }

    private fun postSynced(): Boolean {
        return DaoManager.getPostDao()
            .getCount(
                "post_type=? OR post_type=?", arrayOf(
                    PostType.PAYMENT,
                    PostType.CLUB_PAYMENT
                )
            ) > 0
    }

    /**
     * Overdue-only lists are sorted newest due date first. Otherwise posts are split by
     * actionDueByTimestamp against now: past-due ones come first, newest first, then upcoming
     * ones, soonest first. Example: at 12:00 with dues 09:00, 11:00, 14:00 and 18:00, the order is
     * 11:00, 09:00, 14:00, 18:00.
     */
    private suspend fun buildWidgetList(hasExpired: Boolean, posts: List<Post>): List<PostWidget> {
        val postList: List<Post> = if (hasExpired) {
            posts.sortedWith { o1, o2 -> compareValues(dueDate(o2), dueDate(o1)) }
        } else {
            val current = System.currentTimeMillis()
            val partitionList = posts.groupByTo(mutableMapOf()) {
                current > it.actionDueByTimestamp
            }
            val ret = mutableListOf<Post>()
            partitionList[true]?.let { expiredList ->
                ret.addAll(expiredList.sortedWith { o1, o2 -> compareValues(dueDate(o2), dueDate(o1)) })
            }
            partitionList[false]?.let { expiredList ->
                ret.addAll(expiredList.sortedWith { o1, o2 -> compareValues(dueDate(o1), dueDate(o2)) })
            }
            ret
        }
        val resList: MutableList<PostWidget> = mutableListOf()
        postList.forEach {
            resList.add(buildPaymentWidgetData(it))
        }
        return resList
    }

    /**
     * Only the two payment types have a due date here; any other type throws, and both selections
     * above admit only these two.
     */
    private fun dueDate(post: Post) = when (post.type) {
        PostType.PAYMENT -> post.payment.dueByTimestamp
        PostType.CLUB_PAYMENT -> post.clubPayment.dueDate
        else -> throw RuntimeException("only payment and club payment can be handled here!")
    }

    private suspend fun buildPaymentWidgetData(post: Post): PostWidget {
        // Once the last display was full screen, every card is full screen; otherwise each post's
        // own stored flag decides.
        val isFullScreen = if (!preference.lastTimeWidgetDisplayedAsFullScreen) {
            preference.needToShowWidgetFullScreen(post.gid)
        } else {
            true
        }
        val creatorId = post.creatorProfileGid
        // Club cards derive the avatar flag from the logo on the post; plain payment cards look up
        // the creator's profile image and need the group name.
        return if (post.type == PostType.CLUB_PAYMENT) {
            ClubPaymentWidget(
                post.clubPayment,
                creatorId,
                isFullScreen,
                post.clubPayment.clubLogo.isNullOrEmpty().not()
            )
        } else {
            val hasAvatar = hasAvatar(creatorId)
            PaymentWidget(
                post.payment,
                post.groupGid,
                loadGroupName(post),
                creatorId,
                isFullScreen,
                hasAvatar
            )
        }
    }

    private suspend fun loadGroupName(post: Post): String {
        // Lookup order: the group loaded with the post, then the local groups table, then the
        // network; an empty name counts as missing.
        val name = post.group?.name ?: queryGroupName(post.groupGid)
        if (!name.isNullOrEmpty()) {
            return name
        }

        // return the name from net if and only if can not find the group name locally
        return groupApi.retrieveGroup(post.groupGid, "PaymentWidgetRepository") {
            // there is no need to do anything here
        }.name!!
    }

    /**
     * Returns the first matching row's name, or null when the group is not stored.
     */
    private suspend fun queryGroupName(groupId: String): String? =
        withContext(Dispatchers.IO) {
            CoreDatabase.from(GroupsTable).select(GroupsTable.name)
                .where(GroupsTable.gid eq groupId)
                .execute {
                    if (it.moveToNext()) {
                        it.row.getString(0)
                    } else null
                }
        }

    /**
     * True only when a profile row exists and its image URL is non-empty.
     */
    private suspend fun hasAvatar(profileId: String): Boolean =
        withContext(Dispatchers.IO) {
            CoreDatabase.from(ProfilesTable).select(ProfilesTable.imageUrl)
                .where(ProfilesTable.gid eq profileId)
                .execute {
                    if (it.moveToNext()) {
                        it.row.getString(0)
                    } else null
                }.isNullOrEmpty().not()
        }

    /**
     * The first call only records the current time. Later calls wait until the stored interval has
     * elapsed. They then keep preference entries for unanswered payment posts due by the end of
     * the current UTC day and clear all others.
     */
    private suspend fun clearWidgetPreference() = withContext(Dispatchers.IO) {
        val lastClearPaymentPreferenceTimeMillis = preference.lastCleanTime
        val currentTimeMillis = Clock.System.now().toEpochMilliseconds()

        if (lastClearPaymentPreferenceTimeMillis == 0L) {
            preference.lastCleanTime = currentTimeMillis
        } else {
            // to clear the widget preference once per month
            if (currentTimeMillis - lastClearPaymentPreferenceTimeMillis >= 2592000000) { //(30d * 24h * 60m * 60s * 1000ms)
                // to find the gid of all unanswered payments due by the end of today
                val dueTime = LocalDate
                    .now(TimeZone.UTC)
                    .atEndOfDay()
                    .toInstant()
                    .toEpochMilliseconds()

                val expiredPaymentGidList = ArrayList<String>().also { gidList ->
                    CoreDatabase.from(PostsTable).select(PostsTable.gid)
                        .where(
                            PostsTable.deleted.eq(false) and
                                    PostsTable.actionResponseType.eq(PostResponseType.UNANSWERED) and
                                    PostsTable.actionDueBy.lte(dueTime) and
                                    (((PostsTable.postType eq PostType.PAYMENT) and
                                            (PostsTable.actionMandatory eq true)) or
                                            (PostsTable.postType eq PostType.CLUB_PAYMENT))
                        ).execute { rowSet ->
                            for (row in rowSet) {
                                gidList.add(row.getString(0) ?: "")
                            }
                        }
                }.toTypedArray()

                // to clear the preference
                kotlin.runCatching {
                    // The time is saved before clearing, so a clear that throws is not retried
                    // until the next interval; runCatching keeps the exception from reaching the
                    // caller.
                    preference.lastCleanTime = currentTimeMillis
                    preference.clearExceptId(*expiredPaymentGidList)
                }
            }

        }
    }
}
