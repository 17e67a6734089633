/*
 * Holds the roaming usage counters and limits for one roaming type and a string of package letter
 * codes. Usage is rounded as it is added, with type 1 billed differently from the others.
 */
package rs.telenor.mymenu.widgets.roaming;

public class PackageSet {

    public int minutesIncoming = 0, secondsIncoming = 0;
    public int minutesOutgoing = 0, secondsOutgoing = 0;
    public int sms = 0;
    public int kb = 0;
    public int roamingType;
    public int limitMIN, limitSMS, limitMB;
    public String sets;

    public boolean mbAlert, smsAlert, minAlert;

    /**
     * Used both as bytes per kB and as kB per MB for display.
     */
    public static final int SCALE = 1000;
    
	public PackageSet( int roamingType ) {
		this.roamingType = roamingType;
        resolveType();
	}

    public void addSet( String set ) {
        // A substring check, so adding "A" to "AB" leaves it unchanged.
        if( !sets.contains( set ) ) sets = sets.concat( set );
    }

    public void removeSet( String set ) {
        // Removes every occurrence of the code.
        sets = sets.replace( set, "");
    }

    /**
     * Limits depend on both roamingType and sets; addSet, removeSet and changes to roamingType do
     * not call this.
     */
    public void resolveType() {

        limitMIN = RoamingPackages.getMin( roamingType, sets );
        limitSMS = RoamingPackages.getSMS( roamingType, sets );
        limitMB  = RoamingPackages.getMB ( roamingType, sets );
    }

    public String getMinIncomingText() {

        // Seconds are zero-padded, e.g. 3 minutes 5 seconds gives "3:05".
        return String.format( "%d:%s%d"
                            , minutesIncoming
                            , secondsIncoming < 10 ? "0" : ""
                            , secondsIncoming );
    }

    public String getMinOutgoingText() {

        return String.format( "%d:%s%d"
                            , minutesOutgoing
                            , secondsOutgoing < 10 ? "0" : ""
                            , secondsOutgoing );
    }

    public String getSMSText() {

        return "" + sms;
    }

    public String getMBText() {

        // kB shown as MB with two decimals in the default locale, e.g. 1500 gives "1.50".
        return String.format( "%.2f", kb * 1. / SCALE );
    }

	public void addIncomingCall( long seconds ) {

        int minutes = (int) ( seconds / 60 );
        int secs    = (int) ( seconds % 60 );

        // Type 1 keeps exact minutes and seconds, e.g. 95 s adds 1:35; other types round up, so 95
        // s adds 2 minutes.
        if( roamingType == 1 ) {
        
            minutesIncoming += minutes;
            secondsIncoming += secs;

            // Both second values are below 60, so one carry is enough.
            if( secondsIncoming >= 60 ) {
                minutesIncoming += 1;
                secondsIncoming -= 60;
            }
        }
        else {

            // started minutes are billed in full
            if( secs > 0 ) minutes += 1;
            minutesIncoming += minutes;
        }
	}

    public void addOutgoingCall( long seconds ) {

        int minutes = (int) ( seconds / 60 );
        int secs    = (int) ( seconds % 60 );

        // Outgoing calls always round up to whole minutes, e.g. 61 s adds 2.
        if( secs > 0 ) minutes += 1;

        minutesOutgoing += minutes;
	}

    public void addSMS( int count ) {
     
        sms += count;
    }

	public void addBytes( int bytes ) {

        if( bytes <= 0 ) return;

        int count;

        // Ceiling division to kB: 1 byte gives 1 kB, 1001 bytes give 2.
        count  = bytes + SCALE - 1;
        count /= SCALE;

        // Type 1 rounds up to 100 kB blocks, e.g. 250 kB adds 300; others add the exact kB.
        if( roamingType == 1 ) {
            
            // rounded up to blocks of 100 kB
            kb += ( count / 100 ) * 100;
            if( ( count % 100 ) > 0 ) kb += 100;
        }
        else {
        
            if( count > 0 ) kb += count;
        }
	}
}
