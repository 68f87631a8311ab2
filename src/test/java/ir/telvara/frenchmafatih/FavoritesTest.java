/*
 * Checks bookmarks made by long-pressing a title and by ticking a page's checkbox, all kept in the
 * default-preference strings SELECTEDi and SELECTEDj. It also checks the Favoris screen, opened
 * from Main, which lists, opens and removes them. Robolectric starts each test with fresh
 * preferences, so every test builds its own bookmarks.
 */
package ir.telvara.frenchmafatih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static String stored() {
		// Joins both keys with "/", so an absent key reads "null", and one bookmark of section 3,
		// entry 2 reads "3/2".
		return prefs().getString("SELECTEDi", null) + "/" + prefs().getString("SELECTEDj", null);
	}

	/** Ticks the favourite box of entry {@code row} of section {@code section}. */
	static void tick(int section, int row) {
		ReadingTest.page(section, row).findViewById(R.id.selected).performClick();
	}

	static ListView favourites() {
		return ((Favoris) App.tap(App.launch(), R.id.button3)).getListView();
	}

	@Test
	public void longPressOnTitleBookmarksItOnce() {
		SubSommaire titles = (SubSommaire) ReadingTest.section(3);
		ListView list = titles.getListView();
		App.longPress(list, 2, 0);
		assertEquals("Ajouté aux favoris", ShadowToast.getTextOfLatestToast());
		assertEquals("3/2", stored());
		assertEquals(View.VISIBLE, App.row(list, 2).findViewById(R.id.imageView1).getVisibility());
		assertEquals(View.GONE, App.row(list, 1).findViewById(R.id.imageView1).getVisibility());

		// A repeated long press only warns; the stored strings stay unchanged, so a title is never
		// stored twice.
		App.longPress(list, 2, 0);
		assertEquals("Ce titre est déjà dans les favoris", ShadowToast.getTextOfLatestToast());
		assertEquals("3/2", stored());
		// The new pair goes in front, joined by "%": "3"/"2" plus section 3, entry 5 becomes
		// "3%3"/"5%2".
		App.longPress(list, 5, 0);
		assertEquals("3%3/5%2", stored());
	}

	@Test
	public void pageCheckboxAddsAndRemovesTheEntry() {
		tick(1, 4);
		assertEquals("Ajouté aux favoris", ShadowToast.getTextOfLatestToast());
		assertEquals("1/4", stored());

		Content1 again = ReadingTest.page(1, 4);
		CheckBox box = again.findViewById(R.id.selected);
		assertTrue(box.isChecked());
		box.performClick();
		assertEquals("Retiré des favoris", ShadowToast.getTextOfLatestToast());
		assertFalse(box.isChecked());
		// Removing the last bookmark deletes both keys rather than leaving empty strings.
		assertNull(prefs().getString("SELECTEDi", null));
		assertNull(prefs().getString("SELECTEDj", null));
	}

	@Test
	public void favouritesListOpensAndRemovesEntries() {
		tick(3, 2);
		tick(1, 5);
		tick(6, 0);
		ListView list = favourites();
		assertEquals(3, list.getCount());
		// Newest first: tick(6, 0) is row 0, tick(1, 5) is row 1 and tick(3, 2) is row 2.
		assertEquals("Grands douas 1", ReadingTest.text(App.row(list, 0), R.id.textViewlist));
		assertEquals("Coran 6", ReadingTest.text(App.row(list, 1), R.id.textViewlist));

		Activity favoris = (Activity) list.getContext();
		App.tapRow(list, 2);
		assertTrue(ReadingTest.shows(App.next(favoris).findViewById(R.id.pager_title_strip), "Douas 3"));

		App.longPress(list, 1, 0);
		// Removal reopens Favoris, so the new list comes from App.next. The two entries left are
		// checked in the order that new list gives them.
		ListView after = ((Favoris) App.next(favoris)).getListView();
		assertEquals(2, after.getCount());
		assertEquals("Douas 3", ReadingTest.text(App.row(after, 0), R.id.textViewlist));
		assertEquals("Grands douas 1", ReadingTest.text(App.row(after, 1), R.id.textViewlist));
	}

	@Test
	public void removingTheOnlyFavouriteHidesTheList() {
		tick(2, 0);
		ListView list = favourites();
		assertEquals(View.VISIBLE, list.getVisibility());
		App.longPress(list, 0, 0);
		assertNull(prefs().getString("SELECTEDi", null));
		// The new Favoris hides its list once the store is empty.
		assertEquals(View.GONE, ((Favoris) App.next((Activity) list.getContext())).getListView().getVisibility());
	}

	@Test
	public void pageAndTitleBookmarksShareOneStore() {
		App.longPress(((SubSommaire) ReadingTest.section(4)).getListView(), 1, 0);
		tick(2, 7);
		assertTrue(((CheckBox) ReadingTest.page(4, 1).findViewById(R.id.selected)).isChecked());
		// The title bookmark of section 4, entry 1 ticks that page's box, and the later page tick
		// goes in front of it in the same strings.
		assertEquals("2%4/7%1", stored());
	}
}
