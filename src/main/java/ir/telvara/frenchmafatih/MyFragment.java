/*
 * Shows one page of text loaded from an asset file, as a list whose rows each have three text
 * columns. Lines are grouped in threes into the parallel arrays items1, items2 and items3, which
 * MyAdapter3 renders. Each row applies the search-term highlight, the font preferences, and the
 * hiding of "$" lines and disabled columns. Long-pressing a row or the text view opens a menu that
 * shares one row, or a chosen set of lines, through Sharing. A scroll listener tracks the top
 * visible row; onStop saves it with the page, and onCreateView scrolls back to it when the same
 * page is reopened.
 */
package ir.telvara.frenchmafatih;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public class MyFragment extends Fragment {

	/**
	 * Default shared preferences, set in onCreate and read for fonts, column visibility and the
	 * last-read position.
	 */
	SharedPreferences settings;
	int mCurrentPage ;
	int subNo;
	int No;
	/**
	 * Index of the first visible list row, updated on every scroll and saved by onStop.
	 */
	int cursorPosition;
	/**
	 * Search term to highlight in red; the literal string "NULL" turns highlighting off.
	 */
	String SEARCHT;
	View vi;
	TextView contentText;
	/**
	 * Text built by onCreateContextMenu and shared by the context-menu actions.
	 */
	String selectedWord;
	long selectedWordId;
	/**
	 * The three columns, one entry per row, all of the same length; filled in onCreateView.
	 */
	String[] items1;
	String[] items2;
	String[] items3;
	String text1=" ",text2=" ",text3=" ";

	/**
	 * Saves the reading position before the screen stops. With subNo 2, No 5 and the list scrolled
	 * to row 12, it stores "2-4" and "12". onCreateView tests for No-1 so that the same page
	 * matches again. Main reads the same key.
	 */
	@Override
	public void onStop()
	{
		SharedPreferences.Editor editor=settings.edit();
		editor.putString("LASTREADsubNoAndNo", subNo + "-" + (No-1));
    	Log.i("OK", "cursorPosition="+cursorPosition );
    	editor.putString("LASTREADlineNo", String.valueOf(cursorPosition));
		editor.commit();
		super.onStop();
	}

	/**
	 * Arguments must hold subNo, No and SEARCHT; setHasOptionsMenu makes the fragment receive
	 * onCreateOptionsMenu.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settings = PreferenceManager
				.getDefaultSharedPreferences(getActivity().getBaseContext());
		Bundle data = getArguments();

		mCurrentPage = data.getInt("current_page", 0);
		subNo = data.getInt("subNo");
		No = data.getInt("No");
		SEARCHT = data.getString("SEARCHT");
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Uses the content menu without its share item.
		inflater.inflate(R.menu.content_menu, menu);
		menu.removeItem(R.id.action_share);
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Each handled item starts an activity, then the call still returns the superclass result.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.action_settings:
			Intent intent = new Intent(getActivity(), Parametres.class);
			startActivity(intent);
			break;
		case R.id.action_share:
			intent = new Intent(getActivity(), Sharing.class);
			intent.putExtra("share_text", contentText.getText() + "");
			startActivity(intent);
			break;
		case R.id.action_favorites:
			Intent intent1 = new Intent(getActivity(), Favoris.class);
			startActivity(intent1);
			break;
		case R.id.action_about:
			Intent intent2 = new Intent(getActivity(), About.class);
			intent2.putExtra("type", "all");
			startActivity(intent2);
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Registered for both the list and the text view. A list row yields its three cells joined by
	 * blank lines. The text view yields its own text and loses the "share all" item, which only
	 * makes sense for the row list.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getActivity().getMenuInflater();
		inflater.inflate(R.menu.list_menu, menu);
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		if (v.getId() == R.id.listView1) {
			
			text1= ((TextView) info.targetView.findViewById(R.id.textView1)).getText() + "";
			text2= ((TextView) info.targetView.findViewById(R.id.textView2)).getText() + "";
			text3= ((TextView) info.targetView.findViewById(R.id.textView3)).getText() + "";
			
			selectedWord =  text1+ "\n\n"+text2+ "\n\n"+text3;
			selectedWordId = info.id;
		} else {
			menu.removeItem(R.id.action_shareall);
			text1 = (String) ((TextView) v).getText();
			selectedWord = text1;
		}
		menu.setHeaderTitle("Choisissez:");
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		case R.id.action_share:
			Intent intent = new Intent(getActivity(), Sharing.class);
			// Every "$" is stripped from the shared text.
			intent.putExtra("share_text", selectedWord.replace("$", ""));
			startActivity(intent);
			break;
		
		case R.id.action_shareall:

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(selectedWord.replace("$", ""));
			builder.setInverseBackgroundForced(true);
			final ListView alert_list = new ListView(getActivity());
			final ArrayAdapter<String> array_adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.select_dialog_multichoice);

			// Lines containing "$" are hidden in the rows, so they are left out of the choice list
			// too. The three arrays have the same length.
			for (int i = 0; i < items1.length; i++) {
				if (!items1[i].contains("$"))
					array_adapter.add(items1[i]);
				if (!items2[i].contains("$"))
					array_adapter.add(items2[i]);
				if (!items3[i].contains("$"))
					array_adapter.add(items3[i]);
			}

			// Marks the tapped line's check box; the list's own multiple-choice state is what OK
			// reads.
			alert_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v, 
						int position, long id) {
					((CheckedTextView) v).setChecked(true);
				}
			});
			alert_list
					.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			alert_list.setAdapter(array_adapter);
			builder.setView(alert_list);
			builder.setCancelable(true);

			builder.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							String selectedWordall = "";
							Intent intent = new Intent(getActivity(),
									Sharing.class);

							// The sparse array may hold false entries for lines that were checked
							// and then cleared, so each value is tested. With lines "A", "B", "C"
							// and positions 0 and 2 checked, the result is "\n\nA\n\nC".
							SparseBooleanArray checked = alert_list
									.getCheckedItemPositions();

							// collect all checked items
							for (int i = 0; i < checked.size(); i++) {

								if (checked.valueAt(i) == true) {
									selectedWordall = selectedWordall
											+ "\n\n" + ((alert_list.getItemAtPosition(checked.keyAt(i)))) ;
								}
							}
							intent.putExtra("share_text", selectedWordall);
							startActivity(intent);
						}
					});

			builder.show();
			break;
		default:
			return super.onContextItemSelected(item);
		}

		return true;
	}

	/**
	 * Builds the page. It applies the text preferences (defaults: size 15, spacing 5, font
	 * Bauhaus), loads and groups the asset lines, attaches the adapter, and restores the saved
	 * scroll row when it belongs to this page.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.contents_layout, container, false);
		vi = v;
		ListView Listv = ((ListView) v.findViewById(R.id.listView1));
		ScrollView Scrollv = ((ScrollView) v.findViewById(R.id.scrollView1));
		registerForContextMenu(Listv);
		contentText = (TextView) v.findViewById(R.id.content_text);
		registerForContextMenu(contentText);
		contentText.setTextSize(settings.getInt("font_size", 15));
		contentText.setLineSpacing(settings.getFloat("linesp", 5f), 1);
		Typeface font1 = Typeface.createFromAsset(getActivity().getAssets(),
				"fnt/" + settings.getString("font_name", "Bauhaus") + ".ttf");
		contentText.setTypeface(font1);

		InputStream inputStream = null;
		BufferedReader reader = null;
		StringBuilder sb = null, sb1 = null, sb2 = null;
		int rows = 0;
 

// Only the top visible row is kept; onStop stores it as the line number.
Listv.setOnScrollListener(new AbsListView.OnScrollListener() {

	   @Override
	   public void onScrollStateChanged(AbsListView view, int scrollState) {

	   }

	   @Override
	   public void onScroll(AbsListView view, int firstVisibleItem,
	     int visibleItemCount, int totalItemCount) {
	    cursorPosition = firstVisibleItem;

	   }
	  });

 

		// Only the list is shown; the scroll view is hidden.
		Scrollv.setVisibility(View.GONE);
		Listv.setVisibility(View.VISIBLE);

		try {
			// The file name comes from the two arguments, so subNo 3 and No 7 open "src/a3/b
			// (7).txt".
			inputStream = getResources().getAssets().open(
					"src/a" + subNo + "/b" + " (" + No + ")" + ".txt");

			reader = new BufferedReader(new InputStreamReader(inputStream),
					8000);

			sb = new StringBuilder();
			sb1 = new StringBuilder();
			sb2 = new StringBuilder();
			String line = null;

			// entries come in groups of three lines, one per column; a short last group gets
			// empty cells
			while ((line = reader.readLine()) != null) {

				// Counts groups, not lines: a 7-line file gives 3 rows, and the last row has text
				// only in the first column.
				rows++;
				sb.append(line + "\n");
				sb1.append(((line = reader.readLine()) != null ? line : "") + "\n");
				sb2.append(((line = reader.readLine()) != null ? line : "") + "\n");

			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Each builder holds one line per row, empty cells included; split keeps them with -1 and
		// the piece after the last "\n" is cut off, so the three arrays have one item per row.
		items1 = Arrays.copyOf(sb.toString().split("\n", -1), rows);
		items2 = Arrays.copyOf(sb1.toString().split("\n", -1), rows);
		items3 = Arrays.copyOf(sb2.toString().split("\n", -1), rows);

		// The adapter shares the three arrays; its item count is that of items1, which equals
		// rows.
		MyAdapter3 adapter = new MyAdapter3(getActivity(),
				R.layout.contents3_items, R.id.textView1, items1, items2,
				items3);

		Listv.setAdapter(adapter);
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(getActivity()
						.getBaseContext());
		String LR = settings.getString("LASTREADsubNoAndNo", null);

		// Restores the position only when the saved page is this one. For subNo 3 and No 7, the
		// saved value "3-6" matches.
		if (LR != null) {
			String LRsubNo = LR.split("-")[0];
			String LRNo = LR.split("-")[1];
			
		 

			if (LRsubNo.equals(subNo + "")
					&& LRNo.equals((No-1) + "")) {
				final String lineNo = settings.getString("LASTREADlineNo", null);
				if (lineNo != null)
					Listv.post(new Runnable() {
						@Override
						public void run() {
									Listv.setSelection(Math.abs(Integer.valueOf(lineNo)));
						}
					});

			}
		}

		
		return v;
	}

	/**
	 * Adapter that renders three parallel columns. Only strings1 goes to the superclass, so it
	 * sets the row count; the other two arrays must be at least as long.
	 */
	private class MyAdapter3 extends ArrayAdapter<String> {

		private final String[] strings1;
		private final String[] strings2;
		private final String[] strings3;

		public MyAdapter3(Context context, int resource, int textViewResourceId,
				String[] strings1, String[] strings2, String[] strings3) {
			super(context, resource, textViewResourceId, strings1);
			this.strings1 = strings1;
			this.strings2 = strings2;
			this.strings3 = strings3;
		}

		/**
		 * A new row is inflated for every position. Visibility set to GONE here therefore never
		 * carries over to another position.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View row = inflater.inflate(R.layout.contents3_items, parent, false);

			TextView tv1 = (TextView) row.findViewById(R.id.textView1);
			TextView tv2 = (TextView) row.findViewById(R.id.textView2);
			TextView tv3 = (TextView) row.findViewById(R.id.textView3);

			Typeface font1 = Typeface.createFromAsset(getActivity().getAssets(),
					"fnt/" + settings.getString("font_name", "Bauhaus") + ".ttf");
			tv1.setTypeface(font1);
			tv2.setTypeface(font1);
			tv3.setTypeface(font1);

			// Wraps every exact occurrence of the search term in a red font tag and turns newlines
			// into <br> for Html.fromHtml. For example, with term "Dieu", "nom de Dieu" becomes
			// "nom de <font color='red'>Dieu</font>".
			if (!SEARCHT.equals("NULL")) {

				String withHighLightedText1 = strings1[position]
						.replace(
								SEARCHT,
								"<font color='red'>"
										+ SEARCHT
										+ "</font>");

				withHighLightedText1 = withHighLightedText1.replace("\n",
						"<br>");

				tv1.setText(
						Html.fromHtml(withHighLightedText1),
						TextView.BufferType.SPANNABLE);

				String withHighLightedText2 = strings2[position]
						.replace(
								SEARCHT,
								"<font color='red'>"
										+ SEARCHT
										+ "</font>");

				withHighLightedText2 = withHighLightedText2.replace("\n",
						"<br>");

				tv2.setText(
						Html.fromHtml(withHighLightedText2),
						TextView.BufferType.SPANNABLE);

				String withHighLightedText3 = strings3[position]
						.replace(
								SEARCHT,
								"<font color='red'>"
										+ SEARCHT
										+ "</font>");

				withHighLightedText3 = withHighLightedText3.replace("\n",
						"<br>");

				tv3.setText(
						Html.fromHtml(withHighLightedText3),
						TextView.BufferType.SPANNABLE);

			} 
			else {
				tv1.setText(strings1[position]);
				tv2.setText(strings2[position]);
				tv3.setText(strings3[position]);
			}
			 
				
				
				// A cell containing "$" is hidden, matching its exclusion from the "share all"
				// list.
				if(	strings1[position].contains("$"))
				tv1.setVisibility(View.GONE);
				
				if(	strings2[position].contains("$"))
					tv2.setVisibility(View.GONE);
				
				if(	strings3[position].contains("$"))
					tv3.setVisibility(View.GONE);
 
			tv1.setTextSize(settings.getInt("font_size", 15));
			tv2.setTextSize(settings.getInt("font_size", 15));
			tv3.setTextSize(settings.getInt("font_size", 15));

			tv1.setLineSpacing(settings.getFloat("linesp", 5f), 1);
			tv2.setLineSpacing(settings.getFloat("linesp", 5f), 1);
			tv3.setLineSpacing(settings.getFloat("linesp", 5f), 1);
			
			// Each column can be switched off in preferences (ShowPronun for the first, ShowArabic
			// for the second, ShowTrans for the third); all default to shown.
			if (!settings.getBoolean("ShowArabic", true))
				 tv2.setVisibility(View.GONE);

			if (!settings.getBoolean("ShowTrans", true))
				 tv3.setVisibility(View.GONE);
			
			if (!settings.getBoolean("ShowPronun", true))
				 tv1.setVisibility(View.GONE);
			
			

			return row;
		}
	}

}
