// Stand-in for Baichuan's OpenType.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType { Auto, Native }
