/*
 * Stores and reads group filter arguments as Intent extras under fixed keys, so the sender and
 * receiver of an Intent share one format. The setters write the group gid, the group name and the
 * subgroup gid list. The getters read them back, and subgroups come back as a set.
 */
package com.bellenor.view.activities.flows

import android.content.Intent

object FilterGroupFlow {
    private const val EXTRA_GROUP_GID = "group_gid"
    private const val EXTRA_GROUP_NAME = "group_name"
    private const val EXTRA_SUBGROUP_GIDS = "subgroup_gids"

    @JvmStatic
    fun setGroupGid(
        intent: Intent,
        groupGid: String?,
    ) = intent.putExtra(EXTRA_GROUP_GID, groupGid)

    @JvmStatic
    fun setGroupName(
        intent: Intent,
        groupName: String?,
    ) = intent.putExtra(EXTRA_GROUP_NAME, groupName)

    @JvmStatic
    fun setSubgroupGids(
        intent: Intent,
        subgroupGids: Collection<String>?,
    ): Intent {
        // A null collection writes nothing, so getSubgroupGids later returns null rather than an
        // empty set.
        subgroupGids?.let {
            intent.putStringArrayListExtra(
                EXTRA_SUBGROUP_GIDS,
                it as? ArrayList<String> ?: ArrayList(subgroupGids),
            )
        }

        return intent
    }

    fun getGroupGid(intent: Intent): String? = intent.getStringExtra(EXTRA_GROUP_GID)

    fun getGroupName(intent: Intent): String? = intent.getStringExtra(EXTRA_GROUP_NAME)

    fun getSubgroupGids(intent: Intent): Set<String>? =
        if (intent.hasExtra(EXTRA_SUBGROUP_GIDS)) {
            // Copying into a HashSet drops duplicates and order. For example, ["a","a","b"] comes
            // back as {"a","b"}.
            intent.getStringArrayListExtra(EXTRA_SUBGROUP_GIDS)?.let { HashSet(it) }
        } else {
            null
        }
}
