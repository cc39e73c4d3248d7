/*
 * Stand-in for the i-mobile ad SDK (no registry serves it, and it is an ad service): spots are
 * kept in memory for the process, and an ad shown is a plain placeholder naming its spot. No
 * network.
 */
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ImobileSdkAd {
  private static final ImobileSdkAdListener NO_LISTENER = new ImobileSdkAdListener() {};
  private static final Set<String> registered = new HashSet<String>();
  private static final Set<String> started = new HashSet<String>();
  private static final Map<String, ImobileSdkAdListener> listeners = new HashMap<String, ImobileSdkAdListener>();
  private static final Map<String, AlertDialog> dialogs = new HashMap<String, AlertDialog>();

  /**
   * publisherId, mediaId and the context are ignored here: registering only records the spot id,
   * whereas the i-mobile SDK uses the publisher and media ids to identify the spot.
   */
  public static void registerSpotFullScreen(Context context, String publisherId, String mediaId, String spotId) {
    registered.add(spotId);
  }

  public static void registerSpotInline(Context context, String publisherId, String mediaId, String spotId) {
    registered.add(spotId);
  }

  public static void setImobileSdkAdListener(String spotId, ImobileSdkAdListener listener) {
    listeners.put(spotId, listener);
  }

  public static void start(String spotId) {
    ImobileSdkAdListener listener = listener(spotId);
    if (!registered.contains(spotId)) {
      listener.onFailed(FailNotificationReason.NOT_REGISTERED);
      return;
    }
    started.add(spotId);
    // Readiness is reported at once, inside start. In the i-mobile SDK it comes only after an ad
    // has loaded over the network.
    listener.onAdReadyCompleted();
  }

  public static void startAll() {
    for (String spotId : registered) {
      start(spotId);
    }
  }

  public static void stopAll() {
    started.clear();
  }

  public static void showAd(Activity activity, String spotId) {
    showAdForce(activity, spotId, listener(spotId));
  }

  public static void showAdForce(Activity activity, String spotId, final ImobileSdkAdListener listener) {
    if (!canShow(spotId, listener)) {
      return;
    }
    dialogs.put(spotId, new AlertDialog.Builder(activity)
        .setMessage(spotId)
        .setNegativeButton("Close", (dialog, which) -> listener.onAdCloseCompleted())
        .show());
    listener.onAdShowCompleted();
  }

  public static void showAd(Activity activity, String spotId, ViewGroup layout) {
    ImobileSdkAdListener listener = listener(spotId);
    if (!canShow(spotId, listener)) {
      return;
    }
    TextView placeholder = new TextView(activity);
    placeholder.setText(spotId);
    placeholder.setTextColor(Color.WHITE);
    placeholder.setBackgroundColor(0xFF1565C0);
    layout.addView(placeholder);
    listener.onAdShowCompleted();
  }

  public static void showAd(Activity activity, String spotId, ViewGroup layout, ImobileIconParams params) {
    ImobileSdkAdListener listener = listener(spotId);
    if (!canShow(spotId, listener)) {
      return;
    }
    LinearLayout row = new LinearLayout(activity);
    for (int i = 0; i < params.iconNumber; i++) {
      TextView icon = new TextView(activity);
      icon.setBackgroundColor(0xFFF9A825);
      if (params.iconTitleEnable) {
        icon.setText("Ad " + (i + 1));
        icon.setTextColor(Color.parseColor(params.iconTitleFontColor));
      }
      row.addView(icon, new LinearLayout.LayoutParams(params.iconSize, params.iconSize));
    }
    layout.addView(row);
    listener.onAdShowCompleted();
  }

  public static boolean isShowAd(String spotId) {
    AlertDialog dialog = dialogs.get(spotId);
    return dialog != null && dialog.isShowing();
  }

  public static void activityDestory() {
    for (AlertDialog dialog : dialogs.values()) {
      dialog.dismiss();
    }
    dialogs.clear();
    registered.clear();
    started.clear();
    listeners.clear();
  }

  private static ImobileSdkAdListener listener(String spotId) {
    ImobileSdkAdListener listener = listeners.get(spotId);
    return listener != null ? listener : NO_LISTENER;
  }

  private static boolean canShow(String spotId, ImobileSdkAdListener listener) {
    FailNotificationReason reason = !registered.contains(spotId) ? FailNotificationReason.NOT_REGISTERED
        : !started.contains(spotId) ? FailNotificationReason.NOT_STARTED : null;
    if (reason != null) {
      listener.onFailed(reason);
    }
    return reason == null;
  }
}
