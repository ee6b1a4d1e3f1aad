// Stand-in for Realm's generated field-accessor interface of the TrackingRecord model.
package io.realm;

public interface app_tracking_TrackingRecordRealmProxyInterface {
    void realmSet$count(int count);

    void realmSet$offset(long offset);

    void realmSet$label(String label);

    String realmGet$label();

    int realmGet$count();

    long realmGet$offset();
}
