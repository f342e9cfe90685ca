/*
 * Wraps one of three composable calls as a two-argument function that takes the Composer and an
 * Integer and forwards them together with values captured at construction. Each constructor fixes
 * the selector to 0, 1 or 2 and fills the shared slots first, second and third with different
 * types. The branch that reads the slots must cast each one back to the type its constructor
 * stored. Since only these constructors set the selector, the default branch is reached only for
 * selector 2.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.bellenor.compose.screens.CelebrationScreenKt;
import com.bellenor.view.activities.CelebrationType;

import io.intercom.android.sdk.m5.components.AvatarTriangleGroupKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderBackdropKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDelegateFunction2 implements Function2 {
    // Chooses which composable is invoked
    public final int selector;
    public final int changed;
    public final int defaults;
    public final float dimension;
    /**
     * The slots are typed Object because their meaning depends on the selector: first holds a
     * List, a CelebrationType or a backdrop style.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposableDelegateFunction2(List list, Modifier modifier, Shape shape, float f, int n, int n2) {
        this.selector = 0;
        this.first = list;
        this.second = modifier;
        this.third = shape;
        this.dimension = f;
        this.changed = n;
        this.defaults = n2;
    }

    public ComposableDelegateFunction2(CelebrationType celebrationType, Function0 function0, Modifier modifier, float f, int n, int n2) {
        this.selector = 1;
        this.first = celebrationType;
        // Here the function goes into third and the modifier into second, matching the order in
        // which case 1 reads them back.
        this.third = function0;
        this.second = modifier;
        this.dimension = f;
        this.changed = n;
        this.defaults = n2;
    }

    public ComposableDelegateFunction2(float f, HomeUiState.Content.ContentHeader.HeaderBackdropStyle headerBackdropStyle, HomeUiState.Content.ContentHeader.HeaderBackdropStyle headerBackdropStyle2, Function0 function0, int n, int n2) {
        this.selector = 2;
        this.dimension = f;
        this.first = headerBackdropStyle;
        this.second = headerBackdropStyle2;
        this.third = function0;
        this.changed = n;
        this.defaults = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.selector) {
            default: {
                Composer composer = (Composer)object;
                return HomeHeaderBackdropKt.d(this.dimension, (HomeUiState.Content.ContentHeader.HeaderBackdropStyle)this.first, (HomeUiState.Content.ContentHeader.HeaderBackdropStyle)this.second, (Function0)this.third, this.changed, this.defaults, composer, (Integer)object2);
            }
            case 1: {
                Composer composer = (Composer)object;
                return CelebrationScreenKt.recomposeCelebrationScreen((CelebrationType)this.first, (Function0)this.third, (Modifier)this.second, this.dimension, this.changed, this.defaults, composer, (Integer)object2);
            }
            case 0: 
        }
        Composer composer = (Composer)object;
        // Selector 0 lands here after leaving the switch and passes on the list, modifier and
        // shape that the first constructor stored.
        return AvatarTriangleGroupKt.b((List)this.first, (Modifier)this.second, (Shape)this.third, this.dimension, this.changed, this.defaults, composer, (Integer)object2);
    }
}
