/*
 * Catalogues every activity a group can be tagged with, each carrying a lowercase key, a string
 * resource for its display name, an emoji and flags for sport, team sport, match support, scoring
 * compatibility, country visibility and selectability. The companion resolves raw keys to
 * constants through a lazily built key map, and every key-based helper goes through fromKey, so an
 * unknown or null key falls back to false, null or an empty string. The list helpers filter the
 * constants by sport flag and then by per-country selectability, keeping declaration order.
 */
package com.bellenor.model

import android.content.Context
import com.bellenor.bellenor.R

/**
 * isScoringCompatible and isSelectable default to true, and an empty visibleInIso2CountryCodes
 * means the activity is visible in every country; only constants that need something else pass
 * these three arguments.
 */
enum class GroupActivity(
    val key: String,
    val nameResId: Int,
    val emoji: String,
    val isSport: Boolean,
    val isTeamSport: Boolean,
    val isMatchEnabled: Boolean,
    val isScoringCompatible: Boolean = true,
    val visibleInIso2CountryCodes: Set<String> = emptySet(),
    val isSelectable: Boolean = true
) {
    ALPINE_SKIING("alpine_skiing", R.string.group_activity_alpine_skiing, "\u26f7\ufe0f", true, false, false),
    AMERICAN_FOOTBALL("american_football", R.string.group_activity_american_football, "🏈", true, true, true),
    ARCHERY("archery", R.string.group_activity_archery, "🏹", true, false, false),
    ATHLETICS("athletics", R.string.group_activity_athletics, "🏃", true, false, false),
    AUSTRALIAN_FOOTBALL("australian_football", R.string.group_activity_australian_football, "🏈", true, true, true),
    BADMINTON("badminton", R.string.group_activity_badminton, "🏸", true, false, false),
    BANDY("bandy", R.string.group_activity_bandy, "🏑", true, true, true),
    BASEBALL("baseball", R.string.group_activity_baseball, "⚾", true, true, false),
    BASKETBALL("basketball", R.string.group_activity_basketball, "🏀", true, true, true),
    BEACH_VOLLEYBALL("beach_volleyball", R.string.group_activity_beach_volleyball, "🏐", true, true, true),
    BIATHLON("biathlon", R.string.group_activity_biathlon, "🎿", true, false, false),
    BOWLING("bowling", R.string.group_activity_bowling, "🎳", true, false, false),
    CC_SKIING("cc_skiing", R.string.group_activity_cc_skiing, "🎿", true, false, false),
    CHESS("chess", R.string.group_activity_chess, "♟", false, false, false),
    CORNHOLE("cornhole", R.string.group_activity_cornhole, "🎯", true, false, true),
    /**
     * CRICKET is the only constant that sets isScoringCompatible to false, and it is
     * match-enabled, so isScoringNotCompatible("cricket") returns true.
     */
    CRICKET("cricket", R.string.group_activity_cricket, "🏏", true, true, true, false),
    CROSS_COUNTRY_RUNNING("cross_country_running", R.string.group_activity_cross_country_running, "🏃", true, false, false),
    CYCLING("cycling", R.string.group_activity_cycling, "🚴", true, false, false),
    DANCING_AND_CHEER("dancing_and_cheer", R.string.group_activity_dancing_and_cheer, "💃", true, false, false),
    /**
     * DOFE is visible only when the country code is exactly "GB"; "US" or null hide it, so
     * selectableNonSports leaves it out for them.
     */
    DOFE("dofe", R.string.group_activity_dofe, "🥾", false, false, false, visibleInIso2CountryCodes = setOf("GB")),
    DISCGOLF("discgolf", R.string.group_activity_discgolf, "🥏", true, false, false),
    EQUESTRIAN_SPORTS("equestrian_sports", R.string.group_activity_equestrian_sports, "🐴", true, false, false),
    ESPORTS("esports", R.string.group_activity_esports, "🎮", true, true, false),
    FENCING("fencing", R.string.group_activity_fencing, "🤺", true, false, false),
    FIELD_HOCKEY("field_hockey", R.string.group_activity_field_hockey, "🏑", true, true, true),
    FIGURESKATING("figureskating", R.string.group_activity_figureskating, "⛸", true, false, false),
    FLOORBALL("floorball", R.string.group_activity_floorball, "🥅", true, true, true),
    FOOTBALL("football", R.string.group_activity_football, "⚽", true, true, true),
    FUTSAL("futsal", R.string.group_activity_futsal, "⚽", true, true, true),
    GAELIC_SPORTS("gaelic_sports", R.string.group_activity_gaelic_sports, "🏐", true, true, true),
    GAELICFOOTBALL("gaelicfootball", R.string.group_activity_gaelicfootball, "🏐", true, true, false),
    GOLF("golf", R.string.group_activity_golf, "⛳", true, false, false),
    GYMNASTICS("gymnastics", R.string.group_activity_gymnastics, "🤸", true, false, false),
    HANDBALL("handball", R.string.group_activity_handball, "🤾", true, true, true),
    HURLING("hurling", R.string.group_activity_hurling, "🏑", true, true, false),
    ICE_HOCKEY("ice_hockey", R.string.group_activity_ice_hockey, "🏒", true, true, true),
    KAYAKING("kayaking", R.string.group_activity_kayaking, "🛶", true, false, false),
    LACROSSE("lacrosse", R.string.group_activity_lacrosse, "🥍", true, true, true),
    MARTIAL_ARTS("martial_arts", R.string.group_activity_martial_arts, "🥋", true, false, false),
    MOTORSPORT("motorsport", R.string.group_activity_motorsport, "🏍", true, false, false),
    MULTISPORT("multisport", R.string.group_activity_multisport, "🤸", true, false, false),
    MUSIC("music", R.string.group_activity_music, "🎶", false, false, false),
    NETBALL("netball", R.string.group_activity_netball, "\u26f9\u200d\u2640\ufe0f", true, true, true),
    ORIENTEERING("orienteering", R.string.group_activity_orienteering, "🗺", true, false, false),
    OTHER_NON_SPORTS("other_non_sports", R.string.group_activity_other_non_sports, "🌍", false, false, false),
    OTHER_SPORTS("other_sports", R.string.group_activity_other_sports, "\ud83c\udfc3\u200d\u2642\ufe0f\ufe0f", true, false, false),
    PADEL("padel", R.string.group_activity_padel, "🎾", true, false, false),
    /**
     * The key here differs from the constant name, and fromKey matches only the key, so
     * fromKey("paddling") returns null while fromKey("paddling_sports") returns PADDLING.
     */
    PADDLING("paddling_sports", R.string.group_activity_paddling_sports, "🛶", true, false, false),
    PICKLEBALL("pickleball", R.string.group_activity_pickleball, "🏓", true, false, false),
    PINGPONG("pingpong", R.string.group_activity_pingpong, "🏓", true, false, false),
    ROWING("rowing", R.string.group_activity_rowing, "🚣", true, false, false),
    RUGBY_LEAGUE("rugby_league", R.string.group_activity_rugby_league, "🏉", true, true, true),
    RUGBY_UNION("rugby_union", R.string.group_activity_rugby_union, "🏉", true, true, true),
    RUNNING("running", R.string.group_activity_running, "🏃", true, false, false),
    SAILING("sailing", R.string.group_activity_sailing, "⛵", true, false, false),
    SCHOOL("school", R.string.group_activity_school, "🎓", false, false, false),
    SCOUTING("scouting", R.string.group_activity_scouting, "⛺", false, false, false),
    SHOOTING_SPORTS("shooting_sports", R.string.group_activity_shooting_sports, "🎯", true, false, false),
    SKATING("skating", R.string.group_activity_skating, "⛸", true, false, false),
    SKIJUMPING("skijumping", R.string.group_activity_skijumping, "🎿", true, false, false),
    SNOWBOARDING("snowboarding", R.string.group_activity_snowboarding, "🏂", true, false, false),
    SOCIAL("social", R.string.group_activity_social, "\ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc67\u200d\ud83d\udc66", false, false, false),
    SOFTBALL("softball", R.string.group_activity_softball, "🥎", true, true, true),
    SQUASH("squash", R.string.group_activity_squash, "⚫", true, false, false),
    SUP("sup", R.string.group_activity_sup, "🏄", true, false, false),
    SURFING("surfing", R.string.group_activity_surfing, "🏄", true, false, false),
    SURFSKI("surfski", R.string.group_activity_surfski, "🛶", true, false, false),
    SWIMMING("swimming", R.string.group_activity_swimming, "🏊", true, false, false),
    TENNIS("tennis", R.string.group_activity_tennis, "🎾", true, false, false),
    TOUCH_FOOTBALL("touch_football", R.string.group_activity_touch_football, "🏈", true, true, true),
    UNDERWATER_HOCKEY("underwater_hockey", R.string.group_activity_underwater_hockey, "🏒", true, true, true),
    VOLLEYBALL("volleyball", R.string.group_activity_volleyball, "🏐", true, true, true),
    VOLUNTEERING("volunteering", R.string.group_activity_volunteering, "🙏", false, false, false),
    WATER_SPORTS("water_sports", R.string.group_activity_water_sports, "💧", true, false, false),
    YOGA("yoga", R.string.group_activity_yoga, "🧘", true, false, false),
    /**
     * RUGBY still resolves through fromKey, so stored "rugby" keys keep their name, emoji and team
     * and match flags, but isSelectable = false removes it from selectableSports for every
     * country.
     */
    RUGBY("rugby", R.string.group_activity_rugby, "🏉", true, true, true, isSelectable = false);

    /**
     * Both conditions must hold: RUGBY fails on isSelectable alone, and DOFE fails outside GB even
     * though it is selectable.
     */
    fun isSelectableInCountry(iso2CountryCode: String?): Boolean {
        return isSelectable && isVisibleInCountry(iso2CountryCode)
    }

    /**
     * The country match is case-sensitive, unlike fromKey: for DOFE, "GB" passes but "gb" does
     * not. Null passes only when the set is empty.
     */
    fun isVisibleInCountry(iso2CountryCode: String?): Boolean {
        return visibleInIso2CountryCodes.isEmpty() || (iso2CountryCode != null && visibleInIso2CountryCodes.contains(iso2CountryCode))
    }

    companion object {
        /**
         * The map is built on the first fromKey call and reused afterwards. Every key is lowercase
         * and distinct, so the lowercased lookup in fromKey can hit every constant.
         */
        private val keyMap: Map<String, GroupActivity> by lazy { buildKeyMap() }

        private fun buildKeyMap(): Map<String, GroupActivity> {
            // associateBy keeps the last constant for a repeated key, so a duplicate key added
            // later would silently hide the earlier constant.
            return entries.associateBy { it.key }
        }

        @JvmStatic
        fun fromKey(key: String?): GroupActivity? {
            // Lowercasing lets mixed-case input match, so "Ice_Hockey" gives ICE_HOCKEY. A null
            // key short-circuits to null, and an unmatched key returns null from the map lookup.
            return key?.lowercase()?.let { keyMap[it] }
        }

        @JvmStatic
        fun sports(): List<GroupActivity> {
            // The entries keep declaration order, which is alphabetical except for RUGBY at the
            // end, and callers receive the lists in that order.
            return entries.filter { it.isSport }
        }

        @JvmStatic
        fun nonSports(): List<GroupActivity> {
            return entries.filterNot { it.isSport }
        }

        @JvmStatic
        fun selectableSports(iso2CountryCode: String?): List<GroupActivity> {
            // Applies the sport filter first and then isSelectableInCountry, so the same country
            // code can produce different lists; only DOFE depends on it here, and DOFE is not a
            // sport.
            return sports().filter { it.isSelectableInCountry(iso2CountryCode) }
        }

        @JvmStatic
        fun selectableNonSports(iso2CountryCode: String?): List<GroupActivity> {
            return nonSports().filter { it.isSelectableInCountry(iso2CountryCode) }
        }

        @JvmStatic
        fun isTeamSport(activityKey: String?): Boolean {
            // An unknown or null key yields false, so a caller cannot tell an unrecognised key
            // from an individual sport.
            return fromKey(activityKey)?.isTeamSport ?: false
        }

        @JvmStatic
        fun isMatchEnabled(activityKey: String?): Boolean {
            return fromKey(activityKey)?.isMatchEnabled ?: false
        }

        @JvmStatic
        fun isScoringNotCompatible(activityKey: String?): Boolean {
            // True only when matches are enabled and scoring is not compatible. BASEBALL is
            // match-disabled, so it returns false even though its scoring is compatible by
            // default, and an unknown key returns false.
            val ga = fromKey(activityKey) ?: return false
            return ga.isMatchEnabled && !ga.isScoringCompatible
        }

        @JvmStatic
        fun getName(context: Context, activityKey: String?): String {
            val ga = fromKey(activityKey)
            // Unknown or null keys give an empty string here, whereas getActivityEmoji gives null
            // for the same input.
            return ga?.let { context.getString(it.nameResId) } ?: ""
        }

        @JvmStatic
        fun getActivityEmoji(activityKey: String?): String? {
            // Several constants share an emoji, for example FOOTBALL and FUTSAL, so the emoji
            // cannot be turned back into a single key.
            return fromKey(activityKey)?.emoji
        }
    }
}
