/*
 * Gives the rest of the code one place to get loaders keyed by group, bellenor, post group and
 * profile keys. The four static fields hold loaders that are built on the first call to their
 * getters and reused after that. The create methods instead build a new loader, with its own
 * cache, on every call. The listener reads the same fields and expires the caches of loaders that
 * exist, skipping any loader not yet built and any event whose source is that loader's own id.
 * clearMemoryCache empties the currency loader and three of the shared loaders in one call.
 */
package com.bellenor.controller.loaders;

import com.bellenor.controller.business.EventDispatcher;
import com.bellenor.controller.events.EventListener;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.controller.loaders.fetcher.LocalGroupGuardianForFetcher;
import com.bellenor.controller.loaders.fetcher.LocalGroupMemberProfileFetcher;
import com.bellenor.controller.loaders.fetcher.LocalMemberColorsFetcher;
import com.bellenor.controller.loaders.fetcher.LocalPostGroupNameFetcher;
import com.bellenor.controller.loaders.fetcher.LocalProfilesFetcher;
import com.bellenor.controller.loaders.fetcher.LocalBellenorGuardianForFetcher;
import com.bellenor.controller.loaders.fetcher.LocalBellenorGuardianNameFetcher;
import com.bellenor.controller.loaders.fetcher.LocalBellenorMemberProfileFetcher;
import com.bellenor.controller.loaders.key.GroupProfileKey;
import com.bellenor.controller.loaders.key.ProfilesKey;
import com.bellenor.controller.loaders.key.BellenorProfileKey;
import com.bellenor.controller.loaders.key.BellenorProfilesKey;
import com.bellenor.loader.DataLoader;
import com.bellenor.loader.DataTarget;
import com.bellenor.loader.Loader;
import com.bellenor.loader.LocalDataFetcher;
import com.bellenor.loader.cache.MemoryCache;
import com.bellenor.model.IProfile;
import com.bellenor.model.pojo.MemberProfile;
import com.bellenor.sdk.domain.eventbus.CompatEvent;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent;
import com.bellenor.sdk.domain.model.Currency;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the shared, lazily created loaders and factories for loaders that are not shared. The
 * static block registers one listener that expires the shared loaders' memory caches on group,
 * bellenor and profile change events.
 */
public class SharedLoaders {

    /**
     * Null until getGroupMemberProfileLoader is first called. The listener and clearMemoryCache
     * read the field directly, so they never build the loader themselves.
     */
    private static Loader<GroupProfileKey, MemberProfile> groupMemberProfileLoader;
    private static Loader<ProfilesKey, ArrayList<IProfile>> bellenorHostProfilesLoader;
    private static Loader<BellenorProfileKey, MemberProfile> bellenorMemberProfileLoader;
    private static Loader<String, CharSequence> postGroupNameLoader;

    static {
        // Runs once when the class is initialized, before any shared loader exists, so the
        // listener has to cope with null fields; testEvent does that check.
        EventDispatcher.getInstance().addEventListener(new LoadersEventListener());
    }

    /**
     * Delegates to Loader.clear for the given target and touches none of the shared fields.
     */
    public static void clear(DataTarget<?> target) {
        Loader.clear(target);
    }

    /**
     * The currency loader comes from its getter, but the others are read from the raw fields. A
     * loader that was never requested stays null and is skipped rather than built just to be
     * emptied.
     */
    public static void clearMemoryCache() {
        clearMemoryCache(getCurrencyLoader());
        clearMemoryCache(groupMemberProfileLoader);
        clearMemoryCache(bellenorMemberProfileLoader);
        clearMemoryCache(bellenorHostProfilesLoader);
    }

    /**
     * Each create method returns a new loader on every call, so the caller holds the only
     * reference. The string names its cache and the fourth argument is its cache limit, here 500.
     */
    public static Loader<GroupProfileKey, String> createGroupGuardianForLoader() {
        return Loader.create(GroupProfileKey.class, String.class, "group_guardian_for", 500, LocalGroupGuardianForFetcher::new, null);
    }

    public static Loader<String, List<Integer>> createMemberColorsLoader() {
        // List.class is passed raw because a class literal cannot carry the Integer type argument.
        return Loader.create(String.class, List.class, "member_colors", 500, LocalMemberColorsFetcher::new, null);
    }

    /**
     * The cache limit comes from the caller. Each call builds a loader separate from the shared
     * host profiles loader, even though both use LocalProfilesFetcher.
     */
    public static Loader<ProfilesKey, ArrayList<IProfile>> createProfilesLoader(int cacheLimit) {
        return Loader.create(ProfilesKey.class, ArrayList.class, "profiles", cacheLimit,
                LocalProfilesFetcher::new, null
        );
    }

    public static Loader<BellenorProfileKey, String> createBellenorGuardianForLoader() {
        return Loader.create(BellenorProfileKey.class, String.class, "bellenor_recipients_guardian_for", 500, LocalBellenorGuardianForFetcher::new, null);
    }

    public static Loader<BellenorProfileKey, String> createBellenorGuardianNameLoader() {
        return Loader.create(BellenorProfileKey.class, String.class, "bellenor_recipients_guardian_name", 500,
                LocalBellenorGuardianNameFetcher::new, null);
    }

    /**
     * Delegates to CurrencyLoader.getInstance rather than to a field of this class.
     */
    public static DataLoader<String, Currency> getCurrencyLoader() {
        return CurrencyLoader.getInstance();
    }

    public static Loader<GroupProfileKey, MemberProfile> getGroupMemberProfileLoader() {
        // The first call builds and stores the loader; later calls return the stored instance.
        if (groupMemberProfileLoader == null) {
            groupMemberProfileLoader = Loader.create(GroupProfileKey.class, MemberProfile.class,
                    "GroupMemberProfiles", 500, LocalGroupMemberProfileFetcher::new, null
            );
        }
        return groupMemberProfileLoader;
    }

    public static Loader<ProfilesKey, ArrayList<IProfile>> getBellenorHostProfilesLoader() {
        if (bellenorHostProfilesLoader == null) {
            // Uses a cache limit of 100. The anonymous factory builds one LocalProfilesFetcher per
            // key, just as the method references elsewhere do.
            bellenorHostProfilesLoader = Loader.create(ProfilesKey.class, ArrayList.class,
                    "bellenor-host-profiles", 100, new LocalDataFetcher.Factory<ProfilesKey, ArrayList<IProfile>>() {
                        @Override
                        public LocalDataFetcher<ArrayList<IProfile>> create(ProfilesKey key) {
                            return new LocalProfilesFetcher(key);
                        }
                    }, null
            );
        }
        return bellenorHostProfilesLoader;
    }

    public static Loader<String, CharSequence> getPostGroupNameLoader() {
        if (postGroupNameLoader == null) {
            // The application context is looked up each time a fetcher is built for a post gid,
            // not once when the loader is created.
            postGroupNameLoader = Loader.create(String.class, CharSequence.class, "post_group_name", 500,
                    postGid -> new LocalPostGroupNameFetcher(com.bellenor.Runtime.getApplicationContext(), postGid), null);
        }
        return postGroupNameLoader;
    }

    public static Loader<BellenorProfileKey, MemberProfile> getBellenorMemberProfileLoader() {
        if (bellenorMemberProfileLoader == null) {
            bellenorMemberProfileLoader = Loader.create(BellenorProfileKey.class, MemberProfile.class,
                    "BellenorMemberProfiles", 500, LocalBellenorMemberProfileFetcher::new, null
            );
        }
        return bellenorMemberProfileLoader;
    }

    /**
     * True only when the loader has been built and the event's source is not its id. The
     * comparison is by reference, so an event carrying that very id object is ignored.
     */
    private static boolean testEvent(Loader<?, ?> loader, Object source) {
        return loader != null && loader.getId() != source;
    }

    /**
     * Skips a null loader and a loader that has no memory cache.
     */
    private static void clearMemoryCache(DataLoader<?, ?> loader) {
        MemoryCache memoryCache = loader != null ? loader.getMemoryCache() : null;
        if (memoryCache != null) {
            memoryCache.clear();
        }
    }

    /**
     * Event types not named in the switch have no effect.
     */
    private static class LoadersEventListener implements EventListener {

        @Override
        public void onEvent(Event event) {
            Object source = event.getSource();
            switch (event.type()) {
                // Any group event expires the whole memory cache of all three profile loaders.
                // Each loader is tested on its own because any of them may be unbuilt or may be
                // the event's source.
                case GROUP_CHANGED:
                case GROUP_DELETED:
                case GROUPS_CHANGED: {
                    if (testEvent(groupMemberProfileLoader, source)) {
                        // testEvent has already shown the field is non-null, so this getter
                        // returns the existing loader and never builds one here.
                        getGroupMemberProfileLoader().expireMemoryCache();
                    }
                    if (testEvent(bellenorMemberProfileLoader, source)) {
                        getBellenorMemberProfileLoader().expireMemoryCache();
                    }
                    if (testEvent(bellenorHostProfilesLoader, source)) {
                        getBellenorHostProfilesLoader().expireMemoryCache();
                    }
                    break;
                }
                // Bellenor list changes can change hosts, so only the host profiles cache is
                // affected.
                case SPONDS_CHANGED: {
                    if (testEvent(bellenorHostProfilesLoader, source)) {
                        getBellenorHostProfilesLoader().expireMemoryCache();
                    }
                    break;
                }
                // The event is cast to BellenorChangedEvent on the strength of its type alone; an
                // event of another class with this type would throw ClassCastException.
                case BELLENOR_CHANGED: {
                    // Only this bellenor's entry is expired. The key built here must compare equal to
                    // the key used at load time, or nothing is expired.
                    String bellenorGid = ((BellenorChangedEvent) event).bellenorGid;
                    if (testEvent(bellenorHostProfilesLoader, source)) {
                        ProfilesKey key = new BellenorProfilesKey(bellenorGid);
                        getBellenorHostProfilesLoader().expireMemoryCache(key);
                    }
                    break;
                }
                case COMPAT_EVENT: {
                    // Only a wrapped ProfilesChangedEvent acts here, expiring the same three
                    // caches as group events; any other wrapped value is ignored.
                    Object wrapped = ((CompatEvent) event).getWrapped();
                    if (wrapped instanceof ProfilesChangedEvent) {
                        if (testEvent(groupMemberProfileLoader, source)) {
                            getGroupMemberProfileLoader().expireMemoryCache();
                        }
                        if (testEvent(bellenorMemberProfileLoader, source)) {
                            getBellenorMemberProfileLoader().expireMemoryCache();
                        }
                        if (testEvent(bellenorHostProfilesLoader, source)) {
                            getBellenorHostProfilesLoader().expireMemoryCache();
                        }
                    }
                    break;
                }
            }
        }
    }

}
