package app.binding;

/** The item bindings built by app.adapter.BindingAdapter; the same contract as core.ActivityBinding. */
public interface ActivityBinding extends core.ActivityBinding {
}
