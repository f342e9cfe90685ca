/*
 * Maps chat message JSON onto ChatMessage entities; @Keep keeps these classes and their public
 * fields through code shrinking, which Gson's reflective mapping relies on. The static toEntity
 * and toEntityArray parse a JsonElement with JsonUtils.gson() and convert the result, logging any
 * Throwable and returning null. copyTo does the core work. It first resolves the message type,
 * then copies the common fields and picks a source from the type and sender. Last, it fills
 * exactly one payload, choosing the nested Json* object whose toEntity matches the type.
 * addNotifications goes the other way, writing mentions into an outgoing JsonObject.
 */
package com.bellenor.controller.business.json;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.db.schema.type.AttachmentType;
import com.bellenor.db.schema.type.ChatMessageSource;
import com.bellenor.db.schema.type.ChatMessageType;
import com.bellenor.model.Self;
import com.bellenor.model.entities.BaseAttachment;
import com.bellenor.model.entities.ChatMessage;
import com.bellenor.model.pojo.InternalPromotion;
import com.bellenor.model.pojo.Mention;
import com.bellenor.model.pojo.Reactions;
import com.bellenor.model.pojo.ServerControlledButton;
import com.bellenor.model.pojo.campaign.CampaignType;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Keep
public class JsonChatMessage {
    private static final String TAG = "JsonChatMessage";

    @Keep
    public static class JsonCampaign {
        public List<ServerControlledButton> buttons;
        public String campaignName;
        public String endDate;
        public String id;
        public String linkText;
        public String linkUrl;
        public String logoUrl;
        public String startDate;
        public String type;

        public ChatMessage.Campaign toEntity() {
            ChatMessage.Campaign campaign = new ChatMessage.Campaign();
            campaign.setId(this.id);
            // The type string is converted through CampaignType.fromProtocolString; every other
            // field is copied one to one.
            campaign.setType(CampaignType.fromProtocolString(this.type));
            campaign.setStartDate(this.startDate);
            campaign.setEndDate(this.endDate);
            campaign.setCampaignName(this.campaignName);
            campaign.setLinkText(this.linkText);
            campaign.setLinkUrl(this.linkUrl);
            campaign.setLogoUrl(this.logoUrl);
            campaign.setButtons(this.buttons);
            return campaign;
        }
    }

    @Keep
    public static class JsonClubMessage {
        public JsonAttachment[] attachments;
        public String clubImage;
        public String clubName;
        public String message;
        public String replyEmailAddress;
        public String senderName;
        public String senderTitle;
        public String subject;

        public ChatMessage.ClubMessage toEntity() {
            ChatMessage.ClubMessage entity = new ChatMessage.ClubMessage();
            entity.setClubName(this.clubName);
            entity.setClubImageUrl(this.clubImage);
            entity.setSenderName(this.senderName);
            entity.setSenderTitle(this.senderTitle);
            entity.setSubject(this.subject);
            entity.setMessage(this.message);
            entity.setReplyEmail(this.replyEmailAddress);
            // A null attachments array leaves the entity's attachments unset. Otherwise each
            // entry's order index is its array position, so the second attachment gets index 1.
            if (this.attachments != null) {
                ArrayList<ChatMessage.Attachment> attachments = new ArrayList(this.attachments.length);
                int i = 0;
                for (JsonAttachment jsonAttachment : this.attachments) {
                    ChatMessage.Attachment attachment = new ChatMessage.Attachment();
                    jsonAttachment.copyTo(attachment);
                    attachment.setOrderIndex(i);
                    attachments.add(attachment);
                    i++;
                }
                entity.setAttachments(attachments);
            }
            return entity;
        }
    }

    @Keep
    public static class JsonFile {
        public String media;
        public String mediaType;
        public String title;
        public int type;

        public ChatMessage.File toEntity() {
            ChatMessage.File file = new ChatMessage.File();
            file.setUrl(this.media);
            file.setMimeType(this.mediaType);
            // The protocol integer is mapped through AttachmentType.fromProtocolInt; media becomes
            // the URL and mediaType the MIME type.
            file.setType(AttachmentType.fromProtocolInt(this.type));
            file.setTitle(this.title);
            return file;
        }
    }

    @Keep
    public static class JsonImage {
        public int height;
        public String url;
        public int width;

        public ChatMessage.Image toEntity() {
            ChatMessage.Image image = new ChatMessage.Image();
            image.setUrl(this.url);
            image.setWidth(this.width);
            image.setHeight(this.height);
            return image;
        }
    }

    @Keep
    public static class JsonMember {
        public String id;
        public String name;
    }

    @Keep
    public static class JsonPost {
        public String group;
        public String id;
        public String title;
        public String type;

        public ChatMessage.Post toEntity() {
            ChatMessage.Post post = new ChatMessage.Post();
            post.setId(this.id);
            // Only "PAYMENT", in any letter case, maps to a type; e.g. "payment" gives PAYMENT,
            // while any other string gives a null type.
            post.setType("PAYMENT".equalsIgnoreCase(this.type) ? ChatMessage.Post.Type.PAYMENT : null);
            post.setTitle(this.title);
            post.setGroup(this.group);
            return post;
        }
    }

    @Keep
    public static class JsonPromo {
        public String imageUrl;
        public String linkText;
        public String linkUrl;
        public String userImage;

        public ChatMessage.Promo toEntity() {
            ChatMessage.Promo entity = new ChatMessage.Promo();
            entity.setLinkText(this.linkText);
            entity.setLinkUrl(this.linkUrl);
            entity.setImageUrl(this.imageUrl);
            entity.setUserImage(this.userImage);
            return entity;
        }
    }

    @Keep
    public static class JsonBellenor {
        public String group;
        public String heading;
        public String id;
        public String subGroup;
        public String subGroupColor;
        public String timestamp;

        public ChatMessage.Bellenor toEntity() {
            ChatMessage.Bellenor bellenor = new ChatMessage.Bellenor();
            bellenor.setId(this.id);
            // The server's UTC time string is turned into a timestamp by DateUtils; the other
            // fields are copied as is.
            bellenor.setTimestamp(DateUtils.utcStringToUtcTimestamp(this.timestamp));
            bellenor.setHeading(this.heading);
            bellenor.setGroup(this.group);
            bellenor.setSubgroup(this.subGroup);
            if (!TextUtils.isEmpty(this.subGroupColor)) {
                // Color.parseColor throws on strings it cannot parse, and every Throwable is
                // swallowed here. An unparseable colour therefore leaves only the subgroup colour
                // unset, while "#FF0000" parses to a colour int.
                try {
                    bellenor.setSubgroupColor(Color.parseColor(this.subGroupColor));
                } catch (Throwable e) {
                }
            }
            return bellenor;
        }
    }

    public String chatId;
    public JsonClubMessage clubMessage;
    public JsonFile file;
    public JsonImage[] images;
    public InternalPromotion.Message internalPromo;
    public JsonMember[] members;
    public List<Mention> mentions;
    public int msgNum;
    public String newName;
    public JsonCampaign campaign;
    public JsonPost post;
    public JsonPromo promo;
    /**
     * Copied into a new Reactions object in copyTo; a null map clears the message's reactions.
     */
    public LinkedHashMap<String, Map<String, Long>> reactions;
    public JsonBellenor bellenor;
    public String text;
    public String timestamp;
    /**
     * Stored with the member list in Members.set as received; it is not derived from the members
     * array length.
     */
    public int total;
    public String type;
    public String user;

    /**
     * Null or empty mentions leave the JsonObject untouched. Otherwise a "mentions" array of {id,
     * type} objects is added, one per mention in list order.
     */
    public static void addNotifications(JsonObject json, List<Mention> mentions) {
        if (mentions != null && !mentions.isEmpty()) {
            JsonArray mentionsArray = new JsonArray();
            for (Mention mention : mentions) {
                JsonObject mentionJson = new JsonObject();
                mentionJson.addProperty("id", mention.getRecipientGid());
                mentionJson.addProperty("type", mention.getType());
                mentionsArray.add(mentionJson);
            }
            json.add("mentions", mentionsArray);
        }
    }

    public static ArrayList<ChatMessage> toEntityArray(JsonElement json) {
        // Null input returns null rather than throwing.
        if (json == null) {
            return null;
        }
        try {
            // The whole call fails as one: input that is not an array, or a single element that
            // fails to convert, is caught below and gives null, not a partial list.
            JsonChatMessage[] jsonMessages = JsonUtils.gson().fromJson(json, JsonChatMessage[].class);
            ArrayList<ChatMessage> messages = new ArrayList(jsonMessages.length);
            for (JsonChatMessage jsonMessage : jsonMessages) {
                messages.add(jsonMessage.toEntity());
            }
            return messages;
        } catch (Throwable error) {
            Logger.loge(TAG, "invalid json", error);
            return null;
        }
    }

    /**
     * With no "type", the type is taken from the first payload present. The order is bellenor, post,
     * images, file, clubMessage, campaign, internalPromo, else TEXT. A promo alone is never
     * inferred, so promo types need an explicit "type". An unknown type string becomes TEXT.
     */
    public void copyTo(ChatMessage message) {
        ChatMessageType type;
        if (TextUtils.isEmpty(this.type)) {
            if (this.bellenor != null) {
                type = ChatMessageType.BELLENOR;
            } else if (this.post != null) {
                type = ChatMessageType.POST;
            } else if (this.images != null) {
                type = ChatMessageType.IMAGES;
            } else if (this.file != null) {
                type = ChatMessageType.FILE;
            } else if (this.clubMessage != null) {
                type = ChatMessageType.CLUB_MESSAGE;
            } else if (this.campaign != null) {
                type = ChatMessageType.CAMPAIGN;
            } else if (this.internalPromo != null) {
                type = ChatMessageType.INTERNAL_PROMO;
            } else {
                type = ChatMessageType.TEXT;
            }
        } else {
            try {
                // valueOf needs the exact constant name; e.g. "IMAGES" resolves, but "images"
                // throws and falls back to TEXT.
                type = ChatMessageType.valueOf(this.type);
            } catch (IllegalArgumentException e) {
                type = ChatMessageType.TEXT;
            }
        }
        message.setThreadGid(this.chatId);
        message.setType(type);
        message.setUserGid(this.user);
        message.setMsgNum(this.msgNum);
        // The local number is reset and data bytes cleared, so reusing a message object does not
        // keep stale values from its previous content.
        message.setLocalNum(0);
        message.setText(this.text);
        message.setTimestamp(DateUtils.utcStringToUtcTimestamp(this.timestamp));
        message.setDataBytes(null);
        if (this.reactions != null) {
            message.setReactions(new Reactions(this.reactions));
        } else {
            message.setReactions(null);
        }
        message.setMentions(this.mentions);
        // Content types get INTERNAL_USER when Self.check accepts the sender and EXTERNAL_USER
        // otherwise. Every other type, such as CLUB_MESSAGE, the promos, ADD or RENAME, is SYSTEM
        // whatever the sender.
        switch (type) {
            case TEXT:
            case BELLENOR:
            case POST:
            case IMAGES:
            case FILE:
            case CASHBACK:
            case FJORDKRAFT:
            case CAMPAIGN:
            case DELETED:
                if (Self.check(this.user)) {
                    message.setSource(ChatMessageSource.INTERNAL_USER);
                    break;
                }
                message.setSource(ChatMessageSource.EXTERNAL_USER);
                break;
            default:
                message.setSource(ChatMessageSource.SYSTEM);
                break;
        }
        // Stays null when members is absent, so ADD, REMOVE and LEAVE then store null members
        // data.
        ChatMessage.Members entityMembers = null;
        int i;
        ChatMessage.Images images;
        // For bellenor, post, images, file, campaign, promo and club message types, the matching
        // payload field must be non-null. Only INTERNAL_PROMO and member changes allow it to be
        // missing.
        switch (type) {
            case BELLENOR:
                message.setBellenorData(this.bellenor.toEntity());
                return;
            case POST:
                message.setPostData(this.post.toEntity());
                return;
            case IMAGES:
                images = new ChatMessage.Images();
                // Image order from the JSON array is preserved in the Images entity.
                for (JsonImage image : this.images) {
                    images.add(image.toEntity());
                }
                message.setImagesData(images);
                return;
            case FILE:
                message.setFileData(this.file.toEntity());
                return;
            case CAMPAIGN:
                message.setCampaignData(this.campaign.toEntity());
                // For campaign, promo, club message and internal promo types, the sender image is
                // taken from that payload: the logo, userImage, clubImage or getImage()
                // respectively.
                message.setUserImage(this.campaign.logoUrl);
                return;
            case CASHBACK_PROMO:
            case PARTNER_PROMO:
                message.setPromoData(this.promo.toEntity());
                message.setUserImage(this.promo.userImage);
                return;
            case CLUB_MESSAGE:
                message.setClubMessageData(this.clubMessage.toEntity());
                message.setUserImage(this.clubMessage.clubImage);
                return;
            case INTERNAL_PROMO:
                // With no internalPromo payload, neither the promo data nor the user image is set.
                if (this.internalPromo != null) {
                    message.setInternalPromoData(this.internalPromo);
                    message.setUserImage(this.internalPromo.getImage());
                    return;
                }
                return;
            case ADD:
            case REMOVE:
            case LEAVE:
                if (this.members != null) {
                    ArrayList<ChatMessage.Member> entityMemberList = new ArrayList(this.members.length);
                    for (i = 0; i < this.members.length; i++) {
                        ChatMessage.Member member = new ChatMessage.Member();
                        member.setProfileGid(this.members[i].id);
                        member.setProfileName(this.members[i].name);
                        entityMemberList.add(member);
                    }
                    entityMembers = new ChatMessage.Members();
                    entityMembers.set(entityMemberList, this.total);
                }
                message.setMembersData(entityMembers);
                return;
            case RENAME:
                // The new name is stored as the message's string data.
                message.setStringData(this.newName);
                return;
            // TEXT, CASHBACK, FJORDKRAFT, DELETED and any other unmatched type carry no payload
            // beyond the common fields.
            default:
                return;
        }
    }

    public ChatMessage toEntity() {
        // Builds a fresh entity each call, so common fields start from the entity's own defaults
        // before copyTo overwrites them.
        ChatMessage entity = new ChatMessage();
        copyTo(entity);
        return entity;
    }

    public static ChatMessage toEntity(JsonElement json) {
        try {
            // Failures in parsing or in copyTo, such as a type whose payload field is null, are
            // logged and give null.
            return JsonUtils.gson().fromJson(json, JsonChatMessage.class).toEntity();
        } catch (Throwable error) {
            Logger.getDefault().loge(error);
            return null;
        }
    }
}
