package rs.telenor.mymenu.widgets.roaming;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton access to the device and the names of its network interfaces.
 */
public abstract class Device {

    private String[] mInterfaces = null;
    private static Device instance = null;
    
	/**
	 * Creates a DiscoverableDevice on first use; synchronized so that only one instance is ever
	 * made.
	 */
	public static synchronized Device getDevice() {
	    if( instance == null ) {
	        
	        instance = new DiscoverableDevice();
	    }

		return instance;
	}
	
	/**
	 * Lazily collects the names of the available cell, Wi-Fi and Bluetooth interfaces.
	 */
	public synchronized String[] getInterfaces() {
	
	    // Built once and cached, so interfaces that appear later are not picked up. The order is
	    // cell, Wi-Fi, Bluetooth. Null names are skipped, so the array can be empty.
	    if( mInterfaces == null ) {
	     
	        List<String> i = new ArrayList<String>();
	        
	        if( getCell()      != null ) i.add( getCell() );
	        if( getWiFi()      != null ) i.add( getWiFi() );
	        if( getBluetooth() != null ) i.add( getBluetooth() );
	        
	        mInterfaces = new String[ i.size() ];
	        mInterfaces = i.toArray( mInterfaces );
	    }

	    return mInterfaces;
	}
	
	public abstract String[] getNames();

    public abstract String getCell();

    public abstract String getWiFi();

    public abstract String getBluetooth();
}
