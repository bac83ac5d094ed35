package com.zx.common.starterDispatcher.base;

/**
 * 任务下发接口
 */

public interface TaskInterface {
}
