/*
 * Binds four values at construction and forwards them, together with three per-call arguments, to
 * one of two static targets. Which constructor runs fixes the kind, so the stored fields always
 * match the target they were bound for.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.otaliastudios.transcoder.internal.audio.AudioEngine;
import com.bellenor.compose.widgets.DiscoverBannerKt;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class Function3Dispatcher2 implements Function3 {

    /**
     * Sets kind 0: invoke() then expects a ShortBuffer, a Long and a Double, unboxing the last two
     * before calling AudioEngine.a.
     */
    public Function3Dispatcher2(ShortBuffer shortBuffer, AudioEngine audioEngine, ByteBuffer byteBuffer, int intArg) {
        super();
        this.kind = 0;
        this.firstArg = shortBuffer;
        this.secondArg = audioEngine;
        this.thirdArg = byteBuffer;
        this.intArg = intArg;
    }

    /**
     * Sets kind 1, storing the int before the second Function0; invoke() then expects an
     * AnimatedVisibilityScope, a Composer and an Integer, unboxing the Integer.
     */
    public Function3Dispatcher2(Modifier modifier, Function0 function0, int intArg, Function0 function02) {
        super();
        this.kind = 1;
        this.firstArg = modifier;
        this.secondArg = function0;
        this.intArg = intArg;
        this.thirdArg = function02;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        final int intArg = this.intArg;
        Object firstArg = this.firstArg;
        switch (kind) {
            case 0:
                // A null Long or Double argument fails at longValue() or doubleValue() with a
                // NullPointerException before the target is reached; the default branch behaves
                // the same for a null Integer.
                return AudioEngine.a((ShortBuffer) firstArg, (AudioEngine) secondArg, (ByteBuffer) thirdArg, intArg, (ShortBuffer) first, ((Long) second).longValue(), ((Double) third).doubleValue());
            default:
                return DiscoverBannerKt.discoverBannerContent((Modifier) firstArg, (Function0) secondArg, intArg, (Function0) thirdArg, (AnimatedVisibilityScope) first, (Composer) second, ((Integer) third).intValue());
        }
    }

    public final int kind;
    public final int intArg;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
}
