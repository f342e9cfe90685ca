/*
 * Provides the base screen for entering a person's first name, last name, phone number and email,
 * tied to a group observed through a view model. The group id and optional subgroup id come from
 * intent extras, and each group emission is bound into a shared facade. The screen closes whenever
 * the group is not visible or the subclass's permission check fails. Text watchers mark the form
 * as changed and refresh the extended FAB, and user edits to phone or email drop any candidate
 * profile. A contact picked from the contact screen becomes the candidate and prefills the fields,
 * and validation methods let subclasses check the input before saving.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bellenor.model.entities.Contact;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.model.pojo.AggregateContact;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.bellenor.R;
import com.bellenor.utils.AddressNormalizer;
import com.bellenor.utils.PhoneUtils;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.UiHelper;
import com.bellenor.vm.GroupViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the layout and the permission rule, and may override the group hooks, which do
 * nothing by default.
 */
public abstract class ComposeProfileActivity extends AbstractComposeActivity {

    /**
     * Boolean intent extra; when true on a fresh creation, the contact picker opens at once.
     */
    public static final String EXTRA_PICK_CONTACT = "pick_contact";

    /**
     * Request code that onActivityResult matches to recognise the contact picker's result.
     */
    protected static final int REQUEST_PICK_CONTACT = 8000;

    private String groupGid;
    private String subgroupGid;
    /**
     * Holds the latest group bound with subgroupGid; its group stays null until the first
     * emission, which is how updateGroup tells a first load from a later update.
     */
    private final Group.Facade groupFacade = new Group.Facade();
    private View fullNameOverlayView;
    private EditText firstNameEditor;
    private EditText lastNameEditor;
    private EditText phoneNumberEditor;
    private EditText emailEditor;
    // Set while the editors are filled programmatically so the watchers ignore the change
    private boolean phoneNumberWatcherDisabled;
    private boolean emailWatcherDisabled;
    /**
     * Set to true once a contact is picked and reported by isContactPickerUsed; nothing here
     * resets it.
     */
    private boolean usedContactPicker;
    /**
     * Profile last chosen from contacts; cleared as soon as the user edits phone or email.
     */
    private Profile candidate;

    private void updateGroup(Group group) {
        if (isFinishing()) {
            return;
        }
        // Read before bind replaces the group; a null group here means this emission is the first
        // one.
        boolean justLoaded = groupFacade.getGroup() == null;
        groupFacade.bind(group, subgroupGid);
        if (!groupFacade.isVisible() || !hasPermissions(groupFacade)) {
            finish();
        } else {
            // On the first emission onGroupLoaded runs before onGroupUpdated; later emissions call
            // only onGroupUpdated.
            if (justLoaded) {
                onGroupLoaded(groupFacade);
            }
            onGroupUpdated(groupFacade);
            invalidateExtendedFab();
        }
    }

    /**
     * Checked on every group emission, so losing the permission while the screen is open closes
     * it.
     */
    public abstract boolean hasPermissions(Group.Facade groupFacade);

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The layout must be set before initializeBaseViews and the findViewById lookups that
        // follow.
        setContentView(getContentViewResId());
        initializeBaseViews(true, true);
        groupGid = getIntent().getStringExtra("group_gid");
        subgroupGid = getIntent().getStringExtra("subgroup_gid");
        fullNameOverlayView = findViewById(R.id.full_name_overlay);
        firstNameEditor = findViewById(R.id.first_name_editor);
        lastNameEditor = findViewById(R.id.last_name_editor);
        phoneNumberEditor = findViewById(R.id.phone_number_editor);
        emailEditor = findViewById(R.id.email_editor);
        // Shared by both name editors and, unlike the phone and email watchers, never suppressed,
        // so prefilling names from a candidate also marks the form as changed.
        TextWatcher nameWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ComposeProfileActivity.this.setHasChanges(true);
                invalidateExtendedFab();
            }
        };
        firstNameEditor.addTextChangedListener(nameWatcher);
        lastNameEditor.addTextChangedListener(nameWatcher);
        phoneNumberEditor.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!phoneNumberWatcherDisabled) {
                    ComposeProfileActivity.this.setHasChanges(true);
                    onPhoneNumberChanged();
                    invalidateExtendedFab();
                }
            }
        });
        emailEditor.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!emailWatcherDisabled) {
                    ComposeProfileActivity.this.setHasChanges(true);
                    onEmailChanged();
                    invalidateExtendedFab();
                }
            }
        });
        // Without a group gid no group is observed, so updateGroup and the group hooks never run.
        if (!TextUtils.isEmpty(groupGid)) {
            new ViewModelProvider(this)
                    .get(GroupViewModel.class)
                    .getLiveData(groupGid)
                    .observeData(this, this::updateGroup);
        }
        boolean forceImportFromContacts = getIntent().getBooleanExtra(EXTRA_PICK_CONTACT, false);
        // The saved-state check opens the picker only on first creation, not again when the
        // activity is recreated.
        if (forceImportFromContacts && savedState == null) {
            pickContact(excludeSelfWhenPickContact());
        }
    }

    private void onPhoneNumberChanged() {
        // With a candidate set, this call only clears it and leaves every field as it is; with
        // none set it returns at once.
        setCandidate(null, false);
    }

    private void onEmailChanged() {
        setCandidate(null, false);
    }

    public EditText getEmailEditor() {
        return emailEditor;
    }

    public abstract int getContentViewResId();

    public void onGroupLoaded(@NonNull Group.Facade groupFacade) {
    }

    public void onGroupUpdated(@NonNull Group.Facade groupFacade) {
    }

    public Group getGroup() {
        return groupFacade.getGroup();
    }

    public Group.Facade getGroupFacade() {
        return groupFacade;
    }

    public String getGroupGid() {
        return groupGid;
    }

    public Subgroup getSubgroup() {
        return groupFacade.getSubgroup();
    }

    public String getSubgroupGid() {
        return subgroupGid;
    }

    public boolean isFullNameRequired() {
        return true;
    }

    public boolean isPhoneNumberOrEmailRequired() {
        return false;
    }

    /**
     * The overlay receives taps over the disabled name fields and explains why they cannot be
     * edited.
     */
    public void disableFullName() {
        firstNameEditor.setEnabled(false);
        lastNameEditor.setEnabled(false);
        fullNameOverlayView.setVisibility(View.VISIBLE);
        fullNameOverlayView.setOnClickListener(v -> showFullNameDisabledWarning());
    }

    public void showFullNameDisabledWarning() {
        DialogUtils.displayError(this, null,
                getString(R.string.warning_can_not_change_name_of_guardian), null);
    }

    public void setPhoneNumberEditor(CharSequence phoneNumber) {
        // setText fires this editor's watcher unless phoneNumberWatcherDisabled is set; the cursor
        // then moves to the end.
        phoneNumberEditor.setText(phoneNumber);
        phoneNumberEditor.setSelection(phoneNumberEditor.length());
    }

    public void setEmailEditor(CharSequence email) {
        emailEditor.setText(email);
        emailEditor.setSelection(emailEditor.length());
    }

    public void setFirstNameEditor(CharSequence firstName) {
        firstNameEditor.setText(firstName);
        firstNameEditor.setSelection(firstNameEditor.length());
    }

    public void setLastNameEditor(CharSequence lastName) {
        lastNameEditor.setText(lastName);
        lastNameEditor.setSelection(lastNameEditor.length());
    }

    public void setPhoneNumberEditorEnabled(boolean enabled) {
        phoneNumberEditor.setEnabled(enabled);
    }

    public void setEmailEditorEnabled(boolean enabled) {
        emailEditor.setEnabled(enabled);
    }

    /**
     * Stores the candidate and prefills from it. A null candidate only clears the stored one.
     * Names are written only into empty, enabled editors. Phone and email are written when
     * override is true or the editor is empty, and then only if the candidate's value is non-empty
     * and the editor is enabled. Example: override true, typed phone "123", candidate phone "456",
     * so the editor shows "456" and the candidate stays set.
     */
    public void setCandidate(Profile candidate, boolean override) {
        // Nothing to clear and nothing to fill, so the FAB is not refreshed either.
        if (candidate == null && this.candidate == null) {
            return;
        }
        this.candidate = candidate;
        if (candidate != null) {
            String firstName = candidate.getFirstName();
            String lastName = candidate.getLastName();
            if (TextUtils.isEmpty(getInputFirstName()) && firstNameEditor.isEnabled()) {
                setFirstNameEditor(firstName);
            }
            if (TextUtils.isEmpty(getInputLastName()) && lastNameEditor.isEnabled()) {
                setLastNameEditor(lastName);
            }
            if (override || TextUtils.isEmpty(getInputPhoneNumber())) {
                String phoneNumber = candidate.getPhoneNumber();
                // Without this flag the phone watcher would call setCandidate(null) and wipe the
                // candidate just stored.
                phoneNumberWatcherDisabled = true;
                if (!TextUtils.isEmpty(phoneNumber) && phoneNumberEditor.isEnabled()) {
                    setPhoneNumberEditor(phoneNumber);
                }
                phoneNumberWatcherDisabled = false;
            }
            if (override || TextUtils.isEmpty(getInputEmail())) {
                String email = candidate.getEmail();
                emailWatcherDisabled = true;
                if (!TextUtils.isEmpty(email) && emailEditor.isEnabled()) {
                    setEmailEditor(email);
                }
                emailWatcherDisabled = false;
            }
            invalidateExtendedFab();
        }
    }

    /**
     * Builds parallel lists in which each non-empty phone and each non-empty email becomes one
     * choice, with the owning profile at the same index. Example: A has phone and email and B has
     * only email, giving addresses [A phone, A email, B email] and contacts [A, A, B]. If no
     * address exists, the main contact is used directly.
     */
    private void selectAggregateContact(AggregateContact aggregate) {
        final int contactCount = aggregate.getContactCount();
        final List<CharSequence> addresses = new ArrayList<>(contactCount);
        final List<Profile> contacts = new ArrayList<>(contactCount);
        for (int i = 0; i < contactCount; i++) {
            final Profile contact = aggregate.getContact(i);
            if (!TextUtils.isEmpty(contact.getPhoneNumber())) {
                addresses.add(contact.getPhoneNumber());
                contacts.add(contact);
            }
            if (!TextUtils.isEmpty(contact.getEmail())) {
                addresses.add(contact.getEmail());
                contacts.add(contact);
            }
        }
        if (addresses.isEmpty()) {
            onContactSelected(aggregate.getMainContact());
        } else {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(aggregate.getDisplayName());
            builder.setSingleChoiceItems(addresses.toArray(new CharSequence[addresses.size()]),
                    -1,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Keeps the index inside the contacts list, which has exactly one
                            // entry per displayed address.
                            if (which >= 0 && which < contacts.size()) {
                                onContactSelected(contacts.get(which));
                            }
                            dialog.dismiss();
                        }
                    });
            Dialog dialog = builder.show();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result that carries data is handled; a cancelled pick leaves
        // the form untouched.
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == Activity.RESULT_OK
                && data != null) {
            Contact contact = (Contact) IntentCompat.getLargeData(data,
                    "RESULT_SELECTED_CONTACT");
            if (contact != null) {
                onContactSelected(contact);
            }
        }
    }

    public boolean excludeSelfWhenPickContact() {
        return false;
    }

    public void eSelectFromContact(View v) {
        pickContact(excludeSelfWhenPickContact());
    }

    public void pickContact(boolean excludeSelf) {
        Intent intent = SelectContactsActivity.pickContact(ComposeProfileActivity.this,
                excludeSelf);
        startActivityForResult(intent, ComposeProfileActivity.REQUEST_PICK_CONTACT);
    }

    /**
     * Hides the select button if the layout has one, and passes override true so the picked phone
     * and email replace anything typed.
     */
    public void onContactSelected(Profile selected) {
        View selectFromContacts = findViewById(R.id.button_select_from_contacts);
        if (selectFromContacts != null) {
            selectFromContacts.setVisibility(View.GONE);
        }
        usedContactPicker = true;
        setCandidate(selected, true);
    }

    /**
     * Returns trimmed text, or an empty string if the editor was never found.
     */
    public String getInputFirstName() {
        if (firstNameEditor != null) {
            return firstNameEditor.getText().toString().trim();
        }
        return "";
    }

    public String getInputLastName() {
        if (lastNameEditor != null) {
            return lastNameEditor.getText().toString().trim();
        }
        return "";
    }

    public String getInputPhoneNumber() {
        if (phoneNumberEditor != null) {
            return phoneNumberEditor.getText().toString().trim();
        }
        return "";
    }

    public String getNormalizedPhoneNumber() {
        final String rawPhoneNumber = getInputPhoneNumber();
        // Empty input is returned unchanged without calling the normalizer.
        if (TextUtils.isEmpty(rawPhoneNumber)) {
            return rawPhoneNumber;
        }
        return AddressNormalizer.normalize(AddressNormalizer.AddressType.PHONE,
                rawPhoneNumber);
    }

    public String getInputEmail() {
        if (emailEditor != null) {
            return emailEditor.getText().toString().trim();
        }
        return "";
    }

    public String getNormalizedEmail() {
        final String rawEmail = getInputEmail();
        if (TextUtils.isEmpty(rawEmail)) {
            return rawEmail;
        }
        return AddressNormalizer.normalize(AddressNormalizer.AddressType.EMAIL, getInputEmail());
    }

    /**
     * A phone or email counts as empty when it is blank or fails its format check. The subclass
     * flags may require a name, or at least one of phone and email, and at least one of the three
     * must be usable. With the defaults, an empty name fails even when phone and email are valid,
     * and a non-empty name passes whatever phone and email hold, leaving format errors to
     * testPhoneNumberOrEmailValid.
     */
    public boolean isValidInput() {
        final boolean hasEmptyName = TextUtils.isEmpty(getInputFirstName())
                && TextUtils.isEmpty(getInputLastName());
        final String phoneNumber = getInputPhoneNumber();
        final boolean hasEmptyPhoneNumber = TextUtils.isEmpty(phoneNumber)
                || !PhoneUtils.isValidMobileNumber(phoneNumber);
        final String email = getInputEmail();
        final boolean hasEmptyEmail = TextUtils.isEmpty(email)
                || !StringUtils.isEmailAddress(email);
        if (isFullNameRequired() && hasEmptyName) {
            return false;
        }
        if (isPhoneNumberOrEmailRequired() && hasEmptyPhoneNumber && hasEmptyEmail) {
            return false;
        }
        return !hasEmptyName || !hasEmptyPhoneNumber || !hasEmptyEmail;
    }

    public boolean isContactPickerUsed() {
        return usedContactPicker;
    }

    public Profile getCandidate() {
        return candidate;
    }

    /**
     * Unlike isValidInput, blank fields pass here and only malformed non-empty values fail. The
     * phone is checked first and the method returns at the first failure, so the email error is
     * not refreshed when the phone fails. A valid field has its error cleared.
     */
    public boolean testPhoneNumberOrEmailValid() {
        final String phoneNumber = getInputPhoneNumber();
        if (!TextUtils.isEmpty(phoneNumber) && !PhoneUtils.isValidMobileNumber(phoneNumber)) {
            UiHelper.setTextInputLayoutError(phoneNumberEditor,
                    getString(R.string.error_invalid_phone_number));
            return false;
        } else {
            UiHelper.setTextInputLayoutError(phoneNumberEditor, null);
        }
        final String email = getInputEmail();
        if (!TextUtils.isEmpty(email) && !StringUtils.isEmailAddress(email)) {
            UiHelper.setTextInputLayoutError(emailEditor,
                    getString(R.string.error_invalid_email));
            return false;
        } else if (!TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(email)
                && PhoneUtils.noSMSSupport(PhoneUtils.getCountryCallingCode(
                AddressNormalizer.normalize(AddressNormalizer.AddressType.PHONE, phoneNumber)))) {
            // Countries without SMS support need an email address
            UiHelper.setTextInputLayoutError(emailEditor,
                    getString(R.string.error_email_address_required_title));
            return false;
        } else {
            UiHelper.setTextInputLayoutError(emailEditor, null);
        }
        return true;
    }

    public void finish(int resultCode) {
        // The result code must be set before finish for the caller to receive it.
        setResult(resultCode);
        finish();
    }
}
