/*
 * Main screen whose View-taking click handlers open ColorScreenActivity or D on top of it, while
 * back opens RateActivity instead of closing as long as the default preference rateshown is false.
 */
package com.peltebex.clap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

public class butelkaActivity extends Activity
{
	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.butelka);
	}
	public void colorScreen(View view) { //starts ColorScreenActivity
		Intent i=new Intent(getApplicationContext(),ColorScreenActivity.class);
		startActivity(i);
	}
	public void policeLight(View view) { //starts D
		Intent i=new Intent(getApplicationContext(),D.class);
		startActivity(i);
	}
	@Override
	public void onBackPressed() {//back opens the RateActivity until Rate was tapped there
		// The flag is read again on every back press, so once RateActivity stores true, the next
		// back falls through to the default and finishes; the early return keeps this screen open
		// beneath RateActivity.
		if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("rateshown", false)) {
			Intent i=new Intent(getApplicationContext(),RateActivity.class);
			startActivity(i);
			return;
		}
		super.onBackPressed();
	}
}
