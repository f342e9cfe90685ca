package unnamed;

import kotlin.UInt;

/**
 * The merged members of PathBuilderUtils that call library or app members under names no published library or
 * app class has; nothing references them. PathBuilderUtils keeps the members the app calls.
 */
public final class PathBuilderUtilsLambdas {
    /**
     * Adds i to the raw bits and re-wraps them, so the result wraps modulo 2^32. Example: UInt max
     * plus 1 gives 0, and a negative i subtracts.
     */
    public static int addToUInt(UInt uInt, int i) {
        return UInt.constructor_impl(uInt.unbox_impl() + i);
    }
}
