package com.fenvevan.news.module.timer;

import org.jetbrains.annotations.NotNull;

public final class VideoRewardTimer extends RewardTimer {

  /**
   * Single shared instance, created once when the class is first loaded.
   */
  @NotNull
  public static final VideoRewardTimer INSTANCE = new VideoRewardTimer();

  public VideoRewardTimer() {
    // Differs from ArticleRewardTimer only in the first argument, 1000 instead of 0, and the key.
    super(1000, "t_shorevideo_home");
  }
}
