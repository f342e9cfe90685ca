/*
 * Sets up a cashback tip screen for chosen group members. The selection is a set of profile gids,
 * taken from the launching intent or, when the intent has none, from the group's contributor
 * request. The loaded group supplies lookup maps from profile gid to membership or contact.
 * notifySelectionChanged joins the selection with these maps, so recipients are rebuilt whichever
 * of selection and group arrives last. The contributor listener is added in onCreate and removed
 * in onDestroy.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.controller.requests.BonusController;
import com.bellenor.model.UserSession;
import com.bellenor.model.entities.Contact;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Group3;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.providers.types.ContentType;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.HelpCenter;

import shared.core.data.DefaultResultListener;
import shared.core.data.ObservableRequest;
import shared.core.data.ResultListener;
import shared.core.data.bonus.ContributorsData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BonusGroupSelectMembersToTipActivity extends BaseGroupTipActivity {

    /**
     * Profile gids the user is tipping; changed only through setSelectedGids.
     */
    private final Set<String> selectedGids = new HashSet<>();
    /**
     * Rebuilt on each group load; a gid found here is tipped as a membership even if it also
     * appears among the contacts.
     */
    private final Map<String, Membership> membersByGid = new HashMap<>();
    private final Map<String, Contact> profilesByGid = new HashMap<>();
    /**
     * Kept only so onDestroy can detach the listener; stays null when the gids came with the
     * intent.
     */
    private ObservableRequest<String, ContributorsData> contributorRequest;

    public static Intent createIntent(Context context, String groupGid, ArrayList<String> profileGIDs) {
        Intent i = new Intent(context, BonusGroupSelectMembersToTipActivity.class);

        i.putExtra("group_gid", groupGid);
        i.putStringArrayListExtra("profile_gids", profileGIDs);

        // Every intent built here sets the base class's preselection flag to true.
        BaseGroupTipActivity.putPreselectionFlag(i, true);
        return i;
    }

    @Override
    protected void trackScreenView() {
        super.trackScreenView();
        BellenorAnalytics.getInstance().trackEvent("Tip members screen", "trackingInfo", getTrackingInfo());
    }

    @Override
    protected String getTipDefaultText() {
        Group group = getGroup();
        String name = (group != null) ? group.getName() : "";
        return getString(R.string.bonus_group_tip_members_default_text, name, name, HelpCenter.getArticleUrl("k7n9lo88ma"));
    }

    @Override
    protected ContentType getPaymentType() {
        return ContentType.CASHBACK;
    }

    @Override
    protected String getNavigationTitle() {
        return getString(R.string.bonus_group_tip_members_navigation_title);
    }

    @Override
    protected String getSubtitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_profiles);

        ArrayList<String> profileGIDs = getIntent().getStringArrayListExtra("profile_gids");
        // A missing or empty list falls through to loading the group's contributors, and the
        // progress view stays visible until they arrive.
        if ((profileGIDs != null) && !profileGIDs.isEmpty()) {
            setSelectedGids(profileGIDs); // It will also call notifySelectionChanged().
        } else {
            showProgress(true);

            ObservableRequest<String, ContributorsData> request = BonusController.contributorRequests().get(getGroupGid());
            request.refresh();
            request.addListener(profileLoadCallback);
            contributorRequest = request;
        }
    }

    @Override
    protected void onDestroy() {
        // Without this removal the request keeps the anonymous callback, which holds a reference
        // to this activity and would deliver results to it after destruction.
        if (contributorRequest != null) {
            contributorRequest.removeListener(profileLoadCallback);
            contributorRequest = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onGroupLoaded(Group3 group) {
        super.onGroupLoaded(group);

        // A group the user cannot access ends the screen before the maps are touched.
        if (!group.isAccessible()) {
            finish();
            return;
        }

        membersByGid.clear();
        profilesByGid.clear();
        if (group.getMemberships() != null) {
            for (Membership member : group.getMemberships()) {
                // Members without a profile cannot be looked up by gid, so they are left out of
                // membersByGid, but their contacts are still scanned.
                if (member.hasProfile()) {
                    membersByGid.put(member.getProfileGid(), member);
                }
                if (member.getContactCount() > 0) {
                    for (Contact contact : member.getContacts()) {
                        if (contact.hasProfile()) {
                            profilesByGid.put(contact.getProfileGid(), contact);
                        }
                    }
                }
            }
        }
        // Re-runs the join, so a selection that arrived before the group now resolves to
        // recipients.
        notifySelectionChanged();
    }

    protected void showProgress(boolean loading) {
        View view = findViewById(R.id.progress);
        // Copes with a layout that has no progress view.
        if (view != null) {
            view.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    private void onProfilesLoaded(ContributorsData data) {
        showProgress(false);

        // A null or empty result only hides progress and leaves the current selection as it was.
        if ((data != null) && (data.getProfileGids() != null) && !data.getProfileGids().isEmpty()) {
            Set<String> filtered = new HashSet<>(data.getProfileGids().size());
            for (String contributor : data.getProfileGids()) {
                // The current user's profile is dropped, so contributors {me, A} select only A.
                if (!UserSession.isOwnProfile(contributor)) {
                    filtered.add(contributor);
                }
            }
            // Report profiles as selected.
            setSelectedGids(filtered);
        }
    }

    private void notifySelectionChanged() {
        // With nothing selected and nothing known, recipients are cleared with two nulls instead
        // of empty lists.
        if (selectedGids.isEmpty() && membersByGid.isEmpty() && profilesByGid.isEmpty()) {
            setRecipients(null, null);
        } else {
            List<Membership> selectedMemberships = new ArrayList<>(membersByGid.size());
            List<Contact> selectedProfiles = new ArrayList<>(profilesByGid.size());
            // Each selected gid resolves to a membership first, then to a contact, and is
            // otherwise dropped. For example, selected {A, B, C} with members {A} and contacts {A,
            // B} gives memberships [A] and contacts [B], and C is ignored. The order follows
            // HashSet iteration and is not fixed.
            for (String gid : selectedGids) {
                Membership membership = membersByGid.get(gid);
                if (membership != null) {
                    selectedMemberships.add(membership);
                } else {
                    Contact contact = profilesByGid.get(gid);
                    if (contact != null) {
                        selectedProfiles.add(contact);
                    }
                }
            }
            setRecipients(selectedMemberships, selectedProfiles);
        }
    }

    private void setSelectedGids(Collection<String> gids) {
        // Replaces the selection instead of merging into it; null clears it.
        selectedGids.clear();
        if (gids != null) {
            selectedGids.addAll(gids); // copy
        }
        notifySelectionChanged();
    }

    private final ResultListener<ContributorsData> profileLoadCallback =
            new DefaultResultListener<ContributorsData>(false) {

                @Override
                protected void onResult(ContributorsData data) {
                    // Stops work on a screen that is closing; null data is dropped here, ahead of
                    // the null check in onProfilesLoaded.
                    if (isFinishing() || (data == null)) {
                        return;
                    }
                    onProfilesLoaded(data);
                }
            };
}
