/*
 * Converts and validates country codes between the ISO 3166-1 two-letter and three-letter forms,
 * and derives display data (a flag emoji, a localized country name) or guesses a device's country.
 * Two private immutable maps, one per direction, hold the only code data: every validation and
 * conversion method is an exact, case-sensitive lookup in them. getCountryEmoji and getCountryName
 * first pass their input through iso2CountryCode, and testNoSmsSupport passes its input through
 * iso3CountryCode, so they accept either form. The telephony and time-zone lookups stand apart and
 * never consult the maps. Nothing here holds mutable state, so calls need no particular order.
 */
package com.bellenor.sdk.util

import android.content.Context
import android.telephony.TelephonyManager

import java.util.Locale
import java.util.TimeZone

object CountryUtil {
    /**
     * Compile-time constant in the upper-case alpha-2 spelling that the tables and iso2CountryCode
     * accept; a lower-case "no" would be rejected by them.
     */
    const val COUNTRY_CODE_NO = "NO"
    /**
     * Same form as COUNTRY_CODE_NO; "US" is a key of the alpha-2 table, so
     * iso2To3CountryCode(COUNTRY_CODE_US) returns "USA".
     */
    const val COUNTRY_CODE_US = "US"

//!#SECTION /////////////////////////////////////////////////////////////////////////////////////////////////////////
//                                                  I S O   3 1 6 6
//!#SECTION /////////////////////////////////////////////////////////////////////////////////////////////////////////

    private val alpha2ToAlpha3Map: Map<String, String> = mapOf(
        "AD" to "AND", "AE" to "ARE", "AF" to "AFG", "AG" to "ATG", "AI" to "AIA",
        "AL" to "ALB", "AM" to "ARM", "AN" to "ANT", "AO" to "AGO", "AQ" to "ATA",
        "AR" to "ARG", "AS" to "ASM", "AT" to "AUT", "AU" to "AUS", "AW" to "ABW",
        "AX" to "ALA", "AZ" to "AZE", "BA" to "BIH", "BB" to "BRB", "BD" to "BGD",
        "BE" to "BEL", "BF" to "BFA", "BG" to "BGR", "BH" to "BHR", "BI" to "BDI",
        "BJ" to "BEN", "BL" to "BLM", "BM" to "BMU", "BN" to "BRN", "BO" to "BOL",
        "BQ" to "BES", "BR" to "BRA", "BS" to "BHS", "BT" to "BTN", "BV" to "BVT",
        "BW" to "BWA", "BY" to "BLR", "BZ" to "BLZ", "CA" to "CAN", "CC" to "CCK",
        "CD" to "COD", "CF" to "CAF", "CG" to "COG", "CH" to "CHE", "CI" to "CIV",
        "CK" to "COK", "CL" to "CHL", "CM" to "CMR", "CN" to "CHN", "CO" to "COL",
        "CR" to "CRI", "CS" to "SCG", "CU" to "CUB", "CV" to "CPV", "CW" to "CUW",
        "CX" to "CXR", "CY" to "CYP", "CZ" to "CZE", "DE" to "DEU", "DJ" to "DJI",
        "DK" to "DNK", "DM" to "DMA", "DO" to "DOM", "DZ" to "DZA", "EC" to "ECU",
        "EE" to "EST", "EG" to "EGY", "EH" to "ESH", "ER" to "ERI", "ES" to "ESP",
        "ET" to "ETH", "FI" to "FIN", "FJ" to "FJI", "FK" to "FLK", "FM" to "FSM",
        "FO" to "FRO", "FR" to "FRA", "GA" to "GAB", "GB" to "GBR", "GD" to "GRD",
        "GE" to "GEO", "GF" to "GUF", "GG" to "GGY", "GH" to "GHA", "GI" to "GIB",
        "GL" to "GRL", "GM" to "GMB", "GN" to "GIN", "GP" to "GLP", "GQ" to "GNQ",
        "GR" to "GRC", "GS" to "SGS", "GT" to "GTM", "GU" to "GUM", "GW" to "GNB",
        "GY" to "GUY", "HK" to "HKG", "HM" to "HMD", "HN" to "HND", "HR" to "HRV",
        "HT" to "HTI", "HU" to "HUN", "ID" to "IDN", "IE" to "IRL", "IL" to "ISR",
        "IM" to "IMN", "IN" to "IND", "IO" to "IOT", "IQ" to "IRQ", "IR" to "IRN",
        "IS" to "ISL", "IT" to "ITA", "JE" to "JEY", "JM" to "JAM", "JO" to "JOR",
        "JP" to "JPN", "KE" to "KEN", "KG" to "KGZ", "KH" to "KHM", "KI" to "KIR",
        "KM" to "COM", "KN" to "KNA", "KP" to "PRK", "KR" to "KOR", "KW" to "KWT",
        "KY" to "CYM", "KZ" to "KAZ", "LA" to "LAO", "LB" to "LBN", "LC" to "LCA",
        "LI" to "LIE", "LK" to "LKA", "LR" to "LBR", "LS" to "LSO", "LT" to "LTU",
        "LU" to "LUX", "LV" to "LVA", "LY" to "LBY", "MA" to "MAR", "MC" to "MCO",
        "MD" to "MDA", "ME" to "MNE", "MF" to "MAF", "MG" to "MDG", "MH" to "MHL",
        "MK" to "MKD", "ML" to "MLI", "MM" to "MMR", "MN" to "MNG", "MO" to "MAC",
        "MP" to "MNP", "MQ" to "MTQ", "MR" to "MRT", "MS" to "MSR", "MT" to "MLT",
        "MU" to "MUS", "MV" to "MDV", "MW" to "MWI", "MX" to "MEX", "MY" to "MYS",
        "MZ" to "MOZ", "NA" to "NAM", "NC" to "NCL", "NE" to "NER", "NF" to "NFK",
        "NG" to "NGA", "NI" to "NIC", "NL" to "NLD", "NO" to "NOR", "NP" to "NPL",
        "NR" to "NRU", "NU" to "NIU", "NZ" to "NZL", "OM" to "OMN", "PA" to "PAN",
        "PE" to "PER", "PF" to "PYF", "PG" to "PNG", "PH" to "PHL", "PK" to "PAK",
        "PL" to "POL", "PM" to "SPM", "PN" to "PCN", "PR" to "PRI", "PS" to "PSE",
        "PT" to "PRT", "PW" to "PLW", "PY" to "PRY", "QA" to "QAT", "RE" to "REU",
        "RO" to "ROU", "RS" to "SRB", "RU" to "RUS", "RW" to "RWA", "SA" to "SAU",
        "SB" to "SLB", "SC" to "SYC", "SD" to "SDN", "SE" to "SWE", "SG" to "SGP",
        "SH" to "SHN", "SI" to "SVN", "SJ" to "SJM", "SK" to "SVK", "SL" to "SLE",
        "SM" to "SMR", "SN" to "SEN", "SO" to "SOM", "SR" to "SUR", "SS" to "SSD",
        "ST" to "STP", "SV" to "SLV", "SX" to "SXM", "SY" to "SYR", "SZ" to "SWZ",
        "TC" to "TCA", "TD" to "TCD", "TF" to "ATF", "TG" to "TGO", "TH" to "THA",
        "TJ" to "TJK", "TK" to "TKL", "TL" to "TLS", "TM" to "TKM", "TN" to "TUN",
        "TO" to "TON", "TR" to "TUR", "TT" to "TTO", "TV" to "TUV", "TW" to "TWN",
        "TZ" to "TZA", "UA" to "UKR", "UG" to "UGA", "UM" to "UMI", "US" to "USA",
        "UY" to "URY", "UZ" to "UZB", "VA" to "VAT", "VC" to "VCT", "VE" to "VEN",
        "VG" to "VGB", "VI" to "VIR", "VN" to "VNM", "VU" to "VUT", "WF" to "WLF",
        "WS" to "WSM", "YE" to "YEM", "YT" to "MYT", "ZA" to "ZAF", "ZM" to "ZMB",
        "ZW" to "ZWE", "XK" to "XKX"
    )

    /**
     * Reverse direction of alpha2ToAlpha3Map, keyed by upper-case three-letter codes. The two
     * tables are kept by hand as a pair: a country added to or removed from only one of them makes
     * conversion work in one direction and return null in the other, and the two list getters
     * would then differ in size. Lookups are exact, so "NOR" gives "NO" while "nor" misses.
     */
    private val alpha3ToAlpha2Map: Map<String, String> = mapOf(
        "AND" to "AD", "ARE" to "AE", "AFG" to "AF", "ATG" to "AG", "AIA" to "AI",
        "ALB" to "AL", "ARM" to "AM", "ANT" to "AN", "AGO" to "AO", "ATA" to "AQ",
        "ARG" to "AR", "ASM" to "AS", "AUT" to "AT", "AUS" to "AU", "ABW" to "AW",
        "ALA" to "AX", "AZE" to "AZ", "BIH" to "BA", "BRB" to "BB", "BGD" to "BD",
        "BEL" to "BE", "BFA" to "BF", "BGR" to "BG", "BHR" to "BH", "BDI" to "BI",
        "BEN" to "BJ", "BLM" to "BL", "BMU" to "BM", "BRN" to "BN", "BOL" to "BO",
        "BES" to "BQ", "BRA" to "BR", "BHS" to "BS", "BTN" to "BT", "BVT" to "BV",
        "BWA" to "BW", "BLR" to "BY", "BLZ" to "BZ", "CAN" to "CA", "CCK" to "CC",
        "COD" to "CD", "CAF" to "CF", "COG" to "CG", "CHE" to "CH", "CIV" to "CI",
        "COK" to "CK", "CHL" to "CL", "CMR" to "CM", "CHN" to "CN", "COL" to "CO",
        "CRI" to "CR", "SCG" to "CS", "CUB" to "CU", "CPV" to "CV", "CUW" to "CW",
        "CXR" to "CX", "CYP" to "CY", "CZE" to "CZ", "DEU" to "DE", "DJI" to "DJ",
        "DNK" to "DK", "DMA" to "DM", "DOM" to "DO", "DZA" to "DZ", "ECU" to "EC",
        "EST" to "EE", "EGY" to "EG", "ESH" to "EH", "ERI" to "ER", "ESP" to "ES",
        "ETH" to "ET", "FIN" to "FI", "FJI" to "FJ", "FLK" to "FK", "FSM" to "FM",
        "FRO" to "FO", "FRA" to "FR", "GAB" to "GA", "GBR" to "GB", "GRD" to "GD",
        "GEO" to "GE", "GUF" to "GF", "GGY" to "GG", "GHA" to "GH", "GIB" to "GI",
        "GRL" to "GL", "GMB" to "GM", "GIN" to "GN", "GLP" to "GP", "GNQ" to "GQ",
        "GRC" to "GR", "SGS" to "GS", "GTM" to "GT", "GUM" to "GU", "GNB" to "GW",
        "GUY" to "GY", "HKG" to "HK", "HMD" to "HM", "HND" to "HN", "HRV" to "HR",
        "HTI" to "HT", "HUN" to "HU", "IDN" to "ID", "IRL" to "IE", "ISR" to "IL",
        "IMN" to "IM", "IND" to "IN", "IOT" to "IO", "IRQ" to "IQ", "IRN" to "IR",
        "ISL" to "IS", "ITA" to "IT", "JEY" to "JE", "JAM" to "JM", "JOR" to "JO",
        "JPN" to "JP", "KEN" to "KE", "KGZ" to "KG", "KHM" to "KH", "KIR" to "KI",
        "COM" to "KM", "KNA" to "KN", "PRK" to "KP", "KOR" to "KR", "KWT" to "KW",
        "CYM" to "KY", "KAZ" to "KZ", "LAO" to "LA", "LBN" to "LB", "LCA" to "LC",
        "LIE" to "LI", "LKA" to "LK", "LBR" to "LR", "LSO" to "LS", "LTU" to "LT",
        "LUX" to "LU", "LVA" to "LV", "LBY" to "LY", "MAR" to "MA", "MCO" to "MC",
        "MDA" to "MD", "MNE" to "ME", "MAF" to "MF", "MDG" to "MG", "MHL" to "MH",
        "MKD" to "MK", "MLI" to "ML", "MMR" to "MM", "MNG" to "MN", "MAC" to "MO",
        "MNP" to "MP", "MTQ" to "MQ", "MRT" to "MR", "MSR" to "MS", "MLT" to "MT",
        "MUS" to "MU", "MDV" to "MV", "MWI" to "MW", "MEX" to "MX", "MYS" to "MY",
        "MOZ" to "MZ", "NAM" to "NA", "NCL" to "NC", "NER" to "NE", "NFK" to "NF",
        "NGA" to "NG", "NIC" to "NI", "NLD" to "NL", "NOR" to "NO", "NPL" to "NP",
        "NRU" to "NR", "NIU" to "NU", "NZL" to "NZ", "OMN" to "OM", "PAN" to "PA",
        "PER" to "PE", "PYF" to "PF", "PNG" to "PG", "PHL" to "PH", "PAK" to "PK",
        "POL" to "PL", "SPM" to "PM", "PCN" to "PN", "PRI" to "PR", "PSE" to "PS",
        "PRT" to "PT", "PLW" to "PW", "PRY" to "PY", "QAT" to "QA", "REU" to "RE",
        "ROU" to "RO", "SRB" to "RS", "RUS" to "RU", "RWA" to "RW", "SAU" to "SA",
        "SLB" to "SB", "SYC" to "SC", "SDN" to "SD", "SWE" to "SE", "SGP" to "SG",
        "SHN" to "SH", "SVN" to "SI", "SJM" to "SJ", "SVK" to "SK", "SLE" to "SL",
        "SMR" to "SM", "SEN" to "SN", "SOM" to "SO", "SUR" to "SR", "SSD" to "SS",
        "STP" to "ST", "SLV" to "SV", "SXM" to "SX", "SYR" to "SY", "SWZ" to "SZ",
        "TCA" to "TC", "TCD" to "TD", "ATF" to "TF", "TGO" to "TG", "THA" to "TH",
        "TJK" to "TJ", "TKL" to "TK", "TLS" to "TL", "TKM" to "TM", "TUN" to "TN",
        "TON" to "TO", "TUR" to "TR", "TTO" to "TT", "TUV" to "TV", "TWN" to "TW",
        "TZA" to "TZ", "UKR" to "UA", "UGA" to "UG", "UMI" to "UM", "USA" to "US",
        "URY" to "UY", "UZB" to "UZ", "VAT" to "VA", "VCT" to "VC", "VEN" to "VE",
        "VGB" to "VG", "VIR" to "VI", "VNM" to "VN", "VUT" to "VU", "WLF" to "WF",
        "WSM" to "WS", "YEM" to "YE", "MYT" to "YT", "ZAF" to "ZA", "ZMB" to "ZM",
        "ZWE" to "ZW", "XKX" to "XK"
    )

    //!#ENDSECTION //////////////////////////////////////////////////////////////////////////////////////////////
    //                                               I S O   H E L P E R S
    //!#ENDSECTION //////////////////////////////////////////////////////////////////////////////////////////////

    /** ISO 3166-1 Alpha-2 Codes (2 chars) */
    @JvmStatic
    val allIso2CountryCodes: List<String>
        get() = alpha2ToAlpha3Map.keys.toList()

    /** ISO 3166-1 Alpha-3 Codes (3 chars) */
    @JvmStatic
    val allIso3CountryCodes: List<String>
        get() = alpha3ToAlpha2Map.keys.toList()

    /** Flag emoji built from regional indicator symbols; "UK" is treated as "GB". */
    @JvmStatic
    fun getCountryEmoji(countryCode: String?): String {
        // A null code yields an empty string rather than null, so callers can concatenate the
        // result directly; the same empty result is returned for any code that fails validation
        // below.
        val cc = countryCode ?: return ""
        // "UK" is a key of neither table, so without this special case it would reach
        // iso2CountryCode, come back null and produce no flag. Only the else branch can be null;
        // the elvis after the whole if expression turns that null into an empty string.
        val iso2CountryCode = if (cc == "UK") {
            "GB"
        } else {
            // Accepts either form: "NO" comes back unchanged and "NOR" is converted to "NO", while
            // "no", "N" or "NORW" become null and give an empty result. After this step the string
            // is two upper-case letters A to Z, because that is all the tables contain.
            iso2CountryCode(cc)
        } ?: return ""
        // Each letter is shifted from ASCII 'A' (0x41) into the Unicode regional indicator block,
        // which starts at U+1F1E6 for indicator A. For "NO", 'N' is 0x4E, 0x4E - 0x41 = 13, and
        // 0x1F1E6 + 13 = 0x1F1F3, regional indicator N.
        val firstLetter = Character.codePointAt(iso2CountryCode, 0) - 0x41 + 0x1F1E6
        // Same shift for the second letter: 'O' is 0x4F, offset 14, giving 0x1F1F4; the pair
        // U+1F1F3 U+1F1F4 renders as the Norwegian flag where the font supports it.
        val secondLetter = Character.codePointAt(iso2CountryCode, 1) - 0x41 + 0x1F1E6
        // Code points above U+FFFF do not fit in one Java char, so Character.toChars returns a
        // surrogate pair for each letter; the returned string is therefore four chars long for two
        // code points.
        return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
    }

    /** Display name of the country in the default locale, or null for an unknown code. */
    @JvmStatic
    fun getCountryName(countryCode: String?): String? {
        // Null, empty, lower-case or unknown codes return null here; "SE" and "SWE" both reach the
        // same alpha-2 value "SE".
        val iso2CountryCode = iso2CountryCode(countryCode) ?: return null
        // A Locale with an empty language and only the region set gives the country's name in the
        // JVM's default display locale, so the text follows the device language; with an English
        // default, "SE" gives "Sweden".
        return Locale("", iso2CountryCode).displayCountry
    }

    /** ISO 3166-1 Alpha-2 Codes (2 chars) */
    @JvmStatic
    fun getIso2CountryCodesByTelephony(context: Context): List<String> {
        // Collects at most two codes, SIM country first; an empty list means neither source gave a
        // value or no TelephonyManager was obtained.
        val iso2Codes: MutableList<String> = ArrayList()
        // The as? cast turns a missing service, or an object of another type, into null instead of
        // throwing, and the method then returns an empty list.
        val telephonyManager = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)

        // Without a TelephonyManager neither source is read and the list stays empty.
        if (telephonyManager != null) {
            // SIM country first, then the network country if it differs (e.g. when roaming).
            val simCountryIso: String? = telephonyManager.simCountryIso
            // Empty strings are skipped as well as null, since an unavailable value can come back
            // empty and would not be a usable code.
            if (!simCountryIso.isNullOrEmpty()) {
                // Upper-cased with Locale.ROOT so the value matches the upper-case table keys
                // whatever the device locale; under a Turkish default locale, for instance, 'i'
                // would otherwise become a dotted capital İ. The value is not checked against the
                // tables, so any non-empty string from the platform passes through.
                iso2Codes.add(simCountryIso.uppercase(Locale.ROOT))
            }
            // The network country can differ from the SIM's, for example while roaming: SIM "no"
            // and network "se" give ["NO", "SE"].
            val networkCountryIso: String? = telephonyManager.networkCountryIso
            // The duplicate check compares the raw strings as the platform returned them, before
            // upper-casing, so two identical values add one entry only: SIM "no" and network "no"
            // give ["NO"].
            if (!networkCountryIso.isNullOrEmpty() && networkCountryIso != simCountryIso) {
                // Upper-cased the same way as the SIM value; when both are present this entry is
                // second.
                iso2Codes.add(networkCountryIso.uppercase(Locale.ROOT))
            }
        }

        // A new ArrayList is built on every call and handed out through the read-only List type.
        return iso2Codes
    }

    /**
     * Return ISO-2 country code matching [timeZoneId], or null if the time zone is not known.
     */
    @JvmStatic
    @JvmOverloads
    fun guessIso2CountryCodeByTimeZone(timeZoneId: String = TimeZone.getDefault().id): String? {
        // Exact, case-sensitive match on the ID; anything not listed, such as "UTC" or
        // "europe/oslo", returns null. The default argument is evaluated on each call, so the
        // no-argument form (also exposed to Java through @JvmOverloads) follows the current
        // default zone. Legacy aliases and short IDs are listed as well, so "Asia/Calcutta",
        // "Asia/Kolkata" and "IST" all give "IN". A zone yields only the country it is listed
        // under: "Antarctica/Macquarie" gives "AU" while "Antarctica/Casey" gives "AQ".
        return when (timeZoneId) {
            "Antarctica/Mawson" -> "AQ"
            "Europe/Andorra" -> "AD"
            "Africa/El_Aaiun" -> "EH"
            "America/St_Barthelemy" -> "BL"
            "Asia/Ulaanbaatar" -> "MN"
            "Israel" -> "IL"
            "Antarctica/McMurdo" -> "AQ"
            "Pacific/Easter" -> "CL"
            "America/Goose_Bay" -> "CA"
            "Antarctica/Palmer" -> "AQ"
            "Europe/Simferopol" -> "RU"
            "Atlantic/Azores" -> "PT"
            "Chile/Continental" -> "CL"
            "Canada/Atlantic" -> "CA"
            "Canada/Yukon" -> "CA"
            "Atlantic/Canary" -> "ES"
            "Antarctica/DumontDUrville" -> "AQ"
            "America/Dawson_Creek" -> "CA"
            "America/Rainy_River" -> "CA"
            "Mexico/BajaNorte" -> "MX"
            "Navajo" -> "US"
            "Asia/Samarkand" -> "UZ"
            "Canada/Saskatchewan" -> "CA"
            "Pacific/Chatham" -> "NZ"
            "Asia/Kolkata" -> "IN"
            "America/Phoenix" -> "US"
            "America/Montserrat" -> "MS"
            "Atlantic/Faeroe" -> "FO"
            "Pacific/Kosrae" -> "FM"
            "Poland" -> "PL"
            "America/Knox_IN" -> "US"
            "America/Fortaleza" -> "BR"
            "Antarctica/Vostok" -> "AQ"
            "Europe/Bratislava" -> "SK"
            "Asia/Tel_Aviv" -> "IL"
            "Pacific/Majuro" -> "MH"
            "Europe/Helsinki" -> "FI"
            "Pacific/Midway" -> "UM"
            "US/Pacific-New" -> "US"
            "Europe/Podgorica" -> "ME"
            "Pacific/Noumea" -> "NC"
            "Africa/Ndjamena" -> "TD"
            "Europe/Gibraltar" -> "GI"
            "Europe/Stockholm" -> "SE"
            "Asia/Kuching" -> "MY"
            "Turkey" -> "TR"
            "America/Cambridge_Bay" -> "CA"
            "America/Boa_Vista" -> "BR"
            "Pacific/Ponape" -> "FM"
            "America/Rio_Branco" -> "BR"
            "Asia/Baghdad" -> "IQ"
            "Asia/Bahrain" -> "BH"
            "Asia/Bangkok" -> "TH"
            "Atlantic/Reykjavik" -> "IS"
            "Canada/Newfoundland" -> "CA"
            "America/Coral_Harbour" -> "CA"
            "Pacific/Saipan" -> "MP"
            "America/Argentina/Ushuaia" -> "AR"
            "America/Blanc-Sablon" -> "CA"
            "Asia/Amman" -> "JO"
            "Asia/Aqtau" -> "KZ"
            "Atlantic/Madeira" -> "PT"
            "Asia/Chita" -> "RU"
            "Asia/Dacca" -> "BD"
            "Asia/Dhaka" -> "BD"
            "Asia/Dubai" -> "AE"
            "Asia/Kabul" -> "AF"
            "Asia/Macao" -> "MO"
            "Asia/Macau" -> "MO"
            "Australia/Adelaide" -> "AU"
            "Asia/Qatar" -> "QA"
            "Asia/Seoul" -> "KR"
            "Asia/Chongqing" -> "CN"
            "Pacific/Tahiti" -> "PF"
            "Asia/Tokyo" -> "JP"
            "Pacific/Tarawa" -> "KI"
            "Canada/East-Saskatchewan" -> "CA"
            "America/Port-au-Prince" -> "HT"
            "Antarctica/Macquarie" -> "AU"
            "America/Guadeloupe" -> "GP"
            "Atlantic/Faroe" -> "FO"
            "Pacific/Wallis" -> "WF"
            "Antarctica/Rothera" -> "AQ"
            "Indian/Maldives" -> "MV"
            "America/Los_Angeles" -> "US"
            "Pacific/Enderbury" -> "KI"
            "America/Sao_Paulo" -> "BR"
            "Indian/Mauritius" -> "MU"
            "Europe/Belfast" -> "GB"
            "Asia/Bishkek" -> "KG"
            "America/Indiana/Knox" -> "US"
            "Africa/Addis_Ababa" -> "ET"
            "America/Dominica" -> "DM"
            "Atlantic/St_Helena" -> "SH"
            "Antarctica/Casey" -> "AQ"
            "Antarctica/Davis" -> "AQ"
            "Antarctica/Syowa" -> "AQ"
            "Antarctica/Troll" -> "AQ"
            "Asia/Aden" -> "YE"
            "Asia/Baku" -> "AZ"
            "Asia/Dili" -> "TL"
            "Asia/Gaza" -> "PS"
            "Asia/Hovd" -> "MN"
            "Asia/Omsk" -> "RU"
            "Asia/Oral" -> "KZ"
            "America/Mexico_City" -> "MX"
            "America/Indianapolis" -> "US"
            "Asia/Srednekolymsk" -> "RU"
            "Europe/Kiev" -> "UA"
            "Europe/Oslo" -> "NO"
            "Europe/Riga" -> "LV"
            "Europe/Rome" -> "IT"
            "Indian/Chagos" -> "IO"
            "America/St_Johns" -> "CA"
            "Indian/Comoro" -> "KM"
            "America/St_Kitts" -> "KN"
            "America/St_Lucia" -> "LC"
            "Europe/San_Marino" -> "SM"
            "Pacific/Chuuk" -> "FM"
            "Pacific/Efate" -> "VU"
            "Pacific/Nauru" -> "NR"
            "Europe/Bucharest" -> "RO"
            "Pacific/Palau" -> "PW"
            "Pacific/Samoa" -> "AS"
            "America/Menominee" -> "US"
            "Europe/Volgograd" -> "RU"
            "Europe/Ljubljana" -> "SI"
            "Africa/Abidjan" -> "CI"
            "America/Danmarkshavn" -> "GL"
            "Asia/Shanghai" -> "CN"
            "America/New_York" -> "US"
            "Europe/Isle_of_Man" -> "IM"
            "Africa/Dar_es_Salaam" -> "TZ"
            "America/Aruba" -> "AW"
            "America/Bahia" -> "BR"
            "America/Belem" -> "BR"
            "America/Boise" -> "US"
            "Australia/Melbourne" -> "AU"
            "America/Jujuy" -> "AR"
            "America/Tegucigalpa" -> "HN"
            "Asia/Ashgabat" -> "TM"
            "America/Sitka" -> "US"
            "America/Thule" -> "GL"
            "NZ-CHAT" -> "NZ"
            "Europe/Zaporozhye" -> "UA"
            "America/Godthab" -> "GL"
            "Indian/Mahe" -> "SC"
            "Africa/Tripoli" -> "LY"
            "Australia/Broken_Hill" -> "AU"
            "America/Grenada" -> "GD"
            "Asia/Ulan_Bator" -> "MN"
            "Europe/Vatican" -> "VA"
            "Africa/Djibouti" -> "DJ"
            "Africa/Kampala" -> "UG"
            "Iceland" -> "IS"
            "Asia/Jayapura" -> "ID"
            "Africa/Algiers" -> "DZ"
            "Pacific/Auckland" -> "NZ"
            "Asia/Tashkent" -> "UZ"
            "America/Edmonton" -> "CA"
            "America/Monterrey" -> "MX"
            "Africa/Ouagadougou" -> "BF"
            "Australia/Tasmania" -> "AU"
            "US/Central" -> "US"
            "Europe/Copenhagen" -> "DK"
            "America/Indiana/Marengo" -> "US"
            "America/North_Dakota/New_Salem" -> "US"
            "Europe/Vilnius" -> "LT"
            "Asia/Krasnoyarsk" -> "RU"
            "Pacific/Tongatapu" -> "TO"
            "Canada/Eastern" -> "CA"
            "Asia/Pontianak" -> "ID"
            "America/Caracas" -> "VE"
            "America/Cayenne" -> "GF"
            "Atlantic/South_Georgia" -> "GS"
            "America/St_Vincent" -> "VC"
            "Indian/Cocos" -> "CC"
            "America/Argentina/Catamarca" -> "AR"
            "Pacific/Yap" -> "FM"
            "America/Puerto_Rico" -> "PR"
            "Asia/Calcutta" -> "IN"
            "Europe/Malta" -> "MT"
            "Europe/Minsk" -> "BY"
            "Europe/Paris" -> "FR"
            "Europe/Sofia" -> "BG"
            "Europe/Vaduz" -> "LI"
            "US/Mountain" -> "US"
            "Mexico/BajaSur" -> "MX"
            "America/Halifax" -> "CA"
            "Asia/Chungking" -> "CN"
            "America/Eirunepe" -> "BR"
            "America/Santarem" -> "BR"
            "Africa/Libreville" -> "GA"
            "America/Santiago" -> "CL"
            "America/El_Salvador" -> "SV"
            "Pacific/Rarotonga" -> "CK"
            "Pacific/Apia" -> "WS"
            "Pacific/Fiji" -> "FJ"
            "Pacific/Guam" -> "GU"
            "Pacific/Niue" -> "NU"
            "Pacific/Truk" -> "FM"
            "Pacific/Wake" -> "UM"
            "Australia/Canberra" -> "AU"
            "America/Argentina/Mendoza" -> "AR"
            "America/Chicago" -> "US"
            "America/Argentina/Cordoba" -> "AR"
            "Asia/Magadan" -> "RU"
            "Pacific/Norfolk" -> "NF"
            "Pacific/Funafuti" -> "TV"
            "Europe/Brussels" -> "BE"
            "America/Managua" -> "NI"
            "Africa/Juba" -> "SS"
            "Africa/Lome" -> "TG"
            "America/Marigot" -> "MF"
            "Asia/Almaty" -> "KZ"
            "Asia/Anadyr" -> "RU"
            "Asia/Aqtobe" -> "KZ"
            "US/Indiana-Starke" -> "US"
            "Asia/Beirut" -> "LB"
            "Asia/Makassar" -> "ID"
            "America/Ensenada" -> "MX"
            "Asia/Brunei" -> "BN"
            "Indian/Mayotte" -> "YT"
            "Asia/Colombo" -> "LK"
            "America/Santo_Domingo" -> "DO"
            "Asia/Rangoon" -> "MM"
            "Asia/Ust-Nera" -> "RU"
            "Hongkong" -> "HK"
            "America/Mendoza" -> "AR"
            "Mexico/General" -> "MX"
            "America/Cordoba" -> "AR"
            "Europe/Istanbul" -> "TR"
            "America/Costa_Rica" -> "CR"
            "America/Whitehorse" -> "CA"
            "Asia/Kamchatka" -> "RU"
            "America/Indiana/Winamac" -> "US"
            "America/Creston" -> "CA"
            "Asia/Harbin" -> "CN"
            "Asia/Hebron" -> "PS"
            "Asia/Choibalsan" -> "MN"
            "Australia/Brisbane" -> "AU"
            "America/Scoresbysund" -> "GL"
            "America/Grand_Turk" -> "TC"
            "America/Curacao" -> "CW"
            "Indian/Reunion" -> "RE"
            "Asia/Kuwait" -> "KW"
            "America/Lower_Princes" -> "SX"
            "America/North_Dakota/Beulah" -> "US"
            "Asia/Vientiane" -> "LA"
            "Jamaica" -> "JM"
            "America/Paramaribo" -> "SR"
            "Asia/Manila" -> "PH"
            "America/North_Dakota/Center" -> "US"
            "Asia/Qyzylorda" -> "KZ"
            "Asia/Muscat" -> "OM"
            "Atlantic/Cape_Verde" -> "CV"
            "America/Argentina/Rio_Gallegos" -> "AR"
            "US/Samoa" -> "AS"
            "America/Campo_Grande" -> "BR"
            "Atlantic/Stanley" -> "FK"
            "Pacific/Marquesas" -> "PF"
            "Asia/Kuala_Lumpur" -> "MY"
            "America/Moncton" -> "CA"
            "Asia/Ujung_Pandang" -> "ID"
            "America/St_Thomas" -> "VI"
            "America/Barbados" -> "BB"
            "Atlantic/Jan_Mayen" -> "NO"
            "America/Port_of_Spain" -> "TT"
            "Africa/Asmara" -> "ER"
            "Africa/Asmera" -> "ER"
            "Africa/Bamako" -> "ML"
            "Africa/Bangui" -> "CF"
            "Africa/Banjul" -> "GM"
            "Asia/Riyadh" -> "SA"
            "America/Kentucky/Louisville" -> "US"
            "Africa/Bissau" -> "GW"
            "Africa/Casablanca" -> "MA"
            "GB" -> "GB"
            "NZ" -> "NZ"
            "ACT" -> "AU"
            "AET" -> "AU"
            "AGT" -> "AR"
            "ART" -> "EG"
            "AST" -> "US"
            "BET" -> "BR"
            "BST" -> "BD"
            "CAT" -> "MZ"
            "CNT" -> "CA"
            "CST" -> "US"
            "CTT" -> "CN"
            "EAT" -> "ET"
            "ECT" -> "FR"
            "IET" -> "US"
            "IST" -> "IN"
            "JST" -> "JP"
            "MIT" -> "WS"
            "NET" -> "AM"
            "NST" -> "NZ"
            "PLT" -> "PK"
            "PNT" -> "US"
            "PRC" -> "CN"
            "PRT" -> "PR"
            "PST" -> "US"
            "ROC" -> "TW"
            "ROK" -> "KR"
            "SST" -> "SB"
            "VST" -> "VN"
            "Cuba" -> "CU"
            "Eire" -> "IE"
            "Iran" -> "IR"
            "W-SU" -> "RU"
            "America/Martinique" -> "MQ"
            "Asia/Saigon" -> "VN"
            "Chile/EasterIsland" -> "CL"
            "America/Porto_Acre" -> "BR"
            "Asia/Taipei" -> "TW"
            "Asia/Tehran" -> "IR"
            "Asia/Thimbu" -> "BT"
            "America/Rosario" -> "AR"
            "Africa/Douala" -> "CM"
            "Egypt" -> "EG"
            "Japan" -> "JP"
            "Libya" -> "LY"
            "Indian/Christmas" -> "CX"
            "Asia/Urumqi" -> "CN"
            "America/Swift_Current" -> "CA"
            "Africa/Sao_Tome" -> "ST"
            "Asia/Singapore" -> "SG"
            "America/Thunder_Bay" -> "CA"
            "Africa/Harare" -> "ZW"
            "Asia/Pyongyang" -> "KP"
            "Pacific/Guadalcanal" -> "SB"
            "America/Chihuahua" -> "MX"
            "Asia/Istanbul" -> "TR"
            "Europe/Athens" -> "GR"
            "Antarctica/South_Pole" -> "NZ"
            "America/Detroit" -> "US"
            "Europe/Berlin" -> "DE"
            "Europe/Mariehamn" -> "AX"
            "Africa/Kigali" -> "RW"
            "America/Santa_Isabel" -> "MX"
            "America/Guatemala" -> "GT"
            "America/Buenos_Aires" -> "AR"
            "Africa/Luanda" -> "AO"
            "Africa/Lusaka" -> "ZM"
            "Australia/Eucla" -> "AU"
            "Europe/Dublin" -> "IE"
            "Africa/Malabo" -> "GQ"
            "Africa/Maputo" -> "MZ"
            "Africa/Maseru" -> "LS"
            "Africa/Timbuktu" -> "CI"
            "Australia/North" -> "AU"
            "Australia/Perth" -> "AU"
            "Africa/Gaborone" -> "BW"
            "Australia/South" -> "AU"
            "Australia/ACT" -> "AU"
            "Australia/LHI" -> "AU"
            "Australia/NSW" -> "AU"
            "US/Alaska" -> "US"
            "Africa/Niamey" -> "NE"
            "America/Anchorage" -> "US"
            "Canada/Pacific" -> "CA"
            "America/Argentina/ComodRivadavia" -> "AR"
            "Asia/Hong_Kong" -> "HK"
            "America/Guayaquil" -> "EC"
            "America/Miquelon" -> "PM"
            "Europe/Luxembourg" -> "LU"
            "America/Indiana/Tell_City" -> "US"
            "Africa/Porto-Novo" -> "BJ"
            "Europe/Jersey" -> "JE"
            "Singapore" -> "SG"
            "Asia/Jerusalem" -> "IL"
            "Pacific/Fakaofo" -> "TK"
            "Europe/Lisbon" -> "PT"
            "GB-Eire" -> "GB"
            "Europe/London" -> "GB"
            "US/Hawaii" -> "US"
            "Europe/Madrid" -> "ES"
            "Asia/Nicosia" -> "CY"
            "Europe/Monaco" -> "MC"
            "Europe/Moscow" -> "RU"
            "Europe/Belgrade" -> "RS"
            "America/Winnipeg" -> "CA"
            "Africa/Bujumbura" -> "BI"
            "Africa/Khartoum" -> "SD"
            "Europe/Chisinau" -> "MD"
            "Australia/Currie" -> "AU"
            "Australia/Darwin" -> "AU"
            "America/Hermosillo" -> "MX"
            "Asia/Katmandu" -> "NP"
            "America/Nipigon" -> "CA"
            "Europe/Prague" -> "CZ"
            "Europe/Uzhgorod" -> "UA"
            "Europe/Nicosia" -> "CY"
            "Pacific/Galapagos" -> "EC"
            "Asia/Irkutsk" -> "RU"
            "Australia/Victoria" -> "AU"
            "America/Iqaluit" -> "CA"
            "Europe/Samara" -> "RU"
            "Australia/Lindeman" -> "AU"
            "Europe/Skopje" -> "MK"
            "America/Louisville" -> "US"
            "Australia/Hobart" -> "AU"
            "Europe/Tirane" -> "AL"
            "Pacific/Kwajalein" -> "MH"
            "US/Eastern" -> "US"
            "Africa/Mbabane" -> "SZ"
            "Portugal" -> "PT"
            "America/Noronha" -> "BR"
            "Europe/Vienna" -> "AT"
            "Europe/Warsaw" -> "PL"
            "America/Anguilla" -> "AI"
            "Australia/Queensland" -> "AU"
            "Africa/Freetown" -> "SL"
            "America/Indiana/Vevay" -> "US"
            "Africa/Conakry" -> "GN"
            "America/Vancouver" -> "CA"
            "Europe/Zagreb" -> "HR"
            "Europe/Zurich" -> "CH"
            "Pacific/Johnston" -> "UM"
            "Asia/Novosibirsk" -> "RU"
            "America/Matamoros" -> "MX"
            "Africa/Brazzaville" -> "CG"
            "America/Pangnirtung" -> "CA"
            "America/Bahia_Banderas" -> "MX"
            "America/Indiana/Vincennes" -> "US"
            "Europe/Sarajevo" -> "BA"
            "Australia/Sydney" -> "AU"
            "Asia/Jakarta" -> "ID"
            "Asia/Phnom_Penh" -> "KH"
            "US/Aleutian" -> "US"
            "Asia/Damascus" -> "SY"
            "Europe/Amsterdam" -> "NL"
            "Arctic/Longyearbyen" -> "SJ"
            "Asia/Novokuznetsk" -> "RU"
            "America/Jamaica" -> "JM"
            "Indian/Antananarivo" -> "MG"
            "America/Shiprock" -> "US"
            "Pacific/Pohnpei" -> "FM"
            "Brazil/Acre" -> "BR"
            "Brazil/East" -> "BR"
            "Brazil/West" -> "BR"
            "Asia/Ho_Chi_Minh" -> "VN"
            "America/Araguaina" -> "BR"
            "Africa/Windhoek" -> "NA"
            "America/Glace_Bay" -> "CA"
            "Europe/Tiraspol" -> "MD"
            "America/Rankin_Inlet" -> "CA"
            "Africa/Blantyre" -> "MW"
            "America/Resolute" -> "CA"
            "America/Belize" -> "BZ"
            "America/Porto_Velho" -> "BR"
            "America/Bogota" -> "CO"
            "America/Kentucky/Monticello" -> "US"
            "America/Montreal" -> "CA"
            "Africa/Mogadishu" -> "SO"
            "America/Cancun" -> "MX"
            "America/Cayman" -> "KY"
            "America/Asuncion" -> "PY"
            "Asia/Tbilisi" -> "GE"
            "America/Cuiaba" -> "BR"
            "America/Dawson" -> "CA"
            "America/Denver" -> "US"
            "Pacific/Gambier" -> "PF"
            "Asia/Sakhalin" -> "RU"
            "Europe/Tallinn" -> "EE"
            "Pacific/Kiritimati" -> "KI"
            "Asia/Yakutsk" -> "RU"
            "America/Guyana" -> "GY"
            "America/Argentina/San_Juan" -> "AR"
            "America/Argentina/San_Luis" -> "AR"
            "America/Havana" -> "CU"
            "America/Indiana/Petersburg" -> "US"
            "America/Ojinaga" -> "MX"
            "America/Fort_Wayne" -> "US"
            "America/Inuvik" -> "CA"
            "Asia/Thimphu" -> "BT"
            "America/Kralendijk" -> "BQ"
            "America/Yakutat" -> "US"
            "Atlantic/Bermuda" -> "BM"
            "US/East-Indiana" -> "US"
            "America/Juneau" -> "US"
            "Africa/Johannesburg" -> "ZA"
            "Asia/Yerevan" -> "AM"
            "America/La_Paz" -> "BO"
            "Asia/Yekaterinburg" -> "RU"
            "Europe/Kaliningrad" -> "RU"
            "Europe/Budapest" -> "HU"
            "America/Maceio" -> "BR"
            "America/Manaus" -> "BR"
            "America/Tijuana" -> "MX"
            "America/Merida" -> "MX"
            "Africa/Nairobi" -> "KE"
            "America/Nassau" -> "BS"
            "America/Indiana/Indianapolis" -> "US"
            "Asia/Kathmandu" -> "NP"
            "America/Panama" -> "PA"
            "America/Argentina/La_Rioja" -> "AR"
            "Asia/Vladivostok" -> "RU"
            "America/Argentina/Tucuman" -> "AR"
            "America/Recife" -> "BR"
            "America/Regina" -> "CA"
            "Africa/Accra" -> "GH"
            "Africa/Cairo" -> "EG"
            "Africa/Ceuta" -> "ES"
            "Africa/Dakar" -> "SN"
            "Africa/Lagos" -> "NG"
            "Australia/West" -> "AU"
            "Europe/Guernsey" -> "GG"
            "Indian/Kerguelen" -> "TF"
            "Pacific/Pago_Pago" -> "AS"
            "Africa/Tunis" -> "TN"
            "America/Metlakatla" -> "US"
            "America/Toronto" -> "CA"
            "America/Tortola" -> "VG"
            "Asia/Dushanbe" -> "TJ"
            "Canada/Central" -> "CA"
            "Africa/Kinshasa" -> "CD"
            "Canada/Mountain" -> "CA"
            "America/Catamarca" -> "AR"
            "Pacific/Port_Moresby" -> "PG"
            "America/Atikokan" -> "CA"
            "America/Virgin" -> "TT"
            "America/Yellowknife" -> "CA"
            "Australia/Lord_Howe" -> "AU"
            "Pacific/Honolulu" -> "US"
            "Asia/Ashkhabad" -> "TM"
            "US/Pacific" -> "US"
            "Asia/Karachi" -> "PK"
            "Asia/Kashgar" -> "CN"
            "America/Montevideo" -> "UY"
            "Asia/Khandyga" -> "RU"
            "US/Arizona" -> "US"
            "America/Argentina/Jujuy" -> "AR"
            "America/Argentina/Buenos_Aires" -> "AR"
            "America/Argentina/Salta" -> "AR"
            "Africa/Nouakchott" -> "MR"
            "America/Adak" -> "US"
            "America/Atka" -> "US"
            "America/Lima" -> "PE"
            "America/Nome" -> "US"
            "Africa/Lubumbashi" -> "CD"
            "Africa/Monrovia" -> "LR"
            "Europe/Busingen" -> "DE"
            "US/Michigan" -> "US"
            "Brazil/DeNoronha" -> "BR"
            "Australia/Yancowinna" -> "AU"
            "Pacific/Pitcairn" -> "PN"
            "America/Antigua" -> "AG"
            "Kwajalein" -> "MH"
            "America/Mazatlan" -> "MX"
            else -> null
        }
    }

    /** Convert, and normalize, given country code to ISO 3166-1 Alpha-2 Codes (2 chars) */
    @JvmStatic
    fun iso2CountryCode(countryCode: String?): String? {
        // Null input returns null at once; the elvis leaves a non-null cc for the checks below.
        val cc = countryCode ?: return null
        // Empty input returns null; without this check it would reach the alpha-3 lookup below and
        // miss there.
        if (cc.isEmpty()) {
            return null
        }
        // The length picks the table: two characters are validated as an alpha-2 code, and every
        // other length (1, 3, 4 or more) is treated as an alpha-3 candidate and converted. No
        // trimming or case folding happens, so " NO" and "no" both return null.
        return if (cc.length == 2) {
            // A two-character code is valid only if it is a key of alpha2ToAlpha3Map; the input
            // string itself is then returned.
            if (alpha2ToAlpha3Map.containsKey(cc)) {
                cc
            } else {
                // Two-character strings not in the table, such as "UK" or "ZZ", give null.
                null
            }
        } else {
            // Alpha-3 lookup: "NOR" gives "NO"; strings of other lengths, such as "N" or "NORW",
            // find no key and give null.
            alpha3ToAlpha2Map[cc]
        }
    }

    /** Convert ISO 3166-1 Alpha-2 Codes (2 chars) to ISO 3166-1 Alpha-3 Codes (3 chars) */
    @JvmStatic
    fun iso2To3CountryCode(iso2CountryCode: String?): String? {
        // Null and empty both give null; no length check follows, so any other string is looked up
        // exactly as given.
        if (iso2CountryCode.isNullOrEmpty()) {
            return null
        }
        // Direct lookup without normalization: "NO" gives "NOR", but "NOR" (already alpha-3) and
        // "no" give null; iso3CountryCode handles input whose form is not known.
        return alpha2ToAlpha3Map[iso2CountryCode]
    }

    /** Convert, and normalize, given country code to ISO 3166-1 Alpha-3 Codes (3 chars) */
    @JvmStatic
    fun iso3CountryCode(countryCode: String?): String? {
        // Mirrors iso2CountryCode with the roles of the tables swapped; null input returns null.
        val cc = countryCode ?: return null
        if (cc.isEmpty()) {
            return null
        }
        // Three characters are validated against alpha3ToAlpha2Map and returned unchanged when
        // present ("FRA" stays "FRA", "XYZ" gives null); every other length is tried as an alpha-2
        // code, so "FR" gives "FRA" while "F" or "FRAN" give null.
        return if (cc.length == 3) {
            if (alpha3ToAlpha2Map.containsKey(cc)) {
                cc
            } else {
                null
            }
        } else {
            // Case-sensitive like every other lookup here: "fr" gives null.
            alpha2ToAlpha3Map[cc]
        }
    }

    /** Convert ISO 3166-1 Alpha-3 Codes (3 chars) to ISO 3166-1 Alpha-2 Codes (2 chars) */
    @JvmStatic
    fun iso3To2CountryCode(iso3CountryCode: String?): String? {
        // Null and empty both give null, as in iso2To3CountryCode.
        if (iso3CountryCode.isNullOrEmpty()) {
            return null
        }
        // Direct reverse lookup: "FRA" gives "FR", while an alpha-2 input such as "FR" gives null.
        return alpha3ToAlpha2Map[iso3CountryCode]
    }

    /**
     * Returns true only for France. The input is normalized through iso3CountryCode, so exactly
     * "FR" and "FRA" return true; every other code, unknown value, null or empty string returns
     * false.
     */
    @JvmStatic
    fun testNoSmsSupport(countryCode: String?): Boolean {
        // Null or empty input returns false before any lookup.
        if (countryCode.isNullOrEmpty()) {
            return false
        }

        // ignoreCase never changes the outcome, because iso3CountryCode returns only upper-case
        // table values or null; a lower-case "fr" already becomes null there and compares unequal.
        // With the literal as receiver, a null result is compared without a separate null check.
        if ("FRA".equals(iso3CountryCode(countryCode), ignoreCase = true)) {
            return true
        }

        // Reached for any input that does not normalize to "FRA", valid or not, e.g. "NO", "NOR"
        // or "XYZ".
        return false
    }
}
