/*
 * Builds and shows centred dialogs on shared notice layouts. Each factory inflates a layout and
 * fills in the title, message and button labels. It then wires the buttons to the caller's single
 * listener and sizes the window to a fraction of the screen width. Finally it shows the dialog and
 * returns it. Because one listener serves both buttons, the caller has to tell them apart by the
 * clicked view's id. None of these methods dismisses on click; closing is left to the caller, or
 * to an outside touch in privacyGuide.
 */
package com.ixbetia.dcf.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.utils.ScreenUtils;

public class ServiceDialog  {

    /**
     *
     * @param context
     * @param content    显示内容
     * @param listener      被点击监听
     */
    public static Dialog customShow(Context context, String content, View.OnClickListener listener) {

        // 创建自定义样式dialog
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the dialog width comes only from the window params set
        // below.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_notice, null);
        TextView mTitle = layout.findViewById(R.id.id_customdialog_title);
        TextView mTvContent = layout.findViewById(R.id.id_customdialog_content);
        Button mBtnCancel = layout.findViewById(R.id.btn_customdialog_cancel);
        Button mBtnSure = layout.findViewById(R.id.btn_customdialog_sure);


        mTitle.setText("客服电话");
        mTvContent.setText(content);
        // Both buttons share one listener, so it must check v.getId() against
        // btn_customdialog_cancel and btn_customdialog_sure.
        mBtnCancel.setOnClickListener(listener);
        mBtnSure.setOnClickListener(listener);

        // 定义Dialog布局和参数
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);// 点击Dialog以外的区域,Dialog不消失
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.CENTER;// 设置Dialog的对齐方式为居中
        // 0.8 of the screen width, truncated by the int cast: on a 1080 px wide screen, 1080 * 0.8
        // = 864 px.
        p.width = (int) (ScreenUtils.getScreenWith() * 0.8);
        dialogWindow.setAttributes(p);
        // Shown before returning, so the caller gets a dialog that is already on screen and can
        // keep it to dismiss later.
        dialog.show();
        return dialog;
    }

    /**
     *
     * @param context
     * @param listener      被点击监听
     */
    public static Dialog customShow(Context context, View.OnClickListener listener) {

        // 创建自定义样式dialog
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_notice, null);
        TextView mTitle = layout.findViewById(R.id.id_customdialog_title);
        TextView mTvContent = layout.findViewById(R.id.id_customdialog_content);
        Button mBtnCancel = layout.findViewById(R.id.btn_customdialog_cancel);
        Button mBtnSure = layout.findViewById(R.id.btn_customdialog_sure);

        // Same layout as the content overload but with a fixed cache-clearing question; this one
        // also replaces the sure button's label, which the other keeps from the layout.
        mBtnSure.setText("确定");
        mTitle.setText("提示");
        mTvContent.setText("是否要删除所有缓存？");
        mBtnCancel.setOnClickListener(listener);
        mBtnSure.setOnClickListener(listener);

        // 定义Dialog布局和参数
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);// 点击Dialog以外的区域,Dialog不消失
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.CENTER;// 设置Dialog的对齐方式为居中
        p.width = (int) (ScreenUtils.getScreenWith() * 0.8);
        dialogWindow.setAttributes(p);
        dialog.show();
        return dialog;
    }

    public static Dialog feedback(Context context, View.OnClickListener listener) {

        // 创建自定义样式dialog
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_notice2, null);
        TextView mTitle = layout.findViewById(R.id.id_customdialog_title);
        TextView mTvContent = layout.findViewById(R.id.id_customdialog_content);
        Button mBtnCancel = layout.findViewById(R.id.btn_customdialog_cancel);
        Button mBtnSure = layout.findViewById(R.id.btn_customdialog_sure);


        mBtnSure.setText("确定");
        mTitle.setText("意见反馈");
        mTvContent.setText("提交成功！");
        // Only the sure button gets the listener here, unlike the other factories, which wire
        // both.
        mBtnSure.setOnClickListener(listener);

        // 定义Dialog布局和参数
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);// 点击Dialog以外的区域,Dialog不消失
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.CENTER;// 设置Dialog的对齐方式为居中
        p.width = (int) (ScreenUtils.getScreenWith() * 0.8);
        dialogWindow.setAttributes(p);
        dialog.show();
        return dialog;
    }

    //保护指引,蓝色一点是链接
    public static Dialog privacyGuide(Context context, View.OnClickListener listener) {

        // 创建自定义样式dialog
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_notice, null);
        TextView mTitle = layout.findViewById(R.id.id_customdialog_title);
        TextView mTvContent = layout.findViewById(R.id.id_customdialog_content);
        Button mBtnCancel = layout.findViewById(R.id.btn_customdialog_cancel);
        Button mBtnSure = layout.findViewById(R.id.btn_customdialog_sure);


        mBtnSure.setText("同意");
        mBtnCancel.setText("暂不使用");
        mTitle.setText("个人隐私保护指引");

        // 为我们的对话框内容设置事件
        MyClickableSpan myClickableSpan = new MyClickableSpan();
        myClickableSpan.setPrivacyGuideContent(mTvContent);

        mBtnCancel.setOnClickListener(listener);
        mBtnSure.setOnClickListener(listener);

        // 定义Dialog布局和参数
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(layout);
        // Unlike the other dialogs, this one can close without either button's listener running.
        dialog.setCanceledOnTouchOutside(true);// 点击Dialog以外的区域,Dialog消失
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.CENTER;// 设置Dialog的对齐方式为居中
        // Narrower than the others at 0.7 of the width: 1080 px gives 756 px.
        p.width = (int) (ScreenUtils.getScreenWith() * 0.7);
        dialogWindow.setAttributes(p);
        dialog.show();
        return dialog;
    }
}
