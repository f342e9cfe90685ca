/*
 * Shows the respondents of a payment post in paid, unanswered and declined sections and lets the
 * user tick members before a subclass-defined next step runs. The post id comes from an intent
 * extra and keys a PostViewModel. Each post that view model emits goes to onPostLoaded, which
 * rebuilds the adapter sections and then either selects every row (first load with
 * EXTRA_DEFAULT_SELECT_ALL) or re-applies the ids that were selected before. Selection state lives
 * only in MembersAdapter, and the public helpers here read and change it through getListAdapter.
 * The extended FAB is enabled only while no modal progress is shown and canDoNext holds, and it is
 * refreshed after each load and each row tap.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.payment.PaymentRespondent
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.SectionListPickerAdapter
import com.bellenor.view.widgets.FilterHighlight
import com.bellenor.view.widgets.ListSectionHeaderView
import com.bellenor.view.widgets.PersonItemView

@StabilityInferred(parameters = 0)
abstract class SelectPaymentMembersActivity : AbstractBellenorListActivity() {
    companion object {
        /**
         * Boolean extra read once in onCreate. When true, only the first loaded post selects all
         * rows, because onPostLoaded then clears the flag so later reloads keep the user's
         * choices.
         */
        const val EXTRA_DEFAULT_SELECT_ALL: String = "default_select_all"
        /**
         * Section ids are adapter keys that getSectionLabel matches; the order of the addSection
         * calls, not these constants, sets the order on screen.
         */
        private const val SECTION_PAID = "paid"
        private const val SECTION_UNANSWERED = "unanswered"
        private const val SECTION_DECLINED = "declined"

        @JvmStatic
        fun createIntent(
            context: Context,
            clazz: Class<out SelectPaymentMembersActivity>,
            postGid: String
        ): Intent {
            // The class is abstract, so clazz names the concrete subclass to launch; the
            // "post_gid" key must match the one postId reads.
            val intent = Intent(context, clazz)
            intent.putExtra("post_gid", postGid)
            return intent
        }
    }

    /**
     * Falls back to an empty string when the extra is missing. onCreate finishes on that value
     * before anything touches postViewModel.
     */
    val postId: String by lazy {
        intent.getStringExtra("post_gid") ?: ""
    }

    // The view model is stored under a key that includes the post id
    private val postViewModel: PostViewModel by lazy {
        val store = viewModelStore
        val key = postId
        val canonicalName = PostViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Ignores modelClass and always builds a PostViewModel for this post id, since a provider
        // factory is the only way to pass the constructor argument.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PostViewModel(key) as T
            }
        }
        // For post id "p1" the key is the canonical name followed by ":p1", so each post id gets
        // its own instance in this store.
        ViewModelProvider(store, factory).get("$canonicalName:$key", PostViewModel::class.java)
    }

    /**
     * Cleared at the end of onPostLoaded, so default selection is applied at most once per
     * activity instance.
     */
    private var defaultSelectAll = false

    /**
     * Stays null until the first valid PaymentPost arrives. The progress hiding and canDoNext both
     * depend on that.
     */
    var post: PaymentPost? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning before setContentView means the view model and adapter are never created for a
        // missing id.
        if (postId.isEmpty()) {
            finish()
            return
        }
        defaultSelectAll = intent.getBooleanExtra(EXTRA_DEFAULT_SELECT_ALL, false)
        setContentView(R.layout.activity_select_payment_members)
        initializeBaseViews(true, false)
        // The adapter is installed before the observer is registered, so onPostLoaded can find it.
        // The !! throws if ImageLoader.from returns null.
        setListAdapter(MembersAdapter(this, ImageLoader.from(this)!!))
        postViewModel.post.observeDataStateOnStarted(this) {
            onPostLoaded(it)
        }
        // Subclass hook that runs after the adapter and observer exist.
        onCreated(savedInstanceState)
        setHasExtendedFab()
    }

    open fun onCreated(savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(
            R.id.content_root_view, R.layout.efab_next,
            optionsMenuActionName
        )
    }

    open val optionsMenuActionName: String?
        get() {
            return null
        }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Re-evaluated whenever invalidateExtendedFab is called, for example after a load or a row
        // tap.
        fab.isEnabled = !isInModalProgress && canDoNext()
    }

    override fun onExtendedFabClick() {
        eNext()
    }

    private fun eNext() {
        // Repeats the enable check because the button state is only refreshed on invalidation and
        // may lag behind.
        if (isInModalProgress || !canDoNext()) {
            return
        }
        onNextClick()
    }

    open fun canDoNext(): Boolean {
        return post != null
    }

    private fun onPostLoaded(post: Post?) {
        // A null post, a non-payment post, or one the subclass rejects closes the screen,
        // including on later emissions.
        if (post !is PaymentPost || !validatePost(post)) {
            finish()
            return
        }
        // Only the first load hides the progress view, while this.post is still null.
        if (this.post == null) {
            findViewById<View>(R.id.progress)?.visibility = View.GONE
        }
        this.post = post
        val adapter = getListAdapter() ?: return
        // The selection is read before the adapter is cleared and refilled, and then re-applied by
        // id to the rebuilt rows.
        val selectedMembers = selectedMembers
        val paid = mutableListOf<PaymentRespondent>()
        val unanswered = mutableListOf<PaymentRespondent>()
        val declined = mutableListOf<PaymentRespondent>()
        for (m in post.payment.respondents) {
            when (m.response) {
                PaymentResponseType.PAID -> {
                    paid.add(m)
                }

                PaymentResponseType.UNANSWERED -> {
                    unanswered.add(m)
                }

                PaymentResponseType.DECLINED -> {
                    declined.add(m)
                }
            }
        }
        // Change notifications are off while clearing and refilling, so the list redraws once at
        // notifyDataSetChanged.
        adapter.setNotifyOnChange(false)
        adapter.clear()
        addSection(SECTION_PAID, paid)
        addSection(SECTION_UNANSWERED, unanswered)
        addSection(SECTION_DECLINED, declined)
        if (defaultSelectAll) {
            adapter.setAllSelected()
        } else {
            for (s in selectedMembers) {
                adapter.setItemSelected(s, true)
            }
        }
        adapter.notifyDataSetChanged()
        defaultSelectAll = false
        invalidateExtendedFab()
    }

    open fun validatePost(post: PaymentPost): Boolean {
        return true
    }

    private fun addSection(sectionId: String, items: List<PaymentRespondent>) {
        // An empty group adds no section at all, so it shows neither a header nor rows.
        if (items.isEmpty()) return
        val adapter = getListAdapter()
        adapter?.addSection(sectionId, items)
    }

    /**
     * Holds membership ids, because getItemId maps each respondent to membershipId. It is empty
     * when no adapter is set.
     */
    val selectedMembers: Set<String>
        get() {
            val adapter = getListAdapter()
            val selected = adapter?.allSelectedItemIds

            return selected ?: emptySet()
        }

    fun getSelectedMembersCount(): Int {
        return (getListAdapter()?.allSelectedCount ?: 0)
    }

    fun isMemberSelected(membershipId: String): Boolean {
        return (getListAdapter()?.isItemSelected(membershipId) ?: false)
    }

    fun addSelectedMember(membershipId: String) {
        val adapter = getListAdapter()
        adapter?.setItemSelected(membershipId, true)
    }

    fun removeSelectedMember(membershipId: String) {
        val adapter = getListAdapter()
        adapter?.setItemSelected(membershipId, false)
    }

    abstract fun onNextClick()

    /**
     * Subclass hook for the status line of rows the adapter reports as disabled. selected is the
     * fixed state shown for that row.
     */
    open fun getDisabledRespondentText(
        membership: PaymentRespondent,
        selected: Boolean
    ): CharSequence? {
        return null
    }

    /**
     * Taps on items that are not respondents are ignored. A respondent tap flips its selection and
     * refreshes the FAB.
     */
    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        val o = l.getItemAtPosition(position)
        if (o is PaymentRespondent) {
            val m: PaymentRespondent = o
            val selected = isMemberSelected(m.membershipId)

            if (selected) {
                removeSelectedMember(m.membershipId)
            } else {
                addSelectedMember(m.membershipId)
            }
            invalidateExtendedFab()
        }
    }

    override fun getListAdapter(): MembersAdapter? {
        return super.getListAdapter() as MembersAdapter?
    }

    inner class MembersAdapter(context: Context, val imageLoader: ImageLoader) :
        SectionListPickerAdapter<PaymentRespondent>(context),
        FilterHighlight {
        private val layoutInflater: LayoutInflater by lazy(LazyThreadSafetyMode.NONE) {
            LayoutInflater.from(context)
        }

        /**
         * The check in a section header toggles every item of that section.
         */
        private val sectionCheckListener: ListSectionHeaderView.OnCheckClickListener =
            ListSectionHeaderView.OnCheckClickListener { sectionId ->
                toggleSectionSelection(
                    sectionId
                )
            }

        override fun getSectionLabel(sectionId: String?): CharSequence {
            if (SECTION_PAID == sectionId) {
                return getString(R.string.payment_request_paid)
            }
            if (SECTION_DECLINED == sectionId) {
                return getString(R.string.payment_request_declined)
            }
            // A local copy is needed for the smart cast. The unanswered group is labelled "not
            // paid" when the payment is mandatory.
            val post = post
            if (post != null && post.payment != null && post.payment!!.isMandatory) {
                return getString(R.string.payment_request_not_paid)
            }
            return getString(R.string.payment_request_unanswered)
        }

        override fun getItemId(item: PaymentRespondent): String {
            return item.membershipId
        }

        override fun getItemName(item: PaymentRespondent): String {
            return item.displayName
        }

        override fun isSectionHeaderVisible(
            sectionId: String?,
            sectionIndex: Int,
            sectionSize: Int,
            sectionsCount: Int
        ): Boolean {
            // A lone non-empty section still shows its header so its check toggle stays reachable;
            // all other cases follow the base rule.
            if (sectionSize > 0 && sectionsCount == 1) {
                return true
            }
            return super.isSectionHeaderVisible(sectionId, sectionIndex, sectionSize, sectionsCount)
        }

        override fun getSectionHeaderView(
            sectionId: String?,
            sectionIndex: Int,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            var view: ListSectionHeaderView?
            if (convertView == null) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.list_section_header_view, parent, false) as ListSectionHeaderView
                // The check and its listener are set only on new inflations; recycled headers
                // already carry them.
                view.setCheckVisible(true)
                view.setOnCheckClickListener(sectionCheckListener)
            } else {
                view = convertView as ListSectionHeaderView
            }
            // Title, divider and check state are rebound on every call because a recycled header
            // may belong to another section.
            view.setTitle(getSectionLabel(sectionId))
            view.updateDivider(this, sectionIndex)
            view.updateCheck(this, sectionId)
            return view
        }

        override fun getSectionItemView(
            sectionId: String,
            sectionIndex: Int,
            positionInSection: Int,
            sectionSize: Int,
            item: PaymentRespondent,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            var view: PersonItemView?
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.person_item_view, parent, false) as PersonItemView
                view.setCheckIconVisible(true)
            } else {
                view = convertView as PersonItemView
            }

            val m: PaymentRespondent = item
            // Null means an ordinary row. A non-null value fixes both the disabled look and the
            // checked state, e.g. false gives a disabled, unchecked row whose status text is
            // requested with selected=false.
            val disabledSelected = isItemDisabledSelected(m.membershipId)
            val isDisabled = disabledSelected != null
            val selected = disabledSelected ?: isItemSelected(m.membershipId)

            view.setAvatar(imageLoader, m.avatar?.url)
            view.setPrimaryName(highlightFilterText(m.displayName))
            view.setContactType(m)
            view.setDisabled(isDisabled)
            view.setCheckIconChecked(selected)
            view.setStatusText(if (isDisabled) getDisabledRespondentText(m, selected) else null)
            // Null colour entries are dropped, and a null list stays null.
            view.setColors(m.colors?.filterNotNull())

            return view
        }
    }
}
