package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;

/**
 * The merged members of StringAndPathHelpers that call library or app members under names no published library or
 * app class has; nothing references them. StringAndPathHelpers keeps the members the app calls.
 */
public final class StringAndPathHelpersLambdas {
    public static GroupViewModel newGroupViewModel(String groupId, String data) {
        // Throws NullPointerException when groupId is null. Only data reaches the view model.
        groupId.getClass();
        return new GroupViewModel(data);
    }

    public static void horizontalSpacer(float f, Modifier.Companion modifier, Composer composer, int changed) {
        // f is in dp, so 8f gives a spacer 8.dp wide with no height set here.
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, Dp.constructor_impl(f)), composer, changed);
    }

    public static void setMeasurePolicyAndLocals(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy policy,
            Composer localsComposer, CompositionLocalMap map) {
        // The measure policy goes to composer and the locals to localsComposer; each update
        // targets the composer passed for it.
        Updater.set_impl_2(composer, policy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(localsComposer, map, companion.getSetResolvedCompositionLocals());
    }
}
