package com.vanniktech.emoji.androidxemoji2;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int emoji_androidxemoji2_category_activities = 0x7f0801a4;
    public static int emoji_androidxemoji2_category_animalsandnature = 0x7f0801a5;
    public static int emoji_androidxemoji2_category_flags = 0x7f0801a6;
    public static int emoji_androidxemoji2_category_foodanddrink = 0x7f0801a7;
    public static int emoji_androidxemoji2_category_objects = 0x7f0801a8;
    public static int emoji_androidxemoji2_category_smileysandpeople = 0x7f0801a9;
    public static int emoji_androidxemoji2_category_symbols = 0x7f0801aa;
    public static int emoji_androidxemoji2_category_travelandplaces = 0x7f0801ab;

    private drawable() {
    }
  }
}
