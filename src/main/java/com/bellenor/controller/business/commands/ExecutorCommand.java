/*
 * Runs a command's real work as a delegate command in the controller's sync executor, chosen by
 * the concrete subclass and keyed by K. runInExecutor passes the key and optional params to the
 * executor, which builds the delegate through createDelegateCommand. The delegate's success or
 * failure then completes this command.
 */
package com.bellenor.controller.business.commands;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.BellenorError;

public abstract class ExecutorCommand<K, P> extends BaseCommand<Void> {

    protected abstract BaseCommand<Void> createDelegateCommand(@NonNull K key, @Nullable P params);

    public ExecutorCommand(@NonNull SessionController c) {
        super(c);
    }

    protected final void runInExecutor(@NonNull K key) {
        // Same as the two-argument form with null params.
        runInExecutor(key, null);
    }

    protected final void runInExecutor(@NonNull K key, @Nullable P params) {
        getController().getWorkExecutor().<K, Void>getSyncExecutor(this.getClass()).execute(key, new CompletionCallback<Void>() {
            @Override
            public void onFailure(@NonNull BellenorError error) {
                ExecutorCommand.this.notifyFailure(error);
            }

            @Override
            public void onSuccess(Void v) {
                ExecutorCommand.this.notifySuccess();
            }
        }, () -> createDelegateCommand(key, params));
    }
}
