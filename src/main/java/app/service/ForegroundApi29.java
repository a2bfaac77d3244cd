/*
 * Calls the three-argument Service.startForeground, which also takes a foreground service type;
 * ForegroundStarter uses it on API 29 and 30, passing startId as the notification id.
 */
package app.service;

import android.app.Notification;
import android.app.Service;

public abstract class ForegroundApi29 {
  public static void startForeground(Service service, int startId, Notification notification, int foregroundServiceType) {
    service.startForeground(startId, notification, foregroundServiceType);
  }
}
