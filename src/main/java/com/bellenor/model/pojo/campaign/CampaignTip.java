/*
 * Holds a tip's title, subtitle, body and image, which Gson maps to and from JSON. Only @Expose
 * fields take part. The fromJson overloads parse one object and the fromJsonArray overloads parse
 * an array into an ArrayList, all through JsonUtils with the Gson that gson() builds.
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
public class CampaignTip implements Serializable {

    private static final long serialVersionUID = 5380328924751252309L;

    @Expose
    private String id;
    @Expose
    private String title;
    @Expose
    private String subtitle;
    @Expose
    private String body;
    @Expose
    private String image;

    public static CampaignTip fromJson(String string) {
        return JsonUtils.fromJson(gson(), string, CampaignTip.class);
    }

    public static CampaignTip fromJson(JsonElement jsonElement) {
        return JsonUtils.fromJson(gson(), jsonElement, CampaignTip.class);
    }

    /**
     * Parses into a CampaignTip array through JsonUtils, which returns an ArrayList.
     */
    public static ArrayList<CampaignTip> fromJsonArray(String string) {
        return JsonUtils.fromJsonArray(gson(), string, CampaignTip[].class);
    }

    public static ArrayList<CampaignTip> fromJsonArray(JsonElement jsonElement) {
        return JsonUtils.fromJsonArray(gson(), jsonElement, CampaignTip[].class);
    }

    public static Gson gson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public String getBody() {
        return body;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
