/*
 * Stand-in for the i-mobile ad SDK's icon parameters: what ImobileSdkAd.showAd needs to lay out
 * its icon placeholders.
 */
package jp.co.imobile.sdkads.android;

public class ImobileIconParams {
  int iconNumber = 1;
  int iconSize = 57;
  boolean iconTitleEnable;
  String iconTitleFontColor = "#FFFFFF";

  public void setIconNumber(int iconNumber) {
    this.iconNumber = iconNumber;
  }

  public void setIconSize(int iconSize) {
    this.iconSize = iconSize;
  }

  public void setIconTitleEnable(boolean iconTitleEnable) {
    this.iconTitleEnable = iconTitleEnable;
  }

  public void setIconTitleFontColor(String iconTitleFontColor) {
    this.iconTitleFontColor = iconTitleFontColor;
  }
}
