/*
 * Opens group details for the gid query parameter of a link. A missing or empty gid returns false
 * and opens nothing; otherwise GroupDetailsActivity is launched with null as its third argument
 * and true is returned.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.GroupDetailsActivity

class ViewGroupHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?,
    ): Boolean {
        val uri = intent.data ?: return false
        val gid = uri.getQueryParameter("gid")
        if (gid.isNullOrEmpty()) return false
        GroupDetailsActivity.launch(context, gid, null)
        return true
    }
}
