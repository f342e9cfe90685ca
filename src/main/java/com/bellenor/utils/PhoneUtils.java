/*
 * Wraps libphonenumber's PhoneNumberUtil for parsing, E.164 formatting, validation and region and
 * calling-code lookups, using the device default region from SystemUtil when a call gives none.
 * formatNumberToE164 is the only path through the E.164 cache: it checks the cache first, parses
 * on a miss, and stores the outcome, failures included, so repeated lookups of the same input skip
 * parsing. The cache is a static two-level map shared by all callers and reached only through two
 * synchronized accessors.
 */
package com.bellenor.utils;

import android.annotation.SuppressLint;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.bellenor.sdk.util.SystemUtil;

import java.util.HashMap;
import java.util.regex.Pattern;

public class PhoneUtils {

    private static final String TAG = "PhoneUtils";

    /**
     * When false, formatNumberToE164 skips both the cache lookup and the cache store and parses
     * every time.
     */
    private static final boolean CACHE_ENABLED = true;

    /**
     * Accepts an optional leading plus, then one or more digits, dots, parentheses, whitespace or
     * hyphens, and the whole string must match: "+1 (555) 123-4567" passes, "555-CALL" does not.
     */
    private static final Pattern GLOBAL_PHONE_NUMBER_PATTERN = Pattern.compile("[\\+]?[0-9.()\\s-]+");

    /**
     * Maps a region code to a map from raw input number to its E.164 result, where an empty string
     * records a failed parse; created lazily by the cache accessors and never cleared here.
     */
    private static HashMap<String, HashMap<String, String>> sE164Cache;

    /**
     * Returns the E.164 form of number parsed against defaultCountry, or null when parsing fails;
     * both outcomes are cached under the region key, so a failing input is parsed only once per
     * region.
     */
    @SuppressLint("NewApi")
    public static String formatNumberToE164(String number, String defaultCountry) {
        if (CACHE_ENABLED) {
            // Null and empty regions both become the key "?", so they share one cache bucket.
            String region = safeRegionCode(defaultCountry);
            String result = getE164FromCache(region, number);
            // A null from the cache means a miss; an empty string is the stored failure marker and
            // maps back to null.
            if (result != null) {
                if (TextUtils.isEmpty(result)) {
                    return null;
                } else {
                    return result;
                }
            }
        }
        String result;
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        PhoneNumber phoneNumber = null;
        try {
            // The library throws on input it cannot read; the exception is logged and swallowed so
            // failure is reported as null.
            phoneNumber = phoneUtil.parse(number, defaultCountry);
        } catch (Exception e) {
            Logger.logw(TAG, "formatNumberToE164: " + number + ", defaultCountry: " + defaultCountry);
        }
        if (phoneNumber != null) {
            result = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
        } else {
            result = null;
        }
        if (CACHE_ENABLED) {
            String region = safeRegionCode(defaultCountry);
            // A null result is stored as "" so the next lookup can tell a known failure from a
            // miss.
            saveE164ToCache(region, number, TextUtils.isEmpty(result) ? "" : result);
        }
        return result;
    }

    public static String formatNumberToE164(String number) {
        return formatNumberToE164(number, getDefaultRegion());
    }

    /**
     * Formats phoneNumber for display in the device default region by feeding it through an
     * as-you-type formatter; returns "" for empty input and null if it holds no non-separator
     * characters.
     */
    public static String formatPhoneNumberWithSeparator(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }
        String region = getDefaultRegion();
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        AsYouTypeFormatter formatter = phoneUtil.getAsYouTypeFormatter(region);
        int n = phoneNumber.length();
        String result = null;
        for (int i = 0; i < n; ++i) {
            char c = phoneNumber.charAt(i);
            // Only characters Android does not count as separators are typed in; each inputDigit
            // returns the whole formatted text so far, so the last return is the final result.
            if (PhoneNumberUtils.isNonSeparator(c)) {
                result = formatter.inputDigit(c);
            }
        }
        return result;
    }

    /**
     * Returns the country calling code of a plus-prefixed number, e.g. "+33 1 23 45 67 89" gives
     * 33; returns 0 for empty input, input without a plus, or input that fails to parse.
     */
    public static int getCountryCallingCode(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.startsWith("+")) {
            final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            PhoneNumber number = null;
            try {
                // With an empty default region, parsing can only succeed when the number carries
                // its own country code, which the plus check above requires.
                number = phoneUtil.parse(phoneNumber, "");
            } catch (Exception e) {
            }
            if (number != null) {
                return number.getCountryCode();
            }
        }
        return 0;
    }

    /**
     * True only for strings starting with "+33"; null gives false, and a number in national format
     * never matches.
     */
    public static boolean noSMSSupport(String e164PhoneNumber) {
        if (e164PhoneNumber == null) {
            return false;
        }
        if (e164PhoneNumber.startsWith("+33")) {
            return true;
        }
        return false;
    }

    /**
     * Counterpart for a calling code already extracted, e.g. by getCountryCallingCode; only 33
     * yields true.
     */
    public static boolean noSMSSupport(int countryCode) {
        if (countryCode == 33) {
            return true;
        }
        return false;
    }

    /**
     * Strips the country code from a plus-prefixed number and returns the national number as
     * decimal digits; any other input, including input that fails to parse, comes back unchanged.
     */
    public static String getNationalNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.startsWith("+")) {
            final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            PhoneNumber number = null;
            try {
                number = phoneUtil.parse(phoneNumber, "");
            } catch (Exception e) {
            }
            if (number != null) {
                return String.valueOf(number.getNationalNumber());
            }
        }
        return phoneNumber;
    }

    public static int getCountryCodeForRegion(String region) {
        return PhoneNumberUtil.getInstance().getCountryCodeForRegion(region);
    }

    public static String getRegionCodeForCountryCode(int countryCallingCode) {
        return PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(countryCallingCode);
    }

    public static boolean isValidRegion(String region) {
        int countryCallingCode = getCountryCodeForRegion(region);
        // getCountryCodeForRegion gives 0 for a region code the library does not know, so any
        // positive value means supported.
        return (countryCallingCode > 0);
    }

    public static boolean isValidCountryCallingCode(int countryCallingCode) {
        String region = getRegionCodeForCountryCode(countryCallingCode);
        // The library uses "ZZ" as its unknown-region code, so both an empty result and "ZZ" count
        // as invalid.
        return !TextUtils.isEmpty(region) && !"ZZ".equals(region);
    }

    /**
     * Parses against the default region and applies the library's full validity check; empty or
     * unparseable input gives false.
     */
    public static boolean isValidPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        PhoneNumber p = null;
        try {
            p = phoneUtil.parse(phoneNumber, getDefaultRegion());
        } catch (Exception e) {
        }
        if (p != null) {
            return phoneUtil.isValidNumber(p);
        }
        return false;
    }

    public static boolean isValidMobileNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        PhoneNumber p = null;
        try {
            p = phoneUtil.parse(phoneNumber, getDefaultRegion());
        } catch (Exception e) {
        }
        if (p != null && phoneUtil.isValidNumber(p)) {
            PhoneNumberType phoneType = phoneUtil.getNumberType(p);
            // Types that may be mobile also count: FIXED_LINE_OR_MOBILE, where the library cannot
            // tell the two apart, and PERSONAL_NUMBER.
            if (phoneType == PhoneNumberType.MOBILE
                    || phoneType == PhoneNumberType.FIXED_LINE_OR_MOBILE
                    || phoneType == PhoneNumberType.PERSONAL_NUMBER) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only the character shape through the pattern, not whether the number exists; empty
     * input gives false.
     */
    public static boolean isGlobalPhoneNumber(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        return GLOBAL_PHONE_NUMBER_PATTERN.matcher(source).matches();
    }

    private static String safeRegionCode(String region) {
        if (TextUtils.isEmpty(region)) {
            region = "?";
        }
        return region;
    }

    /**
     * Returns null on a miss, whether the region bucket or the number entry is absent;
     * synchronized on the class together with saveE164ToCache so the shared maps are not changed
     * mid-read.
     */
    private static synchronized String getE164FromCache(String region, String phoneNumber) {
        if (sE164Cache == null) {
            sE164Cache = new HashMap<>();
        }
        HashMap<String, String> map = sE164Cache.get(region);
        return ((map != null) ? map.get(phoneNumber) : null);
    }

    /**
     * Creates the outer map and the region bucket on first use, then overwrites any earlier entry
     * for the same number.
     */
    private static synchronized void saveE164ToCache(String region, String phoneNumber, String e164) {
        if (sE164Cache == null) {
            sE164Cache = new HashMap<>();
        }
        HashMap<String, String> map = sE164Cache.get(region);
        if (map == null) {
            map = new HashMap<>();
            sE164Cache.put(region, map);
        }
        map.put(phoneNumber, e164);
    }

    /**
     * Supplies the region for every method here that parses without an explicit one.
     */
    public static String getDefaultRegion() {
        return SystemUtil.defaultCountryIso2();
    }

}
