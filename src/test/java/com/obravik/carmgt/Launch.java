package com.obravik.carmgt;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.ServiceSettings;
import com.blankj.utilcode.util.SPUtils;
import com.hikvision.cloud.sdk.cst.HConfigCst;
import com.obravik.base_library.utils.Consts;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: mvn -q test -Dtest=Launch [-Dscreen=/home/loginActivity]. Creates the application from the manifest,
 * starts the launcher (or the screen at the ARouter path), follows each activity started in turn, prints the
 * screen's text (and a dialog's shown over it) and writes target/screens/*.png. The app's server setting, and the video cloud's, point at the backend stand-in;
 * the platform has a position (30.0/120.0) with its address (示例路1号 in 示例市 示例区), and a calendar (DeviceCalendar).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Launch {
  @Test public void launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("application: " + app.getClass().getName());
    BackendServer server = BackendServer.start(0);
    Consts.HOST = server.url();
    SPUtils.getInstance("ip_address").put("ip", server.url());
    HConfigCst.Env.CLOUD_URL = HConfigCst.Env.EZ_URL = server.origin();
    System.out.println("backend stand-in: " + server.url());
    givePosition(app, 30.0, 120.0, "示例路1号");
    DeviceCalendar.give();
    String screen = System.getProperty("screen", "");
    Intent intent;
    if (screen.isEmpty()) {
      intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    } else {
      ARouter.getInstance().build(screen).navigation(app);
      intent = shadowOf(app).getNextStartedActivity();
    }
    Activity current = null;
    for (int i = 0; intent != null && i < 10; i++) {
      System.out.println("start: " + intent.getComponent().getClassName());
      try {
        current = start(intent);
      } catch (Throwable t) {
        System.out.println("stopped at " + intent.getComponent().getClassName() + ": " + t);
        break;
      }
      ShadowLooper.idleMainLooper();
      intent = shadowOf(app).getNextStartedActivity();
    }
    if (current == null) return;
    show(current.getClass().getSimpleName(), current.getWindow().getDecorView());
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      show(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
    }
  }

  /**
   * Gives the platform a position as a device reports it (location allowed, GPS on, this fix) and the
   * geocoder's address for it; the AMap location and search stand-ins ask these. Given again, the
   * device has moved.
   */
  public static void givePosition(Application app, double lat, double lon, String address) {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(lat);
    fix.setLongitude(lon);
    fix.setAccuracy(10f);
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    ShadowLocationManager device = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    device.simulateLocation(fix);
    Address found = new Address(Locale.CHINA);
    found.setAddressLine(0, address);
    found.setFeatureName(address);
    // As a geocoder names them: the line's city and district (else those of the start's place), street and number.
    Matcher part = Pattern.compile("(?:.+?省)?(.+?市)?(.+?区)?\\s*(.*?)(\\d+号)?").matcher(address);
    part.matches();
    found.setLocality(part.group(1) != null ? part.group(1) : "示例市");
    found.setSubLocality(part.group(2) != null ? part.group(2) : "示例区");
    found.setThoroughfare(part.group(3));
    found.setSubThoroughfare(part.group(4));
    found.setLatitude(lat);
    found.setLongitude(lon);
    shadowOf(ServiceSettings.geocoder(app)).setFromLocation(Collections.singletonList(found));
    System.out.println("position: " + lat + "/" + lon + " " + address);
  }

  /** Prints the window's text and writes its picture to target/screens/name.png. */
  private static void show(String name, View root) throws Exception {
    StringBuilder text = new StringBuilder();
    collect(root, text);
    System.out.println("screen " + name + ":" + text);
    Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    File out = new File("target/screens/" + name + ".png");
    out.getParentFile().mkdirs();
    try (FileOutputStream f = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, f); }
    System.out.println("png: " + out);
  }

  private static void collect(View v, StringBuilder out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append("\n  ").append(((TextView) v).getText());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
  }

  @SuppressWarnings("unchecked")
  private static Activity start(Intent intent) throws Exception {
    Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(c, intent).setup().get();
  }
}
