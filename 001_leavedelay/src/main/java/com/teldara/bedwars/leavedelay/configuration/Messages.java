/*
 * Registers default chat text in every loaded BedWars language: the leave item's name and lore,
 * and the start and cancel messages. The listeners then fetch this text per player through these
 * same keys.
 */
package com.teldara.bedwars.leavedelay.configuration;

import com.andrei1058.bedwars.api.language.Language;

import java.util.Arrays;

public class Messages {

    public static final String PATH = "addons.leave-delay.";
    /**
     * The name and lore keys sit directly under addons., not under PATH as the start and cancel
     * keys do.
     */
    public static final String LEAVE_DELAY_NAME = "addons.leave-delay-name";
    public static final String LEAVE_DELAY_LORE = "addons.leave-delay-lore";
    public static final String LEAVE_DELAY_START = PATH + "start";
    public static final String LEAVE_DELAY_CANCEL = PATH + "cancel";


    public static void setupMessages() {
        // Each default is set only when its key is absent, so edited or translated text survives
        // restarts.
        for (Language l : Language.getLanguages()) {
            if (!l.exists(LEAVE_DELAY_NAME)) {
                l.set(LEAVE_DELAY_NAME, "&c&lReturn to Lobby &7(Right Click)");
            }
            if (!l.exists(LEAVE_DELAY_LORE)) {
                // The lore is stored as a list because giveItem reads it with Language.getList.
                l.set(LEAVE_DELAY_LORE, Arrays.asList("&7Right-click to leave to the lobby!"));
            }
            if (!l.exists(LEAVE_DELAY_START)) {
                // The number 3 here matches the countdown start value used by PlayerDataManager
                // and GamePlayerQuitRunnable.
                l.set(LEAVE_DELAY_START, "&a&lTeleporting you to the lobby in 3 seconds... Right-click again to cancel the teleport!");
            }
            if (!l.exists(LEAVE_DELAY_CANCEL)) {
                l.set(LEAVE_DELAY_CANCEL, "&c&lTeleport cancelled!");
            }
        }
    }
}
