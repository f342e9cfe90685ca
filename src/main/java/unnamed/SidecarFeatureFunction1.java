/*
 * Maps a SidecarDisplayFeature to the result of SidecarAdapter.c. The class has no fields, so
 * every instance behaves alike.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureFunction1
implements Function1 {
    @Override
    public final Object invoke(Object object) {
        return SidecarAdapter.c((SidecarDisplayFeature)object);
    }
}
