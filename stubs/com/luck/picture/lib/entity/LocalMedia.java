/* Stand-in for the PictureSelector library (not served by any registry): one picked image file. */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String cutPath;

    /** Path of the (cropped) image file. */
    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }
}
