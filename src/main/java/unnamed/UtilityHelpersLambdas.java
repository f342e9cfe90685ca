package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.google.android.gms.measurement.internal.zzic;

import kotlin.jvm.functions.Function2;

/**
 * The merged members of UtilityHelpers that call library or app members under names no published library or
 * app class has; nothing references them. UtilityHelpers keeps the members the app calls.
 */
public final class UtilityHelpersLambdas {
    public static final Function2 initNodeUpdater(ComposeUiNode.Companion companion, Composer composer, Integer num, Composer composer2) {
        Updater.init_impl_2(composer, num, companion.getSetCompositeKeyHash());
        Updater.reconcile_impl(composer2, companion.getApplyOnDeactivatedNodeAssertion());
        return companion.getSetModifier();
    }

    public static final void logAnalyticsEvent(zzic service, String str) {
        service.zzaV().zzb().zza(str);
    }

    public static final void logAnalyticsDebugEvent(zzic service, String str) {
        service.zzaV().zze().zza(str);
    }
}
