/*
 * Implements HlsExtractorFactory by handing every createExtractor call to the static
 * MediaParserHlsMediaChunkExtractor.a, so HLS chunk extraction uses that extractor type; the
 * factory keeps no state between calls.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.Format;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.hls.HlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor;
import androidx.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor;
import androidx.media3.extractor.ExtractorInput;

import java.util.List;
import java.util.Map;

// Factory method for creating a MediaParserHlsMediaChunkExtractor
public final class MediaParserExtractorFactory implements HlsExtractorFactory {
    @Override
    public HlsMediaChunkExtractor createExtractor(
            Uri uri,
            Format format,
            List muxedCaptions,
            TimestampAdjuster timestampAdjuster,
            Map responseHeaders,
            ExtractorInput initialSeekingInput,
            PlayerId playerId) {
        // All seven arguments pass through unchanged and in interface order; no checks happen
        // here, so null or unsupported inputs are left for the callee to handle.
        return MediaParserHlsMediaChunkExtractor.a(uri, format,
                muxedCaptions, timestampAdjuster,
                responseHeaders, initialSeekingInput,
                playerId);
    }
}
