/*
 * Base screen for creating or editing a group membership, with subclasses supplying the editable
 * membership, the create-or-edit mode, the member gid and whether an empty role set is allowed. It
 * holds the selected subgroups, admin roles and guardians as shared lists. Picker dialogs and
 * activity results change those lists, and onGroupUpdated prunes entries the group no longer has.
 * The save button runs onExtendedFabClick, which validates and may warn before onSaveMembership
 * copies every visible section into the EditableMembership and runs an add or update use case. On
 * failure, onSaveFailure may offer to edit the existing membership or to add it as admin or member
 * instead.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.GroupRole;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.MemberFieldsDef;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.model.sort.GroupRoleComparator;
import com.bellenor.model.sort.SubgroupComparator;
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles;
import com.bellenor.sdk.domain.model.Gender;
import com.bellenor.sdk.domain.model.group.EditableMembership;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.model.group.GroupRoleType;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.MembershipAndMissingSponds;
import com.bellenor.sdk.domain.model.group.MissingSponds;
import com.bellenor.sdk.domain.usecase.group.AddMembershipAsAdminUseCase;
import com.bellenor.sdk.domain.usecase.group.AddMembershipAsMemberUseCase;
import com.bellenor.sdk.domain.usecase.group.AddMembershipUseCase;
import com.bellenor.sdk.domain.usecase.group.UpdateMembershipUseCase;
import com.bellenor.sdk.mapper.GroupMapper;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.sdk.util.CountryUtil;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DateOfBirth;
import com.bellenor.utils.KeyboardUtil;
import com.bellenor.utils.NameUtils;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.actions.EnableGroupLinkAction;
import com.bellenor.view.dialogs.OptionDialog;
import com.bellenor.view.dialogs.SelectRolesBottomDialog;
import com.bellenor.view.dialogs.SelectSubgroupsBottomDialog;
import com.bellenor.view.helper.Alerts;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.Errors;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.helper.UiHelper;
import com.bellenor.view.widgets.ComposeMemberFieldsView;
import com.bellenor.view.widgets.GuardiansView;
import com.bellenor.view.widgets.SelectableInputLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Shared functionality for create/edit membership.
 */
public abstract class ComposeMembershipActivity extends ComposeProfileActivity {
    /**
     * Request codes for the startActivityForResult flows that onActivityResult handles; gender,
     * country and nationality use the launchers registered in onCreate instead.
     */
    private static final int REQUEST_CREATE_SUBGROUP = 30000;
    private static final int REQUEST_ADD_GUARDIAN = 30001;
    private static final int REQUEST_EDIT_GUARDIAN = 30002;
    private static final int REQUEST_VIEW_PERMISSIONS = 30003;

    /**
     * Key for the guardian's list position; onActivityResult reads it back from the result intent,
     * and when it is missing the default of -1 makes the edit be dropped.
     */
    private static final String EXTRA_EDIT_GUARDIAN_POSITION = "edit_guardian_position";

    /**
     * Large-data keys; when they are present at start, their lists seed the selection and
     * isSubgroupsOverride/isRolesOverride return true; EXTRA_ROLES also carries the current roles
     * to the edit screen opened from onSaveFailure.
     */
    public static final String EXTRA_SUBGROUPS = "subgroups";
    public static final String EXTRA_ROLES = "roles";

    // current group
    private Group group;
    // selected subgroups. Might be a subset of above
    private ArrayList<Subgroup> subgroups = new ArrayList<>();
    // selected roles.
    private ArrayList<GroupRole> roles = new ArrayList<>();
    // selected guardians
    private ArrayList<Guardian> guardians = new ArrayList<>();

    // roles picker dialog reference
    private Dialog rolesPickerDialog;
    // subgroups picker dialog reference
    private SelectSubgroupsBottomDialog subgroupsPickerDialog;

    /**
     * Both comparators re-sort the lists after each replacement, so the joined summary text keeps
     * a stable order.
     */
    private final SubgroupComparator subgroupComparator = new SubgroupComparator();
    private final Comparator<GroupRole> roleComparator = new GroupRoleComparator();

    private View guardiansRootView;
    private View addGuardianView;
    private GuardiansView guardiansView;

    private View subgroupsRootView;
    private TextView subgroupsTextView;

    private View rolesRootView;
    private TextView rolesTextView;

    private View memberFieldsRootView;
    private ComposeMemberFieldsView memberFieldsView;

    /**
     * Each layout field remembers which input opened its picker, so the result handler can write
     * the chosen value back into that input; it is assigned just before launch.
     */
    private SelectableInputLayout genderLayout;
    private ActivityResultLauncher<Intent> genderLauncher;

    private SelectableInputLayout countryLayout;
    private ActivityResultLauncher<Intent> countryLauncher;

    private SelectableInputLayout nationalityLayout;
    private ActivityResultLauncher<Intent> nationalityLauncher;

    /**
     * Set when the must-add-email alert is shown and never cleared in this class; read through
     * isNeedToAddEmailAlerted.
     */
    private boolean needToAddEmailAlerted;

    /**
     * Label passed to inflateExtendedFab for the save button; null here, and subclasses may
     * override it.
     */
    public String getOptionsMenuText() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a group gid there is nothing to edit, so the screen closes at once and skips all
        // setup, launcher registration included.
        if (TextUtils.isEmpty(getGroupGid())) {
            finish();
            return;
        }

        // Every section is optional in the layout; a null root means the section is absent, and
        // every accessor below checks for null. Guardians and roles start hidden until a subclass
        // calls their setVisible method.
        guardiansRootView = findViewById(R.id.guardians_root);
        if (guardiansRootView != null) {
            guardiansRootView.setVisibility(View.GONE);
            addGuardianView = findViewById(R.id.button_add_guardian);
            guardiansView = findViewById(R.id.guardians);
            addGuardianView.setOnClickListener(this::onAddGuardianClicked);
            guardiansView.setRemoveIconVisible(true);
            guardiansView.setOnRemoveClickListener(this::onGuardianRemoved);
            guardiansView.setOnItemClickListener(this::onGuardianItemClicked);
        }

        subgroupsRootView = findViewById(R.id.subgroups_root);
        if (subgroupsRootView != null) {
            subgroupsTextView = (TextView) subgroupsRootView.findViewById(R.id.subgroups_text);
            subgroupsRootView.setOnClickListener(this::onSubgroupsClicked);
        }

        rolesRootView = findViewById(R.id.roles_root);
        if (rolesRootView != null) {
            rolesRootView.setVisibility(View.GONE);
            rolesTextView = (TextView) rolesRootView.findViewById(R.id.roles_text);
            rolesRootView.setOnClickListener(this::onRolesClicked);
        }

        memberFieldsRootView = findViewById(R.id.member_fields_root);
        if (memberFieldsRootView != null) {
            memberFieldsView = memberFieldsRootView.findViewById(R.id.member_fields);
            memberFieldsView.setCreation(isCreating());
            memberFieldsView.setNote(getString(R.string.group_add_member_fields_note2));
            // Each select click stores the input it came from, then launches the picker. Country
            // and nationality are held in the input as ISO3 codes, because the result handlers
            // convert to ISO3, and they are turned into ISO2 codes for the picker.
            memberFieldsView.setCallback(new ComposeMemberFieldsView.Callback() {
                @Override
                public void onSelectCountryClick(SelectableInputLayout input) {
                    countryLayout = input;
                    String selected = CountryUtil.iso2CountryCode((String) input.getData());
                    Intent intent = SelectCountryOrNationalityActivity.createSelectIntent(ComposeMembershipActivity.this, selected, false);
                    intent.putExtra("country_selected_alpha_code", selected);
                    countryLauncher.launch(intent);
                }

                @Override
                public void onSelectGenderClick(SelectableInputLayout input) {
                    genderLayout = input;
                    Gender selected = (Gender) input.getData();
                    Intent intent = SelectGenderActivity.createIntent(ComposeMembershipActivity.this, SelectGenderActivity.class, selected);
                    genderLauncher.launch(intent);
                }

                @Override
                public void onSelectNationalityClick(SelectableInputLayout input) {
                    nationalityLayout = input;
                    String selected = CountryUtil.iso2CountryCode((String) input.getData());
                    Intent intent = SelectCountryOrNationalityActivity.createSelectIntent(ComposeMembershipActivity.this, selected, true);
                    intent.putExtra("country_selected_alpha_code", selected);
                    nationalityLauncher.launch(intent);
                }
            });
        }

        // The launchers are registered on every creation that has a group gid; the callbacks above
        // use them only after a user click, so registering them after the callback is set does not
        // matter.
        genderLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGenderResult);
        countryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCountryResult);
        nationalityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onNationalityResult);

        Intent intent = getIntent();

        // A null large-data value is ignored, which leaves the list empty; updateSubgroups and
        // updateRoles also refresh the summary text.
        if (hasLargeData(EXTRA_SUBGROUPS)) {
            @SuppressWarnings("unchecked")
            ArrayList<Subgroup> extraSubgroups = (ArrayList<Subgroup>) getLargeData(EXTRA_SUBGROUPS);
            if (extraSubgroups != null) {
                updateSubgroups(extraSubgroups);
            }
        }

        if (hasLargeData(EXTRA_ROLES)) {
            @SuppressWarnings("unchecked")
            ArrayList<GroupRole> extraRoles = (ArrayList<GroupRole>) getLargeData(EXTRA_ROLES);
            if (extraRoles != null) {
                updateRoles(extraRoles);
            }
        }

        // Asks for the extended save button, which onCreateExtendedFab then builds.
        setHasExtendedFab();

        // The initiated event is sent only in create mode, paired with the addedMember event sent
        // when saving.
        if (isCreating()) {
            BellenorAnalytics.getInstance().addMemberInitiated();
        }
    }

    /**
     * Each launcher result handler forwards only RESULT_OK, so a cancelled picker leaves the input
     * unchanged.
     */
    private void onGenderResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            onSelectGenderResult(result.getData());
        }
    }

    private void onCountryResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            onSelectCountry(result.getData());
        }
    }

    private void onNationalityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            onSelectNationality(result.getData());
        }
    }

    public int getGuardiansCount() {
        return guardians.size();
    }

    /**
     * A section counts as visible only if its root exists in the layout and is VISIBLE; the
     * matching setter does nothing when the root is absent.
     */
    public boolean isGuardiansVisible() {
        return guardiansRootView != null && guardiansRootView.getVisibility() == View.VISIBLE;
    }

    public void setGuardiansVisible(boolean visible) {
        if (guardiansRootView != null) {
            guardiansRootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public int getSubgroupsCount() {
        return subgroups.size();
    }

    public boolean isSubgroupsVisible() {
        return subgroupsRootView != null && subgroupsRootView.getVisibility() == View.VISIBLE;
    }

    public void setSubgroupsVisible(boolean visible) {
        if (subgroupsRootView != null) {
            subgroupsRootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public int getRolesCount() {
        return roles.size();
    }

    public boolean isRolesVisible() {
        return rolesRootView != null && rolesRootView.getVisibility() == View.VISIBLE;
    }

    public void setRolesVisible(boolean visible) {
        if (rolesRootView != null) {
            rolesRootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isMemberFieldsVisible() {
        return memberFieldsRootView != null && memberFieldsRootView.getVisibility() == View.VISIBLE;
    }

    public void setMemberFieldsVisible(boolean visible) {
        if (memberFieldsRootView != null) {
            memberFieldsRootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * True when the caller supplied the subgroups through large data instead of them coming from
     * the membership.
     */
    public boolean isSubgroupsOverride() {
        return hasLargeData(EXTRA_SUBGROUPS);
    }

    public boolean isRolesOverride() {
        return hasLargeData(EXTRA_ROLES);
    }

    /**
     * Fill in member's fields from the supplied membership.
     */
    public void fillMemberFields(Membership membership) {
        // With no member-fields section there is nothing to fill.
        if (memberFieldsView == null) {
            return;
        }
        // DateOfBirth turns the stored value into a year-month-day string for the field view;
        // false is passed through as given.
        DateOfBirth dob = new DateOfBirth(membership.getDateOfBirth());
        String dateOfBirth = dob.getYearMonthDay(false);
        memberFieldsView.setDateOfBirth(dateOfBirth);
        memberFieldsView.setAddress(membership.getAddress());
        memberFieldsView.setCustomFields(membership.getFields());
        memberFieldsView.setGender(Gender.parse(membership.getGender()));
        memberFieldsView.setCountry(membership.getCountry());
        memberFieldsView.setNationality(membership.getNationality());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch handles only RESULT_OK for its own request code; any other result is ignored
        // after the superclass sees it.
        if (requestCode == REQUEST_CREATE_SUBGROUP && resultCode == RESULT_OK) {
            if (data != null) {
                // A created subgroup is added only while the subgroup picker is still open, marked
                // selected and sorted by the same comparator.
                Subgroup subgroup = CreateSubgroupActivity.getResultSubgroupLegacy(data);
                if (subgroup != null) {
                    onSubgroupCreated(subgroup);
                }
            }
        } else if (requestCode == REQUEST_ADD_GUARDIAN && resultCode == RESULT_OK) {
            Guardian guardian = GuardianEditActivity.getResult(data);
            if (guardian != null) {
                // The change flag is set before onGuardianSelected, which may still drop the
                // guardian as a duplicate.
                setHasChanges(true);
                onGuardianSelected(guardian);
            }
        } else if (requestCode == REQUEST_EDIT_GUARDIAN && resultCode == RESULT_OK) {
            Guardian guardian = GuardianEditActivity.getResult(data);
            if (guardian != null) {
                // The position must index the current list; the -1 default or an out-of-range
                // value drops the edit rather than throwing.
                int position = data.getIntExtra(EXTRA_EDIT_GUARDIAN_POSITION, -1);
                if (position >= 0 && position < guardians.size()) {
                    setHasChanges(true);
                    guardians.set(position, guardian);
                    updateGuardiansView();
                }
            }
        } else if (requestCode == REQUEST_VIEW_PERMISSIONS && resultCode == RESULT_OK) {
            // When the permissions screen returns OK, the roles picker is closed; any exception
            // from dismiss is swallowed, and the reference is cleared either way.
            if (rolesPickerDialog != null) {
                try {
                    rolesPickerDialog.dismiss();
                } catch (Throwable ignore) {
                    // ignore
                }
                rolesPickerDialog = null;
            }
        }
    }

    private void onGuardianItemClicked(Guardian item, int position) {
        onGuardianClick(item, position);
    }

    private void onGuardianRemoved(Guardian item, int position) {
        // The list entry is removed only when the view reports that it removed the row, which
        // keeps the list and view positions aligned.
        if (guardiansView.removeGuardian(position)) {
            guardians.remove(position);
            setHasChanges(true);
        }
    }

    private void onAddGuardianClicked(View view) {
        eAddGuardian();
    }

    private void onSubgroupsClicked(View view) {
        eSelectSubgroups();
    }

    private void onRolesClicked(View view) {
        eSelectRoles();
    }

    @Override
    public void onGroupUpdated(Group.Facade facade) {
        super.onGroupUpdated(facade);
        // Selections are checked against the fresh group: a subgroup or role whose gid no longer
        // resolves is removed. For example, a selection of {A, B} where the group now lacks B
        // becomes {A}.
        group = facade.getGroup();
        // verify subgroups.
        if (getSubgroupsCount() > 0) {
            for (Iterator<Subgroup> iterator = subgroups.iterator(); iterator.hasNext(); ) {
                Subgroup subgroup = iterator.next();
                if (group.asSubgroupsContainer().getSubgroup(subgroup.getGid()) == null) {
                    iterator.remove();
                }
            }
        }
        // Both summaries are refreshed even when nothing was pruned, so the first group load also
        // draws the text.
        updateSubgroupsView();

        // verify roles.
        if (getRolesCount() > 0) {
            for (Iterator<GroupRole> iterator = roles.iterator(); iterator.hasNext(); ) {
                GroupRole role = iterator.next();
                if (group.getRole(role.getRoleGid()) == null) {
                    iterator.remove();
                }
            }
        }
        updateRolesView();

        // Field definitions, default fields and address format are applied only when the group
        // defines member fields; the membership is looked up by the subclass's member gid.
        if (memberFieldsView != null && group != null) {
            String memberGid = getMembershipGid();
            Membership membership = group.getMembership(memberGid);
            MemberFieldsDef fieldsDef = group.getFieldsDef();
            if (fieldsDef != null) {
                memberFieldsView.setFieldDefs(group, membership);
                memberFieldsView.setDefaultFields(group, membership);
                memberFieldsView.setAddressFormat(fieldsDef.getAddressFormat());
            }
        }
    }

    private void focusEmail() {
        getEmailEditor().requestFocus();

        // The keyboard is shown 100 ms after the focus request, on the main thread.
        com.bellenor.Runtime.postToMainThread(100, () -> {
            showKeyboard();
        });
    }

    private void enableGroupLink(Group group) {
        EnableGroupLinkAction action = new EnableGroupLinkAction(this, "add_membership", group, false, true);
        // When the group link is enabled, the roles picker opens.
        action.setOnGroupLinkEnabled(this::openRoles);
        action.execute();
    }

    @Override
    public ExtendedFloatingActionButton onCreateExtendedFab() {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_save, getOptionsMenuText());
    }

    @Override
    public boolean isValidInput() {
        // A loaded group is required before the parent's checks run; the result both enables the
        // save button and guards the click.
        if (getGroup() == null) {
            return false;
        }
        if (!super.isValidInput()) {
            return false;
        }
        return true;
    }

    @Override
    public void onPrepareExtendedFab(ExtendedFloatingActionButton fab) {
        // The button is disabled while a modal progress runs and whenever the input is invalid.
        fab.setEnabled(!isInModalProgress() && isValidInput());
    }

    @Override
    public void onExtendedFabClick() {
        if (!isValidInput()) {
            return;
        }

        UiHelper.hideKeyboard(this);

        // This check stops a second submit while a save is still in progress.
        if (isInModalProgress()) {
            return;
        }

        // The phone or email check handles its own feedback; an invalid contact stops the save.
        if (!testPhoneNumberOrEmailValid()) {
            return;
        }

        // check if roles to be set are valid.
        if (isRolesVisible() && getRolesCount() < 1 && !canBeEmptyRoles()) {
            // An empty role selection is an error only when the roles section is shown and the
            // subclass forbids empty roles; the dialog's action reopens the roles picker.
            DialogUtils.displayError(this, null, getString(R.string.error_must_add_administrator_role), this::openRoles);
            return;
        }

        String phoneNumber = getInputPhoneNumber();
        String email = getInputEmail();
        boolean phoneEmpty = TextUtils.isEmpty(phoneNumber);
        boolean emailEmpty = TextUtils.isEmpty(email);
        // With mandatory email on, creating a member with a phone but no email is blocked. If the
        // group can invite via link, the alert also offers to enable the link. Cancelling focuses
        // the email field. The save is aborted in every branch.
        if (isCreating() && emailEmpty && !phoneEmpty
                && FeatureToggles.INSTANCE.isMandatoryEmailEnabled()) {
            BaseGroup g = this.group;
            Runnable onCancel = () -> {
                focusEmail();
            };
            if (g != null && g.canInviteViaLink()) {
                Alerts.needToAddEmail(this, onCancel, () -> {
                    enableGroupLink((Group) g);
                });
            } else {
                if (g != null) {
                    // This analytics event is sent only when the group is loaded, with false
                    // passed as given.
                    BellenorAnalytics.getInstance().showAlertNeedEmailToContinue(false);
                }
                Alerts.needToAddEmail(this, onCancel);
            }
            needToAddEmailAlerted = true;
            return;
        }
        // Saving an admin with neither phone nor email needs confirmation; only the primary option
        // (which == 0) continues to the save.
        if (getRolesCount() > 0 && phoneEmpty && emailEmpty) {
            // need to alert user that inviting via email or phone is advisable
            OptionDialog.Builder builder = new OptionDialog.Builder(this);
            builder.title(R.string.warning_saving_administrator_without_contact_point_title);
            builder.message(R.string.warning_saving_administrator_without_contact_point_description);
            builder.primaryOption(R.string.general_action_save);
            builder.secondaryOption(R.string.general_action_cancel);
            builder.callback((dialog, which) -> {
                if (which == 0) {
                    onSaveMembership();
                }
            });
            builder.show();
            return;
        }
        onSaveMembership();
    }

    public void onSaveMembership() {
        String firstName = getInputFirstName();
        String lastName = getInputLastName();
        // validate input.
        if (!NameUtils.validateUserName(this, firstName, lastName)) {
            // delegate failure to validation utils.
            return;
        }
        // Normalized values go into the membership and the analytics call; the raw inputs were
        // only used for the checks in onExtendedFabClick.
        String phoneNumber = getNormalizedPhoneNumber();
        String email = getNormalizedEmail();
        // The subclass supplies the editable membership: a blank one when creating, or one holding
        // the existing id when editing.
        EditableMembership membership = startEdit();
        membership.setFirstName(StringUtils.notNull(firstName));
        membership.setLastName(StringUtils.notNull(lastName));
        membership.setPhoneNumber(StringUtils.notEmpty(phoneNumber));
        membership.setEmail(StringUtils.notEmpty(email));
        // markAsChanged is called on both contact fields on every save, whatever their values.
        membership.getPhoneNumberField().markAsChanged();
        membership.getEmailField().markAsChanged();
        // When both phone and email are empty, the profile is set to null.
        if (TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(email)) {
            // mark profile unset
            membership.setProfile(null);
        }

        // Member fields are written only when the section is shown; if validation fails, a dialog
        // appears and nothing is saved or sent.
        if (memberFieldsView != null && isMemberFieldsVisible()) {
            if (memberFieldsView.validateFields()) {
                membership.setDateOfBirth(StringUtils.notEmpty(memberFieldsView.getDateOfBirth()));
                membership.setAddress(memberFieldsView.getAddress());
                membership.setCountry(memberFieldsView.getCountry());
                membership.setNationality(memberFieldsView.getNationality());
                // Gender is written only when one is chosen, so a null selection leaves the
                // current value.
                if (memberFieldsView.getGender() != null) {
                    membership.setGender(memberFieldsView.getGender());
                }
                membership.setFields(memberFieldsView.getCustomFields());
            } else {
                showMissingRequiredParamsDialog();
                return;
            }
        }

        // Guardians are replaced only when their section is visible; otherwise the membership's
        // guardians are left as they are.
        if (isGuardiansVisible()) {
            membership.setGuardians(GroupMapper.toEditableGuardians(guardians));
        }

        // A visible section replaces the subgroup ids with the full selection. A hidden section,
        // when creating with a subgroup gid, sets just that one id. A hidden section while editing
        // leaves the ids alone.
        if (isSubgroupsVisible()) {
            HashSet<String> subgroupIds = new HashSet<>(getSubgroupsCount());
            for (Subgroup subgroup : getSubgroups()) {
                subgroupIds.add(subgroup.getGid());
            }
            membership.setSubgroupIds(subgroupIds);
        } else if (isCreating() && !TextUtils.isEmpty(getSubgroupGid())) {
            // Add to single subgroup from UI.
            membership.setSubgroupIds(Collections.singleton(getSubgroupGid()));
        }

        // roleIds is built outside the branch so that analytics and onSaveFailure see it. It stays
        // empty unless roles are visible and the user may manage admins, in which case analytics
        // logs "member" and failures are handled as non-admin.
        final HashSet<String> roleIds = new HashSet<>();
        if (isRolesVisible() && getGroupFacade().hasPermission(GroupPermission.MANAGE_ADMINS)) {
            // Only if user is allowed to edit roles
            for (GroupRole role : getRoles()) {
                roleIds.add(role.getRoleGid());
            }
            membership.setRoleIds(roleIds);
        }

        if (isCreating()) {
            BellenorAnalytics.getInstance().addedMember(
                isContactPickerUsed(),
                !TextUtils.isEmpty(phoneNumber),
                !TextUtils.isEmpty(email),
                getIntent().getStringExtra("entrance"),
                roleIds.isEmpty() ? "member" : "admin");
        }

        // If nothing changed, the screen finishes with no network call and no result.
        if (membership.isNotChanged()) {
            finish();
            return;
        }

        // An empty id means the membership is new, so it is added; otherwise it is updated. Both
        // paths share the same success and failure handlers.
        withModalProgress(TextUtils.isEmpty(membership.getId())
                ? new AddMembershipUseCase(getGroupGid(), membership.buildResult())
                : new UpdateMembershipUseCase(getGroupGid(), membership.buildResult()))
            .onSuccess(m -> {
                onSaveMembershipSucceeded(m);
            })
            .onFailure(tx -> {
                onSaveFailure(BellenorError.from(tx), roleIds);
            });
    }

    /**
     * Must return a non-null membership for onSaveMembership to fill.
     */
    @NonNull
    public abstract EditableMembership startEdit();

    public abstract boolean isCreating();

    public abstract String getMembershipGid();

    /**
     * When true, an empty role selection passes the check in onExtendedFabClick.
     */
    public abstract boolean canBeEmptyRoles();


    private void onGuardianClick(Guardian guardian, int position) {
        // Only a real list position (0 or more) opens the editor; the position is sent along so
        // the result can replace that entry.
        if (position >= 0) {
            // edit guardian
            Intent intent = GuardianEditActivity.editGuardian(this, getGroupGid(), guardian, true);
            intent.putExtra(EXTRA_EDIT_GUARDIAN_POSITION, position);
            startActivityForResult(intent, REQUEST_EDIT_GUARDIAN);
        }
    }

    private void onGuardianSelected(Guardian guardian) {
        // A guardian is a duplicate when it shares a non-empty phone or a non-empty email with an
        // existing one; two empty phones do not match. For example, an existing "123" and a new
        // "123" drop the new guardian.
        for (Guardian item : guardians) {
            if (!TextUtils.isEmpty(item.getPhoneNumber()) && TextUtils.equals(item.getPhoneNumber(), guardian.getPhoneNumber())
                || !TextUtils.isEmpty(item.getEmail()) && TextUtils.equals(item.getEmail(), guardian.getEmail())) {
                // ignore
                return;
            }
        }
        guardians.add(guardian);
        updateGuardiansView();
    }

    /**
     * Update subgroups displayed UI.
     */
    private void updateSubgroupsView() {
        // An empty selection shows "none" in the tertiary color; otherwise the names are joined
        // with ", " in their sorted order.
        if (subgroupsTextView != null) {
            if (subgroups.isEmpty()) {
                subgroupsTextView.setText(R.string.general_none);
                subgroupsTextView.setTextColor(getResources().getColor(R.color.text_tertiary));
            } else {
                StringBuilder sb = new StringBuilder();
                for (Subgroup subgroup : subgroups) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(subgroup.getName());
                }
                subgroupsTextView.setText(sb.toString());
                subgroupsTextView.setTextColor(getResources().getColor(R.color.text_primary));
            }
        }
    }

    /**
     * Update roles displayed UI.
     */
    private void updateRolesView() {
        if (rolesTextView != null) {
            if (roles.isEmpty()) {
                rolesTextView.setText(R.string.general_none);
                rolesTextView.setTextColor(getResources().getColor(R.color.text_tertiary));
            } else {
                StringBuilder sb = new StringBuilder();
                for (GroupRole role : roles) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(role.getName());
                }
                rolesTextView.setText(sb.toString());
                rolesTextView.setTextColor(getResources().getColor(R.color.text_primary));
            }
        }
        // Both role and guardian changes refresh the save button's enabled state.
        invalidateExtendedFab();
    }

    /**
     * Update guardians displayed UI.
     */
    private void updateGuardiansView() {
        if (guardiansView != null) {
            guardiansView.update(guardians);
        }
        invalidateExtendedFab();
    }

    /**
     * Fallback from onSaveFailure that joins an existing membership by gid; success may lead to
     * the sponds invite screen.
     */
    private void eAddAsMember(String gid) {
        withSimpleProgress(new AddMembershipAsMemberUseCase(gid))
            .onSuccess(m -> {
                onAddAsMemberSucceeded(m);
            })
            .onFailure(ComposeMembershipActivity::onAddAsMemberFailed);
    }

    private static void onAddAsMemberFailed(Throwable tx) {
        BellenorError error = BellenorError.from(tx);
        Errors.toastInvalidEmailOrPhoneError(error);
    }

    /**
     * Makes the existing membership an admin with the role ids collected during the save.
     */
    private void eAddAsAdmin(String gid, Set<String> roleIds) {
        withSimpleProgress(new AddMembershipAsAdminUseCase(gid, roleIds))
            .onSuccess(m -> {
                onAddAsAdminSucceeded(m);
            })
            .onFailure(ComposeMembershipActivity::onAddAsAdminFailed);
    }

    private static void onAddAsAdminFailed(Throwable tx) {
        BellenorError error = BellenorError.from(tx);
        Errors.toastInvalidEmailOrPhoneError(error);
    }

    private void eSelectSubgroups() {
        Group group = getGroup();
        if (group == null) {
            return;
        }
        // Users without settings permission who have no visible subgroups get an empty-state
        // dialog; users with the permission always get the picker, so they can create one.
        boolean canEdit = group.hasPermission(GroupPermission.MANAGE_SETTINGS);
        ArrayList<Subgroup> availableSubgroups = group.asSubgroupsContainer().getVisibleSubgroups();
        if (!canEdit && (availableSubgroups == null || availableSubgroups.isEmpty())) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(R.string.empty_states_subgroups_title);
            builder.setMessage(R.string.empty_states_subgroups_message);
            builder.setPositiveButton(R.string.general_ok, null);
            builder.show();
            return;
        }
        // The picker gets the current selection. The reference is cleared on dismiss, which is how
        // onSubgroupCreated knows whether a picker is open.
        subgroupsPickerDialog = new SelectSubgroupsBottomDialog(this, availableSubgroups, subgroups, canEdit) {
            @Override
            public void onCreateSubgroup() {
                eCreateSubgroup();
            }

            @Override
            public void onSubgroupsSelected(List<? extends Subgroup> items) {
                // The picker's items are copied into a new list because the handler needs a
                // List<Subgroup>.
                ComposeMembershipActivity.this.onSubgroupsSelected(new ArrayList<>(items));
            }
        };
        subgroupsPickerDialog.setOnDismissListener(dialog -> {
            subgroupsPickerDialog = null;
        });
        subgroupsPickerDialog.show();
    }

    private void eCreateSubgroup() {
        Group group = getGroup();
        // Creation needs a loaded group and settings permission; otherwise nothing happens.
        if (group == null || !group.hasPermission(GroupPermission.MANAGE_SETTINGS)) {
            return;
        }
        int subgroupsCount = group.getSubgroupsCount();
        int[] colors = getResources().getIntArray(R.array.subgroup_colors);
        // New subgroup colors cycle through the palette by the current count; for example, 7
        // subgroups with 5 colors gives index 2.
        int index = (subgroupsCount % colors.length);
        Intent intent = CreateSubgroupActivity.createIntent(this, getGroupGid(), group.getActivity(), colors[index]);
        startActivityForResult(intent, REQUEST_CREATE_SUBGROUP);
    }

    private void eAddGuardian() {
        Intent intent = GuardianEditActivity.addGuardian(this, getGroupGid(), false);
        startActivityForResult(intent, REQUEST_ADD_GUARDIAN);
    }

    /**
     * Add a newly created subgroup to the selection.
     */
    private void onSubgroupCreated(Subgroup subgroup) {
        if (subgroupsPickerDialog != null) {
            subgroupsPickerDialog.addSubgroup(subgroup, subgroupComparator, true);
        }
    }

    private void onSubgroupsSelected(List<Subgroup> items) {
        // Unlike updateSubgroups, a user selection also sets the change flag; null items clear the
        // selection.
        subgroups.clear();
        if (items != null) {
            subgroups.addAll(items);
        }
        Collections.sort(subgroups, subgroupComparator);
        updateSubgroupsView();
        setHasChanges(true);
    }

    public GroupType getGroupType() {
        BaseGroup group = getGroup();
        GroupType type = group != null ? group.getType() : null;
        return type;
    }

    public void eSelectRoles() {
        Group group = getGroup();
        if (group == null) {
            return;
        }
        // Groups with no admin roles open nothing. Users without admin permission see an
        // explanation instead of the picker.
        if (group.getAdminRolesCount() < 1) {
            return;
        }
        if (!getGroupFacade().hasPermission(GroupPermission.MANAGE_ADMINS)) {
            DialogUtils.showAlertDialog(this,
                    R.string.error_do_not_have_permission_to_edit_admin_roles_title,
                    R.string.error_do_not_have_permission_to_edit_admin_roles_description);
            return;
        }

        GroupRole disabledRole = calcDisabledRole();
        // At most one role is passed as disabled, namely the one calcDisabledRole picks; the
        // reference is cleared on dismiss so that onActivityResult only closes an open picker.
        rolesPickerDialog = new SelectRolesBottomDialog(this, group.getAdminRoles(), roles, disabledRole != null ? Collections.singletonList(disabledRole) : null) {
            @Override
            public void onDisabledRoleClick(GroupRole role, boolean isPositive) {
                ComposeMembershipActivity.this.onDisabledRoleClick(role, isPositive);
            }
            @Override
            public void onRoleTipsClick(GroupRole role) {
                ComposeMembershipActivity.this.onRoleTipsClick(role);
            }

            @Override
            public void onRolesSelected(List<? extends GroupRole> items) {
                ComposeMembershipActivity.this.onRolesSelected(new ArrayList<>(items));
            }
        };
        rolesPickerDialog.setOnDismissListener(dialog -> {
            rolesPickerDialog = null;
        });
        rolesPickerDialog.show();
    }

    private GroupRole calcDisabledRole() {
        // A role is disabled only when editing and the selection holds the super-admin role. It
        // stays disabled when the member is the group's contact person, or when the member is the
        // only holder of that role. For example, a holders list of just this member returns the
        // role, while two holders return null.
        if (isCreating()) {
            return null;
        }
        Group group = getGroup();
        if (group == null) {
            return null;
        }
        GroupRole superAdminRole = null;
        for (GroupRole role : this.roles) {
            if (role.getType() == GroupRoleType.SUPER_ADMIN) {
                superAdminRole = role;
                break;
            }
        }
        if (superAdminRole == null) {
            return null;
        }
        String memberGid = getMembershipGid();
        Membership member = group.getMembership(memberGid);
        if (member == null || !TextUtils.equals(member.getProfileGid(), group.getContactPersonGid())) {
            // check role is not the last
            ArrayList<Membership> superAdmins = group.getMembershipsWithRole(superAdminRole.getRoleGid());
            if (superAdmins == null || superAdmins.size() != 1 || !TextUtils.equals(superAdmins.get(0).getGid(), memberGid)) {
                return null;
            }
        }
        return superAdminRole;
    }

    private void onDisabledRoleClick(GroupRole role, boolean isPositive) {
        Group group = getGroup();
        String memberGid = getMembershipGid();
        Membership member = group != null ? group.getMembership(memberGid) : null;
        // Without a resolvable member nothing is shown.
        if (member == null) {
            // abort
            return;
        }
        // Only the contact person gets the explanatory alert; clicks on a role disabled for other
        // reasons are ignored.
        if (!TextUtils.equals(member.getProfileGid(), group.getContactPersonGid())) {
            // ignore
            return;
        }
        // show alert dialog
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(R.string.error_remove_role_on_contact_person_title);
        builder.setMessage(getString(R.string.error_remove_role_on_contact_person_description, role.getName()));
        builder.setPositiveButton(R.string.general_ok, null);
        builder.show();
    }

    private void onRoleTipsClick(GroupRole role) {
        Group.Facade group = getGroupFacade();
        // Opens the role's permission screen; the flags say whether the group stands alone outside
        // a club and whether settings can be managed. An OK result closes the roles picker.
        Intent intent = ComposeHostActivity.createIntent(this,
                new BellenorRoute.ViewGroupRolePermission(
                        role.getRoleGid(),
                        role.getGroupGid(),
                        !group.isPartOfClub(),
                        group.canManageSettings(),
                        false
                )
        );
        startActivityForResult(intent, REQUEST_VIEW_PERMISSIONS);
    }

    private void onRolesSelected(List<GroupRole> items) {
        // A picker selection goes through the same admin-only filter as the initial roles and then
        // marks the screen changed.
        updateRoles(items);
        setHasChanges(true);
    }

    public void updateSubgroups(Collection<Subgroup> items) {
        // Replaces the selection without setting the change flag, which suits seeding from extras
        // or an existing membership.
        subgroups.clear();
        if (items != null) {
            subgroups.addAll(items);
            Collections.sort(subgroups, subgroupComparator);
        }
        updateSubgroupsView();
    }

    public void updateRoles(Collection<GroupRole> items) {
        roles.clear();
        if (items != null) {
            for (GroupRole role : items) {
                // Only admin roles are kept; for example, [admin A, non-admin B] leaves [A], which
                // is then sorted.
                if (role.isAdmin()) {
                    roles.add(role);
                }
            }
            Collections.sort(roles, roleComparator);
        }
        updateRolesView();
    }

    public void updateGuardians(ArrayList<Guardian> items) {
        // Replaces the guardians without the change flag and redraws the list.
        guardians.clear();
        if (items != null) {
            guardians.addAll(items);
        }
        updateGuardiansView();
    }

    /**
     * These getters return the live lists, so a caller's edits change the state without redrawing
     * the views.
     */
    public ArrayList<Subgroup> getSubgroups() {
        return subgroups;
    }

    public ArrayList<GroupRole> getRoles() {
        return roles;
    }

    public ArrayList<Guardian> getGuardians() {
        return guardians;
    }

    private void showKeyboard() {
        KeyboardUtil.showKeyboard(getEmailEditor());
    }

    private void openRoles() {
        eSelectRoles();
    }

    public boolean isNeedToAddEmailAlerted() {
        return needToAddEmailAlerted;
    }

    private void onSaveMembershipSucceeded(MembershipAndMissingSponds result) {
        // On success, a checkmark toast shows, the sponds invite screen may open, and the screen
        // finishes with RESULT_OK.
        ToastHelper.toastCheckmark();
        selectGroupSpondsToInvite(result.getMembership(), result.getMissingSponds());
        finish(RESULT_OK);
    }

    private void onAddAsMemberSucceeded(MembershipAndMissingSponds result) {
        ToastHelper.toastCheckmark();
        selectGroupSpondsToInvite(result.getMembership(), result.getMissingSponds());
        finish(RESULT_OK);
    }

    private void onAddAsAdminSucceeded(com.bellenor.sdk.domain.model.group.Membership membership) {
        ToastHelper.toastCheckmark();
        // Adding as admin skips the sponds invite step.
        finish(RESULT_OK);
    }

    private void selectGroupSpondsToInvite(com.bellenor.sdk.domain.model.group.Membership membership, MissingSponds mBellenor) {
        // The invite screen opens only when both values are present and isNotEmpty reports
        // content.
        if (membership == null || mBellenor == null || !mBellenor.isNotEmpty()) {
            return;
        }

        startActivity(SelectGroupSpondsActivity.createIntent(this, getGroupGid(), membership.getId(), membership.getDisplayName(), mBellenor.getEvents(), mBellenor.getSeries()));
    }

    private void showMissingRequiredParamsDialog() {
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.error_you_must_fill_in_all_required_fields)
                .setPositiveButton(R.string.general_ok, null)
                .create()
                .show();
    }

    private void onSaveFailure(BellenorError error, Set<String> roleIds) {
        // A screen that is already finishing shows no error UI.
        if (isFinishing()) {
            return;
        }
        // Whether this counts as an admin save comes from the role ids actually sent, which
        // decides the existing-membership dialog and the edit screen chosen.
        final boolean isAdmin = !roleIds.isEmpty();
        if (Errors.showMembershipMaxLimitError(this, error)) {
            return;
        }
        // Handlers are tried in order: the max-limit error, then the already-existing dialog,
        // whose callbacks offer edit, add as admin or add as member. Only when neither shows
        // anything is the contact error toast shown.
        if (Alerts.showMembershipAlreadyExistingError(this,
            error,
            isAdmin,
            new Errors.MembershipExistingErrorCallback() {
                @Override
                public void onEditExistingMembership(final Membership membership) {
                    Intent intent;
                    // Admin saves open the admin editor; other saves open the member editor, using
                    // the group type from the local DAO.
                    if (isAdmin) {
                        intent = EditAdminActivity.createIntent(ComposeMembershipActivity.this, membership, false, true);
                    } else {
                        GroupType groupType = DaoManager.getGroupDao().getGroupType(membership.getGroupGid());
                        intent = EditMemberActivity.createIntent(ComposeMembershipActivity.this, membership, groupType);
                    }
                    // The current roles are forwarded when the existing membership is not yet an
                    // admin; this screen then finishes, leaving the editor in its place.
                    if (roles != null && !membership.isAdmin()) {
                        IntentCompat.putLargeData(intent, EXTRA_ROLES, roles);
                    }
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAddAsAdmin(final Membership membership) {
                    eAddAsAdmin(membership.getGid(), roleIds);
                }

                @Override
                public void onAddAsMember(final Membership membership) {
                    eAddAsMember(membership.getGid());
                }
            }
        )) {
            return;
        }
        Errors.toastInvalidEmailOrPhoneError(error);
    }

    private void onSelectCountry(Intent data) {
        if (data != null) {
            // An empty code is ignored. A chosen code is stored as ISO3 in the input that opened
            // the picker, and nothing happens if that input is gone.
            String selected = data.getStringExtra("country_alpha_code");
            if (TextUtils.isEmpty(selected)) {
                return;
            }
            if (countryLayout != null) {
                String existing = selected;
                countryLayout.setData(CountryUtil.iso3CountryCode(existing));
            }
        }
    }

    private void onSelectGenderResult(Intent data) {
        if (data != null) {
            // The gender comes back as an enum extra; null leaves the input unchanged.
            Gender selected = IntentCompat.getEnum(data, "gender", Gender.class);
            if (selected == null) {
                return;
            }
            if (genderLayout != null) {
                genderLayout.setData(selected);
            }
        }
    }

    private void onSelectNationality(Intent data) {
        if (data != null) {
            // Handled the same way as the country result, but written into the nationality input.
            String selected = data.getStringExtra("country_alpha_code");
            if (TextUtils.isEmpty(selected)) {
                return;
            }
            if (nationalityLayout != null) {
                String existing = selected;
                nationalityLayout.setData(CountryUtil.iso3CountryCode(existing));
            }
        }
    }
}
