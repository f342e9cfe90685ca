/*
 * Configures the group intro screens on top of IntroActivity by supplying its version key, current
 * version and page list. getSeenVersion reads the version seen under the same key through Intro,
 * so callers can compare it with INTRO_VERSION.
 */
package com.bellenor.view.activities

import android.content.Context
import com.bellenor.sdk.domain.session.Me
import com.bellenor.view.fragments.intro.GroupIntroPage1
import com.bellenor.view.fragments.intro.GroupIntroPage2
import com.bellenor.view.fragments.intro.GroupIntroPage3
import com.bellenor.view.helper.Intro

class GroupIntroActivity : IntroActivity() {

    override fun getIntroVersionKey(): String = VERSION_KEY

    override fun getIntroVersion(): Int = INTRO_VERSION

    // Page 2 is skipped when SMS isn't supported
    override fun getPages(): Array<Class<*>> = if (Me.noSMSSupport()) {
        arrayOf(GroupIntroPage1::class.java, GroupIntroPage3::class.java)
    } else {
        arrayOf(GroupIntroPage1::class.java, GroupIntroPage2::class.java, GroupIntroPage3::class.java)
    }

    companion object {

        const val INTRO_VERSION = 1
        private const val VERSION_KEY = "GroupIntroVersion"

        @JvmStatic
        fun getSeenVersion(context: Context): Int = Intro.getSeenVersion(context, VERSION_KEY)
    }
}
