/*
 * Declares the bot's Discord operations over JDA: reactive logout and self-user lookup, raw client
 * access, playing-text updates, and event handler registration keyed by event class.
 */
package uk.co.zenmelia.api.discord;

import java.util.function.Consumer;

import net.dv8tion.jda.api.JDA;
import net.dv8tion.jda.api.entities.SelfUser;
import net.dv8tion.jda.api.events.GenericEvent;

import reactor.core.publisher.Mono;

/**
 * Contains methods and calls into the JDA library.
 */
public interface IDiscordFacade {

    Mono<Void> logoutBot();

    JDA getClient();

    Mono<SelfUser> getOurUser();

    /**
     * Returns void, so unlike the Mono methods, callers get no completion or failure signal.
     */
    void updateBotPlayingText(String text);

    <T extends GenericEvent> void registerEventHandler(Class<T> event, Consumer<T> handler);
}
