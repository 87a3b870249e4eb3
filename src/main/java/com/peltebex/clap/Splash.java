/*
 * Shows the splash layout, then opens C after a 3000 ms delay posted to a handler on the main
 * thread, and finishes, so back from C cannot return here.
 */
package com.peltebex.clap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class Splash extends Activity
{
	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		Handler myHandler=new Handler();
		myHandler.postDelayed(new Runnable(){
			public void run() {//opens C after 3000ms
				Intent i=new Intent(getApplicationContext(),C.class);
				startActivity(i);
				finish();
			}}, 3000);
	}
}
