/*
 * Home screen version of the paging list fragment. It puts a single header row in front of the
 * paged items through a ConcatAdapter, and that row can show a banner promotion, an
 * unanswered-events entry, or both. When the view is created, it observes the view model's
 * unanswered count and the upcoming-refreshed flag. It also starts a banner promotion session
 * whose listener fills the header, requests an upcoming refresh, and refetches on session reset
 * events. The header adapter exists only between provideRecyclerAdapter and onDestroyView, so
 * every callback reaches it through a null-safe call.
 */
package com.bellenor.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.AdvertPromotionManager
import com.bellenor.model.pojo.InternalPromotion
import com.bellenor.model.pojo.ServerControlledButton
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.SessionResetEvent
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.sdk.domain.model.bellenor.SpondsFilter
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.actions.PromotionButtonAction
import com.bellenor.view.activities.CreateEventFlowSelectTopLevelGroupActivity
import com.bellenor.view.activities.HomeUnansweredSpondsActivity
import com.bellenor.view.adapters.BellenorPagingAdapter
import com.bellenor.view.widgets.UnhandledItemView
import kotlinx.coroutines.launch

class HomeBellenorPagingFragment : BellenorPagingFragment() {

    /**
     * Pull-to-refresh state follows the paging load state only under the PAST filter. Upcoming
     * refreshes go through the view model instead.
     */
    override val maintainRefreshStateFromLoadState: Boolean
        get() = currentFilter.type == SpondsFilter.Type.PAST
    override val paymentEntryPoint: PaymentEntryPoint
        get() = PaymentEntryPoint.HOME
    override val supportDeclinedFilterOption: Boolean
        get() = true

    /**
     * Rebuilt for each view in provideRecyclerAdapter and cleared in onDestroyView. Observer or
     * promotion callbacks that arrive while it is null do nothing.
     */
    private var headerAdapter: HomeBellenorHeaderAdapter? = null
    /**
     * Set from the view model flag and combined with pagingIsEmpty in applyHomeEmptyState.
     */
    private var homeUpcomingRefreshed = false
    private var pagingIsEmpty = false

    override fun onCreateBellenorClick() {
        val context = requireContext()
        startActivity(CreateEventFlowSelectTopLevelGroupActivity.createIntent(context))
        BellenorAnalytics.getInstance().createEventFromEmptyState("home")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_bellenor_paging, container, false)

    /**
     * Stops the banner session with the same listener instance passed to startSession in
     * onViewCreated. The header is cleared before the base class tears down the view.
     */
    override fun onDestroyView() {
        AdvertPromotionManager.stopSession(InternalPromotion.Advert.Type.BANNER, promotionSessionListener)
        headerAdapter = null
        super.onDestroyView()
    }

    override fun onFilterChanged(filter: SpondsFilter) {
        // The unanswered header is only shown for the Upcoming filter.
        val isUpcoming = filter.type == SpondsFilter.Type.UPCOMING
        // Leaving Upcoming forces the count to 0, which hides the unanswered entry. If no advert
        // is shown, this also removes the header row. For example, a count of 3 under UPCOMING
        // becomes 0 after switching to PAST.
        headerAdapter?.unansweredCount = if (isUpcoming) pagingViewModel.unansweredSpondsCount.value else 0
        if (isUpcoming) {
            pagingViewModel.refreshUpcomingSponds()
        }
    }

    override fun onPullToRefresh() {
        // Upcoming is refreshed through the view model instead of the pager.
        if (currentFilter.type == SpondsFilter.Type.UPCOMING) {
            // The pager is not used for Upcoming, so the spinner is stopped at once rather than
            // waiting on a paging load state.
            swipeRefreshLayout.isRefreshing = false
            pagingViewModel.refreshUpcomingSponds(0)
            return
        }
        super.onPullToRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the latest count is applied, and it is shown only while the Upcoming filter is
        // active.
        pagingViewModel.unansweredSpondsCount.observeLatestOnStarted(viewLifecycleOwner) {
            headerAdapter?.unansweredCount = if (currentFilter.type == SpondsFilter.Type.UPCOMING) it else 0
        }
        pagingViewModel.homeUpcomingRefreshed.observeLatestOnStarted(viewLifecycleOwner) {
            homeUpcomingRefreshed = it
            applyHomeEmptyState()
        }
        // The session follows the view lifecycle. Its listener pushes ready adverts into the
        // header adapter.
        AdvertPromotionManager.startSession(viewLifecycleOwner, InternalPromotion.Advert.Type.BANNER, promotionSessionListener)
        // Initial upcoming fetch
        pagingViewModel.refreshUpcomingSponds()
        // Refetch upcoming sponds when the session is reset.
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.observe(category = EventCategories.Session).collect { event ->
                if (event is SessionResetEvent) {
                    pagingViewModel.refreshUpcomingSponds(0)
                }
            }
        }
    }

    override fun updateEmptyState(isEmpty: Boolean) {
        // Records the pager's emptiness. The empty view also depends on the upcoming-refreshed
        // flag.
        pagingIsEmpty = isEmpty
        applyHomeEmptyState()
    }

    /**
     * Shows the empty view only once the paging list is empty and the
     * upcoming sponds have been refreshed; otherwise shows the list.
     */
    private fun applyHomeEmptyState() {
        // Both conditions must hold. For example, an empty pager with homeUpcomingRefreshed still
        // false keeps the list visible and the empty view hidden.
        val showEmpty = (pagingIsEmpty && homeUpcomingRefreshed)
        emptyView?.visibility = if (showEmpty) View.VISIBLE else View.GONE
        recyclerView.visibility = if (showEmpty) View.GONE else View.VISIBLE
    }

    /**
     * The header adapter is listed first, so its row sits at position 0 above every paged item.
     */
    override fun provideRecyclerAdapter(pagingAdapter: BellenorPagingAdapter): RecyclerView.Adapter<out RecyclerView.ViewHolder?> {
        headerAdapter = HomeBellenorHeaderAdapter(
            imageLoader = imageLoader,
            onUnansweredClick = ::openUnansweredSponds,
            onDismissPromotion = ::handlePromotionDismiss,
            onPromotionButtonClick = ::handlePromotionButtonClick,
        )
        return ConcatAdapter(headerAdapter!!, pagingAdapter)
    }

    /**
     * Holds at most one item, which appears only when an advert or a positive unanswered count is
     * present. Each content change is reported to RecyclerView as an insert, change or removal of
     * position 0.
     */
    class HomeBellenorHeaderAdapter(
        private val imageLoader: ImageLoader,
        private val onUnansweredClick: () -> Unit,
        private val onDismissPromotion: (InternalPromotion.Advert) -> Unit,
        private val onPromotionButtonClick: (InternalPromotion.Advert, ServerControlledButton) -> Unit,
    ) : RecyclerView.Adapter<HomeBellenorHeaderAdapter.ViewHolder>() {

        /**
         * The setter acts only when the value actually changes. It captures hasContent before the
         * assignment so notifyContentChanged can compare the old state with the new one.
         */
        var unansweredCount = 0
            set(newCount) {
                if (field != newCount) {
                    val hadContent = hasContent
                    field = newCount
                    notifyContentChanged(hadContent)
                }
            }

        /**
         * Replaces any current advert and notifies RecyclerView using the same before/after
         * comparison as the count setter.
         */
        fun showPromotion(advert: InternalPromotion.Advert) {
            val hadContent = hasContent
            this.advert = advert
            notifyContentChanged(hadContent)
        }

        fun hidePromotion() {
            val hadContent = hasContent
            this.advert = null
            notifyContentChanged(hadContent)
        }

        /**
         * Zero or one row, matching the hasContent check used in notifyContentChanged.
         */
        override fun getItemCount() = if (hasContent) 1 else 0

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Copied to a local value so the click lambdas below capture this advert even if the
            // field changes later.
            val advert = this.advert
            if (advert != null) {
                holder.promotionBannerCard.visibility = View.VISIBLE
                imageLoader.load(advert.image).into(holder.promotionBannerImage)
                holder.promotionBannerTitle.text = advert.title
                holder.promotionBannerDesc.text = advert.description
                // Consumes clicks on the banner without any action
                holder.promotionBannerCard.setOnClickListener { }
                holder.promotionBannerDismiss.setOnClickListener { onDismissPromotion(advert) }

                // Render CTA buttons
                holder.promotionButtons.removeAllViews()
                val buttons = advert.buttons
                if (!buttons.isNullOrEmpty()) {
                    val inflater = LayoutInflater.from(holder.itemView.context)
                    buttons.forEach { btn ->
                        val layoutId = if (btn.isPrimary) R.layout.button_primary_small
                        else R.layout.button_secondary_small
                        // Inflated without attaching so the parent's layout params apply, then
                        // added explicitly below.
                        val button = inflater.inflate(layoutId, holder.promotionButtons, false) as Button
                        button.text = btn.text
                        button.setOnClickListener { onPromotionButtonClick(advert, btn) }
                        holder.promotionButtons.addView(button)
                    }
                }
            } else {
                holder.promotionBannerCard.visibility = View.GONE
            }

            // A count of 0 or below hides the entry, matching the hasContent rule.
            if (unansweredCount > 0) {
                holder.unansweredView.visibility = View.VISIBLE
                holder.unansweredView.setBadge(unansweredCount)
                holder.unansweredView.setText(R.string.unanswered_events_navigation_title)
                holder.unansweredView.setOnClickListener { onUnansweredClick() }
            } else {
                holder.unansweredView.visibility = View.GONE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.home_bellenor_list_header, parent, false)
        )

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            // Each lookup uses a non-null assertion, so a header layout missing any of these ids
            // throws when the holder is created.
            val promotionBannerCard: CardView = itemView.findViewById(R.id.promotion_banner)!!
            val promotionBannerImage: ImageView = itemView.findViewById(R.id.promotion_banner_image)!!
            val promotionBannerTitle: TextView = itemView.findViewById(R.id.promotion_banner_title)!!
            val promotionBannerDesc: TextView = itemView.findViewById(R.id.promotion_banner_description)!!
            val promotionBannerDismiss: View = itemView.findViewById(R.id.promotion_banner_dismiss)!!
            val promotionButtons: LinearLayout = itemView.findViewById(R.id.promotion_banner_buttons)!!
            val unansweredView: UnhandledItemView = itemView.findViewById(R.id.unanswered)!!
        }

        /**
         * True when an advert is set or the unanswered count is positive. For example, no advert
         * with a count of 0 gives no row.
         */
        private val hasContent get() = advert != null || unansweredCount > 0

        /**
         * Maps before/after content to a notification. True/true gives changed(0), true/false
         * gives removed(0), false/true gives inserted(0), and false/false reports nothing. For
         * example, a count going from 0 to 2 with no advert inserts the row.
         */
        private fun notifyContentChanged(hadContent: Boolean) {
            val needsContent = hasContent
            if (hadContent && needsContent) {
                notifyItemChanged(0)
            } else if (hadContent) {
                notifyItemRemoved(0)
            } else if (needsContent) {
                notifyItemInserted(0)
            }
        }

        private var advert: InternalPromotion.Advert? = null
    }

    private fun openUnansweredSponds() {
        val context = context
        val intent = Intent(context, HomeUnansweredSpondsActivity::class.java)
        startActivity(intent)
    }

    private fun handlePromotionDismiss(advert: InternalPromotion.Advert) {
        // The dismissal is recorded in the manager only when the advert has an id. The banner is
        // hidden in either case.
        advert.id?.let { AdvertPromotionManager.dismiss(it) }
        headerAdapter?.hidePromotion()
    }

    private fun handlePromotionButtonClick(advert: InternalPromotion.Advert, btn: ServerControlledButton) {
        PromotionButtonAction(requireContext(), btn, advert, null).execute()
    }

    /**
     * Kept as a field so startSession and stopSession receive the same listener object.
     */
    private val promotionSessionListener = object : AdvertPromotionManager.SessionListener {
        override fun onPromotionReady(advert: InternalPromotion.Advert) {
            headerAdapter?.showPromotion(advert)
            // The header updates even when the fragment is not attached to an activity, but
            // analytics and exposure counting run only while it is attached.
            activity ?: return
            // The exposure analytics event fires only while the stored banner exposure count is
            // below 1. The count itself is increased on every ready promotion, so later promotions
            // are not logged.
            if (AdvertPromotionManager.getAdvertExposureCount(InternalPromotion.Advert.Type.BANNER) < 1) {
                BellenorAnalytics.getInstance().promotionExposure(advert.id, advert.title)
            }
            AdvertPromotionManager.increaseAdvertExposureCount(InternalPromotion.Advert.Type.BANNER)
        }
    }
}
