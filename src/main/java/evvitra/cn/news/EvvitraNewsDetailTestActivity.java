/*
 * Shows one news article with a paged list of hot news below it, and places ad slots around the
 * article. onCreate inflates a header view that holds the title, time, source and article body,
 * then runs intView. intView reads the media, sid and newid extras and calls getTitleDetail. Its
 * success path runs showView, which fills the body and then calls showAD and showDetailSettting;
 * showDetailSettting installs the scroll listener and requests the first hot-news page through
 * intiLoadData. onNewIntent resets the adapter, page counter and body views, then runs the same
 * path for the new extras.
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

import androidx.annotation.NonNull;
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
 * Description:新闻页面
 */
public class EvvitraNewsDetailTestActivity extends Activity {

    /**
     * Log tag for the AppUtil.log and Log.e calls in this class.
     */
    public static final String TAG = "evvitra.cn.news.EvvitraNewsDetailTestActivity";
    public TextView tv_title;
    public TextView tv_news_publisher_source, tv_news_time;//来源，更新时间
    public String mediaString;
    public RecyclerView recyclerView;
    public EvvitraFragmentTestAdapter adapter;
    /**
     * Page number sent with each hot-news request. It starts at 1, goes up only after a non-empty
     * page arrives, and is reset to 1 in onNewIntent.
     */
    public int loadMorePage = 1;
    public RequestOptions options;
    /**
     * Inflated in onCreate and holds the title, time, source, article body and most ad containers.
     * The adapter attaches it as the list header when the adapter is created.
     */
    public View headView;
    public ImageView load_data_hint;//加载
    public TextView tv_hot_title;
    /**
     * Read from the intent extras and sent with both the detail request and every hot-news
     * request.
     */
    public String sid, newid;
    public RelativeLayout evvitra_container_anim;
    public LinearLayout ll_content;
    public LinearLayoutManager mLayoutManager;
    /**
     * News category taken from the detail response and passed to every hot-news request, including
     * the ones the scroll listener starts.
     */
    public String category;
    /**
     * Updated on every scroll event and read when scrolling stops, to decide whether the last list
     * item is on screen.
     */
    public int lastVisibleItem;

    /**
     * Click-tracking list for banner clicks on the external-callback path. It is cleared and
     * refilled with the banner's click value before each report.
     */
    public List<String> stringList = new ArrayList<>();
    /**
     * Click-tracking list for interstitial clicks. It is cleared before each add, so each report
     * carries only the current slot's click value.
     */
    public List<String> spotclickTrckList = new ArrayList<>();
    /**
     * Cleared and refilled on every loadNative call, so it holds the click value from the most
     * recent call only.
     */
    public List<String> nativeClktrackingList = new ArrayList<>();

    //是否开启热点新闻固定条数
    public String fixed_hotnews = "false";
    /**
     * Used only when fixed_hotnews is the string "true". Then more pages load only while
     * adapter.getItemCount() is below this number. The default is 10, and showDetailSettting
     * replaces it from the response settings.
     */
    public int fixed_hotnews_num = 10;

    /**
     * Sets up the hot-news list, reads the three extras that identify the article, and starts the
     * detail request. Nothing else loads until that request answers.
     */
    private void intView(Intent intent) {

        recyclerView = findViewById(R.id.rv_hot_news);
        recyclerView.setFocusable(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        // Kept in a field because onScrolled asks it for the last visible position.
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (intent != null) {
            mediaString = intent.getStringExtra("mediaString");
            sid = intent.getStringExtra("sid");
            newid = intent.getStringExtra("newid");
            AppUtil.log(TAG, "mediaString：=" + mediaString + "sid=" + sid + "newid=" + newid);
        } else {
            finish();
        }

        tv_title.setFocusable(false);
        ll_content.setFocusable(false);
        tv_hot_title.setFocusable(false);
        // Starts the chain: detail response, then body and ads, then settings and the first
        // hot-news page.
        getTitleDetail();
    }

    //请求新闻数据
    private void getTitleDetail() {
        // The callback casts the result to EvvitraNewsDetail. Only a non-null result goes on to
        // showView.
        EvvitraNewsHttpUtil.getNewsDetail(this, mediaString, sid, newid, EvvitraNewsDetail.class, new EvvitraNetCallBack() {
            @Override
            public void onSuccess(Object object) {
                EvvitraNewsDetail evvitraNewsDetail = (EvvitraNewsDetail) object;
                // The loading hint is hidden before the null check, so it also disappears for an
                // empty response. onFail hides it as well.
                load_data_hint.setVisibility(View.GONE);
                if (evvitraNewsDetail == null) {
                    return;
                }
                showView(evvitraNewsDetail);//展示数据
            }

            @Override
            public void onFail(int i, String s) {
                load_data_hint.setVisibility(View.GONE);
            }
        });
    }

    //展示新闻数据
    private void showView(EvvitraNewsDetail evvitraNewsDetail) {
        // Returns before touching any view when the response has no news_detail.
        EvvitraNewsDetail.NewsDetailBean newsDetailBean = evvitraNewsDetail.getNews_detail();
        if (newsDetailBean == null || ll_content == null) {
            return;
        }
        EvvitraNewsDetail.DetailAdsBean detailAdsBean = evvitraNewsDetail.getDetail_ads();
        if (!TextUtils.isEmpty(newsDetailBean.getTitle())) {
            AppUtil.log(TAG, "mediaString：=" + "title=" + evvitraNewsDetail.getNews_detail().getTitle());
            tv_title.setText(evvitraNewsDetail.getNews_detail().getTitle());
        }
        // Time and source are written only as a pair. If either one is empty, both views keep
        // their layout text.
        if (!TextUtils.isEmpty(newsDetailBean.getUpdate_time()) && !TextUtils.isEmpty(newsDetailBean.getSource())) {
            tv_news_time.setText(newsDetailBean.getUpdate_time());
            tv_news_publisher_source.setText(newsDetailBean.getSource());
        }
        List<EvvitraNewsDetail.NewsDetailBean.ContentBean> contentBeanList = newsDetailBean.getContent();
        // An empty or missing content list returns here, before showAD and showDetailSettting. In
        // that case no ads load, no scroll listener is added and no hot news is requested.
        if (contentBeanList == null || contentBeanList.size() <= 0) {
            return;
        }
        // Becomes true once the in-content ad decision has been made, so the height check below
        // can insert at most one ad container.
        boolean load = false;
        EvvitraNewsDetail.DetailAdsBean.InContentJsBean inContentJsBean =
                detailAdsBean == null ? null : detailAdsBean.getIn_content_js();
        LinearLayout.LayoutParams layoutParamsMatch = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsMatch.setMargins(0, 2, 0, 2);
        for (int i = 0; i < contentBeanList.size(); i++) {
            EvvitraNewsDetail.NewsDetailBean.ContentBean contentBean = contentBeanList.get(i);
            LinearLayout.LayoutParams layoutParamsMatch2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Images get a 60 px bottom margin. Text items get the same gap through the bottom
            // padding set below.
            layoutParamsMatch2.setMargins(0, 0, 0, 60);
            // Items whose type is neither img nor text add no view. They still go through the
            // height check after the branch.
            if (contentBean.getType().equals("img")) {
                AppUtil.log(TAG, "news：img i=" + i);
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(layoutParamsMatch2);
                // Glide treats the value as an image source and loads it into the new ImageView.
                // The request is tied to this activity's lifecycle.
                Glide.with(this).load(contentBean.getValue()).into(imageView);
                ll_content.addView(imageView);
            } else if (contentBean.getType().equals("text")) {
                AppUtil.log(TAG, "news：text i=" + i + "contentBean.getValue():" + contentBean.getValue());
                TextView textView = new TextView(this);
                textView.setPadding(30, 0, 30, 60);
                // Text goes through applySpacing, which puts non-breaking spaces between
                // characters before setting the text.
                applySpacing(textView, contentBean.getValue());
                textView.setTextSize(18);
                textView.setLineSpacing(0, 1.3f);
                textView.setTextColor(getResources().getColor(R.color.evvitra_news_detial_title_color));
                ll_content.addView(textView);
            }
            // Height is measured from the views added so far in this loop, at screen width. Once
            // it passes 500 px, one in-content ad container is inserted after
            // the current item, and load keeps it to a single insertion.
            ll_content.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // For example, a text block measuring 320 px followed by an image measuring 250 px
            // gives 570 px after the second item. The ad container then lands between the image
            // and the third item.
            if (ll_content.getMeasuredHeight() > 500 && !load) {
                LinearLayout linearLayout_js = new LinearLayout(this);
                LinearLayout.LayoutParams layoutParamsCenter = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout_js.setLayoutParams(layoutParamsCenter);
                linearLayout_js.setGravity(Gravity.CENTER);
                //文间
                if (inContentJsBean != null && inContentJsBean.getAd() != null && inContentJsBean.getAd().getMap() != null && !TextUtils.isEmpty(inContentJsBean.getAd().getMap().getTagid())) {
                    String adgroup = inContentJsBean.getAd().getMap().getTagid();
                    // The container is added to ll_content before loadNative is called, so the ad
                    // view fills a slot that already sits at this point in the body.
                    ll_content.addView(linearLayout_js);
                    loadNative(linearLayout_js, adgroup, inContentJsBean.getClk_tracking(), inContentJsBean.getImp_tracking());
                    load = true;
                } else {
                    // When no in-content ad is configured, no container is inserted and the
                    // remaining content items are still added.
                    load = true;
                }
            }
        }
        // Runs after the body loop, so the in-content slot is already placed when the header,
        // banner and interstitial slots start loading.
        showAD(detailAdsBean);
        //处理新闻设置
        showDetailSettting(evvitraNewsDetail);
    }

    //处理新闻设置
    private void showDetailSettting(EvvitraNewsDetail evvitraNewsDetail) {
        //处理新闻公共设置
        if (evvitraNewsDetail == null || evvitraNewsDetail.getNews_detail() == null || evvitraNewsDetail.getNews_detail().getCategory() == null) {
            // Without a category, this returns before the scroll listener is added and before any
            // hot-news request is made.
            return;
        }
        EvvitraNewsDetail.NewsDetailBean newsDetailBean = evvitraNewsDetail.getNews_detail();
        EvvitraNewsDetail.DetailSettingBean detail_setting = evvitraNewsDetail.getDetail_setting();
        if (detail_setting != null) {
            // A null or any value other than "true" leaves paging without the item-count cap.
            fixed_hotnews = detail_setting.getFixed_hotnews();
            if ("true".equals(fixed_hotnews)) {
                // Integer.parseInt throws NumberFormatException if the configured count is not a
                // decimal integer.
                fixed_hotnews_num = Integer.parseInt(detail_setting.getFixed_hotnews_num());
            }
        }
        category = newsDetailBean.getCategory();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position counts include whatever the adapter adds around the news items, such as
                // the header view.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

                AppUtil.log(TAG, "lastVisibleItem =" + lastVisibleItem);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (adapter == null) {
                    return;
                }
                AppUtil.log(TAG, "lastVisibleItem + 1=" + (lastVisibleItem + 1) + "adapter.getItemCount()=" + adapter.getItemCount());
                // Loads the next page when scrolling stops with the last item visible. Example:
                // the adapter has 11 items (positions 0 to 10), lastVisibleItem is 10, and 10 + 1
                // equals 11, so a request can start. A request starts only when
                // adapter.isRequestNet() returns false, and adapter.isLoading() is called just
                // before it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!"true".equals(fixed_hotnews)) {
                        if (!adapter.isRequestNet()) {
                            adapter.isLoading();
                            intiLoadData(category);
                        }
                    } else {
                        // In capped mode with fixed_hotnews_num 10, an adapter holding 11 items
                        // fails this check, so no further page is requested.
                        if (fixed_hotnews_num > adapter.getItemCount()) {
                            if (!adapter.isRequestNet()) {
                                adapter.isLoading();
                                intiLoadData(category);
                            }
                        }
                    }
                }
            }
        });

        // Requests the first hot-news page right away, without waiting for a scroll.
        intiLoadData(category);
    }

    //处理广告
    private void showAD(EvvitraNewsDetail.DetailAdsBean detailAdsBean) {
        if (detailAdsBean == null) {
            return;
        }
        EvvitraNewsDetail.DetailAdsBean.InfoPopUpJsBean infoPopUpJsBean = detailAdsBean.getInfo_pop_up_js();

        //插屏
        if (infoPopUpJsBean != null && infoPopUpJsBean.getAd() != null
                && infoPopUpJsBean.getAd().getMap() != null
                && !TextUtils.isEmpty(infoPopUpJsBean.getAd().getMap().getTagid())) {
            String adgroup = infoPopUpJsBean.getAd().getMap().getTagid();
            // The whole bean is passed along so the external-callback path can read its impression
            // and click tracking values.
            loadSpot(adgroup, infoPopUpJsBean);
        }

        EvvitraNewsDetail.DetailAdsBean.TopJsBean topJsBean = detailAdsBean.getTop_js();
        //文章顶部广告
        if (topJsBean != null && topJsBean.getAd() != null
                && topJsBean.getAd().getMap() != null
                && !TextUtils.isEmpty(topJsBean.getAd().getMap().getTagid())) {
            String adgroup = topJsBean.getAd().getMap().getTagid();
            // This container and the other native slots below are looked up in headView, not in
            // the activity layout.
            loadNative(headView.findViewById(R.id.ll_top_js), adgroup, topJsBean.getClk_tracking(), topJsBean.getImp_tracking());
        }

        EvvitraNewsDetail.DetailAdsBean.TitleBottomJsBean titleBottomJsBean = detailAdsBean.getTitle_bottom_js();
        //文章底部广告
        if (titleBottomJsBean != null && titleBottomJsBean.getAd() != null
                && titleBottomJsBean.getAd().getMap() != null
                && !TextUtils.isEmpty(titleBottomJsBean.getAd().getMap().getTagid())) {
            String adgroup = titleBottomJsBean.getAd().getMap().getTagid();
            loadNative(headView.findViewById(R.id.ll_bottom_js), adgroup, titleBottomJsBean.getClk_tracking(), titleBottomJsBean.getImp_tracking());
        }

        EvvitraNewsDetail.DetailAdsBean.BannerJsBean bannerJsBean = detailAdsBean.getBanner_js();
        //文本下方banner
        if (bannerJsBean != null && bannerJsBean.getAd() != null
                && bannerJsBean.getAd().getMap() != null
                && !TextUtils.isEmpty(bannerJsBean.getAd().getMap().getTagid())) {
            String adgroup = bannerJsBean.getAd().getMap().getTagid();
            // The banner container is looked up in the activity layout, unlike the native slots
            // that live in headView.
            loadBanner((ViewGroup) findViewById(R.id.ll_banner_js), adgroup, bannerJsBean);
        }

        EvvitraNewsDetail.DetailAdsBean.Like1JsBean like1JsBean = detailAdsBean.getLike_1_js();
        //猜你喜欢广告
        if (like1JsBean != null && like1JsBean.getAd() != null
                && like1JsBean.getAd().getMap() != null
                && !TextUtils.isEmpty(like1JsBean.getAd().getMap().getTagid())) {
            String adgroup = like1JsBean.getAd().getMap().getTagid();
            loadNative(headView.findViewById(R.id.ll_like_one), adgroup, like1JsBean.getClk_tracking(), like1JsBean.getImp_tracking());
        }

        EvvitraNewsDetail.DetailAdsBean.Like2JsBean like2JsBean = detailAdsBean.getLike_2_js();
        //猜你喜欢广告
        if (like2JsBean != null && like2JsBean.getAd() != null && like2JsBean.getAd().getMap() != null && !TextUtils.isEmpty(like2JsBean.getAd().getMap().getTagid())) {
            String adgroup = like2JsBean.getAd().getMap().getTagid();
            loadNative(headView.findViewById(R.id.ll_like_two), adgroup, like2JsBean.getClk_tracking(), like2JsBean.getImp_tracking());
        }

        EvvitraNewsDetail.DetailAdsBean.PageUpJsBean detailAdsBeanPageUpJs = detailAdsBean.getPage_up_js();
        //暂位广告  上面
        if (detailAdsBeanPageUpJs != null && detailAdsBeanPageUpJs.getAd() != null && detailAdsBeanPageUpJs.getAd().getMap() != null && !TextUtils.isEmpty(detailAdsBeanPageUpJs.getAd().getMap().getTagid())) {
            String adgroup = detailAdsBeanPageUpJs.getAd().getMap().getTagid();
            loadNative(headView.findViewById(R.id.ll_page_up), adgroup, detailAdsBeanPageUpJs.getClk_tracking(), detailAdsBeanPageUpJs.getImp_tracking());
        }

        EvvitraNewsDetail.DetailAdsBean.PageDownJsBean detailAdsBeanPageDownJs = detailAdsBean.getPage_down_js();
        //暂位广告  下面
        if (detailAdsBeanPageDownJs != null && detailAdsBeanPageDownJs.getAd() != null && detailAdsBeanPageDownJs.getAd().getMap() != null && !TextUtils.isEmpty(detailAdsBeanPageDownJs.getAd().getMap().getTagid())) {
            String adgroup = detailAdsBeanPageDownJs.getAd().getMap().getTagid();
            loadNative(headView.findViewById(R.id.ll_page_down), adgroup, detailAdsBeanPageDownJs.getClk_tracking(), detailAdsBeanPageDownJs.getImp_tracking());
        }
    }

    //获取热点新闻数据
    private void intiLoadData(String category) {
        AppUtil.log(TAG, "mediaString:intiLoadData     category():" + category + "+++newid=" + newid + "++++refreshPage+" + loadMorePage);
        EvvitraNewsHttpUtil.getNewsHot(this, mediaString, category, newid, sid, loadMorePage, new EvvitraNetCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The result arrives as a raw List and is handed to the adapter without checking
                // element types.
                List hotNewsArrayList = (List) object;
                if (hotNewsArrayList == null) {
                    return;
                }
                if (hotNewsArrayList.size() <= 0) {
                    if (adapter != null) {
                        adapter.isLoadAllData();
                    }
                    return;
                }
                // The page number advances only here, so an empty or failed response leaves it
                // unchanged and the next request asks for the same page again.
                loadMorePage++;
                // The first non-empty page creates the adapter and attaches headView. The article
                // header becomes part of the list only at that point, because headView is not
                // added to any view elsewhere in this class.
                if (adapter == null) {
                    adapter = new EvvitraFragmentTestAdapter(EvvitraNewsDetailTestActivity.this, hotNewsArrayList, mediaString);
                    adapter.addHeardView(headView);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.addDatafromDetail(hotNewsArrayList);
                }
            }

            @Override
            public void onFail(int i, String s) {
                if (adapter != null) {
                    // On failure, only an existing adapter is told. Before the first page there is
                    // no adapter, so nothing visible changes.
                    adapter.isLoadError();
                }
            }
        });
    }

    /**
     * Returns true for a string made only of ASCII letters a to z or A to Z. Digits, spaces,
     * punctuation and CJK characters give false. A null argument would throw, but the only callers
     * here pass one-character strings.
     */
    public static boolean isEnglish(String charaString) {
        return charaString.matches("^[a-zA-Z]*");
    }

    private void applySpacing(TextView textView, String intro) {
        if (null == textView || TextUtils.isEmpty(intro)) {
            return;
        }
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < intro.length(); i++) {
            sb.append(intro.charAt(i));
            // The i + 1 bound keeps the next-character lookup inside the string and stops a space
            // from being added after the last character.
            if (i + 1 < intro.length() && (!isEnglish("" + intro.charAt(i)) || !isEnglish("" + intro.charAt(i + 1)))) {
                sb.append("\u00A0");
            }
        }
        SpannableString spanString = new SpannableString(sb.toString());
        int mBackLength = sb.toString().length();
        if (mBackLength > 1) {
            for (int i = 1; i < sb.toString().length(); i += 2) {
            }
        }

        // Sets the text as a SpannableString with BufferType.SPANNABLE.
        textView.setText(spanString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Looks up the header and loading views before intView runs, because intView and the detail
     * callback write to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evvitra_activity_news_test_details);
        // The head layout is inflated without being attached to a parent. It reaches the screen
        // only through the adapter's header.
        headView = LayoutInflater.from(this).inflate(R.layout.evvitra_detail_head_layout, recyclerView, false);

        options = new RequestOptions();
        RequestOptions.circleCropTransform();
        options.transforms(new RoundedCorners(10));

        tv_title = headView.findViewById(R.id.tv_title);
        ll_content = headView.findViewById(R.id.ll_content);
        load_data_hint = findViewById(R.id.load_data_hint);
        tv_hot_title = headView.findViewById(R.id.tv_hot_title);
        evvitra_container_anim = findViewById(R.id.evvitra_container_anim);
        tv_news_time = headView.findViewById(R.id.tv_news_time);
        tv_news_publisher_source = headView.findViewById(R.id.tv_news_publisher_source);
        // The loading GIF keeps playing until the detail callback hides load_data_hint, on success
        // or failure.
        Glide.with(this).asGif().load(R.drawable.see_today).into(load_data_hint);
        AppUtil.log(TAG, "mediaString：=" + "onCreate");
        intView(getIntent());
    }

    @Override
    public void onDestroy() {
        // Calls adapter.recycle() and drops the reference when the activity is destroyed.
        super.onDestroy();
        if (adapter != null) {
            adapter.recycle();
            adapter = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (adapter != null) {
            adapter.recycle();
            adapter = null;
        }
        loadMorePage = 1;
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }
        AppUtil.log(TAG, "mediaString：=" + "onNewIntent");
        // Without this, the new article's text and images would be added after the old ones,
        // because showView appends to ll_content.
        ll_content.removeAllViews();
        intView(intent);
    }

    /**
     * 插屏广告
     */
    private void loadSpot(String adgroup, EvvitraNewsDetail.DetailAdsBean.InfoPopUpJsBean infoPopUpJsBean) {
        if (EvvitraNewsManager.getInstance().getEvvitraAdCallBack() == null) {//原sdk逻辑
            // Requests an interstitial with an accepted image size of 600 by 600 and scaling model
            // 4097.
            SpotManager.initSpot()
                    .setImageAcceptedSize(600, 600)
                    .setAdScalingModel(4097)
                    .showSpotView(this, adgroup, new EvvitraSpotViewListener() {
                        @Override
                        public void onSpotRequestSuccess(String adid, int width, int height, int ecpm) {
                            Log.e(TAG, "onSpotRequestSuccess: adId:" + adid + "," + width + "," + height);
                        }

                        @Override
                        public void onSpotRequestFailed(String adid, int errorCode, String errorMsg) {
                            Log.e(TAG, "onSpotRequestFailed: adId:" + adid + "," + errorCode + "," + errorMsg);
                        }

                        @Override
                        public void onSpotShowSuccess(String adid) {
                            Log.e(TAG, "onSpotShowSuccess: adId:" + adid);
                        }

                        @Override
                        public void onSpotShowFailed(String adid, int errorCode, String errorMsg) {
                            Log.e(TAG, "onSpotShowFailed: adId:" + adid + "," + errorCode + "," + errorMsg);
                        }

                        @Override
                        public void onSpotClicked(String adid) {
                            Log.e(TAG, "onSpotClicked: adId:" + adid);
                        }

                        @Override
                        public void onSpotClosed(String adid) {
                            Log.e(TAG, "onSpotClosed: adId:" + adid);
                        }
                    });
        } else {//替换为三方sdk逻辑
            EvvitraNewsManager.getInstance().loadAdSpot(this, adgroup, new EvvitraSpotAdCallBack() {
                @Override
                public void onSpotShowSuccess() {//广告展示回调  下面是业务逻辑
                    // Impression tracking is sent as a list, straight from the bean.
                    EvvitraMultUtils.submitMulADBehavior(null, infoPopUpJsBean.getImp_tracking());
                }

                @Override
                public void onSpotClicked() {//广告点击回调  下面是业务逻辑
                    spotclickTrckList.clear();
                    spotclickTrckList.add(infoPopUpJsBean.getClk_tracking());
                    EvvitraMultUtils.submitMulADBehavior(null, spotclickTrckList);
                }
            });
        }
    }

    /**
     * 信息流广告
     */
    private void loadNative(ViewGroup container, String adgroup, String clk_tracking, List<String> imp_tracking) {
        // The container is emptied first, so reloading a slot after onNewIntent replaces the
        // earlier ad instead of stacking a second one.
        container.removeAllViews();
        nativeClktrackingList.clear();
        nativeClktrackingList.add(clk_tracking);
        // A fresh list for each call is captured by that call's click callback, so every slot
        // reports its own click value even though nativeClktrackingList is overwritten by later
        // calls.
        List<String> slotClkTrackingList = new ArrayList<>();
        slotClkTrackingList.add(clk_tracking);
        // Uses the built-in NativeManager when no external native-detail callback is registered,
        // otherwise EvvitraNewsManager.loadAdNativeDetail with the container.
        if (EvvitraNewsManager.getInstance().getEvvitraAdNativeDetailCallBack() == null) {//原sdk逻辑
            NativeManager.initNative().showNativeView(this, adgroup, new EvvitraNativeViewListener() {
                @Override
                public void onNativeRequestSuccess(String adid, Object nativeFeedsData) {
                    NativeFeedsData nativeFeedsData1 = (NativeFeedsData) nativeFeedsData;
                    AppUtil.log(TAG, "onNativeRequestSuccess 数据获取成功 adId:" + adid);
                    if (nativeFeedsData1 != null) {
                        View nativeView = nativeFeedsData1.getNativeView();
                        if (nativeView != null) {
                            // A View can have only one parent, and addView throws
                            // IllegalStateException otherwise, so the ad view is detached from any
                            // earlier parent first.
                            if (nativeView.getParent() != null) {
                                ViewGroup parent = (ViewGroup) nativeView.getParent();
                                if (parent != null) {
                                    parent.removeView(nativeView);
                                }
                            }
                            container.removeAllViews();
                            container.addView(nativeView);
                            // The exposure call comes after the view is placed in the container.
                            nativeFeedsData1.onExposured();
                        }
                    }
                }

                @Override
                public void onNativeRequestFailed(String adid, int errorCode, String errorMsg) {
                    AppUtil.log(TAG, "onNativeRequestFailed" + "数据加载失败 : code = " + errorCode + " , message = " + errorMsg + ",adId:" + adid);
                }

                @Override
                public void onNativeShowSuccess(String adid) {
                    AppUtil.log(TAG, "Native onNativeShowSuccess" + adid);
                }

                @Override
                public void onNativeExposure(String adid) {
                    AppUtil.log(TAG, "onNativeExposure" + adid);
                }

                @Override
                public void onNativeShowFailed(String adid, int errorCode, String errorMsg) {
                    AppUtil.log(TAG, "Native " + " onNativeShowFailed" + adid + "++code=" + errorCode + "++msg=" + errorMsg);
                }

                @Override
                public void onNativeClicked(String adid) {
                    AppUtil.log(TAG, "onNativeClicked" + adid);
                }
            });
        } else {//替换为三方sdk逻辑
            // The container goes to the external loader, which fills it. This class only reports
            // tracking from that loader's show and click callbacks.
            EvvitraNewsManager.getInstance().loadAdNativeDetail(container, adgroup, new EvvitraNativeAdCallBack() {
                @Override
                public void onNativeShowSuccess() {//广告展示回调  下面是业务逻辑
                    EvvitraMultUtils.submitMulADBehavior(null, imp_tracking);
                }

                @Override
                public void onNativeClicked() {//广告点击回调  下面是业务逻辑
                    EvvitraMultUtils.submitMulADBehavior(null, slotClkTrackingList);
                }
            });
        }
    }

    /**
     * banner广告
     */
    private void loadBanner(ViewGroup container, String adgroup, EvvitraNewsDetail.DetailAdsBean.BannerJsBean bannerJsBean) {
        if (EvvitraNewsManager.getInstance().getEvvitraAdBannerCallBack() == null) {//原sdk逻辑
            // The container is handed to the banner manager, which places the banner in it. The
            // listener below only logs.
            BannerManager.initBanner()
                    .setImageAcceptedSize(600, 150)
                    .setAdScalingModel(4097)
                    .setBannerContainer(container)
                    .showBannerView(this, adgroup, new EvvitraBannerViewListener() {

                        @Override
                        public void onBannerShowSuccess(String adId) {
                            Log.e(TAG, "onBannerShowSuccess: adId:" + adId);
                        }

                        @Override
                        public void onBannerShowFailed(String adId, int errCode, String errMsg) {
                            Log.e(TAG, "onBannerShowFailed: adId:" + adId + "," + errCode + "," + errMsg);
                        }

                        @Override
                        public void onBannerRequestSuccess(String adId, int width, int height) {
                            Log.e(TAG, "onBannerRequestSuccess: adId:" + adId + "," + width + "," + height);
                        }

                        @Override
                        public void onBannerRequestFailed(String adId, int errCode, String errMsg) {
                            Log.e(TAG, "onBannerRequestFailed: adId:" + adId + "," + errCode + " : " + errMsg);
                        }


                        @Override
                        public void onBannerClose(String adId) {
                        }

                        @Override
                        public void onBannerClicked(String adId) {
                            Log.e(TAG, "onBannerClicked: adId:" + adId);
                        }
                    });
        } else {//替换为三方sdk逻辑
            EvvitraNewsManager.getInstance().loadAdBanner(this, container, adgroup, new EvvitraBannerAdCallBack() {
                @Override
                public void onBannerShowSuccess() {//广告展示回调  下面是业务逻辑
                    // Impression tracking is sent only when the bean is present.
                    if (bannerJsBean != null) {
                        EvvitraMultUtils.submitMulADBehavior(null, bannerJsBean.getImp_tracking());
                    }
                }

                @Override
                public void onBannerClicked() {//广告点击回调  下面是业务逻辑
                    if (bannerJsBean != null) {
                        stringList.clear();
                    }
                    stringList.add(bannerJsBean.getClk_tracking());
                    EvvitraMultUtils.submitMulADBehavior(null, stringList);
                }
            });
        }
    }
}
