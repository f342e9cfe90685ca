/*
 * Converts posts between their JSON wire form and Post entities in both directions. Incoming JSON
 * is bound by Gson onto the public fields, and then toEntity(JsonPost) builds a Post from them:
 * subgroups, a type-specific part (poll, payment, club payment or plain media), attachments,
 * likes, reactions and comments, with each child stamped with the post id. toJsonObject goes the
 * other way and writes only the fields that suit the post's type. The JsonElement overloads wrap
 * parsing and log failures instead of throwing.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.db.schema.type.EntityState;
import com.bellenor.db.schema.type.MediaState;
import com.bellenor.db.schema.type.PostMediaType;
import com.bellenor.db.schema.type.PostResponseType;
import com.bellenor.db.schema.type.PostVisibility;
import com.bellenor.model.entities.ClubPayment;
import com.bellenor.model.entities.Payment;
import com.bellenor.model.entities.Poll;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostAttachment;
import com.bellenor.model.entities.PostComment;
import com.bellenor.model.entities.PostLike;
import com.bellenor.model.entities.PostMedia;
import com.bellenor.model.entities.PostSubgroup;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.domain.model.reaction.Reactions;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

@Keep
public class JsonPost {
    private static final String TAG = "JsonPost";

    // Incoming json
    public String id;
    public String bellenorId;
    public String ownerId;
    public String groupId;
    public String title;
    public String body;
    public boolean muted;
    public boolean unread;
    public String timestamp;
    /**
     * The outer keys keep the order they were read in, and the whole map is handed to
     * Reactions.Companion.from unchanged.
     */
    public LinkedHashMap<String, Map<String, Long>> reactions;
    public JsonAttachment[] attachments;
    public JsonMedia[] media;
    public String[] likes;
    public JsonRootComment[] comments;
    public boolean clientOutOfDate;
    public String visibility;
    public String state;
    public boolean commentsDisabled;

    public String[] subGroupIds;

    /**
     * Only the exact, case-sensitive strings "POLL", "PAYMENT" and "CLUB_PAYMENT" select a special
     * type; any other value, including null, makes the post PLAIN.
     */
    public String type;
    public JsonPoll poll;
    public JsonPayment payment;
    public boolean selectMemberPoll;
    public JsonClubPayment clubPayment;

    @Keep
    public static class JsonMedia {
        String type;
        String uploadId;
        String url;
        String thumbnailUrl;

        int width;
        int height;

        String uploadStatus;
    }


    /**
     * Any Throwable from parsing or from conversion is caught and turned into null, so callers
     * must null-check. For example, a JsonNull makes fromJson yield null, the inner toEntity then
     * fails on its first field read, and null is returned.
     */
    public static Post toEntity(JsonElement json) {
        if (json == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        try {
            return toEntity(JsonUtils.gson().fromJson(json, JsonPost.class));
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
            return null;
        }
    }


    /**
     * If parsing fails, posts is still null and null is returned. If a later element fails during
     * conversion, the posts built so far are returned: with three posts where the third throws,
     * the caller gets a list of two.
     */
    public static ArrayList<Post> toEntityArray(JsonElement json) {
        ArrayList<Post> posts = null;
        if (json == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        try {
            JsonPost[] jsonPosts = JsonUtils.gson().fromJson(json, JsonPost[].class);
            posts = new ArrayList<>(jsonPosts.length);
            for (JsonPost jsonPost : jsonPosts) {
                posts.add(toEntity(jsonPost));
            }
            return posts;
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
            return posts;
        }
    }


    /**
     * Builds the outgoing body and leaves out id, timestamp, likes, reactions and comments.
     * subGroupIds is always written, as an empty array when there are no subgroups. CLUB_PAYMENT
     * and PLAIN both take the final branch, so they send title, body and media.
     */
    public static JsonObject toJsonObject(@NonNull Post post) {
        JsonObject jObj = new JsonObject();
        jObj.addProperty("groupId", post.getGroupGid());
        jObj.addProperty("bellenorId", post.getBellenorGid());
        jObj.addProperty("commentsDisabled", post.isCommentsDisabled());

        JsonArray subGroupIds = new JsonArray();
        if (post.getSubgroupsCount() > 0) {
            for (PostSubgroup subgroup : post.getSubgroups()) {
                subGroupIds.add(subgroup.getSubgroupGid());
            }
        }
        jObj.add("subGroupIds", subGroupIds);

        if (post.getType() == PostType.POLL) {
            if (post.isSelectMemberPoll()) {
                // This replaces the bellenorId written above, so it must stay after that line.
                jObj.addProperty("bellenorId", post.getPoll().getBellenorGid());
            }
            jObj.add("poll", JsonPoll.toJsonObject(post.getPoll()));
        }
        else if (post.getType() == PostType.PAYMENT) {
            jObj.add("payment", JsonPayment.toJsonObject(post.getPayment()));
        }
        else {
            jObj.addProperty("title", post.getTitle());
            jObj.addProperty("body", post.getBody());

            if (post.getVisibility() != null) {
                jObj.addProperty("visibility", post.getVisibility().toProtocolString());
            }

            JsonArray medias = new JsonArray();
            if (post.getMediaCount() > 0) {
                for (PostMedia media : post.getMedias()) {
                    JsonObject mediaObj = new JsonObject();
                    mediaObj.addProperty("type", media.getType().toProtocolString());
                    mediaObj.addProperty("width", media.getWidth());
                    mediaObj.addProperty("height", media.getHeight());

                    // A url or thumbnailUrl is sent only if it starts with "http"; any other value
                    // is dropped, and uploadId, when set, is what identifies the media.
                    if ((media.getUrl() != null) && media.getUrl().startsWith("http")) {
                        mediaObj.addProperty("url", media.getUrl());
                    }
                    if ((media.getThumbnailUrl() != null) && media.getThumbnailUrl().startsWith("http")) {
                        mediaObj.addProperty("thumbnailUrl", media.getThumbnailUrl());
                    }
                    if (media.getUploadId() != null) {
                        mediaObj.addProperty("uploadId", media.getUploadId());
                    }

                    medias.add(mediaObj);
                }
            }
            jObj.add("media", medias);
        }

        // Every type except POLL sends an attachments array, including PAYMENT, which sends no
        // title, body or media.
        if (post.getType() != PostType.POLL) {
            JsonArray attachments = new JsonArray();
            if (post.getAttachmentsCount() > 0) {
                Gson gson = JsonUtils.gson();
                for (PostAttachment attachment : post.getAttachments()) {
                    attachments.add(gson.toJsonTree(JsonAttachment.fromEntity(attachment)));
                }
            }
            jObj.add("attachments", attachments);
        }
        return jObj;
    }


    /**
     * Scalar fields are copied as they are, apart from a null groupId, which becomes "". The
     * type-specific branch then fills the action fields, and the post's children are built last.
     * Attachments and likes always end up as lists, empty when absent, while reactions and
     * comments are set only when present in the JSON.
     */
    @NonNull
    public static Post toEntity(@NonNull JsonPost json) {
        Post post = new Post();
        post.setCreatorProfileGid(json.ownerId);
        post.setGroupGid((json.groupId != null) ? json.groupId : "");
        post.setGid(json.id);
        post.setBellenorGid(json.bellenorId);
        post.setTitle(json.title);
        post.setBody(json.body);
        post.setTimestamp(DateUtils.utcStringToUtcTimestamp(json.timestamp));
        post.setMuted(json.muted);
        post.setClientOutOfDate(json.clientOutOfDate);
        post.setUnread(json.unread);
        post.setCommentsDisabled(json.commentsDisabled);
        post.setVisibility(PostVisibility.fromProtocolString(json.visibility));
        post.setState(EntityState.fromProtocolString(json.state));
        post.setSelectMemberPoll(json.selectMemberPoll);

        ArrayList<PostSubgroup> subgroups = new ArrayList<>();
        if (json.subGroupIds != null) {
            for (String subgroupGid : json.subGroupIds) {
                PostSubgroup subgroup = new PostSubgroup();
                subgroup.setPostGid(json.id);
                subgroup.setSubgroupGid(subgroupGid);
                subgroups.add(subgroup);
            }
        }
        post.setSubgroups(subgroups);

        // If the poll is missing, or JsonPoll.toEntity returns null, the post is still typed POLL
        // but has no poll and its action fields are left unset; the two payment branches behave
        // the same way.
        if ("POLL".equals(json.type)) {
            post.setType(PostType.POLL);
            Poll poll = (json.poll != null) ? JsonPoll.toEntity(json.poll, json.id, json.groupId) : null;
            if (poll != null) {
                post.setPoll(poll);

                // A title falls back to the poll question only when the JSON title is null; an
                // empty string is kept as it is.
                if (post.getTitle() == null) post.setTitle(poll.getQuestion());
                post.setActionResponseType(poll.getResponseType());
                post.setActionDueByTimestamp(poll.getDueByTimestamp());
                post.setActionExpired(poll.isExpired());
                post.setActionMandatory(false);
            }
        }
        else if ("PAYMENT".equals(json.type)) {
            post.setType(PostType.PAYMENT);
            Payment payment = (json.payment != null) ? JsonPayment.toEntity(json.payment, json.id) : null;
            if (payment != null) {
                post.setPayment(payment);

                if (post.getTitle() == null) post.setTitle(payment.getTitle());
                post.setActionResponseType(payment.getResponseType());
                post.setActionDueByTimestamp(payment.getDueByTimestamp());
                post.setActionExpired(payment.isExpired());
                post.setActionMandatory(payment.isMandatory());
            }
        }
        else if ("CLUB_PAYMENT".equals(json.type)) {
            post.setType(PostType.CLUB_PAYMENT);
            ClubPayment clubPayment = (json.clubPayment != null) ? JsonClubPayment.toEntity(json.clubPayment, json.id) : null;
            if (clubPayment != null) {
                post.setClubPayment(clubPayment);

                if (post.getTitle() == null) post.setTitle(clubPayment.getTitle());
                // A club payment's response comes only from isUnanswered: true gives UNANSWERED
                // and false gives ANSWERED. It is never marked expired and is always mandatory.
                post.setActionResponseType((clubPayment.isUnanswered()) ? PostResponseType.UNANSWERED : PostResponseType.ANSWERED);
                post.setActionDueByTimestamp(clubPayment.getDueDate());
                post.setActionExpired(false);
                post.setActionMandatory(true);
            }
        }
        else {
            post.setType(PostType.PLAIN);

            ArrayList<PostMedia> medias = new ArrayList<>();
            if (json.media != null) {
                // An index loop is used so that orderIndex matches each item's position in the
                // JSON array, starting at 0.
                for (int i = 0; i < json.media.length; ++i) {
                    JsonMedia jsonMedia = json.media[i];
                    PostMedia media = new PostMedia();
                    media.setPostGid(json.id);
                    media.setType(PostMediaType.fromProtocolString(jsonMedia.type));
                    media.setUploadId(jsonMedia.uploadId);
                    media.setUrl(jsonMedia.url);
                    media.setThumbnailUrl(jsonMedia.thumbnailUrl);
                    media.setState(MediaState.fromProtocolString(jsonMedia.uploadStatus));
                    media.setWidth(jsonMedia.width);
                    media.setHeight(jsonMedia.height);
                    media.setOrderIndex(i);

                    medias.add(media);
                }
            }
            post.setMedias(medias);
        }

        // Runs for every type and relies on setGid having already been called, because
        // toEntity(Post, JsonAttachment, int) reads the post id from post.getGid().
        post.setAttachments((json.attachments != null) ? JsonPost.toEntityArray(post, json.attachments) : new ArrayList<PostAttachment>());

        ArrayList<PostLike> likes = new ArrayList<>();
        if (json.likes != null) {
            // Likes keep their JSON order: the first profile id gets orderIndex 0, the next gets
            // 1, and so on.
            int likeIndex = 0;
            for (String likeProfileGid : json.likes) {
                PostLike like = new PostLike();
                like.setPostGid(json.id);
                like.setProfileGid(likeProfileGid);
                like.setOrderIndex(likeIndex++);

                likes.add(like);
            }
        }
        post.setLikes(likes);
        if (json.reactions != null) {
            post.setReactions(Reactions.Companion.from(json.reactions));
        }

        // Each root element can expand to a list of comments. All of them are flattened into one
        // list in input order, and each is stamped with the post id.
        if (json.comments != null) {
            ArrayList<PostComment> comments = new ArrayList<>();
            for (JsonRootComment jsonComment : json.comments) {
                ArrayList<PostComment> rootComments = JsonRootComment.toEntityArray(jsonComment, PostComment.class);
                for (PostComment comment : rootComments) {
                    comment.setPostGid(json.id);
                }
                comments.addAll(rootComments);
            }
            post.setComments(comments);
        }
        return post;
    }


    /**
     * Assigns orderIndex 0, 1, 2 and so on in array order; an empty array gives an empty list.
     */
    public static ArrayList<PostAttachment> toEntityArray(@NonNull Post post, @NonNull JsonAttachment[] jsonAttachments) {
        ArrayList<PostAttachment> attachments = new ArrayList<>(jsonAttachments.length);
        int orderIndex = 0;
        for (JsonAttachment jsonAttachment : jsonAttachments) {
            attachments.add(toEntity(post, jsonAttachment, orderIndex++));
        }
        return attachments;
    }


    /**
     * copyTo runs first, so the postGid and orderIndex set afterwards override anything it wrote
     * to those fields.
     */
    public static PostAttachment toEntity(@NonNull Post post, @NonNull JsonAttachment jsonAttachment, int orderIndex) {
        PostAttachment attachment = new PostAttachment();
        jsonAttachment.copyTo(attachment);
        attachment.setPostGid(post.getGid());
        attachment.setOrderIndex(orderIndex);
        return attachment;
    }
}
