/*
 * Provides the base for paged lists of plain posts: it inflates a view binding, hands its empty
 * view, list and pull-to-refresh views to the generic paging parent, and builds the plain-post
 * adapter. Each click is first checked against a video state querier; posts that have a state go
 * to the uploading-post action, and all others go to the parent's handling. Once the view exists,
 * it subscribes to the view model's video state and progress maps and passes each map to the
 * adapter. The view getters read the binding, so they work only after onCreateView has run.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bellenor.sdk.domain.query.VideoBundleStateQuerier
import com.bellenor.sdk.domain.query.getPostState
import com.bellenor.sdk.domain.usecase.video.GetVideoBundleStateQuerierUseCase
import com.bellenor.sdk.ui.model.UiPlainPostItem
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.bellenor.databinding.FragmentPostPagingPlainBinding
import com.bellenor.view.actions.ClickOnUploadingPostAction
import com.bellenor.view.adapters.PostPagingAdapter
import com.bellenor.view.adapters.PostPagingPlainAdapter
import com.bellenor.view.widgets.PostPagingPlainView

abstract class PostPagingPlainFragment : PostPagingFragment<UiPlainPostItem, PostPagingPlainView, PostPagingPlainAdapter>() {

    private lateinit var binding: FragmentPostPagingPlainBinding

    /**
     * Built on first use and then kept for the fragment's life, so click checks and the
     * uploading-post action share one querier.
     */
    private val videoStateQuery: VideoBundleStateQuerier by lazy { GetVideoBundleStateQuerierUseCase().invoke() }

    override fun createPagingAdapter(
        onPostClick: (UiPlainPostItem, PostPagingAdapter.PostClickType) -> Unit
    ) = PostPagingPlainAdapter(requireContext(), imageLoader, onPostClick)

    /**
     * Because binding is lateinit, reading this or the two getters below before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    override val emptyView: View
        get() = binding.emptyView

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentPostPagingPlainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPostClick(item: UiPlainPostItem, type: PostPagingAdapter.PostClickType) {
        // A null result means the post has no tracked video state.
        val state = videoStateQuery.getPostState(item.id, item.state)
        if (state != null) {
            // Posts with a pending video state are handled by the uploading-post action.
            ClickOnUploadingPostAction(this, item.post, videoStateQuery).execute()
        } else {
            // Without a video state, the click gets the parent's normal handling for the given
            // click type.
            super.onPostClick(item, type)
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These subscriptions are tied to viewLifecycleOwner, not the fragment, so they end with
        // the view. The safe calls drop a map if pagingAdapter is null when it arrives.
        pagingViewModel.postVideoStateMap.observeLatestOnStarted(
            viewLifecycleOwner,
            { map -> pagingAdapter?.updateVideoStates(map) }
        )
        pagingViewModel.postVideoProgressMap.observeLatestOnStarted(
            viewLifecycleOwner,
            { map -> pagingAdapter?.refreshVideoProgress(map) }
        )
    }

}
