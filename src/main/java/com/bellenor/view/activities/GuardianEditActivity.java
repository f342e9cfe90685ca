/*
 * Adds or edits one guardian of a group: the static builders create the launching intent, onCreate
 * reads the guardian passed as large data into original, and the extended button runs eDone. In
 * no-save mode eDone returns a new Guardian through the result intent, which callers read with
 * getResult. Otherwise it runs UpdateGuardianUseCase under modal progress and finishes on success.
 * The field original, the intent extras and the derived checks isNewGuardian and isNoSave choose
 * between add and edit, between the done and save buttons, and between returning and saving.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Guardian;
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles;
import com.bellenor.sdk.domain.model.group.EditedGuardian;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.sdk.domain.usecase.group.UpdateGuardianUseCase;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.bellenor.R;
import com.bellenor.utils.KeyboardUtil;
import com.bellenor.utils.NameUtils;
import com.bellenor.view.helper.Alerts;
import com.bellenor.view.helper.ToastHelper;

import unnamed.PathAndIntentHelpers;

public class GuardianEditActivity extends ComposeProfileActivity {

    public static final String EXTRA_GUARDIAN = "guardian";
    public static final String EXTRA_RESULT_GUARDIAN = "result_guardian";
    public static final String EXTRA_NO_SAVE = "no_save";
    public static final String EXTRA_EXCLUDE_SELF_FROM_CONTACTS = "exclude_self_from_contacts";

    /**
     * Null in add mode; set once in onCreate and read by the prefill, isNewGuardian, isNoSave and
     * the ids sent on update.
     */
    private Guardian original;

    /**
     * Carries no EXTRA_GUARDIAN, so original stays null: the screen opens in add mode, and
     * isNoSave is true, so the guardian is returned to the caller rather than saved.
     */
    public static Intent addGuardian(Context context, String groupId, boolean excludeGuardianFromContacts) {
        Intent intent = PathAndIntentHelpers.intentWithExtra(context, GuardianEditActivity.class, "group_gid", groupId);
        intent.putExtra(EXTRA_EXCLUDE_SELF_FROM_CONTACTS, excludeGuardianFromContacts);
        return intent;
    }

    /**
     * The noSave flag only matters when original has a gid; a guardian without one is treated as
     * new and is never saved from here.
     */
    public static Intent editGuardian(Context context, String groupId, Guardian original, boolean noSave) {
        Intent intent = PathAndIntentHelpers.intentWithExtra(context, GuardianEditActivity.class, "group_gid", groupId);
        IntentCompat.putLargeData(intent, EXTRA_GUARDIAN, original);
        intent.putExtra(EXTRA_NO_SAVE, noSave);
        return intent;
    }

    /**
     * Returns null when no intent came back; otherwise it reads the guardian that eDone stored
     * under EXTRA_RESULT_GUARDIAN.
     */
    public static Guardian getResult(Intent data) {
        if (data == null) {
            return null;
        }
        return (Guardian) IntentCompat.getLargeData(data, EXTRA_RESULT_GUARDIAN);
    }


    @Override
    public boolean excludeSelfWhenPickContact() {
        return getIntent().getBooleanExtra(EXTRA_EXCLUDE_SELF_FROM_CONTACTS, false);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_guardian_edit;
    }

    @Override
    public boolean isFullNameRequired() {
        return false;
    }

    @Override
    public boolean hasPermissions(Group.Facade group) {
        return group.canManageMembers();
    }

    /**
     * A guardian returned by an earlier add has no gid set, so editing it again still counts as
     * new.
     */
    public boolean isNewGuardian() {
        return original == null || TextUtils.isEmpty(original.getGid());
    }

    public boolean isNoSave() {
        // A missing EXTRA_NO_SAVE defaults to true, so only an existing guardian launched with
        // noSave=false reaches the server update.
        return isNewGuardian() || getIntent().getBooleanExtra(EXTRA_NO_SAVE, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        original = (Guardian) getLargeData(EXTRA_GUARDIAN);
        View selectFromContacts = findViewById(R.id.button_select_from_contacts);
        // The contact picker is offered only when adding.
        selectFromContacts.setVisibility(original == null ? View.VISIBLE : View.GONE);
        selectFromContacts.setOnClickListener(this::selectFromContacts);
        if (original != null) {
            setFirstNameEditor(original.getAliasFirstName());
            setLastNameEditor(original.getAliasLastName());
            setPhoneNumberEditor(original.getPhoneNumber());
            setEmailEditor(original.getEmail());
            if (original.hasProfile()) {
                // A guardian with their own profile keeps that name, so the name fields are
                // locked.
                disableFullName();
            }
        } else {
            setTitle(R.string.group_add_guardian);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // Reset after prefilling so the loaded values do not count as user edits.
        setHasChanges(false);
        setHasExtendedFab();
        if (isNewGuardian()) {
            BellenorAnalytics.getInstance().addGuardianInitiated();
        }
    }

    @Override
    public ExtendedFloatingActionButton onCreateExtendedFab() {
        // The button label follows the same isNoSave branch that eDone takes.
        int layout = isNoSave() ? R.layout.efab_done : R.layout.efab_save;
        return inflateExtendedFab(R.id.content_root_view, layout);
    }

    @Override
    public void onPrepareExtendedFab(ExtendedFloatingActionButton extendedFab) {
        extendedFab.setEnabled(!isInModalProgress() && isValidInput());
    }

    @Override
    public void onExtendedFabClick() {
        eDone();
    }

    private void eDone() {
        // Also blocks a second submit while an update is still running under modal progress.
        if (isInModalProgress() || !isValidInput() || !testPhoneNumberOrEmailValid()) {
            return;
        }
        String firstName = getInputFirstName();
        String lastName = getInputLastName();
        if (!NameUtils.validateUserName(this, firstName, lastName)) {
            return;
        }
        String phone = getNormalizedPhoneNumber();
        String email = getNormalizedEmail();

        // check email
        if (isNewGuardian() && TextUtils.isEmpty(email) && !TextUtils.isEmpty(phone) && FeatureToggles.INSTANCE.isMandatoryEmailEnabled()) {
            Alerts.needToAddEmail(this, this::focusEmailEditor);
            return;
        }

        if (isNoSave()) {
            Guardian temporary = new Guardian();
            temporary.setFirstName(firstName);
            temporary.setLastName(lastName);
            temporary.setPhoneNumber(phone);
            temporary.setEmail(email);
            if (original != null) {
                // Keeps the id and gid so the caller can match the edited entry to the one it
                // passed in.
                temporary.setId(original.getId());
                temporary.setGid(original.getGid());
            } else {
                BellenorAnalytics.getInstance().addedGuardian(isContactPickerUsed(), !TextUtils.isEmpty(phone), !TextUtils.isEmpty(email));
            }
            // Copies the launching intent, so its extras, such as group_gid, go back with the
            // result.
            Intent data = new Intent(getIntent());
            IntentCompat.putLargeData(data, EXTRA_RESULT_GUARDIAN, temporary);
            setResult(RESULT_OK, data);
            finish();
        } else {
            String groupGid = getGroupGid();
            // Needs both a group gid and an existing guardian; without them the click does
            // nothing.
            if (!TextUtils.isEmpty(groupGid) && original != null) {
                withModalProgress(new UpdateGuardianUseCase(groupGid, original.getMembershipGid(),
                        new EditedGuardian(original.getGid(), firstName, lastName, phone, email)))
                        .onSuccess(this::onGuardianUpdated)
                        .onFailure(ToastHelper::toastError);
            }
        }
    }

    private void focusEmailEditor() {
        getEmailEditor().requestFocus();
        // Focus is set at once, and the keyboard opens in a later call posted to the main thread
        // with a delay of 100.
        com.bellenor.Runtime.postToMainThread(100, this::showEmailKeyboard);
    }

    private void showEmailKeyboard() {
        KeyboardUtil.showKeyboard(getEmailEditor());
    }

    @Override
    public void onGroupUpdated(Group.Facade group) {
        super.onGroupUpdated(group);
        // Closes the screen if the current user can no longer manage members.
        if (!group.canManageMembers()) {
            finish();
        }
    }

    /**
     * Sets the result without data, so getResult returns null on this save path.
     */
    private void onGuardianUpdated(Membership membership) {
        ToastHelper.toastCheckmark();
        setResult(RESULT_OK);
        finish();
    }

    private void selectFromContacts(View view) {
        eSelectFromContact(view);
    }
}
