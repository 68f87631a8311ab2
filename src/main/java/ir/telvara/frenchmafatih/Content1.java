/*
 * Shows one entry of a section, named by the "subNo" and "No" extras, in a single-page ViewPager
 * whose fragment receives the section, No+1 and an optional search term. A forward button restarts
 * the screen on the next entry, wrapping to the first. A checkbox adds or removes the entry from a
 * saved list kept in default shared preferences as two parallel "%"-separated strings: "SELECTEDi"
 * holds section numbers and "SELECTEDj" holds entry indexes. Favoris reads and rewrites the same
 * pair of keys.
 */
package ir.telvara.frenchmafatih;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

public class Content1 extends FragmentActivity implements View.OnClickListener {
	
	int subNo;
	int No;
	Button but4;
	int current_page;
	String SEARCHT;
	boolean SEARCH;
	CheckBox but5;
	String[] S;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        setContentView(R.layout.contents);

		SEARCHT = getIntent().getExtras().getString("SEARCHT");
		SEARCH = getIntent().getExtras().getBoolean("SEARCH");
		subNo = getIntent().getExtras().getInt("subNo");
		No = getIntent().getExtras().getInt("No");
		
		// Only subNo values 1 to 6 pick a title array; for any other value S stays null.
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
		
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        FragmentManager fm = getSupportFragmentManager();
        MyContentsAdapter pagerAdapter = new MyContentsAdapter(fm);
        pager.setAdapter(pagerAdapter);
		
		
		
        but4 = (Button)findViewById(R.id.forward);
		
        but4.setOnClickListener(this);
		
        but5 = (CheckBox) findViewById(R.id.selected);

        but5.setOnClickListener(this);
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		String d1 = settings.getString("SELECTEDi", null);
		String d2 = settings.getString("SELECTEDj", null);

		if (d1 != null) {
			String items_subNo[] = d1.split("%");
			String items_No[] = d2.split("%");
			// A pair matches only when both parts agree at the same position q: subNo 2 and No 5
			// give "2-5", which equals "2-5" built from entries "2" and "5". d2 is expected to
			// hold as many entries as d1.
			for (int q=0; q<items_subNo.length; q++) if ((subNo+"-"+No).equals((items_subNo[q]+"-"+items_No[q]))) {
				but5.setChecked(true);

			}
		}
		
	}

	@Override
	public void onClick(View v) {
		if (v == but4) {
			Intent intent = getIntent();
			intent.putExtra("subNo",subNo);
			// With a title array of 10 entries and No 9, No+1 is 10, which is not below 10, so the
			// next screen opens at 0.
			if (No+1 < S.length)
				intent.putExtra("No",No+1);
			else
				intent.putExtra("No",0);
	        // The reused intent still targets Content1, so this replaces the current screen with
	        // one for the next entry instead of stacking it.
	        finish();
	        startActivity(intent);
		} else if (v == but5) { //SELECTED
			// undo the automatic toggle, so the state below is the one before the click
			but5.setChecked(!but5.isChecked());
			
	        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	        SharedPreferences.Editor editor = settings.edit();
			String d1 = settings.getString("SELECTEDi", null);
			if (d1 != null) {

				// Checked before the click means the pair is already saved, so this branch removes
				// it.
				if (but5.isChecked()) { //REMOVE
					but5.setChecked(false);

					String d2 = settings.getString("SELECTEDj", null);
							//clear all, remove selected and write again!
							String itemsubNo[] = d1.split("%");
							String itemNo[] = d2.split("%");
					        editor.putString("SELECTEDi", null);
					        editor.putString("SELECTEDj", null);
					        editor.commit();
							// Survivors are prepended one by one, so their order reverses. From
							// "3%2%1" and "7%4%9", removing 2-4 gives "1%3" and "9%7". Each commit
							// is needed so the next getString sees the value just written.
							for(int m=0;m<itemNo.length;m++)
								if (!(subNo+"-"+No).equals((itemsubNo[m]+"-"+itemNo[m])))
					        		if (settings.getString("SELECTEDi", null) != null) {
								        editor.putString("SELECTEDi", itemsubNo[m]+"%"+settings.getString("SELECTEDi", null));
								        editor.putString("SELECTEDj", itemNo[m]+"%"+settings.getString("SELECTEDj", null));
								        editor.commit();
					        		} else {
								        editor.putString("SELECTEDi", itemsubNo[m]);
								        editor.putString("SELECTEDj", itemNo[m]);
								        editor.commit();
					        		}

				} else { //ADD
					but5.setChecked(true);
			        // New pairs go to the front of both strings, keeping positions in the two keys
			        // aligned.
			        editor.putString("SELECTEDi", subNo+"%"+settings.getString("SELECTEDi", null));
			        editor.putString("SELECTEDj", No+"%"+settings.getString("SELECTEDj", null));
			        editor.commit();
				}
			} else {
				// With no saved list yet, this pair alone becomes each whole string, with no
				// separator.
				but5.setChecked(true);
		        editor.putString("SELECTEDi", subNo+"");
		        editor.putString("SELECTEDj", No+"");
		        editor.commit();
			}
			
			// The toast reflects the state after the change: selfin follows an add and selfout a
			// removal.
			if (but5.isChecked()) {
				 CharSequence text = getResources().getString(R.string.selfin);
				 int duration = Toast.LENGTH_SHORT;

				 Toast toast = Toast.makeText(this, text, duration);
				 toast.show();
			} else {
				 CharSequence text = getResources().getString(R.string.selfout);
				 int duration = Toast.LENGTH_SHORT;

				 Toast toast = Toast.makeText(this, text, duration);
				 toast.show();
			}

		}
	}

	public class MyContentsAdapter extends FragmentPagerAdapter {
        /**
         * getCount resets this to 1 on each call, so the pager only ever holds one page, at
         * position 0.
         */
        int PAGE_COUNT = 1;

        public MyContentsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            MyFragment myFragment = new MyFragment();
            Bundle data = new Bundle();
            data.putInt("current_page", i);
            // The fragment gets No+1, while the page title below uses S[No] itself.
            data.putInt("No", No+1);
            data.putInt("subNo",subNo);
            // Without a search, the literal text "NULL" is passed in place of a term.
            if (SEARCH)
            	data.putString("SEARCHT",SEARCHT);
            else
            	data.putString("SEARCHT","NULL");
            myFragment.setArguments(data);
            return myFragment;
        }

        @Override
        public int getCount() {
            PAGE_COUNT = 1;
            return PAGE_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (S[No]);
        }

    }
}
