/*
 * Static helpers that add small integer terms to a size taken from a library method, or that build
 * strings by appending parts to a caller's StringBuilder.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzicw;
import com.google.android.gms.internal.consent_sdk.zzpv;
import com.google.android.gms.internal.measurement.zzlm;

public abstract class SizeComputations {
    /**
     * Counts the characters of the decimal form, including a minus sign. For example, value -42
     * with extra 3 gives 3 + 3 = 6.
     */
    public static int computeDecimalLength(int value, int extra) {
        String digits = String.valueOf(value);
        return extra + digits.length();
    }

    public static int computeVarintSum(int value, int first, int second) {
        return first + (second + zzlm.zzz(value));
    }

    public static int computeSizeSumFour(int value, int first, int second, int third) {
        return first + (second + zzicw.zzF(value) + third);
    }

    public static int computeSizeSumThree(int value, int first, int second) {
        return first + (second + zzpv.zzC(value));
    }

    /**
     * Appends to the caller's builder, so any text already in it becomes part of the returned
     * string, and the builder keeps the new text afterwards.
     */
    public static String concatWithInt(StringBuilder builder, String prefix, int number, String suffix) {
        builder.append(prefix);
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * A null Integer is appended as the text null. Nothing is returned, so the caller reads the
     * result from its own builder.
     */
    public static void appendIntegers(StringBuilder builder, Integer first, String separator, Integer second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }
}
