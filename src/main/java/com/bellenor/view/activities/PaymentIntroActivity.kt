/*
 * Configures the shared intro flow for payments by supplying a version key, the current version
 * and four page classes in display order. The same key is used for reading the seen version, so
 * the stored value and INTRO_VERSION can be compared.
 */
package com.bellenor.view.activities

import android.content.Context
import com.bellenor.view.fragments.intro.PaymentIntroPage1
import com.bellenor.view.fragments.intro.PaymentIntroPage2
import com.bellenor.view.fragments.intro.PaymentIntroPage3
import com.bellenor.view.fragments.intro.PaymentIntroPage4
import com.bellenor.view.helper.Intro

class PaymentIntroActivity : IntroActivity() {
    companion object {
        private val VERSION_KEY = "PaymentIntroVersion"
        const val INTRO_VERSION = 1

        /**
         * Reads the stored seen version through Intro with this screen's key, without starting the
         * activity.
         */
        @JvmStatic
        fun getSeenVersion(context: Context): Int = Intro.getSeenVersion(context, VERSION_KEY)
    }

    override fun getIntroVersionKey(): String {
        return VERSION_KEY
    }

    override fun getIntroVersion(): Int {
        return INTRO_VERSION
    }

    override fun getPages(): Array<Class<*>> {
        return arrayOf(
            PaymentIntroPage1::class.java,
            PaymentIntroPage2::class.java,
            PaymentIntroPage3::class.java,
            PaymentIntroPage4::class.java,
        )
    }
}
