/*
 * Defers creation of a value that needs a Context: as a no-argument Kotlin function, each invoke
 * passes the stored context to one of three static lazy-value factories picked by the selector and
 * returns what it builds.
 */
package unnamed;

import android.content.Context;

import com.bellenor.view.adapters.UnengagedCountAdapter;
import com.bellenor.view.adapters.WelcomeMessageAdapter;
import com.bellenor.view.widgets.SelectableColorView;

import kotlin.jvm.functions.Function0;

public final class ContextFactory implements Function0 {
    public final int index;
    public final Context context;

    public ContextFactory(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Any selector except 0 and 1 uses the welcome-message factory.
        switch (index) {
            case 0:
                return SelectableColorView.selectableColorLazyValue(this.context);
            case 1:
                return UnengagedCountAdapter.unengagedCountLazyValue(this.context);
            default:
                return WelcomeMessageAdapter.welcomeMessageLazyValue(this.context);
        }
    }
}
