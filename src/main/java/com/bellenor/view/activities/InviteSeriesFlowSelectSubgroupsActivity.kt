/*
 * Runs one step of a series invite flow on top of a multi-subgroup picker. It reads a series gid
 * and ordinal from its intent and closes itself when the gid is empty or the ordinal is negative.
 * Subgroups that are already invited are shown disabled: the list starts from an intent extra and
 * is then replaced by the subgroups of the series, which is observed through a SeriesViewModel
 * keyed by the gid. Tapping the extended button hands the chosen subgroup gids to
 * InviteSeriesFlowSelectGroupMembersActivity through the launcher registered in onCreate. An OK
 * result from that screen is passed back, and this screen finishes.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.ui.navigation.getStringArrayList
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.sdk.ui.viewmodel.series.SeriesViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ActivityAnimation

/**
 * Selects subgroups to invite to a series, as a step of the invite flow.
 */
class InviteSeriesFlowSelectSubgroupsActivity : SelectMultipleSubgroupsActivity() {
    /**
     * Read lazily because the intent is only reachable once the activity exists; a missing extra
     * becomes an empty string, which onCreate treats as invalid.
     */
    private val seriesGid: String by lazy { readSeriesGid(this) }
    /**
     * A missing extra yields -1, so onCreate finishes for any negative ordinal.
     */
    private val seriesOrdinal: Int by lazy { readSeriesOrdinal(this) }

    // The view model is stored under a key built from the series gid.
    private val viewModel: SeriesViewModel by lazy {
        val store = viewModelStore
        val key = readViewModelKey(this)
        // The class name prefixes the store key, so series "s1" is stored as
        // "com.bellenor.sdk.ui.viewmodel.series.SeriesViewModel:s1" and each series gid gets its
        // own instance.
        val canonicalName = SeriesViewModel::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The factory ignores the requested class and builds a SeriesViewModel for the key; the
        // cast holds because get only ever asks for SeriesViewModel.
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    createSeriesViewModel(key) as T
        }).get("$canonicalName:$key", SeriesViewModel::class.java)
    }

    /**
     * Assigned only in onCreate on the valid path; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Null until onCreate reads the intent extra, then replaced with the series' own subgroup ids
     * on each update.
     */
    private var invitedSubgroupGids: ArrayList<String>? = null

    /**
     * Only the group's canPublishEvents flag decides; the subgroup itself is not examined.
     */
    override fun isValidSubgroup(group: Group, subgroup: Subgroup): Boolean {
        return group.canPublishEvents
    }

    override fun getSubgroupDisabledText(): CharSequence? = getString(R.string.group_already_invited)

    /**
     * Every disabled subgroup is reported as selected, so already-invited subgroups appear
     * checked.
     */
    override fun isDisabledSubgroupSelected(subgroup: Subgroup): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (seriesGid.isNotEmpty() && seriesOrdinal >= 0) {
            // Registration happens inside onCreate, because registerForActivityResult must be
            // called before the activity is started.
            launcher =
                    registerForActivityResult(
                            ActivityResultContracts.StartActivityForResult(),
                    ) { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            // The next step's result data is forwarded unchanged; a non-OK result
                            // keeps this screen open.
                            setResult(Activity.RESULT_OK, result.data)
                            finish()
                        }
                    }
            // Seeds the disabled list from the intent so it is shown before the series arrives.
            invitedSubgroupGids = getStringArrayList(EXTRA_INVITED_SUBGROUP_GIDS)
            updateDisabledSubgroups(invitedSubgroupGids)

            setHasExtendedFab()
            // A null series closes the screen instead of leaving a stale selection.
            viewModel.series.observeDataStateOnStarted(this) { series ->
                if (series != null) {
                    onSeriesUpdated(series)
                } else {
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    private fun onSeriesUpdated(series: Series) {
        // Example: a series whose subgroups have ids a and b gives [a, b], replacing the list from
        // the intent.
        invitedSubgroupGids = series.subgroups.mapTo(ArrayList()) { it.id }
        updateDisabledSubgroups(invitedSubgroupGids)
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateView(R.id.content_root_view, R.layout.efab_next) as ExtendedFloatingActionButton?
    }

    override fun onExtendedFabClick() {
        val subgroups = selectedSubgroups
        // With nothing selected, a tap does nothing.
        if (subgroups.isNotEmpty()) {
            val subgroupGids = subgroups.mapTo(ArrayList(subgroups.size), Subgroup::id)
            // Invited subgroup gids may be the series-updated list, while invited member gids are
            // taken straight from this activity's intent.
            val intent =
                    InviteSeriesFlowSelectGroupMembersActivity.createIntent(this,
                            seriesGid,
                            seriesOrdinal,
                            groupGid,
                            invitedSubgroupGids,
                            getStringArrayList(EXTRA_INVITED_MEMBER_GIDS),
                            subgroupGids,
                    )
            ActivityAnimation.startFlowActivity(this, launcher, intent)
        }
    }

    companion object {
        private const val EXTRA_SERIES_GID = "series_gid"
        private const val EXTRA_SERIES_ORDINAL = "series_ordinal"
        private const val EXTRA_INVITED_SUBGROUP_GIDS = "invited_subgroup_gids"
        private const val EXTRA_INVITED_MEMBER_GIDS = "invited_member_gids"

        private fun readSeriesGid(activity: InviteSeriesFlowSelectSubgroupsActivity) =
                activity.intent.getStringExtra(EXTRA_SERIES_GID).orEmpty()

        private fun readSeriesOrdinal(activity: InviteSeriesFlowSelectSubgroupsActivity) =
                activity.intent.getIntExtra(EXTRA_SERIES_ORDINAL, -1)

        /**
         * The view model key is the series gid itself.
         */
        private fun readViewModelKey(activity: InviteSeriesFlowSelectSubgroupsActivity) =
                activity.seriesGid

        private fun createSeriesViewModel(key: String) = SeriesViewModel(key)

        @JvmStatic
        fun createIntent(context: Context,
                         seriesGid: String?,
                         ordinal: Int,
                         groupGid: String,
                         invitedSubgroupGids: ArrayList<String>?,
                         invitedMemberGids: ArrayList<String>?): Intent {
            // The base intent carries the group, and the series extras are added on top of it.
            return SubgroupsActivity.createIntent(context,
                    InviteSeriesFlowSelectSubgroupsActivity::class.java,
                    groupGid,
                    null,
            ).apply {
                putExtra(EXTRA_SERIES_GID, seriesGid)
                putExtra(EXTRA_SERIES_ORDINAL, ordinal)
                putStringListSmart(EXTRA_INVITED_SUBGROUP_GIDS, invitedSubgroupGids)
                putStringListSmart(EXTRA_INVITED_MEMBER_GIDS, invitedMemberGids)
            }
        }
    }
}
