/*
 * The ways a StarPlayer can fit video into its view; the player starts with center.
 */
package com.selrobex.starrtcsdk.core.player;

public enum StarPlayerScaleType {
    DRAW_TYPE_TOP,
    DRAW_TYPE_BOTTOM,
    DRAW_TYPE_CENTER,
    DRAW_TYPE_STRETCH,
    DRAW_TYPE_TOTAL_GRAPH,
}
