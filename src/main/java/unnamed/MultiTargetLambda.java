/*
 * Captures the arguments for one of three single-argument callbacks and runs them when invoked: a
 * ChatMessageDao_Impl status-and-content update that receives a SQLiteConnection, and two layout
 * placement steps that receive a Placeable.PlacementScope. Each constructor fixes the variant and
 * stores its arguments in shared generic slots, and invoke casts those slots back by variant.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.ChatMessageDao_Impl;
import com.bellenor.sdk.domain.model.chat.ChatMessageContent;
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MultiTargetLambda implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Declared as Serializable because it holds a String in variant 0, an int[] in variant 1 and
     * an ArrayList in variant 2, and all three types implement Serializable.
     */
    public final Serializable fourth;
    public final int number;
    public final int otherNumber;

    public MultiTargetLambda(ChatMessageDao_Impl chatMessageDao_Impl, ChatMessageStatus chatMessageStatus, ChatMessageContent chatMessageContent, String str, int number, int otherNumber) {
        this.variant = 0;
        this.first = chatMessageDao_Impl;
        this.second = chatMessageStatus;
        this.third = chatMessageContent;
        this.fourth = str;
        this.number = number;
        this.otherNumber = otherNumber;
    }

    /**
     * Slot order here differs from parameter order: the MeasureScope goes into third and the
     * positions array into fourth, matching the casts in the variant 1 branch of invoke.
     */
    public MultiTargetLambda(Placeable[] placeables, ColumnMeasurePolicy columnMeasurePolicy, int number, int otherNumber, MeasureScope measureScope, int[] positions) {
        this.variant = 1;
        this.first = placeables;
        this.second = columnMeasurePolicy;
        this.number = number;
        this.otherNumber = otherNumber;
        this.third = measureScope;
        this.fourth = positions;
    }

    public MultiTargetLambda(ArrayList placeables, MeasureScope measureScope, SegmentedButtonContentMeasurePolicy segmentedButtonContentMeasurePolicy, int number, ArrayList otherPlaceables, int otherNumber) {
        this.variant = 2;
        this.first = placeables;
        this.second = measureScope;
        this.third = segmentedButtonContentMeasurePolicy;
        this.number = number;
        this.fourth = otherPlaceables;
        this.otherNumber = otherNumber;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // Slots and casts must stay paired per constructor; moving, for example, the MeasureScope
        // of variant 2 from second to third would throw ClassCastException only at invocation.
        switch (this.variant) {
            case 0:
                return ChatMessageDao_Impl.queryUpdateMessageStatusAndContent((ChatMessageDao_Impl) this.first, (ChatMessageStatus) this.second, (ChatMessageContent) this.third, (String) this.fourth, this.number, this.otherNumber, (SQLiteConnection) input);
            case 1:
                return ColumnMeasurePolicy.b((Placeable[]) this.first, (ColumnMeasurePolicy) this.second, this.number, this.otherNumber, (MeasureScope) this.third, (int[]) this.fourth, (Placeable.PlacementScope) input);
            default:
                return SegmentedButtonContentMeasurePolicy.a((ArrayList) this.first, (MeasureScope) this.second, (SegmentedButtonContentMeasurePolicy) this.third, this.number, (ArrayList) this.fourth, this.otherNumber, (Placeable.PlacementScope) input);
        }
    }
}
