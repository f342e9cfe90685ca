/*
 * Pairs a winner's name with an entity id; either may be null.
 */
package com.bellenor.model.pojo

import androidx.annotation.Keep

@Keep
data class Winner(val name: String?, val entityId: String?)
