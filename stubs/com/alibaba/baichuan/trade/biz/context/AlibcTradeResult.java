// Stand-in for Baichuan's AlibcTradeResult: never produced, as there is no trade service.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {}
