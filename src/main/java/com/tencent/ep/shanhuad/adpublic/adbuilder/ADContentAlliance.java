/*
 * Loads an ad placement through DiscoverySdk and, when the result holds an SDK-request ad with
 * sdkType 9, builds a KsAdSDK content page from it whose Fragment callers can show. load stores
 * the caller's listener and starts the request; AdListenerImpl.onAdLoaded copies the ad's app id
 * and position ids into this object's fields, creates the content page and attaches page and video
 * listeners. Those inner listeners forward page and video events to the caller's listener when one
 * is set, and reportToGdt sends status items built from the stored ids. The static accessors let
 * the inner classes read and write the outer fields.
 */
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.KsAdSDK;
import com.kwad.sdk.export.i.KsContentPage;
import com.kwad.sdk.export.model.ContentItem;
import com.kwad.sdk.protocol.model.AdScene;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.qqpim.discovery.Ad;
import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tencent.qqpim.discovery.AdListener;
import com.tencent.qqpim.discovery.DiscoverySdk;
import com.tencent.qqpim.discovery.NativeAdList;
import com.tencent.qqpim.discovery.internal.protocol.GDTSDKReportItem;

import java.util.Iterator;
import java.util.List;

import shanhuAD.AdErrors;
import shanhuAD.BaseAdBuilder;
import shanhuAD.AdModelCollector;
import shanhuAD.AdRequestFactory;

public class ADContentAlliance extends BaseAdBuilder
{
  /**
   * Filled from the matched ad's sdkParamappid in onAdLoaded and sent with every status report.
   */
  public String appId;
  /**
   * Comes from the ad's sdkPosId and is parsed as a long to build the AdScene, so a non-numeric
   * value ends in error 106.
   */
  public String gdtPositionId;
  /**
   * Stays null until onAdLoaded builds a page, so getFragment returns null before then.
   */
  public KsContentPage contentPage;
  /**
   * Set by load; every callback checks it for null before forwarding, so events that arrive with
   * no listener are dropped.
   */
  public ADContentAllianceListener listener;
  /**
   * The matched ad's numeric positionId as a string, used only in status reports.
   */
  public String positionId;
  /**
   * Once set true it stays true for this object, as nothing in this class clears it.
   */
  public boolean videoStartReported;

  public static ADContentAllianceListener getListener(ADContentAlliance alliance)
  {
    return alliance.listener;
  }

  public static boolean isVideoStartReported(ADContentAlliance alliance)
  {
    return alliance.videoStartReported;
  }

  public static List getAdList(ADContentAlliance alliance)
  {
    return alliance.adList;
  }

  public static String getAppId(ADContentAlliance alliance)
  {
    return alliance.appId;
  }

  public static String getGdtPositionId(ADContentAlliance alliance)
  {
    return alliance.gdtPositionId;
  }

  public static KsContentPage getContentPage(ADContentAlliance alliance)
  {
    return alliance.contentPage;
  }

  /**
   * Setters return the value they store, so a call can be used as an expression.
   */
  public static boolean setVideoStartReported(ADContentAlliance alliance, boolean videoStartReported)
  {
    alliance.videoStartReported = videoStartReported;
    return videoStartReported;
  }

  public static String setGdtPositionId(ADContentAlliance alliance, String gdtPositionId)
  {
    alliance.gdtPositionId = gdtPositionId;
    return gdtPositionId;
  }

  public static String setPositionId(ADContentAlliance alliance, String positionId)
  {
    alliance.positionId = positionId;
    return positionId;
  }

  /**
   * Passes the id to the inherited initAppId; onAdLoaded calls it only after appId has been
   * stored.
   */
  public static void requestAdWithAppId(ADContentAlliance alliance, String appId)
  {
    alliance.initAppId(appId);
  }

  public static void reportGdtState(ADContentAlliance alliance, int reportState, boolean isSuccess, String errMsg, int sdkType, int ecpm)
  {
    alliance.reportToGdt(reportState, isSuccess, errMsg, sdkType, ecpm);
  }

  public static String setAppId(ADContentAlliance alliance, String appId)
  {
    alliance.appId = appId;
    return appId;
  }

  public static KsContentPage setContentPage(ADContentAlliance alliance, KsContentPage contentPage)
  {
    alliance.contentPage = contentPage;
    return contentPage;
  }

  /**
   * Reads the ids stored by onAdLoaded, so reports sent before that carry null ids; the pull
   * timestamp is in whole seconds, e.g. 5,999 ms becomes 5.
   */
  private void reportToGdt(int reportState, boolean isSuccess, String errMsg, int sdkType, int ecpm)
  {
    GDTSDKReportItem gdtsdkReportItem = new GDTSDKReportItem();
    gdtsdkReportItem.adPullTimestamp = System.currentTimeMillis() / 1000L;
    gdtsdkReportItem.gdtPositionId = this.gdtPositionId;
    gdtsdkReportItem.appId = this.appId;
    gdtsdkReportItem.positionId = this.positionId;
    gdtsdkReportItem.reportState = reportState;
    gdtsdkReportItem.isSuccess = isSuccess;
    gdtsdkReportItem.errMsg = errMsg;
    gdtsdkReportItem.ecpm = ecpm;
    gdtsdkReportItem.sdkType = sdkType;
    DiscoverySdk.getInstance().reportGDTSDK(gdtsdkReportItem);
  }

  public Fragment getFragment()
  {
    if (this.contentPage != null)
      return this.contentPage.getFragment();
    return null;
  }


  /**
   * The listener is stored first so callbacks from the request can reach it; the request is built
   * from adId with the arguments 10 and 1.
   */
  public void load(ADContentAllianceListener adContentAllianceListener, AdID adId)
  {
    this.listener = adContentAllianceListener;
    super.loadAd(AdRequestFactory.create(adId, 10, 1), new AdListenerImpl ());
  }

  /**
   * Callbacks the caller receives: the load outcome through onLoaded or onAdError, then page and
   * video events forwarded from the content page.
   */
  public interface ADContentAllianceListener
  {
    public abstract void onAdError (ADError adError);

    public abstract void onLoaded ();

    public abstract void onPageEnter (ContentItem paramContentItem);

    public abstract void onPageLeave (ContentItem paramContentItem);

    public abstract void onPagePause (ContentItem paramContentItem);

    public abstract void onPageResume(ContentItem paramContentItem);

    public abstract void onVideoPlayCompleted(ContentItem paramContentItem);

    public abstract void onVideoPlayPaused(ContentItem paramContentItem);

    public abstract void onVideoPlayResume(ContentItem paramContentItem);

    public abstract void onVideoPlayStart(ContentItem paramContentItem);
  }

  /**
   * Handles the DiscoverySdk result; only onAdLoaded and onError act, while the click, close and
   * show callbacks do nothing.
   */
  private class AdListenerImpl implements AdListener
  {
    public void onAdClicked(AdDisplayModel paramAdDisplayModel)
    {
    }

    public void onAdClose(AdDisplayModel paramAdDisplayModel)
    {
    }

    public void onAdLoaded (Ad paramAd)
    {
      // Assumes the loaded Ad is a NativeAdList; its ads map keys to lists of AdDisplayModel, and
      // null lists are skipped below.
      SparseArray localSparseArray = ((NativeAdList)paramAd).getAds();
      // The ads are collected into the inherited adList before the search for a matching model.
      AdModelCollector.collect (localSparseArray, ADContentAlliance.getAdList(ADContentAlliance.this));
      for (int i = 0 ; i < localSparseArray.size() ; i++) {
        List ads = (List)localSparseArray.get (localSparseArray.keyAt(i));
        if (ads == null)
          continue;
        Iterator localIterator = ads.iterator();
        while (localIterator.hasNext())
        {
          AdDisplayModel adDisplayModel = (AdDisplayModel)localIterator.next();
          // Skips each model that is not an SDK request of sdkType 9; the first one that is ends
          // the whole method through the return below.
          if ((!(adDisplayModel.sdkADRequest)) || (adDisplayModel.sdkType != 9)) {
            continue;
          }
          // Fields are stored before the page is built because AdScene creation and both reports
          // read them.
          setAppId(ADContentAlliance.this, adDisplayModel.sdkParamappid);
          ADContentAlliance.setGdtPositionId(ADContentAlliance.this, adDisplayModel.sdkPosId);
          ADContentAlliance.setPositionId(ADContentAlliance.this, "" + adDisplayModel.positionId);
          ADContentAlliance.requestAdWithAppId (ADContentAlliance.this, ADContentAlliance.getAppId(ADContentAlliance.this));
          try
          {
            // Long.parseLong throws NumberFormatException for a null or non-numeric id such as
            // "12ab", which the catch turns into error 106.
            ADContentAlliance.setContentPage(ADContentAlliance.this, KsAdSDK.getAdManager().a(new AdScene(Long.parseLong(ADContentAlliance.getGdtPositionId(ADContentAlliance.this)))));
            KsContentPage localContentPage = ADContentAlliance.getContentPage(ADContentAlliance.this);
            // Listeners are attached before onLoaded so events that follow the caller being told
            // are forwarded.
            localContentPage.a (new PageListenerImpl());
            localContentPage.a (new VideoListenerImpl());
            if (ADContentAlliance.getListener(ADContentAlliance.this) != null)
              ADContentAlliance.getListener (ADContentAlliance.this).onLoaded ();
            // The success report uses state 10 with the model's sdkType and an ecpm of 0.
            ADContentAlliance.reportGdtState(ADContentAlliance.this, 10, true, "", adDisplayModel.sdkType, 0);
          }
          catch (NumberFormatException localNumberFormatException)
          {
            String str = "error ks posid : " + localNumberFormatException.getMessage();
            ADError localADError = new ADError (106, str);
            if (ADContentAlliance.getListener(ADContentAlliance.this) != null)
              ADContentAlliance.getListener (ADContentAlliance.this).onAdError (localADError);
            // On failure the same kind of report goes out with state 0, success false and the
            // error text.
            ADContentAlliance.reportGdtState(ADContentAlliance.this, 0, false, str, adDisplayModel.sdkType, 0);
          }


          // Returns after the first matching model whether it succeeded or failed, so the error
          // 100 below is sent only when no list holds a match, including an empty result.
          return;
        }

      }
      if (ADContentAlliance.getListener(ADContentAlliance.this) != null)
        ADContentAlliance.getListener (ADContentAlliance.this).onAdError (AdErrors.errorMap.get(100));
    }

    public void onAdShow(AdDisplayModel paramAdDisplayModel)
    {
    }

    /**
     * Every load error becomes the same code-100 error; paramInt is not used.
     */
    public void onError(Ad paramAd, int paramInt)
    {
      if (ADContentAlliance.getListener(ADContentAlliance.this) != null)
        ADContentAlliance.getListener (ADContentAlliance.this).onAdError (AdErrors.errorMap.get(100));
    }
  }

  /**
   * Forwards video events to the caller's listener and sends the first-start report.
   */
  private class VideoListenerImpl implements KsContentPage.VideoListener
  {
    public void onVideoPlayCompleted(ContentItem paramContentItem)
    {
      if (ADContentAlliance.getListener(ADContentAlliance.this) != null)
        ADContentAlliance.getListener (ADContentAlliance.this).onVideoPlayCompleted (paramContentItem);
    }

    public void onVideoPlayError(ContentItem paramContentItem, int paramInt1, int paramInt2)
    {
      // With no caller listener the error is dropped; a negative Ika selects the fixed message,
      // otherwise the message carries both codes and the content id.
      if (ADContentAlliance.getListener(ADContentAlliance.this) != null)
        if (paramContentItem.Ika < 0)
        {
          ADContentAlliance.getListener (ADContentAlliance.this).onAdError (new ADError (108, "fake listener"));
        }
        else
        {
          String str1 = "error content alliance onVideoPlayError , code : " + paramInt1 + " ,extraCode : " + paramInt2 + " , contentid : " + paramContentItem.id;
          ADContentAlliance.getListener (ADContentAlliance.this).onAdError (new ADError (108, str1));
        }
    }

    public void onVideoPlayPaused(ContentItem paramContentItem)
    {
      if (ADContentAlliance.getListener(ADContentAlliance.this) != null)
        ADContentAlliance.getListener (ADContentAlliance.this).onVideoPlayPaused (paramContentItem);
    }

    public void onVideoPlayResume(ContentItem paramContentItem)
    {
      if (ADContentAlliance.getListener(ADContentAlliance.this) != null)
        ADContentAlliance.getListener (ADContentAlliance.this).onVideoPlayResume (paramContentItem);
    }

    public void onVideoPlayStart(ContentItem paramContentItem)
    {
      if (ADContentAlliance.getListener(ADContentAlliance.this) != null)
        ADContentAlliance.getListener (ADContentAlliance.this).onVideoPlayStart (paramContentItem);
      // Report the first video start only once
      if (!ADContentAlliance.isVideoStartReported(ADContentAlliance.this))
      {
        ADContentAlliance.setVideoStartReported(ADContentAlliance.this, true);
        // Reports state 3 with sdkType fixed at 9, the only sdkType onAdLoaded accepts.
        ADContentAlliance.reportGdtState(ADContentAlliance.this, 3, true, "", 9, 0);
      }
    }
  }

  /**
   * Forwards each page lifecycle event unchanged to the caller's listener when one is set.
   */
  private class PageListenerImpl implements KsContentPage.PageListener
  {
    public void onPageEnter(ContentItem paramContentItem)
    {
      if (ADContentAlliance.getListener(ADContentAlliance.this) != null)
        ADContentAlliance.getListener (ADContentAlliance.this).onPageEnter (paramContentItem);
    }

    public void onPageLeave(ContentItem paramContentItem)
    {
      if (ADContentAlliance.getListener(ADContentAlliance.this) != null)
        ADContentAlliance.getListener (ADContentAlliance.this).onPageLeave (paramContentItem);
    }

    public void onPagePause(ContentItem paramContentItem)
    {
      if (ADContentAlliance.getListener(ADContentAlliance.this) != null)
        ADContentAlliance.getListener (ADContentAlliance.this).onPagePause (paramContentItem);
    }

    public void onPageResume(ContentItem paramContentItem)
    {
      if (ADContentAlliance.getListener(ADContentAlliance.this) != null)
        ADContentAlliance.getListener (ADContentAlliance.this).onPageResume (paramContentItem);
    }
  }
}
