/*
 * Base activity that installs a layout's Toolbar as the action bar, shows the title in a separate
 * bold TextView, and closes the screen when the home button is pressed. A subclass calls
 * initToolbar after setting a layout that contains toolbar, tvToolbarTitle and save_tick, then
 * initBackButton for the up arrow. The title and tick getters return null until initToolbar has
 * run.
 */
package com.evberio.fitsw.activity.base;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.utils.Utils;

public class BaseActivity extends AppCompatActivity {

	protected Toolbar initToolbar(String titleName,
			Drawable drawableOverFlow) {

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// Clearing the built-in title keeps it from showing beside tvToolBarTitle, which carries
		// the text instead.
		toolbar.setTitle("");
		if (drawableOverFlow != null){
			toolbar.setOverflowIcon(drawableOverFlow);
		}
		setSupportActionBar(toolbar);

		tvToolBarTitle = (TextView) findViewById(R.id.tvToolbarTitle);
		tvToolBarTitle.setTextColor(getResources().getColor(R.color.white));
		tvToolBarTitle.setTypeface(null, Typeface.BOLD);
		tvToolBarTitle.setText(titleName);


		saveTick = (ImageView) findViewById(R.id.save_tick);
		Utils.FONTS(this, tvToolBarTitle);

		return toolbar;
	}

	/**
	 * Needs an action bar to exist, such as the one initToolbar sets; otherwise
	 * getSupportActionBar returns null and these calls throw.
	 */
	protected void initBackButton() {
		// Enabling Back navigation on Action Bar icon
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	    int id = item.getItemId();

		// android.R.id.home is the up arrow that initBackButton enables, and pressing it simply
		// finishes this activity.
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		else
			return super.onOptionsItemSelected(item);
	}


	TextView tvToolBarTitle;
	ImageView saveTick;
	
	public TextView getTvToolBarTitle() {
		return tvToolBarTitle;
	}

	/**
	 * Throws if initToolbar has not yet assigned tvToolBarTitle.
	 */
	public void setTvToolBarTitle(String title) {
		tvToolBarTitle.setText(title);
	}

	public ImageView getSaveTick()
	{
		return saveTick;
	}
}
