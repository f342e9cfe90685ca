/*
 * Builds a ChatThreadSummary for one thread key: a display name and a short set of participant
 * avatars. Only active recipients are collected and sorted alphabetically. For a guardian-access
 * DM, a participant's membership can set a "behalf" profile that is offered first. The remaining
 * profiles are offered in order: ones with photos first, then ones without, until addProfile
 * refuses. The user's own profile fills in when no second slot is set.
 */
package com.bellenor.controller.loaders.fetcher;

import android.text.TextUtils;

import com.bellenor.db.schema.type.ChatThreadType;
import com.bellenor.loader.LocalDataFetcher;
import com.bellenor.model.IProfile;
import com.bellenor.model.Self;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatParticipant;
import com.bellenor.model.entities.ChatThread;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.pojo.ChatThreadSummary;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.text.ChatThreadNameBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocalChatThreadSummaryFetcher implements LocalDataFetcher<ChatThreadSummary> {

    /**
     * The same alphabetical comparator orders both the name builder's output and the avatar
     * candidates, so the two stay consistent.
     */
    private final Comparator<IProfile> profileComparator = ProfileComparator.alphabet();

    private final String key;

    public LocalChatThreadSummaryFetcher(String key) {
        this.key = key;
    }

    @Override
    public Long getDataFetchTimestamp(ChatThreadSummary data) {
        // Always null; summaries give no fetch timestamp.
        return null;
    }

    @Override
    public ChatThreadSummary loadData() throws Exception {
        ChatThreadSummary chatThreadSummary = new ChatThreadSummary();
        // A null thread yields an empty summary, not null.
        ChatThread thread = DaoManager.getChatThreadDao().get(key, 3);
        if (thread != null) {
            chatThreadSummary.setName(new ChatThreadNameBuilder(com.bellenor.Runtime.getApplicationContext(), thread)
                    .profileComparator(profileComparator)
                    .build());
            String selfProfileGid = Self.getProfileGid();
            // The behalf lookup needs a group gid, so guardian handling is enabled only for DM
            // threads flagged for guardian access with a non-empty group gid.
            boolean useGuardianAccess = thread.getType() == ChatThreadType.DM && thread.isGuardianAccess() && !TextUtils.isEmpty(thread.getGroupGid());
            List<Profile> profiles = new ArrayList<>(thread.getParticipantsCount());
            String behalfOfProfileGid = null;
            int activeCount = 0;
            // activeCount counts every active recipient, including those whose profile is null and
            // so never reach the profiles list.
            if (thread.getParticipantsCount() > 0) {
                for (ChatParticipant p : thread.getParticipants()) {
                    if (p.isActiveRecipient(thread.getType())) {
                        activeCount++;
                        Profile tp = p.getProfile();
                        if (tp != null) {
                            profiles.add(tp);
                        }
                        // Membership lookups run per active participant until one membership
                        // qualifies; after that, behalfOfProfileGid is non-null and the lookups
                        // stop.
                        if (behalfOfProfileGid == null && useGuardianAccess) {
                            // We found a parent at this group. View thread on their
                            // behalf if we are not a parent at the same group.
                            Membership m = DaoManager.getMembershipDao().getByGroupProfile(thread.getGroupGid(), p.getProfileGid()).executeAsOne();
                            // The stored gid comes from the membership row, not from the
                            // participant, and a null result leaves the search open for the next
                            // participant.
                            if (m != null && !m.isBehalfByMe()) {
                                behalfOfProfileGid = m.getProfileGid();
                            }
                        }
                    }
                }
            }
            // With no active recipients, neither avatars nor the self fallback are added, leaving
            // only the name.
            if (activeCount > 0) {
                // A lone profile is added whether or not it has a photo, and the behalf gid is
                // ignored in this case.
                if (profiles.size() == 1) {
                    Profile singleProfile = profiles.get(0);
                    chatThreadSummary.addProfile(singleProfile.getGid(), singleProfile.getPhotoUri());
                } else if (profiles.size() > 1) {
                    // Sorting first makes the chosen avatars stable: for A (photo), B (no photo),
                    // C (photo), the photo pass offers A then C, and B is offered only if a slot
                    // is still empty.
                    Collections.sort(profiles, profileComparator);
                    // The behalf profile is added only if its gid is among the collected profiles,
                    // and it then takes the first position.
                    if (!TextUtils.isEmpty(behalfOfProfileGid)) {
                        for (Profile profile : profiles) {
                            if (behalfOfProfileGid.equals(profile.getGid())) {
                                chatThreadSummary.addProfile(behalfOfProfileGid, profile.getPhotoUri());
                                break;
                            }
                        }
                    }
                    // The behalf gid is skipped here so it is not added twice, and a false return
                    // from addProfile ends the pass.
                    for (Profile profile : profiles) {
                        if (profile.hasPhoto() && !TextUtils.equals(behalfOfProfileGid, profile.getGid())) {
                            if (!chatThreadSummary.addProfile(profile.getGid(), profile.getPhotoUri())) {
                                break;
                            }
                        }
                    }
                    // This fallback pass runs only when a slot is still empty, and it draws from
                    // profiles without photos in the same sorted order.
                    if (!chatThreadSummary.hasFirstProfile() || !chatThreadSummary.hasSecondProfile()) {
                        for (Profile profile : profiles) {
                            if (!profile.hasPhoto() && !TextUtils.equals(behalfOfProfileGid, profile.getGid())) {
                                if (!chatThreadSummary.addProfile(profile.getGid(), profile.getPhotoUri())) {
                                    break;
                                }
                            }
                        }
                    }
                }
                if (!chatThreadSummary.hasSecondProfile() && thread.isParticipatedIn()) {
                    // There must be at least two participants in the chat. Use your own.
                    Profile selfProfile = Self.getProfile();
                    // A null self profile still adds the self gid, with a null photo URI.
                    chatThreadSummary.addProfile(selfProfileGid, selfProfile != null ? selfProfile.getPhotoUri() : null);
                }
            }
        }
        return chatThreadSummary;
    }

    @Override
    public void cancel() { }

}
