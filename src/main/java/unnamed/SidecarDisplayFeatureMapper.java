/*
 * Exposes a static SidecarAdapter call as a stateless Function1 that casts each argument to
 * SidecarDisplayFeature and returns the call's result unchanged.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarDisplayFeatureMapper
implements Function1 {
    @Override
    public final Object invoke(Object feature) {
        return SidecarAdapter.b((SidecarDisplayFeature)feature);
    }
}
