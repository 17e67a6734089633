/*
 * Shows the roaming info text from a string resource, parsed as HTML, in a text view that scrolls.
 */
package rs.telenor.mymenu.widgets.roaming;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import rs.telenor.mymenu.R;

public class RoamingAppWidgetInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView( R.layout.widget_info );

                 TextView text = (TextView) findViewById( R.id.statusInfo );

                          text.setText(Html.fromHtml( getResources().getString( R.string.roaming_info_text )));
                          // Lets long text scroll inside the view; clickable is then set to false.
                          text.setMovementMethod(new ScrollingMovementMethod());
                          text.setClickable(false);
    }
}
