/*
 * Keeps reactions as a map from emoji to a map of profile id to timestamp, with emojis kept in the
 * order they were first added. add, change, remove and removeProfile change this map, and each
 * clears the cached display string when it alters the map. The read methods build counts, sorted
 * EmojiStat lists and flat Reaction lists from the map on every call. getAsString builds its text
 * once and keeps it in allEmojiString until the next such change. writeTo and readFrom use the
 * same layout through Persistence: an emoji count, then for each emoji its key, a profile count
 * and profile id/long pairs.
 */
package com.bellenor.model.pojo;

import android.text.TextUtils;

import com.bellenor.model.Persistence;
import com.bellenor.model.Persistent;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Reactions implements Serializable, Persistent {

    private static final long serialVersionUID = 1114975819772348137L;

    /**
     * The order of this array ranks emojis with equal counts in EmojiStat.Comparator, where a
     * lower index sorts first. EMOJI_1 to EMOJI_6 hold the same values in the same order.
     */
    public static final String[] DEFAULT_EMOJIS = {"\uD83E\uDD29", "\uD83D\uDE03", "\uD83E\uDD23",
            "\uD83D\uDE41", "\uD83D\uDC4D", "\uD83D\uDC4E"};
    public static final String EMOJI_1 = "\uD83E\uDD29";
    public static final String EMOJI_2 = "\uD83D\uDE03";
    public static final String EMOJI_3 = "\uD83E\uDD23";
    public static final String EMOJI_4 = "\uD83D\uDE41";
    public static final String EMOJI_5 = "\uD83D\uDC4D";
    public static final String EMOJI_6 = "\uD83D\uDC4E";

    /**
     * The maxCount used by the no-argument getAsString, so at most 7 emojis come before the total.
     */
    public static final int MAX_DISPLAY_COUNT = 7;

    /**
     * The LinkedHashMap fixes the order seen by getReactionList and getProfileReaction. remove and
     * removeProfile drop an emoji once its last profile goes, so keys they leave behind each have
     * at least one profile.
     */
    private final Map<String, Map<String, Long>> map = new LinkedHashMap<>();
    /**
     * Cached result of getAsString. It is reset to null whenever a reaction is added or
     * removed.
     */
    private String allEmojiString;

    public Reactions() {
    }

    /**
     * Each inner map is copied into a new HashMap, so later changes to the caller's inner maps do
     * not reach this object. Entries with a null inner map are skipped, and a null argument gives
     * an empty object.
     */
    public Reactions(Map<String, Map<String, Long>> from) {
        if (from != null) {
            for (Map.Entry<String, Map<String, Long>> entry : from.entrySet()) {
                if (entry.getValue() != null) {
                    map.put(entry.getKey(), new HashMap<String, Long>(entry.getValue()));
                }
            }
        }
    }

    @Override
    public void readFrom(@NotNull Persistence p) throws IOException {
        // Reads what writeTo wrote, in the same order. Each emoji read replaces any inner map
        // already stored under that key, other keys are kept, and allEmojiString is not cleared
        // here.
        int length = p.readInt();
        for (int i = 0; i < length; i++) {
            String emoji = p.readString();
            int size = p.readInt();
            HashMap<String, Long> emojiMap = new HashMap<>(size);
            for (int r = 0; r < size; r++) {
                emojiMap.put(p.readString(), p.readLong());
            }
            map.put(emoji, emojiMap);
        }
    }

    @Override
    public void writeTo(@NotNull Persistence p) throws IOException {
        // A null inner map is written with a count of 0 and a null timestamp as 0L, so each count
        // always matches the pairs that follow it and readFrom stays aligned.
        p.writeInt(map.size());
        if (!map.isEmpty()) {
            for (Map.Entry<String, Map<String, Long>> entry : map.entrySet()) {
                p.writeString(entry.getKey());
                Map<String, Long> emojiMap = entry.getValue();
                p.writeInt(emojiMap != null ? emojiMap.size() : 0);
                if (emojiMap != null) {
                    for (Map.Entry<String, Long> emojiEntry : emojiMap.entrySet()) {
                        String profileId = emojiEntry.getKey();
                        Long timestamp = emojiEntry.getValue();
                        p.writeString(profileId);
                        p.writeLong(timestamp != null ? timestamp : 0L);
                    }
                }
            }
        }
    }

    /**
     * A profile already under this emoji gets its timestamp overwritten. The profile is not
     * removed from other emojis; change does that. The cache is cleared on every call.
     */
    public void add(String emoji, String profileId, long timestamp) {
        Map<String, Long> emojiMap = map.get(emoji);
        if (emojiMap == null) {
            emojiMap = new HashMap<>();
            map.put(emoji, emojiMap);
        }
        emojiMap.put(profileId, timestamp);
        allEmojiString = null;
    }

    /**
     * Leaves the profile with at most one reaction. It is first removed from every emoji, then
     * added under the new one. For example, with p under A, change(B, p, t) takes p out of A,
     * drops A if it is now empty, and puts p under B. A null or empty emoji only removes the
     * profile.
     */
    public void change(String emoji, String profileId, long timestamp) {
        removeProfile(profileId);

        if (!TextUtils.isEmpty(emoji)) {
            add(emoji, profileId, timestamp);
        }
    }

    public boolean containsEmoji(String emoji) {
        return map.containsKey(emoji);
    }

    public int getCount() {
        return map.size();
    }

    public Set<String> getEmojiSet() {
        return map.keySet();
    }

    /**
     * Gives one stat per emoji with its current profile count, sorted by EmojiStat.Comparator:
     * highest count first, then the default emoji order, then string order.
     */
    public List<EmojiStat> getEmojiStats() {
        List<EmojiStat> emojiStats = new ArrayList<>(map.size());
        for (Map.Entry<String, Map<String, Long>> entry : map.entrySet()) {
            String emoji = entry.getKey();
            int count = entry.getValue().size();
            emojiStats.add(new EmojiStat(emoji, count));
        }
        if (!emojiStats.isEmpty()) {
            Collections.sort(emojiStats, new EmojiStat.Comparator());
        }
        return emojiStats;
    }

    /**
     * Returns the first emoji in insertion order whose map holds the profile, or null if none
     * does.
     */
    public String getProfileReaction(String profileId) {
        for (Map.Entry<String, Map<String, Long>> entry : map.entrySet()) {
            if (entry.getValue() != null && entry.getValue().containsKey(profileId)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Groups the reactions by emoji in insertion order. Within one emoji they follow HashMap
     * order, which is not defined, so callers that need time order must sort, for example with
     * Reaction.Comparator.
     */
    public List<Reaction> getReactionList() {
        List<Reaction> list = new LinkedList<>();
        for (Map.Entry<String, Map<String, Long>> subEntry : map.entrySet()) {
            String emoji = subEntry.getKey();
            for (Map.Entry<String, Long> entry : subEntry.getValue().entrySet()) {
                String profileId = entry.getKey();
                Long timestamp = entry.getValue();
                list.add(new Reaction(emoji, profileId, timestamp != null ? timestamp : 0L));
            }
        }
        return list;
    }

    /**
     * Returns a new empty list, not null, when the emoji has no entry.
     */
    public List<Reaction> getReactionList(String emoji) {
        Map<String, Long> profileMap = map.get(emoji);
        if (profileMap != null) {
            List<Reaction> list = new ArrayList<>(profileMap.size());
            for (Map.Entry<String, Long> entry : profileMap.entrySet()) {
                String profileId = entry.getKey();
                Long timestamp = entry.getValue();
                list.add(new Reaction(emoji, profileId, timestamp != null ? timestamp : 0L));
            }
            return list;
        }
        else {
            return new ArrayList<>(0);
        }
    }

    /**
     * Adds up the profile counts of all emojis. A profile stored under two emojis through add is
     * counted twice.
     */
    public int getTotalCount() {
        int total = 0;
        for (Map<String, Long> subMap : map.values()) {
            total += subMap.size();
        }
        return total;
    }

    public boolean isProfileReacted(String profileId) {
        for (Map<String, Long> strLongMap : map.values()) {
            if (strLongMap != null && strLongMap.containsKey(profileId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only if the profile was under this emoji. The cache is cleared and the emoji
     * key dropped when its last profile goes, so containsEmoji and getCount then leave it out.
     */
    public boolean remove(String emoji, String profileId) {
        Map<String, Long> emojiMap = map.get(emoji);
        if (emojiMap != null && emojiMap.containsKey(profileId)) {
            emojiMap.remove(profileId);
            allEmojiString = null;
            if (emojiMap.isEmpty()) {
                map.remove(emoji);
            }
            return true;
        }
        return false;
    }

    public void removeProfile(String profileId) {
        // Removing through the iterator lets an emoji be dropped while the outer map is being
        // walked, which would otherwise throw ConcurrentModificationException.
        Iterator<Map.Entry<String, Map<String, Long>>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map<String, Long> emojiMap = iterator.next().getValue();
            if (emojiMap != null && emojiMap.containsKey(profileId)) {
                emojiMap.remove(profileId);
                allEmojiString = null;
                if (emojiMap.isEmpty()) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * The reactions as emoji to profile id to timestamp, the form the constructor takes.
     */
    public Map<String, Map<String, Long>> toMap() {
        // Returns the live map itself, so changes made through it are not followed by a reset of
        // allEmojiString.
        return map;
    }

    public String getAsString() {
        return getAsString(MAX_DISPLAY_COUNT, 0);
    }

    /**
     * Appends up to maxCount emojis in getEmojiStats order, each followed by the given number of
     * spaces, then the total count. For example, with A held by 3 profiles and B by 1, maxCount 7
     * and spaces 0 give "AB4". Once built, the text is returned as it is, whatever arguments are
     * passed, until a change clears it.
     */
    public String getAsString(int maxCount, int spaces) {
        if (allEmojiString == null) {
            if (!map.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                // c is checked after each append, so even a maxCount of 0 or 1 gives one emoji.
                // With maxCount 2 and three stats, the first gives c=2, and the second hits 2>=2
                // and stops after two emojis.
                int c = 1;
                for (EmojiStat stat : getEmojiStats()) {
                    builder.append(stat.getEmoji());
                    for (int i = 0; i < spaces; i++) {
                        builder.append(' ');
                    }
                    if (c++ >= maxCount) {
                        break;
                    }
                }
                builder.append(getTotalCount());
                allEmojiString = builder.toString();
            }
            else {
                // An empty map caches an empty string with no total.
                allEmojiString = "";
            }
        }
        return allEmojiString;
    }

    /**
     * Holds the emoji and its profile count as they were when getEmojiStats ran. It is not updated
     * afterwards.
     */
    public static class EmojiStat {
        private String emoji;
        private int count;

        EmojiStat(String emoji, int count) {
            this.emoji = emoji;
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public String getEmoji() {
            return emoji;
        }

        static String emojiOf(EmojiStat stat) {
            return stat.emoji;
        }

        static int countOf(EmojiStat stat) {
            return stat.count;
        }

        static class Comparator implements java.util.Comparator<EmojiStat> {

            @Override
            public int compare(EmojiStat a, EmojiStat b) {
                // Higher counts come first. On a tie, two default emojis follow DEFAULT_EMOJIS
                // order, a default emoji goes before any other, and two non-default emojis use
                // String order. For example, a default at index 4 against a non-default gives -1.
                if (countOf(a) != countOf(b)) {
                    return Integer.compare(countOf(b), countOf(a));
                }
                else {
                    int ia = indexOfDefaultEmoji(emojiOf(a));
                    int ib = indexOfDefaultEmoji(emojiOf(b));
                    if (ia == -1 || ib == -1) {
                        if (ia == -1 && ib == -1) {
                            return emojiOf(a).compareTo(emojiOf(b));
                        }
                        else {
                            // ia being -1 means a is not a default emoji, so a sorts after b.
                            return ia == -1 ? 1 : -1;
                        }
                    }
                    else {
                        return Integer.compare(ia, ib);
                    }
                }
            }

            /**
             * Scans DEFAULT_EMOJIS in order and returns -1 for an emoji not in the array.
             */
            private int indexOfDefaultEmoji(String emoji) {
                for (int i = 0; i < DEFAULT_EMOJIS.length; i++) {
                    if (DEFAULT_EMOJIS[i].equals(emoji)) {
                        return i;
                    }
                }
                return -1;
            }
        }
    }

    public static class Reaction {
        private String emoji;
        private String profileId;
        private long timestamp;

        public Reaction() {
        }

        public Reaction(String emoji, String profileId, long timestamp) {
            this.emoji = emoji;
            this.profileId = profileId;
            this.timestamp = timestamp;
        }

        /**
         * Compares b to a, so newer timestamps come first.
         */
        public static class Comparator implements java.util.Comparator<Reaction> {

            @Override
            public int compare(Reaction a, Reaction b) {
                return Long.compare(timestampOf(b), timestampOf(a));
            }
        }

        static long timestampOf(Reaction reaction) {
            return reaction.timestamp;
        }

        public String getEmoji() {
            return emoji;
        }

        public String getProfileId() {
            return profileId;
        }

        @Override
        public int hashCode() {
            // Uses only emoji and profileId, as equals does. Two reactions that differ only in
            // timestamp are equal and hash alike.
            int result = emoji != null ? emoji.hashCode() : 0;
            result = 31 * result + (profileId != null ? profileId.hashCode() : 0);
            return result;
        }

        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Reaction) {
                Reaction reaction = (Reaction) obj;
                // TextUtils.equals counts two nulls as equal, so it matches the null handling in
                // hashCode.
                return TextUtils.equals(emoji, reaction.emoji) && TextUtils.equals(profileId, reaction.profileId);
            }
            return false;
        }

        public void setEmoji(String emoji) {
            this.emoji = emoji;
        }

        public void setProfileId(String profileId) {
            this.profileId = profileId;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        @NotNull
        @Override
        public String toString() {
            return super.toString();
        }
    }
}
