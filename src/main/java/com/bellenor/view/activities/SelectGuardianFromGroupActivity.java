/*
 * Lets the user pick one guardian from the guardians of a group's members, and returns that
 * guardian with the membership found for its profile. Group data arrives through a view model
 * observer, and each update rebuilds the list from scratch. Guardians come from the group's member
 * memberships and are deduplicated by profile gid, phone number or email, then sorted
 * alphabetically. When the flags ask for it, guardians matching an admin or member of the
 * subgroup, or of the whole group, are shown but disabled. The screen closes if the group gid is
 * empty or the group is missing or not visible.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.model.IProfile;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PersonItemView;
import com.bellenor.vm.GroupViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.PathAndIntentHelpers;

/**
 * Select a guardian from a group.
 * <ol>
 * <li><code>Activity.RESULT_CANCELED</code> if nothing was selected.</li>
 * <li><code>Activity.RESULT_OK</code> with intent extra <code>EXTRA_SELECTED_GUARDIAN</code> and
 * <code>EXTRA_SELECTED_MEMBERSHIP</code>.</li>
 * </ol>
 */

public class SelectGuardianFromGroupActivity extends AbstractBellenorListActivity {
    /**
     * Optional screen title; createIntent does not set it, so callers add it themselves.
     */
    public static final String EXTRA_TITLE = "title";

    /**
     * Result keys for the chosen guardian and the membership found for its profile.
     */
    public static final String EXTRA_SELECTED_GUARDIAN = "selected_guardian";
    public static final String EXTRA_SELECTED_MEMBERSHIP = "selected_membership";

    /**
     * Input flags; both default to false, and when both are false no guardian is disabled.
     */
    public static final String EXTRA_DISABLE_ADMINS = "disable_admins";
    public static final String EXTRA_DISABLE_MEMBERS = "disable_members";

    private String groupGid;
    /**
     * May be null; passed as given to the group's subgroup lookup.
     */
    private String subgroupGid;
    private boolean disableAdmins, disableMembers;

    /**
     * Null until the first group update arrives; onGroupLoaded uses that to do its one-time view
     * setup.
     */
    private Group group;
    /**
     * Kept from the latest group update so a tap can find the guardian's membership.
     */
    private List<Membership> memberships;

    /**
     * Holds the guardians to show, plus two sets of guardian gids that are disabled as existing
     * admins or as existing members.
     */
    public static class GuardianListAdapter extends BaseAdapter {
        private final List<Guardian> items = new ArrayList<>();
        private final Set<String> disabledAsAdmins = new HashSet<>();
        private final Set<String> disabledAsMembers = new HashSet<>();
        private final ImageLoader imageLoader;
        private final Comparator<IProfile> comparator;

        public GuardianListAdapter(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            comparator = ProfileComparator.alphabet();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Guardian getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PersonItemView view;
            // A new row is inflated only when no recycled view is given; otherwise the recycled
            // one is reused.
            if (convertView == null) {
                Context context = parent.getContext();
                view = (PersonItemView) LayoutInflater.from(context).inflate(R.layout.person_item_view, parent, false);
            } else {
                view = (PersonItemView) convertView;
            }

            Guardian guardian = getItem(position);
            view.bind(imageLoader, guardian, false);

            // Checked before the member set, so a guardian in both sets shows the admin status
            // text.
            if (disabledAsAdmins.contains(guardian.getGid())) {
                view.setDisabled(true);
                view.setStatusText(R.string.group_already_admin);
            } else if (disabledAsMembers.contains(guardian.getGid())) {
                view.setDisabled(true);
                view.setStatusText(R.string.group_already_member);
            } else {
                // Resets a recycled view that may have shown a disabled guardian.
                view.setDisabled(false);
                view.setStatusText(null);
            }
            return view;
        }

        public boolean isItemDisabled(Guardian guardian) {
            return disabledAsAdmins.contains(guardian.getGid()) || disabledAsMembers.contains(guardian.getGid());
        }

        /**
         * ListView does not deliver clicks for rows reported as not enabled; onListItemClick
         * checks the same rule again.
         */
        @Override
        public boolean isEnabled(int position) {
            return !isItemDisabled(getItem(position));
        }

        /**
         * Replaces all items and disabled sets. Sorting happens only when guardians were given,
         * and a null gid collection means nothing is disabled for that reason.
         */
        public void update(Collection<Guardian> guardians, Collection<String> adminGids, Collection<String> memberGids) {
            items.clear();
            disabledAsAdmins.clear();
            disabledAsMembers.clear();

            if (guardians != null && !guardians.isEmpty()) {
                items.addAll(guardians);
                Collections.sort(items, comparator);
            }
            if (adminGids != null) disabledAsAdmins.addAll(adminGids);
            if (memberGids != null) disabledAsMembers.addAll(memberGids);
            notifyDataSetChanged();
        }
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    //
    //  T O P - L E V E L   A P I
    //
    // //////////////////////////////////////////////////////////////////////////////////////

    public static Intent createIntent(Context context, String groupGid, String subgroupGid, boolean disableAdmins, boolean disableMembers) {
        // The subgroup gid may be null. The title extra is not set here.
        Intent intent = PathAndIntentHelpers.intentWithExtra(context, SelectGuardianFromGroupActivity.class, "group_gid", groupGid);
        intent.putExtra("subgroup_gid", subgroupGid);
        intent.putExtra(EXTRA_DISABLE_ADMINS, disableAdmins);
        intent.putExtra(EXTRA_DISABLE_MEMBERS, disableMembers);
        return intent;
    }

    /**
     * Matches by profile gid, and the first matching membership wins. It returns null when
     * memberships are not loaded yet, the guardian has no profile, or nothing matches.
     */
    private Membership findMembershipByGuardian(Guardian guardian) {
        if (memberships != null && guardian.hasProfile()) {
            for (Membership membership : memberships) {
                if (TextUtils.equals(membership.getProfileGid(), guardian.getProfileGid())) {
                    return membership;
                }
            }
        }

        return null;
    }

    private void onGroupLoaded(Group group) {
        if (group == null || !group.isVisible()) {
            finish();
            return;
        }

        // On the first update only, the progress view is hidden and the empty view is attached, so
        // the empty text never appears before data arrives.
        if (this.group == null) {
            findViewById(R.id.progress).setVisibility(View.GONE);
            View empty = findViewById(R.id.empty);
            if (empty != null) {
                ListView list = getListView();
                list.setEmptyView(empty);
            }
        }
        this.group = group;

        setSubtitle(group.getName());

        List<Guardian> guardians = new ArrayList<>();
        Set<String> disabledAsAdmins = new HashSet<>();
        Set<String> disabledAsMembers = new HashSet<>();

        // Stored for findMembershipByGuardian; mships below is a second fetch of the same list for
        // building the rows.
        memberships = group.getMemberships();
        List<Membership> mships = group.getMemberships();
        if (mships != null) {
            // sieve holds identifiers of guardians already listed, for deduplication. adminSieve
            // and memberSieve hold identifiers of existing admins and members.
            Set<String> sieve = new HashSet<>();
            Set<String> adminSieve = new HashSet<>();
            Set<String> memberSieve = new HashSet<>();
            // The admin and member sieves are filled only when a disable flag is set; otherwise
            // they stay empty.
            if (disableAdmins || disableMembers) {
                Set<String> gids = group.getSubgroupMembershipGids(subgroupGid);
                List<Membership> subgroupMships;
                // Given subgroup membership gids, only those memberships are checked; a null
                // result means every membership of the group is checked.
                if (gids != null) {
                    subgroupMships = new ArrayList<>(gids.size());
                    List<Membership> allMships = group.getMemberships();
                    for (Membership membership : allMships) {
                        if (gids.contains(membership.getGid())) {
                            subgroupMships.add(membership);
                        }
                    }
                } else {
                    subgroupMships = group.getMemberships();
                }

                // Each non-empty identifier is recorded on its own, so a guardian matching an
                // admin or member on any one of them counts as a match.
                for (Membership membership : subgroupMships) {
                    String profileGid = membership.getProfileGid();
                    String phoneNumber = membership.getPhoneNumber();
                    String email = membership.getEmail();
                    if (disableAdmins && membership.isAdmin()) {
                        if (!TextUtils.isEmpty(profileGid)) {
                            adminSieve.add(profileGid);
                        }
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            adminSieve.add(phoneNumber);
                        }
                        if (!TextUtils.isEmpty(email)) {
                            adminSieve.add(email);
                        }
                    }
                    if (disableMembers && membership.isMember()) {
                        if (!TextUtils.isEmpty(profileGid)) {
                            memberSieve.add(profileGid);
                        }
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            memberSieve.add(phoneNumber);
                        }
                        if (!TextUtils.isEmpty(email)) {
                            memberSieve.add(email);
                        }
                    }
                }
            }

            // Guardians are collected only from memberships that are members and have at least one
            // guardian.
            for (Membership membership : mships) {
                if (membership.isMember()) {
                    if (membership.getGuardiansCount() > 0) {
                        List<Guardian> list = membership.getGuardians();
                        for (Guardian guardian : list) {
                            String profileGid = guardian.getProfileGid();
                            boolean hasProfileGid = !TextUtils.isEmpty(profileGid);

                            String phoneNumber = guardian.getPhoneNumber();
                            boolean hasPhoneNumber = !TextUtils.isEmpty(phoneNumber);

                            String email = guardian.getEmail();
                            boolean hasEmail = !TextUtils.isEmpty(email);

                            // A guardian with no profile gid, phone number or email can't be
                            // deduplicated or matched, so it is skipped.
                            if (!hasProfileGid && !hasPhoneNumber && !hasEmail) {
                                continue;
                            }

                            // Skips a guardian if any identifier was already seen. For example,
                            // the same guardian listed under two children by email is added only
                            // once. So is a second guardian who shares only a phone number with an
                            // earlier one.
                            if ((hasProfileGid && sieve.contains(profileGid)) || (hasPhoneNumber && sieve.contains(phoneNumber)) || (hasEmail && sieve.contains(email))) {
                                continue;
                            }

                            // Guardians who are already admins or members are listed, but disabled.
                            guardians.add(guardian);

                            // The disabled sets are keyed by guardian gid, which is what the
                            // adapter checks, not by the identifier that matched.
                            if ((hasProfileGid && adminSieve.contains(profileGid)) || (hasPhoneNumber && adminSieve.contains(phoneNumber)) || (hasEmail && adminSieve.contains(email))) {
                                disabledAsAdmins.add(guardian.getGid());
                            }

                            if ((hasProfileGid && memberSieve.contains(profileGid)) || (hasPhoneNumber && memberSieve.contains(phoneNumber)) || (hasEmail && memberSieve.contains(email))) {
                                disabledAsMembers.add(guardian.getGid());
                            }

                            // Recorded only after the guardian is added, so a guardian's own
                            // identifiers can't exclude itself.
                            if (hasProfileGid) {
                                sieve.add(profileGid);
                            }
                            if (hasPhoneNumber) {
                                sieve.add(phoneNumber);
                            }
                            if (hasEmail) {
                                sieve.add(email);
                            }
                        }
                    }
                }
            }
        }

        // Also runs when the group has no memberships, which clears the list.
        getListAdapter().update(guardians, disabledAsAdmins, disabledAsMembers);
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    //
    //  N A V I G A T I O N
    //
    // //////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_guardian_from_group);
        initializeBaseViews(true, false);
        Intent intent = getIntent();
        groupGid = intent.getStringExtra("group_gid");
        // Without a group gid nothing can be shown; the screen closes before the observer and
        // adapter are set up.
        if (TextUtils.isEmpty(groupGid)) {
            finish();
            return;
        }
        subgroupGid = intent.getStringExtra("subgroup_gid");

        disableAdmins = intent.getBooleanExtra(EXTRA_DISABLE_ADMINS, false);
        disableMembers = intent.getBooleanExtra(EXTRA_DISABLE_MEMBERS, false);

        // A non-empty title extra replaces the default title.
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        GroupViewModel viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        // Each group update rebuilds the list through onGroupLoaded.
        viewModel.getLiveData(groupGid).observeData(this, this::onGroupLoaded);

        setListAdapter(new GuardianListAdapter(ImageLoader.from(this)));
    }

    @Override
    public GuardianListAdapter getListAdapter() {
        // Narrows the base adapter to this screen's adapter type; valid because onCreate sets a
        // GuardianListAdapter.
        return (GuardianListAdapter) super.getListAdapter();
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        super.onListItemClick(list, view, position, id);
        // Read through the list, and only a Guardian item is handled; a disabled guardian is
        // ignored even if a click arrives.
        Object item = list.getItemAtPosition(position);
        if (item instanceof Guardian) {
            Guardian guardian = (Guardian) item;
            if (getListAdapter().isItemDisabled(guardian)) {
                return;
            }

            // Copies the launching intent so the result also carries its extras.
            final Intent result = new Intent(getIntent());

            IntentCompat.putLargeData(result, EXTRA_SELECTED_GUARDIAN, guardian);

            Membership membership = findMembershipByGuardian(guardian);
            IntentCompat.putLargeData(result, EXTRA_SELECTED_MEMBERSHIP, membership);

            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }
}
