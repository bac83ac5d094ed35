/*
 * Drives a RecyclerView news feed that mixes news rows and native ad rows with an optional header
 * and one status footer. getItemCount and getItemViewType map adapter positions onto the list
 * through itemIndex, and the state methods (addData, isLoading, isLoadAllData, isLoadError,
 * isServiceError) set the flags that pick the footer layout for the last row. onCreateViewHolder
 * builds one holder per type, and onBindViewHolder sends news rows to showNewsItem and ad rows to
 * showAd, which requests ad content asynchronously and caches it on the list item. Impression and
 * click URLs go out through submitBehaviors, guarded by flags kept on each item. recycle releases
 * the list and every NativeManager that showAd created.
 */
package evvitra.cn.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.inter.javabean.NativeFeedsData;
import evvitra.cn.inter.vlionnative.NativeExposuredCallback;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import evvitra.cn.manager.natives.NativeManager;
import evvitra.cn.news.core.EvvitraNewsManager;
import evvitra.cn.news.interfaces.EvvitraNativeAdCallBack;
import evvitra.cn.news.javabean.LoadMethodBean;
import evvitra.cn.news.javabean.EvvitraNewsList;

/**
 * Feed adapter: an optional header view at position 0, one row per list item, then exactly one
 * footer row whose type follows the loading flags. Items are read at position - 1 when a header is
 * set, else at position.
 */
public class EvvitraFragmentTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = EvvitraFragmentTestAdapter.class.getName();
    /**
     * 大类型
     */
    public final static int TYPE_UNKNOWN = -1;//未知type
    /**
     * The four footer types (1, 2, 3 and 8) are only returned for the last row; which one appears
     * depends on the loading flags below.
     */
    public final static int TYPE_FOOTER = 1;//脚步type
    public final static int TYPE_FOOTER_ERROR = 2;//错误type
    public final static int TYPE_FOOTER_ALL = 3;//加载全部数据type
    public final static int TYPE_TEXT_NEWS = 4;//无图
    public final static int TYPE_NEWS = 5;//单图
    public final static int TYPE_IMAGE = 6;//组图
    public final static int TYPE_BIG = 7;//大图
    public final static int TYPE_FOOTER_SERVICE_ERROR = 8; //服务器错误footer
    public final static int TYPE_AD = 9;
    public final static int TYPE_HEADER = 1001;



    /**
     * Footer state flags. getItemViewType checks them in the order isLoading, isError, isNoData,
     * isServiceError, and the first true one wins; each state method below sets them as a group.
     */
    public boolean isLoading = false;//是否正在加载
    public boolean isError = false;//是否加载出错
    public boolean isNoData = false;//是否全部加载完成
    public boolean isServiceError = false;//是否服务器出错
    /**
     * Backing list shared with the caller: the constructor stores the given list object itself, so
     * addData and addDatafromDetail append into the caller's list. isRefresh swaps in a different
     * object, and recycle sets it to null.
     */
    public List<EvvitraNewsList> list;//数据
    public Activity activity;
    public String mediaString;
    public boolean isCollectedSucceed = false;
    public LayoutInflater inflater;//布局
    public OnListener onListener;
    public Context mAppContext;
    /**
     * True from isLoading() until the next state change; isRequestNet returns it so a caller can
     * tell whether a page request is under way.
     */
    public boolean isLoadNet = false;//是否加载网络数据
    public View headView;
    /**
     * Time of the last accepted item click, starting at construction, so a click within the first
     * second after the adapter is created is also ignored by isFastDoubleClick.
     */
    public long lastClickTime = System.currentTimeMillis();
    /**
     * Most recent NativeManager created by showAd; earlier ones are reachable only through
     * nativeManagers.
     */
    public NativeManager nativeManager;
    private final List<NativeManager> nativeManagers = new ArrayList<>();


    public EvvitraFragmentTestAdapter(Activity activity, List<EvvitraNewsList> list, String mediaString) {
        // The footer starts as the loading spinner before any state method has been called.
        this.isLoading = true;
        this.list = list;
        this.activity = activity;
        this.mediaString = mediaString;
        mAppContext = activity.getApplicationContext();
        inflater = LayoutInflater.from(activity);
    }




     /**
     * 判断是否快速重复点击
     */
    private boolean isFastDoubleClick() {
        // A click counts as a repeat when it lands 0 to 1000 ms after the last accepted click.
        // lastClickTime moves only on accepted clicks, so taps do not extend the window: accepted
        // at 0 ms, ignored at 600 ms, accepted at 1200 ms. A negative difference, as after a clock
        // change, is treated as a new click.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 <= timeD && timeD <= 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Footer holders each wrap one view found in their inflated layout and hold no state of their
     * own.
     */
    private final class ServiceErrorHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public ServiceErrorHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.tv_service_error);
        }
    }

    private final class LoadAllHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public LoadAllHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.tv_add_all);
        }
    }

    private final class ErrorHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public ErrorHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.tv_add_error);
        }
    }

    private final class LoadingHolder extends RecyclerView.ViewHolder {
        public EvvitraLoadingView loadingView;

        public LoadingHolder(View itemView) {
            super(itemView);
            loadingView = (EvvitraLoadingView) itemView.findViewById(R.id.point_loading);
        }
    }

    /**
     * Appends and returns to the loading state, then notifies a full data set change.
     */
    public void addData(List<EvvitraNewsList> list) {
        // isServiceError is left as it is; setting isLoading true is enough to put the loading
        // footer ahead of it in getItemViewType.
        this.list.addAll(list);
        isLoadNet = false;
        isLoading = true;
        isNoData = false;
        isError = false;
        // A full refresh rather than a range insert, so every visible row rebinds, including the
        // footer whose type goes back to loading.
        notifyDataSetChanged();
    }

    /**
     * Same as addData.
     */
    public void addDatafromDetail(List<EvvitraNewsList> list) {
        this.list.addAll(list);
        isLoadNet = false;
        isLoading = true;
        isNoData = false;
        isError = false;
        notifyDataSetChanged();
    }

    public void isRefresh(List<EvvitraNewsList> list) {
        // New items go first: the old items are appended to the passed list, which then becomes
        // the backing list. The passed list object is modified, and the adapter no longer refers
        // to the old list object.
        list.addAll(this.list);
        this.list = list;
        isLoadNet = false;
        isLoading = true;
        isNoData = false;
        isError = false;
        notifyDataSetChanged();
    }

    public void isLoading() {
        // Once isNoData is set, load requests are ignored until addData, addDatafromDetail or
        // isRefresh clears it.
        if (!isNoData) {
            isLoadNet = true;
            isLoading = true;
            isError = false;
            // Only the footer row changes, so only the last position is notified; getItemViewType
            // then picks its type from the new flags.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void isLoadAllData() {
        isLoadNet = false;
        isLoading = false;
        isNoData = true;
        isError = false;
        notifyItemChanged(getItemCount() - 1);
    }

    public void isLoadError() {
        isLoadNet = false;
        isLoading = false;
        isNoData = false;
        isError = true;
        notifyItemChanged(getItemCount() - 1);
    }

    public void isServiceError() {
        isLoadNet = false;
        isLoading = false;
        isNoData = false;
        isError = false;
        // The other three flags are cleared because they are checked before isServiceError; any of
        // them left true would hide the service error footer.
        isServiceError = true;
        notifyItemChanged(getItemCount() - 1);
    }

    public boolean isRequestNet() {
        return isLoadNet;
    }

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * The error and service error footers call loadingMore when their text is tapped.
     */
    public interface OnListener {
        void loadingMore();
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with a header give 7 rows, header at 0, items at 1 to 5, footer at 6;
        // without a header the same list gives 6 rows. An empty list gives 0 rows either way, so
        // neither header nor footer shows until data arrives.
        if (headView != null) {
            if (list.size() == 0) {//没有多余的视图
                return 0;
            } else {//有头部
                return list.size() + 2; //脚步只显示一次
            }
        } else {
            if (list.size() == 0) {//没有多余的视图
                return 0;
            } else {//无头部
                return list.size() + 1; //脚步只显示一次
            }
        }
    }

    public void addHeardView(View headView){
        // Setting it changes getItemCount and shifts every item position by one; nothing is
        // notified here.
        this.headView = headView;
    }

    private int itemIndex(int position) {
        // With a header, position 1 maps to list index 0. getItemViewType, showNewsItem and showAd
        // all go through this mapping, so a row's type and content come from the same item.
        return headView != null ? position - 1 : position;
    }


    @Override
    public int getItemViewType(int position) {
        if (headView != null) {
            if (position == 0) {
                return TYPE_HEADER;
            }
        }
        //要做更细的type在这里分就对了
        int listSize = getItemCount();
        // The last row is always the footer. With several flags true the order is isLoading,
        // isError, isNoData, isServiceError; with all four false the row gets TYPE_UNKNOWN.
        if (position == listSize - 1) {//加载更多脚步
            if (isLoading) {
                return TYPE_FOOTER;
            } else if (isError) {
                return TYPE_FOOTER_ERROR;
            } else if (isNoData) {
                return TYPE_FOOTER_ALL;
            } else if (isServiceError) {
                return TYPE_FOOTER_SERVICE_ERROR;
            } else {
                return TYPE_UNKNOWN;
            }
        }

        EvvitraNewsList evvitraNewsList = list.get(itemIndex(position));
        // A null entry yields TYPE_UNKNOWN, for which onCreateViewHolder creates no holder.
        if (evvitraNewsList == null) {
            return TYPE_UNKNOWN;
        }
        boolean is_ad = evvitraNewsList.isIs_ad();
        // The ad flag is checked before images, so an ad item is never laid out as news.
        if (is_ad){
            return TYPE_AD;
        }

        List<EvvitraNewsList.ImagesBean> images = evvitraNewsList.getImages();
        // Image count picks the layout: 1 or 2 images give the single-image row, 3 or more give
        // the three-image row, null or empty gives the text-only row.
        if (images != null && images.size() > 0) {
            if (images.size() < 3) { //单图
                return TYPE_NEWS;
            } else {
                return TYPE_IMAGE;
            }
        } else {//无图
            return TYPE_TEXT_NEWS;
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType not listed below, including TYPE_UNKNOWN.
        RecyclerView.ViewHolder itemHolder = null;
        View viewLoading;
        AppUtil.log(TAG,"onCreateViewHolder:viewType：  "+viewType);
        switch (viewType) {
            // footer
            case TYPE_FOOTER: {
                viewLoading = inflater.inflate(R.layout.evvitra_loading_view, parent, false);
                itemHolder = new LoadingHolder(viewLoading);
                break;
            }
            case TYPE_HEADER: {
                // The header holder wraps headView itself instead of inflating a layout.
                itemHolder = new MyHolder(headView);
                break;
            }
            case TYPE_FOOTER_ERROR: {
                viewLoading = inflater.inflate(R.layout.evvitra_error_view, parent, false);
                itemHolder = new ErrorHolder(viewLoading);
                break;
            }
            case TYPE_FOOTER_ALL: {
                viewLoading = inflater.inflate(R.layout.evvitra_load_all_data_view, parent, false);
                itemHolder = new LoadAllHolder(viewLoading);
                break;
            }
            case TYPE_FOOTER_SERVICE_ERROR: {
                viewLoading = inflater.inflate(R.layout.evvitra_service_error_view, parent, false);
                itemHolder = new ServiceErrorHolder(viewLoading);
                break;
            }

            // news types
            case TYPE_TEXT_NEWS:
            // Text-only and single-image news share one layout; showNewsItem shows or hides the
            // image view per type.
            case TYPE_NEWS: {
                viewLoading = inflater.inflate(R.layout.evvitra_item_news_title_left, parent, false);
                itemHolder = new TitleHolder(viewLoading);
                break;
            }
            case TYPE_IMAGE: {
                viewLoading = inflater.inflate(R.layout.evvitra_item_multi_image, parent, false);
                itemHolder = new MultiImageHolder(viewLoading);
                break;
            }
            case TYPE_BIG: {
                viewLoading = inflater.inflate(R.layout.evvitra_item_big_image_news, parent, false);
                itemHolder = new BigImageHolder(viewLoading);
                break;
            }
            case TYPE_AD:{
                viewLoading = inflater.inflate(R.layout.evvitra_native_ad_item, parent, false);
                itemHolder = new ItemViewAD(viewLoading);
                break;
            }



        }
        return itemHolder;
    }

    /**
     * Filled by showNewsItem from the first three image URLs of the item.
     */
    private final class MultiImageHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public ImageView imageOne;
        public ImageView imageTwo;
        public ImageView imageThree;
        public TextView title;
        public TextView publishTime;
        public TextView publisherSource;

        public MultiImageHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_news_item);
            title = (TextView) itemView.findViewById(R.id.tv_imagenews_title);
            imageOne = (ImageView) itemView.findViewById(R.id.iv_imagenews_one);
            imageTwo = (ImageView) itemView.findViewById(R.id.iv_imagenews_two);
            imageThree = (ImageView) itemView.findViewById(R.id.iv_imagenews_three);
            publishTime = (TextView) itemView.findViewById(R.id.tv_news_publisher_time);
            publisherSource = (TextView) itemView.findViewById(R.id.tv_news_publisher_source);
        }
    }

    private final class BigImageHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public ImageView image;
        public TextView title;

        public BigImageHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_news_item);
            title = (TextView) itemView.findViewById(R.id.tv_big_title);
            image = (ImageView) itemView.findViewById(R.id.iv_big_image);
        }
    }




    /**
     * Used for both TYPE_NEWS and TYPE_TEXT_NEWS rows.
     */
    private final class TitleHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public TextView publishTime;
        public TextView publisherSource;
        public LinearLayout itemLayout;

        public TitleHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_news_item);
            title = (TextView) itemView.findViewById(R.id.tv_news_title);
            image = (ImageView) itemView.findViewById(R.id.iv_news_image);
            publishTime = (TextView) itemView.findViewById(R.id.tv_news_publisher_time);
            publisherSource = (TextView) itemView.findViewById(R.id.tv_news_publisher_source);
        }
    }


    /**
     * Holds a container into which a rendered native ad view is placed; the ad content comes from
     * the NativeFeedsData stored on the list item.
     */
    public class ItemViewAD extends RecyclerView.ViewHolder {
        public LinearLayout nativeLayout_other;

        public ItemViewAD(View itemView) {
            super(itemView);
            nativeLayout_other = (LinearLayout) itemView.findViewById(R.id.nativeLayout_other);
        }


        /**
         * 添加广告数据
         *
         * @param data
         */
        private void addAdData(NativeFeedsData data) {
            if (data == null) {
                return;
            }
            // The container is made visible even when the data has no view yet; in the
            // loadAdNativeList path the exposure callback calls this again once a view exists.
            nativeLayout_other.setVisibility(View.VISIBLE);
            View adView = data.getNativeView();
            if (adView != null) {
                // An Android view can have only one parent, so an ad view still attached to a
                // holder that showed this item earlier is detached before being added here.
                if (adView.getParent() != null) {
                    ViewGroup mAproot = (ViewGroup) adView.getParent();
                    if (mAproot != null) {
                        mAproot.removeView(adView);
                    }
                }
                // Removes whatever ad this recycled holder showed for a previous item.
                nativeLayout_other.removeAllViews();
                nativeLayout_other.addView(adView);
                // Runs on every attach, including reattachments after scrolling; the one-time
                // impression and click reports are guarded separately by flags on the list item.
                data.onExposured();
            }
        }


        /**
         * Empties the container without changing its visibility.
         */
        public void clear() {
            if (nativeLayout_other == null) {
                return;
            }
            nativeLayout_other.removeAllViews();
        }

    }

    /**
     * 填充viewholder
     *
     * @param holder
     * @param position
     */
    private void showNewsItem(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position so the holder cast below matches the holder
        // onCreateViewHolder built for it.
        int itemViewType = getItemViewType(position);
        // Reads the item with the same mapping getItemViewType uses.
        final EvvitraNewsList newsItem = list.get(itemIndex(position));
        if (newsItem == null) {
            return;
        }
        List<EvvitraNewsList.ImagesBean> images = newsItem.getImages();
        String title = newsItem.getTitle();
        String publishTime = newsItem.getUpdate_time();
        String source = newsItem.getSource();
        newsItem.getClk_url();

        //图片加载配置
        RequestOptions options = new RequestOptions();
        options.fitCenter();
        options.error(R.drawable.evvitra_default_image);
        options.placeholder(R.drawable.evvitra_default_image);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestOptions.circleCropTransform();
        RoundedCorners roundedCorners = new RoundedCorners(10);
        options.transforms(roundedCorners);
        switch (itemViewType) {
            case TYPE_IMAGE: {
                MultiImageHolder multiImageHolder = (MultiImageHolder) holder;
                TextView infoTitle = multiImageHolder.title;
                TextView infoTime = multiImageHolder.publishTime;
                TextView infoSource = multiImageHolder.publisherSource;
                ImageView imageDrawOne = multiImageHolder.imageOne;
                ImageView imageDrawTwo = multiImageHolder.imageTwo;
                ImageView imageDrawThree = multiImageHolder.imageThree;
                // Always true for this type, since getItemViewType assigns TYPE_IMAGE only at 3 or
                // more images; only the first three are shown.
                if (images != null && images.size() >= 3) {
                    Glide.with(activity).load(images.get(0).getUrl()).apply(options).into(imageDrawOne);
                    Glide.with(activity).load(images.get(1).getUrl()).apply(options).into(imageDrawTwo);
                    Glide.with(activity).load(images.get(2).getUrl()).apply(options).into(imageDrawThree);
                }
                if (title == null) {
                    title = "";
                }
                infoTitle.setText(title);
                // The random time text is generated once and stored on the item, so rebinding the
                // row keeps the same text instead of drawing a new one.
                if (newsItem.getSource_time() == null) {
                    newsItem.setSource_time(getPublishTime(position, publishTime));
                }
                infoTime.setText(newsItem.getSource_time());
                if (source == null) {
                    source = "";
                }
                infoSource.setText(source);
                // Impression URLs are reported the first time the item is bound; the flag on the
                // item stops repeats when the row scrolls back into view.
                if (!newsItem.isAlreadyImp_tracking()) {
                    //上报行为
                    submitBehaviors(newsItem.getImp_tracking());
                    newsItem.setAlreadyImp_tracking(true);
                }
                break;
            }
            case TYPE_NEWS:
            case TYPE_TEXT_NEWS: {
                TitleHolder titleHolder = (TitleHolder) holder;
                TextView infoTitle = titleHolder.title;
                TextView infoTime = titleHolder.publishTime;
                TextView infoSource = titleHolder.publisherSource;
                ImageView imageDraw = titleHolder.image;
                // The image view is made visible again because a recycled holder may have hidden
                // it for a text-only row.
                if (itemViewType == TYPE_NEWS) {
                    imageDraw.setVisibility(View.VISIBLE);
                    if (images != null && images.size() > 0) {
                        Glide.with(activity).load(images.get(0).getUrl()).apply(options).into(imageDraw);
                    }
                } else {
                    imageDraw.setVisibility(View.GONE);
                }
                if (title == null) {
                    title = "";
                }
                infoTitle.setText(title);
                if (newsItem.getSource_time() == null) {
                    newsItem.setSource_time(getPublishTime(position, publishTime));
                }
                infoTime.setText(newsItem.getSource_time());
                if (source == null) {
                    source = "";
                }
                infoSource.setText(source);
                if (!newsItem.isAlreadyImp_tracking()) {
                    //上报行为
                    submitBehaviors(newsItem.getImp_tracking());
                    newsItem.setAlreadyImp_tracking(true);
                }
                break;
            }
            // Other types return here, before any click listener is set.
            default:
                return;

        }

        // Set on every bind, replacing the listener from the holder's previous item, so a click
        // always opens the item currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.log(TAG,"mediaString:setOnClickListener "+ mediaString+ "sid="+newsItem.getSource_id()+"newid="+newsItem.getId());
                if (isFastDoubleClick()) {
                    return;
                }
                // The detail mode is read at click time; with no method data loaded, the click
                // does nothing.
                LoadMethodBean method = EvvitraNewsManager.getInstance().getData();
                if (method != null && method.getData() != null) {
                    String detail = method.getData().getDetail();
                    if ("native".equals(detail)) {//跳转sdk本地详情页
                        activity.startActivity(new Intent(activity, EvvitraNewsDetailTestActivity.class)
                                .putExtra("mediaString", mediaString)
                                .putExtra("sid", newsItem.getSource_id())
                                .putExtra("newid", newsItem.getId()));
                        // When the feed lives inside a detail screen, that screen is finished so
                        // opening another article replaces it instead of stacking on it.
                        if (activity instanceof EvvitraNewsDetailTestActivity) {//销毁以前的页面
                            activity.finish();
                        }

                    } else {//跳转网页详情页
                        // Any detail value other than "native" opens the item's click URL in
                        // WebNativeActivity.
                        Intent intent = new Intent(activity, WebNativeActivity.class);
                        intent.putExtra("url", newsItem.getClk_url());
                        activity.startActivity(intent);
                    }
                }

            }
        });


    }
    /**
     * Paints title and description with the shared clicked color when isClick is true, otherwise
     * restores their separate title and description colors.
     */
    private void setClick(boolean isClick, TextView tvTitle, TextView tvdes) {
        if (isClick) {
            tvTitle.setTextColor(mAppContext.getResources().getColor(R.color.evvitra_news_click_color));
            tvdes.setTextColor(mAppContext.getResources().getColor(R.color.evvitra_news_click_color));
        } else {
            tvTitle.setTextColor(mAppContext.getResources().getColor(R.color.evvitra_news_item_title_color));
            tvdes.setTextColor(mAppContext.getResources().getColor(R.color.evvitra_news_item_description_color));
        }
    }
    /**
     * Title-only form of the method above.
     */
    private void setClick(boolean isClick, TextView tvTitle) {
        if (isClick) {
            tvTitle.setTextColor(mAppContext.getResources().getColor(R.color.evvitra_news_click_color));
        } else {
            tvTitle.setTextColor(mAppContext.getResources().getColor(R.color.evvitra_news_item_title_color));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header has no binding of its own; it shows whatever headView holds.
        if (position == 0) {
            if (headView != null) {
                return;
            }
        }
        int listSize = getItemCount();
        // Footer binding dispatches on the holder class, which onCreateViewHolder chose from the
        // footer type computed from the flags.
        if (position == listSize - 1) {
            if (holder instanceof LoadingHolder) {
                final LoadingHolder loadingHolder = (LoadingHolder) holder;
                // Visibility follows isLoading directly, so the spinner hides if the flag drops
                // while this row is still bound to a LoadingHolder.
                if (isLoading) {
                    loadingHolder.loadingView.setVisibility(View.VISIBLE);
                } else {
                    loadingHolder.loadingView.setVisibility(View.GONE);
                }
            } else if (holder instanceof ErrorHolder) {
                ErrorHolder errorHolder = (ErrorHolder) holder;
                errorHolder.text.setText(activity.getResources().getString(R.string.evvitra_loading_error));
                // Tapping asks the host for another page but changes no flag, so the error footer
                // stays until a state method is called.
                errorHolder.text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onListener != null) {
                            onListener.loadingMore();
                        }
                    }
                });
            } else if (holder instanceof LoadAllHolder) {
                LoadAllHolder allHolder = (LoadAllHolder) holder;
                allHolder.text.setText(R.string.evvitra_no_more_data);
            } else if (holder instanceof ServiceErrorHolder) {
                ServiceErrorHolder errorHolder = (ServiceErrorHolder) holder;
                errorHolder.text.setText(activity.getResources().getString(R.string.evvitra_service_loading_isdown_error));
                errorHolder.text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onListener != null) {
                            onListener.loadingMore();
                            // The flag is cleared only when a listener exists, so without one the
                            // service error footer remains.
                            isServiceError = false;
                        }
                    }
                });
            }
        } else {
            Log.e("fang", "onBindViewHolder: "+position );
           //item 显示
            if (holder instanceof TitleHolder || holder instanceof MultiImageHolder || holder instanceof BigImageHolder ) {
                showNewsItem(holder, position);
            }
            if (holder instanceof ItemViewAD) {
                ItemViewAD itemViewAD = (ItemViewAD) holder;
                showAd(itemViewAD, position);
            }

        }
    }

    private void showAd(final ItemViewAD adHolder, final int position) {
        final EvvitraNewsList evvitraNewsList = list.get(itemIndex(position));
        // The tag records which item this holder now shows; the async success callback compares
        // against it so a recycled holder is not filled with an older item's ad.
        adHolder.itemView.setTag(evvitraNewsList);
        // Data already stored on the item by an earlier request is reused without a new request.
        if (evvitraNewsList.getData() != null) {
            adHolder.addAdData(evvitraNewsList.getData());
            return;
        }
        // Removes any ad from this holder's previous item while the new request runs.
        adHolder.clear();
        AppUtil.log(TAG,"evvitraNewsList.getAd().getMap().getTagid():"+evvitraNewsList.getAd().getMap().getTagid());
        // With no list callback set on EvvitraNewsManager, the ad is requested through
        // NativeManager. Otherwise it goes through EvvitraNewsManager.loadAdNativeList.
        boolean flag = EvvitraNewsManager.getInstance().getEvvitraAdNativeListCallBack() == null;
        if (flag) {
            // The most recent NativeManager is kept in the field, and every one is kept in
            // nativeManagers so recycle() destroys them all.
            nativeManager = NativeManager.initNative()
                    .setImageAcceptedSize(adHolder.nativeLayout_other.getWidth(),257)
                    .showNativeView(activity, evvitraNewsList.getAd().getMap().getTagid(), new EvvitraNativeViewListener() {

                @Override
                public void onNativeClicked(String msg) {
                    // The click URL is sent at most once per item, however often the ad is
                    // clicked.
                    if (!evvitraNewsList.isAlreadyClk_url()) {
                        List<String> clk_urlStr = new ArrayList<>();
                        clk_urlStr.add(evvitraNewsList.getClk_url());
                        submitBehaviors(clk_urlStr);
                        evvitraNewsList.setAlreadyClk_url(true);
                        AppUtil.log(TAG, "onNativeClicked" + msg);
                    }
                }

                @Override
                public void onNativeExposure(String adInfo) {
                    AppUtil.log(TAG, "onNativeExposure" + adInfo);
                }

                @Override
                public void onNativeRequestFailed(String adInfo, int i, String s) {
                    AppUtil.log(TAG, "数据加载失败 : code = " + i + " , message = " + s + ",adId:" + adInfo);
                }

                @Override
                public void onNativeRequestSuccess(String adInfo, Object obj) {
                    // The result is stored on the item even if the holder has moved on, so the
                    // next bind of this item takes the cached path above.
                    NativeFeedsData data = (NativeFeedsData) obj;
                    AppUtil.log(TAG, "onNativeRequestSuccess" + adInfo);
                    evvitraNewsList.setData(data);
                    if (adHolder.itemView.getTag() == evvitraNewsList) {
                        adHolder.addAdData(data);
                    }
                }

                @Override
                public void onNativeShowFailed(String adInfo, int i, String s) {
                    AppUtil.log(TAG, "onNativeShowFailed" + adInfo);
                }

                @Override
                public void onNativeShowSuccess(String adInfo) {
                    AppUtil.log(TAG, "onNativeShowSuccess" + adInfo);
                    // Impression URLs are reported once per item, on the first successful show.
                    if (!evvitraNewsList.isAlreadyImp_tracking()) {
                        submitBehaviors(evvitraNewsList.getImp_tracking());
                        evvitraNewsList.setAlreadyImp_tracking(true);
                    }
                }
            });
            nativeManagers.add(nativeManager);
        } else {
            // An empty data object is stored on the item before loading starts, so a rebind during
            // loading takes the cached path instead of issuing a second request.
            final NativeFeedsData data = new NativeFeedsData();
            evvitraNewsList.setData(data);
            data.setNativeExposuredCallback(new NativeExposuredCallback() {
                @Override
                public void onNativeExposured() {
                    View nativeView = data.getNativeView();
                    AppUtil.log(TAG, "onNativeExposured: " + nativeView);
                    // Skips the attach when this view is already the container's first child, so
                    // repeated exposures do not re-add the same ad.
                    if (nativeView != null && nativeView != adHolder.nativeLayout_other.getChildAt(0)) {
                        adHolder.addAdData(data);
                    }
                }
            });
            EvvitraNewsManager.getInstance().loadAdNativeList(data
                    , evvitraNewsList.getAd().getMap().getTagid(),
                    new EvvitraNativeAdCallBack() {
                        @Override
                        public void onNativeShowSuccess() {
                            if (!evvitraNewsList.isAlreadyImp_tracking()) {
                                submitBehaviors(evvitraNewsList.getImp_tracking());
                                evvitraNewsList.setAlreadyImp_tracking(true);
                            }
                        }

                        @Override
                        public void onNativeClicked() {
                            if (!evvitraNewsList.isAlreadyClk_url()) {
                                List<String> clk_urlStr = new ArrayList<>();
                                clk_urlStr.add(evvitraNewsList.getClk_url());
                                submitBehaviors(clk_urlStr);
                                evvitraNewsList.setAlreadyClk_url(true);
                            }
                        }
                    });
        }
    }


    /**
     * 上行数据上报
     * @param Imp_TrackingUrl
     */
    private void submitBehaviors(List<String> Imp_TrackingUrl) {
        // A null or empty list sends nothing; otherwise one request goes out per URL, in list
        // order.
        if (Imp_TrackingUrl != null && Imp_TrackingUrl.size() > 0){
            for (int i = 0; i < Imp_TrackingUrl.size(); i++) {
                EvvitraHttpUtil.submitNewsBehavior(Imp_TrackingUrl.get(i));
            }
        }
    }

    /**
     * 随机生成发布时间描述
     *
     * @param i
     * @return
     */

    public String getPublishTime(int i, String update_time) {
        // Positions below 20 get 0 to 29 minutes and later positions 0 to 58; any value up to 2
        // becomes 刚刚 (just now). Example: position 5 with a draw of 0.5 gives (int)15.0 = 15, so
        // 15分钟前; position 25 with the same draw gives (int)29.5 = 29. The position is the adapter
        // position, so with a header the first item counts as 1.
        String temp = "";
        double random = Math.random();
        //上半个页面是30分钟之内的 下半个页面是一小时内的
        if (i < 20) {
            int integer = (int) (random * 30);
            if (integer <= 2) {
                temp = "刚刚";
            } else {
                temp = integer + "分钟前";
            }
        } else {
            int integer = (int) (random * 59);
            if (integer <= 2) {
                temp = "刚刚";
            } else {
                temp = integer + "分钟前";
            }
        }
        return temp;
    }


    /**
     * Empties and drops the list, then destroys every NativeManager. After this getList returns
     * null.
     */
    public void recycle() {
        // After this the adapter should not be laid out again, because getItemCount reads the list
        // size.
        if (list != null) {
            list.clear();
            list = null;
        }
        for (NativeManager manager : nativeManagers) {
            // The manager held in the field is skipped here and destroyed once after the loop,
            // even though it is also in nativeManagers.
            if (manager != null && manager != nativeManager) {
                manager.onDestroy();
            }
        }
        nativeManagers.clear();
        if (nativeManager != null) {
            nativeManager.onDestroy();
        }
    }

    public List<EvvitraNewsList> getList() {
        return list;
    }



    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Guards the null case before handing recycling to the RecyclerView default.
        if (holder == null) {
            return;
        }
        super.onViewRecycled(holder);
    }

    /**
     * Plain holder for the header view; onBindViewHolder skips it.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(View itemView) {
            super(itemView);
        }
    }

}
