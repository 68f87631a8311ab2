/*
 * Runs the launcher screen through App.launch and prints its class, title, last toast and visible
 * texts.
 */
package ir.telvara.frenchmafatih;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in its host, Robolectric, from the manifest's launcher, and prints what its
 * first screen shows. Not part of the test run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Activity main = App.launch();
		System.out.println("Screen: " + main.getClass().getSimpleName() + " - " + main.getTitle());
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		print(main.getWindow().getDecorView());
	}

	private static void print(View v) {
		// Stops at any view that is not VISIBLE, so nothing inside a hidden group is printed.
		// Empty texts are skipped, and disabled views, such as Main's resume button before
		// anything has been read, get a "(disabled)" mark.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println("  " + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText()
					+ "\"" + (v.isEnabled() ? "" : " (disabled)"));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
