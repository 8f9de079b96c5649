package com.ixbetia.dcf.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixbetia.dcf.R;

/**
 * 读报页：两个按钮切换两份电子报
 */
public class ReadFragment extends Fragment {

    @BindView(R.id.radiobtn_0)
    RadioButton radiobtn0;
    @BindView(R.id.radiobtn_1)
    RadioButton radiobtn1;
    @BindView(R.id.rg_paper_names)
    RadioGroup rgPaperNames;
    @BindView(R.id.fl_papers_container)
    FrameLayout flPapersContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read, container, false);
        ButterKnife.bind(this, view);

        rgPaperNames.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //按钮文字即报纸名
                String papername = ((RadioButton) group.findViewById(checkedId)).getText().toString();
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fl_papers_container, PaperFragment.newInstance(papername))
                        .commit();
            }
        });
        radiobtn0.setChecked(true);
        return view;
    }
}
