/*
 * Presenter that runs GankService requests for a BaseLazyFragment and hands each outcome back to
 * that view. Every method builds the same chain on Api.getGankService(): the API transformer, then
 * the scheduler that delivers results on the main thread, then the view's bindToLifecycle, and
 * finally an ApiSubscriber. Success calls getV().resultData(code, page, payload) and failure calls
 * getV().resultError(0, error). The view tells results apart only by the integer code, which
 * several methods share. Whether hideLoading runs on failure varies by method.
 */
package cn.melnonix.team.demo.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.melnonix.team.demo.model.BaseModel;
import cn.melnonix.team.demo.model.CarTypeList;
import cn.melnonix.team.demo.model.Datas;
import cn.melnonix.team.demo.model.HomeData;
import cn.melnonix.team.demo.model.MallCart;
import cn.melnonix.team.demo.model.MallCartList;
import cn.melnonix.team.demo.model.Order;
import cn.melnonix.team.demo.model.PartsIntegralMallData;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.model.RoadRescue;
import cn.melnonix.team.demo.net.Api;
import cn.melnonix.team.demo.ui.fragment.BaseLazyFragment;

/**
 * Holds no state beyond the attached view. Each callback looks the view up through getV() at the
 * moment the reply arrives.
 */
public class PBaseFragment extends XPresent<BaseLazyFragment> {

    /**
     * Sent as limit by the paged calls, and the page argument is echoed to the view. For example,
     * getMyOrderList(2, type) requests limit=10&page=2 and answers with resultData(0, 2, data).
     */
    protected static final int PAGE_SIZE = 10;

    //获取首页数据
    public void getHomeData() {
        // Nothing is requested until subscribe runs at the end of the chain. The lifecycle binding
        // is applied last, after the thread switch.
        Api.getGankService().getHomeData()
                //调用XApi.getApiTransformer() + XApi.getScheduler()会使请求最终的观察者回到主线程
                .compose(XApi.<BaseModel<HomeData>>getApiTransformer())
                .compose(XApi.<BaseModel<HomeData>>getScheduler())
                .compose(getV().<BaseModel<HomeData>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<HomeData>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Loading is hidden on both paths here, before the error is reported with
                        // code 0.
                        getV().hideLoading();
                        getV().resultError(0, error);
                    }

                    @Override
                    public void onNext(BaseModel<HomeData> baseModel) {
                        getV().hideLoading();
                        // Code 0 is also used by getPartsIntegralMallData, getWaitRoadRescueList
                        // and getMyOrderList. A view that calls more than one of these cannot tell
                        // them apart by code alone.
                        getV().resultData(0, 0, baseModel.data);
                    }
                });
    }

    public void getPersonalData() {
        Api.getGankService().getPersonalData()
                .compose(XApi.<BaseModel<RegisterUser>>getApiTransformer())
                .compose(XApi.<BaseModel<RegisterUser>>getScheduler())
                .compose(getV().<BaseModel<RegisterUser>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<RegisterUser>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().resultError(0, error);
                    }

                    @Override
                    public void onNext(BaseModel<RegisterUser> baseModel) {
                        getV().hideLoading();
                        // Code 3 is shared with editRoadRescuePice, which passes a whole BaseModel
                        // instead of its data. A view handling both has to check the payload type.
                        getV().resultData(3, 0, baseModel.data);
                    }
                });
    }

    /**
     * 完成道路救援
     */
    public void completeRoadRescue(RoadRescue roadRescue) {
        Api.getGankService().completeRoadRescue(roadRescue)
                //调用XApi.getApiTransformer() + XApi.getScheduler()会使请求最终的观察者回到主线程
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // No hideLoading on failure here, unlike getHomeData, so resultError is
                        // the only hook the view gets on this path.
                        getV().resultError(0, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Passes the whole BaseModel, not its data field, and never calls
                        // hideLoading.
                        getV().resultData(1, 0, baseModel);
                    }
                });
    }

    /**
     * 编辑道路救援价格
     */
    public void editRoadRescuePice(RoadRescue roadRescue) {
        Api.getGankService().editRoadRescuePice(roadRescue)
                //调用XApi.getApiTransformer() + XApi.getScheduler()会使请求最终的观察者回到主线程
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().resultError(0, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Code 3 with the full BaseModel, the same code getPersonalData uses for
                        // its RegisterUser payload.
                        getV().resultData(3, 0, baseModel);
                    }
                });
    }

    /**
     * 获取待处理道路救援列表
     */
    public void getWaitRoadRescueList(int page, int status) {
        // status is forwarded unchanged as a query filter, and PAGE_SIZE fixes the limit.
        Api.getGankService().getWaitRoadRescueList(PAGE_SIZE, page, status)
                //调用XApi.getApiTransformer() + XApi.getScheduler()会使请求最终的观察者回到主线程
                .compose(XApi.<BaseModel<Datas<RoadRescue>>>getApiTransformer())
                .compose(XApi.<BaseModel<Datas<RoadRescue>>>getScheduler())
                .compose(getV().<BaseModel<Datas<RoadRescue>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<Datas<RoadRescue>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().resultError(0, error);
                    }

                    @Override
                    public void onNext(BaseModel<Datas<RoadRescue>> baseModel) {
                        getV().hideLoading();
                        // The requested page number goes back to the view so it knows which page
                        // the data belongs to.
                        getV().resultData(0, page, baseModel.data);
                    }
                });
    }


    //获取车型信息
    public void getCatTypeData() {
        Api.getGankService().getCatTypeData()
                .compose(XApi.<BaseModel<CarTypeList>>getApiTransformer())
                .compose(XApi.<BaseModel<CarTypeList>>getScheduler())
                .compose(getV().<BaseModel<CarTypeList>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<CarTypeList>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().resultError(0, error);
                    }

                    @Override
                    public void onNext(BaseModel<CarTypeList> baseModel) {
                        getV().hideLoading();
                        // Code 1 is shared with completeRoadRescue, addCart and deleteOrder.
                        getV().resultData(1, 0, baseModel.data);
                    }
                });

    }


    //获取配件商城信息
    public void getPartsIntegralMallData() {
        Api.getGankService().getPartsIntegralMallData()
                .compose(XApi.<BaseModel<PartsIntegralMallData>>getApiTransformer())
                .compose(XApi.<BaseModel<PartsIntegralMallData>>getScheduler())
                .compose(getV().<BaseModel<PartsIntegralMallData>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<PartsIntegralMallData>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().resultError(0, error);
                    }

                    @Override
                    public void onNext(BaseModel<PartsIntegralMallData> baseModel) {
                        getV().hideLoading();
                        getV().resultData(0, 0, baseModel.data);
                    }
                });

    }


    //新增购物车
    public void addCart(MallCart cart) {
        Api.getGankService().addCart(cart)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().resultError(0, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().hideLoading();
                        // baseModel.data is untyped because addCart is declared with a raw
                        // BaseModel.
                        getV().resultData(1, 0, baseModel.data);
                    }

                });
    }

    /**
     * 获取我的订单列表
     */
    public void getMyOrderList(int page, int type) {
        Api.getGankService().getMyOrderList(PAGE_SIZE, page, type)
                //调用XApi.getApiTransformer() + XApi.getScheduler()会使请求最终的观察者回到主线程
                .compose(XApi.<BaseModel<Datas<Order>>>getApiTransformer())
                .compose(XApi.<BaseModel<Datas<Order>>>getScheduler())
                .compose(getV().<BaseModel<Datas<Order>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<Datas<Order>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure reports code 0, the same code success uses here, so the view
                        // separates them only by which callback fires.
                        getV().resultError(0, error);
                    }

                    @Override
                    public void onNext(BaseModel<Datas<Order>> baseModel) {
                        getV().hideLoading();
                        getV().resultData(0, page, baseModel.data);
                    }
                });
    }


    /**
     * 删除订单
     */
    public void deleteOrder(Long orderId) {
        // orderId goes out as a query parameter, and a null Long is omitted from the URL by
        // Retrofit.
        Api.getGankService().deleteOrder(orderId)
                //调用XApi.getApiTransformer() + XApi.getScheduler()会使请求最终的观察者回到主线程
                .compose(XApi.<BaseModel<MallCartList>>getApiTransformer())
                .compose(XApi.<BaseModel<MallCartList>>getScheduler())
                .compose(getV().<BaseModel<MallCartList>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<MallCartList>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().resultError(0, error);
                    }

                    @Override
                    public void onNext(BaseModel<MallCartList> listBaseModel) {
                        getV().hideLoading();
                        // Only the success path dismisses the loading popup. On failure it stays
                        // open for the view's resultError to deal with.
                        getV().hideloadingPopup();
                        // The payload is the MallCartList the service declares for deleteOrder,
                        // reported with code 1.
                        getV().resultData(1, 0, listBaseModel.data);
                    }
                });
    }

    //确认收货
    public void confirm(Long orderId) {
        Api.getGankService().confirm(orderId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().resultError(0, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().hideLoading();
                        getV().hideloadingPopup();
                        // Code 2 is used only here, so a confirm result is the one code in this
                        // presenter that no other method shares.
                        getV().resultData(2, 0, baseModel.data);
                    }

                });
    }
}
