/*
 * Lets the user pick email or SMS as a group's primary contact and saves the choice through the
 * group API. createIntent passes the group gid and the current type by enum name. onCreate
 * restores both, checks the matching radio button and observes the group summary, so the subtitle
 * follows the group name and the screen closes when the group is gone. Tapping an option sets
 * primaryContactType and both radio buttons, then invalidates the extended FAB. The FAB is enabled
 * according to canSave, and a click on it calls eSave.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.controller.api.APIs;
import com.bellenor.db.schema.type.PrimaryContactType;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.bellenor.R;
import com.bellenor.vm.GroupSummaryViewModel;

public class PrimaryContactSettingsActivity extends AbstractBellenorActivity {

    private static final String EXTRA_PRIMARY_CONTACT_TYPE = "primary_contact_type";

    private RadioButton smsRadioButton;
    private RadioButton emailRadioButton;

    private String groupGid;
    private PrimaryContactType primaryContactType;

    /**
     * Saving needs a chosen type and no request in flight. If the intent carried no type, the FAB
     * stays disabled until an option is tapped.
     */
    private boolean canSave() {
        return !isInModalProgress() && primaryContactType != null;
    }

    public static Intent createIntent(Context context, String groupGid, PrimaryContactType primaryContactType) {
        Intent intent = new Intent(context, PrimaryContactSettingsActivity.class);
        intent.putExtra("group_gid", groupGid);
        if (primaryContactType != null) {
            // Stored by enum name and read back with valueOf in onCreate; a null type leaves the
            // extra out.
            intent.putExtra(EXTRA_PRIMARY_CONTACT_TYPE, primaryContactType.name());
        }
        return intent;
    }

    private void eSave() {
        if (!canSave()) {
            return;
        }

        setInModalProgress(true);

        APIs.groupApi().changeGroupPrimaryContact(groupGid, primaryContactType, new ModalProgressCallback() {
            @Override
            public boolean handleResult(Object result) {
                Intent intent = new Intent(getIntent());
                // The result holds the enum itself, which is Serializable, not its name as in
                // createIntent, so readers of the result must use getSerializableExtra.
                intent.putExtra(EXTRA_PRIMARY_CONTACT_TYPE, primaryContactType);
                setResult(RESULT_OK, intent);
                return true;
            }
        });
    }

    private void onGroupUpdated(GroupSummary group) {
        // A missing or hidden group closes the screen.
        if (group == null || !group.isVisible()) {
            finish();
        } else {
            setSubtitle(group.getName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_contact_settings);
        this.initializeBaseViews(true, true);

        this.groupGid = getIntent().getStringExtra("group_gid");
        if (TextUtils.isEmpty(groupGid)) {
            finish();
            return;
        }

        if (getIntent().hasExtra(EXTRA_PRIMARY_CONTACT_TYPE)) {
            // valueOf throws IllegalArgumentException if the stored name matches no
            // PrimaryContactType constant.
            this.primaryContactType = PrimaryContactType.valueOf(getIntent().getStringExtra(EXTRA_PRIMARY_CONTACT_TYPE));
        }

        this.smsRadioButton = findViewById(R.id.sms_checked);
        this.emailRadioButton = findViewById(R.id.email_checked);
        setOnClickListener(R.id.option_email, this::onEmailClick);
        setOnClickListener(R.id.option_sms, this::onSmsClick);
        // If no type was passed, neither button starts checked.
        if (primaryContactType == PrimaryContactType.EMAIL) {
            emailRadioButton.setChecked(true);
        } else if (primaryContactType == PrimaryContactType.PHONE) {
            smsRadioButton.setChecked(true);
        }

        GroupSummaryViewModel viewModel = new ViewModelProvider(this).get(GroupSummaryViewModel.class);
        // The observation is tied to this activity's lifecycle, so updates stop when it is
        // destroyed.
        viewModel.getData(groupGid).observe(this, this::onGroupUpdated);
        this.setHasExtendedFab();
    }

    public void onEmailClick(View view) {
        this.primaryContactType = PrimaryContactType.EMAIL;
        // The click handlers keep exactly one of the two buttons checked.
        smsRadioButton.setChecked(false);
        emailRadioButton.setChecked(true);
        // Asks for the FAB to be refreshed, so its enabled state follows canSave now that a type
        // is chosen.
        this.invalidateExtendedFab();
    }

    @Override
    protected void onExtendedFabClick() {
        eSave();
    }

    @Override
    protected void onPrepareExtendedFab(ExtendedFloatingActionButton fab) {
        fab.setEnabled(canSave());
    }

    public void onSmsClick(View view) {
        this.primaryContactType = PrimaryContactType.PHONE;
        // Mirrors onEmailClick with the buttons reversed.
        smsRadioButton.setChecked(true);
        emailRadioButton.setChecked(false);
        this.invalidateExtendedFab();
    }
}
