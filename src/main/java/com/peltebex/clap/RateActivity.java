/*
 * Shows a full-screen prompt asking the user to rate the app, with buttons to rate, defer, leave,
 * open a developer page, or share. onCreate decodes the splash drawable into Sbitmap, wires the
 * more-apps and share buttons, and then builds mm and the default shared-preferences editor that
 * later handlers use. The layout's onClick handlers onClickRate, onClickLater and onClickNever
 * cover the rate, later and never choices. Rating records a "rateshown" flag before opening the
 * store listing, and sharing writes Sbitmap as a JPEG file to external storage and attaches it to
 * a send intent. Pressing back starts Splash and calls mm.ShowAppWall.
 */
package com.peltebex.clap;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;

import com.mobmatrix.mmappwall.MM;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RateActivity extends Activity  {
	String filepath;
	private String extStorageDirectory;
	FileOutputStream fo;

	Button moreapps_app;
	Button shareapp_app;
	SharedPreferences settings;
	SharedPreferences.Editor editsettings;

	Bitmap bit;
	Bitmap Sbitmap;
	private Bitmap bmImg;
	MM mm;

	public byte[] image;

	/**
	 * One fade animation, from full opacity down to 0.2 alpha, is shared by every button that
	 * plays it.
	 */
	private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.2F);

	public void onClickLater(View view) {
		Intent i = new Intent(getApplicationContext(), ShareActivity.class);
		startActivity(i);
	}

	/**
	 * Sends the user to the launcher in a new task; this activity is not finished, so it stays on
	 * the back stack.
	 */
	public void onClickNever(View view) {
		final Intent n = new Intent(Intent.ACTION_MAIN);
		n.addCategory(Intent.CATEGORY_HOME);
		n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(n);

		view.startAnimation(buttonClick);

	}

	public void onClickRate(View view) {
		// commit writes the flag synchronously, so it is stored before the store opens and finish
		// runs; editsettings is only set at the end of onCreate, so clicks rely on that having
		// happened.
		editsettings.putBoolean("rateshown", true);
		editsettings.commit();

		Uri uri = Uri.parse("market://details?id=com.peltebex.clap");
		view.startAnimation(buttonClick);
		Intent store = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(store);
		// Finishing removes the prompt, so returning from the store does not land back on it.
		finish();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.rate);

		extStorageDirectory = Environment.getExternalStorageDirectory()
				.toString();

	

		// On a fresh creation both fields are null and nothing is recycled; these checks only
		// matter if the fields already hold bitmaps.
		if (bmImg != null) {
			bmImg.recycle();
		}
		if (Sbitmap != null) {
			Sbitmap.recycle();
		}
		Sbitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.splashs);

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Sbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

		bmImg = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.splashs);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bmImg.compress(Bitmap.CompressFormat.JPEG, 100, out);
		// The exposed image bytes are the quality-100 JPEG of Sbitmap written into bos.
		image = bos.toByteArray();

	

		moreapps_app = findViewById(R.id.buttn_more_apps_app);
		shareapp_app = findViewById(R.id.buttn_share_app);

		// more apps

		moreapps_app.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				v.startAnimation(buttonClick);

				String developerPage = "https://play.google.com/store/apps/developer?id=Example+Developer";

				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(developerPage));
				startActivity(i);
			}
		});

		// shareapp_app

		shareapp_app
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						v.startAnimation(buttonClick);
						Intent shareIntent = new Intent(Intent.ACTION_SEND);

						shareIntent.setType("text/*");

						final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
						// The attachment is the same Sbitmap decoded in onCreate, compressed anew
						// on each click.
						Sbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
						// The image is written to the root of external storage. EXTRA_STREAM below
						// names the same file through its /sdcard path, and only if the write worked.
						File f = new File(Environment.getExternalStorageDirectory()
								+ File.separator + "img.jpg");
						try {
							f.createNewFile();
							fo = new FileOutputStream(f);
							fo.write(bytes.toByteArray());
							fo.close();
						} catch (IOException e1) {
							e1.printStackTrace();
							f.delete();
						}

						if (f.exists())
							shareIntent
									.putExtra(Intent.EXTRA_STREAM,
											Uri.parse("file:///sdcard/img.jpg"));
						shareIntent.putExtra(Intent.EXTRA_TITLE, "Clap to Flash");
						shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Clap to Flash");
						shareIntent
								.putExtra(
										Intent.EXTRA_TEXT,
										"Clap to Flash is a useful application"
												+ "\n"
												+ "https://play.google.com/store/apps/details?id=com.peltebex.clap");
						// The chooser lets the user pick the target app, titled "share".
						RateActivity.this.startActivity(Intent.createChooser(
								shareIntent, "share"));

					}

				});

		 // Creating mm and the editor here is enough because they are only used by later clicks
		 // and the back press, all after onCreate returns.
		 mm = new MM(this);
		settings = PreferenceManager.getDefaultSharedPreferences(this);
		editsettings = settings.edit();

	}

	@Override
	public void onBackPressed() {
		// The parent call finishes this activity, but the Splash launch and ShowAppWall call below
		// still run afterwards.
		super.onBackPressed();
		Intent i=new Intent(getApplicationContext(),Splash.class);
		startActivity(i);
		mm.ShowAppWall(RateActivity.this);
	}

}
