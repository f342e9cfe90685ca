/*
 * Lists the memberships of one group and hands back the one the user taps. The launching Intent
 * carries the group gid, an optional subgroup gid and an optional MembershipRule. onCreate reads
 * them and observes the group through GroupViewModel. Each group update goes through
 * onGroupLoaded, which filters memberships by the rule or by the subgroup's membership gids and
 * passes them, with that scope, to MemberListAdapter. The adapter sorts them alphabetically and
 * asks the same rule which rows are disabled. A tap on an enabled row returns a copy of the
 * launching Intent with the chosen membership added.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.model.IProfile;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PersonItemView;
import com.bellenor.vm.GroupViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.PathAndIntentHelpers;

public class SelectMembershipFromGroupActivity extends AbstractBellenorListActivity {

    public static final String EXTRA_SELECTED_MEMBERSHIP = "selected_membership";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MEMBERSHIP_RULE = "membership_rule";

    /**
     * Lets the caller decide which memberships are listed, which are greyed out, and what status
     * text they show. It travels in the launching Intent under EXTRA_MEMBERSHIP_RULE, so every
     * implementation must be Serializable.
     */
    public interface MembershipRule extends Serializable {
        /**
         * Whether the membership is visible in the list.
         *
         * @param membership    A membership.
         * @param scope         If the list is limited to some memberships.
         *                      Null means all memberships are visible.
         * @return True if the membership is visible in the list.
         */
        boolean isMembershipVisible(@NotNull Membership membership, @Nullable Set<String> scope);
        /**
         * Whether the membership is disabled and cannot be selected.
         *
         * @param membership    A membership.
         * @param scope         If the list is limited to some memberships.
         *                      Null means all memberships are in the list.
         * @return True if the membership is disabled.
         */
        boolean isMembershipDisabled(@NotNull Membership membership, @Nullable Set<String> scope);

        /**
         * The status text of the membership.
         *
         * @param membership    A membership.
         * @param disabled      Whether the membership is disabled.
         * @return The status text for the membership.
         */
        CharSequence getMembershipStatusText(@NotNull Membership membership, boolean disabled);
    }

    /**
     * Inner rather than static because it reads the activity's rule field and its layout inflater.
     */
    public class MemberListAdapter extends BaseAdapter {

        private final List<Membership> items = new ArrayList<>();
        private final Comparator<IProfile> comparator = ProfileComparator.alphabet();
        private final ImageLoader imageLoader;
        /**
         * Set by update and passed unchanged to every rule call; null means the list is not
         * limited to a subgroup.
         */
        private Set<String> scope;

        public MemberListAdapter(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Membership getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they do not follow a membership across updates.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            PersonItemView personItemView;
            // Recycled rows are reused as is, so every row must be a PersonItemView inflated from
            // person_item_view.
            if (view == null) {
                personItemView = (PersonItemView) getLayoutInflater().inflate(R.layout.person_item_view, parent, false);
            } else {
                personItemView = (PersonItemView) view;
            }
            Membership membership = getItem(position);
            personItemView.bind(imageLoader, membership, false);
            // With no rule, this method sets no disabled state or status text.
            if (rule != null) {
                boolean disabled = rule.isMembershipDisabled(membership, scope);
                personItemView.setDisabled(disabled);
                personItemView.setStatusText(rule.getMembershipStatusText(membership, disabled));
            }
            return personItemView;
        }

        /**
         * Returning false makes the ListView ignore taps on that row, so onListItemClick only sees
         * memberships the rule allows. It uses the same rule and scope as getView, so the look and
         * the behaviour match.
         */
        @Override
        public boolean isEnabled(int position) {
            boolean enabled = true;
            if (rule != null) {
                Membership membership = getItem(position);
                enabled = !rule.isMembershipDisabled(membership, scope);
            }
            return enabled;
        }

        /**
         * Replaces the whole content; a null or empty collection leaves an empty list. The scope
         * is stored even then, and notifyDataSetChanged makes the ListView redraw.
         */
        public void update(Collection<Membership> newItems, Set<String> scope) {
            items.clear();
            if (newItems != null && !newItems.isEmpty()) {
                items.addAll(newItems);
                // Sorted with the alphabetical profile comparator, so the display order does not
                // depend on the group's own order.
                Collections.sort(items, comparator);
            }
            this.scope = scope;
            notifyDataSetChanged();
        }

    }

    /**
     * groupGid must be non-empty or the activity finishes at once; subgroupGid and rule may be
     * null. A title is not set here; callers can add EXTRA_TITLE themselves.
     */
    public static Intent createIntent(Context context, String groupGid, String subgroupGid, MembershipRule rule) {
        Intent intent = PathAndIntentHelpers.intentWithExtra(context, SelectMembershipFromGroupActivity.class, "group_gid", groupGid);
        intent.putExtra("subgroup_gid", subgroupGid);
        IntentCompat.putLargeData(intent, EXTRA_MEMBERSHIP_RULE, rule);
        return intent;
    }

    private String subgroupGid;
    private Group group;
    private MembershipRule rule;

    /**
     * Runs on each group update from the view model. A null or invisible group closes the screen.
     * The empty view is attached only on the first load, so it does not show while data is still
     * loading.
     */
    private void onGroupLoaded(Group newGroup) {
        if (newGroup == null || !newGroup.isVisible()) {
            finish();
            return;
        }
        if (group == null) {
            findViewById(R.id.progress).setVisibility(View.GONE);
            View emptyView = findViewById(R.id.empty);
            if (emptyView != null) {
                getListView().setEmptyView(emptyView);
            }
        }
        group = newGroup;

        setSubtitle(newGroup.getName());
        // Without a rule, this scope alone decides visibility. For example, scope {a, b} with
        // memberships a, b and c lists only a and b, while a null scope lists all three.
        Set<String> scope = group.getSubgroupMembershipGids(subgroupGid);

        List<Membership> memberships = new ArrayList<>(group.getMembershipsCount());
        if (newGroup.getMemberships() != null) {
            for (Membership membership : newGroup.getMemberships()) {
                boolean visible;
                if (rule != null) {
                    visible = rule.isMembershipVisible(membership, scope);
                } else {
                    visible = scope == null || scope.contains(membership.getGid());
                }
                if (visible) {
                    memberships.add(membership);
                }
            }
        }
        // The scope is passed on so the adapter's disabled checks see the same limits used for
        // filtering here.
        getListAdapter().update(memberships, scope);
    }

    @Override
    public MemberListAdapter getListAdapter() {
        return (MemberListAdapter) super.getListAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_membership_from_group);
        initializeBaseViews(true, false);

        Intent intent = getIntent();
        String groupGid = intent.getStringExtra("group_gid");
        // There is nothing to load without a group gid, so the activity closes with no result.
        if (TextUtils.isEmpty(groupGid)) {
            finish();
            return;
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        subgroupGid = intent.getStringExtra("subgroup_gid");
        // May be null, in which case no row is disabled and visibility falls back to the subgroup
        // scope.
        rule = (MembershipRule) getLargeData(EXTRA_MEMBERSHIP_RULE);

        GroupViewModel groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        groupViewModel.getLiveData(groupGid).observeData(this, this::onGroupLoaded);

        setListAdapter(new MemberListAdapter(ImageLoader.from(this)));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Object item = l.getItemAtPosition(position);
        if (item instanceof Membership) {
            // The result copies the launching Intent, so group_gid, subgroup_gid and the rule come
            // back along with the selected membership.
            Intent resultIntent = new Intent(getIntent());
            IntentCompat.putLargeData(resultIntent, EXTRA_SELECTED_MEMBERSHIP, item);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

}
