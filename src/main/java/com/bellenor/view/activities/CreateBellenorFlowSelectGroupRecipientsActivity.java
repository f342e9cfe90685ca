/*
 * Final step of composing an event for a group. On Next it builds an Event that names the group
 * and its subgroups as a single recipient, adds the selected member gids and any selected
 * contacts, and opens ComposeBellenorActivity. A successful result is passed back to this screen's
 * caller and the screen finishes; a cancelled one leaves it open.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.model.entities.ContactRecipient;
import com.bellenor.model.entities.Contact;
import com.bellenor.model.entities.Event;
import com.bellenor.model.entities.GroupRecipient;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ActivityAnimation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CreateBellenorFlowSelectGroupRecipientsActivity extends ComposeFlowActivity {

    public static Intent createIntent(Context context, String groupGid, ArrayList<String> subgroupGids) {
        return SelectionActivity.buildSelectionIntent(context, CreateBellenorFlowSelectGroupRecipientsActivity.class, groupGid, subgroupGids);
    }

    @Override
    protected ExtendedFloatingActionButton createActionButton() {
        return inflateActionButton(R.layout.efab_next);
    }

    @Override
    protected void onNextClicked() {
        openCompose();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        initActionButton();
    }

    private void openCompose() {
        Event event = new Event();
        // The event always gets exactly one GroupRecipient, built from the group gid and the
        // subgroup gids this screen was opened with.
        event.setGroupRecipients(new ArrayList<>(1));
        event.getGroupRecipients().add(GroupRecipient.create(getGroupGid(), getSubgroupGids()));
        HashSet<String> selected = getSelectedMemberGids();
        // A null selection becomes an empty list, so the event always carries a member gid list.
        ArrayList<String> subgroups = selected != null ? new ArrayList<>(selected) : new ArrayList<>();
        event.setMemberGids(subgroups);

        List contacts = getSelectedContacts();
        // Contact recipients are set only when at least one contact is selected; otherwise the
        // event keeps its default contact recipients.
        if (contacts != null && !contacts.isEmpty()) {
            ArrayList<ContactRecipient> contactRecipients = new ArrayList<>(contacts.size());
            for (Contact contact : (List<Contact>) contacts) {
                contactRecipients.add(ContactRecipient.fromContact(contact));
            }
            event.setContactRecipients(contactRecipients);
        }

        Intent intent = ComposeBellenorActivity.createIntent(this, event);
        ActivityAnimation.startFlowActivityForResult(this, intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for the compose request code is forwarded with its data; anything else
        // returns the user to this selection screen.
        if (requestCode == 1001 &&
                resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }

    }
}
