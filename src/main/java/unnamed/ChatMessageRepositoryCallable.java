/*
 * Defers one of seven static tasks on the chat message repository or the profile merge store until
 * invoke, capturing an int and two strings for it. Every target receives them as number,
 * firstValue, secondValue, and invoke returns the task's result.
 */
package unnamed;

import com.bellenor.sdk.data.database.ProfileMergeDbStoreImpl;
import com.bellenor.sdk.data.repository.ChatMessageCoreRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class ChatMessageRepositoryCallable implements Function0 {
    // Chooses which repository task is run.
    public final int lambdaId;
    public final int number;
    public final String firstValue;
    public final String secondValue;

    /**
     * This constructor fixes id 6, which falls through to the default branch and
     * replaceProfileReferencesInMessagesTask.
     */
    public ChatMessageRepositoryCallable(int i, String str, String str2) {
        this.lambdaId = 6;
        this.number = i;
        this.firstValue = str;
        this.secondValue = str2;
    }

    /**
     * Takes the id as the last argument; ids 0 to 5 pick the matching
     * ChatMessageCoreRepositoryImpl task, and 6 or any other value reaches the profile store task.
     */
    public ChatMessageRepositoryCallable(String str, int i, String str2, int i2) {
        this.lambdaId = i2;
        this.firstValue = str;
        this.number = i;
        this.secondValue = str2;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                // The string-first parameter order of the second constructor does not carry over:
                // the int goes first in every call.
                return ChatMessageCoreRepositoryImpl.updateChatMessageFromWorkerTask(this.number, this.firstValue, this.secondValue);
            case 1:
                return ChatMessageCoreRepositoryImpl.saveReactionTask(this.number, this.firstValue, this.secondValue);
            case 2:
                return ChatMessageCoreRepositoryImpl.cancelChangeReactionJobTask(this.number, this.firstValue, this.secondValue);
            case 3:
                return ChatMessageCoreRepositoryImpl.updateChatMessageFromJobTask(this.number, this.firstValue, this.secondValue);
            case 4:
                return ChatMessageCoreRepositoryImpl.cancelSendReactionJobTask(this.number, this.firstValue, this.secondValue);
            case 5:
                return ChatMessageCoreRepositoryImpl.saveReactionFollowUpTask(this.number, this.firstValue, this.secondValue);
            default:
                return ProfileMergeDbStoreImpl.replaceProfileReferencesInMessagesTask(this.number, this.firstValue, this.secondValue);
        }
    }
}
