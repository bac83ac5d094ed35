/*
 * Feeds a RecyclerView with news rows and native ad rows, with an optional header view in row 0
 * and one footer row at the end whose layout shows the load state. getItemViewType picks each
 * row's type from the item's ad flag and image count, or, for the footer, from the loading, error,
 * no-data and service-error flags. onCreateViewHolder and onBindViewHolder turn that type into a
 * holder and fill it. News rows report impressions once and open a detail screen or a web page on
 * click. Ad rows either hand loading to a callback registered on EvvitraNewsManager, or fetch a
 * slot list over HTTP and walk its entries, optionally through a nested list, until one is handed
 * to a native manager. The owner drives the footer through isLoading, addData, isLoadError and
 * related calls, and recycle releases the list and the native managers.
 */
package evvitra.cn.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.javabean.NativeFeedsData;
import evvitra.cn.inter.vlionnative.NativeExposuredCallback;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import evvitra.cn.manager.natives.NativeManager;
import evvitra.cn.manager.natives.NativeManagerSelfRender;
import evvitra.cn.news.core.EvvitraNewsManager;
import evvitra.cn.news.interfaces.EvvitraNativeAdCallBack;
import evvitra.cn.news.javabean.LoadMethodBean;
import evvitra.cn.news.javabean.EvvitraNewsList;

/**
 * Positions count the header when headView is set. In that case the list index is the adapter
 * position minus one; otherwise the two are equal. While the list is non-empty, the last adapter
 * position is the footer.
 */
public class EvvitraFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = EvvitraFragmentAdapter.class.getName();
    /**
     * Application context taken from the activity in the constructor; it is used for colors and
     * for the HTTP ad requests.
     */
    public Context mAppContext;

    /**
     * Footer types 1, 2, 3 and 8 are chosen from the state flags for the last row. Item types 4,
     * 5, 6 and 9 are chosen from the item's ad flag and image count. TYPE_HEADER is used for row 0
     * when headView is set.
     */
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_FOOTER_ERROR = 2;
    public static final int TYPE_FOOTER_ALL = 3;
    public static final int TYPE_TEXT_NEWS = 4;
    public static final int TYPE_NEWS = 5;
    public static final int TYPE_IMAGE = 6;
    public static final int TYPE_AD = 9;
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_HEADER = 1001;
    public static final int TYPE_FOOTER_SERVICE_ERROR = 8;

    public static final int TYPE_BIG = 7;

    public LayoutInflater inflater;
    /**
     * Backing list shared with the caller, not a copy. addData and addDatafromList append to it,
     * isRefresh replaces it with the caller's list, and recycle clears it and sets it to null.
     */
    public List<EvvitraNewsList> list;

    /**
     * When non-null, this view takes row 0 and shifts every item one position down.
     */
    public View headView;

    /**
     * Used for Glide loads, string resources, starting the detail and web screens, and as the
     * context for the native ad managers.
     */
    public Activity activity;

    /**
     * Footer state. getItemViewType checks isLoading, then isError, then isNoData, then
     * isServiceError, so the first flag that is set wins. isLoadNet marks a page request in flight
     * and is only read back through isRequestNet.
     */
    public boolean isLoading = false;
    public boolean isError = false;
    public boolean isNoData = false;
    public boolean isServiceError = false;
    public boolean isCollectedSucceed = false;
    public boolean isLoadNet = false;

    /**
     * Newest NativeManager created in showAdIsSelfRender. Each one is also added to
     * nativeManagers, so recycle can destroy all of them and not just this latest one.
     */
    public NativeManager nativeManager;//信息流广告api接口
    /**
     * Newest manager from the two self-render branches; only the latest is kept.
     */
    public NativeManagerSelfRender nativeManagerSelfRender;
    private final List<NativeManager> nativeManagers = new ArrayList<>();
    /**
     * Set by the constructor; passed to the native detail screen as an extra and written to the
     * click log.
     */
    public String mediaString;


    /**
     * Entries of the slot list returned to getNativeData; getAdData walks them by index.
     */
    public List<MulAdData.DataBean> dataBeens;
    /**
     * Entries of the nested list fetched by getMammut; getAdData reads them instead of dataBeens
     * while isMammut is true. These three fields belong to the adapter, not to a row, so every ad
     * row's request reads and overwrites the same values.
     */
    public List<MulAdData.DataBean> dataBeensMammut;
    /**
     * Called by the error and service-error footers when tapped. It is dereferenced without a null
     * check, so setListener must run before those footers can be tapped.
     */
    public OnListener onListener;
    public boolean isMammut =false;



    /**
     * Starts with isLoading true so the first footer shows the loading view. The list is kept as
     * given, and its size decides whether any rows exist at all.
     */
    public EvvitraFragmentAdapter(Activity activity, List<EvvitraNewsList> list, String mediaString) {
        isLoading = true;
        this.list = list;
        this.activity = activity;
        this.mediaString=mediaString;
        mAppContext=activity.getApplicationContext();
        inflater = LayoutInflater.from(activity);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        View view;
        AppUtil.log(TAG, "onCreateViewHolder:viewType：  " + viewType);
        switch (viewType) {
            case TYPE_FOOTER:
                view = inflater.inflate(R.layout.evvitra_loading_view, parent, false);
                viewHolder = new LoadingHolder(view);
                break;
            case TYPE_FOOTER_ERROR:
                view = inflater.inflate(R.layout.evvitra_error_view, parent, false);
                viewHolder = new ErrorHolder(view);
                break;
            case TYPE_FOOTER_SERVICE_ERROR:
                view = inflater.inflate(R.layout.evvitra_service_error_view, parent, false);
                viewHolder = new ServiceErrorHolder(view);
                break;
            case TYPE_FOOTER_ALL:
                view = inflater.inflate(R.layout.evvitra_load_all_data_view, parent, false);
                viewHolder = new NoMoreDataHolder(view);
                break;
            // The header holder wraps headView itself, so headView must be set before this type is
            // created, and only one header row exists.
            case TYPE_HEADER:
                viewHolder = new HeadView(headView);
                break;
            // Text-only and single-image news share one layout; showNewsItem hides the image for
            // text-only rows.
            case TYPE_TEXT_NEWS:
            case TYPE_NEWS:
                view = inflater.inflate(R.layout.evvitra_item_news_title_left, parent, false);
                viewHolder = new TitleNewsHolder(view);
                break;
            case TYPE_IMAGE:
                view = inflater.inflate(R.layout.evvitra_item_multi_image, parent, false);
                viewHolder = new MultiImageHolder(view);
                break;
            case TYPE_AD:
                view = inflater.inflate(R.layout.evvitra_native_ad_item, parent, false);
                viewHolder = new ItemViewAD(view);
                break;
            case TYPE_BIG:
                view = inflater.inflate(R.layout.evvitra_item_big_image_news, parent, false);
                viewHolder = new BigImageHolder(view);
                break;
            // TYPE_UNKNOWN and any other value reach this branch and get no holder.
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The header is filled by its owner, so there is nothing to bind here.
        if (position == 0 && headView != null) {
            return;
        }
        // The row after the last item is the footer, because getItemCount adds exactly one row
        // past the items. Its holder class already reflects the flag chosen in getItemViewType.
        if (position == getItemCount() - 1) {
            if (holder instanceof LoadingHolder) {
                LoadingHolder mHolder = (LoadingHolder) holder;
                if (isLoading) {
                    mHolder.loadingView.setVisibility(View.VISIBLE);
                } else {
                    mHolder.loadingView.setVisibility(View.GONE);
                }
            } else if (holder instanceof ErrorHolder) {
                ErrorHolder mHolder = (ErrorHolder) holder;
                mHolder.errorText.setText(activity.getResources().getString(R.string.evvitra_loading_error));
                mHolder.errorText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry asks the owner for the next page. The footer stays an error until
                        // the owner calls isLoading or another state method.
                        onListener.loadingMore();
                    }
                });

            } else if(holder instanceof ServiceErrorHolder){
                ServiceErrorHolder mHolder = (ServiceErrorHolder) holder;
                mHolder.errorText.setText(activity.getResources().getString(R.string.evvitra_service_loading_isdown_error));
                mHolder.errorText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing isServiceError lets the other flags decide the next footer.
                        // Nothing is notified here, so the footer redraws only when the owner next
                        // changes the state.
                        onListener.loadingMore();
                        isServiceError=false;
                    }
                });
            } else if (holder instanceof NoMoreDataHolder) {
                ((NoMoreDataHolder) holder).addAllText.setText(R.string.evvitra_no_more_data);
            }
        } else {
            // A row holds either a news holder or an ad holder, never both; the header position
            // has already returned above.
            if (holder instanceof TitleNewsHolder
                    || holder instanceof MultiImageHolder
                    || holder instanceof BigImageHolder) {
                showNewsItem(holder, position);
            }
            if (holder instanceof ItemViewAD) {
                showAd((ItemViewAD) holder, position);
            }
        }

    }

    private void showNewsItem(final RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);//这个type是adapter中定义的

        final EvvitraNewsList ctb;
        // Maps the adapter position to a list index; with a header, position 1 is list index 0.
        if (headView == null) {
            ctb = list.get(position);
        } else {
            ctb = list.get(position - 1);
        }
        // A null item leaves the row as it was recycled, with no text, images or click listener
        // set.
        if (ctb == null) {
            return;
        }
        final List<EvvitraNewsList.ImagesBean> images = ctb.getImages();
        String title = ctb.getTitle();
        String time = ctb.getUpdate_time();
        final String timesource = ctb.getSource();
        final String clk_url = ctb.getClk_url();

        // Shared by every image in this row: the default image shows while loading and on failure,
        // results are kept in the disk cache, and corners are rounded with a 10-pixel radius.
        RequestOptions options = new RequestOptions();
        options.fitCenter()
                .error(R.drawable.evvitra_default_image)
                .placeholder(R.drawable.evvitra_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // 替换成带圆角的，可以去掉
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        options.transforms(
                new RoundedCorners(10)
        );

        switch (type) {
            case TYPE_TEXT_NEWS:
            case TYPE_NEWS:
                TitleNewsHolder newsHolder = (TitleNewsHolder) holder;//标题显示view
                TextView titleNews = newsHolder.title;//标题
                TextView publishTime = newsHolder.publishTime;//发布时间
                TextView publisherSource = newsHolder.publisherSource;//新闻文来源出处
                ImageView imageNews = newsHolder.image;//显示图片
                //新闻类型
                if (type == TYPE_NEWS) {
                    imageNews.setVisibility(View.VISIBLE);
                    //这个时候就去加载图片
                    if (images != null && images.size() > 0) {
                        // Only the first image is shown, even when the item has two.
                        Glide.with(activity).load(images.get(0).getUrl()).apply(options).into(imageNews);
                    }
                } else {//文字类型
                    imageNews.setVisibility(View.GONE);
                }
                // A null title or source becomes an empty string so a recycled row never keeps old
                // text.
                titleNews.setText(title == null ? "" : title);
                //没有时间设置默认发布时间
                if (ctb.getSource_time() == null) {
                    // The time text is made once and stored on the item with setSource_time.
                    // Rebinding the row or scrolling back to it shows the same text instead of a
                    // new random value.
                    ctb.setSource_time(getPublishTime(position,time));
                }
                publishTime.setText(ctb.getSource_time());
                publisherSource.setText(timesource == null ? "" : timesource);
                // 曝光上报
                if (!ctb.isAlreadyImp_tracking()){
                    // The isAlreadyImp_tracking flag on the item makes its impression URLs fire
                    // once per item, however often the row is rebound.
                    submitBehaviors(ctb.getImp_tracking());
                    ctb.setAlreadyImp_tracking(true);
                }
                break;
            case TYPE_IMAGE:
                MultiImageHolder mHolder = (MultiImageHolder) holder;//标题显示view
                final TextView imageTitle = mHolder.title;//标题
                final TextView imagePublishTime = mHolder.publishTime;//发布时间
                final TextView imagePublisherSource = mHolder.publisherSource;//新闻文来源出处
                final ImageView imageOne = mHolder.imageOne;//显示图片
                final ImageView imageTwo = mHolder.imageTwo;//显示图片
                final ImageView imageThree = mHolder.imageThree;//显示图片
                // getItemViewType returns TYPE_IMAGE only for three or more images, so this check
                // passes for these rows; images beyond the third are ignored.
                if (images != null && images.size() >= 3) {
                    Glide.with(activity).load(images.get(0).getUrl()).apply(options).into(imageOne);
                    Glide.with(activity).load(images.get(1).getUrl()).apply(options).into(imageTwo);
                    Glide.with(activity).load(images.get(2).getUrl()).apply(options).into(imageThree);
                }
                imageTitle.setText(title == null ? "" : title);
                //没有时间设置默认发布时间
                if (ctb.getSource_time() == null) {
                    ctb.setSource_time(getPublishTime(position,time));
                }
                imagePublishTime.setText(ctb.getSource_time());
                imagePublisherSource.setText(timesource == null ? "" : timesource);
                if (!ctb.isAlreadyImp_tracking()){
                    submitBehaviors(ctb.getImp_tracking());
                    ctb.setAlreadyImp_tracking(true);
                }
                break;
            default:
                // Any other type leaves the row without data or a click listener.
                return;
        }
        // 点击上报
        final EvvitraNewsList clickedNews = ctb;
        // The listener is replaced on each bind, so it always refers to the item currently shown
        // in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.log(TAG,"mediaString:setOnClickListener "+mediaString+"sid="+clickedNews.getSource_id()+"newid="+clickedNews.getId());
                // Taps within a second of the last accepted tap are dropped before any screen
                // opens or any report is sent.
                if (isFastDoubleClick()) {
                    return;
                }
                // Clicks do nothing until EvvitraNewsManager has its load data. A detail value of
                // "native" opens the in-app detail screen; any other value opens clk_url in
                // WebNativeActivity. Both paths report clk_url.
                LoadMethodBean data = EvvitraNewsManager.getInstance().getData();
                if (data != null&&data.getData()!=null) {
                    if ("native".equals(data.getData().getDetail())) {
                        // The detail screen receives the media string, the source id and the item
                        // id.
                        Intent mIntent = new Intent(activity, EvvitraNewsDetailActivity.class)
                                .putExtra("mediaString", mediaString)
                                .putExtra("sid", clickedNews.getSource_id())
                                .putExtra("newid", clickedNews.getId());
                        activity.startActivity(mIntent);
                        // When the feed is shown inside a detail screen, that screen closes after
                        // starting the new one, so detail screens replace each other rather than
                        // stacking.
                        if (activity instanceof EvvitraNewsDetailActivity) {
                            activity.finish();
                        }
                        EvvitraHttpUtil.submitNewsBehavior(clickedNews.getClk_url());
                    } else {
                        Intent mIntent = new Intent(activity, WebNativeActivity.class);
                        mIntent.putExtra("url", clickedNews.getClk_url());
                        activity.startActivity(mIntent);
                        EvvitraHttpUtil.submitNewsBehavior(clickedNews.getClk_url());
                    }
                }
            }
        });
    }
    /**
     * Starts at construction time, so a tap within the first second after the adapter is built is
     * also ignored. One value is shared by every row.
     */
    public long lastClickTime = System.currentTimeMillis();
    /**
     * Rejected taps do not move lastClickTime, so the window counts from the last accepted tap.
     * For example, after a tap accepted at 5000 ms, taps at 5600 and 5900 are dropped and a tap at
     * 6100 is accepted. A negative gap, from the clock moving back, counts as a new accepted tap.
     */
    private boolean isFastDoubleClick() {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        if (elapsedTime >= 0 && elapsedTime <= 1000) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }

    /**
     * Sets both the title and the description to the clicked color, or back to their normal item
     * colors.
     */
    private void setClick(boolean clicked, TextView title, TextView description) {
        if (clicked) {
            title.setTextColor(mAppContext.getResources().getColor(R.color.evvitra_news_click_color));
            description.setTextColor(mAppContext.getResources().getColor(R.color.evvitra_news_click_color));
            return;
        }
        title.setTextColor(mAppContext.getResources().getColor(R.color.evvitra_news_item_title_color));
        description.setTextColor(mAppContext.getResources().getColor(R.color.evvitra_news_item_description_color));
    }

    /**
     * Single-view form: only the title color changes.
     */
    private void setClick(boolean clicked, TextView title) {
        if (clicked) {
            title.setTextColor(mAppContext.getResources().getColor(R.color.evvitra_news_click_color));
            return;
        }
        title.setTextColor(mAppContext.getResources().getColor(R.color.evvitra_news_item_title_color));
    }

    /**
     * Maps the position to the item the same way showNewsItem does. The row is tagged with its
     * item first, so the SDK callbacks in showAdIsSelfRender can skip drawing if the holder has
     * since been rebound to another item.
     */
    private void showAd(final ItemViewAD adHolder, final int position) {
        EvvitraNewsList list;
        if (headView == null) {
            list = this.list.get(position);
        } else {
            list = this.list.get(position - 1);
        }
        adHolder.itemView.setTag(list);

        // An item that already has feed data from an earlier bind is redrawn from it without a new
        // request. A recorded source SDK marks data fetched for self-rendering, which needs the
        // four-argument addAdData.
        if (list.getData()!=null){
            if (list.getSourceSDK()!=null){
                adHolder.addAdData(list.getData(),position,list,list.getSourceSDK());
            }else {
                adHolder.addAdData(list.getData());
            }

            return;
        }
        // getAd().getMap() is dereferenced without checks here and below, so every item that
        // reaches this point must carry both.
        AppUtil.log(TAG,"evvitraNewsList.getAd().getMap().getTagid():" + list.getAd().getMap().getTagid());
        // Without an external callback, the adapter fetches the slot list itself. An empty tag id
        // only logs, and the row stays empty.
        if(EvvitraNewsManager.getInstance().getEvvitraAdNativeListCallBack() == null){
            if (!TextUtils.isEmpty(list.getAd().getMap().getTagid())){
                getNativeData(list.getAd().getMap().getTagid(),list,adHolder,position);
            }else {
                AppUtil.log(TAG,"ErrorMessage:广告位ID无效");
            }
        }else {
            // With an external callback registered, loading is handed to EvvitraNewsManager, and
            // exposure and click reports come back through the callbacks below.
            final EvvitraNewsList evvitraNewsList = list;
            final NativeFeedsData feedsData = new NativeFeedsData();

            // Storing the empty feed data on the item before loading makes later binds of this
            // item take the cached branch above instead of requesting again.
            evvitraNewsList.setData(feedsData);
            feedsData.setNativeExposuredCallback(new NativeExposuredCallback() {
                @Override
                public void onNativeExposured() {
                    View nativeOrImageView = feedsData.getNativeView();
                    AppUtil.log(TAG,"onNativeExposured: " + nativeOrImageView);
                    // The view is added only if it is not already the container's first child, so
                    // repeated exposure events do not rebuild the row.
                    if (nativeOrImageView != null && nativeOrImageView != adHolder.nativeLayout_other.getChildAt(0)) {

                        adHolder.addAdData(feedsData);
                    }
                }
            });
            // The manager loads into feedsData. The two callbacks report the item's impression
            // URLs and click URL once each, guarded by the item's flags.
            EvvitraNewsManager.getInstance().loadAdNativeList(feedsData, evvitraNewsList.getAd().getMap().getTagid(), new EvvitraNativeAdCallBack() {
                @Override
                public void onNativeShowSuccess() {
                    if (!evvitraNewsList.isAlreadyImp_tracking()){
                        submitBehaviors(evvitraNewsList.getImp_tracking());
                        evvitraNewsList.setAlreadyImp_tracking(true);
                    }
                }

                @Override
                public void onNativeClicked() {
                    if (!evvitraNewsList.isAlreadyClk_url()){
                        List<String> list=new ArrayList<>();
                        list.add(evvitraNewsList.getClk_url());
                        submitBehaviors(list);
                        evvitraNewsList.setAlreadyClk_url(true);
                    }
                }
            });
        }


    }

    /**
     * True between isLoading and the next addData, refresh, error, service-error or end call;
     * owners can check it before asking for another page.
     */
    public boolean isRequestNet() {
        return isLoadNet;
    }

    /**
     * The footer's adapter position is list.size() without a header and list.size() + 1 with one.
     * For example, 10 items and a header put it at 11.
     */
    public void isLoadAllData() {
        isLoadNet = false;
        isLoading = false;
        isNoData = true;
        isError = false;
        notifyItemChanged(headView == null ? list.size() : list.size() + 1);
    }

    /**
     * Switches the footer to the tappable error view, which calls onListener.loadingMore on tap.
     */
    public void isLoadError() {
        isLoadNet = false;
        isLoading = false;
        isNoData = false;
        isError = true;
        notifyItemChanged(headView == null ? list.size() : list.size() + 1);
    }

    /**
     * isServiceError is cleared only by the retry tap, not by the other state methods. Its footer
     * shows only while isLoading, isError and isNoData are all false.
     */
    public void isServiceError() {
        isLoadNet = false;
        isLoading = false;
        isNoData = false;
        isError = false;
        isServiceError = true;
        notifyItemChanged(headView == null ? list.size() : list.size() + 1);
    }

    /**
     * Does nothing once isNoData is set, so after isLoadAllData no loading footer appears until
     * addData, addDatafromList or isRefresh clears isNoData.
     */
    public void isLoading() {
        if (!isNoData) {
            isLoadNet = true;
            isLoading = true;
            isError = false;
            notifyItemChanged(headView == null ? list.size() : list.size() + 1);
        }
    }

    /**
     * Appends in place and notifies from the first new index. Without a header, 10 items plus 5
     * gives a start of 10 and a count of 6, which covers rows 10 to 15: the five new items and the
     * footer. isLoading is set back to true, so the footer returns to the loading view.
     */
    public void addData(List<EvvitraNewsList> newsList) {
        list.addAll(newsList);
        isLoadNet = false;
        isLoading = true;
        isNoData = false;
        isError = false;
        notifyItemRangeChanged(list.size() - newsList.size(), newsList.size() + 1);
    }

    /**
     * Same state change as addData, but the notified count is the whole new list size. For
     * example, 10 items plus 5 notifies 15 rows starting at index 10.
     */
    public void addDatafromList(List<EvvitraNewsList> newsList) {
        list.addAll(newsList);
        isLoadNet = false;
        isLoading = true;
        isNoData = false;
        isError = false;
        notifyItemRangeChanged(list.size() - newsList.size(), list.size());
    }

    /**
     * Newest items go first. The given list gets the old items appended and becomes the adapter's
     * list, so the caller's list object is changed and now backs the adapter. For example, old [a,
     * b] and new [x] give [x, a, b].
     */
    public void isRefresh(List<EvvitraNewsList> newsList) {
        newsList.addAll(list);
        list = newsList;
        isLoadNet = false;
        isLoading = true;
        isNoData = false;
        isError = false;
        notifyDataSetChanged();
    }

    /**
     * Items are typed as follows: is_ad gives TYPE_AD, no images gives TYPE_TEXT_NEWS, one or two
     * images give TYPE_NEWS, and three or more give TYPE_IMAGE. The ad check comes first, so an ad
     * item with images is still an ad row.
     */
    @Override
    public int getItemViewType(int position) {
        if (headView != null && position == 0) {
            return TYPE_HEADER;
        }
        // The footer is the last row; with no flag set it gets TYPE_UNKNOWN.
        if (position + 1 == getItemCount()) {
            if (isLoading) {
                return TYPE_FOOTER;
            } else if (isError) {
                return TYPE_FOOTER_ERROR;
            } else if (isNoData) {
                return TYPE_FOOTER_ALL;
            }else if (isServiceError) {
                return TYPE_FOOTER_SERVICE_ERROR;
            } else {
                return TYPE_UNKNOWN;
            }
        } else {
            EvvitraNewsList ctb;
            if (headView == null) {
                ctb = this.list.get(position);
            } else {
                ctb = this.list.get(position - 1);
            }
            if (ctb == null) {
                return TYPE_UNKNOWN;
            }

            if (ctb.isIs_ad()){
                return TYPE_AD;
            }

            //如果没有图片
            List<EvvitraNewsList.ImagesBean> images = ctb.getImages();
            if(images == null || images.size() <= 0){
                return TYPE_TEXT_NEWS;
            }else {
                if (images.size() < 3){
                    return TYPE_NEWS;
                }else {
                    return TYPE_IMAGE;
                }
            }
        }
    }

    /**
     * An empty list yields zero rows, so neither the header nor the footer shows until data
     * arrives. Otherwise one footer row is added, plus one more for the header. For example, 10
     * items with a header give 12 rows.
     */
    @Override
    public int getItemCount() {
        if (headView != null) {
            if (list.size() == 0) {
                return 0;
            } else {
                return list.size() + 2;
            }
        } else {
            if (list.size() == 0) {
                return 0;
            } else {
                return list.size() + 1;
            }
        }
    }

    /**
     * 随机生成发布时间
     */
    public String getPublishTime(int position, String time) {
        double random = Math.random();
        // Rows in the first 20 positions draw 0 to 29 minutes, and later rows draw 0 to 58. Values
        // 0, 1 and 2 read as "刚刚", and others as the number followed by "分钟前". For example, a
        // random value of 0.5 at position 5 gives 15, shown as "15分钟前".
        if (position < 20) {
            int minutes = (int) (random * 30.0);
            if (minutes <= 2) {
                return "刚刚";
            }
            return minutes + "分钟前";
        }
        int minutes = (int) (random * 59.0);
        if (minutes <= 2) {
            return "刚刚";
        }
        return minutes + "分钟前";
    }

    /**
     * Sends each URL in list order through EvvitraHttpUtil.submitNewsBehavior; a null or empty
     * list sends nothing.
     */
    private void submitBehaviors(List<String> behaviors) {
        if (behaviors!=null&&behaviors.size()>0){
            for (int i = 0; i < behaviors.size(); i++) {
                EvvitraHttpUtil.submitNewsBehavior(behaviors.get(i));
            }
        }
    }
    /**
     * 加载中
     */
    private  final class LoadingHolder extends RecyclerView.ViewHolder {

        /**
         * Shown or hidden in onBindViewHolder according to isLoading.
         */
        EvvitraLoadingView loadingView;

        LoadingHolder(View view) {
            super(view);
            loadingView = (EvvitraLoadingView) view.findViewById(R.id.point_loading);
        }
    }

    /**
     * 网络错误布局
     */
    private  final class ErrorHolder extends RecyclerView.ViewHolder {


        TextView errorText;

        ErrorHolder(View view) {
            super(view);

            errorText = (TextView) view.findViewById(R.id.tv_add_error);
        }
    }

    /**
     * 服务错误布局
     */
    private  final class ServiceErrorHolder extends RecyclerView.ViewHolder {


        TextView errorText;

        ServiceErrorHolder(View view) {
            super(view);

            errorText = (TextView) view.findViewById(R.id.tv_service_error);
        }
    }

    /**
     * 没有更多的数据
     */
    private  final class NoMoreDataHolder extends RecyclerView.ViewHolder {
        TextView addAllText;

        NoMoreDataHolder(View view) {
            super(view);
            addAllText = (TextView) view.findViewById(R.id.tv_add_all);
        }
    }

    /**
     * 文字或单图的holder
     */
    private  final class TitleNewsHolder extends RecyclerView.ViewHolder {

        LinearLayout container;

        TextView title;

        ImageView image;

        TextView publishTime;

        TextView publisherSource;

        TitleNewsHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.ll_news_item);
            title = (TextView) view.findViewById(R.id.tv_news_title);
            image = (ImageView) view.findViewById(R.id.iv_news_image);
            publishTime = (TextView) view.findViewById(R.id.tv_news_publisher_time);
            publisherSource = (TextView) view.findViewById(R.id.tv_news_publisher_source);
        }
    }

    /**
     * 三图holder
     */
    private  final class MultiImageHolder extends RecyclerView.ViewHolder {

        LinearLayout container;

        TextView title;

        ImageView imageOne;

        ImageView imageTwo;

        ImageView imageThree;

        TextView publishTime;

        TextView publisherSource;

        MultiImageHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.ll_news_item);
            title = (TextView) view.findViewById(R.id.tv_imagenews_title);
            imageOne = (ImageView) view.findViewById(R.id.iv_imagenews_one);
            imageTwo = (ImageView) view.findViewById(R.id.iv_imagenews_two);
            imageThree = (ImageView) view.findViewById(R.id.iv_imagenews_three);
            publishTime = (TextView) view.findViewById(R.id.tv_news_publisher_time);
            publisherSource = (TextView) view.findViewById(R.id.tv_news_publisher_source);
        }
    }

    /**
     * 大图holder
     */
    private  final class BigImageHolder extends RecyclerView.ViewHolder {

        LinearLayout container;

        TextView title;

        ImageView image;

        BigImageHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.ll_news_item);
            title = (TextView) view.findViewById(R.id.tv_big_title);
            image = (ImageView) view.findViewById(R.id.iv_big_image);
        }
    }


    /**
     * Has no fields of its own; the header view is filled by its owner, and onBindViewHolder
     * returns early for row 0.
     */
    public static class HeadView extends RecyclerView.ViewHolder {
        public HeadView(View view) {
            super(view);
        }
    }

    /**
     * Changes getItemCount and every position mapping. Nothing is notified here.
     */
    public void addHeardView(View headView) {
        this.headView = headView;
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // A null holder returns early without reaching super.
        if(holder == null){
            return;
        }
        super.onViewRecycled(holder);
    }

    /**
     * After this the list is null, so the adapter must not be counted or bound again. Every
     * NativeManager is kept in nativeManagers, so all of them are destroyed.
     */
    public void recycle() {
        if(list != null){
            list.clear();
            list = null;
        }
        for (NativeManager manager : nativeManagers) {
            // The current nativeManager is skipped here and destroyed below, so it gets only one
            // onDestroy call even though it is also in the list.
            if (manager != null && manager != nativeManager) {
                manager.onDestroy();
            }
        }
        nativeManagers.clear();
        if (nativeManager != null ){
            nativeManager.onDestroy();
        }
    }


    /**
     * 是否在加载错误的时候添加点击事件
     *
     * @param onListener
     */
    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * Single callback used by the error and service-error footers to retry or load the next page.
     */
    public interface OnListener {
        void loadingMore();
    }

    /**
     * Returns the live backing list, not a copy; it is null after recycle.
     */
    public List<EvvitraNewsList> getList() {
        return list;
    }
    /**
     * 获取广告
     */
    private void getNativeData(String soltId,final EvvitraNewsList evvitraNewsList,final ItemViewAD itemViewAD,final int position) {
        // Requests the slot list for this tag id, using the app id from EvvitraBaseADManager.
        // Status 0 resets isMammut and walks the entries from index 0. Statuses 1 and 2 log a
        // reason, and any other status or a failed request also only logs, so the row stays empty.
        EvvitraHttpUtil.loadMulAd(mAppContext, false, soltId, EvvitraBaseADManager.getInstance().getAppId(), 3, MulAdData.class, new EvvitraNetCallBack() {
            @Override
            public void onSuccess(Object object) {
                MulAdData mulAdData = (MulAdData) object;
                if (object != null) {
                    switch (mulAdData.getStatus()) {
                        case 0:
                            dataBeens = mulAdData.getData();
                            isMammut = false;
                            getAdData(0,0,evvitraNewsList,itemViewAD,position);
                            break;
                        case 1:
                            AppUtil.log(TAG,"ErrorMessage:没有配置发送列表");
                            break;
                        case 2:
                            AppUtil.log(TAG,"ErrorMessage:参数检查不通过，或广告位不是SDK对接");
                            break;

                        default:
                            AppUtil.log(TAG,"ErrorMessage:"+ (mulAdData == null ? "暂无广告" : mulAdData.getStatus()));
                            break;
                    }

                }
            }

            @Override
            public void onFail(int code, String message) {
                AppUtil.log(TAG,"ErrorMessage:"+ message);
            }
        });

    }


    /**
     * Picks the entry at position in dataBeens, or at mammutIndex in dataBeensMammut while
     * isMammut is true, and returns quietly once the index runs past the list. Normal entries are
     * matched on getSdkname and nested ones on getSdkid. "ks"/"145" and "gdt"/"40" choose the two
     * self-render branches, "mammut" fetches a nested list, and every other value uses the plain
     * NativeManager branch.
     */
    public void getAdData(int position, int mammutIndex,EvvitraNewsList evvitraNewsList, ItemViewAD itemViewAD, int adPosition){
        MulAdData.DataBean dataBean2;
        if (isMammut){
            if (dataBeensMammut == null || mammutIndex >= dataBeensMammut.size()) {
                return;
            }
            dataBean2=dataBeensMammut.get(mammutIndex);
            MulAdData.DataBean previousBean = position > 0 ? dataBeens.get(position-1) : null;
        }else{
            if (dataBeens == null || position >= dataBeens.size()) {
                return;
            }
            dataBean2=dataBeens.get(position);
        }
        if (dataBean2 != null) {
            String name;
            if (isMammut){
                name=dataBean2.getSdkid();
            }else {
                name=dataBean2.getSdkname();
            }

            // A null name throws NullPointerException at this switch, so every entry needs the
            // field being matched.
            switch (name) {
                case "baidu":
                    showAdIsSelfRender("",evvitraNewsList,itemViewAD,adPosition);
                    break;
                case "vl":
                case "0":
                    showAdIsSelfRender("",evvitraNewsList,itemViewAD,adPosition);
                    break;
                case "inmobi":
                    showAdIsSelfRender("",evvitraNewsList,itemViewAD,adPosition);
                    break;
                case "ks":
                case "145":
                    showAdIsSelfRender("ks",evvitraNewsList,itemViewAD,adPosition);
                    break;
                case "gdt":
                case "40":
                    showAdIsSelfRender("gdt",evvitraNewsList,itemViewAD,adPosition);
                    break;
                case "mintegral":
                case "163":
                    showAdIsSelfRender("",evvitraNewsList,itemViewAD,adPosition);
                    break;
                case "171":
                    showAdIsSelfRender("",evvitraNewsList,itemViewAD,adPosition);
                    break;
                case "csj":
                    showAdIsSelfRender("",evvitraNewsList,itemViewAD,adPosition);
                    break;
                // For example, take entries [mammut, gdt]. Index 0 calls getMammut. If that
                // request fails, getAdData(1, ...) reaches "gdt". If it returns status 0 with one
                // entry whose sdk id is "145", isMammut is set and getAdData(0, 0, ...) renders
                // through the "ks" branch.
                case "mammut":
                    getMammut(dataBean2,position,mammutIndex, evvitraNewsList, itemViewAD,  adPosition);
                    break;
                default:
                    showAdIsSelfRender("",evvitraNewsList,itemViewAD,adPosition);
                    break;
            }

            if (isMammut){
            }

        }

    }

    /**
     * Both slot id and app id are required, otherwise this only logs. On status 0 the returned
     * entries become the source and isMammut switches on, and getAdData is called again with the
     * same indexes. Otherwise getAdData moves on to the next entry.
     */
    private void getMammut(final MulAdData.DataBean dataBean2, final int position,final int mammutIndex , final EvvitraNewsList evvitraNewsList, final ItemViewAD itemViewAD, final int adPosition) {

        // When the check fails, no further entry is tried for this row.
        if (dataBean2!=null&&!TextUtils.isEmpty(dataBean2.getSlotid())&&!TextUtils.isEmpty(dataBean2.getAppid())){
            String slotid = dataBean2.getSlotid();
            String appid = dataBean2.getAppid();
            EvvitraHttpUtil.loadMulAd(mAppContext, true, slotid, appid, 0, MulAdData.class, new EvvitraNetCallBack() {

                @Override
                public void onSuccess(Object object) {
                    MulAdData mulAdData = (MulAdData) object;
                    if (object != null) {
                        switch (mulAdData.getStatus()) {
                            case 0:
                                dataBeensMammut = mulAdData.getData();
                                isMammut=true;
                                break;
                            default:
                                getAdData(position + 1,mammutIndex,evvitraNewsList,itemViewAD,adPosition);
                                return;
                        }

                    }
                    getAdData(position,mammutIndex,evvitraNewsList,itemViewAD,adPosition);
                }

                @Override
                public void onFail(int code, String message) {
                    getAdData(position + 1,mammutIndex,evvitraNewsList,itemViewAD,adPosition);
                }
            });

        }else {
            AppUtil.log(TAG,"ErrorMessage:广告位ID无效");
        }

    }

    /**
     * The "gdt" and "ks" branches use NativeManagerSelfRender and ask for images as wide as the ad
     * container with height 0. They record the source SDK on the item and draw through the
     * four-argument addAdData. Any other name uses NativeManager with height 257 and inserts the
     * SDK's own view. All three branches report impressions and clicks at most once per item
     * through the item's flags.
     */
    public void showAdIsSelfRender(String name,final EvvitraNewsList evvitraNewsList,final ItemViewAD itemViewAD,final int position){

        if (name.equals("gdt")){
            nativeManagerSelfRender  = NativeManagerSelfRender.initNative().setImageAcceptedSize(itemViewAD.nativeLayout_other.getWidth(), 0).showNativeView(activity, evvitraNewsList.getAd().getMap().getTagid(), new EvvitraNativeViewListener() {
                @Override
                public void onNativeExposure(String adId) {
                    AppUtil.log(TAG,"onNativeExposure"+adId);
                }

                @Override
                public void onNativeClicked(String adId) {
                    // isAlreadyClk_url makes the click URL fire only on the first click of this
                    // item.
                    if (!evvitraNewsList.isAlreadyClk_url()){
                        List<String> list=new ArrayList<>();
                        list.add(evvitraNewsList.getClk_url());
                        submitBehaviors(list);
                        evvitraNewsList.setAlreadyClk_url(true);
                        AppUtil.log(TAG,"onNativeClicked"+adId);
                    }
                }

                @Override
                public void onNativeShowSuccess(String adId) {
                    AppUtil.log(TAG,"onNativeShowSuccess"+adId);
                    if (!evvitraNewsList.isAlreadyImp_tracking()){
                        submitBehaviors(evvitraNewsList.getImp_tracking());
                        evvitraNewsList.setAlreadyImp_tracking(true);
                    }
                }

                @Override
                public void onNativeShowFailed(String adId, int code, String message) {
                    AppUtil.log(TAG,"onNativeShowFailed"+adId);

                }

                @Override
                public void onNativeRequestSuccess(String adId, Object object) {
                    final NativeFeedsData itemNativeFeedsData = (NativeFeedsData) object;
                    AppUtil.log(TAG,"onNativeRequestSuccess"+adId);

                    // Stored before the tag check, so the result is kept even when the row was
                    // rebound meanwhile; the next bind of this item draws it from the cached
                    // branch in showAd.
                    evvitraNewsList.setData(itemNativeFeedsData);
                    evvitraNewsList.setSourceSDK("gdt");

                    // Draws only if the holder still shows this item, using the tag set in showAd.
                    if (itemViewAD.itemView.getTag() == evvitraNewsList) {
                        itemViewAD.addAdData(itemNativeFeedsData,position,evvitraNewsList,"gdt");
                    }
                }

                @Override
                public void onNativeRequestFailed(String adId,int code, String message) {
                    AppUtil.log(TAG,"数据加载失败 : code = " + code + " , message = " + message+",adId:"+adId );
                }
            });

        }else {
            if (name.equals("ks")){
                nativeManagerSelfRender  = NativeManagerSelfRender.initNative().setImageAcceptedSize(itemViewAD.nativeLayout_other.getWidth(), 0).showNativeView(activity, evvitraNewsList.getAd().getMap().getTagid(), new EvvitraNativeViewListener() {
                    @Override
                    public void onNativeExposure(String adId) {
                        AppUtil.log(TAG,"onNativeExposure"+adId);
                    }

                    @Override
                    public void onNativeClicked(String adId) {
                        if (!evvitraNewsList.isAlreadyClk_url()){
                            List<String> list=new ArrayList<>();
                            list.add(evvitraNewsList.getClk_url());
                            submitBehaviors(list);
                            evvitraNewsList.setAlreadyClk_url(true);
                            AppUtil.log(TAG,"onNativeClicked"+adId);
                        }
                    }

                    @Override
                    public void onNativeShowSuccess(String adId) {
                        AppUtil.log(TAG,"onNativeShowSuccess"+adId);
                        if (!evvitraNewsList.isAlreadyImp_tracking()){
                            submitBehaviors(evvitraNewsList.getImp_tracking());
                            evvitraNewsList.setAlreadyImp_tracking(true);
                        }
                    }

                    @Override
                    public void onNativeShowFailed(String adId, int code, String message) {
                        AppUtil.log(TAG,"onNativeShowFailed"+adId);

                    }

                    @Override
                    public void onNativeRequestSuccess(String adId, Object object) {
                        final NativeFeedsData itemNativeFeedsData = (NativeFeedsData) object;
                        AppUtil.log(TAG,"onNativeRequestSuccess"+adId);

                        evvitraNewsList.setData(itemNativeFeedsData);
                        evvitraNewsList.setSourceSDK("ks");


                        if (itemViewAD.itemView.getTag() == evvitraNewsList) {
                            itemViewAD.addAdData(itemNativeFeedsData,position,evvitraNewsList,"ks");
                        }
                    }

                    @Override
                    public void onNativeRequestFailed(String adId,int code, String message) {
                        AppUtil.log(TAG,"数据加载失败 : code = " + code + " , message = " + message+",adId:"+adId );
                    }
                });

            }else {
                // Unlike the self-render branches, the source SDK is not recorded here, so a later
                // bind redraws through the one-argument addAdData.
                nativeManager = NativeManager.initNative().setImageAcceptedSize(itemViewAD.nativeLayout_other.getWidth(), 257).showNativeView(activity, evvitraNewsList.getAd().getMap().getTagid(), new EvvitraNativeViewListener() {
                    @Override
                    public void onNativeExposure(String adId) {
                        AppUtil.log(TAG,"onNativeExposure"+adId);
                    }

                    @Override
                    public void onNativeClicked(String adId) {
                        if (!evvitraNewsList.isAlreadyClk_url()){
                            List<String> list=new ArrayList<>();
                            list.add(evvitraNewsList.getClk_url());
                            submitBehaviors(list);
                            evvitraNewsList.setAlreadyClk_url(true);
                            AppUtil.log(TAG,"onNativeClicked"+adId);
                        }
                    }

                    @Override
                    public void onNativeShowSuccess(String adId) {
                        AppUtil.log(TAG,"onNativeShowSuccess"+adId);
                        if (!evvitraNewsList.isAlreadyImp_tracking()){
                            submitBehaviors(evvitraNewsList.getImp_tracking());
                            evvitraNewsList.setAlreadyImp_tracking(true);
                        }
                    }

                    @Override
                    public void onNativeShowFailed(String adId, int code, String message) {
                        AppUtil.log(TAG,"onNativeShowFailed"+adId);

                    }

                    @Override
                    public void onNativeRequestSuccess(String adId, Object object) {
                        final NativeFeedsData itemNativeFeedsData = (NativeFeedsData) object;
                        AppUtil.log(TAG,"onNativeRequestSuccess"+adId);

                        evvitraNewsList.setData(itemNativeFeedsData);
                        if (itemViewAD.itemView.getTag() == evvitraNewsList) {
                            itemViewAD.addAdData(itemNativeFeedsData);
                        }
                    }

                    @Override
                    public void onNativeRequestFailed(String adId,int code, String message) {
                        AppUtil.log(TAG,"数据加载失败 : code = " + code + " , message = " + message+",adId:"+adId );
                    }
                });
                // Kept so that recycle can destroy this manager after nativeManager has moved on
                // to a newer one.
                nativeManagers.add(nativeManager);

            }
        }
    }

    /**
     * 信息流广告view
     */
    public class ItemViewAD extends RecyclerView.ViewHolder {
        /**
         * Holds the SDK-rendered view for the plain branch; its width also sets the image size
         * requested in showAdIsSelfRender.
         */
        public LinearLayout nativeLayout_other;

        public ImageView evvitra_image;
        public TextView evvitra_title;
        public TextView evvitra_desc;

        /**
         * evvitra_nativeLayout_show is passed to the feed data for self-render exposure, and
         * evvitra_ks_container is shown only for "ks" ads.
         */
        public RelativeLayout evvitra_nativeLayout_show;
        public RelativeLayout evvitra_ks_container;
        public LinearLayout evvitra_adContainer;


        public ImageView ad_dislike;

        public ImageView evvitra_ks_dislike;

        public ItemViewAD(View view) {
            super(view);

            nativeLayout_other = (LinearLayout) view.findViewById(R.id.nativeLayout_other);
            evvitra_desc = (TextView)view.findViewById(R.id.evvitra_desc);
            evvitra_title = (TextView)view.findViewById(R.id.evvitra_title);
            evvitra_image = (ImageView) view.findViewById(R.id.evvitra_image);
            evvitra_nativeLayout_show = (RelativeLayout) view.findViewById(R.id.evvitra_nativeLayout_show);
            ad_dislike = (ImageView) view.findViewById(R.id.ad_dislike);
            evvitra_adContainer = (LinearLayout) view.findViewById(R.id.evvitra_adContainer);
            evvitra_ks_container = (RelativeLayout) view.findViewById(R.id.evvitra_ks_container);
            evvitra_ks_dislike = (ImageView) view.findViewById(R.id.evvitra_ks_dislike);
        }

        /**
         * 添加广告试图
         * @param nativeFeedsData
         * @param position
         * @param evvitraNewsList
         * @param sourceSDK
         */
        private void addAdData(final NativeFeedsData nativeFeedsData, final int position, final EvvitraNewsList evvitraNewsList,String sourceSDK) {

            // Null data leaves the row as it was.
            if (nativeFeedsData == null) {
                return;
            }


            nativeLayout_other.setVisibility(View.VISIBLE);
            evvitra_adContainer.setVisibility(View.VISIBLE);

            // getNativead() is dereferenced without a check, so self-rendered feed data must carry
            // it.
            evvitra_desc.setText(nativeFeedsData.getNativead().getDesc());
            evvitra_title.setText(nativeFeedsData.getNativead().getTitle());

            Glide.with(activity)
                    .load(nativeFeedsData.getImgurl())
                    .into(evvitra_image);
            // "ks" ads show their own container and hide the generic dislike button; every other
            // source shows the generic button.
            if (sourceSDK.equals("ks")){
                evvitra_ks_container.setVisibility(View.VISIBLE);
                ad_dislike.setVisibility(View.GONE);

            }else {
                evvitra_ks_container.setVisibility(View.GONE);
                ad_dislike.setVisibility(View.VISIBLE);
            }

            // Registers the show area and the image with the feed data for self-rendered exposure.
            nativeFeedsData.onExposuredSelfRender(evvitra_nativeLayout_show,evvitra_image);

            // Dislike removes the item at the position captured when this row was bound; with a
            // header, the list index is position - 1. notifyItemRangeChanged then rebinds the rows
            // after it, so their listeners capture their new positions. For example, without a
            // header, removing at 3 from 10 items leaves 9 and notifies the range (3, 9).
            ad_dislike.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (headView == null) {
                        list.remove(position);
                        notifyItemRemoved(position);

                        notifyItemRangeChanged(position, list.size());
                    } else {
                        list.remove(position - 1);
                        notifyItemRemoved(position);

                        notifyItemRangeChanged(position, list.size());
                    }
                }
            });
            // Same removal, for the "ks" dislike control.
            evvitra_ks_dislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headView == null) {
                        list.remove(position);
                        notifyItemRemoved(position);

                        notifyItemRangeChanged(position, list.size());
                    } else {
                        list.remove(position - 1);
                        notifyItemRemoved(position);

                        notifyItemRangeChanged(position, list.size());
                    }
                }
            });
        }

        /**
         * 添加广告试图
         * @param nativeFeedsData
         */
        private void addAdData(NativeFeedsData nativeFeedsData) {

            // Null data leaves the row as it was.
            if (nativeFeedsData == null) {
                return;
            }

            nativeLayout_other.setVisibility(View.VISIBLE);
            View nativeOrImageView = nativeFeedsData.getNativeView();
            if(nativeOrImageView != null){
                // A View can have only one parent, so the view is detached from any earlier
                // container before being added here; otherwise addView would throw
                // IllegalStateException.
                if(nativeOrImageView.getParent() != null){
                    ViewGroup group = (ViewGroup) nativeOrImageView.getParent();
                    if(group != null){
                        group.removeView(nativeOrImageView);
                    }
                }
                // Clearing first keeps the container to a single ad view when a recycled row had
                // another one.
                nativeLayout_other.removeAllViews();
                nativeLayout_other.addView(nativeOrImageView);

                // Reported only after the view is attached, and only when the feed data has a
                // view.
                nativeFeedsData.onExposured();
            }
        }

        /**
         * Returns without action if the container was not found in the layout; otherwise it
         * empties the ad container.
         */
        public void clear() {
            if(nativeLayout_other == null){
                return;
            }
            nativeLayout_other.removeAllViews();
        }
    }

}
