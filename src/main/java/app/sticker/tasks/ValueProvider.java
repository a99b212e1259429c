/*
 * A Kotlin Function0 whose kind code chooses what each invoke builds or returns. The results
 * include RecyclerView adapters, reflective handles into SQLiteDatabase, fixed path and key
 * strings, a timestamp, Unit and Boolean.TRUE. Adapter kinds create a new instance on every call,
 * so a caller that needs one shared adapter must keep the result. Kinds 1 and 2 share a two-thread
 * background executor held in a static field. Kinds 4 and 5 nest another ValueProvider as their
 * adapter's select listener.
 */
package app.sticker.tasks;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.adapter.FontAdapter;
import app.adapter.TaskConfig;
import app.config.CatUrlConfig;
import app.config.PathSettings;
import app.network.AppSettings;
import app.sticker.StickerDataHelper;
import app.sticker.adapter.BackgroundColorAdapter;
import app.sticker.adapter.BackgroundImageAdapter;
import app.sticker.adapter.ContextFoldFunction;
import app.sticker.adapter.ItemBackgroundColorBindingInflater;
import app.sticker.adapter.ItemBackgroundImageBindingInflater;
import app.sticker.adapter.StickerAdapter;
import dialog.ui.AddCharacterDialog;
import kotlin.Unit;
import ui.speechbubble.TextColorAdapter;
import ui.speechbubble.TextColorBindingInflater;
import ui.speechbubble.TextFontAdapter;
import ui.speechbubble.TextFontBindingInflater;

import com.velvavo.cutecat.emojicat.sticker.ui.CreateActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ValueProvider implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Any value not listed as a case, including negatives and values above 25, falls to the
     * default branch and builds a text-color adapter.
     */
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                int code = CreateActivity.DEFAULT_CODE;
                // Each call returns a new ArrayList copied from AppSettings.cats, so changes to
                // the returned list do not reach the source collection.
                return new ArrayList<>(AppSettings.cats);
            }
            case 1: {
                TaskConfig taskConfig = new TaskConfig(0);
                // The null check and the assignment run under the same monitor, so two threads
                // cannot both create a pool.
                synchronized (androidx.recyclerview.widget.d_2.a) {
                    if (androidx.recyclerview.widget.d_2.b == null) {
                        androidx.recyclerview.widget.d_2.b = Executors.newFixedThreadPool(2);
                    }
                }
                ExecutorService executorService = androidx.recyclerview.widget.d_2.b;
                // The Builder takes TaskConfig as its item callback, and the built config runs
                // list diffing on the shared executor instead of a default one.
                androidx.recyclerview.widget.AsyncDifferConfig<Object> threadPoolConfig = new androidx.recyclerview.widget.AsyncDifferConfig.Builder<Object>(taskConfig).setBackgroundThreadExecutor(executorService).build();
                app.adapter.TextColorAdapter textColorAdapter = new app.adapter.TextColorAdapter(threadPoolConfig);
                // The adapter starts with position 1 selected, not position 0.
                textColorAdapter.setSelectedPosition(1);
                return textColorAdapter;
            }
            case 2:
                return createPooledTask();
            case 3: {
                // The adapter is built from the current value of the sticker path setting. Case 6
                // does the same with the speech path.
                return new StickerAdapter(PathSettings.stickerKey.getValue());
            }
            case 4: {
                BackgroundImageAdapter backgroundImageAdapter = new BackgroundImageAdapter(ItemBackgroundImageBindingInflater.INFLATER);
                // ValueProvider(7) only returns Unit.INSTANCE, so selection on this adapter triggers
                // nothing further here.
                backgroundImageAdapter.selectListener = (kotlin.jvm.functions.Function0) new ValueProvider(7);
                backgroundImageAdapter.clickListener = (kotlin.jvm.functions.Function2) new ContextFoldFunction(0);
                return backgroundImageAdapter;
            }
            case 5: {
                BackgroundColorAdapter backgroundColorAdapter = new BackgroundColorAdapter(ItemBackgroundColorBindingInflater.INFLATER);
                backgroundColorAdapter.selectListener = (kotlin.jvm.functions.Function0) new ValueProvider(7);
                backgroundColorAdapter.clickListener = (kotlin.jvm.functions.Function2) new ContextFoldFunction(7);
                return backgroundColorAdapter;
            }
            case 6: {
                return new StickerAdapter(PathSettings.speechKey.getValue());
            }
            case 7:
                // Unit result; kinds 4 and 5 install a provider of this kind as a listener that
                // does nothing.
                return kotlin.Unit.INSTANCE;
            case 8:
                try {
                    // setAccessible lets the method be called even if it is not public. Any lookup
                    // failure returns null, so callers must check the result.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 9:
                try {
                    // Looks up beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on the return type of the method held by
                    // sqlite.FrameworkSQLiteDatabase.getThreadSessionMethod. A
                    // null method, a null type or any lookup failure gives null.
                    Method method = (Method) ((kotlin.Lazy) sqlite.FrameworkSQLiteDatabase.getThreadSessionMethod).getValue();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            // The parameter types must match in this exact order: int, listener,
                            // int, CancellationSignal. getDeclaredMethod finds only methods
                            // declared on that class itself, not inherited ones.
                            return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                    return null;
                } catch (Throwable ignored) {
                    return null;
                }
            case 10: {
                kotlin.Lazy<String> baseUrl = CatUrlConfig.baseUrl;
                // Cases 10 to 16 each return a fixed string constant, and the value is the same on
                // every call.
                return "https://content.example";
            }
            case 11: {
                kotlin.Lazy<String> baseUrl = CatUrlConfig.baseUrl;
                return "https://backend.example";
            }
            case 12: {
                kotlin.Lazy<String> baseUrl = CatUrlConfig.baseUrl;
                return "/public/app/ST077_EmojiCat";
            }
            case 13: {
                kotlin.Lazy<String> baseUrl = CatUrlConfig.baseUrl;
                return ".png";
            }
            case 14: {
                kotlin.Lazy<String> baseUrl = CatUrlConfig.baseUrl;
                return "bg/background";
            }
            case 15: {
                kotlin.Lazy<String> baseUrl = CatUrlConfig.baseUrl;
                return "bg/sticker";
            }
            case 16: {
                kotlin.Lazy<String> baseUrl = CatUrlConfig.baseUrl;
                return "bg/SpeechBubbles";
            }
            case 17: {
                kotlin.Lazy<String> backgroundKey = PathSettings.backgroundKey;
                // Cases 17 to 19 likewise return fixed key strings.
                return "BACKGROUND_IMAGE";
            }
            case 18: {
                kotlin.Lazy<String> backgroundKey = PathSettings.backgroundKey;
                return "STICKER";
            }
            case 19: {
                kotlin.Lazy<String> backgroundKey = PathSettings.backgroundKey;
                return "SPEECH";
            }
            case 20:
                return new StickerDataHelper(0);
            case 21:
                // Current wall-clock time in milliseconds, boxed as a Long.
                return System.currentTimeMillis();
            case 22: {
                int state = AddCharacterDialog.DEFAULT_STATE;
                return kotlin.Unit.INSTANCE;
            }
            case 23:
                return kotlin.Unit.INSTANCE;
            case 24:
                return Boolean.TRUE;
            case 25: {
                TextFontAdapter textFontAdapter = new TextFontAdapter(TextFontBindingInflater.INFLATOR);
                // Case 25 and the default build the font and color adapters from ui.speechbubble.
                // Both get the same ContextFoldFunction(7) callback that case 5 uses.
                textFontAdapter.onSelectionChanged = new ContextFoldFunction(7);
                return textFontAdapter;
            }
            default: {
                // This TextColorAdapter is the ui.speechbubble class. It is a different type from
                // app.adapter.TextColorAdapter in case 1.
                TextColorAdapter textColorAdapter = new TextColorAdapter(TextColorBindingInflater.INFLATOR);
                textColorAdapter.onSelectionChanged = new ContextFoldFunction(7);
                return textColorAdapter;
            }
        }
    }

    /**
     * Mirrors case 1 but passes TaskConfig(1) and sets no starting selection, returning a
     * FontAdapter.
     */
    private final Object createPooledTask() {
        TaskConfig taskConfig = new TaskConfig(1);
        // The shared background executor is created lazily on first use.
        synchronized (androidx.recyclerview.widget.d_2.a) {
            if (androidx.recyclerview.widget.d_2.b == null) {
                androidx.recyclerview.widget.d_2.b = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executorService = androidx.recyclerview.widget.d_2.b;
        androidx.recyclerview.widget.AsyncDifferConfig<Object> threadPoolConfig = new androidx.recyclerview.widget.AsyncDifferConfig.Builder<Object>(taskConfig).setBackgroundThreadExecutor(executorService).build();
        return new FontAdapter(threadPoolConfig);
    }

    /**
     * invoke depends on kind alone; the owner argument is not stored.
     */
    public ValueProvider(Object owner, int kind) {
        this.kind = kind;
    }
}
