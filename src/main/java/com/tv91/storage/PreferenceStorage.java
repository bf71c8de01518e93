/*
 * Empty class; AppComponent gives MainFragment a new one.
 */
package com.tv91.storage;

public class PreferenceStorage {
}
