/*
 * Forwards lifecycle events from a LifecycleOwner to one of eight static handlers, each also given
 * two captured values. The two Object fields carry different types per classId, such as a
 * back-press dispatcher and an activity for id 0 or a BadgeViewModel and a State for id 4.
 * onStateChanged casts them, appends the owner and the event, and returns nothing. Ids 3, 6 and
 * the default each keep a Lifecycle.Event in first, separate from the event being delivered.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.State;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;
import com.bellenor.view.widgets.MainNavigationBarKt;
import com.bellenor.vm.BadgeViewModel;

import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.navigation.ConversationDestinationKt;

import java.util.List;

import kotlinx.coroutines.Job;

public final class LifecycleEventForwarder implements LifecycleEventObserver {
    public final int classId;
    /**
     * Cast per classId in onStateChanged; a pair that does not match the chosen id throws
     * ClassCastException on the first delivered event rather than at construction.
     */
    public final Object first;
    public final Object second;

    public LifecycleEventForwarder(Object obj, Object obj2, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Each case ends in break, so an event reaches exactly one handler.
        switch (this.classId) {
            case 0:
                ComponentActivity.f((OnBackPressedDispatcher) this.first, (ComponentActivity) this.second, lifecycleOwner, event);
                break;
            case 1:
                ConversationDestinationKt.i((ConversationViewModel) this.first, (Context) this.second, lifecycleOwner, event);
                break;
            case 2:
                LifecycleController.a((LifecycleController) this.first, (Job) this.second, lifecycleOwner, event);
                break;
            case 3:
                // first is a stored Lifecycle.Event passed alongside the incoming one, so the
                // handler receives both.
                LifecycleEffectKt.c((Lifecycle.Event) this.first, (State) this.second, lifecycleOwner, event);
                break;
            case 4:
                MainNavigationBarKt.onLifecycleEvent((BadgeViewModel) this.first, (State) this.second, lifecycleOwner, event);
                break;
            case 5:
                MenuHostHelper.b((MenuHostHelper) this.first, (MenuProvider) this.second, lifecycleOwner, event);
                break;
            case 6:
                // Ids 6 and the default share a Lifecycle.Event in first and differ in second: one
                // permission state here, a List below.
                PermissionsUtilKt.a((Lifecycle.Event) this.first, (MutablePermissionState) this.second, lifecycleOwner, event);
                break;
            // Every id outside 0 to 6 reaches this case, with second cast to a List.
            default:
                PermissionsUtilKt.b((Lifecycle.Event) this.first, (List) this.second, lifecycleOwner, event);
                break;
        }
    }
}
