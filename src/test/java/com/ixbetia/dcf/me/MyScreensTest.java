/*
 * Drives the 我的 tab end to end. While logged out, its 订阅, 收藏 and 历史 buttons each lead to
 * LoginActivity; after logIn they open the channel manager, the favourites list and the feedback
 * form. The favourites test checks the three rows and a rebind that must make the photo visible
 * again, then taps a row and checks the article link carries the user's id. The feedback test
 * covers the empty-text toast, the 200-character cap with its counter, and the success dialog. All
 * three tests go through logIn, which returns the MainActivity that the login reopens, and later
 * clicks go to that instance.
 */
package com.ixbetia.dcf.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbetia.dcf.AppTestBase;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.beans.bean.FavouriteBean;
import com.ixbetia.dcf.ui.activity.ChannelManagerActivity;
import com.ixbetia.dcf.ui.activity.ContentActivity;
import com.ixbetia.dcf.ui.activity.FeedbackActivity;
import com.ixbetia.dcf.ui.activity.LoginActivity;
import com.ixbetia.dcf.ui.activity.MainActivity;
import com.ixbetia.dcf.ui.activity.MyFavouriteActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** 订阅 / 收藏 / 历史 of 我的: the login they need, the favourites and the feedback. */
public class MyScreensTest extends AppTestBase {

    @Test
    public void subscribeFavouritesAndHistoryNeedALogin() {
        MainActivity main = startApp();
        main.findViewById(R.id.rb_main_aboutme).performClick();
        // buttons and screens are parallel arrays, so buttons[i] must start screens[i]; 历史 leads
        // to FeedbackActivity, as the feedback test also relies on.
        int[] buttons = {R.id.btn_aboutme_subscrib, R.id.btn_aboutme_shoucang, R.id.btn_aboutme_history};
        for (int button : buttons) {
            main.findViewById(button).performClick();
            next(main, LoginActivity.class);
        }

        MainActivity me = logIn(main);
        assertTrue(texts(me.getWindow().getDecorView()).contains("演示用户"));
        Class<?>[] screens = {ChannelManagerActivity.class, MyFavouriteActivity.class, FeedbackActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            me.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop turn sees only
            // the start its own click caused.
            assertEquals(screens[i].getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void favouritesListTheUsersNewsAndATapOpensOne() {
        MainActivity me = logIn(startApp());
        me.findViewById(R.id.btn_aboutme_shoucang).performClick();
        MyFavouriteActivity favourites = next(me, MyFavouriteActivity.class);
        RecyclerView list = favourites.findViewById(R.id.rv_my_favourite);
        // The rows are filled after an asynchronous load, so the text is read only once exactly
        // three children exist.
        waitUntil(() -> list.getChildCount() == 3);
        String shown = texts(list);
        assertTrue(shown, shown.startsWith("滨江公园改造完成 市民共享城市新客厅\n"));
        assertTrue(shown, shown.contains("视频｜地铁三号线开通首日直击\n") && shown.contains("今年夏季用电高峰应对方案发布\n"));

        // Reads the adapter's private list by its field name; renaming mFavouriteBeanList breaks
        // this line.
        List<FavouriteBean> beans = ReflectionHelpers.getField(list.getAdapter(), "mFavouriteBeanList");
        beans.get(1).setImage("");   // a row reused from a favourite without picture
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Binding the holder of row 0 to the item without a picture and then back to item 0 checks
        // that a bind with a picture turns the photo view visible again instead of keeping the
        // previous bind's state.
        list.getAdapter().bindViewHolder(row, 1);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.news_summary_photo_iv).getVisibility());

        list.getChildAt(0).performClick();
        ContentActivity article = next(favourites, ContentActivity.class);
        WebView page = article.findViewById(R.id.wv_content_webview);
        // nid 10002 is the first favourite and uid 1001 the logged-in user; an anonymous open
        // sends uid=-1, as in NewsTest.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("nid=10002&uid=1001"));
    }

    /** 意见反馈 (behind 历史): empty text refused, 200 characters at most with the counter, then sent. */
    @Test
    public void feedbackRefusesEmptyTextStopsAt200AndIsSent() {
        MainActivity me = logIn(startApp());
        me.findViewById(R.id.btn_aboutme_history).performClick();
        FeedbackActivity feedback = next(me, FeedbackActivity.class);
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());

        EditText content = feedback.findViewById(R.id.et_feedback_content);
        // "建议" has two characters, so 125 copies make 250; the field keeps the first 200 (100
        // copies) and raises the 最多输入200字 toast.
        content.setText("建议".repeat(125));
        assertEquals("建议".repeat(100), content.getText().toString());
        assertEquals("最多输入200字", ShadowToast.getTextOfLatestToast());
        TextView count = feedback.findViewById(R.id.tv_feedback_count);
        // The counter reads length-limit: 200-200字 after the cut, and 9-200字 for the
        // nine-character text that follows.
        assertEquals("200-200字", count.getText().toString());
        content.setText("希望多一些本地新闻");
        assertEquals("9-200字", count.getText().toString());

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per turn of the looper
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        // The submit answer arrives asynchronously, so the dialog is checked only once it is
        // showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(texts(done.getWindow().getDecorView()).contains("提交成功"));
        // Confirming the success dialog closes the feedback screen.
        done.findViewById(R.id.btn_customdialog_sure).performClick();
        assertTrue(feedback.isFinishing());
    }

    /** 我的 → 订阅 → LoginActivity as the demo user; the login opens 我的 again, logged in. */
    private static MainActivity logIn(MainActivity main) {
        // Selects 我的 first so the helper works whatever tab is shown, then uses 订阅 as the button
        // that leads to login.
        main.findViewById(R.id.rb_main_aboutme).performClick();
        main.findViewById(R.id.btn_aboutme_subscrib).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_login_agreeprivate)).setChecked(true);
        ((CheckBox) login.findViewById(R.id.cb_login_rememberpsw)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_login_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.btn_login_login).performClick();
        // The login answer is asynchronous; the helper waits until the login screen has started
        // its next activity before taking it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // This is a new MainActivity instance; callers must keep using it rather than the one they
        // passed in.
        return next(login, MainActivity.class);
    }
}
