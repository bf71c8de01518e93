/*
 * Base for views built on a binding: takes the context from the binding's root, so strings resolve
 * against the context the views were inflated with.
 */
package com.tv91.features.shared;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

/**
 * A view over a binding, with the context its views were inflated in.
 */
public abstract class BaseView {
    protected final Context context;

    protected BaseView(ViewBinding binding) {
        this.context = binding.getRoot().getContext();
    }

    protected String getString(int resId) {
        return context.getString(resId);
    }
}
