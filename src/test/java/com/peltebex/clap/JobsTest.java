/*
 * Drives each screen under Robolectric, building activities through lifecycle controllers and
 * reading what each one started from its shadow rather than running the started screen. Timed
 * checks rely on the main looper's clock moving only when idled: idleUntil advances to an uptime
 * taken before setup, so each 3000 ms post is checked one millisecond early and then exactly on
 * time. The stubbed ad and app wall libraries are observed only through the log lines they write.
 * Toasts, media player, wake lock, audio and preferences come from Robolectric's shadows.
 */
package com.peltebex.clap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

// One test a job of the app, each started as Android starts it.
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	@Test
	public void launcherSplashShowsImageThenOpensIntroAfterThreeSeconds() {
		// Resolving the launcher intent from the package manager proves the manifest makes Splash
		// the entry point, not just that Splash works.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.peltebex.clap");
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
		// Taken before setup, because the delay is counted from when onCreate posts it, and the
		// clock does not move during setup.
		long start = SystemClock.uptimeMillis();
		Activity splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		// Assumes the splash layout's root is an ImageView, so this cast fails if the layout gains
		// a wrapper.
		ImageView image = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.splashs, shadowOf(image.getDrawable()).getCreatedFromResId());
		// At 2999 ms nothing has started yet, and at 3000 ms C has started, which pins the delay
		// to exactly 3000.
		idleUntil(start + 2999);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idleUntil(start + 3000);
		assertOpens(C.class, splash);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void introShowsPlayAfterThreeSecondsAndPlayOrBackOpensMainScreen() {
		long start = SystemClock.uptimeMillis();
		C intro = Robolectric.buildActivity(C.class).setup().get();
		// The play button is looked up by id because it is invisible for the first 3000 ms.
		View play = intro.findViewById(R.id.a);
		idleUntil(start + 2999);
		assertEquals(View.INVISIBLE, play.getVisibility());
		idleUntil(start + 3000);
		assertEquals(View.VISIBLE, play.getVisibility());
		play.performClick();
		assertOpens(butelkaActivity.class, intro);
		// getNextStartedActivity removes what it returns, so the next check sees the start made by
		// back, not the one left over from the click.
		intro.onBackPressed();
		assertOpens(butelkaActivity.class, intro);
		assertTrue(intro.isFinishing());
	}

	@Test
	public void mainScreenOpensScreensAndRatePromptOnBackUntilRated() {
		Activity main = Robolectric.buildActivity(butelkaActivity.class).setup().get();
		click(main, "Color screen");
		assertOpens(ColorScreenActivity.class, main);
		click(main, "Police light");
		assertOpens(D.class, main);
		main.onBackPressed();
		assertOpens(RateActivity.class, main);
		assertFalse(main.isFinishing());

		// A separate RateActivity writes rateshown to the same default preferences that main reads
		// on its next back.
		click(Robolectric.buildActivity(RateActivity.class).setup().get(), "Rate");
		// Empties main's record, so the null below can only mean that this back started nothing.
		shadowOf(main).clearNextStartedActivities();
		main.onBackPressed();
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(main.isFinishing());
	}

	@Test
	public void colourScreenHintsShowsLoadedAdAndColoursEachTouch() {
		// Only create() runs, so the hint toast checked next must come from onCreate.
		ColorScreenActivity colour = Robolectric.buildActivity(ColorScreenActivity.class).create().get();
		assertEquals("Touch To Change Screen Color..", ShadowToast.getTextOfLatestToast());
		colour.displayInterstitial();
		// No log line yet, because the stub's load completes only when the main looper runs.
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		// Exactly one line after idling means the loaded ad was shown once.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		// The logged line carries the ad unit id set by the activity, so this breaks if that id
		// changes.
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains("ca-app-pub-0000000000000000/0000000000"));

		// The eleven colours a touch may produce; the loop checks membership, not order.
		List<Integer> colours = Arrays.asList(Color.RED, Color.GREEN, Color.YELLOW, Color.BLUE, Color.GRAY,
				Color.TRANSPARENT, Color.WHITE, Color.CYAN, Color.DKGRAY, Color.LTGRAY, Color.MAGENTA);
		View touch = colour.findViewById(R.id.LayoutTouch);
		for (int n = 0; n < 100; n++) {
			// A bare ACTION_DOWN at (5,5) is dispatched straight to the touch layout, with no
			// ACTION_UP.
			touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
			assertTrue(colours.contains(((ColorDrawable) touch.getBackground()).getColor()));
		}
		colour.onBackPressed();
		assertOpens(butelkaActivity.class, colour);
	}

	@Test
	public void policeLightKeepsScreenOnLoopsSirenLoudlyFlashesAndBackStopsIt() {
		// Gives every data source an empty MediaInfo; without a provider, ShadowMediaPlayer
		// rejects the source and the siren would never start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ActivityController<D> controller = Robolectric.buildActivity(D.class).setup();
		D police = controller.get();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		AudioManager audio = police.getSystemService(AudioManager.class);
		// The music stream must be raised to its maximum on start.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(police.mp.isLooping());
		assertTrue(police.mp.isPlaying());
		assertTrue(((AnimationDrawable) police.findViewById(R.id.policescreen).getBackground()).isRunning());
		// Stopping must release the wake lock and pause the siren, and restart plus resume must
		// take both back, so the lifecycle callbacks have to pair up.
		controller.pause().stop();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertFalse(police.mp.isPlaying());
		controller.restart().resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(police.mp.isPlaying());
		// Back stops the siren as well as opening the main screen.
		police.onBackPressed();
		assertOpens(butelkaActivity.class, police);
		assertFalse(police.mp.isPlaying());
		controller.pause().stop().destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Destroy must release the player, leaving it in the END state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(police.mp).getState());
	}

	@Test
	public void rateStoresRateshownAndOpensStore() {
		Activity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
		click(rate, "Rate");
		Intent store = shadowOf(rate).getNextStartedActivity();
		// The store is opened through a market URI for this package.
		assertEquals(Uri.parse("market://details?id=com.peltebex.clap"), store.getData());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(rate).getBoolean("rateshown", false));
		assertTrue(rate.isFinishing());
	}

	@Test
	public void laterEndsInTextShareChooser() {
		Activity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
		click(rate, "Later");
		Intent later = shadowOf(rate).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), later.getComponent().getClassName());
		// ShareActivity is built with the exact intent that Later started, and the chooser wraps
		// the offered intent in EXTRA_INTENT.
		Activity share = Robolectric.buildActivity(ShareActivity.class, later).setup().get();
		Intent offered = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", offered.getType());
		assertTrue(offered.getStringExtra(Intent.EXTRA_TEXT).startsWith("Clap to Flash is a useful application"));
		assertTrue(share.isFinishing());
	}

	@Test
	public void neverGoesHome() {
		Activity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
		click(rate, "Never");
		// Never starts a home-category intent rather than finishing alone.
		assertTrue(shadowOf(rate).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void moreAppsOpensDeveloperPage() {
		Activity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
		rate.findViewById(R.id.buttn_more_apps_app).performClick();
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
				shadowOf(rate).getNextStartedActivity().getDataString());
	}

	@Test
	public void shareWritesSplashImageAndOffersIt() {
		Activity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
		rate.findViewById(R.id.buttn_share_app).performClick();
		// The share button must first write a non-empty img.jpg to external storage.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "img.jpg").length() > 0);
		Intent chooser = shadowOf(rate).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent offered = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The offered stream is compared with a fixed sdcard path, not with the file checked
		// above.
		assertEquals(Uri.parse("file:///sdcard/img.jpg"), offered.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Clap to Flash", offered.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void rateBackRestartsSplashAndShowsAppWall() {
		Activity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
		rate.onBackPressed();
		assertOpens(Splash.class, rate);
		assertTrue(rate.isFinishing());
		// One MM log line means ShowAppWall ran exactly once on back.
		assertEquals(1, ShadowLog.getLogsForTag("MM").size());
	}

	private static void idleUntil(long uptime) {
		// Turns an absolute uptime into a duration from now, so successive calls with the same
		// start add up instead of drifting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
	}

	private static void assertOpens(Class<?> next, Activity from) {
		// Removes the start it reads from the shadow's record.
		assertEquals(next.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	private static void click(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText matches text case-insensitively as a substring, and only the first
		// match found is clicked, so an empty result throws.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}
}
