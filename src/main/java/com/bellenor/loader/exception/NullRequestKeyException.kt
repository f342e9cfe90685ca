/*
 * Unchecked exception with a fixed message reporting a null request key.
 */
package com.bellenor.loader.exception

class NullRequestKeyException : RuntimeException("The request's key is null.")
