/*
 * Robolectric tests of login, registration, profile, password and settings screens, run against
 * the server that BackendTest starts for each test. Each test builds activities, types into fields
 * and clicks, then waits on the main looper for toasts, stored preferences or started activities.
 * Helpers find views by their text, read SMS codes from the server's standard output, and call the
 * login API directly to check which passwords the server accepts. Tests that need a session call
 * loginAs first; the others start without a token.
 */
package cn.melnonix.team.demo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.net.Api;
import cn.melnonix.team.demo.ui.fragment.HomeFragment;
import cn.melnonix.team.demo.ui.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Login gate, login and register, Me, profile, new password, settings, 401. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackendTest {
    /**
     * The same shared preferences that the app reads its token, name and phone from.
     */
    private final SharedPref pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());

    /** Clicks and lets ButterKnife's click debouncing (a post to the main looper) run out. */
    private static void click(View v) {
        v.performClick();
        // Idling runs the work that the click posted to the main looper before the test looks at
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so the equals checks never
        // see null.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks view (which makes the stand-in send an SMS code) and returns the code from its log. */
    private static String smsCode(View view, String phone) {
        PrintStream old = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard output is captured only while the click runs and until the sent toast appears,
        // and the finally block restores it even if waitFor times out.
        System.setOut(new PrintStream(log, true));
        try {
            click(view);
            waitFor(() -> toast().equals("验证码已发送"));
        } finally {
            System.setOut(old);
        }
        // For "SMS code for 13900000009: 123456" this yields "123456". On failure the whole
        // captured log is the assertion message.
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(log.toString());
        assertTrue(log.toString(), m.find());
        return m.group(1);
    }

    /** The shown text view in the latest dialog whose text is s. */
    private static View inDialog(String s) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), s);
    }

    private static View find(View v, String s) {
        // Depth first, this returns the first TextView whose whole text equals s, or null.
        // EditTexts are skipped so that typed input cannot match a label.
        if (v instanceof TextView && !(v instanceof EditText) && s.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }

    private static int loginCode(String phone, String password) {
        RegisterUser u = new RegisterUser();
        u.phone = phone;
        u.password = password;
        // blockingFirst waits for the reply; the tests below expect 200 for an accepted password
        // and 500 for a rejected one.
        return Api.getGankService().login(u).blockingFirst().code;
    }

    /**
     * Without a token, the home cart button and the order entry each start LoginActivity, and
     * nothing else starts. The Me tab stays in the app and shows the login prompt.
     */
    @Test
    public void gateOpensOnlyLoginWithoutToken() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The floating cart beside the home list (goods rows have an iv_addCart of their own).
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
        // The second child of the list's parent is the floating cart button.
        click(((ViewGroup) home.findViewById(R.id.xRecycler).getParent()).getChildAt(1));
        click(main.findViewById(R.id.tv_tab_me));
        click(main.findViewById(R.id.order));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(shownText(main.getWindow().getDecorView()).contains("点击登录"));
    }

    @Test
    public void loginRefusesEmptyAndWrongPasswordThenStoresToken() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(a).setIsTaskRoot(false); // opened by an isLogin() gate: the caller lies behind it
        View submit = a.findViewById(R.id.btn_submit);
        // An empty phone and then an empty password are refused right after the click, before any
        // request, so no waitFor is needed.
        click(submit);
        assertEquals("请输入手机号", toast());
        type(a, R.id.et_phone, "13800000001");
        click(submit);
        assertEquals("请输入密码", toast());
        type(a, R.id.et_password, "654321");
        click(submit);
        // A wrong password waits for the server's refusal and leaves the screen open.
        waitFor(() -> toast().equals("密码错误"));
        assertFalse(a.isFinishing());
        type(a, R.id.et_password, "123456");
        click(submit);
        // The correct password finishes the screen and stores the name, the phone and a token.
        // Since the screen is not the task root, no activity is started.
        waitFor(a::isFinishing);
        assertEquals("张伟", pref.getString("name", ""));
        assertEquals("13800000001", pref.getString("phone", ""));
        assertFalse(pref.getString("token", "").isEmpty());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void registerWithSmsCodeLogsIn() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the screen to registration, which shows the code field.
        click(a.findViewById(R.id.tv_switch));
        type(a, R.id.et_phone, "13900000009");
        type(a, R.id.et_password, "abcdef");
        String code = smsCode(a.findViewById(R.id.tv_sendCode), "13900000009");
        // The wrong code is chosen so that it can never equal the real one: 111111 when the real
        // code is 000000, otherwise 000000.
        type(a, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(a.findViewById(R.id.btn_submit));
        waitFor(() -> toast().equals("验证码错误"));
        type(a, R.id.et_code, code);
        click(a.findViewById(R.id.btn_submit));
        waitFor(a::isFinishing);
        assertEquals("注册成功", toast());
        assertFalse(pref.getString("token", "").isEmpty());
        // The new account can then log in with the password it was registered with.
        assertEquals(200, loginCode("13900000009", "abcdef"));
    }

    @Test
    public void meShowsProfileAndRescuerEntry() {
        // This seeded account is a rescuer, so Me shows its name, points and plate, and the
        // jiuyuan entry is visible.
        loginAs("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_me));
        View root = main.getWindow().getDecorView();
        waitFor(() -> shownText(root).contains("李师傅"));
        assertTrue(shownText(root).contains("积分：100\n车牌号：粤B66666"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.jiuyuan).getVisibility());
    }

    @Test
    public void profileEditsShowAtOnceAndSurviveReload() throws java.io.IOException {
        loginAs("13800000001");
        PersonDataActivity p = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        waitFor(() -> text(p, R.id.tv_nickName).equals("张伟"));
        click(p.findViewById(R.id.root_nickName));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) inDialog("修改昵称").getParent()).getChildAt(2)).setText("老张");
        click(inDialog("确定"));
        waitFor(() -> text(p, R.id.tv_nickName).equals("老张"));
        // The dialog has closed by the time the new nickname shows.
        assertFalse(input.isShowing());
        click(p.findViewById(R.id.root_sex));
        click(inDialog("女"));
        waitFor(() -> text(p, R.id.tv_sex).equals("女"));

        click(p.findViewById(R.id.root_carNo));
        Intent carIntent = shadowOf(p).getNextStartedActivityForResult().intent;
        CarNoActivity car = Robolectric.buildActivity(CarNoActivity.class, carIntent).setup().get();
        type(car, R.id.nickName, "粤C88888");
        click(car.getToolbar().getRightTextView());
        waitFor(car::isFinishing);
        // CarNoActivity finishes with result code 2000, and the same code is handed to
        // PersonDataActivity by hand with no data; the shown plate then changes.
        assertEquals(2000, shadowOf(car).getResultCode());
        shadowOf(p).receiveResult(carIntent, 2000, null);
        assertEquals("粤C88888", text(p, R.id.tv_carNo));

        click(p.findViewById(R.id.root_head));
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        File png = new File(p.getCacheDir(), "head.png");
        // Writes a tiny file that starts with the PNG signature and returns its file Uri as the
        // pick result. The test then waits until the server's headIcon points to an uploaded
        // /files/upN.jpg.
        java.nio.file.Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> Api.getGankService().getPersonalData().blockingFirst().data.headIcon.matches(".*/files/up\\d+\\.jpg"));

        // A fresh screen loads from the server, so matching values show that the edits were stored
        // there.
        PersonDataActivity again = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        waitFor(() -> text(again, R.id.tv_nickName).equals("老张"));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("粤C88888", text(again, R.id.tv_carNo));
    }

    @Test
    public void newPasswordNeedsMatchAndSmsCode() {
        loginAs("13800000001");
        // loginAs stores only the token, so the account's phone is put in the preferences as well
        // before the screen opens.
        pref.putString("phone", "13800000001");
        SettingPassWordActivity s = Robolectric.buildActivity(SettingPassWordActivity.class).setup().get();
        String code = smsCode(s.findViewById(R.id.sendCode), "13800000001");
        type(s, R.id.tv_smsCode, code);
        type(s, R.id.tv_newPass, "888888");
        type(s, R.id.tv_reNewPass, "888889");
        click(s.findViewById(R.id.confirm));
        // Mismatched passwords are refused locally, before any request.
        assertEquals("两次输入的密码不一致", toast());
        type(s, R.id.tv_reNewPass, "888888");
        click(s.findViewById(R.id.confirm));
        waitFor(s::isFinishing);
        assertEquals("密码修改成功", toast());
        assertEquals(200, loginCode("13800000001", "888888"));
        // After the change the new password logs in and the old one is refused.
        assertEquals(500, loginCode("13800000001", "123456"));
    }

    @Test
    public void settingsVersionPolicyAndLogout() {
        loginAs("13800000001");
        // MainActivity is built so the test can check that logout finishes it as well.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("v1.0", text(s, R.id.tv_ver));
        click(s.findViewById(R.id.root_out1));
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class,
                shadowOf(s).getNextStartedActivity()).setup().get();
        assertTrue(shownText(policy.getWindow().getDecorView()).contains(s.getString(R.string.policy_text)));
        click(s.findViewById(R.id.root_out));
        Intent toLogin = shadowOf(s).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Logout clears the token, starts LoginActivity and finishes both the settings screen and
        // the main screen.
        assertEquals("", pref.getString("token", ""));
        assertTrue(s.isFinishing() && main.isFinishing());
        // Login is now the task's root: a good login opens the launcher again.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.btn_submit));
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownTokenAsksForLogin() {
        // A token the server does not know makes the app show a toast, clear the token and open
        // LoginActivity.
        pref.putString("token", "stale");
        PersonDataActivity p = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        waitFor(() -> toast().equals("请先登录"));
        assertEquals("", pref.getString("token", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }
}
