// Stand-in for Realm's query: equality conditions on model fields, matched by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class RealmQuery<E extends RealmObject> {
    final Class<E> clazz;
    final ArrayList<Field> fields = new ArrayList<>();
    final ArrayList<String> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        try {
            // getField finds only public fields, while Realm matches any model field.
            fields.add(clazz.getField(field));
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(e);
        }
        values.add(value);
        return this;
    }

    /**
     * In the order the objects were stored.
     */
    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        // A fixed list, unlike Realm's live results.
        RealmResults<E> results = new RealmResults<>(clazz);
        for (RealmObject object : Realm.table(clazz)) {
            if (matches(object)) {
                results.add((E) object);
            }
        }
        return results;
    }

    /**
     * Null when nothing matches.
     */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    boolean matches(RealmObject object) {
        try {
            for (int i = 0; i < fields.size(); i++) {
                if (!values.get(i).equals(fields.get(i).get(object))) {
                    return false;
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }
}
