/*
 * Realm-persisted record of an offset, a label and a count, whose interface accessors read and
 * write the matching public fields directly.
 */
package app.tracking;

import io.realm.RealmObject;
import io.realm.app_tracking_TrackingRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The fields are public, so callers can also bypass the realmGet$/realmSet$ accessors.
 */
public class TrackingRecord extends RealmObject implements app_tracking_TrackingRecordRealmProxyInterface {
    public long offset;
    public String label;
    public int count;

    public TrackingRecord() {
        // Proxy instances need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * No checks are made here, so any count, including a negative one, and a null label are stored
     * as given.
     */
    @Override
    public void realmSet$count(int count){
        this.count = count;
    }

    @Override
    public void realmSet$offset(long offset){
        this.offset = offset;
    }

    @Override
    public void realmSet$label(String label){
        this.label = label;
    }


    @Override
    public String realmGet$label(){
        return label;
    }

    @Override
    public int realmGet$count(){
        return count;
    }

    @Override
    public long realmGet$offset(){
        return offset;
    }
}
