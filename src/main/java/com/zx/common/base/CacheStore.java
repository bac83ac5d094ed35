package com.zx.common.base;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 缓存存储
 */
public interface CacheStore {

  /**
   * 添加缓存数据
   */
  void put(@NotNull String key, @Nullable Object value);

  /**
   * 清空数据
   */
  void clear();

  /**
   * The type is not checked here; the caller's expected T decides the cast.
   */
  @Nullable
  <T> T get(@NotNull String key);

  boolean contains(@NotNull String key);

  void remove(@NotNull String key);
}
