/* Stand-in for the PictureSelector library (not served by any registry): gallery and camera are
 * the device's, so the picker is the system's image-pick or camera intent, and the picked file
 * comes back as the result's data Uri. No crop is done; the cut path is the picked file's path. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, true);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, false);
    }

    /** The picked file of a result intent; empty when the result carries no Uri. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri != null) {
            LocalMedia media = new LocalMedia();
            media.setCutPath(uri.getPath());
            result.add(media);
        }
        return result;
    }
}
