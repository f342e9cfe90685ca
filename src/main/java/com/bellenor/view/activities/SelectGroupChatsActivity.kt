package com.bellenor.view.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.chat.ChatFilter
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.ui.cache.GlobalCache
import com.bellenor.sdk.ui.viewmodel.chat.ChatThreadsViewModel
import com.bellenor.bellenor.databinding.ActivitySelectGroupChatsBinding
import com.bellenor.view.adapters.NetworkLoadStateAdapter
import com.bellenor.view.adapters.chat.ChatThreadsAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Screen that lists the user's own group chats in a paged list and hands the tapped thread to the
 * subclass through onChatThreadClick.
 */
abstract class SelectGroupChatsActivity : AbstractBellenorActivity() {

    private lateinit var binding: com.bellenor.bellenor.databinding.ActivitySelectGroupChatsBinding
    private val threadsViewModel: ChatThreadsViewModel by viewModels()
    private lateinit var threadsAdapter: ChatThreadsAdapter

    /**
     * Called from the adapter's item click listener with the tapped thread.
     */
    abstract fun onChatThreadClick(thread: ChatThreadOverview)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is assigned here, before any use of binding.list or binding.progress further
        // down.
        binding = ActivitySelectGroupChatsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)

        threadsAdapter = ChatThreadsAdapter(
            context = this,
            layoutInflater = layoutInflater,
            imageLoader = ImageLoader.from(this),
            profileCache = GlobalCache.profiles,
            threadSummaryCache = threadsViewModel.getThreadSummaryCache(),
            isMyChat = true,
            isPickerMode = true
        ).apply {
            // The second listener argument is ignored, so only the thread reaches
            // onChatThreadClick.
            setOnItemClickListener { thread, _ ->
                onChatThreadClick(thread)
            }
        }

        val linearLayoutManager = LinearLayoutManager(this)

        binding.list.setHasFixedSize(true)
        binding.list.layoutManager = linearLayoutManager
        // withLoadStateFooter wraps the adapter so that a footer row shows the append load state.
        // The list's adapter is that wrapper, not threadsAdapter itself.
        binding.list.adapter = threadsAdapter.withLoadStateFooter(NetworkLoadStateAdapter())

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on the next start, which also calls getPagingFlow again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a pending submitData when newer paging data arrives.
                threadsViewModel.getPagingFlow(
                    filter = ChatFilter(
                        scope = ChatFilter.Scope.SELF,
                        groupChatsOnly = true
                    )
                ).collectLatest { pagerData ->
                    threadsAdapter.submitData(pagerData)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                threadsViewModel.groupNamesFlow.collect { groupIdToNameMap ->
                    threadsAdapter.updateGroupNames(groupIdToNameMap)
                }
            }
        }

        lifecycleScope.launch {
            // This collector has no repeatOnLifecycle, so it keeps running until lifecycleScope is
            // cancelled.
            threadsAdapter.loadStateFlow.collect { loadState ->
                val isLoading = loadState.refresh is androidx.paging.LoadState.Loading
                // Only the refresh state drives the spinner; append loading is shown by the footer
                // instead.
                binding.progress.isVisible = isLoading
            }
        }
    }
}
