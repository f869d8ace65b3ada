/*
 * Drives the road-rescue, repair-booking, recruitment, chat and evaluation screens, switching
 * between the owner and rescuer accounts with loginAs. Each outcome is checked on screen and again
 * by querying the server through the GankService client. Helpers start activities from recorded
 * intents, click only shown views, and poll lists and toasts with waitFor because data arrives
 * asynchronously. The rescue tests rely on two rescues already held by the owner; rescue 1 is the
 * one whose row says 抛锚, as the confirm, price and complete checks on it show.
 */
package cn.melnonix.team.demo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.melnonix.team.demo.jIM.ChatActivity;
import cn.melnonix.team.demo.model.*;
import cn.melnonix.team.demo.net.Api;
import cn.melnonix.team.demo.net.GankService;
import cn.melnonix.team.demo.ui.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Road rescue, rescuer's queue, repair booking, recruitment, chat, and saveEvaluate. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest extends BackendTest {
    /**
     * Owner and rescuer accounts passed to loginAs. Tests flip between them mid-test so that each
     * api call runs as the intended side.
     */
    static final String USER = "13800000001", RESCUER = "13800000002";
    /**
     * Text fields of the repair booking form. The tests fill them all with one shared value and
     * check only the ticked boxes and the resulting booking.
     */
    static final int[] REPAIR_FIELDS = {R.id.tv_name, R.id.tv_phone, R.id.tv_cph, R.id.tv_carType, R.id.tv_pp, R.id.tv_cx, R.id.tv_fuyq};
    final GankService api = Api.getGankService();

    /**
     * setup() runs create, start, resume and visible, so the returned activity has a laid-out view
     * tree. A null intent leaves Robolectric to build a default one.
     */
    static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Pops the intent that the source activity started last and fails unless it targets c. It then
     * launches c with that same intent so the extras carry over. Each call consumes one recorded
     * intent.
     */
    static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return start(c, i);
    }

    /** Clicks a shown view; idles first, as ButterKnife takes one click per main-looper turn. */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        // Refuses hidden views so a test cannot press a control the user could not reach;
        // performClick alone would fire regardless of visibility.
        assertTrue("not shown", v.isShown());
        v.performClick();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a) {
        return shownText(a.getWindow().getDecorView());
    }

    /** The first shown TextView under v showing text, or for null the first EditText. */
    static TextView find(View v, String text) {
        // A view matches only while shown. A null text matches any EditText whatever it holds,
        // which is how the price dialog's input box is found.
        if (v.isShown() && v instanceof TextView && (text == null ? v instanceof EditText : text.equals(((TextView) v).getText().toString())))
            return (TextView) v;
        // The loop condition also stops descent under hidden views and into non-groups. The search
        // is depth-first in child order, and the first match wins.
        for (int i = 0; v.isShown() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static TextView inDialog(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    static View tab(WaitRoadRescueActivity a, int status) {
        // Returns the root view of the pager page at index status. The rescuer test uses 0 before
        // and 1 after selecting the 待支付 tab.
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.vp)).getAdapter()).getItem(status).getView();
    }

    /** Waits for the list under root to show a row containing text. */
    static View row(View root, String text) {
        // Only children currently attached to the RecyclerView are searched, so a row scrolled off
        // screen is never found.
        RecyclerView rv = ((XRecyclerContentLayout) root.findViewById(R.id.xRecycler)).getRecyclerView();
        // A one-element array lets the lambda hand the matched row out. The assignment inside the
        // condition stores the child and yields true, because the child is non-null.
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < rv.getChildCount(); i++)
                if (shownText(rv.getChildAt(i)).contains(text)) return (found[0] = rv.getChildAt(i)) != null;
            return false;
        });
        return found[0];
    }

    static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    static void toast(String text) {
        // Compares against the latest toast only, so an earlier matching toast that was followed
        // by another does not satisfy the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    RoadRescue rescue(long id) {
        // Reads the rescue straight from the server by id, sent as a string, so 1 becomes "1".
        return api.getRoadRescueDetailed(id + "").blockingFirst().data;
    }

    @Test
    public void roadRescueRequestUploadsPhotoWithPosition() throws Exception {
        loginAs(USER);
        RoadRescueActivity a = start(RoadRescueActivity.class, null);
        type(a, R.id.tv_name, "张伟");
        type(a, R.id.tv_phone, USER);
        type(a, R.id.tv_explains, "电瓶亏电");
        click(a.findViewById(R.id.tv_addPic));
        File png = new File(a.getCacheDir(), "car.png");
        // The picked file holds three bytes. Only the shape of the stored URL is checked, not the
        // image content.
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        // Answers the picker that the add-picture click launched with RESULT_OK and a file URI, as
        // a gallery would.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        click(a.findViewById(R.id.btn_submit));
        waitFor(a::isFinishing);
        assertEquals("提交成功，请等待救援", ShadowToast.getTextOfLatestToast());
        // Index 0 is expected to be the request just submitted, so the first page of size 10 lists
        // the newest rescue first.
        RoadRescue r = api.getMyRoadRescueList(10, 1).blockingFirst().data.data.get(0);
        assertEquals("电瓶亏电", r.explains);
        assertEquals(36.7069, Double.parseDouble(r.lat), 1e-6);
        // The URL must end in /files/up, then digits, then .jpg. The local PNG was therefore
        // uploaded and stored under a server-chosen name.
        assertTrue(r.carPic.matches("http.*/files/up\\d+\\.jpg"));
    }

    @Test
    public void myRoadRescuesConfirmCallDetailAndPay() {
        loginAs(USER);
        // This preference key holds the rescuer list whose phone the call button dials. Granting
        // CALL_PHONE lets the call reach a started tel: intent.
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("roaduserList", "[{\"phone\":\"13800000002\"}]");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MyRoadRescueActivity a = start(MyRoadRescueActivity.class, null);
        click(row(a, "抛锚").findViewById(R.id.confirm));
        toast("确认成功");
        assertEquals(1, (int) rescue(1).status); // the owner's confirm leaves it 等待付款
        click(row(a, "抛锚").findViewById(R.id.tel));
        // The call goes out only after the confirmation dialog is accepted.
        click(inDialog("确定"));
        assertEquals("tel:13800000002", shadowOf(a).getNextStartedActivity().getDataString());
        click(row(a, "抛锚"));
        RoadRescueDetaledActivty d = next(a, RoadRescueDetaledActivty.class);
        waitFor(() -> text(d).contains("车辆在广园快速路抛锚，无法启动"));
        assertTrue(text(d).contains(USER) && text(d).contains("23.1365, 113.3245"));
        assertEquals(1, ((BGANinePhotoLayout) d.findViewById(R.id.npl_item_moment_photos)).getData().size());
        assertEquals(2, ((ViewGroup) d.findViewById(R.id.bmapView)).getChildCount());
        // Priced after the confirm, the reloaded rescue shows 付款 on its row again.
        loginAs(RESCUER);
        RoadRescue priced = new RoadRescue();
        priced.roadId = 1L;
        priced.price = new java.math.BigDecimal(150);
        assertEquals(200, api.editRoadRescuePice(priced).blockingFirst().code);
        loginAs(USER);
        // Reloads page 1 through the presenter, so the list picks up the new price without
        // restarting the activity.
        a.getP().getMyRoadRescueList(1);
        View reloaded = row(a, "￥：150");
        assertTrue(row(a, "爆胎").findViewById(R.id.price).isShown());
        click(reloaded.findViewById(R.id.price));
        // Paying closes the list screen and opens the order confirmation. The order created for it
        // carries the 150 set by the rescuer.
        waitFor(a::isFinishing);
        String orderId = next(a, ConfirmOrderActivity.class).getIntent().getStringExtra("orderId");
        assertEquals(150, api.getOrderInfo(orderId).blockingFirst().data.price.intValue());
    }

    @Test // a photo previews its own row's pictures; a reused row drops the last request's
    public void rowPhotosBelongToTheirRow() {
        loginAs(USER);
        MyRoadRescueActivity a = start(MyRoadRescueActivity.class, null);
        // Waiting for the 爆胎 row first makes sure the first page is bound before the 抛锚 grid is
        // inspected.
        row(a, "爆胎");
        BGANinePhotoLayout grid = row(a, "抛锚").findViewById(R.id.npl_item_moment_photos);
        // The first child of the grid's first child is clicked as the first thumbnail. The preview
        // intent must then list that row's own picture.
        click(((ViewGroup) grid.getChildAt(0)).getChildAt(0));
        assertTrue(shadowOf(a).getNextStartedActivity().getStringArrayListExtra("EXTRA_PREVIEW_PHOTOS").get(0).endsWith("/rescue1.png"));
        RoadRescue plain = new RoadRescue();
        plain.name = "张伟";
        plain.tel = USER;
        plain.explains = "没油了";
        plain.lng = "113.3";
        plain.lat = "23.1";
        // Adds a rescue with no car picture. After the reload, its row, possibly bound to a view
        // that showed photos before, must report no pictures.
        api.saveRoadRescue(plain).blockingFirst();
        a.getP().getMyRoadRescueList(1);
        assertTrue(((BGANinePhotoLayout) row(a, "没油了").findViewById(R.id.npl_item_moment_photos)).getData().isEmpty());
    }

    @Test
    public void rescuerPricesThenCompletesFromMeEntry() {
        loginAs(RESCUER);
        MainActivity m = start(MainActivity.class, null);
        click(m.findViewById(R.id.tv_tab_me));
        // The rescue entry on the Me tab is waited for, since it may not be shown at once after
        // the tab switch.
        waitFor(() -> m.findViewById(R.id.jiuyuan).isShown());
        click(m.findViewById(R.id.jiuyuan));
        WaitRoadRescueActivity a = next(m, WaitRoadRescueActivity.class);
        click(row(tab(a, 0), "抛锚").findViewById(R.id.price));
        // The first edit box in the price dialog receives the amount.
        inDialog(null).setText("150");
        click(inDialog("确定"));
        toast("价格设置成功");
        // Switching to the 待支付 tab shows the priced rescue on page 1, with its price in the row
        // text.
        click(find(a.getWindow().getDecorView(), "待支付"));
        click(row(tab(a, 1), "￥：150").findViewById(R.id.confirm));
        toast("救援已完成");
        // Completion moves rescue 1 to status 2, after status 1 from the owner's confirm in the
        // other test.
        assertEquals(2, (int) rescue(1).status);
    }

    @Test
    public void repairBookingListCompleteAndDetail() {
        loginAs(USER);
        SubscribeRepairActivity a = start(SubscribeRepairActivity.class, null);
        for (int id : REPAIR_FIELDS) type(a, id, "粤A88888");
        ViewGroup boxes = a.findViewById(R.id.checkBox);
        // Ticks the second and fourth boxes. The server stores their labels joined by a comma,
        // checked below as 维修,轮胎.
        click(boxes.getChildAt(1));
        click(boxes.getChildAt(3));
        click(a.findViewById(R.id.btn_submit));
        waitFor(a::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        MySubscribeRepairActivity l = start(MySubscribeRepairActivity.class, null);
        // Confirms booking 1 from the list; the detail query afterwards expects status 3.
        click(row(l, "WX20240601001").findViewById(R.id.confirm));
        toast("确认成功");
        assertEquals(3, (int) api.getSubscribeRepairDetailed("1").blockingFirst().data.status);
        SubscribeRepair mine = api.getMySubscribeRepairList(10, 1).blockingFirst().data.data.get(0);
        assertEquals("维修,轮胎", mine.yynr);
        click(row(l, mine.orderNo));
        // The detail screen re-ticks boxes from the stored content: indices 1 and 3 are checked
        // and 0 is not. The wait covers the asynchronous load.
        ViewGroup shown = next(l, SubscribeRepairDetailed.class).findViewById(R.id.checkBox);
        waitFor(() -> ((CheckBox) shown.getChildAt(3)).isChecked());
        assertTrue(((CheckBox) shown.getChildAt(1)).isChecked());
        assertFalse(((CheckBox) shown.getChildAt(0)).isChecked());
    }

    @Test
    public void recruitListDetailAndMyOfflineDelete() {
        // The public recruitment list is opened before any login.
        RecruitActivity r = start(RecruitActivity.class, null);
        click(row(r, "招聘代驾司机"));
        RecruitDetailedActivity d = next(r, RecruitDetailedActivity.class);
        waitFor(() -> text(d).contains("招聘人数：5人"));
        // The detail screen also lists other postings; one is expected among them and another is
        // not.
        assertTrue(text(d).contains("招聘洗车工") && !text(d).contains("招聘货车司机"));
        loginAs(USER);
        MyRecruitActivity m = start(MyRecruitActivity.class, null);
        click(row(m, "招聘汽车美容技师").findViewById(R.id.offline));
        toast("操作成功");
        // After going offline, the row shows the status text 已下线 and offers a 上线 button instead.
        assertNotNull(find(row(m, "已下线"), "上线"));
        // On the server, status 0 marks the posting as offline.
        assertEquals(0, (int) api.getMyRecruitList(10, 1).blockingFirst().data.data.get(0).status);
        click(row(m, "招聘汽车美容技师").findViewById(R.id.delete));
        toast("删除成功");
        assertTrue(api.getMyRecruitList(10, 1).blockingFirst().data.data.isEmpty());
    }

    @Test
    public void addRecruitChecksFieldsThenPosts() {
        loginAs(USER);
        AddRecruitActivity a = start(AddRecruitActivity.class, null);
        type(a, R.id.tv_title, "招聘钣金工");
        type(a, R.id.tv_name, "张伟");
        type(a, R.id.tv_tel, USER);
        type(a, R.id.tv_number, "2");
        click(a.findViewById(R.id.btn_login));
        // Submitting before a driving age is chosen is refused with a toast, and nothing is
        // posted.
        assertEquals("请输入选择驾龄", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.tv_drivingAge));
        // Confirming each picker unchanged keeps its first choice. For driving age, the final
        // check expects that choice to be 1-2年.
        click(inDialog("确定"));
        click(a.findViewById(R.id.tv_price));
        click(inDialog("确定"));
        type(a, R.id.tv_address, "广州市黄埔区");
        click(a.findViewById(R.id.btn_login));
        toast("发布成功");
        next(a, MyRecruitActivity.class);
        assertEquals("1-2年", api.getMyRecruitList(10, 1).blockingFirst().data.data.get(0).drivingAge);
    }

    @Test
    public void chatSendsTextButNotBlank() {
        // The chat screen is opened from extras alone, with no prior loginAs.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("conv_title", "王经理").putExtra("targetId", "13800000003").putExtra("targetAppKey", "k");
        ChatActivity c = start(ChatActivity.class, i);
        ListView list = c.findViewById(R.id.lv_msg);
        // Whitespace-only input is expected to be refused just like empty input.
        type(c, R.id.et_msg, "  ");
        click(c.findViewById(R.id.tv_send));
        assertEquals("不能发送空消息", ShadowToast.getTextOfLatestToast());
        type(c, R.id.et_msg, "有现车吗");
        click(c.findViewById(R.id.tv_send));
        // Only the second send reaches the list. It holds one entry prefixed with the sender
        // label.
        assertEquals(1, list.getCount());
        assertEquals("我：有现车吗", list.getItemAtPosition(0));
    }

    @Test
    public void saveEvaluateKeepsCommentAndRefusesEmpty() {
        loginAs(USER);
        Evaluate e = new Evaluate();
        e.context = "救援很及时";
        BaseModel ok = api.saveEvaluate(e).blockingFirst();
        // The stored evaluation carries the logged-in user's phone even though the request never
        // set it.
        assertEquals(USER, ((Map) ok.data).get("userPhone"));
        e.context = "";
        assertEquals("请输入评价内容", api.saveEvaluate(e).blockingFirst().msg);
    }

    @Test
    public void roadRescueRefusesMissingPhone() {
        loginAs(USER);
        RoadRescueActivity a = start(RoadRescueActivity.class, null);
        type(a, R.id.tv_name, "张伟");
        click(a.findViewById(R.id.btn_submit));
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        // The count stays at the two rescues the owner already had, so the refused form sent
        // nothing.
        assertEquals(2, api.getMyRoadRescueList(10, 1).blockingFirst().data.data.size());
    }

    @Test
    public void repairBookingRefusesNothingTicked() {
        loginAs(USER);
        SubscribeRepairActivity a = start(SubscribeRepairActivity.class, null);
        for (int id : REPAIR_FIELDS) type(a, id, "x");
        click(a.findViewById(R.id.btn_submit));
        assertEquals("请选择预约内容", ShadowToast.getTextOfLatestToast());
        // The form stays open after the refusal.
        assertFalse(a.isFinishing());
    }

    @Test
    public void confirmOnRescueDoneMeanwhileShowsServerMessage() {
        loginAs(USER);
        // The row is captured before the rescuer completes rescue 1. Its confirm then acts on
        // out-of-date data, and the server's own message is shown as the toast.
        View stale = row(start(MyRoadRescueActivity.class, null), "抛锚");
        loginAs(RESCUER);
        RoadRescue done = new RoadRescue();
        done.roadId = 1L;
        api.completeRoadRescue(done).blockingFirst();
        loginAs(USER);
        click(stale.findViewById(R.id.confirm));
        toast("救援已完成");
    }
}
