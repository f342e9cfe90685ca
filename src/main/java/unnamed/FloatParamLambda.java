/*
 * Wraps two floats and a kind into a Function1 and passes the floats, in stored order, with the
 * receiver to one of six top-level functions. Kinds 0 and 1 take a ContentDrawScope receiver and
 * kind 2 takes a DraggableAnchorsConfig. Kinds 3 and 4 and the default take an InspectorInfo.
 */
package unnamed;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.DraggableAnchorsConfig;
import androidx.compose.material.DrawerKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.platform.InspectorInfo;

import io.intercom.android.sdk.m5.components.BotAndHumansFacePileKt;

import kotlin.jvm.functions.Function1;

public final class FloatParamLambda implements Function1 {
    public final int kind;
    public final float first;
    public final float second;

    public FloatParamLambda(float first, float second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.kind) {
            case 0:
                // If the receiver is not a ContentDrawScope, this cast throws ClassCastException
                // before BotAndHumansFacePileKt is called.
                ContentDrawScope contentDrawScope = (ContentDrawScope) receiver;
                return BotAndHumansFacePileKt.c(this.first, this.second, contentDrawScope);
            case 1:
                ContentDrawScope drawScope = (ContentDrawScope) receiver;
                return BotAndHumansFacePileKt.a(this.first, this.second, drawScope);
            case 2:
                // The receiver must be the anchors configuration that DrawerKt.d expects.
                return DrawerKt.d(this.first, this.second, (DraggableAnchorsConfig) receiver);
            case 3:
                return OffsetKt.c(this.first, this.second, (InspectorInfo) receiver);
            case 4:
                return OffsetKt.a(this.first, this.second, (InspectorInfo) receiver);
            // Every kind above 4, and every negative kind, uses the PaddingKt branch.
            default:
                return PaddingKt.a(this.first, this.second, (InspectorInfo) receiver);
        }
    }
}
