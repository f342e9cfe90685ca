/*
 * Holds one campaign as the app receives it in JSON and sends it back, together with nested
 * per-seller sales records and per-participant results. The static fromJson and fromJsonArray
 * methods and toJson all go through gson(). That builder reads and writes only @Expose fields and
 * applies the Date, CampaignType and CampaignStatus adapters, so anything parsed here is written
 * back by the same rules. Most members are plain accessors. The derived ones combine fields:
 * matching salesInfo ids against behalfOfIds, multiplying the per-member goal by the participant
 * count, or working out a status from startTime and endTime when none was sent. Instances are also
 * Java-serializable, so the nested types carry their own serialVersionUID values.
 */
package com.bellenor.model.pojo;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.bellenor.model.CampaignStatus;
import com.bellenor.model.CampaignType;
import com.bellenor.utils.Predicate;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.LocaleTextComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

@Keep
public class Campaign implements Serializable {
    public enum EditableField {
        GROUP_NAME,
        DESCRIPTION,
        LOGO,
        THEME,
        SALES_GOAL,
        START_DATE,
        PAYOUT_ACCOUNT
    }

    /**
     * Changing this value makes earlier Java-serialized Campaign objects fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -7396865875165798272L;
    @Expose
    private boolean admin;
    /**
     * Matched against SalesInfo ids in getBehalfOfSalesInfo and against participantIds in
     * getNoneBehalfOfParticipantIdsCount. When null, the first returns null, while the second
     * treats null and empty alike.
     */
    @Expose
    private Set<String> behalfOfIds;
    @Expose
    private long behalfOfRevenue;
    @Expose
    private boolean canStartNow;
    @Expose
    private String countryCode;
    @Expose
    private Date createdAt;
    @Expose
    private String creatorId;
    @Expose
    private String currency;
    @Expose
    private String description;
    /**
     * Text forms of the dates, held apart from startTime and endTime; getStatus looks only at the
     * Date fields.
     */
    @Expose
    private String endDate;
    @Expose
    private Date endTime;
    @Expose
    private String groupId;
    @Expose
    private String groupName;
    @Expose
    private String id;
    @Expose
    private String logoUrl;
    /**
     * Starts true, so a Campaign built by its constructor, or parsed from JSON that omits this
     * key, reports isMuted() as false. isMuted and setMuted read and store it inverted.
     */
    @Expose
    private boolean notificationsEnabled = true;
    @Expose
    private Set<String> participantIds;
    @Expose
    private Participant[] participants;
    @Expose
    private CampaignPayoutAccount payoutAccount;
    @Expose
    private long profitTotal;
    @Expose
    private long revenueTargetTotal;
    @Expose
    private long revenueTotal;
    /**
     * Goal per participant; getGroupSalesCountGoal scales it by the number of participant ids.
     */
    @Expose
    private int salesCountGoal;
    @Expose
    private SalesInfo[] salesInfo;
    @Expose
    private String startDate;
    @Expose
    private Date startTime;
    /**
     * May stay null, in which case getStatus derives a value from the time fields.
     */
    @Expose
    private CampaignStatus status;
    @Expose
    private CampaignTemplate template;
    @Expose
    private CampaignTheme theme;
    @Expose
    private CampaignType type;

    /**
     * One seller's record within the campaign, keyed by id so that getBehalfOfSalesInfo can select
     * it by behalfOfIds.
     */
    @Keep
    public static class SalesInfo implements Serializable {
        @Keep
        public static class Sale implements Serializable {
            private static final long serialVersionUID = -3782275016291086392L;
            @Expose
            private Date createdAt;
            @Expose
            private String purchaser;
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

            public void setCreatedAt(Date createdAt) {
                this.createdAt = createdAt;
            }

            public void setPurchaser(String purchaser) {
                this.purchaser = purchaser;
            }

            public void setRevenue(long revenue) {
                this.revenue = revenue;
            }
        }

        private static final long serialVersionUID = 7493646369761075272L;
        @Expose
        private boolean activated;
        @Expose
        private String id;
        @Expose
        private int itemSaleCount;
        @Expose
        private Sale[] sales;
        @Expose
        private String salesLink;
        @Expose
        private String sellerImage;
        @Expose
        private String sellerName;
        @Expose
        private long totalRevenue;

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
         * Counts entries in the sales array, or 0 when it is null. getTotalSalesCount adds these
         * counts up, so itemSaleCount plays no part there.
         */
        public int getSalesCount() {
            return sales != null ? sales.length : 0;
        }

        public String getSalesLink() {
            return salesLink;
        }

        public String getSellerImage() {
            return sellerImage;
        }

        public String getSellerName() {
            return sellerName;
        }

        /**
         * Takes the last path segment of salesLink, so a link whose path ends in /s/abc12 gives
         * abc12. An empty or null salesLink gives null without parsing.
         */
        public String getSellerShortId() {
            return TextUtils.isEmpty(salesLink) ? null : Uri.parse(salesLink).getLastPathSegment();
        }

        public long getTotalRevenue() {
            return totalRevenue;
        }

        public boolean isActivated() {
            return activated;
        }

        public void setActivated(boolean activated) {
            this.activated = activated;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemSaleCount(int itemSaleCount) {
            this.itemSaleCount = itemSaleCount;
        }

        public void setSales(Sale[] sales) {
            this.sales = sales;
        }

        public void setSalesLink(String salesLink) {
            this.salesLink = salesLink;
        }

        public void setSellerImage(String sellerImage) {
            this.sellerImage = sellerImage;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public void setTotalRevenue(long totalRevenue) {
            this.totalRevenue = totalRevenue;
        }
    }

    /**
     * Per-participant totals read from the participants array; getSortedParticipants orders them
     * with ProfitComparator.
     */
    @Keep
    public static class Participant implements Serializable {
        /**
         * Orders by profit, highest first, then by name.
         */
        public static class ProfitComparator extends LocaleTextComparator<Participant> {
            public ProfitComparator() {
                // Hands the name getter to the base comparator, which the tie-break in compare
                // relies on.
                super(participant -> participant.getName());
            }

            @Override
            public int compare(Participant lhs, Participant rhs) {
                long lhsProfit = lhs.getProfit();
                long rhsProfit = rhs.getProfit();
                if (lhsProfit != rhsProfit) {
                    // The arguments are swapped to get descending order. For compare(300, 500),
                    // Long.compare(500, 300) is positive, so the participant with 500 sorts first.
                    return Long.compare(rhsProfit, lhsProfit);
                }
                // Equal profits fall through to the base comparator, which compares names.
                return super.compare(lhs, rhs);
            }
        }

        private static final long serialVersionUID = -1148604987851124345L;
        @Expose
        private String id;
        @Expose
        private String name;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProfit(long profit) {
            this.profit = profit;
        }

        public void setRevenue(long revenue) {
            this.revenue = revenue;
        }
    }

    /**
     * An empty or null string returns null before Gson is reached.
     */
    public static Campaign fromJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        return JsonUtils.fromJsonString(gson(), jsonString, Campaign.class);
    }

    public static Campaign fromJson(JsonElement jsonElement) {
        if (jsonElement == null) {
            return null;
        }
        return JsonUtils.fromJsonElement(gson(), jsonElement, Campaign.class);
    }

    /**
     * A null or empty string gives null rather than an empty list.
     */
    public static ArrayList<Campaign> fromJsonArray(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        return JsonUtils.arrayFromJsonString(gson(), jsonString, Campaign[].class);
    }

    public static ArrayList<Campaign> fromJsonArray(JsonElement jsonElement) {
        if (jsonElement == null) {
            return null;
        }
        return JsonUtils.arrayFromJsonElement(gson(), jsonElement, Campaign[].class);
    }

    public static Gson gson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.registerTypeAdapter(Date.class, new JsonUtils.GsonDateAdapter());
        gsonBuilder.registerTypeAdapter(CampaignType.class, new CampaignType.GsonTypeAdapter());
        gsonBuilder.registerTypeAdapter(CampaignStatus.class, new CampaignStatus.GsonTypeAdapter());
        return gsonBuilder.create();
    }

    public Set<String> getBehalfOfIds() {
        return behalfOfIds;
    }

    public int getBehalfOfIdsCount() {
        return behalfOfIds != null ? behalfOfIds.size() : 0;
    }

    public long getBehalfOfRevenue() {
        return behalfOfRevenue;
    }

    /**
     * Keeps the salesInfo entries whose id is in behalfOfIds, in their original order: with ids a,
     * b, c and behalfOfIds {c, a}, the result is [a, c]. Returns null when either field is null,
     * and an empty array when nothing matches.
     */
    public SalesInfo[] getBehalfOfSalesInfo() {
        SalesInfo[] salesArray = null;
        if (salesInfo != null && behalfOfIds != null) {
            ArrayList<SalesInfo> sales = new ArrayList<>(salesInfo.length);
            for (SalesInfo info : salesInfo) {
                if (behalfOfIds.contains(info.getId())) {
                    sales.add(info);
                }
            }
            salesArray = sales.toArray(new SalesInfo[sales.size()]);
        }
        return salesArray;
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
     * Multiplies the per-member goal by the participant id count: 10 with 4 ids gives 40. When
     * participantIds is null the count is 0, so the result is 0.
     */
    public int getGroupSalesCountGoal() {
        return salesCountGoal * getParticipantIdsCount();
    }

    public String getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * Counts participant ids that are not in behalfOfIds: participants {a, b, c} with behalfOfIds
     * {b, x} give 2. Null or empty behalfOfIds returns the full size at once, and null
     * participantIds gives 0.
     */
    public int getNoneBehalfOfParticipantIdsCount() {
        if (participantIds == null) {
            return 0;
        }
        if (behalfOfIds == null || behalfOfIds.isEmpty()) {
            return participantIds.size();
        }
        int count = 0;
        for (String id : participantIds) {
            if (!behalfOfIds.contains(id)) {
                count++;
            }
        }
        return count;
    }

    public Set<String> getParticipantIds() {
        return participantIds;
    }

    public int getParticipantIdsCount() {
        return participantIds != null ? participantIds.size() : 0;
    }

    public Participant[] getParticipants() {
        return participants;
    }

    /**
     * Counts the participants array, which is a separate field from participantIds, so this count
     * and getParticipantIdsCount can differ.
     */
    public int getParticipantsCount() {
        return participants != null ? participants.length : 0;
    }

    public CampaignPayoutAccount getPayoutAccount() {
        return payoutAccount;
    }

    public long getProfitTotal() {
        return profitTotal;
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

    public int getSalesInfoCount() {
        return salesInfo != null ? salesInfo.length : 0;
    }

    /**
     * Always returns a new list, empty when salesInfo is null. The filter is called once per
     * existing entry, and the list keeps the array's order.
     */
    public List<SalesInfo> getSalesInfo(Predicate<SalesInfo> filter) {
        List<SalesInfo> infos = new ArrayList<>(getSalesInfoCount());
        if (salesInfo != null) {
            for (SalesInfo info : salesInfo) {
                if (filter.apply(info)) {
                    infos.add(info);
                }
            }
        }
        return infos;
    }

    /**
     * Copies the participants into a new list before sorting, so the stored array keeps its order.
     * Returns null, not an empty list, when participants is null.
     */
    public ArrayList<Participant> getSortedParticipants() {
        ArrayList<Participant> participantList = null;
        if (participants != null) {
            participantList = new ArrayList<>(participants.length);
            for (Participant participant : participants) {
                participantList.add(participant);
            }
            Collections.sort(participantList, new Participant.ProfitComparator());
        }
        return participantList;
    }

    public String getStartDate() {
        return startDate;
    }

    public Date getStartTime() {
        return startTime;
    }

    /**
     * A status from JSON or setStatus takes precedence. Otherwise, with both times set, a start
     * after now gives UPCOMING and an end before now gives CLOSED; anything else, including a
     * missing time, gives ACTIVE. A start one hour from now yields UPCOMING whatever the end.
     */
    public CampaignStatus getStatus() {
        if (status != null) {
            return status;
        }
        long now = System.currentTimeMillis();
        if (startTime != null && endTime != null) {
            if (startTime.getTime() > now) {
                return CampaignStatus.UPCOMING;
            }
            if (endTime.getTime() < now) {
                return CampaignStatus.CLOSED;
            }
        }
        return CampaignStatus.ACTIVE;
    }

    public CampaignTemplate getTemplate() {
        return template;
    }

    public CampaignTheme getTheme() {
        return theme;
    }

    /**
     * Sums getSalesCount over salesInfo: three sellers with 2, 0 and 5 sales give 7. A null
     * salesInfo gives 0.
     */
    public int getTotalSalesCount() {
        int totalSales = 0;
        if (salesInfo != null) {
            for (SalesInfo info : salesInfo) {
                totalSales += info.getSalesCount();
            }
        }
        return totalSales;
    }

    public CampaignType getType() {
        return type;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isCanStartNow() {
        return canStartNow;
    }

    public boolean isMuted() {
        return !notificationsEnabled;
    }

    public void setAdmin(boolean isAdmin) {
        admin = isAdmin;
    }

    public void setBehalfOfIds(Set<String> behalfOfIds) {
        this.behalfOfIds = behalfOfIds;
    }

    public void setBehalfOfRevenue(long revenue) {
        this.behalfOfRevenue = revenue;
    }

    public void setCanStartNow(boolean canStartNow) {
        this.canStartNow = canStartNow;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMuted(boolean muted) {
        this.notificationsEnabled = !muted;
    }

    public void setParticipantIds(Set<String> participantIds) {
        this.participantIds = participantIds;
    }

    public void setParticipants(Participant[] participants) {
        this.participants = participants;
    }

    public void setPayoutAccount(CampaignPayoutAccount payoutAccount) {
        this.payoutAccount = payoutAccount;
    }

    public void setProfitTotal(long profitTotal) {
        this.profitTotal = profitTotal;
    }

    public void setRevenueTargetTotal(long revenueTargetTotal) {
        this.revenueTargetTotal = revenueTargetTotal;
    }

    public void setRevenueTotal(long revenueTotal) {
        this.revenueTotal = revenueTotal;
    }

    public void setSalesCountGoal(int salesCountGoal) {
        this.salesCountGoal = salesCountGoal;
    }

    public void setSalesInfo(SalesInfo[] salesInfo) {
        this.salesInfo = salesInfo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setStatus(CampaignStatus status) {
        this.status = status;
    }

    public void setTemplate(CampaignTemplate template) {
        this.template = template;
    }

    public void setTheme(CampaignTheme theme) {
        this.theme = theme;
    }

    public void setType(CampaignType type) {
        this.type = type;
    }

    public String toJson() {
        return gson().toJson(this);
    }

}
