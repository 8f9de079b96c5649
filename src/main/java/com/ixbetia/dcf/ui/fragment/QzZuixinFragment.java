/*
 * Shows a vertical list in a RecyclerView driven by QzListAdapter, built when the fragment's view
 * is created. It also implements IQzDataCallback for list and detail data, but both callback
 * bodies are empty.
 */
package com.ixbetia.dcf.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.NewsDetailVo;
import com.ixbetia.dcf.beans.bean.NewsSummary;
import com.ixbetia.dcf.interfaces.view.IQzDataCallback;
import com.ixbetia.dcf.ui.adapter.QzListAdapter;

import java.io.IOException;
import java.util.List;

/*
 * 圈子fragment
 * */
public class QzZuixinFragment extends Fragment implements IQzDataCallback {

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_qz_zuixin, container, false);

        mRecyclerView = view.findViewById(R.id.rv_quanzi_zuixin);
        // LinearLayoutManager's default orientation is vertical, so items stack top to bottom.
        mLayoutManager = new LinearLayoutManager(getContext());
        // The adapter is created with no arguments, so no data is passed in here.
        mAdapter = new QzListAdapter();

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void loadQzListData(BaseRespose<List<NewsSummary>> newsList, int page) {

    }

    @Override
    public void loadQzDetailData(BaseRespose<NewsDetailVo> newsDetailVoBaseRespose) throws IOException {

    }
}
