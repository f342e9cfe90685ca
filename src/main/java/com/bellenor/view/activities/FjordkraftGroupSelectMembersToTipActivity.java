/*
 * Builds the list of people who can be tipped in a group or in one of its subgroups, and records
 * an analytics event once data is ready. loadTipMembers receives the group roster. It takes either
 * all of the main group's members or, when the intent carries a subgroup gid, only that subgroup's
 * members. It then splits them into tippable memberships and tippable contacts of those
 * memberships, and hands both lists to setTipMembers. The title, default tip text and provider
 * type returned here override hooks of BaseGroupTipActivity.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.model.entities.Contact;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.GroupRoster;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.providers.types.ContentType;
import com.bellenor.bellenor.R;

import java.util.ArrayList;
import java.util.List;

public class FjordkraftGroupSelectMembersToTipActivity extends BaseGroupTipActivity {
    private static final String EXTRA_SUBGROUP_GID = "subgroup_gid";

    /**
     * A null or empty subgroupGid makes loadTipMembers use the whole main group. setTipFlags is
     * applied with true before the intent is returned.
     */
    public static Intent createIntent (Context context, String groupGid, String subgroupGid) {
        Intent intent = new Intent(context, FjordkraftGroupSelectMembersToTipActivity.class);
        intent.putExtra("group_gid", groupGid);
        intent.putExtra(EXTRA_SUBGROUP_GID, subgroupGid);
        BaseGroupTipActivity.setTipFlags(intent, true);
        return intent;
    }

    @Override
    protected void onDataReady() {
        // Runs the base handling first, then reports the current getTipMembers() value under the
        // "members" key.
        super.onDataReady();

        BellenorAnalytics.getInstance().trackEvent("Tip members submitted", "members", getTipMembers());
    }

    protected String getSubgroupGid() {
        return getIntent().getStringExtra(EXTRA_SUBGROUP_GID);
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
    protected String getDefaultTipText() {
        Group group = getGroup();
        // Without a loaded group, the name slot is filled with an empty string instead of
        // dereferencing null.
        return getString(R.string.fjordkraft_tip_members_default_text, group != null ? group.getName() : "");
    }

    @Override
    protected ContentType getTipProviderType() {
        return ContentType.FJORDKRAFT;
    }

    @Override
    protected void loadTipMembers(GroupRoster mainGroup) {
        super.loadTipMembers(mainGroup);

        String subgroupGid = getSubgroupGid();
        List<Membership> membershipUsers = new ArrayList<>();
        ArrayList<Contact> guardianContacts = new ArrayList<>();
        // TextUtils.isEmpty treats both null and "" as no subgroup, so either value falls back to
        // all main-group members.
        ArrayList<Membership> selectedMemberships =
                TextUtils.isEmpty(subgroupGid) ?
                        mainGroup.getMembers(false) :
                        mainGroup.getSubgroupRepository().getMembersOfSubgroup(subgroupGid, false);
        // Collect tippable members and their tippable contacts, leaving out the current user
        if (selectedMemberships != null) {
            for (Membership membership : selectedMemberships) {
                // The member check and the contact scan are independent. A member who is not
                // tippable, or who is the current user, is left out, yet that member's tippable
                // contacts are still collected.
                if (membership.isTippable() && !membership.isSelf()) {
                    membershipUsers.add(membership);
                }
                // Contacts are read only when the count is positive, so memberships without
                // contacts never reach getContacts().
                if (membership.getContactCount() > 0) {
                    for (Contact contact : membership.getContacts()) {
                        if (contact.isTippable() && !contact.isSelf()) {
                            guardianContacts.add(contact);
                        }
                    }
                }
            }
        }

        // Both lists may be empty, for instance when the roster yields null members, and they are
        // still passed on.
        setTipMembers(membershipUsers, guardianContacts);
    }
}
