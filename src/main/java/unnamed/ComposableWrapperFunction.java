/*
 * Holds the arguments for one of five composable calls so the call can be run later as a
 * two-argument function of a Composer and an Integer change value. Each call gets the stored long
 * and int plus two objects whose types depend on the selector, so the constructor used must fill
 * the object slots with the types its selector's branch casts to. The Integer argument is unboxed
 * before the call, so passing null throws NullPointerException.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;

import com.stripe.android.common.taptoadd.ui.TapToAddCardKt;

import io.intercom.android.sdk.survey.QuestionState;
import io.intercom.android.sdk.survey.ui.questiontype.files.UploadFileQuestionHeaderKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapperFunction
implements Function2 {
    public final int selector;
    public final long longArg;
    public final Object firstObject;
    public final Object secondObject;
    public final int intArg;

    /**
     * Always sets selector 2, the pull-refresh indicator branch, so the state and modifier land in
     * the slots that branch reads.
     */
    public ComposableWrapperFunction(PullRefreshState state, long longArg, Modifier modifier, int intArg) {
        this.selector = 2;
        this.firstObject = state;
        this.longArg = longArg;
        this.secondObject = modifier;
        this.intArg = intArg;
    }

    /**
     * Used where the second object is a function: selector 0 casts it to Function2 with a
     * TypographyKeyTokens first, and selector 1 casts it to Function0 with a Shape first.
     */
    public ComposableWrapperFunction(long longArg, Object first, Function function, int intArg, int selector) {
        this.selector = selector;
        this.longArg = longArg;
        this.firstObject = first;
        this.secondObject = function;
        this.intArg = intArg;
    }

    /**
     * Used where the second object is a String or FontWeight: selector 3 expects a BoxScope and a
     * String, and any value outside 0 to 3 expects a QuestionState and a FontWeight.
     */
    public ComposableWrapperFunction(Object first, Comparable comparable, long longArg, int intArg, int selector) {
        this.firstObject = first;
        this.secondObject = comparable;
        this.longArg = longArg;
        this.intArg = intArg;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int selector = this.selector;
        Object first = this.firstObject;
        Object second = this.secondObject;
        // The long's position varies by branch: it is the first argument for 0 and 1, the second
        // for 2, and the third for 3 and the default, so the calls are not interchangeable.
        switch (selector) {
            case 0: {
                return ListItemKt.e(this.longArg, (TypographyKeyTokens)first, (Function2)second, this.intArg, (Composer)composer, (Integer)changed);
            }
            case 1: {
                return NavigationItemKt.l(this.longArg, (Shape)first, (Function0)second, this.intArg, (Composer)composer, (Integer)changed);
            }
            case 2: {
                return PullRefreshIndicatorKt.e((PullRefreshState)first, this.longArg, (Modifier)second, this.intArg, (Composer)composer, (Integer)changed);
            }
            case 3: {
                return TapToAddCardKt.b((BoxScope)first, (String)second, this.longArg, this.intArg, (Composer)composer, (Integer)changed);
            }
            default: {
                return UploadFileQuestionHeaderKt.a((QuestionState)first, (FontWeight)second, this.longArg, this.intArg, (Composer)composer, (Integer)changed);
            }
        }
    }
}
