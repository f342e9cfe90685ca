/*
 * Lets one LifecycleEventObserver class stand in for eight different observers. Each instance
 * pairs a target object with a variant number. Every lifecycle event is forwarded, together with
 * its owner and the event itself, to the static handler that the variant picks. The target is
 * stored as Object and cast only when an event arrives, so a wrong pairing shows up as a
 * ClassCastException on the first event rather than at construction.
 */
package unnamed;

import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.internal.NavControllerImpl;
import androidx.paging.compose.LazyPagingItems;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.SpeechRecognizerState;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.VoiceInputLayoutKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleObserverDispatcher implements LifecycleEventObserver {
    // Selects which lambda body this instance runs.
    public final int variant;
    /**
     * Its required type depends on the variant: Function1 for 0, LazyPagingItems for 1,
     * MutableStateFlow for 2, NavControllerImpl for 3, ExoPlayer for 4, SavedStateRegistryImpl for
     * 5, AbstractComposeView for 6, and SpeechRecognizerState for anything else.
     */
    public final Object target;

    public LifecycleObserverDispatcher(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Read once into a local; every branch casts this same reference.
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                AccessibilityServiceStateProvider_androidKt.f((Function1) obj, lifecycleOwner, event);
                return;
            case 1:
                InboxScreenKt.e((LazyPagingItems) obj, lifecycleOwner, event);
                return;
            case 2:
                Lifecycle.a((MutableStateFlow) obj, lifecycleOwner, event);
                return;
            case 3:
                NavControllerImpl.g((NavControllerImpl) obj, lifecycleOwner, event);
                return;
            case 4:
                PreviewUriKt.i((ExoPlayer) obj, lifecycleOwner, event);
                return;
            case 5:
                SavedStateRegistryImpl.a((SavedStateRegistryImpl) obj, lifecycleOwner, event);
                return;
            case 6:
                ViewCompositionStrategy_androidKt.a((AbstractComposeView) obj, lifecycleOwner, event);
                return;
            // Variant 7 and every value outside 0 to 6 end here, so the target must then be a
            // SpeechRecognizerState.
            default:
                VoiceInputLayoutKt.j((SpeechRecognizerState) obj, lifecycleOwner, event);
                return;
        }
    }
}
