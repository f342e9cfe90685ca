package com.bellenor.sdk.config

/**
 * Every field is a function, so text is produced at each call rather than fixed when set.
 */
class Strings(
    val today: () -> String,
    val yesterday: () -> String,
    val tomorrow: () -> String,
    val campaignTodoMessages: () -> List<String>,
    val xSubgroups: (Int) -> String,
)
