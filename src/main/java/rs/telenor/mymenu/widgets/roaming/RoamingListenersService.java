package rs.telenor.mymenu.widgets.roaming;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the roaming listeners (ended calls, sent SMS, data activity) registered while it runs:
 * RoamingWidget42 starts it on update and stops it when the widget is deleted.
 */
public class RoamingListenersService extends Service {

  @Override
  public void onCreate() {
    super.onCreate();
    RoamingUtil.registerListeners(this);
  }

  @Override
  public void onDestroy() {
    RoamingUtil.unregisterListeners(this);
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
