package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityFlowContainerBinding
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.view.fragments.ViewBellenorTasksFragment

/**
 * Hosts the bellenor's full task list (ViewBellenorTasksFragment). The fragment reads the initial
 * tasks from this activity's large data under "tasks".
 */
class BellenorTasksActivity : AbstractBellenorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFlowContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (savedInstanceState == null) {
            val fragment = ViewBellenorTasksFragment.newInstance(
                intent.getStringExtra(EXTRA_BELLENOR_GID),
                intent.getStringExtra(EXTRA_BELLENOR_HEADING),
                intent.getStringExtra(EXTRA_GROUP_GID),
                intent.getStringArrayListExtra(EXTRA_SUBGROUP_GIDS)
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }

    companion object {
        private const val EXTRA_BELLENOR_GID = "bellenor_gid"
        private const val EXTRA_BELLENOR_HEADING = "bellenor_heading"
        private const val EXTRA_GROUP_GID = "group_gid"
        private const val EXTRA_SUBGROUP_GIDS = "subgroup_gids"

        @JvmStatic
        fun createIntent(context: Context, bellenor: Bellenor): Intent =
            Intent(context, BellenorTasksActivity::class.java)
                .putExtra(EXTRA_BELLENOR_GID, bellenor.id)
                .putExtra(EXTRA_BELLENOR_HEADING, bellenor.heading)
                .putExtra(EXTRA_GROUP_GID, bellenor.group?.id)
                .putStringArrayListExtra(EXTRA_SUBGROUP_GIDS, ArrayList(bellenor.subgroups.map { it.id }))
                .putLargeData("tasks", bellenor.tasks)
    }
}
