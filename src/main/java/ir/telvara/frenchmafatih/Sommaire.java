/*
 * Lists the SommaireList string array under a header image and turns a tapped row into the intent
 * for the next screen.
 */
package ir.telvara.frenchmafatih;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * Table of contents: rows 1 to 6 open that section's titles in SubSommaire, and the last row
 * opens the transliteration table.
 */
public class Sommaire extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subtitles);
		((ImageView) findViewById(R.id.imageSubject)).setImageResource(R.drawable.sommaire_titles);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.textViewlist,
				getResources().getStringArray(R.array.SommaireList)));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent;
		// Rows 0 to 5 map to sections 1 to 6, so row 2 opens section 3. Every position from 6 up,
		// not only the last row, opens Translitteration.
		if (position < 6) {
			intent = new Intent(Sommaire.this, SubSommaire.class);
			// SubSommaire numbers its sections from 1.
			intent.putExtra("SubName", position + 1);
		} else
			intent = new Intent(Sommaire.this, Translitteration.class);
		startActivity(intent);
	}
}
