// Stand-in for Realm's query results: the matching model objects as a list.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    final Class<E> clazz;

    RealmResults(Class<E> clazz) {
        this.clazz = clazz;
    }

    public void deleteAllFromRealm() {
        Realm.table(clazz).removeAll(this);
        clear();
    }
}
