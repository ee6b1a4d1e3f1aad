package app.tracking;

import h.b.k0.o_2;
import h.b.n0;
import io.realm.RealmObject;

public class TrackingRecord extends RealmObject implements n0 {
    public long offset;
    public String label;
    public int count;

    public TrackingRecord() {
        // Proxy instances need their object context set up on construction
        if (this instanceof o_2) {
            ((o_2) this).a();
        }
    }

    /**
     * Overloads are picked by argument type: a(5) sets count, a(5L) sets offset, a("x") sets
     * label.
     */
    @Override
    public void a(int count){
        this.count = count;
    }

    @Override
    public void a(long offset){
        this.offset = offset;
    }

    @Override
    public void a(String label){
        this.label = label;
    }


    @Override
    public String c(){
        return label;
    }

    @Override
    public int d(){
        return count;
    }

    @Override
    public long e(){
        return offset;
    }
}
