package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

import admodel.AdLoadHandler;
import views.ViewUtils;

public abstract class g_2 implements e_2 {
  public final c_2 d;
  public ViewUtils a;
  public AdLoadHandler c;
  public final ConcurrentHashMap b = new ConcurrentHashMap<>();

  /**
   * Only d is fixed at construction; the other fields stay public and may be set later.
   */
  public g_2(c_2 d) {
    this.d = d;
  }
}
