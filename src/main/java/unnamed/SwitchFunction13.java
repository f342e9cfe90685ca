/*
 * Holds two ints plus a target and an argument object for one of three calls, and runs that call
 * when invoked with a single value, returning its result. Each constructor fixes kind and the
 * types it stores. Kind 0 queries CampaignDao_Impl with a CampaignStatus and a SQLiteConnection, 1
 * calls NearestRangeKeyIndexMap.a with an interval, and 2 calls RulerAlignmentKt.f with a
 * placement scope.
 */
package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.RectRulers;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.CampaignDao_Impl;
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction13 implements Function1 {
    /**
     * Set by the constructor, so the casts in invoke match what was stored; kind 2 is also the
     * default branch.
     */
    public final int kind;
    public final int firstInt;
    public final int secondInt;
    public final Object target;
    public final Object argument;

    public SwitchFunction13(CampaignDao_Impl target, CampaignStatus argument, int firstInt, int secondInt) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Argument order differs by constructor: here both ints come first, while the other two put
     * target first and place the ints after the status or before the Placeable.
     */
    public SwitchFunction13(int firstInt, int secondInt, MutableObjectIntMap target, NearestRangeKeyIndexMap argument) {
        this.kind = 1;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.target = target;
        this.argument = argument;
    }

    public SwitchFunction13(RectRulers target, int firstInt, int secondInt, Placeable argument) {
        this.kind = 2;
        this.target = target;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object argument = this.argument;
        int secondInt = this.secondInt;
        int firstInt = this.firstInt;
        Object target = this.target;
        switch (kind) {
            case 0:
                return CampaignDao_Impl.queryAllInStatusDesc((CampaignDao_Impl) target, (CampaignStatus) argument, firstInt, secondInt, (SQLiteConnection) value);
            case 1:
                return NearestRangeKeyIndexMap.a(firstInt, secondInt, (MutableObjectIntMap) target, (NearestRangeKeyIndexMap) argument, (IntervalList.Interval) value);
            default:
                return RulerAlignmentKt.f((RectRulers) target, firstInt, secondInt, (Placeable) argument, (Placeable.PlacementScope) value);
        }
    }
}
