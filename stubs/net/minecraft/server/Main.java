// Stand-in for the dedicated server: loads the mod through fabric.mod.json and runs typed commands.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.CommandSyntaxException;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

public class Main {

    public static CommandDispatcher<class_2168> boot() throws Exception {
        // Only the first entry of the "main" entrypoint list is loaded and initialized, whereas
        // Fabric Loader initializes every listed main entrypoint.
        String entrypoint = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes())
                .replaceAll("(?s).*\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\".*", "$1");
        ((ModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        for (CommandRegistrationCallback listener : CommandRegistrationCallback.EVENT) {
            // Registry access and environment are passed as null, where Fabric API passes real
            // objects.
            listener.register(dispatcher, null, null);
        }
        return dispatcher;
    }

    // args: [--permission N] NAME=LEVEL[.FRACTION]...; the console's permission level is 4 unless given.
    public static void main(String[] args) throws Exception {
        int permissionLevel = 4;
        Map<String, class_3222> players = new LinkedHashMap<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--permission")) {
                permissionLevel = Integer.parseInt(args[++i]);
            } else {
                String[] nameAndLevel = args[i].split("=");
                class_3222 player = new class_3222(nameAndLevel[0]);
                float level = Float.parseFloat(nameAndLevel[1]);
                player.field_7520 = (int) level;
                player.field_7510 = level - player.field_7520;
                players.put(nameAndLevel[0], player);
            }
        }
        class_2168 console = new class_2168(permissionLevel, players);
        CommandDispatcher<class_2168> dispatcher = boot();

        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String command = in.nextLine().strip().replaceFirst("^/", "");
            if (command.isEmpty()) {
                continue;
            }
            try {
                System.out.println("result " + dispatcher.execute(command, console));
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
            for (class_3222 player : players.values()) {
                System.out.println(player.method_5477().getString() + ": level " + player.field_7520
                        + ", progress " + player.field_7510);
            }
        }
    }
}
