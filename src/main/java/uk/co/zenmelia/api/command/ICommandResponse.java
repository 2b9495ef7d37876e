package uk.co.zenmelia.api.command;

import java.lang.reflect.Type;
import java.util.function.Consumer;

import net.dv8tion.jda.api.EmbedBuilder;

import reactor.core.publisher.Flux;
import reactor.core.publisher.FluxProcessor;
import reactor.core.publisher.Mono;

/**
 * Used for responding to commands, this defines what should be provided
 * to be able to respond to commands.
 */
public interface ICommandResponse {

    /**
     * Send a consumer of {@link EmbedBuilder} to create and send an embed response to
     * the user in the correct location
     *
     * @param embed The embed to send, as a consumer of {@link EmbedBuilder}
     * @return true if successfully sent false if not for whatever reason.
     */
    boolean sendEmbed(Consumer<EmbedBuilder> embed);

    /**
     * Send a mono of a consumer of {@link EmbedBuilder} to create and send an embed
     * response to the user in the correct location
     *
     * @param embed The embed to send, as a mono of consumer of {@link EmbedBuilder}
     * @return true if successfully sent false if not for whatever reason.
     */
    boolean sendEmbed(Mono<Consumer<EmbedBuilder>> embed);

    /**
     * Send a flux of a consumer of {@link EmbedBuilder} to create and send an embed
     * response to the user in the correct location
     *
     * @param embed The embed to send, as a flux of consumer of {@link EmbedBuilder}
     * @return true if successfully sent false if not for whatever reason.
     */
    boolean sendEmbed(Flux<Consumer<EmbedBuilder>> embed);

    /**
     * Send a string to respond to the user in the correct location.
     *
     * @param response The string respond.
     * @return true if successfully sent false if not for whatever reason.
     */
    boolean sendString(String response);

    /**
     * Send a mono of a string to respond to the user in the correct location.
     *
     * @param response The mono of string to respond.
     * @return true if successfully sent false if not for whatever reason.
     */
    boolean sendString(Mono<String> response);

    /**
     * Send a flux of a string to respond to the user in the correct location.
     *
     * @param response The flux of string to respond.
     * @return true if successfully sent false if not for whatever reason.
     */
    boolean sendString(Flux<String> response);

    /**
     * Attempts to send to the user using a type.
     *
     * @param type     The type to attempt to send.
     * @param response The content to send.
     * @return true if successfully sent false if not for whatever reason.
     */
    boolean send(Type type, Object response);

    /**
     * Get the flux processor of all the responses this response handler
     * has handled.
     *
     * @return The flux processor of IResponses.
     */
    FluxProcessor<IResponse, IResponse> getResponses();
}
