/*
 * Fragment base that builds a Hilt component context on first attach and runs member injection of
 * MainFragment exactly once per instance. Attaching stores a context wrapper in componentContext
 * and then calls inject(). inject() takes the component from a lazily created
 * FragmentComponentManager and casts it to FragmentInjector. getContext() and the layout inflater
 * both expose component-wrapped contexts, so views inflated by this fragment can resolve Hilt
 * bindings.
 */
package com.tv91.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.tv91.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base that wraps the fragment context with its component and injects {@link MainFragment} once.
 */
abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Stays null until the first attach, and its non-null value marks that the fragment context
     * has already been wrapped.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the unsynchronized first read in getComponentManager sees a manager that another
     * thread has fully built.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards inject() separately from componentContext, so an explicit second call to inject() is
     * also ignored.
     */
    private boolean injected = false;

    HiltBaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the same activity that the stored wrapper came from; any
        // other activity fails this state check.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, because the wrapper is created only in
        // injectIfNeeded.
        return componentContext;
    }

    private void injectIfNeeded() {
        // Both onAttach overloads call this method, and the null check keeps the second call from
        // wrapping and injecting again.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        // Wraps the inflater's own context so that inflated views also see this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (injected) {
            return;
        }
        // The flag is set before injecting, so a re-entrant call returns early; the cast fails if
        // the component does not implement FragmentInjector.
        injected = true;
        ((FragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
}
