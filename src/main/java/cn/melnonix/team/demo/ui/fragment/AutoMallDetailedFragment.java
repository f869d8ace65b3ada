/*
 * Displays one HTML fragment passed in through the arguments Bundle; newInstance stores it, and
 * initView, which BaseLazyFragment runs after the views are bound, renders it into the text view.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.present.PBaseFragment;

/**
 * 汽车详情的一页 HTML（亮点、配置、购车说明）
 */
public class AutoMallDetailedFragment extends BaseLazyFragment<PBaseFragment> {
    @BindView(R.id.tv_html)
    TextView tvHtml;

    /**
     * Keeping the HTML in arguments rather than in a field lets it survive fragment recreation,
     * since the framework restores arguments.
     */
    public static AutoMallDetailedFragment newInstance(String html) {
        Bundle args = new Bundle();
        args.putString("html", html);
        AutoMallDetailedFragment fragment = new AutoMallDetailedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auto_mall_detailed;
    }

    @Override
    public PBaseFragment newP() {
        return null;
    }

    @Override
    public void initView() {
        hideLoading();
        // getArguments() is null if the fragment was built with its constructor, so instances must
        // come from newInstance; an empty string leaves the view unchanged.
        String html = getArguments().getString("html");
        if (!TextUtils.isEmpty(html)) {
            tvHtml.setText(Html.fromHtml(html));
        }
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void resultData(int code, int page, Object data) {

    }

    @Override
    public void getNetData() {

    }

    @Override
    public void notifyClearUI() {

    }
}
