/*
 * Stand-in for the i-mobile ad SDK's failure reasons: the ones the stand-in SDK reports.
 */
package jp.co.imobile.sdkads.android;

public enum FailNotificationReason {
  NOT_REGISTERED,
  NOT_STARTED
}
