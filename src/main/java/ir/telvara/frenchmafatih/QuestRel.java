/*
 * Shows a text in the Bauhaus font with tappable links, and offers a button that opens a chooser
 * for sending a plain-text email with the recipient, subject and body already filled in.
 */
package ir.telvara.frenchmafatih;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class QuestRel extends Activity {

	Button btn1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.questrel_activity);
		TextView t1 = (TextView) findViewById(R.id.text1);
		t1.setTypeface(Typeface.createFromAsset(getAssets(), "fnt/Bauhaus.ttf"));
		// Without this movement method, links in the text would not respond to taps.
		t1.setMovementMethod(LinkMovementMethod.getInstance());
		
		btn1 = (Button) findViewById(R.id.button1);
		btn1.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// ACTION_SEND with type text/plain lets any app that accepts plain text appear in
				// the chooser, not only mail apps.
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				String[] tos = {"contact@support.example",""};
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, tos);
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "De Mafatih Français!");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "écrivez vos questions s'il vous plaît.");
				emailIntent.setType("text/plain");
                startActivity(Intent.createChooser(emailIntent, "Envoyer un e-mail..."));
			}
		});
	}

}
