/*
 * Stand-in for the AMoAd SDK's banner view (no registry serves the SDK, and it is an ad service):
 * a solid box that shows its sid. No network.
 */
package com.amoad;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AMoAdView extends TextView {
  public enum RotateTransition { NONE, ALPHA }

  public enum ClickTransition { NONE }

  private RotateTransition rotateTransition;
  private ClickTransition clickTransition;

  public AMoAdView(Context context) {
    super(context);
    setBackgroundColor(0xFF6A1B9A);
    setTextColor(Color.WHITE);
  }

  public void setSid(String sid) {
    setText(sid);
  }

  public void setRotateTransition(RotateTransition rotateTransition) {
    this.rotateTransition = rotateTransition;
  }

  public RotateTransition getRotateTransition() {
    return rotateTransition;
  }

  public void setClickTransition(ClickTransition clickTransition) {
    this.clickTransition = clickTransition;
  }

  public ClickTransition getClickTransition() {
    return clickTransition;
  }
}
