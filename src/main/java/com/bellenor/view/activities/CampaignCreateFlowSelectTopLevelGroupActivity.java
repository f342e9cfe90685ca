/*
 * Group picker step of the campaign creation flow. The intent carries the template, the country
 * code and an optional campaign to clone. Picking a group where the user may manage settings
 * forwards this screen's intent extras, plus the group gid, to the first scratchcard step. When
 * cloning, the campaign is reset for the new group and template first. For other groups a dialog
 * explains the missing permission, or offers to send the group's contact person a tip. An OK
 * result from step 1, or any result from the tip composer, closes this picker with RESULT_OK.
 */
package com.bellenor.view.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.bellenor.model.CampaignStatus;
import com.bellenor.model.Permission;
import com.bellenor.model.UserSession;
import com.bellenor.model.pojo.Campaign;
import com.bellenor.model.pojo.CampaignTemplate;
import com.bellenor.model.providers.types.ContentType;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.view.helper.ActivityAnimation;
import com.bellenor.view.helper.HelpCenter;

import core.common.ui.groups.Group;
import core.common.ui.helpers.dialogs.DialogBuilder;
import core.common.ui.tips.GroupTipTarget;
import core.common.ui.tips.TipComposer;

import java.util.Date;

public class CampaignCreateFlowSelectTopLevelGroupActivity extends BaseTopLevelGroupActivity {

    public static Intent createIntent(Context context, CampaignTemplate template, String countryCode) {
        return createIntentWithCampaign(context, template, countryCode, null);
    }

    public static Intent createIntentWithCampaign(
            Context context,
            CampaignTemplate template,
            String countryCode,
            Campaign initialData) {

        // With no explicit country code, the campaign being cloned supplies one.
        if (countryCode == null && initialData != null) {
            countryCode = initialData.getCountryCode();
        }

        Intent intent = new Intent(context, CampaignCreateFlowSelectTopLevelGroupActivity.class);
        // Tells the base group list that creation is allowed from this picker.
        intent.putExtra("allow_creation", true);
        GroupFlowActivity.CampaignIntentExtras.putTemplate(intent, template);
        GroupFlowActivity.CampaignIntentExtras.putCountryCode(intent, countryCode);
        if (initialData != null) {
            GroupFlowActivity.CampaignIntentExtras.putCampaign(intent, initialData);
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.general_title_select_group);
    }

    @Override
    protected String getEmptyStateTitle() {
        return getString(R.string.compose_empty_state_no_groups);
    }

    @Override
    protected String getEmptyStateDescription() {
        return getString(R.string.fc_compose_empty_states_description);
    }

    @Override
    protected boolean isGroupSelectable(Group group) {
        // Restricted groups cannot be picked; every other group reaches onGroupSelected, where the
        // permission is checked.
        return !group.isRestricted();
    }

    @Override
    protected void onGroupSelected(final Group group) {
        if (group.hasPermission(Permission.MANAGE_SETTINGS)) {
            // Copying this screen's intent carries over every extra (template, country, campaign,
            // clone marker) to the next step; only the target class and group gid change.
            Intent intent = new Intent(getIntent());
            intent.setClass(this, CampaignCreateScratchcardFlowStep1Activity.class);
            GroupFlowActivity.CampaignIntentExtras.putGroupGid(intent, group.getGid());

            // Only the presence of "clone_from" is checked, not its value.
            if (getIntent().hasExtra("clone_from")) {
                Campaign initialData = GroupFlowActivity.CampaignIntentExtras.getCampaign(getIntent());
                if (initialData != null) {
                    CampaignTemplate template = GroupFlowActivity.CampaignIntentExtras.getTemplate(getIntent());

                    // Resets everything tied to the source campaign (id, participants, on-behalf
                    // ids, sales info) and marks it UPCOMING, so step 1 treats it as a new
                    // campaign for the chosen group and template.
                    initialData.setGroupId(group.getGid());
                    initialData.setTemplate(template);
                    initialData.setId(null);
                    initialData.setParticipantIds(null);
                    initialData.setBehalfOfIds(null);
                    initialData.setParticipants(null);
                    initialData.setSalesInfo(null);
                    initialData.setStatus(CampaignStatus.UPCOMING);

                    // If the current user is not the one who created the campaign being cloned, clean up the payout account
                    if (!UserSession.isCurrentUser(initialData.getCreatorId())) {
                        initialData.setPayoutAccount(null);
                    }

                    // Check if start date is in the new template's start date range
                    if (initialData.getStartDate() != null && template != null) {
                        DatetimeFormatter dateFormatter = DatetimeFormatter.getDefault();
                        // A start date that cannot be parsed is cleared rather than kept.
                        Date startDate = dateFormatter.parseStandardDate(initialData.getStartDate());
                        if (startDate == null) {
                            initialData.setStartDate(null);
                        } else if (template != null) {
                            Date minStartDate = dateFormatter.parseStandardDate(template.getMinStartDate());
                            Date maxStartDate = dateFormatter.parseStandardDate(template.getMaxStartDate());
                            // A missing bound does not limit the date. Example: with no minimum
                            // and a maximum before the cloned start date, the date is after the
                            // maximum and is cleared.
                            if ((minStartDate != null && startDate.before(minStartDate)) || (maxStartDate != null && startDate.after(maxStartDate))) {
                                // Clear start date if out of range
                                initialData.setStartDate(null);
                            }
                        }
                    }

                    // The adjusted campaign is stored under "campaign" on the forwarded intent.
                    intent.putExtra("campaign", initialData);
                }
            }

            // Request code 3001 marks results that come back from the creation flow.
            ActivityAnimation.startFlowActivityForResult(this, intent, 3001);

        } else {
            new DialogBuilder(this).setTitle(R.string.create_modal_fc_title);

            // A group with a contact person gets a dialog offering to send that person a tip;
            // otherwise only an explanation with an OK button is shown.
            if (group.hasContactPerson()) {
                final DialogBuilder builder = new DialogBuilder(this);
                builder.setTitle(R.string.create_modal_fc_title);
                builder.setMessage(getString(R.string.fc_compose_tip_group_contact_person_description, group.getName()));
                builder.setPositiveButton(R.string.general_tip_group_contact_person,
                        (dialog, which) -> confirmContactPerson(group, dialog, which));
                builder.setNegativeButton(R.string.general_action_cancel, null);
                builder.show();

            } else {

                new AlertDialog.Builder(this)
                        .setTitle(R.string.create_modal_fc_title)
                        .setMessage(getString(R.string.fc_compose_no_permission_alert_description, group.getName()))
                        .setPositiveButton(R.string.general_ok, null)
                        .show();
            }
        }
    }

    /**
     * Closes the dialog before opening the tip composer.
     */
    private void confirmContactPerson(Group group, DialogInterface dialog, int which) {
        dialog.dismiss();
        showAdminTip(group);
    }

    /**
     * The tip goes to the group's contact person, in the group's context, as text that includes
     * the group name and a help article URL.
     */
    private void showAdminTip(Group group) {
        final String tipText = getString(R.string.fc_tip_admin_default_text, group.getName(), HelpCenter.getArticleUrl("czi6f6772s"));
        TipComposer tipComposer = new TipComposer(this, group.getGid(), group.getContactPersonGid(), tipText, ContentType.TEXT, new GroupTipTarget(group.getGid()));
        tipComposer.compose(intent -> startResultActivity(intent));
    }

    private void startResultActivity(Intent intent) {
        ActivityAnimation.startFlowActivityForResult(this, intent, 3002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful step 1 result is passed up with its data. If step 1 is cancelled, the
        // user stays on the picker and can choose another group.
        if (requestCode == 3001) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }

        } else if (requestCode == 3002) {
            // Any result from the tip flow, including a cancel, closes the picker with RESULT_OK
            // and no data.
            setResult(RESULT_OK);
            finish();
        }
    }
}
