/*
 * Draws clickable text in blue with no underline, and fills a TextView with the privacy-guide
 * message. That message holds two bracketed links, and each link opens its own activity when
 * tapped. setPrivacyGuideContent builds anonymous subclasses that override onClick. The base class
 * therefore only supplies the drawing style and that method.
 */
package com.ixbetia.dcf.widget;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.ui.activity.PrivacyActivity;
import com.ixbetia.dcf.ui.activity.UserprotocolActivity;

public class MyClickableSpan extends ClickableSpan {

    /**
     * Left empty; the subclasses made in setPrivacyGuideContent give the real click actions.
     */
    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {//设置文字颜色
        // Called by the text layout when it draws each span, so every span of this class gets this
        // colour whatever the TextView's own colour is.
        ds.setColor(App.getAppResources().getColor(R.color.actionsheet_blue));
        // 去掉下划线
        ds.setUnderlineText(false);
    }

    public void setPrivacyGuideContent(TextView tv_content)
    {
        SpannableString userprotocol = new SpannableString("《用户协议》");
        SpannableString privacy = new SpannableString("《隐私政策》");

        //设置文字点击
        MyClickableSpan myclickablespan_userprotocol=new MyClickableSpan(){
            @Override
            public void onClick(View widget) {
                Intent i=new Intent(App.getContext(), UserprotocolActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 此处Activity启动，必须加上
                App.getContext().startActivity(i);
            }
        };
        MyClickableSpan myclickablespan_privacy=new MyClickableSpan(){
            @Override
            public void onClick(View widget) {
                Intent i=new Intent(App.getContext(), PrivacyActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 此处Activity启动，必须加上
                App.getContext().startActivity(i);
            }
        };
        //为我们的文字部分设置点击事件
        userprotocol.setSpan(myclickablespan_userprotocol, 0, userprotocol.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacy.setSpan(myclickablespan_privacy, 0, privacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_content.setTextSize(12);
        tv_content.setTextColor(App.getAppResources().getColor(R.color.gray2_text));
        tv_content.setGravity(Gravity.LEFT);
        tv_content.setPadding(15,0,15,0);
        tv_content.setText("　　欢迎您使用示例新闻客户端!\n　　为了更好地为您提供阅读新闻、发布评论等相关服务,我们会根据您使用服务的具体功 能需要,收集必要的用户信息。您可通过阅读");
        // append keeps the spans of a SpannableString, which is why the links are built as
        // separate pieces and joined here.
        tv_content.append(userprotocol);
        tv_content.append(",和");
        tv_content.append(privacy);
        tv_content.append("了解我们收集、使用、存储和共享个人信息的情况，以及对您个人隐私的保护措施。示例新闻客户端深知个人信息对您的重要性，我们将以最高标准遵守法律法规要求,尽全力保护您的个人信息安全。\n");
        tv_content.append("\n　　如您同意，请点击“同意”开始接受");
        // Without LinkMovementMethod the TextView would draw the spans but never pass taps to
        // their onClick.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
