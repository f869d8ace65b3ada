/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to a path relative to the
 * base URL of whatever Retrofit instance creates it, and returns a Flowable whose item is the
 * server's reply wrapped in BaseModel. GET methods send their arguments as query parameters. POST
 * methods send either an object through @Body, encoded by the configured converter, or query
 * parameters with no body; uploadFiles alone is multipart. Paged lists take limit and page and
 * come back as Datas of the item type. With Retrofit's RxJava adapter, no request is made until
 * the returned Flowable is subscribed.
 */
package cn.melnonix.team.demo.net;

import cn.melnonix.team.demo.model.Address;
import cn.melnonix.team.demo.model.AutoMall;
import cn.melnonix.team.demo.model.BaseModel;
import cn.melnonix.team.demo.model.CarTypeList;
import cn.melnonix.team.demo.model.Datas;
import cn.melnonix.team.demo.model.Evaluate;
import cn.melnonix.team.demo.model.HomeData;
import cn.melnonix.team.demo.model.Login;
import cn.melnonix.team.demo.model.MallCart;
import cn.melnonix.team.demo.model.MallCartList;
import cn.melnonix.team.demo.model.News;
import cn.melnonix.team.demo.model.Order;
import cn.melnonix.team.demo.model.PartsIntegralMall;
import cn.melnonix.team.demo.model.PartsIntegralMallData;
import cn.melnonix.team.demo.model.PartsIntegralMallPidData;
import cn.melnonix.team.demo.model.PayMall;
import cn.melnonix.team.demo.model.Recruit;
import cn.melnonix.team.demo.model.RecruitDetaled;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.model.RoadRescue;
import cn.melnonix.team.demo.model.SubscribeRepair;
import cn.melnonix.team.demo.model.UsedCar;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Methods returning a raw BaseModel give callers only the wrapper with an untyped data field.
 * Those with a type argument let the converter build the payload as that type.
 */
public interface GankService {
    /**
     * 文件上传
     */
    @Multipart
    @POST("upload")
    Flowable<BaseModel<List<String>>> uploadFiles(@PartMap() Map<String, RequestBody> maps);

    /**
     * 获取首页数据
     */
    @GET("getHomeData")
    Flowable<BaseModel<HomeData>> getHomeData();

    /**
     * 获取汽车商城列表
     */
    @GET("getAutoMallList")
    Flowable<BaseModel<Datas<AutoMall>>> getAutoMallList(@Query("price") Integer price, @Query("carName") String carName, @Query("carType") Long carType, @Query("limit") int limit, @Query("page") int page);


    /**
     * 用车详情
     */
    @GET("getUseCarDetailed")
    Flowable<BaseModel<UsedCar>> getUseCarDetailed(@Query("carId") String carId);


    /**
     * 获取资讯详情
     */
    @GET("getNewsDetailed")
    Flowable<BaseModel<News>> getNewsDetailed(@Query("newsId") String newsId);

    /**
     * 获取个人中心信息
     */
    @GET("getPersonalData")
    Flowable<BaseModel<RegisterUser>> getPersonalData();

    /**
     * 用车列表
     */
    @GET("getUsedCarList")
    Flowable<BaseModel<Datas<UsedCar>>> getUsedCarList(@Query("priceType") int priceType, @Query("kilometresType") int kilometresType, @Query("cardTimeType") int cardTimeType, @Query("carTitle") String carTitle, @Query("limit") int limit, @Query("page") int page);

    /**
     * 获取我的道路救援列表
     */
    @GET("getMyRoadRescueList")
    Flowable<BaseModel<Datas<RoadRescue>>> getMyRoadRescueList(@Query("limit") int limit, @Query("page") int page);


    /**
     * 获取待处理道路救援列表
     */
    @GET("getWaitRoadRescueList")
    Flowable<BaseModel<Datas<RoadRescue>>> getWaitRoadRescueList(@Query("limit") int limit, @Query("page") int page, @Query("status") int status);


    /**
     * 下单道路救援
     */
    @POST("saveRoadRescue")
    Flowable<BaseModel> saveRoadRescue(@Body RoadRescue roadRescue);




    /**
     * 完成道路救援
     */
    @POST("completeRoadRescue")
    Flowable<BaseModel> completeRoadRescue(@Body RoadRescue roadRescue);

    /**
     * 编辑道路救援价格
     */
    @POST("editRoadRescuePice")
    Flowable<BaseModel> editRoadRescuePice(@Body RoadRescue roadRescue);


    /**
     * 获取车型信息
     */
    @GET("getCatTypeData")
    Flowable<BaseModel<CarTypeList>> getCatTypeData();

    /**
     * 获取配件积分商城数据
     */
    @GET("getPartsIntegralMallData")
    Flowable<BaseModel<PartsIntegralMallData>> getPartsIntegralMallData();

    /**
     * 积分商品列表
     */
    @GET("getPartsIntegralMallList")
    Flowable<BaseModel<Datas<PartsIntegralMall>>> getPartsIntegralMallList(@Query("limit") int limit, @Query("page") int page);

    /**
     * The Java parameter carTypeId goes out under the query name typeId. Retrofit leaves a null
     * query argument out of the URL, so either filter can be omitted by passing null.
     */
    @GET("getPartsIntegralMallPidData")
    Flowable<BaseModel<PartsIntegralMallPidData>> getPartsIntegralMallPidData(@Query("pid") String pid, @Query("typeId") String carTypeId);


    /**
     * Posts the MallCart as the request body; the reply carries no typed payload.
     */
    @POST("addCart")
    Flowable<BaseModel> addCart(@Body MallCart cart);



    /**
     * 获取购物车信息
     */
    @GET("getMallCartList")
    Flowable<BaseModel<MallCartList>> getMallCartList();


    /**
     * 删除购物车
     */
    @POST("deleteCart")
    Flowable<BaseModel<MallCartList>> deleteCart(@Body MallCartList data);


    /**
     * 积分商品详情
     */
    @GET("getPartsIntegralMallDetailed")
    Flowable<BaseModel<PartsIntegralMall>> getPartsIntegralMallDetailed(@Query("partsIntegralId") String partsIntegralId);

    /**
     * Creates the order from a PayMall body. Payment parameters for an order come separately from
     * getPayParams, which takes that order's id.
     */
    @POST("saveOrder")
    Flowable<BaseModel> saveOrder(@Body PayMall payMall);


    /**
     * 我的订单列表
     */
    @GET("getMyOrderList")
    Flowable<BaseModel<Datas<Order>>> getMyOrderList(@Query("limit") int limit, @Query("page") int page, @Query("type") int type);

    /**
     * Unlike most POSTs here, the order id travels as a query parameter with no body, and the
     * reply is read as a MallCartList.
     */
    @POST("deleteOrder")
    Flowable<BaseModel<MallCartList>> deleteOrder(@Query("orderId") Long orderId);


    /**
     * A null Long id is dropped from the URL by Retrofit rather than sent.
     */
    @POST("confirm")
    Flowable<BaseModel> confirm(@Query("orderId") Long orderId);



    /**
     * Uses the same orderId query name as confirm but takes it as a String, so callers holding a
     * Long id must convert it.
     */
    @POST("exchange")
    Flowable<BaseModel> exchange(@Query("orderId") String orderId);


    /**
     * Reuses RegisterUser as the body type, like login, registerUser and the set* profile calls
     * below.
     */
    @POST("reNewPass")
    Flowable<BaseModel> reNewPass(@Body RegisterUser user);

    /**
     * Posts a SubscribeRepair to the path complete, which is separate from completeRoadRescue and
     * its RoadRescue body.
     */
    @POST("complete")
    Flowable<BaseModel> complete(@Body SubscribeRepair subscribeRepair);

    /**
     * 分页获取积分商品
     */
    @GET("getPartsIntegralMallDataPage")
    Flowable<BaseModel<Datas<PartsIntegralMall>>> getPartsIntegralMallDataPage(@Query("limit") int limit, @Query("page") int page, @Query("name") String name);


    /**
     * 获取地址列表
     */
    @GET("getAddressList")
    Flowable<BaseModel<Datas<Address>>> getAddressList(@Query("limit") int limit, @Query("page") int page);


    /**
     * Posts an Address with an untyped reply; deleteAddress takes the same type and returns one.
     */
    @POST("saveAddress")
    Flowable<BaseModel> saveAddress(@Body Address address);


    /**
     * 删除地址
     */

    @POST("deleteAddress")
    Flowable<BaseModel<Address>> deleteAddress(@Body Address data);


    /**
     * 发送短信验证码
     */

    @POST("sendSmsCode")
    Flowable<BaseModel> snedSmsCode(@Query("phone") String phone);


    /**
     * 登录
     */

    @POST("loginApp")
    Flowable<BaseModel<Login>> login(@Body RegisterUser user);


    /**
     * 获取招聘信息
     */
    @GET("getRecruitList")
    Flowable<BaseModel<Datas<Recruit>>> getRecruitList(@Query("limit") int limit, @Query("page") int page);



    /**
     * 获取我的招聘信息列表
     */
    @GET("getMyRecruitList")
    Flowable<BaseModel<Datas<Recruit>>> getMyRecruitList(@Query("limit") int limit, @Query("page") int page);


    /**
     * Sends the whole Recruit object rather than just an id.
     */
    @POST("recruitOffline")
    Flowable<BaseModel> recruitOffline(@Body Recruit data);


    /**
     * Same body type as recruitOffline; only the path differs.
     */
    @POST("deleteRecruit")
    Flowable<BaseModel> deleteRecruit(@Body Recruit data);


    /**
     * 获取招聘详情
     */
    @GET("getRecruitDetailed")
    Flowable<BaseModel<RecruitDetaled>> getRecruitDetailed(@Query("recruitId") String recruitId);


    /**
     * 获取汽车商城详情
     */
    @GET("getAutoMallDetailed")
    Flowable<BaseModel<AutoMall>> getAutoMallDetailed(@Query("mallId") String mallId);


    @POST("saveRecruit")
    Flowable<BaseModel> saveRecruit(@Body Recruit recruit);


    /**
     * Each of the four profile setters posts a full RegisterUser, and in this contract only the
     * path tells them apart.
     */
    @POST("setCarNo")
    Flowable<BaseModel> setCarNo(@Body RegisterUser user);


    @POST("setSex")
    Flowable<BaseModel> setSex(@Body RegisterUser user);


    @POST("setNickName")
    Flowable<BaseModel> setNickName(@Body RegisterUser user);

    /**
     * Not multipart: the body is a RegisterUser object, unlike uploadFiles, which sends
     * RequestBody parts.
     */
    @POST("setHeadImage")
    Flowable<BaseModel> setHeadImage(@Body RegisterUser user);


    /**
     * Replies with the same Login payload type as login.
     */
    @POST("registerUser")
    Flowable<BaseModel<Login>> registerUser(@Body RegisterUser registerUser);


    @POST("saveSubscribeRepair")
    Flowable<BaseModel> saveSubscribeRepair(@Body SubscribeRepair subscribeRepair);

    /**
     * Detail lookups here take their ids as Strings in query parameters.
     */
    @GET("getSubscribeRepairDetailed")
    Flowable<BaseModel<SubscribeRepair>> getSubscribeRepairDetailed(@Query("repairId") String repairId);

    @GET("getRoadRescueDetailed")
    Flowable<BaseModel<RoadRescue>> getRoadRescueDetailed(@Query("roadId") String roadId);


    /**
     * Orders an existing road rescue by its id alone, sent as a query parameter with no body.
     * saveRoadRescue, by contrast, posts the full RoadRescue.
     */
    @POST("saveRoadOrder")
    Flowable<BaseModel> saveRoadOrder(@Query("roadId") String roadId);


    @POST("saveEvaluate")
    Flowable<BaseModel> saveEvaluate(@Body Evaluate evaluate);


    /**
     * Takes the order id as a String, while deleteOrder and confirm take a Long.
     */
    @GET("getOrderInfo")
    Flowable<BaseModel<Order>> getOrderInfo(@Query("orderId") String orderId);


    /**
     * 获取支付参数
     */

    @POST("getPayParams")
    Flowable<BaseModel<String>> getPayParams(@Query("orderId") String orderId);


    /**
     * 获取服务订单
     */

    @GET("getMySubscribeRepairList")
    Flowable<BaseModel<Datas<SubscribeRepair>>> getMySubscribeRepairList(@Query("limit") int limit, @Query("page") int page);




}
