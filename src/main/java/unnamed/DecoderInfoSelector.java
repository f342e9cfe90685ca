/*
 * Supplies Media3 ExoPlayer with the decoders listed for a MIME type. Variant 0 asks
 * MediaCodecUtil directly, and any other value delegates to the interface's static a. Both pass
 * the secure and tunneling flags through unchanged, and a DecoderQueryException from either one
 * propagates.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

public final class DecoderInfoSelector implements MediaCodecSelector {
    public final int variant;

    public DecoderInfoSelector(int variant) {
        this.variant = variant;
    }

    @Override // androidx.media3.exoplayer.mediacodec.MediaCodecSelector
    public final List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        switch (this.variant) {
            case 0:
                return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
            default:
                return MediaCodecSelector.a(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        }
    }
}
