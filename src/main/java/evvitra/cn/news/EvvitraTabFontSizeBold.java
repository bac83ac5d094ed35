/*
 * Sets which TabLayout tab shows its text in the large style and which tabs use the small style,
 * and turns clicks on or off for one tab. Call setInitTabfoontSize first: it gives each tab an
 * inflated TextView as its custom view. setTabTextStyle only restyles tabs whose custom view is a
 * TextView, so before that call it changes nothing.
 */
package evvitra.cn.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class EvvitraTabFontSizeBold {


    public static void setInitTabfoontSize(TabLayout mTabLayout,Context context,int selectedIndex){

        int tabCount = mTabLayout.getTabCount();

        for (int i = 0; i < tabCount; i++) {

            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab == null) continue;

            // The view is inflated without being attached, so setCustomView below is what places
            // it in the tab. The tab's text is copied because the custom view replaces the default
            // label.
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.evvitra_tab_item, mTabLayout, false);
            textView.setText(tab.getText());
            if (i == selectedIndex) {
                textView.setTextAppearance(context,R.style.EvvitraTabLayoutTextBigStyle);
            } else {
                textView.setTextAppearance(context,R.style.EvvitraTabLayoutTextSmallStyle);
            }
            tab.setCustomView(textView);
        }
    }

    /**
     * 设置tabLayout可不可点击
     */
    public static void setTabClick(TabLayout tabLayout, boolean isCanClick,int index) {
        // The TabLayout's first child is taken as the strip that holds one view per tab. An index
        // outside its children leaves every tab unchanged.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            if (index == i) {
                View tabView = tabStrip.getChildAt(index);
                if (tabView != null) {
                    tabView.setClickable(isCanClick);
                }
            }

        }


        // The alpha is set on the whole TabLayout, not only on the tab at index.
        if (isCanClick) {
            tabLayout.setAlpha(1f);
        } else {
            tabLayout.setAlpha(0.5f);
        }

    }

    /**
     * 设置tab字体样式
     */
    public static void setTabTextStyle(Context context,TabLayout mTabLayout,TabLayout.Tab tab,boolean isSelected, int pos){

        int tagCount = mTabLayout.getTabCount();

        for (int i = 0; i < tagCount; i++) {
            TabLayout.Tab tabItem = mTabLayout.getTabAt(i);

            View customView = tabItem != null ? tabItem.getCustomView() : null;
            if (customView instanceof TextView) {
                TextView title = (TextView) customView;
                // The tab passed in gets the big style and each other TextView tab gets the small
                // one, using equals to compare.
                title.setTextAppearance(context,tab.equals(tabItem) ? R.style.EvvitraTabLayoutTextBigStyle : R.style.EvvitraTabLayoutTextSmallStyle);

            }
        }
    }
}
