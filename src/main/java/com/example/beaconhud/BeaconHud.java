package com.example.beaconhud;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entrypoint. The client-side HUD logic lives in
 * {@link com.example.beaconhud.client.BeaconHudClient}.
 */
public class BeaconHud implements ModInitializer {
    /**
     * Also the logger name, so this mod's log lines are tagged "beaconhud".
     */
    public static final String MOD_ID = "beaconhud";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("BeaconHud initialized.");
    }
}
