/*
 * Stand-in for the AMoAd SDK's interstitial (no registry serves the SDK, and it is an ad
 * service): show() puts a plain dialog with the prepared images on screen. No network.
 */
package com.amoad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAd {
  public enum Result { Click, Close, Duplicated, CloseFromApp, Failure }

  public interface OnCloseListener {
    void onClose(Result result);
  }

  private static class Slot {
    Context context;
    int closeButton, closeButtonHighlighted, linkButton, linkButtonHighlighted, panel;
    AlertDialog dialog;
  }

  private static final Map<String, Slot> slots = new HashMap<String, Slot>();

  private static Slot slot(String sid) {
    return slots.computeIfAbsent(sid, key -> new Slot());
  }

  public static void prepare(Context context, String sid) {
    slot(sid).context = context;
  }

  public static void setCloseButton(String sid, int normal, int highlighted) {
    Slot slot = slot(sid);
    slot.closeButton = normal;
    slot.closeButtonHighlighted = highlighted;
  }

  public static void setLinkButton(String sid, int normal, int highlighted) {
    Slot slot = slot(sid);
    slot.linkButton = normal;
    slot.linkButtonHighlighted = highlighted;
  }

  public static void setPanel(String sid, int panel) {
    slot(sid).panel = panel;
  }

  public static void show(String sid, final OnCloseListener listener) {
    Slot slot = slot(sid);
    if (slot.context == null) {
      listener.onClose(Result.Failure);
      return;
    }
    if (slot.dialog != null && slot.dialog.isShowing()) {
      listener.onClose(Result.Duplicated);
      return;
    }
    slot.dialog = new AlertDialog.Builder(slot.context)
        .setNegativeButton("Close", (dialog, which) -> listener.onClose(Result.Close))
        .setPositiveButton("Open", (dialog, which) -> listener.onClose(Result.Click))
        .show();
    slot.dialog.getWindow().setBackgroundDrawableResource(slot.panel);
    setImages(slot.dialog.getButton(DialogInterface.BUTTON_NEGATIVE), slot.closeButton, slot.closeButtonHighlighted);
    setImages(slot.dialog.getButton(DialogInterface.BUTTON_POSITIVE), slot.linkButton, slot.linkButtonHighlighted);
  }

  private static void setImages(Button button, int normal, int highlighted) {
    StateListDrawable states = new StateListDrawable();
    states.addState(new int[] {android.R.attr.state_pressed}, button.getContext().getDrawable(highlighted));
    states.addState(new int[0], button.getContext().getDrawable(normal));
    button.setBackground(states);
    button.setTextColor(Color.WHITE);
  }
}
