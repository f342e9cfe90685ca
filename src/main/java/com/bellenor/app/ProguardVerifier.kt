package com.bellenor.app

import com.bellenor.annotation.orm.DatabaseField
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

/**
 * Checks at start that the shrinker kept what the app reads by reflection: the ORM annotations
 * must still be there at run time.
 */
object ProguardVerifier {

    class ProguardException(message: String) : RuntimeException(message)

    @JvmStatic
    fun run() {
        val retention = DatabaseField::class.java.getAnnotation(Retention::class.java)
        if (retention?.value != RetentionPolicy.RUNTIME) {
            throw ProguardException("ORM annotations are not kept at run time")
        }
    }
}
