/*
 * Holds a campaign template parsed from JSON, with optional scratch-card settings nested in
 * ScratchCardInfo. gson() keeps only @Expose fields and registers the CampaignType adapter for the
 * type field. No Date adapter is registered, because every time and date here is kept as a String.
 * When a template arrives inside a Campaign, Campaign.gson() parses it, and that builder registers
 * the same CampaignType adapter, so type is read the same way on both paths.
 */
package com.bellenor.model.pojo;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.bellenor.model.CampaignType;
import com.bellenor.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The class for a campaign template.
 */
@Keep
public class CampaignTemplate implements Serializable {
    /**
     * Declared as an inner, not static, class, so each instance holds a hidden reference to an
     * enclosing CampaignTemplate and can only be created through one. Java serialization of an
     * instance writes that template as well.
     */
    @Keep
    public class ScratchCardInfo implements Serializable {
        private static final long serialVersionUID = 8675587439984333478L;
        @Expose
        private int averageSalesPerMember;
        @Expose
        private long campaignProfit;
        @Expose
        private int goalStep;
        /**
         * Stored exactly as received; the class enforces no relation among the minimum, suggested
         * and maximum goals and the step.
         */
        @Expose
        private int maxSalesCountGoal;
        @Expose
        private int minSalesCountGoal;
        @Expose
        private long price;
        @Expose
        private int suggestedSalesCountGoal;

        public int getAverageSalesPerMember() {
            return averageSalesPerMember;
        }

        public long getCampaignProfit() {
            return campaignProfit;
        }

        public int getGoalStep() {
            return goalStep;
        }

        public int getMaxSalesCountGoal() {
            return maxSalesCountGoal;
        }

        public int getMinSalesCountGoal() {
            return minSalesCountGoal;
        }

        public long getPrice() {
            return price;
        }

        public int getSuggestedSalesCountGoal() {
            return suggestedSalesCountGoal;
        }

        public void setAverageSalesPerMember(int averageSalesPerMember) {
            this.averageSalesPerMember = averageSalesPerMember;
        }

        public void setCampaignProfit(long campaignProfit) {
            this.campaignProfit = campaignProfit;
        }

        public void setGoalStep(int goalStep) {
            this.goalStep = goalStep;
        }

        public void setMaxSalesCountGoal(int maxSalesCountGoal) {
            this.maxSalesCountGoal = maxSalesCountGoal;
        }

        public void setMinSalesCountGoal(int minSalesCountGoal) {
            this.minSalesCountGoal = minSalesCountGoal;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setSuggestedSalesCountGoal(int suggestedSalesCountGoal) {
            this.suggestedSalesCountGoal = suggestedSalesCountGoal;
        }
    }

    /**
     * Must stay the same for serialized templates to read back, including those nested in a
     * serialized Campaign.
     */
    private static final long serialVersionUID = -8637861348211040535L;
    @Expose
    private String currency;
    @Expose
    private int duration;
    /**
     * Kept as text, unlike the Date fields startTime and endTime in Campaign, and not parsed
     * anywhere in this class.
     */
    @Expose
    private String endTime;
    @Expose
    private String id;
    /**
     * Start date bounds as text; this class never compares a date against them.
     */
    @Expose
    private String maxStartDate;
    @Expose
    private String minStartDate;
    @Expose
    private ScratchCardInfo scratchCardInfo;
    @Expose
    private String startTime;
    @Expose
    private CampaignType type;

    /**
     * As in CampaignProduct, the input goes to JsonUtils with no empty or null check.
     */
    public static CampaignTemplate fromJson(String jsonString) {
        return JsonUtils.fromJsonString(gson(), jsonString, CampaignTemplate.class);
    }

    public static CampaignTemplate fromJson(JsonElement jsonElement) {
        return JsonUtils.fromJsonElement(gson(), jsonElement, CampaignTemplate.class);
    }

    /**
     * These return an ArrayList that JsonUtils builds from the CampaignTemplate[] target type.
     */
    public static ArrayList<CampaignTemplate> fromJsonArray(String jsonString) {
        return JsonUtils.arrayFromJsonString(gson(), jsonString, CampaignTemplate[].class);
    }

    public static ArrayList<CampaignTemplate> fromJsonArray(JsonElement jsonElement) {
        return JsonUtils.arrayFromJsonElement(gson(), jsonElement, CampaignTemplate[].class);
    }

    public static Gson gson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        // Gives type the same JSON form it has in Campaign, whose gson() registers this adapter
        // too.
        gsonBuilder.registerTypeAdapter(CampaignType.class, new CampaignType.GsonTypeAdapter());
        return gsonBuilder.create();
    }

    public String getCurrency() {
        return currency;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getMaxStartDate() {
        return maxStartDate;
    }

    public String getMinStartDate() {
        return minStartDate;
    }

    public ScratchCardInfo getScratchCardInfo() {
        return scratchCardInfo;
    }

    public String getStartTime() {
        return startTime;
    }

    public CampaignType getType() {
        return type;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxStartDate(String maxStartDate) {
        this.maxStartDate = maxStartDate;
    }

    public void setMinStartDate(String minStartDate) {
        this.minStartDate = minStartDate;
    }

    public void setScratchCardInfo(ScratchCardInfo scratchCardInfo) {
        this.scratchCardInfo = scratchCardInfo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(CampaignType type) {
        this.type = type;
    }

}
