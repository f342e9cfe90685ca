/*
 * Holds one product offered in a campaign: an id, a name, a description and an array of image
 * strings. Parsing and output go through gson(), which reads only @Expose fields. It registers no
 * adapters, as there are no Date or enum fields.
 */
package com.bellenor.model.pojo;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.bellenor.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The class for a campaign product.
 */
@Keep
public class CampaignProduct implements Serializable {
    private static final long serialVersionUID = 7026597146432584157L;
    @Expose
    private String description;
    @Expose
    private String id;
    /**
     * Kept as received from JSON; the getter returns and the setter stores this same array
     * reference.
     */
    @Expose
    private String[] images;
    @Expose
    private String name;

    /**
     * Unlike Campaign.fromJson, none of these parsers checks for empty or null input before
     * calling JsonUtils, so that case depends on JsonUtils.
     */
    public static CampaignProduct fromJson(String jsonString) {
        return JsonUtils.fromJsonString(gson(), jsonString, CampaignProduct.class);
    }

    public static CampaignProduct fromJson(JsonElement jsonElement) {
        return JsonUtils.fromJsonElement(gson(), jsonElement, CampaignProduct.class);
    }

    public static ArrayList<CampaignProduct> fromJsonArray(String jsonString) {
        return JsonUtils.arrayFromJsonString(gson(), jsonString, CampaignProduct[].class);
    }

    public static ArrayList<CampaignProduct> fromJsonArray(JsonElement jsonElement) {
        return JsonUtils.arrayFromJsonElement(gson(), jsonElement, CampaignProduct[].class);
    }

    public static Gson gson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        return gsonBuilder.create();
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String[] getImages() {
        return images;
    }

    public String getName() {
        return name;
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

}
