/*
 * Pushes the phone's locale to the server profile and updates the stored preference. It does
 * nothing if the "locale_updated" session property is already true, or if the phone locale already
 * equals Self.locale. In the second case the flag is not saved, so both checks run again on the
 * next execution.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.CoroutineTask
import com.bellenor.controller.business.SessionController
import com.bellenor.model.Self
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.persist.ProfilePrivacyPreferences
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.SysUtils

class UpdateLocaleTask(controller: SessionController) : CoroutineTask(controller) {

    override suspend fun execute() {
        val key = "locale_updated"
        val localeUpdated = DaoManager.sessionPropertyDao.getBoolean(key)
        if (localeUpdated) {
            return
        }

        if (SysUtils.getLocale() == Self.locale) {
            // The locale is the same.
            return
        }

        // - - - Update the locale - - -
        val phoneLocale = SysUtils.getLocale()
        val nameValues = arrayOf("locale", phoneLocale)
        // The body is a JSON object built from name/value pairs, here {"locale": phoneLocale}.
        val built = httpPut("UpdateProfile", "core/v1/profile")
            .body(JsonUtils.toJsonObject(*nameValues))
        val response = built.send()
        // The server's echoed locale wins when present. For example, a response without a "locale"
        // string stores phoneLocale.
        val newLocale = JsonUtils.parseStringProperty(response.json(), "locale") ?: phoneLocale

        // - - - Remember that we have done it - - -
        ProfilePrivacyPreferences.updateLocale(newLocale)
        // The flag is written last, so it is set only after the request and preference update
        // finish without throwing.
        DaoManager.sessionPropertyDao.save(key, true)
    }
}
