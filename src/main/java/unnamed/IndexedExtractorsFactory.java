/*
 * Implements a media3 ExtractorsFactory by forwarding createExtractors to one of fifteen static
 * methods. The index fixed at construction chooses the method, and the returned array is handed
 * back as is.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

// Extractors factory that picks one extractor implementation by index
public final class IndexedExtractorsFactory implements ExtractorsFactory {
    /**
     * Constant for the object's life. Values 0 to 13 pick explicit branches, and any other value,
     * for example 14 or -1, falls through to the WAV branch.
     */
    public final int index;

    public IndexedExtractorsFactory(int index) {
        this.index = index;
    }

    @Override
    public final Extractor[] createExtractors() {
        // Case 4 calls a static method on the ExtractorsFactory interface itself rather than on an
        // extractor class. Cases 7, 8 and 10 use c or b instead of a.
        switch (index) {
            case 0:
                return Ac3Extractor.a();
            case 1:
                return Ac4Extractor.a();
            case 2:
                return AdtsExtractor.a();
            case 3:
                return AmrExtractor.a();
            case 4:
                return ExtractorsFactory.a();
            case 5:
                return FlacExtractor.a();
            case 6:
                return FlvExtractor.a();
            case 7:
                return FragmentedMp4Extractor.c();
            case 8:
                return MatroskaExtractor.b();
            case 9:
                return Mp3Extractor.a();
            case 10:
                return Mp4Extractor.c();
            case 11:
                return OggExtractor.a();
            case 12:
                return PsExtractor.a();
            case 13:
                return TsExtractor.a();
            default:
                return WavExtractor.a();
        }
    }
}
