// Stand-in for hilt-android's FragmentComponentManager, which needs AndroidX Fragment: it hands on the
// application's component and wraps a fragment's context so that inflated views see the wrapper.
package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManager;

public class FragmentComponentManager implements GeneratedComponentManager<Object> {
    private final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        // Unlike Hilt, which builds and caches a fragment component from the activity's, this stub
        // returns the application's component on every call.
        return ((GeneratedComponentManager<?>) fragment.getActivity().getApplication()).generatedComponent();
    }

    public static ContextWrapper createContextWrapper(Context base, Fragment fragment) {
        return createContextWrapper(LayoutInflater.from(base), fragment);
    }

    public static ContextWrapper createContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        // The fragment argument goes unused here, unlike in Hilt.
        return new ContextWrapper(baseInflater.getContext()) {
            private LayoutInflater inflater;

            @Override
            public Object getSystemService(String name) {
                if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
                    return getBaseContext().getSystemService(name);
                }
                if (inflater == null) {
                    inflater = baseInflater.cloneInContext(this);
                }
                return inflater;
            }
        };
    }

    public static Context findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
