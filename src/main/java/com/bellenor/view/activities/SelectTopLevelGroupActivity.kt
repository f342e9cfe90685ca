package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.model.pojo.GroupPath
import com.bellenor.bellenor.R
import com.bellenor.view.components.GroupCard
import com.bellenor.view.helper.ActivityAnimation

class SelectTopLevelGroupActivity : TopLevelGroupsActivity() {
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A selection made in the sub-level screen is passed straight back to the caller
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK, result.data)
                finish()
            }
        }
    }

    override fun getEmptyStateTitle(): String {
        return getString(R.string.compose_empty_state_no_groups)
    }

    override fun getEmptyStateMessage(): String? {
        return null
    }

    override fun isValidGroup(groupCard: GroupCard): Boolean {
        return true
    }

    override fun onGroupClick(groupCard: GroupCard) {
        // Groups with visible subgroups open the next level instead of returning a result.
        if (groupCard.isMainGroupWithVisibleSubgroups) {
            val nextLevelIntent: Intent = createSubLevelIntent(groupCard)
            ActivityAnimation.startFlowActivity(this, launcher, nextLevelIntent)
            return
        }
        // Starts from the incoming intent so the caller's own extras come back alongside the
        // result.
        val returnToCaller: Intent = Intent(intent)
            .putExtra("result_group_path", GroupPath(groupCard.groupGid, groupCard.subgroupGid))
        val selectedGroup = groupCard.group
        // The name is added only when the card holds a group, so callers may receive a path
        // without a name.
        if (selectedGroup != null) {
            returnToCaller.putExtra("result_group_name", selectedGroup.name)
        }
        setResult(RESULT_OK, returnToCaller)
        finish()
    }

    private fun createSubLevelIntent(groupCard: GroupCard): Intent {
        return SelectSubLevelGroupActivity.createIntent(this, intent, groupCard.groupGid)
    }
}
