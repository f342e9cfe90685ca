/*
 * Opens the bonus distribution screen only if at least one visible group exists. The count is read
 * from the DAO on the IO dispatcher inside the activity's lifecycle scope, then the screen starts
 * back on the main thread.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bellenor.model.dao.DaoManager
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.fundraising.bonus.BonusDistributionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Display the bonus distribution screen.
 */
class ViewBonusDistributionHandler: RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        // lifecycleScope needs a FragmentActivity, so any other context is rejected with false.
        if (context !is FragmentActivity) {
            // Internal error
            return false
        }
        context.lifecycleScope.launch {
            val hasGroup = withContext(Dispatchers.IO) {
                val groupSummaryDao = DaoManager.groupSummaryDao
                groupSummaryDao.visibleCount > 0
            }
            if (hasGroup) {
                // Has group now, Go to bonus distribution
                context.startActivity(Intent(context, BonusDistributionActivity::class.java))
            }
        }
        // Returns true before the count is known, so the route counts as handled even when no
        // group exists and nothing opens.
        return true
    }
}
