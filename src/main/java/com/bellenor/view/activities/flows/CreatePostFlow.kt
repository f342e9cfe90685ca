/*
 * Reads and writes the post-creation settings that travel on intents: an entrance string, a post
 * type and a poll type. The two types are written with putEnum and read back by name through
 * valueOf, so the getters give null for a missing or unrecognised name. inherit copies whichever
 * of the three settings the source has onto a target that lacks them, so each screen can pass them
 * to the next.
 */
package com.bellenor.view.activities.flows

import android.app.Activity
import android.content.Intent
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.ui.navigation.hasEnum
import com.bellenor.sdk.ui.navigation.putEnum

object CreatePostFlow {

    private const val EXTRA_ENTRANCE = "entrance"
    private const val EXTRA_POST_TYPE = "post_type"
    private const val EXTRA_POLL_TYPE = "poll_type"

    @JvmStatic
    fun getEntrance(intent: Intent): String? {
        return intent.getStringExtra(EXTRA_ENTRANCE)
    }

    @JvmStatic
    fun getPollType(intent: Intent): PollType? {
        // runCatching turns a name that matches no PollType into null instead of throwing.
        return intent.getStringExtra(EXTRA_POLL_TYPE)?.let { runCatching { PollType.valueOf(it) }.getOrNull() }
    }

    @JvmStatic
    fun getPostType(intent: Intent): PostType? {
        return intent.getStringExtra(EXTRA_POST_TYPE)?.let { runCatching { PostType.valueOf(it) }.getOrNull() }
    }

    @JvmStatic
    fun inherit(from: Activity, to: Intent): Intent {
        return inherit(from.intent, to)
    }

    @JvmStatic
    fun inherit(from: Intent, to: Intent): Intent {
        // Values already on `to` are never overwritten, so settings put on the target before this
        // call take precedence.
        if (from.hasEnum(EXTRA_POST_TYPE) && !to.hasEnum(EXTRA_POST_TYPE)) {
            to.putEnum(EXTRA_POST_TYPE, getPostType(from))
        }
        if (from.hasEnum(EXTRA_POLL_TYPE) && !to.hasEnum(EXTRA_POLL_TYPE)) {
            to.putEnum(EXTRA_POLL_TYPE, getPollType(from))
        }
        if (from.hasExtra(EXTRA_ENTRANCE) && !to.hasExtra(EXTRA_ENTRANCE)) {
            to.putExtra(EXTRA_ENTRANCE, getEntrance(from))
        }
        return to
    }

    @JvmStatic
    fun setEntrance(intent: Intent, entrance: String): Intent {
        return intent.putExtra(EXTRA_ENTRANCE, entrance)
    }

    @JvmStatic
    fun setPollType(intent: Intent, pollType: PollType?): Intent {
        // A null type leaves any existing extra in place rather than removing it; the same holds
        // in setPostType.
        if (pollType != null) {
            intent.putEnum(EXTRA_POLL_TYPE, pollType)
        }
        return intent
    }

    @JvmStatic
    fun setPostType(intent: Intent, postType: PostType?): Intent {
        if (postType != null) {
            intent.putEnum(EXTRA_POST_TYPE, postType)
        }
        return intent
    }
}
