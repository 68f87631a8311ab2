/*
 * Follows the reading path Main, Sommaire, SubSommaire, Content1, plus the transliteration table.
 * section and page are reused by the other tests to reach a titles list or a page as a user would,
 * each time from a fresh Main. Sections count from 1 and rows from 0, as on screen.
 */
package ir.telvara.frenchmafatih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

	/** Main, then the table of contents, then section {@code section}'s titles. */
	static Activity section(int section) {
		Activity sommaire = App.tap(App.launch(), R.id.button1);
		// Sommaire opens section s from row s - 1.
		App.tapRow(((Sommaire) sommaire).getListView(), section - 1);
		return App.next(sommaire);
	}

	/** Entry {@code row} of section {@code section}, opened from its titles list. */
	static Content1 page(int section, int row) {
		Activity titles = section(section);
		App.tapRow(((SubSommaire) titles).getListView(), row);
		return (Content1) App.next(titles);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Searches depth-first for a TextView with exactly this text. Only that view's own visibility
	 * counts, so a hidden match is skipped and the search goes on, while a visible match inside a
	 * hidden parent still returns true.
	 */
	static boolean shows(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return v.getVisibility() == View.VISIBLE;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (shows(((ViewGroup) v).getChildAt(i), text))
					return true;
		return false;
	}

	@Test
	public void tableOfContentsOpensSectionTitles() {
		Activity sommaire = App.tap(App.launch(), R.id.button1);
		ListView list = ((Sommaire) sommaire).getListView();
		assertEquals(7, list.getCount());
		assertEquals("Douas", text(App.row(list, 2), R.id.textViewlist));

		Activity titles = section(3);
		assertTrue(titles instanceof SubSommaire);
		assertEquals(8, ((SubSommaire) titles).getListView().getCount());
		assertEquals("Douas 1", text(App.row(((SubSommaire) titles).getListView(), 0), R.id.textViewlist));
		ImageView header = titles.findViewById(R.id.imageSubject);
		// getCreatedFromResId proves the header image was set from douas_titles for section 3.
		assertEquals(R.drawable.douas_titles, shadowOf(header.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void titleOpensItsPageInThreeColumnsWithDollarCellsHidden() {
		Content1 page = page(1, 0);
		assertTrue(shows(page.findViewById(R.id.pager_title_strip), "Coran 1"));
		ListView rows = page.findViewById(R.id.listView1);
		// Section 1, entry 1 has 40 rows. Row 1's Arabic cell is hidden while its other cells
		// stay, which matches the single cell left out of sharing in ShareTest (40 × 3 − 1 lines).
		assertEquals(40, rows.getCount());
		View first = App.row(rows, 0);
		assertEquals("Prononciation 1.1, ligne 1", text(first, R.id.textView1));
		assertEquals("نص عربي 1.1، 1", text(first, R.id.textView2));
		assertEquals("Traduction 1.1, ligne 1", text(first, R.id.textView3));
		View second = App.row(rows, 1);
		assertEquals(View.GONE, second.findViewById(R.id.textView2).getVisibility());
		assertEquals(View.VISIBLE, second.findViewById(R.id.textView1).getVisibility());
	}

	@Test
	public void lastRowWithAnEmptyTranslationStillShows() {
		ListView rows = page(1, 2).findViewById(R.id.listView1);
		assertEquals(2, rows.getCount());
		View last = App.row(rows, 1);
		assertEquals("Prononciation du texte 1.3, fin", text(last, R.id.textView1));
		// An empty last translation still yields a row, with "" in textView3.
		assertEquals("", text(last, R.id.textView3));
	}

	@Test
	public void forwardOpensNextEntryAndWrapsAfterTheLast() {
		// Section 3 has 8 entries, 0 to 7. Forward from 6 opens 7, "Douas 8", and forward from 7
		// wraps to No 0, "Douas 1"; each forward finishes the page it leaves.
		Content1 page = page(3, 6);
		Content1 next = (Content1) App.tap(page, R.id.forward);
		assertTrue(page.isFinishing());
		assertTrue(shows(next.findViewById(R.id.pager_title_strip), "Douas 8"));
		Content1 wrapped = (Content1) App.tap(next, R.id.forward);
		assertEquals(0, wrapped.getIntent().getIntExtra("No", -1));
		assertTrue(shows(wrapped.findViewById(R.id.pager_title_strip), "Douas 1"));
	}

	@Test
	public void resumeReopensLastPageAtItsFirstVisibleRow() {
		Content1 page = page(1, 0);
		ListView rows = page.findViewById(R.id.listView1);
		// Idle so the list has moved to row 12 before back. Back then stores "1-0", section 1
		// entry 0, as the last page read.
		rows.setSelection(12);
		App.idle();
		App.back(page);
		assertEquals("1-0", PreferenceManager.getDefaultSharedPreferences(page).getString("LASTREADsubNoAndNo", null));

		Activity main = App.launch();
		assertTrue(main.findViewById(R.id.button4).isEnabled());
		Content1 resumed = (Content1) App.tap(main, R.id.button4);
		assertTrue(shows(resumed.findViewById(R.id.pager_title_strip), "Coran 1"));
		// Idle lets the posted scroll restore run before the first visible row is read.
		App.idle();
		assertEquals(12, ((ListView) resumed.findViewById(R.id.listView1)).getFirstVisiblePosition());
	}

	@Test
	public void storedRowIsRestoredOnlyOnTheSamePage() {
		// The stored row 12 belongs to page 1-0, so opening section 2, entry 0 must start at row
		// 0.
		PreferenceManager.getDefaultSharedPreferences(App.launch()).edit()
				.putString("LASTREADsubNoAndNo", "1-0").putString("LASTREADlineNo", "12").commit();
		Intent other = new Intent(App.launch(), Content1.class).putExtra("subNo", 2).putExtra("No", 0);
		Activity page = App.start(other);
		App.idle();
		assertEquals(0, ((ListView) page.findViewById(R.id.listView1)).getFirstVisiblePosition());
	}

	@Test
	public void transliterationTableIsTheLastRowOfTheTableOfContents() {
		Activity sommaire = App.tap(App.launch(), R.id.button1);
		App.tapRow(((Sommaire) sommaire).getListView(), 6);
		Activity table = App.next(sommaire);
		assertTrue(table instanceof Translitteration);
		ListView list = table.findViewById(R.id.listView1);
		assertEquals(9, list.getCount());
		View row = App.row(list, 0);
		assertEquals("ā", text(row, R.id.textView1));
		assertEquals("a long, comme dans « âme »", text(row, R.id.textView2));
		// Row 8 of the table has an empty description.
		assertEquals("", text(App.row(list, 8), R.id.textView2));
	}
}
