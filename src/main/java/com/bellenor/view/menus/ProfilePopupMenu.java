/*
 * Supplies a base context menu for a profile that a subclass completes with onMenuViewProfile.
 * onPrepareContextMenu fills the dialog with a view-profile entry and, for anyone other than the
 * user, a contact entry; onContextMenuItemSelected routes the chosen id. The contact entry calls
 * contact(), which lists SMS, call and email choices built from the profile's phone and email. It
 * starts the chosen action only when SysUtils reports that the action can be carried out.
 */
package com.bellenor.view.menus;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bellenor.model.IProfile;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.bellenor.R;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.dialogs.ContextMenuDialog;

import java.util.ArrayList;

public abstract class ProfilePopupMenu extends PopupContextMenu {

    /**
     * Pairs one action type with the address it uses; its index in the contacts list equals the
     * dialog item index.
     */
    public static class Contact {
        ContactType type;
        String address;

        public Contact(ContactType type, String address) {
            this.type = type;
            this.address = address;
        }
    }

    public enum ContactType {
        SMS,
        CALL,
        EMAIL
    }

    protected static final int MENU_VIEW_PROFILE = 1;
    protected static final int MENU_CONTACT = 2;

    protected IProfile profile;

    public ProfilePopupMenu(Context context, IProfile profile) {
        super(context);
        this.profile = profile;
    }

    public static void contact(final Context context, IProfile profile) {
        final ArrayList<Contact> contacts = new ArrayList<>();
        // A phone number adds two entries, SMS and then call. A profile with a phone and an email
        // gives SMS, call, email at positions 0, 1 and 2.
        if (!TextUtils.isEmpty(profile.getPhoneNumber())) {
            contacts.add(new Contact(ContactType.SMS, profile.getPhoneNumber()));
            contacts.add(new Contact(ContactType.CALL, profile.getPhoneNumber()));
        }
        if (!TextUtils.isEmpty(profile.getEmail())) {
            contacts.add(new Contact(ContactType.EMAIL, profile.getEmail()));
        }
        // labels runs parallel to contacts, so label i describes contacts.get(i).
        final CharSequence[] labels = new CharSequence[contacts.size()];
        for (int i = 0; i < contacts.size(); ++i) {
            switch (contacts.get(i).type) {
                case SMS:
                    labels[i] = context.getString(R.string.profile_action_send_sms);
                    break;
                case CALL:
                    labels[i] = context.getString(R.string.profile_action_call);
                    break;
                case EMAIL:
                    labels[i] = context.getString(R.string.profile_action_send_mail);
                    break;
                default:
                    // Cannot be reached with the three current enum values; a new ContactType
                    // without a label would end up here.
                    throw new RuntimeException();
            }
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // which is the tapped label's index, which is also the contact's index in the
                // list.
                Contact contact = contacts.get(which);
                switch (contact.type) {
                    case SMS:
                        // When the capability check fails, the dialog has already closed and
                        // nothing else happens.
                        if (SysUtils.canSendSms(context, contact.address)) {
                            SysUtils.sendSms(context, contact.address);
                        }
                        break;

                    case CALL:
                        if (SysUtils.canCall(context, contact.address)) {
                            SysUtils.call(context, contact.address);
                        }
                        break;

                    case EMAIL:
                        // The mail check takes no address, unlike the SMS and call checks.
                        if (SysUtils.canSendMail(context)) {
                            SysUtils.sendMail(context, contact.address);
                        }
                        break;

                    default:
                        break;
                }
            }
        });
        // The dialog is shown even when there are no contacts, in which case it has no items.
        AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onContextMenuItemSelected(int itemId) {
        switch (itemId) {
            case MENU_VIEW_PROFILE:
                onMenuViewProfile();
                break;

            case MENU_CONTACT:
                onMenuContact();
                break;
        }
    }

    public abstract void onMenuViewProfile();

    public void onMenuContact() {
        // Contacting one's own profile does nothing. This matches onPrepareContextMenu, which
        // leaves the entry out for self.
        if (!profile.isSelf()) {
            contact(context, profile);
        }
    }

    @Override
    public void onPrepareContextMenu(ContextMenuDialog dialog) {
        // The bounce text becomes the title only for an unreachable profile whose contact method
        // is not APP.
        if (profile.isUnableToReach() && profile.getContactMethod() != ContactMethod.APP) {
            dialog.title(R.string.bounce_description);
        }

        dialog.addItem(MENU_VIEW_PROFILE, R.string.profile_action_view_profile);
        if (!profile.isSelf()) {
            dialog.addItem(MENU_CONTACT, R.string.profile_action_contact);
        }
    }

}
