package com.bellenor.libx;

public final class R {
    private R() {
        super();
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;

        private array() {
            super();
        }
    }

    public static final class attr {
        public static int emojiBackgroundColor = 2130969275;
        public static int emojiDividerColor = 2130969277;
        public static int emojiIconSelectedColor = 2130969278;
        public static int emojiIconUnselectedColor = 2130969279;
        public static int emojiSearchable = 2130969281;

        private attr() {
            super();
        }
    }

    public static final class string {
        public static int emoji_googlecompat_category_activities = 2131952537;
        public static int emoji_googlecompat_category_animalsandnature = 2131952538;
        public static int emoji_googlecompat_category_flags = 2131952539;
        public static int emoji_googlecompat_category_foodanddrink = 2131952540;
        public static int emoji_googlecompat_category_objects = 2131952541;
        public static int emoji_googlecompat_category_smileysandpeople = 2131952542;
        public static int emoji_googlecompat_category_symbols = 2131952543;
        public static int emoji_googlecompat_category_travelandplaces = 2131952544;
        public static int emoji_search = 2131952546;

        private string() {
            super();
        }
    }

    public static final class styleable {
        public static int[] EmojiPickerView = {2130969275, 2130969277, 2130969278, 2130969279, 2130969281};
        public static int EmojiPickerView_emojiBackgroundColor;
        public static int EmojiPickerView_emojiDividerColor = 1;
        public static int EmojiPickerView_emojiIconSelectedColor = 2;
        public static int EmojiPickerView_emojiIconUnselectedColor = 3;
        public static int EmojiPickerView_emojiSearchable = 4;

        private styleable() {
            super();
        }
    }

}
