/*
 * Bundles one of two deferred calls into a Function0. Case 0 pins a thread entry through
 * ChatThreadRepositoryImpl, and case 1 routes a click through debounceClick with an interval and a
 * MutableLongState. The chosen constructor sets caseIndex, and target and value hold different
 * types in each case.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;

import com.bellenor.compose.components.button.ComponetExtKt;
import com.bellenor.sdk.data.repository.ChatThreadRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class ChatThreadCallback
    implements Function0 {
  public final int caseIndex;
  /**
   * Passed through as the long argument of whichever call invoke makes; in case 1 it is the
   * debounce interval.
   */
  public final long intervalMillis;
  public final Object target;
  public final Object value;

  public ChatThreadCallback(long intervalMillis, Function0 onClick, MutableLongState lastClickState) {
    this.caseIndex = 1;
    this.intervalMillis = intervalMillis;
    this.target = onClick;
    this.value = lastClickState;
  }

  public ChatThreadCallback(ChatThreadRepositoryImpl repository, String value, long intervalMillis) {
    this.caseIndex = 0;
    this.target = repository;
    this.value = value;
    this.intervalMillis = intervalMillis;
  }

  @Override
  public final Object invoke() {
    // Case 1, and any value other than 0, takes the default branch to debounceClick.
    switch (this.caseIndex) {
      default: {
        return ComponetExtKt.debounceClick(this.intervalMillis, (Function0)this.target, (MutableLongState)this.value);
      }
      case 0:
    }
    return ChatThreadRepositoryImpl.pinThreadEntry((ChatThreadRepositoryImpl)this.target, (String)this.value, this.intervalMillis);
  }
}
