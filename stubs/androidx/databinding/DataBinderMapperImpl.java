// Stand-in for the mapper that data binding generates per app (databinding-runtime is not served here):
// the layouts inflated through DataBindingUtil and the binding class each one yields.
package androidx.databinding;

import java.util.HashMap;
import java.util.Map;

final class DataBinderMapperImpl {
    private static final Map<String, String> BINDINGS = new HashMap<String, String>();

    static {
        BINDINGS.put("item_text_font", "app.binding.FontItemBinding");
        BINDINGS.put("item_text_color", "app.binding.TextColorItemBinding");
        BINDINGS.put("item_category_sticker", "app.binding.ItemCategoryStickerBinding");
    }

    private DataBinderMapperImpl() {
    }

    static String bindingClassName(String layoutName) {
        return BINDINGS.get(layoutName);
    }
}
