/*
 * Configuration screen for the roaming widget: a roaming type picked with four radio buttons,
 * package letter codes A to H toggled with eight checkboxes, a counter reset and an info screen.
 * Every change reloads the PackageSet from RoamingPreferences, edits it and saves it at once, so
 * the activity keeps no pending state. Type 3 shows the personal layout and type 4 the business
 * layout.
 */
package rs.telenor.mymenu.widgets.roaming;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.util.AppPreferences;
import rs.telenor.mymenu.util.CustomFonts;

public class RoamingAppWidgetActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_roaming_configure);
        
        /**
         * Widget Configuration
         */

        CustomFonts.initialize(this);
    	// Needed before getCountry is read below.
    	AppPreferences.initialize(this);
        
        /**
         * Counters Reset
         */
        Button resetButton = (Button) findViewById(R.id.roamingCountersReset);
        Button infoButton = (Button) findViewById(R.id.roamingInfoShow);

        resetButton.setOnClickListener(mCountersResetListener);
        infoButton.setOnClickListener(mInfoShowListener);
      
        /**
         * Package selection
         */
        PackageSet set = RoamingPreferences.loadPackageSet(this);

        // For "ME" the package area is made INVISIBLE, keeping its space; the type radio buttons
        // stay visible.
        if( AppPreferences.getCountry().equalsIgnoreCase( "ME") ) {
            findViewById(R.id.packageSelectText).setVisibility(View.INVISIBLE);
            findViewById(R.id.packageList).setVisibility(View.INVISIBLE);
        }
        
    	RadioGroup radio = (RadioGroup) findViewById(R.id.radio);

        // Both layouts start hidden and the switch shows the one for the stored type; a type
        // outside 1 to 4 checks no button.
        findViewById(R.id.personalLayout).setVisibility(View.GONE);
    	findViewById(R.id.businessLayout).setVisibility(View.GONE);

        ((RadioButton) findViewById(R.id.radioButton1)).setTypeface(CustomFonts.getByName("l"));
        ((RadioButton) findViewById(R.id.radioButton2)).setTypeface(CustomFonts.getByName("l"));
        ((RadioButton) findViewById(R.id.radioButton3)).setTypeface(CustomFonts.getByName("l"));
        ((RadioButton) findViewById(R.id.radioButton4)).setTypeface(CustomFonts.getByName("l"));

        switch( set.roamingType ) {

            case 1: {

                ((RadioButton) findViewById(R.id.radioButton1)).setChecked(true);
                break;
            }

            case 2: {
                
                ((RadioButton) findViewById(R.id.radioButton2)).setChecked(true);
                break;
            }

            case 3: {
             
                ((RadioButton) findViewById(R.id.radioButton3)).setChecked(true);

                findViewById(R.id.personalLayout).setVisibility(View.VISIBLE);
                break;
            }
                
            case 4: {
             
                ((RadioButton) findViewById(R.id.radioButton4)).setChecked(true);

                findViewById(R.id.businessLayout).setVisibility(View.VISIBLE);
                break;
            }
        }

        // Registered after the initial setChecked calls, so restoring the stored type does not
        // trigger a save.
        radio.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener() {
        
            @Override
            public void onCheckedChanged( RadioGroup group, int id ) {

                // Reloaded rather than reusing the set from onCreate, so checkbox changes saved
                // since then are kept.
                PackageSet set = RoamingPreferences.loadPackageSet(RoamingAppWidgetActivity.this);

                if( id == R.id.radioButton1 ) {

                    // Only roamingType changes here; limits are not recomputed in this activity.
                    set.roamingType = 1;

                	findViewById( R.id.personalLayout ).setVisibility( View.GONE );
                    findViewById( R.id.businessLayout ).setVisibility( View.GONE );
                }

                if( id == R.id.radioButton2 ) {

                	set.roamingType = 2;

                	findViewById( R.id.personalLayout ).setVisibility( View.GONE );
                    findViewById( R.id.businessLayout ).setVisibility( View.GONE );
                }

                if( id == R.id.radioButton3 ) {

                    findViewById( R.id.personalLayout ).setVisibility( View.VISIBLE );
                    findViewById( R.id.businessLayout ).setVisibility( View.GONE );

                    set.roamingType = 3;
                }

                if( id == R.id.radioButton4 ) {

                    findViewById( R.id.businessLayout ).setVisibility( View.VISIBLE );
                    findViewById( R.id.personalLayout ).setVisibility( View.GONE );

                    set.roamingType = 4;
                }

                // Saved on every change; there is no separate confirm step.
                RoamingPreferences.savePackageSet( RoamingAppWidgetActivity.this, set );
            }
        } );

    	CheckBox tsms = (CheckBox) findViewById( R.id.tsms );
    	tsms.setTypeface( CustomFonts.getByName( "l" ) );
    	
    	CheckBox tsmp = (CheckBox) findViewById( R.id.tsmp );
    	tsmp.setTypeface( CustomFonts.getByName( "l" ) );
    	
    	CheckBox tsss = (CheckBox) findViewById( R.id.tsss );
    	tsss.setTypeface( CustomFonts.getByName( "l" ) );
    	
    	CheckBox tssp = (CheckBox) findViewById( R.id.tssp );
    	tssp.setTypeface( CustomFonts.getByName( "l" ) );

    	CheckBox tsmbs = (CheckBox) findViewById( R.id.tsmbs );
    	tsmbs.setTypeface( CustomFonts.getByName( "l" ) );

    	CheckBox tsmbp = (CheckBox) findViewById( R.id.tsmbp );
    	tsmbp.setTypeface( CustomFonts.getByName( "l" ) );

    	CheckBox btss = (CheckBox) findViewById( R.id.btss );
    	btss.setTypeface( CustomFonts.getByName( "l" ) );

    	CheckBox btsp = (CheckBox) findViewById( R.id.btsp );
    	btsp.setTypeface( CustomFonts.getByName( "l" ) );

        // Codes are matched with contains, so their order in the string does not matter.
        if( set.sets.contains( "A" ) ) tsms.setChecked( true );
        if( set.sets.contains( "B" ) ) tsmp.setChecked( true );
        if( set.sets.contains( "C" ) ) tsss.setChecked( true );
        if( set.sets.contains( "D" ) ) tssp.setChecked( true );
        if( set.sets.contains( "E" ) ) tsmbs.setChecked( true );
        if( set.sets.contains( "F" ) ) tsmbp.setChecked( true );
        if( set.sets.contains( "G" ) ) btss.setChecked( true );
        if( set.sets.contains( "H" ) ) btsp.setChecked( true );

        // A CheckBox toggles before its click listener runs, so isChecked already holds the new
        // state.
        tsms.setOnClickListener( checkClick );
        tsmp.setOnClickListener( checkClick );
        tsss.setOnClickListener( checkClick );
        tssp.setOnClickListener( checkClick );
        tsmbs.setOnClickListener( checkClick );
        tsmbp.setOnClickListener( checkClick );
        btss.setOnClickListener( checkClick );
        btsp.setOnClickListener( checkClick );
    }

    /**
     * Adds the letter code when the box is checked and removes it otherwise.
     */
    private void setSets( PackageSet set, CheckBox box, String value ) {

        if( box.isChecked() ) {
            set.addSet( value );
        }
        else {
            set.removeSet( value );
        }
    }

    private View.OnClickListener checkClick = new View.OnClickListener() {
    
        @Override
        public void onClick( View v ) {

            // Each click reloads, updates one code and saves, matching the radio listener's
            // pattern.
            PackageSet set = RoamingPreferences.loadPackageSet( RoamingAppWidgetActivity.this );

            if( v.getId() == R.id.tsms ) setSets( set, (CheckBox)v, "A" );
            if( v.getId() == R.id.tsmp ) setSets( set, (CheckBox)v, "B" );
            if( v.getId() == R.id.tsss ) setSets( set, (CheckBox)v, "C" );
            if( v.getId() == R.id.tssp ) setSets( set, (CheckBox)v, "D" );
            if( v.getId() == R.id.tsmbs ) setSets( set, (CheckBox)v, "E" );
            if( v.getId() == R.id.tsmbp ) setSets( set, (CheckBox)v, "F" );
            if( v.getId() == R.id.btss ) setSets( set, (CheckBox)v, "G" );
            if( v.getId() == R.id.btsp ) setSets( set, (CheckBox)v, "H" );

            RoamingPreferences.savePackageSet( RoamingAppWidgetActivity.this, set );
        }
    };

    /**
     * Zeroes usage counters and alert flags but keeps the roaming type and package codes, saves,
     * redraws the roaming widget and closes the screen.
     */
    private View.OnClickListener mCountersResetListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        	Context context = RoamingAppWidgetActivity.this;
        	
        	PackageSet set = RoamingPreferences.loadPackageSet( context );

            set.minutesIncoming = 0;
            set.minutesOutgoing = 0;
            set.kb = 0;
            set.sms = 0;
            set.secondsIncoming = 0;
            set.secondsOutgoing = 0;

            set.mbAlert = false;
            set.smsAlert = false;
            set.minAlert = false;

            RoamingPreferences.savePackageSet( context, set );
            // Redrawn only after the save above.
            RoamingWidget42.updateWidget( context );
            finish();
        }
    };

    private View.OnClickListener mInfoShowListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        	Intent showActivity = new Intent().setClass( RoamingAppWidgetActivity.this, RoamingAppWidgetInfoActivity.class );
        	startActivity( showActivity );
       }
    };

}
