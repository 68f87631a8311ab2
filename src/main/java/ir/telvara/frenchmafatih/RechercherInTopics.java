/*
 * Searches only the section titles. onCreate loads the six title arrays S1 to S6, and each button
 * press checks every title of every section for the typed text, ignoring case. Matches are
 * gathered in section order together with their zero-based index in the section array and the
 * section number, held in three parallel lists and then copied to arrays. The list shows the
 * matching titles, and tapping a row opens Content1 with that row's section and index, so the
 * arrays must stay in step by position.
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

import java.util.ArrayList;
import java.util.Locale;

public class RechercherInTopics extends Activity implements View.OnClickListener{

	EditText search_item;
	Button search_btn;
	ListView finded_list;
	TextView findstr;

	/**
	 * Title arrays for sections 1 to 6, loaded from resources in onCreate; they are the only data
	 * searched.
	 */
	String [] S1,S2,S3,S4,S5,S6;
	ArrayList<String> array_finded = new ArrayList<String>();

	/**
	 * Zero-based title index and section number of each hit, parallel to array_finded; No and
	 * subNo are their array copies for the click listener.
	 */
	ArrayList<Integer> No_array = new ArrayList<Integer>();
	ArrayList<Integer> subNo_array = new ArrayList<Integer>();
	Integer No[],subNo[];


	SharedPreferences settings;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);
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
		// The input uses the preferred font, defaulting to Bauhaus; the label always uses Bauhaus.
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
				Intent i = new Intent(RechercherInTopics.this,Content1.class);
				Log.i("dfsdfdsf",subNo[position]+"/"+ No[position]);
				// Content1 gets the section and zero-based index directly, with no search text or
				// SEARCH flag, unlike the full-text search.
				i.putExtra("subNo",subNo[position].intValue());
				i.putExtra("No",No[position].intValue());
				startActivity(i);
			}
		});
	}
	/**
	 * Shows each matching title as plain text in the shared row layout, with the icon hidden.
	 */
	private class MyAdapter extends ArrayAdapter<String> {

		private final String[] strings1;


		public MyAdapter(Context context, int resource, 
				int textViewResourceId, String[] strings1) {
			super(context, resource, textViewResourceId, strings1);
			this.strings1 = strings1;
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call; convertView is not reused.
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);		      
			View rowView = inflater.inflate(R.layout.list_item, parent, false);
			ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView1);
			imageView.setVisibility(View.GONE);
			TextView textView = (TextView) rowView.findViewById(R.id.textViewlist);
			textView.setTypeface(Typeface.createFromAsset(getAssets(),
					"fnt/"+settings.getString("font_name", "Bauhaus")+".ttf"));
			textView.setText(strings1[position]);


			return rowView;
		}
	}


	@Override
	public void onClick(View v) {
		Handler handler= new Handler();
		// The Handler is bound to the UI thread, so this run() executes there as a plain Runnable
		// and no new thread starts.
		handler.post(new Thread(){
			@Override
			public void run() {
				// Previous results are dropped so row positions match only this search.
				array_finded.clear();
				No_array.clear();
				subNo_array.clear();
				int i,counter = 0;
				// Lower-cased once here while each title is lower-cased per comparison with the
				// same locale; an empty search matches every title.
				final String searchitem = search_item.getText().toString().toLowerCase(Locale.getDefault());

				// The six loops differ only in array and section number, e.g. a hit at S3[4]
				// records No 4 and subNo 3; counter always equals the hit count.
				for(i=0;i<S1.length;i++){  	
					if(S1[i].toLowerCase(Locale.getDefault()).
							contains(searchitem)){
						array_finded.add(S1[i]);
						counter++;
						No_array.add(i);
						subNo_array.add(1);
					}
				}

				for(i=0;i<S2.length;i++){  	
					if(S2[i].toLowerCase(Locale.getDefault()).
							contains(searchitem)){
						array_finded.add(S2[i]);
						counter++;
						No_array.add(i);
						subNo_array.add(2);
					}
				}
				for(i=0;i<S3.length;i++){  	
					if(S3[i].toLowerCase(Locale.getDefault()).
							contains(searchitem)){
						array_finded.add(S3[i]);
						counter++;
						No_array.add(i);
						subNo_array.add(3);
					}
				}
				for(i=0;i<S4.length;i++){  	
					if(S4[i].toLowerCase(Locale.getDefault()).
							contains(searchitem)){
						array_finded.add(S4[i]);
						counter++;
						No_array.add(i);
						subNo_array.add(4);
					}
				}
				for(i=0;i<S5.length;i++){  	
					if(S5[i].toLowerCase(Locale.getDefault()).
							contains(searchitem)){
						array_finded.add(S5[i]);
						counter++;
						No_array.add(i);
						subNo_array.add(5);
					}
				}
				for(i=0;i<S6.length;i++){  	
					if(S6[i].toLowerCase(Locale.getDefault()).
							contains(searchitem)){
						array_finded.add(S6[i]);
						counter++;
						No_array.add(i);
						subNo_array.add(6);
					}
				}
				// Arrays are rebuilt before the adapter is set, so row k maps to No[k] and
				// subNo[k].
				No = No_array.toArray(new Integer[No_array.size()]);
				subNo= subNo_array.toArray(new Integer[subNo_array.size()]);
				// The hit count fills the placeholder in search_str_result.
				Toast.makeText(RechercherInTopics.this, String.format(getResources().getString(
						R.string.search_str_result), counter+""), Toast.LENGTH_SHORT).show();

				
				String[] finded = array_finded.toArray(new String[array_finded.size()]);
				ArrayAdapter<String> adapter = new MyAdapter(RechercherInTopics.this,  android.R.layout.simple_list_item_1,R.id.textViewlist,finded);
				finded_list.setAdapter(adapter);
				super.run();
			}
		});
	}

}
