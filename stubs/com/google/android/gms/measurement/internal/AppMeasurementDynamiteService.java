/* Stand-in for play-services-measurement's dynamite service with its measurement singleton. */
package com.google.android.gms.measurement.internal;

import app.measurement.internal.MeasurementComponent;

public class AppMeasurementDynamiteService {
    public MeasurementComponent E;
}
