/*
 * Reads and parses the bonus partner catalogue, stored as one JSON file in the app's files
 * directory. The parser expects an object with retail, subscription and online partner arrays plus
 * a categories array. It builds one BonusPartner per array entry from that entry's top-level
 * fields and its branding object, and attaches a Widget only when the branding carries enough
 * widget text. Malformed JSON gives null, and any failure while reading the object is logged and
 * also gives null, so callers never receive a partly filled BonusPartners.
 */
package com.bellenor.model.persist

import android.graphics.Color
import android.text.TextUtils
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.bellenor.model.pojo.bonus.BonusPartner
import com.bellenor.model.pojo.bonus.BonusPartners
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.Logger
import com.bellenor.utils.appContext
import java.io.File

object BonusPartnerStorage : FileStorage<BonusPartners>() {
    override val file: File by lazy {
        File(appContext().filesDir, "BonusNorwegianPartnerStorage")
    }

    /**
     * Returns the object itself for Java callers that expect a static getInstance.
     */
    @JvmStatic
    fun getInstance(): BonusPartnerStorage {
        return this
    }

    override val parser: FileStorage.Parser<BonusPartners> = BonusPartnersParser()

    private class BonusPartnersParser : FileStorage.Parser<BonusPartners> {
        override fun parse(content: String): BonusPartners? {
            try {
                // JsonParser.parseString throws on malformed text; that is caught here and
                // reported as null without logging.
                return parse(JsonParser.parseString(content))
            } catch (e: Exception) {
                return null
            }
        }

        private fun parse(jsonElement: JsonElement?): BonusPartners? {
            var bonusPartners: BonusPartners? = null

            // A root that is an array, a primitive or JSON null yields null without reaching the
            // logger.
            if (jsonElement != null && jsonElement.isJsonObject) {
                try {
                    val jsonObject = jsonElement.asJsonObject
                    // A missing key gives a null element, so that field ends up null rather than
                    // an empty array.
                    val retail = parsePartnerArray(jsonObject["retail"])
                    val subscription = parsePartnerArray(jsonObject["subscription"])
                    val online = parsePartnerArray(jsonObject["online"])
                    // Gson returns null for a null element, so absent categories also leave the
                    // field null.
                    val categories = JsonUtils.gson()
                        .fromJson(jsonObject["categories"], Array<BonusPartners.Category>::class.java)

                    // The result object is built only after all four parts have parsed, so one
                    // exception anywhere discards the whole catalogue.
                    bonusPartners = BonusPartners()
                    bonusPartners.retail = retail
                    bonusPartners.subscription = subscription
                    bonusPartners.online = online
                    bonusPartners.categories = categories
                } catch (e: Throwable) {
                    Logger.default.loge(e)
                }
            }
            return bonusPartners
        }

        private fun parsePartnerArray(jsonElement: JsonElement?): Array<BonusPartner>? {
            var partnerArray: Array<BonusPartner>? = null
            if (jsonElement != null && jsonElement.isJsonArray) {
                val jsonArray = jsonElement.getAsJsonArray()
                val arraySize = jsonArray.size()
                val partners = ArrayList<BonusPartner>(arraySize)
                for (i in 0..<arraySize) {
                    val partner: BonusPartner = BonusPartner()
                    partners.add(partner)
                    // getAsJsonObject throws IllegalStateException if an entry is not an object,
                    // which ends the whole parse at the catch in parse.
                    val partnerJson = jsonArray.get(i).getAsJsonObject()
                    partner.id = JsonUtils.parseStringProperty(partnerJson, "id")
                    partner.type = JsonUtils.parseStringProperty(partnerJson, "type")
                    partner.countryCode = JsonUtils.parseStringProperty(partnerJson, "countryCode")

                    val categoryIdsJson = partnerJson["categoryIds"]
                    if (categoryIdsJson != null && categoryIdsJson.isJsonArray()) {
                        // Collecting into a HashSet drops duplicate ids and keeps no order; an
                        // entry that is itself an object makes getAsString throw.
                        val categoryIds: MutableSet<String> = HashSet<String>()
                        val categoryIdsArray = categoryIdsJson.getAsJsonArray()
                        for (element in categoryIdsArray) {
                            val categoryId = element.getAsString()
                            categoryIds.add(categoryId)
                        }
                        partner.categoryIds = categoryIds
                    }

                    val commissionGroupsJson = partnerJson["commissionGroups"]
                    if (commissionGroupsJson != null && commissionGroupsJson.isJsonArray()) {
                        partner.commissionGroups = JsonUtils.gson()
                            .fromJson(commissionGroupsJson, Array<BonusPartner.CommissionGroup>::class.java)
                    }

                    // Branding is required: an entry without it, or with a non-object value,
                    // throws here and makes the whole parse fail.
                    val brandingJson = partnerJson["branding"].getAsJsonObject()
                    partner.name = JsonUtils.parseStringProperty(brandingJson, "name")
                    partner.tagLine = JsonUtils.parseStringProperty(brandingJson, "tagline")
                    partner.description = JsonUtils.parseStringProperty(brandingJson, "description")
                    partner.category = JsonUtils.parseStringProperty(brandingJson, "category")
                    partner.setColor(JsonUtils.parseStringProperty(brandingJson, "color"))
                    partner.logoUrl = JsonUtils.parseStringProperty(brandingJson, "logoUrl")
                    partner.listImageUrl = JsonUtils.parseStringProperty(brandingJson, "listImageUrl")
                    partner.coverImageUrl = JsonUtils.parseStringProperty(brandingJson, "coverImageUrl")
                    partner.wideCoverImageUrl = JsonUtils.parseStringProperty(brandingJson, "wideCoverImageUrl")
                    partner.simpleLogoUrl = JsonUtils.parseStringProperty(brandingJson, "simpleLogoUrl")
                    partner.kickbackAmount = JsonUtils.parseStringProperty(brandingJson, "kickbackAmount")
                    partner.buttonText = JsonUtils.parseStringProperty(brandingJson, "buttonText")
                    partner.isLightButtonText = JsonUtils.parseBooleanProperty(brandingJson, "lightButtonText", true)
                    partner.currentPeriodAmount = JsonUtils.parseIntProperty(brandingJson, "currentPeriodAmount")
                    partner.currentPeriodEnd = JsonUtils.parseStringProperty(brandingJson, "currentPeriodEnd")
                    partner.currentPeriodBanner = JsonUtils.parseStringProperty(brandingJson, "currentPeriodBanner")

                    val linksJson = brandingJson["links"]
                    if (linksJson != null && linksJson.isJsonArray()) {
                        val linkArray = linksJson.getAsJsonArray()
                        val linkArraySize = linkArray.size()
                        // The array is sized to the JSON array and the loop fills every slot, so
                        // no null remains once it finishes.
                        val links = arrayOfNulls<BonusPartner.Link>(linkArraySize)
                        for (j in 0..<linkArraySize) {
                            val link = BonusPartner.Link()
                            val linkJson = linkArray.get(j).getAsJsonObject()
                            link.id = JsonUtils.parseStringProperty(linkJson, "id")
                            link.text = JsonUtils.parseStringProperty(linkJson, "text")
                            link.url = JsonUtils.parseStringProperty(linkJson, "url")
                            links[j] = link
                        }
                        partner.links = links
                    }

                    val widgetTitle = JsonUtils.parseStringProperty(brandingJson, "widgetTitle")
                    val widgetBody = JsonUtils.parseStringProperty(brandingJson, "widgetBody")
                    val widgetLinkUrl = JsonUtils.parseStringProperty(brandingJson, "widgetLinkUrl")
                    val widgetLinkText = JsonUtils.parseStringProperty(brandingJson, "widgetLinkText")
                    val widgetImageUrl = JsonUtils.parseStringProperty(brandingJson, "widgetImageUrl")
                    val widgetBackgroundColor = JsonUtils.parseStringProperty(brandingJson, "widgetBackgroundColor")

                    // The widget needs a non-empty title, body and link url; link text, image url
                    // and background color may be absent.
                    if (!TextUtils.isEmpty(widgetTitle) &&
                        !TextUtils.isEmpty(widgetBody) &&
                        !TextUtils.isEmpty(widgetLinkUrl)
                    ) {
                        val widget = BonusPartner.Widget()
                        widget.title = widgetTitle
                        widget.body = widgetBody
                        widget.linkUrl = widgetLinkUrl
                        widget.linkText = widgetLinkText
                        widget.imageUrl = widgetImageUrl
                        // Color.parseColor throws for text it cannot read, including a missing
                        // value; the widget is still attached, with backgroundColor left at the
                        // Widget default.
                        try {
                            widget.backgroundColor = Color.parseColor(widgetBackgroundColor)
                        } catch (e: Exception) {
                            // Ignore
                        }
                        partner.widget = widget
                    }
                }
                // Copies the list into a new array; an empty JSON array gives an empty array, not
                // null.
                partnerArray = partners.toTypedArray<BonusPartner>()
            }
            return partnerArray
        }
    }

}
