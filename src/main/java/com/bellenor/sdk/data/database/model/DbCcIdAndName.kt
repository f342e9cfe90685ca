/*
 * Plain id and name pair with no Room annotations, so it maps to no table.
 */
package com.bellenor.sdk.data.database.model

data class DbCcIdAndName(val id: String, val name: String)
