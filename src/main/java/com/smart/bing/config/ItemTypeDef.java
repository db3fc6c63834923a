/*
 * Pairs each page function slot with an int type code and a string key; a code and its key are
 * linked only by their matching names, as no table connects them.
 */
package com.smart.bing.config;

/**
 *  页面功能slot
 */

public class ItemTypeDef {
    /**
     * Key string whose value simply repeats its own name.
     */
    public static final String ITEM_KEY_MODULE              = "ITEM_KEY_MODULE";

    /**
     * 101 sits well apart from the 0 to 19 range used by the slot and Module codes, so it cannot
     * collide with them.
     */
    public static final int    ITEM_TYPE_MODULE             = 101;

    /**
     * Codes 1 to 13 run in sequence, with oxygen placed below them at 0; a new slot needs an
     * unused number.
     */
    public static final int    ITEM_TYPE_TEMP               = 1;
    public static final int    ITEM_TYPE_HEART              = 2;
    public static final int    ITEM_TYPE_HEART_VARY         = 3;
    public static final int    ITEM_TYPE_SLEEP              = 4;
    public static final int    ITEM_TYPE_PRESS              = 5;
    public static final int    ITEM_TYPE_STEP               = 6;
    public static final int    ITEM_TYPE_SPORT              = 7;
    public static final int    ITEM_TYPE_BLOOD_SUGAR        = 8;
    public static final int    ITEM_TYPE_BLOOD_PRESS        = 9;
    public static final int    ITEM_TYPE_BREATH             = 10;
    public static final int    ITEM_TYPE_ELECTROCARDIOGRAM  = 11;
    public static final int    ITEM_TYPE_PARKINSON          = 12;
    public static final int    ITEM_TYPE_FAMILY_SPACE       = 13;
    /**
     * Zero is also the default of an int field never assigned, so such a field would read as this
     * code.
     */
    public static final int    ITEM_TYPE_OXYGEN             = 0;

    /**
     * These string values differ from the constant names, e.g. ITEM_KEY_SPORT is "motion" and
     * ITEM_KEY_OXYGEN is "oximetry", so compare against the constants rather than guessed
     * spellings.
     */
    public static final String ITEM_KEY_TEMP                = "fingerTemperature";
    public static final String ITEM_KEY_HEART               = "heartRate";
    public static final String ITEM_KEY_HEART_VARY          = "heartRateVariability";
    public static final String ITEM_KEY_SLEEP               = "sleep";
    public static final String ITEM_KEY_PRESS               = "pressure";
    public static final String ITEM_KEY_STEP                = "stepCount";
    public static final String ITEM_KEY_SPORT               = "motion";
    public static final String ITEM_KEY_BLOOD_SUGAR         = "bloodSugar";
    public static final String ITEM_KEY_BLOOD_PRESS         = "bloodPressure";
    public static final String ITEM_KEY_BREATH              = "breathe";
    public static final String ITEM_KEY_ELECTROCARDIOGRAM   = "electrocardiogram";
    public static final String ITEM_KEY_PARKINSON           = "parkinson";
    public static final String ITEM_KEY_FAMILY_SPACE        = "familySpace";
    public static final String ITEM_KEY_OXYGEN              = "oximetry";
    /**
     * Same string as Module.ITEM_KEY_HEALTH_MANAGE, so the two constants compare equal and either
     * matches "healthManagement".
     */
    public static final String ITEM_KEY_HEALTH_MANAGE       = "healthManagement";


    /**
     * Holds codes 14 to 19, continuing right after 13; as compile-time constants they are reached
     * as ItemTypeDef.Module.ITEM_TYPE_DNA without any instance.
     */
    public class Module {
        public static final int    ITEM_TYPE_HEART_HEALTH       = 14;
        public static final int    ITEM_TYPE_HEALTH_RULER       = 15;
        public static final int    ITEM_TYPE_YOUTH_RULER        = 16;
        public static final int    ITEM_TYPE_HEALTH_MANAGE      = 17;
        public static final int    ITEM_TYPE_DNA                = 18;
        public static final int    ITEM_TYPE_GUT                = 19;

        public static final String ITEM_KEY_HEART_HEALTH        = "heartHealth";
        public static final String ITEM_KEY_HEALTH_RULER        = "healthRuler";
        public static final String ITEM_KEY_YOUTH_RULER         = "youthRuler";
        public static final String ITEM_KEY_HEALTH_MANAGE       = "healthManagement";
        public static final String ITEM_KEY_DNA                 = "quantiDNA";
        public static final String ITEM_KEY_GUT                 = "gutHealth";
    }

}
