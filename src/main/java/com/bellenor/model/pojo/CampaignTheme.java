/*
 * Holds four string fields describing a campaign theme and is Java-serializable. Each static
 * parser builds a fresh Gson limited to @Expose fields and passes it, the input and the target
 * class to JsonUtils, which yields one object or, for a JSON array, an ArrayList. String and
 * JsonElement inputs follow the same path.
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
 * Campaign theme POJO.
 */
@Keep
public class CampaignTheme implements Serializable {

	/**
	 * Fixed serialization version: changing it makes instances serialized under the old value fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1511351390783353947L;

	@Expose
	private String id;

	@Expose
	private String preview;

	@Expose
	private String previewUrl;

	@Expose
	private String themeImage;

	public static Gson gson() {
		GsonBuilder b = new GsonBuilder();
		b.excludeFieldsWithoutExposeAnnotation();
		return b.create();
	}

	public static CampaignTheme fromJson(final JsonElement value) {
		return JsonUtils.fromJson(gson(), value, CampaignTheme.class);
	}

	/**
	 * The array class tells Gson the element type of a JSON array input.
	 */
	public static ArrayList<CampaignTheme> fromJsonArray(final JsonElement value) {
		return JsonUtils.fromJsonArray(gson(), value, CampaignTheme[].class);
	}

	public static CampaignTheme fromJson(final String value) {
		return JsonUtils.fromJson(gson(), value, CampaignTheme.class);
	}

	public static ArrayList<CampaignTheme> fromJsonArray(final String value) {
		return JsonUtils.fromJsonArray(gson(), value, CampaignTheme[].class);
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
