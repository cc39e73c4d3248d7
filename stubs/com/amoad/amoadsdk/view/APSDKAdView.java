/*
 * Stand-in for the AMoAd SDK's icon view (no registry serves the SDK, and it is an ad service): a
 * plain row of icon placeholders laid out from its params. No network.
 */
package com.amoad.amoadsdk.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class APSDKAdView extends LinearLayout {
  private final String appKey;
  private final Map<String, String> params;

  public APSDKAdView(Context context, String appKey, int icons, Map<String, String> params) {
    super(context);
    this.appKey = appKey;
    this.params = params;
    int size = Integer.parseInt(params.get("isz"));
    for (int i = 1; i <= icons; i++) {
      TextView icon = new TextView(context);
      icon.setBackgroundColor(0xFF00897B);
      if ("true".equals(params.get("idt"))) {
        icon.setText("Icon " + i);
        icon.setTextColor(Color.parseColor(params.get("itc")));
      }
      addView(icon, new LayoutParams(size, size));
    }
  }

  public String getAppKey() {
    return appKey;
  }

  public Map<String, String> getParams() {
    return params;
  }
}
