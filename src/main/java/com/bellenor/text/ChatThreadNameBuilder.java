/*
 * Builds the display name for a chat thread. A non-empty thread name wins; otherwise the name
 * comes from the profiles of the thread's active recipients, or, when the thread is null or has no
 * participants, from a set of participant gids passed in. Profiles are looked up first in an
 * optional map keyed by gid. The optional inputs are set through chained calls before build(). One
 * profile gives its display name, while several are optionally sorted and then joined by
 * Profile.buildNames with 256 as the limit. An empty result falls back to a generic label for
 * group threads that still have participants, and to the current user's display name otherwise.
 */
package com.bellenor.text;

import android.content.Context;
import android.text.TextUtils;

import com.bellenor.db.schema.type.ChatThreadType;
import com.bellenor.model.IProfile;
import com.bellenor.model.Self;
import com.bellenor.model.entities.ChatParticipant;
import com.bellenor.model.entities.ChatThread;
import com.bellenor.model.entities.Profile;
import com.bellenor.bellenor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatThreadNameBuilder {
    /**
     * Optional; when null, several profiles are joined in the order they were collected.
     */
    private Comparator<IProfile> mProfileComparator;
    private final Context mContext;
    private final ChatThread mChatThread;
    /**
     * Optional lookup keyed by profile gid; a hit here takes precedence over the profile attached
     * to the participant.
     */
    private Map<String, Profile> mProfilesMap;
    /**
     * Consulted only when the thread is null or reports no participants.
     */
    private Set<String> mParticipantGids;

    public ChatThreadNameBuilder(Context context, ChatThread chatThread) {
        mContext = context;
        mChatThread = chatThread;
    }

    public String build() {
        String name;
        if (mChatThread != null && !TextUtils.isEmpty(mChatThread.getName())) {
            name = mChatThread.getName();
        } else {
            List<Profile> profiles = new ArrayList<>();
            // Counts every active recipient, even one with no resolvable profile, so it can exceed
            // profiles.size().
            int participantsCount = 0;
            if (mChatThread != null && mChatThread.getParticipantsCount() > 0) {
                for (ChatParticipant participant : mChatThread.getParticipants()) {
                    // Participants that are not active recipients for this thread type are skipped
                    // and do not count.
                    if (participant.isActiveRecipient(mChatThread.getType())) {
                        participantsCount++;
                        Profile profile = null;
                        if (mProfilesMap != null) {
                            profile = mProfilesMap.get(participant.getProfileGid());
                        }
                        if (profile == null) {
                            profile = participant.getProfile();
                        }
                        if (profile != null) {
                            profiles.add(profile);
                        }
                    }
                }
            } else if (mParticipantGids != null) {
                // Every gid counts toward the total, resolvable or not: 3 gids with 2 found in the
                // map give a count of 3 and 2 profiles, which are then joined.
                participantsCount = mParticipantGids.size();
                // An empty or missing map leaves the list empty, so the name ends up empty and the
                // fallback below applies.
                if (mProfilesMap != null && !mProfilesMap.isEmpty()) {
                    Profile profile;
                    for (String profileGid : mParticipantGids) {
                        profile = mProfilesMap.get(profileGid);
                        if (profile != null) {
                            profiles.add(profile);
                        }
                    }
                }
            }
            // Recipients without any resolved profile produce an empty name rather than an error.
            if (participantsCount > 0) {
                if (profiles.size() == 1) {
                    name = profiles.get(0).getDisplayName();
                } else if (profiles.size() > 1) {
                    if (mProfileComparator != null) {
                        Collections.sort(profiles, mProfileComparator);
                    }
                    name = Profile.buildNames(profiles, 256);
                } else {
                    name = "";
                }
            } else {
                name = "";
            }
        }
        // Reached both when the explicit name is missing and nothing resolved, and when
        // participants exist but none had a profile.
        if (TextUtils.isEmpty(name)) {
            if (mChatThread != null && mChatThread.getType() == ChatThreadType.GROUP && mChatThread.getParticipantsCount(true) > 0) {
                name = mContext.getString(R.string.general_unnamed);
            } else {
                name = Self.getProfile().getDisplayName();
            }
        }
        return name;
    }

    /**
     * Each setter stores the value and returns this so calls can be chained before build().
     */
    public ChatThreadNameBuilder profileComparator(Comparator<IProfile> profileComparator) {
        mProfileComparator = profileComparator;
        return this;
    }

    public ChatThreadNameBuilder profilesMap(Map<String, Profile> profilesMap) {
        mProfilesMap = profilesMap;
        return this;
    }

    public ChatThreadNameBuilder participantGids(Set<String> participantGids) {
        mParticipantGids = participantGids;
        return this;
    }
}
