package com.peltebex.clap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.TextView;

public class D extends Activity{
	    TextView policeScreen;
	    MediaPlayer mp;
	    PowerManager.WakeLock wl;
	   
	     protected void onCreate(Bundle savedInstanceState) {
	         super.onCreate(savedInstanceState);
	         setContentView(R.layout.lightpol);
	         
	         PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
	         // The dim wake lock keeps the screen on while the siren plays. It is released in
	         // onPause and taken again in onResume.
	         wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
	         wl.acquire();

	         mp = MediaPlayer.create(getApplicationContext(), R.raw.police);
	         AudioManager am = (AudioManager) getSystemService(Activity.AUDIO_SERVICE);
	         
	         //set sound level to the maximum
	         am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
	         mp.setLooping(true);
	         mp.start();
	         
	         policeScreen = findViewById(R.id.policescreen);
	         policeScreen.setBackgroundResource(R.drawable.images);
	         // The cast works only if R.drawable.images is an animation-list.
	         AnimationDrawable flashing = (AnimationDrawable) policeScreen.getBackground();
	         flashing.start(); 
	     }
	     
	    @Override
		public void onBackPressed() {

	    	Intent i = new Intent(getApplicationContext(), butelkaActivity.class);
			startActivity(i);
			// The looping siren is stopped here; onPause pauses it when the screen is left otherwise.
			mp.stop();
			
			super.onBackPressed(); 

		}

	    @Override
		protected void onResume() {
			super.onResume();
			if (!wl.isHeld()) wl.acquire();
			mp.start();
		}

	    @Override
		protected void onPause() {
			super.onPause();
			wl.release();
			if (mp.isPlaying()) mp.pause();
		}

	    @Override
		protected void onDestroy() {
			mp.release();
			super.onDestroy();
		}

}
