/*
 * Shows who reacted in a paged bottom sheet. There is an "everyone" page holding all reactions,
 * then one page for each emoji, and each page is a RecyclerView listing reactions in the reverse
 * of the Reactions list order. Each row loads the reactor's profile from the cache to fill its
 * avatar and name. Tapping a row opens either a contact profile or a membership profile. The
 * companion show() builds the dialog only when at least one reaction exists. Custom emoji tab
 * views are applied after the pager is linked to the tabs.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.emoji2.widget.EmojiTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.model.reaction.Reaction
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.sdk.ui.cache.DataCache
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.DialogViewReactionsBinding
import com.bellenor.bellenor.databinding.ReactionListItemBinding
import com.bellenor.view.activities.ViewContactProfileActivity
import com.bellenor.view.activities.ViewMembershipProfileActivity
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.adapters.ViewsPagerAdapter
import com.bellenor.view.widgets.CircleImageView
import com.bellenor.view.widgets.vpbs.IndexablePagerAdapter
import com.bellenor.view.widgets.vpbs.ViewPagerBottomSheetDialog
import java.util.ArrayList

class ViewReactionsBottomSheetDialog2(
    context: Context,
    private val imageLoader: ImageLoader,
    private val profileCache: DataCache<String, Profile>,
    reactions: Reactions
) : ViewPagerBottomSheetDialog(context) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val binding: DialogViewReactionsBinding = DialogViewReactionsBinding.inflate(inflater)

    init {
        setContentView(binding.root)

        val pagerAdapter = createPagerAdapter(context, reactions)
        binding.viewpager.adapter = pagerAdapter
        // setupWithViewPager builds one tab per pager page from the page titles, so the loop below
        // must run after it to see every tab.
        binding.tabs.setupWithViewPager(binding.viewpager)

        // Composite tab view
        for (i in 0 until binding.tabs.tabCount) {
            val tab = binding.tabs.getTabAt(i)
            // The tab view is passed as parent with attachToRoot false, so the emoji view gets
            // layout params without being added twice when set as customView.
            val view = inflater.inflate(R.layout.emoji_tab, tab!!.view, false) as TextView
            view.text = pagerAdapter.getPageTitle(i)
            tab.customView = view
        }
    }

    private inner class ItemViewHolder(b: ReactionListItemBinding) : ViewBindingHolder<ReactionListItemBinding>(b) {
        var membershipGid: String? = null
        var reaction: Reaction? = null

        val emoji: EmojiTextView get() = binding.emoji
        val name: TextView get() = binding.name

        val avatar: CircleImageView get() = binding.avatar
    }

    private inner class ReactionsAdapter(
        private val reactions: ArrayList<Reaction>,
        private val emojiVisible: Boolean
    ) : RecyclerView.Adapter<ItemViewHolder>() {

        /**
         * One listener is shared by every row. It finds its row through the view tag, which
         * onBindViewHolder sets to the current holder.
         */
        private val itemClickListener = View.OnClickListener { v ->
            val `object` = v.tag
            if (`object` is ItemViewHolder) {
                if (`object`.reaction != null) {
                    onReactionItemClick(`object`.reaction!!, `object`.membershipGid)
                }
            }
        }

        override fun getItemCount(): Int = this.reactions.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val reaction = this.reactions[position]!!
            // Every field of the holder is reset on each bind, because holders are recycled across
            // reactions.
            holder.membershipGid = null
            holder.reaction = reaction
            holder.itemView.tag = holder

            // Membership gid not checked
            profileCache.load(reaction.profileId).into(holder) { profile ->
                if (profile != null) {
                    imageLoader.displayProfileImage(holder.avatar, profile.avatar?.url)
                    holder.name.text = profile.displayName
                } else {
                    imageLoader.clear(holder.avatar)
                    holder.name.text = ""
                }
            }

            // Emoji
            if (emojiVisible) holder.emoji.text = reaction.emoji
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val holder = ItemViewHolder(ReactionListItemBinding.inflate(inflater, parent, false))
            holder.emoji.visibility = (if (emojiVisible) View.VISIBLE else View.GONE)
            holder.binding.root.setOnClickListener(itemClickListener)
            return holder
        }
    }

    class ReactionsPagerAdapter : ViewsPagerAdapter(), IndexablePagerAdapter {

        /**
         * This exposes each page view by index through IndexablePagerAdapter, delegating to
         * ViewsPagerAdapter.getItem.
         */
        override fun getItemView(index: Int): View = super.getItem(index)
    }

    override fun adaptEdgeToEdge(wInsets: Insets) {
        // Only the bottom padding changes, to the bottom inset, so the last row can scroll clear
        // of the system bar while the other paddings are kept.
        binding.viewpager.setPadding(
            binding.viewpager.paddingLeft,
            binding.viewpager.paddingTop,
            binding.viewpager.paddingRight,
            wInsets.bottom
        )
    }

    private fun createPageView(context: Context, reactions: List<Reaction>, emojiVisible: Boolean): View {
        val view = RecyclerView(context)
        view.layoutManager = LinearLayoutManager(context)
        // Each page gets its own RecyclerView and adapter over a new ArrayList copy of the given
        // reactions.
        view.adapter = ReactionsAdapter(ArrayList(reactions), emojiVisible)
        return view
    }

    private fun createPagerAdapter(context: Context, reactions: Reactions): ReactionsPagerAdapter {
        val adapter = ReactionsPagerAdapter()
        // Change notifications are switched off during the batch of addPage calls and switched
        // back on after the last one.
        adapter.setNotifyOnChanges(false)

        // All
        if (reactions.size > 0) {
            val everyoneViewer: View =
                createPageView(context, reactions.toList().reversed(), true)
            val everyoneTitle = context.getString(R.string.general_everyone)
            adapter.addPage(everyoneViewer, everyoneTitle)
        }

        // Per emoji
        for (emoji in reactions.emojis) {
            val emojiReactions = reactions.toList(emoji).reversed()
            val emojiViewer: View = createPageView(context, emojiReactions, true)
            // The tab title is the emoji, a space and its count, so an emoji with 3 reactions is
            // titled with that emoji followed by " 3".
            adapter.addPage(emojiViewer, "$emoji ${emojiReactions.size}")
        }
        adapter.setNotifyOnChanges(true)
        return adapter
    }

    private fun onReactionItemClick(reaction: Reaction, membershipGid: String?) {
        val context: Context = context
        // TextUtils.isEmpty is true for both null and "", and in either case the contact profile
        // opens by profileId.
        if (TextUtils.isEmpty(membershipGid)) {
            context.startActivity(
                ViewContactProfileActivity.createIntent(
                    context,
                    reaction.profileId,
                    null
                )
            )
        } else {
            context.startActivity(ViewMembershipProfileActivity.createIntent(context, membershipGid))
        }
    }

    companion object {

        @JvmStatic
        fun show(context: Context, imageLoader: ImageLoader, profileCache: DataCache<String, Profile>, reactions: Reactions?) {
            // Null or empty reactions show nothing, so the dialog never opens with zero pages.
            if (reactions != null && reactions.size > 0) {
                ViewReactionsBottomSheetDialog2(context, imageLoader, profileCache, reactions).show()
            }
        }
    }

}
