/*
 * Declares the backend endpoints as Retrofit suspend functions, each returning the server payload
 * wrapped in HttpBaseResult, with paged lists nested in HttpListResult. Each relative path is
 * resolved against the base URL that HttpRetrofit configures. GET methods send their arguments as
 * query parameters. POST methods send either a Map, serialized to a JSON object by the Gson
 * converter, or a prepared RequestBody, which Retrofit passes through as is. Responses are decoded
 * by the same Gson instance, whose MyTypeAdapterFactory turns null strings and primitive numbers
 * into empty or zero values. Callers reach an instance through ApiFactory.apiService rather than
 * building one.
 */
package com.galrovex.ai.net

import com.galrovex.ai.entity.AIDetailEntity
import com.galrovex.ai.entity.AppUpdateEntity
import com.galrovex.ai.entity.AuthEntity
import com.galrovex.ai.entity.CaseEntity
import com.galrovex.ai.entity.ContactEntity
import com.galrovex.ai.entity.CreateOrderEntity
import com.galrovex.ai.entity.CreateTextEntity
import com.galrovex.ai.entity.FansCountEntity
import com.galrovex.ai.entity.FansEntity
import com.galrovex.ai.entity.LoginEntity
import com.galrovex.ai.entity.MealEntity
import com.galrovex.ai.entity.OrderCountEntity
import com.galrovex.ai.entity.OrderEntity
import com.galrovex.ai.entity.OrderSettlementEntity
import com.galrovex.ai.entity.PaymentEntity
import com.galrovex.ai.entity.PointsEntity
import com.galrovex.ai.entity.PointsItemEntity
import com.galrovex.ai.entity.StsEntity
import com.galrovex.ai.entity.UserEntity
import com.galrovex.ai.entity.VipMemberEntity
import com.galrovex.ai.entity.WalletEntity
import com.galrovex.ai.entity.WalletProfitEntity
import com.galrovex.ai.entity.WeChatEntity
import com.galrovex.ai.entity.WithdrawalRecordEntity
import com.galrovex.ai.entity.WorkEntity
import com.galrovex.ai.net.model.HttpBaseResult
import com.galrovex.ai.net.model.HttpListResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * 意见反馈
     */
    @POST("feedback/save")
    suspend fun addFeedback(@Body body: RequestBody): HttpBaseResult<Any>

    /**
     * 收徒
     */
    @POST("member/addParentCode")
    suspend fun addParentCode(@Body params: Map<String, String>): HttpBaseResult<Any>

    /**
     * 发起提现
     */
    @POST("wallet/addWithdrawLog")
    suspend fun addWithdrawLog(@Body params: Map<String, String>): HttpBaseResult<Any>

    /**
     * 阿里支付
     */
    @POST("payment/alipay/toPay")
    suspend fun aliPay(@Body params: Map<String, String>): HttpBaseResult<String>

    /**
     * 校验验证码
     */
    @GET("sms/checkPhoneCode")
    suspend fun checkPhoneCode(@Query("code") code: String, @Query("phone") phone: String, @Query("smsType") smsType: Int, @Query("smsTypeUpdate") smsTypeUpdate: Int? = 2): HttpBaseResult<Any>

    /**
     * 获取联系方式
     */
    @GET("feedback/getContact")
    suspend fun contact(): HttpBaseResult<List<ContactEntity>>

    /**
     * 创建图片
     */
    @POST("ai/v1/image/createTask")
    suspend fun createImg(@Body body: RequestBody): HttpBaseResult<WorkEntity>

    /**
     * 创建订单
     */
    @POST("order/createPointsOrder")
    suspend fun createOrder(@Body params: Map<String, String>): HttpBaseResult<CreateOrderEntity>

    /**
     * 获取文案
     */
    @POST("ai/createText")
    suspend fun createText(@Body params: Map<String, String>): HttpBaseResult<CreateTextEntity>

    /**
     * 创建视频
     */
    @POST("ai/v1/createTask")
    suspend fun createVideo(@Body body: RequestBody): HttpBaseResult<String>

    /**
     * 删除
     */
    @POST("ai/v1/deleteByTaskId")
    suspend fun deleteByTaskId(@Body params: Map<String, String>): HttpBaseResult<Any>

    /**
     * 徒弟列表
     */
    @GET("member/getFansList")
    suspend fun fansList(@Query("days") days: String, @Query("pageNo") pageNo: String, @Query("pageSize") pageSize: String, @Query("startTime") startTime: String, @Query("endTime") endTime: String, @Query("memberType") memberType: String, @Query("isBuy") isBuy: String, @Query("pid") pid: String): HttpBaseResult<HttpListResult<FansEntity>>

    /**
     * 获取在线客服链接
     */
    @GET("feedback/getContactUrl")
    suspend fun getContactUrl(): HttpBaseResult<String>

    /**
     * 获取徒弟
     */
    @GET("member/getFansCount")
    suspend fun getFansCount(@Query("days") days: String, @Query("pid") pid: String, @Query("startTime") startTime: String, @Query("endTime") endTime: String): HttpBaseResult<FansCountEntity>

    /**
     * 钱包收益
     */
    @GET("orderIncome/getIncomeDetail")
    suspend fun getIncomeDetail(@Query("pageNo") pageNo: String, @Query("pageSize") pageSize: String, @Query("startTime") startTime: String, @Query("endTime") endTime: String): HttpBaseResult<HttpListResult<WalletProfitEntity>>

    /**
     * 会员时间
     */
    @GET("member/getListByRegisterDate")
    suspend fun getListByRegisterDate(@Query("startTime") startTime: String, @Query("endTime") endTime: String): HttpBaseResult<List<UserEntity>>

    /**
     * 银行列表
     */
    @GET("wallet/getMemberbankList")
    suspend fun getMemberbankList(): HttpBaseResult<List<AuthEntity>>

    /**
     *
     * 获取特价积分套餐列表
     *
     */
    @GET("vipMeal/getPointsItemList")
    suspend fun getPointsItemList(): HttpBaseResult<List<PointsItemEntity>>

    /**
     * 团队列表数量
     */
    @GET("partners/getPresenterOrderInfoPageCount")
    suspend fun getPresenterOrderInfoPageCount(
        @Query("mobile") mobile: String,
        @Query("parentMobile") parentMobile: String,
        @Query("orderStatus") orderStatus: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("vipMealId") vipMealId: String
    ): HttpBaseResult<OrderCountEntity>

    /**
     * 团队列表
     */
    @GET("partners/getPresenterOrderInfoPageList")
    suspend fun getPresenterOrderInfoPageList(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("mobile") mobile: String,
        @Query("parentMobile") parentMobile: String,
        @Query("orderStatus") orderStatus: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("vipMealId") vipMealId: String
    ): HttpBaseResult<HttpListResult<OrderEntity>>

    /**
     * 团队明细
     */
    @GET("partners/getPresenterOrderSettlement")
    suspend fun getPresenterOrderSettlement(@Query("startTime") startTime: String, @Query("endTime") endTime: String): HttpBaseResult<List<OrderSettlementEntity>>

    /**
     * 获取绑定微信url
     */
    @POST("index/getThirdPartyLogin")
    suspend fun getThirdPartyLogin(@Body params: Map<String, String>): HttpBaseResult<LoginEntity>

    /**
     * 获取用户信息
     */
    @GET("member/getDetail")
    suspend fun getUser(): HttpBaseResult<UserEntity>

    /**
     * app升级
     */
    @GET("version/getVersionList")
    suspend fun getVersionUpdate(@Query("versionCode") versionNo: String, @Query("plantform") platform: String = "android"): HttpBaseResult<AppUpdateEntity>

    /**
     * 图片视频获取
     */
    @GET("ai/v1/getTaskDetail")
    suspend fun getVideoDetail(@Query("taskId") id: String): HttpBaseResult<AIDetailEntity>


    /**
     * 图片视频案例回显
     */
    @GET("index/getVideoExamplePageList")
    suspend fun getVideoExamplePageList(@Query("pageNo") pageNo: String, @Query("pageSize") pageSize: String): HttpBaseResult<HttpListResult<CaseEntity>>

    /**
     * 会员列表
     */
    @GET("order/getVipMemberList")
    suspend fun getVipMemberList(): HttpBaseResult<List<VipMemberEntity>>

    /**
     * 提现记录
     */
    @GET("wallet/getWithdrawLog")
    suspend fun getWithdrawLog(@Query("pageNo") pageNo: String, @Query("pageSize") pageSize: String): HttpBaseResult<HttpListResult<WithdrawalRecordEntity>>

    /**
     * 登录
     */
    @POST("index/login")
    suspend fun login(@Body params: Map<String, String>): HttpBaseResult<LoginEntity>

    /**
     * 购买列表
     */
    @GET("vipMeal/getList")
    suspend fun mealList(): HttpBaseResult<List<MealEntity>>

    /**
     * 支付列表
     */
    @GET("payment/getList")
    suspend fun paymentList(@Query("paymentPlatform") paymentPlatform: String): HttpBaseResult<List<PaymentEntity>>

    /**
     * 布灵明细
     */
    @GET("order/getPageList")
    suspend fun pointsLogList(@Query("pageNo") pageNo: String, @Query("pageSize") pageSize: String, @Query("startTime") startTime: String, @Query("endTime") endTime: String, @Query("type") type: String): HttpBaseResult<HttpListResult<PointsEntity>>

    /**
     * 解除绑定
     */
    @POST("wallet/relieveMemberbank")
    suspend fun relieveMemberbank(@Body params: Map<String, String>): HttpBaseResult<Any>

    /**
     * 绑定银行
     */
    @POST("wallet/saveMemberbank")
    suspend fun saveMemberbank(@Body params: Map<String, String>): HttpBaseResult<Any>

    /**
     * 发送验证码
     */
    @POST("sms/getMobileCode")
    suspend fun sendCode(@Body params: Map<String, String>): HttpBaseResult<Any>

    /**
     * 上传oss
     */
    @GET("oss/file/getStsToken")
    suspend fun stsToken(@Query("path") path: String): HttpBaseResult<StsEntity>

    /**
     * 注销
     */
    @POST("member/unsubscribe")
    suspend fun unsubscribe(@Body params: Map<String, String>): HttpBaseResult<Any>

    /**
     * 修改用户信息
     */
    @POST("member/updateMember")
    suspend fun updateMember(@Body params: Map<String, String>): HttpBaseResult<Any>

    /**
     * 修改手机号
     */
    @POST("member/updateMobile")
    suspend fun updateMobile(@Body params: Map<String, String>): HttpBaseResult<Any>

    /**
     * 钱包
     */
    @GET("wallet/getWallet")
    suspend fun wallet(): HttpBaseResult<WalletEntity>

    /**
     * 作品列表
     */
    @GET("ai/getPageList")
    suspend fun workList(@Query("pageNo") pageNo: String, @Query("pageSize") pageSize: String, @Query("type") type: String): HttpBaseResult<HttpListResult<WorkEntity>>

    /**
     * 微信
     */
    @POST("payment/wechat/toPay")
    suspend fun wxPay(@Body params: Map<String, String>): HttpBaseResult<WeChatEntity>
}
