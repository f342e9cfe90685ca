/*
 * Holds only a kind and, when invoked, returns the value of one of three static token-refresh
 * message methods; it does no refreshing itself.
 */
package com.bellenor.sdk.data.network.auth;

import kotlin.jvm.functions.Function0;

public final class AuthConfigTokenRefresher implements Function0 {
    public final int kind;

    public AuthConfigTokenRefresher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AuthConfig$Companion$refreshFrcToken$2.refreshFrcTokenMessage();
            case 1:
                return AuthConfig$Companion$refreshStorageToken$2.refreshStorageTokenMessage();
            // Every kind other than 0 and 1 maps to the general token-refresh message.
            default:
                return AuthConfig$Companion$refreshToken$4.refreshTokenMessage();
        }
    }
}
