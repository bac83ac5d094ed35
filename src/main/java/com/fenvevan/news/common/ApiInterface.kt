package com.fenvevan.news.common

import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.provider.pay.PayOptions
import com.valvozo.life.bean.LifeBizzInfoBean
import com.fenvevan.news.bean.AlipayBean
import com.fenvevan.news.bean.AppSettingsBean
import com.fenvevan.news.bean.ApplyGoldsBean
import com.fenvevan.news.bean.CheckTaxBean
import com.fenvevan.news.bean.DictionaryItemBean
import com.fenvevan.news.bean.FansBean
import com.fenvevan.news.bean.FansNumberBean
import com.fenvevan.news.bean.GoodsDetailDataBean
import com.fenvevan.news.bean.IDBean
import com.fenvevan.news.bean.IncomeBranchBean
import com.fenvevan.news.bean.IncomeDetailsBean
import com.fenvevan.news.bean.IncomeMainBean
import com.fenvevan.news.bean.InviteBean
import com.fenvevan.news.bean.InviteCodeConditionBean
import com.fenvevan.news.bean.MonthIncomeBean
import com.fenvevan.news.bean.MsgBean
import com.fenvevan.news.bean.PhoneNumberLoginResultBean
import com.fenvevan.news.bean.PromoteBean
import com.fenvevan.news.bean.ReferrerBean
import com.fenvevan.news.bean.RewardVideoBean
import com.fenvevan.news.bean.SignRecordBean
import com.fenvevan.news.bean.SumMsgBean
import com.fenvevan.news.bean.TaobaoAuthorizeBean
import com.fenvevan.news.bean.TaskExchangeBean
import com.fenvevan.news.bean.TaskIncomeBean
import com.fenvevan.news.bean.TaskRecordBean
import com.fenvevan.news.bean.TuanYouDto
import com.fenvevan.news.bean.UpgradeBean
import com.fenvevan.news.bean.UserDetailInfoBean
import com.fenvevan.news.bean.VpDataBean
import com.fenvevan.news.bean.WechatLoginResultBean
import com.fenvevan.news.bean.WithdrawMainBean
import com.fenvevan.news.bean.WithdrawRecordBean
import com.zx.common.base.BaseActivity
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.NoNullSp
import com.zx.common.utils.SP
import com.zx.common.utils.isNotNull
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

typealias BaseResponse<T> = com.valvozo.business.net.BaseResponse<T>

interface ApiInterface {

    /*----------------------------登录相关-----------------------*/


    /**
     * 微信登录
     * @param platform : 固传 android
     * @param accessToken : 微信accessToken
     * @param openId : 微信openId
     * @param phone : 手机号
     */
    @POST("ypj/login5")
    suspend fun loginWithWechat(
        @Query("platform") platform: String = "android",
        @Query("accessToken") accessToken: String,
        @Query("openId") openId: String,
        @Query("phone") phone: String = "",
        @Query("sign") sign: String? = null
    ): BaseResponse<WechatLoginResultBean?>

    /**
     * 退出登录
     * @param sessionId : 用户会话
     */
    @POST("ypj/login/out")
    suspend fun logout(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<String?>

    /**
     * 验证验证码
     * @param phone : 手机号
     * @param code : 验证码
     */
    @POST("ypj/user/info/check")
    suspend fun checkCode(
        @Query("phone") phone: String?,
        @Query(
            "code"
        ) code: String?,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null,
    ): BaseResponse<UserDetailInfoBean>

    // 更新用户信息
    @POST("ypj/user/info/update")
    suspend fun updateUserInfo(
        @Query("gender") gender: String?,
        @Query("wechat") wechat: String?,
        @Query("phone") phone: String?,
        @Query(
            "code"
        ) code: String?,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<UserDetailInfoBean>

    // 获取用户详细信息
    @POST("ypj/user/details/info/new")
    suspend fun getDetailUserInfo(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<UserDetailInfoBean>
    /**
     * A path that starts with "/" is resolved from the host root and ignores any path in the
     * Retrofit base URL. Paths without it are appended to the base URL path. Both styles appear in
     * this interface, so keep each one as it stands.
     */
    @POST("/ypj/user/upgradevip/audit")
    suspend fun applayUpgrade(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<Any>
    /**
     * Returns a non-null UpgradeBean type, unlike several calls here that declare a nullable body.
     */
    @POST("/ypj/user/upgradevip/progress")
    suspend fun getUpgradeCondition(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<UpgradeBean>
    // 邀请相关

    @POST("ypj/user/inviteCode/update")
    suspend fun applyInviteCode(
        @Query("inviteCode") inviteCode: String,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<String?>

    /**
     * Takes no arguments beyond the session and sign, so the condition it returns depends only on
     * the current user.
     */
    @POST("ypj/user/inviteCode/condition")
    suspend fun inviteCodeChangeCondition(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<InviteCodeConditionBean>

    /**
     * Shares type and inviteCode with inviteWithCode. Both carry the same pair of values for a
     * given invite code.
     */
    @POST("ypj/user/getReferrer")
    suspend fun getReferrer(
        @Query("type") type: Int,
        @Query("inviteCode") inviteCode: String,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<ReferrerBean?>

    /**
     * Returns only a String, so any updated user state has to be fetched again separately.
     */
    @POST("ypj/invite")
    suspend fun inviteWithCode(
        @Query("type") type: Int,
        @Query("inviteCode") inviteCode: String,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<String?>

    // 获取各营销申请地址
    @POST("ypj/product/auth/url/get")
    suspend fun getTaobaoAuthorizeUrl(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("platform") platform: String = taobaoPlatformName,
        @Query("sign") sign: String? = null
    ): BaseResponse<TaobaoAuthorizeBean?>

    /**
     * pkg, platform, version and channel have no defaults and must be supplied on every call. Only
     * the session and sign are defaulted.
     */
    @POST("ypj/config/appSettings")
    suspend fun getValvozoAppSettings(
        @Query("pkg") pkg: String,
        @Query("platform") platform: String,
        @Query("version") version: String,
        @Query("channel") channel: String,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<AppSettingsBean?>

    /**
     * Declares a non-null list, so an empty server reply is expected to arrive as an empty list
     * rather than null.
     */
    @POST("/ypj/config/inviteSettings")
    suspend fun getInviteSettings(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<List<InviteBean>>

    // 获取津贴中心数据
    @POST("ypj/user/incomeDetails")
    suspend fun getIncomeDetails(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<List<IncomeDetailsBean>?>

    /**
     * The path is kept exactly as written, including its separators, because Retrofit sends it
     * unchanged.
     */
    @POST("/ypj/config//popularizeSettings")
    suspend fun getPromoteSettings(
        @Query("platform") platform: String?,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<PromoteBean?>

    /**
     * Totals only. The per-type breakdown comes from getIncomeDetailList.
     */
    @POST("/ypj/user/getMyIncome")
    suspend fun getIncomeTotalList(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<IncomeMainBean>

    // 签到相关
    @POST("ypj/user/signIncome")
    suspend fun getSignIncome(
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query(
            "sign"
        ) sign: String? = null
    ): BaseResponse<List<SignRecordBean>>


    // 用户首页查询
    @POST("ypj/user/message/homePage")
    suspend fun getSumMsg(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<SumMsgBean>

    // 我的粉丝，我的徒弟
    @POST("ypj/userfans/myfans")
    suspend fun getMyFans(
        @Query("isSelf") isSelf: Int,
        @Query(
            "type"
        ) type: Int,
        @Query("fansId") fansId: Long,
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<List<FansBean>>


    /**
     * The body type is nullable, so callers must treat a null list as an empty page.
     */
    @POST("ypj/userfans/active")
    suspend fun fliterMyFans(
        @Query("topType") topType: Int,
        @Query("timeType") timeType: Int,
        @Query("sort") sort: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<List<FansBean>?>

    /**
     * searchKey is not nullable, so a blank search still sends an empty searchKey value.
     */
    @POST("ypj/userfans/search")
    suspend fun searchMyFans(
        @Query("searchKey") searchKey: String,
        @Query(
            "pageSize"
        ) pageSize: Int,
        @Query("pageNo") pageNo: Int,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<List<FansBean>>


    // 挂机视频任务领取金币
    @POST("/ypj/mission/ad/add")
    suspend fun applyGolds(
        @Query("type") type: String,
        @Query("scene") scene: String?,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<ApplyGoldsBean?>

    // 金币停留今日已领取
    @FormUrlEncoded
    @POST("/ypj/mission/goldNum")
    suspend fun getMissionIncome(
        @Field("sessionId") sessionId: String = Companion.sessionId,
        @Field("sign") sign: String? = null
    ): BaseResponse<TaskIncomeBean>

    // 金币兑换
    @FormUrlEncoded
    @POST("/ypj/mission/exchange")
    suspend fun goldExchange(
        @Query("goldNum") goldNum: Int,
        @Query(
            "queryType"
        ) queryType: Int,
        @Field("sessionId") sessionId: String = Companion.sessionId,
        @Field("sign") sign: String? = null
    ): BaseResponse<TaskExchangeBean>

    /**
     * Passing null for type leaves that parameter out of the request entirely.
     */
    @POST("/ypj/user/getMyIncome/details")
    suspend fun getIncomeDetailList(
        @Query("type") type: Int?,
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<IncomeBranchBean>

    /**
     * Summary of withdrawals. Paged records come from getWithdrawRecord.
     */
    @POST("/ypj/user/getMyWithdrawal")
    suspend fun withdrawMain(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<WithdrawMainBean>

    /**
     * As with getIncomeDetailList, a null type is omitted from the query.
     */
    @POST("/ypj/user/getMyWithdrawal/details")
    suspend fun getWithdrawRecord(
        @Query("type") type: Int?,
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<WithdrawRecordBean>

    // 任务统计任务记录
    @POST("ypj/mission/recording")
    suspend fun getTaskRecord(
        @Query("queryType") type: Int,
        @Query("listType") originType: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<List<TaskRecordBean>?>

    /*----------------------------登录相关-----------------------*/

    // 发送手机号登录验证码
    @POST("ypj/phoneLoginSend")
    suspend fun sendPhoneLoginCode(@Query("phone") phone: String): BaseResponse<String>

    // 验证手机号登录
    @POST("ypj/phoneLoginVerify2")
    suspend fun verifyPhoneLogin(
        @Query("mobile") mobile: String,
        @Query("code") code: String
    ): BaseResponse<PhoneNumberLoginResultBean?>

    // 绑定手机号
    @POST("ypj/user/phone/binding")
    suspend fun bindPhone(
        @Query("mobile") mobile: String,
        @Query(
            "code"
        ) code: String,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<String?>

    // 支付宝绑定
    @POST("/ypj/fund/cash/bind")
    suspend fun bindAlipayAccount(
        @Query("alipayAccount") alipay: String,
        @Query(
            "code"
        ) code: String,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<AlipayBean?>

    /**
     * 提现申请
     * @param cashChannel    提现渠道
     * @param amount    提现金额（元）
     * @param account    微信openId | 支付宝账号
     * @param name    真实姓名（支付宝提现需携带）
     */
    @POST("/ypj/fund/cash/apply")
    suspend fun withdrawApply(
        @Query("cashChannel") cashChannel: Int,
        @Query("amount") amount: Double,
        @Query("account") account: String?,
        @Query("name") name: String?,
        @Query("type") type: Int,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<String?>

    // 获取支付宝验证码
    @POST("/ypj/fund/cash/msg")
    suspend fun getAlipayVerifyCode(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<String?>

    /**
     * 身份证实名制
     * @param type    类型
     * @param realName 真实姓名
     * @param idCardNo 身份证号码
     */
    @POST("ypj/user/real/attestation")
    suspend fun attestation(
        @Query("type") type: Int?,
        @Query("realName") realName: String?,
        @Query("idCardNo") idCardNo: String?,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<IDBean?>

    // 获取字典
    @POST("ypj/product/dictionary/get")
    suspend fun getDictionary(
        @Query("enumClassName") enumClassName: String,
        @Query(
            "sessionId"
        ) sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<List<DictionaryItemBean>?>

    // 商品详情
    @POST("ypj/pdd/goodsInfo")
    suspend fun getGoodsDetail(
        @Query("goodsId") goodsId: String,
        @Query("platform") platform: String,
        @Query("isJump") isJump: String,
        @Query("sessionId") sessionId: String,
        @Query(
            "sign"
        ) sign: String?
    ): BaseResponse<GoodsDetailDataBean>

    /**
     * The list may come back null, not just empty.
     */
    @POST("/ypj/mission/getRewardVideoWall")
    suspend fun getRewardVideoWall(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<List<RewardVideoBean>?>

    /**
     * The session here defaults to Business.userSession rather than Companion.sessionId, and type
     * defaults to "0".
     */
    @POST("/ypj/userttly/takeaway")
    suspend fun getMeiTuanInfo(
        @Query("sessionId") sessionId: String = Business.getUserSession(),
        @Query("type") type: String = "0",
        @Query("sign") sign: String? = null
    ): BaseResponse<LifeBizzInfoBean>

    /**
     * getKlUrl, getVpUrl and getSnUrl all decode into VpDataBean, so a field change there affects
     * all three.
     */
    @POST("/ypj/wykl/getWyklH5HomeUrl")
    suspend fun getKlUrl(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<VpDataBean>

    @POST("/ypj/vip/genByVipUrl")
    suspend fun getVpUrl(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<VpDataBean>

    @POST("/ypj/suning/getSnHomeUrl")
    suspend fun getSnUrl(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<VpDataBean>

    /**
     * Decodes into TuanYouDto, not VpDataBean like the neighbouring URL calls.
     */
    @POST("/ypj/tuan/h5url")
    suspend fun getTuanYouUrl(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<TuanYouDto>

    // 获取用户消息数据

    @POST("ypj/user/messageNew")
    suspend fun getUserMessage(
        @Query("type") type: Int,
        @Query(
            "pageSize"
        ) pageSize: Int,
        @Query("pageNo") pageNo: Int,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<List<MsgBean>?>

    // 每月收益明细
    @POST("ypj/user/monthly/profit")
    suspend fun getMonthIncomeRecord(
        @Query("pageSize") pageSize: Int,
        @Query(
            "pageNo"
        ) pageNo: Int,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<List<MonthIncomeBean>?>

    /**
     * Marks every message as read in one call, whatever type getUserMessage was paged by.
     */
    @POST("ypj/user/message/updateAll")
    suspend fun clearUnreadMsg(
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<String>

    // 查询税费

    @POST("/ypj/mtcard/myTax")
    suspend fun checkTax(
        @Query("type") type: Int,
        @Query("amount") amount: Double,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<CheckTaxBean>

    //人数统计
    @POST("ypj/userfans/numfans")
    suspend fun getFansNum(
        @Query("isSelf") isSelf: Int,
        @Query(
            "type"
        ) type: Int,
        @Query("fansId") fansId: Long,
        @Query("sessionId") sessionId: String = Companion.sessionId,
        @Query("sign") sign: String? = null
    ): BaseResponse<FansNumberBean>

    /**
     * 支付配置
     *
     * @param buyType : 固定1
     * @param goodsId : 是可以不传的
     * @param sessionId : 用户会话ID
     */
    @FormUrlEncoded
    @POST("/ypj/sand/pay")
    suspend fun getPayOptions(
        @Field("buyType") buyType: String = "1",
        @Field("goodsId") goodsId: String = "",
        @Field("sessionId") sessionId: String = Business.getUserSession()
    ): BaseResponse<PayOptions>

    /**
     * Properties below are persisted through SP and NoNullSp, so their values survive process
     * restarts. The init block runs after all property initialisers above it.
     */
    companion object {
        // 个人信息相关
        // 用户会话
        var sessionId: String by NoNullSp({ "qzz_sesstionid" }, String::class.java, "").asStoreSp()

        // 应用相关配置
        var appSettings: AppSettingsBean? by SP({
            "qzz_appsettings"
        }, AppSettingsBean::class.java).asStoreSp()

        // 用户信息
        var userDetailInfo: UserDetailInfoBean? by SP({
            "qzz_userdetailinfo"
        }, UserDetailInfoBean::class.java).asStoreSp()

        // 任务记录
        var taskIncomeInfo: TaskIncomeBean? by SP(
            {
                "qzz_taskincome"
            }, TaskIncomeBean::class.java
        ).asStoreSp()

        // Both conditions are required: a stored session with no cached user detail does not count
        // as logged in. checkIsLogin applies a weaker test.
        fun isLoggedIn(): Boolean {
            return sessionId.isNotEmpty() && userDetailInfo.isNotNull()
        }

        // Used as the default platform for getTaobaoAuthorizeUrl.
        val taobaoPlatformName = Platform.TB.code

        val tmallPlatformName = Platform.TM.code

        val jdPlatformName = Platform.JD.code

        val pddPlatformName = Platform.PDD.code

        // Only a non-empty sessionId is tested here, unlike isLoggedIn. The callback always runs,
        // before any navigation, and receives the same result that is returned.
        fun checkIsLogin(call: (isLogin: Boolean) -> Unit = {}): Boolean {
            val isLogin = sessionId.isNotEmpty()
            call(isLogin)
            if (!isLogin) {
                // The login fragment is pushed only when the top activity is a BaseActivity.
                // Otherwise nothing is shown, but false is still returned.
                Business.createFragment("/ui/valvozo/login") {
                }.run {
                    (ActivityStackManager.getTopActivity() as? BaseActivity)?.pushFragment(this)
                }
            }
            // Callers can act on this return value directly instead of passing a callback.
            return isLogin
        }

        // Each call asks Retrofit for a new proxy, so callers that need one should hold on to the
        // instance.
        fun createApi(): ApiInterface {
            return retrofit.create(ApiInterface::class.java)
        }

        // Runs once, the first time the companion is touched. A missing session or missing user
        // detail resets Business's user state. Otherwise the cached user detail is given the
        // stored session so the two agree.
        init {
            if (!isLoggedIn()) {
                Business.resetUser()
            } else {
                // 将本地会话同步到缓存的用户信息
                userDetailInfo?.updateSessionId(sessionId)
            }
            // With no cached settings, debug mode falls back to false. The value is taken from
            // whatever was cached before this launch.
            Business.setDebug(appSettings?.isSadDay ?: false)
        }
    }
}
