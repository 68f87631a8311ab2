/*
 * Shows an about screen in one of two modes, chosen by the "type" extra of the launching intent.
 * With "all" it offers two buttons. Each button restarts this same activity with "type" set to
 * "my" or "app" and closes the current instance. With any other value it reads a text asset line
 * by line and shows it in one text view, drawn in a bundled font.
 */
package ir.telvara.frenchmafatih;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class About extends Activity {
	
	Button btn1;
	Button btn2;
	TextView text;
    InputStream inputStream;
    BufferedReader reader;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The launching intent must carry extras with a "type" string, because both the bundle and
        // the value are used here without a null check.
        if (getIntent().getExtras().getString("type").equals("all")) {
        	
        	setContentView(R.layout.about_activity);

	        btn1 = (Button) findViewById(R.id.button1);
	        btn2 = (Button) findViewById(R.id.button2);
	
	        btn1.setOnClickListener(new View.OnClickListener() {
	        	
				@Override
				public void onClick(View arg0) {
					// getIntent still targets About, so rewriting its "type" and starting it opens
					// a new About in text mode, and finish takes the chooser screen off the back
					// stack.
					Intent intent = getIntent();
					intent.putExtra("type","my");
			        startActivity(intent);
					About.this.finish();
				}
			});

	        btn2.setOnClickListener(new View.OnClickListener() {
	        	
				@Override
				public void onClick(View arg0) {
					Intent intent = getIntent();
					intent.putExtra("type","app");
			        startActivity(intent);
					About.this.finish();
			        }
			});
        } else {
        	setContentView(R.layout.abouts_activity);

	        text = (TextView) findViewById(R.id.textView1);
	        
			Typeface font = Typeface.createFromAsset(
	                getAssets(), "fnt/Bauhaus.ttf");
			text.setTypeface(font);
			
	        StringBuilder sb=new StringBuilder();
	        
	        if (getIntent().getExtras().getString("type").equals("my")) {
		        try {
		        	inputStream = (getResources().getAssets().open("abt/my.txt"));
		        	// readLine strips line endings, so "\n" is added back to keep the asset's line
		        	// breaks; the shown text ends with one trailing newline.
		        	reader = new BufferedReader(new InputStreamReader(inputStream), 8000);
		        	String mLine = reader.readLine();
		
		        	while ((mLine != null)) {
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
        
	        } else {
	        	try {
		        	// Any "type" other than "all" or "my" falls through to the app text.
		        	inputStream = (getResources().getAssets().open("abt/app.txt"));
		        	reader = new BufferedReader(new InputStreamReader(inputStream), 8000);
		        	String mLine = reader.readLine();
		
		        	while ((mLine != null)) {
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
	        }
        
	        text.setText(sb.toString());
        }
        
    }
}
