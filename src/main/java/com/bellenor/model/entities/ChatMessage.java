/*
 * Models one chat message and the payload types it can carry, plus ordering and identity helpers.
 * A message keeps scalar fields directly but stores each structured part (data payload, reactions,
 * mentions) twice: as a byte array that maps to a database column and as a transient decoded
 * object built on first access. Setters that take an object marshal it into bytes at once, while
 * setters that take bytes drop the decoded cache so the next getter decodes again. Each nested
 * payload class implements Persistent by writing its fields in one fixed order and reading them
 * back in that same order, so those two methods must change together. The static create methods
 * build an outgoing message in the SENDING state.
 */
package com.bellenor.model.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bellenor.app.glide.AvatarText;
import com.bellenor.db.schema.type.AttachmentType;
import com.bellenor.db.schema.type.ChatMessageSource;
import com.bellenor.db.schema.type.ChatMessageStatus;
import com.bellenor.db.schema.type.ChatMessageType;
import com.bellenor.model.Persistence;
import com.bellenor.model.Persistent;
import com.bellenor.model.Self;
import com.bellenor.model.pojo.InternalPromotion;
import com.bellenor.model.pojo.Mention;
import com.bellenor.model.pojo.Reactions;
import com.bellenor.model.pojo.ServerControlledButton;
import com.bellenor.model.pojo.campaign.CampaignType;
import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Transient;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ChatMessage
 */
public class ChatMessage extends Entity {

    /**
     * Fixed stream id for Java serialization; changing it makes previously serialized messages
     * unreadable by this class.
     */
    private static final long serialVersionUID = 3738244987599592294L;

    /**
     * AscComparator
     */
    public static class AscComparator implements Comparator<ChatMessage> {

        /**
         * Orders by msgNum only, smallest first; equal msgNum compares as 0 even when localNum
         * differs, so a stable sort such as List.sort keeps their prior relative order. A message
         * from create keeps msgNum -1 and so sorts before messages numbered 0 or 7.
         */
        @Override
        public int compare(ChatMessage o1, ChatMessage o2) {
            int a = o1.getMsgNum();
            int b = o2.getMsgNum();
            if (a < b) {
                return -1;
            } else if (a > b) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Attachment
     */
    public static class Attachment extends BaseAttachment {

        private static final long serialVersionUID = 1672169867261266818L;

        /**
         * Both overrides only delegate to BaseAttachment, so an Attachment's stored layout is
         * exactly the base layout.
         */
        @Override
        public void readFrom(@NotNull Persistence persistence) throws IOException {
            super.readFrom(persistence);
        }

        @Override
        public void writeTo(@NotNull Persistence persistence) throws IOException {
            super.writeTo(persistence);
        }
    }

    /**
     * Campaign
     */
    public static class Campaign implements Serializable, Persistent {

        private String id;
        private CampaignType type;
        private String startDate;
        private String endDate;
        private String campaignName;
        private String linkText;
        private String linkUrl;
        private String logoUrl;
        private List<ServerControlledButton> buttons;

        public List<ServerControlledButton> getButtons() {
            return buttons;
        }

        public String getCampaignName() {
            return campaignName;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getId() {
            return id;
        }

        public String getLinkText() {
            return linkText;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getStartDate() {
            return startDate;
        }

        public CampaignType getType() {
            return type;
        }

        /**
         * Reads in the same order writeTo writes: seven strings, then the buttons list. The type
         * travels as its protocol string and is rebuilt with CampaignType.fromProtocolString.
         */
        @Override
        public void readFrom(@NotNull Persistence persistence) throws IOException {
            id = persistence.readString();
            type = CampaignType.fromProtocolString(persistence.readString());
            startDate = persistence.readString();
            endDate = persistence.readString();
            campaignName = persistence.readString();
            linkText = persistence.readString();
            linkUrl = persistence.readString();
            logoUrl = persistence.readString();
            buttons = persistence.readObjects(ServerControlledButton.class);
        }

        public void setButtons(List<ServerControlledButton> buttons) {
            this.buttons = buttons;
        }

        public void setCampaignName(String campaignName) {
            this.campaignName = campaignName;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLinkText(String linkText) {
            this.linkText = linkText;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setType(CampaignType type) {
            this.type = type;
        }

        @Override
        public void writeTo(@NotNull Persistence persistence) throws IOException {
            persistence.writeString(id);
            // A null type is written as a null string, and that null string is what readFrom later
            // passes to fromProtocolString.
            persistence.writeString(type != null ? type.toProtocolString() : null);
            persistence.writeString(startDate);
            persistence.writeString(endDate);
            persistence.writeString(campaignName);
            persistence.writeString(linkText);
            persistence.writeString(linkUrl);
            persistence.writeString(logoUrl);
            persistence.writeObjects(buttons);
        }
    }

    /**
     * ClubMessage
     */
    public static class ClubMessage implements Serializable, Persistent {

        private static final long serialVersionUID = -3459703868536130459L;

        private String clubName;
        private String clubImageUrl;
        private String senderName;
        private String senderTitle;
        private String subject;
        private String message;
        private String replyEmail;     // reply-to address
        private ArrayList<Attachment> attachments;

        public ArrayList<Attachment> getAttachments() {
            return attachments;
        }

        /**
         * Gives 0 when the list is null, so callers can loop over the count without a null check.
         */
        public int getAttachmentsCount() {
            return attachments != null ? attachments.size() : 0;
        }

        public String getClubImageUrl() {
            return clubImageUrl;
        }

        public String getClubName() {
            return clubName;
        }

        /**
         * Prefers the stored image URL; if that is null or empty, builds an avatar URL from the
         * club name through AvatarText.transcode and AvatarText.toUrl; if both are empty, returns
         * null.
         */
        public String getClubPhotoUri() {
            if (!TextUtils.isEmpty(clubImageUrl)) {
                return clubImageUrl;
            }
            if (!TextUtils.isEmpty(clubName)) {
                return AvatarText.toUrl(AvatarText.transcode(clubName));
            }
            return null;
        }

        public String getMessage() {
            return message;
        }

        public String getReplyEmail() {
            return replyEmail;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getSenderTitle() {
            return senderTitle;
        }

        public String getSubject() {
            return subject;
        }

        @Override
        public void readFrom(@NotNull Persistence persistence) throws IOException {
            clubName = persistence.readString();
            clubImageUrl = persistence.readString();
            senderName = persistence.readString();
            senderTitle = persistence.readString();
            subject = persistence.readString();
            message = persistence.readString();
            replyEmail = persistence.readString();
            // Attachments come after the seven strings in the stream and are read back as
            // Attachment objects, matching writeTo.
            attachments = persistence.readObjects(Attachment.class);
        }

        public void setAttachments(ArrayList<Attachment> attachments) {
            this.attachments = attachments;
        }

        public void setClubImageUrl(String clubImageUrl) {
            this.clubImageUrl = clubImageUrl;
        }

        public void setClubName(String clubName) {
            this.clubName = clubName;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setReplyEmail(String replyEmail) {
            this.replyEmail = replyEmail;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public void setSenderTitle(String senderTitle) {
            this.senderTitle = senderTitle;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        @Override
        public void writeTo(@NotNull Persistence persistence) throws IOException {
            persistence.writeString(clubName);
            persistence.writeString(clubImageUrl);
            persistence.writeString(senderName);
            persistence.writeString(senderTitle);
            persistence.writeString(subject);
            persistence.writeString(message);
            persistence.writeString(replyEmail);
            persistence.writeObjects(attachments);
        }
    }

    /**
     * DescComparator
     */
    public static class DescComparator implements Comparator<ChatMessage> {

        /**
         * Reverse of AscComparator: larger msgNum first, equal msgNum gives 0. For msgNum values
         * 0, 7 and -1 the sorted order is 7, 0, -1.
         */
        @Override
        public int compare(ChatMessage o1, ChatMessage o2) {
            int a = o1.getMsgNum();
            int b = o2.getMsgNum();
            if (a < b) {
                return 1;
            } else if (a > b) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * File
     */
    public static class File implements Serializable, Persistent {

        private static final long serialVersionUID = 4340933632685241688L;

        private String url;
        private String title;
        private String mimeType;
        /**
         * mimeType and type can each be set alone; the getters derive whichever one is missing
         * from the other.
         */
        private AttachmentType type;

        public String getMimeType() {
            // An explicit mimeType wins; otherwise it comes from type.getMimeType(); with both
            // null the result is null.
            return mimeType != null ? mimeType : (type != null ? type.getMimeType() : mimeType);
        }

        public String getTitle() {
            return title;
        }

        public AttachmentType getType() {
            // An explicit type wins; otherwise AttachmentType.fromMimeType maps the stored mime
            // type; with both null it returns null. The derived value is not stored, so it is
            // recomputed on every call.
            return type != null ? type : (mimeType != null ? AttachmentType.fromMimeType(mimeType) : type);
        }

        public String getUrl() {
            return url;
        }

        /**
         * Stream order is url, mimeType, title, then type, which differs from the field
         * declaration order; writeTo uses the same sequence, and the byte layout depends on it.
         */
        @Override
        public void readFrom(@NotNull Persistence persistence) throws IOException {
            url = persistence.readString();
            mimeType = persistence.readString();
            title = persistence.readString();
            String s = persistence.readString();
            // The type is stored by its name and rebuilt with valueOf; a null string leaves the
            // type null.
            type = s == null ? null : AttachmentType.valueOf(s);
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(AttachmentType type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void writeTo(@NotNull Persistence persistence) throws IOException {
            persistence.writeString(url);
            persistence.writeString(mimeType);
            persistence.writeString(title);
            // Writes the name instead of a protocol string, pairing with the valueOf call in
            // readFrom.
            persistence.writeString(type != null ? type.name() : null);
        }
    }

    /**
     * Image
     */
    public static class Image implements Serializable, Persistent {

        private static final long serialVersionUID = -5243784485597930018L;

        /**
         * The width and height are plain ints with no range check; the stream carries them as two
         * ints after the url.
         */
        private String url;
        private int width;
        private int height;

        public Image() {
        }

        public Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        @Override
        public void readFrom(@NotNull Persistence persistence) throws IOException {
            url = persistence.readString();
            width = persistence.readInt();
            height = persistence.readInt();
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public void writeTo(@NotNull Persistence persistence) throws IOException {
            persistence.writeString(url);
            persistence.writeInt(width);
            persistence.writeInt(height);
        }
    }

    /**
     * Images
     */
    public static class Images extends ArrayList<Image> implements Persistent {

        /**
         * clear() first so that an instance read twice does not keep images from the earlier read;
         * a null list from readObjects leaves it empty.
         */
        @Override
        public void readFrom(@NonNull Persistence persistence) throws IOException {
            clear();
            ArrayList<Image> list = persistence.readObjects(Image.class);
            if (list != null) {
                addAll(list);
            }
        }

        @Override
        public void writeTo(@NonNull Persistence persistence) throws IOException {
            // Writes the list itself as an object list, the same shape readFrom reads with
            // readObjects.
            persistence.writeObjects(this);
        }
    }

    /**
     * Keys
     */
    public static class Keys extends Entity.Keys {

        /**
         * Adds one column/value pair per identity part, using the same column names as the
         * thread_gid, msg_num and local_num DatabaseField annotations below.
         */
        public Keys(String threadGid, int msgNum, int localNum) {
            super();
            add("thread_gid", threadGid);
            add("msg_num", msgNum);
            add("local_num", localNum);
        }
    }

    /**
     * Key
     */
    public static class Key {

        /**
         * The fields are final, so a Key's hash cannot change after it is placed in a map or set.
         */
        private final String threadGid;
        private final int msgNum;
        private final int localNum;

        /**
         * localNum defaults to 0, so Key(t, 5) equals Key(t, 5, 0).
         */
        public Key(String threadGid, int msgNum) {
            this(threadGid, msgNum, 0);
        }

        public Key(String threadGid, int msgNum, int localNum) {
            this.threadGid = threadGid;
            this.msgNum = msgNum;
            this.localNum = localNum;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Key)) {
                return false;
            }
            Key key = (Key) obj;
            // TextUtils.equals treats two null thread ids as equal, which matches hashCode using 0
            // for a null threadGid.
            return (TextUtils.equals(threadGid, key.threadGid)) && this.msgNum == key.msgNum && this.localNum == key.localNum;
        }

        public int getLocalNum() {
            return localNum;
        }

        public int getMsgNum() {
            return msgNum;
        }

        public String getThreadGid() {
            return threadGid;
        }

        @Override
        public int hashCode() {
            // Mixes localNum, then msgNum, then threadGid with factor 31: with localNum 0, msgNum
            // 5 and a null threadGid, the result is 31*(31*0+5)+0 = 155.
            int result = localNum;
            result = 31 * result + msgNum;
            result = 31 * result + (threadGid != null ? threadGid.hashCode() : 0);
            return result;
        }

        @NotNull
        @Override
        public String toString() {
            // Joins the three parts with underscores: thread "t1", msgNum 5 and localNum 0 give
            // t1_5_0; a null threadGid prints as null.
            return threadGid + "_" + msgNum + "_" + localNum;
        }
    }

    /**
     * Member
     */
    public static class Member implements Serializable, Persistent {

        private static final long serialVersionUID = 2748415291883279319L;

        private String profileGid;
        private String profileName;

        public String getProfileGid() {
            return profileGid;
        }

        public String getProfileName() {
            // Never returns null; a missing name becomes the empty string, which the Members name
            // getters pass through.
            return profileName != null ? profileName : "";
        }

        @Override
        public void readFrom(@NotNull Persistence persistence) throws IOException {
            profileGid = persistence.readString();
            profileName = persistence.readString();
        }

        public void setProfileGid(String profileGid) {
            this.profileGid = profileGid;
        }

        public void setProfileName(String profileName) {
            this.profileName = profileName;
        }

        @Override
        public void writeTo(@NotNull Persistence persistence) throws IOException {
            persistence.writeString(profileGid);
            persistence.writeString(profileName);
        }
    }

    /**
     * Members
     */
    public static class Members implements Serializable, Persistent {

        private static final long serialVersionUID = -3279902050409733535L;

        /**
         * total is stored and persisted separately from members.size() and is never checked
         * against it.
         */
        private int total;
        private ArrayList<Member> members;

        public List<Member> get() {
            return members;
        }

        public Member getFirst() {
            // Null for a null or empty list, so the Gid and Name helpers below check for null
            // themselves.
            return members != null && !members.isEmpty() ? members.get(0) : null;
        }

        public String getFirstGid() {
            Member member = getFirst();
            return member != null ? member.getProfileGid() : null;
        }

        public String getFirstName() {
            Member member = getFirst();
            // Falls back to the empty string, not null, unlike getFirstGid.
            return member != null ? member.getProfileName() : "";
        }

        public Member getSecond() {
            // Needs at least two entries; with one member this returns null.
            return members != null && members.size() > 1 ? members.get(1) : null;
        }

        public String getSecondGid() {
            Member member = getSecond();
            return member != null ? member.getProfileGid() : null;
        }

        public String getSecondName() {
            Member member = getSecond();
            return member != null ? member.getProfileName() : "";
        }

        public int getTotal() {
            return total;
        }

        @Override
        public void readFrom(@NotNull Persistence persistence) throws IOException {
            // total precedes the list in the stream, matching writeTo.
            total = persistence.readInt();
            members = persistence.readObjects(Member.class);
        }

        public void set(ArrayList<Member> members, int total) {
            this.members = members;
            this.total = total;
        }

        @Override
        public void writeTo(@NotNull Persistence persistence) throws IOException {
            persistence.writeInt(total);
            persistence.writeObjects(members);
        }
    }

    /**
     * Num
     */
    public static class Num implements Serializable, Comparable<Num> {

        private static final long serialVersionUID = -5144462858265016721L;

        /**
         * Pairs msgNum and localNum into one sortable value with no thread id.
         */
        private final int msgNum;
        private final int localNum;

        public Num(int msgNum, int localNum) {
            this.msgNum = msgNum;
            this.localNum = localNum;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Num)) {
                return super.equals(obj);
            }
            Num sn = (Num) obj;
            return msgNum == sn.msgNum && localNum == sn.localNum;
        }

        public int getLocalNum() {
            return localNum;
        }

        public int getMsgNum() {
            return msgNum;
        }

        @Override
        public int hashCode() {
            // Gives 31*msgNum + localNum; for example, msgNum 3 and localNum 1 hash to 94.
            int result = msgNum;
            result = 31 * result + localNum;
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            // Dotted form: msgNum 3 and localNum 1 print as 3.1.
            return msgNum + "." + localNum;
        }

        @Override
        public int compareTo(Num num) {
            // Orders by msgNum first and uses localNum only to break ties: (3,1) sorts before
            // (3,2), and (4,0) sorts after (3,9). Passing null throws NullPointerException when
            // num.msgNum is read.
            return msgNum < num.msgNum
                    ? -1
                    : msgNum > num.msgNum
                    ? 1
                    : Integer.compare(localNum, num.localNum);
        }
    }

    /**
     * Bellenor
     */
    public static class Bellenor implements Serializable, Persistent {

        private static final long serialVersionUID = 8765233885436381158L;

        private String id;
        private long timestamp;
        private String heading;
        private String group;
        private String subgroup;
        private int subgroupColor;

        public String getGroup() {
            return group;
        }

        public String getHeading() {
            return heading;
        }

        public String getId() {
            return id;
        }

        public String getSubgroup() {
            return subgroup;
        }

        public int getSubgroupColor() {
            return subgroupColor;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * Stream order is id, timestamp as a long, heading, group, subgroup, then subgroupColor as
         * an int; writeTo writes the same sequence.
         */
        @Override
        public void readFrom(@NotNull Persistence persistence) throws IOException {
            id = persistence.readString();
            timestamp = persistence.readLong();
            heading = persistence.readString();
            group = persistence.readString();
            subgroup = persistence.readString();
            subgroupColor = persistence.readInt();
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSubgroup(String subgroup) {
            this.subgroup = subgroup;
        }

        public void setSubgroupColor(int subgroupColor) {
            this.subgroupColor = subgroupColor;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public void writeTo(@NotNull Persistence persistence) throws IOException {
            persistence.writeString(id);
            persistence.writeLong(timestamp);
            persistence.writeString(heading);
            persistence.writeString(group);
            persistence.writeString(subgroup);
            persistence.writeInt(subgroupColor);
        }
    }

    /**
     * Post
     */
    public static class Post implements Serializable, Persistent {

        private static final long serialVersionUID = 1984436692703773849L;

        /**
         * PAYMENT is the only constant, so any other stored name makes Type.valueOf in readFrom
         * throw IllegalArgumentException.
         */
        public enum Type {PAYMENT}

        private String id;
        private String title;
        private String group;
        private Type type;

        public String getGroup() {
            return group;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public Type getType() {
            return type;
        }

        @Override
        public void readFrom(@NotNull Persistence persistence) throws IOException {
            id = persistence.readString();
            title = persistence.readString();
            group = persistence.readString();
            String s = persistence.readString();
            // A null string restores a null type; otherwise the enum name written by writeTo is
            // mapped back.
            type = s == null ? null : Type.valueOf(s);
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(Type type) {
            this.type = type;
        }

        @Override
        public void writeTo(@NotNull Persistence persistence) throws IOException {
            persistence.writeString(id);
            persistence.writeString(title);
            persistence.writeString(group);
            persistence.writeString(type != null ? type.name() : null);
        }
    }

    /**
     * Promo
     */
    public static class Promo implements Serializable, Persistent {

        private static final long serialVersionUID = 7718138852027195237L;

        private String linkText;
        private String linkUrl;
        private String imageUrl;
        private String userImage;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkText() {
            return linkText;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getUserImage() {
            return userImage;
        }

        /**
         * True only when linkUrl is non-null and non-empty; linkText is not checked.
         */
        public boolean hasLink() {
            return !TextUtils.isEmpty(linkUrl);
        }

        @Override
        public void readFrom(@NotNull Persistence persistence) throws IOException {
            linkText = persistence.readString();
            linkUrl = persistence.readString();
            imageUrl = persistence.readString();
            userImage = persistence.readString();
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLinkText(String linkText) {
            this.linkText = linkText;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        @Override
        public void writeTo(@NotNull Persistence persistence) throws IOException {
            persistence.writeString(linkText);
            persistence.writeString(linkUrl);
            persistence.writeString(imageUrl);
            persistence.writeString(userImage);
        }
    }

    /**
     * Text
     */
    public static class Text implements Serializable, Persistent {

        /**
         * Lets a plain String be stored as a Persistent payload; setDataObject wraps strings in
         * it, and getStringData unwraps them.
         */
        private String value;

        public Text() {
        }

        public Text(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public void readFrom(@NotNull Persistence persistence) throws IOException {
            value = persistence.readString();
        }

        @NonNull
        @Override
        public String toString() {
            // Gives the empty string for a null value, so string concatenation never shows null.
            return value != null ? value : "";
        }

        @Override
        public void writeTo(@NotNull Persistence persistence) throws IOException {
            persistence.writeString(value);
        }
    }

    /**
     * Plain text message: type TEXT and no data object, so dataBytes ends up null.
     */
    public static ChatMessage create(int localNum, String text, List<Mention> mentions) {
        return create(localNum, ChatMessageType.TEXT, text, mentions, null);
    }

    public static ChatMessage create(int localNum, String text, List<Mention> mentions, Images images) {
        // Chooses IMAGES only for a non-null list; a null list gives a TEXT message with no
        // payload.
        return create(localNum, images != null ? ChatMessageType.IMAGES : ChatMessageType.TEXT, text, mentions, images);
    }

    /**
     * Chooses FILE only when the file is non-null; otherwise the message is plain TEXT.
     */
    public static ChatMessage create(int localNum, String text, List<Mention> mentions, File file) {
        return create(localNum, file != null ? ChatMessageType.FILE : ChatMessageType.TEXT, text, mentions, file);
    }

    /**
     * This variant and the Post and Campaign variants pass null mentions, so mentionsBytes is
     * whatever Persistence.marshalList returns for null.
     */
    public static ChatMessage create(int localNum, String text, Bellenor bellenor) {
        return create(localNum, bellenor != null ? ChatMessageType.BELLENOR : ChatMessageType.TEXT, text, null, bellenor);
    }

    public static ChatMessage create(int localNum, String text, Post post) {
        return create(localNum, post != null ? ChatMessageType.POST : ChatMessageType.TEXT, text, null, post);
    }

    public static ChatMessage create(int localNum, String text, Campaign campaign) {
        return create(localNum, campaign != null ? ChatMessageType.CAMPAIGN : ChatMessageType.TEXT, text, null, campaign);
    }

    /**
     * Shared builder for the public overloads. msgNum stays -1 and localNum is the caller's value;
     * threadGid and localId are not set here. The timestamp is the device clock at creation, the
     * author is Self.getProfileGid(), and the status starts at SENDING instead of the field
     * default SYNCED.
     */
    private static ChatMessage create(int localNum, ChatMessageType type, String text, List<Mention> mentions, Object object) {
        ChatMessage message = new ChatMessage();
        message.setMsgNum(-1);
        message.setLocalNum(localNum);
        message.setTimestamp(System.currentTimeMillis());
        message.setUserGid(Self.getProfileGid());
        message.setType(type);
        message.setStatus(ChatMessageStatus.SENDING);
        message.setText(text);
        // setDataObject marshals the payload into dataBytes right away; a null object leaves
        // dataBytes null.
        message.setDataObject(object);
        message.setMentions(mentions);
        return message;
    }

    /**
     * volatile on the identity, timestamp and status fields makes a write on one thread visible to
     * readers on another; the non-volatile fields get no such guarantee.
     */
    @DatabaseField(column = "local_id", mutable = false)
    private volatile String localId;
    @DatabaseField(column = "thread_gid", mutable = false)
    private volatile String threadGid;
    @DatabaseField(column = "msg_num", mutable = false)
    private volatile int msgNum = -1;
    @DatabaseField(column = "local_num", mutable = false)
    private volatile int localNum = -1;
    @DatabaseField(column = "timestamp", mutable = false)
    private volatile long timestamp;
    @DatabaseField(column = "user_gid", mutable = false)
    private String userGid;
    @DatabaseField(column = "user_image", mutable = false)
    private String userImage;
    /**
     * Defaults to TEXT, so a message built without create and without setType reads as text.
     */
    @DatabaseField(column = "type", mutable = false)
    private ChatMessageType type = ChatMessageType.TEXT;
    @DatabaseField(column = "backup_file")
    private String backupFile;
    @DatabaseField(column = "source", mutable = false)
    private ChatMessageSource source = ChatMessageSource.INTERNAL_USER;
    @DatabaseField(column = "status", mutable = false)
    private volatile ChatMessageStatus status = ChatMessageStatus.SYNCED;
    @DatabaseField(column = "txt", mutable = false)
    private String text;
    /**
     * Persisted form of the payload; dataObject is its decoded cache.
     */
    @DatabaseField(column = "data", mutable = false)
    private byte[] dataBytes;
    @DatabaseField(column = "reactions")
    private byte[] reactionsBytes;
    @DatabaseField(column = "mentions")
    private byte[] mentionsBytes;

    /**
     * transient keeps these caches out of Java serialization, so after deserializing they start
     * null and are rebuilt from the byte fields on first access.
     */
    private transient Object dataObject;
    private transient Reactions reactions;
    @Transient
    private transient List<Mention> mentions;
    /**
     * These flags have no DatabaseField annotation, yet equals and hashCode include them.
     */
    private volatile boolean isLastMessage;
    private volatile boolean isLastReactableMessage;

    /**
     * Lets a subclass refuse equality with a plain ChatMessage; equals asks the other object as
     * well, so both directions agree.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ChatMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChatMessage)) return false;
        ChatMessage other = (ChatMessage) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getMsgNum() != other.getMsgNum()) return false;
        if (this.getLocalNum() != other.getLocalNum()) return false;
        if (this.getTimestamp() != other.getTimestamp()) return false;
        if (this.isLastMessage() != other.isLastMessage()) return false;
        if (this.isLastReactableMessage() != other.isLastReactableMessage()) return false;
        Object this$threadGid = this.getThreadGid();
        Object other$threadGid = other.getThreadGid();
        if (this$threadGid == null ? other$threadGid != null : !this$threadGid.equals(other$threadGid))
            return false;
        Object this$localId = this.getLocalId();
        Object other$localId = other.getLocalId();
        if (this$localId == null ? other$localId != null : !this$localId.equals(other$localId))
            return false;
        Object this$userGid = this.getUserGid();
        Object other$userGid = other.getUserGid();
        if (this$userGid == null ? other$userGid != null : !this$userGid.equals(other$userGid))
            return false;
        Object this$userImage = this.getUserImage();
        Object other$userImage = other.getUserImage();
        if (this$userImage == null ? other$userImage != null : !this$userImage.equals(other$userImage))
            return false;
        Object this$type = this.getType();
        Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        Object this$source = this.getSource();
        Object other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source))
            return false;
        Object this$status = this.getStatus();
        Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status))
            return false;
        Object this$text = this.getText();
        Object other$text = other.getText();
        if (this$text == null ? other$text != null : !this$text.equals(other$text)) return false;
        if (!Arrays.equals(this.getDataBytes(), other.getDataBytes())) return false;
        if (!Arrays.equals(this.getReactionsBytes(), other.getReactionsBytes())) return false;
        Object this$backupFile = this.getBackupFile();
        Object other$backupFile = other.getBackupFile();
        if (this$backupFile == null ? other$backupFile != null : !this$backupFile.equals(other$backupFile))
            return false;
        if (!Arrays.equals(this.getMentionsBytes(), other.getMentionsBytes())) return false;
        return true;
    }

    public String getBackupFile() {
        return this.backupFile;
    }

    public Campaign getCampaignData() {
        // Each typed getter decodes with its own class only when nothing is cached yet, then
        // returns null unless the cached object has the requested type.
        Object data = getDataObject(Campaign.class);
        return data instanceof Campaign ? (Campaign) data : null;
    }

    public ClubMessage getClubMessageData() {
        Object data = getDataObject(ClubMessage.class);
        return data instanceof ClubMessage ? (ClubMessage) data : null;
    }

    public byte[] getDataBytes() {
        return this.dataBytes;
    }

    protected <T extends Persistent> Object getDataObject(Class<T> target) {
        // Decodes dataBytes as the target class on the first call and caches the result. The cache
        // is kept whatever class a later caller passes, so after a message is decoded as one type,
        // a typed getter for another type sees that object and its instanceof check gives null. A
        // null result is not cached, so decoding is tried again on each call.
        if (dataObject == null) {
            dataObject = Persistence.unmarshal(dataBytes, target);
        }
        return dataObject;
    }

    public File getFileData() {
        Object data = getDataObject(File.class);
        return data instanceof File ? (File) data : null;
    }

    public Images getImagesData() {
        Object data = getDataObject(Images.class);
        // Handles a cached single Image by wrapping it in a new one-element Images on every call,
        // so changes to the returned list are not kept.
        if (data instanceof Image) {    // single
            Images images = new Images();
            images.add((Image) data);
            return images;
        }
        return data instanceof Images ? (Images) data : null;
    }

    public InternalPromotion.Message getInternalPromoData() {
        Object data = getDataObject(InternalPromotion.Message.class);
        return data instanceof InternalPromotion.Message ? (InternalPromotion.Message) data : null;
    }

    public String getLocalId() {
        return this.localId;
    }

    public int getLocalNum() {
        return localNum;
    }

    public Members getMembersData() {
        Object data = getDataObject(Members.class);
        return data instanceof Members ? (Members) data : null;
    }

    public List<Mention> getMentions() {
        // Decodes from mentionsBytes once; with null bytes the result stays null and nothing is
        // decoded.
        if (mentions == null && mentionsBytes != null) {
            mentions = Persistence.unmarshalList(mentionsBytes, Mention.class);
        }
        return mentions;
    }

    public byte[] getMentionsBytes() {
        return this.mentionsBytes;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public Post getPostData() {
        Object data = getDataObject(Post.class);
        return data instanceof Post ? (Post) data : null;
    }

    public Promo getPromoData() {
        Object data = getDataObject(Promo.class);
        return data instanceof Promo ? (Promo) data : null;
    }

    public Reactions getReactions() {
        // Decodes on demand; while the decoded result is null, each call tries again.
        if (reactions == null) {
            reactions = Persistence.unmarshal(this.reactionsBytes, Reactions.class);
        }
        return reactions;
    }

    public byte[] getReactionsBytes() {
        return this.reactionsBytes;
    }

    public ChatMessageSource getSource() {
        return source;
    }

    public Bellenor getBellenorData() {
        Object data = getDataObject(Bellenor.class);
        return data instanceof Bellenor ? (Bellenor) data : null;
    }

    public ChatMessageStatus getStatus() {
        return status;
    }

    public String getStringData() {
        // String payloads are stored as Text, so this unwraps the value; any other payload type
        // gives null.
        Object data = getDataObject(Text.class);
        return data instanceof Text ? ((Text) data).getValue() : null;
    }

    public String getText() {
        return text;
    }

    public String getThreadGid() {
        return threadGid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ChatMessageType getType() {
        return type;
    }

    public String getUserGid() {
        return userGid;
    }

    public String getUserImage() {
        return userImage;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getMsgNum();
        result = result * PRIME + this.getLocalNum();
        final long $timestamp = this.getTimestamp();
        // Folds the 64-bit timestamp into an int by xoring its high 32 bits into the low ones.
        result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
        result = result * PRIME + (this.isLastMessage() ? 79 : 97);
        result = result * PRIME + (this.isLastReactableMessage() ? 79 : 97);
        Object $threadGid = this.getThreadGid();
        result = result * PRIME + ($threadGid == null ? 43 : $threadGid.hashCode());
        Object $localId = this.getLocalId();
        result = result * PRIME + ($localId == null ? 43 : $localId.hashCode());
        Object $userGid = this.getUserGid();
        result = result * PRIME + ($userGid == null ? 43 : $userGid.hashCode());
        Object $userImage = this.getUserImage();
        result = result * PRIME + ($userImage == null ? 43 : $userImage.hashCode());
        Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        Object $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        Object $text = this.getText();
        result = result * PRIME + ($text == null ? 43 : $text.hashCode());
        result = result * PRIME + Arrays.hashCode(this.getDataBytes());
        result = result * PRIME + Arrays.hashCode(this.getReactionsBytes());
        Object $backupFile = this.getBackupFile();
        result = result * PRIME + ($backupFile == null ? 43 : $backupFile.hashCode());
        result = result * PRIME + Arrays.hashCode(this.getMentionsBytes());
        return result;
    }

    public boolean isDeletable() {
        // Needs an internal-user source and a settled status: FAILED or SYNCED qualify, SENDING
        // does not, and a null source gives false.
        return source != null && source.isInternalUser()
                && (status == ChatMessageStatus.FAILED || status == ChatMessageStatus.SYNCED);
    }

    public boolean isInternalUser() {
        // Compares by identity with INTERNAL_USER; a null source gives false.
        return source == ChatMessageSource.INTERNAL_USER;
    }

    public boolean isLastMessage() {
        return this.isLastMessage;
    }

    public boolean isLastReactableMessage() {
        return this.isLastReactableMessage;
    }

    public void setBackupFile(String backupFile) {
        this.backupFile = backupFile;
    }

    public void setCampaignData(Campaign data) {
        setDataObject(data);
    }

    public void setClubMessageData(ClubMessage data) {
        setDataObject(data);
    }

    public void setDataBytes(byte[] dataBytes) {
        // Replaces only the bytes; any cached dataObject is kept, so a typed getter called
        // afterwards returns the object decoded earlier.
        this.dataBytes = dataBytes;
    }

    protected void setDataObject(Object dataObject) {
        // Strings are wrapped in Text so they can be marshalled: setStringData("hi") caches
        // Text("hi") and stores its bytes.
        if (dataObject instanceof String) { // special case
            this.dataObject = new Text((String) dataObject);
        } else {
            this.dataObject = dataObject;
        }
        // Any Persistent value is marshalled into dataBytes immediately; null or a non-Persistent
        // object sets dataBytes to null while the object is still cached.
        if (this.dataObject instanceof Persistent) {
            this.dataBytes = Persistence.marshal((Persistent) this.dataObject);
        } else {
            dataBytes = null;
        }
    }

    public void setFileData(File data) {
        setDataObject(data);
    }

    public void setImagesData(Images data) {
        setDataObject(data);
    }

    public void setInternalPromoData(InternalPromotion.Message data) {
        setDataObject(data);
    }

    public void setLastMessage(boolean isLastMessage) {
        this.isLastMessage = isLastMessage;
    }

    public void setLastReactableMessage(boolean isLastReactableMessage) {
        this.isLastReactableMessage = isLastReactableMessage;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setLocalNum(int localNum) {
        this.localNum = localNum;
    }

    public void setMembersData(Members data) {
        setDataObject(data);
    }

    public void setMentions(List<Mention> mentions) {
        this.mentions = mentions;
        // Sets the list and its bytes together, so getMentions and the stored column hold the same
        // mentions.
        mentionsBytes = Persistence.marshalList(mentions);
    }

    public void setMentionsBytes(byte[] mentionsBytes) {
        this.mentionsBytes = mentionsBytes;
        // Dropping the decoded list makes the next getMentions decode the new bytes.
        mentions = null;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public void setPostData(Post data) {
        setDataObject(data);
    }

    public void setPromoData(Promo data) {
        setDataObject(data);
    }

    public void setReactions(Reactions reactions) {
        this.reactions = reactions;
        // Caches the object and marshals it at once, so getReactions and reactionsBytes agree.
        reactionsBytes = Persistence.marshal(this.reactions);
    }

    public void setReactionsBytes(byte[] reactionsBytes) {
        this.reactionsBytes = reactionsBytes;
        // Clearing the cache makes the next getReactions decode from these bytes.
        reactions = null;
    }

    public void setSource(ChatMessageSource source) {
        this.source = source;
    }

    public void setBellenorData(Bellenor data) {
        setDataObject(data);
    }

    public void setStatus(ChatMessageStatus status) {
        this.status = status;
    }

    public void setStringData(String data) {
        // Goes through setDataObject, which wraps the string in Text before marshalling it.
        setDataObject(data);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThreadGid(String threadGid) {
        this.threadGid = threadGid;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(ChatMessageType type) {
        this.type = type;
    }

    public void setUserGid(String userGid) {
        this.userGid = userGid;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
