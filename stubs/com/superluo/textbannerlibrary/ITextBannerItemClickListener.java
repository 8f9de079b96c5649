/* Stand-in for the TextBannerView library (not served by any registry): told which text line was
 * clicked. */
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
