package cn.melnonix.team.demo.model;

/**
 * Plain advert record; isOpen is boxed, so it may be null as well as true or false.
 */
public class Advert {
    private static final long serialVersionUID = 1L;
    //主键
    public Long adId;
    //广告图标
    public String adIcon;
    //广告描述
    public String adDes;
    //创建时间
    public String createTime;
    //是否打开 广告详情
    public Boolean isOpen;
}
