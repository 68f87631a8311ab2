/*
 * A main-menu screen whose buttons each open another screen, all in the Bauhaus font. One button
 * reopens the last page read. That button relies on the preference "LASTREADsubNoAndNo", which
 * MyFragment.onStop writes as "subNo-(No-1)". The button is enabled only while that key exists,
 * and the check runs in both onCreate and onResume. Search asks in a dialog which of two search
 * screens to open.
 */
package ir.telvara.frenchmafatih;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class Main extends Activity implements View.OnClickListener {

	
	/**
	 * Repeats the check from onCreate, because the preference can be written by a reading screen
	 * while this activity is in the background; without it the resume button would stay disabled
	 * after the first read.
	 */
	@Override
	protected void onResume() {
	   
		super.onResume();
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this
				.getBaseContext());
		String LR = settings.getString("LASTREADsubNoAndNo", null);

		if (LR == null) {
			btn4.setEnabled(false);

		} else
			btn4.setEnabled(true);

	}

	/**
	 * Buttons found in onCreate; they must be set before onResume or onClick use them.
	 */
	Button btn1, btn2, btn3, btn4, btn5, btn7, btn8, btn9;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);
		Toast.makeText(this, R.string.hello_world, Toast.LENGTH_LONG).show();
		//
		btn1 = (Button) findViewById(R.id.button1);
		btn2 = (Button) findViewById(R.id.button2);
		btn3 = (Button) findViewById(R.id.button3);
		btn4 = (Button) findViewById(R.id.button4);
		btn5 = (Button) findViewById(R.id.button5);
		btn7 = (Button) findViewById(R.id.button7);
		btn8 = (Button) findViewById(R.id.button8);
		btn9 = (Button) findViewById(R.id.button9);
		//
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);
		btn7.setOnClickListener(this);
		btn8.setOnClickListener(this);
		btn9.setOnClickListener(this);
		//
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		// One typeface is loaded from the app's assets and shared by all eight buttons.
		Typeface font1 = Typeface.createFromAsset(getAssets(), "fnt/"
				+ "Bauhaus" + ".ttf");
		btn1.setTypeface(font1);
		btn2.setTypeface(font1);
		btn3.setTypeface(font1);
		btn4.setTypeface(font1);
		btn5.setTypeface(font1);
		btn7.setTypeface(font1);
		btn8.setTypeface(font1);
		btn9.setTypeface(font1);

		String LR = settings.getString("LASTREADsubNoAndNo", null);

		if (LR == null) {
			btn4.setEnabled(false);

		} else
			btn4.setEnabled(true);

	}

	/**
	 * Picks the action by comparing the clicked view's id with each button's id; every branch
	 * starts another activity or shows a dialog.
	 */
	@Override
	public void onClick(View v) {

		if (v.getId() == btn1.getId()) {
			startActivity(new Intent(Main.this, Sommaire.class));
		} else if (v.getId() == btn2.getId()) {
			startActivity(new Intent(Main.this, QuestRel.class));
		} else if (v.getId() == btn3.getId()) {
			startActivity(new Intent(Main.this, Favoris.class));
		} else if (v.getId() == btn4.getId()) {
			// The stored value has the form "subNo-No", so "3-6" gives subNo 3 and No 6. Both are
			// sent to Content1 as int extras. The second part is the page's own No minus one, as
			// saved by MyFragment.onStop.
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(getBaseContext());
			String lastSubNo = settings.getString("LASTREADsubNoAndNo", null)
					.split("-")[0];
			String lastNo = settings.getString("LASTREADsubNoAndNo", null)
					.split("-")[1];
			Intent intent = new Intent(Main.this, Content1.class);
			intent.putExtra("subNo", Integer.valueOf(lastSubNo));
			intent.putExtra("No", Integer.valueOf(lastNo));
			startActivity(intent);

		} else if (v.getId() == btn5.getId()) {
			// The search dialog offers two buttons: the positive one opens Rechercher and the
			// neutral one opens RechercherInTopics.
			AlertDialog.Builder SearchType_Q = new AlertDialog.Builder(this);
			SearchType_Q.setMessage(getResources().getString(
					R.string.search_type));
			SearchType_Q.setPositiveButton("Contenus du sommaire",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							startActivity(
									new Intent(Main.this, Rechercher.class)); 
						}

					});

			SearchType_Q.setNeutralButton("Titres du sommaire",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							
							startActivity(new Intent(Main.this,
									RechercherInTopics.class)); 

						}
					});

			SearchType_Q.create();
			SearchType_Q.show();
		} else if (v.getId() == btn7.getId()) {
			startActivity(new Intent(Main.this, HelpMain.class));
		} else if (v.getId() == btn8.getId()) {
			startActivity(new Intent(Main.this, Parametres.class));
		} else if (v.getId() == btn9.getId()) {
			// About is told to show the "all" content through the "type" extra.
			Intent intent = new Intent(Main.this, About.class);
			intent.putExtra("type", "all");
			startActivity(intent);
		}
	}

}
