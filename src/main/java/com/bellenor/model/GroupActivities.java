/*
 * Maps the activity keys stored for a group to a display emoji, a localized name from string
 * resources, and three yes/no checks: team sport, match enabled and scoring not compatible. The
 * key constants feed both switch lookups and the three private sets. The emoji lookup and the set
 * checks compare the key exactly, while getName lower-cases it first. Null, empty or unknown keys
 * give null from the emoji lookup, an empty string from getName and false from each check.
 */
package com.bellenor.model;

import android.content.Context;
import android.text.TextUtils;

import com.bellenor.bellenor.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Helper class for an activity/category of a group (teams/organisations)
 */
public class GroupActivities {

    /**
     * Each value is the exact text the lookups and sets match, so changing a value changes which
     * stored keys are recognised. The values must also stay distinct, because the switches use
     * them as case labels and duplicate labels do not compile. PADDLING is the only constant whose
     * value, paddling_sports, differs from its name in lower case.
     */
    public static final String

            ALPINE_SKIING = "alpine_skiing",
            AMERICAN_FOOTBALL = "american_football",
            ARCHERY = "archery",
            ATHLETICS = "athletics",
            BADMINTON = "badminton",
            BANDY = "bandy",
            BASEBALL = "baseball",
            BASKETBALL = "basketball",
            BEACH_VOLLEYBALL = "beach_volleyball",
            BIATHLON = "biathlon",
            BOWLING = "bowling",
            CC_SKIING = "cc_skiing",
            CHESS = "chess",
            CRICKET = "cricket",
            CYCLING = "cycling",
            DANCING_AND_CHEER = "dancing_and_cheer",
            DISCGOLF = "discgolf",
            EQUESTRIAN_SPORTS = "equestrian_sports",
            ESPORTS = "esports",
            FENCING = "fencing",
            FIELD_HOCKEY = "field_hockey",
            FIGURESKATING = "figureskating",
            FLOORBALL = "floorball",
            FOOTBALL = "football",
            FUTSAL = "futsal",
            GOLF = "golf",
            GYMNASTICS = "gymnastics",
            HANDBALL = "handball",
            ICE_HOCKEY = "ice_hockey",
            KAYAKING = "kayaking",
            LACROSSE = "lacrosse",
            MARTIAL_ARTS = "martial_arts",
            MOTORSPORT = "motorsport",
            MUSIC = "music",
            NETBALL = "netball",
            ORIENTEERING = "orienteering",
            PADDLING = "paddling_sports",
            PADEL = "padel",
            PINGPONG = "pingpong",
            ROWING = "rowing",
            RUGBY_UNION = "rugby_union",
            RUNNING = "running",
            SAILING = "sailing",
            SCHOOL = "school",
            SCOUTING = "scouting",
            SHOOTING_SPORTS = "shooting_sports",
            SKATING = "skating",
            SKIJUMPING = "skijumping",
            SNOWBOARDING = "snowboarding",
            SOCIAL = "social",
            SOFTBALL = "softball",
            SQUASH = "squash",
            SUP = "sup",
            SURFING = "surfing",
            SURFSKI = "surfski",
            SWIMMING = "swimming",
            TENNIS = "tennis",
            UNDERWATER_HOCKEY = "underwater_hockey",
            VOLLEYBALL = "volleyball",
            VOLUNTEERING = "volunteering",
            WATER_SPORTS = "water_sports",
            YOGA = "yoga",
            CORNHOLE = "cornhole",
            GAELICFOOTBALL = "gaelicfootball",
            HURLING = "hurling",
            OTHER_SPORTS = "other_sports",
            OTHER_NON_SPORTS = "other_non_sports",
            CROSS_COUNTRY_RUNNING = "cross_country_running",
            GAELIC_SPORTS = "gaelic_sports",
            AUSTRALIAN_FOOTBALL = "australian_football",
            RUGBY_LEAGUE = "rugby_league",
            MULTISPORT = "multisport",
            PICKLEBALL = "pickleball",
            TOUCH_FOOTBALL ="touch_football";

    /**
     * Still handled by both lookups and listed in teamSports and matchEnabledSports, so a stored
     * rugby key gets an emoji, a name and match support. getName gives it its own resource, while
     * the emoji lookup groups it with RUGBY_UNION.
     */
    @Deprecated
    public static final String RUGBY = "rugby";

    /**
     * BASEBALL, CRICKET, ESPORTS, GAELICFOOTBALL and HURLING are here but not in
     * matchEnabledSports. For example, isTeamSport("baseball") is true while
     * isMatchEnabled("baseball") is false.
     */
    private static final Set<String> teamSports = new HashSet<>(Arrays.asList(AMERICAN_FOOTBALL, BANDY,
            BASEBALL, BASKETBALL, BEACH_VOLLEYBALL, CRICKET, ESPORTS, FIELD_HOCKEY, FLOORBALL, FOOTBALL,
            HANDBALL, ICE_HOCKEY, LACROSSE, NETBALL, RUGBY, SOFTBALL, VOLLEYBALL, GAELICFOOTBALL,
            HURLING, GAELIC_SPORTS, AUSTRALIAN_FOOTBALL, RUGBY_LEAGUE, RUGBY_UNION, UNDERWATER_HOCKEY,
            FUTSAL, TOUCH_FOOTBALL));

    /**
     * CORNHOLE is here without being in teamSports. CRICKET is absent, but isMatchEnabled still
     * accepts it through scoringNotCompatible.
     */
    private static final Set<String> matchEnabledSports = new HashSet<>(Arrays.asList(FIELD_HOCKEY,
            AMERICAN_FOOTBALL, BANDY, BASKETBALL, FLOORBALL, FOOTBALL, HANDBALL,
            ICE_HOCKEY, NETBALL, RUGBY, SOFTBALL, LACROSSE, BEACH_VOLLEYBALL, VOLLEYBALL, CORNHOLE,
            GAELIC_SPORTS, AUSTRALIAN_FOOTBALL, RUGBY_LEAGUE, RUGBY_UNION, UNDERWATER_HOCKEY, FUTSAL, TOUCH_FOOTBALL));

    /**
     * Entries here also count as match enabled in isMatchEnabled. With cricket as the only entry,
     * isScoringNotCompatible is true for cricket alone.
     */
    private static final Set<String> scoringNotCompatible = new HashSet<>(Arrays.asList(
            CRICKET));

    /**
     * Matching is case-sensitive, so "Football" returns null here even though getName resolves it
     * to a name.
     */
    public static String getActivityEmoji(String activity) {
        // TextUtils.isEmpty catches both null and the empty string, so a null key never reaches
        // the switch, where switching on a null String would throw.
        if (!TextUtils.isEmpty(activity)) {
            // Several keys share a result, either by falling through to one return or by repeating
            // the same literal in separate cases. Changing a repeated literal in one case leaves
            // the others unchanged.
            switch (activity) {
                case FOOTBALL:
                    return "⚽";
                // RUGBY and RUGBY_UNION fall through to one literal, and RUGBY_LEAGUE returns the
                // same literal from its own case further down.
                case RUGBY:
                case RUGBY_UNION:
                    return "\uD83C\uDFC9";
                case LACROSSE:
                    return "\uD83E\uDD4D";
                case ALPINE_SKIING:
                    return "\u26F7\uFE0F";
                // TOUCH_FOOTBALL and AUSTRALIAN_FOOTBALL return this same literal from their own
                // cases.
                case AMERICAN_FOOTBALL:
                    return "\uD83C\uDFC8";
                case ARCHERY:
                    return "\uD83C\uDFF9";
                // ATHLETICS and RUNNING share this return, and CROSS_COUNTRY_RUNNING repeats the
                // same literal separately.
                case ATHLETICS:
                case RUNNING:
                    return "\uD83C\uDFC3";
                case BADMINTON:
                    return "\uD83C\uDFF8";
                // FIELD_HOCKEY and HURLING return the same literal as BANDY.
                case BANDY:
                    return "\uD83C\uDFD1";
                case BASEBALL:
                    return "⚾";
                case BASKETBALL:
                    return "\uD83C\uDFC0";
                // Three keys fall through to this return, and GAELIC_SPORTS repeats the same
                // literal in its own case.
                case BEACH_VOLLEYBALL:
                case VOLLEYBALL:
                case GAELICFOOTBALL:
                    return "\uD83C\uDFD0";
                // BIATHLON, CC_SKIING and SKIJUMPING each return this same literal from separate
                // cases.
                case BIATHLON:
                    return "\uD83C\uDFBF";
                case BOWLING:
                    return "\uD83C\uDFB3";
                case CC_SKIING:
                    return "\uD83C\uDFBF";
                case CRICKET:
                    return "\uD83C\uDFCF";
                case CYCLING:
                    return "\uD83D\uDEB4";
                case DANCING_AND_CHEER:
                    return "\uD83D\uDC83";
                case DISCGOLF:
                    return "\uD83E\uDD4F";
                case FENCING:
                    return "\uD83E\uDD3A";
                case FIELD_HOCKEY:
                    return "\uD83C\uDFD1";
                // Figure skating and skating fall through to one shared return.
                case FIGURESKATING:
                case SKATING:
                    return "⛸";
                case FLOORBALL:
                    return "\uD83E\uDD45";
                case GOLF:
                    return "⛳";
                // MULTISPORT returns the same literal as GYMNASTICS.
                case GYMNASTICS:
                    return "\uD83E\uDD38";
                case HANDBALL:
                    return "\uD83E\uDD3E";
                // UNDERWATER_HOCKEY returns the same literal as ICE_HOCKEY.
                case ICE_HOCKEY:
                    return "\uD83C\uDFD2";
                // KAYAKING, SURFSKI and PADDLING all return this literal from separate cases.
                case KAYAKING:
                    return "\uD83D\uDEF6";
                case MARTIAL_ARTS:
                    return "\uD83E\uDD4B";
                case MOTORSPORT:
                    return "\uD83C\uDFCD";
                case NETBALL:
                    return "\u26F9\u200D\u2640\uFE0F";
                case ORIENTEERING:
                    return "\uD83D\uDDFA";
                // TENNIS repeats PADEL's literal.
                case PADEL:
                    return "\uD83C\uDFBE";
                // PICKLEBALL repeats PINGPONG's literal.
                case PINGPONG:
                    return "\uD83C\uDFD3";
                case ROWING:
                    return "\uD83D\uDEA3";
                case SAILING:
                    return "⛵";
                case SCHOOL:
                    return "\uD83C\uDF93";
                case SCOUTING:
                    return "⛺";
                // CORNHOLE returns the same literal as SHOOTING_SPORTS.
                case SHOOTING_SPORTS:
                    return "\uD83C\uDFAF";
                case SKIJUMPING:
                    return "\uD83C\uDFBF";
                case SNOWBOARDING:
                    return "\uD83C\uDFC2";
                case SOCIAL:
                    return "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC66";
                case SOFTBALL:
                    return "\uD83E\uDD4E";
                case SQUASH:
                    return "⚫";
                // SUP and SURFING return the same literal from separate cases.
                case SUP:
                    return "\uD83C\uDFC4";
                case SURFING:
                    return "\uD83C\uDFC4";
                case SURFSKI:
                    return "\uD83D\uDEF6";
                case SWIMMING:
                    return "\uD83C\uDFCA";
                case TENNIS:
                    return "\uD83C\uDFBE";
                case UNDERWATER_HOCKEY:
                    return "\uD83C\uDFD2";
                case VOLUNTEERING:
                    return "\uD83D\uDE4F";
                case WATER_SPORTS:
                    return "\uD83D\uDCA7";
                case YOGA:
                    return "\uD83E\uDDD8";
                case OTHER_SPORTS:
                    return "\uD83C\uDFC3\u200D\u2642\uFE0F\uFE0F";
                case CORNHOLE:
                    return "\uD83C\uDFAF";
                case OTHER_NON_SPORTS:
                    return "\uD83C\uDF0D";
                case CROSS_COUNTRY_RUNNING:
                    return "\uD83C\uDFC3";
                case GAELIC_SPORTS:
                    return "\uD83C\uDFD0";
                case PADDLING:
                    return "\uD83D\uDEF6";
                case MUSIC:
                    return "\uD83C\uDFB6";
                case PICKLEBALL:
                    return "\uD83C\uDFD3";
                case ESPORTS:
                    return "\uD83C\uDFAE";
                case TOUCH_FOOTBALL:
                    return "\uD83C\uDFC8";
                case FUTSAL:
                    return "\u26BD";
                case EQUESTRIAN_SPORTS:
                    return "\uD83D\uDC34";
                case RUGBY_LEAGUE:
                    return "\uD83C\uDFC9";
                case CHESS:
                    return "\u265F";
                case AUSTRALIAN_FOOTBALL:
                    return "\uD83C\uDFC8";
                case MULTISPORT:
                    return "\uD83E\uDD38";
                case HURLING:
                    return "\uD83C\uDFD1";
            }
        }
        // Reached for null, empty and any key no case matches, including keys that differ only in
        // case.
        return null;
    }

    public static String getName(Context context, String activity) {
        if (!TextUtils.isEmpty(activity)) {
            switch (activity.toLowerCase(Locale.ROOT)) {
                case FOOTBALL:
                    return context.getString(R.string.group_activity_football);
                // RUGBY has its own resource here, separate from RUGBY_UNION's, whereas the emoji
                // lookup returns the same result for both.
                case RUGBY:
                    return context.getString(R.string.group_activity_rugby);
                case RUGBY_UNION:
                    return context.getString(R.string.group_activity_rugby_union);
                case LACROSSE:
                    return context.getString(R.string.group_activity_lacrosse);
                case ALPINE_SKIING:
                    return context.getString(R.string.group_activity_alpine_skiing);
                case AMERICAN_FOOTBALL:
                    return context.getString(R.string.group_activity_american_football);
                case ARCHERY:
                    return context.getString(R.string.group_activity_archery);
                case ATHLETICS:
                    return context.getString(R.string.group_activity_athletics);
                case BADMINTON:
                    return context.getString(R.string.group_activity_badminton);
                case BANDY:
                    return context.getString(R.string.group_activity_bandy);
                case BASEBALL:
                    return context.getString(R.string.group_activity_baseball);
                case BASKETBALL:
                    return context.getString(R.string.group_activity_basketball);
                case BEACH_VOLLEYBALL:
                    return context.getString(R.string.group_activity_beach_volleyball);
                case VOLLEYBALL:
                    return context.getString(R.string.group_activity_volleyball);
                case BIATHLON:
                    return context.getString(R.string.group_activity_biathlon);
                case BOWLING:
                    return context.getString(R.string.group_activity_bowling);
                case CC_SKIING:
                    return context.getString(R.string.group_activity_cc_skiing);
                case CHESS:
                    return context.getString(R.string.group_activity_chess);
                case CRICKET:
                    return context.getString(R.string.group_activity_cricket);
                case CYCLING:
                    return context.getString(R.string.group_activity_cycling);
                case DANCING_AND_CHEER:
                    return context.getString(R.string.group_activity_dancing_and_cheer);
                case DISCGOLF:
                    return context.getString(R.string.group_activity_discgolf);
                case EQUESTRIAN_SPORTS:
                    return context.getString(R.string.group_activity_equestrian_sports);
                case FENCING:
                    return context.getString(R.string.group_activity_fencing);
                case FIELD_HOCKEY:
                    return context.getString(R.string.group_activity_field_hockey);
                case FIGURESKATING:
                    return context.getString(R.string.group_activity_figureskating);
                case FLOORBALL:
                    return context.getString(R.string.group_activity_floorball);
                case FUTSAL:
                    return context.getString(R.string.group_activity_futsal);
                case GOLF:
                    return context.getString(R.string.group_activity_golf);
                case GYMNASTICS:
                    return context.getString(R.string.group_activity_gymnastics);
                case HANDBALL:
                    return context.getString(R.string.group_activity_handball);
                case ICE_HOCKEY:
                    return context.getString(R.string.group_activity_ice_hockey);
                case KAYAKING:
                    return context.getString(R.string.group_activity_kayaking);
                case MARTIAL_ARTS:
                    return context.getString(R.string.group_activity_martial_arts);
                case MOTORSPORT:
                    return context.getString(R.string.group_activity_motorsport);
                case NETBALL:
                    return context.getString(R.string.group_activity_netball);
                case ORIENTEERING:
                    return context.getString(R.string.group_activity_orienteering);
                case PADEL:
                    return context.getString(R.string.group_activity_padel);
                case PINGPONG:
                    return context.getString(R.string.group_activity_pingpong);
                case ROWING:
                    return context.getString(R.string.group_activity_rowing);
                case SAILING:
                    return context.getString(R.string.group_activity_sailing);
                case SCHOOL:
                    return context.getString(R.string.group_activity_school);
                case SCOUTING:
                    return context.getString(R.string.group_activity_scouting);
                case SHOOTING_SPORTS:
                    return context.getString(R.string.group_activity_shooting_sports);
                case SKATING:
                    return context.getString(R.string.group_activity_skating);
                case SKIJUMPING:
                    return context.getString(R.string.group_activity_skijumping);
                case SNOWBOARDING:
                    return context.getString(R.string.group_activity_snowboarding);
                case SOCIAL:
                    return context.getString(R.string.group_activity_social);
                case SOFTBALL:
                    return context.getString(R.string.group_activity_softball);
                case SQUASH:
                    return context.getString(R.string.group_activity_squash);
                case SUP:
                    return context.getString(R.string.group_activity_sup);
                case SURFING:
                    return context.getString(R.string.group_activity_surfing);
                case SURFSKI:
                    return context.getString(R.string.group_activity_surfski);
                case SWIMMING:
                    return context.getString(R.string.group_activity_swimming);
                case TENNIS:
                    return context.getString(R.string.group_activity_tennis);
                case UNDERWATER_HOCKEY:
                    return context.getString(R.string.group_activity_underwater_hockey);
                case VOLUNTEERING:
                    return context.getString(R.string.group_activity_volunteering);
                case WATER_SPORTS:
                    return context.getString(R.string.group_activity_water_sports);
                case YOGA:
                    return context.getString(R.string.group_activity_yoga);
                case CORNHOLE:
                    return context.getString(R.string.group_activity_cornhole);
                case GAELICFOOTBALL:
                    return context.getString(R.string.group_activity_gaelicfootball);
                case HURLING:
                    return context.getString(R.string.group_activity_hurling);
                case OTHER_SPORTS:
                    return context.getString(R.string.group_activity_other_sports);
                case OTHER_NON_SPORTS:
                    return context.getString(R.string.group_activity_other_non_sports);
                case CROSS_COUNTRY_RUNNING:
                    return context.getString(R.string.group_activity_cross_country_running);
                case GAELIC_SPORTS:
                    return context.getString(R.string.group_activity_gaelic_sports);
                case AUSTRALIAN_FOOTBALL:
                    return context.getString(R.string.group_activity_australian_football);
                case RUGBY_LEAGUE:
                    return context.getString(R.string.group_activity_rugby_league);
                case RUNNING:
                    return context.getString(R.string.group_activity_running);
                // The constant's value is paddling_sports, and the resource is named after that
                // value rather than after the constant.
                case PADDLING:
                    return context.getString(R.string.group_activity_paddling_sports);
                case MUSIC:
                    return context.getString(R.string.group_activity_music);
                case MULTISPORT:
                    return context.getString(R.string.group_activity_multisport);
                case PICKLEBALL:
                    return context.getString(R.string.group_activity_pickleball);
                case ESPORTS:
                    return context.getString(R.string.group_activity_esports);
                case TOUCH_FOOTBALL:
                    return context.getString(R.string.group_activity_touch_football);
            }
        }
        // Null, empty or unmatched keys give an empty string here, not null as in
        // getActivityEmoji.
        return "";
    }

    /**
     * Checks the key exactly, without lower-casing, and returns true for anything in
     * matchEnabledSports or scoringNotCompatible. For example, "football" gives true, "cricket"
     * gives true through the second set, "baseball" gives false, and "Football" gives false
     * because case matters.
     */
    public static boolean isMatchEnabled(String activity) {
        if ((activity == null) || activity.isEmpty()) {
            return false;
        }
        return matchEnabledSports.contains(activity) || scoringNotCompatible.contains(activity);
    }

    /**
     * Exact membership test against scoringNotCompatible, so "Cricket" in mixed case gives false.
     */
    public static boolean isScoringNotCompatible(String activity) {
        if ((activity == null) || activity.isEmpty()) {
            return false;
        }

        return scoringNotCompatible.contains(activity);
    }

    /**
     * Exact membership test against teamSports; cornhole gives false here even though
     * isMatchEnabled accepts it.
     */
    public static boolean isTeamSport(String activity) {
        if ((activity == null) || activity.isEmpty()) {
            return false;
        }
        return teamSports.contains(activity);
    }
}
