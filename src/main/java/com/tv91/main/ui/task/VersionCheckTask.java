/*
 * Empty class; AppComponent gives MainFragment a new one.
 */
package com.tv91.main.ui.task;

public class VersionCheckTask {
}
