/*
 * Holds one news item (id, title, summary, click count, creation time, cover icon and detail
 * flag). As a MultipleItem, it is reported as TYPE_1.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;

public class News extends MultipleItem implements Serializable {
    private static final long serialVersionUID = 1L;
    //主键
    public Long newsId;
    // 新闻标题
    public String newsTitle;
    //新闻简介
    public String newsDes;
    //点击量
    public Integer clickNum;
    //创建时间
    public String createTime;
    //新闻图标封面
    public String newsIcon;
    //是否打开 新闻详情
    public Boolean isOpen;

    public News(int itemType) {
        super(itemType);
    }


}
