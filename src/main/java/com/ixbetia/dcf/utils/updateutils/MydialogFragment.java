/*
 * Shows an update prompt as a dialog fragment. The confirm button starts a download of the url
 * into the Download folder under a fixed file name, and a progress bar follows the download
 * listener. On success, the saved file is passed to OpenFileUtils.openFile. The url travels in the
 * fragment arguments and is read back in onViewCreated, so arguments holding "url" must be set
 * before the view is created. Cancel only dismisses the dialog, while a failed download leaves it
 * open with a toast.
 */
package com.ixbetia.dcf.utils.updateutils;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixbetia.dcf.R;

import java.io.File;

public class MydialogFragment extends DialogFragment {
    /**
     * Fixed name for the saved file. onDownloadSuccess rebuilds the path from this and saveDir, so
     * both must stay equal to what download was given.
     */
    private String fileName = "hsrb.apk";
    private String url;

    /**
     * Used when the system recreates the fragment; the url then comes back through the saved
     * arguments rather than the field.
     */
    public MydialogFragment() {
    }

    /**
     * The url also goes into the arguments, so a dialog the system recreates still has it.
     */
    public MydialogFragment(String url){
        this.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    static private String TAG = "升级";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's own layout width is not applied; onStart sets the
        // window width instead.
        return inflater.inflate(R.layout.dialog_notice_update,null,false);
    }

    @Override
    public void onStart() {
        // Done in onStart because the dialog and its window exist by then; MATCH_PARENT stretches
        // the dialog across the screen width.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onStart();
    }
    /**
     * Relative to the external storage root, with slashes at both ends so that root + saveDir +
     * fileName gives root/Download/hsrb.apk.
     */
    private String saveDir = "/Download/";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The arguments override the field, so a recreated dialog still downloads the right url;
        // this requires arguments with a "url" entry, as the url constructor sets.
        url = getArguments().getString("url");
        Button btn_cancel = view.findViewById(R.id.btn_customdialog_cancel);
        Button btn_sure = view.findViewById(R.id.btn_customdialog_sure);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the download starts so the first progress update lands on a visible
                // bar.
                progressBar.setVisibility(View.VISIBLE);

                DownloadUtil downloadUtil = DownloadUtil.get();

                downloadUtil.download(getContext(),url, saveDir, fileName, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        // The dialog may be gone (cancelled, or its screen left) before the end.
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(), "下载成功", Toast.LENGTH_SHORT).show();
                                progressBar.setVisibility(View.INVISIBLE);
                                // The toast and hiding the bar come first, so the user sees
                                // success even when opening the file is skipped.
                                if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                                    return; //如果没有存储空间 则结束
                                }
                                // Must name the same file the download wrote, e.g. storage root +
                                // /Download/ + hsrb.apk.
                                File apkFile = new File(Environment.getExternalStorageDirectory().getPath() + saveDir + fileName);
                                Log.w(TAG, "路径2："+apkFile);
                                try {
                                    Log.w(TAG, "打开");
                                    // Any exception from opening is caught, logged and shown as a
                                    // toast, so the dialog flow goes on without a crash.
                                    OpenFileUtils.openFile(getContext(), apkFile);
                                } catch (Exception e) {
                                    Log.w(TAG, "无打开方式");
                                    Toast.makeText(getContext(), "无打开方式", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }
                        });
                        // Closes the dialog on success only; the failure path leaves it open, so
                        // the user can press confirm again to retry.
                        dismiss();
                    }

                    @Override
                    public void onDownloading(int progress) {
                        // Visibility is set on every update as well; the value goes straight into
                        // the bar, so it should fit the bar's range, which is 0 to 100 by default.
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(progress);
                    }

                    @Override
                    public void onDownloadFailed() {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

            }
        });
    }
}
