package com.bellenor.view.adapters.spondpage.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.ad.AdvanceAd
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.GenericViewHolder
import com.bellenor.view.dialogs.AdInfoDialog
import com.bellenor.view.widgets.ad.NativeAdInCommentView

class AdInCommentAdapter(
    private val context: Context,
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader
) : BaseSingleViewAdapter<GenericViewHolder<View>>(false) {

    private var bellenor: Bellenor? = null
    private var ad: AdvanceAd? = null

    companion object {
        private fun handleInfoClick(adapter: AdInCommentAdapter, view: View) {
            // The dialog is built from the adapter's context, not from the clicked view.
            val dialog = AdInfoDialog(adapter.context)
            dialog.show()
        }
    }

    fun bindData(bellenor: Bellenor?) {
        this.bellenor = bellenor
        // Both bindData and setAd recompute visibility, so the result is the same whichever one
        // arrives first.
        notifyChanged(shouldShowAd())
    }

    override fun onBindViewHolder(holder: GenericViewHolder<View>, position: Int) {
        (holder.rootView as? NativeAdInCommentView)?.ad = ad
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<View> {
        return NativeAdInCommentView(context).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setInfoClickListener { view -> handleInfoClick(this, view) }
        }.let { GenericViewHolder(it) }
    }

    fun setAd(ad: AdvanceAd?) {
        this.ad = ad
        notifyChanged(shouldShowAd())
    }

    /**
     * Shows the ad only when an ad is set, a bellenor is bound, the user is invited, the bellenor is not
     * deleted, comments are enabled and there are no comments yet. If either the ad or the bellenor
     * is missing, the result is false.
     */
    fun shouldShowAd(): Boolean {
        ad ?: return false
        val bellenor = this.bellenor ?: return false
        return bellenor.isInvited() &&
                !bellenor.isDeleted &&
                !bellenor.isCommentsDisabled &&
                bellenor.comments.isEmpty()
    }
}
