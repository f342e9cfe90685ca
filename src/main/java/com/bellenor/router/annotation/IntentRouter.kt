package com.bellenor.router.annotation

/**
 * 标识intent的路由注解
 */
@JvmRepeatable(IntentRouters::class)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class IntentRouter(
    // action of the intent
    val action: Array<String> = [],
    // 分组，对路由进行分组
    val group: String = "",
    // host of the intent uri
    val host: Array<String> = [],
    // path of the intent uri
    val path: Array<String> = [],
    // scheme of the intent uri
    val scheme: Array<String> = [],
    // MIME type of the intent
    val type: Array<String> = [],
)
