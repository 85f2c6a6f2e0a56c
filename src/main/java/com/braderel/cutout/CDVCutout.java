/*
 * Answers a Cordova "has" action with the string "true" or "false", depending on whether the
 * activity window's root insets report a display cutout.
 */
package com.braderel.cutout;

import android.os.Build;
import android.view.DisplayCutout;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class CDVCutout extends CordovaPlugin {
  @Override
  public boolean execute(String action, JSONArray data, CallbackContext callbackContext)
      throws JSONException {
    if (action.equals("has")) {
      this.has(callbackContext);
      return true;
    }
    // Returning false for any other action tells Cordova the action is not handled.
    return false;
  }

  private void has(CallbackContext callbackContext) {
    String result = "false";

    // DisplayCutout exists only from API 28 (Android P), so older devices always report "false".
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      DisplayCutout dc = cordova.getActivity().getWindow().getDecorView().getRootWindowInsets()
          .getDisplayCutout();
      System.out.println(dc);
      if (dc != null) {
        result = "true";
      }
    }

    callbackContext.success(result);
  }
}
