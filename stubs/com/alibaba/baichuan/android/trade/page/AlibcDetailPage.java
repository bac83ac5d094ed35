// Stand-in for Baichuan's AlibcDetailPage: names the item to open.
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage {
    public final String itemId;

    public AlibcDetailPage(String itemId) { this.itemId = itemId; }
}
