/*
 * Shows a paged, pull-to-refresh list of past campaigns, optionally limited to one group whose gid
 * arrives as an intent extra. onCreate attaches a paging adapter to the RecyclerView and feeds it
 * from the view model's past-campaign flow. It mirrors the refresh state onto the swipe spinner
 * and opens a campaign page on tap. createIntent leaves the extra out when the gid is null or
 * empty, so groupGid then reads back as null.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignsViewModel
import com.bellenor.bellenor.databinding.ActivityCampaignCompletedListBinding
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.adapters.NetworkLoadStateAdapter
import com.bellenor.view.adapters.fundraising.campaign.CampaignsPagingAdapter
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CampaignCompletedListActivity : AbstractBellenorActivity() {
    private val model: CampaignsViewModel by viewModels()
    /**
     * Read from the intent on every access, so it is null whenever createIntent skipped the extra.
     */
    private val groupGid: String?
        get() = intent.getStringExtra("group_gid")
    private lateinit var binding: ActivityCampaignCompletedListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCampaignCompletedListBinding.inflate(layoutInflater)
        setContentView(this.binding.root)
        initializeBaseViews(homeAsUp = true)

        val campaignsAdapter = CampaignsPagingAdapter { campaign: Campaign ->
            startActivity(CampaignPageActivity.createIntent(this, campaign.id))
        }
        binding.list.setHasFixedSize(true)
        val withLoadStateFooter =
            campaignsAdapter.withLoadStateFooter(NetworkLoadStateAdapter())
        // The adapter returned by withLoadStateFooter wraps the campaigns adapter, so the footer
        // follows the append load state below the last item.
        binding.list.adapter = withLoadStateFooter
        // A mutable box lets the listener lambda clear the one-time flag it captures.
        val isFirstLoad = Ref.BooleanRef()
        isFirstLoad.element = true
        // Scroll to the top once the first page has loaded.
        campaignsAdapter.addLoadStateListener { states: CombinedLoadStates ->
            if (isFirstLoad.element
                && states.source.refresh is LoadState.NotLoading
                && campaignsAdapter.itemCount > 0
            ) {
                binding.list.scrollToPosition(0)
                // Clearing the flag keeps later refreshes and page appends from jumping the list
                // back to the top.
                isFirstLoad.element = false
            }
        }
        lifecycleScope.launch {
            // Only refresh loading (first load or swipe) shows the spinner; loading further pages
            // does not.
            campaignsAdapter.loadStateFlow.collect { state: CombinedLoadStates ->
                binding.swipeRefresh.isRefreshing = state.refresh is LoadState.Loading
            }
        }
        lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when newer paging data arrives.
            model.getPastCampaigns(groupGid).collectLatest { data: PagingData<Campaign> ->
                campaignsAdapter.submitData(data)
            }
        }
        // refresh() reloads from the first page, and loadStateFlow then turns the spinner on and
        // off.
        binding.swipeRefresh.setOnRefreshListener { campaignsAdapter.refresh() }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, groupGid: String?): Intent {
            val intent = Intent(context, CampaignCompletedListActivity::class.java)
            if (!TextUtils.isEmpty(groupGid)) {
                intent.putExtra("group_gid", groupGid)
            }
            return intent
        }
    }
}
