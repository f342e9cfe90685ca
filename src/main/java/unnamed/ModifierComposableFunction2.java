/*
 * Bundles four Compose content functions that share the value, changed, defaults plus Composer
 * call shape and differ in what the single target field carries. Types 0 to 2 treat target as a
 * Modifier and pass it first. The default branch treats target as a Function0 and passes value
 * before it. The constructor used therefore decides which cast of target will succeed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.components.LoadingScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleCountComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.AddFileButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Recomposition lambda; {@code target} holds a Modifier, or a Function0 for type 3. */
public final class ModifierComposableFunction2 implements Function2 {
    public final int type;
    public final Object target;
    public final int value;
    public final int changed;
    public final int defaults;

    /**
     * This builds the Function0 form. Because type is fixed at 3, invoke always takes the default
     * GifGridKt.g branch, and the cast to Function0 matches what was stored.
     */
    public ModifierComposableFunction2(int value, int changed, int defaults, Function0 function0) {
        this.type = 3;
        this.value = value;
        this.target = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.type) {
            case 0:
                // Types 0, 1 and 2 cast target to Modifier and pass value, changed and defaults
                // after it. They differ only in the Intercom component they call.
                Object modifier = this.target;
                Integer num = (Integer) second;
                return AddFileButtonKt.a((Modifier) modifier, this.value, this.changed, this.defaults, (Composer) first, num.intValue());
            case 1:
                Object modifier2 = this.target;
                Integer num2 = (Integer) second;
                return ArticleCountComponentKt.c((Modifier) modifier2, this.value, this.changed, this.defaults, (Composer) first, num2.intValue());
            case 2:
                Object modifier3 = this.target;
                Integer num3 = (Integer) second;
                return LoadingScreenKt.c((Modifier) modifier3, this.value, this.changed, this.defaults, (Composer) first, num3.intValue());
            default:
                // This branch runs for every type except 0, 1 and 2 and casts target to Function0.
                // Only instances holding a Function0 can take it without ClassCastException.
                Object callback = this.target;
                Integer num4 = (Integer) second;
                return GifGridKt.g(this.value, (Function0) callback, this.changed, this.defaults, (Composer) first, num4.intValue());
        }
    }

    /**
     * This builds the Modifier forms. Type is taken from the caller, and only 0, 1 and 2 lead to
     * the Modifier cast in invoke.
     */
    public ModifierComposableFunction2(int value, int changed, int defaults, int type, Modifier modifier) {
        this.type = type;
        this.target = modifier;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }
}
