/*
 * Holds the five string fields of a campaign tip and is Java-serializable. Every parser creates a
 * Gson that reads only @Expose fields and hands it to JsonUtils with the input. The fromJson
 * methods return one object, and the fromJsonArray methods return an ArrayList built from a JSON
 * array.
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
 * Campaign tip POJO.
 */
@Keep
public class CampaignTip implements Serializable {

	/**
	 * Fixed serialization version, so instances stored with this value still deserialize.
	 */
	private static final long serialVersionUID = 5380328924751252309L;

	@Expose
	private String body;

	@Expose
	private String id;

	@Expose
	private String image;

	@Expose
	private String subtitle;

	@Expose
	private String title;

	public static Gson gson() {
		GsonBuilder b = new GsonBuilder();
		b.excludeFieldsWithoutExposeAnnotation();
		return b.create();
	}

	public static CampaignTip fromJson(final JsonElement value) {
		return JsonUtils.fromJson(gson(), value, CampaignTip.class);
	}

	/**
	 * Passing CampaignTip[].class lets Gson read each array element as a tip.
	 */
	public static ArrayList<CampaignTip> fromJsonArray(final JsonElement value) {
		return JsonUtils.fromJsonArray(gson(), value, CampaignTip[].class);
	}

	public static CampaignTip fromJson(final String value) {
		return JsonUtils.fromJson(gson(), value, CampaignTip.class);
	}

	public static ArrayList<CampaignTip> fromJsonArray(final String value) {
		return JsonUtils.fromJsonArray(gson(), value, CampaignTip[].class);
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
