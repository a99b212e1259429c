package s7;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** kotlinx.coroutines.CoroutineExceptionHandler under its shrunk name. */
public interface x_2 extends CoroutineExceptionHandler {
}
