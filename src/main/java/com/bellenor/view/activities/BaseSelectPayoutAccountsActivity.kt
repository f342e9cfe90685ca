/*
 * Shows a list of payout accounts to pick from and lets the user create a new one. onCreate
 * inflates the layout and wraps the subclass's adapter in a ConcatAdapter, which the subclass can
 * extend. It also registers the result launcher, since registration has to happen before the
 * activity starts. Subclasses pass accounts to fillData, which switches between the list and the
 * empty view. A new account returned with RESULT_OK shows a confirmation, and its action hands
 * that account back to the caller through setResultAndFinish.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySelectPayoutAccountsBinding
import com.bellenor.bellenor.databinding.EmptySelectPayoutAccountsBinding
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.helper.Confirmations
import kotlinx.coroutines.CoroutineScope
import java.text.Collator
import java.util.Locale

abstract class BaseSelectPayoutAccountsActivity : AbstractBellenorActivity() {

    /**
     * Kept nullable so onDestroy can drop it; fillData uses safe calls, so any list submitted
     * after destruction is ignored.
     */
    private var accountsAdapter: BasePayoutAccountsAdapter<*>? = null

    val entrance: String?
        get() = intent.getStringExtra(EXTRA_ENTRANCE)

    val isCreatingFlow: Boolean
        get() = intent.getBooleanExtra("is_creating_flow", false)

    private lateinit var binding: ActivitySelectPayoutAccountsBinding
    private lateinit var newPayoutLauncher: ActivityResultLauncher<Intent>

    val emptyView: EmptySelectPayoutAccountsBinding
        get() = binding.empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectPayoutAccountsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        binding.fabButton.setOnClickListener { onNewPayoutAccountClick(it) }
        val parentAdapter = ConcatAdapter()
        // The subclass adapter is already in the parent when onParentAdapterCreated runs, so that
        // hook can add more adapters alongside it.
        accountsAdapter = createPayoutAccountAdapter()
        parentAdapter.addAdapter(accountsAdapter!!)
        onParentAdapterCreated(parentAdapter)
        binding.list.apply {
            layoutManager = LinearLayoutManager(this@BaseSelectPayoutAccountsActivity)
            adapter = parentAdapter
        }
        // newPayoutLauncher is lateinit and set only here, so onNewPayoutAccountClick depends on
        // onCreate having run; results other than RESULT_OK, such as a cancel, are ignored.
        newPayoutLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                onNewPayoutResult(result.data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        accountsAdapter = null
    }

    private fun onNewPayoutAccountClick(view: View) {
        val entrance = entrance
        val launchIntent = ComposeHostActivity.createIntent(
            this,
            BellenorRoute.CreatePayoutAccountFlow(
                entrance = entrance
            )
        )
        // The analytics event gets the same entrance value, possibly null, that is passed to the
        // create flow.
        BellenorAnalytics.getInstance().payoutAccountInitiated(entrance)
        newPayoutLauncher.launch(launchIntent)
    }

    private fun onNewPayoutResult(data: Intent?) {
        // Returns without doing anything when the result has no data or no account under the key,
        // which leaves this screen open.
        val payoutAccount = data?.getParcelableExtra<PayoutAccount>("result_payout_account") ?: return
        Confirmations.confirmPayoutAccountCreated(
            this,
            payoutAccount,
            getString(R.string.general_ok)
        ) { setResultAndFinish(payoutAccount) }
    }

    private fun updateEmptyView(empty: Boolean) {
        binding.empty.root.visibility = if (empty) View.VISIBLE else View.GONE
        binding.list.visibility = if (empty) View.GONE else View.VISIBLE
    }

    /**
     * A null list and an empty list are handled the same way: the adapter is cleared and the empty
     * view shown. Otherwise the list is made visible before the accounts are submitted.
     */
    fun fillData(result: List<PayoutAccount>?) {
        if (result.isNullOrEmpty()) {
            accountsAdapter?.submitList(null)
            updateEmptyView(true)
        } else {
            updateEmptyView(false)
            accountsAdapter?.submitList(result)
        }
    }

    fun setResultAndFinish(account: PayoutAccount?) {
        // Copies the launching intent so its extras, such as entrance, go back to the caller
        // together with the chosen account, which may be null.
        val resultIntent = Intent(intent)
        resultIntent.putExtra("result_payout_account", account)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    abstract fun createPayoutAccountAdapter(): BasePayoutAccountsAdapter<*>

    abstract fun onParentAdapterCreated(parentAdapter: ConcatAdapter)

    fun updateAddPayoutAccountButton(show: Boolean) {
        binding.fabButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    abstract class BasePayoutAccountsAdapter<VH : RecyclerView.ViewHolder> :
        ListRecyclerAdapter<PayoutAccount, VH>() {

        /**
         * Compares names by the rules of the default locale rather than by raw character codes.
         */
        private val collator = Collator.getInstance(Locale.getDefault())

        // Accounts with a group come first, then ordered by name
        override val itemComparator: Comparator<PayoutAccount> = Comparator { o1, o2 ->
            when {
                // For example, an account with groupId "g" sorts before one whose groupId is null
                // or "", and two accounts that are both grouped or both ungrouped are ordered by
                // name.
                !o1.groupId.isNullOrEmpty() && o2.groupId.isNullOrEmpty() -> -1
                o1.groupId.isNullOrEmpty() && !o2.groupId.isNullOrEmpty() -> 1
                else -> collator.compare(o1.name, o2.name)
            }
        }

        override val itemDiffCallback: DiffUtil.ItemCallback<PayoutAccount> =
            object : DiffUtil.ItemCallback<PayoutAccount>() {
                override fun areItemsTheSame(
                    oldItem: PayoutAccount,
                    newItem: PayoutAccount
                ): Boolean {
                    // Matching rows by id lets DiffUtil treat an edited account as the same row,
                    // while the equality check below rebinds it when any field changed.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: PayoutAccount,
                    newItem: PayoutAccount
                ): Boolean {
                    return oldItem == newItem
                }
            }

        override val coroutineScope: CoroutineScope? = null
    }

    companion object {

        /**
         * The intent extra key that the entrance property reads.
         */
        const val EXTRA_ENTRANCE: String = "entrance"
    }
}
