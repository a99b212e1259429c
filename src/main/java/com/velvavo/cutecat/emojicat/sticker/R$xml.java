package com.velvavo.cutecat.emojicat.sticker;

/**
 * Xml resource ids. The values skip 2132082692 between file_paths and network_security_config.
 */
public final class R$xml {
    public static int backup_rules = 2132082689;
    public static int data_extraction_rules = 2132082690;
    public static int file_paths = 2132082691;
    public static int network_security_config = 2132082693;
}
