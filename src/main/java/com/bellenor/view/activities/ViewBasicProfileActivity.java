/*
 * Builds a shared profile screen showing a name, an avatar, an optional state line, action buttons
 * and lists of phone numbers and email addresses. Subclasses supply the layout through
 * getContentViewResId and push data through the setProfileInfo overloads, which fan out to the
 * name, image, action, phone and email setters. Phone and email rows are recycled: each clear
 * moves the rows into a cache list, and each add takes from that cache before inflating a new row.
 * The message button runs the first callback in a map keyed by MessageActionType, and the map's
 * contents decide whether the button is enabled and which label it shows. Every setter uses views
 * bound in onCreate, so onCreate must run first.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.compose.components.ContactButton;
import com.bellenor.feature.media.ui.launcher.SelectSingleImageLauncher;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.sdk.domain.model.chat.Community;
import com.bellenor.sdk.domain.model.chat.CommunityType;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.bellenor.R;
import com.bellenor.utils.PhoneUtils;
import com.bellenor.utils.StringUtils;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.widgets.EditableAvatarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses get views only through the protected setters, which assume onCreate has already bound
 * every field.
 */
public abstract class ViewBasicProfileActivity extends AbstractBellenorActivity {

    /**
     * Opens a group chat addressed to one profile and logs the entry; because it is a Runnable, a
     * subclass can register it as the CHAT or CUSTOM callback through setMessageClickCallback.
     */
    protected static class MessageProfileCallback implements Runnable {

        private final Context context;
        private final String groupGid;
        private final String profileGid;

        public MessageProfileCallback(Context context, String groupGid, String profileGid) {
            this.context = context;
            this.groupGid = groupGid;
            this.profileGid = profileGid;
        }

        @Override
        public void run() {
            // The group id becomes a GROUP Community, and the profile id is sent as the only
            // recipient in a singleton set.
            context.startActivity(ChatMessagingActivity.createIntent(context, new Community(CommunityType.GROUP, groupGid), Collections.singleton(profileGid)));
            // Analytics is recorded after the activity start is requested, with "Profile" as the
            // source label.
            BellenorAnalytics.getInstance().enteredChat(false, "Profile");
        }
    }

    /**
     * The declaration order is the priority order used by onMessageActionClick: CUSTOM beats CHAT,
     * and CHAT beats SMS.
     */
    protected enum MessageActionType {
        CUSTOM,
        CHAT,
        SMS
    }

    private ScrollView scrollView;
    private EditableAvatarView avatarView;
    private TextView nameView;
    /**
     * Holds the first entry of the combined list built in setProfilePhoneNumber, or null when that
     * list is empty; both the SMS action and the call action read it.
     */
    private String phoneNumber;
    /**
     * A single field keeps the SMS callback the same instance every time, so the identity check in
     * setMessageClickCallback can spot a repeat registration and return early.
     */
    private final Runnable smsClickCallback = this::onSmsClick;
    /**
     * An empty map disables the message button and gives it the generic label.
     */
    private final Map<MessageActionType, Runnable> messageActionCallbackMap = new HashMap<>();

    /**
     * After onCreate, each pair points to the same container; the root variants are used only for
     * visibility.
     */
    private LinearLayout phonesView, phonesRootView;
    private LinearLayout emailsView, emailsRootView;
    /**
     * These lists hold detached rows that addPhoneView and addEmailView reuse instead of inflating
     * new ones each time a list is reset.
     */
    private final LinkedList<View> cachedPhonesView = new LinkedList<>();
    private final LinkedList<View> cachedEmailsView = new LinkedList<>();

    private ContactButton messageActionView, callActionView, mailActionView;
    private TextView stateTitleView;
    private TextView stateDescView;
    private View actionsRootView;

    private SelectSingleImageLauncher selectMediaLauncher;
    private ImageLoader imageLoader;
    /**
     * The same tracker instance is passed to every avatar bind.
     */
    private final ImageLoader.UrlTracker urlTracker = new ImageLoader.UrlTracker();

    /**
     * Reuses a cached row when one is available, otherwise inflates a new one, then appends it to
     * the email container.
     */
    private View addEmailView(String email) {
        View view;
        if (cachedEmailsView.isEmpty()) {
            view = LayoutInflater.from(this).inflate(R.layout.profile_email, emailsView, false);
        } else {
            view = cachedEmailsView.removeFirst();
        }
        // The child count is read before addView, so only the first row shows the icon; with three
        // emails, only the top row has one. Both branches set the visibility, so a recycled row
        // never keeps a stale icon state.
        view.findViewById(R.id.icon).setVisibility(emailsView.getChildCount() >= 1 ? View.GONE : View.VISIBLE);
        TextView textView = view.findViewById(R.id.email);
        textView.setText(email);
        emailsView.addView(view);
        return view;
    }

    /**
     * Works the same way as addEmailView, but the number is formatted with separators for display
     * only; the raw string stays in phoneNumber.
     */
    private View addPhoneView(String phone) {
        View view;
        if (cachedPhonesView.isEmpty()) {
            view = LayoutInflater.from(this).inflate(R.layout.profile_phone, phonesView, false);
        } else {
            view = cachedPhonesView.removeFirst();
        }
        view.findViewById(R.id.icon).setVisibility(phonesView.getChildCount() >= 1 ? View.GONE : View.VISIBLE);
        TextView textView = view.findViewById(R.id.phone_number);
        textView.setText(PhoneUtils.formatPhoneNumberWithSeparator(phone));
        phonesView.addView(view);
        return view;
    }

    /**
     * Each child is copied into the cache before removeAllViews runs, because after removal
     * getChildAt can no longer reach the rows.
     */
    private void clearEmailViews() {
        int count = emailsView.getChildCount();
        if (count > 0) {
            View view;
            for (int index = 0; index < count; index++) {
                view = emailsView.getChildAt(index);
                cachedEmailsView.add(view);
            }
            emailsView.removeAllViews();
        }
    }

    /**
     * Works the same way as clearEmailViews, but for phone rows.
     */
    private void clearPhoneViews() {
        int count = phonesView.getChildCount();
        if (count > 0) {
            View view;
            for (int index = 0; index < count; index++) {
                view = phonesView.getChildAt(index);
                cachedPhonesView.add(view);
            }
            phonesView.removeAllViews();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call below can find the views.
        setContentView(getContentViewResId());
        initializeBaseViews(true, false);
        // The picked media URL is parsed into a Uri and handed to the avatar view; the lambda
        // returns Unit.INSTANCE to meet the Kotlin function type.
        selectMediaLauncher = new SelectSingleImageLauncher(this, mediaInfo -> {
            avatarView.onPhotoPicked(Uri.parse(mediaInfo.getUrl()));
            return Unit.INSTANCE;
        });
        scrollView = findViewById(R.id.scroll_view);
        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.profile_name);
        stateTitleView = findViewById(R.id.profile_state_title);
        stateDescView = findViewById(R.id.profile_state_desc);
        actionsRootView = findViewById(R.id.profile_actions_root);
        messageActionView = findViewById(R.id.profile_action_message);
        callActionView = findViewById(R.id.profile_action_call);
        mailActionView = findViewById(R.id.profile_action_mail);
        // The chained assignment makes the list container and its visibility root the same view.
        emailsView = emailsRootView = findViewById(R.id.profile_emails_root);
        phonesView = phonesRootView = findViewById(R.id.profile_phones_root);
        avatarView.setCallback(new EditableAvatarView.Callback() {

            @Override
            public void pickPhoto() {
                // Picking from the album and taking a photo pass identical size and option
                // arguments.
                selectMediaLauncher.selectFromAlbum(true, 640, 640, 1, 1);
            }

            @Override
            public void setPhoto(Uri photo) {
                // Forwards to onSetAvatar, which does nothing unless a subclass overrides it.
                onSetAvatar(photo);
            }

            @Override
            public void takePhoto() {
                selectMediaLauncher.takePhoto(true, 640, 640, 1, 1);
            }

            @Override
            public String getDisplayName() {
                // Returns null rather than the string "null" when there is no name.
                CharSequence name = getProfileName();
                return name != null ? name.toString() : null;
            }
        });
        // Every optional section starts hidden and is shown only when a setter supplies content.
        stateTitleView.setVisibility(View.GONE);
        stateDescView.setVisibility(View.GONE);
        actionsRootView.setVisibility(View.GONE);
        phonesRootView.setVisibility(View.GONE);
        emailsRootView.setVisibility(View.GONE);
        // Every message button press goes through the callback map rather than through a fixed
        // action.
        messageActionView.setOnClickListener(view -> onMessageActionClick());
    }

    protected abstract int getContentViewResId();

    protected CharSequence getProfileName() {
        return nameView.getText();
    }

    protected String getProfilePhoneNumber() {
        return phoneNumber;
    }

    private void onSmsClick() {
        // Does nothing when no number is stored or when the device reports it cannot send SMS.
        if ((!TextUtils.isEmpty(phoneNumber)) && SysUtils.canSendSms(this)) {
            SysUtils.sendSms(this, phoneNumber);
        }
    }

    /**
     * The parameter shadows the field; the call button's listener passes the field's value as it
     * stands at click time.
     */
    protected void onCallClick(String phoneNumber) {
        if (SysUtils.canCall(this, phoneNumber)) {
            SysUtils.call(this, phoneNumber);
        }
    }

    protected void onEmailClick(String email) {
        if (SysUtils.canSendMail(this)) {
            SysUtils.sendMail(this, email);
        }
    }

    protected void onMessageActionClick() {
        // Runs the first registered callback in enum declaration order
        Runnable runnable;
        // If no callback is registered, the loop ends without running anything.
        for (MessageActionType actionType : MessageActionType.values()) {
            runnable = messageActionCallbackMap.get(actionType);
            if (runnable != null) {
                runnable.run();
                break;
            }
        }
    }

    /**
     * A hook that receives the avatar chosen in the avatar view; the default does nothing.
     */
    protected void onSetAvatar(Uri avatarUri) {

    }

    /**
     * Calls setEnabled only when the requested state differs from the current one.
     */
    private void setMessageActionEnabled(boolean enabled) {
        if (enabled) {
            if (!messageActionView.isEnabled()) {
                messageActionView.setEnabled(true);
            }
        } else {
            if (messageActionView.isEnabled()) {
                messageActionView.setEnabled(false);
            }
        }
    }

    protected void setActionsVisible(boolean visible) {
        actionsRootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setBackgroundColor(@ColorRes int colorResId) {
        // A color resource of 0 removes the background entirely instead of trying to look up a
        // color.
        if (scrollView != null) {
            if (colorResId != 0) {
                scrollView.setBackgroundColor(getResources().getColor(colorResId));
            } else {
                scrollView.setBackground(null);
            }
        }
    }

    protected void setProfileImage(String imageUrl) {
        setProfileImage(imageUrl, false, false);
    }

    protected void setProfileImage(String imageUrl, boolean rounded, boolean alert) {
        // The loader is created on the first image request and then reused for every later bind.
        if (imageLoader == null) {
            imageLoader = ImageLoader.from(this);
        }
        avatarView.bind(imageLoader, urlTracker, imageUrl, rounded, alert);
    }

    protected void setProfileName(CharSequence profileName) {
        nameView.setText(profileName);
    }

    protected void setProfileEmails(String primaryEmail, Collection<String> secondaryEmails) {
        ArrayList<String> emails = new ArrayList<>();
        if (!TextUtils.isEmpty(primaryEmail)) {
            if (StringUtils.isEmailAddress(primaryEmail)) {
                emails.add(primaryEmail);
            }
        }
        if (secondaryEmails != null) {
            for (String email : secondaryEmails) {
                emails.add(email);
            }
        }
        // Old rows are always cleared first, so an empty result hides the section without leaving
        // stale rows behind.
        clearEmailViews();
        if (emails.isEmpty()) {
            if (mailActionView.isEnabled()) {
                mailActionView.setEnabled(false);
            }
            emailsRootView.setVisibility(View.GONE);
        } else {
            if (!mailActionView.isEnabled()) {
                mailActionView.setEnabled(true);
            }
            mailActionView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The mail button always uses the first list entry, which is the primary
                    // address whenever that address passed the check.
                    onEmailClick(emails.get(0));
                }
            });
            emailsRootView.setVisibility(View.VISIBLE);
            for (String email : emails) {
                addEmailView(email);
            }
        }
    }

    protected void setProfileInfo(boolean self, CharSequence name, String imageUrl, String phoneNumber, String email) {
        setProfileInfo(self, name, imageUrl, false, false, phoneNumber, email);
    }

    protected void setProfileInfo(boolean self, CharSequence name, String imageUrl, boolean rounded, boolean alert, String phoneNumber, final String primaryEmail) {
        // For the user's own profile, secondary emails come from the session's alternate emails;
        // this overload never passes extra phone numbers.
        setProfileInfo(self, name, imageUrl, rounded, alert, phoneNumber, null, primaryEmail, self ? SessionManager.INSTANCE.getMyProfile().getAlternateEmails() : null);
    }

    protected void setProfileInfo(boolean self, CharSequence name, String imageUrl, String phoneNumber, Collection<String> phoneNumbers,
                                  final String primaryEmail, Collection<String> secondaryEmails) {
        setProfileInfo(self, name, imageUrl, false, false, phoneNumber, phoneNumbers, primaryEmail, secondaryEmails);
    }

    protected void setProfileInfo(boolean self, CharSequence name, String imageUrl, boolean rounded, boolean alert,
                                  String phoneNumber, Collection<String> phoneNumbers, final String primaryEmail, Collection<String> secondaryEmails) {
        setProfileName(name);
        setProfileImage(imageUrl, rounded, alert);
        // Action buttons are hidden when the user views their own profile.
        setActionsVisible(!self);
        setProfilePhoneNumber(phoneNumber, phoneNumbers);
        setProfileEmails(primaryEmail, secondaryEmails);
    }

    /**
     * Builds the phone list the same way as setProfileEmails, but checks the primary number with
     * isGlobalPhoneNumber.
     */
    protected void setProfilePhoneNumber(String primaryPhoneNumber, Collection<String> secondaryPhoneNumbers) {
        ArrayList<String> allPhoneNumbers = new ArrayList<>();
        if (!TextUtils.isEmpty(primaryPhoneNumber)) {
            if (PhoneUtils.isGlobalPhoneNumber(primaryPhoneNumber)) {
                allPhoneNumbers.add(primaryPhoneNumber);
            }
        }
        if (secondaryPhoneNumbers != null) {
            for (String phone : secondaryPhoneNumbers) {
                allPhoneNumbers.add(phone);
            }
        }
        // The field is set before the views are rebuilt, so both the call listener and the SMS
        // callback see the new first number.
        phoneNumber = allPhoneNumbers.isEmpty() ? null : allPhoneNumbers.get(0);
        clearPhoneViews();
        if (allPhoneNumbers.isEmpty()) {
            if (callActionView.isEnabled()) {
                callActionView.setEnabled(false);
            }
            phonesRootView.setVisibility(View.GONE);
        } else {
            if (!callActionView.isEnabled()) {
                callActionView.setEnabled(true);
            }
            callActionView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The field is read when the button is clicked, so a later
                    // setProfilePhoneNumber call changes the dialed number without replacing this
                    // listener.
                    onCallClick(phoneNumber);
                }
            });
            phonesRootView.setVisibility(View.VISIBLE);
            for (String phone : allPhoneNumbers) {
                addPhoneView(phone);
            }
        }
        // The SMS callback is registered whenever a number exists and removed otherwise, which may
        // change both the message button's enabled state and its label.
        setMessageClickCallback(MessageActionType.SMS, TextUtils.isEmpty(phoneNumber) ? null : smsClickCallback);
    }

    protected void setProfileState(CharSequence title, CharSequence description, @DrawableRes int titleIconId) {
        // Uses the tertiary text color in a regular (not bold) weight.
        setProfileState(title, description, titleIconId, getResources().getColor(R.color.text_tertiary), false);
    }

    /**
     * The invitation text is passed as the title and the description is left empty. Any other
     * method, or null, leaves both null, so the title line is hidden.
     */
    protected void setProfileState(ContactMethod contactMethod) {
        @DrawableRes
        int titleIconId = 0;
        CharSequence description = null;
        if (contactMethod == ContactMethod.APP) {
            titleIconId = R.drawable.icon_recipient_type_sponder;
            description = getString(R.string.general_receives_invitations_app);
        } else if (contactMethod == ContactMethod.EMAIL) {
            titleIconId = R.drawable.icon_recipient_type_email;
            description = getString(R.string.general_receives_invitations_email);
        } else if (contactMethod == ContactMethod.PHONE) {
            titleIconId = R.drawable.icon_recipient_type_sms;
            description = getString(R.string.general_receives_invitations_sms);
        }
        setProfileState(description, null, titleIconId);
    }

    /**
     * The title and the description are each hidden when empty, so either one can appear on its
     * own.
     */
    protected void setProfileState(CharSequence title, CharSequence description, @DrawableRes int titleIconId, @ColorInt int textColor, boolean bold) {
        if (TextUtils.isEmpty(title)) {
            stateTitleView.setVisibility(View.GONE);
        } else {
            stateTitleView.setVisibility(View.VISIBLE);
            stateTitleView.setText(title);
            stateTitleView.setTextColor(textColor);
            stateTitleView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The icon goes only on the left; an id of 0 leaves the title without a drawable.
            stateTitleView.setCompoundDrawablesWithIntrinsicBounds(titleIconId, 0, 0, 0);
        }
        if (TextUtils.isEmpty(description)) {
            stateDescView.setVisibility(View.GONE);
        } else {
            stateDescView.setVisibility(View.VISIBLE);
            stateDescView.setText(description);
        }
    }

    protected void setProfileStateClickListener(View.OnClickListener listener) {
        stateTitleView.setOnClickListener(listener);
        // setOnClickListener marks the view clickable even when given null, so clickability has to
        // be reset by hand.
        if (listener == null) {
            stateTitleView.setClickable(false);
        }
    }

    protected void setMessageClickCallback(@NotNull MessageActionType messageActionType, Runnable clickCallback) {
        // Comparing references skips redundant work; for example, clearing SMS when no SMS
        // callback exists gives null == null and returns at once.
        if (messageActionCallbackMap.get(messageActionType) == clickCallback) {
            return;
        }
        if (clickCallback == null) {
            messageActionCallbackMap.remove(messageActionType);
        } else {
            messageActionCallbackMap.put(messageActionType, clickCallback);
        }
        setMessageActionEnabled(!messageActionCallbackMap.isEmpty());
        updateMessageActionText();
    }

    private void updateMessageActionText() {
        // The "send SMS" label appears only when SMS is the only registered action; any other
        // combination, including an empty map, uses the generic label.
        if ((messageActionCallbackMap.size() == 1) && (messageActionCallbackMap.keySet().iterator().next() == MessageActionType.SMS)) {
            messageActionView.setText(R.string.profile_action_send_sms);
        } else {
            messageActionView.setText(R.string.profile_action_message);
        }
    }
}
