/*
 * Shows who reacted in a bottom sheet of swipeable pages: first an "everyone" page with all
 * reactions, then one page per emoji, each tab titled with that emoji and its count. Each page is
 * a RecyclerView whose rows look up the reacting profile through one shared cache and fill in the
 * avatar and name when it arrives. Tapping a row opens a membership profile if that lookup left a
 * membership id on the row's holder, and the plain profile otherwise. The companion show() is the
 * entry point and opens nothing for null or empty reactions.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.emoji2.widget.EmojiTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.reaction.Reaction
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.sdk.ui.cache.DataCache
import com.bellenor.sdk.ui.cache.GlobalCache
import com.bellenor.sdk.ui.cache.GroupProfileCache
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.DialogViewReactionsBinding
import com.bellenor.bellenor.databinding.ReactionListItemBinding
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.adapters.ViewsPagerAdapter
import com.bellenor.view.widgets.CircleImageView
import com.bellenor.view.widgets.vpbs.IndexablePagerAdapter
import com.bellenor.view.widgets.vpbs.ViewPagerBottomSheetDialog
import kotlin.jvm.JvmStatic

class ViewReactionsBottomSheetDialog(
    context: Context,
    private val imageLoader: ImageLoader,
    reactions: Reactions,
    private val groupId: String?
) : ViewPagerBottomSheetDialog(context) {

    private val inflater = LayoutInflater.from(context)
    private val binding = DialogViewReactionsBinding.inflate(inflater)
    /**
     * A null or empty groupId uses the global profile cache, and any other value uses a
     * GroupProfileCache for that group. The same groupId is passed on to the profile route when a
     * row is clicked.
     */
    private val profileCache: DataCache<String, out Person> =
        if (groupId.isNullOrEmpty()) GlobalCache.profiles else GroupProfileCache(groupId)

    /**
     * Exposes the pages built in createPagerAdapter by index through IndexablePagerAdapter,
     * returning the same view that getItem gives.
     */
    class ReactionsPagerAdapter : ViewsPagerAdapter(), IndexablePagerAdapter {

        override fun getItemView(index: Int): View {
            return getItem(index)
        }
    }

    /**
     * The holder carries the bound reaction and membership id, so the shared click listener can
     * act using only the clicked view's tag.
     */
    class ItemViewHolder(b: ReactionListItemBinding) : ViewBindingHolder<ReactionListItemBinding>(b) {

        var reaction: Reaction? = null
        var membershipId: String? = null

        val avatar: CircleImageView
            get() = binding.avatar

        val name: TextView
            get() = binding.name

        val emoji: EmojiTextView
            get() = binding.emoji
    }

    inner class ReactionsAdapter(private val reactions: ArrayList<Reaction>, private val emojiVisible: Boolean) : RecyclerView.Adapter<ItemViewHolder>() {

        /**
         * One listener serves every row and reads the holder back from the view tag. The type
         * check skips any view whose tag is not a holder.
         */
        private val itemClickListener = View.OnClickListener {
            val tag = it.tag
            if (tag is ItemViewHolder) {
                tag.reaction?.let { reaction -> onReactionItemClick(reaction, tag.membershipId) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val b = ReactionListItemBinding.inflate(inflater, parent, false)
            val holder = ItemViewHolder(b)
            // Visibility is set once per holder because every holder in an adapter shares the same
            // emojiVisible flag.
            holder.emoji.visibility = if (emojiVisible) View.VISIBLE else View.GONE
            b.root.setOnClickListener(itemClickListener)
            return holder
        }

        override fun getItemCount(): Int {
            return reactions.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val reaction = reactions[position]
            // Holders are recycled, so the id is cleared before the load. Otherwise a row could
            // keep the previous row's membership id and route a click to the wrong profile until
            // the new lookup finishes.
            holder.membershipId = null
            holder.reaction = reaction
            // Read back by itemClickListener to find the reaction and membership id.
            holder.itemView.tag = holder

            // The callback may run after binding. A null person clears the avatar and name so a
            // recycled row does not show the previous profile.
            profileCache.load(reaction.profileId).into(holder) { person ->
                if (person != null) {
                    imageLoader.displayProfileImage(holder.avatar, person.avatar?.url)
                    holder.name.text = person.displayName
                    // Only a ProfileContext of kind MEMBERSHIP supplies a membership id. Any other
                    // person leaves it null, so a click opens the plain profile.
                    if (person is ProfileContext && person.kind === Person.Kind.MEMBERSHIP) {
                        holder.membershipId = person.contextId
                    }
                } else {
                    imageLoader.clear(holder.avatar)
                    holder.name.text = ""
                }
            }

            if (emojiVisible) {
                holder.emoji.text = reaction.emoji
            }
        }
    }

    init {
        setContentView(binding.root)

        val adapter = createPagerAdapter(context, reactions)

        binding.viewpager.adapter = adapter
        // This creates one tab per pager page, so the loop below can walk tabCount and take each
        // title from the adapter.
        binding.tabs.setupWithViewPager(binding.viewpager)

        // adding custom view for tab emojis
        run {
            val textViewResourceId = R.layout.emoji_tab
            for (i in 0 until binding.tabs.tabCount) {
                val tab = binding.tabs.getTabAt(i)!!
                // Replaces the default tab label with the emoji_tab text view holding the page
                // title, for example "<emoji> 3".
                val textView = inflater.inflate(textViewResourceId, tab.view, false) as TextView
                textView.text = adapter.getPageTitle(i)
                tab.customView = textView
            }
        }
    }

    private fun createPageView(context: Context, reactions: List<Reaction>, emojiVisible: Boolean): View {
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets its own ArrayList copy of the page's reactions.
            adapter = ReactionsAdapter(ArrayList(reactions), emojiVisible)
        }
    }

    private fun createPagerAdapter(context: Context, reactions: Reactions): ReactionsPagerAdapter {
        val adapter = ReactionsPagerAdapter()
        // Pages are added while change notification is off, and it is switched back on once every
        // page is in place.
        adapter.setNotifyOnChanges(false)

        if (reactions.getSize() > 0) {
            // add "total" reactions tab
            val view = createPageView(context, reactions.toList().reversed(), true)
            adapter.addPage(view, context.getString(R.string.general_everyone))
        }
        for (emoji in reactions.getEmojis()) {
            val emojiReactions = reactions.toList(emoji).reversed()
            val view = createPageView(context, emojiReactions, true)
            // Title is the emoji plus that emoji's reaction count. Four reactions with one emoji
            // give "<emoji> 4".
            adapter.addPage(view, "$emoji ${emojiReactions.size}")
        }

        adapter.setNotifyOnChanges(true)
        return adapter
    }

    /**
     * Only the bottom padding changes, to the window's bottom inset, so the last rows are not
     * hidden under it; the other paddings are kept.
     */
    override fun adaptEdgeToEdge(wInsets: Insets) {
        binding.viewpager.setPadding(
            binding.viewpager.paddingLeft,
            binding.viewpager.paddingTop,
            binding.viewpager.paddingRight,
            wInsets.bottom
        )
    }

    private fun onReactionItemClick(reaction: Reaction, membershipId: String?) {
        // A row with no membership id opens the profile in the group context, if any; otherwise
        // the membership profile opens.
        if (membershipId.isNullOrEmpty()) {
            val profileRoute = BellenorRoute.ViewProfile(reaction.profileId, groupId)
            ComposeHostActivity.start(context, profileRoute)
        } else {
            val membershipRoute = BellenorRoute.ViewMembershipProfile(membershipId)
            ComposeHostActivity.start(context, membershipRoute)
        }
    }

    companion object {
        @JvmStatic
        fun show(context: Context, imageLoader: ImageLoader, reactions: Reactions?, groupId: String? = null) {
            // Null or zero-size reactions show nothing, so the dialog never opens with no pages.
            if (reactions != null && reactions.getSize() > 0) {
                ViewReactionsBottomSheetDialog(context, imageLoader, reactions, groupId).show()
            }
        }
    }
}
