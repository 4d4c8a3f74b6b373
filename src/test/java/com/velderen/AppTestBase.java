package com.velderen;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.app.view.activity.user.LoginActivity;
import com.velderen.component.helper.UserHelper;
import com.velderen.component.widget.RefreshRelativeLayout;
import com.velderen.standin.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.plugins.RxJavaHooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the backend stand-in on loopback: the stand-in starts once,
 * the app's host setting points at it, and each test starts from fresh stand-in data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;

    /** Seed accounts of the stand-in's data file. */
    protected static final String VERIFIED = "13800000001";
    protected static final String UNVERIFIED = "13800000002";
    protected static final String PASSWORD = "abc123";

    /** Actions scheduled on RxJava's schedulers (the requests' io work) not finished yet. */
    private static final AtomicInteger scheduled = new AtomicInteger();

    @BeforeClass
    public static void startBackend() {
        RxJavaHooks.setOnScheduleAction(action -> {
            scheduled.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    scheduled.decrementAndGet();
                }
            };
        });
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("velderen.host", backend.getHost());
        }
    }

    @Before
    public void resetBackend() {
        backend.reset();
        RxJavaHooks.setOnObservableStart(null);
    }

    /** Makes the next request the app starts fail before it is sent, as a lost connection does. */
    protected static void failNextRequest() {
        AtomicBoolean armed = new AtomicBoolean(true);
        Observable.OnSubscribe<Object> failing = subscriber -> subscriber.onError(new IOException("网络连接失败"));
        RxJavaHooks.setOnObservableStart((observable, onSubscribe) -> armed.getAndSet(false) ? failing : onSubscribe);
    }

    /** Pulls the list down, as the user does to refresh it, and waits for the answer. */
    protected static void pullDown(RefreshRelativeLayout layout) {
        try {
            Field listener = RefreshRelativeLayout.class.getDeclaredField("onRefreshListener");
            listener.setAccessible(true);
            ((RefreshRelativeLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** Scrolls a short view of the list on to its last row, which asks for the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40);
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the list's bottom spinner, shown while a further page loads, is showing. */
    protected static boolean loading(RefreshRelativeLayout layout) {
        return layout.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /** Binds these rows one after another into one row view, as a list reusing it does. */
    protected static View rebind(Activity activity, RecyclerView.Adapter adapter, int... positions) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        for (int position : positions) {
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    /** Runs the main looper until the condition holds, while the requests run on their threads. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until every request started so far has answered and its callback has run. */
    protected static void settle() {
        waitUntil(() -> scheduled.get() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the app to start the next screen, checks it is cls, and runs it. The system's
     * permission requests (intents with no component) are passed over.
     */
    protected static <T extends Activity> T next(Class<T> cls) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStartedScreen()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    /** The next screen of the app started and not yet run, or null. */
    protected static Intent nextStartedScreen() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Starts the launcher screen as the host does. */
    protected static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Signs in through the login screen and returns the main screen once the user is loaded. */
    protected static MainActivity signIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, phone);
        type(login, R.id.password, password);
        click(login, R.id.btn_login);
        MainActivity main = next(MainActivity.class);
        waitUntil(() -> phone.equals(UserHelper.getUser().getPhone()));
        return main;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text. */
    protected static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
