/*
 * Final step of the group-creation flow. It shows the group built in earlier steps and, when the
 * create button is tapped, sends it to the group API together with any contacts chosen earlier.
 * The Group arrives as the serializable_group extra that createIntent adds to a copy of the flow's
 * intent, so the flow's other extras carry over. eCreateGroup turns on modal progress, which
 * disables the button through onModalProgressStateChanged. The listener's onCompleted then either
 * finishes with the new group gid as the result or turns progress off when no gid is available.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.api.GroupApi;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.Self;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.bellenor.R;
import com.bellenor.view.activities.flows.CreateGroupFlow;
import com.bellenor.view.helper.Errors;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.widgets.CreatingSubgroupsView;
import com.bellenor.view.widgets.SubgroupsView;

import java.util.ArrayList;

/** Create a new group with the entered info. */
public class CreateGroupFlowEndActivity extends AbstractBellenorActivity {

    /**
     * Read from the intent in onCreate; if the extra is missing, the activity finishes before any
     * use.
     */
    protected Group group;

    private Button createButton;

    /**
     * Copies the incoming intent so the flow's extras (contact identities, target bellenor, launch
     * and onboarding flags) reach this screen.
     */
    public static Intent createIntent(Intent i, Context context, Group group) {
        final Intent out = new Intent(i);
        out.setClass(context, CreateGroupFlowEndActivity.class);
        out.putExtra("serializable_group", group);

        return out;
    }

    public View createContentView() {
        ViewGroup container = (ViewGroup) getDelegate().findViewById(android.R.id.content);
        return getLayoutInflater().inflate(R.layout.activity_create_group_flow_end, container, false);
    }

    /**
     * Ignores repeated taps: while a request is in flight, modal progress is on and the call
     * returns early.
     */
    public void eCreateGroup() {
        if (isInModalProgress()) {
            return;
        }

        setInModalProgress(true);

        // A missing or empty selection is sent as null. A non-empty one is copied into a new list,
        // so the API gets its own list rather than the instance from the intent.
        ArrayList contactIdentities = null;
        if (getIntent().hasExtra("selected_contact_identities")) {
            contactIdentities = (ArrayList) getIntent().getSerializableExtra("selected_contact_identities");
            if (contactIdentities != null && !contactIdentities.isEmpty()) {
                contactIdentities = new ArrayList<>(contactIdentities);
            } else {
                contactIdentities = null;
            }
        }
        // Read before the request, so the callback reports the subgroup count of the group as it
        // was submitted.
        final int subgroupsCount = group.getSubgroupsCount();
        APIs.groupApi().createGroup(group, contactIdentities, new GroupApi.DefaultGroupCreationListener() {
            @Override
            public void onAddGroupMembersFailed(BellenorError error) {
                // A membership-limit error is shown when Errors recognises one, and any other
                // error becomes a toast; nothing is shown once the activity is finishing.
                if (!isFinishing() && !Errors.showMembershipMaxLimitError(CreateGroupFlowEndActivity.this, error)) {
                    ToastHelper.toastError(error);
                }
            }

            @Override
            public void onCreateGroupFailed(BellenorError error) {
                if (!isFinishing()) {
                    // A 403 with internal code 2001 opens the new-groups-disabled screen and ends
                    // this step with RESULT_OK; any other failure is shown as a toast.
                    if(error.getCode() == 403 && error.getInternalErrorCode() == 2001 ){
                        startActivity(new Intent(CreateGroupFlowEndActivity.this, NewGroupsDisabledActivity.class));
                        CreateGroupFlowEndActivity.this.setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastHelper.toastError(error);
                    }
                }
            }

            @Override
            public void onSetGroupImageFailed(BellenorError bellenorError) {
                // Shown even while the activity is finishing, unlike the other failure callbacks.
                ToastHelper.toastError(bellenorError);
            }

            @Override
            public void onCompleted(BellenorError error) {
                super.onCompleted(error);
                // Analytics are recorded on every completion, whether or not an error was
                // reported.
                BellenorAnalytics.getInstance().createdGroup(false);
                if (subgroupsCount > 0) {
                    BellenorAnalytics.getInstance().createdSubgroup("create_group", subgroupsCount ,false);
                }
                if (!isFinishing()) {
                    // Without a gid, progress is turned off, so the button is enabled again for
                    // another try.
                    if (!TextUtils.isEmpty(groupGid)) {
                        // Recipients are added for the target bellenor only when completion
                        // reports no error. Launching the group and returning the result need only
                        // a non-empty gid.
                        if (error == null && CreateGroupFlowEndActivity.this.getIntent().hasExtra("create_group_for_bellenor_gid")) {
                            String bellenorGID = CreateGroupFlowEndActivity.this.getIntent().getStringExtra("create_group_for_bellenor_gid");
                            if (!TextUtils.isEmpty(bellenorGID)) {
                                APIs.bellenorApi().addBellenorRecipients(bellenorGID, groupGid, null, null, null, null, null);
                            }
                        }

                        // The launch-after-create flag comes from the flow's extras that
                        // createIntent copied.
                        if (CreateGroupFlow.isLaunchAfterCreated(CreateGroupFlowEndActivity.this.getIntent())) {
                            GroupActivity.launch(CreateGroupFlowEndActivity.this, groupGid, null);
                        }
                        onGroupCreateSuccess(groupGid);
                    } else {
                        setInModalProgress(false);
                    }
                } else {
                    // When the screen is already finishing, success is announced with a toast on
                    // the application context instead.
                    if (!TextUtils.isEmpty(groupGid)) {
                        ToastHelper.toastText(com.bellenor.Runtime.getApplicationContext(), R.string.toast_group_created_successfully, Toast.LENGTH_LONG);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        this.initializeBaseViews(true, true);

        // Put there by createIntent; without it there is nothing to show or create, so the
        // activity finishes.
        group = (Group) getIntent().getSerializableExtra("serializable_group");
        if (group == null) {
            finish();
            return;
        }

        createButton = (Button)findViewById(R.id.button_create_group);
        TextView groupName = (TextView) findViewById(R.id.group_name);
        groupName.setText(group.getName());

        setOnClickListener(R.id.button_create_group, v -> eCreateGroup());

        // When new_on_boarding is set, the subgroup, description and SMS sections are left as the
        // layout defines them.
        if (!getIntent().getBooleanExtra("new_on_boarding", false)) {
            final View subgroupsRoot = findViewById(R.id.subgroups_root);
            // The cast checks the concrete view type in the layout, while the code then uses it as
            // a SubgroupsView.
            final SubgroupsView subgroupsView = (CreatingSubgroupsView) findViewById(R.id.subgroups);
            if (group.getSubgroupsCount() > 0) {
                subgroupsRoot.setVisibility(View.VISIBLE);
                for (Subgroup subgroup : group.getSubgroups()) {
                    subgroupsView.addSubgroup(subgroup);
                }
            } else {
                subgroupsRoot.setVisibility(View.GONE);
            }
            final View groupDescRoot = findViewById(R.id.group_desc_root);
            final TextView groupDescText = findViewById(R.id.group_desc_text);
            final String groupDescription = group.getWelcomeMessage();
            if (!TextUtils.isEmpty(groupDescription)) {
                groupDescRoot.setVisibility(View.VISIBLE);
                groupDescText.setText(groupDescription);
            } else {
                groupDescRoot.setVisibility(View.GONE);
            }

            if (Self.noSMSSupport()) {
                findViewById(R.id.sms_secondary).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the gid into the launching intent and returns that intent, so the caller also gets
     * back the flow extras it passed in.
     */
    public void onGroupCreateSuccess(String groupGid) {
        Intent intent = getIntent();
        intent.putExtra("result_group_gid", groupGid);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onModalProgressStateChanged(boolean inModalProgress) {
        super.onModalProgressStateChanged(inModalProgress);
        // Keeps the button disabled for the whole request, working together with the early return
        // in eCreateGroup.
        createButton.setEnabled(!inModalProgress);
    }
}
