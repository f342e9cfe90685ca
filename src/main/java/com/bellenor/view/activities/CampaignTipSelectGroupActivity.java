/*
 * Lets the user pick a group to share a fundraising tip with. Only enabled groups where the user
 * lacks MANAGE_SETTINGS and whose profile is not under the age limit are listed. Choosing a group
 * that meets the age limit starts the tip-share flow with prefilled text under request code 3001,
 * and any other group gets an explanatory dialog. A successful flow result is passed back to this
 * screen's caller and the screen closes.
 */
package com.bellenor.view.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.bellenor.model.Permission;
import com.bellenor.model.UserSession;
import com.bellenor.model.providers.types.ContentType;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ActivityAnimation;
import com.bellenor.view.helper.HelpCenter;

import shared.core.features.compose.TipRecipientFilter;
import shared.core.features.compose.TipShareRequest;
import shared.core.features.groups.GroupSummary;

public class CampaignTipSelectGroupActivity extends BaseTopLevelGroupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.general_title_select_group);
    }

    @Override
    protected String getFooterText() {
        return null;
    }

    @Override
    protected String getEmptyStateText() {
        return getString(R.string.compose_empty_state_no_groups);
    }

    @Override
    protected boolean isGroupEligible(GroupSummary groupSummary) {
        // Groups the user can manage settings for are left out, as are disabled groups and
        // profiles under the age limit.
        return !groupSummary.isDisabled() && !groupSummary.hasPermission(Permission.MANAGE_SETTINGS) && !UserSession.isUnderAgeLimit(groupSummary.getProfile());
    }

    @Override
    protected void onGroupChosen(GroupSummary groupSummary) {
        // This age check is separate from the eligibility filter, so a listed group can still be
        // refused here with a dialog.
        if (groupSummary.isAgeLimitMet()) {
            // The prefilled text contains the group name and a help-center article link, and the
            // recipient filter restricts recipients to the chosen group.
            String placeholderBody = getString(R.string.fc_tip_admin_default_text, groupSummary.getName(), HelpCenter.getArticleUrl("czi6f6772s"));
            new TipShareRequest(this, groupSummary.getGid(), groupSummary.getProfile(), placeholderBody, ContentType.TEXT, new TipRecipientFilter(groupSummary.getGid()))
                    .launch(this::startForResult);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.chat_new_message_age_limit_empty_state_title);
            builder.setMessage(getString(R.string.chat_new_message_age_limit_empty_state_description, groupSummary.getName()));
            builder.setPositiveButton(R.string.general_ok, null);
            builder.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the share flow is forwarded. A cancelled flow returns to this
        // picker.
        if (requestCode == 3001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void startForResult(Intent intent) {
        // The request code must match the 3001 checked in onActivityResult, or results from the
        // share flow would be ignored.
        ActivityAnimation.startFlowActivityForResult(this, intent, 3001);
    }
}
