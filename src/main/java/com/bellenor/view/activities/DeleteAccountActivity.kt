package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.bellenor.model.Self
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.GroupSummary
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityDeleteAccountStep1Binding
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.view.helper.ActivityAnimation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Provide account deletion flow.
 *
 */
class DeleteAccountActivity: AbstractBellenorActivity() {

    private lateinit var binding: ActivityDeleteAccountStep1Binding

    private fun eGotoConfirmPassword() {
        ActivityAnimation.startFlowActivity(this, DeleteAccountConfirmPasswordActivity.createIntent(this))
    }

    /**
     * Find a first group name
     *
     */
    private suspend fun findFirstGroupName(groups: ArrayList<GroupSummary>): String {
        // Empty groups summary
        if (groups.isEmpty()) return ""

        // Any favorite group ?
        val favoriteGid = withContext(Dispatchers.IO) {
            // Ordering by timestamp descending makes the single row the most recently set
            // favorite; the result is null when there is none.
            DaoManager.groupFavoriteDao.query()
                .order("timestamp DESC")
                .executeAsOne()
        }
        // The newest favorite is used only if it is among the given groups; a favorite outside the
        // list falls through to the sorted pick.
        var resultGroup = favoriteGid?.let { si -> groups.firstOrNull { it.gid == si.groupGid } }

        // No favorite group, get the first sorted group
        if (resultGroup == null) {
            val sortedGroups = groups.sortedWith(LocaleTextComparator { it.name })
            // Index 0 always exists here because the empty case returned early.
            resultGroup = sortedGroups[0]
        }

        return resultGroup.name
    }

    /***********************************************************************************************
     * Override
     **********************************************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind and render the UI
        binding = ActivityDeleteAccountStep1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        binding.deleteAccountNote.text = getString(R.string.delete_account_warning_paragraph, Self.getDisplayName())

        // Add Listener
        val switchListener: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            binding.buttonDeleteAccount.isEnabled = binding.switchLeaveAllGroups.isChecked &&
                        binding.switchLooseAccess.isChecked &&
                        binding.switchDeleteInfomation.isChecked
        }

        // All three switches share one listener that rereads every switch, so the delete button is
        // enabled only while all three are checked, whichever one changed.
        binding.switchLeaveAllGroups.setOnCheckedChangeListener(switchListener)
        binding.switchLooseAccess.setOnCheckedChangeListener(switchListener)
        binding.switchDeleteInfomation.setOnCheckedChangeListener(switchListener)

        binding.buttonDeleteAccount.setOnClickListener { eGotoConfirmPassword() }

        // Need to render the first group name
        lifecycleScope.launch {
            // Get all group summaries where we are either admin or member or guardian
            val groupSummary = withContext(Dispatchers.IO) {
                // Only groups where the user is member, admin or guardian count towards what is
                // lost.
                DaoManager.groupSummaryDao.query()
                    .selection("(member OR admin OR guardian)")
                    .executeAsList()
            }

            // A null or empty result hides the summary, so no blank line is shown.
            if (groupSummary.isNullOrEmpty()) {
                binding.leaveGroupSummary.visibility = View.GONE
            } else {
                binding.leaveGroupSummary.visibility = View.VISIBLE

                // Find first group name
                val firstGroupName = findFirstGroupName(groupSummary)

                // Calculate other group
                val otherGroupCount = groupSummary.size - 1 /* subtract the first group */

                // The count excludes the named group: with 4 groups the text names one and
                // mentions 3 others, while a single group shows just its name.
                if (otherGroupCount > 0) {
                    // Render "GROUP NAME and {COUNT} other group/s"
                    binding.leaveGroupSummary.text = resources.getQuantityString(
                        R.plurals.delete_account_lose_access_groups_summary,
                        otherGroupCount,
                        otherGroupCount,
                        firstGroupName
                    )
                } else {

                    // Only one group so only render the group name
                    binding.leaveGroupSummary.text = firstGroupName
                }
            }
        }
    }

    companion object {

        /**
         * Create intent which needs to be used to start this activity.
         *
         * @param context calling context.
         * @return intent which is already correctly set up.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, DeleteAccountActivity::class.java)
            return intent
        }
    }
}
