/*
 * Groups countries under one label, such as a list section header.
 */
package com.bellenor.model.pojo

data class CountrySection(val label: String, val countries: List<Country>)
