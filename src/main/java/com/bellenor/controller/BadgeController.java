/*
 * Keeps the app's badge counts in BadgePreferences and mirrors their total onto the launcher icon
 * through ShortcutBadger. A lazily created singleton registers one listener with EventCenter.
 * Data-change events trigger delayed background counts of unanswered items or group invitations;
 * each result is stored and announced with a BadgeCountChangedEvent. A BADGE_COUNT_CHANGED event
 * pushes the total, excluding silent counts, to the system badge. Callers change post counts
 * directly through increasePostBadge and decreasePostBadge.
 */
package com.bellenor.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;

import com.bellenor.controller.events.EventListener;
import com.bellenor.controller.events.common.BadgeCountChangedEvent;
import com.bellenor.db.schema.type.PostType;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.persist.BadgePreferences;
import com.bellenor.model.queries.OverallBellenorQuery;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.utils.AsyncTaskCallback;
import com.bellenor.utils.AsyncTaskDelayer;
import com.bellenor.utils.Delayer;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeController {
    @MainThread
    public static BadgeController getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, and the second check inside the lock stops two threads from both constructing
        // it. sInstance is volatile, so other threads see the fully built object.
        if (sInstance == null) {
            synchronized (BadgeController.class) {
                if (sInstance == null) {
                    sInstance = new BadgeController(com.bellenor.Runtime.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private BadgeController(final Context context) {
        mContext = context.getApplicationContext();
        // Field initializers run before this body, so mEventListener and both delayers already
        // exist when the listener is registered and can start receiving events.
        EventCenter.getInstance().addEventListener(mEventListener);
    }

    public void increasePostBadge(PostType type, int increase) {
        // An event is dispatched only when BadgePreferences returns true, so a call it rejects
        // notifies no one.
        if (BadgePreferences.getInstance().increasePostBadgeCount(type, increase)) {
            EventCenter.getInstance().dispatchEvent(new BadgeCountChangedEvent(BadgeCountChangedEvent.BadgeType.POST));
        }
    }

    public void decreasePostBadge(PostType type, int decrease) {
        if (BadgePreferences.getInstance().decreasePostBadgeCount(type, decrease)) {
            EventCenter.getInstance().dispatchEvent(new BadgeCountChangedEvent(BadgeCountChangedEvent.BadgeType.POST));
        }
    }

    private void handleEvent(final Event event) {
        switch (event.type()) {
            case BADGE_COUNT_CHANGED:
                // apply new badge count to system badge
                try {
                    // If the launcher cannot show badges, ShortcutBadger throws and the exception
                    // is swallowed. The stored counts stay as they are and event handling goes on.
                    ShortcutBadger.applyCountOrThrow(mContext, BadgePreferences.getInstance().getTotalBadgeCountExcludeSilent());
                } catch (ShortcutBadgeException ignored) {
                }
                break;
            // All bellenor changes share one delayer with a 200 ms delay, so the unanswered count is
            // recomputed off the main thread rather than once per event.
            case SPONDS_CHANGED:
            case BELLENOR_CHANGED:
            case BELLENOR_CREATED:
            case BELLENOR_DELETED:
                mRefreshSpondsDelayer.trigger();
                break;
            case GROUP_INVITATIONS_CHANGED:
                mRefreshGroupsDelayer.trigger();
                break;
            default:
                break;
        }
    }

    @MainThread
    public void refresh() {
        // Both refreshes pass true, unlike the plain trigger() used for events. Each delayer runs
        // its own count independently of the other.
        mRefreshSpondsDelayer.trigger(true);
        mRefreshGroupsDelayer.trigger(true);
    }

    private static volatile BadgeController sInstance;
    private final Context mContext;
    /**
     * Main-looper handler shared by both delayers. It must be declared above them because field
     * initializers run in textual order, and otherwise they would receive null.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Delayer mRefreshSpondsDelayer = new AsyncTaskDelayer<>(handler, 200, new AsyncTaskCallback.Factory<Integer>() {
        @Override
        public AsyncTaskCallback<Integer> createCallback() {
            return new LoadBellenorBadgeCountTaskCallback();
        }
    });
    private final Delayer mRefreshGroupsDelayer = new AsyncTaskDelayer<>(handler, 200, new AsyncTaskCallback.Factory<Integer>() {
        @Override
        public AsyncTaskCallback<Integer> createCallback() {
            return new LoadGroupBadgeCountTaskCallback();
        }
    });
    private EventListener mEventListener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            handleEvent(event);
        }
    };

    static class LoadBellenorBadgeCountTaskCallback extends AsyncTaskCallback<Integer> {

        @Override
        public Integer doInBackground() {
            return OverallBellenorQuery.unanswered().getCount();
        }

        @Override
        public void onPostExecute(Integer value) {
            BadgePreferences badgePreferences = BadgePreferences.getInstance();
            // A null result is skipped, and an unchanged count is not written. A refresh that
            // finds 3 unanswered when 3 is stored fires no event; finding 5 stores 5 and announces
            // a BELLENOR change.
            if (value != null && value.intValue() != badgePreferences.getBellenorBadgeCount()) {
                badgePreferences.setBellenorBadgeCount(value);
                EventCenter.getInstance().dispatchEvent(new BadgeCountChangedEvent(BadgeCountChangedEvent.BadgeType.BELLENOR));
            }
        }

        @Override
        public void onPreExecute() {
        }
    }

    static class LoadGroupBadgeCountTaskCallback extends AsyncTaskCallback<Integer> {

        @Override
        public Integer doInBackground() {
            // Counts group_invitations through CoreDatabase with a null second argument;
            // onPostExecute turns the total into the group badge count.
            return CoreDatabase.count("group_invitations", null);
        }

        @Override
        public void onPostExecute(Integer value) {
            BadgePreferences badgePreferences = BadgePreferences.getInstance();
            // Same guard as the bellenor callback: only a non-null count that differs from the
            // stored group count is saved and announced.
            if (value != null && value.intValue() != badgePreferences.getGroupBadgeCount()) {
                badgePreferences.setGroupBadgeCount(value);
                EventCenter.getInstance().dispatchEvent(new BadgeCountChangedEvent(BadgeCountChangedEvent.BadgeType.GROUP));
            }
        }

        @Override
        public void onPreExecute() {
        }
    }

}
