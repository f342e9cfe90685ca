/*
 * Provides the base for paged lists of poll posts by inflating a view binding, giving its empty
 * view, list and refresh views to the generic paging parent, and building the poll adapter. It
 * overrides neither click handling nor view setup, so both come entirely from the parent.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bellenor.sdk.ui.model.UiPollPostItem
import com.bellenor.bellenor.databinding.FragmentPostPagingPollBinding
import com.bellenor.view.adapters.PostPagingAdapter
import com.bellenor.view.adapters.PostPagingPollAdapter
import com.bellenor.view.widgets.PostPagingPollView

abstract class PostPagingPollFragment : PostPagingFragment<UiPollPostItem, PostPagingPollView, PostPagingPollAdapter>() {

    /**
     * Set only in onCreateView. The three view getters read it, so they fail if used before the
     * view is created.
     */
    private lateinit var binding: FragmentPostPagingPollBinding

    /**
     * The parent passes in its click callback, and the adapter calls it for every post click.
     */
    override fun createPagingAdapter(
        onPostClick: (UiPollPostItem, PostPagingAdapter.PostClickType) -> Unit
    ) = PostPagingPollAdapter(requireContext(), imageLoader, onPostClick)

    override val emptyView: View
        get() = binding.emptyView

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentPostPagingPollBinding.inflate(inflater, container, false)
        return binding.root
    }
}
