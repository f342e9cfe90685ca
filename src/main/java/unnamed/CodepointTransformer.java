/*
 * Lets one transformation class wrap either of two secure-text-field sources. For kind 0,
 * transform() treats state as a Compose State and calls the text-field helper. For any other kind,
 * state must be a SecureTextFieldController. In both cases the codepoint index and value are
 * passed through unchanged, and the helper's int is returned.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.runtime.State;

public final class CodepointTransformer implements CodepointTransformation {
    // selects which transformation transform() forwards to
    public final int kind;
    public final Object state;

    public CodepointTransformer(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final int transform(int codepointIndex, int codepoint) {
        switch (this.kind) {
            default: {
                return SecureTextFieldController.b((SecureTextFieldController)this.state, codepointIndex, codepoint);
            }
            case 0: 
        }
        return BasicSecureTextFieldKt.g((State)this.state, codepointIndex, codepoint);
    }
}
