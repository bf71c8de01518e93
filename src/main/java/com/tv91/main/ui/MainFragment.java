/*
 * The main screen: inflates fragment_main, then wraps the bound views in a MainViewImpl kept in
 * mainView. Its package-private fields receive URLs, settings, tasks and storage through
 * injection; tests in this package read them directly.
 */
package com.tv91.main.ui;

import android.os.Bundle;
import android.view.View;

import com.tv91.R;
import com.tv91.databinding.FragmentMainBinding;
import com.tv91.main.api.data.ApiRepository;
import com.tv91.main.ui.task.ApiLoadTask;
import com.tv91.main.ui.task.ApiSelectTask;
import com.tv91.main.ui.task.UpdateTask;
import com.tv91.main.ui.task.VersionCheckTask;
import com.tv91.settings.AppSettings;
import com.tv91.storage.CacheStorage;
import com.tv91.storage.PreferenceStorage;

/**
 * The main screen; its fields are set by {@link FieldInjector} on the first attach.
 */
public class MainFragment extends HiltBaseFragment {
    AppSettings appSettings;
    String mainUrl;
    String mirrorUrl;
    String backupUrl;
    VersionCheckTask versionCheckTask;
    String downloadUrl;
    ApiLoadTask apiLoadTask;
    ApiRepository apiRepository;
    ApiSelectTask apiSelectTask;
    UpdateTask updateTask;
    PreferenceStorage preferenceStorage;
    CacheStorage cacheStorage;

    /**
     * Null until onViewCreated runs; replaced each time the view is recreated.
     */
    MainView mainView;

    public MainFragment() {
        super(R.layout.fragment_main);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view gets a fresh binding, so after a detach and reattach mainView points at
        // the new views.
        mainView = new MainViewImpl(FragmentMainBinding.bind(view));
    }
}
