/*
 * Holds a postal address as a fixed four-slot string array (street line, city, postal code, state)
 * that can be written to and read from a JSON array string with Gson. The string constructor
 * decodes the JSON and passes the result to the array constructor, which copies at most four
 * entries. toEncodedString writes the same array back out. getAddressString and validate both take
 * a list of format tokens: the first joins the named non-empty parts, and the second checks that
 * each named part is filled.
 */
package com.bellenor.model.pojo;

import android.text.TextUtils;

import com.bellenor.db.schema.type.AddressFormat;
import com.bellenor.utils.JsonUtils;

import java.io.Serializable;

public class ArrayedAddress implements Serializable {

    /**
     * Slot positions fix the order inside the encoded JSON array, so changing them would misread
     * strings encoded before the change.
     */
    private static final int INDEX_ADDRESS_LINE = 0;

    private static final int INDEX_CITY = 1;

    private static final int INDEX_POSTAL_CODE = 2;

    private static final int INDEX_STATE = 3;

    /**
     * Always exactly four slots, any of which may be null. The reference is final but the contents
     * can change through getAsArray.
     */
    private final String[] array = new String[4];

    public ArrayedAddress(String addressLine, String city, String postalCode, String state) {
        array[INDEX_ADDRESS_LINE] = addressLine;
        array[INDEX_CITY] = city;
        array[INDEX_POSTAL_CODE] = postalCode;
        array[INDEX_STATE] = state;
    }

    public ArrayedAddress(String encodedString) {
        // A null, empty or unparseable string makes decode return null, which the array
        // constructor treats as no data, so all four slots stay null.
        this(decode(encodedString));
    }

    public ArrayedAddress(String[] addressArray) {
        if (addressArray != null) {
            // Copies by position and stops after four entries. A shorter input leaves the
            // remaining slots null; for example ["1 Main St", "Springfield"] sets only the street
            // and city.
            for (int i = 0; i < addressArray.length; i++) {
                if (i < array.length) {
                    array[i] = addressArray[i];
                } else {
                    break;
                }
            }
        }
    }

    private static String[] decode(String encodedString) {
        String[] array = null;
        if (!TextUtils.isEmpty(encodedString)) {
            // Any failure while parsing, including malformed JSON, is swallowed and the method
            // returns null.
            try {
                array = JsonUtils.gson().fromJson(encodedString, String[].class);
            } catch (Throwable e) {
                // Ignore, too bad the address can't be decoded.
            }
        }
        return array;
    }

    private static String encode(String[] addressArray) {
        return addressArray != null ? JsonUtils.gson().toJson(addressArray) : null;
    }

    public String getAddressLine() {
        return array[INDEX_ADDRESS_LINE];
    }

    /**
     * Visits the tokens in the given order, maps each one through AddressFormat.parse, and appends
     * only non-empty parts, separated by ", ". For the tokens STREET, CITY, ZIP with an empty
     * city, the result is "1 Main St, 12345". The result is an empty string when every part is
     * empty, and null only for a null or empty token list.
     */
    public String getAddressString(String[] formatArray) {
        if (formatArray != null && formatArray.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (String format : formatArray) {
                String string = getPartString(AddressFormat.parse(format));
                if (!TextUtils.isEmpty(string)) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(string);
                }
            }
            return sb.toString();
        }
        return null;
    }

    public String[] getAsArray() {
        // Returns the backing array itself, so writes to it change this address.
        return array;
    }

    public String getCity() {
        return array[INDEX_CITY];
    }

    public String getPartString(AddressFormat part) {
        switch (part) {
            case CITY:
                return getCity();
            case STATE:
                return getState();
            case STREET:
                return getAddressLine();
            case ZIP:
                return getPostalCode();
        }

        return null;
    }

    public String getPostalCode() {
        return array[INDEX_POSTAL_CODE];
    }

    public String getState() {
        return array[INDEX_STATE];
    }

    public boolean isEmpty() {
        // True when every slot is null or empty.
        for (String value : array) {
            if (!TextUtils.isEmpty(value)) {
                return false;
            }
        }
        return true;
    }

    public String toEncodedString() {
        return encode(array);
    }

    /**
     * Matches each token case-insensitively against the enum's toString, while getAddressString
     * goes through AddressFormat.parse. Unrecognised tokens are skipped. A null or empty token
     * list returns false, so at least one token is needed for a pass.
     */
    public boolean validate(String[] formatArray) {
        if (formatArray != null && formatArray.length != 0) {
            for (String format : formatArray) {
                if (AddressFormat.CITY.toString().equalsIgnoreCase(format)) {
                    if (TextUtils.isEmpty(getCity())) {
                        return false;
                    }
                } else if (AddressFormat.STATE.toString().equalsIgnoreCase(format)) {
                    if (TextUtils.isEmpty(getState())) {
                        return false;
                    }
                } else if (AddressFormat.STREET.toString().equalsIgnoreCase(format)) {
                    if (TextUtils.isEmpty(getAddressLine())) {
                        return false;
                    }
                } else if (AddressFormat.ZIP.toString().equalsIgnoreCase(format)) {
                    if (TextUtils.isEmpty(getPostalCode())) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

}
