/*
 * Injection contract that the fragment component must implement so HiltBaseFragment can inject
 * MainFragment.
 */
package com.tv91.main.ui;

public interface FragmentInjector {
    void inject(MainFragment fragment);
}
