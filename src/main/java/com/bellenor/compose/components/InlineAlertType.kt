/*
 * Lists the four kinds of inline alert; InlineAlertDefaults treats null as Information.
 */
package com.bellenor.compose.components

enum class InlineAlertType { Success, Information, Warning, Destructive }
