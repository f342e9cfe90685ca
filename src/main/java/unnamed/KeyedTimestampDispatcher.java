/*
 * Binds a string key and a long timestamp into a one-argument function whose argument depends on
 * variant. Variants 0 and 1 pass a SQLiteConnection to two DAO methods. Variant 2 and every other
 * value pass a SharedPreferences.Editor to one of two preference stores. The same key and
 * timestamp go to every call of one instance.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.model.persist.Preferences;
import com.bellenor.sdk.AdFrequencyRecordDao_Impl;
import com.bellenor.sdk.util.persist.ConfigPreferences;

import kotlin.jvm.functions.Function1;

public final class KeyedTimestampDispatcher implements Function1 {
    public final int variant;
    public final String key;
    public final long timestamp;

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        long timestamp = this.timestamp;
        String key = this.key;
        // Passing the wrong argument kind for the variant, such as an Editor to variant 0, throws
        // ClassCastException at the cast.
        switch (variant) {
            case 0:
                return AdFrequencyRecordDao_Impl.queryByKeyAndTime(key, timestamp, (SQLiteConnection) obj);
            case 1:
                return AdFrequencyRecordDao_Impl.executeByKeyAndTime(key, timestamp, (SQLiteConnection) obj);
            case 2:
                return ConfigPreferences.putLongValue(key, timestamp, (SharedPreferences.Editor) obj);
            default:
                return Preferences.putLongValue(key, timestamp, (SharedPreferences.Editor) obj);
        }
    }

    public KeyedTimestampDispatcher(String key, long timestamp, int i) {
        this.variant = i;
        this.key = key;
        this.timestamp = timestamp;
    }
}
