package app.sticker.tasks;

import app.data.DataEvent;

/**
 * Both kinds ignore the event and return U6.n_2.a.
 */
public final class UnitCollector implements v7.i_2 {
    public static final UnitCollector KIND_ZERO = new UnitCollector(0);
    public static final UnitCollector KIND_ONE = new UnitCollector(1);
    public final int kind;

    public UnitCollector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object emit(Object obj, Y6.e_2 continuation) {
        switch (this.kind) {
            case 0: {
                // A value that is not a DataEvent throws ClassCastException.
                DataEvent event = (DataEvent) obj;
                return U6.n_2.a;
            }
            default: {
                DataEvent event = (DataEvent) obj;
                return U6.n_2.a;
            }
        }
    }
}
