package com.fenvevan.news.module.timer;

import org.jetbrains.annotations.NotNull;

public final class ArticleRewardTimer extends RewardTimer {

  /**
   * Single shared instance, created once when the class is first loaded.
   */
  @NotNull
  public static final ArticleRewardTimer INSTANCE = new ArticleRewardTimer();

  public ArticleRewardTimer() {
    // Differs from VideoRewardTimer only in the first argument, 0 instead of 1000, and the key.
    super(0, "t_article_home");
  }
}
