/*
 * Holds country code and preference-key constants and resolves a display name for a country alpha
 * code, delegating the lookup to CountryUtil and substituting a localized unknown-region string
 * when that lookup yields null.
 */
package com.bellenor.utils;

import android.content.Context;

import com.bellenor.sdk.util.CountryUtil;
import com.bellenor.bellenor.R;

/**
 * @see com.bellenor.sdk.util.CountryUtil
 */
@Deprecated
public class CountryUtils {
	public static final String KEY_PREFERENCE_COUNTRY_SET = "country_set";

	public static final String COUNTRY_NORWAY_ALPHA2 = "NO";
	public static final String COUNTRY_NORWAY_ALPHA3 = "NOR";
	public static final String COUNTRY_UK_ALPHA2 = "GB";
	public static final String COUNTRY_UK_ALPHA3 = "GBR";
	public static final String COUNTRY_CANADA_ALPHA2 = "CA";
	public static final String COUNTRY_CANADA_ALPHA3 = "CAN";
	public static final String COUNTRY_USA_ALPHA2 = "US";
	public static final String COUNTRY_USA_ALPHA3 = "USA";
	private static final String DEFAULT_COUNTRY_ALPHA2 = COUNTRY_USA_ALPHA2;

	public static String getCountryName(Context context, String alphaCode) {
		String name = CountryUtil.getCountryName(alphaCode);
		// When the lookup returns null, the app's unknown-region string resource is returned
		// instead.
		return name != null ? name : context.getString(R.string.country_unknown_region);
	}

}
