/*
 * ExtractorsFactory that, on createExtractors, returns the extractor array of one media3 container
 * format chosen by variant, passing the captured SubtitleParser.Factory through. Nothing is cached
 * here, so each call delegates to the static method again.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;

public final class ExtractorFactoryLambda implements ExtractorsFactory {
    public final int variant;
    public final SubtitleParser.Factory subtitleParserFactory;

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Variants 0, 1 and 2 pick fragmented MP4, Matroska and MP4. A value of 3, or any other
        // value such as -1 or 7, picks TS.
        switch (this.variant) {
            case 0:
                return FragmentedMp4Extractor.b(this.subtitleParserFactory);
            case 1:
                return MatroskaExtractor.a(this.subtitleParserFactory);
            case 2:
                return Mp4Extractor.b(this.subtitleParserFactory);
            default:
                return TsExtractor.b(this.subtitleParserFactory);
        }
    }

    public ExtractorFactoryLambda(SubtitleParser.Factory factory, int i) {
        this.variant = i;
        this.subtitleParserFactory = factory;
    }
}
