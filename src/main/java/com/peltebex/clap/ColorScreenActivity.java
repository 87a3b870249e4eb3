package com.peltebex.clap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class ColorScreenActivity extends Activity  implements View.OnTouchListener {


	LinearLayout touchLayout;
	
	private int Choices[] = { Color.RED, Color.GREEN, Color.YELLOW, Color.BLUE, Color.GRAY,Color.TRANSPARENT,Color.WHITE,Color.CYAN,Color.DKGRAY,Color.LTGRAY,Color.MAGENTA };
	
	// These will represent the colors to be dynamically assigned to the
	// backgrounds of the Views, they’ll change when the Views are touched.
	
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private InterstitialAd interstitial;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pol);
		
		
		
		// These layouts will behave as the “touchable” part
		touchLayout = findViewById(R.id.LayoutTouch);
		touchLayout.setOnTouchListener(this);
		Toast.makeText(getApplicationContext(), "Touch To Change Screen Color..", 3000)
		.show();
		
		// Create the interstitial and set the adUnitId.
		
		interstitial = new InterstitialAd(this);

		interstitial.setAdUnitId(AD_UNIT_ID);

		// The listener is attached before loadAd so the onAdLoaded callback cannot be missed. The
		// ad is shown as soon as it arrives.
		interstitial.setAdListener(new AdListener() {
			// Show the ad as soon as it is loaded
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});

		// Load ads into Interstitial Ads

		interstitial.loadAd(new AdRequest.Builder().build());

		
	}
	
	// setRegionColor() sets the color of the Views defined in the XML layout.
	private void setRegionColor(int color) {
		
		touchLayout.setBackgroundColor(color);
	}
	
	// Every time the user touches the screen, it’ll change the background color.
	
	public boolean onTouch(View v, MotionEvent ev)
	{
		Random r=new Random();
		// The index lies between 0 and Choices.length - 1, which is 0..10 for the 11 colors.
		// TRANSPARENT lets whatever lies behind the layout show through.
		int i1 = r.nextInt(Choices.length);     

		setRegionColor(Choices[i1]);
		// Returning true consumes the touch, so move and up events of the same gesture also arrive
		// here. Each of them picks a new color, so dragging flickers through colors.
		return true;
	}
	public void displayInterstitial() {
		// Showing is skipped unless an ad has actually finished loading.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	@Override
	public void onBackPressed() {
		//if back button is pressed it has to go to the butelkaActivity
		Intent i=new Intent(getApplicationContext(),butelkaActivity.class);
	    startActivity(i);
	    
	    
	    super.onBackPressed();
	}
}
