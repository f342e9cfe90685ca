/*
 * Adapts an Android Handler to Executor: each task given to execute is posted to the handler's
 * queue and runs later on the handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
	public final Handler handler;
	public final int kind;

	public HandlerExecutor(Handler handler, int kind) {
		this.kind = kind;
		this.handler = handler;
	}

	@Override
	public final void execute(Runnable runnable) {
		switch (this.kind) {
			default: {
				this.handler.post(runnable);
				return;
			}
		}
	}
}
