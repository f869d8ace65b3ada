/*
 * Shows a static page: the title bar takes the title extra and the text view renders the desc
 * extra as HTML, with no presenter and no network calls.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.present.PBase;

/**
 * 网页详情：标题取 title，内容为 desc 中的 HTML
 */
public class WebActivity extends BaseActivity<PBase> {
    @BindView(R.id.tv_webContent)
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public PBase newP() {
        // No presenter is created, and nothing in this screen calls one.
        return null;
    }

    @Override
    public void initView() {
        hideLoading();
        setTitlebarText(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String desc = getIntent().getStringExtra("desc");
        // A null or empty desc leaves the text view with its layout text; Html.fromHtml turns the
        // tags into styled spans, not a rendered web page.
        if (!TextUtils.isEmpty(desc)) {
            tvContent.setText(Html.fromHtml(desc));
        }
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void resultData(int code, int page, Object data) {

    }

    @Override
    public void notifyClearUI() {

    }
}
