/*
 * Turns a stored integer back into an enum constant. A static table keyed by enum class holds one
 * converter per supported enum, and each converter delegates to that enum's own fromValue. The
 * table is filled once during class initialization and afterwards only read through convert, which
 * returns null for a class with no entry.
 */
package com.bellenor.model.orm;

import com.bellenor.model.providers.enums.AnswerType;
import com.bellenor.model.providers.enums.ContentType;
import com.bellenor.model.providers.enums.ProviderEnum01;
import com.bellenor.model.providers.enums.ProviderEnum03;
import com.bellenor.model.providers.enums.ProviderEnum04;
import com.bellenor.model.providers.enums.ProviderEnum05;
import com.bellenor.model.providers.enums.ProviderEnum06;
import com.bellenor.model.providers.enums.ProviderEnum07;
import com.bellenor.model.providers.enums.ProviderEnum08;
import com.bellenor.model.providers.enums.ProviderEnum09;
import com.bellenor.model.providers.enums.ProviderEnum10;
import com.bellenor.model.providers.enums.ProviderEnum12;
import com.bellenor.model.providers.enums.ProviderEnum13;
import com.bellenor.model.providers.enums.ProviderEnum14;
import com.bellenor.model.providers.enums.ProviderEnum15;
import com.bellenor.model.providers.enums.ProviderEnum16;
import com.bellenor.model.providers.enums.ProviderEnum17;
import com.bellenor.model.providers.enums.ProviderEnum18;
import com.bellenor.model.providers.enums.ProviderEnum19;
import com.bellenor.model.providers.enums.ProviderEnum20;
import com.bellenor.model.providers.enums.ProviderEnum21;
import com.bellenor.model.providers.enums.ProviderEnum23;
import com.bellenor.model.providers.enums.ProviderEnum24;
import com.bellenor.model.providers.enums.ProviderEnum25;
import com.bellenor.model.providers.enums.ProviderEnum26;
import com.bellenor.model.providers.enums.ProviderEnum27;
import com.bellenor.model.providers.enums.ProviderEnum28;
import com.bellenor.model.providers.enums.ProviderEnum29;
import com.bellenor.model.providers.enums.ProviderEnum30;
import com.bellenor.model.providers.enums.ResponseType;

import java.util.HashMap;

class EnumRegistry {

    /**
     * Wraps one enum's static fromValue so every enum can sit in the table behind the same call
     * shape.
     */
    private interface EnumConverter {
        Enum<?> fromInt(int value);
    }

    /**
     * Keyed by the exact Class object, so any class not registered below finds no converter. It is
     * written only inside the static block.
     */
    private static final HashMap<Class<?>, EnumConverter> CONVERTERS = new HashMap<Class<?>, EnumConverter>();

    // Maps each stored enum class to its int-to-constant lookup
    static {
        // Each entry pairs an enum class with an anonymous converter that forwards the int to that
        // same enum's fromValue. What an unknown int produces is decided by that fromValue, not
        // here.
        CONVERTERS.put(ProviderEnum01.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum01.fromValue(value);
            }
        });
        CONVERTERS.put(ResponseType.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ResponseType.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum03.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum03.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum04.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum04.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum05.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum05.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum06.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum06.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum07.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum07.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum08.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum08.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum09.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum09.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum10.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum10.fromValue(value);
            }
        });
        // Named enums and numbered ProviderEnum classes share one table; insertion order has no
        // effect because each class is its own key.
        CONVERTERS.put(ContentType.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ContentType.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum12.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum12.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum13.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum13.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum14.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum14.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum15.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum15.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum16.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum16.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum17.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum17.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum18.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum18.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum19.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum19.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum20.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum20.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum21.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum21.fromValue(value);
            }
        });
        CONVERTERS.put(AnswerType.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return AnswerType.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum23.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum23.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum24.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum24.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum25.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum25.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum26.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum26.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum27.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum27.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum28.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum28.fromValue(value);
            }
        });
        CONVERTERS.put(ProviderEnum29.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum29.fromValue(value);
            }
        });
        // Registering a new enum means adding an entry to this block. Putting the same class twice
        // keeps only the later converter.
        CONVERTERS.put(ProviderEnum30.class, new EnumConverter() {

            @Override
            public Enum<?> fromInt(int value) {
                return ProviderEnum30.fromValue(value);
            }
        });
    }

    /**
     * Example: convert(ResponseType.class, n) finds the ResponseType entry and returns
     * ResponseType.fromValue(n), while convert(String.class, n) finds no entry and returns null.
     */
    public static Enum<?> convert(Class<?> clazz, int value) {
        EnumConverter converter = CONVERTERS.get(clazz);
        // A null result can come either from a missing converter or from fromValue itself, and the
        // caller cannot tell which.
        return converter != null ? converter.fromInt(value) : null;
    }
}
