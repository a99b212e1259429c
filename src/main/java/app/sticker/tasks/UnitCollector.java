package app.sticker.tasks;

import app.data.DataEvent;

/**
 * Both kinds ignore the event and return Unit.
 */
public final class UnitCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public static final UnitCollector KIND_ZERO = new UnitCollector(0);
    public static final UnitCollector KIND_ONE = new UnitCollector(1);
    /** The names the splash load uses: kind 0 drains the data flow, kind 1 the task flow. */
    public static final UnitCollector dataCollector = KIND_ZERO;
    public static final UnitCollector taskCollector = KIND_ONE;
    public final int kind;

    public UnitCollector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // A value that is not a DataEvent throws ClassCastException.
                DataEvent event = (DataEvent) obj;
                return kotlin.Unit.INSTANCE;
            }
            default: {
                DataEvent event = (DataEvent) obj;
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
