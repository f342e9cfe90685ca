/*
 * Wraps a BellenorError in a checked exception whose message is the error's toString(); the int
 * constructors first build that error, either through BellenorError.create or from a code and
 * message.
 */
package com.bellenor.controller.engine;

import org.jetbrains.annotations.NotNull;

public class BellenorException extends Exception {
	private static final long serialVersionUID = 4791386327785991041L;

	private final BellenorError mError;
	
	/**
	 * The exception message is error.toString(). getBellenorError() returns this same instance.
	 */
	public BellenorException(@NotNull BellenorError error) {
		super(error.toString());
		mError = error;
	}

	@NotNull
	public BellenorError getBellenorError() {
		return mError;
	}

    public BellenorException(int error) {
        this(BellenorError.create(error));
    }

    public BellenorException(int error, String message) {
		this(new BellenorError(error, message));
	}
}
