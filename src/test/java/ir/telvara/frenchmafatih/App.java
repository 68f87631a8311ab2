/*
 * Drives the real activities under Robolectric. launch and start run an activity through its full
 * setup and record its controller, so resume and back can later move that same instance through
 * its lifecycle. Tests navigate by tap, tapRow or longPress on the current screen, then call next.
 * next idles the main looper and builds the activity from the intent the previous screen started.
 */
package ir.telvara.frenchmafatih;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.IdentityHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper: starts the app as its launcher does and follows the screens it opens. */
class App {

	/**
	 * Keyed by instance, so resume and back only work on activities this class started. Entries
	 * are never removed.
	 */
	private static final Map<Activity, ActivityController<?>> controllers = new IdentityHashMap<>();

	/** The launcher activity that the manifest names, started with its launch intent. */
	static Activity launch() {
		Application app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** The screen that {@code from} started last, brought up as the system would. */
	static Activity next(Activity from) {
		idle();
		// getNextStartedActivity takes the intent off the queue. A second next for one start
		// therefore gets null, and start fails with NullPointerException.
		return start(shadowOf(from).getNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) {
		try {
			// Only explicit intents work: the component's class name is loaded by reflection, and
			// an unknown name becomes an AssertionError.
			Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<Activity> controller = Robolectric.buildActivity(type, intent).setup();
			controllers.put(controller.get(), controller);
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps {@code id} on {@code from} and returns the screen it opens. */
	static Activity tap(Activity from, int id) {
		from.findViewById(id).performClick();
		return next(from);
	}

	/** Taps row {@code position} of {@code list}. */
	static void tapRow(ListView list, int position) {
		// The row passed to the click is freshly drawn by the adapter, not the child shown on
		// screen.
		list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
		idle();
	}

	/** Row {@code position} as the list's adapter draws it. */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Long-presses row {@code position} of {@code list} and picks entry {@code entry} of its menu. */
	static void longPress(ListView list, int position, int entry) {
		idle();
		// getChildAt counts only laid-out children, so the position is shifted by the first
		// visible one, and the row must be on screen. The idle before it lets the list lay out,
		// and the long press must open an AlertDialog for clickOnItem to act on.
		list.getChildAt(position - list.getFirstVisiblePosition()).performLongClick();
		idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
		idle();
	}

	/** Leaves {@code a} for another screen and comes back to it. */
	static void resume(Activity a) {
		controllers.get(a).pause().stop().restart().start().resume();
	}

	/** Closes {@code a} as the back key does. */
	static void back(Activity a) {
		controllers.get(a).pause().stop().destroy();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
