/*
 * Supplies ViewPager2 with one page fragment per news column. The column list sets the page count,
 * and the fragment list supplies the fragment for each position. Both come from `setData`, which
 * does not notify, so the caller must refresh after changing them.
 */
package com.ixbetia.dcf.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixbetia.dcf.beans.bean.ColumnsBean;
import com.ixbetia.dcf.ui.fragment.CommonPageFragment;

import java.util.List;

public class NewsColumnsAdapter extends FragmentStateAdapter {
    private List<CommonPageFragment> fraglist;

    private List<ColumnsBean> list;

    public NewsColumnsAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The page index is used on the fragment list while the count comes from the column list.
        // Both lists must be the same length, or a position can fall outside the fragment list.
        if(fraglist.size()!=0){
            return fraglist.get(position);
        }
        return null;

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setData(List<ColumnsBean> channelList, List<CommonPageFragment> fraglist) {
        list = channelList;
        this.fraglist = fraglist;
    }
}
