// Stand-in of BedWars1058's API (the host plugin), served to addons through the ServicesManager.
package com.andrei1058.bedwars.api;

import java.util.UUID;

public interface BedWars {
    boolean isInSetupSession(UUID player);
}
