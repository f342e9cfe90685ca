/*
 * Container that lets IntentRouter repeat on one class; source-only retention.
 */
package com.bellenor.router.annotation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class IntentRouters(
    vararg val value: IntentRouter,
)
