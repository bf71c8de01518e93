/*
 * Fills every dependency field of a MainFragment in one call. The four URL fields come from string
 * resources read through the context it was built with, and each other field gets a new object.
 * Nothing is cached, so every inject call makes fresh instances. Keeping injection to once per
 * fragment is up to the caller.
 */
package com.tv91;

import android.content.Context;

import com.tv91.main.api.data.ApiRepository;
import com.tv91.main.ui.FieldInjector;
import com.tv91.main.ui.FragmentInjector;
import com.tv91.main.ui.MainFragment;
import com.tv91.main.ui.task.ApiLoadTask;
import com.tv91.main.ui.task.ApiSelectTask;
import com.tv91.main.ui.task.UpdateTask;
import com.tv91.main.ui.task.VersionCheckTask;
import com.tv91.settings.AppSettings;
import com.tv91.storage.CacheStorage;
import com.tv91.storage.PreferenceStorage;

/**
 * The component a Hilt build would generate: it injects {@link MainFragment}, with the URLs from settings.
 */
final class AppComponent implements FragmentInjector {
    /**
     * App passes itself in here, so this is the Application; strings are read from it at inject
     * time, not at construction.
     */
    private final Context context;

    AppComponent(Context context) {
        this.context = context;
    }

    @Override
    public void inject(MainFragment fragment) {
        FieldInjector.setAppSettings(fragment, new AppSettings());
        FieldInjector.setMainUrl(fragment, context.getString(R.string.main_url));
        FieldInjector.setMirrorUrl(fragment, context.getString(R.string.mirror_url));
        FieldInjector.setBackupUrl(fragment, context.getString(R.string.backup_url));
        FieldInjector.setVersionCheckTask(fragment, new VersionCheckTask());
        FieldInjector.setDownloadUrl(fragment, context.getString(R.string.download_url));
        FieldInjector.setApiLoadTask(fragment, new ApiLoadTask());
        FieldInjector.setApiRepository(fragment, new ApiRepository());
        FieldInjector.setApiSelectTask(fragment, new ApiSelectTask());
        FieldInjector.setUpdateTask(fragment, new UpdateTask());
        FieldInjector.setPreferenceStorage(fragment, new PreferenceStorage());
        FieldInjector.setCacheStorage(fragment, new CacheStorage());
    }
}
