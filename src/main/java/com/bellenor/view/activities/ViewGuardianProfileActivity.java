/*
 * Shows one guardian of a group membership, identified by a guardian gid and a membership gid,
 * both required. onCreate starts the guardian query and a group lookup through the membership;
 * both answer asynchronously and in either order, and updateViews does nothing until the guardian
 * is present. Loading the guardian pushes its embedded profile through onProfileLoaded and starts
 * groups-in-common counting. The group's MANAGE_MEMBERS permission decides whether the edit button
 * shows, and a successful edit reloads the guardian. A missing guardian or group closes the
 * screen.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.controller.EventCenter;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Profile;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.TextHelper;

import java.util.List;

public class ViewGuardianProfileActivity extends ViewCommonProfileActivity {

    public static final String EXTRA_GUARDIAN_GID = "guardian_gid";
    public static final String EXTRA_MEMBERSHIP_GID = "membership_gid";
    /**
     * Request code matched in onActivityResult to reload the guardian after
     * ComposeGuardianActivity returns.
     */
    private static final int REQUEST_EDIT_GUARDIAN = 3001;

    public static Intent createIntent(Context context, String guardianGid, String membershipGid) {
        Intent intent = new Intent(context, ViewGuardianProfileActivity.class);
        intent.putExtra(EXTRA_GUARDIAN_GID, guardianGid);
        intent.putExtra(EXTRA_MEMBERSHIP_GID, membershipGid);
        return intent;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_view_profile;
    }

    private Guardian guardian;

    private void loadGuardian(String guardianGid, String membershipGid) {
        // Looks the guardian up by its gid and membership gid; the result is ignored if the
        // activity is already finishing.
        DaoManager.getGuardianDao().query(new Guardian.Keys(guardianGid, membershipGid))
                .referencesMask(1)
                .executeAsOne(this, guardian -> {
                    if (!isFinishing()) {
                        onGuardianLoaded(guardian);
                    }
                });
    }

    private void onGuardianLoaded(Guardian guardian) {
        // The guardian is stored before onProfileLoaded runs, because that override only attaches
        // the profile and refreshes the views when the guardian field is set.
        if (guardian == null) {
            finish();
        } else {
            this.guardian = guardian;
            onProfileLoaded(guardian.getProfile());
            // Groups in common are counted only for guardians linked to a profile.
            if (guardian.hasProfile()) {
                loadGroupsInCommon(guardian.getProfileGid());
            }
        }
    }

    @Override
    protected void onGroupLoaded(Group group) {
        super.onGroupLoaded(group);
        // A null group finishes the screen. Otherwise the views are refreshed, since the invite
        // option depends on admin status in the group, and the FAB is re-evaluated, since edit
        // depends on group permission.
        if (group == null) {
            finish();
        } else {
            updateViews();
            invalidateExtendedFab();
        }
    }

    @Override
    protected void onProfileLoaded(Profile profile) {
        super.onProfileLoaded(profile);
        // A profile arriving before the guardian has nothing to attach to and is only stored by
        // the base class.
        if (guardian != null) {
            guardian.setProfile(profile);
            updateViews();
        }
    }

    private void updateViews() {
        if (guardian == null) {
            return;
        }
        List<String> alternateEmails = null;
        // Alternate emails are shown only for the user's own guardian entry with visible contact
        // info; otherwise null is passed.
        if (guardian.isContactInfoVisible() && guardian.isSelf()) {
            alternateEmails = SessionManager.INSTANCE.getMyProfile().getAlternateEmails();
        }
        setProfileInfo(guardian.isSelf(), guardian.getDisplayName(), guardian.getPhotoUri(), guardian.getPhoneNumber(), null, guardian.getEmail(), alternateEmails);
        if (guardian.isPending()) {
            setProfileState(getString(R.string.profile_not_accepted_group_invite_title),
                    getString(R.string.profile_guardians_not_accepted_group_invite_description),
                    R.drawable.icon_recipient_type_not_accepted,
                    getResources().getColor(R.color.bellenor_orange),
                    true);
        } else {
            ContactMethod contactMethod = guardian.getContactMethod();
            // A phone-contact guardian gets a not-registered note with tap-to-invite when
            // canInviteToRegister holds (phone number present, viewer is group admin). Otherwise
            // the normal contact-method state is shown and the invite listener is removed.
            if (contactMethod == ContactMethod.PHONE && canInviteToRegister()) {
                setProfileState(TextHelper.getText(this, R.string.group_guardian_not_registered_note), null, 0);
                setProfileCanBeInvited(true);
            } else {
                setProfileState(contactMethod);
                setProfileCanBeInvited(false);
            }
        }
    }

    private void eEdit() {
        Group group = getLoadedGroup();
        // Editing needs both the guardian and the group, since the compose screen takes the group
        // gid.
        if (guardian != null && group != null) {
            Intent intent = ComposeGuardianActivity.editGuardian(this, group.getGid(), guardian, false);
            startActivityForResult(intent, REQUEST_EDIT_GUARDIAN);
        }
    }

    private boolean canEdit() {
        return guardian != null && hasGroupPermission(GroupPermission.MANAGE_MEMBERS);
    }

    @Override
    protected void onPrepareExtendedFab(ExtendedFloatingActionButton fab) {
        // Called when the FAB is invalidated, which happens after each group load, so visibility
        // follows the current permission.
        if (canEdit()) {
            fab.show();
        } else {
            fab.hide();
        }
    }

    @Override
    public ExtendedFloatingActionButton onCreateExtendedFab() {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_edit);
    }

    @Override
    protected void onExtendedFabClick() {
        eEdit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_EDIT_GUARDIAN:
                // Reloads only on RESULT_OK, using the keys of the guardian currently shown.
                if (Activity.RESULT_OK == resultCode && guardian != null) {
                    loadGuardian(guardian.getGid(), guardian.getMembershipGid());
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        String guardianGid = getIntent().getStringExtra(EXTRA_GUARDIAN_GID);
        String membershipGid = getIntent().getStringExtra(EXTRA_MEMBERSHIP_GID);
        // If either extra is missing the screen finishes without loading, registering for events
        // or enabling the FAB.
        if (TextUtils.isEmpty(guardianGid) || TextUtils.isEmpty(membershipGid)) {
            finish();
        } else {
            loadGuardian(guardianGid, membershipGid);
            loadGroupByMembership(membershipGid);
            EventCenter.getInstance().addEventListener(this);
            setHasExtendedFab();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().removeEventListener(this);
    }
}
