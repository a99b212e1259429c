/*
 * Adapts a Kotlin one-argument function into a java.util.function.Predicate, as used by
 * ArrayList.removeIf. test casts the delegate to the type its kind selects, calls it and unboxes
 * the Boolean result.
 */
package app.sticker.tasks;

import java.util.function.Predicate;

public final class DelegatingPredicate implements Predicate {
    public final int kind;
    public final kotlin.jvm.functions.Function1 delegate;

    public DelegatingPredicate(kotlin.jvm.functions.Function1 function, int kind) {
        this.kind = kind;
        this.delegate = function;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing throws NullPointerException if the function returns null. A kind that
                // does not match the delegate's type throws ClassCastException.
                return (Boolean) ((WorkSpecQuery) this.delegate).invoke(obj);
            case 1:
                return (Boolean) ((ViewClickHandler) this.delegate).invoke(obj);
            case 2:
                return (Boolean) ((WorkSpecQuery) this.delegate).invoke(obj);
            default:
                return (Boolean) ((ActionLambda) this.delegate).invoke(obj);
        }
    }
}
