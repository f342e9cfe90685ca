package com.bellenor.loader;

public final class R {
    private R() {
        super();
    }
}
