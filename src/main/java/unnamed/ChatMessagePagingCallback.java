/*
 * Wraps one ChatMessagePagingRepositoryImpl and a case number in a Function0, so that invoking it
 * calls one of four static helpers on that repository and returns the helper's result.
 */
package unnamed;

import com.bellenor.sdk.data.repository.ChatMessagePagingRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class ChatMessagePagingCallback
    implements Function0 {
  public final int caseIndex;
  public final ChatMessagePagingRepositoryImpl repository;

  /**
   * caseIndex is not range-checked; an unexpected value selects the default branch.
   */
  public ChatMessagePagingCallback(ChatMessagePagingRepositoryImpl repository, int caseIndex) {
    this.caseIndex = caseIndex;
    this.repository = repository;
  }

  @Override
  public final Object invoke() {
    // Case 0 reaches getPagingFlow after the switch, 1 getPagingSource, 2 createPagingSource, and
    // any other number consumeContextChanged.
    switch (this.caseIndex) {
      default: {
        return ChatMessagePagingRepositoryImpl.consumeContextChanged(this.repository);
      }
      case 2: {
        return ChatMessagePagingRepositoryImpl.createPagingSource(this.repository);
      }
      case 1: {
        return ChatMessagePagingRepositoryImpl.getPagingSource(this.repository);
      }
      case 0:
    }
    return ChatMessagePagingRepositoryImpl.getPagingFlow(this.repository);
  }
}
