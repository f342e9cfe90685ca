/*
 * Wraps one of three deferred calls as a no-argument Kotlin function: two chat-message operations
 * on the repository and one text-selection adjustment. The constructor that is called fixes kind.
 * invoke switches on kind, casts the shared Object slots back to the types that constructor
 * stored, and forwards them together with the two int offsets. Nothing is computed or cached here,
 * so each invoke call repeats the forwarded call.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.foundation.text.selection.SelectionAdjustmentKt;
import androidx.compose.foundation.text.selection.SelectionLayout;

import com.bellenor.sdk.data.database.model.DbChatMessage;
import com.bellenor.sdk.data.repository.ChatMessageCoreRepositoryImpl;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ChatMessageSelectionFunction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object extra;
    public final int startOffset;
    public final int endOffset;

    /**
     * This constructor takes the same parameter types as the kind 1 constructor but in a different
     * order, and that order alone decides which repository call invoke makes.
     */
    public ChatMessageSelectionFunction(DbChatMessage target, ChatMessageCoreRepositoryImpl source, String extra, int startOffset, int endOffset) {
        this.kind = 0;
        this.target = target;
        this.source = source;
        this.extra = extra;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    public ChatMessageSelectionFunction(ChatMessageCoreRepositoryImpl source, String extra, int startOffset, int endOffset, DbChatMessage target) {
        this.kind = 1;
        this.source = source;
        this.extra = extra;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.target = target;
    }

    /**
     * This constructor reuses the target, source and extra slots for selection types, so the
     * default branch of invoke casts them as SelectableInfo, SelectionLayout and Lazy.
     */
    public ChatMessageSelectionFunction(SelectableInfo target, int startOffset, int endOffset, SelectionLayout source, Lazy extra) {
        this.kind = 2;
        this.target = target;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // kind is final and only the constructors set it, each alongside matching slot types, so
        // these casts match what was stored for any instance built here.
        switch (this.kind) {
            case 0:
                return ChatMessageCoreRepositoryImpl.removeMessageRecord((DbChatMessage) this.target, (ChatMessageCoreRepositoryImpl) this.source, (String) this.extra, this.startOffset, this.endOffset);
            case 1:
                return ChatMessageCoreRepositoryImpl.rescheduleMessageLocally((DbChatMessage) this.target, (ChatMessageCoreRepositoryImpl) this.source, (String) this.extra, this.startOffset, this.endOffset);
            default:
                return SelectionAdjustmentKt.b((SelectableInfo) this.target, this.startOffset, this.endOffset, (SelectionLayout) this.source, (Lazy) this.extra);
        }
    }
}
