/*
 * Shows one news item. The title bar takes the "title" extra, and initData asks the presenter for
 * the item named by the "newsId" extra. The reply arrives in resultData, which fills the title,
 * time and content views from the returned News.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.News;
import cn.melnonix.team.demo.present.PBase;

/**
 * 新闻详情
 */
public class NewsDetailedActivity extends BaseActivity<PBase> {
    @BindView(R.id.tv_newsTitle)
    TextView tvTitle;
    @BindView(R.id.tv_newsTime)
    TextView tvTime;
    @BindView(R.id.tv_newsContent)
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detailed;
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        setTitlebarText(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getNewsDetailed(getIntent().getStringExtra("newsId"));
    }

    @Override
    public void resultData(int code, int page, Object data) {
        switch (code) {
            // Code 19 carries a News object; every other code is ignored here.
            case 19:
                News news = (News) data;
                tvTitle.setText(news.newsTitle);
                tvTime.setText(news.createTime);
                // The body is HTML and is rendered with Html.fromHtml; when it is null or empty
                // the content view keeps whatever text the layout gave it.
                if (!TextUtils.isEmpty(news.newsDes)) {
                    tvContent.setText(Html.fromHtml(news.newsDes));
                }
                break;
        }
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void notifyClearUI() {

    }
}
