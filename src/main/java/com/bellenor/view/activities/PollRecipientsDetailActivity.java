/*
 * Shows who responded to a poll post, with one tab per poll option, a blank-votes tab when there
 * are any, and an unanswered tab. The base class supplies the post. On each post update,
 * onPostUpdated rebuilds the set of membership gids that voted. The group live data observed in
 * onCreated rebuilds the member and subgroup maps. Both paths end in updateTabsAdapter, which
 * works out the unanswered members and makes TabsAdapter clear and re-add its pages in a fixed
 * order. The base onCreate calls onCreated only after its first post update, so the tabs already
 * exist when the initial tab is chosen.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.db.schema.type.PollType;
import com.bellenor.loader.Loader;
import com.bellenor.model.IProfile;
import com.bellenor.model.entities.BasePost;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Poll;
import com.bellenor.model.entities.PollOption;
import com.bellenor.model.entities.PollVote;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostSubgroup;
import com.bellenor.model.entities.SubgroupMembershipRelation;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.view.actions.ExportPostResponsesAction;
import com.bellenor.view.adapters.RecipientTabsAdapter;
import com.bellenor.view.widgets.PersonItemView;
import com.bellenor.view.widgets.RecipientsTabPage;
import com.bellenor.vm.GroupViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * A screen showing list of members who are answered/unanswered on a poll.
 */
public class PollRecipientsDetailActivity extends PostRecipientsDetailActivity {

    /**
     * Long extra read in onCreated. A positive id opens that option's tab, zero or a negative
     * value opens the blank-votes tab, and leaving it out opens the unanswered tab.
     */
    public static final String EXTRA_OPTION_ID      = "option_id";
    /**
     * Same key string as the base class constant, so the extra put by createIntent is the one the
     * base onCreate reads back.
     */
    public static final String EXTRA_POST           = "post";

    /**
     * Membership gids with a vote on any option or a blank vote; it is rebuilt from scratch by
     * every onPostUpdated call.
     */
    private final HashSet<String> answeredMemberSet = new HashSet<String>();
    /**
     * Group memberships keyed by membership gid; it is empty until the group live data first
     * delivers a group.
     */
    private final HashMap<String, Membership> membersMap = new HashMap<String, Membership>();
    /**
     * Subgroup gid mapped to the membership gids in that subgroup, built from the group's subgroup
     * relations.
     */
    private final HashMap<String, HashSet<String>> subgroupMemberMap = new HashMap<String, HashSet<String>>();
    /**
     * One colors loader shared by every page's list adapter through getColorsLoader.
     */
    private final Loader<String, List<Integer>> colorsLoader = SharedLoaders.createMemberColorsLoader();

    static Loader<String, List<Integer>> getColorsLoader(PollRecipientsDetailActivity activity) {
        return activity.colorsLoader;
    }

    /**
     * A null optionId leaves the option extra out, which makes the screen open on the unanswered
     * tab.
     */
    public static Intent createIntent(Context context, Post post, Long optionId) {
        Intent intent = new Intent(context, PollRecipientsDetailActivity.class);
        intent.putExtra(EXTRA_POST, post);
        if (optionId != null) {
            intent.putExtra(EXTRA_OPTION_ID, optionId.longValue());
        }
        return intent;
    }

    /**
     * Clears both maps before refilling them, so members or relations removed from the group do
     * not linger. It then hands the memberships to the base class, which recomputes seen members,
     * and rebuilds the tabs.
     */
    private void updateGroup(Group group) {
        membersMap.clear();
        subgroupMemberMap.clear();
        if (group.getMemberships() != null) {
            for (Membership membership : group.getMemberships()) {
                membersMap.put(membership.getGid(), membership);
            }
        }
        if (group.getSubgroupMembershipRelations() != null) {
            for (SubgroupMembershipRelation relation : group.getSubgroupMembershipRelations()) {
                // A duplicate relation for the same subgroup and membership collapses into the
                // set.
                HashSet<String> set = subgroupMemberMap.get(relation.getSubgroupGid());
                if (set == null) {
                    set = new HashSet<String>();
                    subgroupMemberMap.put(relation.getSubgroupGid(), set);
                }
                set.add(relation.getMembershipGid());
            }
        }
        updateProfileMembersMap(group.getMemberships());
        updateTabsAdapter();
    }

    /**
     * The unanswered list is the targeted members minus the answered ones. Example: members A, B
     * and C, a post sent to subgroup S holding A and B, and A has voted, gives [B]. A post without
     * subgroups targets every member. Gids not found in membersMap, or whose membership fails
     * isMember, are dropped.
     */
    private void updateTabsAdapter() {
        Post post = getPost();
        ArrayList<IProfile> recipients = new ArrayList<IProfile>();
        // While the group has not loaded, the unanswered list stays empty but the option and blank
        // pages are still built.
        if (!membersMap.isEmpty()) {
            // The capacity is only a sizing hint, and Math.max keeps it from going negative when
            // more votes than members are recorded.
            HashSet<String> memberSet = new HashSet<>(Math.max(0, membersMap.size() - answeredMemberSet.size()));
            if (post.getSubgroupsCount() > 0) {
                // A member in two targeted subgroups is listed once, because memberSet is a set.
                for (PostSubgroup postSubgroup : post.getSubgroups()) {
                    HashSet<String> subgroupMemberSet = subgroupMemberMap.get(postSubgroup.getSubgroupGid());
                    if (subgroupMemberSet != null) {
                        for (String membershipGid : subgroupMemberSet) {
                            if (!answeredMemberSet.contains(membershipGid)) {
                                memberSet.add(membershipGid);
                            }
                        }
                    }
                }
            } else {
                for (String membershipGid : membersMap.keySet()) {
                    if (!answeredMemberSet.contains(membershipGid)) {
                        memberSet.add(membershipGid);
                    }
                }
            }
            for (String memberGid : memberSet) {
                Membership member = membersMap.get(memberGid);
                if (member != null && member.isMember()) {
                    recipients.add(member);
                }
            }
        }
        // Called even with an empty list, so the pages always reflect the current post.
        getTabsAdapter().update(post, recipients);
    }

    @Override
    protected RecipientTabsAdapter createTabsAdapter(Post post) {
        return new TabsAdapter(this, ImageLoader.from(this));
    }

    @Override
    protected boolean isValidPost(Post post) {
        // The base class finishes the screen at start, and on any update, when this returns false,
        // that is, when the post has no poll.
        return post.getPoll() != null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_poll_recipients_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        Post post = getPost();
        TabsAdapter adapter = getTabsAdapter();

        // A null group closes the screen; any other emission rebuilds the maps and the tabs.
        new ViewModelProvider(this).get(GroupViewModel.class).getLiveData(post.getGroupGid()).observeData(this, group -> {
            if (group == null) {
                finish();
                return;
            }
            updateGroup(group);
        });

        // Stays -1 when no matching page is found, in which case the current tab is left
        // unchanged.
        int position = -1;

        if (getIntent().hasExtra(EXTRA_OPTION_ID)) {
            long optionId = getIntent().getLongExtra(EXTRA_OPTION_ID, -1);
            if (optionId > 0) {
                List<PollOption> options = post.getPoll().getOptions();
                int count = options != null ? options.size() : 0;
                for (int i = 0; i < count; i++) {
                    // The option's list index is turned into a pager position; for example, the
                    // option at index 2 maps to the third OptionVotesPage.
                    if (options.get(i).getId() == optionId) {
                        position = adapter.getOptionVotesPagePosition(i);
                        break;
                    }
                }
            } else {
                // Returns -1 when the poll has no blank votes, because that page is only added
                // when the count is above zero.
                position = adapter.getBlankVotesPagePosition();
            }
        } else {
            position = adapter.getUnansweredPagePosition();
        }

        if (position >= 0) {
            setCurrentTab(position, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            // Exports the post's responses; onPrepareOptionsMenu shows this item only to the post
            // owner.
            new ExportPostResponsesAction(this, this, getPost()).execute();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostUpdated(Post post) {
        // A member who voted on several options is still counted once, because the gids go into a
        // set.
        answeredMemberSet.clear();
        Poll poll = post.getPoll();
        if (poll.getOptions() != null) {
            for (PollOption option : poll.getOptions()) {
                if (option.getVotes() != null) {
                    for (PollVote pollVote : option.getVotes()) {
                        answeredMemberSet.add(pollVote.getMembershipGid());
                    }
                }
            }
        }
        if (poll.getBlankVotes() != null) {
            for (PollVote pollVote : poll.getBlankVotes()) {
                answeredMemberSet.add(pollVote.getMembershipGid());
            }
        }
        updateTabsAdapter();

        // Re-runs onPrepareOptionsMenu so the share item follows the updated post's ownership.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.share);
        if (item != null) {
            boolean visible = getPost() != null && getPost().isOwner();
            item.setVisible(visible);
            item.setEnabled(visible);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onSeenDetailsChanged() {
        // Only the unanswered page shows seen status, so it is the only page refreshed when seen
        // details change.
        TabsAdapter.getUnansweredPage(getTabsAdapter()).notifyDataSetChanged();
    }

    @Override
    protected TabsAdapter getTabsAdapter() {
        return (TabsAdapter) super.getTabsAdapter();
    }

    /**
     * Tab listing members without a vote. Its header carries the count and a reminder button, and
     * each item can be marked as seen.
     */
    class UnansweredPage extends PollRecipientsTabPage {

        private View reminderButton;
        private TextView headerTextView;

        public UnansweredPage(Context context, ImageLoader imageLoader) {
            super(context, imageLoader, R.layout.recipients_post_unanswered_header, 0, R.layout.recipients_post_empty_view);

            final ImageView emptyIconImageView = (ImageView) getEmptyView().findViewById(R.id.icon);
            emptyIconImageView.setImageResource(R.drawable.icon_not_answered_empty_state);

            final TextView emptyTextView = (TextView) getEmptyView().findViewById(R.id.text);
            emptyTextView.setText(R.string.poll_everyone_has_answered);

            reminderButton = getHeaderView().findViewById(R.id.button_reminder);
            headerTextView = (TextView) getHeaderView().findViewById(R.id.header_text);

            // The post is read at click time, so the reminder targets the latest post delivered to
            // the activity.
            reminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PollRecipientsDetailActivity.this.getPost() != null) {
                        SendPostReminderActivity.launch(UnansweredPage.this.getContext(), PollRecipientsDetailActivity.this.getPost().getGid());
                    }
                }
            });
        }

        @Override
        protected String getItemStatusText(IProfile profile) {
            if (profile instanceof Membership) {
                String membershipGid = ((Membership) profile).getGid();
                // Seen status comes from the base class's seen member set; other profiles get the
                // parent's default status text, which is null.
                if (PollRecipientsDetailActivity.this.isMemberSeen(membershipGid)) {
                    return getResources().getString(R.string.general_seen);
                }
            }
            return super.getItemStatusText(profile);
        }

        @Override
        public CharSequence getTitle() {
            return PollRecipientsDetailActivity.this.getString(R.string.bellenor_title_unanswered);
        }

        public void update(Post post, List<? extends IProfile> list) {
            int count = list != null ? list.size() : 0;

            // The reminder button is shown only to the owner of a poll that has not expired.
            if (post != null && post.getPoll() != null && post.isOwner() && !post.getPoll().isExpired()) {
                reminderButton.setVisibility(View.VISIBLE);
            } else {
                reminderButton.setVisibility(View.GONE);
            }

            // The header count is the list size; for example, three unanswered members pass 3 both
            // as the plural quantity and as the format argument.
            headerTextView.setText(getResources().getQuantityString(R.plurals.x_people_not_answered, count, count));
            update(list);
        }
    }

    /**
     * Tab listing the votes for the option at a fixed index. Its header vote count follows the
     * list adapter.
     */
    class OptionVotesPage extends PollRecipientsTabPage {

        private int optionIndex;
        private TextView headerVotesCountTextView;
        private String optionText;

        public OptionVotesPage(Context context, ImageLoader imageLoader, int index) {
            super(context, imageLoader, R.layout.recipients_text_header, 0, R.layout.recipients_post_empty_view);

            optionIndex = index;

            headerVotesCountTextView = (TextView) getHeaderView().findViewById(R.id.recipients_header_text);

            final View emptyIconView = getEmptyView().findViewById(R.id.icon);
            emptyIconView.setVisibility(View.GONE);

            final TextView emptyTextView = (TextView) getEmptyView().findViewById(R.id.text);
            emptyTextView.setText(R.string.poll_option_votes_empty_description);

            // Keeps the header count in step every time the list adapter reports a change.
            getListAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    onDataSetChanged();
                }
            });

            // Run once at construction, so the header starts hidden while the list is empty.
            onDataSetChanged();
        }

        private void onDataSetChanged() {
            final int count = getListAdapter().getCount();
            if (count > 0) {
                headerVotesCountTextView.setVisibility(View.VISIBLE);
                headerVotesCountTextView.setText(getResources().getQuantityString(R.plurals.bellenor_x_votes, count, count));
            } else {
                headerVotesCountTextView.setVisibility(View.GONE);
            }
        }

        @Override
        public CharSequence getTitle() {
            // Until update sets the option text, the title falls back to a 1-based label; index 0
            // shows "1".
            if (optionText != null) {
                return optionText;
            }
            return PollRecipientsDetailActivity.this.getString(R.string.general_option_x, String.valueOf(optionIndex + 1));
        }

        /**
         * An index outside the poll's options gives an empty list and the fallback title. For TIME
         * polls, the option text is replaced by the formatted timestamp when the option has one.
         */
        public void update(Poll post) {
            optionText = null;

            ArrayList<PollVote> votes = new ArrayList<PollVote>();
            if (post != null && optionIndex >= 0 && optionIndex < post.getOptionsCount()) {
                PollOption option = post.getOptions().get(optionIndex);
                optionText = option.getText();
                if (post.getType() == PollType.TIME) {
                    Long displayTimestamp = option.getAsTime();
                    if (displayTimestamp != null) {
                        optionText = DatetimeFormatter.getDefault().formatDefault(displayTimestamp.longValue());
                    }
                }
                if (option.getVotesCount() > 0) {
                    votes.addAll(option.getVotes());
                }
            }

            update(votes);
        }
    }

    /**
     * Tab listing blank votes; it passes 0 as the empty-view resource, unlike the other pages.
     */
    class BlankVotesPage extends PollRecipientsTabPage {

        private TextView headerVotesCountTextView;

        public BlankVotesPage(Context context, ImageLoader imageLoader) {
            super(context, imageLoader, R.layout.recipients_text_header, 0, 0);

            headerVotesCountTextView = (TextView) getHeaderView().findViewById(R.id.recipients_header_text);
        }

        @Override
        public CharSequence getTitle() {
            return PollRecipientsDetailActivity.this.getString(R.string.poll_voted_blank);
        }

        public void update(Poll post) {
            update(post.getBlankVotes());
            // The header uses the poll's blank-vote count rather than the size of the list.
            int count = post.getBlankVotesCount();
            headerVotesCountTextView.setText(getResources().getQuantityString(R.plurals.bellenor_x_votes, count, count));
        }
    }

    /**
     * Owns the pages. The unanswered and blank pages are created once, and option pages are cached
     * by index and reused across updates instead of being recreated.
     */
    class TabsAdapter extends RecipientTabsAdapter {

        private ArrayList<OptionVotesPage> optionVotesPages = new ArrayList<OptionVotesPage>();
        private UnansweredPage unansweredPage;
        private BlankVotesPage blankVotesPage;
        private final ImageLoader imageLoader;

        public TabsAdapter(Context context, ImageLoader imageLoader) {
            super(context);
            this.imageLoader = imageLoader;
            unansweredPage = new UnansweredPage(context, imageLoader);
            blankVotesPage = new BlankVotesPage(context, imageLoader);
        }

        static UnansweredPage getUnansweredPage(TabsAdapter adapter) {
            return adapter.unansweredPage;
        }

        /**
         * Grows the cache up to the requested index. With two cached pages, index 4 creates the
         * pages for indexes 2, 3 and 4.
         */
        private OptionVotesPage fetchOptionVotesPage(Context context, int index) {
            if (index >= optionVotesPages.size()) {
                for (int i = optionVotesPages.size(); i <= index; i++) {
                    OptionVotesPage page = new OptionVotesPage(context, imageLoader, i);
                    optionVotesPages.add(page);
                }
            }
            return optionVotesPages.get(index);
        }

        public int getBlankVotesPagePosition() {
            for (int i = getCount() - 1; i >= 0; --i) {
                if (getPage(i) instanceof BlankVotesPage) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Index counts option pages only. With pages [opt0, opt1, blank, unanswered], index 1
         * returns position 1, and index 5 returns -1.
         */
        public int getOptionVotesPagePosition(int index) {
            if (index >= 0) {
                int count = getCount();
                for (int i = 0; i < count; ++i) {
                    if (getPage(i) instanceof OptionVotesPage) {
                        if (index == 0) {
                            return i;
                        }
                        index--;
                    }
                }
            }
            return -1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            RecipientsTabPage page = getPage(position);
            if (page instanceof PollRecipientsTabPage) {
                return ((PollRecipientsTabPage) page).getTitle();
            }
            return null;
        }

        public int getUnansweredPagePosition() {
            for (int i = getCount() - 1; i >= 0; --i) {
                if (getPage(i) instanceof UnansweredPage) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Pages are cleared and re-added as options, then blank votes if any, then unanswered. A
         * null post or poll leaves no pages. Cached option pages beyond the current option count
         * stay cached but are not added.
         */
        public void update(Post post, List<IProfile> recipients) {
            clearPages();
            if (post != null) {
                Poll poll = post.getPoll();
                if (poll != null) {
                    int optionsCount = poll.getOptionsCount();
                    for (int i = 0; i < optionsCount; i++) {
                        OptionVotesPage page = fetchOptionVotesPage(PollRecipientsDetailActivity.this, i);
                        page.update(poll);
                        addPage(page);
                    }
                    if (poll.getBlankVotesCount() > 0) {
                        blankVotesPage.update(poll);
                        addPage(blankVotesPage);
                    }
                    unansweredPage.update(post, recipients);
                    addPage(unansweredPage);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Common base for the poll tabs. It installs an alphabetically sorted list adapter that uses
     * the shared member colors, shows no item option menu, and takes its status text from
     * getItemStatusText.
     */
    abstract class PollRecipientsTabPage extends RecipientsTabPage {

        public PollRecipientsTabPage(Context context, ImageLoader imageLoader, int headerResId, int headerHeight,
                int emptyViewResId) {
            super(context, imageLoader, headerResId, headerHeight, emptyViewResId);

            DefaultRecipientListAdapter<IProfile> adapter = new DefaultRecipientListAdapter<IProfile>(
                    context, imageLoader, getColorsLoader(PollRecipientsDetailActivity.this)) {
                @Override
                protected String getItemStatusText(IProfile profile) {
                    return PollRecipientsTabPage.this.getItemStatusText(profile);
                }

                @Override
                protected boolean isItemOptionMenuVisible(IProfile profile) {
                    return false;
                }

                @Override
                protected void onCreateItemOptionMenu(PersonItemView itemView, IProfile profile) {
                    // option menu item is not visible
                }
            };
            adapter.setComparator(ProfileComparator.alphabet());
            setListAdapter(adapter);
        }

        /**
         * Default is no status text; UnansweredPage overrides this to show seen status.
         */
        protected String getItemStatusText(IProfile profile) {
            return null;
        }

        /**
         * Returns null before the activity holds a post.
         */
        @Override
        protected String getGroupGid() {
            BasePost post = PollRecipientsDetailActivity.this.getPost();
            if (post != null) {
                return post.getGroupGid();
            }
            return null;
        }

        protected abstract CharSequence getTitle();

        public void update(List<? extends IProfile> recipients) {
            DefaultRecipientListAdapter adapter = (DefaultRecipientListAdapter) getListAdapter();
            adapter.update(recipients);
        }
    }
}
