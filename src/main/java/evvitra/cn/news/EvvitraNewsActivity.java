/*
 * Shows a tabbed news screen keyed by the "mediaString" intent extra. On creation it sends two
 * requests at once: one for the list of news titles and one for a pop-up spot setting. A non-empty
 * title list becomes a ViewPager adapter with one EvvitraNewsFragment per title, and the TabLayout
 * bound to that pager restyles each tab as it is selected or unselected. When the spot setting
 * carries a tag id, a pop-up is shown either through SpotManager or through the callback
 * registered on EvvitraNewsManager; only the second path submits impression and click tracking. If
 * the title request fails, a retry panel appears, and its button sends both requests again.
 */
package evvitra.cn.news;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.manager.spot.SpotManager;
import evvitra.cn.news.core.EvvitraNewsManager;
import evvitra.cn.news.interfaces.EvvitraSpotAdCallBack;
import evvitra.cn.news.javabean.NewsListSetting;
import evvitra.cn.news.javabean.EvvitraNewsTitle;

public class EvvitraNewsActivity extends FragmentActivity {

    public TabLayout tl_item;
    public ViewPager vp_item;
    public List<EvvitraNewsTitle> newsTitleList;
    public RelativeLayout rl_discovery_retry;

    public static final String TAG = EvvitraNewsActivity.class.getName();

    /**
     * Read from the launching intent in onCreate and passed unchanged to both requests and to
     * every page fragment; it is null when the extra is absent.
     */
    public String mediaString;
    public EvvitraLoadingView ld_show_loading;
    public LinearLayout ll_show_no_wifi_retry;
    public TextView tv_try_again;
    public LinearLayout ll_show_no_wifi;
    /**
     * Reused list for click tracking: it is cleared and then refilled with the single click entry
     * before each submit.
     */
    public List<String> clickTrckList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.evvitra_activity_news);

        tl_item = (TabLayout) findViewById(R.id.tl_item);
        vp_item = (ViewPager) findViewById(R.id.vp_item);
        rl_discovery_retry = (RelativeLayout) findViewById(R.id.rl_discovery_retry);
        ll_show_no_wifi_retry = (LinearLayout) findViewById(R.id.ll_show_no_wifi_retry);
        tv_try_again = (TextView) findViewById(R.id.tv_try_again);
        // Read before getTitleList and getSpotList run, because both requests and every page
        // fragment use it.
        mediaString = getIntent().getStringExtra("mediaString");

        // The pager has no adapter yet; once getTitleList sets one, the tabs are built from the
        // adapter's page titles.
        tl_item.setupWithViewPager(vp_item);
        tl_item.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // true applies the selected style; the unselect callback below passes false so the
                // previous tab reverts.
                EvvitraTabFontSizeBold.setTabTextStyle(getApplication(), tl_item, tab, true, position);
                // false switches pages without the smooth-scroll animation.
                vp_item.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                EvvitraTabFontSizeBold.setTabTextStyle(getApplication(), tl_item, tab, false, position);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tv_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the panel and repeats both requests, so the pop-up spot can be
                // requested again as well.
                ll_show_no_wifi_retry.setVisibility(View.GONE);
                getTitleList();
                getSpotList();
            }
        });
        getTitleList();
        getSpotList();

    }

    /**
     * Walks home_ads, then list_pop_up_js, then map; a null at any level, or an empty tag id, ends
     * quietly with no pop-up.
     */
    private void getSpotList() {
        EvvitraNewsHttpUtil.getNewsSpot(this, mediaString, NewsListSetting.class, new EvvitraNetCallBack() {


            @Override
            public void onSuccess(Object result) {
                NewsListSetting newsListSetting = (NewsListSetting) result;
                if (newsListSetting == null) {
                    return;
                }
                NewsListSetting.HomeAdsBean home_ads = newsListSetting.getHome_ads();
                if (home_ads == null) {
                    return;
                }
                NewsListSetting.HomeAdsBean.ListPopUpJsBean list_pop_up_js = home_ads.getList_pop_up_js();
                if (list_pop_up_js == null) {
                    return;
                }
                NewsListSetting.HomeAdsBean.ListPopUpJsBean.MapBeanXXX mapBeanXXX = list_pop_up_js.getMap();
                if (mapBeanXXX == null) {
                    return;
                }
                if (!TextUtils.isEmpty(mapBeanXXX.getTagid())) {
                    // With no ad callback registered on EvvitraNewsManager, SpotManager shows the
                    // spot directly, and its listener only logs each event.
                    if (EvvitraNewsManager.getInstance().getEvvitraAdCallBack() == null) {
                        // Requests a 600 by 600 image; the scaling model value is passed through
                        // as given.
                        SpotManager.initSpot().setImageAcceptedSize(600, 600).setAdScalingModel(4097)
                                .showSpotView(EvvitraNewsActivity.this, mapBeanXXX.getTagid(), new EvvitraSpotViewListener() {


                            @Override
                            public void onSpotClicked(String adId) {
                                AppUtil.log(TAG, "onSpotClicked: adId:" + adId);
                            }

                            @Override
                            public void onSpotClosed(String adId) {
                                AppUtil.log(TAG, "onSpotClosed: adId:" + adId);
                            }

                            @Override
                            public void onSpotRequestFailed(String adId, int code, String msg) {
                                AppUtil.log(TAG, "onSpotRequestFailed: adId:" + adId + "," + code + "," + msg);
                            }

                            @Override
                            public void onSpotRequestSuccess(String adId, int requestTime, int responseTime, int totalTime) {
                                AppUtil.log(TAG, "onSpotRequestSuccess: adId:" + adId + "," + requestTime + "," + responseTime);
                            }

                            @Override
                            public void onSpotShowFailed(String adId, int code, String msg) {
                                AppUtil.log(TAG, "onSpotShowFailed: adId:" + adId + "," + code + "," + msg);
                            }

                            @Override
                            public void onSpotShowSuccess(String adId) {
                                AppUtil.log(TAG, "onShowSuccess: adId:" + adId);
                            }


                        });
                    } else {
                        // With a registered callback, the manager loads the spot, and this code
                        // submits the tracking entries from the setting itself.
                        EvvitraNewsManager.getInstance().loadAdSpot(EvvitraNewsActivity.this, mapBeanXXX.getTagid(), new EvvitraSpotAdCallBack() {
                            @Override
                            public void onSpotShowSuccess() {

                                // On show, the impression tracking list from the setting is
                                // submitted as it is.
                                EvvitraMultUtils.submitMulADBehavior(null, list_pop_up_js.getImp_tracking());
                            }

                            @Override
                            public void onSpotClicked() {
                                // Clearing first keeps each submit to the current click only;
                                // without it, every earlier click would be sent again.
                                clickTrckList.clear();
                                clickTrckList.add(list_pop_up_js.getClk_tracking());
                                EvvitraMultUtils.submitMulADBehavior(null, clickTrckList);
                            }
                        });
                    }
                }
            }

            // A spot failure is ignored, so no retry panel appears for it.
            @Override
            public void onFail(int errorCode, String errorEntity) {
            }
        });
    }

    /**
     * Builds the pager only for a non-empty title list; an empty list leaves the screen unchanged.
     */
    private void getTitleList() {
        EvvitraNewsHttpUtil.getNewsTitle(this, mediaString, new EvvitraNetCallBack() {
            @Override
            public void onSuccess(Object result) {
                List<EvvitraNewsTitle> listBeans = (List<EvvitraNewsTitle>) result;
                if (listBeans != null && listBeans.size() > 0) {
                    // A limit equal to the title count keeps every page fragment alive once it is
                    // created. With 5 titles the limit is 5, so no page is ever destroyed by
                    // paging.
                    vp_item.setOffscreenPageLimit(listBeans.size());
                    // Each successful request installs a new adapter, so a retry replaces any
                    // earlier pages.
                    vp_item.setAdapter(new MyAdapter(listBeans));
                    //设置tablayout显示样式
                    EvvitraTabFontSizeBold.setInitTabfoontSize(tl_item, getApplication(), 0);
                }
            }

            @Override
            public void onFail(int errorCode, String errorEntity) {
                // A failed title request shows the retry panel; its button at tv_try_again sends
                // both requests again.
                if (ll_show_no_wifi_retry != null) {
                    ll_show_no_wifi_retry.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Creates every page fragment up front in its constructor, in title order, and serves them by
     * index.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public List<EvvitraNewsFragment> mFragments;

        public List<EvvitraNewsTitle> newsTitleList;

        public MyAdapter(List<EvvitraNewsTitle> newsTitleList) {
            super(getSupportFragmentManager());
            // The only caller here checks size > 0 before constructing, so the fragment list is
            // always built.
            if (newsTitleList == null || newsTitleList.size() <= 0) {
                return;
            }
            mFragments = new ArrayList<>();
            this.newsTitleList = newsTitleList;
            // Index i is both page i and title i; getPageTitle depends on these two lists keeping
            // the same order.
            for (int i = 0; i < newsTitleList.size(); i++) {
                //将返回的category与mediaString传入VlionNewsFragment
                mFragments.add(EvvitraNewsFragment.newInstance(newsTitleList.get(i).getTitle(), mediaString));
            }
        }

        public void clareFragment() {
            mFragments.clear();
        }


        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return newsTitleList.get(position).getTitle();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * Replaces the pages and notifies the pager. Because getItemPosition returns
         * POSITION_NONE, every current page is dropped and rebuilt. Titles still come from
         * newsTitleList, so the new list must match it in length and order.
         */
        public void setList(List<EvvitraNewsFragment> fragments) {
            this.mFragments = fragments;
            notifyDataSetChanged();
        }


        @Override
        public int getItemPosition(Object object) {
            // Treats every page as gone on each notifyDataSetChanged, which forces the pager to
            // instantiate the pages again.
            return POSITION_NONE;
        }
    }

    /**
     * @param tabs    tab对象
     * @param leftDip （单位dp）
     * @param rightDip
     */
    public void setTabLayoutWidth(final TabLayout tabs, final int leftDip, final int rightDip) {
        // Posting delays the work until after a layout pass, when the tab views have real widths.
        tabs.post(new Runnable() {
            @Override
            public void run() {

                try {
                    // Assumes child 0 of the TabLayout is the LinearLayout strip that holds one
                    // view per tab.
                    LinearLayout mTabStrip = (LinearLayout) tabs.getChildAt(0);
                    Log.e("", "mTabStrip.getChildCount():" + mTabStrip.getChildCount());
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        // Reads the tab view's private field "textView" by reflection. If the
                        // field is missing, the exception ends the loop and the remaining tabs
                        // keep their size.
                        Field textView = tabView.getClass().getDeclaredField("textView");
                        textView.setAccessible(true);
                        TextView mTextView = (TextView) textView.get(tabView);
                        //计算 ,制定求 各个TabAyout宽度和,并设置动态宽度值
                        tabView.setPadding(0, 0, 0, 0);
                        // A tab that has not been laid out reports width 0, so it is measured with
                        // unspecified specs to get its natural text width.
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        // Converts dp to px using the system display metrics; for example, 10 dp
                        // at density 2.0 gives 20 px.
                        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
                        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
                        //设置TAB
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab width is the text width plus both margins; a 100 px text with 20
                        // px on each side gives a 140 px tab and 20 px margins.
                        params.width = width + left + right;
                        params.leftMargin = left;
                        params.rightMargin = right;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();

                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
