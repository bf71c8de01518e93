/*
 * Shows a MainFragment as the activity's whole content.
 */
package com.tv91;

import android.app.Activity;
import android.os.Bundle;

import com.tv91.main.ui.MainFragment;

/**
 * The launcher activity: hosts {@link MainFragment} in its content.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the old fragment,
        // and adding another would stack a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commit();
        }
    }
}
