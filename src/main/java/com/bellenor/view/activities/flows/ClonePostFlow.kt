/*
 * Carries a post being cloned between screens in Intent extras. The typed setters store the post
 * under a per-kind key along with a post_type tag, and getPost reads that tag back to choose which
 * key to load. setPost also adds a currency for payment posts. createFinalIntent fills group,
 * subgroup and member targets into an editable post, builds that kind's edit-screen intent and
 * stamps the source gid on it.
 */
package com.bellenor.view.activities.flows

import android.content.Context
import android.content.Intent
import com.bellenor.sdk.domain.model.post.EditablePaymentPost
import com.bellenor.sdk.domain.model.post.EditablePlainPost
import com.bellenor.sdk.domain.model.post.EditablePollPost
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.PlainPost
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.clone
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.sdk.util.time.ServerTime
import com.bellenor.sdk.util.time.tomorrowAt
import com.bellenor.view.activities.PaymentPostEditActivity
import com.bellenor.view.activities.PlainPostEditActivity
import com.bellenor.view.activities.PollPostEditActivity

/**
 * Post creation flow logic for Android UI layer.
 */
object ClonePostFlow {
    /**
     * The "clone_from" key string is shared by CloneSeriesFlow and CloneBellenorFlow, so all three
     * flows read and write the same extra.
     */
    private const val EXTRA_CLONE_FROM = "clone_from"
    /**
     * Written by setPostType whenever a typed setter receives a non-null post; getPost depends on
     * it to pick among the three post keys.
     */
    private const val EXTRA_POST_TYPE = "post_type"
    private const val EXTRA_CURRENCY = "currency"

    @JvmStatic
    fun getCloneFrom(intent: Intent): String? {
        return intent.getStringExtra(EXTRA_CLONE_FROM)
    }

    @JvmStatic
    fun getPaymentPost(intent: Intent): EditablePaymentPost? {
        return intent.getParcelableExtra("editable_payment_post")
    }

    @JvmStatic
    fun getPlainPost(intent: Intent): EditablePlainPost? {
        return intent.getParcelableExtra("editable_plain_post")
    }

    @JvmStatic
    fun getPollPost(intent: Intent): EditablePollPost? {
        return intent.getParcelableExtra("editable_poll_post")
    }

    @JvmStatic
    fun getPost(intent: Intent): Any? {
        // Without a readable post_type this returns null, even if a post extra is present. When
        // several typed setters ran on one intent, the last tag written wins and the older post
        // extras stay behind.
        return when (getPostType(intent)) {
            PostType.PLAIN -> getPlainPost(intent)
            PostType.POLL -> getPollPost(intent)
            PostType.PAYMENT -> getPaymentPost(intent)
            else -> null
        }
    }

    @JvmStatic
    fun getPostType(intent: Intent): PostType? {
        val type = intent.getStringExtra(EXTRA_POST_TYPE) ?: return null
        // The stored string must match a PostType constant name exactly; any other value makes
        // valueOf throw, and runCatching turns that into null.
        return runCatching { PostType.valueOf(type) }.getOrNull()
    }

    @JvmStatic
    fun setCloneFrom(intent: Intent, gid: String?) {
        intent.putExtra(EXTRA_CLONE_FROM, gid)
    }

    @JvmStatic
    fun setGroupGid(intent: Intent, groupGid: String?) {
        intent.putExtra("group_gid", groupGid)
    }

    @JvmStatic
    fun setPaymentPost(intent: Intent, post: EditablePaymentPost?): Intent {
        if (post != null) {
            // A null post writes neither the tag nor the post, which leaves any earlier tag in
            // place.
            setPostType(intent, PostType.PAYMENT)
            intent.putExtra("editable_payment_post", post)
        }
        return intent
    }

    @JvmStatic
    fun setPlainPost(intent: Intent, post: EditablePlainPost?): Intent {
        if (post != null) {
            setPostType(intent, PostType.PLAIN)
            intent.putExtra("editable_plain_post", post)
        }
        return intent
    }

    @JvmStatic
    fun setPollPost(intent: Intent, post: EditablePollPost?): Intent {
        if (post != null) {
            setPostType(intent, PostType.POLL)
            intent.putExtra("editable_poll_post", post)
        }
        return intent
    }

    @JvmStatic
    fun setPost(intent: Intent, post: Any?) {
        // Read-only posts pass through clone on a fresh editable instance before being stored;
        // editable posts are stored as given. A poll copy is built with the source poll's type.
        // Any other object, including null, stores nothing.
        when (post) {
            is PlainPost -> setPlainPost(intent, EditablePlainPost().clone(post))
            is PollPost -> setPollPost(intent, EditablePollPost(post.poll.type).clone(post))
            is PaymentPost -> {
                setPaymentPost(intent, EditablePaymentPost().clone(post))
                // Currency is taken from the source payment only on this path, so an
                // EditablePaymentPost passed in directly leaves it unset.
                setCurrency(intent, post.payment.currency)
            }
            is EditablePlainPost -> setPlainPost(intent, post)
            is EditablePollPost -> setPollPost(intent, post)
            is EditablePaymentPost -> setPaymentPost(intent, post)
        }
    }

    @JvmStatic
    fun setPostType(intent: Intent, postType: PostType?) {
        if (postType != null) {
            intent.putEnum(EXTRA_POST_TYPE, postType)
        }
    }

    fun getCurrency(intent: Intent): String? {
        return intent.getStringExtra(EXTRA_CURRENCY)
    }

    fun getGroupGid(intent: Intent): String? {
        return intent.getStringExtra("group_gid")
    }

    fun setCurrency(intent: Intent, currency: String?) {
        intent.putExtra(EXTRA_CURRENCY, currency)
    }

    @JvmStatic
    fun createFinalIntent(
        context: Context,
        postGid: String?,
        groupGid: String?,
        subgroupGids: Collection<String>?,
        memberGids: Collection<String>?,
        post: Any
    ): Intent? {
        // Each branch changes the passed post itself. A null or empty groupGid keeps the post's
        // own groupId. A null subgroupGids keeps the existing subgroups, while an empty collection
        // clears them; duplicate gids collapse in toSet.
        val intent = when (post) {
            is EditablePlainPost -> {
                if (!groupGid.isNullOrEmpty()) {
                    post.groupId = groupGid
                }
                if (subgroupGids != null) {
                    post.subgroupIds = subgroupGids.toSet()
                }
                PlainPostEditActivity.createIntentToCreate(context, post)
            }
            is EditablePollPost -> {
                if (!groupGid.isNullOrEmpty()) {
                    post.groupId = groupGid
                }
                if (subgroupGids != null) {
                    post.subgroupIds = subgroupGids.toSet()
                }
                // A poll whose dueBy is earlier than ServerTime.currentMillis() is moved to
                // tomorrowAt(21); a due date equal to the current millisecond is kept.
                if (post.dueBy.toEpochMilliseconds() < ServerTime.currentMillis()) {
                    post.dueBy = tomorrowAt(21)
                }
                PollPostEditActivity.createIntentToCreate(context, post)
            }
            is EditablePaymentPost -> {
                if (!groupGid.isNullOrEmpty()) {
                    post.groupId = groupGid
                }
                if (subgroupGids != null) {
                    post.subgroupIds = subgroupGids.toSet()
                }
                // Only payment posts take member targets; memberGids is ignored for plain and poll
                // posts.
                if (memberGids != null) {
                    post.membershipIds = memberGids.toSet()
                }
                PaymentPostEditActivity.createIntentToCreate(context, post)
            }
            else -> {
                // An unsupported type throws, so no intent is built and clone_from is never set.
                throw IllegalArgumentException("Unsupported post type: " + post.javaClass.name)
                return null
            }
        }
        // A null postGid still writes the key, and getCloneFrom then returns null.
        setCloneFrom(intent, postGid)
        return intent
    }
}
