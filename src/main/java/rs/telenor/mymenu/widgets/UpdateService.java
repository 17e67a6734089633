/*
 * Started service fired by the repeating alarm; each start runs an automatic widget refresh,
 * ignores any failure, then stops that start.
 */
package rs.telenor.mymenu.widgets;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UpdateService extends Service
{
    @Override
    public final IBinder onBind(Intent intent)
    {
        // Returning null tells the system this service can't be bound.
        return null;
    }

    @Override
    public final void onStart(Intent intent, int startId)
    {
        try
        {
            WidgetManager.refreshWidgets(getApplicationContext(), false);
        }
        catch (Exception e)
        {
        }

        super.onStart(intent, startId);
        // stopSelf with the start ID stops the service only if no newer start has arrived since.
        stopSelf(startId);
    }
}
