/*
 * Provides the shared screen for writing a reminder, picking recipients from a sectioned list and
 * sending it, while subclasses supply the default text, recipient data, the send call and the SMS
 * nag link. In onCreate a header with the text editor and last-sent label is built, and a
 * background loader is registered with a delayer. loadRecipients runs LoadRecipientsTaskCallback,
 * whose result reaches updateRecipients and then adapter.updateSections; the first update selects
 * every recipient. The send button is enabled through canSend, and onSendClick splits the selected
 * recipients into notification and SMS targets, calls sendNag, and may then offer to open the SMS
 * app with a generated nag link.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.bellenor.R;
import com.bellenor.utils.AsyncTaskCallback;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.Delayer;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.adapters.SectionListPickerAdapter;
import com.bellenor.view.dialogs.OptionDialog;
import com.bellenor.view.dialogs.SimpleProgressDialog;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.helper.UiHelper;
import com.bellenor.view.widgets.ListSectionHeaderView;
import com.bellenor.view.widgets.PersonItemView;
import com.bellenor.view.widgets.PersonItemView.ContactType;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Abstract send reminder activity. There are two ways to send reminders,
 * 1) Send a reminder to all or selected recipients,
 * 2) Send reminder SMS with nag link.
 */
public abstract class SendReminderActivity extends AbstractBellenorListActivity {

    /**
     * Registered in onCreate with LoadRecipientsTaskCallback, so loadRecipients must not be called
     * before onCreate has run.
     */
    private final Delayer.Delegate recipientsLoadDelayer = new Delayer.Delegate();

    private RecipientListAdapter adapter;
    private TextView lastSentTimeView;
    private EditText inputTextEditor;

    /**
     * Set by the text watcher on every change to the editor, including programmatic setText calls
     * made after the watcher is attached.
     */
    private boolean inputTextChanged;
    /**
     * When true, a send with only SMS recipients still goes through sendNag, and on success the
     * activity finishes with a toast instead of showing the SMS dialog.
     */
    private boolean allowSmsNag;

    protected abstract String getDefaultReminderText();

    protected abstract String getSmsText(String nagLink);

    protected abstract void sendNag(String notificationText, ArrayList<String> selectedRecipientIds, UiCompletionCallback<Void> callback);

    protected abstract void saveLastSendTimestamp(long timestamp);

    protected abstract void generateNagLink(UiCompletionCallback<String> callback);

    protected abstract List<RecipientSection> loadRecipientsInBackground();

    protected abstract boolean isRecipientSeen(String id);

    protected CharSequence getSectionName(String sectionId) {
        return null;
    }

    protected void onRecipientBound(PersonItemView itemView, Recipient recipient) {
    }

    /**
     * A positive timestamp shows the label followed by a past-relative time; zero or a negative
     * value hides the label.
     */
    protected void setLastSendTime(long timestamp) {
        if (timestamp > 0) {
            lastSentTimeView.setVisibility(View.VISIBLE);
            lastSentTimeView.setText(getString(R.string.reminder_last_sent) + " " + DatetimeFormatter.getDefault().formatPast(timestamp));
        } else {
            lastSentTimeView.setVisibility(View.GONE);
        }
    }

    protected void setReminderText(String initialText) {
        inputTextEditor.setText(initialText);
    }

    protected void setAllowSmsNag(boolean allowSmsNag) {
        this.allowSmsNag = allowSmsNag;
    }

    /**
     * The adapter is null after onDestroy, so a late result from the background load is dropped
     * here.
     */
    protected void updateRecipients(List<RecipientSection> recipientSections) {
        if (adapter == null) {
            return;
        }
        adapter.updateSections(recipientSections);
        invalidateExtendedFab();
    }

    /**
     * forceLoad is handed unchanged to the delayer registered in onCreate.
     */
    protected void loadRecipients(boolean forceLoad) {
        recipientsLoadDelayer.trigger(forceLoad);
    }

    /**
     * Replaces the text only while the user has not edited it.
     */
    protected void setInitialInputText(String inputText) {
        if (!inputTextChanged) {
            inputTextEditor.setText(inputText);
            // setText fires the watcher, which sets the flag to true; resetting it keeps a
            // programmatic text from counting as a user edit, so later calls can still replace it.
            inputTextChanged = false;
        }
    }

    /**
     * Returns trimmed text, or an empty string if the editor has not been created yet.
     */
    protected String getInputText() {
        return inputTextEditor != null ? inputTextEditor.getText().toString().trim() : "";
    }

    /**
     * Sending needs no modal progress in flight and at least one selected recipient; the FAB state
     * and onSendClick both use this check.
     */
    protected boolean canSend() {
        return !isInModalProgress() && adapter != null && adapter.getAllSelectedCount() > 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_reminder);
        initializeBaseViews(true, true);
        // Must happen before any loadRecipients call, which triggers this delegate.
        getDelayerRegistry().register(recipientsLoadDelayer, new LoadRecipientsTaskCallback());
        View header = LayoutInflater.from(this).inflate(R.layout.header_reminder_list, getListView(), false);
        // The header is added as a non-selectable header row, so list positions are offset and
        // clicks resolve items through getItemAtPosition.
        getListView().addHeaderView(header, null, false);
        lastSentTimeView = header.findViewById(R.id.last_sent_time);
        inputTextEditor = header.findViewById(R.id.input_text);

        // Set before the watcher is attached, so the default text does not mark the input as
        // changed.
        inputTextEditor.setText(getDefaultReminderText());
        inputTextEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit also re-evaluates whether the send FAB is enabled.
                inputTextChanged = true;
                invalidateExtendedFab();
            }
        });

        lastSentTimeView.setVisibility(View.GONE);

        // Passing true makes the first sections update select all recipients.
        adapter = new RecipientListAdapter(this, true);
        setListAdapter(adapter);

        setHasExtendedFab();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter = null;
    }

    @Override
    protected void onExtendedFabClick() {
        onSendClick();
    }

    @Override
    protected void onPrepareExtendedFab(ExtendedFloatingActionButton fab) {
        fab.setEnabled(canSend());
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Header and section-header rows do not return a Recipient, so clicks on them are ignored.
        Object object = l.getItemAtPosition(position);
        if (!(object instanceof Recipient)) {
            return;
        }
        final Recipient recipient = (Recipient) object;
        // For a recipient marked unreachable who is not an app user, the bounce error is shown
        // first, and the selection toggle is passed as the dialog's callback.
        if (recipient.unableToReach && recipient.contactMethod != ContactMethod.APP) {
            DialogUtils.displayError(this, getString(R.string.bounce_description_full), new Runnable() {
                @Override
                public void run() {
                    onRecipientClick(recipient);
                }
            });
        } else {
            onRecipientClick(recipient);
        }
    }

    /**
     * Deselecting is always allowed; selecting only works for selectable recipients, so behalf-of
     * entries can never be added.
     */
    protected void onRecipientClick(Recipient recipient) {
        if (adapter.isItemSelected(recipient.id)) {
            adapter.setItemSelected(recipient.id, false);
            invalidateExtendedFab();
        } else if (recipient.selectable()) {
            adapter.setItemSelected(recipient.id, true);
            invalidateExtendedFab();
        }
    }

    protected void onSendClick() {
        if (!canSend()) {
            return;
        }
        UiHelper.hideKeyboard(this);

        // A set, so a number shared by several recipients or guardians is messaged only once.
        HashSet<String> phoneNumbers = new HashSet<>();
        boolean sendNotification = false;
        HashSet<String> selectedIds = adapter.getAllSelectedItemIds();
        // Walks every section and item, keeping only the selected ids.
        int sections = adapter.getSectionsCount();
        for (int i = 0; i < sections; i++) {
            int sectionItemCount = adapter.getSectionItemsCount(i);
            for (int j = 0; j < sectionItemCount; j++) {
                Recipient recipient = adapter.getSectionItem(i, j);
                if (selectedIds.contains(recipient.id)) {
                    // SMS is needed when the recipient has no email and is not reached by the app.
                    // Example: app user A and B with no email and method PHONE; A sets
                    // sendNotification, and B's number and guardian numbers go into phoneNumbers.
                    boolean shouldSendSms = !recipient.hasEmail && recipient.contactMethod != ContactMethod.APP;
                    if (!sendNotification && !shouldSendSms) {
                        sendNotification = true;
                    }
                    if (recipient.hasPhoneNumber && shouldSendSms) {
                        // An empty own number is skipped, but guardian numbers are still added.
                        if (!TextUtils.isEmpty(recipient.phoneNumber)) {
                            phoneNumbers.add(recipient.phoneNumber);
                        }
                        if (recipient.guardianPhoneNumbers != null) {
                            phoneNumbers.addAll(recipient.guardianPhoneNumbers);
                        }
                    }
                }
            }
        }

        // When every selected recipient needs SMS and SMS nags are not allowed, sendNag is skipped
        // entirely and a plain dialog offers the SMS app; cancelling it keeps the activity open.
        if (!sendNotification && !allowSmsNag && !phoneNumbers.isEmpty()) {
            showSmsDialog(false,
                    R.string.reminder_send_sms_dialog_title_only_phone,
                    R.string.reminder_send_sms_dialog_description_only_phone,
                    phoneNumbers,
                    false);
            return;
        }
        // While in modal progress canSend is false, so repeated taps return early until the
        // callback clears it.
        setInModalProgress(true);
        final HashSet<String> finalPhoneNumbers = phoneNumbers;
        sendNag(getInputText(), new ArrayList<>(selectedIds), new SessionCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                super.onSuccess(result);
                // The last-send timestamp is saved only after a successful send.
                saveLastSendTimestamp(System.currentTimeMillis());

                // Finishes with a toast when no SMS follow-up is needed, SMS nags are allowed, or
                // the activity is already finishing; the inner check avoids a second finish.
                if (finalPhoneNumbers.isEmpty() || isFinishing() || allowSmsNag) {
                    ToastHelper.toastText(R.string.toast_reminder_sent);
                    if (!isFinishing()) {
                        finish();
                    }
                    return;
                }
                // Progress is cleared so the success dialog can be used; choosing cancel there
                // finishes the activity.
                setInModalProgress(false);
                showSmsDialog(true,
                        R.string.reminder_send_sms_dialog_title,
                        R.string.reminder_send_sms_dialog_description_limit_sms,
                        finalPhoneNumbers,
                        true);
            }

            @Override
            public void onFailure(BellenorError bellenorError) {
                super.onFailure(bellenorError);
                // Progress is reset only while the activity is alive, but the error toast is
                // always shown.
                if (!isFinishing()) {
                    setInModalProgress(false);
                }
                ToastHelper.toastError(bellenorError);
            }
        });
    }

    /**
     * Resolves the title and description string resources, then delegates to the String overload.
     */
    protected void showSmsDialog(boolean success, int title, int description, HashSet<String> phoneNumbers, boolean shouldFinish) {
        showSmsDialog(success, getString(title), getString(description), phoneNumbers, shouldFinish);
    }

    protected void showSmsDialog(boolean success, String title, String description, HashSet<String> phoneNumbers, boolean shouldFinish) {
        OptionDialog.Option primaryOption = OptionDialog.Option.primary(getString(R.string.reminder_open_sms_app));
        OptionDialog.Option secondaryOption = OptionDialog.Option.secondary(getString(R.string.general_action_cancel));
        // When success is false, -1 and a null tint are passed instead of the check icon and theme
        // tint.
        int titleIconResId = -1;
        ColorStateList titleIconTint = null;
        if (success) {
            titleIconResId = R.drawable.baseline_check_circle_black_56;
            titleIconTint = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.md_theme_primary));
        }
        new OptionDialog(this, titleIconResId, titleIconTint, title, description,
                new OptionDialog.Option[]{primaryOption, secondaryOption},
                (dialog, button) -> {
                    // Button 0 is the primary open-SMS option; any other button counts as cancel
                    // and finishes only when shouldFinish is true.
                    if (button == 0) {
                        sendSms(phoneNumbers);
                        return;
                    }
                    if (shouldFinish) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * The nag link is generated under a progress dialog; an error only shows a toast, while
     * success continues to build and send the message.
     */
    private void sendSms(HashSet<String> phoneNumbers) {
        SimpleProgressDialog.run(this, new SimpleProgressDialog.Callback<String>() {
            @Override
            public void onExecute(UiCompletionCallback<String> callback) {
                generateNagLink(callback);
            }

            @Override
            public void onFailure(BellenorError bellenorError) {
                ToastHelper.toastError(bellenorError);
            }

            @Override
            public void onSuccess(String result) {
                sendSms(phoneNumbers, result);
            }
        });
    }

    /**
     * The subclass builds the message text from the link, SysUtils hands it off with all numbers,
     * and the activity then finishes.
     */
    private void sendSms(HashSet<String> phoneNumbers, String nagLink) {
        String message = getSmsText(nagLink);
        SysUtils.sendSms(this, phoneNumbers, message);
        finish();
    }

    @Override
    public RecipientListAdapter getListAdapter() {
        return adapter;
    }

    /**
     * Plain data holder filled by subclasses in loadRecipientsInBackground; the adapter reads its
     * fields directly.
     */
    static class Recipient {

        String id;
        String profileGid;
        String displayName;
        ContactMethod contactMethod;
        String photoUrl;

        String email;
        String phoneNumber;
        ArrayList<String> guardianPhoneNumbers;

        boolean hasRealName;
        boolean hasAlias;
        boolean hasEmail;
        boolean hasPhoneNumber;

        boolean pending;
        boolean guardian;

        boolean behalfOf;
        boolean unableToReach;

        /**
         * Behalf-of recipients cannot be selected and are marked disabled in updateSections.
         */
        boolean selectable() {
            return !behalfOf;
        }
    }

    /**
     * A null recipients list is allowed; updateSections skips it when collecting disabled ids.
     */
    static class RecipientSection {

        String sectionId;
        ArrayList<Recipient> recipients;

        RecipientSection(String sectionId, ArrayList<Recipient> recipients) {
            this.sectionId = sectionId;
            this.recipients = recipients;
        }
    }

    /**
     * Ordering: recipients with no alias, no real name and no email sort last; the rest compare by
     * display name using a locale collator, with null treated as empty; on equal names a
     * non-guardian comes before a guardian. Example: names "Ann" (guardian) and "Ann" (not
     * guardian) give -1 for the non-guardian first.
     */
    static class RecipientComparator implements Comparator<Recipient> {

        private final Collator cmp;

        RecipientComparator() {
            // A Collator gives locale-aware ordering of names instead of raw character-code order.
            cmp = Collator.getInstance(Locale.getDefault());
        }

        @Override
        public int compare(Recipient o1, Recipient o2) {
            boolean m1 = !o1.hasAlias && !o1.hasRealName && !o1.hasEmail;
            boolean m2 = !o2.hasAlias && !o2.hasRealName && !o2.hasEmail;

            if (m1 != m2) {
                if (m1) {
                    return 1;
                }
                return -1;
            }

            String displayName1 = o1.displayName == null ? "" : o1.displayName;
            String displayName2 = o2.displayName == null ? "" : o2.displayName;

            int value = cmp.compare(displayName1, displayName2);
            if (value != 0) {
                return value;
            }

            boolean mg1 = o1.guardian;
            boolean mg2 = o2.guardian;
            if (mg1 && !mg2) {
                return 1;
            }

            if (!mg1 && mg2) {
                return -1;
            }
            return value;
        }
    }

    /**
     * Runs the subclass loader off the UI thread and applies the result only if the activity is
     * not finishing.
     */
    class LoadRecipientsTaskCallback extends AsyncTaskCallback<List<RecipientSection>> {

        @Override
        public List<RecipientSection> doInBackground() {
            return loadRecipientsInBackground();
        }

        @Override
        public void onPostExecute(List<RecipientSection> result) {
            if (!isFinishing()) {
                updateRecipients(result);
            }
        }
    }

    class RecipientListAdapter extends SectionListPickerAdapter<Recipient> {

        private final String seenLabel;
        private final ImageLoader imageLoader;

        /**
         * Consumed by the first updateSections call, so later reloads keep the user's current
         * selection.
         */
        private boolean pendingSelectAll;

        public RecipientListAdapter(Context context, boolean selected) {
            super(context);
            imageLoader = ImageLoader.from(SendReminderActivity.this);
            pendingSelectAll = selected;
            seenLabel = getString(R.string.general_seen);
        }

        @Override
        protected String getItemId(Recipient recipient) {
            return recipient.id;
        }

        @Override
        protected String getItemName(Recipient item) {
            return item.displayName;
        }

        @Override
        public CharSequence getSectionLabel(String sectionId) {
            return getSectionName(sectionId);
        }

        @Override
        public View getSectionHeaderView(String sectionId, int sectionPosition, View convertView, ViewGroup parent) {
            ListSectionHeaderView headerView;
            if (convertView == null) {
                headerView = (ListSectionHeaderView) LayoutInflater.from(getContext()).inflate(R.layout.list_section_header_view, parent, false);
            } else {
                headerView = (ListSectionHeaderView) convertView;
            }
            headerView.setTitle(getSectionLabel(sectionId));
            headerView.updateDivider(this, sectionPosition);
            return headerView;
        }

        @Override
        public boolean isSectionHeaderVisible(String sectionId, int sectionPosition, int itemCount, int position) {
            // The first section's header is always hidden; later sections use the base rule.
            if (sectionPosition == 0) {
                return false;
            }
            return super.isSectionHeaderVisible(sectionId, sectionPosition, itemCount, position);
        }

        @Override
        public View getSectionItemView(String sectionId, int sectionPosition, int itemPosition, int position, Recipient itemObject, View convertView, ViewGroup parent) {
            PersonItemView itemView;
            if (convertView == null) {
                // The check icon is turned on only when a new row view is inflated, since recycled
                // rows already have it.
                itemView = (PersonItemView) LayoutInflater.from(SendReminderActivity.this).inflate(R.layout.person_item_view, parent, false);
                itemView.setCheckIconVisible(true);
            } else {
                itemView = (PersonItemView) convertView;
            }

            // Every bound field is set on each bind, because recycled row views still carry the
            // previous recipient's state.
            final boolean disabled = isItemDisabled(itemObject.id);
            final boolean seen = isRecipientSeen(itemObject.id);
            itemView.setDisabled(disabled);
            itemView.setCheckIconChecked(isItemSelected(itemObject.id));
            // Matches the condition that triggers the bounce dialog in onListItemClick.
            itemView.setWarningIconVisible(itemObject.unableToReach && itemObject.contactMethod != ContactMethod.APP);
            itemView.setAvatar(imageLoader, itemObject.photoUrl);
            itemView.setPrimaryName(itemObject.displayName);
            itemView.setStatusText(seen ? seenLabel : null);

            // A pending recipient shows NOT_ACCEPTED whatever the contact method; a null method
            // leaves UNKNOWN.
            ContactType contactType = ContactType.UNKNOWN;
            if (itemObject.pending) {
                contactType = ContactType.NOT_ACCEPTED;
            } else if (itemObject.contactMethod != null) {
                switch (itemObject.contactMethod) {
                    case APP:
                        contactType = ContactType.APP;
                        break;
                    case EMAIL:
                        contactType = ContactType.EMAIL;
                        break;
                    case PHONE:
                        contactType = ContactType.PHONE;
                        break;
                }
            }
            itemView.setContactType(contactType);
            // Called after all default binding, so subclasses can override any of these view
            // settings.
            onRecipientBound(itemView, itemObject);
            return itemView;
        }

        public void updateSections(List<RecipientSection> recipientSections) {
            // Starts with every current section id; ids still here after the new sections are
            // applied are removed.
            Set<String> pendingRemoval = new HashSet<>();
            for (int i = 0; i < getSectionsCount(); i++) {
                pendingRemoval.add(getSectionId(i));
            }

            // Change notifications are suppressed during the batch, and a single
            // notifyDataSetChanged is sent at the end.
            setNotifyOnChange(false);

            Set<String> disabledIds = new HashSet<>();
            if (recipientSections != null) {
                for (RecipientSection section : recipientSections) {
                    if (section.recipients != null) {
                        for (Recipient recipient : section.recipients) {
                            if (!recipient.selectable()) {
                                disabledIds.add(recipient.id);
                            }
                        }
                    }
                }
            }
            // The disabled set is applied before the sections are updated, so behalf-of recipients
            // are already disabled when their rows appear.
            updateDisabledItems(disabledIds, null);

            if (recipientSections != null) {
                for (RecipientSection section : recipientSections) {
                    pendingRemoval.remove(section.sectionId);
                    updateSection(section.sectionId, section.recipients);
                }
            }
            for (String sectionId : pendingRemoval) {
                removeSection(sectionId);
            }

            // Selects everyone once, after the new items exist, so the initial selection covers
            // the loaded recipients.
            if (pendingSelectAll) {
                pendingSelectAll = false;
                setAllSelected();
            }
            notifyDataSetChanged();
        }
    }
}
