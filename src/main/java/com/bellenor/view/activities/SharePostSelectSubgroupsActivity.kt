/*
 * Lets the user pick more subgroups of a group in which to share an existing post, building on the
 * multiple-subgroup picker. createIntent packs the post id, the post type and the ids of subgroups
 * the post is already in, and onCreate reads them back. If the post id or type is missing, the
 * activity closes at once. The already-shared ids go to updateDisabledSubgroups. A subgroup is
 * offered only when its group grants the publish permission for the post's type. Pressing the
 * share button merges the new choices with the existing ones and sends the whole set in one
 * update, with modal progress shown and the list locked meanwhile.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.usecase.post.UpdatePostSubgroupsUseCase
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

class SharePostSelectSubgroupsActivity : SelectMultipleSubgroupsActivity() {

    companion object {

        private const val EXTRA_POST_GID = "post_gid"
        private const val EXTRA_POST_TYPE = "post_type"
        private const val EXTRA_SHARED_SUBGROUP_GIDS = "shared_subgroup_gids"

        @JvmStatic
        fun createIntent(
            context: Context,
            postGid: String,
            postType: PostType,
            groupGid: String,
            sharedSubgroupGids: ArrayList<String>? = null
        ): Intent {
            val intent = SubgroupsActivity.createIntent(
                context,
                SharePostSelectSubgroupsActivity::class.java,
                groupGid,
                null
            )
            intent.putExtra(EXTRA_POST_GID, postGid)
            intent.putEnum(EXTRA_POST_TYPE, postType)

            // onCreate reads this list back with getStringList under the same key.
            intent.putStringListSmart(EXTRA_SHARED_SUBGROUP_GIDS, sharedSubgroupGids)
            return intent
        }
    }

    private var postGid: String? = null
    private var postType: PostType? = null
    private var sharedSubgroupGids: List<String>? = null

    /**
     * Polls need PUBLISH_POLLS and payments need PUBLISH_PAYMENTS. Any other type, including a
     * null one, falls back to PUBLISH_POSTS.
     */
    private val publishPermission
        get() = when (postType) {
            PostType.POLL -> GroupPermission.PUBLISH_POLLS
            PostType.PAYMENT -> GroupPermission.PUBLISH_PAYMENTS
            else -> GroupPermission.PUBLISH_POSTS
        }

    /**
     * Blocks the button while an update is in flight, so a second tap cannot send a duplicate
     * request.
     */
    override fun canClickFloatingActionButton() = !isInModalProgress && super.canClickFloatingActionButton()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        postGid = intent.getStringExtra(EXTRA_POST_GID)
        // The enum is read back as a string and parsed by name. An unknown name gives null instead
        // of throwing, and the check below then closes the screen.
        postType = intent.getStringExtra(EXTRA_POST_TYPE)?.let { runCatching { PostType.valueOf(it) }.getOrNull() }

        // Nothing can be shared without both values, so the screen closes. The postGid!! in
        // onExtendedFabClick relies on this check.
        if (postGid.isNullOrEmpty() || postType == null) {
            finish()
            return
        }

        sharedSubgroupGids = getStringList(EXTRA_SHARED_SUBGROUP_GIDS)
        updateDisabledSubgroups(sharedSubgroupGids)
        setHasExtendedFab()
    }

    override fun getSubgroupDisabledText(): CharSequence? {
        return getString(R.string.post_already_posted)
    }

    override fun isValidSubgroup(group: Group, subgroup: Subgroup): Boolean {
        return group.hasPermission(publishPermission)
    }

    /**
     * Keeps subgroups that already hold the post shown as checked, even though they cannot be
     * changed.
     */
    override fun isDisabledSubgroupSelected(subgroup: Subgroup): Boolean {
        return true
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_share)
    }

    override fun onExtendedFabClick() {
        val subgroups = selectedSubgroups
        // A tap with nothing selected does nothing.
        if (subgroups.isEmpty()) {
            return
        }

        // Example: already shared {a, b} and selected {b, c} give {a, b, c}. The update sends the
        // full set, so existing shares are kept and duplicates collapse.
        val subgroupSet = HashSet(sharedSubgroupGids ?: emptyList<String>())
        subgroupSet.addAll(subgroups.map { it.id })

        withModalProgress { UpdatePostSubgroupsUseCase(postGid!!, subgroupSet)() }
            .onSuccess(::onShareSucceeded)
            .onFailure(::onShareFailed)
    }

    override fun onModalProgressStateChanged(inProgress: Boolean) {
        super.onModalProgressStateChanged(inProgress)
        // Locks the list while the request runs, so the selection cannot change under it.
        isListDisabled = inProgress
    }

    private fun onShareSucceeded(ignore: Unit) {
        ToastHelper.toastCheckmark()
        // RESULT_OK tells the caller the post's subgroups were updated.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onShareFailed(e: Throwable) {
        ToastHelper.toastError(e)
    }
}
