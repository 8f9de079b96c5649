/*
 * Feedback screen: a text box capped at maxNum characters with a live counter, and a submit button
 * that sends the trimmed text through FeedbackModel. getLayout names the layout, and init sets the
 * title and attaches the text watcher. The watcher truncates overlong input and updates the
 * counter. The submit result comes back through feedbackCallbak, which on success shows a dialog
 * whose click goes back.
 */
package com.ixbetia.dcf.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.interfaces.view.IFeedbackCallback;
import com.ixbetia.dcf.model.FeedbackModel;
import com.ixbetia.dcf.utils.ToastUtil;
import com.ixbetia.dcf.widget.ServiceDialog;
import com.ixbetia.dcf.widget.basicActivity;

public class FeedbackActivity extends basicActivity implements IFeedbackCallback {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.tv_feedback_count)
    TextView tvFeedbackCount;
    @BindView(R.id.btn_feedback_submit)
    Button btnFeedbackSubmit;
    /**
     * The 200-character limit, used both to truncate input and in the counter text.
     */
    private int maxNum = 200;
    /**
     * The text last accepted by the watcher; its length drives the counter.
     */
    private String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        tvTitle.setText("意见反馈");
        setStateBar();

        etFeedbackContent.addTextChangedListener(mTextWatcher);

    }

    @OnClick({R.id.btn_back, R.id.btn_feedback_submit})
    void onClick(View v) {
        switch (v.getId()) {
            case (R.id.btn_back):
                onBackPressed();
                break;
            case R.id.btn_feedback_submit:
                submit();
                break;

        }
    }

    /**
     * Trimmed input set by verifyContent and read by submit, so verifyContent must run before the
     * model is built.
     */
    private String content;

    private boolean verifyContent() {
        // Because of the trim, input made only of spaces counts as empty and is rejected with a
        // toast.
        content = etFeedbackContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort("反馈内容不能为空");
            return false;
        }

        return true;
    }

    private void submit() {

        if (verifyContent()) {
            // The activity is passed as the callback, so the outcome comes back through
            // feedbackCallbak.
            FeedbackModel feedbackModel = new FeedbackModel(content, this);
            feedbackModel.feedback();


        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: pasting 205 characters keeps the first 200. The setText call fires this
            // method again with length 200, which takes the else branch, so the recursion stops.
            if (s.length() > maxNum) {//判断文本输入字数是否超出限制，超出部分截取并Toast提示用户

                ToastUtil.showShort("最多输入" + maxNum + "字");

                text = s.subSequence(0, maxNum).toString();
                etFeedbackContent.setText(text);//将截取的字符串显示的editText当中
                etFeedbackContent.setSelection(text.length());//将光标移至文字末尾
            } else {
                text = s.toString();
            }
            // The counter reads typed-then-limit, e.g. 37 characters gives "37-200字".
            tvFeedbackCount.setText(text.length() + "-" + maxNum + "字");
        }
    };

    @Override
    public void feedbackCallbak(boolean isSubmit) {
        // A failed submit does nothing here.
        if (isSubmit) {
            ServiceDialog.feedback(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }
}
