/*
 * Defers one of two ChatThreadRepositoryImpl transaction helpers for a single thread id: the
 * repository and id are captured at construction and passed unchanged each time invoke runs, which
 * returns the helper's result.
 */
package unnamed;

import com.bellenor.sdk.data.repository.ChatThreadRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class ChatThreadRepositoryFunction implements Function0 {
    public final String threadId;
    public final ChatThreadRepositoryImpl repository;
    public final int methodId;

    public ChatThreadRepositoryFunction(ChatThreadRepositoryImpl repository, String threadId, int methodId) {
        this.methodId = methodId;
        this.repository = repository;
        this.threadId = threadId;
    }

    @Override
    public final Object invoke() {
        int methodId = this.methodId;
        switch (methodId) {
            case 0:
                return ChatThreadRepositoryImpl.markThreadReadInTransaction(this.repository, this.threadId);
            // Any id other than 0, for example 1, unpins the thread.
            default:
                return ChatThreadRepositoryImpl.unpinThreadInTransaction(this.repository, this.threadId);
        }
    }
}
