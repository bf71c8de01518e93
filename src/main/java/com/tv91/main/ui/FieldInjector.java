/*
 * Package-private field setters through which Dagger/Hilt members injection fills MainFragment's
 * dependencies: three task objects, an update task, the API repository, settings, preference and
 * cache storage, and the main, mirror, backup and download URL strings. Each setter writes one
 * field of the given fragment directly, with no null check or validation, so MainFragment must
 * keep these fields non-private and visible within this package. The setters do not depend on each
 * other, so the order of calls does not matter.
 */
package com.tv91.main.ui;

import com.tv91.main.api.data.ApiRepository;
import com.tv91.main.ui.task.ApiLoadTask;
import com.tv91.main.ui.task.ApiSelectTask;
import com.tv91.main.ui.task.UpdateTask;
import com.tv91.main.ui.task.VersionCheckTask;
import com.tv91.settings.AppSettings;
import com.tv91.storage.CacheStorage;
import com.tv91.storage.PreferenceStorage;

/**
 * Field setters used by the generated injector for {@link MainFragment}.
 */
public final class FieldInjector {

    /**
     * The last call for a field wins: calling a setter again simply replaces the earlier value.
     */
    public static void setAppSettings(MainFragment instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    public static void setMainUrl(MainFragment instance, String mainUrl) {
        instance.mainUrl = mainUrl;
    }

    public static void setMirrorUrl(MainFragment instance, String mirrorUrl) {
        instance.mirrorUrl = mirrorUrl;
    }

    public static void setBackupUrl(MainFragment instance, String backupUrl) {
        instance.backupUrl = backupUrl;
    }

    public static void setVersionCheckTask(MainFragment instance, VersionCheckTask versionCheckTask) {
        instance.versionCheckTask = versionCheckTask;
    }

    public static void setDownloadUrl(MainFragment instance, String downloadUrl) {
        instance.downloadUrl = downloadUrl;
    }

    public static void setApiLoadTask(MainFragment instance, ApiLoadTask apiLoadTask) {
        instance.apiLoadTask = apiLoadTask;
    }

    public static void setApiRepository(MainFragment instance, ApiRepository apiRepository) {
        instance.apiRepository = apiRepository;
    }

    public static void setApiSelectTask(MainFragment instance, ApiSelectTask apiSelectTask) {
        instance.apiSelectTask = apiSelectTask;
    }

    public static void setUpdateTask(MainFragment instance, UpdateTask updateTask) {
        instance.updateTask = updateTask;
    }

    public static void setPreferenceStorage(MainFragment instance, PreferenceStorage preferenceStorage) {
        instance.preferenceStorage = preferenceStorage;
    }

    public static void setCacheStorage(MainFragment instance, CacheStorage cacheStorage) {
        instance.cacheStorage = cacheStorage;
    }
}
