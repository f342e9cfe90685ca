/*
 * Shows one group membership's profile screen: the membership id comes from the launching intent,
 * and guardians, subgroups, roles and member detail fields are shown, each section hidden when it
 * is empty or not permitted. Two async sources feed the same state: a DAO query for the membership
 * and a group load started by loadGroupByMembership. Each result replaces `membership` and calls
 * updateViews, which rebuilds every section from the current membership and the loaded group. Edit
 * handlers open separate editing screens keyed by group gid and membership gid, and permission
 * checks decide which edit buttons and the extended FAB appear. Chat-eligibility results set a
 * custom message action for members who have guardians.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.controller.EventCenter;
import com.bellenor.model.IProfile;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.GroupRole;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.MemberFieldsDef;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.model.sort.GroupRoleComparator;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.model.sort.SubgroupComparator;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.sdk.domain.model.Gender;
import com.bellenor.sdk.domain.model.chat.ChatAgeEligibility;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.MemberFieldPermission;
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.sdk.domain.usecase.group.UpdateMemberImageUseCase;
import com.bellenor.sdk.ui.viewmodel.chat.ChatEligibilityViewModel;
import com.bellenor.sdk.util.CountryUtil;
import com.bellenor.bellenor.R;
import com.bellenor.utils.CountryUtils;
import com.bellenor.utils.DateOfBirth;
import com.bellenor.view.dialogs.SimpleProgressDialog;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.widgets.MemberFieldItemView;
import com.bellenor.view.widgets.MemberFieldsView;
import com.bellenor.view.widgets.TextListLinearLayoutView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ViewMembershipProfileActivity extends ViewCommonProfileActivity {

    /**
     * Boolean extras read only in eEdit and forwarded to EditAdminActivity; an absent extra reads
     * as false.
     */
    public static final String EXTRA_FROM_MEMBER_LIST = "from_member_list";
    public static final String EXTRA_FROM_ADMIN_LIST = "from_admin_list";
    /**
     * Sorts guardians alphabetically in updateViews; the subgroup and role comparators below
     * likewise sort their lists in place before they are joined for display.
     */
    private final Comparator<IProfile> guardianComparator = ProfileComparator.alphabet();
    private final Comparator<Subgroup> subgroupComparator = new SubgroupComparator();
    private final Comparator<GroupRole> roleComparator = new GroupRoleComparator();
    /**
     * Read from the "membership_gid" extra in onCreate and reused for the DAO query, the subgroup
     * and role lookups, and the image update use case.
     */
    private String membershipGid;
    /**
     * Null until the first load callback arrives, so every click handler checks it before use;
     * both onMembershipLoaded and onGroupLoaded overwrite it with their own copy.
     */
    private Membership membership;
    private TextListLinearLayoutView guardiansView;
    private View guardiansRootView;
    private View addGuardianButton;
    private TextView subgroupsTextView;
    private View subgroupsRootView;
    private TextView rolesTextView;
    private View rolesRootView;
    private View detailsRootView;
    private MemberFieldItemView birthDateView;
    private MemberFieldItemView addressView;
    private MemberFieldsView fieldsView;
    private MemberFieldItemView genderView;
    private MemberFieldItemView countryView;
    private MemberFieldItemView nationalityView;
    private ChatEligibilityViewModel chatEligibilityViewModel;

    /**
     * Stores the id under the same "membership_gid" key that onCreate reads; a null or empty id
     * makes the activity finish immediately.
     */
    public static Intent createIntent(Context context, String membershipGid) {
        Intent intent = new Intent(context, ViewMembershipProfileActivity.class);
        intent.putExtra("membership_gid", membershipGid);
        return intent;
    }

    /**
     * Does nothing until the membership has loaded, because the guardian screen needs both the
     * group gid and the membership gid.
     */
    private void eAddGuardian() {
        if (membership != null) {
            startActivity(AddMemberGuardianActivity.createIntent(this, membership.getGroupGid(), membership.getGid()));
        }
    }

    /**
     * Admin memberships go to the admin editor along with the list-origin flags; other memberships
     * go to the member editor with the group type, which is null if the group has not loaded yet.
     */
    private void eEdit() {
        if (membership != null) {
            if (membership.isAdmin()) {
                boolean fromMember = getIntent().getBooleanExtra(EXTRA_FROM_MEMBER_LIST, false);
                boolean fromAdmin = getIntent().getBooleanExtra(EXTRA_FROM_ADMIN_LIST, false);
                startActivity(EditAdminActivity.createIntent(this, membership, fromMember, fromAdmin));
            } else {
                final GroupType groupType = getLoadedGroup() != null ? getLoadedGroup().getType() : null;
                startActivity(EditMemberActivity.createIntent(this, membership, groupType));
            }
        }
    }

    /**
     * The required flag is read from the group's default field definitions; it stays false when
     * the group or its definitions are not loaded, so the editor then treats the address as
     * optional.
     */
    private void eEditAddress() {
        if (membership != null) {
            boolean addressRequired = false;
            Group group = getLoadedGroup();
            if (group != null && group.getFieldsDef() != null) {
                DefaultMemberFieldsDef defaultMemberFieldsDef = group.getFieldsDef().getDefaultFields();
                if (defaultMemberFieldsDef != null) {
                    addressRequired = defaultMemberFieldsDef.isFieldRequired(CoreMemberFieldDef.Type.ADDRESS);
                }
            }
            startActivity(EditMemberFieldAddressActivity.createIntent(this, membership.getGroupGid(), membership.getGid(), addressRequired));
        }
    }

    /**
     * The stored country is converted to an ISO2 code so the picker can preselect it; the final
     * false is what separates this call from eEditNationality, which passes true to the same
     * activity.
     */
    private void eEditCountry() {
        if (membership != null) {
            String iso2CountryCode = CountryUtil.iso2CountryCode(membership.getCountry());
            startActivity(SelectCountryOrNationalityActivity.createIntent(this, membership.getGroupGid(), membership.getGid(), iso2CountryCode, false));
        }
    }

    /**
     * Opens the editor that matches the custom field's type; a type not named in the switch opens
     * nothing.
     */
    private void eEditCustomField(CustomMemberFieldDef fieldDef) {
        if (membership != null && fieldDef != null) {
            switch (fieldDef.getType()) {
                case TEXT:
                    startActivity(EditMemberFieldCustomTextActivity.createIntent(this, membership.getGroupGid(), membership.getGid(), fieldDef.getId()));
                    break;
                case NUMBER:
                    startActivity(EditMemberFieldCustomNumberActivity.createIntent(this, membership.getGroupGid(), membership.getGid(), fieldDef.getId()));
                    break;
                case DATE:
                    startActivity(EditMemberFieldCustomDateActivity.createIntent(this, membership.getGroupGid(), membership.getGid(), fieldDef.getId()));
                    break;
                case SINGLE_OPTION:
                    startActivity(EditMemberFieldCustomSingleOptionActivity.createIntent(this, membership.getGroupGid(), membership.getGid(), fieldDef.getId()));
                    break;
            }
        }
    }

    /**
     * Same pattern as eEditAddress: the required flag defaults to false unless the loaded group's
     * default field definitions mark DOB as required.
     */
    private void eEditDob() {
        if (membership != null) {
            boolean birthDateRequired = false;
            Group group = getLoadedGroup();
            if (group != null && group.getFieldsDef() != null) {
                DefaultMemberFieldsDef defaultMemberFieldsDef = group.getFieldsDef().getDefaultFields();
                if (defaultMemberFieldsDef != null) {
                    birthDateRequired = defaultMemberFieldsDef.isFieldRequired(CoreMemberFieldDef.Type.DOB);
                }
            }
            startActivity(EditMemberFieldDobActivity.createIntent(this, membership.getGroupGid(), membership.getGid(), birthDateRequired));
        }
    }

    private void eEditGender() {
        if (membership != null) {
            // An empty gender string is passed on as null instead of being handed to Gender.parse.
            Gender gender = TextUtils.isEmpty(membership.getGender()) ? null : Gender.parse(membership.getGender());
            EditMemberGenderActivity.start(this, membership, gender);
        }
    }

    private void eEditNationality() {
        if (membership != null) {
            String iso2CountryCode = CountryUtil.iso2CountryCode(membership.getNationality());
            startActivity(SelectCountryOrNationalityActivity.createIntent(this, membership.getGroupGid(), membership.getGid(), iso2CountryCode, true));
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_view_membership_profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The id is checked right after super.onCreate, and the method returns before any view
        // lookup or listener registration when the id is missing.
        super.onCreate(savedInstanceState);
        membershipGid = getIntent().getStringExtra("membership_gid");
        if (TextUtils.isEmpty(membershipGid)) {
            finish();
            return;
        }
        guardiansRootView = findViewById(R.id.guardians_root);
        guardiansView = findViewById(R.id.guardians);
        addGuardianButton = findViewById(R.id.button_add_guardian);
        // Every section starts hidden; updateViews shows a section only once there is data or a
        // permission to edit it.
        guardiansRootView.setVisibility(View.GONE);
        addGuardianButton.setOnClickListener(v -> eAddGuardian());
        guardiansView.setOnItemClickListener(item -> {
            // The cast holds because updateViews only ever fills guardiansView with Guardian
            // items.
            Guardian guardian = (Guardian) item;
            startActivity(ViewGuardianProfileActivity.createIntent(this, guardian.getGid(), guardian.getMembershipGid()));
        });
        subgroupsRootView = findViewById(R.id.subgroups_root);
        subgroupsTextView = subgroupsRootView.findViewById(R.id.subgroups_text);
        subgroupsRootView.setVisibility(View.GONE);
        rolesRootView = findViewById(R.id.roles_root);
        rolesTextView = rolesRootView.findViewById(R.id.roles_text);
        rolesRootView.setVisibility(View.GONE);
        detailsRootView = findViewById(R.id.details_root);
        birthDateView = detailsRootView.findViewById(R.id.detail_birth_date);
        addressView = detailsRootView.findViewById(R.id.detail_address);
        genderView = detailsRootView.findViewById(R.id.detail_gender);
        countryView = detailsRootView.findViewById(R.id.detail_country);
        nationalityView = detailsRootView.findViewById(R.id.detail_nationality);
        fieldsView = detailsRootView.findViewById(R.id.detail_fields);
        detailsRootView.setVisibility(View.GONE);
        birthDateView.setFieldName(getString(R.string.general_birth_date));
        addressView.setFieldName(getString(R.string.general_address));
        genderView.setFieldName(getString(R.string.general_gender));
        nationalityView.setFieldName(getString(R.string.general_nationality));
        countryView.setFieldName(getString(R.string.general_country));
        birthDateView.setOnEditClickListener(v -> eEditDob());
        addressView.setOnEditClickListener(v -> eEditAddress());
        genderView.setOnEditClickListener(v -> eEditGender());
        nationalityView.setOnEditClickListener(v -> eEditNationality());
        countryView.setOnEditClickListener(v -> eEditCountry());
        fieldsView.setOnEditClickListener(this::eEditCustomField);

        // The view model is scoped to this activity; null results are ignored, and non-null ones
        // rebuild the child-chat message action.
        chatEligibilityViewModel = new ViewModelProvider(this).get(ChatEligibilityViewModel.class);
        chatEligibilityViewModel.observeAgeEligibility(this, result -> {
            if (result != null) {
                validateChildChat(result);
            }
        });

        // Starts the group load; the result arrives later through onGroupLoaded, possibly before
        // or after the membership query below.
        loadGroupByMembership(membershipGid);

        // The callback is dropped if the activity is already finishing, so a late result cannot
        // update views or call finish a second time.
        DaoManager.getMembershipDao().query(membershipGid)
                .allowMemoryChanges(true)
                .referencesMask(6)
                .executeAsOne(this, m -> {
                    if (!isFinishing()) {
                        onMembershipLoaded(m);
                    }
                });
        // Registration is paired with the removal in onDestroy.
        EventCenter.getInstance().addEventListener(this);

        setHasExtendedFab();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so EventCenter no longer refers to this activity.
        EventCenter.getInstance().removeEventListener(this);
    }

    private void onMembershipLoaded(Membership model) {
        // A null result means no membership exists for this id, so the screen closes.
        if (model == null) {
            finish();
        } else {
            if (model.isAdmin()) {
                setTitle(R.string.general_administrator);
            } else {
                setTitle(R.string.general_member);
            }
            membership = model;
            // The group id is handed to the eligibility view model, whose results later reach
            // validateChildChat.
            chatEligibilityViewModel.setGroupId(model.getGroupGid());
            onProfileLoaded(model.getProfile());
            updateViews();
            // Groups in common can only be looked up through a linked profile, so memberships
            // without one skip that step.
            if (model.hasProfile()) {
                loadGroupsInCommon(model.getProfileGid());
            }
        }
    }

    @Override
    protected void onPrepareExtendedFab(ExtendedFloatingActionButton fab) {
        // Follows canEdit, which is false until the membership loads; invalidateExtendedFab in
        // onGroupLoaded runs this again once the group's permissions are known.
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

    /**
     * Rebuilds every section from `membership` and the loaded group, so it can run any number of
     * times; each section sets both its content and its visibility on every call.
     */
    private void updateViews() {
        if (membership == null) {
            return;
        }
        setTitle(membership.getDisplayName());
        final Group group = getLoadedGroup();

        final GroupType groupType = group != null ? group.getType() : null;
        final boolean adminOfGroup = isAdminOfGroup();
        final boolean manageMembers = hasGroupPermission(GroupPermission.MANAGE_MEMBERS);
        // Manager rights require both group admin status and the MANAGE_MEMBERS permission;
        // neither alone is enough.
        final boolean managerPermission = adminOfGroup && manageMembers;
        final boolean isSelf = membership.isSelf();
        final boolean behalfByMe = membership.isBehalfByMe();
        // "Underaged" here means only that the membership has at least one guardian; it is not
        // derived from the birth date.
        final boolean underaged = membership.getGuardiansCount() > 0;

        // Alternate emails come from the session's own profile, so they are shown only on the
        // viewer's own membership and only when contact info is visible.
        List<String> alternateEmails = null;
        if (membership.isContactInfoVisible() && membership.isSelf()) {
            alternateEmails = SessionManager.INSTANCE.getMyProfile().getAlternateEmails();
        }

        setProfileInfo(membership.isSelf(), membership.getDisplayName(), getPhotoUrl(), isAvatarEditable(), isAvatarDeletable(), membership.getPhoneNumber(), null, membership.getEmail(), alternateEmails);

        // For a pending invite, the message depends on whether the member has a contact point of
        // their own or the invite went to guardians.
        if (membership.isPending()) {
            final String title;
            final String description;
            if (membership.hasContactPoint()) {
                title = getString(R.string.profile_not_accepted_group_invite_title);
                description = getString(R.string.profile_not_accepted_group_invite_description);
            } else {
                title = getString(R.string.profile_guardians_not_accepted_group_invite_title);
                description = getString(R.string.profile_guardians_not_accepted_group_invite_description);
            }
            setProfileState(title, description, R.drawable.icon_recipient_type_not_accepted, getResources().getColor(R.color.bellenor_orange), true);
        } else {
            ContactMethod contactMethod = membership.getContactMethod();
            // A phone-only member whom the viewer may invite gets the "not registered" note and
            // the invite action; every other case shows the state for the contact method and turns
            // inviting off.
            if (contactMethod == ContactMethod.PHONE && canInviteToRegister()) {
                setProfileState(TextHelper.getText(this, R.string.group_member_not_registered_note), null, 0);
                setProfileCanBeInvited(true);
            } else {
                setProfileState(contactMethod);
                setProfileCanBeInvited(false);
            }
        }

        ArrayList<Guardian> guardians = membership.getVisibleGuardians();
        if (guardians == null || guardians.isEmpty()) {
            guardiansRootView.setVisibility(View.GONE);
        } else {
            // Sorting changes the list returned by getVisibleGuardians in place before it is
            // displayed.
            Collections.sort(guardians, guardianComparator);
            guardiansRootView.setVisibility(View.VISIBLE);
            MemberFieldsDef memberFieldsDef = group != null ? group.getFieldsDef() : null;
            DefaultMemberFieldsDef defaultFieldsDef = memberFieldsDef != null ? memberFieldsDef.getDefaultFields() : null;
            MemberFieldPermission fieldPermission = defaultFieldsDef != null ? defaultFieldsDef.getFieldPermission(CoreMemberFieldDef.Type.GUARDIAN) : null;
            // The add-guardian button appears only when the group defines a GUARDIAN field
            // permission and that permission allows editing for this viewer and membership; a
            // missing definition at any level hides it.
            final boolean guardianEditable = fieldPermission != null && fieldPermission.isMineAndEditable(groupType, managerPermission, isSelf, behalfByMe, underaged);
            addGuardianButton.setVisibility(guardianEditable ? View.VISIBLE : View.GONE);
            // The adapter supplies each guardian's display name and adds the not-accepted icon for
            // guardians whose invite is still pending.
            guardiansView.update(guardians, new TextListLinearLayoutView.ItemAware<Guardian>() {
                @Override
                public CharSequence getName(Guardian guardian) {
                    return guardian.getDisplayName();
                }

                @Override
                public Drawable getRightDrawable(Guardian guardian) {
                    if (guardian.isPending()) {
                        return getResources().getDrawable(R.drawable.icon_recipient_type_not_accepted);
                    }
                    return null;
                }
            });
        }

        ArrayList<Subgroup> subgroups = null;
        if (group != null) {
            // The true argument is passed to the group's subgroup lookup; with no group loaded the
            // list stays null and the section is hidden.
            subgroups = group.getSubgroupMembershipMapping().getMembershipSubgroups(membershipGid, true);
        }
        if (subgroups == null || subgroups.isEmpty()) {
            subgroupsRootView.setVisibility(View.GONE);
        } else {
            subgroupsRootView.setVisibility(View.VISIBLE);
            Collections.sort(subgroups, subgroupComparator);
            // Joins names with a comma and space and no trailing separator, for example subgroups
            // "Blue" and "Red" become "Blue, Red".
            StringBuilder builder = new StringBuilder();
            for (Subgroup subgroup : subgroups) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(subgroup.getName());
            }
            subgroupsTextView.setText(builder.toString());
        }

        ArrayList<GroupRole> roles = null;
        if (group != null) {
            // Same approach as subgroups: roles come from the group, are sorted, then joined as
            // "Coach, Treasurer".
            roles = group.getMembershipRoles(membershipGid, true);
        }
        if (roles == null || roles.isEmpty()) {
            rolesRootView.setVisibility(View.GONE);
        } else {
            rolesRootView.setVisibility(View.VISIBLE);
            Collections.sort(roles, roleComparator);
            StringBuilder builder = new StringBuilder();
            for (GroupRole role : roles) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(role.getName());
            }
            rolesTextView.setText(builder.toString());
        }

        // Each core field decides its own visibility from its value and permissions, so the
        // details section below must be checked only after all five calls.
        setDefaultFieldView(group, membership, CoreMemberFieldDef.Type.DOB, birthDateView);
        setDefaultFieldView(group, membership, CoreMemberFieldDef.Type.ADDRESS, addressView);
        setDefaultFieldView(group, membership, CoreMemberFieldDef.Type.GENDER, genderView);
        setDefaultFieldView(group, membership, CoreMemberFieldDef.Type.COUNTRY, countryView);
        setDefaultFieldView(group, membership, CoreMemberFieldDef.Type.NATIONALITY, nationalityView);
        List<CustomMemberFieldDef> customFieldsDef = group != null ? group.getCustomFieldsDef() : null;
        // The custom fields view receives the admin and manage-members flags separately instead of
        // the combined manager flag used for core fields.
        fieldsView.bind(membership.getFields(), customFieldsDef, groupType, adminOfGroup, manageMembers, isSelf, behalfByMe, underaged);
        // Hidden when binding produced no item views, for example when the group defines no custom
        // fields.
        fieldsView.setVisibility(fieldsView.getItemViewCount() > 0 ? View.VISIBLE : View.GONE);

        // The details container is shown if any single child is visible; if all are hidden, the
        // whole section disappears, including its header.
        boolean detailsVisible = birthDateView.getVisibility() == View.VISIBLE ||
                addressView.getVisibility() == View.VISIBLE ||
                genderView.getVisibility() == View.VISIBLE ||
                countryView.getVisibility() == View.VISIBLE ||
                nationalityView.getVisibility() == View.VISIBLE ||
                fieldsView.getVisibility() == View.VISIBLE;
        detailsRootView.setVisibility(detailsVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * First builds the display string for one core field (empty when the member has no value),
     * then uses the group's field permission and visibility rules to decide whether the row
     * appears and whether its edit button shows.
     */
    private void setDefaultFieldView(Group group, Membership membership, CoreMemberFieldDef.Type fieldDefType, MemberFieldItemView itemView) {
        boolean editable = false;
        boolean locked = false;
        boolean visibleByAdmin = false;
        String value = "";
        switch (fieldDefType) {
            case DOB:
                // Birth dates without a day are formatted with format(false) instead of
                // format(true).
                DateOfBirth dateOfBirth = new DateOfBirth(membership.getDateOfBirth());
                if (dateOfBirth.containsDay()) {
                    value = dateOfBirth.format(true);
                } else {
                    value = dateOfBirth.format(false);
                }
                break;
            case ADDRESS:
                Address address = membership.getAddress();
                // The address is formatted with the group's address format, so without a loaded
                // group it stays empty even when the member has an address.
                if (address != null && group != null) {
                    value = address.format(group.getAddressFormat());
                }
                break;
            case COUNTRY:
                String country = membership.getCountry();
                if (country != null) {
                    value = CountryUtils.getCountryName(this, country);
                }
                break;
            case NATIONALITY:
                String nationality = membership.getNationality();
                if (nationality != null) {
                    value = CountryUtils.getCountryName(this, nationality);
                }
                break;
            case GENDER:
                // A gender that Gender.parse cannot map, or a value outside the three cases,
                // leaves the value empty.
                Gender gender = Gender.parse(membership.getGender());
                if (gender != null) {
                    switch (gender) {
                        case MALE:
                            value = getString(R.string.general_male);
                            break;
                        case FEMALE:
                            value = getString(R.string.general_female);
                            break;
                        case OTHER:
                            value = getString(R.string.onboarding_gender_non_binary_other);
                            break;
                    }
                }
                break;
        }

        final GroupType groupType = group != null ? group.getType() : null;
        // These flags repeat the calculation in updateViews so that this method depends only on
        // its arguments and the activity's permission checks.
        final boolean managerPermission = isAdminOfGroup() && hasGroupPermission(GroupPermission.MANAGE_MEMBERS);
        final boolean isSelf = membership.isSelf();
        final boolean behalfByMe = membership.isBehalfByMe();
        final boolean underaged = membership.getGuardiansCount() > 0;

        DefaultMemberFieldsDef fieldsDef = group != null ? group.getDefaultFieldsDef() : null;
        MemberFieldPermission fieldPermission = fieldsDef != null ? fieldsDef.getFieldPermission(fieldDefType) : null;
        editable = fieldPermission != null && fieldPermission.isMineAndEditable(groupType, managerPermission, isSelf, behalfByMe, underaged);
        // Visibility and lock state are looked up only when there is something to show or the
        // viewer can add a value; otherwise both stay false.
        if (!TextUtils.isEmpty(value) || editable) {
            MemberFieldVisibility fieldVisibility = fieldsDef != null ? fieldsDef.getFieldVisibility(fieldDefType) : null;
            visibleByAdmin = fieldVisibility != null && fieldVisibility.isVisible(managerPermission, behalfByMe);
            locked = fieldsDef != null && fieldsDef.isFieldLocked(fieldDefType);
        }
        // Example: an empty birth date that the viewer cannot edit leaves visibleByAdmin false, so
        // the row is hidden; a filled value whose visibility rule allows this viewer shows
        // read-only.
        if (!editable && !visibleByAdmin) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setAutoLinkDisabled(true);
            itemView.setFieldValue(value);
            // A locked field shows its value but no edit button, even when the permission allows
            // editing.
            itemView.setEditButtonVisible(!locked && editable);
            itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The avatar may be changed by whoever acts on the member's behalf, or by anyone for whom
     * canEdit holds.
     */
    private boolean isAvatarEditable() {
        return membership != null && (membership.isBehalfByMe() || canEdit());
    }

    private String getPhotoUrl() {
        return membership != null ? membership.getPhotoUri() : null;
    }

    private boolean isAvatarDeletable() {
        // The short-circuit in isAvatarEditable ensures membership is non-null before getImageUrl
        // is called.
        return isAvatarEditable() && !TextUtils.isEmpty(membership.getImageUrl());
    }

    @Override
    protected void onSetAvatar(Uri uri) {
        if (membership == null) {
            return;
        }
        // The current photo URL is captured before the optimistic update so the failure handler
        // can restore it.
        String photoUrl = getPhotoUrl();
        // The new image is shown at once, before the upload finishes; success only shows a
        // checkmark toast.
        setProfileImage(uri != null ? uri.toString() : null, isAvatarEditable(), isAvatarDeletable());
        SimpleProgressDialog.show(this, this, new UpdateMemberImageUseCase(membership.getGroupGid(), membershipGid, uri))
                .onSuccess(result -> ToastHelper.toastCheckmark())
                .onFailure(exception -> {
                    ToastHelper.toastError(exception);
                    // The old image is restored only while the activity is alive, since the
                    // request can finish after the screen closes.
                    if (!isFinishing()) {
                        setProfileImage(photoUrl, isAvatarEditable(), isAvatarDeletable());
                    }
                });
    }

    @Override
    protected void onGroupLoaded(Group group) {
        // The super call comes first so the group is available through getLoadedGroup when
        // updateViews runs below.
        super.onGroupLoaded(group);
        if (group == null) {
            finish();
        } else {
            // The membership is taken from the group's own mapping; if the group does not contain
            // this id, the screen closes just as it does for a missing group.
            Membership m = group.getSubgroupMembershipMapping().getMembership(membershipGid);
            if (m == null) {
                finish();
            } else {
                membership = m;
                onProfileLoaded(m.getProfile());
                updateViews();
                // Permissions are known only now, so the FAB is re-evaluated through
                // onPrepareExtendedFab.
                invalidateExtendedFab();
            }
        }
    }

    /**
     * Members need MANAGE_MEMBERS and admins need MANAGE_ADMINS; for example, an admin membership
     * viewed with only MANAGE_MEMBERS yields false unless isMember() is also true.
     */
    private boolean canEdit() {
        if (membership != null) {
            if (membership.isMember() && hasGroupPermission(GroupPermission.MANAGE_MEMBERS)) {
                return true;
            } else if (membership.isAdmin() && hasGroupPermission(GroupPermission.MANAGE_ADMINS)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the guardian profile ids that the eligibility result accepts; the child's own id is
     * added only when at least one guardian qualifies, and only then is a chat action built.
     */
    private void validateChildChat(@NonNull ChatAgeEligibility eligibility) {
        if (this.membership != null) {
            Runnable startChatRunnable = null;
            if (membership.getGuardiansCount() > 0) {
                Set<String> canChatIds = new HashSet<>();
                for (Guardian guardian : membership.getGuardians()) {
                    if (guardian.hasProfile()) {
                        if (eligibility.isEligible(guardian.getProfileGid())) {
                            canChatIds.add(guardian.getProfileGid());
                        }
                    }
                }
                if (!canChatIds.isEmpty()) {
                    if (eligibility.isEligible(membership.getProfileGid())) {
                        canChatIds.add(membership.getProfileGid());
                    }
                    // The underage flag is read now and captured, so the chat screen gets the
                    // value from this eligibility result rather than one computed at click time.
                    boolean warnUnderage = eligibility.isUnderage(membership.getProfileGid());
                    startChatRunnable = () -> {
                        // Checked again at click time because `membership` may have been replaced
                        // by a later load since the callback was built.
                        if (this.membership != null && this.membership.getGuardiansCount() > 0) {
                            startActivity(StartChatWithChildActivity.createIntent(this, this.membership, warnUnderage, canChatIds));
                        }
                    };
                }
            }
            // Registered even when no guardian qualifies, in which case the callback passed is
            // null.
            setMessageClickCallback(ViewBasicProfileActivity.MessageActionType.CUSTOM, startChatRunnable);
        }
    }
}
