package cn.melnonix.team.demo;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.GankServer;
import butterknife.internal.DebouncingOnClickListener;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.net.Api;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the backend stand-in in this JVM on the port of the app's base-URL setting, fresh for each
 * test, and waits on the main looper while replies arrive on RxJava's io threads.
 */
public abstract class BackendTest {
    protected GankServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click guard is static and re-armed by a post that an ended test may drop.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        server = GankServer.start(Uri.parse(url).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs a seeded user (password 123456) in through the app's own API and keeps the token. */
    public static void loginAs(String phone) {
        RegisterUser user = new RegisterUser();
        user.phone = phone;
        user.password = "123456";
        String token = Api.getGankService().login(user).blockingFirst().data.token;
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("token", token);
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown text views under root, one a line. */
    public static String shownText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
