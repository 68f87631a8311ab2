/*
 * Builds an expandable help list from text assets. The lines of help/help_titles.txt become nine
 * group headers, and the lines of help/help_t1.txt to help/help_t9.txt become their children.
 * prepareListData must run before the adapter is built, because it fills the header list and the
 * header-to-children map passed to HelpAdapter. An expand listener collapses every other group, so
 * at most one group is open at a time.
 */
package ir.telvara.frenchmafatih;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpMain extends Activity {

	ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_main);

        expListView = (ExpandableListView) findViewById(R.id.lvExp);
 
        // preparing list data
        prepareListData();
 
        listAdapter = new HelpAdapter(this, listDataHeader, listDataChild); 
        
        expListView.setAdapter(listAdapter);
        
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {  
            @Override  
            public void onGroupExpand(int groupPosition) {  
  
                // Every group except the one just expanded is collapsed.
                for (int j = 0; j < listAdapter.getGroupCount(); j++) {  
                    if (groupPosition != j)  
                    	expListView.collapseGroup(j);  
                }  
            }  
        });
    }

    /**
     * Reads one help asset into an array of lines: "titles" maps to help_titles.txt, and any other
     * name v maps to help/v.txt.
     */
    private String[] loadHelp(String v){
    	
    	InputStream inputStream = null;
        BufferedReader reader;
        StringBuilder sb=new StringBuilder();
        
        try {
        	
        	if (v.equals("titles"))
        		inputStream = (getResources().getAssets().open("help/help_titles.txt"));
        	else
        		inputStream = (getResources().getAssets().open("help/"+v+".txt"));
        	
        	reader = new BufferedReader(new InputStreamReader(inputStream), 8000);
        	String mLine = reader.readLine();
        	
        	while ((mLine != null)) {
        		// Title lines are joined with "##" and split on it again, so a title containing
        		// "##" would become two entries; help lines are joined with "\n".
        		if (v.equals("titles"))
        			sb.append(mLine+"##");
        		else 
        			sb.append(mLine+"\n");
        	
        		mLine = reader.readLine();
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
        
        // String.split drops trailing empty strings, so "A##B##" gives ["A", "B"], while an empty
        // asset yields one empty string.
        return (v.equals("titles")) ? sb.toString().split("##") : sb.toString().split("\n"); 
    }
    
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        
        // The titles asset must yield at least nine entries, because headers are read by index 0
        // to 8; help_tN supplies the children of header N-1.
        String[] Titles = loadHelp("titles");
        String[] Help1 = loadHelp("help_t1");
        String[] Help2 = loadHelp("help_t2");
        String[] Help3 = loadHelp("help_t3");
        String[] Help4 = loadHelp("help_t4");
        String[] Help5 = loadHelp("help_t5");
        String[] Help6 = loadHelp("help_t6");
        String[] Help7 = loadHelp("help_t7");
        String[] Help8 = loadHelp("help_t8");
        String[] Help9 = loadHelp("help_t9");
 
        // Adding header data
        listDataHeader.add(Titles[0]);
        listDataHeader.add(Titles[1]);
        listDataHeader.add(Titles[2]);
        listDataHeader.add(Titles[3]);
        listDataHeader.add(Titles[4]);
        listDataHeader.add(Titles[5]);
        listDataHeader.add(Titles[6]);
        listDataHeader.add(Titles[7]);
        listDataHeader.add(Titles[8]);
 
        // Adding child data
        List<String> Titles0 = new ArrayList<String>();
        List<String> Titles1 = new ArrayList<String>();
        List<String> Titles2 = new ArrayList<String>();
        List<String> Titles3 = new ArrayList<String>();
        List<String> Titles4 = new ArrayList<String>();
        List<String> Titles5 = new ArrayList<String>();
        List<String> Titles6 = new ArrayList<String>();
        List<String> Titles7 = new ArrayList<String>();
        List<String> Titles8 = new ArrayList<String>();

        // Every line of a help file becomes one child row, including empty lines that are not at
        // the end.
        for (int i1=0;i1<Help1.length;i1++)
        	Titles0.add(Help1[i1]);
        
        for (int i2=0;i2<Help2.length;i2++)
            Titles1.add(Help2[i2]);
        
        for (int i3=0;i3<Help3.length;i3++)
            Titles2.add(Help3[i3]);

        for (int i4=0;i4<Help4.length;i4++)
            Titles3.add(Help4[i4]);
        
        for (int i5=0;i5<Help5.length;i5++)
            Titles4.add(Help5[i5]);
        
        for (int i6=0;i6<Help6.length;i6++)
            Titles5.add(Help6[i6]);
        
        for (int i7=0;i7<Help7.length;i7++)
            Titles6.add(Help7[i7]);
        
        for (int i8=0;i8<Help8.length;i8++)
            Titles7.add(Help8[i8]);
        
        for (int i9=0;i9<Help9.length;i9++)
            Titles8.add(Help9[i9]);
 
        // Headers serve as map keys, so two identical title lines would share one key, and the
        // later put would replace the earlier child list.
        listDataChild.put(listDataHeader.get(0), Titles0); // Header, Child data
        listDataChild.put(listDataHeader.get(1), Titles1);
        listDataChild.put(listDataHeader.get(2), Titles2);
        listDataChild.put(listDataHeader.get(3), Titles3);
        listDataChild.put(listDataHeader.get(4), Titles4);
        listDataChild.put(listDataHeader.get(5), Titles5);
        listDataChild.put(listDataHeader.get(6), Titles6);
        listDataChild.put(listDataHeader.get(7), Titles7);
        listDataChild.put(listDataHeader.get(8), Titles8);
    }

}
