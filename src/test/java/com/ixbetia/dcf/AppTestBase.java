package com.ixbetia.dcf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.NewsSummary;
import com.ixbetia.dcf.interfaces.view.IColumnColCallBack;
import com.ixbetia.dcf.ui.activity.MainActivity;
import com.ixbetia.dcf.ui.activity.SplashActivity;
import com.ixbetia.dcf.utils.PersonInfoUtils;
import com.ixbetia.dcf.utils.RetrofitManager;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import stubserver.BackendServer;

/**
 * Shared by the tests: the backend stand-in on this machine, the start from the launcher as a
 * new user makes it, and waiting for answers, which arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The first exception that reached no handler, as it would end the app on a device. */
    private static volatile Throwable sCrash;

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Before
    public void usePreferencesOfThisRun() {
        // PersonInfoUtils keeps the preferences of the first App of the JVM; each test has a new App.
        ReflectionHelpers.setStaticField(PersonInfoUtils.class, "sSp", App.getSPInstance());
        // A ButterKnife click blocks the next one until the main looper runs; a test that ends
        // before that would block the next test's clicks, since the looper's queue is dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        sCrash = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> {
            if (sCrash == null) sCrash = crash;
        });
    }

    @After
    public void letAnswersOnTheirWayArrive() throws InterruptedException {
        RxJavaPlugins.reset();   // a test may have held the io scheduler
        // An SMS countdown ticks for a minute on the computation scheduler; a tick in the next
        // test's set-up would lay out this test's views there: stop the timers with the test.
        Schedulers.computation().shutdown();
        Schedulers.computation().start();
        // An answer that reached the main looper after the test would run in the next test's
        // set-up, on views of this test's activities: run the looper until 200 ms pass quietly.
        long quietSince = System.currentTimeMillis(), end = quietSince + 10_000;
        while (System.currentTimeMillis() - quietSince < 200 && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
        if (sCrash != null) throw new AssertionError("the app crashed", sCrash);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Launcher, then 同意 on the privacy guide, then the main screen. */
    protected static MainActivity startApp() {
        return startMain().get();
    }

    /** startApp(), keeping the main screen's controller, to bring it back to the front or recreate it. */
    protected static ActivityController<MainActivity> startMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog guide = ShadowDialog.getLatestDialog();
        guide.findViewById(R.id.btn_customdialog_sure).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * Builds with make what asks the app's server while that server answers every call with 404;
     * a token is still fetched from the server as usual. What is built later asks the server again.
     */
    protected static <T> T onFailingServer(Supplier<T> make) {
        RetrofitManager manager = RetrofitManager.Creator();
        Retrofit server = manager.getRetrofit();
        ReflectionHelpers.setField(manager, "mRetrofit", server.newBuilder().baseUrl(server.baseUrl() + "missing/").build());
        try {
            return make.get();
        } finally {
            ReflectionHelpers.setField(manager, "mRetrofit", server);
        }
    }

    /** A news list callback that keeps each page it is given under its page number. */
    protected static IColumnColCallBack pages(Map<Integer, List<NewsSummary>> pages) {
        return new IColumnColCallBack() {
            public void loadColomnColDataCallBack(BaseRespose<List<NewsSummary>> responses) {
            }

            public void loadNewsListdataCallback(BaseRespose<List<NewsSummary>> responses, int page) {
                pages.put(page, responses.data);
            }

            public void error(Throwable throwable) {
            }

            public void loadKuaixunListDataCallback(List<NewsSummary> dataList) {
            }
        };
    }

    /** Opens the activity that {@code from} started last, checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the shown TextViews (buttons and edits included) under root, one per line. */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Writes a PNG of the window's view tree to target/screens/NAME.png. */
    protected static void screenshot(View decor, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
