/*
 * Shows a news article detail screen: onCreate inflates a header view and calls intView, which
 * reads mediaString, sid and newid from the intent and requests the article through
 * getTitleDetail. On success, showView fills the header's title, time, source and a body of image
 * and text views, inserts at most one in-article native ad once the body grows past 500 px, then
 * showAD fills the header and banner ad slots and showDetailSettting starts paging a related
 * hot-news list into the RecyclerView. Each ad loader uses the SDK managers directly when
 * EvvitraNewsManager holds no matching callback, and otherwise delegates to EvvitraNewsManager and
 * reports click and impression tracking URLs through EvvitraMultUtils. The header view is reused
 * across reloads, so onNewIntent clears the adapter, page counter and body before calling intView
 * again.
 */
package evvitra.cn.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.javabean.NativeFeedsData;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import evvitra.cn.manager.banner.BannerManager;
import evvitra.cn.manager.natives.NativeManager;
import evvitra.cn.manager.spot.SpotManager;
import evvitra.cn.news.core.EvvitraNewsManager;
import evvitra.cn.news.interfaces.EvvitraBannerAdCallBack;
import evvitra.cn.news.interfaces.EvvitraNativeAdCallBack;
import evvitra.cn.news.interfaces.EvvitraSpotAdCallBack;
import evvitra.cn.news.javabean.EvvitraNewsDetail;

/**
 * 头条详情页
 **/
public class EvvitraNewsDetailActivity extends Activity {
    public static final String TAG = EvvitraNewsDetailActivity.class.getCanonicalName();
    /**
     * Click-tracking list for the manager-driven banner path; each click empties it, adds the
     * banner's click URL and submits it.
     */
    public List<String> stringList = new ArrayList<>();
    public LinearLayoutManager mLayoutManager;
    /**
     * Position of the last visible row, refreshed in onScrolled; onScrollStateChanged compares
     * lastVisibleItem + 1 with adapter.getItemCount() to detect that the list bottom is on screen.
     */
    public int lastVisibleItem;
    /**
     * Created lazily by the first non-empty hot-news page in intiLoadData; null means no list yet.
     * onDestroy and onNewIntent recycle and null it so the next page result builds a fresh adapter
     * instead of appending to the old article's list.
     */
    public EvvitraFragmentAdapter adapter;
    public TextView tv_title, tv_hot_title, tv_news_publisher_source, tv_news_time;

    public LinearLayout ll_content;
    public RecyclerView recyclerView;

    public RelativeLayout evvitra_back_container;
    public RelativeLayout evvitra_container_anim;
    /**
     * Inflated once in onCreate and kept for the activity's life; it holds the title, body
     * container and header ad slots and is handed to each new adapter as its header view.
     */
    public View headView;
    public RequestOptions options;
    /**
     * Page number sent to getNewsHot. Starts at 1, advances only after a non-empty page and is
     * reset to 1 by onNewIntent; for example the first load asks for page 1, its success makes it
     * 2, and the next scroll to the bottom asks for page 2.
     */
    public int loadMorePage = 1;
    /**
     * Set from the article in showDetailSettting and reused by every later load-more request.
     */
    public String category;
    public String mediaString;
    public String sid;
    public String newid;
    /**
     * Shows an animated loading image until the first hot-news response arrives or the detail
     * request fails.
     */
    public ImageView load_data_hint;
    /**
     * Kept only when the SDK banner path is taken, so that onDestroy can release it.
     */
    public BannerManager bannerManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evvitra_activity_news_details);
        // Inflated without a parent because the view is attached later as the adapter's header,
        // not as part of the activity layout.
        headView = LayoutInflater.from(this).inflate(R.layout.evvitra_detail_head_layout, null);

        EvvitraNewsManager.getInstance().setEvvitraInComeDetail(true);

        options = new RequestOptions();
        RequestOptions.circleCropTransform();
        options.transforms(new RoundedCorners(10));

        // Title, body and time views live in headView, so they must be looked up there; the
        // loading hint, animation container and back container come from the activity layout.
        tv_title = headView.findViewById(R.id.tv_title);
        ll_content = headView.findViewById(R.id.ll_content);
        load_data_hint = findViewById(R.id.load_data_hint);
        tv_hot_title = headView.findViewById(R.id.tv_hot_title);
        evvitra_container_anim = findViewById(R.id.evvitra_container_anim);
        tv_news_time = headView.findViewById(R.id.tv_news_time);
        tv_news_publisher_source = headView.findViewById(R.id.tv_news_publisher_source);
        evvitra_back_container = findViewById(R.id.evvitra_back_container);
        EvvitraNewsManager.getInstance().setEvvitraTitleBar(evvitra_back_container);
        // Loads the loading hint as an animated GIF from a drawable resource.
        Glide.with(this).asGif().load(R.drawable.see_today).into(load_data_hint);
        AppUtil.log(TAG, "mediaString：" + "=onCreate");
        // intView is shared with onNewIntent, so all request setup happens there rather than in
        // onCreate.
        intView(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bannerManager is only non-null if loadBanner took the SDK path.
        if (bannerManager != null) {
            bannerManager.onDestroy();
        }
        if (adapter != null) {
            adapter.recycle();
            adapter = null;
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Order matters: the adapter is dropped first so the next hot-news success creates a new
        // list, the page counter restarts at 1, and ll_content is emptied because showView only
        // appends body views; header ad slots are emptied later by loadNative and loadBanner
        // before they refill.
        if (adapter != null) {
            adapter.recycle();
            adapter = null;
        }
        loadMorePage = 1;
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }
        AppUtil.log(TAG, "mediaString：" + "=onNewIntent");
        ll_content.removeAllViews();
        intView(intent);
    }

    private void intView(Intent intent) {

        // Back button simply closes this screen.
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The layout manager is replaced on every call, and onScrolled reads mLayoutManager, so
        // the field always tracks the current RecyclerView setup.
        recyclerView = findViewById(R.id.rv_hot_news);
        recyclerView.setFocusable(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Extras are read as-is; a missing extra stays null and is passed on to the detail and
        // hot-news requests.
        if (intent != null) {
            mediaString = intent.getStringExtra("mediaString");
            sid = intent.getStringExtra("sid");
            newid = intent.getStringExtra("newid");
            AppUtil.log(TAG, "mediaString：" + "=" + mediaString + "sid=" + sid + "newid=" + newid);
        } else {
            finish();
        }
        tv_title.setFocusable(false);
        ll_content.setFocusable(false);
        tv_hot_title.setFocusable(false);
        // Starts the request chain: detail, then body and ads, then the hot-news list.
        getTitleDetail();


    }

    /**
     * 获取文章详情
     */
    private void getTitleDetail() {
        // A failed detail request only hides the loading animation.
        EvvitraNewsHttpUtil.getNewsDetail(this, mediaString, sid, newid, EvvitraNewsDetail.class, new EvvitraNetCallBack() {
            @Override
            public void onSuccess(Object o) {
                // A null result returns before showView, leaving load_data_hint visible, because
                // only a hot-news response or onFail hides it.
                final EvvitraNewsDetail detail = (EvvitraNewsDetail) o;
                if (detail == null) return;
                showView(detail);
                // The manager's into-new-detail flag is cleared only after showView has rendered
                // the article.
                EvvitraNewsManager.getInstance().setIntoNewDetail(false);

            }

            @Override
            public void onFail(int adType, String msg) {
                load_data_hint.setVisibility(View.GONE);
            }
        });
    }

    private void showView(EvvitraNewsDetail detail) {
        // Without news_detail or ll_content nothing is rendered, and neither the ads nor the
        // hot-news list are loaded.
        EvvitraNewsDetail.NewsDetailBean evvitraNewsDetailBean = detail.getNews_detail();
        if (evvitraNewsDetailBean == null || ll_content == null) return;
        EvvitraNewsDetail.DetailAdsBean detailAdsBean = detail.getDetail_ads();
        // Title is only overwritten when non-empty, so after onNewIntent an article without a
        // title keeps the previous title text.
        if (!TextUtils.isEmpty(evvitraNewsDetailBean.getTitle())) {
            AppUtil.log(TAG, "mediaString：" + "=title=" + detail.getNews_detail().getTitle());
            tv_title.setText(detail.getNews_detail().getTitle());
        }
        // Time and source are written together and only when both are non-empty.
        if (!TextUtils.isEmpty(evvitraNewsDetailBean.getUpdate_time()) && !TextUtils.isEmpty(evvitraNewsDetailBean.getSource())) {
            tv_news_time.setText(evvitraNewsDetailBean.getUpdate_time());
            tv_news_publisher_source.setText(evvitraNewsDetailBean.getSource());
        }
        List<EvvitraNewsDetail.NewsDetailBean.ContentBean> content = evvitraNewsDetailBean.getContent();
        // Empty or missing content returns before showAD and showDetailSettting, so such an
        // article gets no header ads and no hot-news list.
        if (content == null || content.size() <= 0) {
            return;
        }
        // The in-article ad config may be absent when detail_ads itself is missing.
        EvvitraNewsDetail.DetailAdsBean.InContentJsBean in_content_js = detailAdsBean == null ? null : detailAdsBean.getIn_content_js();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 2, 0, 2);
        // Guards the in-article ad so at most one ad container is considered per render.
        boolean isadd = false;
        for (int i = 0; i < content.size(); i++) {
            EvvitraNewsDetail.NewsDetailBean.ContentBean contentBean = content.get(i);

            // Each image gets its own params with a 60 px bottom margin to space it from the next
            // block.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(0, 0, 0, 60);
            // Items whose type is neither "img" nor "text" add no view but still run the height
            // check below.
            if (contentBean.getType().equals("img")) {
                AppUtil.log(TAG, "news：" + "img" + " i=" + i);
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(layoutParams1);
                // 使用 Glide 加载图片
                Glide.with(this)
                        .load(contentBean.getValue())
                        .into(imageView);
                ll_content.addView(imageView);
            } else if (contentBean.getType().equals("text")) {
                AppUtil.log(TAG, "news：" + "text" + " i=" + i + "contentBean.getValue():" + contentBean.getValue());
                TextView contentView = new TextView(this);
                // Side padding of 30 px and a 60 px bottom gap match the spacing given to images.
                contentView.setPadding(30, 0, 30, 60);
                applySpacing(contentView, contentBean.getValue());
                contentView.setTextSize(18);
                contentView.setLineSpacing(0, 1.3f);
                contentView.setTextColor(getResources().getColor(R.color.evvitra_news_detial_title_color));
                ll_content.addView(contentView);
            }
            // Measures the whole body at screen width with unbounded height after every item,
            // giving the body's cumulative height; images still loading through Glide contribute
            // little or nothing at this point.
            ll_content.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Example: if the body measures 180, 350 and then 560 px after three text blocks, the
            // ad slot is added after the third block. isadd is set before the config check, so a
            // missing tag id means no later retry in this render.
            if (ll_content.getMeasuredHeight() > 500 && !isadd) {
                isadd = true;
                LinearLayout ll_ad = new LinearLayout(this);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ll_ad.setLayoutParams(linearLayoutParams);
                ll_ad.setGravity(Gravity.CENTER);
                if (in_content_js == null || in_content_js.getAd() == null || in_content_js.getAd().getMap() == null || TextUtils.isEmpty(in_content_js.getAd().getMap().getTagid())) {
                    // Skips adding the empty container; because isadd is already true, this
                    // article gets no in-article ad.
                    continue;
                }
                ll_content.addView(ll_ad);
                // The in-article slot gets its tag id, single click URL and impression URL list.
                loadNative(ll_ad, in_content_js.getAd().getMap().getTagid(),in_content_js.getClk_tracking(),in_content_js.getImp_tracking());
            }
        }
        // Header ads run after the body is built, then the hot-news list setup starts.
        showAD(detailAdsBean);
        showDetailSettting(detail);
    }

    /**
     * 展示广告数据
     */
    private void showAD(EvvitraNewsDetail.DetailAdsBean detailAdsBean) {
        // Without detail_ads, no pop-up, header or banner ad is requested.
        if (detailAdsBean == null) return;
        //信息流弹窗开屏广告js
        EvvitraNewsDetail.DetailAdsBean.InfoPopUpJsBean info_pop_up_js = detailAdsBean.getInfo_pop_up_js();
        // Every slot below is only loaded when its config carries a non-empty tag id; the pop-up
        // goes through loadSpot rather than a layout slot.
        if (info_pop_up_js != null && info_pop_up_js.getAd() != null && info_pop_up_js.getAd().getMap() != null && !TextUtils.isEmpty(info_pop_up_js.getAd().getMap().getTagid())) {
            loadSpot(info_pop_up_js.getAd().getMap().getTagid(), info_pop_up_js);
        }

        //一屏下js
        EvvitraNewsDetail.DetailAdsBean.TopJsBean top_js = detailAdsBean.getTop_js();
        if (top_js != null && top_js.getAd() != null && top_js.getAd().getMap() != null && !TextUtils.isEmpty(top_js.getAd().getMap().getTagid())) {
            // Slots other than the banner live in headView, and loadNative empties each before
            // filling it.
            LinearLayout ll_top_js = headView.findViewById(R.id.ll_top_js);
            loadNative(ll_top_js, top_js.getAd().getMap().getTagid(),top_js.getClk_tracking(),top_js.getImp_tracking());
        }

        //标题下js
        EvvitraNewsDetail.DetailAdsBean.TitleBottomJsBean title_bottom_js = detailAdsBean.getTitle_bottom_js();
        if (title_bottom_js != null && title_bottom_js.getAd() != null && title_bottom_js.getAd().getMap() != null && !TextUtils.isEmpty(title_bottom_js.getAd().getMap().getTagid())) {
            LinearLayout ll_top_js = headView.findViewById(R.id.ll_bottom_js);
            loadNative(ll_top_js, title_bottom_js.getAd().getMap().getTagid(),title_bottom_js.getClk_tracking(),title_bottom_js.getImp_tracking());
        }

        //banner js   bannerJs
        EvvitraNewsDetail.DetailAdsBean.BannerJsBean bannerJs = detailAdsBean.getBanner_js();
        if (bannerJs != null && bannerJs.getAd() != null && bannerJs.getAd().getMap() != null && !TextUtils.isEmpty(bannerJs.getAd().getMap().getTagid())) {
            // The banner container belongs to the activity layout, not the scrolling header.
            loadBanner((LinearLayout) findViewById(R.id.ll_banner_js), bannerJs.getAd().getMap().getTagid(), bannerJs);
        }

        //  like_one_js layout_like_1_js
        EvvitraNewsDetail.DetailAdsBean.Like1JsBean like_1_js = detailAdsBean.getLike_1_js();
        if (like_1_js != null && like_1_js.getAd() != null && like_1_js.getAd().getMap() != null && !TextUtils.isEmpty(like_1_js.getAd().getMap().getTagid())) {
            LinearLayout ll_like_one = headView.findViewById(R.id.ll_like_one);
            loadNative(ll_like_one, like_1_js.getAd().getMap().getTagid(),like_1_js.getClk_tracking(),like_1_js.getImp_tracking());
        }

        //  like_two_js layout_like_2_js
        EvvitraNewsDetail.DetailAdsBean.Like2JsBean like_2_js = detailAdsBean.getLike_2_js();
        if (like_2_js != null && like_2_js.getAd() != null && like_2_js.getAd().getMap() != null && !TextUtils.isEmpty(like_2_js.getAd().getMap().getTagid())) {
            LinearLayout ll_like_two = headView.findViewById(R.id.ll_like_two);
            loadNative(ll_like_two, like_2_js.getAd().getMap().getTagid(),like_2_js.getClk_tracking(),like_2_js.getImp_tracking());
        }

        // page_up_js layout_page_up_js
        EvvitraNewsDetail.DetailAdsBean.PageUpJsBean page_up_js = detailAdsBean.getPage_up_js();
        if (page_up_js != null && page_up_js.getAd() != null && page_up_js.getAd().getMap() != null && !TextUtils.isEmpty(page_up_js.getAd().getMap().getTagid())) {
            LinearLayout ll_page_up = headView.findViewById(R.id.ll_page_up);
            loadNative(ll_page_up, page_up_js.getAd().getMap().getTagid(),page_up_js.getClk_tracking(),page_up_js.getImp_tracking());
        }

        // page_down_js layout_page_down_js
        EvvitraNewsDetail.DetailAdsBean.PageDownJsBean page_down_js = detailAdsBean.getPage_down_js();
        if (page_down_js != null && page_down_js.getAd() != null && page_down_js.getAd().getMap() != null && !TextUtils.isEmpty(page_down_js.getAd().getMap().getTagid())) {
            LinearLayout ll_page_down = headView.findViewById(R.id.ll_page_down);
            loadNative(ll_page_down, page_down_js.getAd().getMap().getTagid(),page_down_js.getClk_tracking(),page_down_js.getImp_tracking());
        }
    }

    /**
     * Reused click-tracking list for the pop-up ad, refilled on every click.
     */
    public List<String> spotclickTrckList = new ArrayList<String>();
    /**
     * 加载开屏广告
     */
    private void loadSpot(String adId, EvvitraNewsDetail.DetailAdsBean.InfoPopUpJsBean infoPopUpJs) {
        // With no spot callback registered on the manager, the SDK SpotManager shows the ad and
        // its listener only logs, so no tracking URLs are submitted on this path.
        if (EvvitraNewsManager.getInstance().getEvvitraAdCallBack() == null) {
            final SpotManager spotManager = SpotManager.initSpot();
            spotManager
                    .setImageAcceptedSize(600, 600)          //设置开屏广告容器大小，单位px
                    .setAdScalingModel(4097)     //设置开屏广告缩放模式
                    .showSpotView(EvvitraNewsDetailActivity.this                   //传入当前activity的上下文，非activity无法调用。
                            , adId                    //广告位ID
                            , new EvvitraSpotViewListener() {

                                @Override
                                public void onSpotRequestSuccess(String adId, int evvitraAdapterAdType, int evvitraPriority, int evvitraSDKAdType) {
                                    Log.e(TAG, "onSpotRequestSuccess: adId:" + adId + "," + evvitraAdapterAdType + "," + evvitraPriority);
                                }

                                @Override
                                public void onSpotRequestFailed(String adId, int evvitraAdapterAdType, String msg) {
                                    Log.e(TAG, "onSpotRequestFailed: adId:" + adId + "," + evvitraAdapterAdType + "," + msg);
                                }

                                @Override
                                public void onSpotShowSuccess(String adId) {
                                    Log.e(TAG, "onSpotShowSuccess: adId:" + adId);
                                }

                                @Override
                                public void onSpotShowFailed(String adId, int evvitraAdapterAdType, String msg) {
                                    Log.e(TAG, "onSpotShowFailed: adId:" + adId + "," + evvitraAdapterAdType + "," + msg);
                                }

                                @Override
                                public void onSpotClosed(String adId) {
                                    Log.e(TAG, "onSpotClosed: adId:" + adId);
                                }

                                @Override
                                public void onSpotClicked(String adId) {
                                    Log.e(TAG, "onSpotClicked: adId:" + adId);
                                }
                            });
        } else {
            // Manager path: clicks and shows come back through EvvitraSpotAdCallBack and are
            // reported with the config's tracking URLs.
            EvvitraNewsManager.getInstance().loadAdSpot(this, adId, new EvvitraSpotAdCallBack() {
                @Override
                public void onSpotClicked() {
                    // Emptied first so only this pop-up's click URL is submitted.
                    spotclickTrckList.clear();
                    spotclickTrckList.add(infoPopUpJs.getClk_tracking());
                    EvvitraMultUtils.submitMulADBehavior(null,spotclickTrckList);
                }

                @Override
                public void onSpotShowSuccess() {
                    // The impression URL list from the config is submitted unchanged.
                    EvvitraMultUtils.submitMulADBehavior(null,infoPopUpJs.getImp_tracking());
                }
            });
        }

    }
    /**
     * Shared by every native slot; since several loadNative calls run back to back, the click
     * handler refills it with its own captured clktracking before submitting instead of relying on
     * its current contents.
     */
    public List<String> nativeClktrackingList=new ArrayList<String>();

    /**
     * 加载信息流广告
     */
    private void loadNative(ViewGroup startlayout, String adId,String clktracking,List<String> implist) {
        // Emptying the slot first keeps a reload from stacking a new ad under an old one.
        startlayout.removeAllViews();
        nativeClktrackingList.clear();
        nativeClktrackingList.add(clktracking);
        // With no native-detail callback on the manager, the SDK NativeManager is used and the
        // listener places the returned view itself.
        if (EvvitraNewsManager.getInstance().getEvvitraAdNativeDetailCallBack() == null) {
            NativeManager.initNative()
                    .showNativeView(this
                            , adId
                            , new EvvitraNativeViewListener() {
                                @Override
                                public void onNativeRequestSuccess(String adId, Object nativeAd) {
                                    AppUtil.log(TAG, "onNativeRequestSuccess 数据获取成功" + " adId:" + adId);
                                    NativeFeedsData feedsData = (NativeFeedsData) nativeAd;
                                    if (feedsData != null) {

                                        // The native view may still be attached elsewhere; a View
                                        // can have only one parent, so it is detached before being
                                        // added here.
                                        View view = feedsData.getNativeView();
                                        if (view != null) {
                                            if (view.getParent() != null) {
                                                ViewGroup vp = (ViewGroup) view.getParent();
                                                if (vp != null) {
                                                    vp.removeView(view);
                                                }
                                            }
                                            // The slot is cleared again right before adding, and
                                            // exposure is reported only after the view is
                                            // attached.
                                            startlayout.removeAllViews();
                                            startlayout.addView(view);
                                            feedsData.onExposured();
                                        }
                                    }
                                }

                                @Override
                                public void onNativeShowFailed(String adId, int adapterAdType, String msg) {
                                    AppUtil.log(TAG, "Native  onNativeShowFailed" + adId + "++code=" + adapterAdType + "++msg=" + msg);
                                }

                                @Override
                                public void onNativeShowSuccess(String code) {
                                    AppUtil.log(TAG, "Native onNativeShowSuccess" + code + "");
                                }

                                @Override
                                public void onNativeClicked(String code) {
                                    AppUtil.log(TAG, "onNativeClicked" + code + "");
                                }

                                @Override
                                public void onNativeExposure(String code) {
                                    AppUtil.log(TAG, "onNativeExposure" + code + "");
                                }

                                @Override
                                public void onNativeRequestFailed(String adId, int rit, String msg) {
                                    AppUtil.log(TAG, "onNativeRequestFailed数据加载失败 : code = " + rit + " , message = " + msg + ",adId:" + adId);
                                }
                            });
        } else {
            // Manager path: the manager renders into startlayout and reports clicks and shows
            // through EvvitraNativeAdCallBack.
            EvvitraNewsManager.getInstance().loadAdNativeDetail(startlayout, adId, new EvvitraNativeAdCallBack() {

                @Override
                public void onNativeClicked() {	//信息流文章广告点击
                    nativeClktrackingList.clear();
                    nativeClktrackingList.add(clktracking);
                    // Submits only this slot's click URL, captured when loadNative was called.
                    EvvitraMultUtils.submitMulADBehavior(null,nativeClktrackingList);
                }

                @Override
                public void onNativeShowSuccess() {	//信息流文章广告展示
                    // The slot's impression URL list is submitted as given.
                    EvvitraMultUtils.submitMulADBehavior(null,implist);
                }
            });
        }

    }

    /**
     * 加载轮播广告
     */
    private void loadBanner(ViewGroup bannerContainer, String adId, EvvitraNewsDetail.DetailAdsBean.BannerJsBean bannerJs) {
        // Clears any previous banner before a new one is requested.
        bannerContainer.removeAllViews();
        if (EvvitraNewsManager.getInstance().getEvvitraAdBannerCallBack() == null) {
            // Stored in the field so onDestroy can release the SDK banner.
            bannerManager = BannerManager.initBanner();
            bannerManager
                    .setImageAcceptedSize(bannerContainer.getWidth(), bannerContainer.getWidth() / 4)          //设置轮播图广告容器大小，单位px
                    .setAdScalingModel(4097)     //设置轮播图广告缩放模式
                    .setBannerContainer(bannerContainer)    //设置轮播图容器
                    .showBannerView(EvvitraNewsDetailActivity.this                   //上下文对象
                            , adId                    //广告位ID
                            , new EvvitraBannerViewListener() {
                                @Override
                                public void onBannerRequestSuccess(String adId, int evvitraAdapterAdType, int evvitraSDKAdtype) {
                                    Log.e(TAG, "onBannerRequestSuccess: adId:" + adId + "," + evvitraAdapterAdType + "," + evvitraSDKAdtype);
                                }

                                @Override
                                public void onBannerRequestFailed(String adId, int evvitraAdapterAdType, String msg) {
                                    Log.e(TAG, "onBannerRequestFailed: adId:" + adId + "," + evvitraAdapterAdType + " : " + msg);
                                }

                                @Override
                                public void onBannerShowSuccess(String adId) {
                                    Log.e(TAG, "onBannerShowSuccess: adId:" + adId);
                                }

                                @Override
                                public void onBannerShowFailed(String adId, int evvitraAdapterAdType, String msg) {
                                    Log.e(TAG, "onBannerShowFailed: adId:" + adId + "," + evvitraAdapterAdType + "," + msg);
                                }

                                @Override
                                public void onBannerClose(String adId) {
                                }

                                @Override
                                public void onBannerClicked(String adId) {
                                    Log.e(TAG, "onBannerClicked: adId:" + adId);
                                }
                            });
        } else {
            // Manager path: the manager fills bannerContainer and reports clicks and shows through
            // EvvitraBannerAdCallBack.
            EvvitraNewsManager.getInstance().loadAdBanner(this, bannerContainer, adId, new EvvitraBannerAdCallBack() {

                @Override
                public void onBannerClicked() {	//轮播图广告点击
                    if(bannerJs!=null){
                        stringList.clear();
                    }
                    stringList.add(bannerJs.getClk_tracking());
                    EvvitraMultUtils.submitMulADBehavior(null,stringList);
                }

                @Override
                public void onBannerShowSuccess() {	//轮播图广告展示
                    // Impression URLs are submitted only when banner config was passed in.
                    if (bannerJs != null) {
                        EvvitraMultUtils.submitMulADBehavior(null,bannerJs.getImp_tracking());
                    }
                }
            });
        }

    }


    private void showDetailSettting(EvvitraNewsDetail detail) {
        // Without a category the hot-news list is never loaded and no scroll listener is added.
        if (detail == null || detail.getNews_detail() == null || detail.getNews_detail().getCategory() == null)
            return;
        EvvitraNewsDetail.NewsDetailBean evvitraNewsDetailBean = detail.getNews_detail();

        // A "true" fixed_hotnews caps the list at fixed_hotnews_num items, and that count string
        // must parse as an int. These fields are not reset on onNewIntent, so an article without
        // settings keeps the previous article's values.
        EvvitraNewsDetail.DetailSettingBean detail_setting = detail.getDetail_setting();
        if (detail_setting != null) {
            fixed_hotnews = detail_setting.getFixed_hotnews();
            if ( "true".equals(fixed_hotnews)) {
                fixed_hotnews_num = Integer.parseInt(detail_setting.getFixed_hotnews_num());
            }
        }
        category = evvitraNewsDetailBean.getCategory();

        // Loads the next page when scrolling stops with the last row visible.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (adapter == null) return;
                AppUtil.log(TAG, "lastVisibleItem + 1=" + (lastVisibleItem + 1) + "adapter.getItemCount()=" + adapter.getItemCount());
                // Example: with 10 items and lastVisibleItem 9, 9 + 1 == 10, so an idle scroll
                // state triggers a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    // 加载更多
                    if ("true".equals(fixed_hotnews)) {
                        // Capped mode: with a cap of 10, a count of 8 loads more, while a count of
                        // 10 marks the adapter as fully loaded instead of requesting.
                        if (fixed_hotnews_num > adapter.getItemCount()) {
                            // isRequestNet keeps a second request from starting while one is
                            // pending; isLoading switches the adapter into its loading state.
                            if (!adapter.isRequestNet()) {
                                adapter.isLoading();
                                intiLoadData(category);
                            }
                        } else {
                            if (adapter != null) {
                                adapter.isLoadAllData();
                            }

                        }
                    } else {
                        if (!adapter.isRequestNet()) {
                            adapter.isLoading();
                            intiLoadData(category);
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Refreshed on every scroll so the idle check sees the latest visible position.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                AppUtil.log(TAG, "lastVisibleItem =" + lastVisibleItem);
            }

        });

        // Requests the first page right away; later pages come only from the scroll listener.
        intiLoadData(category);
    }

    /**
     * Defaults apply until a detail setting overrides them: uncapped list, cap of 10.
     */
    public String fixed_hotnews = "false";
    public int fixed_hotnews_num = 10;

    private void intiLoadData(String category) {

        AppUtil.log(TAG, "mediaString:intiLoadData" + "     category():" + category + "+++newid=" + newid + "++++refreshPage+" + loadMorePage);
        // Requests the page numbered loadMorePage for this category, excluding nothing on the
        // client side.
        EvvitraNewsHttpUtil.getNewsHot(this, mediaString, category, newid, sid, loadMorePage, new EvvitraNetCallBack() {
            @Override
            public void onSuccess(Object o) {
                List evvitraNewsHotNews = (List) o;
                // The loading hint hides on any success, including a null or empty result.
                load_data_hint.setVisibility(View.GONE);
                if (evvitraNewsHotNews == null) return;
                // An empty page marks the list complete and leaves the page counter unchanged.
                if (evvitraNewsHotNews.size() <= 0) {
                    // 头条热搜详情页数据已加载完毕
                    if (adapter != null) {
                        adapter.isLoadAllData();
                    }
                    return;
                }
                // The counter advances only after real data, so a failed or empty request does not
                // skip a page.
                loadMorePage++;
                // The first page creates the adapter, attaches headView as its header and sets it
                // on the RecyclerView; later pages are appended.
                if (adapter == null) {
                    adapter = new EvvitraFragmentAdapter(EvvitraNewsDetailActivity.this, evvitraNewsHotNews, mediaString);
                    adapter.addHeardView(headView);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.addData(evvitraNewsHotNews);
                }

            }

            @Override
            public void onFail(int adType, String msg) {
                // A failed page only flags the adapter; the counter is unchanged, so the next
                // scroll to the bottom retries the same page. If the first page fails, there is no
                // adapter and the loading hint stays visible.
                if (adapter != null) {
                    adapter.isLoadError();
                }
            }
        });

    }


    //在字符之间插入不换行空格，相邻两个英文字符之间除外
    private void applySpacing(TextView textView, String text) {
        // Null or empty text returns before setText, so the TextView is still added to the body
        // but shows nothing.
        if (textView == null || TextUtils.isEmpty(text)) return;
        StringBuilder stringBuilder = new StringBuilder();
        // Appends a no-break space after every character except the last and except between two
        // ASCII letters. Example: "ab中c" becomes "ab", no-break space, "中", no-break space, "c";
        // digits are not letters here, so "12" gets a space between the two digits.
        for (int i = 0; i < text.length(); i++) {
            stringBuilder.append(text.charAt(i));
            // 检查当前字符和下一个字符是否都是英文字符
            if (i + 1 >= text.length() || (isEnglish("" + text.charAt(i)) && isEnglish("" + text.charAt(i + 1))))
                continue;
            stringBuilder.append("\u00A0");
        }

        SpannableString spannableString = new SpannableString(stringBuilder.toString());

        if (stringBuilder.toString().length() > 1) {
            for (int i = 1; i < stringBuilder.toString().length(); i += 2) {
            }
        }
        // The spaced text is set as a spannable buffer.
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Called with one character at a time; matches() checks the whole string, so it is true only
     * for the ASCII letters A-Z and a-z, and false for digits, punctuation, accented letters and
     * CJK characters.
     */
    public static boolean isEnglish(String string) {
        return string.matches("^[a-zA-Z]*");
    }

}
