/*
 * Offers a choice between a group's main group and its subgroups as the scope of a new event. The
 * chooser screen itself comes from BaseGroupSelectActivity; this class only supplies its texts and
 * the two pickers it opens. Each picker is started for a result with its own request code. A
 * RESULT_OK from either picker is passed straight back to this screen's caller with the same data,
 * and then this screen closes, so the chosen recipients travel back up the flow unchanged.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ActivityAnimation;

public class CreateBellenorFlowSelectMainOrSubgroupsActivity extends BaseGroupSelectActivity {
    private static final int REQUEST_SELECT_SUBGROUPS = 1001;
    private static final int REQUEST_SELECT_RECIPIENTS = 1002;

    /**
     * Builds the launching intent, with the main group's id stored under the "group_gid" extra.
     */
    public static Intent createIntent(Context context, String groupGid) {
        Intent intent = new Intent(context, CreateBellenorFlowSelectMainOrSubgroupsActivity.class);
        intent.putExtra("group_gid", groupGid);
        return intent;
    }

    @Override
    protected void openRecipientsPicker() {
        // A null subgroup list opens the recipients screen for the main group with no subgroup
        // ids.
        ActivityAnimation.startFlowActivityForResult(
                this,
                CreateBellenorFlowSelectGroupRecipientsActivity.createIntent(this, getGroupGid(), null),
                REQUEST_SELECT_RECIPIENTS);
    }

    @Override
    protected void openSubgroupPicker() {
        Intent intent = CreateBellenorFlowSelectSubgroupsActivity.createIntent(this, getGroupGid());
        ActivityAnimation.startFlowActivityForResult(this, intent, REQUEST_SELECT_SUBGROUPS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code, or any result code other than RESULT_OK such as a
        // cancel, leave this screen open so the user can choose again.
        switch (requestCode) {
            case REQUEST_SELECT_SUBGROUPS:
            case REQUEST_SELECT_RECIPIENTS:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHeaderTitle(getString(R.string.bellenor_invite_create_event_in));
        setMainGroupDescription(getString(R.string.bellenor_invite_to_event_main_group_description));
        setSubgroupsDescription(getString(R.string.bellenor_invite_to_event_subgroups_description));
    }
}
