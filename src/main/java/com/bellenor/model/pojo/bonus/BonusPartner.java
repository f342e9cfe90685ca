/*
 * Describes a bonus partner for display: texts, images, a parsed color, links, an optional widget,
 * commission groups, current-period details and the set of category ids it belongs to. Everything
 * except a transient cached flag crosses an Android Parcel. writeToParcel and the Parcel
 * constructor share one fixed field order, and the three nested Parcelable types write and read
 * their own fields in turn. Color can be given as an int or as a string that is parsed, falling
 * back to 0 on failure, and category membership is queried through containsCategory, which
 * tolerates a missing set.
 */
package com.bellenor.model.pojo.bonus;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import java.util.HashSet;
import java.util.Set;

public class BonusPartner implements Parcelable {

    /**
     * The type field itself is a String, and nothing in this class converts between it and these
     * constants.
     */
    public enum Type {
        RETAIL, SUBSCRIPTION, ONLINE
    }

    public static final String FJORDKRAFT = "fjordkraft";
    /**
     * Null when no categories were set, or after a parcel that carried none; containsCategory and
     * writeToParcel both allow for that.
     */
    private Set<String> categoryIds;
    private String id;
    private String type;
    private String countryCode;
    private String kickbackAmount;
    private String name;
    private String tagLine;
    private String description;
    private String category;
    private String buttonText;
    private boolean lightButtonText;
    /**
     * Packed ARGB int; 0 (fully transparent) is what setColor(String) stores for a null or
     * unparsable color.
     */
    private int color;
    private String logoUrl;
    private String listImageUrl;
    private String coverImageUrl;
    private String wideCoverImageUrl;
    private String simpleLogoUrl;
    /**
     * Arrays so they can go through writeTypedArray and createTypedArray; a null array comes back
     * as null after the round trip.
     */
    private Link[] links;
    private Widget widget;
    private CommissionGroup[] commissionGroups;
    private int currentPeriodAmount;
    private String currentPeriodEnd;
    private String currentPeriodBanner;

    /**
     * Cached flag left out of the parcel and, being transient, skipped by serializers that honor
     * the modifier; null means no cached value, which setCurrentPeriodEnd restores.
     */
    private transient Boolean duringCurrentPeriod;

    public BonusPartner() {
    }

    /**
     * Returns false instead of throwing when no category set exists; an empty set also gives
     * false.
     */
    public boolean containsCategory(String categoryId) {
        return categoryIds != null && categoryIds.contains(categoryId);
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Returns the stored set itself, so a caller that modifies it modifies this partner.
     */
    public Set<String> getCategoryIds() {
        return categoryIds;
    }

    public int getColor() {
        return color;
    }

    public CommissionGroup[] getCommissionGroups() {
        return commissionGroups;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public int getCurrentPeriodAmount() {
        return currentPeriodAmount;
    }

    public String getCurrentPeriodBanner() {
        return currentPeriodBanner;
    }

    public String getCurrentPeriodEnd() {
        return currentPeriodEnd;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getKickbackAmount() {
        return kickbackAmount;
    }

    public Link[] getLinks() {
        return links;
    }

    public String getListImageUrl() {
        return listImageUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getSimpleLogoUrl() {
        return simpleLogoUrl;
    }

    public String getTagLine() {
        return tagLine;
    }

    public String getType() {
        return type;
    }

    public String getWideCoverImageUrl() {
        return wideCoverImageUrl;
    }

    public Widget getWidget() {
        return widget;
    }

    public boolean isLightButtonText() {
        return lightButtonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Stores the caller's set as is; after a parcel round trip an empty set comes back as null.
     */
    public void setCategoryIds(Set<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Parses through Color.parseColor, so "#FF0000" becomes 0xFFFF0000 and "#80FF0000" keeps its
     * 0x80 alpha; null skips parsing and stores 0.
     */
    public void setColor(String color) {
        int parsedColor;
        try {
            parsedColor = color != null ? Color.parseColor(color) : 0;
        } catch (Throwable t) {
            Log.e("BonusPartner", "invalid color: " + color);
            parsedColor = 0;
        }
        setColor(parsedColor);
    }

    public void setCommissionGroups(CommissionGroup[] commissionGroups) {
        this.commissionGroups = commissionGroups;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setCurrentPeriodAmount(int currentPeriodAmount) {
        this.currentPeriodAmount = currentPeriodAmount;
    }

    public void setCurrentPeriodBanner(String currentPeriodBanner) {
        this.currentPeriodBanner = currentPeriodBanner;
    }

    /**
     * Clearing duringCurrentPeriod drops any cached answer tied to the previous end value; it has
     * to stay in this setter for the cache to follow changes to the end.
     */
    public void setCurrentPeriodEnd(String currentPeriodEnd) {
        this.currentPeriodEnd = currentPeriodEnd;
        duringCurrentPeriod = null;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKickbackAmount(String kickbackAmount) {
        this.kickbackAmount = kickbackAmount;
    }

    public void setLightButtonText(boolean lightButtonText) {
        this.lightButtonText = lightButtonText;
    }

    public void setLinks(Link[] links) {
        this.links = links;
    }

    public void setListImageUrl(String listImageUrl) {
        this.listImageUrl = listImageUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSimpleLogoUrl(String simpleLogoUrl) {
        this.simpleLogoUrl = simpleLogoUrl;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWideCoverImageUrl(String wideCoverImageUrl) {
        this.wideCoverImageUrl = wideCoverImageUrl;
    }

    public void setWidget(Widget widget) {
        this.widget = widget;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. The Parcel constructor reads the same sequence,
        // so adding, removing or reordering a write needs the same change there, or every later
        // field is misread.
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(countryCode);
        dest.writeString(kickbackAmount);
        dest.writeString(name);
        dest.writeString(tagLine);
        dest.writeString(description);
        dest.writeString(category);
        dest.writeString(buttonText);
        // Booleans travel as 1 or 0 because the reader compares against 1.
        dest.writeInt(lightButtonText ? 1 : 0);
        dest.writeInt(color);
        dest.writeString(logoUrl);
        dest.writeString(listImageUrl);
        dest.writeString(coverImageUrl);
        dest.writeString(wideCoverImageUrl);
        dest.writeString(simpleLogoUrl);
        // writeTypedArray lets each Link and CommissionGroup write its own fields, and marks a
        // null array so that createTypedArray returns null.
        dest.writeTypedArray(links, flags);
        // Written with its class name so readParcelable can recreate it; a null widget stays null.
        dest.writeParcelable(widget, flags);
        dest.writeTypedArray(commissionGroups, flags);
        dest.writeInt(currentPeriodAmount);
        dest.writeString(currentPeriodEnd);
        dest.writeString(currentPeriodBanner);
        // Count-prefixed ids. Null and empty both write 0, and the reader then leaves categoryIds
        // null. For example, {"a","b"} writes 2 and then both strings in the set's iteration
        // order.
        if (categoryIds != null && !categoryIds.isEmpty()) {
            dest.writeInt(categoryIds.size());
            for (String catId : categoryIds) {
                dest.writeString(catId);
            }
        } else {
            dest.writeInt(0);
        }
    }

    @Keep
    public static class CommissionGroup implements Parcelable {
        private String name;
        private float percent;
        private long sum;
        private String currency;

        public CommissionGroup() {
        }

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
         * Reads string, float, long and string in writeToParcel's order; the float and long widths
         * must match the writes exactly.
         */
        protected CommissionGroup(Parcel in) {
            name = in.readString();
            percent = in.readFloat();
            sum = in.readLong();
            currency = in.readString();
        }

        public static final Creator<CommissionGroup> CREATOR = new Creator<CommissionGroup>() {
            @Override
            public CommissionGroup createFromParcel(Parcel in) {
                return new CommissionGroup(in);
            }

            @Override
            public CommissionGroup[] newArray(int size) {
                return new CommissionGroup[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeFloat(percent);
            dest.writeLong(sum);
            dest.writeString(currency);
        }
    }

    @Keep
    public static class Link implements Parcelable {
        private String id;
        private String text;
        private String url;

        public Link() {
        }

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(text);
            dest.writeString(url);
        }

        /**
         * Mirrors writeToParcel: id, then text, then url.
         */
        protected Link(Parcel in) {
            id = in.readString();
            text = in.readString();
            url = in.readString();
        }

        public static final Creator<Link> CREATOR = new Creator<Link>() {
            @Override
            public Link createFromParcel(Parcel in) {
                return new Link(in);
            }

            @Override
            public Link[] newArray(int size) {
                return new Link[size];
            }
        };
    }

    /**
     * Optional display block with title, body, link, image and a packed int background color,
     * parcelled as five strings and then one int.
     */
    @Keep
    public static class Widget implements Parcelable {
        private String title;
        private String body;
        private String linkUrl;
        private String linkText;
        private String imageUrl;
        private int backgroundColor;

        public Widget() {
        }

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(body);
            dest.writeString(linkUrl);
            dest.writeString(linkText);
            dest.writeString(imageUrl);
            dest.writeInt(backgroundColor);
        }

        /**
         * Same order as writeToParcel, with backgroundColor read last as an int.
         */
        protected Widget(Parcel in) {
            title = in.readString();
            body = in.readString();
            linkUrl = in.readString();
            linkText = in.readString();
            imageUrl = in.readString();
            backgroundColor = in.readInt();
        }

        public static final Creator<Widget> CREATOR = new Creator<Widget>() {
            @Override
            public Widget createFromParcel(Parcel in) {
                return new Widget(in);
            }

            @Override
            public Widget[] newArray(int size) {
                return new Widget[size];
            }
        };
    }

    /**
     * Reads every field in writeToParcel's order. The typed arrays use the nested CREATORs, and
     * the widget is loaded with Widget's class loader so readParcelable can find its CREATOR.
     */
    protected BonusPartner(Parcel in) {
        id = in.readString();
        type = in.readString();
        countryCode = in.readString();
        kickbackAmount = in.readString();
        name = in.readString();
        tagLine = in.readString();
        description = in.readString();
        category = in.readString();
        buttonText = in.readString();
        lightButtonText = in.readInt() == 1;
        color = in.readInt();
        logoUrl = in.readString();
        listImageUrl = in.readString();
        coverImageUrl = in.readString();
        wideCoverImageUrl = in.readString();
        simpleLogoUrl = in.readString();
        links = in.createTypedArray(Link.CREATOR);
        widget = in.readParcelable(Widget.class.getClassLoader());
        commissionGroups = in.createTypedArray(CommissionGroup.CREATOR);
        currentPeriodAmount = in.readInt();
        currentPeriodEnd = in.readString();
        currentPeriodBanner = in.readString();
        // A count of zero or less leaves categoryIds null. A positive count sizes the HashSet up
        // front and reads that many strings, and a repeated id collapses into one entry.
        int catLen = in.readInt();
        if (catLen > 0) {
            categoryIds = new HashSet<>(catLen);
            for (int i = 0; i < catLen; ++i) {
                categoryIds.add(in.readString());
            }
        }
    }

    /**
     * Used by Android to rebuild single partners and partner arrays from a parcel.
     */
    public static final Creator<BonusPartner> CREATOR = new Creator<BonusPartner>() {
        @Override
        public BonusPartner createFromParcel(Parcel in) {
            return new BonusPartner(in);
        }

        @Override
        public BonusPartner[] newArray(int size) {
            return new BonusPartner[size];
        }
    };
}
