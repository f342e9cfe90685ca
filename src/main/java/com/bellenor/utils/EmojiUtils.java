package com.bellenor.utils;

public class EmojiUtils {

    /**
     * Uses coarse ranges: all supplementary planes, all surrogates and whole symbol blocks count,
     * so some non-emoji symbols also match.
     */
    private static boolean isEmoji(int c) {
        return (c >= 0x2600 && c <= 0x27BF) // Miscellaneous Symbols and Dingbats.
                || c == 0x303D // Part alternation mark occurring in Japanese performance arts.
                || c == 0x2049 // Exclamation Question Mark
                || c == 0x203C // Double Exclamation Mark
                || (c >= 0x2000 && c <= 0x200F) // There are some invisible separator chars.
                || (c >= 0x2028 && c <= 0x202F) // There are some invisible separator chars.
                || c == 0x205F // Invisible separator between mathematical symbols and text.
                || (c >= 0x2065 && c <= 0x206F) // Invisible formatting.
                || (c >= 0x2100 && c <= 0x214F) // Letterlike Symbols.
                || (c >= 0x2300 && c <= 0x23FF) // Miscellaneous Technical.
                || (c >= 0x2B00 && c <= 0x2BFF) // Miscellaneous Symbols and Arrows.
                || (c >= 0x2900 && c <= 0x297F) // Supplemental Arrows-B.
                || (c >= 0x3200 && c <= 0x32FF) // Enclosed CJK Letters and Months.
                || (c >= 0xD800 && c <= 0xDFFF) // High and low surrogates.
                || (c >= 0xE000 && c <= 0xF8FF) // Private Use Area.
                || (c >= 0xFE00 && c <= 0xFE0F) // Variation Selectors.
                || (c >= 0x10000); // Supplementary planes
    }

    private static boolean isVariantEmoji(int codePoint) {
        return codePoint >= 0xFE00 && codePoint <= 0xFE0F;
    }

    /**
     * An method to check only emojis. Don't use this for showing an emoji input.
     *
     * @return Return {@code true} if the text contains 1 to maxEmojis emojis ONLY.
     */
    public static boolean isEmoji(CharSequence text, int maxEmojis) {
        if (text == null) {
            return false;
        }
        int input;
        int emojis = 0;
        // Any non-matching char, including a space or letter, ends the check with false.
        for (int i = 0, len = text.length(); i < len; ) {
            input = text.charAt(i++);
            // Joins a surrogate pair into one code point so an emoji outside the BMP counts once.
            // An unpaired surrogate is checked as a single char and still falls in the surrogate
            // range.
            if (Character.isHighSurrogate((char) input) && i < len) {
                char low = text.charAt(i);
                if (Character.isLowSurrogate(low)) {
                    i++;
                    input = Character.toCodePoint((char) input, low);
                }
            }
            if (isEmoji(input)) {
                // Variation selectors are not counted as separate emojis
                if (!isVariantEmoji(input) && ++emojis > maxEmojis) {
                    return false;
                }
            } else {
                return false;
            }
        }
        // Empty text, or text of only variation selectors, gives false. So does any text when
        // maxEmojis is zero or less.
        return emojis > 0;
    }
}
