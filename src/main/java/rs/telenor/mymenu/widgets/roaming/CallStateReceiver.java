/*
 * Listens for phone-state broadcasts and, only while roaming, hands each return to the idle state
 * (a finished call) to RoamingService, passing the broadcast's action and extras. Off-hook and
 * ringing states are received but ignored.
 */
package rs.telenor.mymenu.widgets.roaming;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

public class CallStateReceiver extends BroadcastReceiver
{

	private int id;
	
	public static int current = 0;
	
	public CallStateReceiver()
	{
		super();
		// Each instance takes the next number from the static counter current.
		id = current++;
	}
	
	@Override
	public void onReceive(Context context, Intent i)
	{
		if(RoamingUtil.isRoaming(context))
			processRoamingCall( context, i );
	}

	private void processRoamingCall(Context context, Intent intent) {
		
		// Broadcasts other than phone-state changes are ignored.
		if( !TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals( intent.getAction() ) ) return;
		
		String state = intent.getStringExtra( TelephonyManager.EXTRA_STATE );

		if( TelephonyManager.EXTRA_STATE_IDLE.equals( state ) ) {
			
			Intent i = new Intent(context, RoamingService.class );
			i.fillIn(intent, Intent.FILL_IN_ACTION);
			// The extras carry the original call state on to the service.
			i.putExtras(intent);
			context.startService(i);
		}
		else if( TelephonyManager.EXTRA_STATE_OFFHOOK.equals( state ) ) {
		}
		else if( TelephonyManager.EXTRA_STATE_RINGING.equals( state ) ) {
		}
	}
}
