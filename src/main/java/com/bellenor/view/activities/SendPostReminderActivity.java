/*
 * Lists the members who have not yet answered one poll or payment post and sends them a reminder.
 * The post gid comes in as an intent extra, and the post view model supplies the post type and
 * group name. The recipient list is built in loadRecipientsInBackground from the local database
 * and handed over in updateRecipients. During that build, a map from profile gids to membership
 * gids is published under a lock and swapped to the foreground, so seen-by profiles from the
 * seen-detail view model can mark members as seen. The last send time is kept per post in private
 * shared preferences, and the event listener reloads recipients when posts, groups or profiles
 * change.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.bellenor.controller.EventCenter;
import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.EventListener;
import com.bellenor.controller.events.posts.PostChangedEvent;
import com.bellenor.db.schema.type.ContactMethod;
import com.bellenor.db.schema.type.PaymentResponseType;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Payment;
import com.bellenor.model.entities.PaymentBehalfOf;
import com.bellenor.model.entities.PaymentRespondent;
import com.bellenor.model.entities.Poll;
import com.bellenor.model.entities.PollBehalfOf;
import com.bellenor.model.entities.PollBlankVote;
import com.bellenor.model.entities.PollOption;
import com.bellenor.model.entities.PollOptionVote;
import com.bellenor.model.entities.Post;
import com.bellenor.model.pojo.SeenDetail;
import com.bellenor.notification.Notifier;
import com.bellenor.sdk.domain.eventbus.CompatEvent;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;
import com.bellenor.text.SpannableGroupName;
import com.bellenor.utils.LifecycleOwnerExtKt;
import com.bellenor.utils.StringUtils;
import com.bellenor.vm.LoadUpdateObserver;
import com.bellenor.vm.PostSeenDetailViewModel;
import com.bellenor.vm.PostViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SendPostReminderActivity extends SendReminderActivity {

    /**
     * Name of the private preferences file; inside it each key is a post gid and each value the
     * last send timestamp for that post.
     */
    private static final String PREF_KEY_POST_REMINDER_SENT_HISTORY = "post_reminder_sent_history";

    private static final String EXTRA_POST_GID = "post_gid";

    /**
     * Created lazily by getSharedPreferences() below, so always read it through that method.
     */
    private SharedPreferences sharedPreferences;
    private String postGid;
    private String groupName;
    private PostType postType;
    /**
     * Written by loadRecipientsInBackground and consumed by updateRecipients, always under
     * synchronized(this); the foreground map below is the one read by updateSeenMemberSet.
     */
    private HashMap<String, Set<String>> backgroundProfileMemberMap;
    private HashMap<String, Set<String>> foregroundProfileMemberMap;

    /**
     * POST_CHANGED reloads only when it concerns this post; any posts or group change reloads
     * unconditionally; COMPAT_EVENT reloads only when it wraps a ProfilesChangedEvent; all other
     * event types are ignored.
     */
    private final EventListener mEventListener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            switch (event.type()) {
                case POST_CHANGED:
                    PostChangedEvent postChangedEvent = (PostChangedEvent) event;
                    if (TextUtils.equals(postChangedEvent.getPostGid(), postGid)) {
                        loadRecipients(false);
                    }
                    break;
                case POSTS_CHANGED:
                case GROUP_CHANGED:
                case GROUPS_CHANGED:
                    loadRecipients(false);
                    break;
                case COMPAT_EVENT:
                    if (((CompatEvent) event).getWrapped() instanceof ProfilesChangedEvent) {
                        loadRecipients(false);
                    }
                    break;
            }
        }
    };

    /**
     * Profile gids reported as having seen the post; seenMemberSet is derived from it by way of
     * foregroundProfileMemberMap.
     */
    private final HashSet<String> seenProfileSet = new HashSet<>();
    private final HashSet<String> seenMemberSet = new HashSet<>();
    private final SendReminderActivity.RecipientComparator comparator = new SendReminderActivity.RecipientComparator();

    private SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences(PREF_KEY_POST_REMINDER_SENT_HISTORY, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * An empty or null gid leaves the extra absent, so the started activity finishes at once in
     * onCreate.
     */
    public static void launch(Context context, String postGid) {
        Intent intent = new Intent(context, SendPostReminderActivity.class);
        if (!TextUtils.isEmpty(postGid)) {
            intent.putExtra(EXTRA_POST_GID, postGid);
        }
        context.startActivity(intent);
    }

    /**
     * Copies membership fields into a Recipient, then widens reachability from guardians, and
     * registers the member's and each guardian's profile in profileMemberMap. Because of that
     * registration, a guardian seeing the post marks the member as seen.
     */
    private SendReminderActivity.Recipient createRecipient(Membership membership,
        Set<String> behalfOfGids,
        Map<String, Set<String>> profileMemberMap) {
        SendReminderActivity.Recipient recipient = new SendReminderActivity.Recipient();
        recipient.id = membership.getGid();
        recipient.displayName = membership.getDisplayName();
        recipient.photoUrl = membership.getPhotoUri();
        recipient.contactMethod = membership.getContactMethod();
        recipient.unableToReach = membership.isUnableToReach();
        recipient.hasEmail = !TextUtils.isEmpty(membership.getEmail());
        recipient.phoneNumber = membership.getPhoneNumber();
        recipient.email = membership.getEmail();
        recipient.behalfOf = behalfOfGids.contains(membership.getGid());
        recipient.hasAlias = !TextUtils.isEmpty(membership.getAlias());
        recipient.hasRealName = !TextUtils.isEmpty(membership.getRealName());
        recipient.pending = membership.isPending();
        int guardianCount = membership.getGuardiansCount();
        if (guardianCount > 0) {
            recipient.guardianPhoneNumbers = new ArrayList<>(guardianCount);
            for (Guardian guardian : membership.getGuardians()) {
                // Any one guardian using the app promotes the recipient to APP, and once set it is
                // never downgraded by later guardians.
                if (recipient.contactMethod != ContactMethod.APP && guardian.getContactMethod() == ContactMethod.APP) {
                    recipient.contactMethod = ContactMethod.APP;
                }
                // hasEmail becomes true when either the member or any guardian has an email; the
                // recipient's own email field still holds only the member's.
                if (!recipient.hasEmail && !TextUtils.isEmpty(guardian.getEmail())) {
                    recipient.hasEmail = true;
                }
                if (!TextUtils.isEmpty(guardian.getPhoneNumber())) {
                    recipient.guardianPhoneNumbers.add(guardian.getPhoneNumber());
                }
            }
        }
        // guardianPhoneNumbers stays null when there are no guardians. Example: member without a
        // phone plus one guardian with a phone gives hasPhoneNumber true; a guardian with no phone
        // adds nothing to the list.
        recipient.hasPhoneNumber = !TextUtils.isEmpty(recipient.phoneNumber)
            || recipient.guardianPhoneNumbers != null && !recipient.guardianPhoneNumbers.isEmpty();

        putProfileMemberMap(membership.getProfileGid(), membership.getGid(), profileMemberMap);
        if (guardianCount > 0) {
            for (Guardian guardian : membership.getGuardians()) {
                putProfileMemberMap(guardian.getProfileGid(), membership.getGid(), profileMemberMap);
            }
        }
        return recipient;
    }

    /**
     * Payment recipients are respondents whose response type is UNANSWERED. A missing payment, or
     * one with no respondents, yields an empty list without touching memberships.
     */
    private ArrayList<Recipient> loadPaymentRecipients(Map<String, Set<String>> profileMemberMap) {
        Payment payment = DaoManager.getPaymentDao()
            .query(postGid)
            .allowMemoryChanges(true)
            .referencesMask(7)
            .executeAsOne();
        if (payment == null || payment.getRespondentsCount() <= 0) {
            return new ArrayList<>(0);
        }

        // Gids of memberships the payment is on behalf of; used only to set each recipient's
        // behalfOf flag, not to pick recipients.
        HashSet<String> behalfOfGids = new HashSet<>(payment.getBehalfOfsCount());
        if (payment.getBehalfOfsCount() > 0) {
            for (PaymentBehalfOf behalfOf : payment.getBehalfOfs()) {
                behalfOfGids.add(behalfOf.getMembershipGid());
            }
        }

        HashSet<String> unansweredGids = new HashSet<>();
        for (PaymentRespondent respondent : payment.getRespondents()) {
            if (respondent.getResponseType() == PaymentResponseType.UNANSWERED) {
                unansweredGids.add(respondent.getMembershipGid());
            }
        }

        return loadRecipients(behalfOfGids, unansweredGids, profileMemberMap);
    }

    /**
     * Poll recipients are the post's respondents minus anyone with an option vote or a blank vote.
     * Example: respondents {a,b,c}, a voted an option, b voted blank, so only c is returned. No
     * respondents, or no poll row, gives an empty list.
     */
    private ArrayList<Recipient> loadPollRecipients(Map<String, Set<String>> profileMemberMap) {
        ArrayList<String> respondentGids = DaoManager.getPostDao().getRespondentMembershipGids(postGid);
        if (respondentGids.isEmpty()) {
            return new ArrayList<>(0);
        }

        Poll poll = DaoManager.getPollDao()
            .query(postGid)
            .referencesMask(7)
            .executeAsOne();
        if (poll == null) {
            return new ArrayList<>(0);
        }

        HashSet<String> behalfOfGids = new HashSet<>();
        HashSet<String> votedGids = new HashSet<>();

        // Behalf-of entries, options, votes and blank votes may each be null, so each is checked
        // before iterating.
        if (poll.getBehalfOfs() != null) {
            for (PollBehalfOf behalfOf : poll.getBehalfOfs()) {
                behalfOfGids.add(behalfOf.getMembershipGid());
            }
        }
        if (poll.getOptions() != null) {
            for (PollOption option : poll.getOptions()) {
                if (option.getVotes() != null) {
                    for (PollOptionVote vote : option.getVotes()) {
                        votedGids.add(vote.getMembershipGid());
                    }
                }
            }
        }
        if (poll.getBlankVotes() != null) {
            for (PollBlankVote vote : poll.getBlankVotes()) {
                votedGids.add(vote.getMembershipGid());
            }
        }

        // Only a capacity hint; Math.max keeps it from going negative when more votes are recorded
        // than there are respondents.
        HashSet<String> unvotedGids = new HashSet<>(Math.max(0, respondentGids.size() - votedGids.size()));
        for (String gid : respondentGids) {
            if (!votedGids.contains(gid)) {
                unvotedGids.add(gid);
            }
        }

        return loadRecipients(behalfOfGids, unvotedGids, profileMemberMap);
    }

    /**
     * Loads every membership of the post's group through a subquery on posts and keeps only those
     * whose gid is in recipientGids. Gids with no membership in that group are silently dropped,
     * and an empty recipientGids skips the query entirely.
     */
    private ArrayList<Recipient> loadRecipients(Set<String> behalfOfGids,
        Set<String> recipientGids,
        Map<String, Set<String>> profileMemberMap) {
        ArrayList<Recipient> recipients = new ArrayList<>();
        if (!recipientGids.isEmpty()) {
            List<Membership> memberships = DaoManager.getMembershipDao()
                .query()
                .selection("group_gid=(SELECT group_gid FROM posts WHERE gid=?)")
                .selectionArgs(new String[]{postGid})
                .referencesMask(-1)
                .executeAsList();
            for (Membership membership : memberships) {
                if (recipientGids.contains(membership.getGid())) {
                    recipients.add(createRecipient(membership, behalfOfGids, profileMemberMap));
                }
            }
        }
        return recipients;
    }

    /**
     * Runs on the first load only. postType must be set before recipients are reloaded, because
     * loadRecipientsInBackground and getSmsText branch on it; for types other than POLL and
     * PAYMENT no initial text is set and the recipient list stays empty.
     */
    private void onPostReady(Post post) {
        if (!TextUtils.isEmpty(postGid)) {
            Notifier.getInstance()
                .clearPostReminderNotification(postGid);
        }

        postType = post.getType();
        if (postType == PostType.POLL) {
            setInitialInputText(getString(R.string.poll_reminder_default_text));
        } else if (postType == PostType.PAYMENT) {
            setInitialInputText(getString(R.string.payment_request_reminder_default_text));
        }

        // Caches the group name before the recipient reload so SMS text can use it.
        onPostUpdated(post);

        loadRecipients(true);
    }

    /**
     * The group name is kept as plain text for getSmsText; it becomes an empty string when no name
     * can be built.
     */
    private void onPostUpdated(Post post) {
        CharSequence group = SpannableGroupName.getForPost(this, post, false);
        groupName = group != null ? group.toString() : "";
    }

    /**
     * A null seen detail leaves both seen sets as they were. The adapter is refreshed only if it
     * already exists, so seen markers update without reloading recipients.
     */
    private void onSeenDetailUpdated(SeenDetail seenDetail) {
        if (seenDetail != null) {
            seenDetail.getSeenBy(seenProfileSet);
            updateSeenMemberSet();
            if (getListAdapter() != null) {
                getListAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Ignores empty profile or membership gids; a membership reached through several guardians is
     * stored once per profile because the values are sets.
     */
    private static void putProfileMemberMap(String profileGid,
        String membershipGid,
        Map<String, Set<String>> profileMemberMap) {
        if (!TextUtils.isEmpty(profileGid) && !TextUtils.isEmpty(membershipGid)) {
            Set<String> memberGids = profileMemberMap.get(profileGid);
            if (memberGids == null) {
                memberGids = new HashSet<>();
                profileMemberMap.put(profileGid, memberGids);
            }
            memberGids.add(membershipGid);
        }
    }

    /**
     * Rebuilt from scratch each time. Example: seen profile P with map P→{m1,m2} marks both m1 and
     * m2 as seen; a profile missing from the map contributes nothing.
     */
    private void updateSeenMemberSet() {
        seenMemberSet.clear();
        if (!seenProfileSet.isEmpty() && foregroundProfileMemberMap != null && !foregroundProfileMemberMap.isEmpty()) {
            for (String profileGid : seenProfileSet) {
                Set<String> memberGids = foregroundProfileMemberMap.get(profileGid);
                if (memberGids != null) {
                    seenMemberSet.addAll(memberGids);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        postGid = getIntent().getStringExtra(EXTRA_POST_GID);
        // Without a post gid there is nothing to load or send, so the screen closes before any
        // observer or listener is set up.
        if (TextUtils.isEmpty(postGid)) {
            finish();
            return;
        }

        // Restores the last send time for this post, with 0 when no reminder was ever sent from
        // this device.
        setLastSendTime(getSharedPreferences().getLong(postGid, 0));

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModelProvider.get(PostViewModel.class)
            .getLiveData(postGid)
            .observeData(this, new LoadUpdateObserver<Post>() {
                // A missing or deleted post closes the screen. Otherwise the first load does the
                // full setup, and later updates only refresh the group name.
                @Override
                public void onLoaded(Post post) {
                    if (post == null || post.isDeleted()) {
                        finish();
                    } else {
                        onPostReady(post);
                    }
                }

                @Override
                public void onUpdated(Post post) {
                    if (post == null || post.isDeleted()) {
                        finish();
                    } else {
                        onPostUpdated(post);
                    }
                }
            });

        viewModelProvider.get(PostSeenDetailViewModel.class)
            .getLiveData(postGid)
            .observeData(this, this::onSeenDetailUpdated);

        // Registered last, after the early-finish check; removed again in onDestroy.
        EventCenter.getInstance()
            .addEventListener(mEventListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance()
            .removeEventListener(mEventListener);
    }

    /**
     * Keyed by post gid, so each post keeps its own last send time; apply() writes asynchronously.
     */
    @Override
    protected void saveLastSendTimestamp(long timestamp) {
        if (!TextUtils.isEmpty(postGid)) {
            getSharedPreferences().edit()
                .putLong(postGid, timestamp)
                .apply();
        }
    }

    /**
     * Fills the poll or payment SMS template with the group name (null turned into a safe string),
     * the nag link and the sender's display name. Any other post type returns null.
     */
    @Override
    protected String getSmsText(String link) {
        if (postType == PostType.POLL) {
            return getString(R.string.reminder_limit_sms_generic_group_poll_sms,
                StringUtils.notNull(groupName),
                link,
                Me.getDisplayName());
        } else if (postType == PostType.PAYMENT) {
            return getString(R.string.reminder_limit_sms_generic_group_payment_request_sms,
                StringUtils.notNull(groupName),
                link,
                Me.getDisplayName());
        }
        return null;
    }

    /**
     * The id passed here is a membership gid, matching Recipient.id set in createRecipient.
     */
    @Override
    protected boolean isRecipientSeen(String recipientId) {
        return seenMemberSet.contains(recipientId);
    }

    /**
     * Builds a fresh profile map on each run and publishes it under the lock only after the list
     * is complete. Recipients are sorted with the shared comparator and returned as one section
     * with an empty title.
     */
    @Override
    protected List<RecipientSection> loadRecipientsInBackground() {
        HashMap<String, Set<String>> profileMemberMap = new HashMap<>();
        ArrayList<Recipient> recipients;
        if (postType == PostType.POLL) {
            recipients = loadPollRecipients(profileMemberMap);
        } else if (postType == PostType.PAYMENT) {
            recipients = loadPaymentRecipients(profileMemberMap);
        } else {
            recipients = new ArrayList<>();
        }

        synchronized (this) {
            backgroundProfileMemberMap = profileMemberMap;
        }

        Collections.sort(recipients, comparator);
        return Collections.singletonList(new RecipientSection("", recipients));
    }

    /**
     * Returns null here; the default text is set per post type in onPostReady instead.
     */
    @Override
    protected String getDefaultReminderText() {
        return null;
    }

    /**
     * Asks the post API for a nag link for this post; the result goes straight to the given
     * callback.
     */
    @Override
    protected void generateNagLink(final UiCompletionCallback<String> callback) {
        APIs.postApi()
            .generatePostNagLink(postGid, callback);
    }

    /**
     * Takes the map from the most recent background load and clears the background slot so the
     * same map is not consumed twice. If no load ran since the last call, the foreground map
     * becomes null and no member counts as seen. Seen members are recomputed before the base class
     * redraws the list.
     */
    @Override
    protected void updateRecipients(List<RecipientSection> sections) {
        synchronized (this) {
            foregroundProfileMemberMap = backgroundProfileMemberMap;
            backgroundProfileMemberMap = null;
        }

        updateSeenMemberSet();

        super.updateRecipients(sections);
    }

    /**
     * Sends the message to the given membership gids for this post; on success the callback
     * receives null.
     */
    @Override
    protected void sendNag(final String message,
        final ArrayList<String> recipients,
        final UiCompletionCallback<Void> callback) {
        // Bridges the suspending API call to the callback; any failure reaches the callback as a
        // BellenorError.
        LifecycleOwnerExtKt.startCatchingSilently(this, continuation -> APIs.postApi()
            .sendPostNag(postGid, message, recipients, continuation)).onSuccess(v -> callback.onSuccess(null))
            .onFailure(e -> callback.onFailure(BellenorError.from(e)));
    }
}
