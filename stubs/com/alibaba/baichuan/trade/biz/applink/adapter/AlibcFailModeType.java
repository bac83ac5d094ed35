// Stand-in for Baichuan's AlibcFailModeType.
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType { AlibcNativeFailModeNONE, AlibcNativeFailModeJumpH5, AlibcNativeFailModeJumpDOWNLOAD }
