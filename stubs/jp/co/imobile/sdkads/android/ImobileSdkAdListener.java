/*
 * Stand-in for the i-mobile ad SDK's listener (no registry serves the SDK): the callbacks this
 * project overrides.
 */
package jp.co.imobile.sdkads.android;

public abstract class ImobileSdkAdListener {
  public void onAdReadyCompleted() {
  }

  public void onAdShowCompleted() {
  }

  public void onAdCliclkCompleted() {
  }

  public void onAdCloseCompleted() {
  }

  public void onFailed(FailNotificationReason reason) {
  }
}
