/*
 * Exercises the shop flow for the owner account, which is logged in before every test. It covers
 * cart editing and settlement, the pay-order screen with address picking, order payment and points
 * exchange, the order list tabs, and address management. Screens hand off through recorded intents
 * that the tests open themselves, and activity results are fed back by hand. Each step is checked
 * on screen by text search and again on the server through the GankService client. Points goods
 * are told apart from money goods by prices ending in 积分.
 */
package cn.melnonix.team.demo;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.util.List;

import cn.melnonix.team.demo.model.*;
import cn.melnonix.team.demo.net.Api;
import cn.melnonix.team.demo.net.GankService;
import cn.melnonix.team.demo.ui.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Cart, pay order, order detail and payment, my orders, addresses (user 13800000001). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ShoppingTest extends BackendTest {
    private final GankService api = Api.getGankService();

    @Before
    public void login() {
        loginAs("13800000001");
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so the comparisons never
        // throw before any toast appears.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The first shown text view (no edit box) under v containing s. */
    private static View find(View v, String s) {
        // Matches by substring, skips edit boxes, and returns the first match in depth-first child
        // order. Hidden views never match, because isShown also checks ancestors.
        if (v.isShown() && v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().toString().contains(s)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }

    private static View row(Activity a, String s) {
        // The text must be shown somewhere on screen; otherwise find returns null and the climb
        // fails.
        return row(find(root(a), s));
    }

    /** The list row holding v. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static void confirmPopup(String message) {
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(popup, message));
        // Asserts the expected question before confirming, so a wrong popup fails instead of being
        // accepted.
        click(find(popup, "确定"));
    }

    /** Clicks, then runs the main looper (ButterKnife drops clicks until it has run). */
    private static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    private static <A extends Activity> A open(Class<A> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * A cart line of num units of goods id goods. Only these two fields are set; the server fills
     * in the rest.
     */
    private static MallCart cart(long goods, int num) {
        MallCart c = new MallCart();
        c.partsIntegralId = goods;
        c.num = num;
        return c;
    }

    private static Intent order(String id) {
        return new Intent().putExtra("orderId", id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** +/- and check act on their row; settle sends checked rows; 删除 deletes them. */
    @Test
    public void cartCountsChecksSettlesAndDeletes() {
        // Adds one unit of goods 103 and two of goods 201 to whatever the cart already holds. The
        // charger line is not added here, yet it counts 2 before the + press.
        api.addCart(cart(103L, 1)).blockingFirst();
        api.addCart(cart(201L, 2)).blockingFirst();
        ShopCartActivity a = open(ShopCartActivity.class, null);
        waitFor(() -> find(root(a), "博世机油滤清器") != null && find(root(a), "倍思车载充电器") != null && find(root(a), "车载香薰") != null);
        click(a.findViewById(R.id.tv_settle));
        // Settling with nothing checked is refused.
        assertEquals("请选择要结算的商品", toast());
        click(row(a, "倍思车载充电器").findViewById(R.id.increase_goods_Num));
        click(row(a, "倍思车载充电器").findViewById(R.id.single_checkBox));
        assertEquals("3", text(row(a, "倍思车载充电器"), R.id.goods_Num));
        assertEquals("1", text(row(a, "博世机油滤清器"), R.id.goods_Num));
        // Only the checked charger line counts. One press took it from 2 to 3, so 207.00 means
        // 69.00 each; the unchecked filter adds nothing.
        assertEquals("合计：￥207.00", text(root(a), R.id.tv_total));
        click(a.findViewById(R.id.tv_settle));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), next.getComponent().getClassName());
        List<MallCart> sent = next.getParcelableArrayListExtra("mallCartList");
        assertEquals(1, sent.size());
        assertEquals(3, (int) sent.get(0).num);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        sent.get(0).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Writes the sent line to a Parcel and reads it back, checking that the price survives the
        // Parcelable round trip.
        assertEquals(sent.get(0).price.toString(), String.valueOf(MallCart.CREATOR.createFromParcel(parcel).price));
        click(row(a, "车载香薰").findViewById(R.id.single_checkBox));
        // Checking the points line adds its 600 points as a separate term after the money total.
        assertEquals("合计：￥207.00 + 600积分", text(root(a), R.id.tv_total));
        // The toolbar's right-hand text deletes the checked lines, here the charger and the
        // fragrance, leaving only goods 103 on the server.
        click(a.getToolbar().getRightTextView());
        waitFor(() -> "删除成功".equals(toast()) && find(root(a), "倍思车载充电器") == null && find(root(a), "车载香薰") == null);
        List<MallCart> left = api.getMallCartList().blockingFirst().data.list;
        assertTrue(left.size() == 1 && left.get(0).partsIntegralId == 103L);
    }

    /** rows from the cart, no address refused, address picked, saveOrder, order detail. */
    @Test
    public void payOrderPicksAddressAndSavesOrder() {
        ShopCartActivity cart = open(ShopCartActivity.class, null);
        waitFor(() -> find(root(cart), "倍思车载充电器") != null);
        click(row(cart, "倍思车载充电器").findViewById(R.id.single_checkBox));
        click(cart.findViewById(R.id.tv_settle));
        // Opens the pay screen with the very intent the cart started, so the checked line travels
        // as its mallCartList extra.
        PayOrderActivity p = open(PayOrderActivity.class, shadowOf(cart).getNextStartedActivity());
        waitFor(() -> find(root(p), "倍思车载充电器") != null);
        // Two chargers at 69.00 each give 138.0.
        assertNotNull(find(root(p), "合计：￥138.0"));
        click(p.findViewById(R.id.tv_paySubmit));
        assertEquals("请选择收货地址", toast());
        click(p.findViewById(R.id.tv_payAddress));
        Intent pick = shadowOf(p).getNextStartedActivity();
        // Type 1 opens the address list in picking mode. There, tapping a row sets result code
        // 2000 with the chosen address.
        assertEquals(1, pick.getIntExtra("type", 0));
        AddressActivity addr = open(AddressActivity.class, pick);
        waitFor(() -> find(root(addr), "天河路385号") != null);
        click(row(addr, "天河路385号"));
        assertEquals(2000, shadowOf(addr).getResultCode());
        // Hands the address screen's result back to the pay screen under the original request
        // intent.
        shadowOf(p).receiveResult(pick, 2000, shadowOf(addr).getResultIntent());
        assertNotNull(find(root(p), "天河路385号太古汇1座"));
        click(p.findViewById(R.id.tv_paySubmit));
        waitFor(p::isFinishing);
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        Order o = api.getOrderInfo(next.getStringExtra("orderId")).blockingFirst().data;
        // The saved order carries the 138 total and address 1, and settling empties the server
        // cart.
        assertTrue(o.price.doubleValue() == 138 && o.addressId == 1L);
        assertTrue(api.getMallCartList().blockingFirst().data.list.isEmpty());
        // A points row of two shows no count that its adapter did not set.
        api.addCart(cart(201L, 2)).blockingFirst();
        // A new pay screen is built straight from the server cart, which now holds only the two
        // fragrance units.
        PayOrderActivity points = open(PayOrderActivity.class, new Intent().putParcelableArrayListExtra("mallCartList",
                new java.util.ArrayList<>(api.getMallCartList().blockingFirst().data.list)));
        waitFor(() -> find(root(points), "车载香薰") != null);
        assertEquals("", text(row(points, "车载香薰"), R.id.goods_buyNum));
    }

    /** a points row on a reused money row's view shows no retail price or count. */
    @Test
    public void payOrderPointsRowsOnReusedViews() {
        api.addCart(cart(201L, 2)).blockingFirst();
        java.util.ArrayList<MallCart> rows = new java.util.ArrayList<>();
        for (MallCart c : api.getMallCartList().blockingFirst().data.list)
            rows.addAll(java.util.Collections.nCopies(c.partsIntegralId == 201L ? 5 : 15, c));
        // Sorting on a boolean key puts false first, so every money line comes before the points
        // lines.
        rows.sort(java.util.Comparator.comparing(c -> c.partsIntegralId == 201L));
        PayOrderActivity p = open(PayOrderActivity.class, new Intent().putParcelableArrayListExtra("mallCartList", rows));
        RecyclerView list = (RecyclerView) row(p, "倍思车载充电器").getParent();
        // Scrolling far past the end brings the points rows on screen in recycled holders.
        list.scrollBy(0, 100_000);
        waitFor(() -> find(root(p), "车载香薰") != null);
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i), R.id.goods_price).endsWith("积分"))
                assertEquals("", text(list.getChildAt(i), R.id.goods_prime_price) + text(list.getChildAt(i), R.id.goods_buyNum));
    }

    /** order 1 shown; no method refused; WeChat and Alipay answer unpaid, popup gone. */
    @Test
    public void orderDetailPaysUnpaid() {
        ConfirmOrderActivity c = open(ConfirmOrderActivity.class, order("1"));
        waitFor(() -> find(root(c), "20240601103000001") != null);
        String s = shownText(root(c));
        assertTrue(s, s.contains("下单时间:2024-06-01 10:30:00") && s.contains("天河路385号太古汇1座") && s.contains("美孚1号"));
        click(c.findViewById(R.id.go_pay));
        assertEquals("请选择支付方式", toast());
        for (int method : new int[]{R.id.weixin_tv, R.id.alipay_Tv}) {
            // Clearing the toast record means the wait below sees only this round's toast.
            ShadowToast.reset();
            click(c.findViewById(method));
            click(c.findViewById(R.id.go_pay));
            waitFor(() -> "取消了支付".equals(toast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // Order 1 remains at status 1 after both cancelled payments.
        assertEquals(1, (int) api.getOrderInfo("1").blockingFirst().data.status);
    }

    /** points order 4 confirms its total, exchanges, then opens my orders. */
    @Test
    public void pointsOrderExchanges() {
        ConfirmOrderActivity c = open(ConfirmOrderActivity.class, order("4"));
        waitFor(() -> find(root(c), "20240602180000004") != null);
        assertEquals("立即兑换", text(root(c), R.id.go_pay));
        click(c.findViewById(R.id.go_pay));
        // The popup quotes the order's points cost before spending it.
        confirmPopup("确认花费300.0积分兑换该商品吗?");
        waitFor(() -> "兑换成功".equals(toast()));
        assertEquals(OrderActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, (int) api.getOrderInfo("4").blockingFirst().data.status);
        // The balance is 200 after spending 300, so the account held 500 before the exchange.
        assertEquals(200, api.getPersonalData().blockingFirst().data.integralPoint.intValue());
    }

    /** the server's refusal (too few points) is shown, the loading popup closed. */
    @Test
    public void exchangeRefusedWithoutEnoughPoints() {
        PayMall pay = new PayMall();
        pay.addressId = 1L;
        // Two units of goods 203 cost 1000 points, as the popup below shows, which the server
        // refuses for lack of points.
        pay.list = java.util.Collections.singletonList(cart(203L, 2));
        // The new order id comes back as the response data and reaches the detail screen as a
        // string extra.
        String id = String.valueOf(api.saveOrder(pay).blockingFirst().data);
        ConfirmOrderActivity c = open(ConfirmOrderActivity.class, order(id));
        waitFor(() -> find(root(c), "多功能车载收纳箱") != null);
        click(c.findViewById(R.id.go_pay));
        confirmPopup("确认花费1000.0积分");
        waitFor(() -> "积分不足".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static View tab(OrderActivity o, int type) {
        // Only fragments the manager already holds are searched, matched by their type argument.
        // -1 lists every order, and 1 is read after selecting pager page 1.
        for (Fragment f : o.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("type") == type) return f.getView();
        throw new AssertionError("no tab " + type);
    }

    /** confirm receipt and delete via popups, tap opens the order, tabs filter. */
    @Test
    public void myOrdersConfirmDeleteAndOpen() {
        OrderActivity o = open(OrderActivity.class, null);
        // The all tab loads asynchronously, so the test waits for an expected order before using
        // the tab.
        waitFor(() -> find(tab(o, -1), "20240510090000003") != null);
        View all = tab(o, -1);
        click(row(find(all, "20240525150000002")).findViewById(R.id.tv_orderConfirm));
        confirmPopup("确认已收到商品吗?");
        waitFor(() -> "确认收货成功".equals(toast()));
        // Confirming receipt moves order 2 to status 4.
        assertEquals(4, (int) api.getOrderInfo("2").blockingFirst().data.status);
        click(row(find(all, "20240510090000003")).findViewById(R.id.tv_orderDelete));
        confirmPopup("确认删除该订单吗?");
        waitFor(() -> "删除成功".equals(toast()) && find(all, "20240510090000003") == null);
        // Three orders remain in the full list after the delete.
        assertEquals(3, api.getMyOrderList(10, 1, -1).blockingFirst().data.data.size());
        click(row(find(all, "20240601103000001")));
        Intent open = shadowOf(o).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), open.getComponent().getClassName());
        // Tapping a row opens its detail, with the order id passed as a string extra.
        assertEquals("1", open.getStringExtra("orderId"));
        ((android.support.v4.view.ViewPager) o.findViewById(R.id.vp)).setCurrentItem(1);
        waitFor(() -> find(tab(o, 1), "20240602180000004") != null);
        String unpaid = shownText(tab(o, 1));
        // Page 1 lists order 1 but not the received order 2.
        assertTrue(unpaid, unpaid.contains("20240601103000001") && !unpaid.contains("20240525150000002"));
    }

    /** list; add (empty fields refused, region picker); new one listed; delete. */
    @Test
    public void addressesAddPickRegionAndDelete() {
        // The controller is kept so that the list can be paused and resumed after the new address
        // is saved.
        ActivityController<AddressActivity> ctl = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity a = ctl.get();
        waitFor(() -> find(root(a), "天河路385号") != null);
        click(a.getToolbar().getRightTextView());
        CreateAddressActivity c = open(CreateAddressActivity.class, shadowOf(a).getNextStartedActivity());
        click(c.findViewById(R.id.tv_addrSave));
        // With every field empty, the name message is the one reported.
        assertEquals("请输入收货人姓名", toast());
        ((EditText) c.findViewById(R.id.et_addrName)).setText("李娜");
        ((EditText) c.findViewById(R.id.et_addrPhone)).setText("13900000000");
        ((EditText) c.findViewById(R.id.et_addrDetail)).setText("长安街1号");
        click(c.findViewById(R.id.tv_addrSave));
        assertEquals("请选择省市区", toast());
        click(c.findViewById(R.id.tv_ssq));
        // Confirming the region picker untouched keeps its default, shown as the combined
        // province, city and district text.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市北京市东城区", text(root(c), R.id.tv_ssq));
        click(c.findViewById(R.id.tv_addrSave));
        waitFor(c::isFinishing);
        // Pausing and resuming the list screen makes it show the newly saved address, with the
        // region text ahead of the street.
        ctl.pause().resume();
        waitFor(() -> find(root(a), "北京市北京市东城区长安街1号") != null);
        click(row(a, "天河路385号").findViewById(R.id.delete));
        waitFor(() -> "删除成功".equals(toast()) && find(root(a), "天河路385号") == null);
        List<Address> left = api.getAddressList(10, 1).blockingFirst().data.data;
        // Only the new entry remains on the server after the old address is deleted.
        assertTrue(left.size() == 1 && left.get(0).name.equals("李娜"));
    }
}
