/*
 * Gathers the extension's Koin modules into an array; it holds only the repository module.
 */
package com.bellenor.di.module

fun appExtModule() = arrayOf(
    repositoryExtModule()
)
