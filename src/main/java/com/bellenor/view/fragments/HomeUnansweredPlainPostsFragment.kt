/*
 * Lists unengaged plain posts from the shared paging view model and adds an options menu with a
 * mark-all-as-read action. The action is enabled only while the paging adapter holds items.
 * Choosing it runs the mark-all use case behind a progress indicator. On success it finishes the
 * hosting activity if the fragment is still alive, and on failure it shows an error toast.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.paging.PagingData
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.usecase.post.MarkAllPlainPostsAsCheckedUseCase
import com.bellenor.sdk.ui.model.UiPlainPostItem
import com.bellenor.view.adapters.PostPagingPlainAdapter
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.flow.Flow

@StabilityInferred(parameters = 0)
class HomeUnansweredPlainPostsFragment : PostPagingPlainFragment() {

    override val pagingFlow: Flow<PagingData<UiPlainPostItem>>
        get() = pagingViewModel.unengagedPlainPagingFlow

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.top_divider)?.isVisible = false
        emptyView.findViewById<View>(R.id.empty_tip)?.isVisible = false

        // Requesting the options menu here makes the menu callbacks below run for this fragment.
        this.setHasOptionsMenu(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_unanswered_posts, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val markAllAsRead = menu.findItem(R.id.mark_all_as_read)
        if (markAllAsRead != null) {
            // A null adapter counts as zero items, so the action stays disabled until at least one
            // post has loaded.
            val adapter = pagingAdapter as PostPagingPlainAdapter?
            markAllAsRead.isEnabled = (adapter?.itemCount ?: 0) > 0
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.mark_all_as_read) {
            eMarkAllAsRead()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun eMarkAllAsRead() {
        withSimpleProgress {
            MarkAllPlainPostsAsCheckedUseCase().invoke()
        }.onSuccess {
            // Checked after the use case returns, so finishActivity runs only while isAlive()
            // still holds.
            if (isAlive()) {
                finishActivity()
            }
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }
}
