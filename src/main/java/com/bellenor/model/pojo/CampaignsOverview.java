/*
 * Carries three integer campaign counts for active, past and upcoming campaigns, read from JSON.
 * The two parsers share one Gson setup limited to @Expose fields. Unlike the tip and theme
 * classes, it offers only single-object parsing.
 */
package com.bellenor.model.pojo;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.bellenor.utils.JsonUtils;

import java.io.Serializable;

/**
 * Campaigns overview.
 */
@Keep
public class CampaignsOverview implements Serializable {

	/**
	 * Fixed serialization version that keeps stored instances readable.
	 */
	private static final long serialVersionUID = -9104397284287161874L;

	/**
	 * Counts missing from the JSON stay at the int default of 0.
	 */
	@Expose
	private int activeCampaigns;

	@Expose
	private int pastCampaigns;

	@Expose
	private int upcomingCampaigns;

	public static Gson gson() {
		GsonBuilder b = new GsonBuilder();
		b.excludeFieldsWithoutExposeAnnotation();
		return b.create();
	}

	public static CampaignsOverview fromJson(final JsonElement value) {
		return JsonUtils.fromJson(gson(), value, CampaignsOverview.class);
	}

	public static CampaignsOverview fromJson(final String value) {
		return JsonUtils.fromJson(gson(), value, CampaignsOverview.class);
	}

	public int getActiveCampaigns() {
		return activeCampaigns;
	}

	public int getPastCampaigns() {
		return pastCampaigns;
	}

	public int getUpcomingCampaigns() {
		return upcomingCampaigns;
	}

	public void setActiveCampaigns(int activeCampaigns) {
		this.activeCampaigns = activeCampaigns;
	}

	public void setPastCampaigns(int pastCampaigns) {
		this.pastCampaigns = pastCampaigns;
	}

	public void setUpcomingCampaigns(int upcomingCampaigns) {
		this.upcomingCampaigns = upcomingCampaigns;
	}
}
