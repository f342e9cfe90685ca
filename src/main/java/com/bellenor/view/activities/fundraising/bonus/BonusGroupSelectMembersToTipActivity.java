/*
 * Builds the list of group members and guardians who can be sent a cashback tip message. The
 * target profile gids come from the launching intent or, if that extra is missing or empty, from a
 * view model's supporter summary, keeping its non-supporters minus the current user. Each group
 * update rebuilds membershipMap and guardianMap keyed by profile gid. Changing either the gid set
 * or the maps calls updateInvitees, which matches gids against the maps, so the list comes out
 * right whichever arrives first. A group where the user is not admin closes the screen.
 */
package com.bellenor.view.activities.fundraising.bonus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.db.schema.type.ChatMessageType;
import com.bellenor.model.Self;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.pojo.bonus.BonusSupporterSummary;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.vm.fundraising.bonus.BonusGroupSupportersViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BonusGroupSelectMembersToTipActivity extends BonusGroupSelectToTipActivity {
    /**
     * Intent extra with preselected profile gids; when it is absent or empty, onCreate loads the
     * non-supporters instead.
     */
    public static final String EXTRA_PROFILE_GIDS = "profile_gids";

    /**
     * Target profile gids, replaced as a whole by updateProfileGids.
     */
    private final Set<String> profileGids = new HashSet<>();
    /**
     * Current group's memberships keyed by profile gid, rebuilt on every onGroupUpdated.
     */
    private final Map<String, Membership> membershipMap = new HashMap<>();
    private final Map<String, Guardian> guardianMap = new HashMap<>();

    /**
     * Passing true to setExtras puts the main section id under select_sections, the only section
     * this screen fills.
     */
    public static Intent createIntent(Context context, String groupGid, ArrayList<String> bonusProfileGids) {
        Intent intent = new Intent(context, BonusGroupSelectMembersToTipActivity.class);
        intent.putExtra("group_gid", groupGid);
        intent.putStringArrayListExtra(EXTRA_PROFILE_GIDS, bonusProfileGids);
        return setExtras(intent, true);
    }

    //
    // FLOW
    //

    private void onSupporterSummaryLoaded(BonusSupporterSummary summary) {
        setProgressVisible(false);
        // A null summary or an empty non-supporter list leaves profileGids unchanged; the progress
        // view is hidden in every case.
        if ((summary != null) && (summary.getNonSupporters() != null) && !summary.getNonSupporters().isEmpty()) {
            // Ignore self
            Set<String> profileGidsToTip = new HashSet<>(summary.getNonSupporters().size());
            for (String gid : summary.getNonSupporters()) {
                if (!Self.check(gid)) {
                    profileGidsToTip.add(gid);
                }
            }
            updateProfileGids(profileGidsToTip);
        }
    }

    /**
     * Passes nulls when nothing is known yet, which the base turns into an empty main section.
     */
    private void updateInvitees() {
        if (profileGids.isEmpty() && membershipMap.isEmpty() && guardianMap.isEmpty()) {
            updateInvitees(null, null);
            return;
        }

        List<Membership> memberships = new ArrayList<>(membershipMap.size());
        List<Guardian> guardians = new ArrayList<>(guardianMap.size());

        // Looping over the gid set means only targeted profiles are listed, and a membership wins
        // over a guardian with the same gid. Gids missing from both maps, for example before the
        // group has loaded, are skipped until the next call. Example: gids {a, b, c},
        // membershipMap {a}, guardianMap {b} gives memberships [a] and guardians [b], and c is
        // dropped.
        for (String profileGid : profileGids) {
            Membership membership = membershipMap.get(profileGid);
            if (membership != null) {
                memberships.add(membership);
            } else {
                Guardian guardian = guardianMap.get(profileGid);
                if (guardian != null) {
                    guardians.add(guardian);
                }
            }
        }
        updateInvitees(memberships, guardians);
    }

    //
    // RESOLVERS
    //

    @Override
    protected String getTipTitle() {
        return getString(R.string.bonus_group_tip_members_navigation_title);
    }

    @Override
    protected String getTipSubtitle() {
        return null;
    }

    @Override
    protected String getDefaultTipMessage() {
        BaseGroup group = getGroup();
        String groupName = (group != null) ? group.getName() : "";
        // The group name fills two placeholders and is empty until the group has loaded.
        return getString(R.string.bonus_group_tip_members_default_text, groupName, groupName, HelpCenter.getCategoryUrl("k7n9lo88ma"));
    }

    @Override
    protected ChatMessageType getTipMessageType() {
        return ChatMessageType.CASHBACK;
    }

    private void updateProfileGids(Collection<String> newProfileGids) {
        // Clearing first makes this a replacement; null leaves the set empty.
        profileGids.clear();
        if (newProfileGids != null) {
            profileGids.addAll(newProfileGids);
        }
        updateInvitees();
    }

    //
    // LIFECYCLE
    //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This local shadows the profileGids field.
        ArrayList<String> profileGids = getIntent().getStringArrayListExtra(EXTRA_PROFILE_GIDS);
        if ((profileGids != null) && !profileGids.isEmpty()) {
            updateProfileGids(profileGids);
        } else {
            // Progress is shown only on the loading path and is hidden again in
            // onSupporterSummaryLoaded. With no group gid the base has already called finish, so
            // nothing is observed.
            setProgressVisible(true);

            String groupGid = getGroupGid();
            if (!TextUtils.isEmpty(groupGid)) {
                // Load the group's non-supporters
                BonusGroupSupportersViewModel viewModel = new ViewModelProvider(this).get(BonusGroupSupportersViewModel.class);
                viewModel.getLiveData(groupGid).observeData(this, this::onSupporterSummaryLoaded);
            }
        }
    }

    @Override
    protected void onGroupUpdated(Group group) {
        super.onGroupUpdated(group);

        // The group is dereferenced without a null check.
        if (!group.isAdmin()) {
            // Only admins may continue
            finish();
            return;
        }

        membershipMap.clear();
        guardianMap.clear();
        if (group.getMemberships() != null) {
            for (Membership membership : group.getMemberships()) {
                // Memberships without a profile are skipped, but their guardians are still
                // collected; a repeated guardian profile gid keeps the last one seen.
                if (membership.hasProfile()) {
                    membershipMap.put(membership.getProfileGid(), membership);
                }
                if (membership.getGuardiansCount() > 0) {
                    for (Guardian guardian : membership.getGuardians()) {
                        if (guardian.hasProfile()) {
                            guardianMap.put(guardian.getProfileGid(), guardian);
                        }
                    }
                }
            }
        }
        updateInvitees();
    }

    //
    // UI
    //

    protected void setProgressVisible(boolean visible) {
        // findViewById can return null, for example when the base finished before inflating the
        // layout.
        View progressBar = findViewById(R.id.progress);
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onExtendedFabClick() {
        super.onExtendedFabClick();
        // Sent after the base handler whether or not it opened the send screen.
        BellenorAnalytics.getInstance().sentBonusMembersTip(getSelectedProfilesCount());
    }
}
