/*
 * Lists campaign templates for the user's country and starts the creation flow for the chosen one.
 * Without a group gid in the launch intent, the flow starts at the group picker; with one, it goes
 * straight to the first scratchcard step with the create extras. An OK result from the flow is
 * passed up and closes this screen.
 */
package com.bellenor.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bellenor.model.UserSession;
import com.bellenor.model.pojo.CampaignTemplate;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ActivityAnimation;
import com.bellenor.view.widgets.CampaignTemplatesView;

public class CampaignCreateMenusActivity extends BaseActivity {

    /**
     * Read once when the activity object is created, and used both to load templates and for the
     * flow intents.
     */
    private final String countryCode = UserSession.getCountryCode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_campaign_create_menus);

        setupToolbar(true, false);

        CampaignTemplatesView templatesView = (CampaignTemplatesView) findViewById(R.id.templates);
        templatesView.setOnTemplateClickListener(template -> onTemplateSelected(template));
        templatesView.loadTemplates(countryCode);
    }

    private void onTemplateSelected(CampaignTemplate template) {
        startCreateFlow(template);
    }

    private void startCreateFlow(CampaignTemplate template) {
        Intent intent;
        // The group gid comes from the launch intent and decides whether a group still has to be
        // chosen.
        final String groupGid = GroupFlowActivity.CampaignIntentExtras.getGroupGid(getIntent());

        if (TextUtils.isEmpty(groupGid)) {
            intent = CampaignCreateFlowSelectTopLevelGroupActivity.createIntent(this, template, countryCode);
        } else {
            intent = new Intent(this, CampaignCreateScratchcardFlowStep1Activity.class);
            GroupFlowActivity.CampaignIntentExtras.putCreateExtras(intent, countryCode, template, groupGid);
        }

        // Both paths use request code 1001, so onActivityResult handles them the same way.
        ActivityAnimation.startFlowActivityForResult(this, intent, 1001);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful flow closes this screen; a cancelled flow returns the user to the
        // template list.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }
}
