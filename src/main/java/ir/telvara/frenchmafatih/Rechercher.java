/*
 * Full-text search over the bundled section texts. onCreate loads six title arrays and wires up
 * the button and the list. Each button press scans every asset file src/aN/b (M).txt for the typed
 * text, ignoring case. For each hit it records the title, a snippet around the match, the section
 * number and the file number in four parallel lists, which become arrays for a highlighting
 * adapter. Tapping a row opens Content1 with that row's section, its zero-based item index and the
 * search text, so the arrays must stay aligned by position.
 */
package ir.telvara.frenchmafatih;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

public class Rechercher extends Activity implements View.OnClickListener{

	EditText search_item;
	Button search_btn;
	ListView finded_list;
	TextView findstr;
	SharedPreferences settings;
	/**
	 * Titles and snippets of the current search's hits; index k in each list describes the same
	 * hit.
	 */
	ArrayList<String> array_finded = new ArrayList<String>();
	ArrayList<String> array_findedv = new ArrayList<String>();


	/**
	 * Section number (1 to 6) and one-based file number of each hit, kept parallel to the two
	 * lists above.
	 */
	ArrayList<Integer> subNo_item_array = new ArrayList<Integer>();
	ArrayList<Integer> No_item_array = new ArrayList<Integer>();

	String [] titles;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);

		// One title array per section: entry j-1 of Sn is the heading shown for file b (j).txt in
		// folder aN.
		S1 = getResources().getStringArray(R.array.S1);
		S2 = getResources().getStringArray(R.array.S2);
		S3 = getResources().getStringArray(R.array.S3);
		S4 = getResources().getStringArray(R.array.S4);
		S5 = getResources().getStringArray(R.array.S5);
		S6 = getResources().getStringArray(R.array.S6);

		search_btn = (Button)findViewById(R.id.button1);
		search_btn.setOnClickListener(this);
		findstr = (TextView) findViewById(R.id.textView1);
		search_item = (EditText)findViewById(R.id.searchText1);
		settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		// The input uses the font chosen in preferences, defaulting to Bauhaus, while the label
		// below always uses Bauhaus.
		search_item.setTypeface(Typeface.createFromAsset(getAssets(),
				"fnt/"+settings.getString("font_name", "Bauhaus")+".ttf"));
		
		findstr.setTypeface(Typeface.createFromAsset(getAssets(),
				"fnt/"+"Bauhaus"+".ttf"));
		
		registerForContextMenu((ListView)findViewById(R.id.list1));
		finded_list = (ListView) findViewById(R.id.list1);
		finded_list.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i = new Intent(Rechercher.this,Content1.class);
				search_item = (EditText)findViewById(R.id.searchText1);

				// Position indexes the arrays built by the last search; No_item holds one-based
				// file numbers, so a hit in b (5).txt is sent as 4.
				i.putExtra("subNo",subNo_item[position]);
				i.putExtra("No",No_item[position]-1);
				i.putExtra("SEARCHT",search_item.getText().toString());
				i.putExtra("SEARCH",true);
				startActivity(i);
			}
		});	
	}


	/**
	 * Renders each hit as a green heading over its snippet, with exact occurrences of the keyword
	 * in red.
	 */
	private class MyAdapter extends ArrayAdapter<String> {

		private final String[] headings;
		private String[] bodies;
		private String keyword;


		public MyAdapter(Context context, int resource, 
				int textViewResourceId, String[] headings, String[] bodies, String keyword) {
			super(context, resource, textViewResourceId, headings);
			this.headings = headings;
			this.bodies = bodies;
			this.keyword = keyword;

		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is not reused; the icon is
			// hidden because hits have no image.
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);		      
			View rowView = inflater.inflate(R.layout.list_item, parent, false);
			ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView1);
			imageView.setVisibility(View.GONE);
			TextView textView = (TextView) rowView.findViewById(R.id.textViewlist);
			textView.setTypeface(Typeface.createFromAsset(getAssets(),
					"fnt/"+settings.getString("font_name", "Bauhaus")+".ttf"));

			// highlight keyword in text
			String html = "<font color='green'>" + headings[position] + "</font>"
					+"<br>" +bodies[position].replace(keyword
							, "<font color='red'>" + keyword + "</font>").replace("\n", "<br>");

			// Newlines were turned into <br> because Html.fromHtml collapses plain line breaks;
			// the keyword replace is case-sensitive, so only same-case occurrences turn red.
			textView.setText(Html.fromHtml(html), TextView.BufferType.SPANNABLE);
			return rowView;
		}
	}
	ArrayAdapter<String> adapter = null;

	@Override
	public void onClick(View v) {
		// The Handler belongs to the UI thread, so post runs this Thread object's run() there as a
		// plain Runnable; no thread is started and the scan holds the UI until done.
		Handler handler = new Handler();
		handler.post(new Thread(){
			@Override
			public void run() {
				// Drops the previous search's results so the lists hold only this run's hits.
				array_finded.clear();
				array_findedv.clear();
				No_item_array.clear();
				subNo_item_array.clear();
				int j=1,i=1,counter = 0;
				final String searchitem = search_item.getText().toString();
				// number of text files per section, plus one
				int section_files[] = {22,80,9,71,32,10};
				try {
					while(i<7){
						// For example, section 1 reads b (1).txt through b (21).txt, that is
						// section_files[0]-1 files. Each title array needs at least that many
						// entries.
						for(j=1;j<section_files[i-1];j++){
						// For example, section 2, file 7 opens src/a2/b (7).txt; a missing file
						// throws IOException, which ends the whole scan at the outer catch.
						InputStream is = getResources().getAssets().open("src/a"+(i)+"/b (" + j + ").txt");
						BufferedReader reader = new BufferedReader(new InputStreamReader(is), 8000);
						StringBuilder out = new StringBuilder();
						String s2;
						try {
							while ((s2 = reader.readLine()) != null) {
								// Every line, the first included, is prefixed with a newline, so
								// the text starts with one.
								out.append("\n"+ s2);
							} 
						}catch (IOException e) {
							e.printStackTrace();
						} finally {
							try {
								is.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						// Both sides are lower-cased with the default locale; an empty search text
						// matches every file.
						if( out.toString().toLowerCase(Locale.getDefault()).contains(searchitem.toLowerCase(Locale.getDefault()))){
							// This lookup is case-sensitive, so it returns -1 when the file's
							// casing differs from the typed text.
							int index = out.toString().indexOf(searchitem);
							String extra_text = null;
							try{
								// Takes 20 characters each side of the match start, e.g. index 100
								// gives characters 80 to 119; an index under 20, near the end, or
								// -1 throws, and the snippet becomes the search text alone.
								extra_text = out.toString().substring(index-20,index+20);
							}
							catch(Exception e){
								extra_text = searchitem;
							} 
							// Picks section i's title array; j-1 because file numbers start at 1.
							switch(i){
							case 1:
								array_finded.add(S1[(j-1)]);
								break;
							case 2:
								array_finded.add(S2[(j-1)]); 
								break;
							case 3:
								array_finded.add(S3[(j-1)]); 
								break;
							case 4:
								array_finded.add(S4[(j-1)]); 
								break;
							case 5:
								array_finded.add(S5[(j-1)]); 
								break;
							case 6:
								array_finded.add(S6[(j-1)]); 
								break;
							}
							
							// Dollar signs are stripped and ellipses added; an empty search,
							// failing the substring at index 0, gives "......".
							array_findedv.add("..."+extra_text.replace("$", "")+"...");
							counter++;
							No_item_array.add(j);
							subNo_item_array.add(i);				
						}
					}i++;
				}
				Toast.makeText(Rechercher.this, String.format(getResources().getString(
						R.string.search_str_result), counter+""), Toast.LENGTH_SHORT).show();
				
			}
			catch (IOException e)
			{

				// A read failure is only logged; hits gathered before it are still published
				// below.
				Log.i("Error", e.getMessage());
			}	
				// Copied to arrays that the item click listener reads by row position.
				finded_titles = array_finded.toArray(new String[array_finded.size()]);
				finded_snippets = array_findedv.toArray(new String[array_findedv.size()]);
				subNo_item= subNo_item_array.toArray(new Integer[subNo_item_array.size()]);
				No_item= No_item_array.toArray(new Integer[No_item_array.size()]);
				adapter = new MyAdapter(Rechercher.this,  android.R.layout.simple_list_item_1,R.id.textViewlist,finded_titles,finded_snippets,searchitem);
				finded_list.setAdapter(adapter);
			}
		});
	}
	/**
	 * Snapshot of the last search's section and file numbers, read by the item click listener.
	 */
	Integer[] subNo_item;
	Integer[] No_item;
	String[] finded_titles;
	String[] finded_snippets;
	String[] S1;
	String[] S2;
	String[] S3;
	String[] S4;
	String[] S5;
	String[] S6;
}
