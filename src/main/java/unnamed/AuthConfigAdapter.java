/*
 * Binds one AuthConfig to a mode, and when invoked with a single configuration object, passes both
 * to one of five AuthConfig configure methods and returns that call's result. The argument's type
 * depends on mode: Auth for 0, CoreAuthConfig for 1, TempAuthConfig for 2 and 3, and
 * ChatAuthConfig otherwise.
 */
package unnamed;

import com.bellenor.sdk.data.network.auth.AuthConfig;
import com.bellenor.sdk.data.network.auth.plugin.Auth;
import com.bellenor.sdk.data.network.auth.plugin.ChatAuthConfig;
import com.bellenor.sdk.data.network.auth.plugin.CoreAuthConfig;
import com.bellenor.sdk.data.network.auth.plugin.TempAuthConfig;

import kotlin.jvm.functions.Function1;

public final class AuthConfigAdapter implements Function1 {
    public final int mode;
    public final AuthConfig authConfig;

    public AuthConfigAdapter(AuthConfig authConfig, int n) {
        this.mode = n;
        this.authConfig = authConfig;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                return AuthConfig.configureAuth(this.authConfig, (Auth)object);
            }
            case 1: {
                return AuthConfig.configureCoreAuth(this.authConfig, (CoreAuthConfig)object);
            }
            case 2: {
                return AuthConfig.configureStorageAuth(this.authConfig, (TempAuthConfig)object);
            }
            case 3: {
                return AuthConfig.configureFrcAuth(this.authConfig, (TempAuthConfig)object);
            }
            // Any mode other than 0 to 3, for example 4 or -1, calls configureChatAuth, and the
            // argument is then cast to ChatAuthConfig.
            default: {
                return AuthConfig.configureChatAuth(this.authConfig, (ChatAuthConfig)object);
            }
        }
    }
}
