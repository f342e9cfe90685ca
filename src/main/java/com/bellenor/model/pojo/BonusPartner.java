/*
 * Models a bonus partner, with its nested link, commission-group and widget records, as Android
 * Parcelable values that can be passed between components. Values come in through setters. Each
 * type writes its fields in writeToParcel and reads them back in the same order in its protected
 * Parcel constructor, which its static CREATOR calls. BonusPartner writes its link array, widget
 * and commission-group array inside its own parcel, so the nested formats and the outer format
 * must change together. Apart from storage, the class checks tags and parses a color string.
 */
package com.bellenor.model.pojo;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import java.util.HashSet;
import java.util.Set;

public class BonusPartner implements Parcelable {

    /**
     * One link of a partner. Its three strings go into the parcel as id, text, url, and the Parcel
     * constructor reads them back in that order.
     */
    @Keep
    public static class Link implements Parcelable {
        private String id;
        private String text;
        private String url;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Each string may be null, because writeString records null and readString returns it, so
         * a partially filled link round-trips unchanged.
         */
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(text);
            dest.writeString(url);
        }
        /**
         * Android looks for this static CREATOR field to rebuild a Link, and BonusPartner passes
         * it to createTypedArray when reading its link array.
         */
        public static final Parcelable.Creator<Link> CREATOR = new Parcelable.Creator<Link>() {
            public Link createFromParcel(Parcel source) {
                return new Link(source);
            }
            public Link[] newArray(int size) {
                return new Link[size];
            }
        };
        /**
         * Reads in the order writeToParcel wrote. If only one side is reordered, text and url swap
         * silently.
         */
        protected Link(Parcel in) {
            id = in.readString();
            text = in.readString();
            url = in.readString();
        }

        public Link() {
        }

        public int describeContents() {
            return 0;
        }
    }

    /**
     * One commission group: a name, a percentage, a sum and a currency.
     */
    @Keep
    public static class CommissionGroup implements Parcelable {
        private String name;
        private float percent;
        private long sum;
        private String currency;

        public String getCurrency() {
            return currency;
        }

        public String getName() {
            return name;
        }

        public float getPercent() {
            return percent;
        }

        public long getSum() {
            return sum;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }

        public void setSum(long sum) {
            this.sum = sum;
        }

        /**
         * Mixes string, float and long values, so reading them in another order than name,
         * percent, sum, currency would misread the bytes of every later field, including those of
         * the enclosing BonusPartner.
         */
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeFloat(percent);
            dest.writeLong(sum);
            dest.writeString(currency);
        }
        public static final Parcelable.Creator<CommissionGroup> CREATOR = new Parcelable.Creator<CommissionGroup>() {
            public CommissionGroup createFromParcel(Parcel source) {
                return new CommissionGroup(source);
            }
            public CommissionGroup[] newArray(int size) {
                return new CommissionGroup[size];
            }
        };
        /**
         * Mirrors writeToParcel step for step; see the order there.
         */
        protected CommissionGroup(Parcel in) {
            name = in.readString();
            percent = in.readFloat();
            sum = in.readLong();
            currency = in.readString();
        }

        public CommissionGroup() {
        }

        public int describeContents() {
            return 0;
        }
    }

    /**
     * Promotional block of a partner, with text, a link, an image URL and a background color.
     */
    @Keep
    public static class Widget implements Parcelable {
        private String title;
        private String body;
        private String linkUrl;
        private String linkText;
        private String imageUrl;
        /**
         * Packed color int, parcelled as a plain int after the five strings.
         */
        private int backgroundColor;

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public String getBody() {
            return body;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkText() {
            return linkText;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setBody(String body) {
            this.body = body;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(body);
            dest.writeString(linkUrl);
            dest.writeString(linkText);
            dest.writeString(imageUrl);
            dest.writeInt(backgroundColor);
        }
        public static final Parcelable.Creator<Widget> CREATOR = new Parcelable.Creator<Widget>() {
            public Widget createFromParcel(Parcel source) {
                return new Widget(source);
            }
            public Widget[] newArray(int size) {
                return new Widget[size];
            }
        };
        /**
         * Reads the five strings and then the color, in the order writeToParcel wrote them.
         */
        protected Widget(Parcel in) {
            title = in.readString();
            body = in.readString();
            linkUrl = in.readString();
            linkText = in.readString();
            imageUrl = in.readString();
            backgroundColor = in.readInt();
        }

        public Widget() {
        }

        public int describeContents() {
            return 0;
        }
    }

    public static enum SalesChannel {
        RETAIL, SUBSCRIPTION, ONLINE
    }

    private String id;

    private String type;

    private String title;

    private String logoUrl;

    private String name;

    private String website;

    private String description;

    private String summary;

    private String tagline;

    /**
     * Null until setTags is called. After a parcel round trip an empty set also comes back as
     * null, because both are written as a count of 0.
     */
    private Set<String> tags;

    private boolean active;

    /**
     * Packed ARGB color int. setColorFromString stores Color.TRANSPARENT, which is 0, for a null
     * or unparsable string.
     */
    private int color;

    private CommissionGroup[] commissionGroups;

    private String address;

    private String phone;

    private String footer;

    private String disclaimer;

    private String extra;

    private Link[] links;

    private Widget widget;

    private int sortOrder;

    private String reference;

    private String externalId;

    public BonusPartner() {
    }

    public void setExternalId(String id) {
        this.externalId = id;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Writes the same id field that getId returns.
     */
    public void setId2(String id) {
        this.id = id;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLinks(Link[] links) {
        this.links = links;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Writes the name field, which getName2 returns.
     */
    public void setName2(String name) {
        this.name = name;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setWidget(Widget widget) {
        this.widget = widget;
    }

    /**
     * Returns false when no tag set exists. Otherwise it uses the set's own contains: with a
     * HashSet of {"food"}, "food" matches and "Food" does not.
     */
    public boolean hasTag(String tag) {
        return this.tags != null && this.tags.contains(tag);
    }

    public String getTagline() {
        return tagline;
    }

    public Set<String> getTags() {
        return tags;
    }

    public int getColor() {
        return color;
    }

    public CommissionGroup[] getCommissionGroups() {
        return commissionGroups;
    }

    public String getFooter() {
        return footer;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public Link[] getLinks() {
        return links;
    }

    public String getAddress() {
        return address;
    }

    public String getName2() {
        return name;
    }

    public String getWebsite() {
        return website;
    }

    public Widget getWidget() {
        return widget;
    }

    public boolean isActive() {
        return active;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Turns a color string into the color int, never throwing to the caller. Null gives
     * transparent without trying to parse.
     */
    public void setColorFromString(String color) {
        try {
            // For example, "#FF0000" parses to opaque red (0xFFFF0000), while a string
            // Color.parseColor rejects ends up in the catch below.
            setColor(color != null ? Color.parseColor(color) : Color.TRANSPARENT);
        } catch (Throwable e) {
            Log.e("BonusPartner", "invalid color: " + color);
            setColor(Color.TRANSPARENT);
        }
    }

    public void setCommissionGroups(CommissionGroup[] commisionGroups) {
        this.commissionGroups = commisionGroups;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the parcel format. The Parcel constructor below must read the same
     * fields in the same order, and any field added must go into both at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.logoUrl);
        dest.writeString(this.name);
        dest.writeString(this.website);
        dest.writeString(this.description);
        dest.writeString(this.summary);
        dest.writeString(this.tagline);
        // A boolean is stored as int 1 or 0, and read back as true only for 1.
        dest.writeInt(this.active ? 1 : 0);
        dest.writeInt(this.color);
        dest.writeString(this.address);
        dest.writeString(this.phone);
        dest.writeString(this.footer);
        dest.writeString(this.disclaimer);
        dest.writeString(this.extra);
        // writeTypedArray writes the length, or -1 for a null array, and then each element through
        // its own writeToParcel. createTypedArray therefore gives back null for a null array.
        dest.writeTypedArray(this.links, flags);
        // writeParcelable records the widget's class name before its fields, which is why the
        // reader passes a class loader that can find Widget.
        dest.writeParcelable(this.widget, flags);
        dest.writeTypedArray(this.commissionGroups, flags);
        dest.writeInt(this.sortOrder);
        dest.writeString(this.reference);
        dest.writeString(this.externalId);
        // Null and empty sets are both written as count 0. For {"a","b"} the parcel gets 2 and
        // then the two strings, in the set's iteration order, which does not matter because they
        // are read back into a set.
        if (this.tags == null || this.tags.isEmpty()) {
            dest.writeInt(0);
        } else {
            dest.writeInt(this.tags.size());
            for (String tag : this.tags) {
                dest.writeString(tag);
            }
        }
    }

    public void setTitle2(String title2) {
        this.title = title2;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Rebuilds a partner from a parcel by reading every field in exactly the order writeToParcel
     * used.
     */
    protected BonusPartner(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.logoUrl = in.readString();
        this.name = in.readString();
        this.website = in.readString();
        this.description = in.readString();
        this.summary = in.readString();
        this.tagline = in.readString();
        this.active = in.readInt() == 1;
        this.color = in.readInt();
        this.address = in.readString();
        this.phone = in.readString();
        this.footer = in.readString();
        this.disclaimer = in.readString();
        this.extra = in.readString();
        this.links = in.createTypedArray(Link.CREATOR);
        // The loader must be able to resolve Widget, otherwise the stored class name cannot be
        // turned back into a Widget.
        this.widget = in.readParcelable(Widget.class.getClassLoader());
        this.commissionGroups = in.createTypedArray(CommissionGroup.CREATOR);
        this.sortOrder = in.readInt();
        this.reference = in.readString();
        this.externalId = in.readString();
        // A count of 0 leaves tags null rather than an empty set. For n = 2, a HashSet sized for 2
        // is created and two strings are read into it.
        int n = in.readInt();
        if (n > 0) {
            this.tags = new HashSet<String>(n);
            for (int i = 0; i < n; ++i) {
                this.tags.add(in.readString());
            }
        }
    }

    /**
     * BonusPartners also passes this creator to createTypedArray for each of its partner arrays.
     */
    public static final Parcelable.Creator<BonusPartner> CREATOR = new Parcelable.Creator<BonusPartner>() {
        @Override
        public BonusPartner createFromParcel(Parcel source) {
            return new BonusPartner(source);
        }

        @Override
        public BonusPartner[] newArray(int size) {
            return new BonusPartner[size];
        }
    };
}
