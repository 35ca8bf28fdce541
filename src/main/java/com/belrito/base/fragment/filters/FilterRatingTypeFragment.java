package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.base.activity.CommonSearchFilterActivity;
import com.belrito.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.sort.SortByNameComparator;
import b.s.f.r.filter.FilterOption;

/**
 * The filter panel of the search screen: one check row per filter option (label and count), in
 * name order; a tick or untick hands the chosen options to the screen.
 */
public class FilterRatingTypeFragment extends BaseFragment {
    public ArrayList<FilterOption> options = new ArrayList<>();
    public LinearLayout listLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivityContext());
        listLayout = new LinearLayout(getActivityContext());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout);
        showOptions();
        return scrollView;
    }

    @SuppressWarnings("unchecked")
    public void setOptions(List<FilterOption> newOptions) {
        options = new ArrayList<>(newOptions);
        Collections.sort(options, new SortByNameComparator(this));
        showOptions();
    }

    public void showOptions() {
        if (listLayout == null) {
            return;
        }
        listLayout.removeAllViews();
        for (FilterOption option : options) {
            CheckBox row = new CheckBox(getActivityContext());
            row.setText(option.docCount > 0 ? option.label + " (" + option.docCount + ")" : option.label);
            row.setChecked(option.selected);
            row.setOnCheckedChangeListener((button, checked) -> {
                option.selected = checked;
                ArrayList<FilterOption> selected = new ArrayList<>();
                for (FilterOption each : options) {
                    if (each.selected) {
                        selected.add(each);
                    }
                }
                ((CommonSearchFilterActivity) getActivity()).applyFilters(selected);
            });
            listLayout.addView(row);
        }
    }
}
