/*
 * Captures every argument of one PostRecipientsDetailScreenKt.U call so Compose can run it again;
 * invoke adds the Composer and the Integer flags it receives and returns U's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.post.PostRespondent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes the post recipient detail item with the captured state.
public final class PostRecipientsComposable implements Function2 {
    public final MutableState firstState;
    public final boolean firstFlag;
    public final Function1 firstCallback;
    public final PostRespondent respondent;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function1 secondCallback;
    public final MutableState secondState;

    /**
     * Constructor parameters are grouped by type (both states, then the respondent, the callbacks
     * and the flags), but the call to U uses a different, interleaved order, so a new parameter
     * must be placed correctly in both.
     */
    public PostRecipientsComposable(MutableState firstState, MutableState secondState, PostRespondent respondent, Function1 firstCallback, Function1 secondCallback, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.firstState = firstState;
        this.firstFlag = firstFlag;
        this.firstCallback = firstCallback;
        this.respondent = respondent;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondCallback = secondCallback;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // A null or non-Integer flags value throws here, before U is called.
        int intValue = ((Integer) flagsArg).intValue();
        return PostRecipientsDetailScreenKt.U(this.firstState, this.firstFlag, this.firstCallback, this.respondent, this.secondFlag, this.thirdFlag, this.secondCallback, this.secondState, composer, intValue);
    }
}
