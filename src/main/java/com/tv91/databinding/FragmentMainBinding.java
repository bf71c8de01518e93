/*
 * Looks up the progress bar and status text in an inflated fragment_main view and keeps them with
 * the root, so callers use fields instead of findViewById.
 */
package com.tv91.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tv91.R;

/**
 * View binding for res/layout/fragment_main.xml.
 */
public final class FragmentMainBinding implements ViewBinding {
    private final View rootView;
    public final ProgressBar progressView;
    public final TextView statusText;

    private FragmentMainBinding(View rootView, ProgressBar progressView, TextView statusText) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentMainBinding bind(View rootView) {
        // There are no null checks: if either id is missing from the layout, that field is null
        // and fails only at first use.
        return new FragmentMainBinding(rootView, rootView.findViewById(R.id.progressView),
                rootView.findViewById(R.id.statusText));
    }
}
