/*
 * Drives Main's search button. Its dialog opens Rechercher (positive) to search texts or
 * RechercherInTopics (neutral) to search titles. find types a word, presses search and idles;
 * results are counted in a toast and listed, and tapping a hit opens Content1.
 */
package ir.telvara.frenchmafatih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/** The search button's dialog, answered with {@code button}. */
	static Activity search(int button) {
		Activity main = App.launch();
		main.findViewById(R.id.button5).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Où chercher ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		dialog.getButton(button).performClick();
		return App.next(main);
	}

	/** Looks for {@code word} and returns the list of hits. */
	static ListView find(Activity search, String word) {
		((EditText) search.findViewById(R.id.searchText1)).setText(word);
		search.findViewById(R.id.button1).performClick();
		App.idle();
		return search.findViewById(R.id.list1);
	}

	static String title(Activity page) {
		// Returns element No of the opened page's S, which the tests compare with the expected
		// title.
		return ((Content1) page).S[((Content1) page).No];
	}

	@Test
	public void contentSearchListsTextsAndOpensThemHighlighted() {
		Activity search = search(DialogInterface.BUTTON_POSITIVE);
		assertTrue(search instanceof Rechercher);
		ListView hits = find(search, "lumière");
		assertEquals("3 résultat(s) trouvé(s)", ShadowToast.getTextOfLatestToast());
		assertEquals(3, hits.getCount());
		String row = ReadingTest.text(App.row(hits, 1), R.id.textViewlist);
		// A text hit shows the title, a newline, then a snippet around the match framed by "...".
		assertEquals("Douas 5\n... texte 3.5 : que la lumière soit sur ce ...", row);

		App.tapRow(hits, 1);
		Activity page = App.next(search);
		assertEquals("Douas 5", title(page));
		TextView french = App.row((ListView) page.findViewById(R.id.listView1), 0).findViewById(R.id.textView3);
		Spanned text = (Spanned) french.getText();
		ForegroundColorSpan red = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
		// OR-ing in a full alpha byte makes the check ignore the span's alpha, so pure red at any
		// opacity passes.
		assertEquals(Color.RED, red.getForegroundColor() | 0xFF000000);
		assertEquals("lumière", text.subSequence(text.getSpanStart(red), text.getSpanEnd(red)).toString());

		// A search with no hits still updates the toast and empties the list.
		assertEquals(0, find(search, "introuvable").getCount());
		assertEquals("0 résultat(s) trouvé(s)", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void titleSearchListsMatchingTitlesAndOpensThem() {
		Activity search = search(DialogInterface.BUTTON_NEUTRAL);
		assertTrue(search instanceof RechercherInTopics);
		// Upper-case "DOUAS" finds 17 titles, so matching ignores case.
		ListView hits = find(search, "DOUAS");
		assertEquals(17, hits.getCount());
		assertEquals("Grands douas 2", ReadingTest.text(App.row(hits, 9), R.id.textViewlist));
		App.tapRow(hits, 9);
		assertEquals("Grands douas 2", title(App.next(search)));
	}

	@Test
	public void secondTitleSearchShowsOnlyItsOwnHits() {
		Activity search = search(DialogInterface.BUTTON_NEUTRAL);
		find(search, "douas");
		// Matching is by substring, so "coran 2" also finds "Coran 20" and "Coran 21", and the 17
		// earlier hits for "douas" are not kept.
		ListView hits = find(search, "coran 2");
		assertEquals("3 résultat(s) trouvé(s)", ShadowToast.getTextOfLatestToast());
		assertEquals(3, hits.getCount());
		assertEquals("Coran 20", ReadingTest.text(App.row(hits, 1), R.id.textViewlist));
		App.tapRow(hits, 2);
		assertEquals("Coran 21", title(App.next(search)));
	}
}
