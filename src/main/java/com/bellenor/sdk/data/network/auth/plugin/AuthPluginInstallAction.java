/*
 * Yields the install message for kind 0 and the installed message for any other kind, so one class
 * serves the steps before and after plugin installation.
 */
package com.bellenor.sdk.data.network.auth.plugin;

import kotlin.jvm.functions.Function0;

public final class AuthPluginInstallAction implements Function0 {
    public final int kind;

    public AuthPluginInstallAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Auth$Plugin$install$1.installMessage();
            default:
                return Auth$Plugin$install$1.installedMessage();
        }
    }
}
