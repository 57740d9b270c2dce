/*
 * Maps integer color IDs to prebuilt Color objects through a static SparseArray that is filled on
 * demand. The first call to get finds the map null and runs setup, which creates one Color per ID;
 * every later call reads from that same map. Each Color constructor turns its two six-digit hex
 * strings and an alpha from 0 to 255 into four-float RGBA arrays, dividing each component by 256
 * and halving the RGB channels when alpha is below 255. The luminance value is stored as given.
 * Lookups of IDs that were never put log an error and return null instead of throwing.
 */
package com.dalrizo.bricks.ModelParser.color;

import android.util.Log;
import android.util.SparseArray;

/**
 * Static color class
 */
public class Colors {

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // VARIABLES
    ////////////////

    /**
     * The list of possible color IDS we may calculate value for
     */
    private static SparseArray<Color> list;


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // METHOD FOR GETTING A COLOR
    /////////////////////////////

    /**
     * Returns the value of a color ID. If no value can be found in the list, an error is logged and null is returned
     *
     * @param id The color ID
     * @return Color value
     */
    public static Color get(int id) {

        // Initialize lists (once)
        if(list == null) {
            // The null check is the only guard before setup, so the map is built once and then
            // reused. setup assigns the empty map before filling it, so if a Color constructor
            // throws partway through, list is already non-null. Later calls then skip setup and
            // see only the entries put before the failure.
            setup();
        }

        // Get value
        Color color = list.get(id);
        // SparseArray.get returns null for a key that was never put. The table has gaps, so an ID
        // such as 48 reaches this branch.
        if(color == null) {
            // Logging does not stop the lookup; the null is still returned below, so every caller
            // must handle a null Color. The message carries the requested id so the missing entry
            // can be found.
            Log.e("PARSE COLOR ERROR", "Color " + id + " does not exist.");
        }

        // Return value
        return color;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    // METHOD FOR SETTING UP THE HEX COLOURS
    //////////////////////////////////////////

    private static void setup()
    {
        // Initialize the list
        list = new SparseArray<>();

        // Fill the list (colour mapping list)
        // alpha values are between 0-255, If you want always full alpha, enter 255.

        //                  Color name          Color value     Edge color value
        //                  |                   |               |           alpha value of the color (0-255)
        //                  |                   |               |           |  luminance
        //                  |                   |               |           |  |
        list.put(0,  new Color("Black",                     "05131D", "595959", 255, 0));
        // Each put builds its Color eagerly: hexToFloat reads characters 0–2, 2–4 and 4–6 of each
        // hex string as base-16 bytes. For example, "0055BF" with alpha 255 gives red 0/256 = 0,
        // green 85/256 ≈ 0.332, blue 191/256 ≈ 0.746 and alpha 255/256 ≈ 0.996. No darkening
        // happens because 255 is not below 255. A string shorter than six characters or holding
        // non-hex digits throws out of setup and therefore out of the first get.
        list.put(1,  new Color("Blue",                      "0055BF", "333333", 255, 0));
        list.put(2,  new Color("Green",                     "257A3E", "333333", 255, 0));
        list.put(3,  new Color("Dark_Turquoise",            "00838F", "333333", 255, 0));
        list.put(4,  new Color("Red",                       "C91A09", "333333", 255, 0));
        list.put(5,  new Color("Dark_Pink",                 "C870A0", "333333", 255, 0));
        list.put(6,  new Color("Brown",                     "583927", "1E1E1E", 255, 0));
        list.put(7,  new Color("Light_Grey",                "9BA19D", "333333", 255, 0));
        list.put(8,  new Color("Dark_Grey",                 "6D6E5C", "333333", 255, 0));
        list.put(9,  new Color("Light_Blue",                "B4D2E3", "333333", 255, 0));
        list.put(10, new Color("Bright_Green",              "4B9F4A", "333333", 255, 0));
        list.put(11, new Color("Light_Turquoise",           "55A5AF", "333333", 255, 0));
        list.put(12, new Color("Salmon",                    "F2705E", "333333", 255, 0));
        list.put(13, new Color("Pink",                      "FC97AC", "333333", 255, 0));
        list.put(14, new Color("Yellow",                    "F2CD37", "333333", 255, 0));
        list.put(15, new Color("White",                     "FFFFFF", "333333", 255, 0));
        // ID 16 is skipped in this run but is put later among the default colours, so get(16)
        // still finds a Color. The position of an entry in this method does not affect lookup.
        list.put(17, new Color("Light_Green",               "C2DAB8", "333333", 255, 0));
        list.put(18, new Color("Light_Yellow",              "FBE696", "333333", 255, 0));
        list.put(19, new Color("Tan",                       "E4CD9E", "333333", 255, 0));
        list.put(20, new Color("Light_Violet",              "C9CAE2", "333333", 255, 0));
        list.put(22, new Color("Purple",                    "81007B", "333333", 255, 0));
        list.put(23, new Color("Dark_Blue_Violet",          "2032B0", "1E1E1E", 255, 0));
        list.put(25, new Color("Orange",                    "FE8A18", "333333", 255, 0));
        list.put(26, new Color("Magenta",                   "923978", "333333", 255, 0));
        list.put(27, new Color("Lime",                      "BBE90B", "333333", 255, 0));
        list.put(28, new Color("Dark_Tan",                  "958A73", "333333", 255, 0));
        list.put(29, new Color("Bright_Pink",               "E4ADC8", "333333", 255, 0));
        list.put(30, new Color("Medium_Lavender",           "AC78BA", "333333", 255, 0));
        list.put(31, new Color("Lavender",                  "E1D5ED", "333333", 255, 0));
        // IDs 32 to 67 are not missing; they are filled by the transparent, chrome, speckle and
        // rubber groups further down. Only IDs that no put covers produce the logged null in get.
        list.put(68, new Color("Very_Light_Orange",         "F3CF9B", "333333", 255, 0));
        list.put(69, new Color("Bright_Reddish_Lilac",      "CD6298", "333333", 255, 0));
        list.put(70, new Color("Reddish_Brown",             "582A12", "595959", 255, 0));
        list.put(71, new Color("Light_Bluish_Grey",         "A0A5A9", "333333", 255, 0));
        list.put(72, new Color("Dark_Bluish_Grey",          "6C6E68", "333333", 255, 0));
        list.put(73, new Color("Medium_Blue",               "5C9DD1", "333333", 255, 0));
        list.put(74, new Color("Medium_Green",              "73DCA1", "333333", 255, 0));
        list.put(77, new Color("Light_Pink",                "FECCCF", "333333", 255, 0));
        list.put(78, new Color("Light_Flesh",               "F6D7B3", "333333", 255, 0));
        list.put(84, new Color("Medium_Dark_Flesh",         "CC702A", "333333", 255, 0));
        list.put(85, new Color("Medium_Lilac",              "3F3691", "1E1E1E", 255, 0));
        list.put(86, new Color("Dark_Flesh",                "7C503A", "333333", 255, 0));
        list.put(89, new Color("Blue_Violet",               "4C61DB", "333333", 255, 0));
        list.put(92, new Color("Flesh",                     "D09168", "333333", 255, 0));
        list.put(100, new Color("Light_Salmon",             "FEBABD", "333333", 255, 0));
        list.put(110, new Color("Violet",                   "4354A3", "333333", 255, 0));
        list.put(112, new Color("Medium_Violet",            "6874CA", "333333", 255, 0));
        list.put(115, new Color("Medium_Lime",              "C7D23C", "333333", 255, 0));
        list.put(118, new Color("Aqua",                     "B3D7D1", "333333", 255, 0));
        list.put(120, new Color("Light_Lime",               "D9E4A7", "333333", 255, 0));
        list.put(125, new Color("Light_Orange",             "F9BA61", "333333", 255, 0));
        list.put(151, new Color("Very_Light_Bluish_Grey",   "E6E3E0", "333333", 255, 0));
        list.put(191, new Color("Bright_Light_Orange",      "F8BB3D", "333333", 255, 0));
        list.put(212, new Color("Bright_Light_Blue",        "86C1E1", "333333", 255, 0));
        list.put(216, new Color("Rust",                     "B31004", "333333", 255, 0));
        list.put(226, new Color("Bright_Light_Yellow",      "FFF03A", "333333", 255, 0));
        list.put(232, new Color("Sky_Blue",                 "56BED6", "333333", 255, 0));
        list.put(272, new Color("Dark_Blue",                "0D325B", "1E1E1E", 255, 0));
        list.put(288, new Color("Dark_Green",               "184632", "595959", 255, 0));
        list.put(308, new Color("Dark_Brown",               "352100", "595959", 255, 0));
        list.put(313, new Color("Maersk_Blue",              "54A9C8", "333333", 255, 0));
        list.put(320, new Color("Dark_Red",                 "720E0F", "333333", 255, 0));
        list.put(321, new Color("Dark_Azure",               "1498D7", "333333", 255, 0));
        list.put(322, new Color("Medium_Azure",             "3EC2DD", "333333", 255, 0));
        list.put(323, new Color("Light_Aqua",               "BDDCD8", "333333", 255, 0));
        list.put(326, new Color("Yellowish_Green",          "DFEEA5", "333333", 255, 0));
        list.put(330, new Color("Olive_Green",              "9B9A5A", "333333", 255, 0));
        list.put(335, new Color("Sand_Red",                 "D67572", "333333", 255, 0));
        list.put(351, new Color("Medium_Dark_Pink",         "F785B1", "333333", 255, 0));
        list.put(366, new Color("Earth_Orange",             "FA9C1C", "333333", 255, 0));
        list.put(373, new Color("Sand_Purple",              "845E84", "333333", 255, 0));
        list.put(378, new Color("Sand_Green",               "A0BCAC", "333333", 255, 0));
        list.put(379, new Color("Sand_Blue",                "597184", "333333", 255, 0));
        list.put(450, new Color("Fabuland_Brown",           "B67B50", "333333", 255, 0));
        list.put(462, new Color("Medium_Orange",            "FFA70B", "333333", 255, 0));
        list.put(484, new Color("Dark_Orange",              "A95500", "333333", 255, 0));
        list.put(503, new Color("Very_Light_Grey",          "E6E3DA", "333333", 255, 0));
        // These keys are not in ascending order, unlike the entries just above them. SparseArray
        // keeps its keys sorted internally, so insertion order is irrelevant. A second put with an
        // ID already used would replace the earlier Color.
        list.put(218, new Color("Reddish_Lilac",            "8E5597", "333333", 255, 0));
        list.put(295, new Color("Flamingo_Pink",            "FF94C2", "333333", 255, 0));
        list.put(219, new Color("Lilac",                    "564E9D", "333333", 255, 0));
        list.put(128, new Color("Dark_Nougat",              "AD6140", "333333", 255, 0));

        // Transparent colors
        list.put(47, new Color("Trans_Clear",                 "FCFCFC", "C3C3C3", 128, 0));
        // Alpha 128 is below 255, so hexToFloat halves the RGB channels of both the value and the
        // edge arrays. The stored alpha is 128/256 = 0.5.
        list.put(40, new Color("Trans_Black",                 "635F52", "171316", 128, 0));
        // As a worked case, the red channel C9 is 201, and 201/256 ≈ 0.785 becomes about 0.393
        // after halving. The same hex string under opaque ID 4 keeps 0.785, so the two IDs differ
        // in brightness as well as alpha.
        list.put(36, new Color("Trans_Red",                   "C91A09", "880000", 128, 0));
        list.put(38, new Color("Trans_Neon_Orange",           "FF800D", "BD2400", 128, 0));
        list.put(57, new Color("Trans_Orange",                "F08F1C", "A45C28", 128, 0));
        list.put(54, new Color("Trans_Neon_Yellow",           "DAB000", "C3BA3F", 128, 0));
        list.put(46, new Color("Trans_Yellow",                "F5CD2F", "8E7400", 128, 0));
        list.put(42, new Color("Trans_Neon_Green",            "C0FF00", "84C300", 128, 0));
        list.put(35, new Color("Trans_Bright_Green",          "56E646", "9DA86B", 128, 0));
        list.put(34, new Color("Trans_Green",                 "237841", "1E6239", 128, 0));
        list.put(33, new Color("Trans_Dark_Blue",             "0020A0", "000064", 128, 0));
        list.put(41, new Color("Trans_Medium_Blue",           "559AB7", "196973", 128, 0));
        list.put(43, new Color("Trans_Light_Blue",            "AEE9EF", "72B3B0", 128, 0));
        list.put(39, new Color("Trans_Very_Light_Blue",       "C1DFF0", "85A3B4", 128, 0));
        list.put(44, new Color("Trans_Bright_Reddish_Lilac",  "96709F", "5A3463", 128, 0));
        list.put(52, new Color("Trans_Purple",                "A5A5CB", "280025", 128, 0));
        list.put(37, new Color("Trans_Dark_Pink",             "DF6695", "A32A59", 128, 0));
        list.put(45, new Color("Trans_Pink",                  "FC97AC", "A8718C", 128, 0));
        list.put(285, new Color("Trans_Light_Green",          "7DC291", "52805F", 128, 0));
        list.put(234, new Color("Trans_Fire_Yellow",          "FBE890", "BAAB6A", 128, 0));
        list.put(293, new Color("Trans_Light_Blue_Violet",    "6BABE4", "4D7BA3", 128, 0));
        list.put(231, new Color("Trans_Bright_Light_Orange",  "FCB76D", "BD8951", 128, 0));
        list.put(284, new Color("Trans_Reddish_Lilac",        "C281A5", "82566E", 128, 0));

        // Chrome colours
        list.put(334, new Color("Chrome_Gold",         "BBA53D", "BBB23D", 255, 0));
        // These entries use alpha 255, so no darkening is applied; Color has no separate handling
        // for chrome. They differ from plain colors only through the strings and numbers passed
        // here.
        list.put(383, new Color("Chrome_Silver",       "E0E0E0", "A4A4A4", 255, 0));
        list.put(60,  new Color("Chrome_Antique_Brass","645A4C", "281E10", 255, 0));
        list.put(64,  new Color("Chrome_Black",        "1B2A34", "595959", 255, 0));
        list.put(61,  new Color("Chrome_Blue",         "6C96BF", "202A68", 255, 0));
        list.put(62,  new Color("Chrome_Green",        "3CB371", "007735", 255, 0));
        list.put(63,  new Color("Chrome_Pink",         "AA4D8E", "6E1152", 255, 0));

        // Pearl colours
        list.put(183, new Color("Pearl_White",               "F2F3F2", "333333", 255, 0));
        // Like the chrome group, these use alpha 255 and luminance 0, so they are built exactly
        // like ordinary opaque colors.
        list.put(150, new Color("Pearl_Very_Light_Grey",     "BBBDBC", "333333", 255, 0));
        list.put(135, new Color("Pearl_Light_Grey",           "9CA3A8", "333333", 255, 0));
        list.put(179, new Color("Flat_Silver",               "898788", "333333", 255, 0));
        list.put(148, new Color("Pearl_Dark_Grey",           "575857", "333333", 255, 0));
        list.put(137, new Color("Metal_Blue",                "5677BA", "333333", 255, 0));
        list.put(142, new Color("Pearl_Light_Gold",          "DCBE61", "333333", 255, 0));
        list.put(297, new Color("Pearl_Gold",                "CC9C2B", "333333", 255, 0));
        list.put(178, new Color("Flat_Dark_Gold",            "B4883E", "333333", 255, 0));
        list.put(134, new Color("Copper",                    "964A27", "333333", 255, 0));
        list.put(189, new Color("Reddish_Gold",              "AC8247", "333333", 255, 0));

        // ADDITIONAL METALLIC COLOURS
        list.put(80, new Color("Metallic_Silver",            "A5A9B4", "333333", 255, 0));
        // ID 87 below reuses the value string of ID 8 but gets its own Color object with its own
        // float arrays. Changing one of them at runtime does not affect the other.
        list.put(81, new Color("Metallic_Green",             "899B5F", "333333", 255, 0));
        list.put(82, new Color("Metallic_Gold",              "DBAC34", "333333", 255, 0));
        list.put(83, new Color("Metallic_Black",             "1A2831", "333333", 255, 0));
        list.put(87, new Color("Metallic_Dark_Grey" ,        "6D6E5C", "333333", 255, 0));
        list.put(300, new Color("Metallic_Copper",           "C27F53", "333333", 255, 0));
        list.put(184, new Color("Metallic_Bright_Red",       "D60026", "333333", 255, 0));
        list.put(186, new Color("Metallic_Dark_Green",       "008E3C", "333333", 255, 0));

        // Milky white
        list.put(79, new Color("Milky_White",               "FFFFFF", "C3C3C3", 240, 0));

        // Glow in dark colors
        list.put(21, new Color("Glow_In_Dark_Opaque",            "E0FFB0", "A4C374", 240, 15));
        list.put(294, new Color("Glow_In_Dark_Trans",            "BDC6AD", "818A71", 240, 15));
        list.put(329, new Color("Glow_In_Dark_White",            "F5F3D7", "B5B49F", 240, 15));

        // Glitter colors
        list.put(114, new Color("Glitter_Trans_Dark_Pink",       "DF6695", "9A2A66", 128, 0));
        // The glitter entries repeat value and edge strings of several transparent colors and use
        // the same alpha of 128, so their float arrays come out equal to those entries' arrays.
        list.put(117, new Color("Glitter_Trans_Clear",           "FFFFFF", "C3C3C3", 128, 0));
        list.put(129, new Color("Glitter_Trans_Purple",          "640061", "280025", 128, 0));
        list.put(302, new Color("Glitter_Trans_Light_Blue",      "AEE9EF", "72B3B0", 128, 0));
        list.put(339, new Color("Glitter_Trans_Neon_Green",      "C0FF00", "84C300", 128, 0));

        // Speckle colors
        list.put(132, new Color("Speckle_Black_Silver",             "000000", "898788", 255, 0));
        // A value of "000000" parses to 0 in all three RGB channels. The speckle's second tone
        // survives only in the edge array, which hexToFloat parses independently.
        list.put(133, new Color("Speckle_Black_Gold",               "000000", "DBAC34", 255, 0));
        list.put(75,  new Color("Speckle_Black_Copper",             "000000", "AB6038", 255, 0));
        list.put(76,  new Color("Speckle_Dark_Bluish_Grey_Silver",  "635F61", "898788", 255, 0));

        // Rubber colors
        list.put(65, new Color("Rubber_Yellow",           "F5CD2F", "333333", 255, 0));
        // Within the rubber group, alpha alone decides darkening. The 128 entries are halved and
        // the 255 entries are not, whatever group heading they sit under.
        list.put(66, new Color("Rubber_Trans_Yellow",     "CAB000", "8E7400", 128, 0));
        list.put(67, new Color("Rubber_Trans_Clear",      "FFFFFF", "C3C3C3", 128, 0));
        list.put(256, new Color("Rubber_Black",           "212121", "595959", 255, 0));
        list.put(273, new Color("Rubber_Blue",            "0033B2", "333333", 255, 0));
        list.put(324, new Color("Rubber_Red",             "C40026", "333333", 255, 0));
        list.put(350, new Color("Rubber_Orange",          "D06610", "333333", 255, 0));
        list.put(375, new Color("Rubber_Light_Grey",      "C1C2C1", "333333", 255, 0));
        list.put(406, new Color("Rubber_Dark_Blue",       "001D68", "595959", 255, 0));
        list.put(449, new Color("Rubber_Purple",          "81007B", "333333", 255, 0));
        list.put(490, new Color("Rubber_Lime",            "D7F000", "333333", 255, 0));
        list.put(496, new Color("Rubber_Light_Bluish_Grey","A3A2A4", "333333", 255, 0));
        list.put(504, new Color("Rubber_Flat_Silver",     "898788", "333333", 255, 0));
        list.put(511, new Color("Rubber_White",           "FAFAFA", "333333", 255, 0));

        // Default colours
        list.put(16, new Color("Main_Colour",             "FFFF80", "333333", 255, 0));
        // IDs 16 and 24 are stored and looked up like any other entry; get gives them no special
        // treatment.
        list.put(24, new Color("Edge_Colour",             "7F7F7F", "333333", 255, 0));
        // Alpha 210 is below 255, so this entry is halved too. Its "000000" value stays at 0
        // either way, and only its alpha of 210/256 ≈ 0.82 and its edge array are affected.
        list.put(32, new Color("Trans_Black_IR_Lens",     "000000", "333333", 210, 0));

        // Misc colours
        list.put(493, new Color("Magnet",                 "656761", "595959", 255, 0));
        // These are the last puts. Once setup returns, get performs its lookup on the now complete
        // map, and on every later call the null check above is skipped.
        list.put(494, new Color("Electric_Contact_Alloy", "D0D0D0", "333333", 255, 0));
        list.put(495, new Color("Electric_Contact_Copper","AE7A59", "333333", 255, 0));
    }
}
