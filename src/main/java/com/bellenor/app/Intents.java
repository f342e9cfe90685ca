/*
 * Builds fixed content URIs for view intents from one base URI (content scheme, single authority).
 * Each nested holder class has constants that append a path to that base. Callers read a holder's
 * constant and add their own parts, so these path strings are what the receiving side matches on.
 */
package com.bellenor.app;

import android.net.Uri;

/**
 * The content URIs that notifications and the app's own links put into view intents; the Router
 * (router/RoutingMap) sends each path to its handler.
 */
public final class Intents {

    /**
     * Every other constant is derived from this one, so changing the authority moves all of them
     * at once.
     */
    public static final Uri BASE_URI = Uri.parse("content://com.bellenor.bellenor");

    /**
     * No instances: the class only groups constants.
     */
    private Intents() {
    }

    public static final class Sponds {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bellenor");
    }

    public static final class Posts {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "post");
    }

    public static final class Polls {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "poll");
    }

    public static final class Payments {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "payment");
    }

    public static final class PostComments {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "post_comment");
    }

    public static final class BellenorComments {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "bellenor_comment");
    }

    public static final class Groups {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "group");
    }

    public static final class GroupInvitations {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "group_invitation");
    }

    public static final class Memberships {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "membership");
    }

    public static final class ChatThreads {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "chat_thread");
    }

    public static final class ActivitySummaries {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "activity_summary");
    }

    public static final class Subscriptions {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "subscription");
    }

    public static final class PayoutAccounts {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "payout_account");
    }

    /**
     * Uri.withAppendedPath appends the text as an already encoded path, so the slash stays a
     * separator: HOME_URI ends in the two segments fr_campaign and home, not one escaped segment.
     */
    public static final class Campaigns {
        public static final Uri HOME_URI = Uri.withAppendedPath(BASE_URI, "fr_campaign/home");
    }

    /**
     * All four URIs share the fr_bonus first segment and differ only in the last one, so a matcher
     * tells them apart by that final segment.
     */
    public static final class Bonus {
        public static final Uri HOME_URI = Uri.withAppendedPath(BASE_URI, "fr_bonus/home");
        public static final Uri GROUP_URI = Uri.withAppendedPath(BASE_URI, "fr_bonus/group");
        public static final Uri DISTRIBUTION_URI = Uri.withAppendedPath(BASE_URI, "fr_bonus/distribution");
        public static final Uri PERSONAL_URI = Uri.withAppendedPath(BASE_URI, "fr_bonus/personal");
    }
}
