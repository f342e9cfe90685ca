/*
 * Bundles bonus partners into featured, general and tag-filtered arrays plus a list of categories,
 * and passes all four through a Parcel. Each count method returns 0 for a null array, and further
 * methods filter partners by tag or find one partner by type. Every partner array is parcelled
 * through BonusPartner's own format via BonusPartner.CREATOR, so a change there also changes this
 * class's parcel layout.
 */
package com.bellenor.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;

public class BonusPartners implements Parcelable {
    /**
     * Returns null for a null input. Otherwise it returns a new array of the partners whose hasTag
     * matches, in input order, which may be empty. Example: [A{x}, B{}, C{x,y}] with tag "x" gives
     * [A, C].
     */
    public static BonusPartner[] filterByTag(BonusPartner[] partners, String tag) {
        if (partners == null) return null;
        ArrayList<BonusPartner> result = new ArrayList<>();
        for (BonusPartner partner: partners) {
            if (partner.hasTag(tag)) {
                result.add(partner);
            }
        }
        // The array passed in already has exactly the right size, so toArray fills it and returns
        // it directly.
        return result.toArray(new BonusPartner[result.size()]);
    }

    /**
     * Category with an id and a name, parcelled in that order.
     */
    @Keep
    public static class Category implements Parcelable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }
        public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
            public Category createFromParcel(Parcel source) {
                return new Category(source);
            }
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };
        protected Category(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        public Category() {
        }

        public int describeContents() {
            return 0;
        }
    }

    private Category[] categories;
    private BonusPartner[] tagPartners;
    private BonusPartner[] featured;
    private BonusPartner[] partners;

    public BonusPartners() {
    }

    public Category[] getCategories() {
        return categories;
    }

    /**
     * Returns 0 instead of failing when no categories are set, and the other count methods below
     * do the same for their arrays.
     */
    public int getCategoryCount() {
        return (categories != null) ? categories.length : 0;
    }

    /**
     * Returns the first entry in partners whose type equals a fixed string. Because equals is
     * called on the literal, a partner with a null type simply does not match. Returns null when
     * partners is null or nothing matches.
     */
    public BonusPartner getFjordkraftPartner() {
        if (partners != null) {
            for (BonusPartner partner: partners) {
                if ("fjordkraft".equals(partner.getType())) {
                    return partner;
                }
            }
        }
        return null;
    }

    public BonusPartner[] getTagPartners() {
        return  tagPartners;
    }

    /**
     * Filters only tagPartners, not partners or featured, and passes through null when tagPartners
     * is unset.
     */
    public BonusPartner[] getPartnersForTag(String tag) {
        return filterByTag(tagPartners, tag);
    }

    public int getTagPartnerCount() {
        return (tagPartners != null) ? tagPartners.length : 0;
    }

    public BonusPartner[] getFeatured() {
        return featured;
    }

    public int getFeaturedCount() {
        return (featured != null) ? featured.length : 0;
    }

    public BonusPartner[] getPartners() {
        return partners;
    }

    public int getPartnerCount() {
        return (partners != null) ? partners.length : 0;
    }

    public void setCategories(Category[] categories) {
        this.categories = categories;
    }

    public void setTagPartners(BonusPartner[] tagPartners) {
        this.tagPartners = tagPartners;
    }

    public void setFeatured(BonusPartner[] featured) {
        this.featured = featured;
    }

    public void setPartners(BonusPartner[] partners) {
        this.partners = partners;
    }

    /**
     * The parcel format is featured, partners, tagPartners, categories, and the Parcel constructor
     * reads the four arrays in that same order. A null array round-trips as null.
     */
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeTypedArray(featured, flags);
        dest.writeTypedArray(partners, flags);
        dest.writeTypedArray(tagPartners, flags);
        dest.writeTypedArray(categories, flags);
    }

    public static final Parcelable.Creator<BonusPartners> CREATOR = new Parcelable.Creator<BonusPartners>() {
        public BonusPartners createFromParcel(Parcel source) {
            return new BonusPartners(source);
        }

        public BonusPartners[] newArray(int size) {
            return new BonusPartners[size];
        }
    };

    protected BonusPartners(Parcel in) {
        featured = in.createTypedArray(BonusPartner.CREATOR);
        partners = in.createTypedArray(BonusPartner.CREATOR);
        tagPartners = in.createTypedArray(BonusPartner.CREATOR);
        categories = in.createTypedArray(Category.CREATOR);
    }

    public int describeContents() {
        return 0;
    }
}
