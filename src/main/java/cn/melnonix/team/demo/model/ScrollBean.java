/*
 * Represents one row of a sectioned list built on SectionEntity. Each instance is either a header
 * carrying only a title string or an item wrapping a ScrollItemBean.
 */
package cn.melnonix.team.demo.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ScrollBean extends SectionEntity<ScrollBean.ScrollItemBean> {

    /**
     * Builds a header row, where header holds the section title shown above that section's items.
     */
    public ScrollBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
    /**
     * Builds a content row that wraps the given item bean instead of a title.
     */
    public ScrollBean(ScrollItemBean scrollItemBean) {
        super(scrollItemBean);
    }

    /**
     * Holds an item row's payload: a display text, a type string and the product the row stands
     * for.
     */
    public static class  ScrollItemBean {
        private String text;
        //md 和其他的区分
        private String type;

        private PartsIntegralMall partsIntegralMall;

        public ScrollItemBean(String text, String type, PartsIntegralMall partsIntegralMall) {
            this.text = text;
            this.type = type;
            this.partsIntegralMall = partsIntegralMall;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public PartsIntegralMall getPartsIntegralMall() {
            return partsIntegralMall;
        }

        public void setPartsIntegralMall(PartsIntegralMall partsIntegralMall) {
            this.partsIntegralMall = partsIntegralMall;
        }
    }
}
