/*
 * Edits an existing group membership on top of the shared compose-member screen. createIntent
 * packs the group gid, the membership as large data and whether guardians start shown. onCreate
 * restores the membership and prefills the name, phone and email editors. onGroupLoaded then fills
 * roles, subgroups and the guardian and role sections from the group facade, and onGroupUpdated
 * re-checks the caller's rights, closing the screen when they no longer hold. The later callbacks
 * read the membership field that onCreate assigns, and startEdit combines it with the roles and
 * subgroups kept from onGroupLoaded.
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

import java.util.Collections;
import java.util.List;

public class EditMemberActivity extends ComposeMemberActivity {

    public static final String EXTRA_MEMBERSHIP = "membership";

    private Membership membership;
    private View deleteButton;
    private List<GroupRole> roles;
    private List<Subgroup> subgroups;

    public static Intent createIntent(Context context, Membership membership, GroupType groupType) {
        Intent intent = new Intent(context, EditMemberActivity.class);
        intent.putExtra("group_gid", membership.getGroupGid());
        IntentCompat.putLargeData(intent, EXTRA_MEMBERSHIP, membership);
        // Guardians start shown only for non-admin memberships in groups that are not ADULTS, so a
        // plain member of a CHILDREN group gives true and an admin gives false.
        intent.putExtra("initial_with_guardians",
                !membership.isAdmin() && groupType != GroupType.ADULTS);
        return intent;
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public boolean isChildPhoneEmailNoteVisible(GroupType groupType) {
        return groupType == GroupType.CHILDREN;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_edit_member;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a group gid this returns before reading the membership, after the superclass's
        // onCreate has already run.
        if (TextUtils.isEmpty(getGroupGid())) {
            return;
        }

        membership = (Membership) getLargeData(EXTRA_MEMBERSHIP);
        // A membership without a gid closes the screen, because every later lookup keys on that
        // gid.
        if (membership == null || TextUtils.isEmpty(membership.getGid())) {
            finish();
            return;
        }

        if (membership.getGuardiansCount() > 0) {
            setGuardiansVisible(true);
            updateGuardians(membership.getGuardians());
        }

        deleteButton = findViewById(R.id.button_delete);
        deleteButton.setOnClickListener(v -> eDelete(v));
        setFirstNameEditor(membership.getAliasFirstName());
        setLastNameEditor(membership.getAliasLastName());
        // The profile section is expanded and the contact fields filled only when at least one of
        // phone or email is non-empty.
        if (!TextUtils.isEmpty(membership.getPhoneNumber())
                || !TextUtils.isEmpty(membership.getEmail())) {
            expandMemberProfile();
            setPhoneNumberEditor(membership.getPhoneNumber());
            setEmailEditor(membership.getEmail());
        }
        // When Self.check accepts the membership's profile gid, phone and email stay locked, and
        // onGroupUpdated skips re-enabling them for that case.
        if (Self.check(membership.getProfileGid())) {
            setPhoneNumberEditorEnabled(false);
            setEmailEditorEnabled(false);
        }
        fillMemberFields(membership);

        // Cleared after all editors are prefilled so that loading existing values does not count
        // as an unsaved change.
        setHasChanges(false);
    }

    @Override
    public void onGroupLoaded(Group.Facade groupFacade) {
        super.onGroupLoaded(groupFacade);

        Group group = groupFacade.getGroup();
        GroupType groupType = group.getType();

        // Kept in fields so that startEdit can pass them on with the membership.
        roles = groupFacade.getMembershipRoles(membership.getGid(), true);
        subgroups = groupFacade.getMembershipSubgroups(membership.getGid(), false);

        // Guardians stay visible when the membership already has some or the group is not ADULTS;
        // otherwise the profile section is expanded instead.
        boolean guardiansVisible = membership.getGuardiansCount() > 0 || groupType != GroupType.ADULTS;
        setGuardiansVisible(guardiansVisible);
        if (!guardiansVisible) {
            expandMemberProfile();
        }

        // The subgroup list is replaced only while not overridden; a null list is passed through
        // unsorted.
        if (!isSubgroupsOverride()) {
            List<Subgroup> availableSubgroups = group.getSubgroupMembershipMapping().getMembershipSubgroups(membership.getGid(), false);
            if (availableSubgroups != null) {
                Collections.sort(availableSubgroups, new SubgroupComparator());
            }
            updateSubgroups(availableSubgroups);
        }

        // Since && binds tighter than ||, roles show when the list is non-empty or the group is
        // not CHILDREN.
        if (roles != null && !roles.isEmpty() || groupType != GroupType.CHILDREN) {
            setRolesVisible(true);
        }

        if (!isRolesOverride()) {
            updateRoles(roles);
        }
    }

    @Override
    public void onGroupUpdated(Group.Facade groupFacade) {
        super.onGroupUpdated(groupFacade);

        // The membership is re-read from the updated group, and its removal closes the screen.
        Membership m = groupFacade.getGroup().getMembership(getMembershipGid());
        if (m == null) {
            finish();
            return;
        }

        membership.setMember(m.isMember());
        membership.setAdmin(m.isAdmin());

        // A member needs canManageMembers and an admin needs canManageAdmins; either one is enough
        // to keep the screen open.
        boolean adminAccess = m.isMember() && groupFacade.canManageMembers();
        boolean organizerAccess = m.isAdmin() && groupFacade.canManageAdmins();
        if (!adminAccess && !organizerAccess) {
            finish();
            return;
        }

        if (!Self.check(m.getProfileGid())) {
            // Contact fields are editable only for non-contact persons, and for admins only when
            // the caller can manage admins.
            boolean allowEdit = !groupFacade.isContactPerson(m) && (!m.isAdmin() || groupFacade.canManageAdmins());
            setPhoneNumberEditorEnabled(allowEdit);
            setEmailEditorEnabled(allowEdit);
        }
        // Deleting is hidden for the caller's own membership.
        deleteButton.setVisibility(m.isSelf() ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public EditableMembership startEdit() {
        // Uses the roles and subgroups from onGroupLoaded, which are null until the group has
        // loaded.
        return GroupMapper.toEditableMembership(membership, subgroups, roles);
    }

    @Override
    public String getMembershipGid() {
        return membership.getGid();
    }

    @Override
    public void expandMemberProfile() {
        super.expandMemberProfile();

        // The membership is checked for null because it is only assigned partway through onCreate;
        // admins or groups of a type other than CHILDREN also reveal roles.
        if (membership != null) {
            if (!isRolesVisible()) {
                GroupType groupType = getGroupType();
                if (membership.isAdmin() || (groupType != null && groupType != GroupType.CHILDREN)) {
                    setRolesVisible(true);
                }
            }
            invalidateExtendedFab();
        }
    }

    /**
     * Passes whether the caller can manage admins and whether the member is a contact person to
     * the helper; its callback closes the screen unless it is already finishing.
     */
    public void eDelete(View v) {
        Group.Facade groupFacade = getGroupFacade();
        new DeleteMembershipHelper(this, new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    finish(); // Close screen
                }
            }
        }).deleteMembership(membership, true, groupFacade.canManageAdmins(), groupFacade.isContactPerson(membership));
    }
}
