/*
 * Owns the single AppComponent, built with the application itself as context, and hands it out as
 * the generated component; also reads the integer server id from resources.
 */
package com.tv91;

import android.app.Application;
import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application; it creates the component that injects the app's fragments.
 */
public class App extends Application implements GeneratedComponentManager<AppComponent> {
    private final AppComponent component = new AppComponent(this);

    /**
     * The cast throws ClassCastException if the application context is not an App.
     */
    public static App from(Context context) {
        return (App) context.getApplicationContext();
    }

    @Override
    public AppComponent generatedComponent() {
        return component;
    }

    public int getServerId() {
        return getResources().getInteger(R.integer.server_id);
    }
}
