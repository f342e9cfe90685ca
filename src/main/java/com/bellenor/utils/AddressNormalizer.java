/*
 * Normalizes phone numbers and email addresses into one comparable form. Phone numbers are
 * converted to E.164 using the default country first and then the other possible countries, while
 * email addresses are trimmed and lowercased. The two-argument overload fetches the countries from
 * SystemUtil.
 */
package com.bellenor.utils;

import android.text.TextUtils;

import com.bellenor.sdk.util.SystemUtil;

import java.util.Locale;
import java.util.Set;

public class AddressNormalizer {

    public enum AddressType {PHONE, EMAIL}

    public static String normalize(AddressType addressType, String address, Set<String> possibleCountries, String defaultCountry) {
        switch (addressType) {
            case PHONE: {
                String newAddress = PhoneUtils.formatNumberToE164(address, defaultCountry);
                // When the default country gives no valid number, the first other country that
                // yields a valid one wins, in the set's iteration order; if none does, null is
                // returned.
                if (!PhoneUtils.isValidPhoneNumber(newAddress)) {
                    newAddress = null;
                    // Try the other possible countries
                    for (String countryIso2 : possibleCountries) {
                        if (!TextUtils.equals(defaultCountry, countryIso2)) {
                            String candidate = PhoneUtils.formatNumberToE164(address, countryIso2);
                            if (PhoneUtils.isValidPhoneNumber(candidate)) {
                                newAddress = candidate;
                                break;
                            }
                        }
                    }
                }
                return newAddress;
            }
            case EMAIL:
                // Locale.US keeps the lowercasing the same whatever the device locale is.
                return address.trim().toLowerCase(Locale.US);
            default:
                return address;
        }
    }

    public static String normalize(AddressType addressType, String address) {
        // Null or empty input is returned unchanged before any country lookup.
        if (TextUtils.isEmpty(address)) {
            return address;
        }
        Set<String> possibleCountries = SystemUtil.getPossibleCountriesIso2();
        String defaultCountry = SystemUtil.defaultCountryIso2();
        return normalize(addressType, address, possibleCountries, defaultCountry);
    }
}
