/*
 * Empty class; each inject call creates a new one.
 */
package com.tv91.settings;

public class AppSettings {
}
