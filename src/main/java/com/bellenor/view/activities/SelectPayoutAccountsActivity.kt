/*
 * Lets the user pick a payout account for one group, identified by the "group_gid" intent extra,
 * and passes the tapped account to setResultAndFinish. The group stream stores the group and then
 * updates the footer, the empty view and the add button. The accounts stream fills the list
 * separately. The parent ConcatAdapter gets a section header in front of the account rows and a
 * footer after them. Account rows read the stored group when they bind, so they show club details
 * only once it has arrived.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.ui.model.UiAvailablePayoutAccounts
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.payout.PayoutAccountsViewModel
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ItemClubPayoutMethodFootBinding
import com.bellenor.bellenor.databinding.ItemPayoutMethodBinding
import com.bellenor.utils.dp
import com.bellenor.utils.idToString
import com.bellenor.view.adapters.SingleGenericViewAdapter
import com.bellenor.view.adapters.SingleViewBindingAdapter
import com.bellenor.view.adapters.ViewBindingHolder

class SelectPayoutAccountsActivity : BaseSelectPayoutAccountsActivity() {
    /**
     * [missingMethodsFootAdapter] will be updated when the group is loaded
     */
    private var missingMethodsFootAdapter: FootAdapter? = null

    private val imageLoader by lazy {
        ImageLoader.from(this)
    }

    /**
     * Lazy, so the intent is read on first use rather than at construction; a missing extra gives
     * an empty string.
     */
    private val groupGid: String by lazy {
        intent.getStringExtra("group_gid").orEmpty()
    }

    /**
     * [group] will be set when the group changes
     */
    private var group: Group? = null

    /**
     * Both view models are keyed by groupGid, so each group gets its own instance.
     */
    private val groupViewModel: GroupViewModel by viewModelWithKey({ groupGid }) { key: String ->
        GroupViewModel(key)
    }

    /**
     * The factory ignores the key it receives and reads groupGid directly, which is the same
     * value.
     */
    private val payoutAccountsViewModel: PayoutAccountsViewModel by viewModelWithKey({ groupGid }) { _: String ->
        PayoutAccountsViewModel(groupGid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null group finishes the activity, so nothing below runs without a group.
        groupViewModel.observeGroup(this) { group: Group? ->
            if (group == null) {
                finish()
                return@observeGroup
            }
            onGroupLoaded(group)
        }

        // Null emissions are skipped, and the list keeps whatever it last showed.
        payoutAccountsViewModel.availablePayoutAccounts.observeLatestOnStarted(this) { accounts: UiAvailablePayoutAccounts? ->
            accounts?.let {
                fillData(it.accounts)
            }
        }
    }

    private fun onGroupLoaded(group: Group) {
        // Kept so that account rows bound later can read the club logo, name and id; until this is
        // set, rows bind with no club data.
        this.group = group

        updateFootAdapter(group)
        updateEmptyView(group)

        updateAddPayoutAccountButton(group.isPrivatePayoutAccountsAllowed)
    }

    override fun onParentAdapterCreated(parentAdapter: ConcatAdapter) {
        // Index 0 puts the header above the account rows, while the footer is appended at the end.
        parentAdapter.addAdapter(0, SectionHeaderAdapter())
        missingMethodsFootAdapter = FootAdapter().also(parentAdapter::addAdapter)
    }

    override fun createPayoutAccountAdapter(): BasePayoutAccountsAdapter<*> {
        return object : BasePayoutAccountsAdapter<ViewBindingHolder<ItemPayoutMethodBinding>>() {
            private fun isGroupPayoutAccount(account: PayoutAccount): Boolean {
                // An account counts as a group account when its groupId is neither null nor empty.
                return !account.groupId.isNullOrEmpty()
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): ViewBindingHolder<ItemPayoutMethodBinding> {
                return ViewBindingHolder(
                    ItemPayoutMethodBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                ).apply {
                    binding.root.setOnClickListener {
                        // The position can be NO_POSITION while the list is changing; the guard
                        // keeps getItem from being called with it.
                        val position = bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            onItemClick(getItem(position))
                        }
                    }
                }
            }

            override fun onBindViewHolder(
                holder: ViewBindingHolder<ItemPayoutMethodBinding>,
                position: Int
            ) {
                val account = getItem(position)
                val binding = holder.binding

                // Only group accounts ask for the club logo; other accounts pass a null source,
                // and the error drawable is set for failed loads.
                imageLoader.load(if (isGroupPayoutAccount(account)) group?.clubLogo else null)
                    .error(R.drawable.icon_payout_method_fallback)
                    .into(binding.avatar)
                binding.title.text = account.name
                binding.accountNumber.text = account.displayLastDigits
                binding.description.text = group?.clubName
                // For example, clubId "c1" with a group account shows the club name, while an
                // empty clubId hides it for every row.
                binding.description.isVisible =
                    !group?.clubId.isNullOrEmpty() && isGroupPayoutAccount(account)
            }
        }
    }

    private fun onItemClick(account: PayoutAccount) {
        this.setResultAndFinish(account)
    }

    /**
     * Picks one of three texts: a generic state when there is no club, a club title only when
     * private accounts are allowed, and a club title plus description otherwise.
     */
    private fun updateEmptyView(group: Group) {
        val binding = emptyView
        if (group.clubId.isNullOrEmpty()) {
            binding.emptyStatesTitle.text =
                getString(R.string.payout_method_empty_state_title)
            binding.emptyStatesMessage.text =
                getString(R.string.payout_method_empty_state_description)
            binding.emptyStatesSubtitle.isVisible = false
            binding.emptyStatesMessage.isVisible = true
        } else {
            if (group.isPrivatePayoutAccountsAllowed) {
                binding.emptyStatesTitle.text = getString(
                    R.string.payout_method_empty_club_account_title2,
                    group.clubName
                )
                binding.emptyStatesMessage.isGone = true
            } else {
                binding.emptyStatesTitle.text = getString(
                    R.string.payout_method_empty_club_account_title,
                    group.clubName
                )
                binding.emptyStatesMessage.text = getString(
                    R.string.payout_method_empty_club_account_description
                )
                binding.emptyStatesMessage.isVisible = true
            }
            // Both club cases show the subtitle; the generic case hides it.
            binding.emptyStatesSubtitle.isVisible = true
        }
    }

    private fun updateFootAdapter(group: Group) {
        // The name is set before notifyChanged so that a rebind shows the new club name. Both
        // calls are skipped if the footer has not been created yet.
        missingMethodsFootAdapter?.name = group.clubName.orEmpty()
        // For example, clubId "c1" with private accounts not allowed shows the footer; allowing
        // them, or having no clubId, hides it.
        val shown = !group.clubId.isNullOrEmpty() && !group.isPrivatePayoutAccountsAllowed
        missingMethodsFootAdapter?.notifyChanged(shown)
    }

    /**
     * Built with true, while the footer starts with false and is toggled later through
     * notifyChanged.
     */
    @Suppress("ktlint:standard:class-naming")
    class SectionHeaderAdapter : SingleGenericViewAdapter<TextView>(
        true,
        {
            val context = it.context
            TextView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(16.dp(), 24.dp(), 0, 12.dp())
                paintFlags = paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
                setTextColor(resources.getColor(R.color.text_primary))
                // getDimension already returns pixels, so the unit is PX to avoid scaling the size
                // a second time.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.font_subtitle1)
                )
                setText(R.string.payout_method_available_section_title)
            }
        }
    )

    @Suppress("ktlint:standard:class-naming")
    class FootAdapter : SingleViewBindingAdapter<ItemClubPayoutMethodFootBinding>(
        false,
        { parent: ViewGroup ->
            ItemClubPayoutMethodFootBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
    ) {
        // Club name put into the footer description; it stays empty until updateFootAdapter sets
        // it.
        var name: String = ""

        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemClubPayoutMethodFootBinding>,
            position: Int
        ) {
            // The base binding runs first, then the description text is replaced with the current
            // name.
            super.onBindViewHolder(holder, position)
            holder.binding.description.text = R.string.payout_method_missing_method_description.idToString(name)
        }
    }

    companion object {
        /**
         * Lets Java callers use this as a static method.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String,
            entrance: String,
            isCreatintFlow: Boolean,
        ): Intent {
            // Only "group_gid" is read in this class; "is_creating_flow" and "entrance" are only
            // put into the intent here.
            val intent = Intent(context, SelectPayoutAccountsActivity::class.java)
            intent.putExtra("group_gid", groupGid)
            intent.putExtra("is_creating_flow", isCreatintFlow)
            intent.putExtra("entrance", entrance)
            return intent
        }
    }
}
