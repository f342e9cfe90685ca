/*
 * Lets the user choose which of a child member and its guardians to start a group chat with.
 * onCreate reads the child from the intent and builds a list: a member section when the child has
 * a profile gid, then a guardians section, with every valid recipient preselected. Clicks toggle
 * childSelected and selectedGuardians, and the extended FAB stays enabled while anything is
 * selected. eDone turns the selection into profile gids and opens ChatMessagingActivity.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.commonsware.cwac.merge.MergeAdapter;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.sdk.domain.model.chat.Community;
import com.bellenor.sdk.domain.model.chat.CommunityType;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.bellenor.R;
import com.bellenor.view.adapters.SectionListAdapter;
import com.bellenor.view.widgets.ListSectionHeaderView;
import com.bellenor.view.widgets.PersonItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class StartChatWithChildActivity extends AbstractBellenorListActivity {
    public static final String EXTRA_CHILD_MEMBERSHIP = "child_membership";
    public static final String EXTRA_CHILD_UNDERAGE = "child_underage";
    public static final String EXTRA_VALID_PARTICIPANTS = "valid_participants";

    /**
     * Holds guardian gids, not profile gids. eDone later converts them to profile gids by looking
     * them up in the child's guardian list.
     */
    private final Set<String> selectedGuardians = new HashSet<>();

    private BaseAdapter adapter;
    private Membership child;
    private ImageLoader imageLoader;
    /**
     * Stays false when the child has no profile gid, because in that case no child row is built.
     */
    private boolean childSelected;
    /**
     * Null means no restriction, so every profile gid passes isValidParticipant. An empty set
     * makes nobody valid.
     */
    private Set<String> validParticipants;

    /**
     * When validParticipants is null the extra is not written. onCreate then finds no list, leaves
     * the field null, and every profile is allowed.
     */
    public static Intent createIntent(Context context, Membership child, boolean underage, Set<String> validParticipants) {
        Intent intent = new Intent(context, StartChatWithChildActivity.class);
        IntentCompat.putLargeData(intent, EXTRA_CHILD_MEMBERSHIP, child);
        intent.putExtra(EXTRA_CHILD_UNDERAGE, underage);
        if (validParticipants != null) {
            IntentCompat.putStringListSmart(intent, EXTRA_VALID_PARTICIPANTS, new ArrayList<>(validParticipants));
        }
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_chat_with_child);
        initializeBaseViews();
        child = (Membership) getLargeData(EXTRA_CHILD_MEMBERSHIP);
        // Without a child there is nothing to show, so the activity closes before any later step
        // reads the child.
        if (child == null) {
            finish();
            return;
        }
        if (hasStringList(EXTRA_VALID_PARTICIPANTS)) {
            List<String> profileGids = getStringList(EXTRA_VALID_PARTICIPANTS);
            if (profileGids != null) {
                validParticipants = new HashSet<>(profileGids);
            }
        }
        setSubtitle(child.getDisplayName());
        imageLoader = ImageLoader.from(this);
        final GuardiansAdapter guardiansAdapter = new GuardiansAdapter(this);
        BaseAdapter newAdapter;
        // A child row appears only when the child has a profile gid. Otherwise the list holds just
        // the guardians section.
        if (!TextUtils.isEmpty(child.getProfileGid())) {
            MergeAdapter mergeAdapter = new MergeAdapter();
            final ListSectionHeaderView membersSectionView = (ListSectionHeaderView) LayoutInflater
                    .from(this).inflate(R.layout.list_section_header_view, getListView(), false);
            membersSectionView.setTitle(getString(R.string.general_member));
            mergeAdapter.addView(membersSectionView, false);
            // The child starts selected exactly when it is a valid recipient. An invalid child is
            // drawn disabled and added to the merge adapter as not enabled.
            boolean valid = isValidChild(child);
            childSelected = valid;
            final PersonItemView childView = (PersonItemView) LayoutInflater
                    .from(this).inflate(R.layout.person_item_view, getListView(), false);
            childView.bind(imageLoader, child, false);
            childView.setCheckIconVisible(true);
            childView.setCheckIconChecked(childSelected);
            childView.setDisabled(!valid);
            final Intent intent = getIntent();
            if (intent.getBooleanExtra(EXTRA_CHILD_UNDERAGE, false)) {
                childView.setStatusText(R.string.chat_recipient_below_chat_age_limit_subtitle);
            }
            mergeAdapter.addView(childView, valid);
            mergeAdapter.addAdapter(guardiansAdapter);
            newAdapter = mergeAdapter;
        } else {
            newAdapter = guardiansAdapter;
        }
        adapter = newAdapter;
        setListAdapter(newAdapter);
        // Every guardian is listed, but only valid guardians are preselected. Invalid ones show as
        // unchecked, disabled rows.
        List<Guardian> guardians = new ArrayList<>(child.getGuardiansCount());
        if (child.getGuardians() != null) {
            //noinspection ForLoopReplaceableByForEach
            for (Iterator<Guardian> iterator = child.getGuardians().iterator(); iterator.hasNext(); ) {
                Guardian guardian = iterator.next();
                guardians.add(guardian);
                if (isValidGuardian(guardian)) {
                    selectedGuardians.add(guardian.getGid());
                }
            }
        }
        if (guardians.size() > 1) {
            Collections.sort(guardians, ProfileComparator.alphabet());
        }
        guardiansAdapter.update(guardians);
        setHasExtendedFab();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
    }

    @Override
    public void onExtendedFabClick() {
        eDone();
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // Guardian rows come back as Guardian items, and the child row is recognised as its
        // PersonItemView. Any other item is ignored.
        Object item = listView.getItemAtPosition(position);
        if (item instanceof Guardian) {
            onGuardianClick((Guardian) item);
        } else if (item instanceof PersonItemView) {
            onChildClick((PersonItemView) item);
        }
    }

    @Override
    public void onPrepareExtendedFab(final ExtendedFloatingActionButton extendedFab) {
        // The enabled state follows canDone. Both click handlers call invalidateExtendedFab after
        // they change a selection.
        extendedFab.setEnabled(canDone());
    }

    private boolean canDone() {
        // For example, with the child deselected and one gid in selectedGuardians, this returns
        // true.
        return childSelected || !selectedGuardians.isEmpty();
    }

    private void eDone() {
        if (canDone()) {
            //noinspection CollectionWithoutInitialCapacity
            Set<String> targetProfileGids = new HashSet<>();
            if (childSelected && child.hasProfile()) {
                targetProfileGids.add(child.getProfileGid());
            }
            if (!selectedGuardians.isEmpty() && child.getGuardians() != null) {
                // Each selected guardian gid is found by a linear scan of the child's guardians
                // and swapped for that guardian's profile gid. The first match wins, a gid with no
                // match adds nothing, and the set drops duplicates.
                for (Iterator<String> iterator = selectedGuardians.iterator(); iterator.hasNext(); ) {
                    String guardianGid = iterator.next();
                    for (Iterator<Guardian> iterator2 = child.getGuardians().iterator(); iterator2.hasNext(); ) {
                        Guardian guardian = iterator2.next();
                        if (guardianGid.equals(guardian.getGid())) {
                            targetProfileGids.add(guardian.getProfileGid());
                            break;
                        }
                    }
                }
            }
            // If no profile gid was collected, the screen stays open and no chat is started.
            if (!targetProfileGids.isEmpty()) {
                BellenorAnalytics.getInstance().enteredChat(false, "Profile");
                // The chat is a GROUP community keyed by the child's group gid, with the chosen
                // profile gids as its recipients.
                Community community = new Community(CommunityType.GROUP, child.getGroupGid());
                Intent intent = ChatMessagingActivity.createIntent(this, community, targetProfileGids);
                startActivity(intent);
                finish();
            }
        }
    }

    private boolean isValidChild(Membership child) {
        // Valid only when isSelf is false, the child has a profile, and its profile gid passes
        // isValidParticipant. Guardians follow the same rule below.
        return child != null && !child.isSelf() && child.hasProfile() && isValidParticipant(child.getProfileGid());
    }

    private boolean isValidGuardian(Guardian guardian) {
        return guardian != null && !guardian.isSelf() && guardian.hasProfile() && isValidParticipant(guardian.getProfileGid());
    }

    private boolean isValidParticipant(String profileGid) {
        // For example, with the set {"a"}, profile gid "a" passes and "b" fails. With a null set,
        // both pass.
        return validParticipants == null || validParticipants.contains(profileGid);
    }

    private void onChildClick(PersonItemView view) {
        if (isValidChild(child)) {
            // The ^= flips childSelected and its new value sets the check icon, so the view and
            // the field stay in step. Clicks on an invalid child do nothing.
            view.setCheckIconChecked(childSelected ^= true);
            invalidateExtendedFab();
        }
    }

    private void onGuardianClick(Guardian guardian) {
        if (isValidGuardian(guardian)) {
            String guardianGid = guardian.getGid();
            if (selectedGuardians.contains(guardianGid)) {
                selectedGuardians.remove(guardianGid);
            } else {
                selectedGuardians.add(guardianGid);
            }
            // Redraws the list so that getSectionItemView reads the new checked state from
            // selectedGuardians.
            adapter.notifyDataSetChanged();
            invalidateExtendedFab();
        }
    }

    /**
     * Feeds the guardians as one section named "guardians" and shows each one as a checkable
     * PersonItemView. Each row's checked and disabled state is read from the activity's selection
     * whenever the row is bound.
     */
    public class GuardiansAdapter extends SectionListAdapter<Guardian> {

        public GuardiansAdapter(final Context context) {
            super(context);
        }

        @Override
        public View getSectionHeaderView(String section, int sectionPosition, View layout, ViewGroup parent) {
            final ListSectionHeaderView headerView;
            if (layout == null) {
                headerView = (ListSectionHeaderView) LayoutInflater
                        .from(getContext()).inflate(R.layout.list_section_header_view, parent, false);
                headerView.setTitle(R.string.group_guardians);
                // The divider shows only when the member section sits above, that is, when the
                // child has a profile gid. Title and divider are set only on inflation, and
                // recycled headers keep them.
                headerView.setDividerVisible(!TextUtils.isEmpty(child.getProfileGid()));
            } else {
                headerView = (ListSectionHeaderView) layout;
            }
            return headerView;
        }

        @Override
        public View getSectionItemView(
                String section,
                int position,
                int positionInSection,
                int sectionSize,
                Guardian guardian,
                View layout,
                ViewGroup parent
        ) {
            final PersonItemView view;
            if (layout == null) {
                view = (PersonItemView) LayoutInflater
                        .from(getContext()).inflate(R.layout.person_item_view, parent, false);
                // The check icon is switched on only when a view is inflated, and recycled views
                // keep it.
                view.setCheckIconVisible(true);
            } else {
                view = (PersonItemView) layout;
            }
            view.bind(imageLoader, guardian, false);
            view.setDisabled(!isValidGuardian(guardian));
            view.setCheckIconChecked(selectedGuardians.contains(guardian.getGid()));
            return view;
        }

        @Override
        public boolean isEnabled(int position) {
            // Only valid guardian rows are clickable. Anything the superclass disables, and any
            // item that is not a Guardian, stays disabled.
            if (super.isEnabled(position)) {
                Object item = getItem(position);
                if (item instanceof Guardian) {
                    return isValidGuardian((Guardian) item);
                }
            }
            return false;
        }

        @Override
        public boolean isSectionHeaderVisible(
                String section,
                int sectionPosition,
                int positionInSection,
                int offset
        ) {
            // Because && binds before ||, the header shows when the superclass says so, or when
            // positionInSection is above 0 and offset is exactly 1. For example, positionInSection
            // 2 with offset 1 shows it.
            return positionInSection > 0 && offset == 1 || super.isSectionHeaderVisible(section, sectionPosition,
                    positionInSection, offset);
        }

        @Override
        public void update(List<Guardian> guardians) {
            updateSection("guardians", guardians);
        }
    }

}
