package com.bellenor.view.adapters.spondpage

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorHost
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.adapters.GenericViewHolder
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.widgets.BehalfOfResponseView
import kotlinx.coroutines.CoroutineScope

class BehalfOfResponseAdapter(private val context: Context) :
    ListRecyclerAdapter<BellenorRespondent, GenericViewHolder<BehalfOfResponseView>>() {
    private lateinit var bellenor: Bellenor

    private var contentChanged = false
    private var headerHidden = false
    var buttonClickListener: BehalfOfResponseView.OnButtonClickListener? = null
    override val itemComparator: Comparator<BellenorRespondent> = SelfRespondentComparator()

    /**
     * Member respondents open their membership profile. Profile respondents open a profile only
     * when profileId is non-null; otherwise the click does nothing.
     */
    private fun eViewBehalf(r: BellenorRespondent) {
        // groupId stays null until bindBellenor has run at least once.
        val groupId = if (::bellenor.isInitialized) bellenor.groupId else null
        if (r is BellenorMemberRespondent) {
            val groupShowProfile: BellenorRoute = BellenorRoute.ViewMembershipProfile(r.recipientId)
            ComposeHostActivity.start(context, groupShowProfile)
        } else if (r is BellenorProfileRespondent) {
            val profileId = r.profile.profileId
            if (profileId != null) {
                val groupShowProfile: BellenorRoute = BellenorRoute.ViewIProfile(
                    profileId,
                    groupId, r.displayName, r.profile.avatar?.url, r.profile.phoneNumber,
                    r.profile.email, r.profile.contactMethod,
                )
                ComposeHostActivity.start(context, groupShowProfile)
            }
        }
    }

    fun bindBellenor(bellenor: Bellenor) {
        // The old cancelled-or-deleted state must be read before this.bellenor is replaced. On the
        // first call there is no old bellenor, so it counts as not cancelled.
        val lastCancelled = ::bellenor.isInitialized && (this.bellenor.isCancelled || this.bellenor.isDeleted)
        val cancelled = bellenor.isCancelled || bellenor.isDeleted
        this.bellenor = bellenor
        // True only when the cancelled-or-deleted state flips between two binds.
        contentChanged = lastCancelled != cancelled
        val source: MutableList<BellenorRespondent> = ArrayList()
        for (r in bellenor.respondents) {
            if (r.isOnBehalfOf) source.add(r)
        }
        // Only on-behalf-of respondents are listed, and only for invited or auto-accept sponds.
        // Otherwise the list is cleared with null.
        if ((bellenor.isInvited() || bellenor.isAutoAccept) && source.isNotEmpty()) {
            val h: BellenorHost?
            if (!bellenor.isAdhocBellenor()) {
                val hosts = bellenor.hosts
                // Find the host entry that belongs to the current user
                var host: BellenorHost? = null
                for (profileHost in hosts) {
                    if (Me.profileId == profileHost.profile.profileId) {
                        host = profileHost
                        break
                    }
                }
                h = host
            } else {
                h = null
            }
            // Determine if the header must be shown or not
            headerHidden = h == null
            // The header starts hidden only when the user is not a host or the bellenor is ad hoc. It
            // is shown again at the second answerable respondent, or at any answerable one that is
            // not self. For example, a single answerable self entry keeps it hidden, while self
            // plus one other shows it.
            var answerableCount = 0
            for (r in source) {
                if (BellenorResponseType.answerable(r.responseType)) {
                    answerableCount++
                    if (headerHidden) {
                        // Stop further manipulation of flag
                        if (answerableCount > 1 || !r.isSelf) headerHidden = false
                    }
                }
            }

            // Now that the header hidden flag has been established, remove any respondents not answerable
            val target: MutableList<BellenorRespondent> = ArrayList<BellenorRespondent>()
            // This keeps the same answerable respondents counted above, so target.size equals
            // answerableCount.
            for (r in source) {
                if (BellenorResponseType.answerable(r.responseType)) {
                    target.add(r)
                }
            }
            submitList(target)
        } else {
            submitList(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<BehalfOfResponseView> {
        val view = BehalfOfResponseView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        val holder = GenericViewHolder(view)
        view.setOnBehalfHeaderClickListener { r -> eViewBehalf(r) }
        view.setOnButtonClickListener(buttonClickListener)
        return holder
    }

    override fun onBindViewHolder(holder: GenericViewHolder<BehalfOfResponseView>, position: Int) {
        val view = holder.rootView
        val respondent = getItem(position)
        // headerHidden applies to the whole adapter, so every row gets the same value.
        view.update(bellenor, respondent, headerHidden)
    }

    override val itemDiffCallback: DiffUtil.ItemCallback<BellenorRespondent>? get() {
        return null
    }

    override val coroutineScope: CoroutineScope? get() {
        return null
    }

    /**
     * Self respondents sort first. Among self entries, the order is other types (0), then
     * MEMBERSHIP (1), then GUARDIAN (2). Others sort by display name, ignoring case.
     */
    class SelfRespondentComparator : Comparator<BellenorRespondent> {
        override fun compare(r0: BellenorRespondent, r1: BellenorRespondent): Int {
            val self0 = r0.isSelf
            val self1 = r1.isSelf
            return if (self0 && self1) {
                val type0 = r0.recipientType
                val type1 = r1.recipientType
                val sort0 = if (type0 == BellenorRecipientType.MEMBERSHIP) 1 else if (type0 == BellenorRecipientType.GUARDIAN) 2 else 0
                val sort1 = if (type1 == BellenorRecipientType.MEMBERSHIP) 1 else if (type1 == BellenorRecipientType.GUARDIAN) 2 else 0
                sort0.compareTo(sort1)
            } else if (!self0 && !self1) {
                // Neither self, just compare on string
                r0.displayName.compareTo(r1.displayName, ignoreCase = true)
            } else {
                // Exactly one side is self here, and that side sorts first.
                if (self0) -1 else 1
            }
        }
    }
}
