/*
 * Campaign is a Gson-mapped model of a campaign plus its nested value types: prize, per-seller
 * sales info with individual sales, promotion, participant, contact, winner and thank-you email.
 * The static fromJson/fromJsonArray factories and toJson all go through gson(), which maps only
 * @Expose fields and uses custom adapters for Date, CampaignType and CampaignStatus. Derived
 * getters work on the mapped state: counts and totals over participants and sales, goals scaled by
 * participant count, a status computed from start and end times when none was sent, and a preview
 * URL taken from the theme or the template. addQueriesToUrl builds a query string from this state,
 * and sort() reorders the participant and sales arrays in place.
 */
package com.bellenor.model.pojo.campaign;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellenor.model.Self;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.utils.Predicate;
import com.bellenor.utils.SysUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

@Keep
public class Campaign implements Serializable{

    /**
     * Built once at class load and shared by every sort() call, instead of creating a comparator
     * per sort.
     */
    private static final Participant.Comparator participantComparator = new Participant.Comparator();
    private static final SalesInfo.NameComparator salesInfoComparator = new SalesInfo.NameComparator();

    /**
     * Fixed so that Java-serialized Campaign objects still deserialize after compatible field
     * changes; changing the value makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = -7396865875165798272L;

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one returns null without
     * calling the parser.
     */
    public static Campaign fromJson(String json) {

        return TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(gson(), json, Campaign.class);
    }

    /**
     * Follows the same null contract as fromJson(String); JsonUtils maps the text as a Campaign[]
     * and returns the elements as an ArrayList.
     */
    public static ArrayList<Campaign> fromJsonArray(String json) {

        return TextUtils.isEmpty(json) ? null : JsonUtils.fromJsonArray(gson(), json, Campaign[].class);
    }

    public static Gson gson() {

        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(Date.class, new JsonUtils.GsonDateAdapter())
                .registerTypeAdapter(CampaignType.class, new CampaignType.GsonTypeAdapter())
                .registerTypeAdapter(CampaignStatus.class, new CampaignStatus.GsonTypeAdapter())
                .create();
    }

    /**
     * Null-tolerant wrapper, so callers can pass a possibly missing campaign without checking
     * first.
     */
    public static void sort(final Campaign campaign) {

        if (campaign != null) {
            campaign.sort();
        }
    }

    /**
     * Sorts each campaign's arrays in place; null elements are skipped through sort(Campaign).
     */
    public static void sort(final Collection<Campaign> campaigns) {

        if (campaigns != null) {
            for (final Campaign campaign : campaigns) {
                sort(campaign);
            }
        }
    }

    /**
     * All the editable fields.
     */
    public enum EditableField {
        GROUP_NAME,
        DESCRIPTION,
        LOGO,
        THEME,
        SALES_GOAL,
        START_DATE,
        PAYOUT_ACCOUNT,
        ACTIVITY,
        PRIZE,
        PARTICIPANTS
    }

    @Keep
    public static class Prize implements Serializable {

        /**
         * These string values are compared in addQueriesToUrl: only TYPE_GIFT_CARD makes
         * prizePercentage get sent, and any other type sends the description instead.
         */
        public static final String PROVIDER_TANGO = "TANGO";
        public static final String TYPE_GIFT_CARD = "GIFT_CARD";
        public static final String TYPE_PROVIDED = "PROVIDED";

        /**
         * Reads the field directly, so value must be non-null; Campaign.getPrizeValue checks for
         * null before calling.
         */
        private static int prizeValueOf(final Prize value) {

            return value.prizeValue;
        }

        /**
         * Create a new default Prize
         */
        public static Prize makeDefault() {

            // Only type, provider and percentage are set here; prizeValue stays 0 and description
            // stays null until set later.
            final Prize value = new Prize();
            value.setType(TYPE_GIFT_CARD);
            value.setProvider(PROVIDER_TANGO);
            value.setPercentage(10);      // Default percentage value

            return value;
        }

        /**
         * Stored as an int but widened to long by Campaign.getPrizeValue. Prize and Promotion
         * declare no serialVersionUID, so the JVM derives one from their class shape, and editing
         * their fields changes it.
         */
        @Expose
        private int prizeValue;

        @Expose
        private int percentage;

        @Expose
        private String provider;
        @Expose
        private String type;

        @Expose
        private String description;

        public String getDescription() {

            return description;
        }

        public int getPercentage() {

            return percentage;
        }

        public int getPrizeValue() {

            return prizeValue;
        }

        public String getProvider() {

            return provider;
        }

        public String getType() {

            return type;
        }

        public void setDescription(final String description) {

            this.description = description;
        }

        public void setPercentage(final int percentage) {

            this.percentage = percentage;
        }

        public void setPrizeValue(final int prizeValue) {

            this.prizeValue = prizeValue;
        }

        public void setProvider(final String provider) {

            this.provider = provider;
        }

        public void setType(final String type) {

            this.type = type;
        }
    }

    @Keep
    public static class SalesInfo implements Serializable {

        @Keep
        public static class Sale implements Serializable{

            /**
             * Fixed for the same reason as Campaign's: it keeps stored Sale objects loadable after
             * compatible changes.
             */
            private static final long serialVersionUID = -3782275016291086392L;

            @Expose
            private String purchaser;
            @Expose
            private Date createdAt;
            @Expose
            private long revenue;

            public Date getCreatedAt() {

                return createdAt;
            }

            public String getPurchaser() {

                return purchaser;
            }

            public long getRevenue() {

                return revenue;
            }

            public void setCreatedAt(final Date createdAt) {

                this.createdAt = createdAt;
            }

            public void setPurchaser(final String purchaser) {

                this.purchaser = purchaser;
            }

            public void setRevenue(final long revenue) {

                this.revenue = revenue;
            }
        }

        /**
         * Orders SalesInfo by seller name through LocaleTextComparator; Campaign.sort uses it on
         * the salesInfo array.
         */
        public static class NameComparator extends LocaleTextComparator<SalesInfo> {

            public NameComparator() {

                super(SalesInfo::getSellerName);
            }
        }

        private static final long serialVersionUID = 7493646369761075272L;

        @Expose
        private String id;
        @Expose
        private String sellerName;

        @Expose
        private String sellerImage;

        @Expose
        private int itemSaleCount;

        /**
         * May be null when absent from the JSON; getSalesCount reports that case as 0.
         */
        @Expose
        private Sale[] sales;

        /**
         * The JSON key is salesLinkV2, while Java code sees it as salesLink; renaming the
         * annotation changes which JSON key is mapped.
         */
        @SerializedName("salesLinkV2")
        @Expose
        private String salesLink;
        @Expose
        private String salesLinkCode;

        @Expose
        private long totalRevenue;
        @Expose
        private String sellerShortId;
        @Expose
        private boolean activated;

        public String getId() {

            return id;
        }

        public int getItemSaleCount() {

            return itemSaleCount;
        }

        public Sale[] getSales() {

            return sales;
        }

        /**
         * Null-safe length of sales. getTotalSalesCount sums it over salesInfo, and
         * getGroupSellerSalesCount reads it for groupSeller.
         */
        public int getSalesCount() {

            return (sales != null) ? sales.length : 0;
        }

        public String getSalesLink() {

            return salesLink;
        }

        public String getSalesLinkCode() {

            return salesLinkCode;
        }

        public String getSellerImage() {

            return sellerImage;
        }

        public String getSellerName() {

            return sellerName;
        }

        public String getSellerShortId() {

            return sellerShortId;
        }

        public long getTotalRevenue() {

            return totalRevenue;
        }

        public boolean isActivated() {

            return activated;
        }

        public void setActivated(final boolean activated) {

            this.activated = activated;
        }

        public void setId(final String id) {

            this.id = id;
        }

        public void setItemSaleCount(final int itemSaleCount) {

            this.itemSaleCount = itemSaleCount;
        }

        public void setSales(final Sale[] sales) {

            this.sales = sales;
        }

        public void setSalesLink(final String salesLink) {

            this.salesLink = salesLink;
        }

        public void setSalesLinkCode(final String salesLinkCode) {

            this.salesLinkCode = salesLinkCode;
        }

        public void setSellerImage(final String sellerImage) {

            this.sellerImage = sellerImage;
        }

        public void setSellerName(final String sellerName) {

            this.sellerName = sellerName;
        }

        public void setSellerShortId(final String sellerShortId) {

            this.sellerShortId = sellerShortId;
        }

        public void setTotalRevenue(final long totalRevenue) {

            this.totalRevenue = totalRevenue;
        }
    }

    @Keep
    public static class Promotion implements Serializable{

        @Expose
        private int bonus;
        @Expose
        private String code;
        @Expose
        private String currency;
        @Expose
        private String description;
        /**
         * The JSON key is isFulfilled, mapped to the Java field fulfilled and exposed through
         * isFulfilled().
         */
        @Expose
        @SerializedName("isFulfilled")
        private boolean fulfilled;
        @Expose
        private int threshold;
        @Expose
        private String color;

        public int getBonus() {

            return bonus;
        }

        public String getCode() {

            return code;
        }

        public String getColor() {

            return color;
        }

        public String getCurrency() {

            return currency;
        }

        public String getDescription() {

            return description;
        }

        public int getThreshold() {

            return threshold;
        }

        public boolean isFulfilled() {

            return fulfilled;
        }

        public void setBonus(int bonus) {

            this.bonus = bonus;
        }

        public void setCode(String code) {

            this.code = code;
        }

        public void setColor(String color) {

            this.color = color;
        }

        public void setCurrency(String currency) {

            this.currency = currency;
        }

        public void setDescription(String description) {

            this.description = description;
        }

        public void setFulfilled(boolean fulfilled) {

            this.fulfilled = fulfilled;
        }

        public void setThreshold(int threshold) {

            this.threshold = threshold;
        }
    }

    @Keep
    public static class Participant implements Serializable {

        /**
         * The name comparison from LocaleTextComparator is used only as a tie-breaker; profit
         * decides first.
         */
        public static class Comparator extends LocaleTextComparator<Participant> {

            public Comparator() {

                super(Participant::getName);
            }

            /**
             * Higher profit sorts first. For lhs 500 and rhs 300, Long.compare(300, 500) is
             * negative, so lhs comes first. With equal profits of 200, diff is 0 and the locale
             * name comparison decides. The subtraction can wrap for extreme values, but it is zero
             * exactly when the profits are equal, and the actual order comes from Long.compare, so
             * wrapping cannot flip the result.
             */
            @Override
            public int compare(final Participant lhs, final Participant rhs) {

                final long diff = lhs.getProfit() - rhs.getProfit();      // Descending order

                return diff != 0 ? Long.compare(rhs.getProfit(), lhs.getProfit()) : super.compare(lhs, rhs);
            }
        }

        private static final long serialVersionUID = -1148604987851124345L;

        /**
         * Reads the field directly, so value must be non-null; getParticipantsProfitTotal calls it
         * on every element of participants.
         */
        private static long profitOf(final Participant value) {

            return value.profit;
        }

        @Expose
        private String name;
        @Expose
        private String id;
        @Expose
        private long profit;
        @Expose
        private long revenue;

        public String getId() {

            return id;
        }

        public String getName() {

            return name;
        }

        public long getProfit() {

            return profit;
        }

        public long getRevenue() {

            return revenue;
        }

        public void setId(final String id) {

            this.id = id;
        }

        public void setName(final String name) {

            this.name = name;
        }

        public void setProfit(final long profit) {

            this.profit = profit;
        }

        public void setRevenue(final long revenue) {

            this.revenue = revenue;
        }
    }

    @Keep
    public static class CampaignContact implements Serializable {

        private static final long serialVersionUID = 5785958519337371409L;

        @Expose
        private String name;
        @Expose
        private String email;
        @Expose
        private String phoneNumber;
        @Expose
        private String imageUrl;

        public String getEmail() {

            return email;
        }

        public String getImageUrl() {

            return imageUrl;
        }

        public String getName() {

            return name;
        }

        public String getPhoneNumber() {

            return phoneNumber;
        }

        public void setEmail(final String email) {

            this.email = email;
        }

        public void setImageUrl(final String imageUrl) {

            this.imageUrl = imageUrl;
        }

        public void setName(final String name) {

            this.name = name;
        }

        public void setPhoneNumber(final String phoneNumber) {

            this.phoneNumber = phoneNumber;
        }
    }

    @Keep
    public static class Winner implements Serializable {

        @Expose
        private String name;
        @Expose
        private String email;
        @Expose
        private String phone;
        @Expose
        private long prizeValue;
        /**
         * These three flags sit alongside the name and contact fields; this class sets no rule
         * linking them.
         */
        @Expose
        private boolean noWinner;
        @Expose
        private boolean winnerAnonymous;
        @Expose
        private boolean winnerRedacted;

        public String getEmail() {

            return email;
        }

        public String getName() {

            return name;
        }

        public String getPhone() {

            return phone;
        }

        public long getPrizeValue() {

            return prizeValue;
        }

        public boolean isNoWinner() {

            return noWinner;
        }

        public boolean isWinnerAnonymous() {

            return winnerAnonymous;
        }

        public boolean isWinnerRedacted() {

            return winnerRedacted;
        }

        public void setEmail(final String email) {

            this.email = email;
        }

        public void setName(final String name) {

            this.name = name;
        }

        public void setNoWinner(final boolean noWinner) {

            this.noWinner = noWinner;
        }

        public void setPhone(final String phone) {

            this.phone = phone;
        }

        public void setPrizeValue(final long prizeValue) {

            this.prizeValue = prizeValue;
        }

        public void setWinnerAnonymous(final boolean winnerAnonymous) {

            this.winnerAnonymous = winnerAnonymous;
        }

        public void setWinnerRedacted(final boolean winnerRedacted) {

            this.winnerRedacted = winnerRedacted;
        }
    }

    @Keep
    public static class ThanksEmail implements Serializable {

        private static final long serialVersionUID = -4609781904240635894L;

        @Expose
        private String groupName;

        @Expose
        private String headerUrl;

        @Expose
        private String message;

        @Expose
        private long revenueThreshold;

        /**
         * Parsed and written through JsonUtils.GsonDateAdapter, which gson() registers for every
         * Date field.
         */
        @Expose
        private Date scheduledTime;

        @Expose
        private String title;

        @Expose
        private boolean visible;

        public String getGroupName() {

            return groupName;
        }

        public String getHeaderUrl() {

            return headerUrl;
        }

        public String getMessage() {

            return message;
        }

        public long getRevenueThreshold() {

            return revenueThreshold;
        }

        public Date getScheduledTime() {

            return scheduledTime;
        }

        public String getTitle() {

            return title;
        }

        public boolean isVisible() {

            return visible;
        }

        public void setGroupName(final String groupName) {

            this.groupName = groupName;
        }

        public void setHeaderUrl(final String headerUrl) {

            this.headerUrl = headerUrl;
        }

        public void setMessage(final String message) {

            this.message = message;
        }

        public void setRevenueThreshold(final long revenueThreshold) {

            this.revenueThreshold = revenueThreshold;
        }

        public void setScheduledTime(final Date scheduledTime) {

            this.scheduledTime = scheduledTime;
        }

        public void setTitle(final String title) {

            this.title = title;
        }

        public void setVisible(final boolean visible) {

            this.visible = visible;
        }
    }

    /**
     * Read from JSON as is; none of the permission methods below use it.
     */
    @Expose
    private boolean admin;

    @Expose
    private String activity;

    @Expose
    private String countryCode;

    @Expose
    private Date createdAt;

    @Expose
    private boolean createdByAdmin;

    @Expose
    private String creatorId;

    @Expose
    private String currency;

    @Expose
    private String deliveryTime;

    @Expose
    private String description;

    @Expose
    private String endDate;

    @Expose
    private Date endTime;

    @Expose
    private boolean canStartNow;

    @Expose
    private String groupId;

    @Expose
    private String groupName;

    @Expose
    private SalesInfo groupSeller;

    @Expose
    private String id;

    @Expose
    private String introVideo;

    @Expose
    private String logoUrl;

    /**
     * The number of ids here scales the per-participant goals in getGroupSalesCountGoal and
     * getGroupSalesPriceGoal, and it is the base set for getNoneBehalfOfParticipantIdsCount.
     */
    @Expose
    private Set<String> participantIds;

    /**
     * sort() reorders this array in place, and getParticipants returns this same array, so callers
     * see the new order.
     */
    @Expose
    private Participant[] participants;

    @Expose
    private long profitTotal;

    @Expose
    private Promotion promotion;

    @Expose
    private long revenueTargetTotal;

    @Expose
    private long revenueTotal;

    @Expose
    private int salesCountGoal;

    @Expose
    private long salesPriceGoal;

    /**
     * Like participants, this array is handed out by reference and reordered by seller name in
     * sort().
     */
    @Expose
    private SalesInfo[] salesInfo;

    @Expose
    private long behalfOfRevenue;

    @Expose
    private Prize prize;

    @Expose
    private CampaignPayoutAccount payoutAccount;

    @Expose
    private String startDate;

    @Expose
    private Date startTime;

    /**
     * May be null; getStatus then derives a status from startTime and endTime instead.
     */
    @Expose
    private CampaignStatus status;

    @Expose
    private ThanksEmail thanksEmail;

    @Expose
    private CampaignTheme theme;

    @Expose
    private CampaignTemplate template;

    @Expose
    private String templateDescription;

    /**
     * The JSON keys icon and title map to these template-prefixed fields.
     */
    @SerializedName("icon")
    @Expose
    private String templateIcon;

    @SerializedName("title")
    @Expose
    private String templateTitle;

    @Expose
    private CampaignType type;

    @Expose
    private CampaignContact campaignContact;

    /**
     * Ids of SalesInfo entries and participants treated as on behalf of others; used by
     * getBehalfOfSalesInfo and getNoneBehalfOfParticipantIdsCount.
     */
    @Expose
    private Set<String> behalfOfIds;

    @Expose
    private Winner winner;

    private Set<String> administratorIds;
    private Set<String> administratorProfileIds;

    /**
     * Gson builds the object through the public no-arg constructor, so this initializer runs and a
     * JSON without the key leaves notifications enabled; isMuted and setMuted expose its inverse.
     */
    @Expose
    private boolean notificationsEnabled = true;

    public Campaign() {

    }

    /**
     * Builds the URL by appending name, description, dark, bkg, showTitle and lang, then template,
     * price or prize parameters, then activity. The template branches test the template's own
     * type, while lang and activity test the campaign's type, so the two may disagree.
     */
    public String addQueriesToUrl(final String url, final boolean darkMode, final String name, final String description,
            final int bgcolor) {

        // The campaign's own group name and description win, and the arguments are used only when
        // those are null or empty.
        final String nameToUse = !TextUtils.isEmpty(getGroupName()) ? getGroupName() : name;
        final String descriptionToUse = !TextUtils.isEmpty(getDescription()) ? getDescription() : description;
        final CampaignType type = getType();
        // Only SUPERDRAW and SPOT_THE_BALL campaigns use the device language; every other type,
        // including a null type, sends the literal "no".
        final String lang = (type == CampaignType.SUPERDRAW || type == CampaignType.SPOT_THE_BALL) ? SysUtils.getLanguage() : "no";

        // bkg is the colour as six lowercase hex digits with alpha dropped: 0xFF1A2B3C gives
        // "1a2b3c". Locale.US keeps the formatted digits ASCII on every device locale.
        final Uri.Builder builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("name", nameToUse)
                .appendQueryParameter("description", descriptionToUse)
                .appendQueryParameter("dark", String.valueOf(darkMode))
                .appendQueryParameter("bkg", String.format(Locale.US, "%02x%02x%02x", Color.red(bgcolor),
                        Color.green(bgcolor), Color.blue(bgcolor)))
                .appendQueryParameter("showTitle", "true")
                .appendQueryParameter("lang", lang)
        ;

        if (getTemplate() != null) {
            final CampaignTemplate t = getTemplate();
            final CampaignType ct = t.getType();

            if (ct != null) {
                // Count-based template types send the id under the key template; all others send
                // it as templateId.
                builder.appendQueryParameter(ct.isCountBasedGoal() ? "template" : "templateId", t.getId());
                /* Price */
                if (ct.isCountBasedGoal()) {
                    // Relies on getInfo() returning a CountBaseInfo for count-based types; any
                    // other object throws ClassCastException, and a null info just skips the
                    // price.
                    final CampaignTemplate.CountBaseInfo info = (CampaignTemplate.CountBaseInfo) t.getInfo();
                    if (info != null) {
                        builder.appendQueryParameter("price", Long.toString(info.getPrice()));
                    }
                }
                else if (t.getType() == CampaignType.SUPERDRAW) {
                    // For SUPERDRAW templates the price parameter is a fixed string literal, not
                    // read from the template.
                    builder.appendQueryParameter("price", "1000");
                }
                else if (t.getType() == CampaignType.SPOT_THE_BALL) {
                    // Prize parameters are sent only when a prize exists. A gift card sends its
                    // percentage, which is 10 from makeDefault. Any other type sends its
                    // description, but only when that is non-null.
                    final Prize p = getPrize();
                    if (p != null) {
                        builder.appendQueryParameter("prizeType", p.getType());
                        if (Prize.TYPE_GIFT_CARD.equals(p.getType())) {
                            builder.appendQueryParameter("prizePercentage", String.valueOf(p.getPercentage()));
                        }
                        else if (p.getDescription() != null) {
                            builder.appendQueryParameter("prizeDescription", p.getDescription());
                        }
                    }
                }
            }
        }

        // Tested against the campaign's type and independent of the template block, so activity is
        // appended even when no template is set.
        if (getType() == CampaignType.SPOT_THE_BALL) {
            builder.appendQueryParameter("activity", getActivity());
        }

        return builder.build().toString();
    }

    public String getActivity() {

        return activity;
    }

    /**
     * Counts the non-exposed administrator set, so it stays 0 for a freshly parsed campaign until
     * setAdministratorIds is called.
     */
    public int getAdministratorCount() {

        return (administratorIds != null) ? administratorIds.size() : 0;
    }

    public Set<String> getAdministratorIds() {

        return administratorIds;
    }

    public Set<String> getAdministratorProfileIds() {

        return administratorProfileIds;
    }

    public Set<String> getBehalfOfIds() {

        return behalfOfIds;
    }

    public int getBehalfOfIdsCount() {

        return (behalfOfIds != null) ? behalfOfIds.size() : 0;
    }

    public long getBehalfOfRevenue() {

        return behalfOfRevenue;
    }

    /**
     * Returns null when salesInfo or behalfOfIds is missing. Otherwise it returns the entries
     * whose id is in behalfOfIds, in array order: salesInfo ids [a, b, c] with behalfOfIds {b, x}
     * give [b]. The array can be empty but is then not null.
     */
    public SalesInfo[] getBehalfOfSalesInfo() {

        SalesInfo[] behalfOfSalesInfo = null;

        if (salesInfo != null && behalfOfIds != null) {
            final ArrayList<SalesInfo> temp = new ArrayList<>(salesInfo.length);
            for (final SalesInfo info : salesInfo) {
                if (behalfOfIds.contains(info.getId())) {
                    temp.add(info);
                }
            }
            behalfOfSalesInfo = temp.toArray(new SalesInfo[temp.size()]);
        }

        return behalfOfSalesInfo;
    }

    public CampaignContact getCampaignContact() {

        return this.campaignContact;
    }

    public String getCountryCode() {

        return countryCode;
    }

    public Date getCreatedAt() {

        return createdAt;
    }

    public String getCreatorId() {

        return creatorId;
    }

    public String getCurrency() {

        return currency;
    }

    public String getDeliveryTime() {

        return deliveryTime;
    }

    public String getDescription() {

        return description;
    }

    public String getEndDate() {

        return endDate;
    }

    public Date getEndTime() {

        return endTime;
    }

    public String getGroupId() {

        return groupId;
    }

    public String getGroupName() {

        return groupName;
    }

    /**
     * Per-participant goal times the number of participantIds: a goal of 5 with 4 ids gives 20,
     * and no ids gives 0. Only the size of participantIds counts, not the participants array.
     */
    public int getGroupSalesCountGoal() {

        return salesCountGoal * getParticipantIdsCount();
    }

    public long getGroupSalesPriceGoal() {

        return salesPriceGoal * getParticipantIdsCount();
    }

    public SalesInfo getGroupSeller() {

        return groupSeller;
    }

    /**
     * Returns 0 both when there is no group seller and when it has no sales array.
     */
    public int getGroupSellerSalesCount() {

        return groupSeller != null ? groupSeller.getSalesCount() : 0;
    }

    public String getId() {

        return id;
    }

    public String getIntroVideo() {

        return introVideo;
    }

    public String getLogoUrl() {

        return logoUrl;
    }

    /**
     * Participants not listed in behalfOfIds; an empty or null behalfOfIds counts them all. Ids
     * {a, b, c} with behalfOfIds {b, x} give 2, since x is not a participant and is ignored.
     */
    public int getNoneBehalfOfParticipantIdsCount() {

        int count = 0;

        if (this.participantIds != null) {
            if (behalfOfIds == null || behalfOfIds.isEmpty()) {
                count = participantIds.size();
            }
            else {
                for (final String participantId : participantIds) {
                    if (!behalfOfIds.contains(participantId)) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    public Set<String> getParticipantIds() {

        return participantIds;
    }

    public int getParticipantIdsCount() {

        return (participantIds != null) ? participantIds.size() : 0;
    }

    public Participant[] getParticipants() {

        return participants;
    }

    public int getParticipantsCount() {

        return (participants != null) ? participants.length : 0;
    }

    /**
     * Sums the profit of the participants array on the device. It is separate from the profitTotal
     * field received from JSON, and the two are not reconciled.
     */
    public long getParticipantsProfitTotal() {

        long total = 0;

        if (participants != null) {
            for (final Participant p : participants) {
                total += Participant.profitOf(p);
            }
        }

        return total;
    }

    public CampaignPayoutAccount getPayoutAccount() {

        return payoutAccount;
    }

    /**
     * A theme's preview URL always wins. Without a theme, the campaign type picks which template
     * info supplies it: PRODUCTS, SPOT_THE_BALL, RAFFLE or SUPERDRAW. Any other or null type, a
     * missing template or missing info returns null.
     */
    public String getPreviewUrl() {

        String previewUrl = null;

        if (getTheme() != null) {
            previewUrl = getTheme().getPreviewUrl();
        }
        else if (getType() == CampaignType.PRODUCTS && getTemplate() != null) {
            final CampaignTemplate.PriceBaseInfo info = getTemplate().getProductCampaignInfo();
            if (info != null) {
                previewUrl = info.getPreviewUrl();
            }
        }
        else if (getType() == CampaignType.SPOT_THE_BALL && getTemplate() != null) {
            final CampaignTemplate.PriceBaseInfo info = getTemplate().getSpotTheBallInfo();
            if (info != null) {
                previewUrl = info.getPreviewUrl();
            }
        }
        else if (getType() == CampaignType.RAFFLE && getTemplate() != null) {
            final CampaignTemplate.RaffleInfo info = getTemplate().getRaffleInfo();
            if (info != null) {
                previewUrl = info.getPreviewUrl();
            }
        }
        else if (getType() == CampaignType.SUPERDRAW && getTemplate() != null) {
            final CampaignTemplate.PriceBaseInfo info = getTemplate().getSuperDrawInfo();
            if (info != null) {
                previewUrl = info.getPreviewUrl();
            }
        }

        return previewUrl;
    }

    public Prize getPrize() {

        return prize;
    }

    /**
     * 0 when no prize is set; otherwise the prize's int value widened to long.
     */
    public long getPrizeValue() {

        return prize != null ? Prize.prizeValueOf(prize) : 0L;
    }

    public long getProfitTotal() {

        return profitTotal;
    }

    public Promotion getPromotion() {

        return promotion;
    }

    public long getRevenueTargetTotal() {

        return revenueTargetTotal;
    }

    public long getRevenueTotal() {

        return revenueTotal;
    }

    public int getSalesCountGoal() {

        return salesCountGoal;
    }

    public SalesInfo[] getSalesInfo() {

        return salesInfo;
    }

    /**
     * Returns a new list on every call, never null. salesInfo entries come first in array order,
     * and groupSeller is appended last when present.
     */
    @NotNull
    public List<SalesInfo> getSalesInfoAndGroupSeller() {

        final List<SalesInfo> sales = new ArrayList<>();
        if (this.salesInfo != null) {
            sales.addAll(Arrays.asList(this.salesInfo));
        }
        if (groupSeller != null) {
            sales.add(groupSeller);
        }

        return sales;
    }

    public int getSalesInfoCount() {

        return (salesInfo != null) ? salesInfo.length : 0;
    }

    public long getSalesPriceGoal() {

        return salesPriceGoal;
    }

    public String getStartDate() {

        return startDate;
    }

    public Date getStartTime() {

        return startTime;
    }

    /**
     * An explicit status always wins. Otherwise, with a start at 10:00 and an end at 12:00, 09:00
     * gives UPCOMING, 11:00 gives ACTIVE and 13:00 gives CLOSED. Both bounds count as active,
     * because equality fails both strict tests. A missing start or end time reports UPCOMING.
     */
    public CampaignStatus getStatus() {

        if (this.status != null) {
            return this.status;
        }

        final long now = System.currentTimeMillis();

        if (startTime == null || endTime == null) {
            return CampaignStatus.UPCOMING;
        }
        else if (startTime.getTime() > now) {
            return CampaignStatus.UPCOMING;
        }
        else if (endTime.getTime() < now) {
            return CampaignStatus.CLOSED;
        }
        else {
            return CampaignStatus.ACTIVE;
        }
    }

    public CampaignTemplate getTemplate() {

        return template;
    }

    public String getTemplateDescription() {

        return this.templateDescription;
    }

    public String getTemplateIcon() {

        return this.templateIcon;
    }

    public String getTemplateId() {

        return this.template != null ? template.getId() : null;
    }

    public String getTemplateTitle() {

        return this.templateTitle;
    }

    public ThanksEmail getThanksEmail() {

        return thanksEmail;
    }

    public CampaignTheme getTheme() {

        return theme;
    }

    /**
     * Sums the Sale counts over salesInfo only and leaves groupSeller out: sellers with 3 and 0
     * sales give 3, and a null array gives 0.
     */
    public int getTotalSalesCount() {

        if (salesInfo != null) {
            int counter = 0;
            for (final SalesInfo info : salesInfo) {
                counter += info.getSalesCount();
            }
            return counter;
        }

        return 0;
    }

    public CampaignType getType() {

        return type;
    }

    public Winner getWinner() { return winner; }

    /**
     * Checks the non-exposed administratorProfileIds, so it is false for any id until
     * setAdministratorProfileIds fills the set.
     */
    public boolean hasFRCPermission(final String profileId) {

        return administratorProfileIds != null && administratorProfileIds.contains(profileId);
    }

    public boolean isAdmin()  {

        return admin;
    }

    public boolean isCanStartNow() {

        return canStartNow;
    }

    public boolean isCountBasedGoal() {

        return type != null && type.isCountBasedGoal();
    }

    public boolean isCreatedByAdmin() {

        return createdByAdmin;
    }

    /**
     * Compares against the current profile id from Self; a null creatorId always gives false.
     */
    public boolean isCreator() {

        return this.creatorId != null && this.creatorId.equals(Self.getProfileGid());
    }

    public boolean isMuted() {

        return !notificationsEnabled;
    }

    public boolean isPriceBasedGoal() {

        return type != null && type.isPriceBasedGoal();
    }

    /**
     * Same check as hasFRCPermission, applied to the current profile id from Self.
     */
    public boolean selfHasFRCPermission() {

        return hasFRCPermission(Self.getProfileGid());
    }

    public void setActivity(final String activity) {

        this.activity = activity;
    }

    public void setAdmin(final boolean admin) {

        this.admin = admin;
    }

    public void setAdministratorIds(final Set<String> administratorIds) {

        this.administratorIds = administratorIds;
    }

    public void setAdministratorProfileIds(final Set<String> administratorProfileIds) {

        this.administratorProfileIds = administratorProfileIds;
    }

    public void setBehalfOfIds(final Set<String> behalfOfIds) {

        this.behalfOfIds = behalfOfIds;
    }

    public void setBehalfOfRevenue(final long behalfOfRevenue) {

        this.behalfOfRevenue = behalfOfRevenue;
    }

    public void setCampaignContact(final CampaignContact contact) {

        this.campaignContact = contact;
    }

    public void setCanStartNow(final boolean canStartNow) {

        this.canStartNow = canStartNow;
    }

    public void setCountryCode(final String countryCode) {

        this.countryCode = countryCode;
    }

    public void setCreatedAt(final Date createdAt) {

        this.createdAt = createdAt;
    }

    public void setCreatedByAdmin(final boolean createdByAdmin) {

        this.createdByAdmin = createdByAdmin;
    }

    public void setCreatorId(final String creatorId) {

        this.creatorId = creatorId;
    }

    public void setCurrency(final String currency) {

        this.currency = currency;
    }

    public void setDeliveryTime(final String deliveryTime) {

        this.deliveryTime = deliveryTime;
    }

    public void setDescription(final String description) {

        this.description = description;
    }

    public void setEndDate(final String endDate) {

        this.endDate = endDate;
    }

    public void setEndTime(final Date endTime) {

        this.endTime = endTime;
    }

    public void setGroupId(final String groupId) {

        this.groupId = groupId;
    }

    public void setGroupName(final String groupName) {

        this.groupName = groupName;
    }

    public void setGroupSeller(final SalesInfo groupSeller) {

        this.groupSeller = groupSeller;
    }

    public void setId(final String id) {

        this.id = id;
    }

    public void setIntroVideo(final String introVideo) {

        this.introVideo = introVideo;
    }

    public void setLogoUrl(final String logoUrl) {

        this.logoUrl = logoUrl;
    }

    public void setMuted(final boolean value) {

        this.notificationsEnabled = !value;
    }

    public void setParticipantIds(final Set<String> participantIds) {

        this.participantIds = participantIds;
    }

    public void setParticipants(final Participant[] participants) {

        this.participants = participants;
    }

    public void setPayoutAccount(final CampaignPayoutAccount account) {

        this.payoutAccount = account;
    }

    public void setPrize(final Prize prize) {

        this.prize = prize;
    }

    public void setProfitTotal(final long profitTotal) {

        this.profitTotal = profitTotal;
    }

    public void setPromotion(final Promotion promotion) {

        this.promotion = promotion;
    }

    public void setRevenueTargetTotal(final long revenueTargetTotal) {

        this.revenueTargetTotal = revenueTargetTotal;
    }

    public void setRevenueTotal(final long revenueTotal) {

        this.revenueTotal = revenueTotal;
    }

    public void setSalesCountGoal(final int salesCountGoal) {

        this.salesCountGoal = salesCountGoal;
    }

    public void setSalesInfo(final SalesInfo[] salesInfo) {

        this.salesInfo = salesInfo;
    }

    public void setSalesPriceGoal(final long salesPriceGoal) {

        this.salesPriceGoal = salesPriceGoal;
    }

    public void setStartDate(final String startDate) {

        this.startDate = startDate;
    }

    public void setStartTime(final Date startTime) {

        this.startTime = startTime;
    }

    public void setStatus(final CampaignStatus status) {

        this.status = status;
    }

    public void setTemplate(final CampaignTemplate template) {

        this.template = template;
    }

    public void setTemplateDescription(final String value) {

        this.templateDescription = value;
    }

    public void setTemplateIcon(final String value) {

        this.templateIcon = value;
    }

    public void setTemplateTitle(final String value) {

        this.templateTitle = value;
    }

    public void setThanksEmail(final ThanksEmail thanksEmail) {

        this.thanksEmail = thanksEmail;
    }

    public void setTheme(final CampaignTheme theme) {

        this.theme = theme;
    }

    public void setType(final CampaignType type) {

        this.type = type;
    }

    public void setWinner(final Winner winner) {

        this.winner = winner;
    }

    public String toJson() {

        return gson().toJson(this);
    }

    /**
     * Sorts in place: participants by descending profit, then name, and salesInfo by seller name.
     * groupSeller and the id sets are left untouched.
     */
    public void sort() {

        if (participants != null) {
            Arrays.sort(participants, participantComparator);
        }
        if (salesInfo != null) {
            Arrays.sort(this.salesInfo, salesInfoComparator);
        }
    }

    /**
     * Returns a new list, sized to the salesInfo count, holding the matches in array order; it is
     * empty, not null, when salesInfo is absent.
     */
    public List<SalesInfo> getSalesInfo(Predicate<SalesInfo> predicate) {

        final List<SalesInfo> sales = new ArrayList<>(getSalesInfoCount());
        if (this.salesInfo != null) {
            for (final SalesInfo sale : this.salesInfo) {
                if (predicate.apply(sale))
                {
                    sales.add(sale);
                }
            }
        }

        return sales;
    }

    /**
     * Only a null reference returns null; any other element, including a JSON null node, is handed
     * to JsonUtils with the same Gson.
     */
    public static Campaign fromJson(JsonElement json) {

        return json == null ? null : JsonUtils.fromJson(gson(), json, Campaign.class);
    }

    /**
     * Follows the same null rule as fromJson(JsonElement), mapping the element as a Campaign[]
     * into an ArrayList.
     */
    public static ArrayList<Campaign> fromJsonArray(JsonElement json) {

        return json == null ? null : JsonUtils.fromJsonArray(gson(), json, Campaign[].class);
    }
}
