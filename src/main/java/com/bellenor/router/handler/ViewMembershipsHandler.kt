/*
 * Opens the member list of the group named by a link's group_gid query parameter. A missing or
 * empty group_gid returns false and opens nothing; otherwise GroupMembersActivity is launched with
 * null as its third argument and true is returned.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.GroupMembersActivity

class ViewMembershipsHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?,
    ): Boolean {
        val uri = intent.data ?: return false
        val groupGid = uri.getQueryParameter("group_gid")
        if (groupGid.isNullOrEmpty()) return false

        GroupMembersActivity.launch(context, groupGid, null)
        return true
    }
}
