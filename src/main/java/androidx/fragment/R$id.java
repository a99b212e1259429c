package androidx.fragment;

/**
 * Non-final view IDs, so Java rejects them as switch case labels.
 */
public final class R$id {
    public static int fragment_container_view_tag = 0x7f090160;
    public static int special_effects_controller_view_tag = 0x7f0903c7;
    public static int visible_removing_fragment_view_tag = 0x7f090451;
}
