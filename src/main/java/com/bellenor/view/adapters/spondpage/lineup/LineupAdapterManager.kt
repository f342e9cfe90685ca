/*
 * Builds the lineup section of a page as four child adapters that are appended to a shared
 * ConcatAdapter: a header, an empty-state text, the list of lineups and a create button. The
 * manager owns these adapters and, in bindBellenor, decides from the Bellenor and its lineups
 * which of them are active and what each one shows. The create button's active state is taken from
 * the header's state after the header has been bound, so bindBellenor's steps must keep that
 * order. Clicks on a lineup row open ViewLineupActivity, and the create button opens
 * ComposeLineupActivity or shows a limit dialog.
 */
package com.bellenor.view.adapters.spondpage.lineup

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.Runtime
import com.bellenor.feature.FeatureDates
import com.bellenor.model.GroupActivity
import com.bellenor.sdk.domain.model.lineup.Lineup
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ItemBellenorPageLineupLabelBinding
import com.bellenor.bellenor.databinding.BellenorDetailLineupButtonBinding
import com.bellenor.bellenor.databinding.BellenorDetailLineupItemBinding
import com.bellenor.view.activities.ComposeLineupActivity
import com.bellenor.view.activities.ViewLineupActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.SingleGenericViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import kotlinx.coroutines.CoroutineScope

internal class LineupAdapterManager(
    private val context: Context,
    private val inflater: LayoutInflater,
) {

    /**
     * These adapters are created lazily, on first use in addAdaptersToParentAdapter or bindBellenor.
     */
    private val lineupHeaderAdapter: HeaderAdapter by lazy {
        HeaderAdapter(
            inflater = inflater
        )
    }
    /**
     * Plain TextView built in code rather than inflated: full width, wrap-content height,
     * secondary text colour, and horizontal padding from the c16 dimension with no vertical
     * padding.
     */
    private val lineupEmptyAdapter: SingleGenericViewAdapter<TextView> by lazy {
        SingleGenericViewAdapter(
            false,
            onCreateView = { _: ViewGroup ->
                TextView(context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val resources: Resources = context.resources
                    text = resources.getString(R.string.lineup_empty_state_text)
                    setTextColor(resources.getColor(R.color.text_secondary))
                    val padding: Int = resources.getDimension(R.dimen.c16).toInt()
                    setPadding(padding, 0, padding, 0)
                }
            }
        )
    }
    private val createButtonAdapter: CreateButtonAdapter by lazy {
        CreateButtonAdapter(
            context = context,
            layoutInflater = inflater
        )
    }
    private val lineupsAdapter: LineupAdapter by lazy {
        LineupAdapter(
            context = context,
            inflater = inflater
        )
    }


    /**
     * The order of these calls fixes the on-screen order of the section: header, empty text,
     * lineup rows, then the create button.
     */
    fun addAdaptersToParentAdapter(parentAdapter: ConcatAdapter) {
        parentAdapter.addAdapter(lineupHeaderAdapter)
        parentAdapter.addAdapter(lineupEmptyAdapter)
        parentAdapter.addAdapter(lineupsAdapter)
        parentAdapter.addAdapter(createButtonAdapter)
    }

    /**
     * The user counts as host when they answered as host or when the group lets them manage
     * events; this flag only matters when there are no lineups.
     */
    fun bindBellenor(bellenor: Bellenor, lineups: List<Lineup>) {
        val isUserHost = bellenor.answerAsHost != null || bellenor.group?.canManageEvents == true
        // Existing lineups always show the header and hide the empty text, whatever the event type
        // or role.
        if (lineups.isNotEmpty()) {
            lineupHeaderAdapter.bind(needDisplayLineup = true, hasLineup = true)
            lineupEmptyAdapter.isActive = false
        } else {
            val isCancelled: Boolean = bellenor.isCancelled
            val isFootballBellenor: Boolean = bellenor.group?.activity == GroupActivity.FOOTBALL.key
            val isMatch: Boolean = bellenor.matchInfo != null
            // For example, an uncancelled football match viewed by a host with zero lineups gives
            // true, so the header and the empty text both show; a cancelled one gives false and
            // hides both.
            val needDisplayLineup: Boolean =
                isFootballBellenor && isMatch && !isCancelled && isUserHost
            lineupHeaderAdapter.bind(needDisplayLineup = needDisplayLineup, hasLineup = false)
            lineupEmptyAdapter.isActive = needDisplayLineup
        }
        lineupsAdapter.bind(bellenor = bellenor, lineups = lineups)
        // The divider flag reads the header's isActive after the header was bound above, so the
        // button row's active state follows the header's.
        createButtonAdapter.bind(
            bellenor = bellenor,
            lineupSize = lineups.size,
            displayDivider = lineupHeaderAdapter.isActive
        )
    }


    /**
     * Single-row header whose visibility comes from bind, which also stores whether lineups exist
     * for the "new" label.
     */
    class HeaderAdapter(
        private val inflater: LayoutInflater,
    ) : BaseSingleViewAdapter<ViewBindingHolder<ItemBellenorPageLineupLabelBinding>>(false) {

        private var hasLineup: Boolean = false

        fun bind(needDisplayLineup: Boolean, hasLineup: Boolean) {
            this.hasLineup = hasLineup
            notifyChanged(newIsActiveState = needDisplayLineup)
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemBellenorPageLineupLabelBinding>,
            position: Int,
        ) {
            holder.binding.apply {
                // The "new" label shows only while no lineup exists yet and the server time is
                // before the promotion deadline.
                labelNew.visibility = if (
                    !hasLineup &&
                    beforeSeptember012024()
                ) View.VISIBLE else View.GONE
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewBindingHolder<ItemBellenorPageLineupLabelBinding> {
            return ItemBellenorPageLineupLabelBinding
                .inflate(inflater, parent, false)
                .let(::ViewBindingHolder)
        }

        /**
         * Compares server time, not device time, against FeatureDates.lineupPromotionDeadline.
         */
        private fun beforeSeptember012024(): Boolean {
            return Runtime.serverTimeMillis() < FeatureDates.lineupPromotionDeadline
        }
    }


    class CreateButtonAdapter(
        private val context: Context,
        private val layoutInflater: LayoutInflater,
    ) : BaseSingleViewAdapter<ViewBindingHolder<BellenorDetailLineupButtonBinding>>(false) {

        private var bellenor: Bellenor? = null
        private var lineupSize: Int = 0
        private var canCreate: Boolean = false

        /**
         * Reads the fields stored by the latest bind at click time, so a click before any bind
         * does nothing.
         */
        private fun onCreateButtonClick() {
            val bellenor = bellenor ?: return
            // Up to 8 lineups are allowed: with 7 existing it opens the compose screen with
            // isCreatingFirstLineup false, with 0 it passes true, and with 8 or more it shows an
            // alert whose message is formatted with the same limit of 8.
            if (lineupSize < 8) {
                context.startActivity(
                    ComposeLineupActivity.createIntentToCreate(
                        context = context,
                        bellenorId = bellenor.id,
                        isCreatingFirstLineup = lineupSize == 0
                    )
                )
            } else {
                MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.lineup_count_limit_alert_title)
                    .setMessage(
                        context.resources
                            .getString(R.string.lineup_count_limit_alert_message, 8)
                    )
                    .setPositiveButton(R.string.general_ok) { di, _ -> di.dismiss() }
                    .create()
                    .show()
            }
        }

        fun bind(bellenor: Bellenor, lineupSize: Int, displayDivider: Boolean) {
            this.bellenor = bellenor
            this.lineupSize = lineupSize
            // Repeats the host, match, not-cancelled and football checks used for the header, so
            // the row can be active while the button itself is hidden, such as when lineups exist
            // but the viewer is not a host.
            this.canCreate =
                (bellenor.matchInfo != null && !bellenor.isCancelled) &&
                (bellenor.answerAsHost != null || bellenor.group?.canManageEvents == true) &&
                bellenor.group?.activity == GroupActivity.FOOTBALL.key
            notifyChanged(newIsActiveState = displayDivider)
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<BellenorDetailLineupButtonBinding>,
            position: Int,
        ) {
            holder.binding.apply {
                // With no lineups the button shows the pageless icon and the plain create text;
                // once one exists the icon is cleared and the text changes to create another.
                if (lineupSize != 0) {
                    createLineup.icon = null
                } else {
                    createLineup.setIconResource(R.drawable.pageless)
                }
                createLineup.setText(if (lineupSize != 0) {
                    R.string.lineup_action_create_another
                } else {
                    R.string.lineup_action_create
                })
                createLineup.visibility = if (canCreate) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewBindingHolder<BellenorDetailLineupButtonBinding> {
            // The click listener is attached once per created holder and calls
            // onCreateButtonClick, which uses the adapter's current fields rather than values
            // captured here.
            return BellenorDetailLineupButtonBinding
                .inflate(layoutInflater, parent, false)
                .let(::ViewBindingHolder)
                .also { holder ->
                    holder.binding.createLineup.setOnClickListener {
                        onCreateButtonClick()
                    }
                }
        }
    }


    class LineupAdapter(
        private val context: Context,
        private val inflater: LayoutInflater,
    ) : ListRecyclerAdapter<Lineup, ViewBindingHolder<BellenorDetailLineupItemBinding>>() {

        override val coroutineScope: CoroutineScope? = null
        override val itemComparator: Comparator<Lineup>? = null
        override val itemDiffCallback: DiffUtil.ItemCallback<Lineup>? = null

        private var bellenor: Bellenor? = null

        /**
         * Stores the Bellenor for click handling and passes the list straight to submitList.
         */
        fun bind(bellenor: Bellenor, lineups: List<Lineup>?) {
            this.bellenor = bellenor
            submitList(lineups)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewBindingHolder<BellenorDetailLineupItemBinding> {
            return BellenorDetailLineupItemBinding
                .inflate(inflater, parent, false)
                .let(::ViewBindingHolder)
                .also { holder ->
                    holder.binding.root.setOnClickListener {
                        // The adapter position is read when the click happens; NO_POSITION means
                        // the holder is no longer bound to a row, and getItem would fail with it.
                        val position = holder.bindingAdapterPosition
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        onClick(
                            item = getItem(position),
                            position = position
                        )
                    }
                }
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<BellenorDetailLineupItemBinding>,
            position: Int,
        ) {
            val item = getItem(position)
            holder.binding.apply {
                name.text = item.name
                // Only the first row shows the formation icon; the others use INVISIBLE rather
                // than GONE, so they keep the icon's space and the names stay aligned.
                iconFormation.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
            }
        }

        /**
         * The item argument is not used; only the row position is passed on as the lineup index,
         * together with the Bellenor id stored by bind.
         */
        private fun onClick(
            item: Any?,
            position: Int,
        ) {
            val bellenor = bellenor ?: return
            context.startActivity(
                ViewLineupActivity.createIntent(
                    context = context,
                    bellenorId = bellenor.id,
                    index = position
                )
            )
        }
    }
}
