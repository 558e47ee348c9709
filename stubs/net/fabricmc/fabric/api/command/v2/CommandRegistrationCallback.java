// Stand-in for Fabric API's command registration event: the host hands its dispatcher to every listener.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.class_2168;

import java.util.ArrayList;
import java.util.List;

public interface CommandRegistrationCallback {

    Event EVENT = new Event();

    // registryAccess and environment are unused by the mod, so the stand-in leaves them untyped.
    void register(CommandDispatcher<class_2168> dispatcher, Object registryAccess, Object environment);

    final class Event {
        public final List<CommandRegistrationCallback> listeners = new ArrayList<>();

        public void register(CommandRegistrationCallback listener) {
            listeners.add(listener);
        }
    }
}
