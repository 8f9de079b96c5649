/*
 * Checks the channel manager, reached from the news tabs' add button and from 我的's subscribe
 * button. Taps move channels between the my, more and local lists. The manager writes the lists to
 * preferences as JSON when it pauses, and MainActivity rebuilds its tabs from them. The helper
 * tap() finds a list item by its shown name and waits for the RecyclerView to lay out again.
 * open() checks the started intent before building the next activity, keeping its controller so
 * lifecycle steps can be driven by hand.
 */
package com.ixbetia.dcf.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixbetia.dcf.AppTestBase;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.ui.activity.ChannelManagerActivity;
import com.ixbetia.dcf.ui.activity.LoginActivity;
import com.ixbetia.dcf.ui.activity.MainActivity;
import com.ixbetia.dcf.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The channel manager (＋ on the news tabs, 订阅 on 我的), its moves between my / more / local
 * channels, and the merge of the saved channels with the server's when the news page loads.
 */
public class ChannelManagerTest extends AppTestBase {

    /**
     * The six channels that always lead the my list, in the server's order, joined one per line as
     * texts() returns them.
     */
    private static final String FIXED = "头条\n要闻\n视频\n时政\n财经\n科技\n";

    @Test
    public void plusOpensTheManagerAndTheNewsTabsFollowTheSavedChannels() {
        // startApp() by hand, keeping the controller: the main screen pauses and resumes around the manager
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Confirms the splash screen's dialog so that it goes on to MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_customdialog_sure).performClick();
        ActivityController<MainActivity> main = open(splash, MainActivity.class);
        TabLayout tabs = main.get().findViewById(R.id.tl_tablayout);
        // Six tabs means the fixed channels have loaded.
        waitUntil(() -> tabs.getTabCount() == 6);

        main.get().findViewById(R.id.ib_addmore).performClick();
        // Pausing main here lets resume() below run the reload the app performs when returning
        // from the manager.
        main.pause();
        ActivityController<ChannelManagerActivity> manager = open(main.get(), ChannelManagerActivity.class);
        // 文化 moves from more into my, 县域 from local into my, then 文化 is removed again, leaving one
        // net addition.
        tap(manager.get(), R.id.rv_channel_more, "文化");
        tap(manager.get(), R.id.rv_channel_local, "县域");
        tap(manager.get(), R.id.rv_channel_my, "文化");
        manager.get().findViewById(R.id.btn_back).performClick();
        assertTrue(manager.get().isFinishing());
        manager.pause();
        main.resume();

        // The resumed main screen now has the six fixed tabs plus 县域 as the seventh.
        waitUntil(() -> tabs.getTabCount() == 7);
        assertEquals("县域", tabs.getTabAt(6).getText());
        tabs.getTabAt(6).select();
        // Selecting the new tab loads that channel's news into the pager.
        waitUntil(() -> texts(main.get().findViewById(R.id.vp_news)).contains("县域特色产业园投产"));
    }

    @Test
    public void subscribeAsksForALoginThenMovesChannelsByTheirRulesAndSavesThem() {
        MainActivity main = startApp();
        main.findViewById(R.id.rb_main_aboutme).performClick();
        main.findViewById(R.id.btn_aboutme_subscrib).performClick();
        // Subscribing without a login first goes through the login screen.
        LoginActivity login = next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_login_agreeprivate)).setChecked(true);
        ((CheckBox) login.findViewById(R.id.cb_login_rememberpsw)).setChecked(true);
        login.findViewById(R.id.btn_login_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity mine = next(login, MainActivity.class);
        mine.findViewById(R.id.btn_aboutme_subscrib).performClick();
        ActivityController<ChannelManagerActivity> controller = open(mine, ChannelManagerActivity.class);
        ChannelManagerActivity manager = controller.get();

        tap(manager, R.id.rv_channel_my, "科技");
        // Fixed channels refuse removal with a toast naming the channel.
        assertEquals("\"科技\"不能被取消！", ShadowToast.getTextOfLatestToast());
        tap(manager, R.id.rv_channel_local, "县域");
        tap(manager, R.id.rv_channel_more, "体育");
        // Added channels are appended to my in the order they were tapped.
        assertEquals(FIXED + "县域\n体育\n", texts(manager.findViewById(R.id.rv_channel_my)));
        tap(manager, R.id.rv_channel_my, "县域");
        tap(manager, R.id.rv_channel_my, "体育");
        // Tapping an added channel in my returns it to the end of the list it came from: 体育 to
        // more, 县域 to local.
        assertEquals(FIXED, texts(manager.findViewById(R.id.rv_channel_my)));
        assertEquals("文化\n拍客\n体育\n", texts(manager.findViewById(R.id.rv_channel_more)));
        assertEquals("城区\n乡镇\n县域\n", texts(manager.findViewById(R.id.rv_channel_local)));

        // Pausing writes the three lists to preferences. Each check looks at the last JSON entry,
        // where the local channel carries type 2 and the others type 1.
        controller.pause();
        SharedPreferences sp = App.getSPInstance();
        assertTrue(sp.getString("myChannels", "").endsWith("{\"id\":278,\"name\":\"科技\",\"type\":1}]"));
        assertTrue(sp.getString("moreChannels", "").endsWith("{\"id\":280,\"name\":\"体育\",\"type\":1}]"));
        assertTrue(sp.getString("localChannels", "").endsWith("{\"id\":302,\"name\":\"县域\",\"type\":2}]"));
    }

    @Test
    public void savedChannelsAreMergedWithTheServersFirstSixInFront() {
        // saved by an earlier run: an added channel, a fixed one out of place, one the server has dropped, a local one
        App.getSPInstance().edit().putString("myChannels", "[{\"id\":280,\"name\":\"体育\",\"type\":1},"
                + "{\"id\":273,\"name\":\"头条\",\"type\":1},{\"id\":999,\"name\":\"旧频道\",\"type\":1},"
                + "{\"id\":302,\"name\":\"县域\",\"type\":2}]").commit();
        // The server's six fixed channels come first, in its order. The saved ones follow in saved
        // order, without the duplicated 头条 and without the id the server no longer lists.
        MainActivity main = startApp();
        TabLayout tabs = main.findViewById(R.id.tl_tablayout);
        waitUntil(() -> tabs.getTabCount() > 0);
        assertEquals(FIXED + "体育\n县域\n", texts(tabs));

        main.findViewById(R.id.ib_addmore).performClick();
        ChannelManagerActivity manager = next(main, ChannelManagerActivity.class);
        // Channels already in my are left out of the more and local lists.
        assertEquals("文化\n拍客\n", texts(manager.findViewById(R.id.rv_channel_more)));
        assertEquals("城区\n乡镇\n", texts(manager.findViewById(R.id.rv_channel_local)));
    }

    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // Takes the next started intent, fails if it is for another class, then builds the
        // activity through create, start and resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Taps the channel shown with this name in one of the manager's lists. */
    private static void tap(Activity manager, int list, String name) {
        RecyclerView view = manager.findViewById(list);
        // Only attached children are searched, so the item must be laid out on screen.
        for (int i = 0; i < view.getChildCount(); i++) {
            View item = view.getChildAt(i);
            if (((TextView) item.findViewById(R.id.tv_channel_item_name)).getText().toString().equals(name)) {
                item.performClick();
                // Waits for the relayout the move triggers, so the next lookup sees the updated
                // lists.
                waitUntil(() -> !view.isLayoutRequested());
                return;
            }
        }
        // The message lists the names actually shown, pointing at a wrong list or order.
        throw new AssertionError(name + " not in " + texts(view));
    }
}
