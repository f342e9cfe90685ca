/*
 * Builds and launches Android intents for moving around inside the app and for handing content to
 * other apps. Most navigation methods get an explicit MainActivity intent with CLEAR_TOP from
 * PathAndTextHelpers.createComponentIntent, choose a content URI and MIME type (often through
 * setIntentDataAndType from a HomePageType), and set an action and string extras only when the
 * matching gid is non-empty before starting it. The sharing and browser helpers ask PackageManager
 * which activities can handle an intent, make one explicit copy of the base intent per accepted
 * activity, and put the copies into a system chooser through EXTRA_INITIAL_INTENTS. The file
 * helpers start the document picker, grant read access to share targets, and persist the
 * permission on a picked document. Every method is static and no state is kept between calls.
 */
package com.bellenor.view.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bellenor.app.Intents;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.util.file.ShareableFile;
import com.bellenor.bellenor.R;
import com.bellenor.utils.Logger;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.activities.MainActivity;
import com.bellenor.view.activities.WebViewActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import unnamed.PathAndTextHelpers;

@SuppressWarnings("unused")
public class IntentHelper {

    /**
     * Selects the home section to open. setIntentDataAndType maps each value except UNDEFINED to a
     * content URI plus MIME type, while switchHomePage maps the same values to a MIME type only;
     * UNDEFINED leaves an intent with no data, or with an empty type in switchHomePage.
     */
    public enum HomePageType {
        UNDEFINED,
        NOTIFICATIONS,
        SPONDS,
        POSTS,
        PAYMENTS,
        POLLS,
        BONUS,
        CAMPAIGNS,
        GROUPS,
        CHATS,
    }

    /**
     * With a null or empty packageNames this returns a plain system chooser over intent. Otherwise
     * it collects the allowed packages, adds every SMS and mailto SENDTO handler when intent is a
     * data-less ACTION_SEND, and makes one explicit copy of intent per resolving activity whose
     * package is allowed. For example, three matching activities give a chooser whose own target
     * is the third copy, with the first two passed as EXTRA_INITIAL_INTENTS.
     */
    public static Intent createChooserIntent(Context context, CharSequence title, Intent intent, String[] packageNames) {
        ArrayList<Intent> chooserIntents = null;
        if (packageNames != null && packageNames.length > 0) {
            try {
                // A HashSet gives constant-time membership tests in the loop below, and duplicate
                // names in packageNames collapse to one entry.
                HashSet<String> allowedPackages = new HashSet<>(packageNames.length);
                for (String allowedPackage : packageNames) {
                    allowedPackages.add(allowedPackage);
                }

                PackageManager pm = context.getPackageManager();

                // also allow the apps that handle SMS and email
                if (Intent.ACTION_SEND.equals(intent.getAction()) && intent.getData() == null) {
                    // SMS dummy intent, only used for the query
                    Intent intentSMS = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("sms", "999", null));
                    // The SENDTO intents are built only to query which apps handle SMS and mail;
                    // nothing is ever started with them. A failure in either query is ignored so
                    // the main filtering still runs.
                    try {
                        List<ResolveInfo> smsAppList = pm.queryIntentActivities(intentSMS, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo si : smsAppList) {
                            allowedPackages.add(si.activityInfo.packageName);
                        }
                    } catch (Exception e) {
                    }

                    // email dummy intent
                    Intent intentEmail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "test@vendor.example", null));
                    try {
                        List<ResolveInfo> emailAppList = pm.queryIntentActivities(intentEmail, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo ei : emailAppList) {
                            allowedPackages.add(ei.activityInfo.packageName);
                        }
                    } catch (Exception e) {
                    }
                }

                chooserIntents = new ArrayList<>();
                // MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT, which
                // are the ones an implicit startActivity could reach.
                List<ResolveInfo> resolvedInfo = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo ri : resolvedInfo) {
                    ActivityInfo activityInfo = ri.activityInfo;
                    // Activities from packages outside the allowed set are dropped. A package with
                    // several matching activities adds one copy per activity.
                    if (!allowedPackages.contains(activityInfo.packageName)) {
                        continue;
                    }

                    // create a copy, including all fields
                    Intent targetedIntent = new Intent(intent);
                    targetedIntent.setPackage(activityInfo.packageName);
                    // Naming the exact activity makes each chooser entry launch that component
                    // directly instead of resolving the intent again.
                    targetedIntent.setClassName(activityInfo.packageName, activityInfo.name);
                    chooserIntents.add(targetedIntent);
                }
            } catch (Exception e) {
                Logger.getDefault().loge("createChooserIntent", e);
            }
        }

        Intent chooserIntent;
        // An empty list means no package filter was given or no allowed activity matched, so the
        // unrestricted intent goes to the system chooser and all handlers appear.
        if (chooserIntents == null || chooserIntents.isEmpty()) {
            chooserIntent = Intent.createChooser(intent, title);
        } else if (chooserIntents.size() == 1) {
            chooserIntent = Intent.createChooser(chooserIntents.get(0), title);
        } else {
            // The chooser needs one primary target. Removing the last copy before the rest become
            // initial intents keeps that target from being listed twice.
            chooserIntent = Intent.createChooser(chooserIntents.remove(chooserIntents.size() - 1), title);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, chooserIntents.toArray(new Parcelable[chooserIntents.size()]));
        }

        return chooserIntent;
    }

    /**
     * Builds a plain-text ACTION_SEND carrying subject and text. FLAG_ACTIVITY_NEW_TASK lets it be
     * started from a non-Activity Context, and the Intent copy constructor carries the flag into
     * every targeted copy.
     */
    public static Intent createChooserIntent(Context context, CharSequence title, String subject, String text, String[] packageNames) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return createChooserIntent(context, title, intent, packageNames);
    }

    /**
     * With no package filter the result is always the plain system chooser over the text intent.
     */
    public static Intent createChooserIntent(Context context, CharSequence title, String subject, String text) {
        return createChooserIntent(context, title, subject, text, null);
    }

    public static Intent createFilePickerIntent(CharSequence title) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        return Intent.createChooser(intent, title);
    }

    /**
     * The home section comes from initPageType via setIntentDataAndType. A null or UNDEFINED value
     * leaves the intent without data, so MainActivity receives no section.
     */
    public static Intent createHomeIntent(Context context, HomePageType initPageType) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setIntentDataAndType(intent, initPageType);
        return intent;
    }

    /**
     * setPackage restricts resolution to that one app. isAppInstalled also uses this intent as a
     * probe.
     */
    public static Intent createShareWithAppIntent(String packageName, String subject) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, subject);
        intent.setType("text/plain");
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * ACTION_VIEW on the market details URI for this app's own package name.
     */
    private static Intent getMarketIntent(Context context) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        return marketIntent;
    }

    public static void goHome(Context context) {
        goHome(context, HomePageType.UNDEFINED);
    }

    public static void goHome(Context context, HomePageType initPageType) {
        context.startActivity(createHomeIntent(context, initPageType));
    }

    /**
     * putExtras(Intent) copies only the extras of the given intent onto the home intent; its
     * action, data and flags are not copied. Keys with the same name replace extras already on the
     * home intent.
     */
    public static void goHome(Context context, HomePageType initPageType, Intent intent) {
        Intent homeIntent = createHomeIntent(context, initPageType);
        if (intent != null) {
            homeIntent.putExtras(intent);
        }
        context.startActivity(homeIntent);
    }

    /**
     * Action and data are set only when at least one of data or type is non-null, and
     * setDataAndType accepts null for the other. When both are null MainActivity is started with
     * no action or data.
     */
    public static void goHome(Context context, Uri data, String type) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (data != null || type != null) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(data, type);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the campaign home URI with the create_campaign action and no extras.
     */
    public static void goHomeToCreateCampaign(Context context) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(Intents.Campaigns.HOME_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/fr_campaign");
        intent.setAction("com.bellenor.bellenor.action.create_campaign");
        context.startActivity(intent);
    }

    public static void goHomeToJoinBonus(Context context) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(Intents.Bonus.HOME_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/fr_bonus");
        intent.setAction("com.bellenor.bellenor.action.join_bonus");
        context.startActivity(intent);
    }

    /**
     * Uses the Intent constructor plus setFlags instead of createComponentIntent; setFlags
     * replaces any existing flags rather than adding to them. Each extra is added only when its
     * value is non-empty, so the receiver finds the key missing rather than holding an empty
     * string. The landing URI travels as its string form.
     */
    public static void goHomeToMergeProfile(Context context, Uri landingUrl, String toBellenorId, String toProfileUpdateCode,
                                            String profileName, String profileEmail, String profileMobileNumber, String fromBellenorId) {
        final Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("com.bellenor.bellenor.intent.action.merge_profile");
        if (landingUrl != null) {
            intent.putExtra("merge_landing_url", landingUrl.toString());
        }
        if (!TextUtils.isEmpty(toBellenorId)) {
            intent.putExtra("merge_profile_gid", toBellenorId);
        }
        if (!TextUtils.isEmpty(toProfileUpdateCode)) {
            intent.putExtra("merge_update_code", toProfileUpdateCode);
        }
        if (!TextUtils.isEmpty(profileName)) {
            intent.putExtra("merge_profile_name", profileName);
        }
        if (!TextUtils.isEmpty(profileEmail)) {
            intent.putExtra("merge_profile_email", profileEmail);
        }
        if (!TextUtils.isEmpty(profileMobileNumber)) {
            intent.putExtra("merge_profile_phone", profileMobileNumber);
        }
        if (!TextUtils.isEmpty(fromBellenorId)) {
            intent.putExtra("merge_profile_from", fromBellenorId);
        }
        context.startActivity(intent);
    }

    /**
     * The section comes from initPageType. Without a post gid no action is set, so the call only
     * opens that section.
     */
    public static void goHomeToPickDate(Context context, HomePageType initPageType, String postGid) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setIntentDataAndType(intent, initPageType);
        if (!TextUtils.isEmpty(postGid)) {
            intent.setAction("com.bellenor.bellenor.intent.action.finalize_reminder");
            intent.putExtra("post_gid", postGid);
        }
        context.startActivity(intent);
    }

    /**
     * Always targets the GROUPS section. The request_membership action and the group code are
     * added only for a non-empty code.
     */
    public static void goHomeToRequestMembership(Context context, String groupCode) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setIntentDataAndType(intent, HomePageType.GROUPS);
        if (!TextUtils.isEmpty(groupCode)) {
            intent.setAction("com.bellenor.bellenor.action.request_membership");
            intent.putExtra("group_code", groupCode);
        }
        context.startActivity(intent);
    }

    /**
     * Shares the nag_reminder action with goHomeToSendBellenorReminder. The two differ only by
     * post_gid versus bellenor_gid.
     */
    public static void goHomeToSendPostReminder(Context context, HomePageType initPageType, String postGid) {
        // With an empty postGid the intent has no action and only opens the section.
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setIntentDataAndType(intent, initPageType);
        if (!TextUtils.isEmpty(postGid)) {
            intent.setAction("com.bellenor.bellenor.intent.action.nag_reminder");
            intent.putExtra("post_gid", postGid);
        }
        context.startActivity(intent);
    }

    /**
     * Same shape as the post reminder above. The receiver tells the two apart only by which gid
     * extra is present.
     */
    public static void goHomeToSendBellenorReminder(Context context, HomePageType initPageType, String bellenorGid) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setIntentDataAndType(intent, initPageType);
        if (!TextUtils.isEmpty(bellenorGid)) {
            intent.setAction("com.bellenor.bellenor.intent.action.nag_reminder");
            intent.putExtra("bellenor_gid", bellenorGid);
        }
        context.startActivity(intent);
    }

    /**
     * The distribution URI is sent under the bonus MIME type with ACTION_VIEW, with no extras.
     */
    public static void goHomeToViewBonusDistribution(Context context) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(Intents.Bonus.DISTRIBUTION_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/fr_bonus");
        intent.setAction(Intent.ACTION_VIEW);
        context.startActivity(intent);
    }

    /**
     * Unlike the group and chat variants, ACTION_VIEW is set even without a gid; only the gid
     * extra depends on it being non-empty.
     */
    public static void goHomeToViewCampaign(Context context, String campaignGid) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(Intents.Campaigns.HOME_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/fr_campaign");
        intent.setAction(Intent.ACTION_VIEW);
        if (!TextUtils.isEmpty(campaignGid)) {
            intent.putExtra("campaign_gid", campaignGid);
        }
        context.startActivity(intent);
    }

    /**
     * Same URI, type and action as the single-campaign view, with no gid extra.
     */
    public static void goHomeToViewCampaigns(Context context) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(Intents.Campaigns.HOME_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/fr_campaign");
        intent.setAction(Intent.ACTION_VIEW);
        context.startActivity(intent);
    }

    /**
     * Always targets the CHATS section. ACTION_VIEW and the thread gid are added together, and
     * only for a non-empty gid.
     */
    public static void goHomeToViewChat(Context context, String chatGid) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setIntentDataAndType(intent, HomePageType.CHATS);
        if (!TextUtils.isEmpty(chatGid)) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("chat_thread_gid", chatGid);
        }
        context.startActivity(intent);
    }

    public static void goHomeToViewGroup(Context context, String groupGid) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setIntentDataAndType(intent, HomePageType.GROUPS);
        if (!TextUtils.isEmpty(groupGid)) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("group_gid", groupGid);
        }
        context.startActivity(intent);
    }

    /**
     * The group bonus URI and ACTION_VIEW are always set; the group gid extra only when non-empty.
     */
    public static void goHomeToViewGroupBonus(Context context, String groupGid) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(Intents.Bonus.GROUP_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/fr_bonus");
        intent.setAction(Intent.ACTION_VIEW);
        if (!TextUtils.isEmpty(groupGid)) {
            intent.putExtra("group_gid", groupGid);
        }
        context.startActivity(intent);
    }

    /**
     * Invitation data and type are always set. The VIEW action comes only with a non-empty group
     * gid.
     */
    public static void goHomeToViewGroupInvite(Context context, String groupGid) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(Intents.GroupInvitations.CONTENT_URI,
                "vnd.android.cursor.dir/com.bellenor.bellenor/group_invitation");
        if (!TextUtils.isEmpty(groupGid)) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("group_gid", groupGid);
        }
        context.startActivity(intent);
    }

    /**
     * Membership data and type are always set. The VIEW action and gid come only with a non-empty
     * group gid.
     */
    public static void goHomeToViewGroupMembers(Context context, String groupGid) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(Intents.Memberships.CONTENT_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/membership");
        if (!TextUtils.isEmpty(groupGid)) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("group_gid", groupGid);
        }
        context.startActivity(intent);
    }

    /**
     * Built with the Intent constructor and setFlags, which replaces any flags, rather than with
     * createComponentIntent.
     */
    public static void goHomeToViewPayoutAccounts(Context context) {
        final Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Intents.PayoutAccounts.CONTENT_URI,
                "vnd.android.cursor.dir/com.bellenor.bellenor/payout_account");
        context.startActivity(intent);
    }

    public static void goHomeToViewPersonalBonus(Context context) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(Intents.Bonus.PERSONAL_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/fr_bonus");
        intent.setAction(Intent.ACTION_VIEW);
        context.startActivity(intent);
    }

    public static void goHomeToViewPost(Context context, PostType postType, String postGid) {
        // Passing null comment gids means the five-argument variant adds no comment extras.
        goHomeToViewPost(context, postType, postGid, null, null);
    }

    public static void goHomeToViewPost(Context context, PostType postType, String postGid, String rootCommentGid,
                                        String nestedCommentGid) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // POSTS is the default. A PAYMENT type selects PAYMENTS and POLL selects POLLS, while a
        // null postType matches neither and stays on POSTS.
        HomePageType initPage = HomePageType.POSTS;
        if (postType == PostType.PAYMENT) {
            initPage = HomePageType.PAYMENTS;
        } else if (postType == PostType.POLL) {
            initPage = HomePageType.POLLS;
        }
        setIntentDataAndType(intent, initPage);
        // The comment gids are checked only inside this branch, so they are dropped when postGid
        // is empty.
        if (!TextUtils.isEmpty(postGid)) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("post_gid", postGid);
            if (!TextUtils.isEmpty(rootCommentGid)) {
                intent.putExtra("root_comment_gid", rootCommentGid);
            }
            if (!TextUtils.isEmpty(nestedCommentGid)) {
                intent.putExtra("nested_comment_gid", nestedCommentGid);
            }
        }
        context.startActivity(intent);
    }

    public static void goHomeToViewPost(Context context, String postGid) {
        // Passes a null PostType, which resolves to the POSTS section.
        goHomeToViewPost(context, null, postGid);
    }

    /**
     * Everything depends on rootCommentGid. When it is empty MainActivity starts with no action,
     * data or extras; when it is set, the post gid and nested gid are put as given, even if null
     * or empty.
     */
    public static void goHomeToViewPostComment(Context context, String postGid, String rootCommentGid,
                                               String nestedCommentGid) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!TextUtils.isEmpty(rootCommentGid)) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Intents.PostComments.CONTENT_URI,
                    "vnd.android.cursor.dir/com.bellenor.bellenor/post_comment");
            intent.putExtra("post_gid", postGid);
            intent.putExtra("root_comment_gid", rootCommentGid);
            intent.putExtra("nested_comment_gid", nestedCommentGid);
        }
        context.startActivity(intent);
    }

    public static void goHomeToViewBellenor(Context context, String bellenorGid) {
        goHomeToViewBellenor(context, bellenorGid, null, null);
    }

    public static void goHomeToViewBellenor(Context context, String bellenorGid, String rootCommentGid,
                                         String nestedCommentGid) {
        // Opens the SPONDS section. The gid and comment extras follow the same non-empty rules as
        // the post view.
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setIntentDataAndType(intent, HomePageType.SPONDS);
        if (!TextUtils.isEmpty(bellenorGid)) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("bellenor_gid", bellenorGid);
            // Comment gids are added only alongside a non-empty bellenor gid.
            if (!TextUtils.isEmpty(rootCommentGid)) {
                intent.putExtra("root_comment_gid", rootCommentGid);
            }
            if (!TextUtils.isEmpty(nestedCommentGid)) {
                intent.putExtra("nested_comment_gid", nestedCommentGid);
            }
        }
        context.startActivity(intent);
    }

    /**
     * Same rule as goHomeToViewPostComment, keyed on bellenor_gid.
     */
    public static void goHomeToViewBellenorComment(Context context, String bellenorGid, String rootCommentGid,
                                                String nestedCommentGid) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!TextUtils.isEmpty(rootCommentGid)) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Intents.BellenorComments.CONTENT_URI,
                    "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor_comment");
            intent.putExtra("bellenor_gid", bellenorGid);
            intent.putExtra("root_comment_gid", rootCommentGid);
            intent.putExtra("nested_comment_gid", nestedCommentGid);
        }
        context.startActivity(intent);
    }

    /**
     * Subscription data and type are always set. The instalment gid is added only inside the
     * subscription branch, so it needs a non-empty subscription gid.
     */
    public static void goHomeToViewSubscription(Context context, String subscriptionGid, String instalmentGid) {
        Intent intent = PathAndTextHelpers.createComponentIntent(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(Intents.Subscriptions.CONTENT_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/subscription");
        if (!TextUtils.isEmpty(subscriptionGid)) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("subscription_gid", subscriptionGid);
            if (!TextUtils.isEmpty(instalmentGid)) {
                intent.putExtra("instalment_gid", instalmentGid);
            }
        }
        context.startActivity(intent);
    }

    /**
     * Returns false without trying to start when no activity handles the market intent. Once a
     * handler is found it returns true, and any failure from startActivity is only logged.
     */
    public static boolean gotoMarket(Context context) {
        Intent marketIntent = getMarketIntent(context);
        if (hasMarketAppInstalled(context, marketIntent)) {
            try {
                context.startActivity(marketIntent);
            } catch (Exception e) {
                Logger.loge("market", "no market app found", e);
            }
            return true;
        }
        return false;
    }

    /**
     * Uses MATCH_DEFAULT_ONLY, so it matches only activities that an implicit startActivity could
     * reach.
     */
    private static boolean hasMarketAppInstalled(Context context, Intent marketIntent) {
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(marketIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo != null && !resolveInfo.isEmpty();
    }

    public static boolean hasMarketAppInstalled(Context context) {
        return hasMarketAppInstalled(context, getMarketIntent(context));
    }

    public static boolean isAppInstalled(Context context, Intent intent) {
        // Flags of 0 also count activities without CATEGORY_DEFAULT, so this check is broader than
        // the market check.
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        return resolveInfo != null && !resolveInfo.isEmpty();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // Probes with a plain-text ACTION_SEND bound to the package. It is true only when that
        // package has an activity accepting such a send, so an installed app without one reports
        // false.
        return isAppInstalled(context, createShareWithAppIntent(packageName, ""));
    }

    public static void openInBrowser(Context context, String url) {
        // Shows a chooser when more than one browser qualifies.
        openInBrowser(context, url, true);
    }

    public static void openInBrowser(Context context, String url, boolean showAppChooser) {
        // A null or empty url does nothing at all.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (TextUtils.isEmpty(scheme)) {
                uri = Uri.parse("https://" + url);
            } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                scheme = scheme.toLowerCase(Locale.getDefault());
                uri = uri.buildUpon().scheme(scheme).build();
            }
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
            // The fixed web URL is used only to find which activities act as general browsers.
            // Querying with it keeps out apps that claim the real URL's host as a deep link.
            Intent emptyBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example"));

            ArrayList<Intent> candidates = new ArrayList<>();
            String thisPackage = context.getPackageName();
            try {
                PackageManager pm = context.getPackageManager();
                List<ResolveInfo> resolvedInfo = pm.queryIntentActivities(emptyBrowserIntent,
                        PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo ri : resolvedInfo) {
                    ActivityInfo activityInfo = ri.activityInfo;
                    // Skips this app's own package and any package whose name contains
                    // "com.bellenor.bellenor" as a substring, so the link never loops back into this
                    // app.
                    if (TextUtils.equals(thisPackage, activityInfo.packageName) || activityInfo.packageName.contains("com.bellenor.bellenor")) {
                        // avoid launched into our own components
                        continue;
                    }

                    // create a copy, including all fields
                    Intent targetedIntent = new Intent(browserIntent);
                    // Pinning package and class means the copy can only open that browser
                    // activity.
                    targetedIntent.setPackage(activityInfo.packageName);
                    targetedIntent.setClassName(activityInfo.packageName, activityInfo.name);
                    candidates.add(targetedIntent);
                }

                // When no browser qualifies nothing is started and the user gets no message.
                if (!candidates.isEmpty()) {
                    Intent targetIntent;
                    // A single candidate is started directly, whatever showAppChooser says.
                    if (candidates.size() == 1) {
                        targetIntent = candidates.get(0);
                    } else if (showAppChooser) {
                        // Uses the same remove-last pattern as createChooserIntent; a null title
                        // leaves the chooser's default title.
                        targetIntent = Intent.createChooser(candidates.remove(candidates.size() - 1), null);
                        targetIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, candidates.toArray(new Parcelable[0]));
                    } else {
                        // Prefer the default browser
                        ResolveInfo defaultBrowser = pm.resolveActivity(emptyBrowserIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        targetIntent = null;
                        if (defaultBrowser != null) {
                            for (Intent candidate : candidates) {
                                // A candidate matches only when both its package and its activity
                                // class equal the default handler's.
                                if (TextUtils.equals(candidate.getPackage(), defaultBrowser.activityInfo.packageName)
                                        && TextUtils.equals(candidate.getComponent().getClassName(), defaultBrowser.activityInfo.name)) {
                                    targetIntent = candidate;
                                    break;
                                }
                            }
                        }

                        if (targetIntent == null) {
                            // The default browser is not among the candidates, use the first in the list
                            targetIntent = candidates.get(0);
                        }
                    }

                    context.startActivity(targetIntent);
                }
            } catch (Exception e) {
                // Any failure in querying or starting is only logged, with no message to the user.
                Logger.getDefault().loge(e);
            }
        }
    }

    /**
     * Only ActivityNotFoundException is caught, when no picker is available, and it becomes a
     * short toast. The result arrives in the activity's onActivityResult under requestCode.
     */
    public static void pickFile(Activity activity, CharSequence title, int requestCode) {
        try {
            activity.startActivityForResult(createFilePickerIntent(title), requestCode);
        } catch (ActivityNotFoundException anfe) {
            ToastHelper.toastText(activity, R.string.error_file_explorer_not_installed, Toast.LENGTH_SHORT);
        }
    }

    public static void pickFile(Fragment fragment, CharSequence title, int requestCode) {
        try {
            // Starting through the fragment delivers the result to the fragment's own
            // onActivityResult.
            fragment.startActivityForResult(createFilePickerIntent(title), requestCode);
        } catch (ActivityNotFoundException anfe) {
            ToastHelper.toastText(fragment.getContext(), R.string.error_file_explorer_not_installed, Toast.LENGTH_SHORT);
        }
    }

    /**
     * A null pageType or UNDEFINED leaves the intent's data and type untouched, because the switch
     * has no case for UNDEFINED and no default.
     */
    private static void setIntentDataAndType(Intent intent, HomePageType pageType) {
        if (pageType != null) {
            switch (pageType) {
                case NOTIFICATIONS:
                    intent.setDataAndType(Intents.ActivitySummaries.CONTENT_URI,
                            "vnd.android.cursor.dir/com.bellenor.bellenor/activity_summary");
                    break;
                case SPONDS:
                    intent.setDataAndType(Intents.Sponds.CONTENT_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor");
                    break;
                case POSTS:
                    intent.setDataAndType(Intents.Posts.CONTENT_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/post");
                    break;
                case PAYMENTS:
                    intent.setDataAndType(Intents.Payments.CONTENT_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/payment");
                    break;
                case POLLS:
                    intent.setDataAndType(Intents.Polls.CONTENT_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/poll");
                    break;
                case GROUPS:
                    intent.setDataAndType(Intents.Groups.CONTENT_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/group");
                    break;
                case CHATS:
                    intent.setDataAndType(Intents.ChatThreads.CONTENT_URI,
                            "vnd.android.cursor.dir/com.bellenor.bellenor/chat_thread");
                    break;
                case BONUS:
                    intent.setDataAndType(Intents.Bonus.HOME_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/fr_bonus");
                    break;
                case CAMPAIGNS:
                    intent.setDataAndType(Intents.Campaigns.HOME_URI,
                            "vnd.android.cursor.dir/com.bellenor.bellenor/fr_campaign");
                    break;
            }
        }
    }

    /**
     * Besides FLAG_GRANT_READ_URI_PERMISSION on the intent, read access is granted explicitly to
     * every package that can receive the send, so the chosen target can open the URI. A failure in
     * the grant loop or in startActivity shows the no-app-to-share toast.
     */
    public static void shareFile(Context context, ShareableFile shareableFile, CharSequence title) {
        Uri contentUri = shareableFile.getUri();
        String mimeType = shareableFile.getMimeType();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType(TextUtils.isEmpty(mimeType) ? "*/*" : mimeType);
        Intent chooserIntent = Intent.createChooser(shareIntent, title);
        try {
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(shareIntent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                context.grantUriPermission(resolveInfo.activityInfo.packageName, contentUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            context.startActivity(chooserIntent);
        } catch (Exception e) {
            Toast.makeText(context, R.string.error_no_app_to_share, Toast.LENGTH_LONG).show();
        }
    }

    public static void showDiscover(Context context) {
        // Opens in the app's own WebViewActivity instead of an external browser.
        WebViewActivity.launch(context, null, "https://vendor.example/discover?embedded_in_app=android");
    }

    public static void showPrivacy(Context context) {
        // The language from SysUtils is sent as a query parameter, and the page opens through
        // openInBrowser with the chooser enabled.
        openInBrowser(context, "https://www.vendor.example/privacy?lang=" + SysUtils.getLanguage());
    }

    public static void showTermsOfUse(Context context) {
        openInBrowser(context, "https://www.vendor.example/terms?lang=" + SysUtils.getLanguage());
    }

    public static void switchHomePage(Context context, HomePageType pageType, boolean goto_main_activity) {
        // A null pageType does nothing. UNDEFINED continues with an empty type.
        if (pageType == null) {
            return;
        }

        Intent intent = new Intent();
        // Uses the same MIME types as setIntentDataAndType, but sets no URI. setType also clears
        // any data on the intent.
        String type = pageType == HomePageType.SPONDS ? "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor"
                : pageType == HomePageType.POSTS ? "vnd.android.cursor.dir/com.bellenor.bellenor/post"
                : pageType == HomePageType.PAYMENTS ? "vnd.android.cursor.dir/com.bellenor.bellenor/payment"
                : pageType == HomePageType.POLLS ? "vnd.android.cursor.dir/com.bellenor.bellenor/poll"
                : pageType == HomePageType.NOTIFICATIONS ? "vnd.android.cursor.dir/com.bellenor.bellenor/activity_summary"
                : pageType == HomePageType.GROUPS ? "vnd.android.cursor.dir/com.bellenor.bellenor/group"
                : pageType == HomePageType.CHATS ? "vnd.android.cursor.dir/com.bellenor.bellenor/chat_thread"
                : pageType == HomePageType.BONUS ? "vnd.android.cursor.dir/com.bellenor.bellenor/fr_bonus"
                : pageType == HomePageType.CAMPAIGNS ? "vnd.android.cursor.dir/com.bellenor.bellenor/fr_campaign"
                : "";
        intent.setType(type);

        // true starts MainActivity with CLEAR_TOP. false sends the intent as an in-process
        // broadcast through LocalBroadcastManager, under the action MainActivity listens for.
        if (goto_main_activity) {
            intent.setClass(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            intent.setAction("com.bellenor.bellenor.broadcast.switch_home_page");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    public static void takeFilePersistable(ContentResolver contentResolver, Intent data) {
        // A null resolver or intent, or an intent with no URI, is a no-op.
        if (contentResolver == null || data == null) {
            return;
        }

        Uri uri = data.getData();
        if (uri != null) {
            try {
                // Asks to persist both read and write access so the document can be reopened after
                // a restart. The call throws when the grant cannot be persisted, and that failure
                // is logged.
                contentResolver.takePersistableUriPermission(uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Throwable t) {
                Logger.getDefault().loge(t);
            }
        }
    }

    public static void takeFilePersistable(Context context, Intent data) {
        // Uses the Context's ContentResolver with the same null and failure handling as the
        // overload above.
        takeFilePersistable(context.getContentResolver(), data);
    }
}
