/*
 * Checks Main's first screen and that the resource table matches the ids R declares.
 */
package ir.telvara.frenchmafatih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.widget.Button;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * The eight menu buttons checked for non-empty text and a typeface other than the default.
	 */
	static final int[] BUTTONS = { R.id.button1, R.id.button2, R.id.button3, R.id.button4,
			R.id.button5, R.id.button7, R.id.button8, R.id.button9 };

	@Test
	public void startShowsMenuAndResumeFollowsLastRead() {
		Activity main = App.launch();
		assertTrue(main instanceof Main);
		assertEquals("Bienvenue !", ShadowToast.getTextOfLatestToast());
		for (int id : BUTTONS) {
			Button b = main.findViewById(id);
			assertTrue(b.getText().length() > 0);
			assertNotSame(Typeface.DEFAULT, b.getTypeface());
		}
		Button resume = main.findViewById(R.id.button4);
		assertEquals("Reprendre la lecture", resume.getText().toString());
		// The resume button stays disabled until LASTREADsubNoAndNo holds a pair such as "1-0".
		// App.resume runs onResume again, so Main reads the new value.
		assertFalse(resume.isEnabled());

		PreferenceManager.getDefaultSharedPreferences(main).edit()
				.putString("LASTREADsubNoAndNo", "1-0").commit();
		App.resume(main);
		assertTrue(resume.isEnabled());
	}

	@Test
	public void everyResourceHasTheIdThatRJavaNames() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int found = 0;
		// Each nested R class names a resource type, and every field is looked up by its name;
		// fields that do not resolve (result 0) are skipped. A match must have the same id and map
		// back to the same entry name. The found > 70 bound stops the test passing when nothing
		// resolves.
		for (Class<?> type : R.class.getClasses())
			for (Field f : type.getFields()) {
				int byName = res.getIdentifier(f.getName(), type.getSimpleName(), "ir.telvara.frenchmafatih");
				if (byName != 0) {
					assertEquals(f.getName(), f.getInt(null), byName);
					assertEquals(f.getName(), res.getResourceEntryName(byName));
					found++;
				}
			}
		assertTrue(found > 70);
	}
}
