/*
 * Turns activity records received as JSON into Activity entities and maps the server's activity
 * type codes onto ActivityType. Both JsonElement entry points parse through the shared
 * JsonUtils.gson() instance, into this class or an array of it. They then pass each parsed object
 * to toEntity(JsonActivity), which flattens the optional nested objects into the entity's flat
 * fields and calls convertType for the type. Parse and conversion failures are logged and become a
 * null result rather than an exception, so callers must check for null. convertType is public and
 * is also used for summary records, so its mapping is shared.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.bellenor.db.schema.type.ActivityType;
import com.bellenor.model.entities.Activity;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.Locale;

@Keep
public class JsonActivity {

    /**
     * Log tag used by both parse entry points for warnings and errors.
     */
    private static final String TAG = "JsonActivity";

    /**
     * Server id of the activity, stored as the entity's gid.
     */
    public String id;
    /**
     * Raw type code, kept as a string so that an unrecognized code still parses and becomes
     * ActivityType.UNKNOWN through convertType.
     */
    public String type;
    /**
     * Primitive, so a missing key leaves it false.
     */
    public boolean clearResponses;
    /**
     * Copied as-is to updateFrom; together with to, it is passed through without parsing or
     * validation.
     */
    public String from;
    public String to;
    /**
     * Copied unparsed to the entity's argument.
     */
    public String argument;
    /**
     * UTC date string, converted to a timestamp by DateUtils during toEntity.
     */
    public String timestamp;
    /**
     * Primitive, so a missing key parses as 0 and the entity gets ordinal 0.
     */
    public int ordinal;
    /**
     * This field and every nested object below are optional. When one is absent, toEntity skips
     * its setters and the entity keeps its defaults for those fields.
     */
    public User user;
    public Bellenor bellenor;
    public Post post;
    public Series series;
    public Group group;
    public Subgroup subGroup;
    public Membership membership;
    public Comment comment;
    public Chat chat;


    
    
    /**
     * Acting user. toEntity copies id, name and alias to the entity's userGid, userName and
     * userAlias.
     */
    @Keep
    public static class User {
        public String id;
        public String name;
        public String alias;
    }
    
    /**
     * toEntity reads id and heading into bellenorGid and bellenorHeading.
     */
    @Keep
    public static class Bellenor {
        public String id;
        public String heading;
    }
    
    @Keep
    public static class Post {
        public String id;
    }
    
    @Keep
    public static class Series {
        public String id;
    }
    
    @Keep
    public static class Group {
        public String id;
        public String name;
    }
    
    /**
     * toEntity copies only id, to subgroupGid.
     */
    @Keep
    public static class Subgroup {
        public String id;
        public String name;
    }
    
    @Keep
    public static class Membership {
        public String id;
    }
    
    /**
     * toEntity copies id and text to commentGid and commentText.
     */
    @Keep
    public static class Comment {
        public String id;
        public String text;
    }
    
    /**
     * chatNum is primitive, so a chat object without it yields 0.
     */
    @Keep
    public static class Chat {
        public String id;
        public int chatNum;
    }


    /**
     * Parses a single activity object. A null element returns null at once, with a warning.
     */
    public static Activity toEntity(JsonElement jsonElement) {
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        Activity entity = null;
        try {
            JsonActivity json = JsonUtils.gson().fromJson(jsonElement, JsonActivity.class);
            // If Gson yields null here, the field access in toEntity(JsonActivity) throws, and the
            // catch below turns that into a null return.
            entity = toEntity(json);
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
        }
        return entity;    // Null if json is null or invalid.
    }

    /**
     * Parses a JSON array of activities in order, converting each element with
     * toEntity(JsonActivity). An empty array gives an empty list, not null.
     */
    public static ArrayList<Activity> toEntityArray(JsonElement jsonElement) {
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        ArrayList<Activity> list = null;
        try {
            // A non-array element fails here and reaches the catch while list is still null, so
            // the method returns null.
            JsonActivity[] jsonArray = JsonUtils.gson().fromJson(jsonElement, JsonActivity[].class);
            // Presized to the array length, since exactly one entity is added per element.
            list = new ArrayList<Activity>(jsonArray.length);
            
            for (JsonActivity json : jsonArray) {
                list.add(toEntity(json));
            }
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
        }
        return list;    // Null if json is null or invalid.
    }

    /**
     * Lower-cases the code before matching, so case is ignored: "NEW_POST" and "New_Post" both
     * become "new_post" and give ActivityType.NEW_POST. A null code, or any code without a
     * matching case, keeps the initial UNKNOWN.
     */
    public static ActivityType convertType(String type) {
        ActivityType result = ActivityType.UNKNOWN;
        if (type != null) {
            // Locale.US keeps lower-casing independent of the device locale. Under a Turkish
            // default locale "I" lower-cases to a dotless i, so "INVITE_EVENT" would no longer
            // match "invite_event".
            type = type.toLowerCase(Locale.US);
            // Every case label must be written in lower case, because the input is already
            // lower-cased; a label with an upper-case letter could never match. Supporting a new
            // server code needs both a case here and a constant in ActivityType.
            switch (type) {
                case "new_post":
                    result = ActivityType.NEW_POST;
                    break;
                case "update_post":
                    result = ActivityType.UPDATE_POST;
                    break;
                case "delete_post":
                    result = ActivityType.DELETE_POST;
                    break;
                case "post_like":
                    result = ActivityType.POST_LIKE;
                    break;
                case "post_unlike":
                    result = ActivityType.POST_UNLIKE;
                    break;
                case "post_comment":
                    result = ActivityType.POST_COMMENT;
                    break;
                case "update_post_comment":
                    result = ActivityType.UPDATE_POST_COMMENT;
                    break;
                case "delete_post_comment":
                    result = ActivityType.DELETE_POST_COMMENT;
                    break;
                case "muted_post":
                    result = ActivityType.MUTED_POST;
                    break;
                case "unmuted_post":
                    result = ActivityType.UNMUTED_POST;
                    break;



                // Matching is on the whole string, so codes that share words, such as
                // "bellenor_comment" and "update_bellenor_comment", never collide.
                case "new_bellenor_attachment":
                    result = ActivityType.NEW_BELLENOR_ATTACHMENT;
                    break;
                case "update_bellenor_attachment":
                    result = ActivityType.UPDATE_BELLENOR_ATTACHMENT;
                    break;
                case "delete_bellenor_attachment":
                    result = ActivityType.DELETE_BELLENOR_ATTACHMENT;
                    break;
                case "bellenor_comment":
                    result = ActivityType.BELLENOR_COMMENT;
                    break;
                case "update_bellenor_comment":
                    result = ActivityType.UPDATE_BELLENOR_COMMENT;
                    break;
                case "delete_bellenor_comment":
                    result = ActivityType.DELETE_BELLENOR_COMMENT;
                    break;
                case "muted_bellenor":
                    result = ActivityType.MUTED_BELLENOR;
                    break;
                case "unmuted_bellenor":
                    result = ActivityType.UNMUTED_BELLENOR;
                    break;
                case "create_event":
                    result = ActivityType.CREATE_EVENT;
                    break;
                case "schedule_event":
                    result = ActivityType.SCHEDULE_EVENT;
                    break;
                case "update_bellenor":
                    result = ActivityType.UPDATE_BELLENOR;
                    break;
                case "answer_bellenor":
                    result = ActivityType.ANSWER_BELLENOR;
                    break;
                case "cancelled_bellenor":
                    result = ActivityType.CANCELLED_BELLENOR;
                    break;
                case "new_contacts":
                    result = ActivityType.NEW_CONTACTS;
                    break;
                case "sent_bellenor":
                    result = ActivityType.SENT_BELLENOR;
                    break;




                // The blank-line grouping is only layout. Case order has no effect on the result,
                // because each label is a distinct constant string.
                case "new_member_request":
                    result = ActivityType.NEW_MEMBER_REQUEST;
                    break;
                case "member_requests_updated":
                    result = ActivityType.MEMBER_REQUESTS_UPDATED;
                    break;
                case "group_invite":
                    result = ActivityType.GROUP_INVITE;
                    break;
                case "group_invites_updated":
                    result = ActivityType.GROUP_INVITES_UPDATED;
                    break;
                case "group_reminder":
                    result = ActivityType.GROUP_REMINDER;
                    break;
                case "group_comment":
                    result = ActivityType.GROUP_COMMENT;
                    break;
                case "group_welcome":
                    result = ActivityType.GROUP_WELCOME;
                    break;
                case "invite_event":
                    result = ActivityType.INVITE_EVENT;
                    break;
                case "invite_event_self":
                    result = ActivityType.INVITE_EVENT_SELF;
                    break;




                // The "_for" and "_shared" variants below are separate codes with their own
                // constants. No suffix is stripped, so "accept_bellenor_for" never falls back to
                // ACCEPT_BELLENOR.
                case "accept_bellenor":
                    result = ActivityType.ACCEPT_BELLENOR;
                    break;
                case "decline_bellenor":
                    result = ActivityType.DECLINE_BELLENOR;
                    break;
                case "waiting_list_bellenor":
                    result = ActivityType.WAITING_LIST_BELLENOR;
                    break;
                case "accept_bellenor_for":
                    result = ActivityType.ACCEPT_BELLENOR_FOR;
                    break;
                case "decline_bellenor_for":
                    result = ActivityType.DECLINE_BELLENOR_FOR;
                    break;
                case "waiting_list_bellenor_for":
                    result = ActivityType.WAITING_LIST_BELLENOR_FOR;
                    break;

                case "accept_bellenor_shared":
                    result = ActivityType.ACCEPT_BELLENOR_SHARED;
                    break;
                case "decline_bellenor_shared":
                    result = ActivityType.DECLINE_BELLENOR_SHARED;
                    break;
                case "waiting_list_bellenor_shared":
                    result = ActivityType.WAITING_LIST_BELLENOR_SHARED;
                    break;
                case "answer_bellenor_shared":
                    result = ActivityType.ANSWER_BELLENOR_SHARED;
                    break;
                // This label has no underscore between "waiting" and "list", unlike
                // "waiting_list_bellenor"; each label must match the server code character for
                // character.
                case "decline_bellenor_waitinglist":
                    result = ActivityType.DECLINE_BELLENOR_WAITINGLIST;
                    break;

                case "got_spot":
                    result = ActivityType.GOT_SPOT;
                    break;
                case "got_spot_guardian":
                    result = ActivityType.GOT_SPOT_GUARDIAN;
                    break;
                case "payment_method_change":
                    result = ActivityType.PAYMENT_METHOD_CHANGE;
                    break;
                case "payout_method_change":
                    result = ActivityType.PAYOUT_METHOD_CHANGE;
                    break;
                case "new_group_member_from_club":
                    result = ActivityType.NEW_GROUP_MEMBER_FROM_CLUB;
                    break;
                case "new_group_members_from_club":
                    result = ActivityType.NEW_GROUP_MEMBERS_FROM_CLUB;
                    break;
                case "member_request_approved":
                    result = ActivityType.MEMBER_REQUEST_APPROVED;
                    break;




                // "nag", "nag_sent", "nag_reminder" and "nag_reminder_ar" are four distinct codes.
                // A code that merely starts with "nag" does not match "nag".
                case "nag":
                    result = ActivityType.NAG;
                    break;
                case "nag_sent":
                    result = ActivityType.NAG_SENT;
                    break;
                case "nag_reminder":
                    result = ActivityType.NAG_REMINDER;
                    break;
                case "nag_reminder_ar":
                    result = ActivityType.NAG_REMINDER_AR;
                    break;
                case "expired_bellenor":
                    result = ActivityType.EXPIRED_BELLENOR;
                    break;
                case "finalize":
                    result = ActivityType.FINALIZE;
                    break;
                case "finalize_reminder":
                    result = ActivityType.FINALIZE_REMINDER;
                    break;
                case "rsvp_passed":
                    result = ActivityType.RSVP_PASSED;
                    break;
                case "email_bounce":
                    result = ActivityType.EMAIL_BOUNCE;
                    break;



                // Each mute pair for post, bellenor and series maps to its own constants, so the
                // target is carried by the type itself.
                case "muted_series":
                    result = ActivityType.MUTED_SERIES;
                    break;
                case "unmuted_series":
                    result = ActivityType.UNMUTED_SERIES;
                    break;
                case "add_favorite":
                    result = ActivityType.ADD_FAVORITE;
                    break;
                case "remove_favorite":
                    result = ActivityType.REMOVE_FAVORITE;
                    break;
                case "rename_group":
                    result = ActivityType.RENAME_GROUP;
                    break;
                case "join_group":
                    result = ActivityType.JOIN_GROUP;
                    break;
                case "leave_group":
                    result = ActivityType.LEAVE_GROUP;
                    break;
                case "split_series":
                    result = ActivityType.SPLIT_SERIES;
                    break;
                case "delete_series":
                    result = ActivityType.DELETE_SERIES;
                    break;
                case "new_series":
                    result = ActivityType.NEW_SERIES;
                    break;



                // Reaction codes distinguish target and media: "chat_reaction",
                // "chat_image_reaction" and "chat_file_reaction" map to three different constants.
                case "chat_reaction":
                    result = ActivityType.CHAT_REACTION;
                    break;
                case "chat_image_reaction":
                    result = ActivityType.CHAT_IMAGE_REACTION;
                    break;
                case "chat_file_reaction":
                    result = ActivityType.CHAT_FILE_REACTION;
                    break;
                case "delete_chat_reaction":
                    result = ActivityType.DELETE_CHAT_REACTION;
                    break;
                case "comment_reaction":
                    result = ActivityType.COMMENT_REACTION;
                    break;
                case "post_reaction":
                    result = ActivityType.POST_REACTION;
                    break;
                case "comment_image_reaction":
                    result = ActivityType.COMMENT_IMAGE_REACTION;
                    break;
                case "poll_reaction":
                    result = ActivityType.POLL_REACTION;
                    break;
                case "delete_comment_reaction":
                    result = ActivityType.DELETE_COMMENT_REACTION;
                    break;
                case "delete_post_reaction":
                    result = ActivityType.DELETE_POST_REACTION;
                    break;
                case "chat_archived":
                    result = ActivityType.CHAT_ARCHIVED;
                    break;
                case "chat_unarchived":
                    result = ActivityType.CHAT_UNARCHIVED;
                    break;


                case "campaign_declined":
                    result = ActivityType.CAMPAIGN_DECLINED;
                    break;
                case "campaign_approved":
                    result = ActivityType.CAMPAIGN_APPROVED;
                    break;
                case "campaign_approval_reminder":
                    result = ActivityType.CAMPAIGN_APPROVAL_REMINDER;
                    break;

                // Each case refers to an ActivityType constant directly, so a label whose constant
                // is missing from the enum would not compile; the two must be kept in step.
                case "made_bellenor_owner":
                    result = ActivityType.MADE_BELLENOR_OWNER;
                    break;
                case "assigned_task":
                    result = ActivityType.ASSIGNED_TASK;
                    break;
                case "accept_task":
                    result = ActivityType.ACCEPT_TASK;
                    break;
                case "become_admin":
                    result = ActivityType.BECOME_ADMIN;
                    break;
                case "become_parent":
                    result = ActivityType.BECOME_PARENT;
                    break;
                case "removed_you_from_bellenor":
                    result = ActivityType.REMOVED_YOU_FROM_BELLENOR;
                    break;
                case "update_group":
                    result = ActivityType.UPDATE_GROUP;
                    break;
                case "delete_group":
                    result = ActivityType.DELETE_GROUP;
                    break;
                case "comment_mention":
                    result = ActivityType.COMMENT_MENTION;
                    break;
                case "deleted_bellenor":
                    result = ActivityType.DELETED_BELLENOR;
                    break;
                case "merge_profile":
                    result = ActivityType.MERGE_PROFILE;
                    break;
                case "update_profile":
                    result = ActivityType.UPDATE_PROFILE;
                    break;
                case "decline_task":
                    result = ActivityType.DECLINE_TASK;
                    break;
                case "post_payment_due":
                    result = ActivityType.POST_PAYMENT_DUE;
                    break;
                case "accepted_payment_post":
                    result = ActivityType.ACCEPTED_PAYMENT_POST;
                    break;
                case "added_to_payment_post":
                    result = ActivityType.ADDED_TO_PAYMENT_POST;
                    break;
                case "decline_payment_post":
                    result = ActivityType.DECLINE_PAYMENT_POST;
                    break;
                case "task_taken":
                    result = ActivityType.TASK_TAKEN;
                    break;
                case "unassigned_task":
                    result = ActivityType.UNASSIGNED_TASK;
                    break;
                case "post_poll_vote":
                    result = ActivityType.POST_POLL_VOTE;
                    break;
                case "post_poll_due":
                    result = ActivityType.POST_POLL_DUE;
                    break;
                case "sms_bounce":
                    result = ActivityType.SMS_BOUNCE;
                    break;
                // Last case. There is no default branch, so anything unmatched leaves result at
                // UNKNOWN.
                case "clear_cache":
                    result = ActivityType.CLEAR_CACHE;
                    break;
            }
        }
        return result;
    }


    /**
     * Builds a new Activity from an already parsed object; json must not be null. Scalars are
     * copied first, then each nested object that is present. Example:
     * {"type":"post_like","post":{"id":"p1"}} gives type POST_LIKE, postGid "p1" and ordinal 0,
     * with no user, group or chat fields set.
     */
    public static Activity toEntity(JsonActivity json) {
        Activity entity = new Activity();
        // A missing or unknown type becomes ActivityType.UNKNOWN rather than failing the
        // conversion.
        entity.setType(convertType(json.type));
        entity.setGid(json.id);
        entity.setClearResponses(json.clearResponses);
        entity.setUpdateFrom(json.from);
        entity.setUpdateTo(json.to);
        entity.setArgument(json.argument);

        // Conversion is delegated to DateUtils, so whatever it does with a null or malformed
        // timestamp applies here too.
        entity.setTimestamp(DateUtils.utcStringToUtcTimestamp(json.timestamp));
        entity.setOrdinal(json.ordinal);

        // user, bellenor, group and comment each carry text besides their id, so both are copied.
        // The other nested objects contribute only an id, apart from chat's number.
        if (json.user != null) {
            entity.setUserGid(json.user.id);
            entity.setUserName(json.user.name);
            entity.setUserAlias(json.user.alias);
        }
        if (json.bellenor != null) {
            entity.setBellenorGid(json.bellenor.id);
            entity.setBellenorHeading(json.bellenor.heading);
        }
        if (json.post != null) {
            entity.setPostGid(json.post.id);
        }
        if (json.series != null) {
            entity.setSeriesGid(json.series.id);
        }
        if (json.group != null) {
            entity.setGroupGid(json.group.id);
            entity.setGroupName(json.group.name);
        }
        if (json.subGroup != null) {
            entity.setSubgroupGid(json.subGroup.id);
        }
        if (json.membership != null) {
            entity.setMembershipGid(json.membership.id);
        }
        if (json.comment != null) {
            entity.setCommentGid(json.comment.id);
            entity.setCommentText(json.comment.text);
        }
        // Whenever a chat object is present, chatNum is copied even when it parsed as 0.
        if (json.chat != null) {
            entity.setChatGid(json.chat.id);
            entity.setChatNum(json.chat.chatNum);
        }
        return entity;
    }
}
