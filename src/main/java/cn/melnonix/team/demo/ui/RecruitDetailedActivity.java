/*
 * initData asks the presenter for the posting named by the "recruitId" extra. The reply comes back
 * under code 28 holding the posting, its poster and a further list. resultData writes the posting
 * into labelled rows, shows the poster only when present and hands the list to adapter. Tapping an
 * entry starts another instance of this same activity with that entry's id.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.adapter.RecruitAdapter;
import cn.melnonix.team.demo.model.Recruit;
import cn.melnonix.team.demo.model.RecruitDetaled;
import cn.melnonix.team.demo.present.PBase;

import java.util.ArrayList;

/**
 * 招聘详情: the posting (extra "recruitId"), its poster and the other postings; tapping one of
 * those opens it.
 */
public class RecruitDetailedActivity extends BaseActivity<PBase> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_recruitNumber)
    TextView tvRecruitNumber;
    @BindView(R.id.tv_drivingAge)
    TextView tvDrivingAge;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created with an empty list so initView can attach it before data arrives; resultData later
     * replaces its data.
     */
    private RecruitAdapter adapter = new RecruitAdapter(new ArrayList<>());

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_detailed;
    }

    @Override
    public void initView() {
        setTitlebarText("招聘详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not take part in a parent's nested scroll.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Recruit bean = (Recruit) adapter.getData().get(position);
            // Each tap pushes a new instance of this screen, and going back returns through them
            // in order.
            Router.newIntent(RecruitDetailedActivity.this).to(RecruitDetailedActivity.class)
                    .putString("recruitId", bean.recruitId + "")
                    .launch();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getRecruitDetailed(getIntent().getStringExtra("recruitId"));
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void notifyClearUI() {

    }

    /**
     * 28 is the posting with its poster and the other postings.
     */
    @Override
    public void resultData(int type, int page, Object data) {
        if (type == 28) {
            RecruitDetaled detaled = (RecruitDetaled) data;
            Recruit recruit = detaled.recruit;
            tvTitle.setText(recruit.title);
            tvPrice.setText(recruit.price);
            // Labels are added in code; e.g. a recruitNumber of 5 shows as 招聘人数：5人.
            tvRecruitNumber.setText("招聘人数：" + recruit.recruitNumber + "人");
            tvDrivingAge.setText("驾龄要求：" + recruit.drivingAge);
            tvAddress.setText("工作地点：" + recruit.address);
            tvAsk.setText("职位要求：" + recruit.ask);
            tvCreateTime.setText("发布时间：" + recruit.createTime);
            // Contact name and phone share one line, separated by two spaces.
            tvContact.setText("联系人：" + recruit.name + "  电话：" + recruit.tel);
            // With no poster in the reply, the name and image keep whatever the layout shows.
            if (detaled.user != null) {
                tvNickName.setText(detaled.user.nickName);
                // The head image is cropped to a circle, with default_head shown while loading or
                // if it fails.
                ILFactory.getLoader().loadCircle(detaled.user.headIcon, ivHead,
                        new ILoader.Options(R.mipmap.default_head, R.mipmap.default_head));
            }
            // Replaces the adapter's data with the list from the reply.
            adapter.setNewData(detaled.list);
        }
    }
}
