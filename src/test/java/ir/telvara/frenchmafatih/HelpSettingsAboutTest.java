/*
 * Walks Main's help, settings and about buttons. The settings test relies on choices being stored
 * when they are made, then read by a later Parametres, by Content1 rows and by the transliteration
 * table. The column test relies on each checkbox click being stored at once, since its settings
 * screens are never closed.
 */
package ir.telvara.frenchmafatih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpSettingsAboutTest {

	/** The cells of the first row of entry 1 of section 1. */
	static View firstRow() {
		// Row 0 of listView1 on section 1, entry 1, drawn by its adapter, so it reflects the
		// settings stored at that moment.
		return App.row((ListView) ReadingTest.page(1, 0).findViewById(R.id.listView1), 0);
	}

	@Test
	public void helpShowsNineTopicsOneOpenAtATime() {
		Activity help = App.tap(App.launch(), R.id.button7);
		ExpandableListView list = help.findViewById(R.id.lvExp);
		ExpandableListAdapter topics = list.getExpandableListAdapter();
		assertEquals(9, topics.getGroupCount());
		assertEquals("Le sommaire", ((TextView) topics.getGroupView(0, false, null, list)
				.findViewById(R.id.lblListHeader)).getText().toString());
		assertEquals(3, topics.getChildrenCount(0));
		assertEquals("Le bouton Questions permet d'envoyer vos questions par e-mail.",
				((TextView) topics.getChildView(8, 0, true, null, list).findViewById(R.id.lblListItem)).getText().toString());

		list.expandGroup(0);
		assertTrue(list.isGroupExpanded(0));
		// ExpandableListView keeps several groups open by default, so group 0 closing here comes
		// from the Help screen's own handling.
		list.expandGroup(3);
		assertTrue(list.isGroupExpanded(3));
		assertFalse(list.isGroupExpanded(0));
	}

	@Test
	public void settingsAreKeptAndHonouredByPagesAndTable() {
		Activity settings = App.tap(App.launch(), R.id.button8);
		CheckBox arabic = settings.findViewById(R.id.checkBox1);
		SeekBar size = settings.findViewById(R.id.seekBar1);
		SeekBar spacing = settings.findViewById(R.id.seekBar2);
		Spinner font = settings.findViewById(R.id.spinner1);
		TextView preview = settings.findViewById(R.id.textView3);
		// Defaults with fresh preferences: Arabic shown, size 15, spacing 5 and font Bauhaus.
		assertTrue(arabic.isChecked());
		assertEquals(15, size.getProgress());
		assertEquals(5, spacing.getProgress());
		assertEquals("Bauhaus", font.getSelectedItem());

		Typeface before = preview.getTypeface();
		arabic.performClick();
		size.setProgress(22);
		spacing.setProgress(9);
		font.setSelection(2);
		// Spinner selection is reported through the main looper, so idle before reading the
		// preview.
		App.idle();
		assertEquals(22f, preview.getTextSize(), 0.01f);
		assertEquals(9f, preview.getLineSpacingExtra(), 0.01f);
		assertNotSame(before, preview.getTypeface());
		App.back(settings);

		Activity again = App.tap(App.launch(), R.id.button8);
		assertFalse(((CheckBox) again.findViewById(R.id.checkBox1)).isChecked());
		assertEquals(22, ((SeekBar) again.findViewById(R.id.seekBar1)).getProgress());
		// Position 2 of the font list comes back as DejaVuSerif, and the cleared Arabic box hides
		// textView2 on pages.
		assertEquals("DejaVuSerif", ((Spinner) again.findViewById(R.id.spinner1)).getSelectedItem());

		View row = firstRow();
		TextView french = row.findViewById(R.id.textView3);
		assertEquals(View.GONE, row.findViewById(R.id.textView2).getVisibility());
		assertEquals(View.VISIBLE, french.getVisibility());
		assertEquals(22f, french.getTextSize(), 0.01f);
		assertEquals(9f, french.getLineSpacingExtra(), 0.01f);

		Activity sommaire = App.tap(App.launch(), R.id.button1);
		App.tapRow(((Sommaire) sommaire).getListView(), 6);
		View table = App.row((ListView) App.next(sommaire).findViewById(R.id.listView1), 0);
		assertEquals(22f, ((TextView) table.findViewById(R.id.textView2)).getTextSize(), 0.01f);
	}

	@Test
	public void eachColumnToggleHidesItsOwnColumnOnly() {
		int[] boxes = { R.id.checkBox1, R.id.checkBox2, R.id.checkBox3 };
		int[] columns = { R.id.textView2, R.id.textView3, R.id.textView1 };
		// Box-to-column pairs are checkBox1 and textView2, checkBox2 and textView3, checkBox3 and
		// textView1. For i = 1, checkBox2 is cleared, hiding textView3, and checkBox1, cleared in
		// the round before, is clicked back on, so only column 1 is gone.
		for (int i = 0; i < 3; i++) {
			Activity settings = App.tap(App.launch(), R.id.button8);
			settings.findViewById(boxes[i]).performClick();
			if (i > 0)
				settings.findViewById(boxes[i - 1]).performClick();
			View row = firstRow();
			for (int c = 0; c < 3; c++)
				assertEquals(c == i ? View.GONE : View.VISIBLE, row.findViewById(columns[c]).getVisibility());
		}
	}

	@Test
	public void fontOutsideTheFirstFiveSelectsPositionOne() {
		// commit writes before Parametres starts, so its setup reads this name; the test pins the
		// result at position 1.
		FavoritesTest.prefs().edit().putString("font_name", "DejaVuSerifCondensed").commit();
		Activity settings = App.tap(App.launch(), R.id.button8);
		assertEquals(1, ((Spinner) settings.findViewById(R.id.spinner1)).getSelectedItemPosition());
	}

	@Test
	public void aboutChooserShowsEachText() {
		Activity chooser = App.tap(App.launch(), R.id.button9);
		Activity mine = App.tap(chooser, R.id.button1);
		// Picking an about text finishes the chooser.
		assertTrue(chooser.isFinishing());
		assertTrue(((TextView) mine.findViewById(R.id.textView1)).getText().toString().startsWith("Qui sommes-nous ?\n"));

		chooser = App.tap(App.launch(), R.id.button9);
		Activity app = App.tap(chooser, R.id.button2);
		assertTrue(((TextView) app.findViewById(R.id.textView1)).getText().toString().startsWith("L'application\n"));
	}
}
