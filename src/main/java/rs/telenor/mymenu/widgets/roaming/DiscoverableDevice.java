package rs.telenor.mymenu.widgets.roaming;

import java.io.File;

/**
 * A Device whose interfaces are found by listing /sys/class/net and matching the usual name
 * prefixes; a kind with no matching interface gives null.
 */
public class DiscoverableDevice extends Device {

	private static final String[] CELL = { "rmnet", "ccmni", "pdp", "ppp" };
	private static final String[] WIFI = { "wlan", "eth" };
	private static final String[] BLUETOOTH = { "bnep", "bt-pan" };

	@Override
	public String[] getNames() {
	    String[] names = new File( "/sys/class/net" ).list();
	    return names == null ? new String[ 0 ] : names;
	}

	@Override
	public String getCell() {
	    return find( CELL );
	}

	@Override
	public String getWiFi() {
	    return find( WIFI );
	}

	@Override
	public String getBluetooth() {
	    return find( BLUETOOTH );
	}

	private String find( String[] prefixes ) {
	    for( String name : getNames() ) {
	        for( String prefix : prefixes ) {
	            if( name.startsWith( prefix ) ) return name;
	        }
	    }
	    return null;
	}
}
