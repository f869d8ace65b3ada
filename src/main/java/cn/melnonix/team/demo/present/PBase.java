/*
 * Each public method builds one GankService call and hands it to send together with a result code,
 * a page and a flag saying whether the whole reply goes to the screen. send applies the XApi
 * transformers, ties the subscription to the view's lifecycle and routes the outcome to the
 * attached BaseActivity. Failures always arrive with code 0, so a screen cannot tell from the code
 * which call failed. Non-paged calls pass page 0.
 */
package cn.melnonix.team.demo.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.melnonix.team.demo.model.Address;
import cn.melnonix.team.demo.model.BaseModel;
import cn.melnonix.team.demo.model.MallCart;
import cn.melnonix.team.demo.model.MallCartList;
import cn.melnonix.team.demo.model.PayMall;
import cn.melnonix.team.demo.model.Recruit;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.model.RoadRescue;
import cn.melnonix.team.demo.model.SubscribeRepair;
import cn.melnonix.team.demo.net.Api;
import cn.melnonix.team.demo.ui.BaseActivity;

import io.reactivex.Flowable;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter shared by activities extending BaseActivity. Each method sends one request and reports
 * back through resultData(code, page, data) or resultError(0, error). The codes are the ones the
 * calling screens' resultData switches read: codes under 10 are shared, with a meaning that
 * differs per screen, while 10 and up each belong to one call. Paged lists echo page back.
 */
public class PBase extends XPresent<BaseActivity> {

    /**
     * Every paged call sends this as the page size, in whichever argument position its endpoint
     * declares.
     */
    protected static final int PAGE_SIZE = 10;

    /**
     * Sends one request. Loading indicators are hidden either way; a reply reports its data, or
     * the whole BaseModel where whole is set, under code with page echoed.
     */
    @SuppressWarnings("unchecked")
    private void send(Flowable<? extends BaseModel> request, int code, int page, boolean whole) {
        ((Flowable<BaseModel>) request)
                //调用XApi.getApiTransformer() + XApi.getScheduler()会使请求最终的观察者回到主线程
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    // Through the API transformer, a reply whose BaseModel reports an auth or
                    // business error lands here instead of in onNext, together with transport
                    // failures.
                    @Override
                    protected void onFail(NetError error) {
                        // Only the inline loading view is hidden here; BaseActivity.resultError
                        // dismisses the popup and also hides the inline view again.
                        getV().hideLoading();
                        getV().resultError(0, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().hideLoading();
                        getV().hideloadingPopup();
                        // With whole set, the screen can read code and msg, for example after
                        // saveAddress; otherwise it gets only data, which may be null for replies
                        // without a body.
                        getV().resultData(code, page, whole ? baseModel : baseModel.data);
                    }
                });
    }

    //文件上传，结果为文件地址列表
    public void uploadFiles(List<String> filePaths) {
        // LinkedHashMap keeps the parts in the list's order; two paths with the same file name
        // share a key, so only the last of them is sent.
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (String path : filePaths) {
            File file = new File(path);
            // The map key becomes the part's name, so the file name rides in it as well.
            parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        // Reports under code 17 with only the reply's data.
        send(Api.getGankService().uploadFiles(parts), 17, 0, false);
    }

    //获取微信支付参数
    public void getPayParams(String orderId) {
        // The one-argument form reports under code 1, the code noted above for WeChat.
        getPayParams(orderId, 1);
    }

    //获取支付参数，code 1 微信、3 支付宝
    public void getPayParams(String orderId, int code) {
        // One endpoint serves both payment kinds; the request carries only orderId, and code just
        // tells the screen which kind it asked for.
        send(Api.getGankService().getPayParams(orderId), code, 0, false);
    }

    public void getAutoMallList(int priceType, String carName, Long carType, int page) {
        // Paged lists like this one report under 0 and echo page, so the screen knows which page
        // arrived.
        send(Api.getGankService().getAutoMallList(priceType, carName, carType, PAGE_SIZE, page), 0, page, false);
    }

    public void getCatTypeData() {
        // Code 1 lets a screen that also loads a list under 0 tell the two replies apart.
        send(Api.getGankService().getCatTypeData(), 1, 0, false);
    }

    public void getAutoMallDetailed(String mallId) {
        // Detail calls report under 0 with page 0.
        send(Api.getGankService().getAutoMallDetailed(mallId), 0, 0, false);
    }

    public void getUsedCarList(int page, int priceType, int kilometresType, int cardTimeType, String carTitle) {
        send(Api.getGankService().getUsedCarList(priceType, kilometresType, cardTimeType, carTitle, PAGE_SIZE, page), 0, page, false);
    }

    public void getUseCarDetailed(String carId) {
        send(Api.getGankService().getUseCarDetailed(carId), 0, 0, false);
    }

    public void getAddressList(int page) {
        send(Api.getGankService().getAddressList(PAGE_SIZE, page), 0, page, false);
    }

    public void deleteAddress(Address address) {
        // Code 1 separates the delete reply from the address list, which reports under 0.
        send(Api.getGankService().deleteAddress(address), 1, 0, false);
    }

    public void saveAddress(Address address) {
        // whole is true here, so the screen receives the BaseModel and can show its msg; no other
        // call here uses 24.
        send(Api.getGankService().saveAddress(address), 24, 0, true);
    }

    public void getPartsIntegralMallPidData(String pid, String typeId) {
        send(Api.getGankService().getPartsIntegralMallPidData(pid, typeId), 0, 0, false);
    }

    public void getPartsIntegralMallDetailed(String partsIntegralId) {
        send(Api.getGankService().getPartsIntegralMallDetailed(partsIntegralId), 0, 0, false);
    }

    public void getPartsIntegralMallDataPage(int page, String name) {
        send(Api.getGankService().getPartsIntegralMallDataPage(PAGE_SIZE, page, name), 0, page, false);
    }

    public void getPartsIntegralMallList(int page) {
        // Unlike most paged calls, this one reports under 20 rather than 0, while still echoing
        // page.
        send(Api.getGankService().getPartsIntegralMallList(PAGE_SIZE, page), 20, page, false);
    }

    public void addCart(MallCart cart) {
        send(Api.getGankService().addCart(cart), 1, 0, false);
    }

    public void getMallCartList() {
        // Cart loading, deleting and ordering report under 21, 22 and 23 so one screen can handle
        // all three.
        send(Api.getGankService().getMallCartList(), 21, 0, false);
    }

    public void deleteCart(MallCartList data) {
        send(Api.getGankService().deleteCart(data), 22, 0, false);
    }

    public void saveOrder(PayMall payMall) {
        send(Api.getGankService().saveOrder(payMall), 23, 0, false);
    }

    public void getOrderInfo(String orderId) {
        send(Api.getGankService().getOrderInfo(orderId), 0, 0, false);
    }

    public void exchange(String orderId) {
        // Reports under 2, as saveRoadOrder and deleteRecruit also do; only the calling screen
        // gives 2 its meaning.
        send(Api.getGankService().exchange(orderId), 2, 0, false);
    }

    public void getMyRoadRescueList(int page) {
        send(Api.getGankService().getMyRoadRescueList(PAGE_SIZE, page), 0, page, false);
    }

    public void getRoadRescueDetailed(String roadId) {
        send(Api.getGankService().getRoadRescueDetailed(roadId), 0, 0, false);
    }

    public void saveRoadRescue(RoadRescue roadRescue) {
        // The save calls for rescue and repair report the whole reply under codes of their own, 25
        // and 26.
        send(Api.getGankService().saveRoadRescue(roadRescue), 25, 0, true);
    }

    public void completeRoadRescue(RoadRescue roadRescue) {
        // Completing a rescue or a repair reports the whole reply under code 1.
        send(Api.getGankService().completeRoadRescue(roadRescue), 1, 0, true);
    }

    public void saveRoadOrder(String roadId) {
        send(Api.getGankService().saveRoadOrder(roadId), 2, 0, true);
    }

    public void getMySubscribeRepairList(int page) {
        send(Api.getGankService().getMySubscribeRepairList(PAGE_SIZE, page), 0, page, false);
    }

    public void getSubscribeRepairDetailed(String repairId) {
        send(Api.getGankService().getSubscribeRepairDetailed(repairId), 0, 0, false);
    }

    public void saveSubscribeRepair(SubscribeRepair subscribeRepair) {
        send(Api.getGankService().saveSubscribeRepair(subscribeRepair), 26, 0, true);
    }

    public void complete(SubscribeRepair subscribeRepair) {
        send(Api.getGankService().complete(subscribeRepair), 1, 0, true);
    }

    public void getRecruitList(int page) {
        // Reports under 27 with page echoed, and the detail call reports under 28.
        send(Api.getGankService().getRecruitList(PAGE_SIZE, page), 27, page, false);
    }

    public void getRecruitDetailed(String recruitId) {
        send(Api.getGankService().getRecruitDetailed(recruitId), 28, 0, false);
    }

    public void getMyRecruitList(int page) {
        send(Api.getGankService().getMyRecruitList(PAGE_SIZE, page), 0, page, false);
    }

    public void saveRecruit(Recruit recruit) {
        send(Api.getGankService().saveRecruit(recruit), 1, 0, true);
    }

    public void recruitOffline(Recruit recruit) {
        send(Api.getGankService().recruitOffline(recruit), 1, 0, true);
    }

    public void deleteRecruit(Recruit recruit) {
        send(Api.getGankService().deleteRecruit(recruit), 2, 0, true);
    }

    public void login(RegisterUser user) {
        // login passes only data, under 10, while registerUser uses 11.
        send(Api.getGankService().login(user), 10, 0, false);
    }

    public void registerUser(RegisterUser user) {
        send(Api.getGankService().registerUser(user), 11, 0, false);
    }

    public void snedSmsCode(String phone) {
        // Passes the whole reply under 12, so the screen gets code and msg rather than data.
        send(Api.getGankService().snedSmsCode(phone), 12, 0, true);
    }

    public void reNewPass(RegisterUser user) {
        send(Api.getGankService().reNewPass(user), 13, 0, true);
    }

    public void getPersonalData() {
        // Profile data arrives under 18; the profile setters below use 14 to 16.
        send(Api.getGankService().getPersonalData(), 18, 0, false);
    }

    public void setNickName(RegisterUser user) {
        send(Api.getGankService().setNickName(user), 14, 0, true);
    }

    public void setSex(RegisterUser user) {
        send(Api.getGankService().setSex(user), 15, 0, true);
    }

    public void setHeadImage(RegisterUser user) {
        send(Api.getGankService().setHeadImage(user), 16, 0, true);
    }

    public void setCarNo(RegisterUser user) {
        // This setter reports under 0 with the whole reply, unlike the other profile setters.
        send(Api.getGankService().setCarNo(user), 0, 0, true);
    }

    public void getNewsDetailed(String newsId) {
        send(Api.getGankService().getNewsDetailed(newsId), 19, 0, false);
    }
}
