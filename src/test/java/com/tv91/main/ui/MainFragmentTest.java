/*
 * Runs MainActivity under Robolectric and checks that the main screen appears with its progress
 * bar visible. It also checks how the fragment is injected. The URL fields must match the resource
 * strings, and every other field must be set. The fragment's context and its view's context must
 * be wrappers around the activity. Reattaching to the same activity keeps both the injected
 * objects and the wrapper. Attaching to a different activity must fail.
 */
package com.tv91.main.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.view.View;

import com.tv91.MainActivity;
import com.tv91.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    @Test
    public void startShowsMainScreenWithProgress() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressView).getVisibility());
        assertNotNull(activity.findViewById(R.id.statusText));
    }

    @Test
    public void firstAttachInjectsOnceThroughComponentWrapper() {
        // A fragment that was never attached has no context, so the wrapper seen later must come
        // from attaching.
        assertNull(new MainFragment().getContext());
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        FragmentManager manager = activity.getFragmentManager();
        MainFragment fragment = (MainFragment) manager.findFragmentById(android.R.id.content);

        Context wrapper = fragment.getContext();
        Context viewContext = fragment.getView().getContext();
        assertNotSame(activity, wrapper);
        assertNotSame(activity, viewContext);
        // findActivity unwraps ContextWrappers until it reaches an Activity, so this proves both
        // contexts lead back to this activity.
        assertSame(activity, FragmentComponentManager.findActivity(wrapper));
        assertSame(activity, FragmentComponentManager.findActivity(viewContext));
        assertEquals(Arrays.asList(activity.getString(R.string.main_url), activity.getString(R.string.mirror_url),
                        activity.getString(R.string.backup_url), activity.getString(R.string.download_url)),
                Arrays.asList(fragment.mainUrl, fragment.mirrorUrl, fragment.backupUrl, fragment.downloadUrl));
        assertFalse(Arrays.asList(fragment.appSettings, fragment.versionCheckTask, fragment.apiLoadTask,
                fragment.apiRepository, fragment.apiSelectTask, fragment.updateTask, fragment.preferenceStorage,
                fragment.cacheStorage).contains(null));

        // Each inject call creates a new AppSettings, so assertSame after the remove and re-add
        // shows the second attach did not inject again.
        Object settings = fragment.appSettings;
        manager.beginTransaction().remove(fragment).commitNow();
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertSame(settings, fragment.appSettings);
        assertSame(wrapper, fragment.getContext());

        // Removing first lets the fragment be added elsewhere; attaching it to another activity's
        // context must then throw with the message checked below.
        manager.beginTransaction().remove(fragment).commitNow();
        FragmentManager other = Robolectric.setupActivity(MainActivity.class).getFragmentManager();
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> other.beginTransaction().add(fragment, "main").commitNow());
        assertTrue(e.getMessage().startsWith("onAttach called multiple times with different Context!"));
    }
}
