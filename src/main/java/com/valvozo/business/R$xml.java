package com.valvozo.business;

/**
 * IDs for XML resources, all sharing the 0x7f14 prefix. For example, 0x7f14000d is entry 13.
 */
public final class R$xml {
  public static final int download_files_public = 0x7f140000;

  public static final int lib_provider_paths = 0x7f140003;

  public static final int standalone_badge = 0x7f140006;

  public static final int standalone_badge_gravity_bottom_end = 0x7f140007;

  public static final int standalone_badge_gravity_bottom_start = 0x7f140008;

  public static final int standalone_badge_gravity_top_start = 0x7f140009;

  public static final int standalone_badge_offset = 0x7f14000a;

  public static final int web_files_public = 0x7f14000d;

  private R$xml() {
  }
}
