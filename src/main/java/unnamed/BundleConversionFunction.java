/*
 * Picks one of many one-argument conversions with an integer code fixed at construction. `apply`
 * reads the code, casts its argument to the type that case expects and forwards it to a single
 * media3 or Guava call. Most of these calls turn a media3 object into a `Bundle` or rebuild one
 * from a `Bundle`. The immutable code is the only state, so one instance can be reused for any
 * number of calls.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.MediaExtractorCompat;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Range;
import com.google.common.net.MediaType;
import com.google.common.util.concurrent.ClosingFuture;

import java.util.Collection;

public final class BundleConversionFunction implements Function {
    /**
     * Selects the conversion in `apply`: 0 to 28 pick a named case, and every other value,
     * including negatives, falls through to the `TrackGroup`-to-`Bundle` default.
     */
    public final int classId;

    public BundleConversionFunction(int classId) {
        this.classId = classId;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        int i = this.classId;
        // The argument is cast without a type check, so passing, say, a `Bundle` under code 2
        // fails with `ClassCastException` instead of returning null.
        switch (i) {
            case 0:
                return BundledExtractorsAdapter.a((Extractor) obj);
            case 1:
                return ClosingFuture.Combiner.a((ClosingFuture) obj);
            // Codes 2 to 4 cover `Cue`: 2 and 4 write a `Cue` out in the two `Bundle` forms, and 3
            // reads one back from a `Bundle`.
            case 2:
                return ((Cue) obj).toSerializableBundle();
            case 3:
                return Cue.fromBundle((Bundle) obj);
            case 4:
                return ((Cue) obj).toBinderBasedBundle();
            case 5:
                return CuesWithTimingSubtitle.a((CuesWithTiming) obj);
            // Codes 6 to 9 pair writers with readers: 6 and 8 convert `TrackGroupArray` to and
            // from a `Bundle`, and 7 and 9 do the same for `SelectionOverride`.
            case 6:
                return ((TrackGroupArray) obj).toBundle();
            case 7:
                return ((DefaultTrackSelector.SelectionOverride) obj).toBundle();
            case 8:
                return TrackGroupArray.fromBundle((Bundle) obj);
            case 9:
                return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) obj);
            case 10:
                return new DefaultAnalyticsCollector((Clock) obj);
            case 11:
                return ((Iterable) obj).iterator();
            case 12:
                return ((Label) obj).toBundle();
            case 13:
                return Label.fromBundle((Bundle) obj);
            case 14:
                return Format.a((Label) obj);
            // Codes 15 and 16 read the upper and the lower bound of a `Range`, in that order.
            case 15:
                return ((Range) obj).upperBound();
            case 16:
                return ((Range) obj).lowerBound();
            case 17:
                return MediaExtractorCompat.a((Extractor) obj);
            case 18:
                return ((StreamKey) obj).toBundle();
            case 19:
                return ((MediaItem.SubtitleConfiguration) obj).toBundle();
            case 20:
                return StreamKey.fromBundle((Bundle) obj);
            case 21:
                return MediaItem.SubtitleConfiguration.fromBundle((Bundle) obj);
            // Code 22 takes a `String`; code 23 copies any `Collection` into an
            // `ImmutableMultiset`, which Guava rejects with `NullPointerException` if the
            // collection holds a null.
            case 22:
                return MediaType.a((String) obj);
            case 23:
                return ImmutableMultiset.copyOf((Collection) obj);
            case 24:
                return Mp4Extractor.a((Track) obj);
            case 25:
                return Timeline.Window.fromBundle((Bundle) obj);
            case 26:
                return Timeline.Period.fromBundle((Bundle) obj);
            case 27:
                return Format.fromBundle((Bundle) obj);
            case 28:
                return TrackGroupArray.a((TrackGroup) obj);
            // Code 29 and any unlisted code land here, so for those codes the argument must be a
            // `TrackGroup`.
            default:
                return ((TrackGroup) obj).toBundle();
        }
    }
}
