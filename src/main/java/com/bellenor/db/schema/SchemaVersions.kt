/*
 * Holds integer schema version boundaries as numbered ranges with first and last values. From V2
 * onward, each range starts one above the previous range's last value, up to CURRENT_VERSION.
 */
package com.bellenor.db.schema

object SchemaVersions {
    /**
     * V0 and V1 define only a last version.
     */
    const val V0_LAST_VERSION = 13

    const val V1_LAST_VERSION = 30

    /**
     * V2 begins at 49, not directly after V1_LAST_VERSION of 30, so versions 31 to 48 fall in no
     * range.
     */
    const val V2_FIRST_VERSION = 49
    const val V2_LAST_VERSION = 78

    /**
     * V3 covers the single version 79.
     */
    const val V3_FIRST_VERSION = 79
    const val V3_LAST_VERSION = 79

    const val V4_FIRST_VERSION = 80
    const val V4_LAST_VERSION = 96

    const val V5_FIRST_VERSION = 97
    const val V5_LAST_VERSION = 98

    const val V6_FIRST_VERSION = 99
    const val V6_LAST_VERSION = 100

    const val V7_FIRST_VERSION = 101
    const val V7_LAST_VERSION = 112

    const val V8_FIRST_VERSION = 113
    const val V8_LAST_VERSION = 123

    const val V9_FIRST_VERSION = 124
    const val V9_LAST_VERSION = 134

    const val V10_FIRST_VERSION = 135
    const val V10_LAST_VERSION = 180

    const val V11_FIRST_VERSION = 181
    const val V11_LAST_VERSION = 202

    const val V12_FIRST_VERSION = 203
    const val V12_LAST_VERSION = 245

    const val V13_FIRST_VERSION = 246
    const val V13_LAST_VERSION = 266

    const val V14_FIRST_VERSION = 267
    const val V14_LAST_VERSION = 317

    const val V15_FIRST_VERSION = 318
    const val V15_LAST_VERSION = 346

    const val V16_FIRST_VERSION = 347
    const val V16_LAST_VERSION = 398

    const val V17_FIRST_VERSION = 399
    const val V17_LAST_VERSION = 430

    const val V18_FIRST_VERSION = 431
    const val V18_LAST_VERSION = 436

    const val V19_FIRST_VERSION = 437
    const val V19_LAST_VERSION = 439

    const val V20_FIRST_VERSION = 440
    const val V20_LAST_VERSION = 444

    const val V21_FIRST_VERSION = 445
    const val V21_LAST_VERSION = 483

    const val V22_FIRST_VERSION = 484
    const val V22_LAST_VERSION = 490

    /**
     * V23 defines only a first version; CURRENT_VERSION, 522, lies above it.
     */
    const val V23_FIRST_VERSION = 491

    const val CURRENT_VERSION = 522
}
