/*
 * Starts a service in the foreground with a service type, and turns a refused start on API 31 and
 * later into a warning log instead of a thrown exception.
 */
package app.service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import common.Logger;

public abstract class ForegroundApi31 {
  public static void startForeground(Service service, int startId, Notification notification, int foregroundServiceType) {
    // Both ForegroundServiceStartNotAllowedException and SecurityException are caught, so the
    // caller carries on even though the service did not enter the foreground.
    try {
      service.startForeground(startId, notification, foregroundServiceType);
    } catch (ForegroundServiceStartNotAllowedException e) {
      Logger logger = Logger.getInstance();
      // The log tag is read from a static field of SystemForegroundService.
      String tag = SystemForegroundService.f;
      // 5 is the warning level
      if (logger.level <= 5) {
        Log.w(tag, "Unable to start foreground service", e);
      }
    } catch (SecurityException e) {
      Logger logger = Logger.getInstance();
      String tag = SystemForegroundService.f;
      if (logger.level <= 5) {
        Log.w(tag, "Unable to start foreground service", e);
      }
    }
  }
}
