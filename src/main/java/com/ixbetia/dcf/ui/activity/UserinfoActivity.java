/*
 * Lets a signed-in user view and edit their profile: avatar, nickname, birthday, gender and phone.
 * On creation it binds the views, fills them from the cached UserInfo, and builds the avatar
 * dialog once. The avatar dialog opens the camera or the gallery with a square crop.
 * onActivityResult uploads the cropped file, and UploadCallbakHandle keeps the returned URL in
 * image_path. Submit reads the fields back and sends them, with image_path, through
 * SetPersonInfoModel; the reply arrives in SetPersonInfoHandle, which refreshes the profile and
 * closes the screen one second later.
 */
package com.ixbetia.dcf.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.UserInfo;
import com.ixbetia.dcf.interfaces.view.ISetPersonInfoCallback;
import com.ixbetia.dcf.model.GetPersonInfoModel;
import com.ixbetia.dcf.model.SetPersonInfoModel;
import com.ixbetia.dcf.model.UploadFile;
import com.ixbetia.dcf.utils.GlideEngine;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.ScreenUtils;
import com.ixbetia.dcf.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class UserinfoActivity extends AppCompatActivity implements ISetPersonInfoCallback, UploadFile.IOnUploadCallbak {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_personalinfo_submit)
    TextView btnPersonalinfoSubmit;
    @BindView(R.id.riv_personalinfo_image)
    CircleImageView rivPersonalinfoImage;
    @BindView(R.id.et_personal_nickname)
    EditText etPersonalNickname;
    @BindView(R.id.tv_personal_birthday)
    TextView tvPersonalBirthday;
    @BindView(R.id.tv_personal_gender)
    TextView tvPersonalGender;
    @BindView(R.id.et_personal_telephone)
    TextView etPersonalTelephone;
    @BindView(R.id.ll_personal_modifypsw)
    LinearLayout llPersonalModifypsw;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.statusbar)
    View mVStatusbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_change_binding)
    TextView tvChangeBinding;
    private Uri mPhoto_uri;
    /**
     * 1 means male and 0 means female; showUserinfo shows any other value as a blank label.
     */
    private int gender = 0;
    private String nickname;
    /**
     * Holds year, 1-based month and day as strings. It seeds the date picker's starting date and
     * is overwritten on each pick, so the picker reopens on the last chosen date.
     */
    private String[] date = new String[]{"2017", "02", "03"};
    private String birthday;
    private Uri mMCropImageUri;

    private String[] mPermissionList;

    private String mPhoneNum;

    private File mMCropPhoto;

    /**
     * 接收服务器images保存的地址
     */
    private String image_path = "";
    /**
     * Snapshot of the cached profile taken in showUserinfo; it stays null when nobody is logged
     * in.
     */
    private UserInfo mUserInfo;
    /**
     * Avatar source dialog, created once in onCreate and reused on every avatar tap and by
     * mHeadDialogOnClick.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        // On API 23 and above, camera and storage permissions are requested at runtime under
        // request code 123, before the camera or gallery can be used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissionList = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Installs a VM policy built with no detections enabled, replacing whatever VM policy
            // was active.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        init();
        // Must run before any avatar tap, because onClick calls dialog.show() without a null
        // check.
        dialog = headDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != 123) {
            ToastUtil.showShort("您没有授权，分享上传头像");
        }
    }

    public void init() {
        tvTitle.setText("个人信息");
        setStateBar();
        showUserinfo();
    }

    public void showUserinfo() {
        mUserInfo = App.getUserinfoFromCache();

        // With no cached user, this offers a login screen and returns early, so every field keeps
        // its layout default.
        if (mUserInfo == null) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")//设置对话框标题

                    .setMessage("没有您的登录信息，请点击确定进行登录！")//设置显示的内容
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }).show();
            return;
        }
        Logger.d("showUserinfo: " + mUserInfo);
        // With an empty head image the placeholder stays. Otherwise the existing URL goes into
        // image_path, so a submit with no new upload resends the current avatar.
        if (!mUserInfo.getHeadImg().isEmpty()) {
            mPhoto_uri = Uri.parse(mUserInfo.getHeadImg());
            image_path = mUserInfo.getHeadImg();
            Glide.with(this).load(image_path).into(rivPersonalinfoImage);
        }
        nickname = mUserInfo.getNickName();
        // A stored nickname of "*" is shown as an empty field instead.
        if (nickname.equals("*")) {
            nickname = "";
        }
        etPersonalNickname.setText(nickname);

        birthday = mUserInfo.getBirthday();
        if (!birthday.isEmpty()) {
            tvPersonalBirthday.setText(birthday);
        }

        gender = mUserInfo.getGender();

        // Example: gender 1 shows "男", gender 0 shows "女", and 2 shows an empty label, which
        // submit later turns into 0.
        if (gender == 0) {
            tvPersonalGender.setText("女");
        } else if (gender == 1) {
            tvPersonalGender.setText("男");
        } else {
            tvPersonalGender.setText("");
        }


        mPhoneNum = mUserInfo.getPhoneNum();

        if (mPhoneNum != "") {
            etPersonalTelephone.setText(mPhoneNum);
        }

    }

    @OnClick({R.id.riv_personalinfo_image, R.id.tv_personal_birthday,
            R.id.tv_personal_gender, R.id.ll_personal_modifypsw, R.id.btn_personalinfo_submit, R.id.btn_back, R.id.tv_change_binding})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.riv_personalinfo_image:
                dialog.show();
                break;
            case R.id.tv_personal_birthday:
                // The Calendar passed here is an empty anonymous subclass. The picker's starting
                // date comes from the date array instead.
                showDatePickerDialog(this, AlertDialog.THEME_HOLO_DARK, new Calendar() {
                    @Override
                    protected void computeTime() {

                    }

                    @Override
                    protected void computeFields() {

                    }

                    @Override
                    public void add(int field, int amount) {

                    }

                    @Override
                    public void roll(int field, boolean up) {

                    }

                    @Override
                    public int getMinimum(int field) {
                        return 0;
                    }

                    @Override
                    public int getMaximum(int field) {
                        return 0;
                    }

                    @Override
                    public int getGreatestMinimum(int field) {
                        return 0;
                    }

                    @Override
                    public int getLeastMaximum(int field) {
                        return 0;
                    }
                });

                break;
            case R.id.tv_personal_gender:
                getGenderDialog(this).show();
                break;
            case R.id.ll_personal_modifypsw:
                Intent intent = new Intent(this, ModifyPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_personalinfo_submit:
                submit();
                break;
            case R.id.btn_back:
                this.onBackPressed();
                break;
            case R.id.tv_change_binding:
                Intent intent_modifybind = new Intent(this, ModifyBindPhoneActivity.class);
                startActivity(intent_modifybind);

        }
    }

    /**
     * Builds a fresh two-checkbox gender dialog on each call, preselected from the current gender
     * field. Each checkbox acts like a radio button: it sets gender and the label, then dismisses
     * the dialog.
     */
    public Dialog getGenderDialog(Context context) {
        LinearLayout dialog_content = (LinearLayout) ((LayoutInflater) context
                .getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_gender, null);
        final CheckBox cb_male = dialog_content.findViewById(R.id.cb_male);
        final CheckBox cb_female = dialog_content.findViewById(R.id.cb_female);

        // Any value other than 1 preselects female, which matches submit's fallback to 0.
        if (gender == 1) {
            cb_male.setChecked(true);
            cb_female.setChecked(false);
        } else {
            cb_male.setChecked(false);
            cb_female.setChecked(true);
        }

        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(dialog_content);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams p = dialog.getWindow()
                .getAttributes();
        // The dialog takes 80% of the screen width; on a 1080 px wide screen that is 864 px.
        p.width = (int) (ScreenUtils.getScreenWith() * 0.8);
        p.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(p);

        dialog_content.findViewById(R.id.cb_male).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Only the label matters in the end, since submit derives gender again
                        // from tvPersonalGender's text.
                        gender = 1;
                        tvPersonalGender.setText("男");
                        cb_male.setChecked(true);
                        cb_female.setChecked(false);
                        dialog.dismiss();
                    }
                });
        dialog_content.findViewById(R.id.cb_female).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        gender = 0;
                        tvPersonalGender.setText("女");
                        cb_male.setChecked(false);
                        cb_female.setChecked(true);
                        dialog.dismiss();
                    }
                });

        return dialog;
    }

    /**
     * Collects the form from the views rather than from the fields. Only the label decides gender.
     * image_path is either the cached URL or the last URL returned by an upload.
     */
    private void submit() {

        App.getUserinfoFromCache();

        nickname = etPersonalNickname.getText().toString();
        birthday = tvPersonalBirthday.getText().toString();
        String sex = tvPersonalGender.getText().toString();

        // Only the exact text "男" gives 1. An empty or any other label gives 0.
        if (sex.equals("男")) {
            gender = 1;
        } else {
            gender = 0;
        }

        SetPersonInfoModel setPersonInfoModel = new SetPersonInfoModel(this, gender, nickname, birthday, image_path);

        setPersonInfoModel.setPersonInfo();
    }


    /**
     * Shared listener for the three buttons in the avatar dialog. Each branch dismisses the dialog
     * first, so it is not left over the screen when the picker activity returns.
     */
    private View.OnClickListener mHeadDialogOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_camera:
                    dialog.dismiss();
                    takePicture();
                    break;
                case R.id.bt_photo:
                    dialog.dismiss();
                    setUserPic();
                    break;
                case R.id.bt_cancel:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Inflates the camera/gallery/cancel sheet and pins it to the bottom at full screen width.
     * Tapping outside cancels it.
     */
    private Dialog headDialog() {
        LinearLayout dialog_content = (LinearLayout) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_camera, null);
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(dialog_content);
        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM; // 显示在底部
        p.width = ScreenUtils.getScreenWith();
        dialog.getWindow().setAttributes(p);
        dialog_content.findViewById(R.id.bt_camera).setOnClickListener(mHeadDialogOnClick);
        dialog_content.findViewById(R.id.bt_photo).setOnClickListener(mHeadDialogOnClick);
        dialog_content.findViewById(R.id.bt_cancel).setOnClickListener(mHeadDialogOnClick);
        return dialog;
    }


    /**
     * Opens a picker starting at the date array. The month is stored 1-based and the picker uses
     * 0-based months, hence the -1 here and the +1 in onDateSet. Example: picking 5 March 2020
     * gives month 2, stored as "3", and a birthday of "2020-3-5" with no zero padding; reopening
     * parses "3" and passes 2 back.
     */
    public void showDatePickerDialog(Activity activity, int themeResId, Calendar calendar) {
        new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                date[0] = year + "";
                date[1] = (month + 1) + "";// 月份是从0开始，所以这里+1
                date[2] = dayOfMonth + "";
                birthday = date[0] + "-" + date[1] + "-" + date[2];
                tvPersonalBirthday.setText(birthday);
            }
        }, Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2])).show();
    }

    //打开相机方法
    private void takePicture() {
        // Camera capture under request code 909: one image, cropped 1:1 with a movable crop frame
        // and saved as JPEG. The result arrives in onActivityResult.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())//PictureMimeType.ofAll()       全部.openGallery()      图片.ofImage()      视频.ofVideo()      音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 一共选多少张
                .selectionMode(1)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isPreviewImage(true)// 是否可预览图片enablePreviewAudio
                .withAspectRatio(1, 1)//裁剪比例
                .cropImageWideHigh(105, 105)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪帧是否可拖动
                .imageFormat(".jpeg")// 拍照保存图片格式后缀
                .forResult(909);

    }

    /**
     * Same selection and crop setup as takePicture, but picks from the gallery under request code
     * 188.
     */
    private void setUserPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 一共选多少张
                .selectionMode(1)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isPreviewImage(true)// 是否可预览图片enablePreviewAudio
                .withAspectRatio(1, 1)//裁剪比例
                .cropImageWideHigh(105, 105)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪帧是否可拖动
                .imageFormat(".jpeg")// 图片格式后缀
                .forResult(188);


    }

    /**
     * Throws NullPointerException for a null context or file. On API 24 and above it returns a
     * content URI from the FileProvider with this authority; below that it returns a plain file
     * URI.
     */
    public static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.ixbetia.dcf.Provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;

    }

    /**
     * Passes the local file path to UploadFile with this activity as the callback, so the
     * resulting URL comes back through UploadCallbakHandle.
     */
    private void submitHeadIcon(String imgURL) {
        UploadFile uploadFile = new UploadFile(this);
        uploadFile.upload(imgURL);
        Logger.d("submitHeadIcon: 开始上传");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so camera (909) and gallery (188) results take the same
        // path. A cancelled pick falls into default and does nothing.
        switch (resultCode) {
            case RESULT_OK:
                // 上传裁剪后的图片
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Single selection makes the first item the only one. Because crop is enabled,
                // getCutPath gives the cropped file rather than the original.
                String path = selectList.get(0).getCutPath();
                Logger.d(path);

                submitHeadIcon(path);

                break;
            default:
                break;
        }
    }


    /**
     * Shows the placeholder view at the system status bar height and grows the title bar by the
     * same amount. Example: a 63 px status bar plus a 144 px topbar_height gives 207 px. On API 21
     * and above the layout extends under a transparent status bar, and the placeholder fills that
     * space.
     */
    protected void setStateBar() {
        mVStatusbar.setVisibility(View.VISIBLE);
        mVStatusbar.getLayoutParams().height = getStatusBarHeight();
        mLlTitle.getLayoutParams().height = getStatusBarHeight() + (int) getResources().getDimension(R.dimen.topbar_height);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Reads the framework's status_bar_height dimension by name. It returns 0 when the resource is
     * not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void SetPersonInfoHandle(BaseRespose<String> stringBaseRespose) {
        if (stringBaseRespose.success() || stringBaseRespose.errMsg.equals("err")) {
            ToastUtil.showShort("修改成功！");

            GetPersonInfoModel getPersonInfoModel = new GetPersonInfoModel(App.getUserinfoFromCache().getUserId());
            getPersonInfoModel.getPersonInfo();


            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);

        }
    }

    @Override
    public void UploadCallbakHandle(String imgUrl) {
        Glide.with(this).load(imgUrl).into(rivPersonalinfoImage);
        image_path = imgUrl;
    }

}
