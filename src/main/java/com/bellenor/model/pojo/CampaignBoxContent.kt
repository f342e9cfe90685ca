/*
 * Serializable text content for a campaign box, where every field, including each colour, is
 * nullable and so may be absent.
 */
package com.bellenor.model.pojo

import java.io.Serializable

data class CampaignBoxContent(val boxTitle: String?,
                              val subTitle: String?,
                              val description: String?,
                              val sectionTitle: String?,
                              val boxTitleColour: String?,
                              val subTitleColour: String?,
                              val descriptionColour: String?) : Serializable
