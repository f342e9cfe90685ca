/*
 * Deprecated picker that adds profiles to an existing group chat. createIntent passes the thread
 * id, the current participants' profile ids as entries that are disabled and preselected, and a
 * selection limit. On confirmation, the chosen ids go to the account controller together with an
 * AddParticipantsCallback.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bellenor.controller.AccountController;
import com.bellenor.model.entities.ChatParticipant;
import com.bellenor.model.entities.ChatThread;
import com.bellenor.bellenor.R;

import java.util.ArrayList;
import java.util.Set;

@Deprecated
public class SelectChatParticipantsToAddActivity extends BaseSelectFromProfilesActivity {
    public static Intent createIntent(Context context, ChatThread groupChatThread) {
        // If participants is null, the list stays empty. Only the capacity uses the participant
        // count.
        ArrayList<String> disabledSelectedProfiles = new ArrayList<>(groupChatThread.getParticipantCount());
        if (groupChatThread.getParticipants() != null) {
            for (ChatParticipant user : groupChatThread.getParticipants()) {
                disabledSelectedProfiles.add(user.getProfileGid());
            }
        }
        Intent newIntent = new Intent(context, SelectChatParticipantsToAddActivity.class);
        newIntent.putExtra("chat_thread_gid", groupChatThread.getGid());
        newIntent.putExtra("disabled_selected_profiles", disabledSelectedProfiles);
        // Caps the group at 100. For example, 37 current participants allow 63 more selections.
        newIntent.putExtra("max_select_count", 100 - groupChatThread.getParticipantCount());
        return newIntent;
    }

    @Override
    protected CharSequence getStatusText(BaseSelectFromProfilesActivity.ProfileItem profile, boolean isDisabled, boolean isChecked) {
        // An entry that is disabled and checked is an existing member, so it shows the
        // already-added status.
        if (isDisabled && isChecked) {
            return getString(R.string.chat_select_participants_already_added);
        } else {
            return super.getStatusText(profile, isDisabled, isChecked);
        }
    }

    @Override
    protected void onProfilesSelected(Set<String> profileIds) {
        String chatThreadGid = getIntent().getStringExtra("chat_thread_gid");
        // Without a thread id, no request is sent and no progress is shown.
        if (!TextUtils.isEmpty(chatThreadGid)) {
            showProgress(true);
            AccountController.getInstance().addChatParticipants(chatThreadGid, profileIds, new AddParticipantsCallback(this));
        }
    }
}
