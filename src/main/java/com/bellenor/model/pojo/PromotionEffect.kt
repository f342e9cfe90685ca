/*
 * Parses promotion effect strings such as "url:…" or "action:create_group" into a type, a path and
 * trailing parameters. parse tries three regexes in order and uses the first one that finds a
 * match. It then maps the first captured group to a Type by case-insensitive name.
 */
package com.bellenor.model.pojo

import java.util.Locale
import java.util.regex.Pattern

class PromotionEffect(
    val raw: String,
    val type: Type?,
    /** The first group of the matching pattern */
    val path: String,
    /** The second group of the matching pattern */
    val params: String?,
) {

    enum class Type {
        CREATE_FRC,
        CASHBACK_VERIFY,
        GOTO_CAMPAIGNS,
        GOTO_ACTIVE_CAMPAIGN,
        GOTO_CASHBACK,
        CREATE_GROUP,
        CREATE_EVENT,
        CREATE_PAYMENT,

        CREATE_CAMPAIGN,
        VIEW_CAMPAIGN_PRODUCTS,

        URL,
        SHARE,
        COPY,
        EMAIL,
        DEEPLINK_IN_APP,
        DEEPLINK_EXTERNAL,
        TIP_GROUP_CONTACT_PERSON,
        ;

        companion object {
            /**
             * Uppercasing with Locale.ROOT lets the lowercase pattern names match the constants.
             * Null, empty or unknown names give null; for example, "force_update" matches a
             * pattern but has no constant, so its type is null.
             */
            fun fromString(str: String?): Type? {
                return if (str.isNullOrEmpty()) null
                else try {
                    valueOf(str.uppercase(Locale.ROOT))
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    companion object {
        private val patterns: Set<Pattern> by lazy {
            // Only the first pattern lets text follow the action with no colon, so
            // "action:create_group" gives params "". The other two patterns require a colon before
            // the captured parameters.
            setOf(
                Pattern.compile("^action:(create_frc|cashback_verify|goto_campaigns|goto_active_campaign|goto_cashback|create_group|create_event|create_payment|force_update)(.*)"),
                Pattern.compile("^action:(create_campaign|view_campaign_products):(.*)"),
                Pattern.compile("^(url|share|copy|email|deeplink_in_app|deeplink_external|tip_group_contact_person):(.*)"),
            )
        }

        fun parse(effect: String?): PromotionEffect? {
            if (effect.isNullOrEmpty()) {
                return null
            }

            // setOf keeps insertion order, so the patterns are tried as listed. find() must
            // succeed before group() can be read from the same matcher.
            val matcher = patterns.firstNotNullOfOrNull { pattern ->
                pattern.matcher(effect).takeIf { it.find() }
            }

            if (matcher != null) {
                try {
                    // For example, "share:hello" gives path "share", params "hello" and type
                    // SHARE.
                    val path = matcher.group(1) ?: ""
                    val params = matcher.group(2)
                    return PromotionEffect(effect, Type.fromString(path), path, params)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return null
        }
    }
}
