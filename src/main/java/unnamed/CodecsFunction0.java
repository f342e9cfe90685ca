/*
 * Exposes a transcoder Codecs instance as a no-argument Kotlin function; selector 0 calls the
 * encoders helper a with the codecs, and any other selector calls b instead.
 */
package unnamed;

import com.otaliastudios.transcoder.internal.Codecs;
import com.otaliastudios.transcoder.internal.Codecs$encoders$1;

import kotlin.jvm.functions.Function0;

public final class CodecsFunction0 implements Function0 {

    public final Codecs codecs;

    public final int selector;

    public CodecsFunction0(Codecs codecs, int i) {
        this.selector = i;
        this.codecs = codecs;
    }

    @Override
    public final Object invoke() {
        if (this.selector != 0) {
            return Codecs$encoders$1.b(this.codecs);
        }
        return Codecs$encoders$1.a(this.codecs);
    }
}
