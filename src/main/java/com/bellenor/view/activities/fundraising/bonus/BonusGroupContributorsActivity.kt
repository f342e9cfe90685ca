/*
 * Lists a group's bonus contributors in up to two sections. createIntent packs the group id, the
 * group name and the two supporter gid lists into extras. onCreate lets the base class observe the
 * group summary (its filter is null), sets the subtitle and installs an adapter built from those
 * extras, then listens on EventCenter until onDestroy. Inner supporters always fill section 0;
 * outer supporters get a header and a second, disabled section 1 only when their list is
 * non-empty.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.BaseAdapter
import com.commonsware.cwac.merge.MergeAdapter
import com.bellenor.controller.EventCenter
import com.bellenor.model.pojo.bonus.BonusSupporterSummary
import com.bellenor.bellenor.R
import com.bellenor.view.activities.GroupProfilesActivity
import com.bellenor.view.widgets.ListSectionHeaderView

class BonusGroupContributorsActivity : GroupProfilesActivity() {

    companion object {

        private const val EXTRA_INNER_SUPPORTERS = "inner_supporters"
        private const val EXTRA_OUTER_SUPPORTERS = "outer_supporters"

        @JvmStatic
        fun createIntent(context: Context,
                         groupGid: String?,
                         groupName: String?,
                         summary: BonusSupporterSummary): Intent {
            val intent = Intent(context, BonusGroupContributorsActivity::class.java)
            // This key must match what GroupProfilesActivity reads, or the base onCreate finishes
            // immediately.
            intent.putExtra("group_gid", groupGid)
            intent.putExtra("group_name", groupName)
            intent.putStringArrayListExtra(EXTRA_INNER_SUPPORTERS, summary.innerSupporters)
            intent.putStringArrayListExtra(EXTRA_OUTER_SUPPORTERS, summary.outerSupporters)
            return intent
        }
    }

    /**
     * Returning null sends the base class down the summary path, so section contents come only
     * from the intent extras below.
     */
    override fun createSectionsProfilesFilter(): SectionsProfilesFilter? = null

    private fun createListAdapter(): BaseAdapter {
        val innerSupporters = intent.getStringArrayListExtra(EXTRA_INNER_SUPPORTERS)
        val outerSupporters = intent.getStringArrayListExtra(EXTRA_OUTER_SUPPORTERS)
        val primarySectionProfilesAdapter = createProfilesAdapter()
        // The primary adapter is registered first and then given the inner supporter ids as
        // section 0.
        registerSection(primarySectionProfilesAdapter, false)
        updateProfileGids(0, innerSupporters)
        // With no outer supporters the single adapter is returned directly, with no MergeAdapter
        // and no header.
        return if (outerSupporters.isNullOrEmpty()) {
            primarySectionProfilesAdapter
        } else {
            val mergeAdapter = MergeAdapter()
            mergeAdapter.addAdapter(primarySectionProfilesAdapter)
            val sectionHeaderView = LayoutInflater.from(this).inflate(R.layout.list_section_header_view,
                    listView,
                    false) as ListSectionHeaderView
            sectionHeaderView.setTitle(R.string.bonus_group_contributors_supporters_section_title)
            // The divider shows only when the inner section has entries; with an empty inner list,
            // the header is the first row.
            sectionHeaderView.setDividerVisible(!innerSupporters.isNullOrEmpty())
            mergeAdapter.addView(sectionHeaderView, false)

            val secondarySectionProfilesAdapter = createProfilesAdapter()
            // Outer supporter rows show contact type UNKNOWN and report disabled through
            // SimpleProfilesAdapter.isEnabled.
            secondarySectionProfilesAdapter.setContactTypeInvisible(true)
            secondarySectionProfilesAdapter.setDisabled(true)
            registerSection(secondarySectionProfilesAdapter, false)

            mergeAdapter.addAdapter(secondarySectionProfilesAdapter)
            updateProfileGids(1, outerSupporters)
            mergeAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSubtitle(intent.getStringExtra("group_name"))
        setListAdapter(createListAdapter())
        // Removed again in onDestroy; the two calls must stay paired.
        EventCenter.instance.addEventListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventCenter.instance.removeEventListener(this)
    }

}
