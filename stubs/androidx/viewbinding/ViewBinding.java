// Stand-in for androidx.viewbinding, which a Maven build cannot use: a binding hands out its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
