package com.obderen.astartesting;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f050021;

    public static int clear = 0x7f050030;

    public static int green = 0x7f05005f;

    public static int orange = 0x7f0502f2;

    public static int primary = 0x7f0502f3;

    public static int primary_dark = 0x7f0502f4;

    public static int primary_light = 0x7f0502f7;

    public static int red = 0x7f0502fe;

    public static int trans_gray = 0x7f05030d;

    public static int white = 0x7f05030e;

    private color() {}
  }

  public static final class drawable {
    public static int ic_launcher_background = 0x7f070091;

    public static int ic_launcher_foreground = 0x7f070092;

    private drawable() {}
  }

  public static final class id {
    public static int main = 0x7f0800f6;

    public static int mapview_rel_layout = 0x7f0800f7;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 0x7f0b001c;

    public static int activity_mine = 0x7f0b001d;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0d0000;

    public static int ic_launcher_round = 0x7f0d0001;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f0f001c;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_AstarTesting = 0x7f100059;

    public static int Theme_AstarTesting = 0x7f100222;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f120000;

    public static int data_extraction_rules = 0x7f120001;

    private xml() {}
  }
}
