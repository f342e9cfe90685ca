/*
 * Packs the arguments of one of five composable calls into a single Function2. That lets them be
 * passed where a function of a Composer and change flags is expected. Each constructor fixes
 * caseIndex and stores its values in the shared slots first, second and third. invoke later casts
 * those slots back and appends the Composer and the unboxed change flags it receives. The slots
 * hold different types for each constructor, so they mean something only together with caseIndex.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonProcessingState;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;
import com.stripe.android.uicore.elements.TextFieldIcon;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import io.intercom.android.sdk.m5.components.SearchBrowseCardKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.metrics.MetricTracker;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiTargetComposableLambda implements Function2 {
    // Chosen by the constructor; selects which composable the lambda forwards to.
    public final int caseIndex;
    /**
     * Holds a TextStyle, PaddingValues, String, HomeHelpCenterData or TextFieldIcon, depending on
     * which constructor ran; only caseIndex tells which.
     */
    public final Object first;
    public final boolean enabled;
    /**
     * Holds a NavigationItemColors, Modifier, PrimaryButtonProcessingState, List or Function1,
     * depending on the constructor.
     */
    public final Object second;
    /**
     * Holds a Function2, Function3, Function0, MetricTracker or Function1. It is typed Object
     * because case 3 stores a non-function here.
     */
    public final Object third;
    public final boolean flag;
    /**
     * Passed through unchanged as the int that directly precedes the Composer in every target
     * call.
     */
    public final int count;

    /**
     * Case 0. invoke passes the stored values in this parameter order: enabled, style, colors,
     * flag, the Function2, count.
     */
    public MultiTargetComposableLambda(boolean enabled, TextStyle first, NavigationItemColors second, boolean flag, Function2 third, int count) {
        this.caseIndex = 0;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.count = count;
    }

    /**
     * Case 1. The two booleans come before the PaddingValues and Modifier, matching the order the
     * payment row target takes them.
     */
    public MultiTargetComposableLambda(boolean enabled, boolean flag, PaddingValues first, Modifier second, Function3 third, int count) {
        this.caseIndex = 1;
        this.enabled = enabled;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.count = count;
    }

    /**
     * Case 2. Here the String and processing state come first, and the two booleans follow them.
     */
    public MultiTargetComposableLambda(String first, PrimaryButtonProcessingState second, boolean enabled, boolean flag, Function0 third, int count) {
        this.caseIndex = 2;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.flag = flag;
        this.third = third;
        this.count = count;
    }

    /**
     * Case 3. The List lands in second and the MetricTracker in third, and enabled sits between
     * the data and the list.
     */
    public MultiTargetComposableLambda(HomeCards.HomeHelpCenterData first, boolean enabled, List second, boolean flag, MetricTracker third, int count) {
        this.caseIndex = 3;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.count = count;
    }

    /**
     * Case 4. Both second and third hold Function1 callbacks, and flag comes after them rather
     * than before.
     */
    public MultiTargetComposableLambda(TextFieldIcon first, boolean enabled, Function1 second, Function1 third, boolean flag, int count) {
        this.caseIndex = 4;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.count = count;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        int caseIndex = this.caseIndex;
        // Example: an instance built with the PaddingValues constructor has caseIndex 1. It fails
        // this test and is routed by the next one.
        if (caseIndex == 0) {
            return NavigationItemKt.o(this.enabled, (TextStyle) this.first, (NavigationItemColors) this.second, this.flag, (Function2) this.third, this.count, (Composer) $composer, ((Integer) $changed).intValue());
        }
        if (caseIndex == 1) {
            return PaymentMethodRowButtonKt.k(this.enabled, this.flag, (PaddingValues) this.first, (Modifier) this.second, (Function3) this.third, this.count, (Composer) $composer, ((Integer) $changed).intValue());
        }
        if (caseIndex == 2) {
            return PrimaryButtonNewKt.n((String) this.first, (PrimaryButtonProcessingState) this.second, this.enabled, this.flag, (Function0) this.third, this.count, (Composer) $composer, ((Integer) $changed).intValue());
        }
        if (caseIndex == 3) {
            return SearchBrowseCardKt.b((HomeCards.HomeHelpCenterData) this.first, this.enabled, (List) this.second, this.flag, (MetricTracker) this.third, this.count, (Composer) $composer, ((Integer) $changed).intValue());
        }
        // Reached only for caseIndex 4, because the five constructors set only 0 to 4 and
        // caseIndex is final.
        return TextFieldUIKt.B((TextFieldIcon) this.first, this.enabled, (Function1) this.second, (Function1) this.third, this.flag, this.count, (Composer) $composer, ((Integer) $changed).intValue());
    }
}
