/*
 * Holds the state shared by a SCAR ad adapter: the error handler fixed at construction, a signals
 * collector, the ad now loading and a thread-safe map of loaded ads.
 */
package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

import admodel.AdLoadHandler;
import views.ViewUtils;

public abstract class ScarAdapterBase implements IScarAdapter {
  public final IAdsErrorHandler errorHandler;
  public ViewUtils signalsCollector;
  public AdLoadHandler currentAd;
  /**
   * A ConcurrentHashMap rejects null keys and values, and a put with an existing key replaces the
   * earlier ad.
   */
  public final ConcurrentHashMap loadedAds = new ConcurrentHashMap<>();

  /**
   * Only errorHandler is fixed at construction; the other fields stay public and may be set later.
   */
  public ScarAdapterBase(IAdsErrorHandler errorHandler) {
    this.errorHandler = errorHandler;
  }
}
