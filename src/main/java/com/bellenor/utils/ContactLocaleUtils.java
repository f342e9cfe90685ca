package com.bellenor.utils;

import android.icu.text.AlphabeticIndex;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * A utility class handling multi-language contact names.
 */
public abstract class ContactLocaleUtils {
    public static final String TAG = "ContactLocale";

    public static final Locale LOCALE_ARABIC = new Locale("ar");
    public static final Locale LOCALE_GREEK = new Locale("el");
    public static final Locale LOCALE_HEBREW = new Locale("he");
    public static final Locale LOCALE_UKRAINIAN = new Locale("uk");
    public static final Locale LOCALE_THAI = new Locale("th");
    private static final String CHINESE_LANGUAGE = Locale.CHINESE.getLanguage().toLowerCase(Locale.US);
    private static final String JAPANESE_LANGUAGE = Locale.JAPANESE.getLanguage().toLowerCase(Locale.US);
    private static final String KOREAN_LANGUAGE = Locale.KOREAN.getLanguage().toLowerCase(Locale.US);

    public static final String EMPTY_LABEL = "…";
    public static final String NUMBER_LABEL = "#";
    public static final String ONLINE_LABEL = "↑";
    public static final String OTHER_LABEL = "#";

    /**
     * The singleton of ContactLocaleUtils.
     */
    private static ContactLocaleUtils sSingleton;

    public static class ContactLocaleUtilsBase {
        protected final AlphabeticIndex.ImmutableIndex mAlphabeticIndex;
        private final int mAlphabeticIndexBucketCount;
        private final int mNumberBucketIndex;

        public ContactLocaleUtilsBase(Locale locale) {
            // Labels of eight more scripts are added to the locale's own, so names in those
            // scripts get their own buckets. At most 300 labels are kept.
            mAlphabeticIndex = new AlphabeticIndex<CharSequence>(locale).setMaxLabelCount(300)
                    .addLabels(Locale.ENGLISH)
                    .addLabels(Locale.JAPANESE)
                    .addLabels(Locale.KOREAN)
                    .addLabels(LOCALE_THAI)
                    .addLabels(LOCALE_ARABIC)
                    .addLabels(LOCALE_HEBREW)
                    .addLabels(LOCALE_GREEK)
                    .addLabels(LOCALE_UKRAINIAN)
                    .buildImmutableIndex();
            mAlphabeticIndexBucketCount = mAlphabeticIndex.getBucketCount();
            // The last raw ICU bucket index doubles as the number bucket, and raw buckets from
            // here on shift up by one. Example: 30 raw buckets give number bucket 29, raw 29
            // becomes 30, and getBucketCount returns 31.
            mNumberBucketIndex = mAlphabeticIndexBucketCount - 1;
        }

        public int getBucketCount() {
            // Plus one for getBucketIndex to support the number bucket.
            return mAlphabeticIndexBucketCount + 1;
        }

        /**
         * Returns the bucket index for the specified {@code name}. The bucket index is
         * different from the raw index of {@link AlphabeticIndex.ImmutableIndex} - the former
         * contains an extra number bucket, so indexes from the number bucket on are shifted by one.
         *
         * @param name The name to return the bucket index for.
         * @return The index to the bucket list, the number bucket index for names starting
         *      with digits, or -1 if the alphabetic index has no bucket for the name.
         */
        public int getBucketIndex(String name) {
            // Just approximate with digits.
            int length = name.length();
            // Leading spaces and + ( ) . - # are skipped. The first digit found sends the name to
            // the number bucket, and any other character ends the scan and hands the whole name to
            // ICU. "+47 123" and "(0)" go to the number bucket; "A1" does not.
            for (int offset = 0; offset < length; ) {
                int codepoint = Character.codePointAt(name, offset);
                offset += Character.charCount(codepoint);
                if (Character.isDigit(codepoint)) return mNumberBucketIndex;
                if (Character.isSpaceChar(codepoint) ||
                        codepoint == '+' || codepoint == '(' || codepoint == ')' ||
                        codepoint == '.' || codepoint == '-' || codepoint == '#') {
                    // Just ignore these characters, and there may be some digits later
                    continue;
                } else {
                    break;
                }
            }
            int index = mAlphabeticIndex.getBucketIndex(name);
            if (index < 0) {
                return -1;
            } else {
                // Raw indexes at or past the number bucket move up by one so the number bucket
                // keeps its own slot.
                return index >= mNumberBucketIndex ? index + 1 : index;
            }
        }

        public String getBucketLabel(int bucketIndex) {
            // Indexes outside 0..getBucketCount()-1, including -1 from getBucketIndex, show the
            // empty label.
            if (bucketIndex < 0 || bucketIndex >= getBucketCount()) {
                return EMPTY_LABEL;
            } else if (bucketIndex == mNumberBucketIndex) {
                return NUMBER_LABEL;
            } else {
                // If index > mNumberIndex which means it is behind with the number bucket, it needs
                // to move one step forward since its the real index of mAlphabeticIndex.
                int alphabetIndex = (bucketIndex > mNumberBucketIndex) ? bucketIndex - 1 : bucketIndex;
                return mAlphabeticIndex.getBucket(alphabetIndex).getLabel();
            }
        }

        /**
         * Builds one label per index from 0 to getBucketCount()-1, so list position equals bucket
         * index. Subclass overrides of getBucketCount and getBucketLabel take effect here too.
         */
        public ArrayList<String> getLabels() {
            int bucketCount = getBucketCount();
            ArrayList<String> labels = new ArrayList<>(bucketCount);
            for (int i = 0; i < bucketCount; i++) {
                labels.add(getBucketLabel(i));
            }
            return labels;
        }

        public String getSortKey(String name) {
            return name;
        }
    }

    /**
     * Inserts one extra bucket right after the bucket that holds "日". Chinese or Japanese names
     * mapped there keep that index and are labelled "他"; every other name from that bucket on
     * moves up by one.
     */
    public static class JapaneseContactUtils extends ContactLocaleUtilsBase {
        private final static String JAPANESE_MISC_LABEL = "他";
        private final int mMiscBucketIndex;
        /**
         * Blocks whose characters count as Chinese or Japanese when choosing between the misc
         * bucket and the one after it.
         */
        private static final Set<Character.UnicodeBlock> CJ_BLOCKS;
        static {
            final Set<Character.UnicodeBlock> ts = new HashSet<>();
            ts.add(Character.UnicodeBlock.HIRAGANA);
            ts.add(Character.UnicodeBlock.KATAKANA);
            ts.add(Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS);
            ts.add(Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS);
            ts.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS);
            ts.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A);
            ts.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B);
            ts.add(Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION);
            ts.add(Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT);
            ts.add(Character.UnicodeBlock.CJK_COMPATIBILITY);
            ts.add(Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS);
            ts.add(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS);
            ts.add(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT);
            CJ_BLOCKS = Collections.unmodifiableSet(ts);
        }

        public JapaneseContactUtils(Locale locale) {
            super(locale);
            // Computed through the base class, so it is already in shifted numbering and matches
            // what super.getBucketIndex returns below.
            mMiscBucketIndex = super.getBucketIndex("日");
        }

        private static boolean isChineseOrJapanese(int codePoint) {
            final Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
            return CJ_BLOCKS.contains(block);
        }

        @Override
        public int getBucketCount() {
            // Plus one because there is a bucket appended at the end to for non-CJ names
            return super.getBucketCount() + 1;
        }

        @Override
        public int getBucketIndex(String name) {
            int index = super.getBucketIndex(name);
            if (index == mMiscBucketIndex) {
                // Plus one because of the mMiscBucketIndex is also used by item in the N
                // bucket. To avoid a double increase, a check of CHINESE-JAPANESE is applied.
                if (isChineseOrJapanese(Character.codePointAt(name, 0))) {
                    return index;
                } else {
                    return index + 1;
                }
            } else if (index > mMiscBucketIndex) {
                // Additional increase with the other buckets which the index is larger than the
                // mMiscBucketIndex.
                return index + 1;
            } else {
                return index;
            }
        }

        @Override
        public String getBucketLabel(int bucketIndex) {
            // The slot after the misc bucket shows the base label of the "日" bucket, since
            // bucketIndex - 1 maps back to it.
            if (bucketIndex == mMiscBucketIndex) {
                return JAPANESE_MISC_LABEL;
            } else {
                // Since there is a bucket appended at the end to perform the misc bucket which
                // is inconsistent with its index, it needs to move one step forward to compensate
                // the lack of the other buckets (bucketIndex > mMiscBucketIndex).
                return super.getBucketLabel(bucketIndex > mMiscBucketIndex ?
                        bucketIndex - 1 : bucketIndex);
            }
        }
    }

    /**
     * Adds nothing to the base class; zh_CN uses the same index logic.
     */
    public static class SimplifiedChineseContactUtils extends ContactLocaleUtilsBase {
        public SimplifiedChineseContactUtils(Locale locale) {
            super(locale);
        }
    }

    /**
     * Single-bucket fallback: every name gets index 0 and the empty label.
     */
    public static class AlternateImpl extends ContactLocaleUtils {
        public AlternateImpl() {
            this(null);
        }

        private AlternateImpl(Locale locale) {
            super(locale);
        }

        @Override
        public int getBucketIndex(String name) {
            return 0;
        }

        @Override
        public String getBucketLabel(int bucketIndex) {
            return EMPTY_LABEL;
        }

        @Override
        public String getLabel(String name) {
            return EMPTY_LABEL;
        }

        @Override
        public ArrayList<String> getLabels() {
            ArrayList<String> labels = new ArrayList<>(1);
            labels.add(EMPTY_LABEL);
            return labels;
        }
    }

    public static class ICU4jSupportImpl extends ContactLocaleUtils {
        private final ContactLocaleUtilsBase mUtils;

        public ICU4jSupportImpl(Locale locale) {
            super(locale);

            // mUtils must be assigned before the log line below, because getLabels delegates to
            // it. Only exactly Locale.CHINA selects the simplified Chinese variant; other Chinese
            // locales use the base class.
            if (mLanguage.equals(getJapaneseLanguage())) {
                mUtils = new JapaneseContactUtils(mLocale);
            } else if (mLocale.equals(Locale.CHINA)) {
                mUtils = new SimplifiedChineseContactUtils(mLocale);
            } else {
                mUtils = new ContactLocaleUtilsBase(mLocale);
            }

            Log.i(TAG, "Labels [" + mLocale.toString() + "]: " + getLabels().toString());
        }

        @Override
        public int getBucketIndex(String name) {
            return mUtils.getBucketIndex(name);
        }

        @Override
        public String getBucketLabel(int bucketIndex) {
            return mUtils.getBucketLabel(bucketIndex);
        }

        @Override
        public String getLabel(String name) {
            return getBucketLabel(getBucketIndex(name));
        }

        @Override
        public ArrayList<String> getLabels() {
            return mUtils.getLabels();
        }
    }

    protected final Locale mLocale;
    protected final String mLanguage;

    /**
     * A null locale means the default locale at construction time. The language is lower-cased
     * with Locale.US so the result does not depend on the default locale's case rules.
     */
    public ContactLocaleUtils(Locale locale) {
        if (locale == null) {
            mLocale = Locale.getDefault();
        } else {
            mLocale = locale;
        }
        mLanguage = mLocale.getLanguage().toLowerCase(Locale.US);
    }

    public static String getJapaneseLanguage() {
        return JAPANESE_LANGUAGE;
    }

    /**
     * Builds the instance lazily for the default locale. Static synchronized methods share the
     * class lock, so initInstance runs only under it here.
     */
    public static synchronized ContactLocaleUtils getInstance() {
        if (sSingleton == null) {
            initInstance(null);
        }
        return sSingleton;
    }

    /**
     * Catching Throwable also covers linkage errors where android.icu is unavailable, so such a
     * failure leaves the single-bucket fallback in place.
     */
    private static void initInstance(Locale locale) {
        try {
            sSingleton = new ICU4jSupportImpl(locale);
        } catch (Throwable throwable) {
            Logger.loge(TAG, "icu4j initialize failed", throwable);
            sSingleton = new AlternateImpl();
        }
    }

    public static synchronized void setLocale(Locale locale) {
        ContactLocaleUtils arPtr = ContactLocaleUtils.sSingleton;
        // Rebuilds only when the locale changes. A null locale never equals the current one, so
        // setLocale(null) always rebuilds with the default locale.
        if (arPtr == null || !arPtr.isLocale(locale)) {
            initInstance(locale);
        }
    }

    public boolean isLocale(Locale locale) {
        return mLocale.equals(locale);
    }

    public abstract int getBucketIndex(String name);

    public abstract String getBucketLabel(int bucketIndex);

    public abstract String getLabel(String name);

    public abstract ArrayList<String> getLabels();
}
