package com.vanniktech.emoji.googlecompat;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int emoji_googlecompat_category_activities = 0x7f0801f2;
    public static int emoji_googlecompat_category_animalsandnature = 0x7f0801f3;
    public static int emoji_googlecompat_category_flags = 0x7f0801f4;
    public static int emoji_googlecompat_category_foodanddrink = 0x7f0801f5;
    public static int emoji_googlecompat_category_objects = 0x7f0801f6;
    public static int emoji_googlecompat_category_smileysandpeople = 0x7f0801f7;
    public static int emoji_googlecompat_category_symbols = 0x7f0801f8;
    public static int emoji_googlecompat_category_travelandplaces = 0x7f0801f9;

    private drawable() {
    }
  }
}
