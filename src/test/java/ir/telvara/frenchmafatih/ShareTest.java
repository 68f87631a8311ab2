/*
 * Covers the page's options menu, the two entries of a row's long-press menu (share this row,
 * share chosen lines), the sharing screen that edits and sends the text, and the Questions
 * screen's mail link.
 */
package ir.telvara.frenchmafatih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/**
	 * Pronunciation and translation of row 0 of section 1, entry 1.
	 */
	static final String ROW1 = "Prononciation 1.1, ligne 1", ROW2 = "Traduction 1.1, ligne 1";

	static ListView rows(Activity page) {
		return page.findViewById(R.id.listView1);
	}

	static String shared(Activity sharing) {
		return ((EditText) sharing.findViewById(R.id.editText1)).getText().toString();
	}

	@Test
	public void pageMenuOpensSettingsFavouritesAndAbout() {
		Content1 page = ReadingTest.page(1, 0);
		Menu menu = shadowOf(page).getOptionsMenu();
		assertEquals(3, menu.size());
		assertNotNull(menu.findItem(R.id.action_settings));
		assertNotNull(menu.findItem(R.id.action_favorites));
		assertNotNull(menu.findItem(R.id.action_about));

		shadowOf(page).clickMenuItem(R.id.action_settings);
		assertTrue(App.next(page) instanceof Parametres);
		shadowOf(page).clickMenuItem(R.id.action_favorites);
		assertTrue(App.next(page) instanceof Favoris);
		shadowOf(page).clickMenuItem(R.id.action_about);
		assertNotNull(App.next(page).findViewById(R.id.button2));
	}

	@Test
	public void shareSendsTheRowAndTheEditedText() {
		Content1 page = ReadingTest.page(1, 0);
		App.longPress(rows(page), 1, 0);
		Activity sharing = App.next(page);
		// Row 1's hidden Arabic cell becomes an empty part, so three parts joined by blank lines
		// give four newlines in a row.
		assertEquals("Prononciation 1.1, ligne 2\n\n\n\nTraduction 1.1, ligne 2", shared(sharing));

		((EditText) sharing.findViewById(R.id.editText1)).setText("Texte modifié");
		// The send intent carries the edited text, not the original row.
		sharing.findViewById(R.id.button1).performClick();
		Intent send = shadowOf(sharing).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Texte modifié", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareAllOffersLinesWithoutDollarAndSendsOnlyTicked() {
		Content1 page = ReadingTest.page(1, 0);
		App.longPress(rows(page), 0, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView lines = (ListView) shadowOf(dialog).getView();
		// 40 rows of 3 cells, less the one hidden cell, gives 119 lines. Lines run row by row, so
		// index 3 is row 2's pronunciation and index 4, with no Arabic between them, is its
		// translation.
		assertEquals(40 * 3 - 1, lines.getCount());
		for (int i = 0; i < lines.getCount(); i++)
			assertFalse(lines.getItemAtPosition(i).toString().contains("$"));
		assertEquals("Traduction 1.1, ligne 2", lines.getItemAtPosition(4));

		App.tapRow(lines, 0);
		App.tapRow(lines, 2);
		App.tapRow(lines, 3);
		App.tapRow(lines, 3);
		// Tapping 3 twice unticks it, leaving 0 and 2. Each ticked line is sent with "\n\n" before
		// it, so the text starts with a blank line.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("\n\n" + ROW1 + "\n\n" + ROW2, shared(App.next(page)));
	}

	@Test
	public void shareWorksOnAPageOpenedBySearch() {
		Activity search = SearchTest.search(DialogInterface.BUTTON_POSITIVE);
		App.tapRow(SearchTest.find(search, "lumière"), 0);
		Activity page = App.next(search);
		App.longPress(rows(page), 0, 0);
		// The first "lumière" hit is text 1.2, and sharing its row 0 joins all three cells.
		assertEquals("Prononciation du texte 1.2\n\nنص عربي 1.2\n\nTraduction du texte 1.2 : que la lumière soit sur ce chemin",
				shared(App.next(page)));
	}

	@Test
	public void questionsShowLinkedTextAndMailThroughAChooser() {
		Activity questions = App.tap(App.launch(), R.id.button2);
		TextView text = questions.findViewById(R.id.text1);
		// LinkMovementMethod makes the mailto span tappable.
		assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
		URLSpan link = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class)[0];
		assertEquals("mailto:contact@support.example", link.getURL());

		questions.findViewById(R.id.button1).performClick();
		Intent chooser = shadowOf(questions).getNextStartedActivity();
		// The mail goes through a chooser; the inner ACTION_SEND holds the address, the subject
		// and the text/plain type.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("contact@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("De Mafatih Français!", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("text/plain", mail.getType());
	}
}
