/*
 * Gives a Koin module three factory functions that share one captured Android Context. Koin calls
 * invoke with a Scope and a ParametersHolder, and the id picks whether the context is provided as
 * is, turned into a user-agent value or used to build a feature-toggle service.
 */
package unnamed;

import android.content.Context;

import com.bellenor.sdk.di.module.PlatformModuleKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PlatformModuleFactory implements Function2 {
    // Selects the delegate called by invoke.
    public final int classId;
    public final Context $context;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Ids other than 0 and 1 all fall through to the feature-toggle factory.
        switch (this.classId) {
            case 0:
                return PlatformModuleKt.provideContext(this.$context, (Scope) obj, (ParametersHolder) obj2);
            case 1:
                return PlatformModuleKt.createUserAgent(this.$context, (Scope) obj, (ParametersHolder) obj2);
            default:
                // The Scope and ParametersHolder are only cast here; whatever they are used for
                // happens inside the called function.
                return PlatformModuleKt.createFeatureToggleService(this.$context, (Scope) obj, (ParametersHolder) obj2);
        }
    }

    public PlatformModuleFactory(Context context, int i) {
        this.classId = i;
        this.$context = context;
    }
}
