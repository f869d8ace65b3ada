package cn.melnonix.team.demo.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.RoadRescue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Binds road-rescue requests. Tapping a photo in the nine-grid opens a full-screen preview of that
 * row's photos, starting at the tapped one.
 */
public class RoadRescueAdapter extends BaseQuickAdapter<RoadRescue, BaseViewHolder> implements BGANinePhotoLayout.Delegate {

    private Context mContext;
    private BGANinePhotoLayout snplMomentAddPhotos;

    /**
     * When forRescuer is false, the price button reads "付款" and shows (except at status 2) if a
     * positive price exists, and is hidden otherwise. When forRescuer is true, only status 2
     * changes it.
     */
    private boolean forRescuer;

    public RoadRescueAdapter(@Nullable List<RoadRescue> data, Context context , boolean forRescuer) {
        super(R.layout.adapter_road_rescue, data);
        this.mContext = context;
        this.forRescuer = forRescuer;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoadRescue item) {

        helper.setText(R.id.time, "时间：" + item.createTime)
                .addOnClickListener(R.id.tel)
                .addOnClickListener(R.id.confirm)
                .addOnClickListener(R.id.price)
                .addOnClickListener(R.id.npl_item_moment_photos);
        // Status 0 shows the confirm button, 1 and 2 hide it, and status 2 also hides the price
        // button. Any other value leaves both as the layout had them.
        if (item.status == 0) {
            helper.setText(R.id.status, "等待救援");
            helper.setGone(R.id.confirm, true);

        } else if (item.status == 1) {
            helper.setText(R.id.status, "等待付款");
            helper.setGone(R.id.confirm, false);
        }else if (item.status == 2) {
            helper.setText(R.id.status, "已完成");
            helper.setGone(R.id.confirm, false);
            helper.setGone(R.id.price, false);
        }

        if(!forRescuer){
            if(item.price != null && item.price.compareTo(java.math.BigDecimal.ZERO) > 0){
                helper.setText(R.id.price,"付款");
                helper.setGone(R.id.price, item.status != 2);

            }else {
                helper.setGone(R.id.price, false);
            }
        }

        // price is nullable, so the null check must come before the comparison. Null or zero hides
        // the price label.
        if(item.price != null && item.price.compareTo(java.math.BigDecimal.ZERO) > 0){
            helper.setVisible(R.id.priceTv,true);
            helper.setText(R.id.priceTv,"收费价格 ￥："+item.price);

        }else {
            helper.setGone(R.id.priceTv, false);
        }



        helper.setText(R.id.explains, "备注："+item.explains);

        snplMomentAddPhotos = helper.getView(R.id.npl_item_moment_photos);
        snplMomentAddPhotos.setDelegate(this);
        // carPic holds comma-separated URLs. When it is null or empty, the grid is emptied, so a
        // reused row drops the photos of the request it showed before.
        if (TextUtils.isEmpty(item.carPic)) {
            snplMomentAddPhotos.setData(new ArrayList<String>());
        } else {
            ArrayList<String> photos = new ArrayList<>();
            List<String> pics = Arrays.asList(item.carPic.split(","));
            for (int j = 0; j < pics.size(); j++) {
                photos.add(pics.get(j));
            }
            snplMomentAddPhotos.setData(photos);
        }
    }

    /**
     * Returns without doing anything while no grid is set. Otherwise it opens the preview of the
     * grid's photos, which onClickNinePhotoItem sets to the tapped one, at the tapped index with no
     * save directory.
     */
    private void photoPreviewWrapper(int position) {
        if (snplMomentAddPhotos == null) {
            return;
        }
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext).saveImgDir(null);
        photoPreviewIntentBuilder.previewPhotos(snplMomentAddPhotos.getData()). // 当前预览的图片路径集合
                currentPosition(position);

        // mContext must be able to start an activity. A non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK on Android.
        mContext.startActivity(photoPreviewIntentBuilder.build());
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        snplMomentAddPhotos = ninePhotoLayout;
        photoPreviewWrapper(position);
    }
}
