/*
 * Keeps an observer supplied with sorted Profile objects for the current list of profile gids.
 * updateProfiles, setComparator and matching profile-change events trigger a delayed load through
 * an AsyncTaskDelayer. Each load works from a snapshot of the gids and comparator, reads profiles
 * from the DAO in the background and sorts them. The result reaches the observer only if the
 * snapshot still equals the current gid list, so a slow stale load cannot overwrite a newer one.
 */
package com.bellenor.view.components;

import android.os.Handler;

import com.bellenor.controller.api.APIs;
import com.bellenor.controller.events.EventListener;
import com.bellenor.model.IProfile;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Profile;
import com.bellenor.sdk.domain.eventbus.CompatEvent;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent;
import com.bellenor.sdk.util.eventbus.EventBusEvent;
import com.bellenor.utils.AsyncTaskCallback;
import com.bellenor.utils.AsyncTaskDelayer;
import com.bellenor.utils.Delayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

public class ProfileListMaintainer implements EventListener {
    public interface ProfileListObserver {
        void onProfileListUpdated(ArrayList<Profile> profiles);
    }

    private final ProfileListObserver observer;

    private final ArrayList<String> profileGids = new ArrayList<>();
    /**
     * The factory builds a new callback whenever one is needed, so each load captures the gid list
     * and comparator current at that moment.
     */
    private final Delayer loadDelayer = new AsyncTaskDelayer<>(new Handler(), 200, new AsyncTaskCallback.Factory<ArrayList<Profile>>() {
        @Override
        public AsyncTaskCallback<ArrayList<Profile>> createCallback() {
            return new LoadProfilesTaskCallback(ProfileListMaintainer.this, profileGids, comparator);
        }
    });

    /**
     * Mutable; a change affects only callbacks created after it.
     */
    private Comparator<IProfile> comparator;

    static class LoadProfilesTaskCallback extends AsyncTaskCallback<ArrayList<Profile>> {
        /**
         * Held weakly so an outstanding task does not keep the maintainer alive; if it has been
         * collected, the result is dropped.
         */
        private final WeakReference<ProfileListMaintainer> refMaintainer;

        private final ArrayList<String> profileGids;
        private final Comparator<IProfile> comparator;

        public LoadProfilesTaskCallback(ProfileListMaintainer maintainer, ArrayList<String> profileGids, Comparator<IProfile> comparator) {
            this.refMaintainer = new WeakReference<>(maintainer);
            // A private copy shields the task from later updateProfiles calls and serves as the
            // snapshot that onProfilesLoaded compares; null becomes an empty list.
            this.profileGids = (profileGids != null) ? new ArrayList<>(profileGids) : new ArrayList<String>(0);
            this.comparator = comparator;
        }

        @Override
        public ArrayList<Profile> doInBackground() {
            // The output always holds one profile per gid. A gid missing from the DAO gets a
            // placeholder that carries only the gid and is marked dirty.
            ArrayList<Profile> profiles = new ArrayList<>(profileGids.size());
            int dirtyCount = 0;
            for (String profileGid : profileGids) {
                Profile profile = DaoManager.getProfileDao().get(profileGid, 0);
                if (profile == null) {
                    profile = new Profile();
                    profile.setGid(profileGid);
                    if (DaoManager.getProfileDao().markAsDirty(profileGid)) {
                        ++dirtyCount;
                    }
                }
                profiles.add(profile);
            }

            Collections.sort(profiles, comparator);

            // Dirty gids are pulled with one API call for the whole batch, not one per gid, and
            // only when at least one mark succeeded.
            if (dirtyCount > 0) {
                APIs.profileApi().pullDirtyProfiles();
            }

            return profiles;
        }

        @Override
        public void onPostExecute(ArrayList<Profile> profiles) {
            ProfileListMaintainer maintainer = refMaintainer.get();
            if (maintainer != null) {
                maintainer.onProfilesLoaded(profileGids, profiles);
            }
        }
    }

    public ProfileListMaintainer(ProfileListObserver observer, Comparator<IProfile> comparator) {
        this.observer = observer;
        this.comparator = comparator;
    }

    /**
     * Equality is by list order as well as content: a snapshot of [a, b] does not match a current
     * list of [b, a], so that result is discarded.
     */
    private void onProfilesLoaded(ArrayList<String> profileGids, ArrayList<Profile> profiles) {
        // Ignore results loaded for an outdated gid list
        if (observer != null && profileGids.equals(this.profileGids)) {
            observer.onProfileListUpdated(profiles);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Only compat events are unwrapped; all other event types are ignored.
        if (event.type() == Event.EventType.COMPAT_EVENT) {
            // Reload when any of the tracked profiles changed
            EventBusEvent eventBusEvent = ((CompatEvent) event).getWrapped();
            if ((eventBusEvent instanceof ProfilesChangedEvent) && ((ProfilesChangedEvent) eventBusEvent).containsAny(profileGids)) {
                loadDelayer.trigger();
            }
        }
    }

    public void setComparator(Comparator<IProfile> comparator) {
        this.comparator = comparator;
        // With no tracked gids there is nothing to re-sort, so no load is triggered.
        if (!profileGids.isEmpty()) {
            loadDelayer.trigger(true);
        }
    }

    public void updateProfiles(Collection<String> profileGids) {
        // The list is cleared before copying, so a null argument is treated as an empty list.
        this.profileGids.clear();
        if (profileGids != null) {
            this.profileGids.addAll(profileGids);
        }

        // An empty list is reported synchronously; any load still in flight for earlier gids is
        // later discarded, because its snapshot no longer equals the empty list.
        if (this.profileGids.isEmpty()) {
            if (observer != null) {
                // Clear list immediately
                observer.onProfileListUpdated(new ArrayList<Profile>(0));
            }
        } else {
            loadDelayer.trigger(true);
        }
    }
}
