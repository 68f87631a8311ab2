/*
 * Lists the entries saved by Content1's checkbox. It reads the same "%"-separated "SELECTEDi" and
 * "SELECTEDj" preference strings and pairs them by position. RefreshList rebuilds the adapter from
 * preferences on create and again on every resume, so changes made in Content1 appear on return. A
 * tap opens Content1 on the chosen pair. The first context-menu action removes a pair by rewriting
 * both strings and then restarting this activity.
 */
package ir.telvara.frenchmafatih;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Favoris extends ListActivity {

	private ArrayList<String> array_list_subNo = new ArrayList<String>();
	private ArrayList<String> array_list_No = new ArrayList<String>();
	
	SharedPreferences sett;

	ArrayAdapter<String> adapter = null;
	String[] items_subNo;
	String[] items_No;
	String texts;
	
	@Override
	protected void onResume() {
		// Rebuilding here, not only in onCreate, picks up entries added or removed in Content1
		// while this screen was in the background; on first start both calls run.
		RefreshList();
		getListView().invalidate();
		getListView().invalidateViews();
		super.onResume();
	}
	
	private void RefreshList() {
		
		SharedPreferences sett = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		String d1 = sett.getString("SELECTEDi", null);
		String d2 = sett.getString("SELECTEDj", null);

		Log.i("d1","d1="+d1);
		Log.i("d1","d2="+d2);

		// With nothing saved, the list view is hidden rather than emptied.
		if (d1 != null) {
			
			getListView().setVisibility(View.VISIBLE);
		
			// Clearing first keeps repeated refreshes from appending the same pairs again.
			array_list_subNo.clear();
			array_list_No.clear();
			
			String[] nn = d1.split("%");
			for (int i=0; i<nn.length; i++) {
				// Entry i of both strings forms one pair, so d2 needs at least as many entries as
				// d1.
				array_list_subNo.add(d1.split("%")[i]);
				array_list_No.add(d2.split("%")[i]);
			}

			items_subNo = array_list_subNo.toArray(new String[array_list_subNo.size()]);
			items_No = array_list_No.toArray(new String[array_list_No.size()]);
			
			// Only the section numbers act as the adapter's items; the entry indexes travel
			// alongside them inside MyAdapter.
			adapter = new MyAdapter(this, android.R.layout.simple_list_item_1,R.id.textViewlist,items_subNo, items_No);
			setListAdapter(adapter);
		
		} else {
			getListView().setVisibility(View.GONE);
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selecteds);

        RefreshList();
        registerForContextMenu(getListView());

    }
    
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) { 
	    sett = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

	    String d1 = sett.getString("SELECTEDi", null);
		String d2 = sett.getString("SELECTEDj", null);

		// The intent carries only subNo and No, so Content1 reads SEARCH as false and passes no
		// search term.
		Intent intent = new Intent (this, Content1.class);
		// The clicked position indexes the stored strings directly, matching the displayed order
		// because the list was built from the same split.
		intent.putExtra("subNo",Integer.valueOf(d1.split("%")[position]));
		intent.putExtra("No",Integer.valueOf(d2.split("%")[position])); 
		startActivity(intent);
    }
    
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
	  super.onCreateContextMenu(menu, v, menuInfo);
	  menu.setHeaderTitle(getResources().getString(R.string.app_name));
	  String[] menuItems = getResources().getStringArray(R.array.contextmenu1);
	  for (int i = 0; i<menuItems.length; i++) {
	    // Each item's id equals its index in contextmenu1, which is what the switch below matches
	    // on.
	    menu.add(Menu.NONE, i, i, menuItems[i]);
	  }
	}
	

	@Override
	public boolean onContextItemSelected(MenuItem item) {
	  AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
	  int menuItemIndex = item.getItemId();
	  

	    sett = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	  
	  switch (menuItemIndex) {
	    case 0:
	    	
	    	SharedPreferences.Editor editor = sett.edit();
	    	String d1 = sett.getString("SELECTEDi", null);
			String d2 = sett.getString("SELECTEDj", null);

				//clear all, remove selected and write again!
				String itemt[] = d1.split("%");
				String itemn[] = d2.split("%");
		        editor.putString("SELECTEDi", null);
		        editor.putString("SELECTEDj", null);
		        editor.commit();
				// The loop runs over the displayed pairs and skips the long-pressed position. As
				// in Content1, survivors are prepended, so "3%2%1" with position 1 removed becomes
				// "1%3".
				for(int i=0;i<items_No.length;i++) {
					if (info.position == i)
						continue;
		        	else
		        		if (sett.getString("SELECTEDi", null) != null) {
					        editor.putString("SELECTEDi", itemt[i]+"%"+sett.getString("SELECTEDi", null));
					        editor.putString("SELECTEDj", itemn[i]+"%"+sett.getString("SELECTEDj", null));
						} else {
					        editor.putString("SELECTEDi", itemt[i]);
					        editor.putString("SELECTEDj", itemn[i]);
						}
			        editor.commit();
				}
	    	
	        // Restarting with the same intent rebuilds the screen from the rewritten preferences.
	        Intent intent = getIntent();
	        finish();
	        startActivity(intent);    	
	    	
	    	return true;
	  }
	  // Any other menu item changes nothing but still reports the selection as handled.
	  return true;
	}
	
	/**
	 * Pairs each section number with its entry index and shows the title from that section's
	 * array; for example, strings1 "3" and strings2 "7" show S3[7].
	 */
	private class MyAdapter extends ArrayAdapter<String> {

		private final String[] strings1;
		private final String[] strings2;

		public MyAdapter(Context context, int resource, int textViewResourceId,String[] strings1, String[] strings2) {
			super(context, resource, textViewResourceId, strings1);
			this.strings1 = strings1;
			this.strings2 = strings2;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String[] S = null;
			int subNo = Integer.valueOf(strings1[position]);
			if (subNo == 1) {
				S = getResources().getStringArray(R.array.S1);
			} else if (subNo == 2) {
				S = getResources().getStringArray(R.array.S2);
			} else if (subNo == 3) {
				S = getResources().getStringArray(R.array.S3);
			} else if (subNo == 4) {
				S = getResources().getStringArray(R.array.S4);
			} else if (subNo == 5) {
				S = getResources().getStringArray(R.array.S5);
			} else if (subNo == 6) {
				S = getResources().getStringArray(R.array.S6);
			}

			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated for every position; convertView is not reused.
			View row = layoutInflater.inflate(R.layout.list_item, parent,false);

			ImageView image = (ImageView) row.findViewById(R.id.imageView1);
			// The icon is hidden, so each row shows only the title text.
			image.setVisibility(View.GONE);

			TextView TextView1 = (TextView) row.findViewById(R.id.textViewlist);
	
			Typeface font1 = Typeface.createFromAsset(
	                getAssets(), "fnt/Bauhaus.ttf");
			TextView1.setTypeface(font1);
			TextView1.setText(S[Integer.valueOf(strings2[position])]);
			
			return row;
		}
	}

}
