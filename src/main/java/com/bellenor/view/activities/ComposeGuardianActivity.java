/*
 * Lets a user add a new guardian or edit an existing one for a group, building on the
 * profile-composing screen it extends. Callers build launch intents with addGuardian or
 * editGuardian, and onCreate reads the passed guardian to prefill the editors and hide contact
 * picking when editing. The extended button runs eDone, which validates the input. It then either
 * returns the composed guardian to the caller in a result intent or, for an existing guardian with
 * saving enabled, runs an update use case and finishes on success. Callers read the returned
 * guardian with getResult.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Guardian;
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles;
import com.bellenor.sdk.domain.model.group.EditedGuardian;
import com.bellenor.sdk.domain.usecase.group.UpdateGuardianUseCase;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.bellenor.R;
import com.bellenor.utils.KeyboardUtil;
import com.bellenor.utils.NameUtils;
import com.bellenor.view.helper.Alerts;
import com.bellenor.view.helper.ToastHelper;

public class ComposeGuardianActivity extends ComposeProfileActivity {

    public static final String EXTRA_GUARDIAN = "guardian";
    public static final String EXTRA_NO_SAVE = "no_save";

    public static final String EXTRA_RESULT_GUARDIAN = "result_guardian";

    public static final String EXTRA_EXCLUDE_SELF_FROM_CONTACTS = "exclude_self_from_contacts";

    public static Intent addGuardian(Context context, String groupGid, boolean excludeSelfFromContacts) {
        Intent intent = new Intent(context, ComposeGuardianActivity.class);
        intent.putExtra("group_gid", groupGid);
        intent.putExtra(EXTRA_EXCLUDE_SELF_FROM_CONTACTS, excludeSelfFromContacts);
        return intent;
    }

    /**
     * With noSave true the edited guardian is handed back to the caller instead of being saved
     * here; a guardian without a gid takes that path regardless of this flag.
     */
    public static Intent editGuardian(Context context, String groupGid, Guardian original, boolean noSave) {
        Intent intent = new Intent(context, ComposeGuardianActivity.class);
        intent.putExtra("group_gid", groupGid);
        IntentCompat.putLargeData(intent, EXTRA_GUARDIAN, original);
        intent.putExtra(EXTRA_NO_SAVE, noSave);
        return intent;
    }

    /**
     * Returns null for a null intent, as when the screen closed without setting a result.
     */
    public static Guardian getResult(Intent data) {
        return data == null ? null : (Guardian) IntentCompat.getLargeData(data, EXTRA_RESULT_GUARDIAN);
    }

    /**
     * Null when adding; set in onCreate and used to prefill fields, to tell new from existing, and
     * to carry id and gid into the result.
     */
    private Guardian original;

    @Override
    protected boolean hasPermissions(Group.Facade group) {
        return group.canManageMembers();
    }

    @Override
    protected boolean isFullNameRequired() {
        return false;
    }

    @Override
    protected boolean excludeSelfWhenPickContact() {
        return getIntent().getBooleanExtra(EXTRA_EXCLUDE_SELF_FROM_CONTACTS, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        original = (Guardian) getLargeData(EXTRA_GUARDIAN);
        View selectFromContacts = findViewById(R.id.button_select_from_contacts);
        // Picking from contacts is offered only when adding.
        selectFromContacts.setVisibility(original == null ? View.VISIBLE : View.GONE);
        selectFromContacts.setOnClickListener(this::eSelectFromContact);
        if (original != null) {
            setFirstNameEditor(original.getAliasFirstName());
            setLastNameEditor(original.getAliasLastName());
            setPhoneNumberEditor(original.getPhoneNumber());
            setEmailEditor(original.getEmail());
            // For a guardian that has its own profile, the full name cannot be edited here.
            if (original.hasProfile()) {
                disableFullName();
            }
        } else {
            setTitle(R.string.group_add_guardian);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // Reset after prefilling so the loaded values count as the baseline rather than pending
        // changes.
        setHasChanges(false);
        setHasExtendedFab();
        if (isNewGuardian()) {
            BellenorAnalytics.getInstance().addGuardianInitiated();
        }
    }

    protected boolean isNewGuardian() {
        // A passed guardian with an empty gid still counts as new, since it has no stored identity
        // to update.
        return (original == null) || TextUtils.isEmpty(original.getGid());
    }

    protected boolean isNoSave() {
        // The extra defaults to true, so an edit intent must pass false explicitly to save through
        // the use case; addGuardian never sets it, but new guardians are always no-save anyway.
        return isNewGuardian() || getIntent().getBooleanExtra(EXTRA_NO_SAVE, true);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_compose_guardian;
    }

    @Override
    protected ExtendedFloatingActionButton onCreateExtendedFab() {
        // The label matches the outcome: done when data is returned to the caller, save when it is
        // persisted here.
        int resId = isNoSave() ? R.layout.efab_done : R.layout.efab_save;
        return inflateExtendedFab(R.id.content_root_view, resId);
    }

    @Override
    protected void onPrepareExtendedFab(ExtendedFloatingActionButton extendedFab) {
        // Disabled while a modal operation runs, which blocks a second submit during an update.
        extendedFab.setEnabled(!isInModalProgress() && isValidInput());
    }

    @Override
    protected void onExtendedFabClick() {
        eDone();
    }

    @Override
    protected void onGroupUpdated(Group.Facade group) {
        super.onGroupUpdated(group);
        // If the user loses permission to manage members while the screen is open, it closes.
        if (!group.canManageMembers()) {
            finish();
        }
    }

    private void eDone() {
        // Checks are repeated here because the button state may lag behind the input.
        if ((!isInModalProgress()) && isValidInput() && testPhoneNumberOrEmailValid()) {
            final String firstName = getInputFirstName();
            final String lastName = getInputLastName();
            if (NameUtils.validateUserName(this, firstName, lastName)) {
                final String phoneNumber = getNormalizedPhoneNumber();
                final String email = getNormalizedEmail();
                // Only a new guardian with a phone number but no email triggers the
                // mandatory-email prompt, and only when the toggle is on; the prompt's callback
                // focuses the email editor and nothing is returned or saved.
                if (isNewGuardian() && TextUtils.isEmpty(email) && !TextUtils.isEmpty(phoneNumber)
                        && FeatureToggles.INSTANCE.isMandatoryEmailEnabled()) {
                    Alerts.needToAddEmail(this, () -> {
                        getEmailEditor().requestFocus();
                        // short delay so the keyboard opens after the editor has focus
                        com.bellenor.Runtime.postToMainThread(100L,
                                () -> KeyboardUtil.showKeyboard(getEmailEditor()));
                    });
                    return;
                }
                if (isNoSave()) {
                    // Edits keep the original id and gid so the caller can match the result to the
                    // guardian it passed; analytics are recorded only for adds.
                    Guardian resultGuardian = new Guardian();
                    resultGuardian.setFirstName(firstName);
                    resultGuardian.setLastName(lastName);
                    resultGuardian.setPhoneNumber(phoneNumber);
                    resultGuardian.setEmail(email);
                    if (original != null) {
                        resultGuardian.setId(original.getId());
                        resultGuardian.setGid(original.getGid());
                    } else {
                        BellenorAnalytics.getInstance().addedGuardian(isContactPickerUsed(),
                                !TextUtils.isEmpty(phoneNumber), !TextUtils.isEmpty(email));
                    }
                    // Copying the launch intent keeps its extras, such as group_gid, alongside the
                    // result guardian.
                    final Intent intent = new Intent(getIntent());
                    IntentCompat.putLargeData(intent, EXTRA_RESULT_GUARDIAN, resultGuardian);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                final String groupGid = getGroupGid();
                // Without a group gid nothing is saved and the screen stays open.
                if (TextUtils.isEmpty(groupGid)) {
                    return;
                }
                // Reaching this point requires isNoSave to be false, which only happens for an
                // existing guardian; on failure an error toast is shown and the screen stays open.
                if (original != null) {
                    withModalProgress(new UpdateGuardianUseCase(groupGid, original.getMembershipGid(),
                            new EditedGuardian(original.getGid(), firstName, lastName, phoneNumber, email)))
                            .onSuccess((membership) -> {
                                ToastHelper.toastCheckmark();
                                setResult(RESULT_OK);
                                finish();
                            })
                            .onFailure(ToastHelper::toastError);
                }

            }
        }
    }

}
