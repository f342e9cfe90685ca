/*
 * Adapts a Community and a Set into a one-argument callback that receives a kotlinx.serialization
 * JsonObjectBuilder and hands all three to a ChatApi helper, so one class serves two JSON-building
 * callbacks.
 */
package unnamed;

import com.bellenor.sdk.data.network.api.ChatApi;
import com.bellenor.sdk.domain.model.chat.Community;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonObjectBuilder;

public final class ChatApiJsonDispatcher implements Function1 {
    /**
     * Fixed at construction; 0 routes to putCommunityRecipients and any other value to
     * configureSendSeparately.
     */
    public final int kind;
    public final Community community;
    public final Set values;

    public ChatApiJsonDispatcher(Community community, Set values, int kind) {
        this.kind = kind;
        this.community = community;
        this.values = values;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                // The cast is unchecked, so an argument other than a JsonObjectBuilder throws
                // ClassCastException.
                JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) argument;
                return ChatApi.putCommunityRecipients(this.community, this.values, jsonObjectBuilder);
            }
            default: {
                JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) argument;
                return ChatApi.configureSendSeparately(this.community, this.values, jsonObjectBuilder);
            }
        }
    }
}
