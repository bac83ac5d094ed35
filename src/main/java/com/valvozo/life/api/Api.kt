package com.valvozo.life.api

import com.valvozo.business.Business
import com.valvozo.business.bean.IconBean
import com.valvozo.business.bean.OldBannerBean
import com.valvozo.business.net.BaseResponse
import com.valvozo.life.bean.ELeMeMiniProgramInfoBean
import com.valvozo.life.bean.EleFreshInfoBean
import com.valvozo.life.bean.LifeBizActionBean
import com.valvozo.life.bean.LifeBizTypeNameBean
import com.valvozo.life.bean.LifeBizzInfoBean
import com.valvozo.life.bean.LifePageConfigInfoBean
import com.valvozo.life.bean.MeiTuanRedPacketConfigBean
import com.valvozo.life.bean.MeiTuanRedPacketPayInfoBean
import com.valvozo.life.bean.MeiTuanRedPacketPhoneResultBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface Api {
    /**
     * 获取美团信息
     */
    @POST("/ypj/userttly/takeaway")
    @FormUrlEncoded
    suspend fun getMeiTuanInfo(
        @Field("sessionId") sessionId: String = Business.getUserSession(),
        @Field("type") type: String = "0",
        @Field("sign") sign: String? = null
    ): BaseResponse<LifeBizzInfoBean>

    /**
     * 获取生活首页设置
     */
    @POST("/ypj/config/live/config")
    @FormUrlEncoded
    suspend fun getLifePage(
        @Field("sessionId") sessionId: String? = Business.getUserSession(),
    ): BaseResponse<LifePageConfigInfoBean>

    /**
     * 获取美团红包卡信息
     */
    @FormUrlEncoded
    @POST("/ypj/mtcard/myCard")
    suspend fun getMTHBCardInfo(
        @Field("buyType") buyType: String = "2",
        @Field("listType") listType: String = "2",
        @Field("sessionId") sessionId: String? = Business.getUserSession()
    ): BaseResponse<MeiTuanRedPacketConfigBean>

    /**
     * 校验美团红包手机号
     */
    @FormUrlEncoded
    @POST("/ypj/mtcard/myBuy")
    suspend fun checkMTHBPhone(
        @Field("phone") phoneNum: String,
        @Field("cardId") cardId: String,
        @Field("buyType") buyType: String = "2",
        @Field("listType") listType: String = "2",
        @Field("sessionId") sessionId: String? = Business.getUserSession()
    ): BaseResponse<MeiTuanRedPacketPhoneResultBean>



    /**
     * 获取生活业务类型名称
     */
    @POST("/ypj/config/live/name")
    @FormUrlEncoded
    suspend fun getIndexLifeBizType(
        @Field("sessionId") sessionId: String = Business.getUserSession(),
        @Field("sign") sign: String? = null,
    ): BaseResponse<List<LifeBizTypeNameBean>>

    /**
     * 获取生活业务详情
     */
    @POST("/ypj/config/live/details")
    @FormUrlEncoded
    suspend fun getIndexLifeBizAction(
        @Field("type") type: String?,
        @Field("sessionId") sessionId: String = Business.getUserSession(),
        @Field("sign") sign: String? = null,
    ): BaseResponse<List<LifeBizActionBean>>

    /**
     * 搜索索引
     */
    @POST("/ypj/config/live/search")
    @FormUrlEncoded
    suspend fun searchIndexBizAction(
        @Field("keyword") keyword: String?,
        @Field("sessionId") sessionId: String = Business.getUserSession(),
        @Field("sign") sign: String? = null,
    ): BaseResponse<List<LifeBizActionBean>>

    /**
     * 获取生活缴费信息
     */
    @POST("/ypj/sanfang/getSanfangH5Url")
    @FormUrlEncoded
    suspend fun getLifeBizInfo(
        @Field("platform") platform: String,
        @Field("sessionId") sessionId: String = Business.getUserSession(),
        @Field("sign") sign: String? = null,
    ): BaseResponse<LifeBizzInfoBean>

    /**
     * 获取饿了么信息
     */
    @POST("/ypj/product/elm/fresh/get")
    @FormUrlEncoded
    suspend fun getEleFreshInfo(
        @Field("sessionId") sessionId: String = Business.getUserSession(),
        @Field("sign") sign: String? = null,
    ): BaseResponse<EleFreshInfoBean>


    /**
     * 获取滴滴信息
     */
    @POST("/ypj/dida/getDidaH5Url")
    @FormUrlEncoded
    suspend fun getDiDaInfo(
        @Field("sessionId") sessionId: String = Business.getUserSession(),
        @Field("sign") sign: String? = null,
    ): BaseResponse<LifeBizzInfoBean>

    /**
     * 获取饿了么小程序码
     */
    @POST("/ypj/product/elm/url/get")
    @FormUrlEncoded
    suspend fun getELeMeMiniProgramInfo(
        @Field("sessionId") sessionId: String? = Business.getUserSession(),
    ): BaseResponse<ELeMeMiniProgramInfoBean>

    /**
     * 获取首页头部icon设置
     */
    @POST("/ypj/config/iconSettings")
    @FormUrlEncoded
    suspend fun getIconSetting(
        @Field("type") type: String,
        @Field("sessionId") sessionId: String = Business.getUserSession(),
        @Field("sign") sign: String? = null,
    ): BaseResponse<List<IconBean>>

    /**
     * 获取首页banner设置
     */
    @POST("/ypj/config/bannerSettings")
    @FormUrlEncoded
    suspend fun getBannerSettings(
        @Field("platform") platform: String = "android",
        @Field("type") type: String,
        @Field("sessionId") sessionId: String = Business.getUserSession(),
        @Field("sign") sign: String? = null,
    ): BaseResponse<List<OldBannerBean>>


    /**
     * 获取美团支付信息
     */
    @POST("/ypj/mtcard/myPay")
    @FormUrlEncoded
    suspend fun getPayInfo(
        @Field("phone") phoneNum: String,
        @Field("cardId") cardId: String,
        @Field("buyType") buyType: String = "2",
        @Field("listType") listType: String = "2",
        @Field("sessionId") sessionId: String? = Business.getUserSession(),
    ): BaseResponse<MeiTuanRedPacketPayInfoBean>
}
