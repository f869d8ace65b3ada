/*
 * Robolectric tests of the home feed, car mall, used cars, parts mall and points mall, run against
 * the server that BackendTest starts. The tall screen qualifier lets more rows be laid out at
 * once. Most tests reach a screen by clicking, then open the intent it started with open and wait
 * for texts with see. tap finds a view by the start of its text and clicks it or its nearest
 * clickable parent. Some tests change the server's data tables through reflection before any
 * screen loads, so that the replies change.
 */
package cn.melnonix.team.demo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.GankServer;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.JsonObject;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.melnonix.team.demo.model.MallCart;
import cn.melnonix.team.demo.net.Api;
import cn.melnonix.team.demo.ui.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home feed and shortcuts, car mall and detail, used cars, parts and points mall. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
public class BrowsingTest extends BackendTest {

    @Test
    public void homeFeed() {
        loginAs("13800000001");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner's first child is its ViewPager, and the test waits until the slides have
        // loaded.
        ViewPager slides = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> slides.getChildCount() > 0);
        slides.getChildAt(0).performClick();
        see(open(main, WebActivity.class), "夏季空调清洗季", "到店清洗空调系统仅需99元");
        tap(main, "雨季行车安全指南");
        see(open(main, NewsDetailedActivity.class), "雨天路滑，请降低车速");
        tap(main, "倍思车载充电器");
        assertEquals("105", shadowOf(main).getNextStartedActivity().getStringExtra("partsIntegralId"));
        row(find(root(main), "倍思车载充电器")).findViewById(R.id.iv_addCart).performClick();
        waitFor(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Afterwards the cart holds item 105 with a quantity of 3.
        assertTrue(inCart(105, 3));
        SharedPref pref = SharedPref.getInstance(main);
        // Loading home caches phone lists under caruserList, partuserList and roaduserList.
        assertTrue(pref.getString("caruserList", "").contains("13800000003")
                && pref.getString("partuserList", "").contains("13800000004")
                && pref.getString("roaduserList", "").contains("13800000002"));
    }

    @Test // the cart button shows while the hot goods, first in the list, lead the screen
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void homeCartButtonFollowsMallRows() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        find(root(main), "倍思车载充电器");
        XRecyclerContentLayout content = main.findViewById(R.id.xRecycler);
        ViewGroup page = (ViewGroup) content.getParent();
        // The cart button is the last child of the list's parent.
        View cart = page.getChildAt(page.getChildCount() - 1);
        assertEquals(R.id.iv_addCart, cart.getId());
        ((android.support.v7.widget.LinearLayoutManager) content.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(2, 0);
        waitFor(() -> cart.getVisibility() == View.VISIBLE);
    }

    @Test
    public void homeShortcuts() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.address).performClick();
        ((ViewGroup) open(main, CompanyMapActivity.class).findViewById(R.id.mapView)).getChildAt(1).performClick();
        assertEquals("请安装第三方导航", ShadowToast.getTextOfLatestToast());
        tap(main, "服务热线");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The first call attempt only requests CALL_PHONE. After the permission is granted, the
        // second attempt starts ACTION_CALL to the hotline.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(main, "服务热线");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:4000000000", call.getAction() + " " + call.getDataString());
    }

    @Test
    public void carMall() throws ReflectiveOperationException {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_auto).performClick();
        tap(main, "大众");
        Activity mall = see(open(main, AutoMallActivity.class), "大众朗逸");
        // In the default order 速腾 comes before 朗逸, and sorting by price from low to high swaps
        // them.
        assertTrue(before(mall, "大众速腾", "大众朗逸"));
        tap(mall, "价格");
        tap(mall, "从低到高");
        waitFor(() -> before(mall, "大众朗逸", "大众速腾"));
        search(mall, "速腾");
        waitFor(() -> !shownText(root(mall)).contains("朗逸"));
        see(mall, "大众速腾");
        // A menu choice drops the search for load-more too: twelve 大众 cars come as 10 + 2
        // (the counts hold the load-more row).
        addCars(10);
        tap(mall, "从低到高");
        tap(mall, "从高到低");
        XRecyclerView cars = ((XRecyclerContentLayout) mall.findViewById(R.id.xRecycler)).getRecyclerView();
        // The first page holds 10 cars plus the load-more row, which makes 11; after loading more,
        // 12 cars plus that row make 13.
        waitFor(() -> cars.getAdapter().getItemCount() == 11);
        // Scrolling far past the end triggers load-more.
        cars.scrollBy(0, 100_000);
        see(mall, "没有更多了");
        assertEquals(13, cars.getAdapter().getItemCount());
        tap(mall, "品牌");
        tap(mall, "丰田");
        tap(mall, "确定");
        see(mall, "丰田卡罗拉");
        search(mall, "雅阁");
        // A search that finds no car under the chosen brand shows the empty text.
        see(mall, "暂无数据");
        search(mall, "卡罗拉"); // the brand is kept for later queries
        see(mall, "丰田卡罗拉");
    }

    @Test
    public void carDetail() {
        loginAs("13800000001");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until home has cached the car agent list, because the call asserted below goes to
        // the number from that list.
        waitFor(() -> !SharedPref.getInstance(main).getString("caruserList", "").isEmpty());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity car = see(start(AutoMallDetailedActivity.class, "mallId", "1"),
                "大众朗逸 2024款", "现价  ￥：115900", "厂商指导价  ￥：125900", "车型配置");
        tap(car, "电话咨询");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("tel:13800000003", shadowOf(car).getNextStartedActivity().getDataString());
        tap(car, "在线咨询");
        assertEquals("13800000003", shadowOf(car).getNextStartedActivity().getStringExtra("targetId"));
    }

    @Test // the car video is released with the screen
    public void carVideoReleasedOnClose() throws ReflectiveOperationException {
        // Gives the first car a video before its detail screen loads.
        table("autoMalls").get(0).addProperty("video", "/files/car1.mp4");
        ActivityController<AutoMallDetailedActivity> car = Robolectric.buildActivity(AutoMallDetailedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutoMallDetailedActivity.class).putExtra("mallId", "1")).setup();
        VideoView player = car.get().findViewById(R.id.player);
        // An array, so the listener can write the value the test reads.
        int[] state = {-1};
        player.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            public void onPlayerStateChanged(int playerState) {
            }

            public void onPlayStateChanged(int playState) {
                state[0] = playState;
            }
        });
        tap(see(car.get(), "▶ 播放视频"), "▶ 播放视频");
        assertEquals(3, state[0]);
        car.pause().stop().destroy();
        // The last play state reported is 3 after the tap and 0 once the screen is destroyed.
        assertEquals(0, state[0]);
    }

    @Test // no cached agent list
    public void carChatWithoutAgentIsBusy() {
        loginAs("13800000001");
        // Home is never opened here, so no agent list is cached and online consulting reports that
        // the agents are busy.
        tap(see(start(AutoMallDetailedActivity.class, "mallId", "2"), "大众速腾"), "在线咨询");
        assertEquals("当前客服忙", ShadowToast.getTextOfLatestToast());
    }

    @Test // the card-time order reaches the server under its own name
    public void usedCars() throws ReflectiveOperationException {
        // Registration dates that are short or missing still show.
        for (String time : new String[]{"2019", null}) {
            // Copies the first used car twice, as id 99 with cardTime "2019" and as id 98 with no
            // cardTime.
            JsonObject car = table("usedCars").get(0).deepCopy();
            car.addProperty("carId", time == null ? 98 : 99);
            car.addProperty("carTitle", time == null ? "无上牌时间" : "短上牌时间");
            car.addProperty("cardTime", time);
            table("usedCars").add(car);
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.usedCar).performClick();
        // The trailing newline shows that "2019" is shown whole, with nothing after it.
        Activity list = see(open(main, UsedCarActivity.class), "比亚迪宋", "本田思域", "无上牌时间", "上牌时间:2019\n");
        tap(list, "上牌时间");
        tap(list, "从近到远");
        waitFor(() -> before(list, "本田思域", "比亚迪宋") && before(list, "大众朗逸", "丰田凯美瑞"));
        tap(list, "2021款 本田思域");
        see(open(list, UsedCarDetailedActivity.class), "2021款 本田思域 1.5T 劲动版", "新车指导价：149900", "上牌时间：2021-03", "个人一手");
        // With no date the detail label is followed by nothing, and the short date shows as it is.
        see(start(UsedCarDetailedActivity.class, "carId", "98"), "无上牌时间", "上牌时间：\n");
        see(start(UsedCarDetailedActivity.class, "carId", "99"), "短上牌时间", "上牌时间：2019\n");
    }

    @Test
    public void partsMall() {
        loginAs("13800000001");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_parts).performClick();
        tap(main, "保养配件  全部商品");
        Activity child = see(open(main, PartsIntegralMallChildActivity.class), "机油", "滤清器", "美孚1号");
        tap(child, "滤清器");
        // Choosing a category leaves only that category's goods.
        waitFor(() -> !shownText(root(child)).contains("美孚1号"));
        tap(child, "博世机油滤清器");
        Activity goods = see(open(child, PartsIntegralMallDetailedActivity.class), "促销价  ￥：35.0", "高效过滤杂质");
        tap(goods, "加入购物车");
        waitFor(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(inCart(103, 1));
        tap(goods, "立即购买");
        Intent pay = shadowOf(goods).getNextStartedActivity();
        // Buy-now passes a cart list whose first entry is item 103.
        List<MallCart> carts = pay.getParcelableArrayListExtra("mallCartList");
        assertEquals(PayOrderActivity.class.getName() + " 103", pay.getComponent().getClassName() + " " + carts.get(0).partsIntegralId);
    }

    @Test // with more categories than the screen holds, a tap highlights its row alone
    public void partsCategoriesLongerThanScreen() throws ReflectiveOperationException {
        // Adds 40 categories with ids 100 to 139, more than the screen can hold.
        for (int i = 0; i < 40; i++) {
            JsonObject type = table("goodTypes").get(0).deepCopy();
            type.addProperty("typeId", 100 + i);
            type.addProperty("typeName", "分类" + i);
            table("goodTypes").add(type);
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_parts).performClick();
        android.support.v7.widget.RecyclerView left = main.findViewById(R.id.rec_left);
        waitFor(() -> left.getChildCount() > 1);
        left.getChildAt(1).performClick();
        see(main, "汽车电子  全部商品");
        assertEquals(View.VISIBLE, left.getChildAt(1).findViewById(R.id.tv_color).getVisibility());
        // Only the tapped second row shows its highlight; the first row's is gone.
        assertEquals(View.GONE, left.getChildAt(0).findViewById(R.id.tv_color).getVisibility());
    }

    @Test
    public void partsSearchAsYouType() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "搜索配件");
        Activity search = see(open(main, PartsIntegralMallSearchActivity.class), "倍思车载充电器", "美孚1号");
        ((EditText) search.findViewById(R.id.et_nam)).setText("机油");
        waitFor(() -> !shownText(root(search)).contains("倍思") && shownText(root(search)).contains("博世机油滤清器"));
    }

    @Test
    public void pointsMall() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.integral).performClick();
        Activity points = see(open(main, IntegralMallActivity.class), "车载香薰", "多功能车载收纳箱");
        // Item 精致洗车券 comes before 车载香薰, and no parts-mall goods appear.
        assertTrue(before(points, "精致洗车券", "车载香薰") && !shownText(root(points)).contains("美孚"));
        tap(points, "精致洗车券");
        assertEquals("202", shadowOf(points).getNextStartedActivity().getStringExtra("partsIntegralId"));
    }

    @Test // the server's message is shown for an unknown item
    public void missingGoodsShowsServerMessage() {
        // No item has id 999, so the server's message is shown as a toast.
        Activity goods = start(PartsIntegralMallDetailedActivity.class, "partsIntegralId", "999");
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // with no item loaded, buy-now and add-to-cart do nothing
        tap(goods, "立即购买");
        tap(goods, "加入购物车");
        assertNull(shadowOf(goods).getNextStartedActivity());
    }

    @Test // adding to the cart without login ends on the login screen
    public void addCartWithoutLoginOpensLogin() {
        Activity goods = see(start(PartsIntegralMallDetailedActivity.class, "partsIntegralId", "101"), "美孚1号");
        tap(goods, "加入购物车");
        // Waits for the login screen to be started before open checks its class.
        waitFor(() -> shadowOf(goods).peekNextStartedActivity() != null);
        open(goods, LoginActivity.class);
    }

    /** A table of the stand-in's data. */
    @SuppressWarnings("unchecked")
    private List<JsonObject> table(String name) throws ReflectiveOperationException {
        // The server's private db map is read through reflection; the lists it returns are the
        // server's own, so editing them changes later replies.
        Field db = GankServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return ((Map<String, List<JsonObject>>) db.get(server)).get(name);
    }

    /** Adds n 大众 cars, cheaper than the seed's, to the stand-in's data. */
    private void addCars(int n) throws ReflectiveOperationException {
        List<JsonObject> cars = table("autoMalls");
        for (int i = 0; i < n; i++) {
            // Each new car copies the first car with a new mallId from 100 up and price 50000 + i,
            // given as a string.
            JsonObject car = cars.get(0).deepCopy();
            car.addProperty("mallId", 100 + i);
            car.addProperty("carName", "大众新车" + i);
            car.addProperty("carPrice", String.valueOf(50000 + i));
            cars.add(car);
        }
    }

    private static boolean inCart(long goods, int num) {
        // Fetches the cart through the app's API and checks that a line matches both the item and
        // the quantity.
        return Api.getGankService().getMallCartList().blockingFirst().data.list.stream()
                .anyMatch(c -> c.partsIntegralId == goods && c.num == num);
    }

    private static Activity start(Class<? extends Activity> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen the given one last started, checking which it is. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Takes the next started intent, so each started intent can be opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static Activity see(Activity a, String... texts) {
        // Waits until every given text is shown somewhere under the window.
        waitFor(() -> Arrays.stream(texts).allMatch(shownText(root(a))::contains));
        return a;
    }

    private static boolean before(Activity a, String first, String second) {
        String shown = shownText(root(a));
        // Compares the first places where each text occurs; both texts must be shown.
        return shown.contains(second) && shown.indexOf(first) >= 0 && shown.indexOf(first) < shown.indexOf(second);
    }

    private static void search(Activity a, String text) {
        EditText box = ((BaseActivity<?>) a).getRightToolbar().getCenterSearchEditText();
        box.setText(text);
        // The search action makes the box submit, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The first shown text view whose text starts with the given text, waited for. */
    private static View find(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = first(root, text)) != null);
        return found[0];
    }

    private static View first(View v, String text) {
        if (!v.isShown()) return null;
        // Unlike AccountTest's find, this matches by prefix and only among shown views, so "上牌时间"
        // finds "上牌时间:2019".
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = first(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static void tap(Activity a, String text) {
        tap(root(a), text);
    }

    /** Clicks the view showing the text, or the nearest clickable row or item holding it. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        // Climbs from the text to the nearest view with a click listener; inside an AdapterView
        // the item is clicked through the list instead.
        while (!v.hasOnClickListeners()) {
            ViewParent p = v.getParent();
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                list.performItemClick(v, list.getPositionForView(v), 0);
                return;
            }
            v = (View) p;
        }
        v.performClick();
        // Runs the main looper once, so the work the click posted is done.
        waitFor(() -> true);
    }

    private static View row(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
