/*
 * Shows the titles of one section, picked by the integer "SubName" extra, under a matching header
 * image, and lets the user open an item or bookmark it from a long-press menu. The section number
 * subNo is set once in onCreate and is used by the click handler, the menu handler and the adapter
 * to pick the same S1–S6 title array. Tapping a row starts Content1 with the section number and
 * row position. Bookmarks live in default SharedPreferences as two "%"-joined lists kept in step.
 * The adapter re-reads them on every row draw to show a mark, so the list is redrawn on resume and
 * after each bookmark.
 */
package ir.telvara.frenchmafatih;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import android.widget.Toast;

public class SubSommaire extends ListActivity{


	
	/**
	 * Section number from the starting intent; values 1 to 6 map to the arrays S1 to S6.
	 */
	int subNo;
	
	
	ImageView imgSubj;

	ArrayAdapter<String> adapter = null; 
		/**
		 * Titles shown in the list, filled by the switch in onCreate.
		 */
		String[] items1 ;
	
	@Override
	protected void onResume() {
		// Redrawing the rows makes getView read the bookmark preferences again when the screen
		// returns.
		getListView().invalidate();
		getListView().invalidateViews();
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subtitles);
		
		imgSubj = (ImageView) findViewById(R.id.imageSubject);
		// The starting intent must carry the "SubName" int extra; getExtras() is read directly.
		subNo = getIntent().getExtras().getInt("SubName");
		
	
		switch (subNo) {
		case 1:
			imgSubj.setImageDrawable(getResources().getDrawable(R.drawable.coran_titles));
			items1 = getResources().getStringArray(R.array.S1);
			break;
		case 2:
			imgSubj.setImageDrawable(getResources().getDrawable(R.drawable.divers_titles));
			items1 = getResources().getStringArray(R.array.S2);
			break;
		case 3:
			imgSubj.setImageDrawable(getResources().getDrawable(R.drawable.douas_titles));
			items1 = getResources().getStringArray(R.array.S3);
			break;
		case 4:
			imgSubj.setImageDrawable(getResources().getDrawable(R.drawable.actes_titles));
			items1 = getResources().getStringArray(R.array.S4);
			break;
		case 5:
			imgSubj.setImageDrawable(getResources().getDrawable(R.drawable.ziyarah_titles));
			items1 = getResources().getStringArray(R.array.S5);
			break;
			case 6:
			imgSubj.setImageDrawable(getResources().getDrawable(R.drawable.grands_dua_titles));
			items1 = getResources().getStringArray(R.array.S6);
			break;
		default:
			break;
		}

		// The layout and text view ids go to ArrayAdapter, but MyAdapter.getView inflates its own
		// list_item layout for each row.
		adapter = new MyAdapter(this,
				android.R.layout.simple_list_item_1, R.id.textViewlist,items1);
		
		
			setListAdapter(adapter);
		// Registering the list makes a long press open the menu built in onCreateContextMenu.
		registerForContextMenu(getListView());
	}
	
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Content1 gets the section and the zero-based row, e.g. the third row of section 2 sends
		// subNo=2 and No=2.
		Intent startContentIntent = new Intent(SubSommaire.this, Content1.class);
		startContentIntent.putExtra("subNo", subNo);
		startContentIntent.putExtra("No",position);
		startActivity(startContentIntent);
		super.onListItemClick(l, v, position, id);
	}
	
	
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		
		menu.setHeaderTitle(getResources().getString(R.string.select_title));
		// Each menu item's id equals its index in the contextmenu array, so the first entry has id
		// 0, the one onContextItemSelected handles.
		String[] menuItems = getResources().getStringArray(R.array.contextmenu);
			  for (int i = 0; i<menuItems.length; i++) {
			    menu.add(Menu.NONE, i, i, menuItems[i]);
			  }
	}
	
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		        
		         // info.position is the row that was long-pressed.
		         AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		         int menuItemIndex = item.getItemId();
		         String[] titles = null;
		         // Uses the same section-to-array mapping as onCreate; titles is searched to find
		         // the stored index of the pressed row.
		         if(subNo == 1)
		         {
		         	titles = getResources().getStringArray(R.array.S1);
		         }else if(subNo == 2){
		        	 titles = getResources().getStringArray(R.array.S2);
		         }else if(subNo == 3){
		        	 titles = getResources().getStringArray(R.array.S3);
		         }else if(subNo == 4){
		        	 titles = getResources().getStringArray(R.array.S4);
		         }else if(subNo == 5){
		        	 titles = getResources().getStringArray(R.array.S5);
		         }else if(subNo == 6){
		        	 titles = getResources().getStringArray(R.array.S6);
		         }
		         
		         // Bookmarks are stored as two parallel "%"-separated lists:
		         // SELECTEDi holds the section numbers, SELECTEDj the item indexes.
		         if(menuItemIndex==0)
		         {
		        	 SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		        	 boolean tekrary = false;
		        	 // Flags tekrary when a stored pair already has this section and row, e.g.
		        	 // SELECTEDi "2%1" and SELECTEDj "5%0" with subNo 2 and position 5 match at
		        	 // h=0.
		        	 if(settings.getString("SELECTEDi", null)!=null)
		        	 {

		        		 String[] selsi = settings.getString("SELECTEDi", null).split("%");
				         String[] selsj = settings.getString("SELECTEDj", null).split("%");
				         for(int h=0;h<selsi.length;h++)
				         {
				        	 if(String.valueOf(subNo).equals(selsi[h]) && String.valueOf(info.position).equals(selsj[h]))
				        	 {
				        		 tekrary = true;
				        		 Toast.makeText(this, R.string.tekrary, Toast.LENGTH_LONG).show();
				        	 }
				         }
		        		 
		        	}
		        	 
		        	 

		        SharedPreferences.Editor editor = settings.edit();
		        if(settings.getString("SELECTEDi", null)!=null)
		        {
		        	if(!tekrary)
		        	{
		        		// New entries go to the front of both lists, so pair h stays aligned
		        		// across the keys, e.g. "2%1" becomes "3%2%1".
		        		editor.putString("SELECTEDi", subNo+"%"+settings.getString("SELECTEDi", null));
		        	
		            // The index written is the last i whose title equals the pressed row's text;
		            // since the list was built from this same array, that is the row position when
		            // titles are unique.
		            for(int i=0;i<titles.length;i++)
		            {
		            	
		            	if(titles[i].equals(getListView().getItemAtPosition(info.position)))
		            	{
		            		
		            		editor.putString("SELECTEDj", i+"%"+settings.getString("SELECTEDj", null));
		            	}
		            	
		            }
		        	}
		        }else{
		        	// The first bookmark stores single values with no separator in both keys.
		        	editor.putString("SELECTEDi", subNo+"");
		        	
		            for(int i=0;i<titles.length;i++)
		            { 
		            	if(titles[i].equals(getListView().getItemAtPosition(info.position)))
		            	{
		            		
		            	editor.putString("SELECTEDj", i+"");
		            	}
		            }
		        }
		        
		        	
		        	 // commit writes synchronously, so the redraw below already sees the new
		        	 // lists.
		        	 editor.commit();
		        	 if(!tekrary){
		         	String s = getResources().getString(R.string.selfin);
		         	 Toast.makeText(this, s,
			        	          Toast.LENGTH_SHORT).show();
		        	 }
		        	 
		        	 // Redraws the rows so getView shows the mark on the new bookmark.
		        	 getListView().invalidateViews();
		        	 
		        	
		         }
		        // Returns true for any menu item, marking the selection as handled.
		        return true;
		}
	
	/**
	 * Builds each row from the titles passed to the constructor, sets the Bauhaus font from
	 * assets, and shows imageView1 only when a stored pair names this section and a title equal to
	 * the row's text.
	 */
	private class MyAdapter extends ArrayAdapter<String> {
		private final String[] strings;

	    public MyAdapter(Context context, int resource,
				int textViewResourceId,String[] items1) {
			super(context, resource, textViewResourceId,items1);
           
			this.strings=items1;
	    }

	    
	    
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // A new row is inflated on every call instead of reusing convertView.
	        View row = inflater.inflate(R.layout.list_item, parent, false);
	        
	        String[] itemstitr=strings;
	        TextView tv=(TextView)row.findViewById(R.id.textViewlist);
	        
	        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	        Typeface font1 = Typeface.createFromAsset(getAssets(), "fnt/Bauhaus.ttf");
	       	tv.setTypeface(font1);
	       	
	       	
	       
	    
	        ImageView imsel=(ImageView)row.findViewById(R.id.imageView1);
	        // The mark starts hidden and is made visible only by a match below.
	        imsel.setVisibility(View.GONE);
	        
	        String dh1 =settings.getString("SELECTEDi", null);
	        String dh2 =settings.getString("SELECTEDj", null);
	        
	         
	        String[] titles = null;
	        if(subNo == 1)
	        {
	        	titles = getResources().getStringArray(R.array.S1);
	        }else if(subNo == 2){
	        	titles = getResources().getStringArray(R.array.S2);
	        }else if(subNo == 3){
	        	titles = getResources().getStringArray(R.array.S3);
	        }else if(subNo == 4){
	        	titles = getResources().getStringArray(R.array.S4);
	        }else if(subNo == 5){
	        	titles = getResources().getStringArray(R.array.S5);
	        }else if(subNo == 6){
	        	titles = getResources().getStringArray(R.array.S6);
	        }
	        
	        
	       // Show the bookmark mark when this row is among the saved selections
	       if(dh1!=null){
	        String[] itemt1 = dh1.split("%");
	        String[] itemt2 = dh2.split("%");
	     
	        for(int m=0;m<itemt1.length;m++)
	        {
	        	
	        	// Only pairs for the current section count, and the stored index is checked
	        	// against titles.length before use, e.g. pair (3, 4) in section 3 marks the row
	        	// whose text equals S3[4].
	        	if(subNo == Integer.valueOf(itemt1[m]))
	        	{

	        		
	        		if(Integer.valueOf(itemt2[m])<titles.length)
	    			{
	        	if(itemstitr[position].equals(titles[Integer.valueOf(itemt2[m])]))
	        	{
	        		imsel.setVisibility(View.VISIBLE);
	        	}
	    			}
	        	}
	        }
	       }
	        tv.setText(itemstitr[position]);
	        
		
	        return row;
	    }
	}
	
	

}
