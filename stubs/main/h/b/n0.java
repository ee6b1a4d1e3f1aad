// Stand-in for Realm's generated field-accessor interface of the TrackingRecord model.
package h.b;

public interface n0 {
    void a(int count);

    void a(long offset);

    void a(String label);

    String c();

    int d();

    long e();
}
