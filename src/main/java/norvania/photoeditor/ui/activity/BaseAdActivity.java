/*
 * Base activity that creates one ad view in each onCreate and hands it to subclasses through
 * getAdHelper, which returns null before onCreate has run.
 */
package norvania.photoeditor.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

public class BaseAdActivity extends AppCompatActivity
{
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		adView = new AdView(this);
	}

	public AdView getAdHelper()
	{
		return adView;
	}
}
