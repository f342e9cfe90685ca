/*
 * Three top-level functions are exposed to Java under one file class and share no state. The first
 * is an offset step during Compose placement, the second appends a RecyclerView exception label to
 * a builder, and the third builds a key-to-metadata pair for phone number formatting.
 */
@file:JvmName("ShapeAndRequestHelpersLambdas")

package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.recyclerview.widget.RecyclerView

import com.stripe.android.uicore.elements.PhoneNumberFormatter

// The part of ShapeAndRequestHelpers that reaches Compose's, RecyclerView's and Stripe's non-public members (kept out of the build).

fun computeOffsetPlacement(scope: Placeable.PlacementScope, placeable: Placeable, other: Placeable, base: IntOffset): IntOffset {
    // This call runs first for its effect on how scope places placeable; the returned offset
    // depends only on base and other.
    scope.handleMotionFrameOfReferencePlacement(placeable)
    return base + other.apparentToRealOffset
}

fun appendExceptionLabel(context: RecyclerView, builder: StringBuilder): String {
    builder.append(context.exceptionLabel())
    return builder.toString()
}

fun createPhoneMetadataPair(
    prefix: String,
    format: String,
    mask: String,
    key: String,
): Pair<String, PhoneNumberFormatter.Metadata> {
    // key comes last in the parameters but first in the pair. For example, ("+1", format, mask,
    // "US") maps "US" to Metadata with prefix "+1".
    return key to PhoneNumberFormatter.Metadata(prefix, format, mask)
}
