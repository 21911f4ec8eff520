package com.alnovia.auto.ace.constants

/**
 * Ids are bit flags that only have meaning inside one group (door, seat, window or mirror), and
 * the same value repeats across groups. GLOBAL and SEAT_UNKNOWN are both 0. DOOR_ROW_1_LEFT,
 * SEAT_ROW_1_LEFT, WINDOW_FRONT_WINDSHIELD and MIRROR_DRIVER_LEFT are all 1. An id alone therefore
 * does not identify an entry, and matching by id needs the group as well. Row seats combine left
 * and right only: SEAT_ROW_1 is 0x1 or 0x4 = 0x5, SEAT_ROW_2 is 0x50 and SEAT_ROW_3 is 0x500.
 * Center seats are left out of these combined values.
 */
@Suppress("Unused")
enum class PropertyArea(val id: Int) {
    // <editor-fold desc="Global Area">
    /**
     * None area type
     */
    GLOBAL(0x00000000),
    // </editor-fold>

    // <editor-fold desc="Door Areas">
    /**
     * First row left passenger door is in this area
     */
    DOOR_ROW_1_LEFT(0x00000001),

    /**
     * First row right passenger door is in this area
     */
    DOOR_ROW_1_RIGHT(0x00000004),

    /**
     * Second row left passenger door is in this area
     */
    DOOR_ROW_2_LEFT(0x00000010),

    /**
     * Second row right passenger door is in this area
     */
    DOOR_ROW_2_RIGHT(0x00000040),

    /**
     * Third row left passenger door is in this area
     */
    DOOR_ROW_3_LEFT(0x00000100),

    /**
     * Third row right passenger door is in this area
     */
    DOOR_ROW_3_RIGHT(0x00000400),

    /**
     * Rear door is in this area
     */
    DOOR_REAR(0x20000000),

    /**
     * This area type is for hood.
     */
    DOOR_HOOD(0x10000000),
    // </editor-fold>

    // <editor-fold desc="Seat Areas">
    /**
     * None area type
     */
    SEAT_UNKNOWN(0x00000000),

    /**
     * First row, Left side
     */
    SEAT_ROW_1_LEFT(0x00000001),

    /**
     * First row right passenger seat is in this area
     */
    SEAT_ROW_1_RIGHT(0x00000004),

    /**
     * First row center seat is in this area
     */
    SEAT_ROW_1_CENTER(0x00000002),

    /**
     * First row left and right seats
     */
    SEAT_ROW_1(SEAT_ROW_1_LEFT.id or SEAT_ROW_1_RIGHT.id),

    /**
     * Second row left passenger seat is in this area
     */
    SEAT_ROW_2_LEFT(0x00000010),

    /**
     * Second row right passenger seat is in this area
     */
    SEAT_ROW_2_RIGHT(0x00000040),

    /**
     * Second row center passenger seat is in this area
     */
    SEAT_ROW_2_CENTER(0x00000020),

    /**
     * Second row left and right seats
     */
    SEAT_ROW_2(SEAT_ROW_2_LEFT.id or SEAT_ROW_2_RIGHT.id),

    /**
     * Third row left passenger seat is in this area
     */
    SEAT_ROW_3_LEFT(0x00000100),

    /**
     * Third row right passenger seat is in this area
     */
    SEAT_ROW_3_RIGHT(0x00000400),

    /**
     * Third row center seat is in this area
     */
    SEAT_ROW_3_CENTER(0x00000200),

    /**
     * Third row left and right seats
     */
    SEAT_ROW_3(SEAT_ROW_3_LEFT.id or SEAT_ROW_3_RIGHT.id),
    // </editor-fold>

    // <editor-fold desc="Window Areas">
    /*
     * Front windscreen is in this area.
     */
    WINDOW_FRONT_WINDSHIELD(0x00000001),

    /**
     * Rear windscreen is in this area.
     */
    WINDOW_REAR_WINDSHIELD(0x00000002),

    /**
     * First row left passenger window is in this area.
     */
    WINDOW_ROW_1_LEFT(0x00000010),

    /**
     * First row right passenger window is in this area.
     */
    WINDOW_ROW_1_RIGHT(0x00000040),

    /**
     * Second row left passenger window is in this area.
     */
    WINDOW_ROW_2_LEFT(0x00000100),

    /**
     * Second row right passenger window is in this area.
     */
    WINDOW_ROW_2_RIGHT(0x00000400),

    /**
     * Third row left passenger window is in this area.
     */
    WINDOW_ROW_3_LEFT(0x00001000),

    /**
     * Third row right passenger window is in this area.
     */
    WINDOW_ROW_3_RIGHT(0x00004000),

    /**
     * Sunroof is in this area.
     */
    WINDOW_ROOF_TOP_1(0x00010000),

    /**
     * Second sunroof is in this area.
     */
    WINDOW_ROOF_TOP_2(0x00020000),
    // </editor-fold>

    // <editor-fold desc="Mirror Areas">
    /**
     * Left-side mirror
     */
    MIRROR_DRIVER_LEFT(0x00000001),

    /**
     * Right-side mirror
     */
    MIRROR_DRIVER_RIGHT(0x00000002),

    /**
     * Center mirror
     */
    MIRROR_DRIVER_CENTER(0x00000004);
    // </editor-fold>


}
