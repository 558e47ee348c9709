// Stand-in for the game's command source: a permission level, the online players by name, and a console.
package net.minecraft;

import java.util.Map;
import java.util.function.Supplier;

public class class_2168 {

    private final int permissionLevel;
    final Map<String, class_3222> players;

    public class_2168(int permissionLevel, Map<String, class_3222> players) {
        this.permissionLevel = permissionLevel;
        this.players = players;
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    public void method_9213(class_2561 error) {
        System.out.println(error.getString());
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        System.out.println(feedback.get().getString());
    }
}
