/*
 * Lets a subclass name its layout once in the constructor; each onCreateView inflates that layout.
 */
package com.tv91.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment that inflates the layout id it is given.
 */
public abstract class BaseFragment extends Fragment {
    private final int layoutId;

    protected BaseFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false because the fragment manager attaches the returned view to the container itself.
        return inflater.inflate(layoutId, container, false);
    }
}
