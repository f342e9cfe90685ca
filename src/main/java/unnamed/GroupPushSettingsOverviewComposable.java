/*
 * A two-argument Kotlin function that captures the parameters of a Compose screen call and, when
 * invoked with a Composer and an integer, calls either restartOverviewScreen or
 * restartOverviewContent with those captured values. The group id, view model, content lambda,
 * back callback, changed flags and defaults mask stay fixed across calls; only the Composer and
 * the integer vary per invocation.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.GroupPushSettingsOverviewScreenKt;
import com.bellenor.vm.GroupPushSettingsSummaryViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class GroupPushSettingsOverviewComposable implements Function2 {
    // Selects which target invoke forwards to.
    public final int kind;
    public final String groupId;
    public final GroupPushSettingsSummaryViewModel viewModel;
    public final Function3 content;
    public final Function0 onBack;
    /**
     * Passed unchanged as the fifth argument to either target; this class only forwards it.
     */
    public final int changed;
    public final int defaultsMask;

    public GroupPushSettingsOverviewComposable(String groupId, GroupPushSettingsSummaryViewModel viewModel, Function3 content, Function0 onBack, int changed, int defaultsMask, int kind) {
        this.kind = kind;
        this.groupId = groupId;
        this.viewModel = viewModel;
        this.content = content;
        this.onBack = onBack;
        this.changed = changed;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument arrives boxed and is unboxed with intValue, so a null or
                // non-Integer value fails here before the target runs.
                return GroupPushSettingsOverviewScreenKt.restartOverviewScreen(this.groupId, this.viewModel, this.content, this.onBack, this.changed, this.defaultsMask, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return GroupPushSettingsOverviewScreenKt.restartOverviewContent(this.groupId, this.viewModel, this.content, this.onBack, this.changed, this.defaultsMask, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
