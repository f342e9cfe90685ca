/*
 * Base screen that lists a post's recipients in tabs. onCreate reads the post from the intent,
 * builds the pager with the subclass's adapter, applies the post once, and then observes live post
 * updates and seen details. Seen tracking maps the profile gids that saw the post to membership
 * gids, covering each member's own profile and its guardians' profiles. The result lands in a seen
 * member set that subclasses query and are told about through onSeenDetailsChanged. Subclass hooks
 * run in this order: createTabsAdapter, onPostUpdated through the first updatePost, then
 * onCreated.
 */
package com.bellenor.view.activities;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Post;
import com.bellenor.model.pojo.SeenDetail;
import com.bellenor.bellenor.R;
import com.bellenor.view.adapters.RecipientTabsAdapter;
import com.bellenor.view.widgets.RecipientsTabPage;
import com.bellenor.vm.PostSeenDetailViewModel;
import com.bellenor.vm.PostViewModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A screen showing list of members who are answered/unanswered on a post.
 */
public abstract class PostRecipientsDetailActivity extends AbstractBellenorActivity {

    public static final String EXTRA_POST = "post";

    private ViewPager mViewPager;
    private RecipientTabsAdapter mTabsAdapter;
    private Post post;
    /**
     * Profile gids reported as having seen the post, filled from the seen-detail live data.
     */
    private final HashSet<String> seenProfileSet = new HashSet<String>();
    private final HashSet<String> seenMemberSet = new HashSet<>();
    /**
     * Profile gid mapped to membership gids; a guardian profile can map to several memberships.
     */
    private final HashMap<String, Set<String>> profileMembersMap = new HashMap<String, Set<String>>();

    /**
     * Pairs where either gid is empty are skipped.
     */
    private void putProfileMemberMap(String profileGid, String membershipGid) {
        if (!TextUtils.isEmpty(profileGid) && !TextUtils.isEmpty(membershipGid)) {
            Set<String> set = profileMembersMap.get(profileGid);
            if (set == null) {
                set = new HashSet<String>();
                profileMembersMap.put(profileGid, set);
            }
            set.add(membershipGid);
        }
    }

    /**
     * For non-owners, seen details are cleared, and subclasses are notified only if seen members
     * were present before. onPostUpdated runs last, after the post field is set.
     */
    private void updatePost(Post post) {
        this.post = post;
        if (!post.isOwner()) {
            boolean hasSeenMembers = !seenMemberSet.isEmpty();
            seenProfileSet.clear();
            seenMemberSet.clear();
            if (hasSeenMembers) {
                onSeenDetailsChanged();
            }
        }
        onPostUpdated(post);
    }

    /**
     * Recomputes the seen members from the profile map. Example: seen profile P with P mapped to
     * {M1, M2} gives seen members M1 and M2. Subclasses are notified when the set was or has
     * become non-empty.
     */
    private void updateSeenMemberSet() {
        boolean hadSeenMembers = !seenMemberSet.isEmpty();
        seenMemberSet.clear();
        if (!seenProfileSet.isEmpty() && !profileMembersMap.isEmpty()) {
            for (String profileGid : seenProfileSet) {
                Set<String> memberSet = profileMembersMap.get(profileGid);
                if (memberSet != null) {
                    seenMemberSet.addAll(memberSet);
                }
            }
        }
        if (hadSeenMembers || !seenMemberSet.isEmpty()) {
            onSeenDetailsChanged();
        }
    }

    protected Post getPost() {
        return post;
    }

    protected RecipientTabsAdapter getTabsAdapter() {
        return mTabsAdapter;
    }

    protected boolean isMemberSeen(String memberGid) {
        return seenMemberSet.contains(memberGid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Post post = (Post) getIntent().getSerializableExtra(EXTRA_POST);
        // A missing or invalid post closes the screen before any views are built.
        if (post == null || !isValidPost(post)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_post_recipients_detail);

        initializeBaseViews(true);

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabsAdapter = createTabsAdapter(post);
        mViewPager.setAdapter(mTabsAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        setupTabLayout(post, tabLayout, mViewPager, mTabsAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                onTabPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Applied before the observers are registered, so subclasses already have a post and pages
        // when onCreated runs.
        updatePost(post);

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);

        viewModelProvider.get(PostViewModel.class).getLiveData(post.getGid()).observeData(this, updatedPost -> {
            // A null, deleted or invalid update closes the screen.
            if (updatedPost == null || updatedPost.isDeleted() || !isValidPost(updatedPost)) {
                finish();
            } else {
                updatePost(updatedPost);
            }
        });
        viewModelProvider.get(PostSeenDetailViewModel.class).getLiveData(post.getGid()).observeData(this, data -> {
            if (data != null) {
                data.getSeenBy(seenProfileSet);
                updateSeenMemberSet();
            }
        });

        // Last step of setup, so subclasses can rely on the pager, the adapter and the first post
        // update.
        onCreated(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The views are dropped here, and setCurrentTab checks for a null pager.
        mViewPager = null;
        mTabsAdapter = null;
    }

    @CallSuper
    protected void onTabPageSelected(int position) {
        RecipientsTabPage page = mTabsAdapter.getPage(position);
        if (page != null) {
            // Invalidates the selected page's list so its rows redraw.
            page.getListAdapter().notifyDataSetInvalidated();
        }
    }

    protected void setCurrentTab(int index, boolean smoothScroll) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index, smoothScroll);
        }
    }

    protected void setupTabLayout(Post post, TabLayout tabLayout, ViewPager viewPager, RecipientTabsAdapter adapter) {
        tabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Rebuilds the map from scratch, then recomputes seen members, since the same seen profiles
     * may now map to different memberships.
     */
    protected void updateProfileMembersMap(List<Membership> members) {
        profileMembersMap.clear();
        if (members != null) {
            for (Membership member : members) {
                String membershipGid = member.getGid();
                putProfileMemberMap(member.getProfileGid(), membershipGid);
                if (member.getGuardiansCount() > 0) {
                    for (Guardian guardian : member.getGuardians()) {
                        putProfileMemberMap(guardian.getProfileGid(), membershipGid);
                    }
                }
            }
        }

        updateSeenMemberSet();
    }

    protected abstract RecipientTabsAdapter createTabsAdapter(Post post);

    protected abstract boolean isValidPost(Post post);

    protected abstract void onCreated(Bundle savedInstanceState);

    protected abstract void onPostUpdated(Post post);

    protected abstract void onSeenDetailsChanged();
}
