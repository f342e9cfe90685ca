/*
 * Edits an existing group membership on top of ComposeAdminActivity. The membership is read from a
 * large intent extra and used to prefill the form and guardians. On each group emission the local
 * copy is synced with the group's membership, the user's right to manage it is rechecked, and the
 * contact fields and delete button are enabled or shown accordingly. Roles and subgroups fetched
 * on the first group load feed startEdit, which maps them together with the membership into an
 * editable form.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bellenor.model.Self;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.GroupRole;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.model.sort.SubgroupComparator;
import com.bellenor.sdk.domain.model.group.EditableMembership;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.mapper.GroupMapper;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.DeleteMembershipHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditAdminActivity extends ComposeAdminActivity {

    public static final String EXTRA_FROM_MEMBER_LIST = "from_member_list";
    public static final String EXTRA_FROM_ADMIN_LIST = "from_admin_list";
    public static final String EXTRA_MEMBERSHIP = "membership";
    /**
     * Gid of a subgroup that is added to the preselected subgroups on first load if not already
     * among them.
     */
    public static final String EXTRA_ADD_TO_SUBGROUP = "add_to_subgroup";
    /**
     * When true, canBeEmptyRoles returns false.
     */
    public static final String EXTRA_MUST_ADMIN = "must_admin";

    private Membership membership;
    private View deleteButton;
    private List<Subgroup> subgroups;
    private List<GroupRole> roles;
    private String addToSubgroupGid;
    private boolean mustAdmin;

    /**
     * Sets only the group gid, the membership and the two origin flags; the add-to-subgroup and
     * must-admin extras are left unset.
     */
    public static Intent createIntent(Context context, Membership membership,
            boolean fromMemberList, boolean fromAdminList) {
        Intent intent = new Intent(context, EditAdminActivity.class);
        intent.putExtra("group_gid", membership.getGroupGid());
        IntentCompat.putLargeData(intent, EXTRA_MEMBERSHIP, membership);
        intent.putExtra(EXTRA_FROM_MEMBER_LIST, fromMemberList);
        intent.putExtra(EXTRA_FROM_ADMIN_LIST, fromAdminList);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        if (TextUtils.isEmpty(getGroupGid())) {
            return;
        }
        membership = (Membership) getLargeData(EXTRA_MEMBERSHIP);
        // A missing membership or membership gid closes the screen.
        if (membership == null || TextUtils.isEmpty(membership.getGid())) {
            finish();
            return;
        }
        addToSubgroupGid = getIntent().getStringExtra(EXTRA_ADD_TO_SUBGROUP);
        mustAdmin = getIntent().getBooleanExtra(EXTRA_MUST_ADMIN, false);
        deleteButton = findViewById(R.id.button_delete);
        // Kept hidden until onGroupUpdated decides from whether the membership is the user's own.
        deleteButton.setVisibility(View.GONE);
        setOnClickListener(R.id.button_delete, view -> eDelete(view));
        setFirstNameEditor(membership.getAliasFirstName());
        setLastNameEditor(membership.getAliasLastName());
        setPhoneNumberEditor(membership.getPhoneNumber());
        setEmailEditor(membership.getEmail());
        // The user cannot change their own phone number or email here.
        if (isSelf()) {
            setPhoneNumberEditorEnabled(false);
            setEmailEditorEnabled(false);
        }
        fillMemberFields(membership);
        if (membership.getGuardiansCount() > 0) {
            setGuardiansVisible(true);
            updateGuardians(membership.getGuardians());
        }
        // The prefill above fired the text watchers, which set the changed flag; resetting it
        // makes the untouched form count as unchanged.
        setHasChanges(false);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_edit_admin;
    }

    @Override
    public void onGroupLoaded(Group.Facade groupFacade) {
        super.onGroupLoaded(groupFacade);
        roles = groupFacade.getMembershipRoles(membership.getGid(), true);
        subgroups = groupFacade.getMembershipSubgroups(membership.getGid(), false);
        // In non-adult groups, a member opened from the member list gets the guardian section even
        // with no guardians yet.
        if (!isGuardiansVisible() && groupFacade.getType() != GroupType.ADULTS &&
                membership.isMember() && isFromMemberList()) {
            setGuardiansVisible(true);
        }
        // The preselection is the membership's subgroups plus the add-to subgroup, sorted.
        // Example: the member is in S1 and the extra names S2, so S2 is found in the group's
        // subgroups and the list becomes S1 and S2 in comparator order.
        if (!isSubgroupsOverride()) {
            List<Subgroup> selected = new ArrayList<>();
            if (subgroups != null) {
                selected.addAll(subgroups);
            }
            if (!TextUtils.isEmpty(addToSubgroupGid)) {
                if (groupFacade.getGroup() != null) {
                    boolean matched = false;
                    // Prevents adding the requested subgroup twice when the membership already has
                    // it.
                    for (Subgroup subgroup : selected) {
                        if (addToSubgroupGid.equals(subgroup.getGid())) {
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        Group group = groupFacade.getGroup();
                        if (group.getSubgroups() != null) {
                            for (Subgroup subgroup : group.getSubgroups()) {
                                if (addToSubgroupGid.equals(subgroup.getGid())) {
                                    selected.add(subgroup);
                                }
                            }
                        }
                    }
                }
            }
            Collections.sort(selected, new SubgroupComparator());
            updateSubgroups(selected);
        }
    }

    @Override
    public void onGroupUpdated(Group.Facade groupFacade) {
        super.onGroupUpdated(groupFacade);
        Group group = groupFacade.getGroup();
        Membership updatedMembership = group.getMembership(getMembershipGid());
        // The membership no longer exists in the fresh group, so the screen closes.
        if (updatedMembership == null) {
            finish();
            return;
        }
        // Keeps the local copy's flags current for the checks below, canBeEmptyRoles and deletion.
        membership.setMember(updatedMembership.isMember());
        membership.setAdmin(updatedMembership.isAdmin());
        boolean canManageAdmins = groupFacade.canManageAdmins();
        // Without admin rights, a user who can manage members may still edit, but only a
        // membership that is a member.
        boolean canManageAsMember = !canManageAdmins && membership.isMember()
                && groupFacade.canManageMembers();
        if (!canManageAdmins && !canManageAsMember) {
            finish();
            return;
        }
        boolean self = isSelf();
        // Contact fields are editable only when the user can manage admins or the target is not an
        // admin, and the target is neither a contact person nor the user.
        boolean editable = (canManageAdmins || !membership.isAdmin())
                && !groupFacade.isContactPerson(updatedMembership) && !self;
        setPhoneNumberEditorEnabled(editable);
        setEmailEditorEnabled(editable);
        deleteButton.setVisibility(self ? View.GONE : View.VISIBLE);
    }

    @Override
    public String getMembershipGid() {
        return membership.getGid();
    }

    private boolean isSelf() {
        return Self.check(membership.getProfileGid());
    }

    /**
     * The helper receives the flags that shape the deletion and calls back to close the screen
     * unless it is already finishing.
     */
    public void eDelete(View v) {
        Group.Facade facade = getGroupFacade();
        DeleteMembershipHelper helper = new DeleteMembershipHelper(this, new Runnable() {

            @Override
            public void run() {
                if (!isFinishing()) {
                    finish();
                }
            }
        });
        helper.deleteMembership(membership, isFromMemberList(), facade.canManageAdmins(),
                facade.isContactPerson(membership));
    }

    private boolean isFromMemberList() {
        return getIntent().getBooleanExtra(EXTRA_FROM_MEMBER_LIST, false);
    }

    private boolean isFromAdminList() {
        return getIntent().getBooleanExtra(EXTRA_FROM_ADMIN_LIST, true);
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @NonNull
    @Override
    public EditableMembership startEdit() {
        // Subgroups and roles stay null until the first group load has run.
        return GroupMapper.toEditableMembership(membership, subgroups, roles);
    }

    @Override
    public boolean canBeEmptyRoles() {
        // Empty roles are allowed only for a member opened from the member list when must-admin
        // was not requested.
        return !mustAdmin && membership != null && membership.isMember() && isFromMemberList();
    }

    @Override
    public boolean hasPermissions(Group.Facade groupFacade) {
        // Looser entry check than onGroupUpdated, which additionally limits member managers to
        // memberships that are members.
        return groupFacade.canManageAdmins() || groupFacade.canManageMembers();
    }
}
