package com.zx.common.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * 类描述：未读消息角标布局规则
 */
public class BadgeRule {
}
