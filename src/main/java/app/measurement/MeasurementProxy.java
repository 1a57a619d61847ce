/*
 * Declares what a measurement backend offers callers: event ids, the app and instance ids, the
 * current screen, ad exposure, event logging, and reading, setting and clearing user and
 * conditional user properties.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementProxy {

  long generateEventId();

  String getGmpAppId();

  String getAppInstanceId();

  String getCurrentScreenClass();

  String getCurrentScreenName();

  void beginAdUnitExposure(String name);

  void logEvent(String origin, String event, Bundle params);

  List getConditionalUserProperties(String packageName, String str);

  Map getUserProperties(String packageName, String str, boolean includeInternalPropertyNames);

  void clearConditionalUserProperty(String name);

  void setConditionalUserProperty(Bundle conditionalUserProperty);

  void logEventInternal(String origin, String event, Bundle params);

  public int getMaxUserProperties(String cloudProjectId);
}
