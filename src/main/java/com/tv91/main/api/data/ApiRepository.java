/*
 * Empty class; AppComponent injects a new instance into MainFragment.
 */
package com.tv91.main.api.data;

public class ApiRepository {
}
