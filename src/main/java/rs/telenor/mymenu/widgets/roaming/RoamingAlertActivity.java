/*
 * Shows the static message text in a single-screen layout with a custom font; callers must set
 * message before starting the activity.
 */
package rs.telenor.mymenu.widgets.roaming;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.util.CustomFonts;

public class RoamingAlertActivity extends Activity
{

	public static String message;
	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.widget_alert );

		TextView text = (TextView)findViewById(R.id.messageText );
		CustomFonts.initialize( this );
		text.setTypeface( CustomFonts.getByName( "l" ) );

		text.setText( message );
	}

}
