/*
 * Binds either a chat thread summary or a profile into a thread view through the captured image
 * loader, and the kind chosen at construction decides which. Kind 0 casts the argument to
 * ChatThreadSummary; any other kind treats it as a Profile.
 */
package unnamed;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.sdk.domain.model.chat.ChatThreadSummary;
import com.bellenor.sdk.domain.model.profile.Profile;
import com.bellenor.view.widgets.ChatThreadView;

import kotlin.jvm.functions.Function1;

public final class ChatThreadImageBinder
implements Function1 {
    public final int kind;
    public final ChatThreadView threadView;
    public final ImageLoader imageLoader;

    public ChatThreadImageBinder(ChatThreadView chatThreadView, ImageLoader imageLoader, int n) {
        this.kind = n;
        this.threadView = chatThreadView;
        this.imageLoader = imageLoader;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        ImageLoader imageLoader = this.imageLoader;
        ChatThreadView chatThreadView = this.threadView;
        // Only kind 0 returns inside the switch; all other kinds cast the argument to Profile
        // below, so the argument must match the kind.
        switch (n) {
            case 0: {
                return ChatThreadView.bindThreadSummary(chatThreadView, imageLoader, (ChatThreadSummary)object);
            }
        }
        return ChatThreadView.bindProfile(chatThreadView, imageLoader, (Profile)object);
    }
}
