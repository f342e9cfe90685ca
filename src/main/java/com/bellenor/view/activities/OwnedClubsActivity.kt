/*
 * Shows the user's clubs that have membership cards as a list, and opens a club's memberships
 * screen when a row is tapped. onCreate inflates the layout and builds the adapter. It then
 * collects the view model's hasMembershipCardClubs flow in lifecycleScope and hands each emission
 * to submitList through onClubsLoaded. The nested adapter turns each ClubMembership into a row
 * with the name, a membership-type label and the logo loaded through ImageLoader.
 */
package com.bellenor.view.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.entities.Membership
import com.bellenor.model.ui.ClubMembership
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityOwnedClubsBinding
import com.bellenor.bellenor.databinding.ItemOwnedClubBinding
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.vm.OwnedClubViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class OwnedClubsActivity : AbstractBellenorActivity() {
    private val ownedClubViewModel: OwnedClubViewModel by viewModels()

    private lateinit var binding: ActivityOwnedClubsBinding
    private lateinit var adapter: ClubsAdapter

    private fun onClubClicked(club: ClubMembership) {
        startActivity(OwnedClubMembershipsActivity.createIntent(this, club.clubId))
    }

    fun onClubsLoaded(clubMemberships: List<ClubMembership>) {
        adapter.submitList(clubMemberships)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOwnedClubsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        // The adapter must exist before the collector launched below runs, because onClubsLoaded
        // calls submitList on it; the lateinit field would throw if it were read first.
        adapter = ClubsAdapter(layoutInflater, ImageLoader.from(this)) { onClubClicked(it) }
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter

        lifecycleScope.launch {
            ownedClubViewModel.hasMembershipCardClubs.collectLatest {
                // Each emission replaces the whole list; toList turns the emitted collection into
                // the List that submitList takes.
                onClubsLoaded(it.toList())
            }
        }

        BellenorAnalytics.getInstance().enterClubMemberships()
    }

    /**
     * @param onItemClick called with the clicked ClubMembership
     */
    class ClubsAdapter(
        private val inflater: LayoutInflater, private val imageLoader: ImageLoader,
        private val onItemClick: (ClubMembership) -> Unit
    ) : ListRecyclerAdapter<ClubMembership, ViewBindingHolder<ItemOwnedClubBinding>>() {
        private val context = inflater.context

        /**
         * Compares lowercased names, so "alpha" comes before "Beta", although plain compareTo
         * would put uppercase 'B' first.
         */
        override val itemComparator: Comparator<ClubMembership> = Comparator { o1, o2 ->
            o1.clubName.lowercase().compareTo(o2.clubName.lowercase())
        }

        override val itemDiffCallback: DiffUtil.ItemCallback<ClubMembership> =
            object : DiffUtil.ItemCallback<ClubMembership>() {
                // Identity check: only the same object instance counts as the same item, so equal
                // clubs from a fresh emission are treated as different items.
                override fun areItemsTheSame(
                    oldItem: ClubMembership,
                    newItem: ClubMembership
                ) = oldItem === newItem

                override fun areContentsTheSame(
                    oldItem: ClubMembership, newItem: ClubMembership
                ): Boolean {
                    if (oldItem.clubName != newItem.clubName) return false
                    if (oldItem.clubLogo != newItem.clubLogo) return false
                    if (oldItem.memberships.size != newItem.memberships.size) return false

                    // With name, logo and count equal, only rows with two or more memberships
                    // count as unchanged. A single-membership row always rebinds because its label
                    // depends on that membership's isSelf and display name, which are not compared
                    // here.
                    return oldItem.memberships.size > 1
                }
            }
        override val coroutineScope: CoroutineScope? = null

        /**
         * One membership gives the member label when isSelf is true, otherwise the guardian label
         * with that membership's display name. Two or more give the several-memberships label, and
         * an empty list gives an empty string.
         */
        private fun getMembershipTypeText(memberships: List<Membership>) = when {
            memberships.size == 1 -> {
                if (memberships[0].isSelf) {
                    context.resources.getString(R.string.general_member)
                } else {
                    context.resources.getString(
                        R.string.general_guardian_for, memberships[0].getDisplayName()
                    )
                }
            }
            memberships.size > 1 -> {
                context.resources.getString(R.string.general_several_memberships)
            }
            else -> ""
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ) = ViewBindingHolder(ItemOwnedClubBinding.inflate(inflater, parent, false)).also { holder ->
            holder.itemView.setOnClickListener {
                // The position is read at click time rather than bind time, so it matches the
                // current list. NO_POSITION (for example, while the row is being removed) makes
                // the click do nothing.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick.invoke(getItem(position))
            }
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemOwnedClubBinding>, position: Int
        ) {
            holder.binding.apply {
                val item = getItem(position)
                val memberships = item.memberships

                clubName.text = item.clubName
                status.text = getMembershipTypeText(memberships)

                imageLoader
                    .load(item.clubLogo)
                    .placeholder(R.drawable.avatar_club)
                    .into(logo)
            }
        }
    }
}
