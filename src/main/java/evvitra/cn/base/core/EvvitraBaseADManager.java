/*
 * Keeps process-wide ad state behind a lazily created singleton: app and device info, debug flags,
 * and a cached rule set that maps scene values to ids. init must run first, because it stores the
 * Application and builds appInfo and deviceInfo. setAppId then writes the id into appInfo and
 * starts two loads of the rules: a read of the saved copy on a new thread and a network fetch.
 * checkRule searches the cached rules and starts another fetch when no rules are cached.
 */
package evvitra.cn.base.core;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import evvitra.cn.base.interfaces.LoadEvvitraRuleCallBack;
import evvitra.cn.base.javabean.EvvitraRuleJavabean;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.ObjectSaveUtil;
import evvitra.cn.oa.core.EvvitraOaManager;
import evvitra.cn.oa.inter.EvvitraOaListener;

/**
 * 内部管理类
 */

public class EvvitraBaseADManager {
  /**
   * Null until getRule succeeds or the saved copy is read back in setAppId. Both writes take the
   * class lock.
   */
  public static EvvitraRuleJavabean evvitraRuleJavabean;
  /**
   * Created on first use by getInstance. init and setAppId return this field rather than this.
   */
  public static EvvitraBaseADManager evvitraBaseADManager;
  /**
   * Set by init. getRule and the disk read in setAppId both need it.
   */
  public Application context;
  /**
   * Stays "" until setAppId, so appInfo built in init starts with an empty id.
   */
  public String appId = "";
  /**
   * Set in init from AppUtil.isDebuggable on the Application.
   */
  public boolean sdkDebug = false;
  public boolean urlDebug = false;
  public LoadEvvitraRuleCallBack loadEvvitraRuleCallBack;
  public String existString;
  public String threeExistString;

  /**
   * Chooses which rule list checkRule searches: MA the ads list, Hi the hippo list, GA the game
   * list.
   */
  public enum HttpMethodType {
    MA,
    Hi,
    GA;
  }

  public AppInfo appInfo;
  public DeviceInfo deviceInfo;

  public static AppInfo getAppInfo() {
    return getInstance().appInfo;
  }

  public static DeviceInfo getDeviceInfo() {
    return getInstance().deviceInfo;
  }

  /**
   * Fixed values; the code 37 pairs with the name "3.7".
   */
  public static int getVersionCode() {
    return 37;
  }

  public static String getVersionName() {
    return "3.7";
  }

  /**
   * Synchronized, so threads racing on the first call still share one instance.
   */
  public static synchronized EvvitraBaseADManager getInstance() {
    if (evvitraBaseADManager == null) {
      evvitraBaseADManager = new EvvitraBaseADManager();
    }
    return evvitraBaseADManager;
  }

  public static boolean isSDKDebug() {
    return getInstance().sdkDebug;
  }

  public static boolean isUrlDebug() {
    return getInstance().urlDebug;
  }

  public static void setUrlDebug(boolean debug) {
    getInstance().urlDebug = debug;
  }

  /**
   * Returns the first matching id, or "" when sceneValue is empty, evvitraAdtype is negative,
   * nothing matches, or no rules are cached. In that last case a fetch starts and this call still
   * gets "", so a retry after loading may succeed.
   */
  public String checkRule(String sceneValue, HttpMethodType httpMethodType, int evvitraAdtype) {
    // When either guard fails, the method returns "" without starting a fetch.
    if (!TextUtils.isEmpty(sceneValue) && evvitraAdtype >= 0) {
      if (evvitraRuleJavabean != null && evvitraRuleJavabean.getData() != null) {
        EvvitraRuleJavabean.DataBean data = evvitraRuleJavabean.getData();
        switch (httpMethodType) {
          case MA:
            List<EvvitraRuleJavabean.DataBean.AdsBean> ads = data.getAds();
            for (int i = 0; i < ads.size(); i++) {
              EvvitraRuleJavabean.DataBean.AdsBean adsBean = ads.get(i);
              //配置中的场景识别
              if (adsBean != null && adsBean.getC().equals(sceneValue)) {
                List<EvvitraRuleJavabean.DataBean.AdsBean.ListBean> listBeans = adsBean.getList();
                if (listBeans != null && listBeans.size() > 0) {
                  for (int j = 0; j < listBeans.size(); j++) {
                    // evvitraAdtype is compared as decimal text, so type 3 matches adt "3".
                    EvvitraRuleJavabean.DataBean.AdsBean.ListBean listBean = listBeans.get(j);
                            /*配置中的adt类型*/
                    if (listBean != null && listBean.getAdt().equals(String.valueOf(evvitraAdtype))) {
                              /*配置中的版位编号*/
                      return listBean.getTagid();
                    }
                  }
                }
              }
            }
            // Falling out of a case without a match leads to the final return "".
            break;
          case Hi:
                  /*根据hippo 的场景进行返回版位id*/
            List<EvvitraRuleJavabean.DataBean.HippoBean> hippo = data.getHippo();

            // Returns getV() of the first entry whose getC() equals sceneValue; rules without a
            // hippo list yield "".
            for (int i = 0; hippo != null && i < hippo.size(); i++) {

              EvvitraRuleJavabean.DataBean.HippoBean hippoBean = hippo.get(i);
              if (hippoBean != null && hippoBean.getC().equals(sceneValue)) {
                return hippoBean.getV();
              }
            }

            break;
          case GA:

            List<EvvitraRuleJavabean.DataBean.GameBean> games = data.getGame();
            if (games != null && games.size() > 0) {
              for (int i = 0; i < games.size(); i++) {
                EvvitraRuleJavabean.DataBean.GameBean gameBean = games.get(i);
                // Logs every game entry it compares, not only the matching one.
                Log.e("ADManager", "gameBean.getC()" + (gameBean == null ? null : gameBean.getC()) + "scene" + sceneValue);
                if (gameBean != null && gameBean.getC().equals(sceneValue)) {
                  return gameBean.getV();
                }
              }
            }
            break;
        }
      } else {
        // Also runs when rules exist but getData() is null. The fetch is asynchronous, so this
        // call still returns "".
        getRule();
      }
    }

    return "";
  }


  /**
   * Only a body with status 0 replaces the cache, is saved and triggers loadEvvitraRuleSuccess. Any
   * other body gets no callback, while a network failure reports loadEvvitraRuleFail.
   */
  private void getRule() {
    // Returns at once; the callbacks run once the request finishes.
    EvvitraHttpUtil.loadEvvitraRule(context, EvvitraRuleJavabean.class, new EvvitraNetCallBack<EvvitraRuleJavabean>() {
      @Override
      public void onSuccess(EvvitraRuleJavabean evvitraRuleJavabeans) {
        AppUtil.log("EvvitraBaseADManager", "onSuccess:" + (evvitraRuleJavabeans == null ? "evvitraRuleJavabeans is null" : evvitraRuleJavabeans.getStatus()));
        AppUtil.log("EvvitraBaseADManager", "onSuccess:evvitraRuleJavabeans=" + (evvitraRuleJavabeans != null && evvitraRuleJavabeans.getData() != null));
        if (evvitraRuleJavabeans != null && evvitraRuleJavabeans.getStatus() == 0) {
          synchronized (EvvitraBaseADManager.class) {
            evvitraRuleJavabean = evvitraRuleJavabeans;
          }

          // Saved under the same key that setAppId reads back, so rules from this fetch can be
          // restored on a later start.
          ObjectSaveUtil.saveObject(context, "evvitra_rules_json", evvitraRuleJavabean);
          if (loadEvvitraRuleCallBack != null) {
            loadEvvitraRuleCallBack.loadEvvitraRuleSuccess();
          }
        }
      }

      @Override
      public void onFail(int errorCode, String errorMessage) {
        AppUtil.log("EvvitraBaseADManager", "onFail:errorCode=" + errorCode + "errorMessage:" + errorMessage);
        if (loadEvvitraRuleCallBack != null) {

          loadEvvitraRuleCallBack.loadEvvitraRuleFail(errorCode, errorMessage);
        }
      }
    });

  }

  public String getAppId() {
    return appId;
  }

  /**
   * A null context returns the singleton with nothing set up, leaving appInfo and deviceInfo null.
   */
  public EvvitraBaseADManager init(Application context) {
    if (context == null) {
      return evvitraBaseADManager;
    }
    this.context = context;
    SdkStarter.getInstance().init(context);
    sdkDebug = AppUtil.isDebuggable(context);
    // Uses appId as it is now, which is "" unless set earlier; setAppId later overwrites it in
    // appInfo.
    getInstance().appInfo = AppInfo.create(context, appId);
    getInstance().deviceInfo = DeviceInfo.newInstance(context);
    // deviceInfo is already built at this point, so onSupport can safely write the reported OAID
    // into it. Errors are ignored.
    EvvitraOaManager.getInstance().init(context, new EvvitraOaListener() {
      @Override
      public void onSupport(boolean isSupport, String ss) {
        Log.e("EvvitraBaseADManager", " isSupport is " + isSupport + "+ss=" + ss);
        if (isSupport) {
          getInstance().deviceInfo.setOaid(ss);
        }
      }

      @Override
      public void onError(String msg) {

      }
    });

    return evvitraBaseADManager;
  }


  /**
   * Requires init first, since it dereferences appInfo and uses context. Each call starts both a
   * disk read and a network fetch.
   */
  public EvvitraBaseADManager setAppId(String appId) {
    this.appId = appId;
    EvvitraBaseADManager.getInstance().appInfo.setAppId(appId);
    // The disk read only fills evvitraRuleJavabean when nothing is cached yet, so rules from the
    // network fetch are kept whichever finishes last.
    new Thread() {
      @Override
      public void run() {
        super.run();
        EvvitraRuleJavabean saved = (EvvitraRuleJavabean) ObjectSaveUtil.readObject(context, "evvitra_rules_json");
        synchronized (EvvitraBaseADManager.class) {
          if (saved != null && evvitraRuleJavabean == null) {
            evvitraRuleJavabean = saved;
          }
        }
      }
    }.start();
    // Runs alongside the disk thread. Because the disk read only fills an empty cache, fetched
    // rules are never replaced by the saved copy.
    getRule();

    return evvitraBaseADManager;
  }

  /**
   * getRule reads this field only when a result arrives, so set it before setAppId to receive the
   * first outcome.
   */
  public void setLoadEvvitraRuleCallBack(LoadEvvitraRuleCallBack loadEvvitraRuleCallBack) {
    this.loadEvvitraRuleCallBack = loadEvvitraRuleCallBack;
  }

  /**
   * Plain accessors; nothing else in this class reads or writes these strings.
   */
  public String getExistString() {
    return existString;
  }

  public void setExistString(String existString) {
    this.existString = existString;
  }

  public String getThreeExistString() {
    return threeExistString;
  }

  public void setThreeExistString(String threeExistString) {
    this.threeExistString = threeExistString;
  }
}
