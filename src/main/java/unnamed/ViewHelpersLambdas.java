/*
 * Stateless static helpers around Google Play services ads, measurement and IMA library calls.
 * Several add extra counts to a value returned by one library function. One runs an argument check
 * before reading from a list. The rest build a time or message and pass it on with a key or tag.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzadf;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzdyu;
import com.google.android.gms.internal.ads.zzef;
import com.google.android.gms.internal.ads.zzicw;
import com.google.android.gms.internal.atv_ads_framework.zzcv;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.pal.zzach;

import java.util.List;

/**
 * The merged members of ViewHelpers that call library or app members under names no published library or
 * app class has; nothing references them. ViewHelpers keeps the members the app calls.
 */
public final class ViewHelpersLambdas {
    /**
     * The result is zzcv.zzx(value) plus the two extra amounts; the 3 and 4 suffixes count the int
     * arguments, and each Sum4 form adds one more amount.
     */
    public static int atvSizeSum3(int value, int first, int second) {
        return zzcv.zzx(value) + first + second;
    }

    public static int adsSizeSum3(int value, int first, int second) {
        return zzicw.zzF(value) + first + second;
    }

    public static int imaSizeSum3(int value, int first, int second) {
        return zzadf.zzz(value) + first + second;
    }

    public static int palSizeSum4(int value, int first, int second, int third) {
        return zzach.zzA(value) + first + second + third;
    }

    /**
     * zzh.zza runs before the read with the command name, count and list; index must still lie
     * within list, or get throws.
     */
    public static Object checkArgsAndGet(zzbk command, int count, List list, int index) {
        zzh.zza(command.name(), count, list);
        return list.get(index);
    }

    /**
     * The time comes from the clock returned by zzt.zzk rather than from System directly, and is
     * stored under key.
     */
    public static void recordCurrentTime(String key, zzdyu tracker) {
        tracker.zzf(key, zzt.zzk().currentTimeMillis());
    }

    /**
     * String.valueOf turns a null suffix into the text null, so prefix "id=" with a null suffix
     * reports "id=null".
     */
    public static void concatAndReport(String suffix, String prefix, String tag) {
        zzef.zzc(tag, prefix.concat(String.valueOf(suffix)));
    }

    /**
     * builder keeps the appended text and number after the call, so the caller sees the reported
     * message in it too; an empty builder with "n=" and 3 reports "n=3".
     */
    public static void appendAndReport(StringBuilder builder, String text, int value, String tag) {
        builder.append(text);
        builder.append(value);
        zzef.zzc(tag, builder.toString());
    }

    public static int palSizeSum3(int value, int first, int second) {
        return zzach.zzA(value) + first + second;
    }

    public static int atvSizeSum4(int value, int first, int second, int third) {
        return zzcv.zzx(value) + first + second + third;
    }
}
