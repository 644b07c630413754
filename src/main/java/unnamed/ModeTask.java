/*
 * Runs one analytics service call for a stored id, picked by mode. Mode 0 sets the user id using
 * the wall-clock start time. Mode 1 begins ad-unit exposure and any other mode ends it, both using
 * the elapsed start time.
 */
package unnamed;

import java.util.Objects;

public final class ModeTask
  extends TimedTask
{
  public final int mode;
  public final String adUnitId;
  /**
   * The same bridge given to the superclass; execute reads its service field on every run.
   */
  public final AnalyticsBridge owner2;
  
  public ModeTask(AnalyticsBridge paramAnalyticsBridge, String adUnitId, int mode)
  {
    super(paramAnalyticsBridge, true);
    this.mode = mode;
    // Every branch stores the same values, so mode only changes what execute does.
    switch (mode) {
      case 1: {
        this.adUnitId = adUnitId;
        // owner2 is assigned only after this non-null check.
        Objects.requireNonNull(paramAnalyticsBridge);
        owner2 = paramAnalyticsBridge;
        break;
      }
      case 2: {
        this.adUnitId = adUnitId;
        Objects.requireNonNull(paramAnalyticsBridge);
        owner2 = paramAnalyticsBridge;
        break;
      }
      default: {
        this.adUnitId = adUnitId;
        Objects.requireNonNull(paramAnalyticsBridge);
        owner2 = paramAnalyticsBridge;
        break;
      }
    }
  }
  
  @Override
  public final void execute()
  {
    switch (mode) {
      case 0: {
        AnalyticsService service = owner2.service;
        Requirements.checkNotNull(service);
        service.setUserId(this.adUnitId, this.startTimeMillis);
        return;
      }
      case 1: {
        AnalyticsService service = owner2.service;
        Requirements.checkNotNull(service);
        service.beginAdUnitExposure(this.adUnitId, this.startElapsedMillis);
        return;
      }
      default: {
        AnalyticsService service = owner2.service;
        Requirements.checkNotNull(service);
        service.endAdUnitExposure(this.adUnitId, this.startElapsedMillis);
        return;
      }
    }
  }
}
