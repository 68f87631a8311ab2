package ir.telvara.frenchmafatih;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public class Translitteration extends Activity    {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.translitteration);
		
		ListView Listv = (ListView) findViewById(R.id.listView1);
		
		 // Column buffers, one line per pair, and the number of pairs read.
		 StringBuilder sb1=null;
		 StringBuilder sb2=null;
		 int rows = 0;
	     InputStream inputStream = null;
			try {
				inputStream = getResources().getAssets().open("src/a.txt");


	      // Reads through an 8000-character buffer.
	      BufferedReader reader = new BufferedReader(new InputStreamReader(
	    		      inputStream), 8000);
	      sb1 = new StringBuilder();
	      sb2 = new StringBuilder();
	      String line = null;
	      // The file alternates lines: one for the first column, the next for the second
	      while ((line = reader.readLine()) != null) {
	    	  
	        // Each pass consumes two lines; if the file has an odd number of lines, the last
	        // second-column entry is empty.
	        rows++;
	        sb1.append(line + "\n");
	        // This readLine both advances the reader and tests for the end of the file.
	        sb2.append(((line = reader.readLine()) != null ? line : "") + "\n");
	      }
			} catch (IOException e) {
				e.printStackTrace();
			}finally {
		      try {
		        inputStream.close();
		      } catch (IOException e) {
			  
		        e.printStackTrace();
		      }
			}
			
		
		
		// split keeps empty entries with -1; the piece after the last "\n" is cut off
		String[] items1 = Arrays.copyOf(sb1.toString().split("\n", -1), rows);
		// Example: a file with lines a, b, c gives sb1 "a\nc\n", split to ["a","c",""], cut to
		// ["a","c"], and sb2 "b\n\n", cut to ["b",""].
		String[] items2 = Arrays.copyOf(sb2.toString().split("\n", -1), rows);
		
		 ArrayAdapter<String> adapter = new MyAdapter(this,
					R.layout.contents_items, R.id.textView1,items1,items2);
		Listv.setAdapter(adapter); 
			
				
	}

	
	
	/**
	 * Keeps both columns so getView can fill two text views for one position; the superclass gets
	 * only items1, so the row count follows its length.
	 */
	private class MyAdapter extends ArrayAdapter<String> {
		private final String[] strings2;
		private final String[] strings1;

	    public MyAdapter(Context context, int resource,
				int textViewResourceId,String[] items1,String[] items2) {
			super(context, resource, textViewResourceId,items1);
			this.strings1=items1;
			this.strings2=items2;
			
	    }

	    
	    
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        View row = inflater.inflate(R.layout.contents_items, parent, false);
	        TextView tv1=(TextView)row.findViewById(R.id.textView1);
	        TextView tv2=(TextView)row.findViewById(R.id.textView2);
	        
	       
	        
		   
	       
	        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	       	   
	       
	        // Loads "fnt/<font_name>.ttf", falling back to fnt/Bauhaus.ttf when no font is saved.
	        Typeface font1 = Typeface.createFromAsset(getAssets(), "fnt/"+settings.getString("font_name", "Bauhaus")+".ttf");
	        
	        	tv1.setTypeface(font1);
	        	tv2.setTypeface(font1);
	        	
	        	// The int size is applied in scaled pixels (sp), 15 by default.
	        	tv1.setTextSize(settings.getInt("font_size", 15));
	        	tv2.setTextSize(settings.getInt("font_size", 15));
	        	
	        	// linesp, default 5, is added as extra line spacing with multiplier 1.
	        	tv1.setLineSpacing(settings.getFloat("linesp", 5), 1);
	        	tv2.setLineSpacing(settings.getFloat("linesp", 5), 1);
	        	
	        	
	        	tv1.setText(strings1[position]);
	 	        tv2.setText(strings2[position]);
	        
	    

	        return row;
	    }
	}
	

	
	
	
}
