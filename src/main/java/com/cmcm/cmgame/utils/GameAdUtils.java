/*
 * Helpers for ad display backed by PreferencesUtils counters and an ad config cached in
 * AdConfigHolder. getCmGameAdConfig fetches the config once and caches it, getInteractionAdConfig
 * walks its nested country and common maps, and getAdConfigValue converts the result to a
 * requested type. canShowInteractionAd gates interstitial ads using per-game first-play counters
 * plus a daily counter shared across games, which isPlayedTodayAndRecord drives by rewriting the
 * last-play timestamp. notifyAdCallback forwards ad events to the SDK's registered callback.
 */
package com.cmcm.cmgame.utils;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.IGameAdCallback;
import com.cmcm.cmgame.ad.AdConfigHolder;
import com.cmcm.cmgame.gamedata.AdConfigFetcher;
import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class GameAdUtils {

    /**
     * KEY_LAST_PLAY_GAME and KEY_TODAY_PLAY_GAME_NUM are used as they are, so one value is shared
     * across all games. The two KEY_FIRST_PLAY keys get the gameId appended, giving one value per
     * game.
     */
    public static final String KEY_LAST_PLAY_GAME = "key_last_play_game_";
    public static final String KEY_TODAY_PLAY_GAME_NUM = "key_today_play_game_num_";
    public static final String KEY_FIRST_PLAY_FIRST = "key_first_play_first_";
    public static final String KEY_FIRST_PLAY_NUM = "key_first_play_num_";

    public static int getTodayPlayGameNum() {
        return PreferencesUtils.getInt(KEY_TODAY_PLAY_GAME_NUM, 0);
    }

    /**
     * 判断今日是否已玩过游戏 并记录打开游戏时间
     */
    public static boolean isPlayedTodayAndRecord() {
        // The old timestamp is read before it is overwritten, so the comparison uses the previous
        // play time while every call still records the current one.
        long lastPlayTime = PreferencesUtils.getLong(KEY_LAST_PLAY_GAME, 0);
        PreferencesUtils.putLong(KEY_LAST_PLAY_GAME, System.currentTimeMillis());
        // A value of 0 means no play was ever recorded, so the very first call reports not played
        // today.
        if (lastPlayTime == 0) {
            return false;
        }
        return isSameDay(lastPlayTime);
    }

    public static int getFirstPlayNum(String gameId) {
        return PreferencesUtils.getInt(KEY_FIRST_PLAY_NUM + gameId, 0);
    }

    public interface ConfigCallback {
        void onConfigLoaded(CmGameAdConfig result);
    }

    /**
     * 根据场景ID和key值获取对应的插屏广告配置，先查当前国家的配置，再查common配置，都没有则返回默认值
     *
     * @param sceneId      场景ID
     * @param key          配置项
     * @param defaultValue 默认值
     */
    public static Object getInteractionAdConfig(String sceneId, String key, Object defaultValue) {
        CmGameAdConfig adConfig = GameAdUtils.getCmGameAdConfig();
        if (adConfig != null
                && adConfig.getAdConfig() != null) {
            String countryCode = GameSdkInfo.getCountryCode();
            // Lookup order: country then scene, country then "default", common then scene, common
            // then "default". The first map that contains the key wins, even when the stored value
            // is null.
            Map<String, Map<String, Map<String, Object>>> interactionADConfig =
                    (Map) adConfig.getAdConfig().get(countryCode);
            if (interactionADConfig != null) {
                Map<String, Map<String, Object>> interactionConfig =
                        interactionADConfig.get("interactionADConfig");
                if (interactionConfig != null) {
                    Map<String, Object> config = interactionConfig.get(sceneId);
                    if (config != null && config.containsKey(key)) {
                        return config.get(key);
                    }
                    // Reached only when the scene map is missing or lacks the key, so a scene
                    // entry overrides the country default before common is consulted.
                    config = interactionConfig.get("default");
                    if (config != null && config.containsKey(key)) {
                        return config.get(key);
                    }
                }
            }
            Map<String, Map<String, Map<String, Object>>> commonADConfig =
                    (Map) adConfig.getAdConfig().get("common");
            if (commonADConfig != null) {
                Map<String, Map<String, Object>> commonInteractionConfig =
                        commonADConfig.get("interactionADConfig");
                if (commonInteractionConfig != null) {
                    Map<String, Object> config = commonInteractionConfig.get(sceneId);
                    if (config != null && config.containsKey(key)) {
                        return config.get(key);
                    }
                    config = commonInteractionConfig.get("default");
                    if (config != null && config.containsKey(key)) {
                        return config.get(key);
                    }
                }
            }
        }
        // Also returned when the config or its top-level map is null.
        return defaultValue;
    }

    /**
     * 获取从云控获取广告配置key值对应的值，并转换为指定类型
     *
     * @param sceneId      场景ID
     * @param key          配置项
     * @param defaultValue 无配置或转换失败时返回的默认值
     * @param clazz        目标类型
     */
    public static <T> T getAdConfigValue(String sceneId, String key, T defaultValue, Class<T> clazz) {
        // When nothing is configured, defaultValue itself comes back and is reparsed from its
        // toString(). For example, a default of 5 with Integer.class yields Integer 5.
        Object config = getInteractionAdConfig(sceneId, key, defaultValue);
        String textValue = "";
        if (config != null) {
            textValue = config.toString();
        }
        // A null default, or a configured empty string, returns defaultValue without parsing.
        if (TextUtils.isEmpty(textValue)) {
            return defaultValue;
        }

        try {
            if (clazz.equals(Integer.class) || clazz.equals(int.class)) {
                // Parsing through Double accepts decimal text: "2.0" gives 2, and "3.7" truncates
                // to 3.
                return (T) Integer.valueOf(Double.valueOf(textValue).intValue());
            } else if (clazz.equals(Long.class) || clazz.equals(long.class)) {
                // Long is parsed directly, so text like "2.0" throws here and the default is
                // returned.
                return (T) Long.valueOf(textValue);
            } else if (clazz.equals(Boolean.class) || clazz.equals(boolean.class)) {
                // This never throws; any text other than "true" (ignoring case) gives false.
                return (T) Boolean.valueOf(textValue);
            } else if (clazz.equals(Short.class) || clazz.equals(short.class)) {
                return (T) new Short(textValue);
            } else if (clazz.equals(Float.class) || clazz.equals(float.class)) {
                return (T) Float.valueOf(textValue);
            } else if (clazz.equals(Double.class) || clazz.equals(double.class)) {
                return (T) Double.valueOf(textValue);
            } else if (clazz.equals(Byte.class) || clazz.equals(byte.class)) {
                return (T) Byte.valueOf(textValue);
            } else if (clazz.equals(Character.class) || clazz.equals(char.class)) {
                // Only the first character is kept; the text is known to be non-empty because of
                // the check above.
                return (T) Character.valueOf(textValue.charAt(0));
            } else if (clazz.equals(String.class)) {
                return (T) textValue;
            }
        } catch (Exception e) {
            // Parse failures are logged and fall through to the default, as does any class not
            // listed above.
            Log.e("TAG", "context", e);
        }
        return defaultValue;
    }

    public static void fetchAdConfig(ConfigCallback callback) {
        // A cached config is delivered synchronously on the caller's thread. Otherwise the posted
        // task calls getCmGameAdConfig, which may fetch.
        if (AdConfigHolder.getConfig() != null) {
            callback.onConfigLoaded(AdConfigHolder.getConfig());
        } else {
            MainThreadRunner.post(new MainThreadRunner.Task() {
                @Override
                public void run() {
                    callback.onConfigLoaded(getCmGameAdConfig());
                }

                @Override
                public String getTag() {
                    return null;
                }
            });
        }
    }

    /**
     * 广告回调
     */
    public static void notifyAdCallback(String gameId, int adType, int status, String ad_id) {
        // A null gameId becomes "". ad_id must be non-null, because isEmpty is called on it
        // directly.
        if (gameId == null) {
            gameId = "";
        }

        // An empty ad_id is replaced with a fixed default label before forwarding.
        if (ad_id.isEmpty()) {
            ad_id = "穿山甲";
        }
        IGameAdCallback callback = GameSdkInfo.getGameAdCallback();
        if (callback != null) {
            // The event is dropped silently when no callback is registered.
            callback.b(gameId, adType, status, ad_id);
        }
    }

    /**
     * 判断是否允许展示插屏/模板广告
     *
     * @param gameId          游戏id
     * @param firstPlay_limit 首次玩该游戏时 前多少局限制
     * @param everyDay_first  当天再次玩游戏时 前多少局后开始展示
     * @return true: 不限制  false: 限制
     */
    public static boolean canShowInteractionAd(String gameId, int firstPlay_limit, int everyDay_first) {
        // Example with firstPlay_limit 3 and everyDay_first 2: the first three calls return false
        // while the per-game count climbs from 0 to 3. The fourth call returns true and sets the
        // per-game flag. Later calls go through the daily branch below.
        int num = getFirstPlayNum(gameId);
        if (num < firstPlay_limit) {
            PreferencesUtils.putInt(KEY_FIRST_PLAY_NUM + gameId, num + 1);
            return false;
        } else if (!PreferencesUtils.getBoolean(KEY_FIRST_PLAY_FIRST + gameId, false)) {
            //首次达到局数限制后放行一次
            PreferencesUtils.putBoolean(KEY_FIRST_PLAY_FIRST + gameId, true);
            return true;
        } else {
            // The timestamp is updated only in this branch. The first call to reach it when no
            // time was stored, or the first call on a new day, resets the shared counter and
            // returns false.
            if (GameAdUtils.isPlayedTodayAndRecord()) {
                int playCount = GameAdUtils.getTodayPlayGameNum();
                PreferencesUtils.putInt(KEY_TODAY_PLAY_GAME_NUM, playCount + 1);
                // playCount is the value before the increment. With everyDay_first 2, counts 0 and
                // 1 return false, and count 2 shows an ad.
                if (playCount < everyDay_first) {//前几局不拦截
                    return false;
                }
                // Resetting after an ad makes the cycle repeat, so with everyDay_first 2 every
                // third same-day call returns true, and with 0 every call does.
                PreferencesUtils.putInt(KEY_TODAY_PLAY_GAME_NUM, 0);
                return true;
            } else {
                PreferencesUtils.putInt(KEY_TODAY_PLAY_GAME_NUM, 0);
                return false;
            }
        }
    }

    public static void notifyAdCallbackDefault(String gameId, int adType, int status) {
        notifyAdCallback(gameId, adType, status, "");
    }

    /**
     * 是否是同一天
     *
     * @param t1 毫秒数
     */
    public static boolean isSameDay(long t1) {
        Date date = new Date(t1);

        // Compares year, month and day in the default Calendar time zone, so a timestamp later
        // today also counts as the same day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        Calendar calendarOld = Calendar.getInstance();
        calendarOld.setTime(date);

        return calendar.get(Calendar.YEAR) == calendarOld.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == calendarOld.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == calendarOld.get(Calendar.DAY_OF_MONTH);
    }

    public static CmGameAdConfig getCmGameAdConfig() {
        if (AdConfigHolder.getConfig() != null) {
            return AdConfigHolder.getConfig();
        }
        // The fetch result is stored even if it is null, in which case the next call fetches
        // again. The return value is read back from the holder rather than taken from the local
        // variable.
        CmGameAdConfig cmGameAdConfig = AdConfigFetcher.fetchConfig();
        AdConfigHolder.setConfig(cmGameAdConfig);
        return AdConfigHolder.getConfig();
    }
}
