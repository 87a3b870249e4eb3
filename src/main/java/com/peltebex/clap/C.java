package com.peltebex.clap;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

public class C extends Activity
{
	private SeekBar brightbar;
	private int brightness;
	TextView txtPerc;
	private ContentResolver cResolver;
	private Window window;
	private ImageButton playButton;
	
	/** Called when the activity is first created. */
	
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maina);
		

		 playButton = findViewById(R.id.a); 
		 Handler myHandler=new Handler();
			Runnable showPlay = new Runnable(){
		        public void run() {//code below will be executed after 3000ms
		            showPlayButton();
		        }

			private void showPlayButton() {
				playButton.setVisibility(View.VISIBLE);
				
			}};
			// The button with id a starts out hidden and is shown only after 3000 ms. The Handler
			// is created on the UI thread, so the runnable touches the view on that thread.
			myHandler.postDelayed(showPlay, 3000);
			
			
	

	}
	public void playA(View view) { //starts butelkaActivity
		Intent i=new Intent(getApplicationContext(),butelkaActivity.class);
    	
    	startActivity(i);
          }
	@Override
	public void onBackPressed() {//if back button is pressed it has to go to the butelkaActivity
		// Back always opens butelkaActivity first. super then finishes this screen, so it is not
		// left on the stack behind it.
		Intent i=new Intent(getApplicationContext(),butelkaActivity.class);
	    startActivity(i);
	    
	    
	    super.onBackPressed();
	}
	
}
