/*
 * Holds one bonus advertisement: its id, layout variation, image alignment, locale, texts, image,
 * a single link and a join flag. It can travel by Java serialization or through an Android Parcel.
 * For the parcel, writeToParcel and the Parcel constructor must keep the same ten-field order.
 * Both enums cross as their constant names, so a missing or unknown name on the reading side
 * leaves that field null.
 */
package com.bellenor.model.pojo.bonus;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BonusAd implements Serializable, Parcelable {

    /**
     * Fixed so that Java-serialized instances stay readable after compatible changes to the class,
     * instead of failing on a recomputed identifier.
     */
    private static final long serialVersionUID = 1124836630806020543L;

    /**
     * Each constant answers two separate questions, linked or not and full-image or not. BANNER is
     * neither, BANNER_WITH_LINK is only linked, FULL_IMAGE is only full-image, and the other three
     * are both.
     */
    public enum Variation {
        BANNER,
        BANNER_WITH_LINK,
        FULL_IMAGE,
        FULL_IMAGE_WITH_LINK,
        FJORDKRAFT_FULL_IMAGE_WITH_LINK,
        AFFILIATE_FULL_IMAGE_WITH_LINK;

        /**
         * True for the four constants ending in WITH_LINK. A newly added constant falls to false
         * until it is listed here.
         */
        public boolean withLink() {
            switch (this) {
                case BANNER_WITH_LINK:
                case FULL_IMAGE_WITH_LINK:
                case FJORDKRAFT_FULL_IMAGE_WITH_LINK:
                case AFFILIATE_FULL_IMAGE_WITH_LINK:
                    return true;
                default:
                    return false;
            }
        }

        /**
         * True for FULL_IMAGE and the three full-image constants with a link, false for both
         * banner kinds.
         */
        public boolean fullImage() {
            switch (this) {
                case FULL_IMAGE_WITH_LINK:
                case FJORDKRAFT_FULL_IMAGE_WITH_LINK:
                case AFFILIATE_FULL_IMAGE_WITH_LINK:
                case FULL_IMAGE:
                    return true;
                default:
                    return false;
            }
        }
    }

    public enum Alignment {
        TOP, MIDDLE, BOTTOM
    }

    private String id;
    private Variation variation;
    private Alignment imageAlignment;
    private String locale;
    private String title;
    private String description;
    private String imageUrl;
    private String link1Text;
    private String link1Url;
    private boolean forJoin;

    public BonusAd() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing the order on one side
     * only shifts every later value into the wrong field.
     */
    protected BonusAd(Parcel in) {
        id = in.readString();
        // Both names are always read so the parcel stays in step even if one is null or unknown.
        String variationName = in.readString();
        String alignmentName = in.readString();
        // valueOf throws on a null name as well as on an unknown one. Either way the exception is
        // swallowed and the field keeps its default null.
        try {
            variation = Variation.valueOf(variationName);
        } catch (Exception ex) {
            // Ignore.
        }
        try {
            imageAlignment = Alignment.valueOf(alignmentName);
        } catch (Exception ex) {
            // Ignore.
        }
        locale = in.readString();
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        link1Text = in.readString();
        link1Url = in.readString();
        // Any value other than 1 reads as false; writeToParcel writes only 1 or 0.
        forJoin = in.readInt() == 1;
    }

    public static final Creator<BonusAd> CREATOR = new Creator<BonusAd>() {
        @Override
        public BonusAd createFromParcel(Parcel in) {
            return new BonusAd(in);
        }

        @Override
        public BonusAd[] newArray(int size) {
            return new BonusAd[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public Alignment getImageAlignment() {
        return imageAlignment;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink1Text() {
        return link1Text;
    }

    public String getLink1Url() {
        return link1Url;
    }

    public String getLocale() {
        return locale;
    }

    public String getTitle() {
        return title;
    }

    public Variation getVariation() {
        return variation;
    }

    public boolean isForJoin() {
        return forJoin;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setForJoin(boolean forJoin) {
        this.forJoin = forJoin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageAlignment(Alignment imageAlignment) {
        this.imageAlignment = imageAlignment;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLink1Text(String link1Text) {
        this.link1Text = link1Text;
    }

    public void setLink1Url(String link1Url) {
        this.link1Url = link1Url;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVariation(Variation variation) {
        this.variation = variation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // Enums are written by name, and null stays null, so the reader's valueOf can map them
        // back. Renaming a constant makes older parcelled names unreadable.
        dest.writeString(variation != null ? variation.name() : null);
        dest.writeString(imageAlignment != null ? imageAlignment.name() : null);
        dest.writeString(locale);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(link1Text);
        dest.writeString(link1Url);
        dest.writeInt(forJoin ? 1 : 0);
    }
}
