/*
 * Lets the user choose how texts are displayed and stores the choices in the default shared
 * preferences. The three checkboxes write their flags (ShowArabic, ShowTrans, ShowPronun) as soon
 * as they change. The size bar, line-spacing bar and font spinner only restyle the two sample
 * views text2 and text3 as a live preview, and those three values are saved together in onStop.
 * The same keys and defaults (font_size 15, linesp 5, font_name Bauhaus) are used when reading
 * here and when writing in onStop.
 */
package ir.telvara.frenchmafatih;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

public class Parametres extends Activity {
	
	private SharedPreferences settings;
	private TextView text1, text2, text3, text4, text5;
	private SeekBar size_seek, linesp_seek;
	private CheckBox check1, check2, check3;
	private Spinner font_selector;
	
	boolean first = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.font_activity);
		// Read once here and reused by every listener and by onStop.
		settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		
		check1 = (CheckBox) findViewById(R.id.checkBox1);
		check2 = (CheckBox) findViewById(R.id.checkBox2);
		check3 = (CheckBox) findViewById(R.id.checkBox3);
		
		check1.setTypeface(Typeface.createFromAsset(getAssets(), "fnt/Bauhaus.ttf"));
		check2.setTypeface(Typeface.createFromAsset(getAssets(), "fnt/Bauhaus.ttf"));
		check3.setTypeface(Typeface.createFromAsset(getAssets(), "fnt/Bauhaus.ttf"));
		
		// Each box starts checked when its key has never been written.
		check1.setChecked(settings.getBoolean("ShowArabic", true));
		check2.setChecked(settings.getBoolean("ShowTrans", true));
		check3.setChecked(settings.getBoolean("ShowPronun", true));
		
		check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// commit writes synchronously, so the flag is stored before the listener returns.
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("ShowArabic", isChecked);
				editor.commit();
			}});
		
		check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("ShowTrans", isChecked);
				editor.commit();
			}});
		
		check3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("ShowPronun", isChecked);
				editor.commit();
			}});
		
		size_seek = (SeekBar) findViewById(R.id.seekBar1);
		// Progress is restored before the listener is attached, so the preview code does not run
		// yet; that code needs text2 and text3, which are only assigned further down.
		size_seek.setProgress(settings.getInt("font_size", 15));
		size_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
					// The raw progress is used as the text size in scaled pixels, so progress 15
					// gives 15sp.
					text2.setTextSize(progress);
					text3.setTextSize(progress);
			}
		});
		
		linesp_seek = (SeekBar) findViewById(R.id.seekBar2);
		// The spacing is stored as a float but the bar holds an int, so the saved value is
		// truncated; 5.0 becomes progress 5.
		linesp_seek.setProgress((int) settings.getFloat("linesp", 5));
		linesp_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
					// Progress is the extra space added between lines, and the multiplier stays at
					// 1 so only the additive part changes.
					text2.setLineSpacing(progress, 1);
					text3.setLineSpacing(progress, 1);
			}
		});
		
		text1 = (TextView) findViewById(R.id.textView1);
		text2 = (TextView) findViewById(R.id.textView2);
		text3 = (TextView) findViewById(R.id.textView3);
		text4 = (TextView) findViewById(R.id.textView4);
		text5 = (TextView) findViewById(R.id.textView5);
		
		text1.setTypeface(Typeface.createFromAsset(getAssets(), "fnt/Bauhaus.ttf"));
		text4.setTypeface(Typeface.createFromAsset(getAssets(), "fnt/Bauhaus.ttf"));
		text5.setTypeface(Typeface.createFromAsset(getAssets(), "fnt/Bauhaus.ttf"));
		
		// Builds the asset path from the saved font name, so "Bauhaus" gives "fnt/Bauhaus.ttf";
		// the name must match a file in the fnt asset folder.
		text2.setTypeface(Typeface.createFromAsset(getAssets(), "fnt/"+settings.getString("font_name", "Bauhaus")+".ttf"));
		text3.setTypeface(Typeface.createFromAsset(getAssets(), "fnt/"+settings.getString("font_name", "Bauhaus")+".ttf"));
		text2.setTextSize(settings.getInt("font_size", 15));
		text3.setTextSize(settings.getInt("font_size", 15));
		
		text2.setLineSpacing(settings.getFloat("linesp", 5), 1);
		text3.setLineSpacing(settings.getFloat("linesp", 5), 1);
		
		font_selector = (Spinner) findViewById(R.id.spinner1);
		// Scans the first five spinner entries for the saved font name. The last match wins, and
		// position 1 is used when nothing matches. The adapter must hold at least five entries.
		int postt = 1;
		for(int i=0; i<5;i++)
			if(settings.getString("font_name", "Bauhaus").equals(font_selector.getItemAtPosition(i).toString()))
				postt = i;
		font_selector.setSelection(postt, true);
		font_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// The text of each spinner entry is also the font file name, so the preview
				// typeface follows the chosen entry.
				text2.setTypeface(Typeface.createFromAsset(getAssets(), "fnt/"+ font_selector.getSelectedItem() +".ttf"));
				text3.setTypeface(Typeface.createFromAsset(getAssets(), "fnt/"+ font_selector.getSelectedItem() +".ttf"));
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}});
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		SharedPreferences.Editor editor = settings.edit();
		// String.valueOf stores "null" instead of throwing when no item is selected.
		editor.putString("font_name", String.valueOf(font_selector.getSelectedItem()));
		editor.putInt("font_size", size_seek.getProgress());
		// The integer progress is widened to fit the float key, which is read back with getFloat.
		editor.putFloat("linesp", linesp_seek.getProgress());
		editor.commit();
	}

}
