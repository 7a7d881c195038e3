/*
 * Hosts the mod in process: it builds a mod bus and a game bus, lets PlusPockets register on the
 * first, subscribes PocketService and PocketScreen to the second, then starts a server and joins
 * one player. Commands go through run, which feeds the server's dispatcher and gathers all
 * feedback into one string; main does the same for each line of standard input. Each instance gets
 * its own buses, server and player.
 */
package com.evvivio.pluspockets;

import com.evvivio.pluspockets.client.PocketScreen;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** The host's part: loads the mod, starts a server, joins a player and runs its commands. */
public class Example {
    public final IEventBus modBus = BusBuilder.builder().build(), gameBus = BusBuilder.builder().build();
    public final ModContainer container = new ModContainer();
    public final MinecraftServer server;
    public final ServerPlayer player;

    public Example(String name) {
        new PlusPockets(modBus, container);
        gameBus.register(PocketService.class);
        gameBus.register(PocketScreen.class);
        modBus.post(new RegisterPayloadHandlersEvent());
        server = new MinecraftServer(gameBus);
        // Posted only after the server is built, because the dispatcher it carries is the server's
        // own commands field.
        gameBus.post(new RegisterCommandsEvent(server.commands));
        player = server.join(name);
    }

    public String run(String command, int permission) {
        StringBuilder out = new StringBuilder();
        // A leading slash is stripped, so "/pluspockets get Dev" runs as "pluspockets get Dev"; a
        // syntax error becomes the returned text instead of being thrown.
        try { server.commands.execute(command.replaceFirst("^/", ""), new CommandSourceStack(server, permission, c -> out.append(c.getString()))); }
        catch (CommandDispatcher.SyntaxException e) { out.append(e.getMessage()); }
        return out.toString();
    }

    public static void main(String[] args) {
        Example example = new Example(args.length > 0 ? args[0] : "Dev");
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> System.out.println(example.run(line.trim(), 4)));
    }
}
