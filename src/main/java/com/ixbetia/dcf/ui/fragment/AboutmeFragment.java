/*
 * Builds the personal-centre screen. onCreateView inflates the layout and looks up each row and
 * button, then init gives each one a click listener; most listeners start another activity, and
 * the subscribe, favourites and history buttons go to LoginActivity instead while App reports no
 * login. onResume refreshes the user's name and avatar from App's cached UserInfo every time the
 * screen comes back. The call and clear-cache rows share the mDialog field with their confirm
 * dialogs. The version row hands its result back through OnCheckVersionCallbak, and the back icon
 * forwards to an IBackBtnCalbak.
 */
package com.ixbetia.dcf.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.UserInfo;
import com.ixbetia.dcf.beans.bean.Version;
import com.ixbetia.dcf.interfaces.view.IUpdateCallback;
import com.ixbetia.dcf.model.CheckVersionModel;
import com.ixbetia.dcf.ui.activity.AboutUsActivity;
import com.ixbetia.dcf.ui.activity.ChannelManagerActivity;
import com.ixbetia.dcf.ui.activity.FeedbackActivity;
import com.ixbetia.dcf.ui.activity.JubaoActivity;
import com.ixbetia.dcf.ui.activity.LoginActivity;
import com.ixbetia.dcf.ui.activity.MyFavouriteActivity;
import com.ixbetia.dcf.ui.activity.PrivacyActivity;
import com.ixbetia.dcf.ui.activity.RecommendActivity;
import com.ixbetia.dcf.ui.activity.SettingActivity;
import com.ixbetia.dcf.ui.activity.UserinfoActivity;
import com.ixbetia.dcf.utils.DataCleanManager;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.ToastUtil;
import com.ixbetia.dcf.utils.VersionUtil;
import com.ixbetia.dcf.utils.updateutils.MydialogFragment;
import com.ixbetia.dcf.widget.ServiceDialog;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AboutmeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AboutmeFragment extends Fragment implements IUpdateCallback {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Rows looked up in onCreateView; each one gets its click listener from the matching step in
     * init, so they must be assigned before init runs.
     */
    private ConstraintLayout constraintLayout_aboutus, constraintLayout_call, constraintLayout_shareAPP,
            constraintLayout_cleanCache, constraintLayout_checkVersion, constraintLayout_privacy, constraintLayout_setting;
    private ConstraintLayout constraintLayout_jubao;

    private ImageView mIVback;
    private CircleImageView mIv_aboutme;
    private ConstraintLayout constraintLayout_recommend;
    /**
     * Shows the cache size that cleanCache reads when the view is built, and is set to "0.00"
     * after a clear.
     */
    private TextView mCacheSize;
    /**
     * Holds whichever confirm dialog was shown last, either the service-call one or the
     * clear-cache one; both dialogs' button listeners read this field at click time and dismiss
     * what it holds then.
     */
    private Dialog mDialog;

    public AboutmeFragment() {
    }

    private IBackBtnCalbak mCalbak;

    /**
     * A callback passed here is held only in the field and not in the arguments Bundle, so an
     * instance the system recreates comes through the no-argument constructor without it.
     */
    public AboutmeFragment(IBackBtnCalbak calbak) {
        this.mCalbak = calbak;
    }

    /**
     * Stores both strings in the arguments Bundle so they survive recreation; onCreate copies them
     * into mParam1 and mParam2. This path uses the no-argument constructor, so the back callback
     * can come only from the host in onAttach.
     */
    public static AboutmeFragment newInstance(String param1, String param2) {
        AboutmeFragment fragment = new AboutmeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made by calling a constructor directly rather
        // than newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built with no callback (as the system recreates it), the fragment uses its host's.
        if (mCalbak == null && context instanceof IBackBtnCalbak) {
            mCalbak = (IBackBtnCalbak) context;
        }
    }

    private String mParam1;
    private String mParam2;

    /**
     * Root of the inflated layout, kept so that onResume can find the avatar and name views after
     * creation.
     */
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_aboutme, container, false);
        mIVback = mView.findViewById(R.id.iv_aboutme_back);
        constraintLayout_aboutus = mView.findViewById(R.id.cl_aboutme_aboutus);
        constraintLayout_call = mView.findViewById(R.id.cl_aboutme_choujiang);
        constraintLayout_cleanCache = mView.findViewById(R.id.cl_aboutme_ticketitem);
        constraintLayout_shareAPP = mView.findViewById(R.id.cl_aboutme_shareitem);
        constraintLayout_checkVersion = mView.findViewById(R.id.cl_aboutme_fapiaoitem);
        constraintLayout_privacy = mView.findViewById(R.id.cl_aboutme_privacy);
        constraintLayout_setting = mView.findViewById(R.id.cl_aboutme_setting);
        constraintLayout_recommend = mView.findViewById(R.id.cl_aboutme_recommend);
        constraintLayout_jubao = mView.findViewById(R.id.cl_aboutme_jubao);
        mCacheSize = mView.findViewById(R.id.tv_cache_size);

        // Must come after the lookups above, since every wiring step in init dereferences those
        // fields.
        init();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        exitBtnHandle();
        mIv_aboutme = mView.findViewById(R.id.iv_aboutme_picture);
        TextView tv_name = mView.findViewById(R.id.tv_aboutme_name);
        // Read again on every resume, so changes made in UserinfoActivity show once the user
        // returns; when it is null, the name and picture keep whatever the layout or the last
        // resume set.
        UserInfo userInfo = App.getUserinfoFromCache();
        Logger.d("AboutmeFregment:::onResume:userinfo ");
        if (userInfo != null) {
            // An empty nickname or one equal to "*" shows the phone number in its place.
            if (userInfo.getNickName().equals("") || userInfo.getNickName().equals("*")) {
                tv_name.setText(userInfo.getPhoneNum());
            } else {
                tv_name.setText(userInfo.getNickName());
            }
            // An empty image URL skips Glide, and the view keeps its current picture.
            if (!userInfo.getHeadImg().equals("")) {
                Glide.with(this).load(userInfo.getHeadImg()).into(mIv_aboutme);
            }
        }
    }

    /**
     * Wires every row and button once per view creation; cleanCache also measures the cache here,
     * so the shown size changes only when the view is rebuilt or after a clear.
     */
    private void init() {
        backBtn();
        exitBtnHandle();
        aboutus();
        serviceCall();
        cleanCache();
        privacy();
        settings();
        jubao();
        recommend();
        // The catch keeps a failed package lookup in shareApp from stopping the steps after it, so
        // checkVersion and the three buttons are still wired; in that case the share row gets no
        // listener.
        try {
            shareApp();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        checkVersion();
        Button button = mView.findViewById(R.id.btn_aboutme_edit);
        button.setOnClickListener(v -> startActivity(new Intent(getContext(), UserinfoActivity.class)));
        Button btn_subscrib = mView.findViewById(R.id.btn_aboutme_subscrib);
        btn_subscrib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 跳转到订阅界面
                Intent intent;
                // Login state is checked at click time, not at init, so logging in elsewhere
                // changes where the next click goes.
                if (App.getIsLogined()) {
                    intent = new Intent(getContext(), ChannelManagerActivity.class);
                } else {
                    intent = new Intent(getContext(), LoginActivity.class);
                }
                startActivity(intent);
            }
        });
        Button btn_shoucang = mView.findViewById(R.id.btn_aboutme_shoucang);
        btn_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (App.getIsLogined()) {
                    intent = new Intent(getContext(), MyFavouriteActivity.class);
                } else {
                    intent = new Intent(getContext(), LoginActivity.class);
                }
                startActivity(intent);
            }
        });
        Button btn_history = mView.findViewById(R.id.btn_aboutme_history);
        btn_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (App.getIsLogined()) {
                //跳转到意见反馈
                    intent = new Intent(getContext(), FeedbackActivity.class);
                } else {
                       intent = new Intent(getContext(), LoginActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    private void exitBtnHandle() {
    }

    private void recommend() {
        constraintLayout_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), RecommendActivity.class);
                startActivity(intent);
            }
        });
    }

    private void aboutus() {
        // 关于我们
        constraintLayout_aboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AboutUsActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Each click builds a new listener and shows the number in a dialog; the listener tells the
     * dialog's buttons apart by view id.
     */
    private void serviceCall() {
        // 客服电话
        constraintLayout_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View.OnClickListener mOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.btn_customdialog_cancel:
                                mDialog.dismiss();
                                break;
                            case R.id.btn_customdialog_sure:
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is needed and the user still places the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:0000-0000000"));
                                startActivity(intent);
                                mDialog.dismiss();
                                break;
                            default:
                                break;
                        }

                    }
                };
                // Assigned as the dialog is shown, before any button can be clicked, so the
                // listener's dismiss calls reach this dialog unless another is shown first.
                mDialog = ServiceDialog.customShow(getActivity(), "0000-0000000", mOnClickListener);
            }
        });
    }

    /**
     * The confirm dialog's listener handles only the cancel and sure ids; any other id falls
     * through the switch with no action.
     */
    private void cleanCache() {
        // 清除缓存
        mCacheSize.setText(DataCleanManager.getCacheSize(getActivity()));
        constraintLayout_cleanCache.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 弹出是否清除缓存dialog
                View.OnClickListener cleanCacheListner = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btn_customdialog_cancel:
                                mDialog.dismiss();
                                break;
                            case R.id.btn_customdialog_sure:
                                // Clears the data through DataCleanManager, then sets the label to
                                // "0.00" directly instead of measuring the cache again.
                                DataCleanManager.cleanApplicationData(getActivity());
                                mCacheSize.setText("0.00");
                                ToastUtil.showShort("清理缓存成功");
                                mDialog.dismiss();
                                break;
                        }
                    }
                };

                mDialog = ServiceDialog.customShow(getActivity(), cleanCacheListner);
            }
        });
    }

    /**
     * Builds the share content once, at init, so the title carries the version name read at that
     * point. Throws NameNotFoundException if the package lookup fails, and the row is then left
     * without a listener.
     */
    private void shareApp() throws PackageManager.NameNotFoundException {
        // 分享APP
        String appURL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.ixbetia.dcf";
        // versionName comes from the installed package's own PackageInfo; flags 0 requests no
        // extra data.
        String versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        String mtitle = "示例新闻 APP v" + versionName;
        String summary = "示例新闻 手机客户端产品是基于移动互联网的信息平台,融合示例公司强势的新闻资源...";
        // UMWeb bundles the link, title, summary and drawable thumbnail that the share panel
        // sends.
        UMWeb umWeb = new UMWeb(appURL, mtitle, summary, new UMImage(getContext(), R.drawable.hsrb_ljnw));

        // Shows a toast for success, failure with the error message, and cancel; onStart does
        // nothing.
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(getContext(), "成功了", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(getContext(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(getContext(), "取消 了", Toast.LENGTH_LONG).show();

            }
        };

        constraintLayout_shareAPP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click opens the share panel limited to the five listed platforms, reusing
                // the same UMWeb and listener built at init.
                new ShareAction(getActivity()).withMedia(umWeb)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                        .setCallback(shareListener).open();
            }
        });
    }

    private void checkVersion() {
        // 检查版本更新
        constraintLayout_checkVersion.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 更新版本 ,
                CheckVersionModel model = new CheckVersionModel();
                // A new model is made on each click and registered with this fragment as its
                // IUpdateCallback, so the result arrives in OnCheckVersionCallbak; registration
                // has to come before checkVersion.
                model.regist(getActivity(), AboutmeFragment.this);
                model.checkVersion();
            }

        });
    }

    private void privacy() {
        // 隐私声明
        constraintLayout_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PrivacyActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Compares the installed version code with the server's. For example, installed 12 against
     * server 12 gives the "already latest" toast, while server 13 opens the update dialog with the
     * server's APK URL.
     */
    @Override
    public void OnCheckVersionCallbak(Version version) {
        int versioncode_now = VersionUtil.getAppVersionCode(App.getContext());
        int versioncode_serv = version.getVersionNum();
        String appUrl = version.getApkUrl();

        if (versioncode_now >= versioncode_serv) {
            ToastUtil.showShort("已经是最新版！");
        } else {
            // 弹出更新对话框，传入下载路径

            // 调新的Dialog

            MydialogFragment mydialogFragment = new MydialogFragment(appUrl);
            // Shown through the parent fragment manager under the tag "aaa", with the APK URL
            // passed to the dialog's constructor.
            mydialogFragment.show(getParentFragmentManager(), "aaa");
        }
    }

    public void settings() {
        // 功能设置
        constraintLayout_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });
    }

    private void jubao() {
        constraintLayout_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), JubaoActivity.class);
                startActivity(intent);
            }
        });
    }

    private void backBtn() {
        // Dereferences mCalbak on each click, so it relies on the constructor or onAttach having
        // set it.
        mIVback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back click is handed to the IBackBtnCalbak given to the one-argument
                // constructor, or else to the host's.
                mCalbak.BackBtnOnClick();
            }
        });
    }

    /**
     * Implemented by whoever owns this screen, either passed to the one-argument constructor or as
     * the host activity, to handle the back icon.
     */
    public interface IBackBtnCalbak {
        void BackBtnOnClick();
    }


}
