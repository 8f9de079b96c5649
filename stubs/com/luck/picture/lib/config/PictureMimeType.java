/* Stand-in for the PictureSelector library (not served by any registry): media kinds to pick. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    /** Images. */
    public static int ofImage() {
        return 1;
    }
}
