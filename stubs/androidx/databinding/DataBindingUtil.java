// Stand-in for databinding-runtime, which the registry does not serve: inflates a layout and builds its binding
// class, found by layout name in DataBinderMapperImpl, from the inflated root view.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        int childrenBefore = parent == null ? 0 : parent.getChildCount();
        View inflated = inflater.inflate(layoutId, parent, attachToParent);
        // With attachToParent the inflater returns the parent; the layout's root is the child just added.
        View root = attachToParent && parent != null ? parent.getChildAt(childrenBefore) : inflated;
        String layoutName = root.getResources().getResourceEntryName(layoutId);
        String className = DataBinderMapperImpl.bindingClassName(layoutName);
        if (className == null) {
            // An unmapped layout throws here, while the library's inflate returns null for a
            // layout that has no binding.
            throw new IllegalArgumentException("No binding class is mapped for layout " + layoutName);
        }
        // The binding is built by reflection, and when the view is attached only the first new
        // child is used, unlike the library's generated mapper.
        return (T) newBinding(className, root);
    }

    /** Uses a static bind(View) when the class has one, else a one-argument constructor that takes the root. */
    private static Object newBinding(String className, View root) {
        try {
            Class<?> type = Class.forName(className);
            for (Method method : type.getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (method.getName().equals("bind") && Modifier.isStatic(method.getModifiers())
                        && params.length == 1 && params[0].isInstance(root)
                        && type.isAssignableFrom(method.getReturnType())) {
                    return method.invoke(null, root);
                }
            }
            for (Constructor<?> constructor : type.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 1 && params[0].isInstance(root)) {
                    return constructor.newInstance(root);
                }
            }
            throw new IllegalArgumentException(className + " has neither a static bind(View) nor a (View) constructor");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + className, e);
        }
    }
}
