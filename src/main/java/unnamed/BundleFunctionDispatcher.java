/*
 * A Guava Function whose conversion is fixed by mode: 0 reads a TrackGroup from a Bundle, 2 and 4
 * read a TrackSelectionOverride or a Tracks.Group from a Bundle, 1 and 3 write those two types
 * back to a Bundle, and any other mode passes a Map to TreeBasedTable.a. The input is cast without
 * a check, so a value of the wrong type throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;

import com.google.common.base.Function;
import com.google.common.collect.TreeBasedTable;

import java.util.Map;

public final class BundleFunctionDispatcher implements Function {

    public final int mode;

    public BundleFunctionDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.mode) {
            default: {
                return TreeBasedTable.a((Map) value);
            }
            case 4: {
                return Tracks.Group.fromBundle((Bundle) value);
            }
            case 3: {
                return ((Tracks.Group) value).toBundle();
            }
            case 2: {
                return TrackSelectionOverride.fromBundle((Bundle) value);
            }
            case 1: {
                return ((TrackSelectionOverride) value).toBundle();
            }
            case 0: 
        }
        return TrackGroup.fromBundle((Bundle) value);
    }
}
