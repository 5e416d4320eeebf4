/*
 * A full-screen activity that shows an image from the app's assets, plus a transparent button that
 * opens a web page in another app. The bitmap is decoded in onResume and recycled in onPause or
 * finishActivity. bp is null whenever no bitmap is held, so each resume decodes again and a second
 * release is skipped.
 */
package com.velrivex.fatty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class Scroller extends Activity  implements View.OnClickListener
{
	ImageView img;
	Bitmap bp=null;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.scroller);
		
		img=findViewById(R.id.ImageView01);
		
		Button btnFeedback = findViewById(R.id.button);
		btnFeedback.setBackgroundColor(Color.TRANSPARENT); 
		
		btnFeedback.setOnClickListener(this);
		
		
	}

	@Override
	protected void onStart() 
	{
		super.onStart();
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		if(bp==null)
		{
			bp=getBitmapFromAsset(getApplicationContext(),"me.png");
			img.setImageBitmap(bp);	
		}
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		if(bp!=null)
		{
			// A recycled bitmap must not be drawn again, so the view lets go of it first. Clearing
			// bp makes onResume decode a fresh one.
			img.setImageBitmap(null);
			bp.recycle();
			bp=null;
		}
	}

	/**
	 * Returns null if the asset cannot be opened, since the IOException is swallowed, or if
	 * BitmapFactory cannot decode it. setImageBitmap then shows nothing.
	 */
	public static Bitmap getBitmapFromAsset(Context context,String strName) 
	{
		AssetManager assetManager = context.getAssets();
		InputStream istr = null;
		Bitmap bitmap = null;
		try {
		   istr = assetManager.open(strName);
		    bitmap = BitmapFactory.decodeStream(istr);
		    istr.close();
		} catch(IOException e)
		{
			
		}
		return bitmap;
	}
	
	
	
 

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	public void finishActivity(View view)
	{
		// The null check stops a double recycle, because onPause still runs after finish and by
		// then finds bp already null.
		if(bp!=null)
		{
			img.setImageBitmap(null);
			bp.recycle();
			bp=null;
		}
		finish();
	}
	
	
	  @Override
	  public void onClick(View v) {
	      // ACTION_VIEW with a web address hands the page to whichever installed app handles it.
	      Uri uri = Uri.parse("http://www.channel.example/comedy/feedback.php");
	      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	      startActivity(intent);
	    
	  }
}
