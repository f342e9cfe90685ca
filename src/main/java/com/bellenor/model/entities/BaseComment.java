package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.model.entities.converters.MentionsConverter;
import com.bellenor.model.entities.converters.ReactionsConverter;
import com.bellenor.sdk.domain.model.mention.Mention;
import com.bellenor.sdk.domain.model.reaction.Reactions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Generated;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseComment extends Entity implements Entity.Remotable {
    public interface NestedSupport<T extends BaseComment> {

        ArrayList<T> getChildren();
    }

    private static final long serialVersionUID = 2541028780417237342L;

    @DatabaseField(column = "gid", mutable = false)
    private String gid;

    @DatabaseField(column = "parent_gid")
    private String parentGid;

    @DatabaseField(column = "from_profile_gid", mutable = false)
    private String fromProfileGid;

    @DatabaseField(column = "timestamp")
    private long timestamp;

    @DatabaseField(column = "txt")
    private String text;

    @DatabaseField(column = "mentions", converter = MentionsConverter.class)
    private List<Mention> mentions;

    @DatabaseField(column = "image_url")
    private String imageUrl;

    @DatabaseField(column = "image_width")
    private int imageWidth;

    @DatabaseField(column = "image_height")
    private int imageHeight;

    @DatabaseField(column = "reactions", converter = ReactionsConverter.class)
    private Reactions reactions;

    @DatabaseField(column = "edited")
    private boolean edited;

    @Generated
    protected boolean canEqual(final Object other) {
        return other instanceof BaseComment;
    }

    @Override
    @Generated
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseComment)) {
            return false;
        }
        final BaseComment other = (BaseComment) o;
        if (!other.canEqual(this)) {
            return false;
        }
        return getImageWidth() == other.getImageWidth()
            && getImageHeight() == other.getImageHeight()
            && getTimestamp() == other.getTimestamp()
            && isEdited() == other.isEdited()
            && Objects.equals(getGid(), other.getGid())
            && Objects.equals(getParentGid(), other.getParentGid())
            && Objects.equals(getFromProfileGid(), other.getFromProfileGid())
            && Objects.equals(getText(), other.getText())
            && Objects.equals(getImageUrl(), other.getImageUrl())
            && Objects.equals(getReactions(), other.getReactions())
            && Objects.equals(getMentions(), other.getMentions());
    }

    public String getFromProfileGid() {
        return fromProfileGid;
    }

    @Override
    @NotNull
    public String getGid() {
        return gid != null ? gid : "";
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public List<Mention> getMentions() {
        return mentions;
    }

    public String getParentGid() {
        return parentGid;
    }

    public Reactions getReactions() {
        return reactions;
    }

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    @Generated
    public int hashCode() {
        final int prime = 59;
        int result = 1;
        result = result * prime + getImageWidth();
        result = result * prime + getImageHeight();
        final long ts = getTimestamp();
        result = result * prime + (int) (ts ^ (ts >>> 32));
        result = result * prime + (isEdited() ? 79 : 97);
        final String gidValue = getGid();
        result = result * prime + (gidValue == null ? 43 : gidValue.hashCode());
        final String parentGidValue = getParentGid();
        result = result * prime + (parentGidValue == null ? 43 : parentGidValue.hashCode());
        final String fromProfileGidValue = getFromProfileGid();
        result = result * prime + (fromProfileGidValue == null ? 43 : fromProfileGidValue.hashCode());
        final String textValue = getText();
        result = result * prime + (textValue == null ? 43 : textValue.hashCode());
        final String imageUrlValue = getImageUrl();
        result = result * prime + (imageUrlValue == null ? 43 : imageUrlValue.hashCode());
        final Reactions reactionsValue = getReactions();
        result = result * prime + (reactionsValue == null ? 43 : reactionsValue.hashCode());
        final List<Mention> mentionsValue = getMentions();
        result = result * prime + (mentionsValue == null ? 43 : mentionsValue.hashCode());
        return result;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(final boolean edited) {
        this.edited = edited;
    }

    public void setFromProfileGid(String fromProfileGid) {
        this.fromProfileGid = fromProfileGid;
    }

    @Override
    public void setGid(@Nullable String gid) {
        this.gid = gid;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setMentions(List<Mention> mentions) {
        this.mentions = mentions;
    }

    public void setParentGid(String parentGid) {
        this.parentGid = parentGid;
    }

    public void setReactions(Reactions reactions) {
        this.reactions = reactions;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return getText();
    }
}
