package com.example.beaconhud.client;

/**
 * Toggle state for the Beacon HUD, checked by the client-side renderer.
 * Toggled with the "V" key (see {@link BeaconHudClient#onInitializeClient}).
 */
public final class BeaconState {
    private BeaconState() {}

    /**
     * Starts true, so the HUD is shown until V is first pressed.
     */
    private static boolean visible = true;

    public static boolean isVisible() {
        return visible;
    }

    public static void toggle() {
        visible = !visible;
    }
}
