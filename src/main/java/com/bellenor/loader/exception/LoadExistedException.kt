/*
 * Unchecked exception with a fixed message reporting that a load already exists.
 */
package com.bellenor.loader.exception

class LoadExistedException : RuntimeException("Load already exists")
