package com.briretia.paylater.moudle.order.ui;

/**
 * The generated component implements this, and TrackOrderActivityBase.inject calls it with the
 * activity.
 */
public interface TrackOrderActivityInjector {
  void injectTrackOrderActivity(TrackOrderActivity trackOrderActivity);
}
