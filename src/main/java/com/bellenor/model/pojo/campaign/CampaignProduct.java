/*
 * Describes one product that Gson maps to and from JSON, and only @Expose fields take part. The
 * fromJson overloads parse a single object and the fromJsonArray overloads parse an array into an
 * ArrayList, all through JsonUtils with the Gson that gson() builds.
 */
package com.bellenor.model.pojo.campaign;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellenor.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class CampaignProduct implements Serializable {

    private static final long serialVersionUID = 7026597146432584157L;

    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String description;
    @Expose
    private String preview;
    @Expose
    private String[] images;
    @Expose
    private long price;
    /**
     * Read from and written to the JSON key campaignProfit.
     */
    @Expose
    @SerializedName("campaignProfit")
    private long profit;

    public static CampaignProduct fromJson(String string) {
        return JsonUtils.fromJson(gson(), string, CampaignProduct.class);
    }

    public static CampaignProduct fromJson(JsonElement jsonElement) {
        return JsonUtils.fromJson(gson(), jsonElement, CampaignProduct.class);
    }

    /**
     * Parses into a CampaignProduct array through JsonUtils, which returns an ArrayList.
     */
    public static ArrayList<CampaignProduct> fromJsonArray(String string) {
        return JsonUtils.fromJsonArray(gson(), string, CampaignProduct[].class);
    }

    public static ArrayList<CampaignProduct> fromJsonArray(JsonElement jsonElement) {
        return JsonUtils.fromJsonArray(gson(), jsonElement, CampaignProduct[].class);
    }

    public static Gson gson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored array itself, so changes to it change this object.
     */
    public String[] getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public long getPrice() {
        return price;
    }

    public long getProfit() {
        return profit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setProfit(long profit) {
        this.profit = profit;
    }
}
