/*
 * Profile rows are loaded once in initData and then edited one at a time. Each edit builds a fresh
 * RegisterUser in change that holds only the edited field and passes it to the presenter.
 * resultData later reads that same object, so change must still hold the last request when its
 * reply arrives. The head image takes two round trips, an upload and then a save. The car number
 * is edited in CarNoActivity and reread from SharedPref on return.
 */
package cn.melnonix.team.demo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.demo.utils.PickUtil;

import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * 个人资料: head image, nickname, sex and car number can be changed here; each accepted change is
 * shown at once from the value that was sent.
 */
public class PersonDataActivity extends BaseActivity<PBase> {
    /**
     * These request codes tell the image picker's reply apart from CarNoActivity's in
     * onActivityResult.
     */
    private static final int REQUEST_HEAD = 1001;
    private static final int REQUEST_CAR_NO = 1002;

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_carNo)
    TextView tvCarNo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * The change last sent (nickname, sex or head image).
     */
    private RegisterUser change;

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_data;
    }

    @Override
    public void initView() {
        setTitlebarText("个人资料");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getPersonalData();
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void notifyClearUI() {

    }

    @OnClick({R.id.root_head, R.id.root_nickName, R.id.root_sex, R.id.root_carNo, R.id.root_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.root_head:
                // The picked image comes back through onActivityResult under REQUEST_HEAD.
                PickUtil.pick(this, REQUEST_HEAD, false);
                break;
            case R.id.root_nickName:
                new XPopup.Builder(this).asInputConfirm("修改昵称", "请输入新的昵称", text -> {
                    // An empty entry only shows a toast and sends nothing, leaving change as it
                    // was.
                    if (TextUtils.isEmpty(text)) {
                        getvDelegate().toastShort("请输入昵称");
                        return;
                    }
                    change = new RegisterUser();
                    change.nickName = text;
                    getP().setNickName(change);
                }).show();
                break;
            case R.id.root_sex:
                // The chosen label itself, 男 or 女, is sent as sex; position is not used.
                new XPopup.Builder(this).asCenterList("选择性别", new String[]{"男", "女"}, (position, text) -> {
                    change = new RegisterUser();
                    change.sex = text;
                    getP().setSex(change);
                }).show();
                break;
            case R.id.root_carNo:
                Router.newIntent(this)
                        .to(CarNoActivity.class)
                        .putString("nickName", tvCarNo.getText().toString())
                        .requestCode(REQUEST_CAR_NO)
                        .launch();
                break;
            case R.id.root_pass:
                Router.newIntent(this)
                        .to(SettingPassWordActivity.class)
                        .launch();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HEAD && resultCode == RESULT_OK && data != null) {
            // PickUtil copies the picked images and returns their paths; when none come back
            // nothing is uploaded.
            List<String> paths = PickUtil.copyPicked(this, data);
            if (!paths.isEmpty()) {
                getP().uploadFiles(paths);
            }
        } else if (requestCode == REQUEST_CAR_NO && resultCode == 2000) {
            // CarNoActivity keeps the saved number under "carNo".
            tvCarNo.setText(SharedPref.getInstance(this).getString("carNo", ""));
        }
    }

    /**
     * 18 the profile, 17 the uploaded head image (then sent by setHeadImage), 16 head image,
     * 14 nickname and 15 sex accepted.
     */
    @Override
    public void resultData(int code, int page, Object data) {
        switch (code) {
            // Fills every row from the loaded profile, with the head image going through loadHead.
            case 18:
                RegisterUser user = (RegisterUser) data;
                loadHead(user.headIcon);
                tvNickName.setText(user.nickName);
                tvSex.setText(user.sex);
                tvCarNo.setText(user.carNo);
                tvPhone.setText(user.phone);
                break;
            case 17:
                change = new RegisterUser();
                // Only the first uploaded path becomes headIcon. change is replaced before the
                // save request, so code 16 can show the same path.
                change.headIcon = ((List<String>) data).get(0);
                getP().setHeadImage(change);
                break;
            case 16:
                // Reads change, so this relies on the object built under code 17 still being
                // there.
                loadHead(change.headIcon);
                break;
            case 14:
                // change holds the text from the nickname popup sent just before.
                tvNickName.setText(change.nickName);
                break;
            case 15:
                tvSex.setText(change.sex);
                break;
        }
    }

    /**
     * Loads the image at url into the head view cropped to a circle, showing default_head while it
     * loads and if it fails.
     */
    private void loadHead(String url) {
        ILFactory.getLoader().loadCircle(url, head,
                new ILoader.Options(R.mipmap.default_head, R.mipmap.default_head));
    }
}
