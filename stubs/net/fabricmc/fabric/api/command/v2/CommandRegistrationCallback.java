// Stand-in for Fabric API's command registration event: the host hands its dispatcher to every listener.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.class_2168;

import java.util.ArrayList;

public interface CommandRegistrationCallback {

    Event EVENT = new Event();

    void register(CommandDispatcher<class_2168> dispatcher, Object registryAccess, Object environment);

    // Keeps the listeners for the host to call.
    final class Event extends ArrayList<CommandRegistrationCallback> {
        public void register(CommandRegistrationCallback listener) {
            add(listener);
        }
    }
}
