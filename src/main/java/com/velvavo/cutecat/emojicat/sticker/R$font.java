package com.velvavo.cutecat.emojicat.sticker;

/**
 * Font ids, one per name, consecutive here from aldrich = 2131230720 to vni_ongdo = 2131230748,
 * which is 29 entries. They are ids, not Typeface objects, and need Resources to load.
 */
public final class R$font {
    public static int aldrich = 2131230720;
    public static int arbuckle_wbright = 2131230721;
    public static int brush_script = 2131230722;
    public static int carattere = 2131230723;
    public static int cherry_bomb_regular = 2131230724;
    public static int digital_numbers = 2131230725;
    public static int dynalight = 2131230726;
    public static int edwardian_script_itc = 2131230727;
    public static int fleur_de_leah = 2131230728;
    public static int frankfrt = 2131230729;
    public static int kinkee = 2131230730;
    public static int miltonian_tattoo = 2131230731;
    public static int nixie_one = 2131230732;
    public static int nova_script = 2131230733;
    /**
     * nunito_variable is an id of its own, apart from the fixed nunito weights. Choosing a weight
     * means choosing a different field.
     */
    public static int nunito_black = 2131230734;
    public static int nunito_bold = 2131230735;
    public static int nunito_bold_italic = 2131230736;
    public static int nunito_extra_bold = 2131230737;
    public static int nunito_italic = 2131230738;
    public static int nunito_medium = 2131230739;
    public static int nunito_regular = 2131230740;
    public static int nunito_variable = 2131230741;
    public static int pacifico_regular = 2131230742;
    public static int roboto = 2131230743;
    public static int roboto_bold = 2131230744;
    public static int roboto_medium = 2131230745;
    public static int roboto_regular = 2131230746;
    public static int rye = 2131230747;
    public static int vni_ongdo = 2131230748;
}
