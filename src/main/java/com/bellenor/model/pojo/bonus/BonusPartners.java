/*
 * Holds a user's bonus partners in three groups (retail, subscription and online) plus a list of
 * categories, and carries them between Android components through a Parcel. The category-taking
 * group getters all filter through the static getByCategory. The count getters turn a null group
 * into 0, while the plain array getters return the stored array, or null, unchanged. writeToParcel
 * and the Parcel constructor must use the same field order (retail, subscription, online,
 * categories), or fields are read into the wrong slots.
 */
package com.bellenor.model.pojo.bonus;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;

public class BonusPartners implements Parcelable {

    /**
     * Returns null when partners is null; otherwise it returns a new array holding only the
     * partners whose containsCategory accepts category, in input order. No match gives an empty
     * array, not null. For example, with three partners where only the second matches, the result
     * has one element. Every element must be non-null, because containsCategory is called on each
     * one.
     */
    public static BonusPartner[] getByCategory(BonusPartner[] partners, String category) {
        if (partners == null) {
            return null;
        }
        ArrayList<BonusPartner> partnerList = new ArrayList<>();
        for (BonusPartner partner : partners) {
            if (partner.containsCategory(category)) {
                partnerList.add(partner);
            }
        }
        // Passing a correctly sized array lets toArray fill that array and return it.
        return partnerList.toArray(new BonusPartner[partnerList.size()]);
    }

    private Category[] categories;
    private BonusPartner[] retail;
    private BonusPartner[] subscription;
    private BonusPartner[] online;

    public BonusPartners() {
    }

    public Category[] getCategories() {
        return categories;
    }

    public int getCategoryCount() {
        return categories != null ? categories.length : 0;
    }

    /**
     * Searches only the subscription group and returns the first partner whose getType equals the
     * fixed type string. It returns null when subscription is null or nothing matches. Calling
     * equals on the constant means a partner with a null type is skipped rather than throwing.
     */
    public BonusPartner getFjordkraft() {
        if (subscription != null) {
            for (BonusPartner partner : subscription) {
                if ("fjordkraft".equals(partner.getType())) {
                    return partner;
                }
            }
        }
        return null;
    }

    public BonusPartner[] getOnline() {
        return online;
    }

    public int getOnlineCount() {
        return online != null ? online.length : 0;
    }

    /**
     * This variant and its retail and subscription counterparts return null when the group is
     * null. Otherwise they return a fresh filtered array, so the stored array is left unchanged.
     */
    public BonusPartner[] getOnline(String category) {
        return getByCategory(online, category);
    }

    public BonusPartner[] getRetail() {
        return retail;
    }

    public int getRetailCount() {
        return retail != null ? retail.length : 0;
    }

    public BonusPartner[] getRetail(String category) {
        return getByCategory(retail, category);
    }

    public BonusPartner[] getSubscription() {
        return subscription;
    }

    public int getSubscriptionCount() {
        return subscription != null ? subscription.length : 0;
    }

    public BonusPartner[] getSubscription(String category) {
        return getByCategory(subscription, category);
    }

    public void setCategories(Category[] categories) {
        this.categories = categories;
    }

    public void setOnline(BonusPartner[] online) {
        this.online = online;
    }

    public void setRetail(BonusPartner[] retail) {
        this.retail = retail;
    }

    public void setSubscription(BonusPartner[] subscription) {
        this.subscription = subscription;
    }

    @Keep
    public static class Category implements Parcelable {
        private String id;

        private String name;

        public Category() {
        }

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
        }

        /**
         * Reads the two strings in the same order writeToParcel wrote them.
         */
        protected Category(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
            @Override
            public Category createFromParcel(Parcel source) {
                return new Category(source);
            }

            @Override
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedArray marks a null array so that createTypedArray reads it back as null, which
        // means null groups survive the round trip.
        dest.writeTypedArray(this.retail, flags);
        dest.writeTypedArray(this.subscription, flags);
        dest.writeTypedArray(this.online, flags);
        dest.writeTypedArray(this.categories, flags);
    }

    /**
     * Must read in exactly the write order. Categories are rebuilt with Category.CREATOR, and the
     * other three fields with BonusPartner.CREATOR.
     */
    protected BonusPartners(Parcel in) {
        this.retail = in.createTypedArray(BonusPartner.CREATOR);
        this.subscription = in.createTypedArray(BonusPartner.CREATOR);
        this.online = in.createTypedArray(BonusPartner.CREATOR);
        this.categories = in.createTypedArray(Category.CREATOR);
    }

    public static final Parcelable.Creator<BonusPartners> CREATOR = new Parcelable.Creator<BonusPartners>() {
        @Override
        public BonusPartners createFromParcel(Parcel source) {
            return new BonusPartners(source);
        }

        @Override
        public BonusPartners[] newArray(int size) {
            return new BonusPartners[size];
        }
    };
}
