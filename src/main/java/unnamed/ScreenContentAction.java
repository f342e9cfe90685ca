/*
 * Holds a context and two strings for a later action. Id 0 shares a recommendation through the
 * recommend screen's helper, and any other id opens a profile link through the membership profile
 * screen's helper.
 */
package unnamed;

import android.content.Context;

import com.bellenor.compose.screens.ComposableSingletons$RecommendScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;

import kotlin.jvm.functions.Function0;

public final class ScreenContentAction implements Function0 {
    public final String firstText;
    public final int id;
    public final String secondText;
    public final Context context;
    
    @Override
    public final Object invoke() {
        // Both helpers receive the strings in the same order, firstText then secondText. What each
        // string must hold depends on the helper the id selects.
        switch (this.id) {
            case 0: {
                return ComposableSingletons$RecommendScreenKt.shareRecommendation(this.context, this.firstText, this.secondText);
            }
            default: {
                return ViewMembershipProfileScreenKt.openProfileLink(this.context, this.firstText, this.secondText);
            }
        }
    }
    
    public ScreenContentAction(final Context context, final String firstText, final String secondText, final int id) {
        this.id = id;
        this.context = context;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
