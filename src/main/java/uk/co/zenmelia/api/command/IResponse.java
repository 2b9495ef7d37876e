package uk.co.zenmelia.api.command;

import java.util.function.Consumer;

import net.dv8tion.jda.api.EmbedBuilder;

/**
 * Used to represent a response to the Discord API.
 */
public interface IResponse {

    /**
     * Gets the string response if this is a string based response.
     *
     * @return The String response.
     */
    String getStringResponse();

    /**
     * Gets the embed response if this is an embed response.
     *
     * @return The Embed response.
     */
    Consumer<EmbedBuilder> getEmbedCreateSpecResponse();

    /**
     * @return If this response is a string response or not
     */
    boolean isStringResponse();
}
