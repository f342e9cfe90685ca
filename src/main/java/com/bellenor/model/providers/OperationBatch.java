package com.bellenor.model.providers;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.util.SparseArray;

import com.bellenor.utils.Logger;

import java.util.ArrayList;

/**
 * Helper to manage a {@linkplain ContentProviderOperation} batch.
 */
public class OperationBatch {

	/**
	 * A position in this list equals the index in the results array, and the listeners are keyed
	 * by that index.
	 */
	private final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
	private final SparseArray<ResultListener>          listeners  = new SparseArray<>();

	private final ContentResolver resolver;

	public OperationBatch(ContentResolver resolver) {
		this.resolver = resolver;
	}

	public interface ResultListener {
		void onResult(ContentProviderResult result);
	}

	/**
	 * Enqueues the provided {@linkplain ContentProviderOperation} within this batch.
	 */
	public int enqueue(ContentProviderOperation operation) {
		return enqueueWithListener(operation, null);
	}

	/**
	 * Enqueues the provided {@linkplain ContentProviderOperation} within this batch,
	 * notifying the listener with its result once the batch is executed.
	 */
	public int enqueueWithListener(ContentProviderOperation operation, ResultListener listener) {
		// The returned position is the operation's index in the applied batch. It stays valid
		// until clear().
		int position = operations.size();
		operations.add(operation);
		if (listener != null) {
			listeners.put(position, listener);
		}
		return position;
	}

	/**
	 * Executes this batch at the {@link ContentResolver} associated to this instance.
	 *
	 * @return {@code true} if the batch was applied successfully.
	 */
	public boolean execute() {
		// An empty batch succeeds without calling the resolver.
		if (operations.isEmpty()) {
			return true;
		}
		try {
			// This only logs, with a new Exception to capture the stack. The batch is still
			// applied.
			if (operations.size() > 5000) {
				Logger.error("OperationBatch", "too many operations", new Exception());
			}
			ContentProviderResult[] results = resolver.applyBatch("com.bellenor.bellenor.data", operations);
			// On a mismatch, no listener is called.
			if (results == null || results.length != operations.size()) {
				Logger.warn("OperationBatch", "unexpected results");
				return false;
			} else {
				int len = results.length;
				// Listeners run only after the whole batch has applied, in enqueue order.
				for (int i = 0; i < len; i++) {
					ResultListener listener = listeners.get(i);
					if (listener != null) {
						listener.onResult(results[i]);
					}
				}
			}
			return true;
		} catch (Exception e) {
			// Any exception yields false, including one thrown by a listener after earlier
			// listeners ran. execute never clears the batch.
			Logger.error("OperationBatch", "applyBatch exception", e);
		}
		return false;
	}

	/**
	 * Clears the batch.
	 */
	public void clear() {
		operations.clear();
		listeners.clear();
	}

	public void flushIfFull() {
		flushIfReached(600);
	}

	/**
	 * Applies and clears the batch once it holds at least {@code maxOperations} operations.
	 */
	public void flushIfReached(int maxOperations) {
		if (size() >= maxOperations) {
			if (Logger.isDebugEnabled()) {
				Logger.debug("OperationBatch", "max transaction operations reach");
			}
			// On failure the batch is kept and the exception propagates. The batch is cleared only
			// after success.
			if (!execute()) {
				throw new RuntimeException("apply batch failed while max operation reach");
			}
			clear();
		}
	}

	/**
	 * Returns the size of this batch.
	 */
	public int size() {
		return operations.size();
	}

}
