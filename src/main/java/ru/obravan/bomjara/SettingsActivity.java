/*
 * Builds its whole screen from the settings XML resource when created, through the older
 * PreferenceActivity API that the suppression covers.
 */
package ru.obravan.bomjara;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen over the default SharedPreferences.
 */
public class SettingsActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
