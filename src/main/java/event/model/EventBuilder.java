/*
 * Assembles an ErrorEvent for a throwable by probing the Android device, OS and app state and
 * attaching the current session's SDK details. buildEvent runs the probes one after another, most
 * inside their own try/catch, so a failing probe is logged through Utils.logError and leaves its
 * entry null instead of aborting the event. The results go into three maps, os, device and app,
 * nested under contexts, alongside an ExceptionInterface for the throwable's cause chain and a
 * DebugMeta carrying the ProGuard uuid. Before buildEvent is called, callback must be set to a
 * SessionCoordinator.SessionTask and deviceInfo must be a DefaultDeviceInfoProvider, because both
 * are cast.
 */
package event.model;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import app.cyrarix.SessionCoordinator;
import app.cyrarix.SessionState;
import app.crash.report.ReportTarget;
import app.device.DefaultDeviceInfoProvider;
import app.device.DeviceInfoProvider;
import app.support.common.util.Utils;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;

public final class EventBuilder implements EventFactory {
  public final Context context;
  public final DeviceInfoProvider deviceInfo;
  /**
   * One formatter per thread because SimpleDateFormat keeps mutable state and is not thread-safe;
   * it prints UTC time to whole seconds with no zone suffix or fraction.
   */
  public static final ThreadLocal<DateFormat> timestampFormat = new ThreadLocal<DateFormat>() {
    @Override
    public DateFormat initialValue() {
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
      formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
      return formatter;
    }
  };

  public EventBuilder(Context context, DeviceInfoProvider deviceInfo) {
    this.context = context;
    this.deviceInfo = deviceInfo;
  }

  /**
   * Set by the owner after construction; buildEvent reads the session host, api token, state and
   * id through it.
   */
  public ReportTarget callback;

  /**
   * True only when external storage is mounted and not emulated, so the external size probes below
   * report null for emulated storage.
   */
  public static boolean isExternalStorageMounted() {
    return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
        && !Environment.isExternalStorageEmulated();
  }

  /**
   * Collects everything synchronously on the calling thread; level is passed through unchanged and
   * the message is the throwable's own, which can be null.
   */
  public final ErrorEvent buildEvent(Throwable throwable, String level) {
    // Starts empty so a missing asset yields an empty uuid; if the file loads but lacks the key,
    // getProperty returns null and the image uuid becomes null.
    String uuid = "";
    try {
      Properties properties = new Properties();
      properties.load(context.getResources().getAssets().open("sentry-debug-meta.properties"));
      uuid = properties.getProperty("io.sentry.ProguardUuids");
    } catch (IOException ex) {
      // no debug meta bundled, keep the empty uuid
    }
    DebugMeta.DebugImage debugImage = new DebugMeta.DebugImage(uuid);
    DebugMeta debugMeta = new DebugMeta(debugImage);
    // A random UUID with its hyphens removed, giving 32 hex characters.
    String eventId = UUID.randomUUID().toString().replace("-", "");
    String message = throwable.getMessage();
    String timestamp = timestampFormat.get().format(new Date());
    Map<String, Map<String, Object>> contexts = new HashMap<>();
    Map<String, Object> device = new HashMap<>();
    Map<String, Object> os = new HashMap<>();
    Map<String, Object> app = new HashMap<>();
    // The maps are registered in contexts first and filled afterwards; since they are stored by
    // reference, the later puts still appear in the event.
    contexts.put("os", os);
    contexts.put("device", device);
    contexts.put("app", app);
    device.put("manufacturer", Build.MANUFACTURER);
    device.put("brand", Build.BRAND);
    device.put("model", Build.MODEL);
    // Family is the first space-separated word of the model, e.g. a model "Abc X1" gives "Abc".
    String deviceFamily = null;
    try {
      deviceFamily = Build.MODEL.split(" ")[0];
    } catch (Exception e) {
      Utils.logError("com.cyrarix.sdk.e.h.h.d", "Error getting device family.", e);
    }
    device.put("family", deviceFamily);
    device.put("model_id", Build.ID);
    Float batteryLevel = null;
    try {
      // Registering a null receiver for the sticky battery broadcast just returns the last battery
      // Intent without subscribing.
      Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      if (batteryIntent != null) {
        int chargeLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Missing extras default to -1, so the level is computed only when both level and scale
        // are present; otherwise battery_level stays null.
        if (chargeLevel != -1 && scale != -1) {
          batteryLevel = Utils.batteryLevel(chargeLevel, scale);
        }
      }
    } catch (Exception e) {
      Utils.logError("com.cyrarix.sdk.e.h.h.d", "Error getting device battery level.", e);
    }
    device.put("battery_level", batteryLevel);
    String orientation = null;
    try {
      // Only portrait and landscape are named; an undefined or any other orientation value leaves
      // null.
      switch (context.getResources().getConfiguration().orientation) {
        case Configuration.ORIENTATION_PORTRAIT:
          orientation = "portrait";
          break;
        case Configuration.ORIENTATION_LANDSCAPE:
          orientation = "landscape";
          break;
      }
    } catch (Exception e) {
      Utils.logError("com.cyrarix.sdk.e.h.h.d", "Error getting device orientation.", e);
    }
    device.put("orientation", orientation);
    device.put("simulator", ((DefaultDeviceInfoProvider) deviceInfo).isEmulator());
    // Reports only the first, preferred ABI of the supported list.
    device.put("arch", Build.SUPPORTED_ABIS[0]);
    Long storage = null;
    try {
      File path = Environment.getDataDirectory();
      StatFs stat = new StatFs(path.getPath());
      long blockSize = stat.getBlockSizeLong();
      long totalBlocks = stat.getBlockCountLong();
      // Bytes are block size times block count, e.g. 4096-byte blocks times 1,000,000 blocks gives
      // 4,096,000,000; long arithmetic keeps large volumes from overflowing int.
      storage = blockSize * totalBlocks;
    } catch (Exception e) {
      Utils.logError("com.cyrarix.sdk.e.h.h.d", "Error getting total internal storage amount.", e);
    }
    device.put("storage_size", storage);
    Long free_storage = null;
    try {
      File path = Environment.getDataDirectory();
      StatFs stat = new StatFs(path.getPath());
      long blockSize = stat.getBlockSizeLong();
      // Available blocks counts only blocks usable by apps, so free_storage can be less than the
      // raw free space.
      long availableBlocks = stat.getAvailableBlocksLong();
      free_storage = blockSize * availableBlocks;
    } catch (Exception e) {
      Utils.logError("com.cyrarix.sdk.e.h.h.d", "Error getting unused internal storage amount.", e);
    }
    device.put("free_storage", free_storage);
    Long external_storage = null;
    try {
      // Checked again for each external probe; when storage is not mounted or is emulated the
      // value stays null without logging.
      if (isExternalStorageMounted()) {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        external_storage = blockSize * totalBlocks;
      }
    } catch (Exception e) {
      Utils.logError("com.cyrarix.sdk.e.h.h.d", "Error getting total external storage amount.", e);
    }
    device.put("external_storage_size", external_storage);
    Long external_free_storage = null;
    try {
      if (isExternalStorageMounted()) {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        external_free_storage = blockSize * availableBlocks;
      }
    } catch (Exception e) {
      Utils.logError("com.cyrarix.sdk.e.h.h.d", "Error getting unused external storage amount.", e);
    }
    device.put("external_free_storage", external_free_storage);
    Boolean plugged = null;
    try {
      Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      if (batteryIntent != null) {
        int chargePlug = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // Only AC and USB count as charging; any other plug type, or -1 when the extra is missing,
        // gives false, while a null battery Intent leaves null.
        plugged = chargePlug == BatteryManager.BATTERY_PLUGGED_AC || chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
      }
    } catch (Exception e) {
      Utils.logError("com.cyrarix.sdk.e.h.h.d", "Error getting device charging state.", e);
    }
    device.put("charging", plugged);
    // Not wrapped in try/catch, so an exception from the connectivity service propagates to the
    // caller; a null active network counts as offline.
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    boolean online = (activeNetwork != null && activeNetwork.isConnected());
    device.put("online", online);
    DisplayMetrics metrics = null;
    try {
      metrics = context.getResources().getDisplayMetrics();
    } catch (Exception e) {
      Utils.logError("com.cyrarix.sdk.e.h.h.d", "Error getting DisplayMetrics.", e);
    }
    if (metrics != null) {
      // Larger dimension first so the string does not depend on orientation, e.g. 1080 by 2400
      // pixels gives 2400x1080.
      device.put("screen_resolution", Math.max(metrics.widthPixels, metrics.heightPixels) + "x" + Math.min(metrics.widthPixels, metrics.heightPixels));
      device.put("screen_density", metrics.density);
      device.put("screen_dpi", metrics.densityDpi);
    }
    ActivityManager.MemoryInfo memoryInfo = null;
    try {
      ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      memoryInfo = new ActivityManager.MemoryInfo();
      actManager.getMemoryInfo(memoryInfo);
    } catch (Exception e) {
      Utils.logError("com.cyrarix.sdk.e.h.h.d", "Error getting MemoryInfo.", e);
    }
    // memoryInfo is non-null once constructed, so if getMemoryInfo itself throws, the object's
    // default field values are still reported.
    if (memoryInfo != null) {
      device.put("free_memory", memoryInfo.availMem);
      device.put("memory_size", memoryInfo.totalMem);
      device.put("low_memory", memoryInfo.lowMemory);
    }
    os.put("name", "Android");
    os.put("version", Build.VERSION.RELEASE);
    os.put("build", Build.DISPLAY);
    // the kernel version is read once and cached on the device info
    DefaultDeviceInfoProvider deviceDetails = (DefaultDeviceInfoProvider) deviceInfo;
    String kernelVersion;
    // Locks the shared provider so concurrent builds read and cache kernelVersion once; a null
    // read is not remembered and is retried on the next build.
    synchronized (deviceDetails) {
      kernelVersion = deviceDetails.kernelVersion;
      if (kernelVersion == null) {
        kernelVersion = deviceDetails.readKernelVersion();
        deviceDetails.kernelVersion = kernelVersion;
      }
    }
    // kernel_version is left out entirely, not set to null, when it could not be read.
    if (kernelVersion != null) {
      os.put("kernel_version", kernelVersion);
    }
    // rooted if built with test keys or a known su binary / superuser app is present
    Boolean isRooted = null;
    // Build tags containing test-keys skip the file checks.
    if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
      isRooted = true;
    } else {
      String[] superuserPaths = { "/data/local/bin/su", "/data/local/su",
          "/data/local/xbin/su", "/sbin/su", "/su/bin", "/su/bin/su",
          "/system/app/SuperSU", "/system/app/SuperSU.apk",
          "/system/app/Superuser", "/system/app/Superuser.apk",
          "/system/bin/failsafe/su", "/system/bin/su", "/system/sd/xbin/su",
          "/system/xbin/daemonsu", "/system/xbin/su" };
      // Stops at the first existing path; an exception on one path is logged and the loop moves on
      // to the next.
      for (String superuserPath : superuserPaths) {
        try {
          File superuser = new File(superuserPath);
          if (superuser.exists()) {
            isRooted = true;
            break;
          }
        } catch (Exception e) {
          Utils.logError("com.cyrarix.sdk.e.h.h.d", "Exception while attempting to detect whether the device is rooted", e);
        }
      }
    }
    // No positive signal means false, so rooted is never null.
    if (isRooted == null) {
      isRooted = false;
    }
    os.put("rooted", isRooted);
    PackageInfo packageInfo = null;
    try {
      // Flags 0 requests only the basic package fields; on NameNotFoundException the three version
      // and identifier entries are left out.
      packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      Utils.logError("com.cyrarix.sdk.e.h.h.d", "Error getting package info.", e);
    }
    if (packageInfo != null) {
      app.put("app_version", packageInfo.versionName);
      app.put("app_build", packageInfo.versionCode);
      app.put("app_identifier", packageInfo.packageName);
    }
    // These session reads are outside any try/catch, and their values go into the app context
    // unconditionally.
    SessionCoordinator.SessionTask task = (SessionCoordinator.SessionTask) callback;
    String sdkHost = task.host;
    String apiToken = task.apiToken;
    SessionCoordinator session = task.coordinator;
    SessionState sdkState = session.state.state;
    int sessionId = session.getSessionId();
    app.put("app_name", getApplicationName(context));
    app.put("SDK host", sdkHost);
    app.put("SDK version", "1.4.0");
    app.put("SDK api token", apiToken);
    app.put("SDK state", sdkState.name());
    app.put("Session ID", sessionId);
    // The throwable's whole cause chain becomes the exception entries.
    ExceptionInterface exception = new ExceptionInterface(throwable);
    return new ErrorEvent(eventId, message, timestamp, level, contexts, exception, debugMeta);
  }

  /**
   * Prefers the localized label resource; with labelRes 0 it falls back to the non-localized
   * label, and returns null if neither exists or a lookup throws.
   */
  private String getApplicationName(Context context) {
    String applicationName = null;
    try {
      ApplicationInfo applicationInfo = context.getApplicationInfo();
      int stringId = applicationInfo.labelRes;
      if (stringId == 0) {
        if (applicationInfo.nonLocalizedLabel != null) {
          applicationName = applicationInfo.nonLocalizedLabel.toString();
        }
      } else {
        applicationName = context.getString(stringId);
      }
    } catch (Exception e) {
      Utils.logError("com.cyrarix.sdk.e.h.h.d", "Error getting application name.", e);
    }
    return applicationName;
  }
}
