/*
 * Builds a plain-text send intent with the app's title, subject and store link, passes it to the
 * system chooser and finishes at once, so only the chooser is left on screen.
 */
package com.peltebex.clap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ShareActivity extends Activity
{
	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Offers the same text as RateActivity's share button, without the image.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TITLE, "Clap to Flash");
		share.putExtra(Intent.EXTRA_SUBJECT, "Clap to Flash");
		share.putExtra(Intent.EXTRA_TEXT, "Clap to Flash is a useful application"
				+ "\n"
				+ "https://play.google.com/store/apps/details?id=com.peltebex.clap");
		startActivity(Intent.createChooser(share, "share"));
		finish();
	}
}
