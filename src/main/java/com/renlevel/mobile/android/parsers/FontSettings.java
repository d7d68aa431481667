/*
 * A dialog with two seek bars that resize the title and description TextViews passed in, starting
 * from the sizes held in UserPreferences. Each progress change updates the matching number label
 * and text size at once, as a live preview. The new sizes are written back to UserPreferences only
 * when the dismiss button is pressed; closing the dialog any other way leaves the preferences
 * unchanged while the views keep the previewed size.
 */
package com.renlevel.mobile.android.parsers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renlevel.mobile.android.R;
import com.renlevel.mobile.android.UserPreferences;

public class FontSettings extends Dialog implements android.view.View.OnClickListener, SeekBar.OnSeekBarChangeListener {

	TextView title, description;
	TextView titleSizeIndicator, descriptionSizeIndicator;
	Button dismiss;
	SeekBar titleTextSize, descriptionTextSize;
	
	public FontSettings(Context context, TextView title, TextView description) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fontsettings_layout);
		this.title = title;
		this.description = description;
		
		this.dismiss = (Button) findViewById(R.id.dismissFontSettings);
		dismiss.setOnClickListener(this);
		
		this.titleTextSize = (SeekBar) findViewById(R.id.title_font);
		// The stored size is cast to int, so a fractional size such as 18.5 starts the bar at 18;
		// SeekBar also clamps the value to its own range.
		titleTextSize.setProgress((int)UserPreferences.articleTitleSize);
		titleTextSize.setOnSeekBarChangeListener(this);
		
		this.descriptionTextSize = (SeekBar) findViewById(R.id.description_font);
		descriptionTextSize.setProgress((int)UserPreferences.articleDescriptionSize);
		descriptionTextSize.setOnSeekBarChangeListener(this);
		
		this.titleSizeIndicator = (TextView) findViewById(R.id.titleSizeIndicator);
		// The label reads the bar's progress after setProgress, so it shows the clamped value
		// rather than the raw preference.
		this.titleSizeIndicator.setText(""+titleTextSize.getProgress());
		
		this.descriptionSizeIndicator = (TextView) findViewById(R.id.descriptionSizeIndicator);
		descriptionSizeIndicator.setText(""+descriptionTextSize.getProgress());
		
	}

	@Override
	public void onClick(View view) {
		// Both sizes are read from the bars in the same click that closes the dialog.
		if(view == dismiss) {
			dismiss();
			UserPreferences.articleTitleSize = titleTextSize.getProgress();
			UserPreferences.articleDescriptionSize = descriptionTextSize.getProgress();
		}
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {
		
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int progress,
			boolean fromUser) {
		// Each bar is matched by identity and updates only its own label and view; setTextSize
		// takes the progress as a size in scaled pixels.
		if(seekbar == titleTextSize) {
			titleSizeIndicator.setText(""+titleTextSize.getProgress());
			title.setTextSize(titleTextSize.getProgress());
		}
		if(seekbar == descriptionTextSize) {
			descriptionSizeIndicator.setText(""+descriptionTextSize.getProgress());
			description.setTextSize(descriptionTextSize.getProgress());
		}
		
	}
	
	

}
