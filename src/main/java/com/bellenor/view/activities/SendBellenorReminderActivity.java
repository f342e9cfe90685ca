/*
 * Shows the unanswered people for one bellenor, or for its tasks in task mode, so the user can
 * send them a reminder by nag link or SMS. It overrides hooks of SendReminderActivity to supply
 * recipient sections, bind guardian details, send the nag and store the last send time. onCreate
 * reads the gid, restores the last send time, observes the bellenor and its seen detail, and
 * registers an event listener. The first valid bellenor update sets the reminder text and loads
 * recipients with true; later events reload with false. The gid, the cached task flag, the seen
 * set and the group name are shared by these paths.
 */
package com.bellenor.view.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bellenor.controller.EventCenter;
import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.EventListener;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.controller.loaders.key.BellenorProfileKey;
import com.bellenor.db.schema.type.HostAnswerType;
import com.bellenor.db.schema.type.ResponderType;
import com.bellenor.db.schema.type.BellenorResponseType;
import com.bellenor.db.schema.type.BellenorTaskResponseType;
import com.bellenor.loader.Loader;
import com.bellenor.model.IMembershipOwner;
import com.bellenor.model.IProfile;
import com.bellenor.model.IBellenorProfileRecipientOwner;
import com.bellenor.model.Self;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.NestableResponder;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.entities.BellenorBehalfOf;
import com.bellenor.model.entities.BellenorHost;
import com.bellenor.model.entities.BellenorProfileRecipient;
import com.bellenor.model.pojo.SeenDetail;
import com.bellenor.notification.Notifier;
import com.bellenor.sdk.domain.eventbus.CompatEvent;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;
import com.bellenor.text.SpannableGroupName;
import com.bellenor.utils.LifecycleOwnerExtKt;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.widgets.PersonItemView;
import com.bellenor.vm.BellenorSeenDetailViewModel;
import com.bellenor.vm.BellenorViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SendBellenorReminderActivity extends SendReminderActivity {

    /**
     * Intent extra key; when true, only unanswered task responses are listed and nags are sent in
     * task mode. The two-argument launch passes false.
     */
    public static final String EXTRA_FOR_TASKS = "for_tasks";

    /**
     * Purpose keys for the two bellenor-mode sections; getSectionName gives a title only to the
     * hosts section. Task mode uses a single "main" section instead.
     */
    private static final String SECTION_RECIPIENTS = "recipients";
    private static final String SECTION_HOSTS = "hosts";

    /**
     * The unanswered response type is fixed in the text, and the bellenor gid is supplied as a
     * selection argument.
     */
    private static final String UNANSWERED_RESPONSES_SELECTION = "bellenor_gid=? AND response_type='"
            + BellenorResponseType.UNANSWERED + "'";

    /**
     * Registered in onCreate and removed in onDestroy. Every matching event reloads with
     * loadRecipients(false), unlike the first load from onBellenorUpdated, which passes true.
     */
    private final EventListener mEventListener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            // Any change to this bellenor, its profiles or its groups reloads the recipient lists.
            switch (event.type()) {
                case BELLENOR_CHANGED:
                    // TextUtils.equals compares the event gid with this screen's gid and also
                    // treats two nulls as equal.
                    if (TextUtils.equals(((BellenorChangedEvent) event).bellenorGid, bellenorGid)) {
                        loadRecipients(false);
                    }
                    break;
                case COMPAT_EVENT:
                    // Profile changes arrive wrapped in a CompatEvent, so the wrapped event is
                    // checked. The guardian-for cache is expired before the reload, as for group
                    // changes.
                    if (((CompatEvent) event).getWrapped() instanceof ProfilesChangedEvent) {
                        guardianForLoader.expireMemoryCache();
                        loadRecipients(false);
                    }
                    break;
                case GROUPS_CHANGED:
                case GROUP_CHANGED:
                    guardianForLoader.expireMemoryCache();
                    loadRecipients(false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Stays null until the first valid update, and onBellenorUpdated uses that null to detect the
     * first update.
     */
    @Nullable
    private Bellenor bellenor;

    private String bellenorGid;

    /**
     * Set from SpannableGroupName on each bellenor update, with an empty string when there is no
     * name, which makes getSmsText pick the ad hoc template.
     */
    @Nullable
    private String groupName;

    /**
     * Profile gids collected from the seen detail; isRecipientSeen answers from this set.
     */
    private final HashSet<String> seenSet = new HashSet<>();

    private final RecipientComparator comparator = new RecipientComparator();
    /**
     * Both loaders are used only by onRecipientBound, with keys built per guardian recipient.
     */
    private final Loader<BellenorProfileKey, String> guardianForLoader = SharedLoaders.createBellenorGuardianForLoader();
    private final Loader<BellenorProfileKey, String> guardianNameLoader = SharedLoaders.createBellenorGuardianNameLoader();
    private SharedPreferences sharedPreferences;

    /**
     * Boxed so that null means the intent has not been read yet; isForTasks reads the extra once
     * and keeps the result.
     */
    private Boolean isForTasks = null;

    /**
     * Opened lazily because the file name depends on the intent extra; mode 0 is
     * Context.MODE_PRIVATE.
     */
    private SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            // Task and bellenor reminders use separate files, so each mode keeps its own last-send
            // time for the same bellenor gid.
            sharedPreferences = getSharedPreferences(isForTasks() ? "task_reminder_sent_history" : "bellenor_reminder_sent_history", 0);
        }
        return sharedPreferences;
    }

    /**
     * Defaults to false when the intent has no such extra.
     */
    private boolean isForTasks() {
        if (isForTasks == null) {
            isForTasks = getIntent().getBooleanExtra(EXTRA_FOR_TASKS, false);
        }
        return isForTasks;
    }

    public static void launch(Context context, String bellenorGid) {
        launch(context, bellenorGid, false);
    }

    /**
     * The gid goes under "bellenor_gid", the key onCreate reads back.
     */
    public static void launch(Context context, String bellenorGid, boolean isForTasks) {
        final Intent intent = new Intent(context, SendBellenorReminderActivity.class);
        intent.putExtra("bellenor_gid", bellenorGid);
        intent.putExtra(EXTRA_FOR_TASKS, isForTasks);
        context.startActivity(intent);
    }

    /**
     * Builds two sections in a fixed order: unanswered responders, then unanswered hosts. Each
     * section may be empty, but both are always returned.
     */
    private List<RecipientSection> loadBellenorRecipientsInBackground() {
        final String bellenorGid = this.bellenorGid;
        final String[] selectionArgs = new String[] {bellenorGid};
        RecipientSection section1 = new RecipientSection(SECTION_RECIPIENTS, new ArrayList<>());
        RecipientSection section2 = new RecipientSection(SECTION_HOSTS, new ArrayList<>());
        // The bellenor is read from the DAO here rather than taken from the observed field.
        final Bellenor bellenor = DaoManager.getBellenorDao().get(bellenorGid);
        // When the bellenor is null, no responses are queried and the recipients section stays
        // empty.
        if (bellenor != null && !bellenor.isRegistered()) {
            // Not loading for registered event.
            List<? extends NestableResponder> responderList = DaoManager.getBellenorResponseDao().query()
                    .selection(UNANSWERED_RESPONSES_SELECTION).selectionArgs(selectionArgs)
                    .referencesMask(35).executeAsList();
            section1.recipients.addAll(loadRecipientsInBackground(responderList, true));
        }
        // A missing bellenor gives a null group gid, which skips the group profile lookup below.
        final String groupGid = (bellenor != null) ? bellenor.getGroupGid() : null;
        List<BellenorHost> hostList = DaoManager.getBellenorHostDao().query().selection("bellenor_gid=?")
                .selectionArgs(selectionArgs).referencesMask(2).executeAsList();
        // Capacity covers every host even though the filter below may drop some.
        section2.recipients.ensureCapacity(hostList.size());
        for (BellenorHost host : hostList) {
            // Keeps unanswered hosts only, skipping any host whose profile gid passes Self.check.
            if (host.getAnswerType() == HostAnswerType.UNANSWERED && !Self.check(host.getProfileGid())) {
                IProfile profile = null;
                // The group's profile is preferred. When it is found it is attached to the host,
                // and otherwise the host's own profile is used.
                if (!TextUtils.isEmpty(groupGid)) {
                    profile = DaoManager.getGroupDao().findProfile(groupGid, host.getProfileGid());
                }
                if (profile == null) {
                    profile = host.getProfile();
                } else {
                    host.setGroupProfile(profile);
                }
                Recipient recipient = new Recipient();
                recipient.id = host.getProfileGid();
                // With no profile from either source, the recipient carries only its id and
                // default field values.
                if (profile != null) {
                    recipient.displayName = profile.getDisplayName();
                    recipient.photoUrl = profile.getPhotoUri();
                    recipient.unableToReach = profile.isUnableToReach();
                    recipient.contactMethod = profile.getContactMethod();
                    recipient.hasEmail = !TextUtils.isEmpty(profile.getEmail());
                    recipient.phoneNumber = profile.getPhoneNumber();
                    recipient.email = profile.getEmail();
                    recipient.hasAlias = !TextUtils.isEmpty(profile.getAlias());
                    recipient.hasRealName = !TextUtils.isEmpty(profile.getRealName());
                    recipient.hasPhoneNumber = !TextUtils.isEmpty(profile.getPhoneNumber());
                }
                section2.recipients.add(recipient);
            }
        }
        // Each section is sorted on its own, so hosts are never mixed into the responder list.
        Collections.sort(section1.recipients, comparator);
        Collections.sort(section2.recipients, comparator);
        final List<RecipientSection> sectionList = new ArrayList<>(2);
        sectionList.add(section1);
        sectionList.add(section2);
        return sectionList;
    }

    /**
     * Task mode returns one "main" section with no hosts. Passing false to the helper removes
     * duplicate profiles.
     */
    private List<RecipientSection> loadTaskRecipientsInBackground() {
        // Built like UNANSWERED_RESPONSES_SELECTION, but with the task response type fixed in the
        // text.
        final String selection = "bellenor_gid=? AND response_type='" + BellenorTaskResponseType.UNANSWERED + "'";
        List<? extends NestableResponder> responderList = DaoManager.getBellenorTaskResponseDao().query().selection(selection)
                .selectionArgs(new String[] {bellenorGid}).referencesMask(3)
                .executeAsList();
        ArrayList<Recipient> recipientList = loadRecipientsInBackground(responderList, false);
        Collections.sort(recipientList, comparator);
        return Collections.singletonList(new RecipientSection("main", recipientList));
    }

    /**
     * Null details are ignored. When there is no list adapter yet, only the set is filled and the
     * rows read it later through isRecipientSeen.
     */
    private void onSeenDetailUpdated(SeenDetail seenDetail) {
        if (seenDetail != null) {
            seenDetail.getSeenBy(seenSet);
            if (getListAdapter() != null) {
                getListAdapter().notifyDataSetChanged();
            }
        }
    }

    private void onBellenorUpdated(Bellenor bellenor) {
        // A missing, deleted or expired bellenor closes the screen instead of showing recipients.
        if (bellenor == null || bellenor.isDeleted() || bellenor.isExpired()) {
            finish();
            return;
        }
        // Task mode takes priority over availability requests when choosing the default text.
        if (isForTasks()) {
            setReminderText(getString(R.string.task_send_reminder_default_text));
        } else if (bellenor.isAvailabilityRequest()) {
            setReminderText(getString(R.string.ar_reminder_default_text));
        } else {
            setReminderText(getString(R.string.reminder_default_text));
        }
        // This is captured before the field is assigned, so only the first non-null bellenor counts
        // as the first update.
        final boolean firstUpdate = this.bellenor == null;
        this.bellenor = bellenor;
        // The group name is refreshed on every update, not only the first, so SMS text uses the
        // latest name.
        CharSequence name = SpannableGroupName.getForBellenor(this, bellenor, false);
        groupName = name != null ? name.toString() : "";
        // Recipients are loaded only on the first update; later changes arrive through events.
        if (firstUpdate) {
            if (!TextUtils.isEmpty(bellenorGid)) {
                // Opening this screen clears any pending reminder notification for the same bellenor.
                Notifier.getInstance().clearBellenorReminderNotification(bellenorGid);
            }
            loadRecipients(true);
        }
    }

    @Override
    protected void generateNagLink(UiCompletionCallback<String> completionCallback) {
        // The same bellenor gid is used for the link in both modes.
        APIs.bellenorApi().generateBellenorNagLink(bellenorGid, completionCallback);
    }

    @Override
    protected String getDefaultReminderText() {
        return getString(R.string.reminder_default_text);
    }

    @Override
    protected CharSequence getSectionName(String purpose) {
        // The recipients and main sections get null and so carry no title here.
        if (SECTION_HOSTS.equals(purpose)) {
            return getString(R.string.send_reminder_hosts_section_title);
        }
        return null;
    }

    @Override
    protected String getSmsText(String templateLink) {
        // For example, a bellenor with no group name uses the ad hoc template with the link and
        // the user's name; with a name, the name comes first and the group template is used.
        if (TextUtils.isEmpty(groupName)) {
            return getString(R.string.reminder_limit_sms_generic_ad_hoc_event_sms, templateLink, Me.getDisplayName());
        }
        return getString(R.string.reminder_limit_sms_generic_group_event_sms,
                StringUtils.notNull(groupName), templateLink, Me.getDisplayName());
    }

    @Override
    protected boolean isRecipientSeen(String profileGid) {
        // Holds only what the last seen detail put into seenSet, so it is false until a detail
        // arrives.
        return seenSet.contains(profileGid);
    }

    @Override
    protected List<RecipientSection> loadRecipientsInBackground() {
        // The mode flag chooses between the task query and the responder-plus-host query.
        if (isForTasks()) {
            return loadTaskRecipientsInBackground();
        }
        return loadBellenorRecipientsInBackground();
    }

    @TargetApi(14)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bellenorGid = getIntent().getStringExtra("bellenor_gid");
        // With no gid nothing can be loaded, so the screen closes before any observer or listener
        // is set up.
        if (TextUtils.isEmpty(bellenorGid)) {
            finish();
            return;
        }
        // This must follow the empty-gid check because the gid is the preference key. It reads 0
        // when this bellenor has never had a reminder sent in this mode.
        setLastSendTime(getSharedPreferences().getLong(bellenorGid, 0L));
        // Both observers are keyed by the same gid. The bellenor observer drives the first
        // recipient load, and the seen observer drives the seen markers.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModelProvider.get(BellenorViewModel.class).getBellenorLiveData(bellenorGid)
                .observeData(this, this::onBellenorUpdated);
        viewModelProvider.get(BellenorSeenDetailViewModel.class).getLiveData(bellenorGid)
                .observeData(this, this::onSeenDetailUpdated);
        // Registered last, only after the gid check has passed.
        EventCenter.getInstance().addEventListener(mEventListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate so the shared EventCenter stops calling this
        // listener.
        EventCenter.getInstance().removeEventListener(mEventListener);
    }

    @Override
    protected void onRecipientBound(PersonItemView view, Recipient recipient) {
        // Both keys stay null for non-guardian recipients, and the loaders are then bound with
        // null keys.
        final BellenorProfileKey guardianKey;
        final BellenorProfileKey guardianName;
        if (recipient.guardian) {
            BellenorProfileKey key = new BellenorProfileKey();
            key.setBellenorGid(bellenorGid);
            key.setProfileGid(recipient.profileGid);
            key.setPhoneNumber(recipient.phoneNumber);
            key.setEmail(recipient.email);
            guardianKey = key;
            BellenorProfileKey nameKey = null;
            // A name key is built only for a guardian row with no profile gid and no real name but
            // with a phone or email. For example, a recipient with only a phone number gets a name
            // key holding the gid and that number.
            if (TextUtils.isEmpty(recipient.profileGid) && !recipient.hasRealName && (recipient.hasPhoneNumber || recipient.hasEmail)) {
                nameKey = new BellenorProfileKey();
                nameKey.setBellenorGid(bellenorGid);
                nameKey.setPhoneNumber(recipient.phoneNumber);
                nameKey.setEmail(recipient.email);
            }
            guardianName = nameKey;
        } else {
            guardianKey = null;
            guardianName = null;
        }
        view.bindGuardianFor(guardianForLoader, guardianKey, false);
        view.bindName(guardianNameLoader, guardianName);
    }

    @Override
    protected void saveLastSendTimestamp(long timestamp) {
        if (!TextUtils.isEmpty(bellenorGid)) {
            // Stored under the bellenor gid in the history file for the current mode, which is where
            // onCreate reads it back as the last send time.
            getSharedPreferences().edit().putLong(bellenorGid, timestamp).apply();
        }
    }

    /**
     * The nag carries the mode flag from isForTasks, and the call is started with this activity as
     * the lifecycle owner.
     */
    @Override
    protected void sendNag(String naggingSMS, ArrayList<String> profileGidList, UiCompletionCallback<Void> completionCallback) {
        // The caller's callback receives null on success. Any failure is converted with
        // BellenorError.from before being passed on.
        LifecycleOwnerExtKt.startCatchingSilently(this, continuation ->
                APIs.bellenorApi().sendBellenorNag(bellenorGid, naggingSMS, profileGidList,
                        isForTasks(), continuation))
                .onSuccess(value -> completionCallback.onSuccess(null))
                .onFailure(e -> completionCallback.onFailure(BellenorError.from(e)));
    }

    /**
     * Turns raw responders into Recipient rows. It loads the bellenor's profile recipients,
     * removes duplicates in task mode, attaches memberships or profile recipients, and then copies
     * contact details, adding guardian data and the behalf-of flag.
     */
    private <T extends NestableResponder> ArrayList<Recipient> loadRecipientsInBackground(List<T> recipientList, boolean isForBellenorRegistration) {
        final String bellenorGid = this.bellenorGid;
        final String[] selectionArgs = new String[] {bellenorGid};

        // Load the profile recipients of the bellenor.
        List<BellenorProfileRecipient> profileRecipientList = DaoManager.getBellenorProfileRecipientDao().query()
                .selection("bellenor_gid=?")
                .selectionArgs(selectionArgs).referencesMask(2).executeAsList();
        // Keyed by profile recipient gid, which the responder gids of profile-recipient responders
        // are looked up against below.
        Map<String, BellenorProfileRecipient> profileRecipientMap = new HashMap<>(profileRecipientList.size());
        for (BellenorProfileRecipient item : profileRecipientList) {
            profileRecipientMap.put(item.getGid(), item);
        }
        // A profile recipient missing a phone number or email takes it from its linked profile,
        // but only when that profile has a contact point.
        if (!profileRecipientList.isEmpty()) {
            for (BellenorProfileRecipient profileRecipient : profileRecipientList) {
                final Profile profile = profileRecipient.getProfile();
                if (profile != null && profile.hasContactPoint()) {
                    if (TextUtils.isEmpty(profileRecipient.getPhoneNumber())) {
                        profileRecipient.setPhoneNumber(profile.getPhoneNumber());
                    }
                    if (TextUtils.isEmpty(profileRecipient.getEmail())) {
                        profileRecipient.setEmail(profile.getEmail());
                    }
                }
            }
        }
        // Only the task path passes false, so duplicate removal applies to task responses only.
        // Bellenor responses are kept as returned.
        if (!isForBellenorRegistration) {
            // Remove duplicated profiles.
            final Set<String> profilesGidSet = new HashSet<>();
            // The first responder for each profile gid is kept and order is preserved. For
            // example, a membership responder and a profile recipient sharing the same profile gid
            // leave only the earlier one. Responders with no resolvable profile gid are always
            // kept.
            final List<T> newList = new ArrayList<>(recipientList.size());
            for (T item : recipientList) {
                String profileGid = null;
                // Membership responders use their responder gid as the key, while the others use
                // the profile gid of their matching profile recipient.
                if (item.getResponderType() == ResponderType.MEMBERSHIP) {
                    profileGid = item.getResponderGid();
                } else {
                    BellenorProfileRecipient presentedProfileRecipient = profileRecipientMap.get(item.getResponderGid());
                    if (presentedProfileRecipient != null) {
                        profileGid = presentedProfileRecipient.getProfileGid();
                    }
                }
                if (profileGid == null || profilesGidSet.add(profileGid)) {
                    newList.add(item);
                }
            }
            recipientList = newList;
        }
        for (T item : recipientList) {
            // Only memberships that are members are reloaded from the DAO, and the reloaded one
            // replaces the item's membership when found.
            if (item instanceof IMembershipOwner) {
                IMembershipOwner membershipOwner = (IMembershipOwner) item;
                Membership membership = membershipOwner.getMembership();
                if (membership != null && membership.isMember()) {
                    membership = DaoManager.getMembershipDao().get(membership.getId(), 6);
                    DaoManager.getMembershipDao().applyMemoryChanges(membership);
                    if (membership != null) {
                        membershipOwner.setMembership(membership);
                    }
                }
            } else if (item instanceof IBellenorProfileRecipientOwner) {
                ((IBellenorProfileRecipientOwner) item).setProfileRecipient(profileRecipientMap.get(item.getResponderGid()));
            }
        }

        ArrayList<Recipient> recipients = new ArrayList<>(recipientList.size());
        // With no responders, the behalf-of query is skipped and an empty list is returned.
        if (!recipientList.isEmpty()) {
            List<BellenorBehalfOf> behalfOfList = DaoManager.getBellenorBehalfOfDao().query().selection("bellenor_gid=?")
                    .selectionArgs(selectionArgs).referencesMask(0).executeAsList();
            // A set of responder gids answered on someone's behalf, used to mark each row.
            Set<String> setOfBehalfOfGids = new HashSet<>(behalfOfList.size());
            for (BellenorBehalfOf item : behalfOfList) {
                setOfBehalfOfGids.add(item.getResponderGid());
            }
            for (T item : recipientList) {
                Recipient recipient = new Recipient();
                recipient.id = item.getResponderGid();
                recipient.displayName = item.getDisplayName();
                recipient.photoUrl = item.getPhotoUri();
                recipient.unableToReach = item.isUnableToReach();
                recipient.behalfOf = setOfBehalfOfGids.contains(item.getResponderGid());
                recipient.contactMethod = item.getContactMethod();
                recipient.hasEmail = !TextUtils.isEmpty(item.getEmail());
                recipient.phoneNumber = item.getPhoneNumber();
                recipient.email = item.getEmail();
                recipient.hasAlias = !TextUtils.isEmpty(item.getAlias());
                recipient.hasRealName = !TextUtils.isEmpty(item.getRealName());
                recipient.pending = item.isPending();
                // Guardians can upgrade a member's row. If any guardian uses APP, the contact
                // method becomes APP. Any guardian email sets hasEmail. Every non-empty guardian
                // phone is collected.
                if (item instanceof IMembershipOwner) {
                    Membership membership = ((IMembershipOwner) item).getMembership();
                    if (membership != null && membership.getGuardians() != null) {
                        recipient.guardianPhoneNumbers = new ArrayList<>(membership.getGuardiansCount());
                        for (Guardian guardian : membership.getGuardians()) {
                            if (recipient.contactMethod != ContactMethod.APP && guardian.getContactMethod() == ContactMethod.APP) {
                                recipient.contactMethod = ContactMethod.APP;
                            }
                            if (!recipient.hasEmail && !TextUtils.isEmpty(guardian.getEmail())) {
                                recipient.hasEmail = true;
                            }
                            if (!TextUtils.isEmpty(guardian.getPhoneNumber())) {
                                recipient.guardianPhoneNumbers.add(guardian.getPhoneNumber());
                            }
                        }
                    }
                } else if (item instanceof IBellenorProfileRecipientOwner) {
                    BellenorProfileRecipient profileRecipient = ((IBellenorProfileRecipientOwner) item).getProfileRecipient();
                    if (profileRecipient != null) {
                        // In task mode every profile recipient row is treated as a guardian, so
                        // onRecipientBound builds loader keys for it.
                        recipient.guardian = profileRecipient.isGuardian() || isForTasks();
                        recipient.profileGid = profileRecipient.getProfileGid();
                    }
                }
                // A phone counts if the recipient has one or any guardian does. For example, no
                // own number but one guardian number gives true.
                if (TextUtils.isEmpty(recipient.phoneNumber)
                        && (recipient.guardianPhoneNumbers == null || recipient.guardianPhoneNumbers.isEmpty())) {
                    recipient.hasPhoneNumber = false;
                } else {
                    recipient.hasPhoneNumber = true;
                }
                recipients.add(recipient);
            }
        }

        return recipients;
    }
}
