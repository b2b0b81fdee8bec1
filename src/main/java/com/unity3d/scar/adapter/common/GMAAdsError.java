/*
 * Builds GMA ad errors for WebViewAdsError with a fixed "GMA" domain. The factory methods format a
 * message around the placement id, then pass it as the message and again among the arguments with
 * the placement and query ids.
 */
package com.unity3d.scar.adapter.common;

import admodel.AdRequestInfo;

/**
 * Error raised for GMA ads, with factory methods for adapter-specific error cases.
 */
public final class GMAAdsError extends WebViewAdsError {

  /**
   * Builds the error with no message; only the error code and the args are kept.
   */
  public GMAAdsError(GMAEvent error, Object... args) {
    super(error, null, args);
  }

  /** Returns an error for an attempt to show an ad that is not loaded. */
  static public GMAAdsError AdNotLoadedError(AdRequestInfo adConfig) {
    String msg
        = String.format("Cannot show ad that is not loaded for placement %s", adConfig.placementId);
    // The message is passed twice: once as the error message and again as the last argument, after
    // the placement ID and the query ID.
    return new GMAAdsError(GMAEvent.AD_NOT_LOADED_ERROR, msg, adConfig.placementId,
        adConfig.queryId, msg);
  }

  /** Returns an error for an ad whose query info metadata is missing. */
  static public GMAAdsError QueryNotFoundError(AdRequestInfo adConfig) {
    String msg = String.format("Missing queryInfoMetadata for ad %s",
        adConfig.placementId);
    // With a String second argument, Java picks the String constructor over the Object varargs
    // one, because it is more specific, so msg becomes the message.
    return new GMAAdsError(GMAEvent.QUERY_NOT_FOUND_ERROR, msg,
        adConfig.placementId, adConfig.queryId, msg);
  }

  public GMAAdsError(GMAEvent error, String message, Object... args) {
    super(error, message, args);
  }

  @Override
  public String getDomain() {
    // Every error from this class reports this domain, whatever its event.
    return "GMA";
  }
}
