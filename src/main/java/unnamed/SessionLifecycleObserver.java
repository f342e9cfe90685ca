/*
 * Acts as a lifecycle observer that hands each event, together with the captured session and state
 * holder, to either the login screen or the onboarding method screen handler. A branchIndex of 0
 * selects the login handler, and any other value selects onboarding.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bellenor.compose.screens.onboarding.LoginScreenKt;
import com.bellenor.compose.screens.onboarding.OnboardingMethodScreenKt;
import com.bellenor.sdk.domain.session.SessionState;

// Forwards lifecycle events to the login or onboarding screen handler, chosen by branchIndex.
public final class SessionLifecycleObserver implements LifecycleEventObserver {
   public final SessionState session;
   public final State stateHolder;
   public final int branchIndex;

   public SessionLifecycleObserver(SessionState session, State stateHolder, int branchIndex) {
      this.branchIndex = branchIndex;
      this.session = session;
      this.stateHolder = stateHolder;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      // Each branch breaks after one call, so exactly one handler runs per event. The owner and
      // event are forwarded unchanged.
      switch (this.branchIndex) {
         case 0:
            LoginScreenKt.onLifecycleEvent(this.session, this.stateHolder, owner, event);
            break;
         default:
            OnboardingMethodScreenKt.onLifecycleEvent(this.session, this.stateHolder, owner, event);
            break;
      }
   }
}
