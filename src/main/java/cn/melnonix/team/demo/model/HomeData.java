/*
 * Bundles the lists one home screen needs: news, adverts, mall products and three separate lists
 * of registered users.
 */
package cn.melnonix.team.demo.model;

import java.util.List;

public class HomeData {

    public List<RegisterUser> caruser;
    public List<News> newsData;
    public List<Advert> data;
    public List<PartsIntegralMall> mallData;
    public List<RegisterUser> partuser;
    public List<RegisterUser> roaduser;

}
