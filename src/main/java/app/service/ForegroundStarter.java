/*
 * A Runnable that captures a service, notification id, notification and foreground service type.
 * When run, it calls the startForeground variant that the running Android version supports.
 */
package app.service;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStarter implements Runnable {
  public final SystemForegroundService service;
  public final int startId;
  public final Notification notification;
  public final int foregroundServiceType;

  public ForegroundStarter(SystemForegroundService service, int startId, Notification notification, int foregroundServiceType) {
    this.service = service;
    this.startId = startId;
    this.notification = notification;
    this.foregroundServiceType = foregroundServiceType;
  }

  @Override
  public final void run() {
    // API 31 and up go through ForegroundApi31, which catches a refused start. API 29 and 30 pass
    // the type directly. Older versions call the two-argument form, so the type is dropped there.
    if (Build.VERSION.SDK_INT >= 31) {
      ForegroundApi31.startForeground(this.service, this.startId, this.notification, this.foregroundServiceType);
    } else if (Build.VERSION.SDK_INT >= 29) {
      ForegroundApi29.startForeground(this.service, this.startId, this.notification, this.foregroundServiceType);
    } else {
      this.service.startForeground(this.startId, this.notification);
    }
  }
}
