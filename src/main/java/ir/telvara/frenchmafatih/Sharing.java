/*
 * Shows the text passed in the share_text extra in an editable field using the user's font, line
 * spacing and size, and on button press sends the edited text to other apps as plain text through
 * ACTION_SEND.
 */
package ir.telvara.frenchmafatih;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Sharing extends Activity{
	EditText editor;
	Button btn1;
	String share_text;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sharing_activity);
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		editor = (EditText)findViewById(R.id.editText1);
		btn1 = (Button)findViewById(R.id.button1);
		// The launching intent must carry extras; without them getExtras() returns null and this
		// line fails.
		share_text = getIntent().getExtras().getString("share_text");
		editor.setText(share_text);
		editor.setTypeface(Typeface.createFromAsset(getAssets(),
				"fnt/"+settings.getString("font_name", "Bauhaus")+".ttf"));
		// Adds linesp pixels between lines (default 5) with the multiplier kept at 1; font_size
		// defaults to 15 scaled pixels.
		editor.setLineSpacing(settings.getFloat("linesp",5), 1);
		editor.setTextSize(settings.getInt("font_size",15));
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				// Sends the field's current, possibly edited contents rather than the original
				// share_text.
				sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, editor.getText().toString());
				startActivity(sendIntent);
			}
		});
	}
}
