/*
 * Holds a theme's id, preview fields and theme image, which Gson maps to and from JSON. Only
 * @Expose fields take part. The fromJson overloads parse one object and the fromJsonArray
 * overloads parse an array into an ArrayList, all through JsonUtils.
 */
package com.bellenor.model.pojo.campaign;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.bellenor.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class CampaignTheme implements Serializable {

    private static final long serialVersionUID = 1511351390783353947L;

    @Expose
    private String id;
    @Expose
    private String preview;
    @Expose
    private String previewUrl;
    @Expose
    private String themeImage;

    public static CampaignTheme fromJson(String string) {
        return JsonUtils.fromJson(gson(), string, CampaignTheme.class);
    }

    public static CampaignTheme fromJson(JsonElement jsonElement) {
        return JsonUtils.fromJson(gson(), jsonElement, CampaignTheme.class);
    }

    /**
     * Parses into a CampaignTheme array through JsonUtils, which returns an ArrayList.
     */
    public static ArrayList<CampaignTheme> fromJsonArray(String string) {
        return JsonUtils.fromJsonArray(gson(), string, CampaignTheme[].class);
    }

    public static ArrayList<CampaignTheme> fromJsonArray(JsonElement jsonElement) {
        return JsonUtils.fromJsonArray(gson(), jsonElement, CampaignTheme[].class);
    }

    public static Gson gson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public String getId() {
        return id;
    }

    public String getPreview() {
        return preview;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getThemeImage() {
        return themeImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setThemeImage(String themeImage) {
        this.themeImage = themeImage;
    }
}
