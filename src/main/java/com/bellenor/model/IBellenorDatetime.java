/*
 * Declares start and end timestamps plus an open-ended flag for implementers to supply.
 */
package com.bellenor.model;

public interface IBellenorDatetime {
    long getStartTimestamp();

    long getEndTimestamp();

    boolean isOpenEnded();
}
