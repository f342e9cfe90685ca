/*
 * Shows a group's admin profiles from the group signup flow. For a non-empty group code it fetches
 * the admins behind a progress dialog. One admin opens that profile directly, and several open a
 * titled list of profiles. A failure shows an error toast.
 */
package com.bellenor.view.actions;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.entities.Profile;
import com.bellenor.bellenor.R;
import com.bellenor.view.activities.SimpleProfilesActivity;
import com.bellenor.view.activities.ViewContactProfileActivity;
import com.bellenor.view.dialogs.SimpleProgressDialog;
import com.bellenor.view.helper.ToastHelper;

import java.util.ArrayList;

public class GroupSignupViewAdminProfileAction implements SyncAction {

    final Activity activity;
    final String groupCode;

    public GroupSignupViewAdminProfileAction(Activity activity, String groupCode) {
        this.activity = activity;
        this.groupCode = groupCode;
    }

    @Override
    public void execute() {
        // A null or empty code returns before any dialog or request.
        if (TextUtils.isEmpty(groupCode)) {
            return;
        }

        SimpleProgressDialog.run(activity, new SimpleProgressDialog.Callback<ArrayList<Profile>>() {

            @Override
            public void onExecute(final UiCompletionCallback<ArrayList<Profile>> callback) {
                APIs.groupApi().retrieveGroupAdmins(groupCode, callback);
            }

            @Override
            public void onSuccess(final ArrayList<Profile> profiles) {
                // The activity may be closing by the time the request completes, so no new screen
                // is started from it then; a null result is skipped the same way.
                if (activity.isFinishing() || profiles == null) {
                    return;
                }

                // An empty list matches neither branch, so nothing opens.
                if (profiles.size() == 1) {
                    activity.startActivity(ViewContactProfileActivity.createIntent(activity, profiles.get(0), null));
                } else if (profiles.size() > 1) {
                    Intent intent = new Intent(activity, SimpleProfilesActivity.class);
                    intent.putExtra("profiles", profiles);
                    intent.putExtra("title", activity.getString(R.string.group_contact_person_view_profile_action));
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onFailure(BellenorError error) {
                ToastHelper.toastError(error);
            }
        });
    }
}
