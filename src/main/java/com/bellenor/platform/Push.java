/*
 * Gathers static helpers for push tokens. The Type enum maps each provider to its protocol string,
 * and encode and decode pack and unpack a protocol:token string. The synchronized getters and
 * savers keep the preferred type, one token per type and a version in a private SharedPreferences
 * file named push. getPreferredType weighs the saved choice against what isAvailable reports for
 * the device.
 */
package com.bellenor.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.bellenor.app.AppConfig;
import com.bellenor.sdk.domain.model.push.PushType;

public class Push {

    public enum Type {

        FCM("gcm"),
        HMS("hms");

        private final String protocol;

        Type(String protocol) {
            this.protocol = protocol;
        }

        /**
         * Only an exact match on hms yields HMS; null, gcm and any other text give FCM.
         */
        public static Type from(String protocol) {
            if (HMS.protocol.equals(protocol)) {
                return HMS;
            }
            return FCM;
        }

        public boolean equalsProtocol(String protocol) {
            return this.protocol.equals(protocol);
        }

        public String protocol() {
            return protocol;
        }
    }

    private static final String KEY_PREFERRED_TYPE = "preferred_type";

    /**
     * Keys are built from this prefix plus the Type itself, whose default toString is the constant
     * name. FCM's token is therefore stored under token_FCM, not under its protocol gcm.
     */
    private static final String KEY_TOKEN = "token_";

    private static final String KEY_VERSION = "push_version";

    public static JsonObject createJsonObject(String type, String pushToken) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pushToken", pushToken);
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("name", "Android " + Build.MODEL + " (" + Build.MANUFACTURER + ")");
        jsonObject.addProperty("production", AppConfig.PRODUCTION);
        return jsonObject;
    }

    /**
     * Returns the text after the first colon only when that text is non-empty. For example,
     * gcm:abc gives abc, while gcm: or a string with no colon gives null.
     */
    public static String decodeToken(String deviceString) {
        if (deviceString != null) {
            int index = deviceString.indexOf(":");
            if (index >= 0 && index < deviceString.length() - 1) {
                return deviceString.substring(index + 1);
            }
        }
        return null;
    }

    /**
     * Needs at least one character before the first colon, so :abc gives null and hms:abc gives
     * hms.
     */
    public static String decodeType(String deviceString) {
        if (deviceString != null) {
            int index = deviceString.indexOf(":");
            if (index > 0) {
                return deviceString.substring(0, index);
            }
        }
        return null;
    }

    public static String encode(Type type, String token) {
        return encode(type.protocol(), token);
    }

    /**
     * A saved type wins only when it is available. Otherwise FCM and then HMS are tried by
     * availability, and FCM is returned when neither is available.
     */
    public static synchronized Type getPreferredType() {
        String preferredType = getSharedPreferences().getString(KEY_PREFERRED_TYPE, null);

        if (Type.HMS.protocol().equals(preferredType) && isAvailable(Type.HMS)) {
            return Type.HMS;
        }

        if (Type.FCM.protocol().equals(preferredType) && isAvailable(Type.FCM)) {
            return Type.FCM;
        }

        if (isAvailable(Type.FCM)) {
            return Type.FCM;
        }

        if (isAvailable(Type.HMS)) {
            return Type.HMS;
        }

        return Type.FCM;
    }

    private static SharedPreferences getSharedPreferences() {
        return com.bellenor.Runtime.getApplicationContext().getSharedPreferences("push", Context.MODE_PRIVATE);
    }

    public static synchronized String getToken(Type type) {
        return getSharedPreferences().getString(KEY_TOKEN + type, null);
    }

    public static synchronized String getVersion() {
        return getSharedPreferences().getString(KEY_VERSION, null);
    }

    public static boolean isAvailable(Type type) {
        // PushType.valueOf looks up the constant name, so this relies on PushType declaring FCM
        // and HMS; a missing name throws IllegalArgumentException.
        return PushServiceValidator.isPushServiceAvailable(com.bellenor.Runtime.getApplicationContext(), PushType.valueOf(type.name()));
    }

    public static synchronized void savePreferredType(Type type) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // A null type clears the saved choice, and getPreferredType then goes by availability
        // alone.
        if (type == null) {
            editor.remove(KEY_PREFERRED_TYPE);
        } else {
            editor.putString(KEY_PREFERRED_TYPE, type.protocol());
        }
        editor.apply();
    }

    public static synchronized void saveToken(Type type, String token) {
        getSharedPreferences().edit().putString(KEY_TOKEN + type, token).apply();
    }

    public static synchronized void saveVersion(String version) {
        getSharedPreferences().edit().putString(KEY_VERSION, version).apply();
    }

    /**
     * The colon is always written, even when both parts are empty. For example, encode(null, null)
     * gives a lone colon, which both decoders read as null.
     */
    public static String encode(String protocol, String token) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(protocol)) {
            sb.append(protocol);
        }
        sb.append(":");
        if (!TextUtils.isEmpty(token)) {
            sb.append(token);
        }
        return sb.toString();
    }
}
