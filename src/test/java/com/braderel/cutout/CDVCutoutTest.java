/*
 * Robolectric tests that drive the Cutout Cordova plugin through a real PluginManager and check
 * the PluginResult it sends back. The exec helper starts a fresh activity, can inject a display
 * cutout into its window insets, loads plugin entries from the activity's config.xml, and captures
 * results through a proxy web view.
 */
package com.braderel.cutout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.view.DisplayCutout;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import java.lang.reflect.Proxy;
import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CDVCutoutTest {
  /**
   * Written by the proxy web view in exec; it is not reset between exec calls within one test.
   */
  private PluginResult result;

  private PluginResult exec(String action, DisplayCutout cutout) {
    AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
    if (cutout != null) {
      View decor = activity.getWindow().getDecorView();
      // The cutout goes into the insets state and is reapplied, so the plugin can see it when it
      // runs.
      decor.getViewRootImpl().getInsetsController().getState().setDisplayCutout(cutout);
      decor.requestApplyInsets();
      // Running the main looper delivers the posted inset dispatch before the plugin is called.
      shadowOf(getMainLooper()).idle();
    }
    CordovaWebView webView = (CordovaWebView) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {CordovaWebView.class}, (proxy, method, args) -> {
          // Every other web view call is ignored and returns null.
          if (method.getName().equals("sendPluginResult")) {
            result = (PluginResult) args[0];
          }
          return null;
        });
    ConfigXmlParser parser = new ConfigXmlParser();
    parser.parse(activity);
    // The plugin is called with callback id "Cutout1" and an empty JSON argument array.
    new PluginManager(webView, new CordovaInterfaceImpl(activity), parser.getPluginEntries())
        .exec("Cutout", action, "Cutout1", "[]");
    return result;
  }

  @Test
  public void hasAnswersWhetherTheDisplayHasACutout() {
    PluginResult plain = exec("has", null);
    assertEquals(PluginResult.Status.OK.ordinal(), plain.getStatus());
    assertEquals("false", plain.getStrMessage());
    // An 80 px top safe inset acts as a notch; the bounding rectangles are left null.
    PluginResult notched = exec("has", new DisplayCutout(Insets.of(0, 80, 0, 0), null, null, null, null));
    assertEquals(PluginResult.Status.OK.ordinal(), notched.getStatus());
    assertEquals("true", notched.getStrMessage());
  }

  @Test
  public void unknownActionIsInvalid() {
    assertEquals(PluginResult.Status.INVALID_ACTION.ordinal(), exec("hide", null).getStatus());
  }
}
