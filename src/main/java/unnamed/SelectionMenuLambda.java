/*
 * Routes a pair of Function0 callbacks, captured at construction, into one of three
 * single-argument handlers. These are matchesGroupInfoEvent in ChatThreadRepositoryImpl, or the
 * helpers in SelectionManager_androidKt and TextFieldSelectionManager_androidKt. invoke casts its
 * argument to the type the chosen case needs and passes both callbacks ahead of it, first before
 * second.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import com.bellenor.sdk.data.repository.ChatThreadRepositoryImpl;
import com.bellenor.sdk.util.eventbus.EventBusEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionMenuLambda implements Function1 {
    // Selects which target invoke() dispatches to.
    public final int caseIndex;
    public final Function0 first;
    public final Function0 second;

    public SelectionMenuLambda(Function0 first, Function0 second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Function0 second = this.second;
        Function0 first = this.first;
        // Case 0 needs an EventBusEvent, while case 1 and the default need a
        // TextContextMenuSession, so one instance cannot serve both kinds of caller. Any index
        // other than 0 or 1 goes to TextFieldSelectionManager_androidKt.
        switch (i) {
            case 0: {
                EventBusEvent event = (EventBusEvent) obj;
                return ChatThreadRepositoryImpl.matchesGroupInfoEvent(first, second, event);
            }
            case 1: {
                TextContextMenuSession toolbarSession = (TextContextMenuSession) obj;
                return SelectionManager_androidKt.k(first, second, toolbarSession);
            }
            default: {
                TextContextMenuSession toolbarSession = (TextContextMenuSession) obj;
                return TextFieldSelectionManager_androidKt.a(first, second, toolbarSession);
            }
        }
    }
}
