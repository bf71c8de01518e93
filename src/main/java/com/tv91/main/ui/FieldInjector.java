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
     * Each setter writes the field directly, with no null check, and a later call overwrites the
     * earlier value.
     */
    public static void setAppSettings(MainFragment instance, AppSettings x) {
        instance.appSettings = x;
    }

    /**
     * mainUrl, mirrorUrl, backupUrl and downloadUrl all take a String. The compiler cannot catch
     * swapped arguments, so choose the setter by name.
     */
    public static void setMainUrl(MainFragment instance, String x) {
        instance.mainUrl = x;
    }

    public static void setMirrorUrl(MainFragment instance, String x) {
        instance.mirrorUrl = x;
    }

    public static void setBackupUrl(MainFragment instance, String x) {
        instance.backupUrl = x;
    }

    public static void setVersionCheckTask(MainFragment instance, VersionCheckTask x) {
        instance.versionCheckTask = x;
    }

    public static void setDownloadUrl(MainFragment instance, String x) {
        instance.downloadUrl = x;
    }

    public static void setApiLoadTask(MainFragment instance, ApiLoadTask x) {
        instance.apiLoadTask = x;
    }

    public static void setApiRepository(MainFragment instance, ApiRepository x) {
        instance.apiRepository = x;
    }

    public static void setApiSelectTask(MainFragment instance, ApiSelectTask x) {
        instance.apiSelectTask = x;
    }

    public static void setUpdateTask(MainFragment instance, UpdateTask x) {
        instance.updateTask = x;
    }

    public static void setPreferenceStorage(MainFragment instance, PreferenceStorage x) {
        instance.preferenceStorage = x;
    }

    public static void setCacheStorage(MainFragment instance, CacheStorage x) {
        instance.cacheStorage = x;
    }
}
