/*
 * A single-method callback that receives a colour as an int.
 */
package functions;

/** Told the colour picked in the colour-picker dialog. */
public interface ClickListener {
    void invoke(int color);
}
