/*
 * Runs commands that share an instance key one at a time: the constructor fetches a CommandChain
 * from the controller by that key, and onExecute either runs the command or parks it behind the
 * chain's running command. When the running command's request succeeds or fails, the chain is
 * cleared, every parked command except the newest is reported as succeeded without sending
 * anything, and the newest is started. Subclasses supply the request, a validity check and how a
 * response is saved.
 */
package com.bellenor.controller.business.commands;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.InstanceHolder;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;

import java.util.LinkedList;

public abstract class ChainableCommand extends BaseCommand<Void> {

    private final CommandChain mCommandChain;

    public ChainableCommand(SessionController controller, String instanceKey) {
        super(controller);

        mCommandChain = controller.getInstance(instanceKey, new InstanceHolder.InstanceFactory<CommandChain>() {
            @Override
            public CommandChain createInstance() {
                return new CommandChain();
            }
        });
    }

    static void startPendingCommand(final ChainableCommand command) {
        command.onAppointed();
    }

    static CommandChain getCommandChain(final ChainableCommand command) {
        return command.mCommandChain;
    }

    private void onAppointed() {
        // An invalid command finishes as a success without touching the chain or sending a
        // request.
        if (checkValidity()) {
            if (mCommandChain.addAsRunning(this)) {
                deliverRequest(buildRequest(), new SessionController.RequestCallback() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        saveResult(response);

                        // unblock successor(s)
                        CommandChain chain = getCommandChain(ChainableCommand.this);
                        // Clearing before notifySuccess frees the chain, and may already start the
                        // next pending command, before this command's own success is reported.
                        chain.clear();
                        notifySuccess();
                    }

                    @Override
                    public void onFailure(BellenorError e) {
                        // unblock successor(s)
                        CommandChain chain = getCommandChain(ChainableCommand.this);
                        chain.clear();
                        notifyFailure(e);
                    }
                });
            } else {
                // Reached when the chain already holds a running command at the moment this one
                // tries to claim it.
                notifyFailure(11, "unexpected state");
            }
        } else {
            notifySuccess();
        }
    }

    @Override
    protected void onExecute() {
        // addAsPending returns false only when nothing is running, in which case the command runs
        // at once; otherwise it waits in the chain until clear selects it.
        if (!mCommandChain.addAsPending(this)) {
            onAppointed();
        }
    }

    protected abstract HttpRequest buildRequest();

    protected abstract boolean checkValidity();

    protected abstract void saveResult(HttpResponse response);

    private static class CommandChain {

        private final LinkedList<ChainableCommand> pendingCommands;

        private ChainableCommand runningCommand;

        public CommandChain() {
            pendingCommands = new LinkedList<ChainableCommand>();
        }

        public boolean addAsPending(ChainableCommand command) {
            if (runningCommand != null) {
                return pendingCommands.add(command);
            } else {
                return false;
            }
        }

        public boolean addAsRunning(ChainableCommand command) {
            if (runningCommand == null) {
                runningCommand = command;
                return true;
            } else {
                return false;
            }
        }

        public void clear() {
            runningCommand = null;
            if (!pendingCommands.isEmpty()) {
                // Example: with A running and B, C and D pending, clearing reports B and C as
                // succeeded and then starts D.
                ChainableCommand last = pendingCommands.removeLast();
                for (final ChainableCommand commandEntry : pendingCommands) {
                    commandEntry.notifySuccess();
                }
                pendingCommands.clear();

                // only the most recent pending command runs; the others are reported as succeeded.
                startPendingCommand(last);
            }
        }
    }
}
