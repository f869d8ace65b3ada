/*
 * Holds one province from a nested region structure, where each province lists its cities and each
 * city lists its district names. getPickerViewText gives the picker the province name to show.
 */
package cn.melnonix.team.demo.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ShengBean implements IPickerViewData {
    /**
     * name : 省份
     * city : [{"name":"北京市","area":["东城区","西城区","崇文区","宣武区","朝阳区","丰台区","石景山区","海淀区","门头沟区","房山区","通州区","顺义区","昌平区","大兴区","平谷区","怀柔区","密云县","延庆县"]},{"name":"广州","area":["和平区","沈河区","沈北新区","大东区","皇姑区","铁西区","苏家屯区","东陵区","于洪区","辽中县","康平县","法库县","新民市"]}]
     */

    public String name;
    public List<Shi> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public  static class Shi {

        public String name;
        public List<String> area;
    }
}
