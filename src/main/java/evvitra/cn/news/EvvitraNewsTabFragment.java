/*
 * Shows a tabbed news screen. It fetches the category list and builds one EvvitraNewsFragment page
 * per category in a ViewPager tied to a TabLayout. It also fetches a home pop-up ad configuration
 * and shows that ad either through a registered custom ad callback or through SpotManager. Both
 * requests start in initView, which onCreateView calls, and the retry button sends both again.
 * Viewing time lives in startTime and vplay: a successful category load sets startTime, each
 * onPause adds the elapsed stretch to vplay, each onResume starts a new stretch, and onDestroy
 * reports the total to EvvitraNewsManager.
 */
package evvitra.cn.news;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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

public class EvvitraNewsTabFragment extends Fragment {
    /**
     * getInstance overwrites this with each new fragment, and onDestroy clears it only when an
     * adapter was also built.
     */
    public static EvvitraNewsTabFragment evvitraNewsTabFragment;//本类的引用，用于销毁时判断

    /**
     * Set only by getInstance and not stored in the arguments Bundle. It is used as the query
     * string for the category and ad requests and is passed on to every page fragment.
     */
    public String mediaString;//保存的参数
    public static final String TAG = EvvitraNewsTabFragment.class.getName();

    public TabLayout tl_item;//tab
    public ViewPager vp_item;//当前的新闻列表
    public List<EvvitraNewsTitle> newsTitleList;
    public MyAdapter adapter;
    public RelativeLayout rl_discovery_retry;
    public LinearLayout ll_show_no_wifi_retry, ll_show_no_wifi;
    public EvvitraLoadingView ld_show_loading;
    public TextView tv_try_again;
    /**
     * Reused buffer that is cleared on each ad click, so it holds only the current click-tracking
     * URL when it is submitted.
     */
    public List<String> spotclickTrckList = new ArrayList<>();

    /**
     * Stays 0 until the category list loads; onPause and onResume skip time tracking while it is
     * 0.
     */
    public long startTime = 0;
    /**
     * Total viewing time in milliseconds, summed over pause-to-resume stretches.
     */
    public long vplay = 0;

    /**
     * 创建实例并保存参数
     *
     * @param mediaString
     * @return
     */
    public static EvvitraNewsTabFragment getInstance(String mediaString) {
        evvitraNewsTabFragment = new EvvitraNewsTabFragment();
        evvitraNewsTabFragment.mediaString = mediaString;
        return evvitraNewsTabFragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_evvitra_news_tab, container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * 初始化view
     *
     * @param rootView
     */
    private void initView(View rootView) {
        tl_item = rootView.findViewById(R.id.tl_item);
        vp_item = rootView.findViewById(R.id.vp_item);
        rl_discovery_retry = rootView.findViewById(R.id.rl_discovery_retry);
        ll_show_no_wifi_retry = rootView.findViewById(R.id.ll_show_no_wifi_retry);
        tv_try_again = rootView.findViewById(R.id.tv_try_again);

        // Once linked, the TabLayout builds its tabs from the adapter's page titles when
        // getTitleList sets the adapter later.
        tl_item.setupWithViewPager(vp_item);//把TabLayout和ViewPager关联起来


        //设置点击事件
        tl_item.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is passed on so the helper can style the matching tab text, bold
                // when selected and normal when unselected.
                int position = tab.getPosition();
                //第四个参数，是否变成粗体
                EvvitraTabFontSizeBold.setTabTextStyle(getActivity(), tl_item, tab, true, position);
                // Passing false jumps straight to the page without a scroll animation.
                vp_item.setCurrentItem(tab.getPosition(), false);//把分页和tab联系起来
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                EvvitraTabFontSizeBold.setTabTextStyle(getActivity(), tl_item, tab, false, position);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tv_try_again.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ll_show_no_wifi_retry.setVisibility(View.GONE);
                getTitleList();
                getSpotList();
            }
        });
        // The ad configuration is requested independently of the category list, so a failed
        // category load does not stop the ad.
        getTitleList();
        getSpotList();
    }

    /**
     * 新闻分页 ViewPager 的适配器
     */
    public class MyAdapter extends FragmentPagerAdapter {
        /**
         * Holds the title list only when it is non-empty, and getPageTitle indexes into it with
         * the same position as mFragments.
         */
        public List<EvvitraNewsTitle> newsTitleList;
        public List<EvvitraNewsFragment> mFragments;


        //构造方法
        public MyAdapter(List<EvvitraNewsTitle> newsTitleList) {
            // The child fragment manager makes the page fragments belong to this fragment rather
            // than to the activity.
            super(getChildFragmentManager());
            // Only a non-empty list fills mFragments; getTitleList builds the adapter only after
            // checking for that.
            if (newsTitleList != null && newsTitleList.size() > 0) {
                this.mFragments = new ArrayList<>();
                this.newsTitleList = newsTitleList;

                for (int i = 0; i < newsTitleList.size(); i++) {
                    // Page i is built from title i, and getPageTitle relies on that pairing to
                    // label tab i.
                    EvvitraNewsFragment fragment = EvvitraNewsFragment.newInstance(newsTitleList.get(i).getTitle(),mediaString);
                    mFragments.add(fragment);
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        /**
         * Replaces the pages but keeps newsTitleList, so the new list must line up with the
         * existing titles one to one.
         */
        public void setList(List<EvvitraNewsFragment> newmFragments) {
            this.mFragments = newmFragments;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {

            // Returning POSITION_NONE makes ViewPager treat every page as removed on
            // notifyDataSetChanged, so all pages are rebuilt from getItem.
            return POSITION_NONE;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return newsTitleList.get(position).getTitle();
        }

        public Object instantiateItem(ViewGroup container, int position) {

            Object obj = super.instantiateItem(container, position);

            return obj;

        }

        /**
         * 清除多余的fragment
         */
        public void clareFragment() {
            // Called from onDestroy to drop the page fragment references held by the adapter.
            mFragments.clear();
        }
    }

    /**
     * 获取新闻的分类
     */
    private void getTitleList() {
        EvvitraNewsHttpUtil.getNewsTitle(getActivity(), mediaString, new EvvitraNetCallBack<List<EvvitraNewsTitle>>() {
            @Override
            public void onSuccess(List<EvvitraNewsTitle> deList) {

                List<EvvitraNewsTitle> newsTitleList = deList;
                if (newsTitleList != null && newsTitleList.size() > 0) {
                    // The offscreen limit equals the category count: with 8 categories, up to 8
                    // pages on each side of the current one stay alive instead of being destroyed.
                    vp_item.setOffscreenPageLimit(newsTitleList.size());
                    //绑定TabLayout与ViewPager
                    adapter = new MyAdapter(newsTitleList);
                    vp_item.setAdapter(adapter);
                    // Index 0 is bolded because ViewPager starts on the first page, and no tab
                    // selection event fires for it.
                    EvvitraTabFontSizeBold.setInitTabfoontSize(tl_item, getActivity(), 0);//默认的是第一个加黑

                    AppUtil.log(TAG, "evvitraNewstart:");
                    // This timestamp starts the first viewing stretch and enables the pause and
                    // resume tracking below.
                    startTime = System.currentTimeMillis();
                    AppUtil.log(TAG, "evvitraNewsStart: vplay startTime=" + startTime);
                    EvvitraNewsManager.getInstance().setEvvitraStartNews(startTime);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                //请求失败，显示重试界面
                if (ll_show_no_wifi_retry != null) {
                    // Shows the panel whose try-again button repeats both requests; the failure
                    // time is then reported to the manager.
                    ll_show_no_wifi_retry.setVisibility(View.VISIBLE);
                }
                AppUtil.log(TAG, "evvitraNewFailNews:");
                long evvitraFailTime = System.currentTimeMillis();
                AppUtil.log(TAG, "evvitraNewsFailNews: vplay FailTime=" + evvitraFailTime);
                EvvitraNewsManager.getInstance().setEvvitraFailNews(evvitraFailTime);
            }
        });
    }

    /**
     * 获取首页弹窗广告的配置并展示
     */
    private void getSpotList() {

        EvvitraNewsHttpUtil.getNewsSpot(getActivity(), mediaString, NewsListSetting.class, new EvvitraNetCallBack<NewsListSetting>() {
            @Override
            public void onSuccess(NewsListSetting newsListSetting) {
                // Each nested level of the configuration must be present; any missing level ends
                // here quietly and no ad is shown.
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

                NewsListSetting.HomeAdsBean.ListPopUpJsBean.MapBeanXXX map = list_pop_up_js.getMap();
                if (map == null) {
                    return;
                }
                String tagid = map.getTagid();
                // An empty tagid means no pop-up ad is configured.
                if (!TextUtils.isEmpty(tagid)) {
                    //设置了自定义广告回调
                    if (EvvitraNewsManager.getInstance().getEvvitraAdCallBack() != null) {
                        EvvitraNewsManager.getInstance().loadAdSpot(getActivity(), tagid, new EvvitraSpotAdCallBack() {
                            @Override
                            public void onSpotClicked() {

                                // Clearing first keeps the list to the single click-tracking URL
                                // of this ad, even after repeated clicks.
                                spotclickTrckList.clear();
                                spotclickTrckList.add(list_pop_up_js.getClk_tracking());
                                EvvitraMultUtils.submitMulADBehavior(null, spotclickTrckList);
                            }

                            @Override
                            public void onSpotShowSuccess() {

                                // The impression-tracking value from the configuration is passed
                                // to the submitter as it is.
                                EvvitraMultUtils.submitMulADBehavior(null, list_pop_up_js.getImp_tracking());
                            }
                        });

                    } else {//未设置自定义广告回调
                        // Without a custom callback, SpotManager requests and shows the ad itself,
                        // and this listener only logs each event.
                        SpotManager.initSpot().setImageAcceptedSize(600, 600).setAdScalingModel(4097).showSpotView(getActivity(), tagid, new EvvitraSpotViewListener() {
                            @Override
                            public void onSpotRequestSuccess(String adspaceid, int timestramp, int nonSecondsFillInsTime, int fillInsTime) {
                                AppUtil.log(TAG, "onSpotRequestSuccess: adId:" + adspaceid + "," + timestramp + "," + nonSecondsFillInsTime);
                            }

                            @Override
                            public void onSpotRequestFailed(String adspaceid, int errorcode, String errormsg) {
                                AppUtil.log(TAG, "onSpotRequestFailed: adId:" + adspaceid + "," + errorcode + "," + errormsg);

                            }

                            @Override
                            public void onSpotShowSuccess(String adspaceid) {
                                AppUtil.log(TAG, "onShowSuccess: adId:" + adspaceid);

                            }

                            @Override
                            public void onSpotShowFailed(String adspaceid, int errorcode, String errormsg) {
                                AppUtil.log(TAG, "onSpotShowFailed: adId:" + adspaceid + "," + errorcode + "," + errormsg);

                            }

                            @Override
                            public void onSpotClicked(String adspaceid) {
                                AppUtil.log(TAG, "onSpotClicked: adId:" + adspaceid);

                            }

                            @Override
                            public void onSpotClosed(String adspaceid) {
                                AppUtil.log(TAG, "onSpotClosed: adId:" + adspaceid);

                            }
                        });
                    }

                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The total is reported only when the category list loaded, which is when an adapter
        // exists, and while the static reference is still set.
        if (evvitraNewsTabFragment != null && adapter != null) {
            evvitraNewsTabFragment = null;
            adapter.clareFragment();
            AppUtil.log(TAG, "evvitraEndTimeNews: vplay endTime=" + vplay);
            AppUtil.log(TAG, "vplay =" + vplay + "当前=" + System.currentTimeMillis() + "+++startTime=" + startTime);
            AppUtil.log(TAG, "System.currentTimeMillis() - startTime =" + (System.currentTimeMillis() - startTime));
            // onPause, which runs before onDestroy, has already added the last stretch to vplay (0
            // when the news never started).
            EvvitraNewsManager.getInstance().setEvvitraFinishNews(vplay);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (startTime > 0) {
            // Worked example: startTime 10000 and a pause at 25000 add 15000 ms to vplay.
            vplay += (System.currentTimeMillis() - startTime);
            AppUtil.log(TAG, "onPause: vplay=" + System.currentTimeMillis());
            AppUtil.log(TAG, "onPause: vplay=" + vplay);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        if (startTime > 0) {
            // A new stretch starts at every resume, so the time spent paused is not counted.
            startTime = System.currentTimeMillis();
            // The new start time is reported again only when the manager says the user had gone
            // into a news detail.
            if (EvvitraNewsManager.getInstance().isIntoNewDetail()) {
                AppUtil.log(TAG, "onResume: startTime=" + System.currentTimeMillis());
                AppUtil.log(TAG, "onResume: startTime=" + startTime);
                EvvitraNewsManager.getInstance().setEvvitraStartNews(startTime);
            }
        }


    }

    /**
     * 动态设置tab的边距
     *
     * @param tabLayout
     * @param leftDip
     * @param rightDip
     */
    public void setTabLayoutWidth(final TabLayout tabLayout, final int leftDip, final int rightDip) {

        // Posting defers the work until after the TabLayout is laid out, so the tab views and
        // their widths exist.
        tabLayout.post(new Runnable() {

            @Override
            public void run() {

                try {

                    // The first child of the TabLayout is cast as the strip that holds one view
                    // per tab.
                    LinearLayout ll_tab = (LinearLayout) tabLayout.getChildAt(0);

                    Log.e("", "mTabStrip.getChildCount():" + ll_tab.getChildCount());
                    for (int i = 0; i < ll_tab.getChildCount(); i++) {
                        View child = ll_tab.getChildAt(i);
                        //tab 里的  private TextView textView;
                        Field mTextViewF = child.getClass().getDeclaredField("textView");
                        mTextViewF.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewF.get(child);
                        child.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        // Width is 0 before the text has been laid out; measure(0, 0) asks for an
                        // unspecified size, which gives the natural text width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }


                        // Converts dip to pixels with the system display metrics: 10 dip at
                        // density 3.0 becomes 30 px.
                        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());

                        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
                        //得到tab的 LinearLayout.LayoutParams
                        LinearLayout.LayoutParams mTabStripParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                        //设置宽度
                        mTabStripParams.width = width + left + right;
                        // The margins add space outside the tab, while the width set above already
                        // counts them again, so each tab grows by left plus right twice in total.
                        mTabStripParams.leftMargin = left;
                        mTabStripParams.rightMargin = right;
                        //设置Tab的左右margin
                        child.setLayoutParams(mTabStripParams);//不同于setPadding/setMargins
                        //请求刷新页面
                        child.invalidate();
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
