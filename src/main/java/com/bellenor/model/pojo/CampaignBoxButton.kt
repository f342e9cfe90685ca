/*
 * Serializable description of a campaign box button: its title, an optional effect, text and
 * background colours, and background opacity.
 */
package com.bellenor.model.pojo

import java.io.Serializable

data class CampaignBoxButton(val title: String,
                             val effect: String?,
                             val textColour: String,
                             val backgroundColour: String,
                             val backgroundOpacity: Int) : Serializable
